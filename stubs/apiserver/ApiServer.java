// Stand-in for the social network's web service that app.network.api.InstagramApi calls (its six
// GET endpoints, the post-link endpoint, the login page and the media host). Own code written from
// the app's callers; it serves the users, follows, posts, stories and media of a JSON data file.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    public static final String DEFAULT_DATA = "stubs/apiserver/data.json";
    /**
     * Pages hold two entries and the next_max_id cursor is a plain list offset, unlike the real
     * service's feeds, which return larger pages and opaque cursors.
     */
    static final int PAGE_SIZE = 2;
    static final String LOGIN_FORM = "<html><body><form method='post' action='/accounts/login/'>"
            + "<input name='username'><input name='password' type='password'>"
            + "<button type='submit'>Log in</button></form>%s</body></html>";

    public final String baseUrl;
    final HttpServer server;
    final JsonObject data;
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    /** Arguments: [data file] [port]; port 0 or none takes a free one. Prints the base URL. */
    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? args[0] : DEFAULT_DATA, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.baseUrl);
    }

    /** Starts a server and points the app's setting "api.base" (read by ApiConstants) at it. */
    public static ApiServer start(String dataFile, int port) throws IOException {
        ApiServer s = new ApiServer(dataFile, port);
        System.setProperty("api.base", s.baseUrl);
        return s;
    }

    ApiServer(String dataFile, int port) throws IOException {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Posts, profile pictures and media files all come from this one loopback host over plain
        // HTTP, unlike the real service, which serves media from separate HTTPS hosts.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String[] p = path.split("/");
        try {
            if (path.startsWith("/media/")) {
                JsonElement b64 = data.getAsJsonObject("media").get(p[2]);
                if (b64 == null) { json(ex, 404, message("not_found")); return; }
                send(ex, 200, p[2].endsWith(".mp4") ? "video/mp4" : "image/png", Base64.getDecoder().decode(b64.getAsString()));
            } else if (path.equals("/accounts/login/")) {
                login(ex);
            } else if (path.equals("/")) {
                send(ex, 200, "text/html", "<html><body>Home</body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (p.length >= 3 && p[1].equals("p")) {
                post(ex, p[2]);
            } else if (path.startsWith("/api/v1/")) {
                JsonObject me = sessions.get(String.valueOf(cookies(ex).get("sessionid")));
                if (me == null) {
                    JsonObject o = message("login_required");
                    o.addProperty("status", "fail");
                    json(ex, 403, o);
                } else if (path.equals("/api/v1/users/search/")) {
                    json(ex, 200, search(q.getOrDefault("q", "")));
                } else if (path.equals("/api/v1/feed/timeline/")) {
                    json(ex, 200, timeline(me, q.get("max_id")));
                } else if (path.equals("/api/v1/feed/reels_tray/")) {
                    json(ex, 200, tray(me));
                } else if (p.length == 6 && p[3].equals("friendships") && p[5].equals("following")) {
                    json(ex, 200, following(Long.parseLong(p[4]), q.get("max_id")));
                } else if (p.length == 6 && p[3].equals("users") && p[5].equals("full_detail_info")) {
                    detail(ex, Long.parseLong(p[4]), q.get("max_id"));
                } else {
                    json(ex, 404, message("not_found"));
                }
            } else {
                json(ex, 404, message("not_found"));
            }
        } catch (RuntimeException e) {
            json(ex, 400, message(e.toString()));
        }
    }

    void login(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 200, "text/html", String.format(LOGIN_FORM, "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The login POST is checked only against the plain passwords in the data file and needs no
        // CSRF token, unlike the real login, which rejects a post without one.
        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("username").getAsString().equals(f.get("username")) && u.get("password").getAsString().equals(f.get("password"))) {
                String sid = UUID.randomUUID().toString().replace("-", "");
                sessions.put(sid, u);
                ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + sid + "; Path=/");
                ex.getResponseHeaders().add("Set-Cookie", "csrftoken=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
                ex.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + u.get("pk").getAsLong() + "; Path=/");
                ex.getResponseHeaders().set("Location", "/");
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
        }
        send(ex, 200, "text/html", String.format(LOGIN_FORM, "<p>Wrong username or password.</p>").getBytes(StandardCharsets.UTF_8));
    }

    JsonObject search(String query) {
        JsonArray users = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String text = (u.get("username").getAsString() + " " + u.get("full_name").getAsString()).toLowerCase();
            if (text.contains(query.toLowerCase())) users.add(user(u));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.add("users", users);
        o.addProperty("has_more", false);
        o.addProperty("num_results", users.size());
        return o;
    }

    JsonObject following(long pk, String maxId) {
        List<JsonElement> all = new ArrayList<>();
        for (long f : follows(pk)) all.add(user(findUser(f)));
        JsonObject o = new JsonObject();
        o.add("users", page(all, maxId, o, "big_list"));
        o.addProperty("status", "ok");
        return o;
    }

    JsonObject timeline(JsonObject me, String maxId) {
        List<Long> followed = follows(me.get("pk").getAsLong());
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("posts")) {
            if (followed.contains(e.getAsJsonObject().get("owner").getAsLong())) all.add(item(e.getAsJsonObject(), true));
        }
        all.sort((a, b) -> Long.compare(b.getAsJsonObject().get("taken_at").getAsLong(), a.getAsJsonObject().get("taken_at").getAsLong()));
        JsonObject o = new JsonObject();
        o.add("items", page(all, maxId, o, "more_available"));
        o.addProperty("num_results", o.getAsJsonArray("items").size());
        return o;
    }

    JsonObject tray(JsonObject me) {
        JsonArray tray = new JsonArray();
        for (long f : follows(me.get("pk").getAsLong())) {
            if (stories(f).size() == 0) continue;
            JsonObject t = new JsonObject();
            t.addProperty("id", f);
            t.add("user", user(findUser(f)));
            tray.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("tray", tray);
        o.addProperty("status", "ok");
        return o;
    }

    void detail(HttpExchange ex, long pk, String maxId) throws IOException {
        JsonObject u = findUser(pk);
        if (u == null) { json(ex, 404, message("not_found")); return; }
        JsonObject user = user(u);
        JsonObject hd = new JsonObject();
        hd.addProperty("url", mediaUrl(u.get("pic").getAsString()));
        user.add("hd_profile_pic_url_info", hd);
        JsonObject userDetail = new JsonObject();
        userDetail.add("user", user);
        List<JsonElement> posts = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("owner").getAsLong() == pk) posts.add(item(e.getAsJsonObject(), true));
        }
        JsonObject feed = new JsonObject();
        feed.add("items", page(posts, maxId, feed, "more_available"));
        feed.addProperty("num_results", feed.getAsJsonArray("items").size());
        JsonObject reel = new JsonObject();
        reel.add("items", stories(pk));
        JsonObject o = new JsonObject();
        o.add("user_detail", userDetail);
        o.add("feed", feed);
        o.add("reel_feed", reel);
        json(ex, 200, o);
    }

    // The post link answers both shapes the app reads: "items" and "graphql".
    void post(HttpExchange ex, String code) throws IOException {
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (!post.get("code").getAsString().equals(code)) continue;
            String id = post.get("pk").getAsLong() + "_" + post.get("owner").getAsLong();
            JsonArray media = post.getAsJsonArray("media");
            JsonObject node = node(id, media.get(0).getAsJsonObject());
            if (media.size() > 1) {
                JsonArray edges = new JsonArray();
                for (int i = 0; i < media.size(); i++) {
                    JsonObject edge = new JsonObject();
                    edge.add("node", node(post.get("pk").getAsLong() + "_" + (i + 1), media.get(i).getAsJsonObject()));
                    edges.add(edge);
                }
                JsonObject sidecar = new JsonObject();
                sidecar.add("edges", edges);
                node.add("edge_sidecar_to_children", sidecar);
            }
            node.addProperty("shortcode", code);
            JsonObject graphql = new JsonObject();
            graphql.add("shortcode_media", node);
            JsonArray items = new JsonArray();
            items.add(item(post, false));
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.add("graphql", graphql);
            json(ex, 200, o);
            return;
        }
        json(ex, 404, message("not_found"));
    }

    // A post in the "items" shape; a carousel parent carries a cover image only where lists show it.
    JsonObject item(JsonObject post, boolean cover) {
        long pk = post.get("pk").getAsLong();
        JsonArray media = post.getAsJsonArray("media");
        JsonObject it;
        if (media.size() == 1) {
            it = media(pk + "_" + post.get("owner").getAsLong(), media.get(0).getAsJsonObject());
        } else {
            it = new JsonObject();
            it.addProperty("id", pk + "_" + post.get("owner").getAsLong());
            it.addProperty("media_type", 8);
            JsonArray children = new JsonArray();
            for (int i = 0; i < media.size(); i++) children.add(media(pk + "_" + (i + 1), media.get(i).getAsJsonObject()));
            it.add("carousel_media", children);
            if (cover) it.add("image_versions2", candidates(media.get(0).getAsJsonObject().get("image").getAsString()));
        }
        it.addProperty("pk", pk);
        it.addProperty("code", post.get("code").getAsString());
        it.addProperty("taken_at", post.get("taken_at").getAsLong());
        it.addProperty("like_count", post.get("like_count").getAsInt());
        it.add("user", user(findUser(post.get("owner").getAsLong())));
        if (post.has("caption")) {
            JsonObject caption = new JsonObject();
            caption.addProperty("text", post.get("caption").getAsString());
            it.add("caption", caption);
        }
        return it;
    }

    JsonObject media(String id, JsonObject m) {
        JsonObject it = new JsonObject();
        it.addProperty("id", id);
        it.addProperty("media_type", m.has("video") ? 2 : 1);
        it.add("image_versions2", candidates(m.get("image").getAsString()));
        if (m.has("video")) {
            JsonObject v = new JsonObject();
            v.addProperty("url", mediaUrl(m.get("video").getAsString()));
            JsonArray versions = new JsonArray();
            versions.add(v);
            it.add("video_versions", versions);
        }
        return it;
    }

    JsonObject node(String id, JsonObject m) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("is_video", m.has("video"));
        if (m.has("video")) n.addProperty("video_url", mediaUrl(m.get("video").getAsString()));
        JsonObject r = new JsonObject();
        r.addProperty("src", mediaUrl(m.get("image").getAsString()));
        JsonArray resources = new JsonArray();
        resources.add(r);
        n.add("display_resources", resources);
        return n;
    }

    JsonObject candidates(String image) {
        JsonObject c = new JsonObject();
        c.addProperty("url", mediaUrl(image));
        JsonArray list = new JsonArray();
        list.add(c);
        JsonObject o = new JsonObject();
        o.add("candidates", list);
        return o;
    }

    JsonArray stories(long owner) {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stories")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("owner").getAsLong() == owner) items.add(media(s.get("pk").getAsLong() + "_" + owner, s));
        }
        return items;
    }

    JsonObject user(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("pk", u.get("pk").getAsLong());
        o.addProperty("username", u.get("username").getAsString());
        o.addProperty("full_name", u.get("full_name").getAsString());
        o.addProperty("profile_pic_url", mediaUrl(u.get("pic").getAsString()));
        o.addProperty("profile_pic_id", u.get("pk").getAsLong() + "_pic");
        return o;
    }

    JsonObject findUser(long pk) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("pk").getAsLong() == pk) return e.getAsJsonObject();
        }
        return null;
    }

    List<Long> follows(long pk) {
        List<Long> list = new ArrayList<>();
        JsonArray a = data.getAsJsonObject("follows").getAsJsonArray(String.valueOf(pk));
        if (a != null) for (JsonElement e : a) list.add(e.getAsLong());
        return list;
    }

    // One page of PAGE_SIZE entries from the offset given as cursor; sets the "more" flag and next_max_id.
    static JsonArray page(List<JsonElement> all, String maxId, JsonObject out, String moreKey) {
        int from = maxId == null || maxId.isEmpty() ? 0 : Integer.parseInt(maxId);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JsonArray a = new JsonArray();
        for (int i = from; i < to; i++) a.add(all.get(i));
        out.addProperty(moreKey, to < all.size());
        out.addProperty("next_max_id", to < all.size() ? String.valueOf(to) : null);
        return a;
    }

    String mediaUrl(String name) {
        return baseUrl + "/media/" + name;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    static Map<String, String> cookies(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header == null) return m;
        for (String c : header.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2) m.put(kv[0], kv[1]);
        }
        return m;
    }

    static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
