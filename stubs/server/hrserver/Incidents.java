// Part of the HR server stand-in: incidents (natures, report with a file, the employee's list, the PDF report).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wires four incident routes onto the HrServer, and each handler first resolves the caller's job
 * with s.employee, failing with "authorization failed" when there is none. create stores the
 * request fields, minus the identity fields, in the shared incidents list with an id one above the
 * highest present, the caller's company and employee ids and an ISO date. list reads them back
 * sorted by that date string, newest first. report writes its text onto a documents entry named
 * incident-company-id.pdf, reusing that entry on later calls, and returns its URL under baseUrl()
 * followed by files/.
 */
final class Incidents {

    private Incidents() {
    }

    static void register(HrServer s) {
        s.route("services/incident/incidentDetails.php/getNatureIncident", r -> natures(s, r));
        s.route("services/incident/incidentDetails.php/createIncident", r -> create(s, r));
        s.route("services/incident/incidentDetails.php/getIncidentList", r -> list(s, r));
        s.route("services/incident/incidentDetails.php/viewIncidentReport", r -> report(s, r));
    }

    /** The company's incident natures as [{types: [{id, incident_type}]}]. */
    private static JsonObject natures(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        return HrServer.ok("Nature of incident", HrServer.single("types", HrServer.cut(s.records("incidentNatures", job, false), "id", "incident_type")));
    }

    /** Stores every part of the report (the file as its name and content), open, dated yyyy-MM-dd. */
    private static JsonObject create(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        LocalDate date = date(r.s("date_incident"));
        if (date == null) return HrServer.fail("Please select the date of the incident");
        if (nature(s, job.get("company_id").getAsString(), r.s("nature_incident")).isEmpty()) return HrServer.fail("Please select the nature of the incident");
        JsonObject incident = r.fields.deepCopy();
        incident.remove("employeeId");
        incident.remove("companyId");
        incident.remove("authkey");
        int id = 0;
        for (JsonElement e : s.list("incidents")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        incident.addProperty("id", String.valueOf(id + 1));
        incident.add("company_id", job.get("company_id"));
        incident.add("emp_id", job.get("employeeId"));
        incident.addProperty("date_incident", date.toString());
        incident.addProperty("status", "open");
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            if (file.getValue().length > 0) incident.addProperty(file.getKey() + "_data", Base64.getEncoder().encodeToString(file.getValue()));
        }
        s.list("incidents").add(incident);
        return HrServer.ok("Incident reported successfully", new JsonArray());
    }

    /** The employee's incidents, newest first: {id, day, month, incident_type, reference_no, particular}. */
    private static JsonObject list(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        List<JsonObject> incidents = s.records("incidents", job, true);
        incidents.sort((a, b) -> b.get("date_incident").getAsString().compareTo(a.get("date_incident").getAsString()));
        JsonArray data = new JsonArray();
        for (JsonObject incident : incidents) {
            LocalDate date = LocalDate.parse(incident.get("date_incident").getAsString());
            JsonObject row = new JsonObject();
            row.add("id", incident.get("id"));
            row.addProperty("day", String.valueOf(date.getDayOfMonth()));
            row.addProperty("month", date.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)));
            row.addProperty("incident_type", nature(s, incident));
            row.add("reference_no", incident.get("reference_number"));
            row.add("particular", incident.get("particular"));
            data.add(row);
        }
        return HrServer.ok("Incident list", data);
    }

    /** Makes the PDF of one of the employee's incidents, keeps it with the documents and returns [{filepath}]. */
    private static JsonObject report(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject incident = null;
        for (JsonObject o : s.records("incidents", job, true)) {
            if (o.get("id").getAsString().equals(r.s("incidentId"))) incident = o;
        }
        if (incident == null) return HrServer.fail("Incident not found");
        String text = r.s("companyName") + " - Incident report " + text(incident, "reference_number") + ": " + nature(s, incident)
                + " on " + text(incident, "date_incident") + " at " + text(incident, "time") + ", " + text(incident, "location") + ".";
        String[][] parts = {{"Particular", "particular"}, {"What", "what_incident"}, {"How", "how_incident"}, {"Why", "why_incident"},
                {"Implication", "implication_desc"}, {"Persons involved", "person_name"}, {"Attachment", "incidentfile"}};
        for (String[] part : parts) {
            if (!text(incident, part[1]).isEmpty()) text += " " + part[0] + ": " + text(incident, part[1]) + ".";
        }
        text += " Reported by " + r.s("employeeName") + ", " + r.s("designation") + ". Status: " + text(incident, "status") + ".";
        String name = "incident-" + incident.get("company_id").getAsString() + "-" + incident.get("id").getAsString() + ".pdf";
        JsonObject document = s.find("documents", "name", name);
        if (document == null) {
            document = new JsonObject();
            document.addProperty("kind", "incident");
            document.add("company_id", incident.get("company_id"));
            document.add("emp_id", incident.get("emp_id"));
            document.addProperty("name", name);
            s.list("documents").add(document);
        }
        document.addProperty("text", text);
        return HrServer.ok("Incident report", HrServer.single("filepath", new JsonPrimitive(s.baseUrl() + "files/" + name)));
    }

    private static String nature(HrServer s, JsonObject incident) {
        return nature(s, incident.get("company_id").getAsString(), text(incident, "nature_incident"));
    }

    /** The name of the company's nature with this id, or "". */
    private static String nature(HrServer s, String company, String id) {
        for (JsonElement e : s.list("incidentNatures")) {
            JsonObject nature = e.getAsJsonObject();
            if (nature.get("company_id").getAsString().equals(company) && nature.get("id").getAsString().equals(id)) {
                return nature.get("incident_type").getAsString();
            }
        }
        return "";
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** The app's d/M/yyyy (padded or not), or yyyy-MM-dd; null if neither. */
    private static LocalDate date(String s) {
        try {
            return s.contains("/") ? LocalDate.parse(s, DateTimeFormatter.ofPattern("d/M/yyyy")) : LocalDate.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
