/*
 * Lazily caches Android system services and package data in static fields, all obtained through
 * Draco.appContext, so Draco.init must have set that context before any getter runs. Each getter
 * fills its field on first use and returns the cached value afterwards; a null result is fetched
 * again on the next call. It also records collected values into ResultBuckets: store and load
 * record a key with weight 1, disable records "disabled" with weight -1, and shouldDisable uses
 * the current product's config value to decide, per key, whether collection is skipped.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.telemetry.buffer.Codec;

public abstract class DeviceInfo {

    public static final AtomicInteger counter = new AtomicInteger();

    /**
     * Filled by Draco.init from a fresh Throwable, so it holds the call stack at the moment of
     * initialization.
     */
    public static StackTraceElement[] initStackTrace;
    public static ArrayList callStack = new ArrayList();
    public static PackageManager packageManager = null;
    public static ApplicationInfo applicationInfo = null;
    public static PowerManager powerManager = null;
    public static ActivityManager activityManager = null;
    public static KeyguardManager keyguardManager = null;
    public static TelephonyManager telephonyManager = null;
    public static AudioManager audioManager = null;
    public static WifiManager wifiManager = null;
    public static NfcManager nfcManager = null;
    public static BatteryManager batteryManager = null;
    public static final Integer apiLevel = Codec.apiLevel;
    public static List activities = null;
    public static ConfigurationInfo configurationInfo = null;

    public static List launcherActivities = null;

    public static OrientationSensor orientationSensor = null;
    public static ArrayList pendingItems = new ArrayList();

    public enum PermissionState {
        unknown,
        error,
        no_permission
    }

    /**
     * Read once from the app context and cached; later calls return the same object.
     */
    public static ApplicationInfo getApplicationInfo() {
        if (applicationInfo == null) {
            applicationInfo = Draco.appContext.getApplicationInfo();
        }
        return applicationInfo;
    }

    /**
     * With putOnPending the value is also kept in ResultBuckets.entries so load can record it
     * again later; the record itself is written with weight 1 in both cases.
     */
    public static void store(String key, Object value, boolean putOnPending) {
        if (putOnPending) {
            ResultBuckets.entries.put(key, value);
        }
        ResultBuckets.record(key, value, 1);
    }

    /**
     * Records again a value kept earlier by store; returns false without recording when the key
     * was never kept or its value is null.
     */
    public static boolean load(String key) {
        Object value = ResultBuckets.entries.get(key);
        if (value == null) {
            return false;
        }
        value.toString();
        ResultBuckets.record(key, value, 1);
        return true;
    }

    public static ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = (ActivityManager) Draco.appContext.getSystemService("activity");
        }
        return activityManager;
    }

    /**
     * The value comes from productConfig, where a missing key reads as 0. Zero or negative always
     * disables; 1 always keeps the key enabled; other values depend on Codec.randomBelow. A disabled
     * key is recorded as "disabled" with weight -1.
     */
    public static boolean shouldDisable(String key) {
        boolean disable;
        int value = Config.getValue(key);
        // A value above 1 keeps the key only when Codec.randomBelow(value) + 1 equals value; for
        // example, with 3 the key stays enabled only when randomBelow(3) returns 2.
        if (value <= 0 || (value != 1 && Codec.randomBelow(value) + 1 != value)) {
            disable = true;
        } else {
            disable = false;
        }
        if (disable) {
            disable(key);
        }
        return disable;
    }

    /**
     * On failure null is returned without caching, so a later call tries again.
     */
    public static List getActivities() {
        if (activities == null) {
            try {
                activities = Arrays.asList(getPackageManager().getPackageInfo(Draco.appContext.getPackageName(), PackageManager.GET_ACTIVITIES).activities);
            } catch (Exception e) {
                return null;
            }
        }
        return activities;
    }

    public static AudioManager getAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) Draco.appContext.getSystemService("audio");
        }
        return audioManager;
    }

    @SuppressLint("InlinedApi")
    public static BatteryManager getBatteryManager() {
        // The battery service is requested only above API level 20; on lower levels this always
        // returns null.
        if (apiLevel.intValue() > 20 && batteryManager == null) {
            batteryManager = (BatteryManager) Draco.appContext.getSystemService(Context.BATTERY_SERVICE);
        }
        return batteryManager;
    }

    public static KeyguardManager getKeyguardManager() {
        if (keyguardManager == null) {
            keyguardManager = (KeyguardManager) Draco.appContext.getSystemService(Context.KEYGUARD_SERVICE);
        }
        return keyguardManager;
    }

    public static PackageManager getPackageManager() {
        if (packageManager == null) {
            packageManager = Draco.appContext.getPackageManager();
        }
        return packageManager;
    }

    /**
     * Not cached: the package is queried on every call, and any failure yields null.
     */
    public static PackageInfo getPackageInfoWithPermissions() {
        try {
            return getPackageManager().getPackageInfo(Draco.appContext.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (Exception e) {
            return null;
        }
    }

    public static PowerManager getPowerManager() {
        if (powerManager == null) {
            powerManager = (PowerManager) Draco.appContext.getSystemService(Context.POWER_SERVICE);
        }
        return powerManager;
    }

    public static TelephonyManager getTelephonyManager() {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) Draco.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return telephonyManager;
    }

    public static WifiManager getWifiManager() {
        if (wifiManager == null) {
            // The Wi-Fi service is taken from the application context rather than from appContext
            // directly.
            wifiManager = (WifiManager) Draco.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    /**
     * Marks the key as skipped in ResultBuckets with weight -1.
     */
    public static void disable(String key) {
        ResultBuckets.record(key, "disabled", -1);
    }

    /**
     * Depends on getActivityManager, so it fetches and caches the activity manager first if
     * needed.
     */
    public static ConfigurationInfo getConfigurationInfo() {
        if (configurationInfo == null) {
            configurationInfo = getActivityManager().getDeviceConfigurationInfo();
        }
        return configurationInfo;
    }

    /**
     * Returns every activity on the device that answers MAIN with the LAUNCHER category, not only
     * this app's, resolved with metadata and cached after the first call.
     */
    public static List getLauncherActivities() {
        if (launcherActivities == null) {
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launcherActivities = getPackageManager().queryIntentActivities(launcherIntent, PackageManager.GET_META_DATA);
        }
        return launcherActivities;
    }

}
