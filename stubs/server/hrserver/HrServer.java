// Stand-in for the HR server the app calls (paths under services/): a small in-memory HTTP server,
// seeded from seed.json beside it, that computes every answer from its store and the request.
package hrserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class HrServer {

    /** One call: its fields (JSON body, form fields or multipart text parts) and its uploaded files. */
    public static class Request {
        public final String path;
        public final JsonObject fields = new JsonObject();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String s(String key) {
            JsonElement e = fields.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    private final HttpServer http;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    public final JsonObject store;
    /** Every request served, in order. */
    public final List<Request> calls = Collections.synchronizedList(new ArrayList<>());

    public HrServer(int port) throws IOException {
        try (InputStream in = HrServer.class.getResourceAsStream("seed.json")) {
            store = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        route("services/index.php/login", this::login);
        route("services/index.php/forgotPwd", this::forgotPassword);
        route("services/index.php/empDetails", this::employeeDetails);
        route("services/index.php/menuList", this::menuList);
        route("services/index.php/empLogout", r -> employee(r) == null ? fail("authorization failed") : ok("Logged out", new JsonArray()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        HrServer server = new HrServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("HR server stand-in on " + server.baseUrl());
    }

    public void route(String path, Function<Request, JsonObject> handler) {
        routes.put(path, handler);
    }

    public HrServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Request r = new Request(path);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) r.fields.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        } else if (body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> r.fields.add(e.getKey(), e.getValue()));
        }
        calls.add(r);
        Function<Request, JsonObject> handler = routes.get(path);
        byte[] out;
        int status = 200;
        synchronized (store) {
            out = handler == null ? new byte[0] : new Gson().toJson(handler.apply(r)).getBytes(StandardCharsets.UTF_8);
        }
        if (handler == null) status = 404;
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(Request r, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=")) {
                r.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                r.fields.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        return a < 0 ? null : s.substring(a + from.length(), s.indexOf(to, a + from.length()));
    }

    // ---- replies ----

    public static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 400);
        o.addProperty("status", "failure");
        o.addProperty("message", message);
        o.add("data", new JsonArray());
        return o;
    }

    // ---- store ----

    public JsonArray list(String name) {
        return store.getAsJsonArray(name);
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The employee's membership in a company, found by the request's company id, employee id and auth key. */
    public JsonObject employee(Request r) {
        String company = first(r, "companyId", "company_id", "compId", "cmpid");
        String authkey = first(r, "authkey", "authKey", "auth_key");
        for (JsonElement e : list("employees")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("companies")) {
                JsonObject job = m.getAsJsonObject();
                if (job.get("company_id").getAsString().equals(company) && job.get("authkey").getAsString().equals(authkey)) {
                    return job;
                }
            }
        }
        return null;
    }

    public JsonObject person(JsonObject job) {
        return find("employees", "id", job.get("person").getAsString());
    }

    static String first(Request r, String... keys) {
        for (String k : keys) {
            if (!r.s(k).isEmpty()) return r.s(k);
        }
        return "";
    }

    // ---- start and session ----

    private JsonObject login(Request r) {
        JsonObject person = find("employees", "email", r.s("email"));
        if (person == null || !person.get("password").getAsString().equals(r.s("password"))) {
            return fail("authorization failed");
        }
        JsonArray data = new JsonArray();
        for (JsonElement m : person.getAsJsonArray("companies")) {
            JsonObject job = m.getAsJsonObject();
            JsonObject company = find("companies", "company_id", job.get("company_id").getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("email", person.get("email").getAsString());
            d.addProperty("comp_name", company.get("comp_name").getAsString());
            d.addProperty("authkey", job.get("authkey").getAsString());
            d.addProperty("company_type", company.get("company_type").getAsString());
            d.addProperty("expire_date", company.get("expire_date").getAsString());
            d.addProperty("version", company.get("version").getAsString());
            d.addProperty("company_id", company.get("company_id").getAsString());
            data.add(d);
        }
        return ok("Login successfully", data);
    }

    private JsonObject forgotPassword(Request r) {
        JsonObject person = find("employees", "email", r.s("email"));
        return person == null ? fail("Email id is not registered")
                : ok("A link to reset your password has been sent to " + person.get("email").getAsString(), new JsonArray());
    }

    private JsonObject employeeDetails(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        JsonObject person = person(job);
        JsonObject company = find("companies", "company_id", job.get("company_id").getAsString());
        JsonObject companyDetails = new JsonObject();
        companyDetails.addProperty("companyID", company.get("company_id").getAsString());
        companyDetails.addProperty("companyName", company.get("comp_name").getAsString());
        companyDetails.addProperty("companyLogo", "");
        companyDetails.addProperty("employeeId", job.get("employeeId").getAsString());
        companyDetails.addProperty("authkey", job.get("authkey").getAsString());
        companyDetails.addProperty("profilePic", person.get("photo").getAsString());
        JsonObject details = person.getAsJsonObject("details").deepCopy();
        details.addProperty("emp_id", job.get("employeeId").getAsString());
        details.addProperty("email", person.get("email").getAsString());
        JsonObject d = new JsonObject();
        d.add("companyDetails", companyDetails);
        d.add("employeeDetails", details);
        d.add("employeeJobInfo", job.getAsJsonObject("jobInfo"));
        JsonArray data = new JsonArray();
        data.add(d);
        return ok("Employee details", data);
    }

    private JsonObject menuList(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        JsonArray data = new JsonArray();
        data.add(job.getAsJsonObject("menu"));
        return ok("Menu list", data);
    }
}
