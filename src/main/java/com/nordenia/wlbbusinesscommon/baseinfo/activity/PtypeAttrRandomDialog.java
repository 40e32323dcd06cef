/*
 * Shows a dialog for editing the input quantity of one product line, working on a deep copy of the
 * caller's model. Every text change writes the parsed quantity into the copy and reruns
 * calculateByinputqty. If that call returns false, the previous quantity is restored in the copy
 * and in the field. Confirm hands the dialog, the clicked view and the edited copy to the caller's
 * callback, and does not close the dialog itself. Cancel and dismiss both hide the soft keyboard
 * first.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;

public class PtypeAttrRandomDialog extends BaseDialog {
    /**
     * The implementer gets the edited copy and decides whether to dismiss, because the confirm
     * button only forwards here.
     */
    public interface DialogButtonOnClick {
        void onButtonClick(PtypeAttrRandomDialog self, View view, BaseBillPtypeInfoModel selectModel);
    }

    private WLBPlusReduceEditText edtQty;
    private Context mContext;
    private LinearLayout ll_qtyrandom_info;
    private TextView dialog_randomqty_title;
    private String mTitle = "";
    private Button btn_cancel;
    private Button btn_comfirm;
    private DialogButtonOnClick confirmClick;
    /**
     * This is the deep copy made in instance(), so edits in the dialog never reach the caller's
     * object except through the callback.
     */
    private BaseBillPtypeInfoModel selectModel;

    /**
     * Use this factory when confirm must do something; instance() alone leaves confirmClick null,
     * so confirm clicks are ignored.
     */
    public static PtypeAttrRandomDialog initPtypeAttrRandomDialog(Context context,
                                                        String title,
                                                        BaseBillPtypeInfoModel selectedModel,
                                                        DialogButtonOnClick buttonOnClick) {
        PtypeAttrRandomDialog dialog = instance(context, title,selectedModel);
        dialog.confirmClick = buttonOnClick;
        return dialog;
    }

    public static PtypeAttrRandomDialog instance(Context context, String title,BaseBillPtypeInfoModel selectedModel) {
        PtypeAttrRandomDialog dialog = new PtypeAttrRandomDialog();
        dialog.mContext = context;
        // An empty title falls back to the default text. The title must not be null, because
        // equals is called on it.
        if(title.equals(""))
            dialog.mTitle = "数量随机";
        else
            dialog.mTitle = title;

        dialog.selectModel = BaseBillPtypeInfoModel.deepCopy(selectedModel);
        return dialog;
    }


    @Override
    public int intLayoutId() { return R.layout.dialog_ptypeattr_random; }

    @Override
    public void initView(View view) {
        ll_qtyrandom_info =view.findViewById(R.id.ll_qtyrandom_info);
        dialog_randomqty_title =view.findViewById(R.id.dialog_randomqty_title);
        dialog_randomqty_title.setText(mTitle);
        edtQty = (WLBPlusReduceEditText) view.findViewById(R.id.edtQty);
        // The field starts at the copy's current input quantity, and its decimal places come from
        // the configured quantity precision.
        edtQty.setValue(DecimalUtils.qtyToZeroWithDouble(selectModel.getInputqty()));
        edtQty.setCanInputNegivite(false);
        edtQty.getValueEdit().setCursorVisible(true);
        edtQty.setmDecimal(ConfigComm.getQtyDigit());
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float screenWidth = dm.widthPixels;
        float screenWidthDp = screenWidth / dm.density;
        // Below 360dp of screen width the field is capped at 120dp. For example, at density 2 on a
        // 720px-wide screen (360dp) there is no cap, but on a 640px-wide screen (320dp) the cap is
        // 240px.
        if (screenWidthDp < 360) {
            int mWidth = (int) (120 * dm.density);
            if (edtQty.getValueEdit() != null) {
                edtQty.getValueEdit().setMaxWidth(mWidth);
            }
        }
        // setTextCursorDrawable exists only from API 29, so older devices keep the default cursor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            edtQty.getValueEdit().setTextCursorDrawable(getResources().getDrawable(R.drawable.shape_at_cursor));
        }
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);
        edtQty.setTextChangedListener(new WLBTextChangedListener() {
            @Override
            public void beforeTextChanged(String s) {
            }

            @Override
            public void afterTextChanged(String s) {
                // The old quantity is kept so that an entry rejected by calculateByinputqty can be
                // rolled back.
                double oldqty = selectModel.getInputqty();
                selectModel.setInputqty(DecimalUtils.stringToDouble(s));
                // On rejection the old quantity is recalculated so the dependent values in the
                // copy match it again, and the field is reset so the display matches the model.
                if(!selectModel.calculateByinputqty(mContext)) {
                    selectModel.setInputqty(oldqty);
                    selectModel.calculateByinputqty(mContext);
                    edtQty.setValue(DecimalUtils.qtyToZeroWithDouble(oldqty));
                }
            }
        });

        btn_cancel.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // With no callback set, confirm does nothing and the dialog stays open.
                if (confirmClick != null) {
                    confirmClick.onButtonClick(PtypeAttrRandomDialog.this, view,selectModel);
                }
            }
        });
        // Focus moves to the container so that the quantity field does not hold focus when the
        // dialog opens.
        resetDefaultFocus();
    }
    private void resetDefaultFocus() {
        ll_qtyrandom_info.setFocusable(true);
        ll_qtyrandom_info.setFocusableInTouchMode(true);
        ll_qtyrandom_info.requestFocus();
        ll_qtyrandom_info.requestFocusFromTouch();
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // The keyboard is hidden through the container's window token before the base class
        // cancels.
        InputMethodManager imm = (InputMethodManager)
                ll_qtyrandom_info.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_qtyrandom_info.getWindowToken(), 0);
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager)
                ll_qtyrandom_info.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_qtyrandom_info.getWindowToken(), 0);
        super.dismiss();
    }

    /**
     * Showing twice is a no-op. mContext must be a FragmentActivity, or the cast throws.
     */
    public PtypeAttrRandomDialog show() {
        if (isShowing())
            return this;
        show(((FragmentActivity) mContext).getSupportFragmentManager());
        return this;
    }
}
