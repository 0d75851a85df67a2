package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN SERVER. The app's real backend can't be had here, so this small working replacement
 * serves exactly the calls that RetrofitApiInterface declares, on 127.0.0.1:8080. It loads its
 * state from a JSON data file (users, the category tree with each category's access, messages,
 * courses with their files) and keeps what
 * the app posts in memory while it runs. Files are served from the "files" folder beside the data
 * file, under /files/.
 */
public class StubServer {
    public static final int PORT = 8080;
    private static final int PER_PAGE = 10;
    private final HttpServer http;
    private final JsonObject state;
    private final File files;

    private StubServer(File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            state = JsonParser.parseReader(reader).getAsJsonObject();
        }
        files = new File(data.getParentFile(), "files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on the given data file; stop() frees the port again.
     */
    public static StubServer start(File data) throws IOException {
        return new StubServer(data);
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                File f = new File(files, path.substring("/files/".length()));
                if (!f.isFile() || !f.getCanonicalPath().startsWith(files.getCanonicalPath())) {
                    send(ex, 404, error("not found"));
                    return;
                }
                ex.sendResponseHeaders(200, f.length());
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(f.toPath(), out);
                }
                return;
            }
            String token = p.get("api_token");
            JsonObject user = userByToken(token);
            if (path.equals("/logout")) {
                if (user != null) user.remove("api_token");
                send(ex, 201, error("logged out"));
            } else if (token != null && user == null) {
                send(ex, 401, error("unauthorized"));
            } else if (path.equals("/categories")) {
                categories(ex, p, user);
            } else if (path.equals("/forum") && ex.getRequestMethod().equals("GET")) {
                forum(ex, p, user);
            } else if (path.startsWith("/course")) {
                course(ex, path, p, user == null ? null : user.get("uuid"));
            } else if (path.equals("/messages/single")) {
                JsonObject m = message(p.get("message_uuid"));
                send(ex, m == null ? 404 : 200, m == null ? error("no such message") : data(m));
            } else if (path.equals("/messages/answer")) {
                store(ex, p, userByUuid(p.get("user_uuid")), "answer");
            } else if (path.equals("/forum") || path.equals("/messages")) {
                store(ex, p, user, path.equals("/forum") ? "forum" : "conversation");
            } else {
                send(ex, 404, error("no such call"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, error(String.valueOf(e)));
        }
    }

    private void categories(HttpExchange ex, Map<String, String> p, JsonObject user) throws IOException {
        JsonArray list = array(state, "categories");
        String parent = p.get("category_uuid");
        if (parent != null) {
            JsonObject category = findCategory(list, parent);
            if (category == null) {
                send(ex, 404, error("no such category"));
                return;
            }
            list = array(category, "subs");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean hasSubs = array(c, "subs").size() > 0;
            c.remove("subs");
            c.addProperty("exists_sub", hasSubs ? 1 : 0);
            JsonElement users = c.remove("users");
            c.addProperty("access", users == null || (user != null && users.getAsJsonArray().contains(user.get("uuid"))));
            out.add(c);
        }
        send(ex, 200, page(out, p));
    }

