/*
 * Collects the received quantity of one delivery bill line in up to three units and hands the
 * result back through a callback. A caller builds it with initDialog, or with instance, which sets
 * no callback, and then calls show. initView fills the title, the product name and the three
 * quantity inputs from the detail bean. On confirm, the entered amounts are converted into the
 * line's own unit and checked against the source quantity. They are then written into the same
 * bean, and a server query refreshes its auxiliary quantity before confirmClick receives the bean.
 * The bean is shared with the caller and changed in place.
 */
package com.nordenia.wlbonline.other.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.MyDeliveryBillDetail;
import com.nordenia.wlbonline.other.view.DeliveryReceivedQtyView;

import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics(value = "我的配送签收对话框")
public class DeliveryReceivedDialog extends BaseDialog {
    /**
     * 上下文
     **/
    private Context mContext;
    /**
     * 标题
     **/
    private String mTitle = "";
    /**
     * 单据明细
     **/
    private MyDeliveryBillDetail.DetailBean detailBean;
    /**
     * 标题
     **/
    private WLBTextViewParent txt_title;
    private WLBTextViewParent txt_pfullname;

    /**
     * Inputs for unit1, unit2 and unit3, in that order. By the conversion below, one unit2 equals
     * unitrate1 of unit1, and one unit3 equals unitrate2 of unit1.
     */
    private DeliveryReceivedQtyView qtyview_unit1;
    private DeliveryReceivedQtyView qtyview_unit2;
    private DeliveryReceivedQtyView qtyview_unit3;
    private WLBButtonParent btn_cancel;
    private WLBButtonParent btn_confirm;
    /**
     * 确认事件
     **/
    private DialogButtonOnClick confirmClick;

    /**
     * 单位文本被截断时弹框显示完整内容
     */
    private final View.OnClickListener unitClickListener = new View.OnClickListener() {
        // Opens a one-button dialog with the full unit text only when the last line of the label
        // is ellipsized. Tapping a label that is not clipped does nothing.
        @Override
        public void onClick(View v) {
            WLBTextViewParent textViewParent = (WLBTextViewParent) v;
            int tag = textViewParent.getLayout().getEllipsisCount(textViewParent.getLineCount() - 1);
            if (tag > 0) {
                // The first and last characters of the label text are dropped before the text is
                // shown.
                String temp = textViewParent.getText().toString()
                        .substring(1, textViewParent.getText().toString().length() - 1);
                NormalDialog.initOneBtnDiaog(mContext, "", temp).show(DeliveryReceivedDialog.this);
            }
        }
    };


