/*
 * Mutable holder for one push notification: getter and setter pairs for its title, message, icon
 * URL, action, unique_id and action destination, with no checks, so any field is null until its
 * setter runs.
 */
package com.gardevio.quickhrmobileapp.firebase;

/**
 * What one push notification shows and where tapping it leads.
 */
public class NotificationVO {

    private String title;
    private String message;
    private String iconUrl;
    /**
     * action and actionDestination are stored side by side, and the class does not check how the
     * two fit together.
     */
    private String action;
    /**
     * Keeps the underscore in its name, so its accessors are getUnique_id and setUnique_id.
     */
    private String unique_id;
    private String actionDestination;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getActionDestination() {
        return actionDestination;
    }

    public void setActionDestination(String actionDestination) {
        this.actionDestination = actionDestination;
    }
}
