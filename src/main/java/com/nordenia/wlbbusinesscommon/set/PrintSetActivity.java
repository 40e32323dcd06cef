/*
 * A screen for printer settings: paper width, character set, whether to print product barcode
 * images, and two numeric print parameters. Each choice is written to AppConfig as soon as it is
 * made, except the two numbers, which are saved by setPrintConfig when the user leaves. Every
 * write goes through appConfigSetValueInstance, which also raises the
 * "systemsettingactivityischange" flag that onCreate cleared. On leaving, upLoadSetting reads that
 * flag: if nothing changed the page closes at once, otherwise the merged settings are uploaded and
 * the page closes after the result arrives.
 */
package com.nordenia.wlbbusinesscommon.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.StyleSetingHelper;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

@BaiduStatistics(value = "我的->更多设置->打印设置页面")
public class PrintSetActivity extends BaseModelActivity {
    private TextView mPrintLineWzCount;
    /**
     * Edits the "user_printlength" value; setPrintConfig saves it, raising anything below 25 to
     * 25.
     */
    private EditText editTwo;
    /**
     * Edits the "user_printmove" value; setPrintConfig saves it, raising negatives to 0.
     */
    private EditText editOne;

    private LinearLayout mLinearPrintSet;
    private LinearLayout mLinearImgMm58;
    private LinearLayout mLinearImgMm80;
    private LinearLayout mLinearImgMm110;
    private LinearLayout mLinearImgGBK;
    private LinearLayout mLinearImgUTF8;


