/*
 * Minimal bill screen contract: add a bottom view to a parent, open the option picker by funcid,
 * validate, submit.
 */
package com.nordenia.business.billsnew.billinterface;

import android.view.ViewGroup;

public interface IBillNew {
    //添加底部界面
    void addBottomView(ViewGroup parent);
    //根据单据类型弹出客商选项卡
    void toBillOption(String funcid);
    //提交
    void submitBill();
    //检查提交的单据是否合法
    boolean checkValidity();
}
