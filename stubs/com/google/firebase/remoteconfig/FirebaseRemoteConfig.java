// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: no server, so the values are the defaults the app
// sets from its <defaultsMap><entry><key/><value/></entry> XML, and fetchAndActivate completes with false.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE_VALUES = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    private Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike the real getInstance, which throws when the default
     * app is missing.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Settings are ignored; the real call keeps them, such as the minimum interval between
     * fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try {
            XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(resourceId);
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if (xml.getName().equals("entry")) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Could not read the defaults XML.", e);
        }
        defaults = parsed;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // No server: nothing new is fetched or activated.
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE_VALUES.matcher(value).matches();
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
