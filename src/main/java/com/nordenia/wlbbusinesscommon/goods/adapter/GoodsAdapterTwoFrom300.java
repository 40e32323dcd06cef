/*
 * Node-based list adapter for GoodsModelOne groups and their child rows, where each node's view
 * type picks the provider that binds it.
 */
package com.nordenia.wlbbusinesscommon.goods.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GoodsAdapterTwoFrom300 extends BaseNodeAdapter {
    public GoodsAdapterTwoFrom300() {
        // install providers
        addNodeProvider(new FirstProvider());
        addItemProvider(new ItemFirstProveder());
    }
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        // Group nodes map to 1 (FirstProvider); every other node, such as a GoodsModelTwo child,
        // maps to -1 (ItemFirstProveder).
        if ( list.get(i) instanceof GoodsModelOne) {
            return 1;
        } else {
            return -1;
        }
    }
}
