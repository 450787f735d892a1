// Part of the HR server stand-in: settings and profile (change password, country list, profile update with the
// address-proof file) and payslips (a month's figures from the store's payroll list, and its PDF under files/).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DateFormatSymbols;
import java.util.Base64;
import java.util.Locale;

class Profiles {

    static void register(HrServer s) {
        s.route("services/index.php/change_password", r -> changePassword(s, r));
        s.route("services/index.php/get_countrylist", r -> s.employee(r) == null ? HrServer.fail("authorization failed")
                : HrServer.ok("Country list", s.list("countries").deepCopy()));
        s.route("services/index.php/UpdateUserProfile", r -> updateProfile(s, r));
        s.route("services/reports/viewPaySlip.php/payslip_view", r -> payslip(s, r));
        s.route("services/reports/payslip.php/generate", r -> payslipPdf(s, r));
    }

    /** The old password must be the stored one; the new one replaces it, so login takes only the new one. */
    private static JsonObject changePassword(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject person = s.person(job);
        if (!person.get("password").getAsString().equals(r.s("old_password"))) return HrServer.fail("Old password is incorrect");
        person.addProperty("password", r.s("new_password"));
        return HrServer.ok("Password changed successfully", new JsonArray());
    }

    /** Stores the contact and address fields; address_options "modify" stores the uploaded file, "delete" drops it. */
    private static JsonObject updateProfile(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject country = s.find("countries", "id", r.s("country"));
        if (country == null) return HrServer.fail("Select a country");
        byte[] file = r.files.get("address_change_file");
        if (r.s("address_options").equals("modify") && (file == null || file.length == 0)) return HrServer.fail("Attach the address proof");
        JsonObject details = s.person(job).getAsJsonObject("details");
        String[][] fields = {{"mobile", "phone"}, {"local_add_block", "blockNumber"}, {"local_add_unit", "houseNumber"},
                {"local_add_street", "streetNumber"}, {"local_add_pin", "postalcode"}, {"em_contact_person", "emergency_person"},
                {"em_relationship", "relationship"}, {"em_phone1", "emergency_contact"}};
        for (String[] f : fields) details.addProperty(f[0], r.s(f[1]));
        details.addProperty("country", country.get("countryName").getAsString());
        String name = "address-proof-" + job.get("company_id").getAsString() + "-" + job.get("employeeId").getAsString();
        if (!r.s("address_options").equals("not_modify")) {
            JsonObject old = s.find("documents", "name", name);
            if (old != null) s.list("documents").remove(old);
            details.addProperty("address_change_file", "");
        }
        if (r.s("address_options").equals("modify")) {
            JsonObject doc = new JsonObject();
            doc.addProperty("kind", "address_proof");
            doc.addProperty("company_id", job.get("company_id").getAsString());
            doc.addProperty("emp_id", job.get("employeeId").getAsString());
            doc.addProperty("name", name);
            doc.addProperty("type", "application/octet-stream");
            doc.addProperty("data", Base64.getEncoder().encodeToString(file));
            s.list("documents").add(doc);
            details.addProperty("address_change_file", name);
        }
        return HrServer.ok("Profile updated successfully", new JsonArray());
    }

    /** The employee's payroll record for the request's year and month (1-12), or null. */
    private static JsonObject payroll(HrServer s, JsonObject job, HrServer.Request r) {
        for (JsonObject p : s.records("payroll", job, true)) {
            if (p.get("year").getAsString().equals(r.s("year"))
                    && Integer.parseInt(p.get("month").getAsString()) == Integer.parseInt("0" + r.s("month").trim())) return p;
        }
        return null;
    }

    static double sum(JsonObject payroll, String list) {
        double total = 0;
        for (JsonElement e : payroll.getAsJsonArray(list)) total += e.getAsJsonObject().get("amount").getAsDouble();
        return total;
    }

    static String money(double d) {
        return String.format(Locale.ENGLISH, "%.2f", d);
    }

