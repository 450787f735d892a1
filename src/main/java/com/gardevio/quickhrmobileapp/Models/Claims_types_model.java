/*
 * Plain holder for a company id, an auth key and an employee id, filled through its three-argument
 * constructor and read back by getters.
 */
package com.gardevio.quickhrmobileapp.Models;

public class Claims_types_model {


    /**
     * There are no SerializedName annotations, so with Gson's default naming these field names
     * become the JSON keys exactly as written.
     */
    private String comp_id, authkey;

    public String getComp_id() {
        return comp_id;
    }

    public void setComp_id(String comp_id) {
        this.comp_id = comp_id;
    }

    public String getAuthkey() {
        return authkey;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    private String employee_id;

    public Claims_types_model(String comp_id, String authkey, String employee_id) {
        this.comp_id = comp_id;
        this.authkey = authkey;
        this.employee_id = employee_id;
    }
}
