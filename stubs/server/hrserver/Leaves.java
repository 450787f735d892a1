// Part of the HR server stand-in: the leave area (apply, day counts, off-in-lieu credits, my leaves, delete,
// re-edit, approved and rejected by year, the approver's list, approve and reject), kept in the `leaves` store list.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;

/**
 * Wires the leave routes onto the HrServer and keeps each leave in the shared leaves list with
 * status "0" pending, "1" approved, "2" rejected or "3" deleted. apply and update follow one path:
 * dd/MM/yyyy dates, then amount, then refusal, which checks a type "6" leave against its
 * off-in-lieu credit and other types, except no-pay ones and type "5", against available for the
 * start year. fill then resets the record to pending. Both balance checks leave out the leave
 * being re-edited. Approving needs the applicant, in the caller's company, to have the caller's
 * employeeId as supervisor_id.
 */
class Leaves {

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final HrServer s;

    private Leaves(HrServer s) {
        this.s = s;
    }

    static void register(HrServer s) {
        Leaves l = new Leaves(s);
        s.route("services/leaves/approve.php/applying_count", l::applyingCount);
        s.route("services/leaves/index.php/offin_details", l::offInLieuCredits);
        s.route("services/leaves/approve.php/balance_offinlieu", l::offInLieuBalance);
        s.route("services/leaves/approve.php/show_popup", l::emergency);
        s.route("services/leaves/index.php/apply", l::apply);
        s.route("services/leaves/leaveDetails.php/updateLeave", l::update);
        s.route("services/leaves/approve.php/leaves_status", l::myLeaves);
        s.route("services/leaves/leaveDetails.php/leaveDelete", l::delete);
        s.route("services/leaves/approve.php/approved_leaves", r -> byStatus(l, r, "1"));
        s.route("services/leaves/approve.php/rejected_leaves", r -> byStatus(l, r, "2"));
        s.route("services/leaves/approve.php/get_ApproverList", l::approverList);
        s.route("services/leaves/approve.php/getleaveby_id", l::leaveById);
        s.route("services/leaves/approve.php/approveLeave", l::approve);
    }

    // ---- rules ----

    static String str(JsonObject o, String key, String otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? otherwise : e.getAsString();
    }

