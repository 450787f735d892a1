/*
 * Picks the row binder for each tree level: level 0 titles get FirstLevelNodeViewBinder, level 1
 * entries get SecondLevelNodeViewBinder, and any other level gets null.
 */
package com.gardevio.quickhrmobileapp.ExpandList;

import android.view.View;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory {

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
        switch (level) {
            case 0:
                return new FirstLevelNodeViewBinder(view);
            case 1:
                return new SecondLevelNodeViewBinder(view);
            default:
                return null;
        }
    }
}