    /**
     * A module's forum posts: type 0 newest first, 1 most answered first, 2 the user's own.
     */
    private void forum(HttpExchange ex, Map<String, String> p, JsonObject user) throws IOException {
        String module = p.get("category_uuid");
        if (module == null || !isModule(module)) {
            send(ex, 404, error("no such category"));
            return;
        }
        String type = p.getOrDefault("type", "0");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : array(state, "messages")) {
            JsonObject m = e.getAsJsonObject();
            boolean own = user != null && m.get("user_uuid").equals(user.get("uuid"));
            if (m.get("kind").getAsString().equals("forum") && module.equals(m.get("module_uuid").getAsString())
                    && (!type.equals("2") || own)) {
                posts.add(0, m);
            }
        }
        if (type.equals("1")) posts.sort((a, b) -> b.get("answers").getAsInt() - a.get("answers").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject m : posts) out.add(m);
        send(ex, 200, page(out, p));
    }

    /**
     * Stores a forum post, a conversation or an answer in the one message store, for a known user.
     */
    private void store(HttpExchange ex, Map<String, String> p, JsonObject user, String kind) throws IOException {
        JsonObject parent = kind.equals("answer") ? message(p.get("message_uuid")) : null;
        String module = p.get("module_uuid");
        String body = p.getOrDefault("message_body", "").trim();
        if (user == null) {
            send(ex, 401, error("unauthorized"));
        } else if (kind.equals("answer") ? parent == null : module == null || !isModule(module)) {
            send(ex, 404, error("no such message or category"));
        } else if (body.isEmpty()) {
            send(ex, 422, error("empty message"));
        } else {
            JsonObject m = new JsonObject();
            m.addProperty("uuid", UUID.randomUUID().toString());
            m.addProperty("kind", kind);
            m.add("user_uuid", user.get("uuid"));
            m.addProperty("module_uuid", module);
            m.addProperty("title", p.getOrDefault("message_title", p.get("conversation_title")));
            m.addProperty("body", body);
            m.addProperty("answers", 0);
            JsonObject file = new JsonObject();
            if (p.get("image_url") != null) {
                file.addProperty("path", p.get("image_url"));
                file.addProperty("type", 1);
            } else if (p.get("audio_url") != null) {
                file.addProperty("path", p.get("audio_url"));
                file.addProperty("type", 2);
                file.addProperty("duration", Integer.parseInt(p.getOrDefault("audio_duration", "0")));
            }
            m.add("file", file);
            if (parent != null) {
                m.add("parent_uuid", parent.get("uuid"));
                parent.addProperty("answers", parent.get("answers").getAsInt() + 1);
            }
            array(state, "messages").add(m);
            send(ex, 201, data(m));
        }
    }

    /**
     * A course with a page of its files, its favourite mark, the free file request, and the
     * billing stand-in, which always answers unpaid (402).
     */
    private void course(HttpExchange ex, String path, Map<String, String> p, JsonElement me) throws IOException {
        JsonObject course = find("courses", "uuid", p.get("course_uuid"));
        JsonObject file = null;
        for (JsonElement c : array(state, "courses")) {
            for (JsonElement f : array(c.getAsJsonObject(), "files")) {
                if (f.getAsJsonObject().get("uuid").getAsString().equals(p.get("file_uuid"))) {
                    course = c.getAsJsonObject();
                    file = f.getAsJsonObject();
                }
            }
        }
        if (course == null) {
            send(ex, 404, error("no such course or file"));
        } else if (path.equals("/course/buy")) {
            send(ex, 402, error("unpaid"));
        } else if (me == null && !path.equals("/course")) {
            send(ex, 401, error("unauthorized"));
        } else if (path.equals("/course/favorite")) {
            JsonArray favorites = array(course, "favorites");
            if (!favorites.remove(me)) favorites.add(me);
            send(ex, 200, courseAnswer(course, me, p));
        } else if (path.equals("/course/file/free")) {
            if (file == null || !"request".equals(file.get("access").getAsString())) {
                send(ex, 403, error("not a free file"));
                return;
            }
            array(file, "opened_by").add(me);
            send(ex, 201, data(fileView(course, file, me)));
        } else {
            send(ex, 200, courseAnswer(course, me, p));
        }
    }

    private static JsonObject courseAnswer(JsonObject course, JsonElement me, Map<String, String> p) {
        JsonArray files = new JsonArray();
        for (JsonElement f : array(course, "files")) files.add(fileView(course, f.getAsJsonObject(), me));
        JsonObject out = page(files, p);
        out.add("files", out.remove("data"));
        JsonObject c = course.deepCopy();
        for (String key : new String[]{"files", "favorites", "bought_by"}) c.remove(key);
        c.addProperty("favorite", array(course, "favorites").contains(me));
        c.addProperty("bought", array(course, "bought_by").contains(me));
        out.add("data", c);
        return out;
    }

    /**
     * A file as the user sees it: open when free, bought with its course, or opened on request.
     */
    private static JsonObject fileView(JsonObject course, JsonObject file, JsonElement me) {
        JsonObject f = file.deepCopy();
        String access = f.remove("access").getAsString();
        f.remove("opened_by");
        f.addProperty("open", access.equals("free") || array(course, "bought_by").contains(me)
                || (access.equals("request") && array(file, "opened_by").contains(me)));
        f.addProperty("free", access.equals("request"));
        return f;
    }

    private boolean isModule(String uuid) {
        return findCategory(array(state, "categories"), uuid) != null || find("courses", "uuid", uuid) != null;
    }

    private JsonObject message(String uuid) {
        return find("messages", "uuid", uuid);
    }

    private JsonObject findCategory(JsonArray list, String uuid) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (uuid.equals(c.get("uuid").getAsString())) return c;
            JsonObject found = findCategory(array(c, "subs"), uuid);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * One page (1-based "page" parameter) of ten, with meta.per_page.
     */
    private static JsonObject page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(all.size(), page * PER_PAGE); i++) data.add(all.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("per_page", PER_PAGE);
        meta.addProperty("current_page", page);
        meta.addProperty("total", all.size());
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("meta", meta);
        return out;
    }

    private JsonObject userByToken(String token) {
        return find("users", "api_token", token);
    }

    private JsonObject userByUuid(String uuid) {
        return find("users", "uuid", uuid);
    }

    /**
     * The first item of a state list whose field equals the value; null for a null value.
     */
    private JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : array(state, list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) return o;
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The query string and, for a form post, the body, decoded into one map.
     */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        for (String part : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }
}
