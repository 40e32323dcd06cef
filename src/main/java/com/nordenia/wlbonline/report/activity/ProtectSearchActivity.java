/*
 * Shows a shelf-life query report. Each row gets a number, code and name, then up to ten optional
 * fields packed into ten reusable text slots. viewHolderBind first hides every slot, then offers
 * the fields in a fixed order to setTextValue, which skips empty values and fills the next free
 * slot. The field i counts filled slots, and rowTextView holds the slot last chosen. holderDeal
 * must have looked up the row's views before binding.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;

import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.ProtectSearchModel;

/**
 * 功能：保质期查询界面
 */

public class ProtectSearchActivity extends ReportParentActivity<ProtectSearchModel, ProtectSearchModel.DetailBean> {
    private WLBTextViewParent mtextNumber;
    private WLBTextViewParent mtxtusercode;
    private WLBTextViewParent mtxtfullname;
    private WLBTextViewParent mtxt_standard;
    private WLBTextViewParent mtxt_type;
    private WLBTextViewParent mtxt_custom1;
    private WLBTextViewParent mtxt_custom2;
    private WLBTextViewParent mtxt_custom3;
    private WLBTextViewParent mtxt_blockno;
    private WLBTextViewParent mtxt_producedate;
    private WLBTextViewParent mtxt_prodate;
    private WLBTextViewParent mtxt_haveday;
    private WLBTextViewParent mtxt_qty;

    private WLBTextViewParent rowTextView;	//用于判断第几个显示的rowTextView
    /**
     * Number of slots filled so far in the current bind. It is reset to 0 at the start of each
     * viewHolderBind.
     */
    private int i;


    @Override
    protected void detailInit() {

        // The parent's detailInit is not called, and partypeid is left in the request.
        jsonParam.put("discribe", "保质期查询");
        jsonParam.put("returntype", "jsonobjectandjsonarray");

        resource = R.layout.activity_protectsearch;
    }

    @Override
    protected void holderDeal(View mRowView) {

        mtextNumber = (WLBTextViewParent) mRowView.findViewById(R.id.textNumber);
        mtxtusercode = (WLBTextViewParent) mRowView.findViewById(R.id.txtusercode);
        mtxtfullname = (WLBTextViewParent) mRowView.findViewById(R.id.txtfullname);

        mtxt_standard = (WLBTextViewParent) mRowView.findViewById(R.id.txt_standard);
        mtxt_type = (WLBTextViewParent) mRowView.findViewById(R.id.txt_type);
        mtxt_custom1 = (WLBTextViewParent) mRowView.findViewById(R.id.txt_custom1);
        mtxt_custom2 = (WLBTextViewParent) mRowView.findViewById(R.id.txt_custom2);
        mtxt_custom3 = (WLBTextViewParent) mRowView.findViewById(R.id.txt_custom3);

        mtxt_blockno = (WLBTextViewParent) mRowView.findViewById(R.id.txt_blockno);
        mtxt_producedate = (WLBTextViewParent) mRowView.findViewById(R.id.txt_producedate);
        mtxt_prodate = (WLBTextViewParent) mRowView.findViewById(R.id.txt_prodate);
        mtxt_haveday = (WLBTextViewParent) mRowView.findViewById(R.id.txt_haveday);
        mtxt_qty = (WLBTextViewParent) mRowView.findViewById(R.id.txt_qty);
    }
    /**
     * Hides all ten slots so that slots filled by an earlier bind do not stay visible. The number,
     * code and name views are left as they are.
     */
    private void iniRowTextView(){

        mtxt_standard.setVisible(false);
        mtxt_type.setVisible(false);
        mtxt_custom1.setVisible(false);
        mtxt_custom2.setVisible(false);
        mtxt_custom3.setVisible(false);

        mtxt_blockno.setVisible(false);
        mtxt_producedate.setVisible(false);
        mtxt_prodate.setVisible(false);
        mtxt_haveday.setVisible(false);
        mtxt_qty.setVisible(false);
    }

