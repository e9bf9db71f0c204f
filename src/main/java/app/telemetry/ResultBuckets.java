/*
 * A static collection that record writes into and snapshotAndReset hands off whole; entries is
 * neither read nor written here.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values collected for the running decision, each stored under its key as [value, status]
 * (1 ok, 0 failed, -1 disabled). entries is a cache that outlives decisions.
 */
public final class ResultBuckets {

    public static final Map<String, Object> entries = new HashMap<>();

    private static JSONObject data = new JSONObject();

    public static void record(String key, Object value, int status) {
        try {
            // For example, record("cam", true, 1) stores "cam":[true,1], and recording the same
            // key again replaces it. A failed put is dropped silently.
            data.put(key, new JSONArray().put(value).put(status));
        } catch (JSONException ex) {
        }
    }

    /**
     * Returns what was collected and starts an empty collection.
     */
    public static Object snapshotAndReset() {
        // The old object is returned, and later records go into the new one.
        JSONObject snapshot = data;
        data = new JSONObject();
        return snapshot;
    }
}
