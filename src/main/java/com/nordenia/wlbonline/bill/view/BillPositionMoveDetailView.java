/*
 * Renders one product line of a warehouse position move as a detail card: a bold header with row
 * number and full product name, up to seven two-column rows of optional attributes, an optional
 * remark and a bold stock figure. The constructor inflates the layout and creates the seven rows
 * hidden. setData then clears every row and packs only the non-empty attributes into consecutive
 * slots through setTextValue, two slots per row, so missing fields leave no gaps. The same view
 * can be filled again with another model, because each call resets all rows first.
 */
package com.nordenia.wlbonline.bill.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByTwoTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillPositionMoveModel;

/**
 * 仓位转移  明细
 */

public class BillPositionMoveDetailView extends LinearLayout {
    private BillPositionMoveModel model;
    private Context context;
    private LinearLayout detailInfo;
    private WLBTextView ptypename;
    private WLBTextView txtcomment;
    private WLBTextView txtQtyName;
    private WLBTextView txtqty;
    private LinearLayout llRowTextView;
    /**
     * The seven rows offer fourteen slots, and setData uses at most thirteen, one per optional
     * attribute.
     */
    private WLBRowByTwoTextView rowTextView1;
    private WLBRowByTwoTextView rowTextView2;
    private WLBRowByTwoTextView rowTextView3;
    private WLBRowByTwoTextView rowTextView4;
    private WLBRowByTwoTextView rowTextView5;
    private WLBRowByTwoTextView rowTextView6;
    private WLBRowByTwoTextView rowTextView7;

    /**
     * A null model is ignored, and the view keeps whatever it showed before.
     */
    public void setData(BillPositionMoveModel m) {
        if (m == null) {
            return;
        }
        model = m;

        // Two spaces separate the row number from the product's full name in the bold header.
        ptypename.setText(model.getRowno() + "  " + m.getPfullname());

        // 第一行
        iniRowTextView(rowTextView1);
        // 第二行
        iniRowTextView(rowTextView2);
        // 第三行
        iniRowTextView(rowTextView3);
        // 第四行
        iniRowTextView(rowTextView4);
        // 第五行
        iniRowTextView(rowTextView5);
        // 第六行
        iniRowTextView(rowTextView6);
        // 第七行
        iniRowTextView(rowTextView7);

        // Slot counter that advances only when setTextValue actually placed a value, so empty
        // fields take no slot. Example: an empty code with barcode "B", spec "S" and model "T"
        // gives row 1 = B | S and row 2 = T | blank.
        int curTextViewValueCount = 0;
        // 商品编号
        if (setTextValue(curTextViewValueCount, model.getPusercode())) {
            curTextViewValueCount++;
        }
        // 条形码
        if (setTextValue(curTextViewValueCount, model.getBarcode())) {
            curTextViewValueCount++;
        }
        // 规格
        if (setTextValue(curTextViewValueCount, model.getStandard())) {
            curTextViewValueCount++;
        }
        // 型号
        if (setTextValue(curTextViewValueCount, model.getType())) {
            curTextViewValueCount++;
        }
        // 辅助单位
        if (setTextValue(curTextViewValueCount, model.getUnitfz())) {
            curTextViewValueCount++;
        }
        // 产地
        if (setTextValue(curTextViewValueCount, model.getArea())) {
            curTextViewValueCount++;
        }
        // 自定义 1
        if (setTextValue(curTextViewValueCount, model.getCustom1())) {
            curTextViewValueCount++;
        }
        // 自定义 2
        if (setTextValue(curTextViewValueCount, model.getCustom2())) {
            curTextViewValueCount++;
        }
        // 自定义 3
        if (setTextValue(curTextViewValueCount, model.getCustom3())) {
            curTextViewValueCount++;
        }
        // 自定义 4
        if (setTextValue(curTextViewValueCount, model.getCustom4())) {
            curTextViewValueCount++;
        }
        // 批号
        if (setTextValue(curTextViewValueCount, model.getBlockno())) {
            curTextViewValueCount++;
        }
        // 生产日期
        if (setTextValue(curTextViewValueCount, model.getProducedate())) {
            // The expiry date that follows is the last attribute, so its result is not checked.
            curTextViewValueCount++;
        }
        // 有效日期
        setTextValue(curTextViewValueCount, model.getProdate());

        // 备注
        if (StringUtils.isNullOrEmpty(model.getPcomment())) {
            // GONE removes the remark's space from the card instead of leaving an empty line.
            txtcomment.setVisibility(GONE);
        } else {
            txtcomment.setText(model.getPcomment());
            txtcomment.setVisibility(VISIBLE);
        }

        // 库存
        txtqty.setText(model.getQtyname());
    }

