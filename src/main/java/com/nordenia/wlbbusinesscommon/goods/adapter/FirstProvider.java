/*
 * Binds the group rows (view type 1) of the goods node list: the adapter registers it as a node
 * provider, and the library inflates the layout it names and calls convert for each bound row.
 * convert attaches a DecimalTextWhatcher to the row's quantity field, using that field's own view
 * tag to mark it as done, and then writes the field's text.
 */
package com.nordenia.wlbbusinesscommon.goods.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.watcher.DecimalTextWhatcher;

public class FirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must match the value GoodsAdapterTwoFrom300.getItemType returns for GoodsModelOne, or
        // group nodes get no provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_goods_group_from300;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode item) {
        // Each bind builds a new config; the watcher is attached to the quantity field only once per row view.
        final DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true,4,false,true);
        config.callback = new DecimalTextWhatcher.Callback(){

            @Override
            public void onChangeFinished(EditText editText, String s) {
                if (s != null && s.equals("")){

                }
            }
        };

        EditText qtyEdit = (EditText) baseViewHolder.getView(R.id.number_edit_edit_qty);
        // Recycled views keep their tags, so a later bind of the same view finds the watcher here
        // and skips adding a second one.
        if (qtyEdit.getTag(R.id.number_edit_edit_qty) == null) {
            DecimalTextWhatcher whatcher = new DecimalTextWhatcher();
            whatcher.addTarget(qtyEdit, config);
            // Storing the watcher under the field's own id is the only thing that marks the field
            // as wired for later binds.
            qtyEdit.setTag(R.id.number_edit_edit_qty, whatcher);
        }
        baseViewHolder.setText(R.id.number_edit_edit_qty,"123");
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {

    }
}
