/*
 * Single-method callback delivering one boolean flag, update_avail, through onGetResponse.
 */
package com.gardevio.quickhrmobileapp;

public interface WSCallerVersionListener {
    void onGetResponse(boolean update_avail);
}
