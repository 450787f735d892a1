/*
 * Starts with all three fields null; each setter overwrites one field, and Serializable lets the
 * whole object pass through Java serialization.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import java.io.Serializable;

/** One titled value row of the day dialog (local, not JSON). */
public class ClaimsNew implements Serializable {
    private String id;
    private String title;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
