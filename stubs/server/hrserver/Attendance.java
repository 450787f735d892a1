// Part of the HR server stand-in: attendance (my month, a day's clock records, everyone's attendance for a day,
// clocking in an absent employee), computed from the store's clock records and staff lists.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class Attendance {

    static final int PAGE = 20;

    static void register(HrServer s) {
        s.route("services/timesheet/attendance.php/myAttendance", r -> myAttendance(s, r));
        s.route("services/timesheet/schedule.php/getEmpDailyLog", r -> dailyLog(s, r));
        s.route("services/timesheet/schedule.php/getDailyInfo", r -> dailyInfo(s, r));
        s.route("services/timesheet/schedule.php/addDailyLog", r -> clockInOptions(s, r));
        s.route("services/timesheet/schedule.php/submitEmpDailyLog", r -> clockInAbsent(s, r));
    }

    /** The memberships of everyone in the job's company. */
    static List<JsonObject> staff(HrServer s, JsonObject job) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("employees")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("companies")) {
                if (HrServer.same(m.getAsJsonObject(), job, "company_id", "company_id")) out.add(m.getAsJsonObject());
            }
        }
        return out;
    }

    static String name(HrServer s, JsonObject member) {
        return s.person(member).getAsJsonObject("details").get("emp_name").getAsString();
    }

    /** The member's department, group, project and shift assignment (staff list), or an empty one. */
    static JsonObject assignment(HrServer s, JsonObject member) {
        for (JsonObject a : s.records("staff", member, false)) {
            if (a.get("emp_id").getAsString().equals(member.get("employeeId").getAsString())) return a;
        }
        return new JsonObject();
    }

    /** The employee's clock records on a day, in time order. */
    static List<JsonObject> clocks(HrServer s, JsonObject job, String empId, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.records("clocks", job, false)) {
            if (c.get("emp_id").getAsString().equals(empId) && c.get("date").getAsString().equals(date)) out.add(c);
        }
        out.sort(Comparator.comparing(c -> c.get("time").getAsString()));
        return out;
    }

    /** time of the first (first) or last record with this log, or "". */
    static String time(List<JsonObject> clocks, String log, boolean first) {
        String t = "";
        for (JsonObject c : clocks) {
            if (c.get("log").getAsString().equals(log)) {
                t = c.get("time").getAsString();
                if (first) break;
            }
        }
        return t;
    }

    /** One row per day up to today with first in and last out; no rows when the month has no records. */
    private static JsonObject myAttendance(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth month = YearMonth.of(Integer.parseInt(r.s("year")), Integer.parseInt(r.s("month")));
        String empId = job.get("employeeId").getAsString();
        boolean any = false;
        for (JsonObject c : s.records("clocks", job, true)) any |= c.get("date").getAsString().startsWith(month.toString());
        JsonArray days = new JsonArray();
        for (LocalDate d = month.atDay(1); any && !d.isAfter(month.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            List<JsonObject> clocks = clocks(s, job, empId, d.toString());
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("login_time", clocks.isEmpty() ? "--:--:--" : time(clocks, "IN", true));
            day.addProperty("logout_time", clocks.isEmpty() ? "--:--:--" : time(clocks, "OUT", false));
            days.add(day);
        }
        return HrServer.ok("My attendance", days);
    }

    /** All clock records of the employee (clock_empId, else the caller) on the date, in time order. */
    private static JsonObject dailyLog(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray data = new JsonArray();
        for (JsonObject c : clocks(s, job, HrServer.first(r, "clock_empId", "employeeId"), r.s("date"))) {
            JsonObject o = new JsonObject();
            o.add("log", c.get("log"));
            o.add("time", c.get("time"));
            o.addProperty("log_date", c.get("date").getAsString() + " " + c.get("time").getAsString());
            o.add("address", c.get("address"));
            if (!c.get("location").getAsString().isEmpty()) o.add("location", c.get("location"));
            String photo = c.get("photo").getAsString();
            o.addProperty("photo", photo.isEmpty() ? "" : s.baseUrl() + "files/" + photo);
            String temperature = c.get("temperature").getAsString();
            o.addProperty("temperature", temperature.isEmpty() ? "---" : temperature);
            data.add(o);
        }
        return HrServer.ok("Daily log", data);
    }

    static List<String> ids(String commaList) {
        return commaList.isEmpty() ? new ArrayList<>() : Arrays.asList(commaList.split(","));
    }

    /** The company's departments, projects and groups for a filter, marked selected when in the request's lists. */
    static void filterLists(HrServer s, JsonObject job, HrServer.Request r, JsonObject into) {
        String[][] lists = {{"departments", "departments", "dept_name"}, {"projects", "projects", "project_name"}, {"groups", "groups", "group_name"}};
        for (String[] l : lists) {
            JsonArray items = HrServer.cut(s.records(l[0], job, false), "id", l[2]);
            for (JsonElement e : items) {
                e.getAsJsonObject().addProperty("selected", ids(r.s(l[1])).contains(e.getAsJsonObject().get("id").getAsString()));
            }
            into.add(l[0], items);
        }
    }

    /** Whether the member falls in the request's department, project and group lists (an empty list takes all). */
    static boolean matches(HrServer s, JsonObject member, HrServer.Request r) {
        JsonObject a = assignment(s, member);
        String[][] keys = {{"departments", "dept_id"}, {"projects", "project_id"}, {"groups", "group_id"}};
        for (String[] k : keys) {
            List<String> wanted = ids(r.s(k[0]));
            if (!wanted.isEmpty() && (!a.has(k[1]) || !wanted.contains(a.get(k[1]).getAsString()))) return false;
        }
        return true;
    }

    static JsonObject row(HrServer s, JsonObject member) {
        JsonObject o = new JsonObject();
        o.add("eid", member.get("employeeId"));
        o.add("emp_id", member.get("employeeId"));
        o.addProperty("emp_name", name(s, member));
        String photo = s.person(member).get("photo").getAsString();
        if (!photo.isEmpty()) o.addProperty("emp_photo", photo);
        return o;
    }

    /** Those who clocked in on the date (action clockin) or not, filtered, searched and paged from load_count. */
    private static JsonObject dailyInfo(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        String search = r.s("search_key").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : staff(s, job)) {
            List<JsonObject> clocks = clocks(s, job, m.get("employeeId").getAsString(), r.s("date"));
            String in = time(clocks, "IN", true);
            if (in.isEmpty() == r.s("action").equals("clockin") || !matches(s, m, r)) continue;
            JsonObject o = row(s, m);
            if (!search.isEmpty() && !(o.get("emp_name").getAsString().toLowerCase().contains(search)
                    || o.get("emp_id").getAsString().contains(search))) continue;
            o.addProperty("in_time", in);
            o.addProperty("out_time", time(clocks, "OUT", false));
            rows.add(o);
        }
        rows.sort(Comparator.comparing(o -> o.get("emp_name").getAsString()));
        int from = r.s("load_count").isEmpty() ? 0 : Math.min(rows.size(), Integer.parseInt(r.s("load_count")));
        int to = r.s("load_count").isEmpty() ? rows.size() : Math.min(rows.size(), from + PAGE);
        JsonArray page = new JsonArray();
        rows.subList(from, to).forEach(page::add);
        JsonObject d = new JsonObject();
        d.addProperty("action", r.s("action"));
        d.addProperty("totalRecords", rows.size());
        d.add("data", page);
        filterLists(s, job, r, d);
        return HrServer.ok("Daily info", HrServer.one(d));
    }

    static JsonObject member(HrServer s, JsonObject job, String empId) {
        for (JsonObject m : staff(s, job)) {
            if (m.get("employeeId").getAsString().equals(empId)) return m;
        }
        return null;
    }

    /** The projects and shifts an absent employee can be clocked in to. */
    private static JsonObject clockInOptions(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        if (member(s, job, r.s("clock_empId")) == null) return HrServer.fail("Employee not found");
        JsonObject d = new JsonObject();
        d.add("projects", HrServer.cut(s.records("projects", job, false), "id", "project_name"));
        d.add("shifts", HrServer.cut(s.records("shifts", job, false), "id", "shift_name"));
        d.addProperty("checkProjects", d.getAsJsonArray("projects").size() > 0);
        d.addProperty("checkShifts", d.getAsJsonArray("shifts").size() > 0);
        return HrServer.ok("Projects and shifts", HrServer.one(d));
    }

    static JsonObject clock(JsonObject job, String empId, String date, String time, String log) {
        JsonObject c = new JsonObject();
        c.add("company_id", job.get("company_id"));
        c.addProperty("emp_id", empId);
        c.addProperty("date", date);
        c.addProperty("time", time);
        c.addProperty("log", log);
        for (String k : new String[]{"address", "location", "temperature", "photo", "shift_id", "project_id", "break"}) c.addProperty(k, "");
        return c;
    }

    /** Records an admin's clock-in (date, in_time HH:mm) for an employee without one that day. */
    private static JsonObject clockInAbsent(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        String empId = r.s("clock_empId");
        if (member(s, job, empId) == null) return HrServer.fail("Employee not found");
        if (!clocks(s, job, empId, r.s("date")).isEmpty()) return HrServer.fail("Employee has already clocked in on " + r.s("date"));
        JsonObject c = clock(job, empId, r.s("date"), r.s("in_time") + ":00", "IN");
        c.addProperty("shift_id", r.s("shift"));
        c.addProperty("project_id", r.s("project_id"));
        s.list("clocks").add(c);
        return HrServer.ok("Clocked in successfully", new JsonArray());
    }
}
