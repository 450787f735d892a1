// Part of the HR server stand-in: driver trips (attachments upload and removal, create trip) and equipment use.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

final class Trips {

    private Trips() {
    }

    static void register(HrServer s) {
        s.route("services/drivers/addTrips.php/uploadAttachments", r -> upload(s, r));
        s.route("services/drivers/addTrips.php/removeAttachments", r -> remove(s, r));
        s.route("services/drivers/addTrips.php/createTrip", r -> createTrip(s, r));
        s.route("services/drivers/addTrips.php/createEquipment", r -> createEquipment(s, r));
    }

    /** Keeps the file (part "document") under a stored name and returns [{attachment: its URL}]. */
    private static JsonObject upload(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        byte[] content = r.files.get("document");
        if (content == null || content.length == 0 || r.s("document").isEmpty()) return HrServer.fail("Please choose a file");
        int next = 1;
        for (JsonElement e : s.list("tripAttachments")) next = Math.max(next, e.getAsJsonObject().get("id").getAsInt() + 1);
        String name = next + "_" + r.s("document");
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", String.valueOf(next));
        attachment.add("company_id", job.get("company_id"));
        attachment.add("emp_id", job.get("employeeId"));
        attachment.addProperty("name", name);
        attachment.addProperty("url", s.baseUrl() + "uploads/drivers/" + job.get("company_id").getAsString() + "/" + name);
        attachment.addProperty("data", Base64.getEncoder().encodeToString(content));
        s.list("tripAttachments").add(attachment);
        return HrServer.ok("Attachment uploaded", HrServer.single("attachment", attachment.get("url")));
    }

    /** Deletes one of the employee's uploads not yet on a trip, by stored name. */
    private static JsonObject remove(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        for (JsonObject a : s.records("tripAttachments", job, true)) {
            if (a.get("name").getAsString().equals(r.s("attachment")) && !a.has("trip_id")) {
                s.list("tripAttachments").remove(a);
                return HrServer.ok("Attachment removed", HrServer.single("attachment", new JsonPrimitive(r.s("attachment") + " removed")));
            }
        }
        return HrServer.fail("Attachment not found");
    }

    /** Stores a trip of the company's customer and vehicle; its attachments (comma-joined URLs) are tied to it. */
    private static JsonObject createTrip(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        if (!has(s, "customers", job, r.s("custId"))) return HrServer.fail("Project ID / Customer is mandatory");
        if (!has(s, "vehicles", job, r.s("vehicleId"))) return HrServer.fail("Vehicle ID mandatory");
        LocalDate date = date(r.s("date"));
        if (date == null) return HrServer.fail("Please select the date");
        JsonObject trip = new JsonObject();
        trip.addProperty("id", String.valueOf(s.list("trips").size() + 1));
        trip.add("company_id", job.get("company_id"));
        trip.add("emp_id", job.get("employeeId"));
        trip.addProperty("date", date.toString());
        String[][] keys = {{"cust_id", "custId"}, {"vehicle_id", "vehicleId"}, {"do_number", "doNumber"}, {"start_time", "startTime"},
                {"end_time", "endTime"}, {"weight", "weight"}, {"trips", "trips"}, {"billing_location", "billingLocation"}};
        for (String[] k : keys) trip.addProperty(k[0], r.s(k[1]));
        JsonArray attachments = new JsonArray();
        for (String url : r.s("attachments").split(",")) {
            for (JsonObject a : s.records("tripAttachments", job, true)) {
                if (!url.isEmpty() && a.get("url").getAsString().equals(url)) {
                    a.add("trip_id", trip.get("id"));
                    attachments.add(url);
                }
            }
        }
        trip.add("attachments", attachments);
        s.list("trips").add(trip);
        return HrServer.ok("Trip saved successfully", new JsonArray());
    }

    /** Stores the use of one of a company project's equipment. */
    private static JsonObject createEquipment(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        if (!has(s, "equipmentProjects", job, r.s("projectId"))) return HrServer.fail("Project is mandatory");
        JsonObject equipment = null;
        for (JsonObject e : s.records("equipment", job, false)) {
            if (e.get("id").getAsString().equals(r.s("equipmentId")) && e.get("project_id").getAsString().equals(r.s("projectId"))) equipment = e;
        }
        if (equipment == null) return HrServer.fail("Equipment is mandatory");
        LocalDate date = date(r.s("date"));
        if (date == null) return HrServer.fail("Please select the date");
        JsonObject use = new JsonObject();
        use.addProperty("id", String.valueOf(s.list("equipmentUse").size() + 1));
        use.add("company_id", job.get("company_id"));
        use.add("emp_id", job.get("employeeId"));
        use.addProperty("project_id", r.s("projectId"));
        use.addProperty("equipment_id", r.s("equipmentId"));
        use.addProperty("date", date.toString());
        use.addProperty("start_time", r.s("startTime"));
        use.addProperty("end_time", r.s("endTime"));
        use.addProperty("remarks", r.s("remarks"));
        s.list("equipmentUse").add(use);
        return HrServer.ok("Equipment use saved for " + equipment.get("equipment_name").getAsString(), new JsonArray());
    }

    private static boolean has(HrServer s, String list, JsonObject job, String id) {
        for (JsonElement e : s.records(list, job, false)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        }
        return false;
    }

    /** The app's dd/MM/yyyy; null if unreadable. */
    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s, DateTimeFormatter.ofPattern("d/M/yyyy"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
