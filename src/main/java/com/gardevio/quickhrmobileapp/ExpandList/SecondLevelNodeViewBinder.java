/*
 * Binds a checkable child row of the filter tree, showing only the name part of its "name_id"
 * value beside the checkbox that the library toggles through getCheckableViewId.
 */
package com.gardevio.quickhrmobileapp.ExpandList;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevio.quickhrmobileapp.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class SecondLevelNodeViewBinder extends CheckableNodeViewBinder {

    TextView textView;
    ImageView imageView;
    Typeface typeface;

    public SecondLevelNodeViewBinder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        String stringToSearch = treeNode.getValue().toString();
        String[] arrOfStr = stringToSearch.split("_");
        // The id in str2 is not shown; a name containing underscores is cut at its first one, e.g.
        // "R_D_4" shows "R".
        String str1 = arrOfStr[0];  // department name or Projectname or groupnames
        String str2 = arrOfStr[1];  // department id or ProjectId or groupId
        textView.setText(str1 + "");

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_second_level;
    }
}
