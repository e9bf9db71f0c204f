/*
 * Provides two blocking calls over HttpURLConnection: download returns a response body as text,
 * and postForm sends a form-encoded body and reports success as a boolean. Each call opens its own
 * connection and disconnects it afterwards, so the shared instance holds no state.
 */
package app.telemetry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP calls to the backend.
 */
public final class HttpClient {

    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * GET; returns the body. Any transport or HTTP error throws.
     */
    public String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Opens the connection; HttpURLConnection throws an IOException here for an error
            // status such as 404.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8, whatever the server declares.
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Sends the body; true on a 2xx reply, false otherwise or on any error.
     */
    public boolean postForm(String url, HttpMethod method, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            // Needed before getOutputStream so the request carries a body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // For example, 204 gives true and 404 gives false.
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception ex) {
            // Network failures and rejected replies both end as false, so callers cannot tell them
            // apart.
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public enum HttpMethod {
        POST
    }
}
