/*
 * Demo screen that wires custom form rows, buttons, dialogs and popups from the shared widget
 * libraries to sample values, mostly with toast-only handlers. onCreate attaches a ten-item popup
 * list to one text view. initView then runs one setup method per control; each looks up its view
 * by id, seeds values and attaches listeners. The quantity, price and total rows share state
 * through their fields: editing the quantity rewrites the total as quantity times the current
 * price. Location callbacks are registered in personalMethod and from a button, and stopped in
 * onDestroy. Scan, camera and album results arrive in onActivityResult, which hands the camera and
 * album ones to the image box.
 */
package com.nordenia.wlbonline.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.wlbbusinesscommon.other.tool.ImageTool;
import com.nordenia.wlbbusinesscommon.view.WLBRowByScanOrSelectPtype;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomBtn;
import com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomSumBill;
import com.nordenia.wlbbusinesscommon.view.wlbrowbybottom.WLBRowByBottomSumPtype;
import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBLog;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBChange;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbpopview.WLBPopView;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByCheckBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditDigitWithSelect;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithSelect;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditDigit;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditPrice;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditQty;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;
import com.nordenia.wlbmiddleware.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalderex.speech.Speaker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view lookup in this class resolves ids against R.layout.activity_test, which ContentView
 * installs. A control whose id is missing from that layout makes its setup method throw on the
 * first call it makes on the view.
 */
@BaiduStatistics("测试页面")
public class TestActivity extends BaseModelActivity {
    private WLBCheckBox wlbCheckBox;
    private WLBChange wlbChange;
    private WLBViewTabTitle wlbViewTabTitle;
    private WLBRowBySelect wlbrowbyselect_billdate;
    private WLBRowBySelect wlbrowbyselect_ctype;
    private TextView moreBillReport;
    private LinearLayout textView;
    private WLBComment wlbComment;
    private WLBPlusReduceEditText wlbplusreduceedittext;
    private WLBButton wlbButton; //获取商品图片列表测试
    private WLBSearchView wlbSearchView;
    private WLBButton btnRecycleView;
    private WLBButton btnDialog;
    private WLBButton btnSpeak;
    private WLBRowBySelect wlbrowbyselect_etype;
    private WLBRowByEditText wlbrowbyedittext_ud01;
    private WLBRowByEditDigit wlbrowbyeditdigit_uddigit;
    /**
     * The quantity listener reads this field's neighbour wlbrowbyeditprice and writes
     * wlbrowbyedittotal, so these three rows form one small calculation chain.
     */
    private WLBRowByEditQty wlbrowbyeditqty;
    private WLBRowByEditPrice wlbrowbyeditprice;
    private WLBRowByEditTotal wlbrowbyedittotal;
    /**
     * Both rows of this type pair an editable number with a selector: one for price, one for
     * discount.
     */
    private WLBRowByEditDigitWithSelect editpricewithselect;
    private WLBRowByEditDigitWithSelect editdiscountwithselect;
    private WLBRowByEditQtyWithSelect wlbrowbyeditqtywithselect;
    private WLBRowByEditQtyWithBtn wlbrowbyeditqtywithbtn;
    private WLBPlusReduceEditText plusreduceedittext;
    private WLBButton btnPopview;
    private WLBRowBySelectAndEdit wlbrowbyselectandedit;
    private WLBRowBySelect wlbrowbyselect_prodate;
    private WLBRowByCheckBox wlbrowbycheckbox_gift;
    private WLBRowByBottomBtn wlbrowbybottombtn;
    private WLBRowByBottomSumBill bottomsumbill;
    private WLBRowByBottomSumBill bottomsumbill_exchange;
    private WLBRowByBottomSumPtype wlbrowbybottomsumptype;
    private WLBRowByScanOrSelectPtype wlbrowbyscanorselectptype;

    private WLBButton wlbToast;
    private WLBButton btnLimit;
    private WLBButton btnLocate;
    private WLBButton btnNetwork;
    private WLBButton btnJPush;
    private WLBButton btnScan;
    /**
     * onActivityResult reads this field for camera and album results, so initWLBImageBox must have
     * assigned it before either result is delivered.
     */
    private WLBImageBox imageBox;

