/*
 * Runs an Android screen for editing one product line of a bill: quantity and unit, warehouse,
 * gift flag, price, discount and serial numbers. It opens with the "detail" line model and the
 * "config" bill settings. getPageParam reads both, and initView builds the rows from them. The
 * listeners write each edit back into the shared selectModel and recalculate through its
 * calculateBy* methods, and setEditExecChangeEvent mutes the other rows' text events while results
 * are written back. LiteHttp calls fetch stock, marketable stock, unit lists, price lists and
 * paper quantity. Confirming validates the line and returns it with its SN list through setResult.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypePriceModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.scan.activity.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.slantedtextview.SlantedTextView;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByCheckBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditDigitWithSelect;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithSelect;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单品添加编辑处理界面
 */
public class SelectPtypeActivity extends BaseModelActivity {

    /*控制显示商品详情控件相关*/
    private TextView textContent;

    private Button btnStock;
    /*是否有查看库存权限*/
    private boolean stockLimit;

    private WLBRowByCheckBox giftView;
    private WLBRowBySelect ktypeView;//仓库
    private WLBRowBySelect bill_detail_blockNoView;//批号
    private WLBRowBySelect bill_detail_custom4View;//生产日期
    private WLBRowBySelect bill_detail_proDateView;//到期日期
    private WLBRowByEditQtyWithSelect qtyView;
    private WLBRowByEditDigitWithSelect priceView;
    private WLBRowByEditDigitWithSelect taxPriceView;//含税单价
    private WLBRowByEditDigitWithSelect discountView;//折扣
    private WLBRowByEditTotal taxTotalView;//价税合计

    private Button btnCancel;
    private Button btnShoppingCar;

    /*界面单据业务相关*/
    private BaseListBillConfigModel configModel;//配置信息单据信息
    /**
     * The line item being edited. Every listener and server callback writes its edits into this
     * one object, and it goes back to the caller as "result" on confirm.
     */
    private BaseBillPtypeInfoModel selectModel;

    private String sVchtype;//单据类型

    private boolean showBlockNoBill = false;//是否使用批号业务

    /**
     * Holds sVchtype wrapped in commas. It is assigned inside getPageParam's condition and reused
     * by initView for its other comma-list checks.
     */
    private String sCheckVchtype;//单据类型

    //折扣字段，0：折扣，1：金额
    private int discountTag = 0;

    /*商品图相关*/
    private SlantedTextView text_indete;
    private ImageView img_view;
    private RelativeLayout raletive_img_head;

