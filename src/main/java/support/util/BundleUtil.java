/*
 * A static helper that wraps a single string key and value in a new Bundle on each call.
 */
package support.util;

import android.os.Bundle;

/**
 * Builds the one-entry Bundles the screens hand to their analytics events.
 */
public final class BundleUtil {

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
