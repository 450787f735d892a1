package com.gardevio.quickhrmobileapp.Activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/** A Spinner whose tap opens a dialog where several items can be ticked; it shows the ticked names. */
public class MultiSelectionSpinner extends AppCompatSpinner {
    private String[] items = new String[0];
    private boolean[] selected = new boolean[0];

    public MultiSelectionSpinner(Context context) {
        super(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> names) {
        items = names.toArray(new String[0]);
        selected = new boolean[items.length];
        show();
    }

    @Override
    public boolean performClick() {
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selected, (d, which, checked) -> selected[which] = checked)
                .setPositiveButton(android.R.string.ok, (d, w) -> show())
                .show();
        return true;
    }

    private void show() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) sb.append(sb.length() > 0 ? ", " : "").append(items[i]);
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{sb.toString()}));
    }
}
