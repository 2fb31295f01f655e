/*
 * Handles dynamic sensor register actions by passing the JSON message to
 * ControlMessages.registerSensor. The ExtendHandler argument is not kept.
 */
package app.cyvevia;

import app.media.filter.ParamCallback;
import app.cyvevia.runtime.ControlMessages;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorRegisterHandler implements ParamCallback {

    public SensorRegisterHandler(ExtendHandler handler) {

    }

    @Override
    public void accept(Object object) throws JSONException {
        ControlMessages.registerSensor((JSONObject) object);
    }
}
