// Stand-in for the me.texy.treeview library's TreeView (library not served by the registry).
package me.texy.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;
import me.texy.treeview.base.CheckableNodeViewBinder;

/**
 * Shows the nodes under a root in a RecyclerView. A row tap expands or collapses the node; its
 * checkable view (un)checks the node with all its descendants and updates its ancestors.
 */
public class TreeView {

    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    private final List<TreeNode> rows = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private RecyclerView recyclerView;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
        refresh();
    }

    public View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    public void selectAll() {
        select(root, true);
        refresh();
    }

    public void deselectAll() {
        select(root, false);
        refresh();
    }

    /** The selected nodes below the root, parents before their children. */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private void collectSelected(TreeNode node, List<TreeNode> out) {
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) out.add(child);
            collectSelected(child, out);
        }
    }

    private static void select(TreeNode node, boolean selected) {
        node.setSelected(selected);
        for (TreeNode child : node.getChildren()) select(child, selected);
    }

    private static void updateAncestors(TreeNode node) {
        for (TreeNode p = node.getParent(); p != null && p.getParent() != null; p = p.getParent()) {
            boolean all = true;
            for (TreeNode c : p.getChildren()) all &= c.isSelected();
            p.setSelected(all);
        }
    }

    private void addVisible(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            rows.add(child);
            if (child.isExpanded()) addVisible(child);
        }
    }

    private void refresh() {
        rows.clear();
        addVisible(root);
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getLevel();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int level) {
            // A binder built on a blank view only tells the layout to inflate for this level.
            int layoutId = factory.getNodeViewBinder(new View(context), level).getLayoutId();
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return factory.getNodeViewBinder(view, level);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseNodeViewBinder holder, int position) {
            final TreeNode node = rows.get(position);
            holder.bindView(node);
            holder.itemView.setOnClickListener(v -> {
                if (!node.getChildren().isEmpty()) {
                    node.setExpanded(!node.isExpanded());
                    refresh();
                }
            });
            if (holder instanceof CheckableNodeViewBinder) {
                View check = holder.itemView.findViewById(((CheckableNodeViewBinder) holder).getCheckableViewId());
                if (check != null) {
                    if (check instanceof Checkable) ((Checkable) check).setChecked(node.isSelected());
                    check.setOnClickListener(v -> {
                        select(node, !node.isSelected());
                        updateAncestors(node);
                        refresh();
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
