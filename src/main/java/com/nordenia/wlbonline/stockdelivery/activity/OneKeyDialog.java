/*
 * Lets the user pick a storage position (货位) and hands that choice to a caller-supplied callback
 * when Confirm is pressed. Tapping the position row opens PositionQtyActivity for the warehouse id
 * given at creation. The picked position id, full name and assigned warehouse id return through
 * onActivityResult, are kept in fields and are shown in the row. A long press on the row clears
 * all three values. Confirm reports the stored values and leaves dismissing to the callback, while
 * Cancel dismisses directly; show() needs the Activity to be a FragmentActivity.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.activity.PositionQtyActivity;

@BaiduStatistics(value = "一键入库货位对话框")
public class OneKeyDialog extends BaseDialog {

    private WLBRowBySelect gptype;
    private WLBButtonParent btn_cancel;
    private WLBButtonParent btn_confirm;
    private Activity mContext;
    private String ktypeid;
    private String gptypeid;
    private String gpfullname;
    private String assignktypeid;

    private DialogButtonOnClick confirmClick;

    /**
     * Preferred factory: builds the dialog through instance() and then attaches the confirm
     * callback; without a callback, Confirm does nothing because of the null check in the click
     * listener.
     */
    public static OneKeyDialog initDialog(Activity context, String ktypeid, DialogButtonOnClick confirm) {

        OneKeyDialog dialog = OneKeyDialog.instance(context, ktypeid);
        dialog.confirmClick = confirm;

        return dialog;

    }

    /**
     * Stores only the host Activity and warehouse id; views are bound later in initView, so the
     * dialog can't be used before it has been shown.
     */
    public static OneKeyDialog instance(Activity context, String ktypeid) {

        OneKeyDialog dialog = new OneKeyDialog();
        dialog.mContext = context;
        dialog.ktypeid = ktypeid;

        return dialog;

    }

    @Override
    public void initView(View view) {

        gptype = view.findViewById(R.id.gptype);
        initViewGptype();

        btn_cancel = view.findViewById(com.zalderex.R.id.btn_cancel);
        btn_cancel.setOnClickListener(clickListener);

        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(clickListener);

    }

    private void initViewGptype() {
        gptype.setTitle("货位");
        gptype.setSelectorType("gptype");
        gptype.setEnableClick(true);
        gptype.setIsMustInput(false);
        gptype.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View v) {
                // Opens the position picker for the warehouse passed at creation. The choice is
                // read back in onActivityResult when it arrives with request code
                // ConstResult.POSITIONHASQTY.
                PositionQtyActivity.startActivity(mContext, ktypeid, "");
            }

            @Override
            public void onAfterSelectClick(View v, String name, String id, Object bean) {

            }

            @Override
            public void onAfterLongClick(View v) {
                // Clearing sets empty strings rather than null, so a later Confirm reports "" for
                // all three values.
                assignktypeid = "";
                gptypeid = "";
                gpfullname = "";
                gptype.setNameAndValue(gpfullname, gptypeid);
            }
        });

    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only a RESULT_OK result updates the fields, so a cancelled pick keeps the previous
        // selection; data.getExtras() is assumed non-null here.
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case ConstResult.POSITIONHASQTY:
                    /**
                     * 货位选择--反回值
                     */
                    gptypeid = data.getExtras().getString("position");
                    gpfullname = data.getExtras().getString("fullname");
                    assignktypeid = data.getExtras().getString("assignktypeid");
                    gptype.setValue(gpfullname);
                    gptype.setNameAndValue(gpfullname, gptypeid);
                    break;
            }
        }

        // Called for every request code and result, so the base dialog still sees results it may
        // handle itself.
        super.onActivityResult(reqCode, resultCode, data);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both buttons, so it tells them apart by view identity.
            if (v == btn_cancel) {
                dismiss();
            } else if (v == btn_confirm) {
                // If nothing was picked yet, the fields are still null and are passed on as null.
                if (confirmClick != null) {
                    confirmClick.onButtonClick(OneKeyDialog.this, gptypeid, gpfullname, assignktypeid, v);
                }
            }
        }
    };

    @Override
    public int intLayoutId() {
        return R.layout.dialog_onekey;
    }

    public interface DialogButtonOnClick {
        void onButtonClick(OneKeyDialog dialog, String gptypeid, String gpfullname, String assignktypeid, View view);
    }

    public OneKeyDialog show() {

        // The isShowing guard stops the same fragment from being added twice; the cast fails with
        // ClassCastException if mContext is not a FragmentActivity.
        if (!isShowing())
            show(((FragmentActivity) mContext).getSupportFragmentManager(), "OneKeyDialog");

        return OneKeyDialog.this;
    }

}
