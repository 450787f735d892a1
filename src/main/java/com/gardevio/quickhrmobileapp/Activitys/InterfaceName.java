/*
 * Declares a single no-argument callback method for implementers.
 */
package com.gardevio.quickhrmobileapp.Activitys;

public interface InterfaceName {
    void methodName();
}
