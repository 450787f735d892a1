// Part of the HR server stand-in: self clock-in and clock-out (clock settings, project and shift choice,
// checkIn, checkOut) and the FaceID photo (saveFacial).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class ClockIn {

    private static final String PATH = "services/timesheet/addTimesheet.php/";

    private ClockIn() {
    }

    static void register(HrServer s) {
        s.route(PATH + "getClockInfo", r -> clockInfo(s, r));
        s.route(PATH + "showshifts", r -> withJob(s, r, (job, settings) -> {
            JsonObject d = new JsonObject();
            d.addProperty("project", settings.get("choose").getAsString().equals("project"));
            d.addProperty("data", settings.get("choose").getAsString().equals("shift"));
            return HrServer.ok("Shift choice", HrServer.one(d));
        }));
        s.route(PATH + "getProjects", r -> withJob(s, r, (job, settings) -> projects(s, job)));
        s.route(PATH + "getShifts", r -> withJob(s, r, (job, settings) ->
                HrServer.ok("Shifts", HrServer.cut(s.records("shifts", job, false), "id", "shift_name"))));
        s.route(PATH + "checkIn", r -> withJob(s, r, (job, settings) -> open(s, job) != null
                ? HrServer.fail("You have already clocked in") : punch(s, r, job, "IN", "in_time", "clockin_photo", "Clocked in successfully")));
        s.route(PATH + "checkOut", r -> withJob(s, r, (job, settings) -> open(s, job) == null
                ? HrServer.fail("You have not clocked in") : punch(s, r, job, "OUT", "out_time", "checkout_photo", "Clocked out successfully")));
        s.route(PATH + "saveFacial", r -> withJob(s, r, (job, settings) -> saveFacial(s, r, job)));
    }

    interface Handler {
        JsonObject apply(JsonObject job, JsonObject settings);
    }

    /** The call's employee (employeeId, companyId, authkey) and their clock settings, else a refusal. */
    private static JsonObject withJob(HrServer s, HrServer.Request r, Handler handler) {
        JsonObject job = s.employee(r);
        if (job == null || !job.get("employeeId").getAsString().equals(r.s("employeeId"))) return HrServer.fail("authorization failed");
        List<JsonObject> settings = s.records("clockSettings", job, true);
        return settings.isEmpty() ? HrServer.fail("Clock-in is not enabled") : handler.apply(job, settings.get(0));
    }

    /** The employee's punch still open today (today's last record is an IN), else null. */
    private static JsonObject open(HrServer s, JsonObject job) {
        return Supervision.open(s, job, job.get("employeeId").getAsString());
    }

    /** Next action (clockin, or clockout with the open punch's shift and project) and the clock settings. */
    private static JsonObject clockInfo(HrServer s, HrServer.Request r) {
        return withJob(s, r, (job, settings) -> {
            JsonObject open = open(s, job);
            List<JsonObject> facial = s.records("facials", job, true);
            JsonObject d = new JsonObject();
            d.addProperty("info", open == null ? "clockin" : "clockout");
            d.addProperty("shiftid", open == null ? "" : open.get("shift_id").getAsString());
            d.addProperty("projectid", open == null ? "" : open.get("project_id").getAsString());
            for (String key : new String[]{"camera", "facial", "temperature", "geofencing", "coordinates", "distance_range"}) {
                d.add(key, settings.get(key));
            }
            d.addProperty("facialImage", facial.isEmpty() ? "" : facial.get(0).get("photo").getAsString());
            return HrServer.ok("Clock info", HrServer.one(d));
        });
    }

    /** The company's projects, each with its shifts. */
    private static JsonObject projects(HrServer s, JsonObject job) {
        JsonArray projects = new JsonArray();
        for (JsonObject p : s.records("projects", job, false)) {
            JsonArray shifts = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("shift_ids")) {
                for (JsonObject shift : s.records("shifts", job, false)) {
                    if (shift.get("id").equals(id)) {
                        JsonObject item = new JsonObject();
                        item.add("shift_id", shift.get("id"));
                        item.add("shift_name", shift.get("shift_name"));
                        shifts.add(item);
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.add("project_id", p.get("id"));
            item.add("project_name", p.get("project_name"));
            item.add("coordinates", p.get("coordinates"));
            item.addProperty("project_shifts_status", shifts.size() > 0);
            item.add("project_shifts", shifts);
            projects.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("data", projects);
        d.addProperty("shifts", true);
        return HrServer.ok("Projects", HrServer.one(d));
    }

    /** Stores the clock record as the app sent it; in_location carries the longitude and out_location the latitude. */
    private static JsonObject punch(HrServer s, HrServer.Request r, JsonObject job, String log, String time, String photo, String message) {
        JsonObject c = new JsonObject();
        c.add("company_id", job.get("company_id"));
        c.add("emp_id", job.get("employeeId"));
        c.addProperty("date", r.s("date"));
        c.addProperty("time", r.s(time));
        c.addProperty("log", log);
        c.addProperty("address", r.s("location"));
        c.addProperty("location", r.s("out_location") + "," + r.s("in_location"));
        c.addProperty("temperature", r.s("empTemperature"));
        c.addProperty("photo", r.files.containsKey(photo) ? photo + "_" + job.get("employeeId").getAsString() + "_" + r.s("date") + "_" + r.s(time) + ".jpg" : "");
        c.addProperty("shift_id", r.s("shift"));
        c.addProperty("project_id", r.s("project_id"));
        c.addProperty("break", "");
        s.list("clocks").add(c);
        return HrServer.ok(message, new JsonArray());
    }

    /** Keeps the employee's FaceID photo; clock info then names it as facialImage. */
    private static JsonObject saveFacial(HrServer s, HrServer.Request r, JsonObject job) {
        byte[] photo = r.files.get("facial_photo");
        if (photo == null || photo.length == 0) return HrServer.fail("Please upload the facial photo");
        s.list("facials").remove(s.records("facials", job, true).stream().findFirst().orElse(null));
        JsonObject f = new JsonObject();
        f.add("company_id", job.get("company_id"));
        f.add("emp_id", job.get("employeeId"));
        f.addProperty("photo", "facial_" + job.get("company_id").getAsString() + "_" + job.get("employeeId").getAsString() + ".jpg");
        s.list("facials").add(f);
        return HrServer.ok("Facial saved successfully", new JsonArray());
    }
}
