/*
 * A vertical list row that shows one SN model's row number and SN text beside a checkbox, and
 * reports checkbox toggles to a callback. setData binds a model and shows its stored checked
 * state. The listener built in initView writes each user toggle back into that bound model and
 * then hands the model to the callback.
 */
package com.nordenia.wlbonline.stockdelivery.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;

/**
 * Description: 自定义SN显示选显条目控件
 */
public class SNPickingChooseItemView extends LinearLayout {
    private BillPositionAllotSNModel model;
    private CompoundButton.OnCheckedChangeListener checkListener;
    private WLBTextViewParent snname;
    private WLBCheckBox checkBox;

    /**
     * Null models are ignored, so the row keeps whatever it showed before.
     */
    public void setData(BillPositionAllotSNModel model) {
        if (model == null) {
            return;
        }
        this.model = model;
        // The row number and SN are joined by three spaces, so row 3 with SN "A12" shows "3
        // A12".
        snname.setText(model.getRowno() + "   " + model.getSn());
        // The listener is removed while the stored state is applied, so setChecked does not fire
        // the callback or write back into the model; it is then reattached for user taps.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(model.isChecked());
        checkBox.setOnCheckedChangeListener(checkListener);
    }

    public void setEnable(boolean enable) {
        checkBox.setEnabled(enable);
    }


    private Context context;

    public SNPickingChooseItemView(Context context) {
        super(context, null, 0);
        this.context = context;
        initView(context);
    }

    /**
     * initview
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_sn_picking_choose, this, true);

        snname = (WLBTextViewParent) findViewById(R.id.snname);
        snname.setTextColor(getResources().getColor(com.zalderex.R.color.black));
        checkBox = (WLBCheckBox) findViewById(R.id.checkBox);
        // The new state is written into the model only when a callback is set, so setCallBack must
        // be called before toggles are recorded in the model.
        checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != callback) {
                    model.setChecked(isChecked);
                    callback.checkedChange(buttonView, model);
                }
            }
        };
    }


    /**
     * Stays null until setCallBack is called; until then toggling the checkbox changes only the
     * view.
     */
    private CallBack callback;

    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }

    public interface CallBack {
        void checkedChange(CompoundButton buttonView, BillPositionAllotSNModel model);
    }
}
