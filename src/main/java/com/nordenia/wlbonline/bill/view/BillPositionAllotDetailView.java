/*
 * Shows one goods line of a position-allot bill with its attributes, comment, storage positions
 * and quantity, plus delete and print buttons. initView, called by the constructor, inflates the
 * layout, wires both buttons and builds seven two-column attribute rows. setData then clears those
 * rows and feeds up to thirteen non-empty attributes through setTextValue, which fills them left
 * then right, row by row. Delete is reported to an owner-supplied CallBack with the bound model,
 * while print opens the label preview directly for the model's goods id.
 */
package com.nordenia.wlbonline.bill.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.print.activity.PtypeLabelPrintPreview;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByTwoTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillPositionAllotModel;

public class BillPositionAllotDetailView extends LinearLayout {
    private Context context;
    private WLBTextView ptypename;
    private WLBTextView txtcomment;
    private WLBTextView txtPostionName;
    private WLBTextView txtPostion;
    private WLBTextView txtQtyName;
    private WLBTextView txtqty;
    private ImageView btnDelete;
    private Button btnPrint;

    private LinearLayout llRowTextView;
    private WLBRowByTwoTextView rowTextView1;
    private WLBRowByTwoTextView rowTextView2;
    private WLBRowByTwoTextView rowTextView3;
    private WLBRowByTwoTextView rowTextView4;
    private WLBRowByTwoTextView rowTextView5;
    private WLBRowByTwoTextView rowTextView6;
    private WLBRowByTwoTextView rowTextView7;

    public void setData(BillPositionAllotModel model) {
        // Returning before anything is reset leaves the last bound model and its text in place
        // when called with null.
        if (model == null) return;

        this.model = model;

        ptypename.setText(model.getRowno() + "  " + model.getPfullname());


        // Rows must be cleared before filling, because a rebound view would otherwise keep values
        // from the previous model in rows this model leaves empty.
        iniRowTextView(rowTextView1);
        iniRowTextView(rowTextView2);
        iniRowTextView(rowTextView3);
        iniRowTextView(rowTextView4);
        iniRowTextView(rowTextView5);
        iniRowTextView(rowTextView6);
        iniRowTextView(rowTextView7);

        // Each non-empty value takes the next free half-row slot
        int index = 0;
        // Thirteen candidates in this fixed order mean the index passed runs 0 to 12 and at most
        // seven rows are needed; e.g. with only barcode, type and area set, barcode and type share
        // row 1 and area sits left on row 2.
        if (setTextValue(index, model.getPusercode())) index++;
        if (setTextValue(index, model.getBarcode())) index++;
        if (setTextValue(index, model.getStandard())) index++;
        if (setTextValue(index, model.getType())) index++;
        if (setTextValue(index, model.getUnitfz())) index++;
        if (setTextValue(index, model.getArea())) index++;
        if (setTextValue(index, model.getCustom1())) index++;
        if (setTextValue(index, model.getCustom2())) index++;
        if (setTextValue(index, model.getCustom3())) index++;
        if (setTextValue(index, model.getCustom4())) index++;
        if (setTextValue(index, model.getBlockno())) index++;
        if (setTextValue(index, model.getProducedate())) index++;
        if (setTextValue(index, model.getProdate())) index++;
        // The comment line is shown only when pcomment has text, so an earlier model's comment is
        // hidden rather than left behind.
        if (StringUtils.isNullOrEmpty(model.getPcomment())) {
            txtcomment.setVisibility(GONE);
        } else {
            txtcomment.setText(model.getPcomment());
            txtcomment.setVisibility(VISIBLE);
        }

        // The two position names are joined with a double dash; neither is checked for null or
        // empty here.
        txtPostion.setText(model.getPositionname() + "——" + model.getPositionname2());
        // The quantity passes through DecimalUtils.qtyRemoveEndZero, then unit1 is appended and
        // qtyname follows in full-width parentheses.
        txtqty.setText(DecimalUtils.qtyRemoveEndZero(model.getQty()) + model.getUnit1() +
                "（" + model.getQtyname() + "）");
    }

    /**
     * Empties both halves and hides the row; unlike the choosing item view, this reset leaves the
     * left text padding unchanged.
     */
    private void iniRowTextView(WLBRowByTwoTextView rowTextView) {
        rowTextView.setLeftText("");
        rowTextView.setRightText("");
        rowTextView.setVisible(false);
    }

    /**
     * The slot index picks row index/2 and column index%2, so index 12, the highest reachable,
     * lands on rowTextView7, left; null or empty values return false and take no slot.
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
            // Not reached from setData, whose index peaks at 12; only an index of 14 or more would
            // wrap back to rowTextView1.
            default:
                rowTextView = rowTextView1;
        }

        if (column == 0) rowTextView.setLeftText(value);
        else rowTextView.setRightText(value);
        rowTextView.setVisible(true);
        return true;
    }


    private BillPositionAllotModel model;

    public BillPositionAllotDetailView(Context context) {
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
        mInflater.inflate(R.layout.activity_bill_position_allot_detail_item
                , this, true);
        ptypename = (WLBTextView) findViewById(R.id.ptypename);
        ptypename.setTextColor(getResources().getColor(com.zalderex.R.color.color_555555));
        ptypename.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        txtcomment = (WLBTextView) findViewById(R.id.txtcomment);
        txtPostionName = (WLBTextView) findViewById(R.id.txtPostionName);
        txtPostionName.setText("货位：");
        txtPostion = (WLBTextView) findViewById(R.id.txtPostion);
        txtPostion.setTextColor(context.getResources().getColor(com.zalderex.R.color.red));
        txtQtyName = (WLBTextView) findViewById(R.id.txtQtyName);
        txtQtyName.setText("数量：");
        txtqty = (WLBTextView) findViewById(R.id.txtqty);
        txtqty.setTextColor(getResources().getColor(com.zalderex.R.color.color_555555));
        txtqty.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        btnDelete = (ImageView) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the model bound by the latest setData, which is null if setData has not
                // run; with no callback set, the click does nothing.
                if (callback != null) callback.afterDeleteClick(model);
            }
        });

        btnPrint = (Button) findViewById(R.id.btnPrint);
        btnPrint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the construction context to Activity, so printing needs this view to have
                // been built with an Activity context and a model already bound.
                PtypeLabelPrintPreview.startActivity((Activity) context, model.getPtypeid());
            }
        });


        // The rows are built in code and added top to bottom in numeric order, all starting
        // hidden.
        llRowTextView = (LinearLayout) findViewById(R.id.llRowTextView);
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

    private CallBack callback;
    public void setCallBack(CallBack callBack) {
        this.callback = callBack;
    }

    /**
     * The owner decides what deleting means; this view only forwards the bound model and does not
     * remove itself.
     */
    public interface CallBack {
        void afterDeleteClick(BillPositionAllotModel model);

    }
}
