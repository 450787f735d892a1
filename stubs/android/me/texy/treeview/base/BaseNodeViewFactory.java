// Stand-in for the me.texy.treeview library's BaseNodeViewFactory (library not served by the registry).
package me.texy.treeview.base;

import android.view.View;

/** Makes the row binder for a node level. */
public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int level);
}
