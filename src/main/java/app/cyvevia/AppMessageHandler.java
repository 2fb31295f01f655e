/*
 * Callback for appMessage actions that only logs the received JSON under the ExtendHandler tag.
 * The constructor keeps nothing.
 */
package app.cyvevia;

import com.cylara.utils.Log;

import app.media.filter.ParamCallback;

import org.json.JSONObject;

public class AppMessageHandler implements ParamCallback {

    public AppMessageHandler(ExtendHandler handler) {

    }

    @Override
    public void accept(Object param) {
        JSONObject root = (JSONObject) param;
        Log.info("ExtendHandler", root.toString());
    }
}
