// Part of the HR server stand-in: the claims area (types, currencies and rates, limits, apply, edit, delete,
// the monthly lists, the approver's list and approve or reject), computed from the store list `claims`.
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

class Claims {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final HrServer s;

    private Claims(HrServer s) {
        this.s = s;
    }

    static void register(HrServer s) {
        Claims c = new Claims(s);
        s.route("services/claims/apply.php/getClaimtypes", c::types);
        s.route("services/claims/apply.php/getProjecttypes", c::settings);
        s.route("services/index.php/get_currencylist2", c::currencies);
        s.route("services/claims/approve.php/exchange_rate", c::rate);
        s.route("services/claims/approve.php/claims_limitc", c::limit);
        s.route("services/claims/approve.php/claims_popup", c::popup);
        s.route("services/claims/apply.php/applyClaims", c::apply);
        s.route("services/claims/apply.php/updateClaim", c::update);
        s.route("services/claims/apply.php/claimsDelete", c::delete);
        s.route("services/claims/approve.php/claims_status", r -> c.month(r, "0", "1", "2"));
        s.route("services/claims/approve.php/approved_claims", r -> c.month(r, "1"));
        s.route("services/claims/approve.php/rejected_claims", r -> c.month(r, "2"));
        s.route("services/claims/approve.php/pending_claims", c::toApprove);
        s.route("services/claims/approve.php/getClaimById", c::byId);
        s.route("services/claims/approve.php/approveClaim", c::approve);
    }

