/*
 * A settings page for product label printing where the user picks one paper size, one barcode
 * type, which unit's barcode to print, and on/off switches for extra label fields. On opening it
 * clears a shared "changed" flag, then checks rows from the values ConfigComm returns and asks the
 * server whether units 2 and 3 are in use to decide whether their rows are shown. Each tap saves
 * its value to AppConfig at once through appConfigSetValueInstance, which also sets the flag.
 * Leaving by back or home uploads the user settings only when the flag is "true", then finishes
 * 800 ms after the upload reports back.
 */
package com.nordenia.wlbbusinesscommon.print.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.view.WLBSetValueCheckView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;

import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("商品标签打印-设置页面")
public class PtypeLabelPrintSet extends BaseModelActivity {
    /**
     * Paper-size rows, used as a single choice: a tap checks the tapped row and unchecks the
     * others.
     */
    private WLBSetValueCheckView view_60_40_mm, view_40_60_mm, view_40_70_mm, view_70_40_mm, view_30_40_mm, view_40_30_mm, view_50_30_mm;
    /**
     * Barcode-type rows, also a single choice.
     */
    private WLBSetValueCheckView view_Code128, view_EAN13;
    /**
     * Rows choosing which unit's barcode goes on the label; their values are set to "unit1",
     * "unit2" and "unit3" so the stored choice can be matched back to a row.
     */
    private WLBSetValueCheckView view_unit1, view_unit2, view_unit3;
    private WLBSetValueCheckView view_standard, view_type, view_brand, view_area, view_retailprice;
    /**
     * Compared in onRowClick, but never assigned in this class, so it stays null here.
     */
    protected WLBSetValueCheckView view_postion;//仓位

    private LinearLayout linear_printlabel_set, ll_barcode_rule, ll_otherconfig;
    private ScrollView scrollView;

    /**
     * Filled only by the unit-usage request in initData; they decide whether the unit 2 and unit 3
     * rows are visible.
     */
    private boolean bUsedUnit2;//单位2
    private boolean bUsedUnit3;//单位3

    /**
     * Set true once an upload starts and never set back to false, so later back or home presses do
     * nothing while the page waits to close.
     */
    private boolean mIsUploading = false;
    /**
     * Read from the intent in getPageParam; when true, initView hides the barcode-rule and
     * other-field sections.
     */
    private boolean bOnlyShowPaperSize = false; //只显示纸张大小

    private static final String INTENT_ONLYSHOWPAPERSIZE = "onlyshowpapersize";

