package com.gardevio.quickhrmobileapp.Pojo_Classes;

import java.io.Serializable;

/** One pickable row (id and name) of the task and customer pickers, with its ticked state. */
public class Popup_Data implements Serializable {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