    /**
     * Cancel only dismisses the dialog. Confirm converts, validates, stores and posts, as traced
     * below.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btn_cancel) {
                dismiss();
            } else if (v == btn_confirm) {

                // The total is expressed in the unit named by unitname, which is unit1, unit2 or
                // unit3.
                double totalQty = 0.00;
                // With no unitname, only the unit1 input counts and the other two inputs are
                // ignored.
                if (StringUtils.isNullOrEmpty(detailBean.getUnitname())) {
                    totalQty += DecimalUtils.stringToDouble(qtyview_unit1.getValue());
                } else {
                    double unitRate1 = DecimalUtils.stringToDouble(detailBean.getUnitrate1());
                    double unitRate2 = DecimalUtils.stringToDouble(detailBean.getUnitrate2());
                    // Base unit is unit1. For example, rate1 12, rate2 144 and inputs 5, 2, 1 give
                    // 5 + 24 + 144 = 173.
                    if (detailBean.getUnitname().equals(detailBean.getUnit1())) {
                        double min = DecimalUtils.stringToDouble(qtyview_unit1.getValue());
                        double mid = DecimalUtils.stringToDouble(qtyview_unit2.getValue()) * unitRate1;
                        double max = DecimalUtils.stringToDouble(qtyview_unit3.getValue()) * unitRate2;
                        totalQty = min + mid + max;
                    } else if (detailBean.getUnitname().equals(detailBean.getUnit2())) {
                        // Base unit is unit2. Unit1 is divided by rate1 and unit3 is scaled by
                        // rate2/rate1, so rates 12 and 144 with inputs 6, 1, 1 give 0.5 + 1 + 12 =
                        // 13.5.
                        double min = DecimalUtils.stringToDouble(qtyview_unit1.getValue()) / unitRate1;
                        double mid = DecimalUtils.stringToDouble(qtyview_unit2.getValue());
                        double max = DecimalUtils.stringToDouble(qtyview_unit3.getValue()) * unitRate2 / unitRate1;
                        totalQty = min + mid + max;
                    } else {
                        // Any other unitname is handled as unit3, and everything is brought to
                        // unit3 through rate2. Rates 12 and 144 with inputs 72, 6, 1 give 0.5 +
                        // 0.5 + 1 = 2.
                        double min = DecimalUtils.stringToDouble(qtyview_unit1.getValue()) / unitRate2;
                        double mid = DecimalUtils.stringToDouble(qtyview_unit2.getValue()) * unitRate1 / unitRate2;
                        double max = DecimalUtils.stringToDouble(qtyview_unit3.getValue());
                        totalQty = min + mid + max;
                    }
                }

                // Magnitudes are compared, so negative source quantities are checked the same way.
                // With qty -10, a total of -12 is rejected and -8 passes; an equal amount is
                // allowed.
                if (Math.abs(totalQty) > Math.abs(DecimalUtils.stringToDouble(detailBean.getQty()))) {
                    WLBToast.showToast(mContext, "签收数量超过源单数量，请核对。");
                    return;
                }

                // The bean is updated before the request, so it keeps these values even when the
                // query fails or reports an error.
                detailBean.setReceivedqty(DecimalUtils.qtyToZeroWithDouble(totalQty));
                detailBean.setReceivedqtyunit1(DecimalUtils.qtyToZeroWithStr(qtyview_unit1.getValue()));
                detailBean.setReceivedqtyunit2(DecimalUtils.qtyToZeroWithStr(qtyview_unit2.getValue()));
                detailBean.setReceivedqtyunit3(DecimalUtils.qtyToZeroWithStr(qtyview_unit3.getValue()));

                // The rounded total, the line's unit and its ptypeid are sent so the server can
                // recompute assqty.
                LiteHttp.with().erpServer()
                        .method("publicquery")
                        .jsonParam("discribe", "配送签收刷新辅助单位数量")
                        .jsonParam("returntype", "jsonobject")
                        .jsonParam("unit", detailBean.getUnit())
                        .jsonParam("ptypeid", detailBean.getPtypeid())
                        .jsonParam("qty", DecimalUtils.qtyToZeroWithDouble(totalQty))
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int state, String responseInfo, String errorinfo, JSONObject json) throws JSONException {
                                // A negative state shows the server message and skips the
                                // callback. Zero and positive states continue.
                                if (state < 0) {
                                    WLBToast.showToast(mContext, responseInfo);
                                    return;
                                }
                                // Expects the payload under the key json, holding an assqty
                                // string. A missing key throws JSONException out of this listener.
                                JSONObject queryjson = json.getJSONObject("json");

                                detailBean.setAssqty(queryjson.getString("assqty"));
                                // The dialog is not dismissed here. The callback receives the
                                // dialog, the updated bean and the confirm button, and decides
                                // what happens next.
                                if (confirmClick != null) {
                                    confirmClick.onButtonClick(DeliveryReceivedDialog.this, detailBean, v);
                                }

                            }
                        }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        WLBToast.showToast(mContext, ex.getMessage());
                    }
                }).post();
            }
        }
    };


    /**
     * Use this when the caller needs the confirmed bean. Without confirmClick, the confirm path
     * still updates the bean and posts the query.
     */
    public static DeliveryReceivedDialog initDialog(Context context, String title, MyDeliveryBillDetail.DetailBean detailBean, DialogButtonOnClick confirmClick) {
        DeliveryReceivedDialog dialog = instance(context, title, detailBean);
        dialog.confirmClick = confirmClick;
        return dialog;
    }


