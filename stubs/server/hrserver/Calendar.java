// Part of the HR server stand-in: the calendar (a day's leaves, birthdays, tasks and holidays, the month's
// markers), tasks (who may be given one, add, complete) and the company holidays of a year.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Calendar {

    private Calendar() {
    }

    static void register(HrServer s) {
        s.route("services/index.php/get_events", r -> events(s, r));
        s.route("services/index.php/getTaskEmps", r -> taskEmployees(s, r));
        s.route("services/index.php/add_task", r -> addTask(s, r));
        s.route("services/index.php/empTaskCompleted", r -> completeTask(s, r));
        s.route("services/leaves/holidays.php/holidays_list", r -> holidays(s, r));
    }

    /** The day's entries (data), and the days of its month that have any (months: parallel day, month, year lists). */
    private static JsonObject events(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        LocalDate day;
        try {
            day = LocalDate.parse(r.s("date"));
        } catch (DateTimeParseException e) {
            return HrServer.fail("Invalid date");
        }
        JsonObject months = new JsonObject();
        JsonArray d = new JsonArray(), m = new JsonArray(), y = new JsonArray();
        for (LocalDate date = day.withDayOfMonth(1); date.getMonth() == day.getMonth(); date = date.plusDays(1)) {
            if (entries(s, job, date).size() == 0) continue;
            d.add(String.valueOf(date.getDayOfMonth()));
            m.add(String.valueOf(date.getMonthValue()));
            y.add(String.valueOf(date.getYear()));
        }
        months.add("day", d);
        months.add("month", m);
        months.add("year", y);
        JsonObject o = new JsonObject();
        o.addProperty("show", true);
        o.addProperty("taskbutton", "show");
        o.add("months", months);
        o.add("data", entries(s, job, day));
        return HrServer.ok("Calendar events", HrServer.one(o));
    }

    /** Approved and pending leaves in the company covering the day, birthdays, the user's tasks of the day, holidays. */
    private static JsonArray entries(HrServer s, JsonObject job, LocalDate day) {
        JsonArray out = new JsonArray();
        String date = day.toString();
        for (JsonObject leave : s.records("leaves", job, false)) {
            String status = leave.get("status").getAsString();
            if (!status.equals("0") && !status.equals("1")) continue;
            if (date.compareTo(leave.get("from_date").getAsString()) < 0 || date.compareTo(leave.get("to_date").getAsString()) > 0) continue;
            JsonObject person = member(s, job, leave.get("emp_id").getAsString());
            JsonObject type = null;
            for (JsonObject t : s.records("leaveTypes", job, false)) {
                if (t.get("id").getAsString().equals(leave.get("leave_id").getAsString())) type = t;
            }
            out.add(entry(s, "leaves", type == null ? "Leave" : type.get("name").getAsString() + " Leave",
                    status.equals("1") ? "Approved" : "Pending", leave.get("from_date").getAsString(),
                    leave.get("to_date").getAsString(), person));
        }
        for (JsonElement e : s.list("employees")) {
            JsonObject person = e.getAsJsonObject();
            JsonElement born = person.getAsJsonObject("details").get("date_of_birth");
            if (born != null && born.getAsString().endsWith(date.substring(4)) && member(s, job, person) != null) {
                out.add(entry(s, "Birthday", "Birthday", "", date, date, person));
            }
        }
        for (JsonObject task : s.records("tasks", job, false)) {
            String me = job.get("employeeId").getAsString();
            boolean mine = task.get("emp_id").getAsString().equals(me);
            if (!task.get("date").getAsString().equals(date) || !mine && !task.get("assigned_by").getAsString().equals(me)) continue;
            JsonObject row = entry(s, "tasks", task.get("task").getAsString(), task.get("status").getAsString(), date, date,
                    member(s, job, task.get("emp_id").getAsString()));
            row.addProperty("taskId", task.get("id").getAsString());
            row.addProperty("emp_remarks", task.get("emp_remarks").getAsString());
            row.addProperty("action", mine ? "edit" : "");
            out.add(row);
        }
        for (JsonObject holiday : s.records("holidays", job, false)) {
            if (holiday.get("date").getAsString().equals(date)) out.add(entry(s, "holidays", holiday.get("name").getAsString(), "", date, date, null));
        }
        return out;
    }

    private static JsonObject entry(HrServer s, String type, String title, String status, String start, String end, JsonObject person) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("status", status);
        o.addProperty("start", start);
        o.addProperty("end", end);
        o.addProperty("employeeName", person == null ? "" : person.getAsJsonObject("details").get("emp_name").getAsString());
        String photo = person == null ? "" : person.get("photo").getAsString();
        o.addProperty("photo", photo.isEmpty() ? "" : s.baseUrl() + "files/" + photo);
        o.addProperty("action", "");
        return o;
    }

    /** The person with this employee id in the job's company. */
    private static JsonObject member(HrServer s, JsonObject job, String employeeId) {
        for (JsonElement e : s.list("employees")) {
            JsonObject other = member(s, job, e.getAsJsonObject());
            if (other != null && other.get("employeeId").getAsString().equals(employeeId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The person's membership in the job's company, or null. */
    private static JsonObject member(HrServer s, JsonObject job, JsonObject person) {
        for (JsonElement m : person.getAsJsonArray("companies")) {
            if (HrServer.same(m.getAsJsonObject(), job, "company_id", "company_id")) return m.getAsJsonObject();
        }
        return null;
    }

    /** The employees who name the user as their supervisor in the company: those the user may give tasks to. */
    private static List<JsonObject> team(HrServer s, JsonObject job) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonElement e : s.list("employees")) {
            JsonObject person = e.getAsJsonObject();
            JsonObject other = member(s, job, person);
            JsonElement supervisor = person.getAsJsonObject("details").get("supervisor_id");
            if (other != null && other != job && supervisor != null && supervisor.getAsString().equals(job.get("employeeId").getAsString())) {
                team.add(other);
            }
        }
        return team;
    }

    private static JsonObject taskEmployees(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray data = new JsonArray();
        for (JsonObject other : team(s, job)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", s.person(other).getAsJsonObject("details").get("emp_name").getAsString());
            o.addProperty("key", other.get("employeeId").getAsString());
            data.add(o);
        }
        return HrServer.ok("Task employees", data);
    }

    /** One pending task per id in ids (comma-separated; empties and repeats dropped; none means the sender). */
    private static JsonObject addTask(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        if (r.s("task").trim().isEmpty() || r.s("remarks").trim().isEmpty()) return HrServer.fail("Task title and remarks are required");
        try {
            LocalDate.parse(r.s("date"));
        } catch (DateTimeParseException e) {
            return HrServer.fail("Invalid date");
        }
        String me = job.get("employeeId").getAsString();
        Set<String> ids = new LinkedHashSet<>();
        for (String id : r.s("ids").split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        if (ids.isEmpty()) ids.add(me);
        for (String id : ids) {
            if (!id.equals(me) && team(s, job).stream().noneMatch(o -> o.get("employeeId").getAsString().equals(id))) {
                return HrServer.fail("You may not assign tasks to employee " + id);
            }
        }
        JsonArray tasks = s.list("tasks");
        for (String id : ids) {
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(tasks.size() + 1));
            t.addProperty("company_id", job.get("company_id").getAsString());
            t.addProperty("emp_id", id);
            t.addProperty("assigned_by", me);
            t.addProperty("date", r.s("date"));
            t.addProperty("task", r.s("task").trim());
            t.addProperty("remarks", r.s("remarks").trim());
            t.addProperty("status", "Pending");
            t.addProperty("emp_remarks", "");
            tasks.add(t);
        }
        return HrServer.ok("Task added successfully", new JsonArray());
    }

    /** The assignee marks a pending task completed with remarks. */
    private static JsonObject completeTask(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject task = null;
        for (JsonObject t : s.records("tasks", job, true)) {
            if (t.get("id").getAsString().equals(r.s("taskId"))) task = t;
        }
        if (task == null) return HrServer.fail("No such task");
        if (r.s("remarks").trim().isEmpty()) return HrServer.fail("Remarks are required");
        task.addProperty("status", "completed");
        task.addProperty("emp_remarks", r.s("remarks").trim());
        return HrServer.ok("Task completed", new JsonArray());
    }

    /** The company's holidays in the year, in date order. */
    private static JsonObject holidays(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        List<JsonObject> holidays = s.records("holidays", job, false);
        holidays.removeIf(h -> !h.get("date").getAsString().startsWith(r.s("year") + "-"));
        holidays.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        return HrServer.ok("Holidays list", HrServer.cut(holidays, "name", "date"));
    }
}
