/*
 * Stand-in for ListTree's ListTreeAdapter: a RecyclerView adapter over a ListTree's shown nodes.
 * Each row's view type is its node's layout; tapping a row with children opens or closes its node.
 * Each row is a container of its own, into which the app inflates the node's layout (attached).
 * The arrow pictures are kept but not drawn (the rows' layouts belong to the app).
 */
package com.niuedu;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTreeAdapter<VH extends ListTreeAdapter.ListTreeViewHolder> extends RecyclerView.Adapter<VH> {

    public static class ListTreeViewHolder extends RecyclerView.ViewHolder {

        public ListTreeViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected final ListTree tree;
    private final Bitmap expandIcon;
    private final Bitmap collapseIcon;

    /**
     * expandIcon is shown on closed nodes (tap to expand), collapseIcon on open ones.
     */
    public ListTreeAdapter(ListTree tree, Bitmap expandIcon, Bitmap collapseIcon) {
        this.tree = tree;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
    }

    protected abstract VH onCreateNodeView(ViewGroup parent, int viewType);

    protected abstract void onBindNodeViewHolder(VH viewHolder, int planeIndex);

    @Override
    public int getItemCount() {
        return tree.size();
    }

    @Override
    public int getItemViewType(int position) {
        return tree.getNodeByPlaneIndex(position).getLayoutResId();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return onCreateNodeView(row, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final ListTree.TreeNode node = tree.getNodeByPlaneIndex(position);
        holder.itemView.setOnClickListener(v -> {
            if (!node.hasChildren()) {
                return;
            }
            if (node.isExpanded()) {
                tree.collapseNode(node);
            } else {
                tree.expandNode(node);
            }
            notifyDataSetChanged();
        });
        onBindNodeViewHolder(holder, position);
    }
}