    /**
     * Opens this page from mActivity and passes whether it should show only the paper-size
     * section.
     */
    public static void startActivity(Activity mActivity, boolean bOnlyShowPaperSize) {
        Intent intent = new Intent(mActivity, PtypeLabelPrintSet.class);
        intent.putExtra(INTENT_ONLYSHOWPAPERSIZE, bOnlyShowPaperSize);
        mActivity.startActivity(intent);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.name_labelprint_set));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_ptypelabel_print_set);
    }

    @Override
    protected void getPageParam() {
        // Missing extra means false, so the full page is shown.
        bOnlyShowPaperSize = getIntent().getBooleanExtra(INTENT_ONLYSHOWPAPERSIZE, false);
        // Marks the settings as unchanged on each entry, so upLoadSetting uploads only when
        // something was changed during this visit.
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange","false").apply();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        linear_printlabel_set = (LinearLayout) findViewById(R.id.linear_printlabel_set);
        ll_barcode_rule = (LinearLayout)findViewById(R.id.ll_barcode_rule);
        ll_otherconfig = (LinearLayout)findViewById(R.id.ll_otherconfig);

        view_60_40_mm = (WLBSetValueCheckView) findViewById(R.id.view_60_40_mm);
        view_60_40_mm.setValue(getString(R.string.set_labelprint_size_60_40));
        view_40_60_mm = (WLBSetValueCheckView) findViewById(R.id.view_40_60_mm);
        view_40_60_mm.setValue(getString(R.string.set_labelprint_size_40_60));
        view_40_70_mm = (WLBSetValueCheckView) findViewById(R.id.view_40_70_mm);
        view_40_70_mm.setValue(getString(R.string.set_labelprint_size_40_70));
        view_70_40_mm = (WLBSetValueCheckView) findViewById(R.id.view_70_40_mm);
        view_70_40_mm.setValue(getString(R.string.set_labelprint_size_70_40));
        view_30_40_mm = (WLBSetValueCheckView) findViewById(R.id.view_30_40_mm);
        view_30_40_mm.setValue(getString(R.string.set_labelprint_size_30_40));
        view_40_30_mm = (WLBSetValueCheckView) findViewById(R.id.view_40_30_mm);
        view_40_30_mm.setValue(getString(R.string.set_labelprint_size_40_30));
        view_50_30_mm = (WLBSetValueCheckView) findViewById(R.id.view_50_30_mm);
        view_50_30_mm.setValue(getString(R.string.set_labelprint_size_50_30));
        // Each group's last row hides its bottom divider.
        view_50_30_mm.setBottomDividerVisible(false);

        view_Code128 = (WLBSetValueCheckView) findViewById(R.id.view_Code128);
        view_Code128.setValue(getString(R.string.set_labelprint_standard_Code128));
        view_EAN13 = (WLBSetValueCheckView) findViewById(R.id.view_EAN13);
        view_EAN13.setValue(getString(R.string.set_labelprint_standard_EAN13));
        view_EAN13.setBottomDividerVisible(false);

        view_unit1 = (WLBSetValueCheckView) findViewById(R.id.view_unit1);
        view_unit1.setValue(getString(R.string.set_labelprint_unit1), "unit1");
        view_unit2 = (WLBSetValueCheckView) findViewById(R.id.view_unit2);
        view_unit2.setValue(getString(R.string.set_labelprint_unit2), "unit2");
        view_unit3 = (WLBSetValueCheckView) findViewById(R.id.view_unit3);
        view_unit3.setValue(getString(R.string.set_labelprint_unit3), "unit3");
        view_standard = (WLBSetValueCheckView) findViewById(R.id.view_standard);
        view_standard.setValue(getString(R.string.set_labelprint_field_standard));
        view_type = (WLBSetValueCheckView) findViewById(R.id.view_type);
        view_type.setValue(getString(R.string.set_labelprint_field_type));
        view_brand = (WLBSetValueCheckView) findViewById(R.id.view_brand);
        view_brand.setValue(getString(R.string.set_labelprint_field_brand));
        view_area = (WLBSetValueCheckView) findViewById(R.id.view_area);
        view_area.setValue(getString(R.string.set_labelprint_field_area));
        view_retailprice = (WLBSetValueCheckView) findViewById(R.id.view_retailprice);
        view_retailprice.setValue(getString(R.string.set_labelprint_field_retailprice));
        view_retailprice.setBottomDividerVisible(false);

        // Hiding these two sections leaves only the paper-size group visible.
        ll_barcode_rule.setVisibility(bOnlyShowPaperSize?View.GONE:View.VISIBLE);
        ll_otherconfig.setVisibility(bOnlyShowPaperSize?View.GONE:View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Rows are checked from the stored config before any listener is attached, so this does
        // not mark anything as changed.
        setSelectedOfPrintLabelSize(ConfigComm.getPrintlabelSize());
        setSelectedOfPrintLabelBarcodeType(ConfigComm.getPrintlabelBarcodetype());
        setSelectedOfShowBarcode(ConfigComm.getPrintlabelShowbarcode());
        setSelectedPrintLabelOfShowStandard(ConfigComm.getPrintlabelFieldstandard());
        // Empty hook, called between the standard and type rows being checked from the stored
        // config.
        initDataSelf();
        setSelectedPrintLabelOfShowType(ConfigComm.getPrintlabelFieldtype());
        setSelectedPrintLabelOfShowBrand(ConfigComm.getPrintlabelFieldbrand());
        setSelectedPrintLabelOfShowArea(ConfigComm.getPrintlabelFieldarea());
        setSelectedPrintLabelOfShowRetailprice(ConfigComm.getPrintlabelFieldretailprice());
        // Asks the server which units are in use; if this fails, the failure listener does nothing
        // and the unit rows keep their layout state.
        LiteHttp.with((ActivitySupportParent) mContext).method("publicquery")
                .jsonParam("discribe", "获取标签打印获取单位使用情况")
                .jsonParam("returntype", "jsonobject")
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject response) throws JSONException {
                        JSONObject result = new JSONObject(data);
                        // A missing key makes getString throw JSONException, so none of the view
                        // updates below run; matching is case-insensitive, so "TRUE" counts as
                        // true.
                        bUsedUnit2 = result.getString("busedunit2").toLowerCase().equals("true");
                        bUsedUnit3 = result.getString("busedunit3").toLowerCase().equals("true");
                        // Unit 1 shows a divider only when another unit row appears below it.
                        view_unit1.setBottomDividerVisible(bUsedUnit2 || bUsedUnit3);
                        view_unit2.setVisible(bUsedUnit2);
                        view_unit2.setBottomDividerVisible(bUsedUnit2);
                        view_unit3.setVisible(bUsedUnit3);
                        view_unit3.setBottomDividerVisible(bUsedUnit3);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }

    /**
     * Empty here and overridable, for extra rows set up between the standard and type rows.
     */
    protected void initDataSelf() {

    }

    @Override
    protected void personalMethod() {
        // One shared listener serves every row and tells rows apart by comparing references in
        // onRowClick.
        view_60_40_mm.setWLBSetValueCheckViewListener(onClickListener);
        view_40_60_mm.setWLBSetValueCheckViewListener(onClickListener);
        view_40_70_mm.setWLBSetValueCheckViewListener(onClickListener);
        view_70_40_mm.setWLBSetValueCheckViewListener(onClickListener);
        view_30_40_mm.setWLBSetValueCheckViewListener(onClickListener);
        view_40_30_mm.setWLBSetValueCheckViewListener(onClickListener);
        view_50_30_mm.setWLBSetValueCheckViewListener(onClickListener);

        view_Code128.setWLBSetValueCheckViewListener(onClickListener);
        view_EAN13.setWLBSetValueCheckViewListener(onClickListener);

        view_unit1.setWLBSetValueCheckViewListener(onClickListener);
        view_unit2.setWLBSetValueCheckViewListener(onClickListener);
        view_unit3.setWLBSetValueCheckViewListener(onClickListener);
        view_standard.setWLBSetValueCheckViewListener(onClickListener);
        view_type.setWLBSetValueCheckViewListener(onClickListener);
        view_brand.setWLBSetValueCheckViewListener(onClickListener);
        view_area.setWLBSetValueCheckViewListener(onClickListener);
        view_retailprice.setWLBSetValueCheckViewListener(onClickListener);
    }

    protected WLBSetValueCheckView.WLBSetValueCheckViewListener onClickListener = new WLBSetValueCheckView.WLBSetValueCheckViewListener() {
        @Override
        public void onRowClick(WLBSetValueCheckView view) {
            // Rows in a single-choice group pass their own value, so the tapped row becomes the
            // only checked one and that value is saved.
            if (view == view_60_40_mm
                    || view == view_40_60_mm
                    || view == view_40_70_mm
                    || view == view_70_40_mm
                    || view == view_30_40_mm
                    || view == view_40_30_mm
                    || view == view_50_30_mm) {
                setPrintLabelOfSize(view.getValue());
            } else if (view == view_Code128
                    || view == view_EAN13) {
                setPrintLabelOfBarcodeType(view.getValue());
            } else if (view == view_unit1
                    || view == view_unit2
                    || view == view_unit3) {
                setPrintLabelOfShowBarcode(view.getValue());
            } else if (view == view_standard) {
                // Switch rows save the opposite of their current checked state; for example,
                // tapping a checked brand row stores "0" and unchecks it.
                setPrintLabelOfShowStandard(!view.getChecked());
            } else if (view == view_type) {
                setPrintLabelOfShowType(!view.getChecked());
            } else if (view == view_brand) {
                setPrintLabelOfShowBrand(!view.getChecked());
            } else if (view == view_area) {
                setPrintLabelOfShowArea(!view.getChecked());
            } else if (view == view_retailprice) {
                setPrintLabelOfShowRetailprice(!view.getChecked());
            } else if (view == view_postion) {
                // Empty in this class, so a tap here saves nothing.
                setPrintLabelOfShowPosition(!view.getChecked());
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button leaves the same way as back: it uploads if needed and finishes
        // only after the upload reports back.
        if (item.getItemId() == android.R.id.home) {
            if(!mIsUploading){
                upLoadSetting();
            }
            return true;
        }
        // Returns true for every item, so no menu item reaches the superclass handler.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super here; upLoadSetting decides when the page closes.
        if(!mIsUploading){
            upLoadSetting();
        }
    }

    //配置
    private void setSelectedOfPrintLabelSize(String labelSize) {
        // Uses exact string equality, so a stored size that matches no row's value leaves every
        // size row unchecked.
        view_60_40_mm.setChecked((view_60_40_mm.getValue().equals(labelSize)));
        view_40_60_mm.setChecked((view_40_60_mm.getValue().equals(labelSize)));
        view_40_70_mm.setChecked((view_40_70_mm.getValue().equals(labelSize)));
        view_70_40_mm.setChecked((view_70_40_mm.getValue().equals(labelSize)));
        view_30_40_mm.setChecked((view_30_40_mm.getValue().equals(labelSize)));
        view_40_30_mm.setChecked((view_40_30_mm.getValue().equals(labelSize)));
        view_50_30_mm.setChecked((view_50_30_mm.getValue().equals(labelSize)));
    }

    private void setPrintLabelOfSize(String labelSize) {
        setSelectedOfPrintLabelSize(labelSize);
        // Updates the screen first, then marks the settings changed and stores the size under the
        // user key.
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelsize", labelSize).apply();
    }

    private void setSelectedOfPrintLabelBarcodeType(String barcodeType) {
        view_Code128.setChecked((view_Code128.getValue().equals(barcodeType)));
        view_EAN13.setChecked((view_EAN13.getValue().equals(barcodeType)));
    }

    private void setPrintLabelOfBarcodeType(String barcodeType) {
        setSelectedOfPrintLabelBarcodeType(barcodeType);
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelbarcodetype", barcodeType).apply();
    }

    /**
     * Matches the stored choice against the "unit1" to "unit3" values given to these rows in
     * initView.
     */
    private void setSelectedOfShowBarcode(String showbarcode) {
        view_unit1.setChecked((view_unit1.getValue().equals(showbarcode)));
        view_unit2.setChecked((view_unit2.getValue().equals(showbarcode)));
        view_unit3.setChecked((view_unit3.getValue().equals(showbarcode)));
    }

    private void setPrintLabelOfShowBarcode(String showbarcode) {
        setSelectedOfShowBarcode(showbarcode);
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelshowbarcode", showbarcode).apply();
    }

    private void setSelectedPrintLabelOfShowStandard(boolean fieldstandard) {
        view_standard.setChecked(fieldstandard);
    }

    private void setPrintLabelOfShowStandard(boolean fieldstandard) {
        setSelectedPrintLabelOfShowStandard(fieldstandard);
        // Switch states are stored as "1" for on and "0" for off.
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelfieldstandard", fieldstandard ? "1" : "0").apply();
    }

    private void setSelectedPrintLabelOfShowType(boolean fieldtype) {
        view_type.setChecked(fieldtype);
    }

    private void setPrintLabelOfShowType(boolean fieldtype) {
        setSelectedPrintLabelOfShowType(fieldtype);
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelfieldtype", fieldtype ? "1" : "0").apply();
    }

    private void setSelectedPrintLabelOfShowBrand(boolean fieldbrand) {
        view_brand.setChecked(fieldbrand);
    }

    private void setPrintLabelOfShowBrand(boolean fieldbrand) {
        setSelectedPrintLabelOfShowBrand(fieldbrand);
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelfieldbrand", fieldbrand ? "1" : "0").apply();
    }

    private void setSelectedPrintLabelOfShowArea(boolean fieldarea) {
        view_area.setChecked(fieldarea);
    }

    private void setPrintLabelOfShowArea(boolean fieldarea) {
        setSelectedPrintLabelOfShowArea(fieldarea);
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelfieldarea", fieldarea ? "1" : "0").apply();
    }

    private void setSelectedPrintLabelOfShowRetailprice(boolean fieldretailprice) {
        view_retailprice.setChecked(fieldretailprice);
    }

    /**
     * Empty in this class; onRowClick calls it for taps on view_postion.
     */
    protected void setPrintLabelOfShowPosition(boolean fieldretailprice){

    }

    private void setPrintLabelOfShowRetailprice(boolean fieldretailprice) {
        setSelectedPrintLabelOfShowRetailprice(fieldretailprice);
        appConfigSetValueInstance().setValueWithoutApply("user_printlabelfieldretailprice", fieldretailprice ? "1" : "0").apply();
    }

    //标记设置已修改并返回配置
    protected AppConfig appConfigSetValueInstance() {
        // Every save goes through here, so any change sets the flag that upLoadSetting checks; the
        // flag gets its own apply before the caller writes its value.
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange","true").apply();
        return AppConfig.getAppParams();
    }

    /***********
     * private function
     * *************/
    private void upLoadSetting() {
        // Reads the flag that getPageParam set to "false" and that appConfigSetValueInstance sets
        // to "true".
        String isChanged = AppConfig.getAppParams().getValue("systemsettingactivityischange");
        // Boolean.valueOf gives false for null or any text other than "true" in any letter case,
        // so the page closes at once with no upload.
        if(!Boolean.valueOf(isChanged)){
            super.onBackPressed();
            return;
        }
        // Set before the upload starts, so a second back press while it runs cannot start another
        // upload.
        mIsUploading = true;
        // Sends the user settings map to the server through AppConfig.uploadUserSet.
        AppConfig.uploadUserSet(this, AppConfig.getAppParams().getConfigMapBySysAndUser(true), new AppConfig.Callback() {
            @Override
            public void onSuccess(int i, String s, String data, JSONObject response) {
                WLBToast.showToast(PtypeLabelPrintSet.this, getString(R.string.setting_success));
                // Kept true on success, failure and a negative code alike, so the page closes once
                // no matter how the upload ends.
                mIsUploading = true;
                // The page stays open for 800 ms after the success toast is shown, then closes.
                linear_printlabel_set.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the superclass method directly, because this class's onBackPressed
                        // would call upLoadSetting again instead of closing.
                        PtypeLabelPrintSet.super.onBackPressed();
                    }
                },800);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed upload shows no message, but the page still closes after the same 800
                // ms delay.
                mIsUploading = true;
                linear_printlabel_set.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PtypeLabelPrintSet.super.onBackPressed();
                    }
                },800);
            }

            @Override
            public void onCodeLessZero(int code, String message) {
                mIsUploading = true;
                // Shows the server's message for a negative result code, then closes like the
                // other two outcomes.
                WLBToast.showToast(PtypeLabelPrintSet.this, message);
                linear_printlabel_set.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PtypeLabelPrintSet.super.onBackPressed();
                    }
                },800);
            }
        });
    }

}
