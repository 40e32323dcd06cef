/*
 * Shows one serial number with a checkbox in a selection list and reports checkbox changes to an
 * owner-supplied CallBack. setData writes the row number and serial into the label and restores
 * the checkbox from the model; a later user toggle copies the new state into that same model and
 * passes it to the callback.
 */
package com.nordenia.wlbonline.bill.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.BillPositionAllotSNModel;

public class BillPositionAllotChoseSNItemView extends LinearLayout {
    private Context context;
    private WLBTextViewParent snname;
    private WLBCheckBox checkBox;
    private CallBack callback;

    public void setData(BillPositionAllotSNModel model) {
        if (model == null) return;

        this.model = model;
        snname.setText(model.getRowno() + "   " + model.getSn());

        // Detach the listener so restoring the checked state does not fire the callback
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(model.isChecked());
        checkBox.setOnCheckedChangeListener(checkListener);
    }

    private BillPositionAllotSNModel model;

    public BillPositionAllotChoseSNItemView(Context context) {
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
        mInflater.inflate(R.layout.activity_bill_position_chose_sn_item
                , this, true);
        snname = (WLBTextViewParent) findViewById(R.id.snname);
        snname.setTextColor(getResources().getColor(com.zalderex.R.color.black));
        checkBox = (WLBCheckBox) findViewById(R.id.checkBox);
    }


    /**
     * The model's checked flag is updated only while a callback is set; with no callback, a toggle
     * changes the checkbox but not the model. setData must have run first, because the listener
     * reads the stored model.
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (callback != null) {
                model.setChecked(isChecked);
                callback.checkedChange(model);
            }
        }
    };

    public void setCallBack(CallBack callBack) {
        this.callback = callBack;
    }

    /**
     * Receives the same model instance that was bound, already carrying the new checked value.
     */
    public interface CallBack {
        void checkedChange(BillPositionAllotSNModel model);
    }
}
