/*
 * In-memory holder pairing a name with a list of Sup_Department entries. It has no Gson
 * annotations and is filled only through its setters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import java.util.List;

public class CatgeoryFilter {
    /**
     * The field is capitalised, so the setter can assign Name = name without this.
     */
    private  String Name;

    /**
     * Package-private, so classes in this package can read and write the list without the
     * accessors.
     */
    List<Sup_Department>sup_departments;

    public List<Sup_Department> getSup_departments() {
        return sup_departments;
    }

    public void setSup_departments(List<Sup_Department> sup_departments) {
        this.sup_departments = sup_departments;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

}
