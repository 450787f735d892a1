// Part of the HR server stand-in: the timesheet area (the employee's own day and week schedule, the monthly
// claims timesheet and the OT timesheet with their yearly status), computed from the seed's roster and logs.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Timesheets {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy, EEEE", Locale.ENGLISH);
    private static final String[] STATUS = {"Draft", "Pending", "Approved", "Rejected"};

    private Timesheets() {
    }

    static void register(HrServer s) {
        s.route("services/timesheet/schedule.php/scheduleInfo", r -> scheduleInfo(s, r));
        s.route("services/timesheet/schedule.php/weekscheduleInfo", r -> weekScheduleInfo(s, r));
        s.route("services/timesheet/claimTimesheet.php/addLogs", r -> addLogs(s, r));
        s.route("services/timesheet/claimTimesheet.php/saveLogs", r -> datatum(saveLogs(s, r)));
        s.route("services/timesheet/claimTimesheet.php/submitLogs", r -> submitLogs(s, r));
        s.route("services/timesheet/claimTimesheet.php/revertBack", r -> revertBack(s, r));
        s.route("services/timesheet/claimTimesheet.php/claimTimesheetStatus", r -> yearStatus(s, r, "claims", "monthName"));
        s.route("services/timesheet/claimTimesheet.php/getOtLogs", r -> otLogs(s, r));
        s.route("services/timesheet/claimTimesheet.php/saveOtLogs", r -> saveOtLogs(s, r));
        s.route("services/timesheet/claimTimesheet.php/submitOtLogs", r -> submitOtLogs(s, r));
        s.route("services/timesheet/claimTimesheet.php/otLogsStatus", r -> yearStatus(s, r, "ot", "month_name"));
    }

    // ---- schedule ----

    /** The chosen day (date, yyyy-MM-dd) of the employee's weekly roster: counts, day type and one row per shift. */
    private static JsonObject scheduleInfo(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        LocalDate day = date(r.s("date"));
        return day == null ? HrServer.fail("Invalid date") : HrServer.ok("Schedule", HrServer.one(scheduleDay(s, job, day)));
    }

    /** Seven days from the date sent, each as scheduleInfo answers it. */
    private static JsonObject weekScheduleInfo(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        LocalDate day = date(r.s("date"));
        if (day == null) return HrServer.fail("Invalid date");
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++) week.add(scheduleDay(s, job, day.plusDays(i)));
        return HrServer.ok("Week schedule", week);
    }

    private static JsonObject scheduleDay(HrServer s, JsonObject job, LocalDate day) {
        JsonArray rows = new JsonArray();
        Set<String> shifts = new HashSet<>(), projects = new HashSet<>();
        for (JsonObject e : s.records("schedules", job, true)) {
            boolean on = false;
            for (JsonElement w : e.getAsJsonArray("weekdays")) on |= w.getAsInt() == day.getDayOfWeek().getValue();
            if (!on) continue;
            shifts.add(e.get("shift_id").getAsString());
            projects.add(e.get("project_id").getAsString());
            rows.add(HrServer.cut(List.of(e), "in_time", "shift_hrs", "shift_name", "project_name", "project_description",
                    "description", "coordinates").get(0));
        }
        JsonObject d = new JsonObject();
        d.addProperty("no_of_shifts", String.valueOf(shifts.size()));
        d.addProperty("no_of_projects", String.valueOf(projects.size()));
        d.addProperty("day_type", dayType(s, job, day));
        d.addProperty("date_format", SHOWN.format(day));
        d.addProperty("on_date", day.toString());
        d.add("data", rows);
        return d;
    }

    private static String dayType(HrServer s, JsonObject job, LocalDate day) {
        for (JsonObject h : s.records("holidays", job, false)) {
            if (h.get("date").getAsString().equals(day.toString())) return "Public Holiday";
        }
        return day.getDayOfWeek() == DayOfWeek.SUNDAY ? "Rest Day" : day.getDayOfWeek() == DayOfWeek.SATURDAY ? "Off Day" : "Working Day";
    }

    // ---- claims timesheet ----

    /** One row per day of the month (YearMonth "MMM-yyyy"), with the month's claim types, totals and status. */
    private static JsonObject addLogs(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth ym = month(r.s("YearMonth"));
        if (ym == null) return HrServer.fail("Invalid month");
        JsonObject m = monthRecord(s, job, "claims", ym, false);
        Map<String, String> names = new LinkedHashMap<>();
        JsonArray claims = new JsonArray();
        for (JsonObject c : s.records("timesheetClaims", job, false)) {
            names.put(c.get("id").getAsString(), c.get("claim").getAsString());
            claims.add(HrServer.cut(List.of(c), "id", "claim").get(0));
        }
        Map<String, Double> totals = new LinkedHashMap<>();
        JsonArray rows = new JsonArray();
        for (LocalDate day = ym.atDay(1); !day.isAfter(ym.atEndOfMonth()); day = day.plusDays(1)) {
            JsonObject log = dayLog(s, job, "timesheetLogs", day);
            JsonObject row = dayRow(s, job, day);
            row.addProperty("empStatus", "Active");
            int[] hours = log == null ? null : hours(log);
            row.addProperty("inTime", log == null ? "" : log.get("inTime").getAsString());
            row.addProperty("outTime", log == null ? "" : log.get("outTime").getAsString());
            row.addProperty("workedHours", hours == null ? "" : hhmm(hours[0]));
            row.addProperty("breakHours", hours == null ? "" : hhmm(hours[1]));
            row.addProperty("otHours", hours == null ? "" : hhmm(hours[2]));
            JsonArray amounts = log == null ? new JsonArray() : log.getAsJsonArray("claims");
            for (JsonElement a : amounts) {
                String id = a.getAsJsonObject().get("claimId").getAsString();
                totals.merge(id, a.getAsJsonObject().get("claimAmount").getAsDouble(), Double::sum);
            }
            row.add("claims", amounts);
            rows.add(row);
        }
        JsonArray claimAmounts = new JsonArray();
        totals.forEach((id, sum) -> {
            JsonObject t = new JsonObject();
            t.addProperty("claimName", names.getOrDefault(id, id));
            t.addProperty("amount", String.format(Locale.ENGLISH, "%.2f", sum));
            claimAmounts.add(t);
        });
        JsonObject d = new JsonObject();
        d.addProperty("attachment", m.get("attachment").getAsString());
        d.addProperty("second_attachment", "");
        d.add("claims", claims);
        d.addProperty("selectedClaims", m.get("selectedClaims").getAsString());
        d.add("claimAmounts", claimAmounts);
        d.addProperty("logsStatus", m.get("logsStatus").getAsString());
        d.addProperty("empRemarks", m.get("empRemarks").getAsString());
        d.addProperty("approverRemarks", m.get("approverRemarks").getAsString());
        d.addProperty("displayClaims", claims.size() > 0);
        d.add("data", rows);
        return HrServer.ok("Timesheet", HrServer.one(d));
    }

    /** Stores a draft month's day: in/out times and "id*amount" pairs joined by "^" (an empty amount is 0). */
    private static JsonObject saveLogs(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth ym = month(r.s("YearMonth"));
        LocalDate day = date(r.s("date"));
        if (ym == null || day == null || !YearMonth.from(day).equals(ym)) return HrServer.fail("Invalid date");
        JsonObject m = monthRecord(s, job, "claims", ym, true);
        if (!m.get("logsStatus").getAsString().equals("0")) return HrServer.fail("The timesheet of " + r.s("YearMonth") + " is locked");
        String refused = times(r);
        if (refused != null) return HrServer.fail(refused);
        JsonArray claims = new JsonArray();
        for (String pair : r.s("data").split("\\^")) {
            if (pair.isEmpty()) continue;
            String[] p = pair.split("\\*", -1);
            double amount;
            try {
                amount = p.length < 2 || p[1].trim().isEmpty() ? 0 : Double.parseDouble(p[1].trim());
            } catch (NumberFormatException e) {
                return HrServer.fail("Invalid amount: " + p[1]);
            }
            JsonObject c = new JsonObject();
            c.addProperty("claimId", p[0]);
            c.addProperty("claimAmount", String.format(Locale.ENGLISH, "%.2f", amount));
            claims.add(c);
        }
        JsonObject log = storeLog(s, job, "timesheetLogs", day, r);
        log.add("claims", claims);
        if (!r.s("cliams").isEmpty()) m.addProperty("selectedClaims", r.s("cliams"));
        JsonObject hours = new JsonObject();
        int[] h = hours(log);
        hours.addProperty("workedHrs", h == null ? "" : hhmm(h[0]));
        hours.addProperty("brkHrs", h == null ? "" : hhmm(h[1]));
        hours.addProperty("otHrs", h == null ? "" : hhmm(h[2]));
        return HrServer.ok("Timesheet saved", HrServer.single("hours", hours));
    }

    /** saveLogs answers (the day's hours, or a refusal's empty list) under "datatum", as the app reads it ("data" is a request field there). */
    private static JsonObject datatum(JsonObject reply) {
        reply.add("datatum", reply.remove("data"));
        return reply;
    }

    /** Submits a draft month (JSON, or multipart with the file part "attachment"); it is then locked. */
    private static JsonObject submitLogs(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth ym = month(r.s("YearMonth"));
        if (ym == null) return HrServer.fail("Invalid month");
        if (r.s("mailTo").isEmpty() || r.s("mailBody").isEmpty()) return HrServer.fail("Mail to and body are required");
        JsonObject m = monthRecord(s, job, "claims", ym, true);
        if (!m.get("logsStatus").getAsString().equals("0")) return HrServer.fail("The timesheet of " + r.s("YearMonth") + " is already submitted");
        m.addProperty("logsStatus", "1");
        m.addProperty("selectedClaims", r.s("cliams"));
        m.addProperty("mailTo", r.s("mailTo"));
        m.addProperty("mailBody", r.s("mailBody"));
        m.addProperty("empRemarks", r.s("empRemarks"));
        byte[] file = r.files.get("attachment");
        if (file != null) {
            m.addProperty("attachment", s.baseUrl() + "files/timesheet-" + job.get("employeeId").getAsString() + "-" + r.s("YearMonth"));
            m.addProperty("attachmentSize", file.length);
        }
        return HrServer.ok("Timesheet submitted", new JsonArray());
    }

    /** A rejected month (logsStatus "3") goes back to draft. */
    private static JsonObject revertBack(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth ym = month(r.s("YearMonth"));
        if (ym == null) return HrServer.fail("Invalid month");
        JsonObject m = monthRecord(s, job, "claims", ym, false);
        if (!m.get("logsStatus").getAsString().equals("3")) return HrServer.fail("Only a rejected timesheet can be reverted");
        m.addProperty("logsStatus", "0");
        return HrServer.ok("Timesheet reverted to draft", new JsonArray());
    }

    /** Each month of the year (up to this month) with its status name; monthKey names the month-name field. */
    private static JsonObject yearStatus(HrServer s, HrServer.Request r, String kind, String monthKey) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        int year;
        try {
            year = Integer.parseInt(r.s("year"));
        } catch (NumberFormatException e) {
            return HrServer.fail("Invalid year");
        }
        JsonArray months = new JsonArray();
        for (YearMonth ym = YearMonth.of(year, 1); ym.getYear() == year && !ym.isAfter(YearMonth.now()); ym = ym.plusMonths(1)) {
            JsonObject m = find(s, job, kind, ym);
            JsonObject d = new JsonObject();
            d.addProperty("month", String.valueOf(ym.getMonthValue()));
            d.addProperty(monthKey, ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            d.addProperty("status", STATUS[m == null ? 0 : m.get("logsStatus").getAsInt()]);
            months.add(d);
        }
        return HrServer.ok("Timesheet status", months);
    }

    // ---- OT timesheet ----

    /** One row per day of the month (on_date "MMM-yyyy") with its OT period and hours, the total, status and supervisors. */
    private static JsonObject otLogs(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth ym = month(r.s("on_date"));
        if (ym == null) return HrServer.fail("Invalid month");
        JsonObject m = monthRecord(s, job, "ot", ym, false);
        int total = 0;
        JsonArray rows = new JsonArray();
        for (LocalDate day = ym.atDay(1); !day.isAfter(ym.atEndOfMonth()); day = day.plusDays(1)) {
            JsonObject log = dayLog(s, job, "otLogs", day);
            JsonObject row = dayRow(s, job, day);
            row.addProperty("empStatus", row.get("leaveStatus").getAsString().isEmpty() ? "Active" : row.get("leaveStatus").getAsString());
            int ot = log == null ? 0 : minutes(log.get("outTime").getAsString()) - minutes(log.get("inTime").getAsString());
            total += ot;
            for (String k : new String[]{"inTime", "outTime", "location", "supervisorId"}) {
                row.addProperty(k, log == null ? "" : log.get(k).getAsString());
            }
            row.addProperty("otHours", log == null ? "" : hhmm(ot));
            rows.add(row);
        }
        JsonArray supervisors = new JsonArray();
        for (JsonElement e : s.list("employees")) {
            JsonObject person = e.getAsJsonObject();
            for (JsonElement c : person.getAsJsonArray("companies")) {
                JsonObject other = c.getAsJsonObject();
                if (HrServer.same(other, job, "company_id", "company_id") && "1".equals(person.getAsJsonObject("details").get("is_super").getAsString())) {
                    JsonObject sup = new JsonObject();
                    sup.addProperty("id", other.get("employeeId").getAsString());
                    sup.addProperty("name", person.getAsJsonObject("details").get("emp_name").getAsString());
                    supervisors.add(sup);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("totalOtHours", hhmm(total));
        d.addProperty("logsStatus", m.get("logsStatus").getAsString());
        d.addProperty("empRemarks", m.get("empRemarks").getAsString());
        d.addProperty("approverRemarks", m.get("approverRemarks").getAsString());
        d.add("data", rows);
        d.add("supervisorList", supervisors);
        return HrServer.ok("OT timesheet", HrServer.one(d));
    }

    /** Stores a draft month's OT period for a day; the location and both times are required, out after in. */
    private static JsonObject saveOtLogs(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth ym = month(r.s("on_date"));
        LocalDate day = date(r.s("date"));
        if (ym == null || day == null || !YearMonth.from(day).equals(ym)) return HrServer.fail("Invalid date");
        if (!monthRecord(s, job, "ot", ym, false).get("logsStatus").getAsString().equals("0")) {
            return HrServer.fail("The OT timesheet of " + r.s("on_date") + " is locked");
        }
        if (r.s("location").isEmpty()) return HrServer.fail("Please enter location");
        if (r.s("inTime").isEmpty() || r.s("outTime").isEmpty()) return HrServer.fail("Please select timings");
        String refused = times(r);
        if (refused != null) return HrServer.fail(refused);
        JsonObject log = storeLog(s, job, "otLogs", day, r);
        log.addProperty("location", r.s("location"));
        log.addProperty("supervisorId", r.s("supervisorId"));
        return HrServer.ok("OT hours saved", new JsonArray());
    }

    /** Submits a draft OT month with the employee's remarks; it is then locked. */
    private static JsonObject submitOtLogs(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        YearMonth ym = month(r.s("on_date"));
        if (ym == null) return HrServer.fail("Invalid month");
        JsonObject m = monthRecord(s, job, "ot", ym, true);
        if (!m.get("logsStatus").getAsString().equals("0")) return HrServer.fail("The OT timesheet of " + r.s("on_date") + " is already submitted");
        m.addProperty("logsStatus", "1");
        m.addProperty("empRemarks", r.s("empRemarks"));
        return HrServer.ok("OT timesheet submitted", new JsonArray());
    }

    // ---- shared ----

    /** A day row's date, weekday, day type and the employee's pending or approved leave on it. */
    private static JsonObject dayRow(HrServer s, JsonObject job, LocalDate day) {
        JsonObject row = new JsonObject();
        row.addProperty("date", ROW_DATE.format(day));
        row.addProperty("day", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        row.addProperty("dayType", dayType(s, job, day));
        String type = "", status = "";
        boolean half = false;
        for (JsonObject l : s.records("leaves", job, true)) {
            String st = l.get("status").getAsString();
            if ((st.equals("0") || st.equals("1")) && !day.isBefore(LocalDate.parse(l.get("from_date").getAsString()))
                    && !day.isAfter(LocalDate.parse(l.get("to_date").getAsString()))) {
                for (JsonObject t : s.records("leaveTypes", job, false)) {
                    if (t.get("id").getAsString().equals(l.get("leave_id").getAsString())) type = t.get("name").getAsString();
                }
                status = st.equals("1") ? "Approve" : "Pending";
                half = "1".equals(l.get("IsHalfday").getAsString());
            }
        }
        row.addProperty("leaveType", type);
        row.addProperty("leaveStatus", status);
        row.addProperty("isHalfDay", half);
        return row;
    }

    private static JsonObject dayLog(HrServer s, JsonObject job, String list, LocalDate day) {
        for (JsonObject log : s.records(list, job, true)) {
            if (log.get("date").getAsString().equals(day.toString())) return log;
        }
        return null;
    }

    /** The day's log in the list, created if missing, with the request's in and out times. */
    private static JsonObject storeLog(HrServer s, JsonObject job, String list, LocalDate day, HrServer.Request r) {
        JsonObject log = dayLog(s, job, list, day);
        if (log == null) {
            log = new JsonObject();
            log.addProperty("company_id", job.get("company_id").getAsString());
            log.addProperty("emp_id", job.get("employeeId").getAsString());
            log.addProperty("date", day.toString());
            s.list(list).add(log);
        }
        log.addProperty("inTime", r.s("inTime").isEmpty() ? "" : hhmm(minutes(r.s("inTime"))));
        log.addProperty("outTime", r.s("outTime").isEmpty() ? "" : hhmm(minutes(r.s("outTime"))));
        return log;
    }

    /** Why the request's in and out times are refused, or null: both or neither, each a time, out after in. */
    private static String times(HrServer.Request r) {
        if (r.s("inTime").isEmpty() && r.s("outTime").isEmpty()) return null;
        int in = minutes(r.s("inTime")), out = minutes(r.s("outTime"));
        if (in < 0 || out < 0) return "Please enter in and out time as HH:mm";
        return out <= in ? "Out time must be later than in time" : null;
    }

    /** Worked, break and OT minutes of a log with both times: a break of an hour past six hours' span, OT past eight worked. */
    private static int[] hours(JsonObject log) {
        int in = minutes(log.get("inTime").getAsString()), out = minutes(log.get("outTime").getAsString());
        if (in < 0 || out < 0) return null;
        int breaks = out - in > 360 ? 60 : 0, worked = out - in - breaks;
        return new int[]{worked, breaks, Math.max(0, worked - 480)};
    }

    /** Minutes since midnight of "H:mm" or "HH:mm[:ss]", or -1. */
    private static int minutes(String time) {
        String[] p = time.trim().split(":");
        try {
            int h = Integer.parseInt(p[0]), m = p.length > 1 ? Integer.parseInt(p[1]) : -1;
            return h < 0 || h > 23 || m < 0 || m > 59 ? -1 : h * 60 + m;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String hhmm(int minutes) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static YearMonth month(String text) {
        try {
            return YearMonth.parse(text, MONTH);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject find(HrServer s, JsonObject job, String kind, YearMonth ym) {
        for (JsonObject m : s.records("timesheetMonths", job, true)) {
            if (m.get("kind").getAsString().equals(kind) && m.get("yearMonth").getAsString().equals(MONTH.format(ym))) return m;
        }
        return null;
    }

    /** The employee's record of the month; if there is none yet, a draft one, kept in the store when the call changes it. */
    private static JsonObject monthRecord(HrServer s, JsonObject job, String kind, YearMonth ym, boolean keep) {
        JsonObject m = find(s, job, kind, ym);
        if (m != null) return m;
        m = new JsonObject();
        m.addProperty("company_id", job.get("company_id").getAsString());
        m.addProperty("emp_id", job.get("employeeId").getAsString());
        m.addProperty("kind", kind);
        m.addProperty("yearMonth", MONTH.format(ym));
        m.addProperty("logsStatus", "0");
        for (String k : new String[]{"selectedClaims", "empRemarks", "approverRemarks", "attachment", "mailTo", "mailBody"}) m.addProperty(k, "");
        if (keep) s.list("timesheetMonths").add(m);
        return m;
    }
}
