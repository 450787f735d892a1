// Part of the HR server stand-in: the company's handbook entries and announcements, whose attachments are
// documents it serves under files/.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Documents {

    private Documents() {
    }

    static void register(HrServer s) {
        s.route("services/index.php/get_handbooks", r -> entries(s, r, "handbooks", "Handbook list"));
        s.route("services/index.php/get_announcements", r -> entries(s, r, "announcements", "Announcement list"));
    }

    /** The company's entries of the list: title, notes, created_date, created_by and the attachment's URL ("" when none). */
    private static JsonObject entries(HrServer s, HrServer.Request r, String list, String message) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray data = new JsonArray();
        for (JsonObject entry : s.records(list, job, false)) {
            JsonObject o = HrServer.cut(List.of(entry), "title", "notes", "created_date", "created_by").get(0).getAsJsonObject();
            String name = entry.get("attachment").getAsString();
            o.addProperty("attachment", name.isEmpty() ? "" : s.baseUrl() + "files/" + name);
            data.add(o);
        }
        return HrServer.ok(message, data);
    }
}
