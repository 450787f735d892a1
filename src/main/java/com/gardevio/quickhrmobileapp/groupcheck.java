/*
 * Callback reporting a position and its view through groupitemchecked.
 */
package com.gardevio.quickhrmobileapp;

import android.view.View;

public interface groupcheck {
    void groupitemchecked(int position, View v);
}