    /** The caller's membership; the claim calls also name the company comp_id. */
    private JsonObject job(HrServer.Request r) {
        if (r.s("companyId").isEmpty()) r.fields.addProperty("companyId", r.s("comp_id"));
        return s.employee(r);
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static String text(JsonObject o, String key, String otherwise) {
        return o.has(key) ? o.get(key).getAsString() : otherwise;
    }

    private JsonObject type(JsonObject job, String id) {
        for (JsonObject t : s.records("claimTypes", job, false)) {
            if (t.get("id").getAsString().equals(id)) return t;
        }
        return null;
    }

    private JsonObject companySettings(JsonObject job) {
        return s.records("claimSettings", job, false).get(0);
    }

    private JsonObject currency(String key, String value) {
        return s.find("claimCurrencies", key, value);
    }

    /** One of the caller's own claims (not removed), by id. */
    private JsonObject own(JsonObject job, String id) {
        for (JsonObject c : s.records("claims", job, true)) {
            if (c.get("id").getAsString().equals(id) && !c.get("status").getAsString().equals("5")) return c;
        }
        return null;
    }

    /** The person who made the claim. */
    private JsonObject claimant(JsonObject claim) {
        for (JsonElement e : s.list("employees")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("companies")) {
                JsonObject job = m.getAsJsonObject();
                if (HrServer.same(job, claim, "company_id", "company_id") && HrServer.same(job, claim, "employeeId", "emp_id")) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private boolean approves(JsonObject approver, JsonObject claim) {
        JsonObject person = claimant(claim);
        return person != null && approver.get("company_id").getAsString().equals(claim.get("company_id").getAsString())
                && text(person.getAsJsonObject("details"), "supervisor_id", "").equals(approver.get("employeeId").getAsString());
    }

    // ---- apply screen ----

    /** [{claimtypes: {id: name}}] */
    private JsonObject types(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject map = new JsonObject();
        for (JsonObject t : s.records("claimTypes", job, false)) map.addProperty(t.get("id").getAsString(), t.get("name").getAsString());
        return HrServer.ok("Claim types", HrServer.single("claimtypes", map));
    }

    /** The company's claim form settings (projects, GST, custom field, receipt required). */
    private JsonObject settings(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject d = companySettings(job).deepCopy();
        d.remove("company_id");
        d.add("projecttypes", new JsonArray());
        return HrServer.ok("Claim settings", HrServer.one(d));
    }

    private JsonObject currencies(HrServer.Request r) {
        if (job(r) == null) return HrServer.fail("authorization failed");
        List<JsonObject> all = new ArrayList<>();
        s.list("claimCurrencies").forEach(e -> all.add(e.getAsJsonObject()));
        return HrServer.ok("Currency list", HrServer.cut(all, "id", "name", "code"));
    }

    /** The rate of a currency to SGD; a currency with none makes the user type it. */
    private JsonObject rate(HrServer.Request r) {
        if (job(r) == null) return HrServer.fail("authorization failed");
        JsonObject currency = currency("code", r.s("currency_code"));
        String rate = currency == null ? "" : currency.get("rate").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("error_status", rate.isEmpty() ? "no rate" : "success");
        d.addProperty("rate", rate.isEmpty() ? "0" : rate);
        d.addProperty("disable_rate", rate.isEmpty() ? "false" : "true");
        return HrServer.ok("Exchange rate", HrServer.one(d));
    }

    /** No claim type has a fixed amount here: the amount is typed, the limit is given. */
    private JsonObject limit(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject type = type(job, r.s("type_id"));
        if (type == null) return HrServer.fail("No such claim type");
        JsonObject d = new JsonObject();
        d.addProperty("error_status", "false");
        d.addProperty("amount", type.get("limit").getAsString());
        d.addProperty("show_quantity", "0");
        return HrServer.ok("Claim limit", HrServer.one(d));
    }

    private JsonObject popup(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject type = type(job, r.s("type_id"));
        if (type == null) return HrServer.fail("No such claim type");
        return HrServer.ok("Claim limit", HrServer.one(usage(job, type, r.s("from_date"), "")));
    }

    /**
     * The type's limit for the period that holds the date (yyyy-MM-dd): monthly or yearly sums in SGD of the
     * caller's claims of that type by status, leaving out the claim skipped, and what is still available.
     */
    private JsonObject usage(JsonObject job, JsonObject type, String date, String skip) {
        String kind = type.get("Type").getAsString();
        double limit = type.get("limit").getAsDouble();
        int period = kind.equals("monthly") ? 7 : kind.equals("yearly") ? 4 : 0;
        double[] sums = new double[3];
        for (JsonObject c : s.records("claims", job, true)) {
            int status = c.get("status").getAsInt();
            if (period > 0 && status < 3 && c.get("claim_type_id").getAsString().equals(type.get("id").getAsString())
                    && !c.get("id").getAsString().equals(skip) && date.length() >= period
                    && c.get("from_date").getAsString().startsWith(date.substring(0, period))) {
                sums[status] += c.get("amount").getAsDouble();
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("Type", kind);
        d.addProperty("limit", type.get("limit").getAsString());
        d.addProperty("applied_amount", money(sums[0] + sums[1] + sums[2]));
        d.addProperty("approved_amount", money(sums[1]));
        d.addProperty("pending_amount", money(sums[0]));
        d.addProperty("rejected_amount", money(sums[2]));
        d.addProperty("available_amount", money(period > 0 ? limit - sums[0] - sums[1] : kind.equals("none") ? 0 : limit));
        return d;
    }

    // ---- apply, edit, delete ----

    private JsonObject apply(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject claim = new JsonObject();
        int id = 0;
        for (JsonElement e : s.list("claims")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        claim.addProperty("id", String.valueOf(id + 1));
        claim.addProperty("company_id", job.get("company_id").getAsString());
        claim.addProperty("emp_id", job.get("employeeId").getAsString());
        claim.addProperty("claim_type_id", r.s("type_id"));
        claim.addProperty("Description", r.s("Description"));
        String refused = fill(job, claim, r);
        if (refused != null) return HrServer.fail(refused);
        s.list("claims").add(claim);
        return HrServer.ok("Claim applied successfully", new JsonArray());
    }

    private JsonObject update(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject stored = own(job, r.s("claimId"));
        if (stored == null) return HrServer.fail("Claim not found");
        if (stored.get("status").getAsString().equals("1")) return HrServer.fail("An approved claim cannot be edited");
        JsonObject claim = stored.deepCopy();
        claim.addProperty("Description", r.s("remarks"));
        String refused = fill(job, claim, r);
        if (refused != null) return HrServer.fail(refused);
        claim.addProperty("admin_remarks", "");
        claim.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
        return HrServer.ok("Claim updated successfully", new JsonArray());
    }

    /** Sets the claim's dates, amounts and receipt from the request, back to pending; a refusal's message, or null. */
    private String fill(JsonObject job, JsonObject claim, HrServer.Request r) {
        JsonObject type = type(job, claim.get("claim_type_id").getAsString());
        if (type == null) return "Please choose a claim type";
        String from, to;
        try {
            from = LocalDate.parse(r.s("from_date"), SHOWN).toString();
            to = LocalDate.parse(r.s("to_date"), SHOWN).toString();
        } catch (DateTimeParseException e) {
            return "Please check your date fields";
        }
        double individual, rate;
        try {
            individual = Double.parseDouble(r.s("induvidual_amount"));
            rate = Double.parseDouble(r.s("rate"));
        } catch (NumberFormatException e) {
            return "Please enter a valid amount and rate";
        }
        if (individual <= 0 || rate <= 0) return "Please enter a valid amount and rate";
        double amount = Math.round(individual * rate * 100) / 100.0;
        JsonObject use = usage(job, type, from, claim.get("id").getAsString());
        String name = type.get("name").getAsString(), kind = type.get("Type").getAsString();
        if (kind.equals("per_transcation") && amount > type.get("limit").getAsDouble()) {
            return "The amount exceeds the " + name + " limit of SGD " + money(type.get("limit").getAsDouble()) + " per claim";
        }
        if ((kind.equals("monthly") || kind.equals("yearly")) && amount > use.get("available_amount").getAsDouble()) {
            return "The amount exceeds the " + name + " limit: SGD " + use.get("available_amount").getAsString() + " is available "
                    + (kind.equals("monthly") ? "this month" : "this year");
        }
        byte[] file = r.files.get("claimDoc");
        if (type.get("uploadDocReq").getAsString().equals("1") && file == null && !claim.has("document")) {
            return "Please attach a receipt: " + name + " claims need one";
        }
        if (currency("id", r.s("currency")) == null) return "Please choose a currency";
        JsonObject settings = companySettings(job);
        String gst = "0.00";
        if (settings.get("include_gst").getAsString().equals("1")) {
            gst = settings.get("include_gst_add_edit").getAsString().equals("1") && !r.s("gst_amount").isEmpty()
                    ? r.s("gst_amount") : money(amount * 7 / 107);
        }
        claim.addProperty("from_date", from);
        claim.addProperty("to_date", to);
        claim.addProperty("induvidual_amount", money(individual));
        claim.addProperty("currency", r.s("currency"));
        claim.addProperty("rate", r.s("rate"));
        claim.addProperty("amount", money(amount));
        claim.addProperty("quantity", r.s("quantity").isEmpty() ? "1" : r.s("quantity"));
        claim.addProperty("gst_amount", gst);
        claim.addProperty("status", "0");
        if (file != null) {
            String document = "claim-" + claim.get("id").getAsString() + "-receipt.pdf";
            JsonObject d = new JsonObject();
            d.addProperty("kind", "claim");
            d.addProperty("company_id", claim.get("company_id").getAsString());
            d.addProperty("emp_id", claim.get("emp_id").getAsString());
            d.addProperty("name", document);
            d.addProperty("text", "Receipt of claim " + claim.get("id").getAsString() + ", " + file.length + " bytes uploaded");
            JsonObject old = s.find("documents", "name", document);
            if (old != null) s.list("documents").remove(old);
            s.list("documents").add(d);
            claim.addProperty("document", document);
        }
        return null;
    }

    /** A pending claim of the caller's is removed (status 5). */
    private JsonObject delete(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject claim = own(job, r.s("claimId"));
        if (claim == null) return HrServer.fail("Claim not found");
        if (!claim.get("status").getAsString().equals("0")) return HrServer.fail("Only a pending claim can be deleted");
        claim.addProperty("status", "5");
        return HrServer.ok("Claim deleted successfully", new JsonArray());
    }

    // ---- lists ----

    /** A claim as the lists and the details show it; dates yyyy/MM/dd, or yyyy-MM-dd in the approver's list. */
    private JsonObject row(JsonObject claim, boolean dashes) {
        JsonObject job = new JsonObject();
        job.add("company_id", claim.get("company_id"));
        JsonObject type = type(job, claim.get("claim_type_id").getAsString());
        JsonObject person = claimant(claim);
        JsonObject details = person.getAsJsonObject("details");
        JsonObject settings = companySettings(job);
        String status = claim.get("status").getAsString();
        JsonObject d = usage(job, type, claim.get("from_date").getAsString(), claim.get("id").getAsString());
        d.addProperty("id", claim.get("id").getAsString());
        d.addProperty("emp_id", claim.get("emp_id").getAsString());
        d.addProperty("emp_name", details.get("emp_name").getAsString());
        d.addProperty("first_name", details.get("first_name").getAsString());
        d.addProperty("last_name", details.get("last_name").getAsString());
        d.addProperty("photo", person.get("photo").getAsString());
        d.addProperty("claim_type_id", type.get("name").getAsString());
        for (String date : new String[]{"from_date", "to_date"}) {
            d.addProperty(date, dashes ? claim.get(date).getAsString() : claim.get(date).getAsString().replace('-', '/'));
        }
        d.addProperty("month", String.valueOf(Integer.parseInt(claim.get("from_date").getAsString().substring(5, 7))));
        d.addProperty("year", claim.get("from_date").getAsString().substring(0, 4));
        d.addProperty("status", status);
        d.addProperty("Description", claim.get("Description").getAsString());
        d.addProperty("remarks", text(claim, "admin_remarks", ""));
        d.addProperty("currency", claim.get("currency").getAsString());
        d.addProperty("code", currency("id", claim.get("currency").getAsString()).get("code").getAsString());
        d.addProperty("induvidual_amount", claim.get("induvidual_amount").getAsString());
        d.addProperty("rate", claim.get("rate").getAsString());
        d.addProperty("amount", claim.get("amount").getAsString());
        d.addProperty("quantity", text(claim, "quantity", "1"));
        d.addProperty("show_quantity", "0");
        d.addProperty("is_fixed", false);
        d.addProperty("gst_status", settings.get("include_gst").getAsString().equals("1"));
        d.addProperty("gst_edit_status", settings.get("include_gst_add_edit").getAsString().equals("1"));
        d.addProperty("gst_amount", text(claim, "gst_amount", "0.00"));
        d.addProperty("project_type", "");
        d.addProperty("project_name", "");
        d.addProperty("customDisplay", false);
        d.addProperty("customId", "");
        d.addProperty("customName", "");
        d.addProperty("labelName", "");
        d.addProperty("uploadDocReq", type.get("uploadDocReq").getAsString().equals("1"));
        d.addProperty("document", claim.has("document") ? s.baseUrl() + "files/" + claim.get("document").getAsString() : "");
        d.addProperty("delete_status", status.equals("0"));
        d.addProperty("edit_status", status.equals("0") || status.equals("2"));
        return d;
    }

    /** The caller's claims of the given statuses whose from_date falls in the month and year sent, or the one claimId. */
    private JsonObject month(HrServer.Request r, String... statuses) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray rows = new JsonArray();
        for (JsonObject c : s.records("claims", job, true)) {
            if (!List.of(statuses).contains(c.get("status").getAsString())) continue;
            String from = c.get("from_date").getAsString();
            boolean wanted = r.s("claimId").isEmpty()
                    ? from.startsWith(r.s("year") + "-") && String.valueOf(Integer.parseInt(from.substring(5, 7))).equals(r.s("month").replaceFirst("^0", ""))
                    : c.get("id").getAsString().equals(r.s("claimId"));
            if (wanted) rows.add(row(c, false));
        }
        JsonObject reply = HrServer.ok("Claims", rows);
        reply.addProperty("status_msg", "");
        if (statuses.length == 1) return reply;
        JsonObject d = new JsonObject();
        d.addProperty("limit", "");
        d.addProperty("claim_status", "");
        d.add("data", rows);
        return HrServer.ok("Claims", HrServer.one(d));
    }

    /** The pending claims of the employees the caller approves. */
    private JsonObject toApprove(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonArray rows = new JsonArray();
        for (JsonObject c : s.records("claims", job, false)) {
            if (c.get("status").getAsString().equals("0") && approves(job, c)) rows.add(row(c, true));
        }
        return HrServer.ok("Claims to approve", rows);
    }

    /** One claim, to its claimant or approver, as [{data: claim}]. */
    private JsonObject byId(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject claim = s.find("claims", "id", r.s("claimId"));
        if (claim == null || !HrServer.same(claim, job, "company_id", "company_id")
                || !(HrServer.same(claim, job, "emp_id", "employeeId") || approves(job, claim))) {
            return HrServer.fail("Claim not found");
        }
        return HrServer.ok("Claim details", HrServer.single("data", row(claim, false)));
    }

    /** approve_type 1 approves and 2 rejects a pending claim of someone the caller approves; remarks are kept. */
    private JsonObject approve(HrServer.Request r) {
        JsonObject job = job(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject claim = s.find("claims", "id", r.s("claim_id"));
        if (claim == null || !approves(job, claim)) return HrServer.fail("You are not the approver of this claim");
        if (!claim.get("status").getAsString().equals("0")) return HrServer.fail("This claim is no longer pending");
        if (!r.s("approve_type").equals("1") && !r.s("approve_type").equals("2")) return HrServer.fail("Please approve or reject");
        claim.addProperty("status", r.s("approve_type"));
        claim.addProperty("admin_remarks", r.s("remarks"));
        return HrServer.ok(r.s("approve_type").equals("1") ? "Claim approved" : "Claim rejected", new JsonArray());
    }
}
