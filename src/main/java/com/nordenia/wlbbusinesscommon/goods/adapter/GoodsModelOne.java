/*
 * Data for the two-level goods list: GoodsModelOne is an expandable group node whose children come
 * from its stored list, and the nested GoodsModelTwo is a leaf row holding a time and the quantity
 * typed into it.
 */
package com.nordenia.wlbbusinesscommon.goods.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class GoodsModelOne extends BaseExpandNode {

    private String name;

    private ArrayList<BaseNode> baseNodes;

    public String getName() {
        return name == null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new empty list when none is set, so adding to that result changes nothing stored;
     * getChildNode instead returns the stored field, null included.
     */
    public ArrayList<BaseNode> getList() {
        return baseNodes == null?new ArrayList<>():baseNodes;
    }

    public void setList(ArrayList<BaseNode> list) {
        this.baseNodes = list;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return baseNodes;
    }
    public static class GoodsModelTwo extends BaseNode{
        private String time;
        private String inputQty;

        public String getInputQty() {
            // Empty string rather than null, so the child provider can write it straight into the
            // quantity field.
            return inputQty == null?"":inputQty;
        }

        public void setInputQty(String inputQty) {
            this.inputQty = inputQty;
        }

        public String getTime() {
            return time == null?"":time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            // Leaf rows have no children.
            return null;
        }
    }

}