    @Override
    protected void viewHolderBind(Object data, int position) {
        ProtectSearchModel.DetailBean bean = (ProtectSearchModel.DetailBean) data;
        mtextNumber.setText(bean.getRownum());
        mtxtusercode.setText(StringUtils.MultipleInOne("商品编号: ", bean.getUsercode()));
        mtxtfullname.setText(StringUtils.MultipleInOne("商品名称: ",bean.getFullname()));

        //依次显示规格、型号、自定义1~3、批号、自定义4、到期日期、剩余到期天数、数量
        iniRowTextView();	//初始化rowTextView
        // Example: standard is empty, type is "A1", batch is "B7" and everything else is empty.
        // Type goes to slot 1 (the mtxt_standard view), the batch goes to slot 2 (the mtxt_type
        // view), and slots 3 to 10 stay hidden.
        i=0;
        if (setTextValue(i, bean.getStandard(), StringUtils.MultipleInOne("规格: ", bean.getStandard()))){
            i++;
        }
        if (setTextValue(i, bean.getType(), StringUtils.MultipleInOne("型号: ", bean.getType()))) {
            i++;
        }
        // Custom labels come from the bean's name fields with a full-width colon. The label text
        // is built even when the value turns out empty.
        if (setTextValue(i, bean.getCustom1(), StringUtils.MultipleInOne(String.format("%s：",bean.getCustom1name()), bean.getCustom1()))) {
            i++;
        }
        if (setTextValue(i, bean.getCustom2(), StringUtils.MultipleInOne(String.format("%s：",bean.getCustom2name()), bean.getCustom2()))) {
            i++;
        }
        if (setTextValue(i, bean.getCustom3(), StringUtils.MultipleInOne(String.format("%s：",bean.getCustom3name()), bean.getCustom3()))) {
            i++;
        }

        if(setTextValue(i, bean.getBlockno(), StringUtils.MultipleInOne("批号: ", bean.getBlockno()))){
            i++;
        }
        // With all ten fields present, each one lands in its own slot in call order, so custom4
        // sits in the mtxt_producedate view.
        if(setTextValue(i, bean.getCustom4(), StringUtils.MultipleInOne(String.format("%s：",bean.getCustom4name()), bean.getCustom4()))){
            i++;
        }
        if(setTextValue(i, bean.getProdate(), StringUtils.MultipleInOne("到期日期: ", bean.getProdate()))){
            i++;
        }
        if(setTextValue(i, bean.getHaveday(), StringUtils.MultipleInOne("剩余到期天数: ", bean.getHaveday()))){
            i++;
        }
        if(setTextValue(i, bean.getQtyunit(), StringUtils.MultipleInOne("数量: ", bean.getQtyunit()))){
            i++;
        }
    }
    //当前显示第index行并设置value，返回设置是否成功
    private boolean setTextValue(int index, String value, String textstring){

        // An empty or null value touches no view and returns false, so the caller's counter stays
        // put and later fields move up.
        if (StringUtils.isNullOrEmpty(value)) {
            return false;
        }

        // Slots are numbered 1 to 10 in the order of the optional views in holderDeal. An index
        // past them falls back to the first slot and overwrites it.
        int row = index+1;
        if(row == 1){
            rowTextView = mtxt_standard;
        }
        else if (row == 2) {
            rowTextView = mtxt_type;
        }
        else if (row == 3) {
            rowTextView = mtxt_custom1;
        }
        else if (row == 4) {
            rowTextView = mtxt_custom2;
        }
        else if (row == 5) {
            rowTextView = mtxt_custom3;
        }

        else if (row == 6) {
            rowTextView = mtxt_blockno;
        }
        else if (row == 7) {
            rowTextView = mtxt_producedate;
        }
        else if (row == 8) {
            rowTextView = mtxt_prodate;
        }
        else if (row == 9) {
            rowTextView = mtxt_haveday;
        }
        else if (row == 10) {
            rowTextView = mtxt_qty;
        }
        else {
            rowTextView = mtxt_standard;
        }
        rowTextView.setText(textstring);
        // Needed because iniRowTextView hid every slot at the start of the bind.
        rowTextView.setVisible(true);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after the parent's onDestroy has run.
        resource = 0;
        mtextNumber = null;
        mtxtusercode = null;
        mtxtfullname = null;
        mtxt_standard = null;
        mtxt_type = null;
        mtxt_custom1 = null;
        mtxt_custom2 = null;
        mtxt_custom3 = null;
        mtxt_blockno = null;
        mtxt_producedate = null;
        mtxt_prodate = null;
        mtxt_haveday = null;
        mtxt_qty = null;
    }

}
