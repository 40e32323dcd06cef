/*
 * Renders one goods row in a position-allot choosing list: the row number, a stock quantity, and
 * up to seven optional attributes packed two per line into seven pre-built two-column rows. The
 * constructor runs initView first, and it must, because setData writes into the views that
 * initView finds and creates. setData resets all seven rows to empty and hidden, then hands each
 * non-empty attribute to setTextValue, which fills the next left or right slot and shows that row;
 * empty values take no slot, so later values move up.
 */
package com.nordenia.wlbonline.bill.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByTwoTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillPositionAllotModel;

public class BillPositionAllotChosePtypeItemView extends LinearLayout {
    private Context context;
    private LinearLayout detailInfo;
    private TextView ptypename;
    private WLBTextView txtRowNo;
    private WLBTextView txtcomment;
    private WLBTextView txtQtyName;
    private WLBTextView txtqty;

    private LinearLayout llRowTextView;
    private WLBRowByTwoTextView rowTextView1;
    private WLBRowByTwoTextView rowTextView2;
    private WLBRowByTwoTextView rowTextView3;
    private WLBRowByTwoTextView rowTextView4;
    private WLBRowByTwoTextView rowTextView5;
    private WLBRowByTwoTextView rowTextView6;
    private WLBRowByTwoTextView rowTextView7;

    public void setData(BillPositionAllotModel model) {
        // A null model leaves the previous contents on screen untouched, because the return
        // happens before any reset.
        if (model == null) return;

        this.model = model;
        txtRowNo.setText(model.getRowno() + "");
        // ptypename is set here but was made GONE in initView, and nothing in this class shows it
        // again.
        ptypename.setText(model.getRowno() + "  " + model.getPfullname());

        // Every row is reset first because a view may be rebound to another model; without this,
        // text from an earlier model would linger in rows the new one does not fill.
        iniRowTextView(rowTextView1);
        iniRowTextView(rowTextView2);
        iniRowTextView(rowTextView3);
        iniRowTextView(rowTextView4);
        iniRowTextView(rowTextView5);
        iniRowTextView(rowTextView6);
        iniRowTextView(rowTextView7);

        // Each non-empty value takes the next free half-row slot
        int index = 0;
        // At most seven values reach setTextValue, so the index passed runs 0 to 6 and only
        // rowTextView1 to rowTextView4 can be filled; e.g. with custom1 empty and custom2 and
        // blockno set, custom2 goes left and blockno right on row 1.
        if (setTextValue(index, model.getCustom1())) index++;
        if (setTextValue(index, model.getCustom2())) index++;
        if (setTextValue(index, model.getCustom3())) index++;
        if (setTextValue(index, model.getCustom4())) index++;
        if (setTextValue(index, model.getBlockno())) index++;
        if (setTextValue(index, model.getProducedate())) index++;
        if (setTextValue(index, model.getProdate())) index++;

        // The comment line is hidden for every model bound to this view.
        txtcomment.setVisibility(GONE);

        txtqty.setText(model.getStockqtyname());
    }

    /**
     * Clears both texts and hides the row; it also applies a left padding of 5 to the left text on
     * each reset.
     */
    private void iniRowTextView(WLBRowByTwoTextView rowTextView) {
        rowTextView.setLeftText("");
        rowTextView.setRightText("");
        rowTextView.setVisible(false);
        rowTextView.setLeftTextPaddingLeft(5);
    }

    /**
     * Maps a running slot index to row index/2 and column index%2: index 3 gives row 1, which is
     * rowTextView2, right column. Returns false for null or empty values so the caller does not
     * advance the index.
     */
    private boolean setTextValue(int index, String value) {
        if (StringUtils.isNullOrEmpty(value)) return false;

        int row = index / 2;
        int column = index % 2;
        WLBRowByTwoTextView rowTextView;
        switch (row + 1) {
            case 1:
                rowTextView = rowTextView1;
                break;
            case 2:
                rowTextView = rowTextView2;
                break;
            case 3:
                rowTextView = rowTextView3;
                break;
            case 4:
                rowTextView = rowTextView4;
                break;
            case 5:
                rowTextView = rowTextView5;
                break;
            case 6:
                rowTextView = rowTextView6;
                break;
            case 7:
                rowTextView = rowTextView7;
                break;
            // Not reached from setData here, since the index never exceeds 6; an index of 14 or
            // more would fall back to writing into rowTextView1.
            default:
                rowTextView = rowTextView1;
        }

        if (column == 0) rowTextView.setLeftText(value);
        else rowTextView.setRightText(value);
        rowTextView.setVisible(true);
        return true;
    }


    private BillPositionAllotModel model;


    public BillPositionAllotChosePtypeItemView(Context context) {
        super(context, null, 0);
        this.context = context;
        /**
         * @描述：初始化View
         */
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.activity_bill_postion_allot_chost_ptype_detail_item
                , this, true);

        detailInfo = (LinearLayout) findViewById(R.id.detailInfo);
        ptypename = (TextView) findViewById(R.id.ptypename);
        ptypename.setTextColor(getResources().getColor(com.zalderex.R.color.color_555555));
        ptypename.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ptypename.setVisibility(GONE);
        txtRowNo = (WLBTextView) findViewById(R.id.txtRowNo);
        txtcomment = (WLBTextView) findViewById(R.id.txtcomment);
        txtQtyName = (WLBTextView) findViewById(R.id.txtQtyName);
        txtQtyName.setText("货位库存：");
        txtqty = (WLBTextView) findViewById(R.id.txtqty);
        txtqty.setTextColor(getResources().getColor(com.zalderex.R.color.color_555555));
        txtqty.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        llRowTextView = (LinearLayout) findViewById(R.id.llRowTextView);
        // The seven rows are created in code, not in the layout, and added in order so
        // rowTextView1 sits on top; each starts hidden until setData fills it.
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