    /**
     * Opens this screen with TO_ADD_PTYPE_INFO. The caller gets back the edited line in "result" and
     * the SN list in "sns".
     */
    public static void GetTCToReturn(Activity activity, BaseBillPtypeInfoModel convertDetail, BaseListBillConfigModel configModel) {
        Intent intent = new Intent(activity, SelectPtypeActivity.class);
        intent.putExtra("detail", convertDetail);
        intent.putExtra("config", configModel);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_PTYPE_INFO);
    }

    public static void GetTCToNext(Activity activity, String itemId) {
    }

    /**
     * Same as GetTCToReturn, but uses TO_ADD_PTYPE_INFO_FOR_CHILD.
     */
    public static void GetTCToReturnForChild(Activity activity, BaseBillPtypeInfoModel convertDetail, BaseListBillConfigModel configModel) {
        Intent intent = new Intent(activity, SelectPtypeActivity.class);
        intent.putExtra("detail", convertDetail);
        intent.putExtra("config", configModel);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_PTYPE_INFO_FOR_CHILD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.layout_bill_detail_wlb);
    }

    @Override
    protected void getPageParam() {
        // Both extras are cast without null checks, so the screen depends on the launchers above
        // having put them. configModel and sVchtype are set here and read throughout initView and
        // the listeners, so this method must run before them.
        configModel = (BaseListBillConfigModel) getIntent().getSerializableExtra("config");
        selectModel = (BaseBillPtypeInfoModel) getIntent().getSerializableExtra("detail");
        sVchtype = configModel.getVchtype();
        // Wrapping the code in commas makes the lookup match whole codes only. For example, "11"
        // becomes ",11," and is found, while "1" becomes ",1," and is not found, even though "1"
        // occurs inside ",11,".
        if (",11,45,151,6,141,21,salebarter,0511,2340101,2340102,".contains(sCheckVchtype = "," + sVchtype + ",")) {
            showBlockNoBill = true;
        }
        //库存限制
        this.stockLimit = RightsCommon.checkLimit("1057");
        //启用SN时取出已有的SN信息
        if (!selectModel.getHasblockno().equals("true") && selectModel.getHasserialno().equals("true")) {
            // An item with SN but without batch reuses the model's own SN list. An item with
            // neither flag keeps the empty list from the field initializer.
            snModels = selectModel.getSnModels();
        } else if (selectModel.getHasblockno().equals("true") && selectModel.getHasserialno().equals("true")) {
            // With both batch and SN, the SN list belongs to the chosen batch, and a fresh empty
            // list stands in until a batch model exists.
            if (selectModel.getBlockModel() == null) {
                snModels = new ArrayList<>();
            } else {
                snModels = selectModel.getBlockModel().getSnModels();
            }
        }
    }

    /**
     * Fills every row from configModel and selectModel, applies the view and edit price rights,
     * and wires the listeners. It relies on getPageParam having set configModel, selectModel,
     * sVchtype and sCheckVchtype.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        text_indete = (SlantedTextView) findViewById(R.id.text_indete);
        img_view = (ImageView) findViewById(R.id.img_view);
        raletive_img_head = (RelativeLayout) findViewById(R.id.raletive_img_head);

        textContent = (TextView) findViewById(R.id.textContent);
        btnStock = (Button) findViewById(R.id.bill_detail_btnStock);

        giftView = (WLBRowByCheckBox) findViewById(R.id.bill_detail_giftView);
        ktypeView = (WLBRowBySelect) findViewById(R.id.bill_detail_ktypeView);

        bill_detail_blockNoView = (WLBRowBySelect) findViewById(R.id.bill_detail_blockNoView);
        bill_detail_custom4View = (WLBRowBySelect) findViewById(R.id.bill_detail_custom4View);
        bill_detail_proDateView = (WLBRowBySelect) findViewById(R.id.bill_detail_proDateView);


        qtyView = (WLBRowByEditQtyWithSelect) findViewById(R.id.bill_detail_qtyView);

        priceView = (WLBRowByEditDigitWithSelect) findViewById(R.id.bill_detail_priceView);
        // Price decimals depend on the voucher type through BillCommon.priceDigit. The tax price
        // uses the global price digits, and the discount rate starts at four decimals, which the
        // discount picker switches to two in amount mode.
        priceView.setDecimalCount(BillCommon.priceDigit(sVchtype));
        priceView.setDivideVisible(true);

        taxPriceView = (WLBRowByEditDigitWithSelect) findViewById(R.id.bill_detail_taxPriceView);
        taxPriceView.setDecimalCount(ConfigComm.getPriceDigit());
        taxPriceView.setDivideVisible(true);

        discountView = (WLBRowByEditDigitWithSelect) findViewById(R.id.bill_detail_discountView);
        discountView.setDecimalCount(4);
        discountView.setDivideVisible(true);

        taxTotalView = (WLBRowByEditTotal) findViewById(R.id.bill_detail_taxTotal_totalView);

        btnCancel = (Button) findViewById(R.id.bill_detail_btnCancel);
        btnShoppingCar = (Button) findViewById(R.id.bill_detail_btnAdd);

        // img_view gets this shared listener here, but further down it is replaced by the
        // onDoubleClickListener that opens the image list, and the shared listener has no img_view
        // branch.
        btnStock.setOnClickListener(onClickListener);
        img_view.setOnClickListener(onClickListener);
        // Price, discount and tax price share one listener, which tells them apart by comparing
        // the view argument with each row field.
        qtyView.setWLBRowByEditQtyWithSelectListener(onQtyClickListener);
        priceView.setWLBRowByEditDigitWithSelectListener(onRowEditClickListener);
        discountView.setWLBRowByEditDigitWithSelectListener(onRowEditClickListener);
        taxPriceView.setWLBRowByEditDigitWithSelectListener(onRowEditClickListener);

        btnCancel.setOnClickListener(onClickListener);
        btnShoppingCar.setOnClickListener(onClickListener);

        // The unit check further down overrides this and turns the selector off when the item has
        // no unit name.
        qtyView.setShowSelect(true);

        // Negative quantities are blocked for every voucher type except the three in this comma
        // list, using the same whole-code match as sCheckVchtype.
        if (!",140,141,0511,".contains(sCheckVchtype)) {
            qtyView.setCanInputNegivite(false);
        }
        // Tapping the outer container finishes the screen without a result, just like Cancel.
        findViewById(R.id.bill_detail_container).setOnClickListener(onClickListener);

        giftView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the gift box zeroes the price text and every price and amount on the
                // model, and flags gift as 1. Unchecking only clears the flag, so the zeroed
                // amounts stay until a new price or quantity is entered.
                if (isChecked) {
                    priceView.setValue("0");
                    selectModel.setPrice(0d);
                    selectModel.setDiscountprice(0d);
                    selectModel.setTaxprice(0d);
                    selectModel.setTotal(0d);
                    selectModel.setDiscounttotal(0d);
                    selectModel.setTaxtotal(0d);
                    selectModel.setTax_total(0d);
                    selectModel.setGift(1);
                } else {
                    selectModel.setGift(0);
                }
                // Unchecking re-enables the four price rows here, which is why the modify-price
                // check runs right after and locks them again when the right is missing.
                priceView.setEnabled(!isChecked);
                taxPriceView.setEnabled(!isChecked);
                discountView.setEnabled(!isChecked);
                taxTotalView.setEnabled(!isChecked);
                //没有修改价格权限时价格相关控件保持不可编辑
                dealWithModifyPriceLimit();
            }
        });

        qtyView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                // When focus leaves an empty quantity box, it is filled with "0", so the box never
                // stays blank after editing.
                if (!hasFocus) {
                    if (editText.getText().toString().equals("")) {
                        editText.setText("0");
                    }
                }
            }
        });


        //是否可以输入负数
        boolean isInputNegativeQty = configModel.isInputNegativeQty;
        //单据类型
        int billType = configModel.billType;

        // Builds the header through stringWithFullname. Stock, auxiliary and other-unit figures
        // show the password mask instead of numbers when stockLimit is false. The same call is
        // repeated after a stock pick, a unit change and a stock reload.
        textContent.setText(stringWithFullname(selectModel.getFullname(),
                "商品编号：" + selectModel.getUsercode(),
                "商品条码: " + selectModel.getBarcode(),
                "规格型号：" + selectModel.getStandard(),
                selectModel.getType(),
                "库存：" + (stockLimit ? selectModel.getStockqty() : ConstValue.PASWORDDISP),
                "辅助数量：" + (stockLimit ? selectModel.getQtyauxiliary() : ConstValue.PASWORDDISP),
                "副单位数量：" + (stockLimit ? selectModel.getQtyother() : ConstValue.PASWORDDISP)));
        // Without the stock right, the available-stock button shows the mask and cannot be tapped,
        // so getMarkableStock is never reached.
        if (!stockLimit) {
            btnStock.setEnabled(false);
            btnStock.setText(ConstValue.PASWORDDISP);
        }
        // The line's own warehouse wins whenever it is set, and the bill config's warehouse is the
        // fallback. For example, config "K1" with line "" shows K1, config "K1" with line "K2"
        // shows K2, and both empty leave name and id blank.
        if (configModel.getKtypeId().equals("") && selectModel.getKtypeid().equals("")) {
            ktypeView.setName("");
            ktypeView.setValue(configModel.getKtypeId());
        } else if (!configModel.getKtypeId().equals("") && selectModel.getKtypeid().equals("")) {
            ktypeView.setName(configModel.getKfullname());
            ktypeView.setValue(configModel.getKtypeId());
        } else if (configModel.getKtypeId().equals("") && !selectModel.getKtypeid().equals("")) {
            ktypeView.setName(selectModel.getKfullname());
            ktypeView.setValue(selectModel.getKtypeid());
        } else {
            ktypeView.setName(selectModel.getKfullname());
            ktypeView.setValue(selectModel.getKtypeid());
        }
        // The warehouse is locked under the same conditions that show the read-only batch rows
        // below, so the warehouse cannot change under a displayed batch.
        if (showBlockNoBill && selectModel.isShowBlock() && selectModel.getHasblockno().equals("true")) {
            ktypeView.setEnableClick(false);
            ktypeView.setIsLongPressCancel(false);
        } else {
            ktypeView.setEnableClick(true);
        }

        // When shown, the warehouse row opens StockDialogActivity for this product and storage
        // unit. A picked name and id are written both to the row and to selectModel.
        if (configModel.showKtype) {
            ktypeView.setVisible(true);
            ktypeView
                    .setTitle("仓库")
                    .setIsMustInput(false);
            ktypeView.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View v) {
                    //仓库选择
                    StockDialogActivity.startActivityForResult(SelectPtypeActivity.this, selectModel.getTypeid(), configModel.getStorageunit());
                }

                @Override
                public void onAfterSelectClick(View v, String name, String id, Object data) {
                    ktypeView.setName(name);
                    ktypeView.setValue(id);
                    selectModel.setKfullname(name);
                    selectModel.setKtypeid(id);
                }

                @Override
                public void onAfterLongClick(View v) {
                    if (stockLimit) {
                        // After a long press, the button returns to its plain label and the stock
                        // figures are reloaded with an empty warehouse id, so no figure from the
                        // previous warehouse is left showing.
                        btnStock.setText("可用库存");
                    }
                    getStockInfo(selectModel.getTypeid(), "");
                }
            });
        } else {
            ktypeView.setVisible(false);
        }

        //处理批号
        boolean isHasSBlockNo = configModel.hideBlockNo ? false : StringUtils.stringToBool(selectModel.getHasblockno());
        //处理SN
        boolean isHasSNo = configModel.hideSN ? false : (StringUtils.stringToBool(selectModel.getHasserialno()) && !sVchtype.equals("0511"));
        // The batch rows appear only when the config does not hide batch, the item has batch
        // enabled, the model allows it to be shown, and the voucher type is in the batch list.
        // They only display the batch number and expiry date.
        if (isHasSBlockNo && selectModel.isShowBlock() && showBlockNoBill) {
            //如果启用批号
            bill_detail_blockNoView.setVisible(true);
            bill_detail_blockNoView
                    .setTitle("批号")
                    .setIsMustInput(false);
            // An empty batch number is shown as a single space.
            if (selectModel.getBlockno().equals("")) {
                //未输入批号时显示空白
                bill_detail_blockNoView.setName(" ");
            } else {
                //如果输入的批号则提示输入批号
                bill_detail_blockNoView.setName(selectModel.getBlockno());
            }
            bill_detail_blockNoView.setArrowImgVisible(false);
            bill_detail_proDateView.setVisible(true);
            bill_detail_proDateView
                    .setTitle("到期日期")
                    .setIsMustInput(false);
            bill_detail_proDateView.setName(selectModel.getProdate() + " ");
            bill_detail_proDateView.setArrowImgVisible(false);
            //设置控件不可编辑。
            bill_detail_blockNoView.setEnabled(false);
            bill_detail_blockNoView.setIsLongPressCancel(false);
            bill_detail_proDateView.setEnabled(false);
            bill_detail_proDateView.setIsLongPressCancel(false);
        } else {
            bill_detail_blockNoView.setVisible(false);
            bill_detail_proDateView.setVisible(false);
        }

        //处理生产日期
        boolean custom4State = ConfigComm.showCustom4(selectModel.getHasCustom4());
        // Production date visibility comes from ConfigComm.showCustom4 for this item's flag.
        // Either way the row is display-only, with no arrow and no long-press clearing.
        bill_detail_custom4View.setVisible(custom4State);
        bill_detail_custom4View.setTitle("生产日期").setIsMustInput(false);
        bill_detail_custom4View.setName(selectModel.getCustom4() + " ");
        bill_detail_custom4View.setArrowImgVisible(false);
        bill_detail_custom4View.setEnabled(false);
        bill_detail_custom4View.setIsLongPressCancel(false);


        if (!ConfigComm.hidePTypeImage()) {
            raletive_img_head.setVisibility(View.VISIBLE);
            // Without an image URL, a fixed placeholder is loaded and taps are disabled. With a
            // URL, Glide skips both its memory and disk cache, so each opening of the screen loads
            // the image again.
            if (TextUtils.isEmpty(selectModel.getImgurl())) {
                img_view.setEnabled(false);
                Glide.with(this)
                        .load(R.drawable.image_placeholder_noimage)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .into(img_view);
            } else {
                img_view.setEnabled(true);
                Glide.with(this)
                        .load(selectModel.getImgurl())
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error)
                        .into(img_view);
            }
            // The corner badge shows "批/SN", "批" or "SN" according to the two flags, and it is
            // removed from layout when neither is set.
            boolean isHasblockno = selectModel.getHasblockno().equals("true");
            boolean isHasserialno = selectModel.getHasserialno().equals("true");
            if (isHasblockno && isHasserialno) {//同时启用批号、SN
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批/SN");
            } else if (isHasblockno && !isHasserialno) {//启用批号不启用SN
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批");
            } else if (!isHasblockno && isHasserialno) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("SN");
            } else {
                text_indete.setVisibility(View.GONE);
            }
        } else {
            raletive_img_head.setVisibility(View.GONE);
        }
        //点击大图查看
        img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the full image list for this product id. This listener replaces the one
                // set at the start of initView.
                GetPtypeImageTool.getPtypeImageList(SelectPtypeActivity.this, selectModel.getTypeid());
            }
        });


        qtyView.setTitle("数量");
        //设置单位
        if (!StringUtils.isNullOrEmpty(selectModel.getUnitname())) {
            //显示下拉单位图片
            qtyView.setShowSelect(true)
                    .setShowUnit(true);
        } else {
            //不显示下拉单位图片
            qtyView.setShowSelect(false)
                    .setShowUnit(false);
        }

        qtyView.setUnitName(selectModel.getUnitname());
        // The qty row's tag holds the current unit id. selectPriceClick sends it to the price
        // lookup, changePriceAndUnit reads it to find the current unit rate, and it is replaced on
        // each unit switch.
        qtyView.setTag(selectModel.getUnit());

        // The SN toggle ends up visible only when the item has serial numbers and isHasSNo holds,
        // that is, when SN is not hidden by config and the voucher type is not "0511".
        if (selectModel.getHasserialno().equals("true")) {
            qtyView.setShowSN(true);
            if (!isHasSNo) {
                qtyView.setShowSN(false);
            } else {
                qtyView.setShowSN(true);
            }
        } else {
            qtyView.setShowSN(false);
        }


        // Masking runs first, then locking. Each method acts only when its right is missing, so
        // with both rights present the rows stay as set up.
        dealWithViewPriceLimit();
        dealWithModifyPriceLimit();


        priceView.setTitle("单价");

        double fdPrice = selectModel.getPrice();

        // priceToZeroWithDouble formats the stored price, and the row's listener is already
        // attached at this point.
        priceView.setValue(DecimalUtils.priceToZeroWithDouble(fdPrice));

        // For voucher type "141" the row is titled as cost, and its value is blanked to a space
        // when prices may not be modified.
        if (configModel.getVchtype().equals("141")) {
            priceView.setTitle("成本");
            if (!configModel.hasModifyPriceLimit) {
                priceView.setValue(" ");
            }
        }
        // The price-list picker on the price row is offered only for the voucher types in this
        // list. dealWithViewPriceLimit and dealWithModifyPriceLimit may already have hidden it,
        // and this line turns it back on for those types.
        if (",11,45,151,salebarter,".contains(sCheckVchtype)) {
            priceView.setShowSelectImg(true)
                    .setShowSelectText(true);
        } else {
            priceView.setShowSelectImg(false)
                    .setShowSelectText(false);
        }

        taxPriceView.setTitle("含税单价");
        // The tax-price row starts GONE. The tax-price branch of onRowEditClickListener runs only
        // while the row is not GONE, so it does not react while this setting holds.
        taxPriceView.setVisibility(View.GONE);
        // The discount row starts in rate mode (discountTag 0), which matches the "折扣" label
        // chosen here and the four-decimal formatting.
        discountView.setTitle("折扣")
                .setShowSelectImg(true)
                .setShowSelectText(true)
                .setSelectText("折扣")
                .setValue(DecimalUtils.DataToEmptyFourPoint(selectModel.getDiscount()));
        taxTotalView.setTitle("价税合计")
                .setValue(selectModel.getTax_total() + "");

        // Hiding the gift row does not stop the checked state below from being set from the
        // model's gift flag.
        if (!configModel.isShowGift) {
            //不显示赠品Check框
            giftView.setVisible(false);
        }

        if (selectModel.getGift() == 1) {
            giftView.setChecked(true);
        } else {
            giftView.setChecked(false);
        }

        // All four price rows are hidden after their values, titles and rights have been applied.
        // Their listeners stay attached, and the model values they hold are still returned.
        priceView.setVisible(false);
        taxPriceView.setVisible(false);
        discountView.setVisible(false);
        taxTotalView.setVisible(false);
    }

    private void dealWithModifyPriceLimit() {
        // Only locks and never re-enables, so calling it again after a gift toggle cannot unlock
        // rows when the modify-price right is missing.
        if (!configModel.hasModifyPriceLimit) {
            priceView.setEnabled(false);
            priceView.setShowSelectImg(false);
            priceView.setShowSelectText(false);
            taxPriceView.setEnabled(false);
            discountView.setEnabled(false);
            taxTotalView.setEnabled(false);
        }
    }

    private void dealWithViewPriceLimit() {
        // When the view-price right is missing, values are drawn as cipher text and the price and
        // discount pickers are hidden. The row listener skips the mask text for every row except
        // price.
        if (!configModel.hasPriceLimit) {
            priceView.setShowCipherText(true);
            priceView.setShowSelectImg(false);
            priceView.setShowSelectText(false);
            discountView.setShowCipherText(true);
            discountView.setShowSelectImg(false);
            taxPriceView.setShowCipherText(true);
            taxTotalView.setShowCipherText(true);
        }
    }

    /**
     * Sets the starting quantity text.
     */
    @Override
    protected void initData() {
        //根据是否同时启用批号和SN控制显示数量
        if (selectModel.getHasblockno().equals("true")
                && selectModel.getHasserialno().equals("true")) {
            double num = selectModel.getBlockModel() == null ? selectModel.getInputqty() : DecimalUtils.stringToDouble(selectModel.getBlockModel().getInputQty());
            if (num == 0) {
                qtyView.setValue("0");
            } else {
                qtyView.setValue(DecimalUtils.qtyToEmptyWithDouble(selectModel.getInputqty()));
            }
        } else {
            if (selectModel.getInputqty() == 0) {
                qtyView.setValue("0");
            } else {
                qtyView.setValue(DecimalUtils.qtyToEmptyWithDouble(selectModel.getInputqty()));
            }
        }
    }

    /**
     * 根据折扣模式显示折扣或折后金额
     */
    private void showDiscount(BaseBillPtypeInfoModel selectModel) {
        // discountTag 0 shows the rate with four decimals, and 1 shows the discounted total. Every
        // recalculation calls this so the row follows the chosen mode.
        if (discountTag == 0) {
            discountView.setValue(DecimalUtils.DataToEmptyFourPoint(selectModel.getDiscount()));
        } else {
            discountView.setValue(DecimalUtils.totalToZeroWithDouble(selectModel.getDiscounttotal()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch acts only on RESULT_OK, while super.onActivityResult runs for every request
        // and result code.
        if (resultCode == Activity.RESULT_OK) {
            // TO_SELECT_PTYPEPRICE returns a price, and an empty price becomes "0".
            if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
                Bundle b = data.getExtras();
                String str = b.getString("price");
                if (StringUtils.isNullOrEmpty(str)) {
                    priceView.setValue("0");
                } else {
                    priceView.setValue(str);
                }
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                // A non-null list from the SN picker replaces snModels. Each entry is stamped with
                // the line's snrelationdlyorder and stored on the model, and on the batch model
                // too when batch is on. The qty row then shows the count, for example "3" for
                // three serial numbers.
                ArrayList<BillSNModel> models = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                if (models != null) {
                    snModels = models;
                    for (BillSNModel snModel : snModels) {
                        snModel.snrelationdlyorder = selectModel.getSnrelationdlyorder();
                    }
                    if (selectModel.getHasblockno().equals("true")) {//启用批号
                        selectModel.getBlockModel().setSnModels(snModels);
                        selectModel.setSnModels(snModels);
                    } else {
                        selectModel.setSnModels(snModels);
                    }
                    qtyView.setValue(models.size() + "");
                }
            } else if (requestCode == ConstResult.TO_CHOOSE_STOCK) {
                // Applies a picked stock entry: stock, auxiliary and other-unit quantities go into
                // the model, the row takes the warehouse, and the header is rebuilt from the
                // entry's figures.
                if (data != null && data.getSerializableExtra("stock") != null) {
                    StockDetail.StockBean model = (StockDetail.StockBean) data.getSerializableExtra("stock");
                    // The button's available-stock figure belonged to the old warehouse, so it is
                    // reset to the label whenever the name changes and the user holds the stock
                    // right.
                    if (!ktypeView.getName().equals(model.getFullname()) && stockLimit) {
                        btnStock.setText("可用库存");
                    }
                    selectModel.setStockqty(model.getQty());
                    selectModel.setQtyauxiliary((model.getQtyauxiliary()));
                    selectModel.setQtyother((model.getQtyother()));
                    ktypeView.setName(model.getFullname());
                    ktypeView.setValue(model.getTypeid());
                    textContent.setText(stringWithFullname(selectModel.getFullname(),
                            "商品编号：" + selectModel.getUsercode(),
                            "商品条码: " + selectModel.getBarcode(),
                            "规格型号：" + selectModel.getStandard(), selectModel.getType(),
                            "库存：" + (stockLimit ? model.getQty() : ConstValue.PASWORDDISP),
                            "辅助数量：" + (stockLimit ? model.getQtyauxiliary() : ConstValue.PASWORDDISP),
                            "副单位数量：" + (stockLimit ? model.getQtyother() : ConstValue.PASWORDDISP)));
                }
            } else if (requestCode == 20) {
                // Request code 20 is the one onSNClick passes to WlbScanSNActivity. Unlike the SN
                // picker branch, this one also sets inputqty directly to the number of scanned
                // serials.
                ArrayList<BillSNModel> models = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                if (models != null) {
                    selectModel.setSnModels(models);
                    // The field and a chosen batch take the scanned list too, so confirming returns it.
                    snModels = models;
                    if (selectModel.getHasblockno().equals("true") && selectModel.getBlockModel() != null) {
                        selectModel.getBlockModel().setSnModels(models);
                    }
                    for (BillSNModel snModel : selectModel.getSnModels()) {
                        snModel.snrelationdlyorder = selectModel.getSnrelationdlyorder();
                    }
                    selectModel.setInputqty(models.size());
                    qtyView.setValue(models.size() + "");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //是否可选择批号
    private boolean canChooseBlockNO() {
        if (configModel.showKtype && ktypeView.getValue().equals("")) {
            WLBToast.showToast(this, "请选择仓库");
            return false;
        }
        //数量是否为0
        if (DecimalUtils.stringToDouble(qtyView.getValue()) == 0) {
            WLBToast.showToast(this, "请录入数量");
            return false;
        }
        return true;
    }

    ArrayList<BillSNModel> snModels = new ArrayList<>();

    private String mPriceName = "";

    /**
     * Handles quantity edits, SN scanning and unit switching for the qty row.
     */
    private WLBRowByEditQtyWithSelect.WLBRowByEditQtyWithSelectListener onQtyClickListener = new WLBRowByEditQtyWithSelect.WLBRowByEditQtyWithSelectListener() {

        @Override
        public void afterTextChanged(View view, String afterValue) {
            // Mutes the price, discount and tax-price listeners while the recalculated values are
            // pushed into their rows, so those setValue calls do not start more recalculations.
            setEditExecChangeEvent(false);
            //是否大于(转n单位最大值等)
            String maxQtyErrorStr = BillUtils.qtyMaxValueVerification(
                    selectModel.getUnitrate1(),
                    selectModel.getUnitrate2(),
                    selectModel.getUnit(),
                    DecimalUtils.stringToDoubleQty(afterValue));
            // A non-empty message means the quantity exceeds what the unit rates allow for the
            // current unit. The box goes back to its previous text with the caret at its end, and
            // the model keeps the previous quantity.
            if (!StringUtils.isNullOrEmpty(maxQtyErrorStr)) {
                WLBToast.showToast(mContext, maxQtyErrorStr);
                String beforeQty = qtyView.getBeforeText();
                qtyView.setValue(beforeQty);
                if (beforeQty.length() > 0) {
                    qtyView.getValueEdit().setSelection(beforeQty.length());
                }
                selectModel.setInputqty(DecimalUtils.stringToDouble(beforeQty));
                return;
            }

            selectModel.setInputqty(DecimalUtils.stringToDouble(afterValue));
            // A gift line stores the quantity but skips recalculation, because its amounts were
            // zeroed when the gift box was checked.
            if (giftView.getCheckedState()) {
                return;
            }

            // calculateByinputqty recomputes the line's amounts from the new quantity. When it
            // returns false, both the model and the box return to the text from before the edit.
            if (!selectModel.calculateByinputqty(SelectPtypeActivity.this)) {
                String beforeValue = qtyView.getBeforeText();
                selectModel.setInputqty(DecimalUtils.stringToDouble(beforeValue));
                qtyView.setValue(beforeValue);
            }

            // Tax price, discount and total are refreshed from the model, because the quantity
            // change goes through the model's calculation.
            taxPriceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getTaxprice()));
            showDiscount(selectModel);
            taxTotalView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getTax_total()));
            setEditExecChangeEvent(true);
        }

        @Override
        public void beforeTextChanged(View view, String beforeValue) {
        }

        @Override
        public void onSNClick(View snView) {
            // "0" means the line has no SN relation key yet, so the current time in milliseconds
            // becomes its key. Serials scanned or picked later are stamped with this same key.
            if (selectModel.getSnrelationdlyorder().equals("0")) {
                selectModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
            }
            // Request code 20 ties this scan to the matching branch in onActivityResult, which
            // stores the returned serials and sets the quantity to their count.
            WlbScanSNActivity.startScanSnWithResultFrom300(SelectPtypeActivity.this, configModel.getVchtype(), selectModel.getTypeid(), ktypeView.getValue(), selectModel.getSnrelationdlyorder(), selectModel.getSnModels(), 20);
        }

        @Override
        public void onSelectClick(View selectView) {
            selectUnitClick();
        }
    };

    /**
     * 控制单价、折扣、含税单价控件的afterTextChanged是否执行
     */
    private void setEditExecChangeEvent(boolean b) {
        // Listeners call this with false before writing into the sibling rows and with true after,
        // on their normal path. The last line changes the total row's divider instead.
        priceView.setExecChangeEvent(b);
        discountView.setExecChangeEvent(b);
        taxPriceView.setExecChangeEvent(b);
        taxTotalView.setDivideVisible(b);
    }

    /**
     * Handles typed edits and selector taps for the price, discount and tax-price rows. Each
     * branch stores the edit on the model, asks the model to recalculate, rolls back on refusal,
     * and then refreshes the other rows.
     */
    private WLBRowByEditDigitWithSelect.WLBRowByEditDigitWithSelectListener onRowEditClickListener = new WLBRowByEditDigitWithSelect.WLBRowByEditDigitWithSelectListener() {

        @Override
        public void afterTextChanged(View view, String afterValue) {
            // In the masked rows the mask text itself is not a value, so those edits stop here.
            // The price row continues through the normal path.
            if (ConstValue.PASWORDDISP.equals(afterValue) && view != priceView) {//密码点击输入不处理
                return;
            }
            setEditExecChangeEvent(false);
            String mAfterValue;
            // An empty edit counts as "0", for example when the user clears the discount field.
            if (StringUtils.isNullOrEmpty(afterValue)) {
                mAfterValue = "0";
            } else {
                mAfterValue = afterValue;
            }

            if (view == priceView) {
                //单价
                String beforeValue = priceView.getValue();
                selectModel.setPrice(DecimalUtils.stringToDouble(beforeValue));

                if (!selectModel.calculateByPrice(SelectPtypeActivity.this)) {
                    String val = DecimalUtils.priceToZeroWithStr(priceView.getBeforeText());
                    if (StringUtils.isNullOrEmpty(val)) {
                        val = "0";
                    }
                    selectModel.setPrice(DecimalUtils.stringToDouble(val));
                    priceView.setValue(val);
                    priceView.getValueEdit().selectAll();

                    // Puts back the price label that selectPriceClick saved, so a rejected pick
                    // from the price list does not leave the new label showing.
                    if (!StringUtils.isNullOrEmpty(mPriceName)) {
                        priceView.setSelectText(mPriceName);
                        mPriceName = "";
                    }
                }

                taxPriceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getTaxprice()));
                showDiscount(selectModel);
                taxTotalView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getTax_total()));
            } else if (view == discountView) {
                // In rate mode, the old rate is kept formatted with four decimals, so a refusal
                // from calculateByDiscount can write exactly that text back.
                if (discountTag == 0) {
                    String beforeValue = DecimalUtils.DataToEmptyFourPoint(selectModel.getDiscount());
                    selectModel.setDiscount(DecimalUtils.stringToDouble(mAfterValue));
                    if (!selectModel.calculateByDiscount(mContext)) {
                        selectModel.setDiscount(DecimalUtils.stringToDouble(beforeValue));
                        discountView.setValue(beforeValue);
                        discountView.getValueEdit().selectAll();
                    }
                } else {
                    // In amount mode the edit is a discounted total. A refusal restores the
                    // previous box text, or "0" when it was empty.
                    selectModel.setDiscounttotal(DecimalUtils.stringToDouble(mAfterValue));
                    if (!selectModel.calculateByDiscountTotal(SelectPtypeActivity.this)) {
                        String beforeValue = discountView.getBeforeText();
                        if (StringUtils.isNullOrEmpty(beforeValue)) {
                            beforeValue = "0";
                        }
                        selectModel.setDiscounttotal(DecimalUtils.stringToDouble(beforeValue));
                        discountView.setValue(beforeValue);
                        discountView.getValueEdit().selectAll();
                    }
                }
                // Either discount mode can change the price, tax price and total, so all three are
                // redrawn from the model.
                taxPriceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getTaxprice()));
                taxTotalView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getTax_total()));
                priceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getPrice()));
            } else if (view == taxPriceView && taxPriceView.getVisibility() != View.GONE) {
                //含税单价
                selectModel.setTaxprice(DecimalUtils.stringToDouble(mAfterValue));
                // The true argument is passed as is to calculateByTaxPrice. A refusal restores the
                // tax price from the previous box text.
                if (!selectModel.calculateByTaxPrice(SelectPtypeActivity.this, true)) {
                    selectModel.setTaxprice(DecimalUtils.stringToDouble(taxPriceView.getBeforeText()));
                    taxPriceView.setValue(taxPriceView.getBeforeText());
                    taxPriceView.getValueEdit().selectAll();
                }
                // Cost under voucher type "141" stays hidden when the modify-price right is
                // missing, which matches the blanking done in initView and on unit switch.
                if (sVchtype.equals("141") && !configModel.hasModifyPriceLimit) {
                    priceView.setValue(" ");
                } else {
                    double dPrice = selectModel.getPrice();
                    priceView.setValue(DecimalUtils.priceToZeroWithDouble(dPrice));
                }
                showDiscount(selectModel);
                taxTotalView.setValue(DecimalUtils.totalToZeroWithDouble(selectModel.getTax_total()));
            }
            setEditExecChangeEvent(true);
        }

        @Override
        public void beforeTextChanged(View view, String beforeValue) {
        }

        @Override
        public void onSelectClick(View selectView) {
            // The price selector loads the product's price list, and the discount selector
            // switches between rate and discounted-amount entry.
            if (selectView == priceView) {//单价
                selectPriceClick();
            } else if (selectView == discountView) {//折扣
                ComFunc.hideKeyboard(SelectPtypeActivity.this);
                // The option index becomes discountTag, so index 0 is rate mode and index 1 is
                // discounted-amount mode, and the picker opens on the current mode.
                String[] data = {"折扣", "折后金额¥"};
                showBottomSheet(SelectPtypeActivity.this, "", Arrays.asList(data), discountTag, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        setEditExecChangeEvent(false);
                        discountTag = options1;
                        if (discountTag == 0) {
                            //折扣
                            discountView.setDecimalCount(4);
                            discountView.setValue(DecimalUtils.DataToEmptyFourPoint(selectModel.getDiscount()));
                        } else {
                            // When switching to amount mode with a zero price, the amount field is
                            // left blank instead of showing a figure. The model price is 0 again
                            // once this callback ends.
                            double dPrice = DecimalUtils.stringToDouble(priceView.getValue());
                            if (dPrice == 0) {//单价为0时不显示折后金额
                                selectModel.setPrice(1);
                                discountView.setValue("");
                            } else {
                                discountView.setValue(DecimalUtils.totalToZeroWithDouble(selectModel.getDiscounttotal()));
                            }
                            if (dPrice == 0) {
                                selectModel.setPrice(0);
                            }
                            // Amounts are entered with two decimals, rates with four.
                            discountView.setDecimalCount(2);
                        }
                        discountView.setSelectText(data[options1]);
                        setEditExecChangeEvent(true);
                    }
                });
            }
        }
    };

    //按钮点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Cancel and the outer container finish without setResult, so the caller receives
            // RESULT_CANCELED. Only the add button returns data.
            if (view == btnCancel) {
                finish();
            } else if (view == btnShoppingCar) {
                // Confirm first validates, then copies the warehouse row into the model.
                if (checkValidity()) {
                    setResultModels();
                    // For billType 4 the result is sent only after the paper quantity has been
                    // fetched, and a failed fetch keeps the screen open.
                    if (configModel.billType == 4) {
                        getPaperQty();//获取账面数量
                    } else {
                        Intent inten2t = new Intent();
                        // The caller reads the edited line from "result" and the serial list from
                        // "sns".
                        inten2t.putExtra("result", selectModel);
                        inten2t.putExtra("sns", snModels);
                        setResult(RESULT_OK, inten2t);
                        finish();
                    }
                }
            } else if (view == btnStock) {
                //获取库存
                getMarkableStock();
            } else if (view.getId() == R.id.bill_detail_container) {
                finish();
            }
        }
    };

    private boolean checkValidity() {
        // The checks run in order, and the first failure shows its toast and returns false. A zero
        // quantity is allowed only for billType 4.
        if (selectModel.getInputqty() == 0 && configModel.billType != 4) {
            WLBToast.showToast(this, "数量不能为0");
            return false;
        }
        // A negative price is refused, and the toast names cost instead of price for voucher type
        // "141".
        if (selectModel.getPrice() < 0) {
            if (configModel.getVchtype().equals("141")) {
                WLBToast.showToast(this, "成本不能为负数");
            } else {
                WLBToast.showToast(this, "单价不能为负数");
            }
            return false;
        }
        // The discount must lie strictly between 0 and 10. For example, 9.5 passes, while 0 and 10
        // are both refused.
        if (selectModel.getDiscount() <= 0) {
            WLBToast.showToast(this, "折扣不能小于/等于0");
            return false;
        }
        if (selectModel.getDiscount() >= 10) {
            WLBToast.showToast(this, "折扣必须小于10");
            return false;
        }
        if (selectModel.getTaxprice() < 0) {
            WLBToast.showToast(this, "含税单价不能为负数");
            return false;
        }
        return true;
    }

    private void setResultModels() {
        // Only when the warehouse row is shown does its id and name overwrite the model's, since
        // the stock picker updates the row and not the model.
        if (configModel.showKtype) {
            selectModel.setKtypeid(ktypeView.getValue());
            selectModel.setKfullname(ktypeView.getName());
        }
    }

    private void getPaperQty() {//获取账面数量后返回
        // Sends product, warehouse, batch, date fields, deadline and unit to "getpaperqty". The
        // reply's paperqty and basepaperqty are stored on the line before it is returned.
        LiteHttp.with(this)
                .method("getpaperqty")
                .erpServer()
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("blockno", selectModel.getBlockno())
                .jsonParam("prodate", selectModel.getProdate())
                .jsonParam("productdate", selectModel.getProductdate())
                .jsonParam("expiredate", selectModel.getExpiredate())
                .jsonParam("deadlinedate", configModel.deadLineDate)
                .jsonParam("unit", selectModel.getUnit())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) {
                        try {
                            // The reply code is not checked here. A JSON error is swallowed, and
                            // the line is returned with its earlier paper quantities.
                            JSONObject mjson = new JSONObject(data);
                            selectModel.setPaperqty(DecimalUtils.qtyToZeroWithStr(mjson.getString("paperqty")));
                            selectModel.setBasepaperqty(DecimalUtils.qtyToZeroWithStr(mjson.getString("basepaperqty")));
                        } catch (JSONException e) {
                        }
                        Intent inten2t = new Intent();
                        inten2t.putExtra("result", selectModel);
                        inten2t.putExtra("sns", snModels);
                        setResult(RESULT_OK, inten2t);
                        finish();
                    }

                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On a network failure the screen stays open with a toast, so the user can confirm
                // again.
                WLBToast.showToast(SelectPtypeActivity.this, "获取账面数失败");
            }
        }).post();
    }

    //选择商品价格
    protected void selectPriceClick() {
        // Fetches the product's price list for the current unit id taken from the qty row's tag,
        // and shows it as a picker.
        BaseInfoCommFunc.getBasePtypePrice(mContext, selectModel.getTypeid(), String.valueOf(qtyView.getTag()), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray result) {
                Gson gson = new Gson();
                // Gson maps the returned array to price models, and the picker index later indexes
                // this same list.
                final List<BasePtypePriceModel> models = gson.fromJson(result.toString(),
                        new TypeToken<List<BasePtypePriceModel>>() {
                        }.getType());
                List<String> data = new ArrayList<String>(0);
                for (BasePtypePriceModel model : models) {
                    // Each option reads as the name, a full-width colon, then the price.
                    data.add(model.getName() + "：" + model.getPrice());
                }
                showBottomSheet(SelectPtypeActivity.this, "单价选择", data, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Saves the current label before it changes, so the price listener can put
                        // it back if calculateByPrice refuses the new price.
                        mPriceName = priceView.getSelectName();
                        //价格名称过长时截断显示
                        String mSelectName = models.get(options1).getName();
                        // Names longer than ten characters are cut to ten and end with "...". For
                        // example, "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...".
                        if (mSelectName.length() > 10) {
                            mSelectName = mSelectName.substring(0, 10) + "...";
                        }

                        priceView.setSelectText(mSelectName);
                        String price = models.get(options1).getPrice();
                        // A price option with no value is applied as "0".
                        if (StringUtils.isNullOrEmpty(price)) {
                            price = "0";
                        }
                        priceView.setValue(price);
                    }
                });
            }
        });
    }

    //选择单位
    protected void selectUnitClick() {
        String fun;
        String type;
        // The endpoint and the partner parameter key depend on billType: 4 uses the check endpoint
        // with "ctypeid", 2 the buy endpoint with "btypeid", 3 the bctype endpoint with
        // "bctypeid", and any other value the default endpoint with "ctypeid". The value sent is
        // configModel.bctypeId in every case.
        if (configModel.billType == 4) {
            fun = "getbaseptypeunitcheck";
            type = "ctypeid";
        } else if (configModel.billType == 2) {
            fun = "getbaseptypeunitbuy";
            type = "btypeid";
        } else if (configModel.billType == 3) {
            fun = "getbaseptypeunitbctype";
            type = "bctypeid";
        } else {
            fun = "getbaseptypeunit";
            type = "ctypeid";
        }

        LiteHttp.with(this)
                .method(fun).erpServer()
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam(type, configModel.bctypeId)
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("blockno", selectModel.getBlockno())
                .jsonParam("prodate", selectModel.getProdate())
                .jsonParam("productdate", selectModel.getProductdate())
                .jsonParam("expiredate", selectModel.getExpiredate())
                .jsonParam("deadlinedate", configModel.deadLineDate)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject jsonObject) {
                        try {
                            JSONArray array = new JSONArray(data);
                            // An empty reply returns silently, and no picker opens.
                            if (array.length() == 0) {
                                return;
                            }
                            final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<BillPtypeQtyPriceDataModel>();
                            try {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    // Rows with an empty unit name are dropped. A JSON error stops
                                    // the loop but keeps the units parsed up to that point.
                                    if (!obj.getString("unitname").equals("")) {
                                        unitArr.add(ComFunc.parseJsonWithGson(obj.toString(), BillPtypeQtyPriceDataModel.class));
                                    }
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            List<String> unitNames = new ArrayList<String>(0);
                            for (BillPtypeQtyPriceDataModel model : unitArr) {
                                if (!StringUtils.isNullOrEmpty(model.getUnitname())) {
                                    unitNames.add(model.getUnitname());
                                }
                            }
                            // The picker's index goes straight into unitArr, so unitNames and
                            // unitArr must keep the same length and order. Both filters drop
                            // entries without a unit name.
                            showBottomSheet(SelectPtypeActivity.this, "切换单位", unitNames, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    changePriceAndUnit(unitArr, options1);
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }).post();
    }

    //切换单位并按单位换算单价
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> models, int index) {
        // Switches the line to the chosen unit: it checks the quantity limit, converts the price,
        // recalculates, and only then changes the unit, barcode and discount on the model and
        // rows.
        String errorStr;
        final BillPtypeQtyPriceDataModel dataModel = models.get(index);

        //是否大于(转n单位最大值等)
        errorStr = BillUtils.qtyMaxValueVerification(
                selectModel.getUnitrate1(),
                selectModel.getUnitrate2(),
                dataModel.getUnit(),
                DecimalUtils.stringToDoubleQty(qtyView.getValue()));
        // The current quantity is checked against the new unit's limit. On failure nothing
        // changes, and the old unit stays.
        if (!StringUtils.isNullOrEmpty(errorStr)) {
            WLBToast.showToast(mContext, errorStr);
            return;
        }

        //获取当前单位
        int mContextUnit = 1;
        // The current unit defaults to 1 when the qty row's tag is "" or "0". Otherwise the
        // model's unit id is used.
        if (!qtyView.getTag().equals("")
                && !qtyView.getTag().equals("0")) {
            mContextUnit = DecimalUtils.stringToInt(selectModel.getUnit());
        }

        // The old unit's rate is looked up in the returned list and is 1 when absent.
        // taxPriceConvert divides by it.
        double taxprice = getUnitRate(models, mContextUnit);

        //141 切换单位新单位的单价取0
        if (sVchtype.equals("141")) {
            // Under voucher type "141" the new unit's listed price is forced to "0", so
            // taxPriceConvert rescales when unit conversion is enabled and otherwise takes 0.
            dataModel.setPrice("0");
        }
        double beforeUnitPrice = selectModel.getPrice();
        double afterUnitPrice = taxPriceConvert(taxprice, beforeUnitPrice, dataModel);

        //如果不为赠品计算
        if (selectModel.getGift() != 1) {
            // Gift lines skip the recalculation because their price stays zero. For other lines, a
            // refusal from calculateByPrice restores the price from the row text and aborts before
            // the unit changes.
            selectModel.setPrice(afterUnitPrice);
            String price = priceView.getValue();
            if (!selectModel.calculateByPrice(SelectPtypeActivity.this)) {
                selectModel.setPrice(Double.valueOf(price));
                return;
            }
        }

        // The barcode comes from the new unit's entry and appears in the rebuilt header below.
        selectModel.setBarcode(dataModel.getBarcode());
        //切换单位后更新账面数量
        if (configModel.billType == 4) {
            // Check bills (billType 4) take paper quantities from the unit list entry, so
            // confirming refreshes them again through getPaperQty.
            selectModel.setPaperqty(DecimalUtils.qtyToZeroWithStr(dataModel.getPaperqty()));
            selectModel.setBasepaperqty(DecimalUtils.qtyToZeroWithStr(dataModel.getBasepaperqty()));
        }
        qtyView.setUnitName(dataModel.getUnitname());
        qtyView.setTag(dataModel.getUnit());
        // The previous price label and saved name no longer match the new unit's price, so both
        // are cleared.
        priceView.setSelectText("");
        mPriceName = "";
        selectModel.setUnit(dataModel.getUnit());
        selectModel.setUnitname(dataModel.getUnitname());
        // Non-gift lines take the new unit's discount. The discount row is redrawn only in rate
        // mode, and in amount mode it keeps its text.
        if (!giftView.getCheckedState()) {
            selectModel.setDiscount(DecimalUtils.stringToDouble(dataModel.getDiscount()));
            if (discountTag == 0) {
                discountView.setValue(dataModel.getDiscount());
            }
            if (sVchtype.equals("141") && !configModel.hasModifyPriceLimit) {
                priceView.setValue(" ");
            } else {
                priceView.setValue(DecimalUtils.priceToZeroWithDouble(selectModel.getPrice()));
            }
        }
        textContent.setText(stringWithFullname(selectModel.getFullname(),
                "商品编号：" + selectModel.getUsercode(),
                "商品条码: " + selectModel.getBarcode(),
                "规格型号：" + selectModel.getStandard(), selectModel.getType(),
                "库存：" + (stockLimit ? selectModel.getStockqty() : ConstValue.PASWORDDISP),
                "辅助数量：" + (stockLimit ? selectModel.getQtyauxiliary() : ConstValue.PASWORDDISP),
                "副单位数量：" + (stockLimit ? selectModel.getQtyother() : ConstValue.PASWORDDISP)));
    }

    /**
     * 获取当前的单位转化率
     */
    public double getUnitRate(ArrayList<BillPtypeQtyPriceDataModel> array, int contextUnit) {
        // Returns the rate of the first entry whose unit id equals contextUnit, or 1 when none
        // matches. For example, with units 1 (rate 1) and 2 (rate 12), contextUnit 2 gives 12 and
        // contextUnit 3 gives 1.
        for (BillPtypeQtyPriceDataModel model : array) {
            int unit = DecimalUtils.stringToInt(model.getUnit());
            if (unit == contextUnit) {
                return DecimalUtils.stringToDouble(model.getUnitrate());
            }
        }
        return 1;
    }

    /**
     * 切换单位时单价的转换
     */
    public double taxPriceConvert(double beforeRate, double beforeUnitPrice, BillPtypeQtyPriceDataModel dataModel) {
        double afterUnitPrice;
        double afterRate = DecimalUtils.stringToDouble(dataModel.getPrice());
        double afterUnitRate = DecimalUtils.stringToDouble(dataModel.getUnitrate());
        // A listed price within 0.000001 of zero, with unit conversion on, rescales the old price
        // by the rates. Otherwise the listed price is taken. For example, an old price of 12 at
        // rate 1 moved to a rate-12 unit with a listed price of 0 gives 12 / 1 × 12 = 144, while a
        // listed price of 150 gives 150.
        if (Math.abs(afterRate) < 0.000001 && ConfigComm.unitConversion()) {
            afterUnitPrice = (beforeUnitPrice / beforeRate) * afterUnitRate;
        } else {
            afterUnitPrice = afterRate;
        }
        return afterUnitPrice;
    }

    //获取库存
    private void getStockInfo(String typeId, final String ktypeId) {
        // Loads stock for the product in the given warehouse and storage unit, stores the three
        // figures on the model, and rebuilds the header. The long-press path passes an empty
        // warehouse id.
        LiteHttp.with(this)
                .erpServer()
                .method("getptypestockbyktype")
                .jsonParam("ptypeid", typeId)
                .jsonParam("ktypeid", ktypeId)
                .jsonParam("storageunit", configModel.getStorageunit())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject jsonObject) throws JSONException {
                        // A non-zero code shows the server's message and changes nothing.
                        if (code != 0) {
                            WLBToast.showToast(SelectPtypeActivity.this, message);
                        } else {
                            JSONObject mjson = new JSONObject(result);
                            String stockQty = mjson.getString("qty");
                            String qtyOther = mjson.getString("qtyother");
                            String qtyAuxiliary = mjson.getString("qtyauxiliary");
                            selectModel.setStockqty(stockQty);
                            selectModel.setQtyother(qtyOther);
                            selectModel.setQtyauxiliary(qtyAuxiliary);
                            // The header masks the figures when stockLimit is false, while the
                            // model still keeps the real values.
                            textContent.setText(stringWithFullname(selectModel.getFullname(),
                                    "商品编号：" + selectModel.getUsercode(),
                                    "商品条码: " + selectModel.getBarcode(),
                                    "规格型号：" + selectModel.getStandard(), selectModel.getType(),
                                    "库存：" + (stockLimit ? stockQty : ConstValue.PASWORDDISP),
                                    "辅助数量：" + (stockLimit ? qtyAuxiliary : ConstValue.PASWORDDISP),
                                    "副单位数量：" + (stockLimit ? qtyOther : ConstValue.PASWORDDISP)));
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(SelectPtypeActivity.this, "获取库存失败");
            }
        }).post();
    }

    /**
     * 获取可用库存
     */
    private void getMarkableStock() {
        // Asks "getmarketableqty" for the current row warehouse and shows the answer as the stock
        // button's text, which the next warehouse change resets to its label.
        LiteHttp.with(this)
                .erpServer()
                .method("getmarketableqty")
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("storageunit", configModel.getStorageunit())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject jsonObject) throws JSONException {
                        if (code != 0) {
                            WLBToast.showToast(SelectPtypeActivity.this, message);
                        } else {
                            JSONObject mjson = new JSONObject(result);
                            String marketableQty = mjson.getString("marketableqty");
                            btnStock.setText(marketableQty);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                WLBToast.showToast(SelectPtypeActivity.this, "获取库存失败");
            }
        }).post();
    }

    /**
     * Builds the multi-line header. The name uses the button font size, and each optional line
     * that follows is grey and smaller. It also shows or hides btnStock, depending on whether
     * stock lines are drawn.
     */
    private SpannableStringBuilder stringWithFullname(String fullname, String usercode, String barcode, String standardAndType, String Type, String Qty, String QtyAuxiliary, String QtyOther) {
        int len;
        int len2;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(fullname);
        //设置字体大小
        len2 = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_button)), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (ConfigComm.showPUserCode()) {
            spannableStringBuilder.append("\n" + usercode);
            // len and len2 mark the start and end of the line just appended, so each span covers
            // only that line. For example, a three-character name gives len2 = 3, and a
            // three-character "\n01" line is then styled from 3 to 6.
            len = len2;
            len2 = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (ConfigComm.showBarcode()) {
            len2 = spannableStringBuilder.length();
            spannableStringBuilder.append("\n" + barcode);
            len = len2;
            len2 = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Spec and type are joined with a space, for example "500ml" and "A" give "500ml A".
        // Callers pass the spec with its label prefix, so that argument is never empty.
        if (StringUtils.isNullOrEmpty(standardAndType)) {
            if (!StringUtils.isNullOrEmpty(Type)) {
                standardAndType = Type;
            } else {
                standardAndType = "";
            }
        } else {
            if (!StringUtils.isNullOrEmpty(Type)) {
                standardAndType += " " + Type;
            }
        }
        // The spec/type line is drawn only when both the standard and the type display settings
        // are on.
        if (ConfigComm.showStandard() && ConfigComm.showType()) {
            len2 = spannableStringBuilder.length();
            spannableStringBuilder.append("\n" + standardAndType);
            len = len2;
            len2 = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // An item with batch and a batch number gets no stock lines and no stock button.
        if (selectModel.getHasblockno().equals("true") && !selectModel.getBlockno().equals("")) {
            btnStock.setVisibility(View.GONE);
        } else {
            len2 = spannableStringBuilder.length();
            spannableStringBuilder.append("\n" + Qty);
            len = len2;
            len2 = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            btnStock.setVisibility(View.VISIBLE);
            // Both extra lines continue from the stock line's end, so their spans start where the
            // previous line stopped.
            if (ConfigComm.qtyOther()) {
                len = len2;
                spannableStringBuilder.append("\n" + QtyAuxiliary);
                len2 = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (ConfigComm.qtyAuxiliary()) {
                len = len2;
                spannableStringBuilder.append("\n" + QtyOther);
                len2 = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), len, len2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }

    /**
     * 包含字符串的底部弹出框
     */
    private <T> void showBottomSheet(Context context, String title, List<T> mContextData, OnOptionsSelectListener listener) {
        // A null or empty list opens nothing, so the listener never fires. For example, an empty
        // price list makes the price selector do nothing.
        if (mContextData == null || mContextData.size() == 0) return;
        //条件选择器

        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setSubmitColor(context.getResources().getColor(R.color.color_333333))
                .setCancelColor(context.getResources().getColor(R.color.color_333333))
                .setDividerColor(context.getResources().getColor(R.color.color_DDDDDD))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(mContextData);
        pickerView.show();
    }

    /**
     * 带默认选中项的底部弹出框
     */
    private <T> void showBottomSheet(Context context, String title, List<T> mContextData, int position, OnOptionsSelectListener listener) {
        // Same picker as the overload above, but opening on the given index. The discount mode
        // picker passes discountTag, so it opens on the current mode.
        if (mContextData == null || mContextData.size() == 0) return;
        //条件选择器

        OptionsPickerView pickerView = new OptionsPickerBuilder(context, listener)
                .setTitleText(title)
                .setSubmitColor(context.getResources().getColor(R.color.color_333333))
                .setCancelColor(context.getResources().getColor(R.color.color_333333))
                .setDividerColor(context.getResources().getColor(R.color.color_DDDDDD))
                .setTextColorCenter(Color.BLACK)
                .setSelectOptions(position)
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(mContextData);
        pickerView.show();
    }

    @Override
    protected void personalMethod() {
    }

}
