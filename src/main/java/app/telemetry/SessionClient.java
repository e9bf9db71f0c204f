/*
 * Requests a session per product and mode from the backend and keeps the latest successful one for
 * each mode. fetchSession does the blocking request and parse; fetchSessionAsync posts it to
 * Draco.mainHandler and stores only non-null results.
 */
package app.telemetry;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.json.JSONObject;

/**
 * Gets decision sessions from the backend: GET {baseUrl}/session?ci=..&pd=..&mo=.. answers
 * {"sessionId":..,"postbackUrl":..,"ttl":seconds}. sessions and ttlSeconds are indexed by
 * DecisionMode.code.
 */
public final class SessionClient {

    public static boolean ready = false;

    /**
     * Has three slots, so mode.code must be 0, 1 or 2; a larger code throws on the store.
     */
    public static final AtomicReferenceArray<SessionInfo> sessions = new AtomicReferenceArray<>(3);

    public static final long[] ttlSeconds = new long[3];

    /**
     * Synchronous; null on any failure.
     */
    public static SessionInfo fetchSession(Draco.Product product, Draco.DecisionMode mode) {
        try {
            String url = Draco.baseUrl + "/session?ci=" + URLEncoder.encode(String.valueOf(Draco.appId), "UTF-8")
                    + "&pd=" + product.name() + "&mo=" + mode.code;
            JSONObject response = new JSONObject(HttpClient.getInstance().download(url));
            SessionInfo info = new SessionInfo();
            info.sessionId = response.getString("sessionId");
            info.postbackUrl = response.getString("postbackUrl");
            info.createdAt = System.currentTimeMillis();
            // Read last: if ttl is missing, the call returns null and ttlSeconds keeps its old
            // value. For example, "ttl":300 stores 300 seconds, while createdAt is in
            // milliseconds.
            ttlSeconds[mode.code] = response.getLong("ttl");
            return info;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Fetches on the worker thread and stores the session in sessions[mode.code].
     */
    public static void fetchSessionAsync(final Draco.Product product, final Draco.DecisionMode mode) {
        Draco.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SessionInfo info = fetchSession(product, mode);
                // A failed fetch leaves any earlier session for that mode in place.
                if (info != null) {
                    sessions.set(mode.code, info);
                }
            }
        });
    }

    public static class SessionInfo {
        public String sessionId;
        public String postbackUrl;
        public long createdAt;
    }
}
