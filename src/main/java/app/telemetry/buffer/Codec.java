/*
 * Static helpers shared by the telemetry code: one Random for sampling, SHA-256 hex digests,
 * JSON-to-text packing and UTF-8 URL encoding.
 */
package app.telemetry.buffer;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import org.json.JSONObject;

/**
 * Helpers for Draco and the collectors. The string calls hand their argument back unchanged.
 */
public final class Codec {

    public static Integer apiLevel = Build.VERSION.SDK_INT;

    private static final Random random = new Random();

    public static String decodeString(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String cipherText, String key) {
        return cipherText;
    }

    /**
     * A sample in [0, n).
     */
    public static int randomBelow(int n) {
        // n must be positive, or Random throws IllegalArgumentException; randomBelow(3) gives 0, 1
        // or 2.
        return random.nextInt(n);
    }

    /**
     * SHA-256 of the bytes, as lowercase hex.
     */
    public static String digest(byte[] bytes) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            // Masking with 0xff keeps negative bytes as two hex digits, so -1 becomes ff; the
            // 32-byte digest yields 64 characters.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static String pack(JSONObject customData) {
        return customData.toString();
    }

    public static String encodeUrl(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // Every Java platform is required to support UTF-8, so this fallback is not expected
            // to run.
            return "";
        }
    }
}
