/*
 * Static shared state for app sessions: a phase value that starts null, and a registry map that
 * buildReport copies into a new JSON object on each call.
 */
package app.telemetry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sessions of the app product; reportAll adds its report to app decisions.
 */
public final class SessionTracker {

    public static SessionPhase state = null;

    public static final Map<String, Object> registry = new HashMap<>();

    public static Object buildReport() {
        return new JSONObject(registry);
    }

    public enum SessionPhase {
        READY,
        KILLED
    }
}
