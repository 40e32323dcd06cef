/*
 * Binds the child rows (view type -1) that hold a GoodsModelTwo and keeps its quantity in step
 * with the row's EditText. The field's view tag holds the model currently bound to that row. The
 * watcher is attached only on the first bind of a view, and it reads that tag when an edit
 * finishes. A recycled row therefore writes into the model it now shows, not the one it was first
 * created for.
 */
package com.nordenia.wlbbusinesscommon.goods.adapter;

import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.watcher.DecimalTextWhatcher;

public class ItemFirstProveder extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_goods_child_from300;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode item) {
        final GoodsModelOne.GoodsModelTwo goodsModelTwo = (GoodsModelOne.GoodsModelTwo) item;
        final EditText qtyEdit = (EditText) baseViewHolder.getView(R.id.number_edit_edit_qty);
        // Read before the tag is overwritten below; a non-null tag means an earlier bind of this
        // view already attached the watcher.
        final boolean watcherAttached = qtyEdit.getTag(R.id.number_edit_edit_qty) != null;
        qtyEdit.setTag(R.id.number_edit_edit_qty, goodsModelTwo);
        if (!watcherAttached) {
        final DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true,4,false,true);
        config.callback = new DecimalTextWhatcher.Callback(){

            @Override
            public void onChangeFinished(EditText editText, String s) {
                // Looked up when the callback runs rather than taken from goodsModelTwo, which
                // would tie every later edit to the model of the first bind.
                GoodsModelOne.GoodsModelTwo boundModel = (GoodsModelOne.GoodsModelTwo) qtyEdit.getTag(R.id.number_edit_edit_qty);
                if (s==null || s.equals("")){
                    // A null or empty entry is stored as "0".
                    boundModel.setInputQty("0");
                }else {
                    boundModel.setInputQty(s);
                }
            }
        };

        DecimalTextWhatcher whatcher = new DecimalTextWhatcher();
        whatcher.addTarget(qtyEdit, config);
        }
        // The text is written last, after the tag already points at this row's model.
        baseViewHolder.setText(R.id.number_edit_edit_qty,goodsModelTwo.getInputQty());

    }


}
