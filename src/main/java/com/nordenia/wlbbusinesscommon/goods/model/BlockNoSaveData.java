/*
 * Holds two process-wide lists of block-number entries, list and listShop, in one eagerly created
 * instance. Both getters create and store an empty list on first use, so callers can add to the
 * result directly. clear empties the existing lists in place, keeping any references other code
 * holds, while the setters swap in new objects.
 */
package com.nordenia.wlbbusinesscommon.goods.model;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;

import java.util.ArrayList;

public class BlockNoSaveData {
    private static final BlockNoSaveData holder = new BlockNoSaveData();
    public static BlockNoSaveData getInstance(){return holder;}
    private ArrayList<BaseBlockNoInfoWithSN> list;
    public ArrayList<BaseBlockNoInfoWithSN> getListShop(){
        if(listShop==null){
            listShop=new ArrayList<>();
        }
        return listShop;
    }

    public void setListShop(ArrayList<BaseBlockNoInfoWithSN> listShop) {
        this.listShop = listShop;
    }

    private ArrayList<BaseBlockNoInfoWithSN> listShop;

    public void clear(){
        if(list!=null){
            list.clear();
        }
        if(listShop!=null){
            listShop.clear();
        }
    }
    public ArrayList<BaseBlockNoInfoWithSN> getList() {
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    public void setList(ArrayList<BaseBlockNoInfoWithSN> list) {
        this.list = list;
    }
}