    private ImageView mImgMm58;
    private ImageView mImgMm80;
    private ImageView mImgMm110;
    private ImageView mImgGBK;
    private ImageView mImgUTF8;
    private WLBRowByChange sys_print_ptypebarcode_img;
    /**
     * Opens the page with a plain intent and passes no extras, since the page reads everything it
     * shows from AppConfig.
     */
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,PrintSetActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the change flag on entry, so only writes made during this visit make
        // upLoadSetting send anything.
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange","false").apply();
        getActionBar().setTitle("打印设置");
        mPrintLineWzCount = (TextView) findViewById(R.id.print_lint_wz_count);
        int color = mContext.getResources().getColor(R.color.color_FF1A1A1A);
        mPrintLineWzCount.setText(StyleSetingHelper.setColorSizeStyle("打印每行文字数\n中文字体*2", "打", color, 14));
        int color2 = mContext.getResources().getColor(R.color.color_999999);
        mPrintLineWzCount.setText(StyleSetingHelper.setColorSizeStyle("打印每行文字数\n中文字体*2", "\n", color2, 12));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_print_set);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sys_print_ptypebarcode_img = (WLBRowByChange) this.findViewById(R.id.sys_print_ptypebarcode_img);
        sys_print_ptypebarcode_img.setTextColor(mContext.getResources().getColor(R.color.color_FF1A1A1A));
        sys_print_ptypebarcode_img.setChecked(ConfigComm.printPtypeBarcodeImg());
        sys_print_ptypebarcode_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores "1" when the row is checked and "0" otherwise; the write also raises the
                // change flag.
                appConfigSetValueInstance().setValueWithoutApply("user_printptypebarcodeimg", ((sys_print_ptypebarcode_img.isChecked()) ? "1" : "0")).apply();
            }
        });
        mLinearPrintSet = (LinearLayout) findViewById(R.id.linear_print_set);
        mLinearImgMm58 = (LinearLayout) findViewById(R.id.linear_img_mm58);
        mLinearImgMm80 = (LinearLayout) findViewById(R.id.linear_img_mm80);
        mLinearImgMm110 = (LinearLayout) findViewById(R.id.linear_img_mm110);
        mLinearImgGBK = (LinearLayout) findViewById(R.id.linear_img_GBK);
        mLinearImgUTF8 = (LinearLayout) findViewById(R.id.linear_img_UTF8);
        editOne = (EditText) findViewById(R.id.editOne);
        editTwo = (EditText) findViewById(R.id.editTwo);
        mImgMm58 = (ImageView) findViewById(R.id.img_mm58);
        mImgMm80 = (ImageView) findViewById(R.id.img_mm80);
        mImgMm110 = (ImageView) findViewById(R.id.img_mm110);
        mLinearImgMm58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each paper width also resets the line-length field and its stored value to that
                // width's preset: 58mm gives 30, 80mm gives 48, 110mm gives 65, the same presets
                // initData uses when no length is stored.
                printSizeStateChange(mImgMm58);
                appConfigSetValueInstance().setValueWithoutApply("user_printsize", "58mm").apply();
                editTwo.setText("30");
                appConfigSetValueInstance().setValueWithoutApply("user_printlength", "30").apply();
            }
        });
        // A tap on the icon is forwarded to its row, so the row's listener is the only place that
        // saves the choice; the other icon listeners below work the same way.
        mImgMm58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearImgMm58.performClick();
            }
        });

        mLinearImgMm80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printSizeStateChange(mImgMm80);
                appConfigSetValueInstance().setValueWithoutApply("user_printsize", "80mm").apply();
                editTwo.setText("48");
                appConfigSetValueInstance().setValueWithoutApply("user_printlength", "48").apply();
            }
        });
        mImgMm80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearImgMm80.performClick();
            }
        });

        mLinearImgMm110.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printSizeStateChange(mImgMm110);
                appConfigSetValueInstance().setValueWithoutApply("user_printsize", "110mm").apply();
                editTwo.setText("65");
                appConfigSetValueInstance().setValueWithoutApply("user_printlength", "65").apply();

            }
        });
        mImgMm110.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearImgMm110.performClick();
            }
        });

        mImgGBK = (ImageView) findViewById(R.id.img_GBK);
        mImgUTF8 = (ImageView) findViewById(R.id.img_UTF8);
        mLinearImgGBK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printCodeStateChange(mImgGBK);
                // The charset is stored from a string resource, while bindDateToView compares the
                // stored value against the literals "GBK" and "UTF-8", so a stored value matching
                // neither leaves both icons unchecked.
                appConfigSetValueInstance().setValueWithoutApply("user_printcharset", getResources().getString(R.string.print_gbk)).apply();
            }
        });
        mImgGBK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearImgGBK.performClick();
            }
        });
        mLinearImgUTF8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printCodeStateChange(mImgUTF8);
                appConfigSetValueInstance().setValueWithoutApply("user_printcharset", getResources().getString(R.string.print_utf8)).apply();

            }
        });
        mImgUTF8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearImgUTF8.performClick();
            }
        });
    }

    /**
     * Every settings write in this class goes through here, so each one raises the change flag
     * before returning the shared AppConfig instance that the caller chains setValueWithoutApply
     * and apply on.
     */
    private AppConfig appConfigSetValueInstance() {
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "true").apply();
        return AppConfig.getAppParams();
    }

    @Override
    protected void initData() {
        // Marks the stored paper size and charset first, so the check icons match saved settings
        // before the number fields are filled.
        bindDateToView();
        editOne.setHint(getResources().getString(R.string.common_input) + "(0~20)");
        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(
                false,
                false
        );
        config.showWarning = false;
        // The watcher caps the shift field at 20; the matching lower bound of 0 is applied only
        // when setPrintConfig saves.
        config.max = 20d;
        new DecimalTextWhatcher().addTarget(editOne, config);
        // A missing or empty stored shift shows "1" as the default; nothing is saved until
        // setPrintConfig runs.
        if (AppConfig.getAppParams().getValue("user_printmove") == null || AppConfig.getAppParams().getValue("user_printmove").equals("")) {
            editOne.setText("1");
        } else {
            editOne.setText(AppConfig.getAppParams().getValue("user_printmove"));
        }

        editTwo.setHint(getResources().getString(R.string.common_input) + "(25~80)");
        DecimalTextWhatcher.WatcherConfig config1 = new DecimalTextWhatcher.WatcherConfig(
                false,
                false
        );
        config1.showWarning = false;
        config1.max = 80d;
        new DecimalTextWhatcher().addTarget(editTwo, config1);

        if (AppConfig.getAppParams().getValue("user_printlength") == null
                || AppConfig.getAppParams().getValue("user_printlength").equals("")) {
            // With no stored length, the field falls back to the paper-size preset; for example, a
            // stored size of "110mm" shows 65, while a null or unrecognised size shows 30 (the
            // 58mm preset).
            String printsize = ConfigComm.printSize();
            if (printsize == null) {
                printsize = "58mm";
            }
            if (printsize.equals("110mm")) {
                editTwo.setText("65");
            } else if (printsize.equals("80mm")) {
                editTwo.setText("48");
            } else {
                editTwo.setText("30");
            }

        } else {
            editTwo.setText(AppConfig.getAppParams().getValue("user_printlength"));
        }
    }


    private void bindDateToView() {
        // A null or unrecognised paper size falls through the switch, so no size icon is changed
        // here.
        String printsize = ConfigComm.printSize();
        if (printsize != null) {
            switch (printsize) {
                case "58mm":
                    printSizeStateChange(mImgMm58);
                    break;
                case "80mm":
                    printSizeStateChange(mImgMm80);
                    break;
                case "110mm":
                    printSizeStateChange(mImgMm110);
                    break;
            }
        }
        String printcharset = ConfigComm.printCharset();
        // An empty or missing charset is replaced by the GBK resource value and saved at once,
        // which raises the change flag, so leaving this page will then upload even if the user
        // changed nothing else.
        if (TextUtils.isEmpty(printcharset)) {
            printcharset = getResources().getString(R.string.print_gbk);
            appConfigSetValueInstance().setValueWithoutApply("user_printcharset", printcharset).apply();
        }
        if (printcharset != null) {
            switch (printcharset) {
                case "GBK":
                    printCodeStateChange(mImgGBK);
                    break;
                case "UTF-8":
                    printCodeStateChange(mImgUTF8);
                    break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reapplies the check icons from stored settings after state restoration.
        bindDateToView();
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button follows the same save-then-upload path as the back key, and the
        // method returns true for every item, including Up.
        if (item.getItemId() == android.R.id.home) {
            if (!setPrintConfig()) {
                return true;
            }
            // While an upload is in progress, further presses do nothing, so only one request is
            // sent at a time.
            if (!mIsUploading) {
                upLoadSetting();
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // If the number fields cannot be saved, the page stays open and a toast explains why.
        if (!setPrintConfig()) {
            return;
        }
        if (!mIsUploading) {
            upLoadSetting();
        }

    }

    /**
     * 选择纸张大小状态切换
     */
    private void printSizeStateChange(ImageView iv) {
        // Each icon is compared by reference with the one passed in, so exactly one of the three
        // paper-size icons shows the checked drawable and the other two show the unchecked one.
        Glide.with(this).load(iv == mImgMm58 ? R.drawable.ic_check : R.drawable.ic_check_nomal).into(mImgMm58);
        Glide.with(this).load(iv == mImgMm80 ? R.drawable.ic_check : R.drawable.ic_check_nomal).into(mImgMm80);
        Glide.with(this).load(iv == mImgMm110 ? R.drawable.ic_check : R.drawable.ic_check_nomal).into(mImgMm110);
    }

    /**
     * 选择字符代码状态切换
     */
    private void printCodeStateChange(ImageView iv) {
        // Same scheme as printSizeStateChange, applied to the two charset icons.
        Glide.with(this).load(iv == mImgGBK ? R.drawable.ic_check : R.drawable.ic_check_nomal).into(mImgGBK);
        Glide.with(this).load(iv == mImgUTF8 ? R.drawable.ic_check : R.drawable.ic_check_nomal).into(mImgUTF8);
    }


    /**
     * Set when an upload starts and cleared only in onFailure, so after success or a negative code
     * further back presses are ignored until the delayed close runs.
     */
    private boolean mIsUploading = false;

    private void upLoadSetting() {
        // Boolean.valueOf returns false for null or any text other than "true", so an unset flag
        // also closes the page without uploading.
        if (!Boolean.valueOf(AppConfig.getAppParams().getValue("systemsettingactivityischange"))) {
            // Calls the parent's back handling directly; calling this class's onBackPressed would
            // run setPrintConfig and this upload check again.
            super.onBackPressed();
            return;
        }
        mIsUploading = true;
        //在请求系统设置接口时，把系统设置和用户设置合并
        HashMap<String, String> configMapBySysAndUser = AppConfig.getAppParams().getConfigMapBySysAndUser(true);
        AppConfig.uploadUserSet(this, configMapBySysAndUser, new AppConfig.Callback() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        // Even when the server returns a negative code, its message is shown and
                        // the page still closes, after an 800 ms delay that gives the toast time
                        // to appear.
                        mIsUploading = true;
                        WLBToast.showToast(PrintSetActivity.this, msg);
                        // mLinearPrintSet is used here only as a handler to post the delayed close
                        // on the main thread.
                        mLinearPrintSet.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PrintSetActivity.super.onBackPressed();
                            }
                        }, 800);
                    }

                    @Override
                    public void onSuccess(int requestCode, String requestData, String result, JSONObject response) {
                        WLBToast.showToast(PrintSetActivity.this, getString(R.string.setting_success));
                        mIsUploading = true;
                        mLinearPrintSet.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PrintSetActivity.super.onBackPressed();
                            }
                        }, 800);
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        // The page stays open with the change flag still set, so leaving again
                        // retries the upload.
                        mIsUploading = false;
                        WLBToast.showToast(PrintSetActivity.this, getString(R.string.setting_fail));
                    }
                }
        );
    }

    /**
     * 设置打印参数
     */
    private boolean setPrintConfig() {
        try {
            // Both fields are parsed before anything is written, so if either fails to parse,
            // nothing is saved.
            double printMove = DecimalUtils.stringToDouble(editOne.getText().toString());
            double printlength = DecimalUtils.stringToDouble(editTwo.getText().toString());
            // If both entered numbers equal the stored ones, the method returns without writing,
            // so the change flag is not raised and no upload is triggered by these fields.
            if (DecimalUtils.stringToDouble(AppConfig.getAppParams().getValue("user_printmove")) == printMove
                    && DecimalUtils.stringToDouble(AppConfig.getAppParams().getValue("user_printlength")) == printlength) {
                return true;
            }
            // Values are clamped only from below; for example, a length of 20 with a shift of -2
            // is saved as 25 and 0.
            printlength = printlength < 25 ? 25 : printlength;
            printMove = printMove < 0 ? 0 : printMove;
            appConfigSetValueInstance()
                    .setValueWithoutApply("user_printlength", DecimalUtils.qtyRemoveEndZero(printlength))
                    .setValueWithoutApply("user_printmove", DecimalUtils.qtyRemoveEndZero(printMove))
                    .apply();
            return true;
        } catch (Exception ex) {
            WLBToast.showToast(mContext, "打印折行后单价数量金额前移和打印每行文字数(中文字体*2)必须是数字");
            return false;
        }
    }
}
