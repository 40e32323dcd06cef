/*
 * Shows a profit statement as an expandable tree. The ListTreeAdapter base walks the given
 * ListTree and asks this class for row views and for binding by flattened position. Each row shows
 * a ProfitStatementModel's afullname and total. The constructor supplies a closed-arrow bitmap and
 * an open-arrow bitmap to the base.
 */
package com.nordenia.business.reports.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.reports.model.ProfitStatementModel;
import com.niuedu.ListTree;
import com.niuedu.ListTreeAdapter;
import com.telvolia.core.R;

/**
 * 利润表 adapter
 */
public class ProfitStatementAdapter extends ListTreeAdapter<ProfitStatementAdapter.ProfitStateViewHolder> {
    private ListTree.TreeNode currentNode;

    /**
     * Decodes both arrow drawables from the app resources once, when the adapter is built, rather
     * than on every bind.
     */
    public ProfitStatementAdapter(Context context, ListTree tree) {
        super(tree, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_arrow_close, null),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_arrow_open, null));
    }

    //根布局
    @Override
    protected ProfitStateViewHolder onCreateNodeView(ViewGroup parent, int viewType) {
        // viewType is passed straight to inflate as a layout resource id, so any view type the
        // base adapter reports for a row must be a valid layout id.
        View vItem = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, true);
        return new ProfitStateViewHolder(vItem);
    }

    class ProfitStateViewHolder extends ListTreeAdapter.ListTreeViewHolder {
        public TextView txtName;
        public TextView txtTotal;

        public ProfitStateViewHolder(View rootView) {
            super(rootView);
            // Both text views come from a different module's R class than the drawables in the
            // constructor. The row layout must contain both ids, or the fields stay null and
            // binding throws.
            txtName = (TextView) rootView.findViewById(com.nordenia.wlbmiddleware.R.id.item_profit_statement_name);
            txtTotal = (TextView) rootView.findViewById(com.nordenia.wlbmiddleware.R.id.item_profit_statement_total);
        }
    }

    @Override
    protected void onBindNodeViewHolder(ProfitStateViewHolder nodeViewHolder, int planeIndex) {
        // planeIndex is the row's position in the flattened tree, so the node is looked up through
        // the tree rather than a list. The cast assumes every node's data is a
        // ProfitStatementModel.
        final ProfitStatementModel profitStatementModel = (ProfitStatementModel) tree.getNodeByPlaneIndex(planeIndex)
                .getData();
        nodeViewHolder.txtName.setText(profitStatementModel.afullname);
        nodeViewHolder.txtTotal.setText(profitStatementModel.getTotal());
    }


    public ListTree.TreeNode getCurrentNode() {
        return currentNode;
    }

}