    /**
     * Stores the arguments only; views are bound later in initView. The context must be a
     * FragmentActivity for show to work.
     */
    public static DeliveryReceivedDialog instance(Context mContext, String title, MyDeliveryBillDetail.DetailBean detailBean) {
        DeliveryReceivedDialog dialog = new DeliveryReceivedDialog();
        dialog.mContext = mContext;
        dialog.mTitle = title;
        dialog.detailBean = detailBean;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_deliveryreceived;
    }

    /**
     * Listeners are attached here, so clicks rely on the view fields assigned in this method.
     */
    @Override
    public void initView(View rootView) {
        txt_title = rootView.findViewById(R.id.txt_title);
        // A null or empty title falls back to the default text.
        if (StringUtils.isNullOrEmpty(mTitle)) {
            txt_title.setText("签收数量");
        } else {
            txt_title.setText(mTitle);
        }
        txt_pfullname = rootView.findViewById(R.id.txt_pfullname);
        qtyview_unit1 = rootView.findViewById(R.id.qtyview_unit1);
        qtyview_unit1.getTxt_unit().setOnClickListener(unitClickListener);
        qtyview_unit2 = rootView.findViewById(R.id.qtyview_unit2);
        qtyview_unit2.getTxt_unit().setOnClickListener(unitClickListener);
        qtyview_unit3 = rootView.findViewById(R.id.qtyview_unit3);
        qtyview_unit3.getTxt_unit().setOnClickListener(unitClickListener);

        btn_cancel = rootView.findViewById(com.zalderex.R.id.btn_cancel);
        btn_cancel.setOnClickListener(clickListener);
        btn_confirm = rootView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(clickListener);

        txt_pfullname.setText(detailBean.getPfullname());
        txt_pfullname.setVisibility(StringUtils.isNullOrEmpty(detailBean.getPfullname()) ? View.GONE : View.VISIBLE);

        // All three inputs use the configured quantity precision and are prefilled with the bean's
        // previously received amounts.
        qtyview_unit1.setDecimalCount(ConfigComm.getQtyDigit());
        qtyview_unit1.setUnitName(detailBean.getUnit1());
        qtyview_unit1.setValue(detailBean.getReceivedqtyunit1());
        qtyview_unit2.setDecimalCount(ConfigComm.getQtyDigit());
        qtyview_unit2.setUnitName(detailBean.getUnit2());
        qtyview_unit2.setValue(detailBean.getReceivedqtyunit2());
        qtyview_unit3.setDecimalCount(ConfigComm.getQtyDigit());
        qtyview_unit3.setUnitName(detailBean.getUnit3());
        qtyview_unit3.setValue(detailBean.getReceivedqtyunit3());
        // The unit2 and unit3 inputs are hidden when their unit names are empty. Hidden inputs
        // still feed the conversion with whatever value they hold.
        qtyview_unit2.setVisibility(StringUtils.isNullOrEmpty(detailBean.getUnit2()) ? View.GONE : View.VISIBLE);
        qtyview_unit3.setVisibility(StringUtils.isNullOrEmpty(detailBean.getUnit3()) ? View.GONE : View.VISIBLE);

    }

    /**
     * Does nothing if the dialog is already showing, and returns this for chaining. mContext is
     * cast to FragmentActivity to reach its fragment manager.
     */
    public  DeliveryReceivedDialog show() {
        if (!isShowing()) {
            BaseDialog dialog = this;
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager());
        }
        return this;
    }

    public interface DialogButtonOnClick {
        void onButtonClick(DeliveryReceivedDialog deliveryReceivedDialog, MyDeliveryBillDetail.DetailBean detailBean, View view);
    }
}
