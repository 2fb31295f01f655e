/*
 * Handles location event actions by forwarding the whole JSON message to
 * ControlMessages.MessageRouter with the location target. A non-JSONObject argument throws
 * ClassCastException.
 */
package app.cyvevia;

import app.media.filter.ParamCallback;
import app.cyvevia.runtime.ControlMessages;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationEventHandler implements ParamCallback {

    public LocationEventHandler(ExtendHandler handler) {

    }

    @Override
    public void accept(Object param) throws JSONException  {
        JSONObject root = (JSONObject) param;
        ControlMessages.MessageRouter.route(root, ControlMessages.locationTarget);
    }
}
