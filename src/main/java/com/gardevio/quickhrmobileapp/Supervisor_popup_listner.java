/*
 * Callback delivering three strings named division, deparment and supervisor.
 */
package com.gardevio.quickhrmobileapp;

public interface Supervisor_popup_listner {
    void onClick(String division, String deparment, String supervisor);
}
