package com.gardevio.quickhrmobileapp.ExpandList;

import android.view.View;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

/**
 * Row for a level-0 title (Departments, Projects or Groups) with a checkbox that checks the whole
 * category; a tap on the row opens or closes it.
 */
public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder {

    TextView textView;
    TextView arrow;

    public FirstLevelNodeViewBinder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        arrow = (TextView) itemView.findViewById(R.id.arrow_img);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        arrow.setText(treeNode.isExpanded() ? "\u25BE" : "\u25B8");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_level;
    }
}