    /**
     * Blanks both sides and hides the row, so a row that this call leaves unused shows nothing
     * from an earlier setData call.
     */
    private void iniRowTextView(WLBRowByTwoTextView rowTextView) {
        rowTextView.setLeftText("");
        rowTextView.setRightText("");
        rowTextView.setVisible(false);
    }

    /**
     * Maps a slot index to a row and a side: the row is index / 2 + 1, even indexes go left and
     * odd ones go right, so index 5 lands on row 3, right. Null or empty values are skipped and
     * return false, so the caller does not advance its counter. Indexes of 14 or more fall back to
     * the first row. setData never reaches them, because its highest index is 12.
     */
    private boolean setTextValue(int index, String value) {
        if (StringUtils.isNullOrEmpty(value)) {
            return false;
        }

        int line = index / 2;
        int indexInLine = index % 2;
        WLBRowByTwoTextView currentRowTextView;
        switch (line + 1) {
            case 1:
                currentRowTextView = rowTextView1;
                break;
            case 2:
                currentRowTextView = rowTextView2;
                break;
            case 3:
                currentRowTextView = rowTextView3;
                break;
            case 4:
                currentRowTextView = rowTextView4;
                break;
            case 5:
                currentRowTextView = rowTextView5;
                break;
            case 6:
                currentRowTextView = rowTextView6;
                break;
            case 7:
                currentRowTextView = rowTextView7;
                break;
            default:
                currentRowTextView = rowTextView1;
                break;
        }

        if (indexInLine == 0) {
            currentRowTextView.setLeftText(value);
        } else {
            currentRowTextView.setRightText(value);
        }
        // A row is shown as soon as either side gets a value, so a row with only a left value
        // still appears.
        currentRowTextView.setVisible(true);
        return true;
    }

    public BillPositionMoveDetailView(Context context) {
        // Passes no attribute set and no default style, so this view is built only from code.
        super(context, null, 0);
        this.context = context;
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.activity_bill_position_move_detail_item, this, true);

        detailInfo = (LinearLayout) findViewById(R.id.detailInfo);
        ptypename = (WLBTextView) findViewById(R.id.ptypename);
        ptypename.setTextColor(getResources().getColor(com.zalderex.R.color.color_555555));
        ptypename.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtcomment = (WLBTextView) findViewById(R.id.txtcomment);
        txtQtyName = (WLBTextView) findViewById(R.id.txtQtyName);
        txtQtyName.setText("货位库存：");
        txtqty = (WLBTextView) findViewById(R.id.txtqty);
        txtqty.setTextColor(getResources().getColor(com.zalderex.R.color.color_555555));
        txtqty.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        llRowTextView = (LinearLayout) findViewById(R.id.llRowTextView);
        // Rows are added in order, so slot order reads top to bottom and left to right. Each row
        // stays hidden until setTextValue gives it a value.
        rowTextView1 = WLBRowByTwoTextView.addWLBRowByText(context, "", "");
        rowTextView1.setVisible(false);
        llRowTextView.addView(rowTextView1);
        rowTextView2 = WLBRowByTwoTextView.addWLBRowByText(context, "", "");
        rowTextView2.setVisible(false);
        llRowTextView.addView(rowTextView2);
        rowTextView3 = WLBRowByTwoTextView.addWLBRowByText(context, "", "");
        rowTextView3.setVisible(false);
        llRowTextView.addView(rowTextView3);
        rowTextView4 = WLBRowByTwoTextView.addWLBRowByText(context, "", "");
        rowTextView4.setVisible(false);
        llRowTextView.addView(rowTextView4);
        rowTextView5 = WLBRowByTwoTextView.addWLBRowByText(context, "", "");
        rowTextView5.setVisible(false);
        llRowTextView.addView(rowTextView5);
        rowTextView6 = WLBRowByTwoTextView.addWLBRowByText(context, "", "");
        rowTextView6.setVisible(false);
        llRowTextView.addView(rowTextView6);
        rowTextView7 = WLBRowByTwoTextView.addWLBRowByText(context, "", "");
        rowTextView7.setVisible(false);
        llRowTextView.addView(rowTextView7);
    }
}
