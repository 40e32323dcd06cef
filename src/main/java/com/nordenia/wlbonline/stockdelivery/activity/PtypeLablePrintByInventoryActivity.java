/*
 * Previews a product label opened from inventory. Intent extras carry an optional caption, unit
 * and storage position. getPageParam reads the extras, and initView shows the caption when one is
 * given. getPtypeInfo queries the ERP server for the label data by product id and unit number,
 * then fills the barcode image, the info text and the QR-code text. The settings button opens
 * PtypeLabelPrintSetByInventory, whose position toggle decides whether getShowSelfInfo appends the
 * position.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.print.activity.PtypeLabelPrintPreview;
import com.nordenia.wlbbusinesscommon.print.model.PtypeLabelPrintModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PtypeLablePrintByInventoryActivity extends PtypeLabelPrintPreview{
    protected static final String SHOWLABLE = "showlable";
    protected static final String UNIT = "unit";
    protected static final String POSITION = "position";
    protected String showLabel = "";
    protected String unit = "";
    protected String position = "";

    public static void startActivity(Activity activity, String ptypeid,String showLable,String unit,String position) {
        Intent intent = new Intent(activity, PtypeLablePrintByInventoryActivity.class);
        intent.putExtra("ptypeid", ptypeid);
        intent.putExtra(SHOWLABLE, showLable);
        intent.putExtra(UNIT, unit);
        intent.putExtra(POSITION, position);
        activity.startActivity(intent);
    }
    @Override
    protected void getPageParam() {
        // Each field keeps its "" default when its extra is absent. An extra put as null still
        // counts as present and yields null, which is why initView checks showLabel for null.
        if (getIntent().hasExtra("ptypeid")) {
            this.ptypeid = getIntent().getStringExtra("ptypeid");
        }
        if (getIntent().hasExtra(SHOWLABLE)){
            showLabel = getIntent().getStringExtra(SHOWLABLE);
        }
        if (getIntent().hasExtra(UNIT)){
            unit = getIntent().getStringExtra(UNIT);
        }
        if (getIntent().hasExtra(POSITION)){
            position = getIntent().getStringExtra(POSITION);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        WLBTextView showLable = (WLBTextView) findViewById(R.id.showLable);
        if (showLabel != null && showLabel.length() > 0) {
            showLable.setText(showLabel);
            showLable.setVisibility(View.VISIBLE);
        } else {
            showLable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void toSet() {
        PtypeLabelPrintSetByInventory.startActivity(this);
    }

    @Override
    protected String getShowSelfInfo() {
        String info = "";
        // Adds the position only when the position setting is on and a position was passed. The
        // first placeholder is empty, so position "A-01" gives "/A-01".
        if (ConfigComm.getPrintlabelFieldposition() && !StringUtils.isNullOrEmpty(position)) {
            info = String.format("%s/%s", "", position);
        }
        return info;
    }

    @Override
    protected void getPtypeInfo() {
        // Maps the barcode field setting to the unit number sent to the server: "unit1" gives "1",
        // "unit2" gives "2", and any other value gives "3".
        String barCodeField = ConfigComm.getPrintlabelShowbarcode();
        String nunit = "";
        if (barCodeField.equals("unit1")) {
            nunit = "1";
        } else if (barCodeField.equals("unit2")) {
            nunit = "2";
        } else {
            nunit = "3";
        }
        // The cast requires mContext to be an ActivitySupportParent.
        LiteHttp.with((ActivitySupportParent) mContext)
                .method("publicquery")
                .jsonParam("discribe", "标签打印获取商品信息")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("nunit", nunit)
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int ty, String info, String oid, JSONObject json) throws JSONException {
                        // A non-zero ty signals an error whose message arrives in info; the label
                        // stays unfilled.
                        if (ty != 0) {
                            WLBToast.showToast(mContext, info);
                            return;
                        }
                        // The model is parsed from the "json" string field and stored in the
                        // inherited field before getShowPtypeInfo is called below.
                        ptypeLabelPrintModel = ComFunc.parseJsonWithGson(json.getString("json"), PtypeLabelPrintModel.class);
                        // An empty barcode hides the barcode image instead of drawing it.
                        if (StringUtils.isNullOrEmpty(ptypeLabelPrintModel.getBarcode())) {
                            img_barcode.setVisibility(View.GONE);
                        } else {
                            img_barcode.setVisibility(View.VISIBLE);
                            buildBarCode(ptypeLabelPrintModel.getBarcode());
                        }
                        String strShowInfo = getShowPtypeInfo();
                        // Applies setPtypeInfoTextFont only below Android 8.0 (API 26).
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            setPtypeInfoTextFont(strShowInfo);
                        }
                        text_showinfo.setText(strShowInfo);
                        text_showinfo.setVisibility(StringUtils.isNullOrEmpty(strShowInfo) ? View.GONE : View.VISIBLE);
                        // The same barcode and info text also fill the QR-code layout, hidden in
                        // the same way when the info is empty.
                        txtqrcodeBarCode.setText(ptypeLabelPrintModel.getBarcode());
                        text_showinfo_qrcode.setText(strShowInfo);
                        text_showinfo_qrcode.setVisibility(StringUtils.isNullOrEmpty(strShowInfo) ? View.GONE : View.VISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A network or parsing failure shows the exception message as a toast.
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                }).post();
    }
}
