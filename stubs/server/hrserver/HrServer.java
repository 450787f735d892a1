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
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class HrServer {

    /** One call: its fields (JSON body, form fields or multipart text parts, and each file part's file name) and its uploaded files. */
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
    /** Every request served, in order; tests may read it while requests arrive. */
    public final List<Request> calls = new CopyOnWriteArrayList<>();

    public HrServer(int port) throws IOException {
        try (InputStream in = HrServer.class.getResourceAsStream("seed.json")) {
            store = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        route("services/index.php/login", this::login);
        route("services/index.php/forgotPwd", this::forgotPassword);
        route("services/index.php/empDetails", this::employeeDetails);
        route("services/index.php/menuList", this::menuList);
        route("services/index.php/empLogout", r -> employee(r) == null ? fail("authorization failed") : ok("Logged out", new JsonArray()));
        route("services/index.php/get_ket", this::ket);
        route("services/leaves/leaveDetails.php/get_LeaveDetails", this::leaveDetails);
        route("services/claims/approve.php/claims_counts", this::claimCounts);
        route("services/incident/incidentDetails.php/getIncidentCount", this::incidentCount);
        route("services/drivers/addTrips.php/getCustomers", picker("Customer list", "customers", "customerlist", "id", "customer"));
        route("services/drivers/addTrips.php/getVehicleList", picker("Vehicle list", "vehicles", "vehicles", "id", "vehicle_id", "vehicle_name"));
        route("services/drivers/addTrips.php/getProjects", picker("Project list", "equipmentProjects", "projectlist", "id", "project_name"));
        route("services/drivers/addTrips.php/getEquipmentList", this::equipmentList);
        Claims.register(this);
        Profiles.register(this);
        Leaves.register(this);
        ClockIn.register(this);
        Calendar.register(this);
        Documents.register(this);
        Incidents.register(this);
        Trips.register(this);
        Timesheets.register(this);
        Attendance.register(this);
        Supervision.register(this);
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
        try {
            serve(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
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
            JsonObject document = path.startsWith("files/") ? find("documents", "name", path.substring(6)) : null;
            out = document != null ? (document.has("data") ? Base64.getDecoder().decode(document.get("data").getAsString()) : pdf(document.get("text").getAsString()))
                    : handler == null ? new byte[0] : new Gson().toJson(handler.apply(r)).getBytes(StandardCharsets.UTF_8);
            if (handler == null && document == null) status = 404;
            ex.getResponseHeaders().set("Content-Type", document != null ? (document.has("type") ? document.get("type").getAsString() : "application/pdf") : "application/json; charset=utf-8");
        }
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
                r.fields.addProperty(name, between(head, "filename=\"", "\""));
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

    /** Whether someone else in the job's company names this employee as supervisor (approves their leave and claims). */
    public boolean supervises(JsonObject job) {
        for (JsonElement e : list("employees")) {
            JsonObject person = e.getAsJsonObject();
            JsonElement supervisor = person.getAsJsonObject("details").get("supervisor_id");
            for (JsonElement m : person.getAsJsonArray("companies")) {
                JsonObject other = m.getAsJsonObject();
                if (other != job && same(other, job, "company_id", "company_id") && supervisor != null
                        && supervisor.getAsString().equals(job.get("employeeId").getAsString())) return true;
            }
        }
        return false;
    }

    /** The records of a store list in the job's company; with own, only those of its employee (emp_id). */
    public List<JsonObject> records(String list, JsonObject job, boolean own) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = store.getAsJsonArray(list);
        for (JsonElement e : all == null ? new JsonArray() : all) {
            JsonObject o = e.getAsJsonObject();
            if (same(o, job, "company_id", "company_id") && (!own || same(o, job, "emp_id", "employeeId"))) out.add(o);
        }
        return out;
    }

    static boolean same(JsonObject a, JsonObject b, String keyA, String keyB) {
        return a.has(keyA) && b.has(keyB) && a.get(keyA).getAsString().equals(b.get(keyB).getAsString());
    }

    static long count(List<JsonObject> records, String key, String value) {
        return records.stream().filter(o -> o.get(key).getAsString().equals(value)).count();
    }

    /** A whole number as an integer (the app binds some counts to Integer), else as a decimal. */
    static Number number(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }

    /** The one-element data array the dashboards read. */
    static JsonArray one(JsonObject o) {
        JsonArray data = new JsonArray();
        data.add(o);
        return data;
    }

    /** [{key: value}] */
    static JsonArray single(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return one(o);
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
        companyDetails.addProperty("profilePic", person.get("photo").getAsString().isEmpty() ? "" : baseUrl() + "files/" + person.get("photo").getAsString());
        String proof = person.getAsJsonObject("details").has("address_change_file") ? person.getAsJsonObject("details").get("address_change_file").getAsString() : "";
        companyDetails.addProperty("address_change_file", proof.isEmpty() ? "" : baseUrl() + "files/" + proof);
        JsonObject details = person.getAsJsonObject("details").deepCopy();
        details.addProperty("emp_id", job.get("employeeId").getAsString());
        details.addProperty("email", person.get("email").getAsString());
        details.addProperty("isLeaveApprover", supervises(job));
        details.addProperty("isClaimApprover", supervises(job));
        JsonObject d = new JsonObject();
        d.add("companyDetails", companyDetails);
        d.add("employeeDetails", details);
        d.add("employeeJobInfo", job.get("jobInfo"));
        d.add("employeeSalInfo", job.get("salInfo"));
        return ok("Employee details", one(d));
    }

    /** The employee's key employment terms document, served under files/. */
    private JsonObject ket(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        for (JsonElement e : records("documents", job, true)) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("kind").getAsString().equals("ket")) {
                JsonObject datum = new JsonObject();
                datum.addProperty("ketUrl", baseUrl() + "files/" + d.get("name").getAsString());
                return ok("KET document", one(datum));
            }
        }
        return fail("No KET document");
    }

    /** A one-page PDF showing the text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 50 750 Td (" + text.replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private JsonObject menuList(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        return ok("Menu list", one(job.getAsJsonObject("menu")));
    }

    // ---- dashboards (leave, claims, incident, driver, equipment) ----

    /** Per leave type of the company, for the year sent: days earned, and days applied/approved/rejected/pending/available. */
    private JsonObject leaveDetails(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        List<JsonObject> taken = records("leaves", job, true);
        taken.removeIf(l -> !l.get("from_date").getAsString().startsWith(r.s("year")));
        JsonObject leaves = new JsonObject();
        for (JsonObject type : records("leaveTypes", job, false)) {
            String id = type.get("id").getAsString();
            double earned = 0;
            for (JsonObject e : records("leaveEntitlements", job, true)) {
                if (e.get("leave_id").getAsString().equals(id)) earned += e.get("days").getAsDouble();
            }
            double[] days = new double[4];
            for (JsonObject l : taken) {
                int status = l.get("status").getAsInt();
                if (l.get("leave_id").getAsString().equals(id) && status < 3) days[status] += l.get("no_of_days_applied").getAsDouble();
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", id);
            t.addProperty("EarnedLeaves", number(earned));
            t.addProperty("applied", number(days[0] + days[1]));
            t.addProperty("approved", number(days[1]));
            t.addProperty("rejected", number(days[2]));
            t.addProperty("Pending", number(days[0]));
            t.addProperty("available", number(earned - days[0] - days[1]));
            t.addProperty("noPayFunctionality", type.get("noPayFunctionality").getAsString());
            t.addProperty("functionality_type", type.get("functionality_type").getAsString());
            leaves.add(type.get("name").getAsString(), t);
        }
        return ok("Leave details", single("leaves", leaves));
    }

    /** The employee's claims by status (0 pending, 1 approved, 2 rejected; 5 removed is left out): total an int, the rest strings. */
    private JsonObject claimCounts(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        List<JsonObject> claims = records("claims", job, true);
        long pending = count(claims, "status", "0"), approved = count(claims, "status", "1"), rejected = count(claims, "status", "2");
        JsonObject d = new JsonObject();
        d.addProperty("total", pending + approved + rejected);
        d.addProperty("approved", String.valueOf(approved));
        d.addProperty("pending", String.valueOf(pending));
        d.addProperty("rejected", String.valueOf(rejected));
        return ok("Claim counts", one(d));
    }

    /** The incidents the employee reported in the company, open and closed. */
    private JsonObject incidentCount(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        List<JsonObject> incidents = records("incidents", job, true);
        JsonObject d = new JsonObject();
        d.addProperty("openCnt", String.valueOf(count(incidents, "status", "open")));
        d.addProperty("closeCnt", String.valueOf(count(incidents, "status", "closed")));
        d.addProperty("totalCnt", incidents.size());
        return ok("Incident count", one(d));
    }

    /** A company list for a picker, each record cut to the given fields, as [{key: [...]}]. */
    private Function<Request, JsonObject> picker(String message, String list, String key, String... fields) {
        return r -> {
            JsonObject job = employee(r);
            return job == null ? fail("authorization failed") : ok(message, single(key, cut(records(list, job, false), fields)));
        };
    }

    static JsonArray cut(List<JsonObject> records, String... fields) {
        JsonArray items = new JsonArray();
        for (JsonObject o : records) {
            JsonObject item = new JsonObject();
            for (String f : fields) item.add(f, o.get(f));
            items.add(item);
        }
        return items;
    }

    /** The equipment of one of the company's projects (projectId). */
    private JsonObject equipmentList(Request r) {
        JsonObject job = employee(r);
        if (job == null) return fail("authorization failed");
        List<JsonObject> equipment = records("equipment", job, false);
        equipment.removeIf(e -> !e.get("project_id").getAsString().equals(r.s("projectId")));
        return ok("Equipment list", single("equipment", cut(equipment, "id", "equipment_name")));
    }
}