    /**
     * Launches the screen with a bare Intent that carries no extras, which matches getPageParam
     * reading nothing.
     */
    public static void start(ActivitySupportParent activityParent) {
        activityParent.startActivity(new Intent(activityParent, TestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViewById only finds views once a layout is set, so the lookups below must stay after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        textView = (LinearLayout) findViewById(R.id.text_view);
        moreBillReport = (TextView) findViewById(R.id.more_bill_report);
        moreBillReport.setOnClickListener(view -> {
            // The ten entries are the digits in order, so an entry's position equals its text:
            // tapping "7" reports position 7.
            String[] list = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
            final ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupWindow.setAdapter(new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, list));
            // Each tap shows the tapped index in a toast and closes the popup. Without dismiss the
            // list would stay open after a choice.
            popupWindow.setOnItemClickListener((parent, _view, position, id) -> {
                        Toast.makeText(getApplicationContext(), "选择:" + position, Toast.LENGTH_SHORT).show();
                        popupWindow.dismiss();
                    }
            );
            // Width, height and the two offsets are plain pixel values. The popup is placed
            // relative to the tapped view, 50 px right and 100 px down.
            popupWindow.setWidth(500);
            popupWindow.setHeight(600);
            popupWindow.setAnchorView(view);
            popupWindow.setHorizontalOffset(50);
            popupWindow.setVerticalOffset(100);
            // Non-modal, so touches outside the popup still reach the views beneath it.
            popupWindow.setModal(false);
            popupWindow.show();
        });
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each call binds one control; the order only matters where setup methods share a view or
        // a field. Quantity is set up before price and total, which is why the quantity listener
        // null-checks the total field. showWLBToast and showLog bind the same button, so the later
        // call wins.
        initWLBCheckBox();
        initWLBChange();
        initWLBViewTabTitle();

        demoImageTool();
        demoRecycleView();
        demoDialog();

        initWLBComment();
        initWLBImageBox();
        initWLBPlusReduceEditText();
        toReportDemo();
        toReport2Demo();

        speak();
        showWLBToast();
        showLog();
        LimiteDemo();
        loate();
        scan();
        jPush();
        network();

        initWLBRowBySelect();
        initWLBRowByEditText();
        initWLBRowByEditDigit();
        initWLBRowByEditQty();
        initWLBRowByEditPrice();
        initWLBRowByEditTotal();
        initWLBRowByEditPriceWithSelect();
        initWLBRowByEditQtyWithSelect();
        initWLBRowByEditQtyWithBtn();
        initPopView();

        initWLBRowBySelectAndEdit();
        initWLBRowByCheckBox();
        initWLBRowByBottomBtn();
        initWLBRowByBottomSumBill();
        initWLBRowByBottomSumPtype();
        initWLBRowByScanOrSelectPtype();
        WXShareDemo();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void personalMethod() {
        // Registers the location callbacks when the base class runs this hook. The locate button
        // calls the same method again later.
        initBaidu();
    }

    private void initBaidu() {
        // Each call passes a new anonymous listener. A fix logs the reported time with latitude
        // and longitude; a failure logs only a fixed message.
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation bdLocation, Address curAddress, String currenttime, double latitude, double lontitude) {
                WLBLog.d("====签到", "签到一次 " + currenttime + " " + latitude + " " + lontitude);
            }

            @Override
            public void onLocationFaild(String currenttime) {
                WLBLog.d("====签到", "获取地址失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops locating through the util's getInstance so updates do not keep arriving after the
        // screen is gone. super.onDestroy runs first, as the lifecycle expects.
        WlbLocationUtil.getInstance(mContext).stopLocate();
    }

    private void initSearch() {
        wlbSearchView = (WLBSearchView) findViewById(R.id.search);
        wlbSearchView.setHintText("单据类型");
        // The callback toasts whatever text the search view reports. The empty-string prefix turns
        // a null result into the text "null" instead of throwing.
        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String result) {
                Toast.makeText(TestActivity.this.getApplicationContext(), "" + result, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initWLBCheckBox() {
        wlbCheckBox = (WLBCheckBox) findViewById(R.id.wlbCheckBox);
        wlbCheckBox.setCheckBoxText("WLBCheckBox");
        // The box's own label shows its state: it switches to "i checked" or "i unchecked" on
        // every toggle.
        wlbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wlbCheckBox.setCheckBoxText("i checked");
                } else {
                    wlbCheckBox.setCheckBoxText("i unchecked");
                }
            }
        });
    }

    private void initWLBChange() {
        wlbChange = (WLBChange) findViewById(R.id.wlbChange);
        wlbChange.checkBox.setText("WLBChange");
        // The change control exposes its inner checkBox directly. Text and listener are set on
        // that child, and the listener does nothing yet.
        wlbChange.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    private void initWLBViewTabTitle() {
        wlbViewTabTitle = (WLBViewTabTitle) findViewById(R.id.wlbViewTabTitle);

        wlbViewTabTitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View tabParentView, String titleName) {
                // The handler branches on the title text passed in rather than on the tab view, so
                // tab titles serve as the keys for any per-tab logic.
                WLBToast.showToast(mContext, String.format("你当前选中的是【%s】页签，直接用titleName参数判断处理相关业务代码", titleName));
            }
        });
    }

    private void initWLBComment() {
        wlbComment = (WLBComment) findViewById(R.id.wlbComment);
        // Titles and hints come from the string resources of the com.zalderex package, not from
        // this module's R.
        wlbComment.setTitle(getRString(com.zalderex.R.string.comment));
        wlbComment.setHint(getRString(com.zalderex.R.string.common_input));
        // The field is disabled, filled and read, then enabled again, so it ends editable and
        // holds the sample text. The value returned by getValue is not used.
        wlbComment.setEnabled(false);
        wlbComment.setIsMustInput(false);
        wlbComment.setValue("控件WLBComment使用");
        wlbComment.getValue();
        wlbComment.setEnabled(true);
    }

    private void initWLBPlusReduceEditText() {
        wlbplusreduceedittext = (WLBPlusReduceEditText) findViewById(R.id.wlbplusreduceedittext);
        wlbplusreduceedittext.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                // Both plus/minus fields share this behaviour: every text change, including one
                // made with the plus or minus buttons if the widget routes them through the text,
                // shows the new content as a toast.
                WLBToast.showToast(TestActivity.this.mContext, content);
            }
        });
        plusreduceedittext = (WLBPlusReduceEditText) findViewById(R.id.plusreduceedittext);
        plusreduceedittext.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                WLBToast.showToast(TestActivity.this.mContext, content);
            }
        });
    }

    private void demoImageTool() {
        wlbButton = (WLBButton) findViewById(R.id.btn);
        wlbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed placeholder id is passed, so the image-list request always runs for that
                // literal value.
                String ptypeidValue = "ptypeidvalue";
                // mContext is cast to ActivitySupportParent, so it must be this activity or
                // another subclass of that parent for the call to work.
                ImageTool.getPtypeImageList((ActivitySupportParent) mContext, ptypeidValue);
            }
        });
    }

    private void demoRecycleView() {
        btnRecycleView = (WLBButton) findViewById(R.id.btn_recycleview);
        btnRecycleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemoRecycleViewActivity.start((ActivitySupportParent) mContext);
            }
        });
    }

    private void speak() {
        btnSpeak = (WLBButton) findViewById(R.id.btn_speak);
        btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Speaker.get(mContext).say("请告诉我说什么");
            }
        });
    }

    private void demoDialog() {
        btnDialog = (WLBButton) findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a single-button dialog with an empty title and the message "xxx".
                DialogHelper.showOneBtnDiaog(mContext, "", "xxx");
            }
        });
    }

    private void toReportDemo() {
        // The two report buttons are bound without keeping a field, because nothing later needs to
        // reach those views.
        findViewById(R.id.btn_report).setOnClickListener(v -> {
            DemoReportActivity.start((ActivitySupportParent) mContext);
        });
    }

    private void toReport2Demo() {
        findViewById(R.id.btn_report2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemoReport2Activity.start((ActivitySupportParent) mContext);
            }
        });
    }

    private void initWLBRowBySelect() {
        wlbrowbyselect_billdate = (WLBRowBySelect) findViewById(R.id.wlbrowbyselect_billdate);
        // Each select row is given a selector type string ("date", "ctype", "etype"). The widget
        // uses it to decide what picker to open, and the listeners here leave all three callbacks
        // empty.
        wlbrowbyselect_billdate.setSelectorType("date");
        wlbrowbyselect_billdate.setTitle(getString(com.zalderex.R.string.name_date));
        wlbrowbyselect_billdate.setSelectorTitle(getString(com.zalderex.R.string.name_date));
        wlbrowbyselect_billdate.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onAfterLongClick(View v) {

            }

            @Override
            public void onAfterSelectClick(View v, String value, String text, Object type) {

            }

            @Override
            public void onSelectClick(View v) {

            }
        });


        wlbrowbyselect_ctype = (WLBRowBySelect) findViewById(R.id.wlbrowbyselect_ctype);
        wlbrowbyselect_ctype.setSelectorType("ctype");
        wlbrowbyselect_ctype.setTitle(getString(com.zalderex.R.string.name_ctype));
        wlbrowbyselect_ctype.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onAfterLongClick(View v) {

            }

            @Override
            public void onAfterSelectClick(View v, String value, String text, Object type) {

            }

            @Override
            public void onSelectClick(View v) {

            }
        });

        wlbrowbyselect_etype = (WLBRowBySelect) findViewById(R.id.wlbrowbyselect_etype);
        wlbrowbyselect_etype.setSelectorType("etype");
        wlbrowbyselect_etype.setTitle(getRString(com.zalderex.R.string.name_etype));
        // Only the etype row is marked optional and has no listener attached.
        wlbrowbyselect_etype.setIsMustInput(false);
    }

    private void initWLBRowByEditText() {
        wlbrowbyedittext_ud01 = (WLBRowByEditText) findViewById(R.id.wlbrowbyedittext_ud01);
        wlbrowbyedittext_ud01.setTitle(getString(com.zalderex.R.string.name_userdefined01));
        // The row shows plain text, caps input at 256 characters and starts with sample text. The
        // change listener toasts the new content through a format string.
        wlbrowbyedittext_ud01.setShowCipherText(false);
        wlbrowbyedittext_ud01.setMaxLength(256);
        wlbrowbyedittext_ud01.setValue("我滴个乖乖");
        wlbrowbyedittext_ud01.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                WLBToast.showToast(TestActivity.this.mContext, String.format("你输入的是：%s", content));
            }
        });
    }

    private void initWLBRowByEditDigit() {
        wlbrowbyeditdigit_uddigit = (WLBRowByEditDigit) findViewById(R.id.wlbrowbyeditdigit_uddigit);
        wlbrowbyeditdigit_uddigit.setTitle("自定义小数控件");
        wlbrowbyeditdigit_uddigit.setShowCipherText(false);
        // Four decimal places are allowed, and the sample value "30.256" uses three of them.
        wlbrowbyeditdigit_uddigit.setDecimalCount(4);
        wlbrowbyeditdigit_uddigit.setValue("30.256");
        wlbrowbyeditdigit_uddigit.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {

            }
        });
    }

    private void initWLBRowByEditQty() {
        wlbrowbyeditqty = (WLBRowByEditQty) findViewById(R.id.wlbrowbyeditqty);
        wlbrowbyeditqty.setTitle(getString(com.zalderex.R.string.name_qty));
        wlbrowbyeditqty.setShowCipherText(false);
        // The seed value is set before the listener is attached, so filling in "2.2222" here does
        // not trigger the total calculation.
        wlbrowbyeditqty.setValue("2.2222");
        wlbrowbyeditqty.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                // initWLBRowByEditTotal runs after this method, so until then the total field is
                // null and any change event is ignored instead of throwing.
                if (wlbrowbyedittotal != null) {
                    // Total is quantity times the price row's current text, both parsed through
                    // DecimalUtils, then formatted by totalToEmptyWithDouble. With quantity 2 and
                    // price 11.222222 the product before formatting is 22.444444. Changing the
                    // price alone does not recompute the total, because the price listener is
                    // empty.
                    wlbrowbyedittotal.setValue(DecimalUtils.totalToEmptyWithDouble(Double.valueOf(DecimalUtils.stringToDouble(content) * Double.valueOf(DecimalUtils.stringToDouble(wlbrowbyeditprice.getValue())))));
                }
            }
        });
    }

    private void initWLBRowByEditPrice() {
        wlbrowbyeditprice = (WLBRowByEditPrice) findViewById(R.id.wlbrowbyeditprice);
        wlbrowbyeditprice.setTitle(getString(com.zalderex.R.string.name_price));
        wlbrowbyeditprice.setShowCipherText(false);
        wlbrowbyeditprice.setValue("11.222222");
        wlbrowbyeditprice.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {

            }
        });
    }

    private void initWLBRowByEditTotal() {
        wlbrowbyedittotal = (WLBRowByEditTotal) findViewById(R.id.wlbrowbyedittotal);
        wlbrowbyedittotal.setTitle(getString(com.zalderex.R.string.name_total));
        wlbrowbyedittotal.setShowCipherText(false);
        // The seed "2.33" is independent of the quantity and price seeds. The total only matches
        // their product after the quantity is edited.
        wlbrowbyedittotal.setValue("2.33");
        wlbrowbyedittotal.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {

            }
        });
    }

    private void initWLBRowByEditPriceWithSelect() {
        editpricewithselect = (WLBRowByEditDigitWithSelect) findViewById(R.id.editpricewithselect);
        editpricewithselect.setTitle(getString(com.zalderex.R.string.name_price));
        editpricewithselect.setShowCipherText(false);
        editpricewithselect.setValue("22.222222");
        editpricewithselect.setWLBRowByEditDigitWithSelectListener(new WLBRowByEditDigitWithSelect.WLBRowByEditDigitWithSelectListener() {
            @Override
            public void afterTextChanged(View roweditText, String content) {

            }

            @Override
            public void beforeTextChanged(View roweditText, String content) {

            }

            @Override
            public void onSelectClick(View selectBtn) {
                // The list is built by double-brace initialisation, an anonymous ArrayList
                // subclass whose initialiser adds the items. Each item pairs a label with a price
                // string.
                ListDialog.initItemBeansDialog(mContext, "选择单价", new ArrayList<ListDialog.ItemBean>() {
                    {
                        add(new ListDialog.ItemBean("参考零售价", "12.563456"));
                        add(new ListDialog.ItemBean("一级批发价", "5.568795"));
                    }
                }).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                        // The chosen price goes into the number field and into the selector label.
                        // Picking the first item, for example, sets the field to "12.563456".
                        editpricewithselect.setValue(itemBean.value);
                        editpricewithselect.setSelectNameAndValue(itemBean.name, itemBean.value);
                    }
                }).show();
            }
        });

        editdiscountwithselect = (WLBRowByEditDigitWithSelect) findViewById(R.id.editdiscountwithselect);
        editdiscountwithselect.setTitle(getString(com.zalderex.R.string.name_discount));
        editdiscountwithselect.setShowCipherText(false);
        editdiscountwithselect.setValue("0.85");
        editdiscountwithselect.setWLBRowByEditDigitWithSelectListener(new WLBRowByEditDigitWithSelect.WLBRowByEditDigitWithSelectListener() {
            @Override
            public void afterTextChanged(View roweditText, String content) {

            }

            @Override
            public void beforeTextChanged(View roweditText, String content) {

            }

            @Override
            public void onSelectClick(View selectBtn) {
                ListDialog.initItemBeansDialog(mContext, "选择折扣方式", new ArrayList<ListDialog.ItemBean>() {
                    {
                        // Here each item's value is a decimal-place count taken from the
                        // ConstValue enum, not an amount. The choice changes how many decimals the
                        // discount field accepts, not its number.
                        add(new ListDialog.ItemBean("折扣率(位数4)", String.valueOf(ConstValue.DECIMALCOUNT.DISCOUNT.getDecimalCount())));
                        add(new ListDialog.ItemBean("折扣额(位数2)", String.valueOf(ConstValue.DECIMALCOUNT.TOTAL.getDecimalCount())));
                    }
                }).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                        // The count is parsed back from the item's string value and applied before
                        // the selector shows the chosen name.
                        editdiscountwithselect.setDecimalCount(DecimalUtils.stringToInt(itemBean.value));
                        editdiscountwithselect.setSelectNameAndValue(itemBean.name, itemBean.value);
                    }
                }).show();
            }
        });
    }

    private void initWLBRowByEditQtyWithSelect() {
        wlbrowbyeditqtywithselect = (WLBRowByEditQtyWithSelect) findViewById(R.id.wlbrowbyeditqtywithselect);
        wlbrowbyeditqtywithselect.setShowCipherText(false);
        // The serial-number button, the unit selector and the unit label are switched on, and the
        // row starts at quantity "2" in the unit valued "1".
        wlbrowbyeditqtywithselect.setShowSN(true);
        wlbrowbyeditqtywithselect.setShowSelect(true);
        wlbrowbyeditqtywithselect.setShowUnit(true);
        wlbrowbyeditqtywithselect.setValue("2");
        wlbrowbyeditqtywithselect.setUnitNameAndValue("基本单位", "1");
        wlbrowbyeditqtywithselect.setWLBRowByEditQtyWithSelectListener(new WLBRowByEditQtyWithSelect.WLBRowByEditQtyWithSelectListener() {
            @Override
            public void afterTextChanged(View roweditText, String content) {

            }

            @Override
            public void beforeTextChanged(View roweditText, String content) {

            }

            @Override
            public void onSNClick(View scanBtn) {
                WLBToast.showToast(mContext, "调用序列号扫描界面");
            }

            @Override
            public void onSelectClick(View selectBtn) {
                // The three units carry the values "1" to "3". A choice replaces the row's unit
                // name and value but leaves the entered quantity unchanged.
                ListDialog.initItemBeansDialog(mContext, "选择单位", new ArrayList<ListDialog.ItemBean>() {
                    {
                        add(new ListDialog.ItemBean("基本单位", "1"));
                        add(new ListDialog.ItemBean("辅助单位1", "2"));
                        add(new ListDialog.ItemBean("辅助单位2", "3"));
                    }
                }, false).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                        wlbrowbyeditqtywithselect.setUnitNameAndValue(itemBean.name, itemBean.value);
                    }
                }).show();
            }
        });
    }

    private void initWLBRowByEditQtyWithBtn() {
        wlbrowbyeditqtywithbtn = (WLBRowByEditQtyWithBtn) findViewById(R.id.wlbrowbyeditqtywithbtn);
        // This variant also shows a batch-number button. Its batch and serial buttons only toast
        // here, and its unit selector works like the previous row's.
        wlbrowbyeditqtywithbtn.setShowBlockNo(true);
        wlbrowbyeditqtywithbtn.setShowSN(true);
        wlbrowbyeditqtywithbtn.setShowSelect(true);
        wlbrowbyeditqtywithbtn.setShowUnit(true);
        wlbrowbyeditqtywithbtn.setValue("2");
        wlbrowbyeditqtywithbtn.setUnitNameAndValue("基本单位", "1");
        wlbrowbyeditqtywithbtn.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
            @Override
            public void afterTextChanged(String content) {

            }

            @Override
            public void onBlockNoBtnClick(View scanBtn) {
                WLBToast.showToast(mContext, "调用批号界面");
            }

            @Override
            public void onSNBtnClick(View scanBtn) {
                WLBToast.showToast(mContext, "调用序列号界面");
            }

            @Override
            public void onSelectClick(View selectBtn) {
                ListDialog.initItemBeansDialog(mContext, "选择单位", new ArrayList<ListDialog.ItemBean>() {
                    {
                        add(new ListDialog.ItemBean("基本单位", "1"));
                        add(new ListDialog.ItemBean("辅助单位1", "2"));
                        add(new ListDialog.ItemBean("辅助单位2", "3"));
                    }
                }, false).setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                        wlbrowbyeditqtywithbtn.setUnitNameAndValue(itemBean.name, itemBean.value);
                    }
                }).show();
            }
        });
    }

    private void initPopView() {
        // One popup instance and one fixed two-entry menu are created at setup and reused on every
        // click, so the lambda-free inner class captures both as effectively final locals.
        WLBPopView xx = new WLBPopView(this);
        ArrayList<String> menu = new ArrayList<>();
        menu.add("吃饭");
        menu.add("睡觉");
        btnPopview = (WLBButton) findViewById(R.id.btn_popview);
        btnPopview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xx.showPop(mContext, btnPopview, menu, new WLBPopView.Callback() {
                    @Override
                    public void onClick(int position) {
                        // Only positions 1 and 2 close the popup and show a toast. Any other
                        // position matches no case, so nothing happens and the popup stays open.
                        switch (position) {
                            case 1:
                                xx.dismiss();
                                WLBToast.showToast(mContext, "1");
                                break;
                            case 2:
                                xx.dismiss();
                                WLBToast.showToast(mContext, "2");
                                break;
                        }
                    }
                });
            }
        });
    }

    private void initWLBRowBySelectAndEdit() {
        wlbrowbyselectandedit = (WLBRowBySelectAndEdit) findViewById(R.id.wlbrowbyselectandedit);
        wlbrowbyselectandedit.setTitle(getString(com.zalderex.R.string.name_blockno));
        // The row pairs free-text batch entry with a select button. Only the button does anything,
        // showing a toast; text and focus callbacks are empty.
        wlbrowbyselectandedit.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            @Override
            public void afterTextChanged(String content) {

            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }

            @Override
            public void onSelectClick(View selectBtn) {
                WLBToast.showToast(mContext, "调用批号界面");
            }
        });
        wlbrowbyselect_prodate = (WLBRowBySelect) findViewById(R.id.wlbrowbyselect_prodate);
        wlbrowbyselect_prodate.setTitle(getRString(com.zalderex.R.string.name_prodate));
        wlbrowbyselect_prodate.setIsMustInput(false);
        // The production-date row is optional and uses the "prodate" selector type, with no
        // listener attached.
        wlbrowbyselect_prodate.setSelectorType("prodate");
    }

    private void initWLBRowByCheckBox() {
        wlbrowbycheckbox_gift = (WLBRowByCheckBox) findViewById(R.id.wlbrowbycheckbox_gift);
        wlbrowbycheckbox_gift.setTitle(getString(com.zalderex.R.string.name_gift));
        wlbrowbycheckbox_gift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toast text is picked from the checked flag, one of two fixed labels.
                WLBToast.showToast(mContext, String.format("%s", isChecked ? "勾选" : "未勾选"));
            }
        });
    }

    private void initWLBRowByBottomBtn() {
        wlbrowbybottombtn = (WLBRowByBottomBtn) findViewById(R.id.wlbrowbybottombtn);
        // The tag starts as "normal", so getBtnTag is already set when the first switch click
        // compares it.
        wlbrowbybottombtn.setBtnNameAndTag(getString(com.zalderex.R.string.common_save), "normal");
        wlbrowbybottombtn.setSwitchVisible(true);
        wlbrowbybottombtn.setWLBRowByEditQtyWithBtnListener(new WLBRowByBottomBtn.WLBRowByEditQtyWithBtnListener() {
            @Override
            public void onSwitchBtnClick(View v) {
                // The switch flips the button between save/"normal" and draft/"draft". Any tag
                // other than "normal" falls to the else branch and resets to save.
                if (wlbrowbybottombtn.getBtnTag().equals("normal")) {
                    wlbrowbybottombtn.setBtnNameAndTag(getString(com.zalderex.R.string.common_draft), "draft");
                } else {
                    wlbrowbybottombtn.setBtnNameAndTag(getString(com.zalderex.R.string.common_save), "normal");
                }
            }

            @Override
            public void onSaveBtnClick(View v) {
                // The save handler only reports the current name and tag, which shows which mode
                // the switch left the button in.
                WLBToast.showToast(mContext, String.format("你当前点击的按钮是【%s】tag【%s】", wlbrowbybottombtn.getBtnName(), wlbrowbybottombtn.getBtnTag()));
            }
        });
    }

    private void initWLBRowByBottomSumBill() {
        bottomsumbill = (WLBRowByBottomSumBill) findViewById(R.id.bottomsumbill);
        bottomsumbill.setBtnNameAndTag(getString(com.zalderex.R.string.common_save), "normal");
        bottomsumbill.setSwitchVisible(true);
        // The four strings fill the summary slots in order. The plain bill leaves the second and
        // fourth slots empty, while the exchange bill below fills all four with in/out counts.
        bottomsumbill.setSumText("已选：1种", "", "数量：1", "");
        bottomsumbill.setWLBRowByBottomSumBillListener(new WLBRowByBottomSumBill.WLBRowByBottomSumBillListener() {
            @Override
            public void onSaveBtnClick(View saveBtn) {
                WLBToast.showToast(mContext, String.format("你当前点击的按钮是【%s】tag【%s】", bottomsumbill.getBtnName(), bottomsumbill.getBtnTag()));
            }

            @Override
            public void onSwitchBtnClick(View switchBtn) {
                if (bottomsumbill.getBtnTag().equals("normal")) {
                    bottomsumbill.setBtnNameAndTag(getString(com.zalderex.R.string.common_draft), "draft");
                } else {
                    bottomsumbill.setBtnNameAndTag(getString(com.zalderex.R.string.common_save), "normal");
                }
            }
        });

        bottomsumbill_exchange = (WLBRowByBottomSumBill) findViewById(R.id.bottomsumbill_exchange);
        bottomsumbill_exchange.setBtnNameAndTag(getString(com.zalderex.R.string.common_save), "normal");
        // Here the switch is hidden, so its toggle handler below only runs if something else shows
        // the switch again.
        bottomsumbill_exchange.setSwitchVisible(false);
        bottomsumbill_exchange.setSumText("换入已选：1种", "数量：1", "换出已选：1种", "数量：2");
        bottomsumbill_exchange.setWLBRowByBottomSumBillListener(new WLBRowByBottomSumBill.WLBRowByBottomSumBillListener() {
            @Override
            public void onSaveBtnClick(View saveBtn) {
                WLBToast.showToast(mContext, String.format("你当前点击的按钮是【%s】tag【%s】", bottomsumbill_exchange.getBtnName(), bottomsumbill_exchange.getBtnTag()));
            }

            @Override
            public void onSwitchBtnClick(View switchBtn) {
                if (bottomsumbill_exchange.getBtnTag().equals("normal")) {
                    bottomsumbill_exchange.setBtnNameAndTag(getString(com.zalderex.R.string.common_draft), "draft");
                } else {
                    bottomsumbill_exchange.setBtnNameAndTag(getString(com.zalderex.R.string.common_save), "normal");
                }
            }
        });
    }

    private void initWLBRowByBottomSumPtype() {
        wlbrowbybottomsumptype = (WLBRowByBottomSumPtype) findViewById(R.id.wlbrowbybottomsumptype);
        // Kinds are formatted from a double through qtyRemoveEndZero, quantity with %d (giving
        // "数量：20"), and the amount is passed as a ready string.
        wlbrowbybottomsumptype.setSumText(String.format("已选：%s种", DecimalUtils.qtyRemoveEndZero(10.0)), String.format("数量：%d", 20), "250455.23");
        wlbrowbybottomsumptype.setWLBRowByBottomSumPtypeListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View selectBtn) {
                WLBToast.showToast(mContext, "选好了");
            }
        });
    }

    private void initWLBRowByScanOrSelectPtype() {
        wlbrowbyscanorselectptype = (WLBRowByScanOrSelectPtype) findViewById(R.id.wlbrowbyscanorselectptype);
        // The cost-assignment control and the exchange-bill tab buttons are hidden, yet all four
        // click handlers are still supplied, each toasting which button was pressed.
        wlbrowbyscanorselectptype.showAssignCost(false);
        wlbrowbyscanorselectptype.showExchangeBillTabBtn(false);
        wlbrowbyscanorselectptype.setWLBRowByScanOrSelectPtypeListener(new WLBRowByScanOrSelectPtype.WLBRowByScanOrSelectPtypeListener() {
            @Override
            public void onInExchangeBtnClick(View inBillBtn) {
                WLBToast.showToast(mContext, "点击换入页签按钮");
            }

            @Override
            public void onOutExchangeBtnClick(View outBillBtn) {
                WLBToast.showToast(mContext, "点击换出页签按钮");
            }

            @Override
            public void onScanAddBtnClick(View scanAddView) {
                WLBToast.showToast(mContext, "点击扫描添加商品");
            }

            @Override
            public void onSelectAddBtnClick(View selectAddView) {
                WLBToast.showToast(mContext, "点击选择添加商品");
            }
        });
    }

    private void showWLBToast() {
        wlbToast = (WLBButton) findViewById(R.id.btn_wlbtoast);
        wlbToast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast takes a string resource id directly instead of text.
                WLBToast.showToast(TestActivity.this.mContext, com.zalderex.R.string.common_connect_error);
            }
        });
    }

    private void LimiteDemo() {
        btnLimit = (WLBButton) findViewById(R.id.btn_limit);
        btnLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and external-storage write permissions are requested together in one
                // request through XXPermissions. Both callbacks are empty, so the result of the
                // request has no effect on this screen.
                XXPermissions.with(mContext)
                        .permission(android.Manifest.permission.CAMERA)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            }
        });
    }

    private void showLog() {
        // This binds the same button id as showWLBToast, and a View keeps one click listener, so
        // whichever of the two runs last in initView decides what a click does. With the current
        // order the button logs and then shows the same toast as showWLBToast.
        wlbToast = (WLBButton) findViewById(R.id.btn_wlbtoast);
        wlbToast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a fixed tag and value at error level before showing the connection-error
                // toast.
                WLBLog.e("标签", "值");
                WLBToast.showToast(TestActivity.this.mContext, com.zalderex.R.string.common_connect_error);
            }
        });
    }

    private void loate() {
        btnLocate = (WLBButton) findViewById(R.id.btn_locate);
        btnLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-running initBaidu registers another location listener each time the button is
                // pressed.
                initBaidu();
            }
        });
    }

    private void network() {
        btnNetwork = (WLBButton) findViewById(R.id.btn_network);
        btnNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a "publicquery" call to the ERP server with four JSON string parameters.
                // Success shows a fixed toast, while failure and the below-zero-code callback do
                // nothing, so those outcomes leave no trace on screen.
                LiteHttp
                        .with((ActivitySupportParent) TestActivity.this.mContext)
                        .method("publicquery")
                        .jsonParam("discribe", "获取单个页面参数")
                        .jsonParam("menuid", "1")
                        .jsonParam("demo2", "21")
                        .jsonParam("returntype", "jsonarray")
                        .erpServer()
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int code, String message, String response, JSONObject data) throws JSONException {
                                WLBToast.showToast(TestActivity.this.mContext, com.zalderex.R.string.text_xx);
                            }
                        })
                        .failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception e) {

                            }

                        })
                        .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {

                            @Override
                            public void onCodeLessZero(int code, String message) {
                            }
                        })
                        .post();
            }
        });
    }

    private void jPush() {
        btnJPush = (WLBButton) findViewById(R.id.btn_jpush);
        btnJPush.setOnClickListener(new View.OnClickListener() {
            // The click handler is empty, so this button does nothing.
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void scan() {
        btnScan = (WLBButton) findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared barcode scanner with a title and a hint, both read from the
                // com.zalderex string resources.
                CommonScanActivity.toBarCodeScan(TestActivity.this.mContext, TestActivity.this.mContext.getResources().getString(com.zalderex.R.string.common_barcodescan), TestActivity.this.mContext.getResources().getString(com.zalderex.R.string.common_barcode));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan, camera and album results are handled. Any other result is passed to super and
        // otherwise ignored.
        switch (requestCode) {
            // barcode scan result
            case ConstResult.TO_GET_BARCODE_OR_PTYPE: {
                // No data means the barcode screen returned nothing, so there is no extra to read.
                if (data == null) {
                    return;
                }
                String barCode = data.getStringExtra("barcode");
                // The toast runs before the null check, so a result without a "barcode" extra
                // still shows a toast, with null as its text.
                WLBToast.showToast(mContext, barCode);
                if (barCode == null) {
                    return;
                }
                break;
            }
            // camera picture result
            case ConstResult.TO_DEFINE_CAMERA: {
                // Camera and album results are passed to the image box as they are, including a
                // null Intent. The box decides what to do with them.
                imageBox.onDefineCameraResult(data);
                break;
            }
            // album selection result
            case ConstResult.REQUEST_CODE_CHOOSE_MEDIA: {
                imageBox.onSelectMediaResult(data);
                break;
            }
        }
    }


    private void initWLBImageBox() {
        imageBox = (WLBImageBox) findViewById(R.id.image_box);
        // The box allows at most six images, is marked as required input, and starts with one
        // remote image URL. The second argument to setImages is passed as true.
        imageBox.setMaxAllImageSize(6);
        imageBox.setMustinput(true);
        ArrayList<String> imags = new ArrayList<>();
        imags.add("https://images.example/pic/icon.png");
        imageBox.setImages(imags, true);

    }

    /**
     * Called last from initView; the body is empty, so the call has no effect.
     */
    private void WXShareDemo() {

    }
}
