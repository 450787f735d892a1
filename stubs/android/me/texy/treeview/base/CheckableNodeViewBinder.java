// Stand-in for the me.texy.treeview library's CheckableNodeViewBinder (library not served by the registry).
package me.texy.treeview.base;

import android.view.View;

/** A row binder whose view with getCheckableViewId() shows and toggles the node's selection. */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();
}
