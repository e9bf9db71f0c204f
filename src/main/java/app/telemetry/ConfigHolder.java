/*
 * A static shared slot, initially null, that any code can set or read.
 */
package app.telemetry;

import org.json.JSONObject;

/**
 * Extra data for the next decision; reportAll reads it once and clears it.
 */
public final class ConfigHolder {

    public static JSONObject config = null;
}
