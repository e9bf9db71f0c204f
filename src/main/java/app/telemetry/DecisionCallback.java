/*
 * Base callback whose handlers do nothing; subclasses override onStart, onError or onSuccess as
 * needed.
 */
package app.telemetry;

import org.json.JSONObject;

public class DecisionCallback {
    public void onStart(JSONObject customData) {
    }

    public void onError(DracoResult error, JSONObject customData) {
    }

    public void onSuccess(JSONObject customData) {
    }
}
