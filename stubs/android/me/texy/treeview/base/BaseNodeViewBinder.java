// Stand-in for the me.texy.treeview library's BaseNodeViewBinder (library not served by the registry).
package me.texy.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.texy.treeview.TreeNode;

/** Holds one inflated tree row and fills it from a node. */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);
}
