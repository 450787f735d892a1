// Part of the HR server stand-in: the supervisor's employees, clocking them in and out with project, shift,
// photo and break, and the supervisor's schedule views, computed from the staff, projects, shifts and clocks lists.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class Supervision {

    static void register(HrServer s) {
        s.route("services/timesheet/addTimesheet.php/getSupervisorEmps", r -> employees(s, r));
        s.route("services/timesheet/addTimesheet.php/getEmpClockInfo", r -> clockInfo(s, r));
        s.route("services/timesheet/addTimesheet.php/showEmpShifts", r -> choices(s, r));
        s.route("services/timesheet/addTimesheet.php/getEmpProjects", r -> projects(s, r));
        s.route("services/timesheet/addTimesheet.php/getEmpShifts", r -> shifts(s, r));
        s.route("services/timesheet/addTimesheet.php/empCheckIn", r -> clock(s, r, "IN"));
        s.route("services/timesheet/addTimesheet.php/empCheckOut", r -> clock(s, r, "OUT"));
        s.route("services/timesheet/schedule.php/getProjectShiftInfo", r -> projectShiftInfo(s, r));
        s.route("services/timesheet/schedule.php/empScheduleDaily", r -> daily(s, r));
        s.route("services/timesheet/schedule.php/projectScheduleDaily", r -> dailyProjects(s, r));
        s.route("services/timesheet/schedule.php/empWeeklyScheduleData", r -> teamWeek(s, r));
        s.route("services/timesheet/schedule.php/empScheduleWeekly", r -> employeeWeeks(s, r));
        s.route("services/timesheet/schedule.php/projectScheduleWeekly", r -> weekProjects(s, r));
        s.route("services/timesheet/schedule.php/projectWeeklyData", r -> projectWeek(s, r));
        s.route("services/timesheet/schedule.php/viewProjectSchedule", r -> projectDay(s, r));
    }

    /** The supervisor's employees in the company: those whose supervisor_id is the caller. */
    static List<JsonObject> team(HrServer s, JsonObject job) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Attendance.staff(s, job)) {
            if (s.person(m).getAsJsonObject("details").get("supervisor_id").getAsString().equals(job.get("employeeId").getAsString())) out.add(m);
        }
        return out;
    }

    /** The employee's last clock record today if it is an IN (an open punch), else null. */
    static JsonObject open(HrServer s, JsonObject job, String empId) {
        List<JsonObject> today = Attendance.clocks(s, job, empId, LocalDate.now().toString());
        JsonObject last = today.isEmpty() ? null : today.get(today.size() - 1);
        return last != null && last.get("log").getAsString().equals("IN") ? last : null;
    }

    static JsonObject settings(HrServer s, JsonObject job) {
        List<JsonObject> settings = s.records("clockSettings", job, false);
        return settings.isEmpty() ? new JsonObject() : settings.get(0);
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonObject employees(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray rows = new JsonArray();
        for (JsonObject m : team(s, job)) {
            if (!Attendance.matches(s, m, r)) continue;
            JsonObject row = Attendance.row(s, m);
            JsonObject open = open(s, job, m.get("employeeId").getAsString());
            row.addProperty("info", open == null ? "clockin" : "clockout");
            row.addProperty("shiftid", open == null ? "" : open.get("shift_id").getAsString());
            row.addProperty("projectid", open == null ? "" : open.get("project_id").getAsString());
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("data", rows);
        d.addProperty("camera", flag(settings(s, job), "camera"));
        d.addProperty("facial", false);
        d.addProperty("facialImage", "");
        Attendance.filterLists(s, job, r, d);
        return HrServer.ok("Supervisor employees", HrServer.one(d));
    }

    /** The tapped employee's next action, open punch, and the company's photo and break rules. */
    private static JsonObject clockInfo(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        if (Attendance.member(s, job, r.s("clock_empId")) == null) return HrServer.fail("Employee not found");
        JsonObject open = open(s, job, r.s("clock_empId"));
        JsonObject d = new JsonObject();
        d.addProperty("info", open == null ? "clockin" : "clockout");
        d.addProperty("shiftid", open == null ? "" : open.get("shift_id").getAsString());
        d.addProperty("projectid", open == null ? "" : open.get("project_id").getAsString());
        d.addProperty("camera", flag(settings(s, job), "camera"));
        d.addProperty("facial", false);
        d.addProperty("facialImage", "");
        d.addProperty("breakConfirmation", flag(settings(s, job), "breakConfirmation"));
        return HrServer.ok("Clock info", HrServer.one(d));
    }

    /** Whether clocking in asks for a project (with its shifts) or only a shift. */
    private static JsonObject choices(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject d = new JsonObject();
        d.addProperty("project", !s.records("projects", job, false).isEmpty());
        d.addProperty("data", !s.records("shifts", job, false).isEmpty());
        return HrServer.ok("Clock-in choices", HrServer.one(d));
    }

    static JsonObject other(String idKey, String nameKey) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, "-1");
        o.addProperty(nameKey, "Other");
        return o;
    }

    /** The company's projects, each with its shifts, then "Other" (-1), which needs remarks. */
    private static JsonObject projects(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray projects = new JsonArray();
        for (JsonObject p : s.records("projects", job, false)) {
            JsonArray shifts = new JsonArray();
            for (JsonObject sh : shiftsOf(s, job, p.get("id").getAsString())) {
                JsonObject o = new JsonObject();
                o.add("shift_id", sh.get("id"));
                o.add("shift_name", sh.get("shift_name"));
                shifts.add(o);
            }
            shifts.add(other("shift_id", "shift_name"));
            JsonObject o = new JsonObject();
            o.add("project_id", p.get("id"));
            o.add("project_name", p.get("project_name"));
            o.add("coordinates", p.get("coordinates"));
            o.addProperty("project_shifts_status", true);
            o.add("project_shifts", shifts);
            projects.add(o);
        }
        JsonObject o = other("project_id", "project_name");
        o.addProperty("coordinates", "");
        o.addProperty("project_shifts_status", false);
        o.add("project_shifts", new JsonArray());
        projects.add(o);
        JsonObject d = new JsonObject();
        d.addProperty("shifts", true);
        d.add("data", projects);
        return HrServer.ok("Projects", HrServer.one(d));
    }

    static List<JsonObject> shiftsOf(HrServer s, JsonObject job, String projectId) {
        List<JsonObject> out = s.records("shifts", job, false);
        out.removeIf(sh -> !sh.get("project_id").getAsString().equals(projectId));
        return out;
    }

    private static JsonObject shifts(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray shifts = HrServer.cut(s.records("shifts", job, false), "id", "shift_name");
        shifts.add(other("id", "shift_name"));
        return HrServer.ok("Shifts", shifts);
    }

    /** A supervisor's clock-in or clock-out of clock_empId at the server's time, with the photo kept in the store. */
    private static JsonObject clock(HrServer s, HrServer.Request r, String log) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        String empId = r.s("clock_empId");
        if (Attendance.member(s, job, empId) == null) return HrServer.fail("Employee not found");
        JsonObject open = open(s, job, empId);
        if (log.equals("IN") && open != null) return HrServer.fail("Employee has already clocked in");
        if (log.equals("OUT") && open == null) return HrServer.fail("Employee has not clocked in");
        byte[] photo = r.files.get(log.equals("IN") ? "clockin_photo" : "clockout_photo");
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.SECONDS);
        JsonObject c = Attendance.clock(job, empId, LocalDate.now().toString(), now.toString().length() == 5 ? now + ":00" : now.toString(), log);
        c.addProperty("address", r.s("location"));
        c.addProperty("location", r.s("location_coordinates"));
        c.addProperty("shift_id", r.s("shift"));
        c.addProperty("project_id", r.s("project_id"));
        c.addProperty("break", r.s("break"));
        if (photo != null) {
            String name = "clock-" + empId + "-" + log + "-" + s.list("clocks").size() + ".jpg";
            c.addProperty("photo", name);
            JsonObject p = new JsonObject();
            p.addProperty("name", name);
            p.addProperty("data", Base64.getEncoder().encodeToString(photo));
            if (!s.store.has("photos")) s.store.add("photos", new JsonArray());
            s.list("photos").add(p);
        }
        s.list("clocks").add(c);
        return HrServer.ok(log.equals("IN") ? "Clocked in successfully" : "Clocked out successfully", new JsonArray());
    }

    // ---- schedules ----

    private static JsonObject projectShiftInfo(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject d = new JsonObject();
        d.addProperty("project", !s.records("projects", job, false).isEmpty());
        d.addProperty("shift", !s.records("shifts", job, false).isEmpty());
        d.addProperty("projec_shift", !s.records("shifts", job, false).isEmpty());
        return HrServer.ok("Project and shift info", d);
    }

    /** WORKING DAY, HALF DAY or REST DAY for the member's assignment on the date. */
    static String status(JsonObject assignment, LocalDate day) {
        String name = day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH).toUpperCase();
        if (assignment.has("days") && List.of(assignment.get("days").getAsString().split(",")).contains(name)) return "WORKING DAY";
        if (assignment.has("half_days") && List.of(assignment.get("half_days").getAsString().split(",")).contains(name)) return "HALF DAY";
        return "REST DAY";
    }

    /** Minutes the member works on the date: the shift's length, half of it on a half day. */
    static long minutes(HrServer s, JsonObject job, JsonObject assignment, LocalDate day) {
        String status = status(assignment, day);
        if (status.equals("REST DAY")) return 0;
        JsonObject shift = shift(s, job, assignment.get("shift_id").getAsString());
        long m = ChronoUnit.MINUTES.between(LocalTime.parse(shift.get("start").getAsString()), LocalTime.parse(shift.get("end").getAsString()));
        if (m < 0) m += 24 * 60;
        return status.equals("HALF DAY") ? m / 2 : m;
    }

    static JsonObject shift(HrServer s, JsonObject job, String id) {
        for (JsonObject sh : s.records("shifts", job, false)) {
            if (sh.get("id").getAsString().equals(id)) return sh;
        }
        return null;
    }

    static String hours(long minutes) {
        return (minutes / 60) + " hrs " + (minutes % 60) + " mins";
    }

    static LocalDate monday(HrServer.Request r, String key) {
        return LocalDate.parse(r.s(key)).with(DayOfWeek.MONDAY);
    }

    static String inText(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH));
    }

    /** The team's status and hours on the date. */
    private static JsonObject daily(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        LocalDate day = LocalDate.parse(r.s("date"));
        JsonArray rows = new JsonArray();
        for (JsonObject m : team(s, job)) {
            JsonObject a = Attendance.assignment(s, m);
            JsonObject row = new JsonObject();
            row.addProperty("eid", m.get("employeeId").getAsInt());
            row.add("emp_id", m.get("employeeId"));
            row.addProperty("emp_name", Attendance.name(s, m));
            row.addProperty("day_status", status(a, day));
            row.addProperty("work_hours", hours(a.has("shift_id") ? minutes(s, job, a, day) : 0));
            rows.add(row);
        }
        return HrServer.ok("Daily schedule", rows);
    }

    /** The projects on which someone in the team works in the given days. */
    static JsonArray scheduledProjects(HrServer s, JsonObject job, LocalDate from, int days) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject m : team(s, job)) {
            JsonObject a = Attendance.assignment(s, m);
            for (int i = 0; i < days && a.has("project_id"); i++) {
                if (!status(a, from.plusDays(i)).equals("REST DAY")) ids.add(a.get("project_id").getAsString());
            }
        }
        List<JsonObject> projects = s.records("projects", job, false);
        projects.removeIf(p -> !ids.contains(p.get("id").getAsString()));
        return HrServer.cut(projects, "id", "project_name");
    }

    private static JsonObject dailyProjects(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray projects = scheduledProjects(s, job, LocalDate.parse(r.s("date")), 1);
        for (int i = 0; i < projects.size(); i++) projects.get(i).getAsJsonObject().add("project_id", projects.get(i).getAsJsonObject().remove("id"));
        return HrServer.ok("Projects of the day", projects);
    }

    /** The team's week (Monday to Sunday around weekStartDate): status, projects, shifts and hours per day. */
    private static JsonObject teamWeek(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray days = new JsonArray();
        for (LocalDate d = monday(r, "weekStartDate"), end = d.plusDays(7); d.isBefore(end); d = d.plusDays(1)) {
            Set<String> statuses = new LinkedHashSet<>(), projects = new LinkedHashSet<>(), shifts = new LinkedHashSet<>();
            long minutes = 0;
            for (JsonObject m : team(s, job)) {
                JsonObject a = Attendance.assignment(s, m);
                if (!a.has("shift_id") || status(a, d).equals("REST DAY")) continue;
                statuses.add(status(a, d));
                projects.add(a.get("project_id").getAsString());
                shifts.add(a.get("shift_id").getAsString());
                minutes += minutes(s, job, a, d);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("date_in_text", inText(d));
            day.addProperty("day_status", statuses.contains("WORKING DAY") ? "WORKING DAY" : statuses.isEmpty() ? "REST DAY" : "HALF DAY");
            day.addProperty("no_of_projects", String.valueOf(projects.size()));
            day.addProperty("no_of_shifts", String.valueOf(shifts.size()));
            day.addProperty("work_hours", hours(minutes));
            days.add(day);
        }
        return HrServer.ok("Team week", days);
    }

    /** Each team member's hours in the week around weekStartDate. */
    private static JsonObject employeeWeeks(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray rows = new JsonArray();
        for (JsonObject m : team(s, job)) {
            JsonObject a = Attendance.assignment(s, m);
            long minutes = 0;
            for (int i = 0; i < 7 && a.has("shift_id"); i++) minutes += minutes(s, job, a, monday(r, "weekStartDate").plusDays(i));
            JsonObject row = new JsonObject();
            row.addProperty("emp_name", Attendance.name(s, m));
            row.addProperty("week_work_hours", hours(minutes));
            rows.add(row);
        }
        return HrServer.ok("Employee weeks", rows);
    }

    private static JsonObject weekProjects(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        return HrServer.ok("Projects of the week", scheduledProjects(s, job, monday(r, "weekStartDate"), 7));
    }

    /** The project's shifts on each day of the week with the required and scheduled (available) counts. */
    private static JsonObject projectWeek(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray days = new JsonArray();
        for (LocalDate d = monday(r, "weekStartDate"), end = d.plusDays(7); d.isBefore(end); d = d.plusDays(1)) {
            JsonArray shifts = new JsonArray();
            for (JsonObject sh : shiftsOf(s, job, r.s("projectId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("shift_id", sh.get("id").getAsInt());
                o.add("shift_name", sh.get("shift_name"));
                o.addProperty("shift_time", sh.get("start").getAsString() + " - " + sh.get("end").getAsString());
                o.add("required_emps", sh.get("required"));
                o.addProperty("available_emps", String.valueOf(scheduled(s, job, "shift_id", sh.get("id").getAsString(), d).size()));
                shifts.add(o);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("date_in_text", inText(d));
            day.add("shifts", shifts);
            days.add(day);
        }
        return HrServer.ok("Project week", days);
    }

    /** Team members working on the day whose assignment has this shift_id or project_id. */
    static List<JsonObject> scheduled(HrServer s, JsonObject job, String key, String id, LocalDate d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : team(s, job)) {
            JsonObject a = Attendance.assignment(s, m);
            if (a.has(key) && a.get(key).getAsString().equals(id) && !status(a, d).equals("REST DAY")) out.add(m);
        }
        return out;
    }

    /** The employees scheduled on the date in the shift a week row shows (the app sends its shift id as projectId). */
    private static JsonObject projectDay(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray emps = new JsonArray();
        for (JsonObject m : scheduled(s, job, "shift_id", r.s("projectId"), LocalDate.parse(r.s("date")))) {
            JsonObject o = Attendance.row(s, m);
            o.remove("eid");
            emps.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("schedule_emps", emps);
        d.add("emps", new JsonArray());
        d.addProperty("remarks", "");
        return HrServer.ok("Project schedule", d);
    }
}
