/*
 * Parses the server's configuration response, caches it in shared preferences and exposes the
 * result through static fields that the rest of the SDK reads. loadConfig takes the raw response
 * text. A non-empty JSON object is parsed by parseConfig and, if starting is allowed, saved under
 * "rc" together with its "pcv" value. An empty object makes loadConfig re-parse the cached "rc"
 * copy instead. parseConfig sets noStart, decrypts the "pc" field with the app id, and turns its
 * "sl" map into enabledProducts and its "am" list into allowList; any failure leaves noStart
 * non-zero, which InitTask treats as disabling the SDK.
 */
package app.telemetry;

import android.content.Context;
import android.util.Base64;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.telemetry.buffer.Codec;

/**
 * Configuration store, loaded from the server response or its cached copy.
 */
public final class Config {

    public static final int defaultFlag = 0;

    /**
     * business configuration
     */
    public static Draco.Product product;
    public static Draco.DecisionMode decisionMode;

    /**
     * Per-feature values of the currently selected product; Draco.decide replaces it with one
     * entry of enabledProducts, and getValue reads from it.
     */
    public static JSONObject productConfig = new JSONObject();
    /**
     * Maps each product name to an object of feature name to int, built by parseConfig; it becomes
     * null if any entry of "sl" fails to parse.
     */
    public static JSONObject enabledProducts = new JSONObject();
    /**
     * Products permitted when a decision switches to the active mode, checked by Draco.decide;
     * stays null until an "am" list has been read.
     */
    public static JSONArray allowList = null;
    // 0: start normally
    // non-zero: the SDK gets disabled
    public static int noStart = 0;

    /**
     * Data and callback of the decision in progress, set by Draco.decide and cleared by
     * Draco.reset.
     */
    public static JSONObject customData = null;
    public static DecisionCallback pendingCallback = null;


    /**
     * A null or empty string sets noStart to 1, and so does any exception thrown while parsing,
     * decrypting or reading the cached copy.
     */
    public static void loadConfig(String cipheredConfig) {
        if (cipheredConfig != null && !cipheredConfig.equals("")) {
            try {
                JSONObject decodedConfig = new JSONObject(cipheredConfig);
                if (decodedConfig.length() > 0) {
                    parseConfig(decodedConfig);
                    // Saving only when noStart is 0 keeps a disabling response from overwriting
                    // the cache; "pcv" is present here because parseConfig sets noStart to 1 when
                    // it is missing.
                    if (noStart == 0) {
                        //save raw config
                        String cipher = decodedConfig.toString();
                        Context context = Draco.appContext;
                        context.getSharedPreferences("WODraco", Context.MODE_PRIVATE).edit().putString("rc", cipher).apply();
                        String ver = decodedConfig.getString("pcv");
                        //put ver
                        context = Draco.appContext;
                        context.getSharedPreferences("WODraco", Context.MODE_PRIVATE).edit().putString("pcv", ver).apply();
                    }
                } else {//returned empty
                    // An empty object means the server sent no new configuration, so the copy
                    // cached by an earlier run is parsed and left as it is.
                    Context context = Draco.appContext;
                    String localConfig = context.getSharedPreferences("WODraco", Context.MODE_PRIVATE).getString("rc", null);
                    parseConfig(new JSONObject(localConfig));
                }
            } catch (Exception ex) {
                noStart = 1;
            }
        } else {
            noStart = 1;
        }
    }

    /**
     * noStart starts from "nostart" (default 0) and is then forced to 1 when "pc" or "pcv" is
     * missing or the decrypted config has no "sl"; JSON errors propagate to the caller.
     */
    public static void parseConfig(JSONObject configObject) throws JSONException {
        if (configObject.has("nostart")) {
            noStart = configObject.getInt("nostart");
        } else {
            noStart = 0;
        }
        if (configObject.has("pc") && configObject.has("pcv")) {
            // read config
            String decoded = configObject.getString("pc");
            String key = Draco.appId;
            // "pc" is Base64 text, decoded to a string and decrypted by Codec.decrypt with appId
            // as the key; the result must itself be a JSON object.
            decoded = Codec.decrypt(new String(Base64.decode(decoded, Base64.DEFAULT)), key);
            configObject = new JSONObject(decoded);
            //parse response
            if (configObject.has("sl")) {
                // The map is inverted from feature to product: "sl" {"f1": {"ads": 1, "app": 3}}
                // becomes {"ads": {"f1": 1}, "app": {"f1": 3}}.
                JSONObject featureSwitches = configObject.getJSONObject("sl");
                Iterator<String> names = featureSwitches.keys();
                JSONObject products = new JSONObject();
                while (names.hasNext()) {
                    String name = names.next();
                    try {
                        JSONObject featureMap = featureSwitches.getJSONObject(name);
                        Iterator<String> features = featureMap.keys();
                        while (features.hasNext()) {
                            String feature = features.next();
                            if (!products.has(feature)) {
                                products.put(feature, new JSONObject());
                            }
                            products.getJSONObject(feature).put(name, featureMap.getInt(feature));
                        }
                    } catch (Exception e) {
                        // An entry that is not an object, or a value that is not an int, discards
                        // the whole map rather than keeping a partial one.
                        products = null;
                        break;
                    }
                }
                enabledProducts = products;
                // "am" holds a JSON array encoded as a string, so it is parsed a second time;
                // without "am" the previous allowList stays in place.
                if (configObject.has("am")) {
                    String functions = configObject.getString("am");
                    allowList = new JSONArray(functions);
                }
            } else {
                noStart = 1;
            }
        } else {
            noStart = 1;
        }
    }

    /**
     * A missing key or a non-int value yields 0, which DeviceInfo.shouldDisable treats as
     * disabled.
     */
    public static int getValue(String key) {
        try {
            return productConfig.getInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }
}