    static String title(JsonObject p) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[p.get("month").getAsInt() - 1] + " " + p.get("year").getAsString();
    }

    /** A month's payslip: additions and deductions are the sums of their lists; net pay = basic + additions - deductions. */
    private static JsonObject payslip(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject p = payroll(s, job, r);
        if (p == null) return HrServer.fail("Payslip is not generated for this month");
        double basic = p.get("basic_pay").getAsDouble(), additions = sum(p, "additions"), deductions = sum(p, "deductions");
        JsonObject detail = new JsonObject();
        detail.addProperty("employee_id", job.get("employeeId").getAsString());
        detail.addProperty("basic_pay", money(basic));
        detail.addProperty("additions", money(additions));
        detail.addProperty("deductions", money(deductions));
        detail.addProperty("net_pay", money(basic + additions - deductions));
        JsonObject emp = new JsonObject();
        emp.addProperty("name", s.person(job).getAsJsonObject("details").get("emp_name").getAsString());
        emp.addProperty("employee_num", job.get("employeeId").getAsString());
        emp.addProperty("basic_pay", money(basic));
        emp.addProperty("pay_mode", p.get("pay_mode").getAsString());
        JsonObject data = new JsonObject();
        data.add("payrollDetail", HrServer.one(detail));
        data.add("empDetail", emp);
        data.add("additions", p.get("additions").deepCopy());
        data.add("deductions", p.get("deductions").deepCopy());
        data.add("claims", new JsonArray());
        StringBuilder html = new StringBuilder("<h3>Payslip " + title(p) + "</h3><p>" + emp.get("name").getAsString()
                + " (" + job.get("employeeId").getAsString() + ")</p><table><tr><td>Basic pay</td><td>" + money(basic) + "</td></tr>");
        for (String list : new String[]{"additions", "deductions"}) {
            for (JsonElement e : p.getAsJsonArray(list)) {
                JsonObject line = e.getAsJsonObject();
                html.append("<tr><td>").append(line.get("name").getAsString()).append("</td><td>")
                        .append(list.equals("deductions") ? "-" : "").append(line.get("amount").getAsString()).append("</td></tr>");
            }
        }
        html.append("<tr><th>Net pay</th><th>").append(money(basic + additions - deductions)).append("</th></tr></table>");
        JsonObject datum = new JsonObject();
        datum.add("data", data);
        datum.addProperty("payslipView", html.toString());
        return HrServer.ok("Payslip", HrServer.one(datum));
    }

    /** Makes (or remakes) the month's payslip PDF from its figures and answers its URL under files/. */
    private static JsonObject payslipPdf(HrServer s, HrServer.Request r) {
        JsonObject job = s.employee(r);
        if (job == null) return HrServer.fail("authorization failed");
        JsonObject p = payroll(s, job, r);
        if (p == null) return HrServer.fail("Payslip is not generated for this month");
        double basic = p.get("basic_pay").getAsDouble(), additions = sum(p, "additions"), deductions = sum(p, "deductions");
        String name = "payslip-" + job.get("company_id").getAsString() + "-" + job.get("employeeId").getAsString() + "-"
                + p.get("year").getAsString() + "-" + p.get("month").getAsString() + ".pdf";
        JsonObject doc = s.find("documents", "name", name);
        if (doc == null) {
            doc = new JsonObject();
            doc.addProperty("kind", "payslip");
            doc.addProperty("company_id", job.get("company_id").getAsString());
            doc.addProperty("emp_id", job.get("employeeId").getAsString());
            doc.addProperty("name", name);
            s.list("documents").add(doc);
        }
        doc.addProperty("text", "Payslip " + title(p) + ": " + s.person(job).getAsJsonObject("details").get("emp_name").getAsString()
                + " (" + job.get("employeeId").getAsString() + "); basic pay " + money(basic) + "; additions " + money(additions)
                + "; deductions " + money(deductions) + "; net pay " + money(basic + additions - deductions));
        return HrServer.ok("Payslip generated", HrServer.single("payslipUrl", new JsonPrimitive(s.baseUrl() + "files/" + name)));
    }
}
