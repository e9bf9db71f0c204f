/*
 * Looks up one system feature on the device's PackageManager and records the true or false answer,
 * along with the caller's status, under the given key.
 */
package app.support;

import app.telemetry.DeviceInfo;
import app.telemetry.ResultBuckets;

/**
 * Records whether the device has a system feature.
 */
public final class FeatureChecker {

    public static void putFeature(String systemFeature, String key, int status) {
        ResultBuckets.record(key, DeviceInfo.getPackageManager().hasSystemFeature(systemFeature), status);
    }
}