    static LocalDate date(String dmy) {
        try {
            return LocalDate.parse(dmy.trim(), DMY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    JsonObject type(JsonObject job, String id) {
        for (JsonObject t : s.records("leaveTypes", job, false)) {
            if (t.get("id").getAsString().equals(id)) return t;
        }
        return null;
    }

    /** The job of an employee in a company. */
    JsonObject job(String companyId, String empId) {
        for (JsonElement e : s.list("employees")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("companies")) {
                JsonObject job = m.getAsJsonObject();
                if (job.get("company_id").getAsString().equals(companyId) && job.get("employeeId").getAsString().equals(empId)) return job;
            }
        }
        return null;
    }

    /** Days (or hours, for an hours type) earned in a type less those pending and approved in the year, leaving one leave out. */
    double available(JsonObject job, String typeId, String year, String exceptId) {
        double left = 0;
        for (JsonObject e : s.records("leaveEntitlements", job, true)) {
            if (e.get("leave_id").getAsString().equals(typeId)) left += e.get("days").getAsDouble();
        }
        for (JsonObject l : s.records("leaves", job, true)) {
            String status = l.get("status").getAsString();
            if (l.get("leave_id").getAsString().equals(typeId) && l.get("from_date").getAsString().startsWith(year)
                    && (status.equals("0") || status.equals("1")) && !l.get("id").getAsString().equals(exceptId)) {
                left -= l.get("no_of_days_applied").getAsDouble();
            }
        }
        return left;
    }

    /** What is left of an off-in-lieu credit after the pending and approved leaves taken against it. */
    double creditLeft(JsonObject job, String creditId, String exceptId) {
        double left = 0;
        for (JsonObject c : s.records("offInLieu", job, true)) {
            if (c.get("id").getAsString().equals(creditId)) left += c.get("days").getAsDouble();
        }
        for (JsonObject l : s.records("leaves", job, true)) {
            String status = l.get("status").getAsString();
            if (str(l, "event_id", "0").equals(creditId) && (status.equals("0") || status.equals("1"))
                    && !l.get("id").getAsString().equals(exceptId)) {
                left -= l.get("no_of_days_applied").getAsDouble();
            }
        }
        return left;
    }

    /** Days from..to inclusive, half a day for a half day; for an hours or minutes type, the hours or minutes sent. */
    static double amount(JsonObject type, LocalDate from, LocalDate to, boolean halfDay, HrServer.Request r) {
        String function = type.get("functionality_type").getAsString();
        if (function.equals("505")) return number(r.s("applied_hours"));
        if (function.equals("507")) return number(r.s("applied_minutes"));
        return halfDay ? 0.5 : ChronoUnit.DAYS.between(from, to) + 1;
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String text(double d) {
        return String.valueOf(HrServer.number(d));
    }

    /** The refusal for an application, or null when it may be stored; leaveId names the leave being re-edited. */
    String refusal(JsonObject job, JsonObject type, LocalDate from, LocalDate to, boolean halfDay, double amount, String creditId, String leaveId) {
        if (type == null) return "Please select a leave type";
        if (from == null || to == null || from.isAfter(to)) return "Please check your date fields";
        if (halfDay && !from.equals(to)) return "Dates are not matching, Please select same dates";
        if (amount <= 0) return "Please check your fields";
        String name = type.get("name").getAsString();
        if (type.get("id").getAsString().equals("6")) {
            double left = creditLeft(job, creditId, leaveId);
            return amount > left ? "Only " + text(left) + " day(s) left on this " + name + " credit" : null;
        }
        if (type.get("noPayFunctionality").getAsString().equals("1") || type.get("id").getAsString().equals("5")) return null;
        double left = available(job, type.get("id").getAsString(), String.valueOf(from.getYear()), leaveId);
        return amount > left ? "You have only " + text(left) + " " + name + " left, but applied for " + text(amount) : null;
    }

    /** Writes the application's fields into a leave record (new or re-edited) and returns it to pending. */
    void fill(JsonObject leave, JsonObject job, JsonObject type, LocalDate from, LocalDate to, boolean halfDay, double amount, HrServer.Request r) {
        String function = type.get("functionality_type").getAsString();
        leave.addProperty("leave_id", type.get("id").getAsString());
        leave.addProperty("from_date", from.toString());
        leave.addProperty("to_date", to.toString());
        leave.addProperty("no_of_days_applied", text(amount));
        leave.addProperty("IsHalfday", halfDay ? "1" : "0");
        leave.addProperty("day_meridian", halfDay ? HrServer.first(r, "day_meridian") : "0");
        leave.addProperty("status", "0");
        leave.addProperty("remarks", r.s("remarks"));
        leave.addProperty("admin_remarks", "");
        leave.addProperty("applied_type", function.equals("505") ? "1" : function.equals("507") ? "2" : "0");
        leave.addProperty("applied_hours", function.equals("505") ? text(amount) : "");
        leave.addProperty("applied_minutes", function.equals("507") ? text(amount) : "");
        leave.addProperty("event_id", type.get("id").getAsString().equals("6") ? r.s("event_id") : "0");
        byte[] file = r.files.get("leaveDoc");
        if (file != null) {
            String name = "leave-" + leave.get("id").getAsString() + "-" + s.list("documents").size() + ".pdf";
            JsonObject doc = new JsonObject();
            doc.addProperty("kind", "leave");
            doc.addProperty("company_id", job.get("company_id").getAsString());
            doc.addProperty("emp_id", job.get("employeeId").getAsString());
            doc.addProperty("name", name);
            doc.addProperty("text", new String(file, StandardCharsets.UTF_8).trim());
            s.list("documents").add(doc);
            leave.addProperty("document", name);
        }
    }

    // ---- apply ----

    /** Days a range counts and the balance of the type; an unchosen type (while the screen loads) counts nothing and has no balance. */
    private JsonObject applyingCount(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject type = type(job, r.s("type_id"));
        LocalDate from = date(r.s("from_date")), to = date(r.s("to_date"));
        double days = 0, balance = 0;
        if (type != null && from != null && to != null && !from.isAfter(to)) {
            days = r.s("isHalfDay").equals("1") ? 0.5 : ChronoUnit.DAYS.between(from, to) + 1;
            balance = available(job, type.get("id").getAsString(), String.valueOf(from.getYear()), "");
        }
        JsonObject d = new JsonObject();
        d.addProperty("applied_count", text(days));
        if (type != null) d.addProperty("balance", text(balance));
        d.addProperty("expiry_date", "0000-00-00");
        d.addProperty("expiry_date_label", "");
        return HrServer.ok("Applying count", HrServer.one(d));
    }

    /** The employee's off-in-lieu credits earned in the year. */
    private JsonObject offInLieuCredits(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray data = new JsonArray();
        for (JsonObject c : s.records("offInLieu", job, true)) {
            if (!c.get("date").getAsString().startsWith(r.s("year"))) continue;
            JsonObject d = new JsonObject();
            d.add("id", c.get("id"));
            d.add("event_name", c.get("event_name"));
            d.addProperty("expiry_date_label", "show");
            d.add("expiry_date", c.get("expiry_date"));
            data.add(d);
        }
        return data.size() == 0 ? HrServer.fail("No off in lieu credits") : HrServer.ok("Off in lieu credits", data);
    }

    private JsonObject offInLieuBalance(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject d = new JsonObject();
        d.addProperty("leave_balance", creditLeft(job, r.s("event_id"), ""));
        JsonObject o = HrServer.ok("Off in lieu balance", HrServer.one(d));
        o.addProperty("status", "true");
        return o;
    }

    /** Whether an annual leave that starts before today is sent as emergency leave (only where the company has that setting). */
    private JsonObject emergency(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject company = s.find("companies", "company_id", job.get("company_id").getAsString());
        boolean setting = company.has("emergencyLeave") && company.get("emergencyLeave").getAsBoolean();
        LocalDate from = date(r.s("from_date"));
        boolean alert = setting && from != null && from.isBefore(LocalDate.now());
        JsonObject d = new JsonObject();
        d.addProperty("show_alert", alert);
        d.addProperty("company_setting", setting);
        return HrServer.ok(alert ? "This leave starts before today and will be sent as emergency leave" : "No alert", HrServer.one(d));
    }

    /** Stores a new pending leave (JSON, or multipart with the file part leaveDoc), refusing one above what is available. */
    private JsonObject apply(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject type = type(job, r.s("type_id"));
        LocalDate from = date(r.s("from_date")), to = date(r.s("to_date"));
        boolean halfDay = r.s("isHalfDay").equalsIgnoreCase("Half Day");
        double amount = type == null || from == null || to == null ? 0 : amount(type, from, to, halfDay, r);
        String refusal = refusal(job, type, from, to, halfDay, amount, r.s("event_id"), "");
        if (refusal != null) return HrServer.fail(refusal);
        int id = 0;
        for (JsonElement e : s.list("leaves")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject leave = new JsonObject();
        leave.addProperty("id", String.valueOf(id + 1));
        leave.addProperty("company_id", job.get("company_id").getAsString());
        leave.addProperty("emp_id", job.get("employeeId").getAsString());
        fill(leave, job, type, from, to, halfDay, amount, r);
        s.list("leaves").add(leave);
        return HrServer.ok("Leave applied successfully", new JsonArray());
    }

    /** Re-edits one of the employee's pending or rejected leaves: new dates and days, back to pending. */
    private JsonObject update(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject leave = own(job, r.s("leaveId"));
        if (leave == null || !(leave.get("status").getAsString().equals("0") || leave.get("status").getAsString().equals("2"))) {
            return HrServer.fail("Only a pending or rejected leave can be edited");
        }
        JsonObject type = type(job, str(leave, "leave_id", ""));
        LocalDate from = date(r.s("fromDate")), to = date(r.s("toDate"));
        boolean halfDay = r.s("isHalfDay").equalsIgnoreCase("Half Day");
        double amount = type == null || from == null || to == null ? 0 : amount(type, from, to, halfDay, r);
        String refusal = refusal(job, type, from, to, halfDay, amount, str(leave, "event_id", "0"), leave.get("id").getAsString());
        if (refusal != null) return HrServer.fail(refusal);
        r.fields.addProperty("event_id", str(leave, "event_id", "0"));
        fill(leave, job, type, from, to, halfDay, amount, r);
        return HrServer.ok("Leave updated successfully", new JsonArray());
    }

    JsonObject own(JsonObject job, String leaveId) {
        for (JsonObject l : s.records("leaves", job, true)) {
            if (l.get("id").getAsString().equals(leaveId)) return l;
        }
        return null;
    }

    // ---- lists ----

    /** The fields every leave row shares; dates as yyyy/MM/dd. */
    JsonObject row(JsonObject job, JsonObject l) {
        JsonObject type = type(job, l.get("leave_id").getAsString());
        LocalDate from = LocalDate.parse(l.get("from_date").getAsString()), to = LocalDate.parse(l.get("to_date").getAsString());
        String eventId = str(l, "event_id", "0");
        String eventName = "";
        for (JsonObject c : s.records("offInLieu", job, true)) {
            if (c.get("id").getAsString().equals(eventId)) eventName = c.get("event_name").getAsString();
        }
        JsonObject d = new JsonObject();
        d.add("id", l.get("id"));
        d.add("emp_id", l.get("emp_id"));
        d.addProperty("from_date", from.format(SLASHED));
        d.addProperty("from_month", from.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
        d.addProperty("to_date", to.format(SLASHED));
        d.addProperty("to_month", to.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
        d.add("leave_id", l.get("leave_id"));
        d.addProperty("leave_type_id", type == null ? "" : type.get("name").getAsString());
        d.add("no_of_days_applied", l.get("no_of_days_applied"));
        d.add("day_meridian", l.get("day_meridian"));
        d.addProperty("applied_type", str(l, "applied_type", "0"));
        d.addProperty("applied_hours", str(l, "applied_hours", ""));
        d.addProperty("applied_minutes", str(l, "applied_minutes", ""));
        d.addProperty("stretch", str(l, "stretch_id", "0"));
        d.addProperty("offinlieu_id", eventId);
        d.addProperty("event_name", eventName);
        d.addProperty("document", l.has("document") ? s.baseUrl() + "files/" + l.get("document").getAsString() : "");
        d.addProperty("remarks", str(l, "remarks", ""));
        d.addProperty("admin_remarks", str(l, "admin_remarks", ""));
        d.add("status", l.get("status"));
        d.addProperty("expiry_date", "0000-00-00");
        d.addProperty("expiry_date_label", "");
        return d;
    }

    /** The employee's own leaves of the year (all but removed ones), by start date. */
    List<JsonObject> ofYear(JsonObject job, String year) {
        List<JsonObject> leaves = s.records("leaves", job, true);
        leaves.removeIf(l -> !l.get("from_date").getAsString().startsWith(year) || l.get("status").getAsString().equals("3"));
        leaves.sort(Comparator.comparing(l -> l.get("from_date").getAsString()));
        return leaves;
    }

    /** My leaves: a pending one can be deleted (show_delete, when true, hides the row's delete area) and re-edited, a rejected one re-edited. */
    private JsonObject myLeaves(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray data = new JsonArray();
        for (JsonObject l : ofYear(job, r.s("year"))) {
            JsonObject d = row(job, l);
            boolean pending = l.get("status").getAsString().equals("0");
            d.addProperty("IsHalfday", l.get("IsHalfday").getAsString().equals("1") ? "Half Day" : "Full Day");
            d.addProperty("show_delete", !pending);
            d.addProperty("delete_status", pending);
            d.addProperty("edit_status", pending || l.get("status").getAsString().equals("2"));
            data.add(d);
        }
        return HrServer.ok("My leaves", data);
    }

    private JsonObject delete(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject leave = own(job, r.s("leaveId"));
        if (leave == null || !leave.get("status").getAsString().equals("0")) return HrServer.fail("Only a pending leave can be deleted");
        leave.addProperty("status", "3");
        return HrServer.ok("Leave deleted successfully", new JsonArray());
    }

    /** Approved (IsHalfday "1"/"0", apply_hours/apply_minutes) or rejected (IsHalfday text, type_id, edit_status) leaves of the year. */
    private static JsonObject byStatus(Leaves l, HrServer.Request r, String status) {
        JsonObject job = l.s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray data = new JsonArray();
        for (JsonObject leave : l.ofYear(job, r.s("year"))) {
            if (!leave.get("status").getAsString().equals(status)) continue;
            JsonObject d = l.row(job, leave);
            if (status.equals("1")) {
                d.add("IsHalfday", leave.get("IsHalfday"));
                d.add("apply_hours", d.get("applied_hours"));
                d.add("apply_minutes", d.get("applied_minutes"));
            } else {
                d.addProperty("IsHalfday", leave.get("IsHalfday").getAsString().equals("1") ? "Half Day" : "Full Day");
                d.add("type_id", leave.get("leave_id"));
                d.addProperty("edit_status", "1");
            }
            data.add(d);
        }
        JsonObject o = HrServer.ok(status.equals("1") ? "Approved leaves" : "Rejected leaves", data);
        o.addProperty("status_msg", "");
        return o;
    }

    /** Whether the approver (a job) approves the leaves of the employee with this id in the same company. */
    boolean approves(JsonObject approver, String empId) {
        JsonObject applicant = job(approver.get("company_id").getAsString(), empId);
        if (applicant == null) return false;
        JsonElement supervisor = s.person(applicant).getAsJsonObject("details").get("supervisor_id");
        return supervisor != null && supervisor.getAsString().equals(approver.get("employeeId").getAsString());
    }

    /** The pending leaves of the employees the caller approves; dates as yyyy-MM-dd. */
    private JsonObject approverList(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray data = new JsonArray();
        for (JsonObject l : s.records("leaves", job, false)) {
            if (!l.get("status").getAsString().equals("0") || !approves(job, l.get("emp_id").getAsString())) continue;
            JsonObject d = details(job, l);
            d.add("title", d.get("leave_type_id"));
            d.add("event_id", d.get("offinlieu_id"));
            d.add("from_date", l.get("from_date"));
            d.add("to_date", l.get("to_date"));
            data.add(d);
        }
        return HrServer.ok("Leaves to approve", data);
    }

    /** A row for the approver: the applicant's name and photo, IsHalfday as text. */
    JsonObject details(JsonObject approver, JsonObject l) {
        JsonObject person = s.person(job(approver.get("company_id").getAsString(), l.get("emp_id").getAsString()));
        JsonObject d = row(approver, l);
        d.addProperty("emp_name", person.getAsJsonObject("details").get("emp_name").getAsString());
        d.add("photo", person.get("photo"));
        d.addProperty("IsHalfday", l.get("IsHalfday").getAsString().equals("1") ? "Half Day" : "Full Day");
        d.addProperty("showReject", "0");
        return d;
    }

    /** One leave for its approver (DetailsOfLeave), whatever its status. */
    private JsonObject leaveById(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        for (JsonObject l : s.records("leaves", job, false)) {
            if (l.get("id").getAsString().equals(r.s("leaveId")) && approves(job, l.get("emp_id").getAsString())) {
                return HrServer.ok("Leave details", HrServer.one(details(job, l)));
            }
        }
        return HrServer.fail("Leave not found");
    }

    /** approve_type 1 approves, 2 rejects a pending leave of someone the caller approves; the remarks become the approver's. */
    private JsonObject approve(HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        String type = r.s("approve_type");
        if (!type.equals("1") && !type.equals("2")) return HrServer.fail("please select approve/reject type");
        for (JsonObject l : s.records("leaves", job, false)) {
            if (l.get("id").getAsString().equals(r.s("leaveId")) && approves(job, l.get("emp_id").getAsString())) {
                if (!l.get("status").getAsString().equals("0")) return HrServer.fail("This leave is no longer pending");
                l.addProperty("status", type);
                l.addProperty("admin_remarks", r.s("remarks"));
                return HrServer.ok(type.equals("1") ? "Leave approved" : "Leave rejected", new JsonArray());
            }
        }
        return HrServer.fail("Leave not found");
    }
}
