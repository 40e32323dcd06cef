/*
 * Lets the user edit one product line of a bill and returns it to the calling screen. The line
 * covers quantity, unit, warehouse, price, tax-inclusive price, discount or discounted total, tax
 * total and gift flag, plus any chosen batches or serial numbers. GetTCToReturn passes the product
 * model and bill config as extras, and getPageParam reads them. initView then binds the views and
 * attaches one DecimalTextWhatcher to five inputs; each callback writes the edited value into the
 * shared model, lets the model recalculate, and refreshes the other fields from it. Replies from
 * the price, batch, serial and warehouse pickers arrive in onActivityResult. On confirm,
 * checkValidity and setResultModels build the result lines, and for stock-check bills (billType 4)
 * with batches, getPaperQty fetches the book quantity before the result goes back.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBlockNoInfoWithSN;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypePriceModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.goods.activity.ChooseBlocknoActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.nordenia.wlbbusinesscommon.view.PtypeImageView;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.GiftView;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加货品到购物车界面，或者简易货品编辑
 */
public class SelectPtypeActivity extends BaseModelActivity {

    /**
     * Tapping the photo opens the product image list, but only when the model has an image URL.
     */
    private PtypeImageView imgPhoto;
    //商品名称
    private TextView tvFullname;
    /**
     * Shows the stock figure, or the ConstValue.PASWORDDISP placeholder when stockLimit is false.
     */
    private EllipsizeTextView tvStock;

    //可销售库存
    private Button btnStock;

    /**
     * Shows the auxiliary and secondary-unit quantities, built by stringWithFZQty; each line
     * depends on an app setting and is masked when stockLimit is false.
     */
    private TextView tvSubQty;

    //赠品
    private GiftView giftView;
    //仓库
    private BaseInfoSelectorView ktypeView;
    //数量栏
    private NumberEditView qtyView;
    //单价
    private BaseTextEditView priceView;
    //含税单价
    private BaseTextEditView taxPriceView;
    //折扣/折扣金额
    private BaseTextEditView discountView;
    //价税合计
    private BaseTextEditView taxTotalView;

    /**
     * Finishes the screen without setting a result.
     */
    private Button btnCancel;
    /**
     * Runs validation and builds the result lines; see the btnShoppingCar branch of
     * onClickListener.
     */
    private Button btnShoppingCar;

    //控件监视
    private DecimalTextWhatcher watcher;
    //库存是否可见
    private boolean stockLimit;

    //传递过来的点进来的商品
    private BaseBillPtypeInfoModel model;
    //可以有多条的颗粒模型
    private ArrayList<BaseBillPtypeInfoModel> resultModels;
    /**
     * Serial numbers picked for this line, sent back under "sns" and handed to the scan screen so
     * it starts from the current selection. A batch or scan reply replaces the whole list.
     */
    private ArrayList<BillSNModel> snModels;
    /**
     * Batches picked in ChooseBlocknoActivity. setResultModels turns each entry into its own
     * result line, and an empty list means a single line built from model.
     */
    private ArrayList<BaseBlockNoInfoWithSN> blocknoModels;
    //点进商品详情的配置
    private BaseListBillConfigModel configModel;
    //折扣还是折后金额
    private int discountTag = 0;


    /**
     * 添加商品
     */
    public static void GetTCToReturn(Activity activity, BaseBillPtypeInfoModel model, BaseListBillConfigModel configModel) {
        // The caller receives the result under TO_ADD_PTYPE_INFO, with the extras "result" and
        // "sns".
        Intent intent = new Intent(activity, SelectPtypeActivity.class);
        // getPageParam reads these two extra keys back by the same names.
        intent.putExtra("detail", model);
        intent.putExtra("config", configModel);
        activity.startActivityForResult(intent, ConstResult.TO_ADD_PTYPE_INFO);
    }

    public static void GetTCToNext(Activity activity, String ptypeid) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_bill_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // initView dereferences configModel without a null check, so every caller must supply the
        // "config" extra.
        this.configModel = (BaseListBillConfigModel) getIntent().getSerializableExtra("config");
        this.model = (BaseBillPtypeInfoModel) getIntent().getSerializableExtra("detail");
        // A missing "detail" extra becomes an empty model, so the getters used later are not
        // called on null.
        if (model == null) {
            model = new BaseBillPtypeInfoModel();
        }
        //序列号商品需要生成关联单号
        if (AppSetting.stringToBool(model.getHasserialno()) && model.getSnrelationdlyorder().equals("0")) {
            // The current time in milliseconds becomes the relation key, while "0" means no key
            // yet. onActivityResult stamps the same key onto every scanned serial.
            model.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        // All three lists start empty; setResultModels and the picker replies fill or replace them
        // later.
        resultModels = new ArrayList(0);
        snModels = new ArrayList(0);
        blocknoModels = new ArrayList(0);
        //库存可见权限
        stockLimit = RecheckMenuJur.getERPJur("0505");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        imgPhoto = findViewById(R.id.bill_detail_edit_img_photo);
        tvFullname = findViewById(R.id.bill_detail_edit_txt_fullname);
        tvStock = findViewById(R.id.bill_detail_tvStock);
        btnStock = findViewById(R.id.bill_detail_btnStock);
        tvSubQty = findViewById(R.id.bill_detail_tvSubQty);

        giftView = findViewById(R.id.bill_detail_giftView);
        ktypeView = findViewById(R.id.bill_detail_ktypeView);
        qtyView = findViewById(R.id.bill_detail_qtyView);
        priceView = findViewById(R.id.bill_detail_priceView);
        taxPriceView = findViewById(R.id.bill_detail_taxPriceView);
        discountView = findViewById(R.id.bill_detail_discountView);
        taxTotalView = findViewById(R.id.bill_detail_taxTotal_totalView);

        btnCancel = findViewById(R.id.bill_detail_btnCancel);
        btnShoppingCar = findViewById(R.id.bill_detail_btnAdd);
        // One shared onClickListener serves every clickable view and tells them apart by reference
        // or view id.
        btnStock.setOnClickListener(onClickListener);
        imgPhoto.setOnClickListener(onClickListener);
        qtyView.imgArrowRight.setOnClickListener(onClickListener);
        qtyView.btnSN.setOnClickListener(onClickListener);
        qtyView.btnBlockNo.setOnClickListener(onClickListener);
        priceView.imgArrow.setOnClickListener(onClickListener);
        discountView.imgArrow.setOnClickListener(onClickListener);
        discountView.setFocusableInTouchMode(true);
        btnCancel.setOnClickListener(onClickListener);
        btnShoppingCar.setOnClickListener(onClickListener);
        // A tap on the outer container closes the screen without a result, just like Cancel.
        findViewById(R.id.bill_detail_container).setOnClickListener(onClickListener);

        // Checking the gift box zeroes every price and total field on the model and the price
        // field. Unchecking only clears the gift flag and leaves those zeros, so prices must be
        // entered again.
        giftView.cbxGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    priceView.setValue("0");
                    model.setPrice(0);
                    model.setDiscountprice(0);
                    model.setTaxprice(0);
                    model.setTotal(0);
                    model.setDiscounttotal(0);
                    model.setTaxtotal(0);
                    model.setTax_total(0);
                    model.setGift(1);
                } else {
                    model.setGift(0);
                }
                // Price-related fields are locked while the line is a gift and unlocked when it is
                // not.
                priceView.setEnableClick(!isChecked);
                taxPriceView.setEnableClick(!isChecked);
                discountView.setEnableClick(!isChecked);
                taxTotalView.setEnableClick(!isChecked);

                // Runs after the unlock above, so a user without modify-price permission gets the
                // fields disabled again when the gift box is unchecked.
                dealWithModifyPriceLimit();
            }
        });

        // An input left empty when it loses focus is set to "0", so the quantity text is never
        // blank afterwards.
        qtyView.editQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                EditText editText = (EditText) view;

                if (!b) {
                    //失去焦点判断是否为空
                    if (editText.getText().toString().equals("")) {
                        editText.setText("0");
                    }
                }
            }
        });

        //输入框监视
        watcher = new DecimalTextWhatcher();
        // Negative quantity input follows configModel.isInputNegativeQty, but it is always allowed
        // for billType 4.
        boolean isQuantity = configModel.isInputNegativeQty;
        if (configModel.billType == 4) {
            isQuantity = true;
        }
        DecimalTextWhatcher.WatcherConfig qtyConfig = new DecimalTextWhatcher.WatcherConfig(true, 4, isQuantity, true);
        // Writes the quantity into the model first. For a gift line it stops there, because the
        // prices are zero. If calculateByinputqty returns false, the model and the field go back
        // to the text before the edit, and the model is recalculated from it so both agree.
        qtyConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                model.setInputqty(DecimalUtils.stringToDouble(value));

                if (giftView.isChecked()) {
                    //赠品无需计算
                    return;
                }

                if (!model.calculateByinputqty(SelectPtypeActivity.this)) {
                    String beforeText = watcher.getBeforeText();
                    model.setInputqty(DecimalUtils.stringToDouble(beforeText));
                    qtyView.setValue(beforeText);
                    model.calculateByinputqty(SelectPtypeActivity.this);
                }
                // Only the tax price, discount and tax total are refreshed, because a quantity
                // change keeps the unit price as entered.
                taxPriceView.setValue(ComFunc.PriceZeroToEmpty(model.getTaxprice()));
                showDiscount(model);
                taxTotalView.setValue(ComFunc.TotalZeroToEmpty(model.getTax_total()));
            }
        };
        watcher.addTarget(qtyView.editQty, qtyConfig);


        //价格输入框允许输入负数，其他出入库单价格保留4位小数
        int decimal = 6;
        switch (configModel.billName) {
            case "outstorageotherbill":
            case "instorageotherbill":
                decimal = 4;
                break;
        }

        DecimalTextWhatcher.WatcherConfig priceConfig = new DecimalTextWhatcher.WatcherConfig(true, decimal, true, true);
        priceConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                // Same pattern as the quantity callback: store the value, recalculate, and on a
                // false result restore the earlier text and recalculate again.
                model.setPrice(DecimalUtils.stringToDouble(value));
                if (!model.calculateByPrice(SelectPtypeActivity.this)) {
                    String beforeText = watcher.getBeforeText();
                    model.setPrice(DecimalUtils.stringToDouble(beforeText));
                    priceView.setValue(beforeText);
                    model.calculateByPrice(SelectPtypeActivity.this);
                }
                taxPriceView.setValue(ComFunc.PriceZeroToEmpty(model.getTaxprice()));
                showDiscount(model);
                taxTotalView.setValue(ComFunc.TotalZeroToEmpty(model.getTax_total()));
            }
        };
        watcher.addTarget(priceView.editValue, priceConfig);


        // Tax-inclusive price keeps 6 decimals. The model recalculates from it, and the plain
        // price, discount and tax total are then refreshed from the model.
        DecimalTextWhatcher.WatcherConfig taxPriceConfig = new DecimalTextWhatcher.WatcherConfig(true, 6, true, true);
        taxPriceConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                model.setTaxprice(DecimalUtils.stringToDouble(value));
                model.calculateByTaxPrice(SelectPtypeActivity.this, true);
                priceView.setValue(ComFunc.PriceZeroToEmpty(model.getPrice()));
                showDiscount(model);
                taxTotalView.setValue(ComFunc.TotalZeroToEmpty(model.getTax_total()));
            }
        };
        watcher.addTarget(taxPriceView.editValue, taxPriceConfig);


        // Starts at 4 decimals to match discountTag 0; the discount-mode sheet changes
        // decimalCount on this same config.
        DecimalTextWhatcher.WatcherConfig discountConfig = new DecimalTextWhatcher.WatcherConfig(true, 4, true, true);
        discountConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                // In rate mode, a rejected discount is answered by showing whatever discount the
                // model now holds, not the earlier text.
                if (discountTag == 0) {
                    model.setDiscount(DecimalUtils.stringToDouble(value));
                    if (!model.calculateByDiscount(SelectPtypeActivity.this)) {
                        discountView.setValue(ComFunc.DataToEmptyFourPoint(model.getDiscount()));
                    }
                    taxPriceView.setValue(ComFunc.PriceZeroToEmpty(model.getTaxprice()));
                    taxTotalView.setValue(ComFunc.TotalZeroToEmpty(model.getTax_total()));
                } else {
                    // In discounted-total mode, a rejected total is rolled back to the earlier
                    // text, the cursor moves to the end of the restored text, and the model is
                    // recalculated from it.
                    model.setDiscounttotal(DecimalUtils.stringToDouble(value));
                    if (!model.calculateByDiscountTotal(SelectPtypeActivity.this)) {
                        String beforeText = watcher.getBeforeText();
                        model.setDiscounttotal(DecimalUtils.stringToDouble(beforeText));
                        discountView.setValue(beforeText);
                        discountView.editValue.setSelection(discountView.editValue.getText().toString().length());

                        model.calculateByDiscountTotal(SelectPtypeActivity.this);
                    }
                    taxPriceView.setValue(ComFunc.PriceZeroToEmpty(model.getTaxprice()));
                    taxTotalView.setValue(ComFunc.TotalZeroToEmpty(model.getTax_total()));
                }
            }
        };
        watcher.addTarget(discountView.editValue, discountConfig);


        // The tax total keeps 2 decimals. The model derives price and tax price from it, and those
        // fields and the discount are refreshed.
        DecimalTextWhatcher.WatcherConfig taxTotalConfig = new DecimalTextWhatcher.WatcherConfig(true, 2, true, true);
        taxTotalConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                model.setTax_total(DecimalUtils.stringToDouble(value));
                model.calculateByTax_Total(SelectPtypeActivity.this);
                priceView.setValue(model.getPrice() + "");
                priceView.setValue(ComFunc.PriceZeroToEmpty(model.getPrice()));
                taxPriceView.setValue(ComFunc.PriceZeroToEmpty(model.getTaxprice()));
                showDiscount(model);
            }
        };
        watcher.addTarget(taxTotalView.editValue, taxTotalConfig);

        //设置显示值
        tvFullname.setText(stringWithFullname(model.getFullname(), "商品编号：" + model.getUsercode(),
                "商品条码: " + model.getBarcode(), "规格型号：" + model.getStandard(), model.getType()));
        // Stock numbers need the permission read into stockLimit. Without it the text shows the
        // placeholder, and the marketable-stock button is disabled and masked too.
        tvStock.setText("库存：" + (stockLimit ? model.getAllqty() : ConstValue.PASWORDDISP));
        if (!stockLimit) {
            btnStock.setEnabled(false);
            btnStock.setText(ConstValue.PASWORDDISP);
        }
        // The strings are built with their labels here, and stringWithFZQty decides which of the
        // two lines appear.
        tvSubQty.setText(stringWithFZQty("辅助数量：" + (stockLimit ? model.getQtyauxiliary() : ConstValue.PASWORDDISP),
                "副单位数量：" + (stockLimit ? model.getQtyother() : ConstValue.PASWORDDISP)));


        /****************************************************************/
        ktypeView.setValue(configModel.ktypeId);
        // The warehouse starts from the id and name in the bill config, whether or not the
        // selector is shown.
        ktypeView.setName(configModel.kfullname);
        if (configModel.showKtype) {
            ktypeView.setVisibility(View.VISIBLE);
            ktypeView.setLabel("仓库").setIsMustInput(false);
            ktypeView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View view) {
                    // Opens the stock dialog for this product and storage unit; a picked warehouse
                    // comes back through the TO_CHOOSE_STOCK branch of onActivityResult.
                    StockDialogActivity.GetTCToReturn(SelectPtypeActivity.this, model.getTypeid(),configModel.getStorageunit());
                }

                @Override
                public void onAfterLongClick(View view) {
                    // A long press resets the button label and reloads stock for the product with
                    // an empty warehouse id.
                    if (stockLimit) {
                        btnStock.setText("可用库存");
                    }
                    getStockInfo(model.getTypeid(),"");
                }

                @Override
                public void onAfterSelectClick(View view, String value, String name, Object obj) {

                }


            });
        } else {
            ktypeView.setVisibility(View.GONE);
        }
        // Batch products show the batch button, and serial products show the scan button only when
        // they have no batch; for batch products the batch picker also returns serials.
        boolean hasBlockNo = AppSetting.stringToBool(model.getHasblockno());
        boolean isHasserialno = AppSetting.stringToBool(model.getHasserialno());
        // The quantity shown comes from ComFunc.qtyToZero on the model's input quantity, and the
        // unit name and tag come from the model.
        qtyView.showBlockNo(hasBlockNo)
                .showSN(isHasserialno && !hasBlockNo)
                .showUnit(true)
                .setValue(ComFunc.qtyToZero(model.getInputqty()))
                .setUnit(model.getUnitname(), model.getUnit());
        imgPhoto.setImgUrl(model.getImgurl());

        imgPhoto.setBool(hasBlockNo,isHasserialno);

        double price = model.getPrice();
        // The price field is labelled "单价", or "成本" on the other-outbound bill, and only billType
        // 1 enables the price-list arrow.
        priceView.setLabel("单价").setValue(ComFunc.PriceZeroToEmpty(price));
        if (configModel.billName.equals("outstorageotherbill")){
            priceView.setLabel("成本");
        }
        if (configModel.billType == 1) {
            priceView.setIsSelected(true).showTextValue(true);
        }
        taxPriceView.setLabel("含税单价");
        // The discount field opens in rate mode (discountTag 0) with a 4-decimal value and a
        // selectable label that leads to the mode sheet.
        discountView.setLabel("折扣")
                . setIsSelected(true)
                . showTextValue(true)
                . setTextValue("折扣率%")
                .setValue(ComFunc.DataToEmptyFourPoint(model.getDiscount()));
        taxTotalView.setLabel("价税合计")
                .setValue(model.getTax_total() + "");

        // Visibility rules apply in order. isShowPrice false hides all four price fields,
        // hideDiscount and hideTax hide their own fields, and a batch product hides the tax total
        // unless hideBlockNo is set.
        if (!configModel.isShowGift) {
            giftView.setVisibility(View.GONE);
        }
        if (!configModel.isShowPrice) {
            priceView.setVisibility(View.GONE);
            taxPriceView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            taxTotalView.setVisibility(View.GONE);
        }
        if (configModel.hideDiscount) {
            discountView.setVisibility(View.GONE);
        }
        if (configModel.hideTax) {
            taxPriceView.setVisibility(View.GONE);
            taxTotalView.setVisibility(View.GONE);
        }
        if (hasBlockNo && !configModel.hideBlockNo) {
            taxTotalView.setVisibility(View.GONE);
        }

        priceView.setValue(ComFunc.PriceZeroToEmpty(price));




        // These flags override the showSN and showBlockNo choices made from the product flags
        // above.
        if (configModel.hideSN) {
            qtyView.showSN(false);
        }
        if (configModel.hideBlockNo) {
            qtyView.showBlockNo(false);
        }
        //单据修改单价限制处理
        dealWithModifyPriceLimit();
        // Runs after the modify rule, so a user without view permission sees masked values even in
        // fields left editable.
        dealWithViewPriceLimit();

    }

    /**
     * 处理单据修改单价限制
     */
    private void dealWithModifyPriceLimit() {
        // Without modify-price permission, all four price fields are disabled and the price label
        // stops acting as a price-list selector.
        if (!configModel.hasModifyPriceLimit) {
            priceView.setEnableClick(false);
            priceView.setIsSelected(false);
            priceView.showTextValue(false);
            taxPriceView.setEnableClick(false);
            discountView.setEnableClick(false);
            taxTotalView.setEnableClick(false);
        }
    }

    /**
     * 处理单据查看单价的限制
     */
    private void dealWithViewPriceLimit() {
        // Without view-price permission, the four price fields show cipher text and the price and
        // discount labels lose their selector behaviour.
        if (!configModel.hasPriceLimit) {

            priceView.setIsShowCipherText(true);
            priceView.setIsSelected(false);
            priceView.showTextValue(false);

            discountView.setIsShowCipherText(true);
            discountView.setIsSelected(false);

            taxPriceView.setIsShowCipherText(true);

            taxTotalView.setIsShowCipherText(true);
        }
    }

    /**
     * 设置折扣或折后金额
     */
    private void showDiscount(BaseBillPtypeInfoModel model) {
        // Shows the discount as a rate with four places or as a total amount, matching the current
        // discountTag.
        if (discountTag == 0) {
            discountView.setValue(ComFunc.DataToEmptyFourPoint(model.getDiscount()));
        } else {
            discountView.setValue(ComFunc.TotalZeroToEmpty(model.getDiscounttotal()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the watcher that initView attached to the quantity, price, tax price, discount
        // and tax total inputs.
        watcher.clear();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnCancel) {//取消按钮
                finish();
            } else if (v == btnShoppingCar) {//添加购物车

                // For billType 4 with batches, the result is sent from inside the getPaperQty
                // callback; otherwise the lines and serials go back now under "result" and "sns".
                if (checkValidity()) {
                    setResultModels();
                    if (configModel.billType == 4 && blocknoModels.size() > 0) {
                        getPaperQty();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("result", resultModels);
                        intent.putExtra("sns",snModels);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }

            } else if (v == btnStock) {
                // Asks the server for marketable stock in the selected warehouse and shows it as
                // the button text.
                getMarkableStock();
            } else if (v == qtyView.imgArrowRight) {
                selectUnitClick();
            } else if (v == qtyView.btnBlockNo){//批号
                //获取批号
                if (canChooseBlockNO()) {
                    // The batch picker needs a warehouse, when the selector is shown, and a
                    // nonzero quantity. It receives the current quantity, warehouse, serial flag,
                    // config and model.
                    ChooseBlocknoActivity.startActivity(
                            SelectPtypeActivity.this,
                            qtyView.getValue()+"",
                            ktypeView.getValue()+"",
                            ktypeView.getName(),
                            model.getTypeid(),
                            model.getHasserialno(),
                            false,
                            configModel,
                            model
                    );
                }

            } else if (v == qtyView.btnSN){//序列号
                // Creates the relation key just before scanning if none exists yet, because
                // getPageParam only sets it for products flagged as serialized.
                if (model.getSnrelationdlyorder().equals("0")) {
                    model.setSnrelationdlyorder(System.currentTimeMillis() + "");
                }
                // Passes the current serial list so the scan screen starts from what is already
                // chosen; the reply arrives under REQUEST_TO_SELECT_SN.
                WlbScanSNActivity.startScanSnWithResult(
                        SelectPtypeActivity.this,
                        configModel.getBillName(),
                        model.getTypeid(),
                        ktypeView.getValue(),
                        model.getSnrelationdlyorder(),
                        snModels);

            } else if (v == priceView.imgArrow) {//价格选择
                selectPriceClick();
            } else if (v == discountView.imgArrow) {//折扣/折后金额切换
                // The keyboard is hidden first so it does not cover the bottom sheet, which opens
                // on the current mode.
                ComFunc.hideKeyboard(SelectPtypeActivity.this);
                String[] discountStrList = {"折扣率%", "折后金额¥"};

                CommonViewAndDialog.showBottomSheet(SelectPtypeActivity.this, "", Arrays.asList(discountStrList), discountTag, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {
                        // The picked index becomes the mode directly: 0 for discount rate, 1 for
                        // discounted total.
                        discountTag = options1;

                        // Changes the decimal count in place on the config already registered for
                        // the discount field: 4 places for a rate, 2 for an amount.
                        DecimalTextWhatcher.WatcherConfig config = watcher.getConfig(discountView.editValue);
                        if (discountTag == 0) {//折扣
                            config.decimalCount = 4;
                            discountView.setValue(ComFunc.DataToEmptyFourPoint(model.getDiscount()));
                        } else {//折后金额
                            config.decimalCount = 2;
                            // When the price field parses to 0, the model price is set to 1 while
                            // the discount field is cleared, then set back to 0. The field stays
                            // empty instead of showing a zero total.
                            double price = DecimalUtils.stringToDouble(priceView.getValue());//单价为0时折后金额显示为空
                            if (price == 0) {
                                model.setPrice(1);
                                discountView.setValue("");
                            } else {
                                discountView.setValue(ComFunc.TotalZeroToEmpty(model.getDiscounttotal()));
                            }

                            if (price == 0) {
                                model.setPrice(0);
                            }
                        }
                        // The label text follows the picked mode so the user can see which value
                        // the field holds.
                        discountView.setTextValue(discountStrList[options1]);
                    }
                });
            } else if (v.getId() == R.id.bill_detail_container) {
                finish();
            } else if (v.getId() == R.id.bill_detail_edit_img_photo) {
                // No image URL means nothing to show, so the tap is ignored.
                if (StringUtils.isNullOrEmpty(model.getImgurl())){
                    return;
                }
                GetPtypeImageTool.getPtypeImageList(SelectPtypeActivity.this, model.getTypeid());
            }
        }
    };


    /**
     * 单价、批号、序列号及仓库选择返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled.
        if (resultCode == Activity.RESULT_OK) {
            // The price picker returns its value under "price", and it is written into the price
            // field as text.
            if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {//修改单价

                String value = data.getExtras().getString("price");
                priceView.setValue(value);

            } else if (requestCode == ChooseBlocknoActivity.REQUEST_CODE) {//查批号
                // Both lists are replaced by the batch reply. The quantity becomes the sum of the
                // batch quantities, so batches of 2 and 3.5 give 5.5, and the quantity controls
                // are locked because the value now comes from the batches.
                blocknoModels = (ArrayList<BaseBlockNoInfoWithSN>) data.getSerializableExtra("blocknolist");
                snModels = (ArrayList<BillSNModel>)data.getSerializableExtra("billlist");
                double qty = 0;
                for (BaseBlockNoInfoWithSN info:blocknoModels){
                    qty += DecimalUtils.stringToDouble(info.getInputqty());
                }
                qtyView.setValue(ComFunc.qtyToZero(qty));
                qtyView.editQty.setEnabled(false);
                qtyView.btnPlus.setEnabled(false);
                qtyView.btnReduce.setEnabled(false);

                // On stock-check bills, the first batch's number and dates are copied onto the
                // line itself.
                if (configModel.billType == 4 && blocknoModels.size() > 0) {
                    BaseBlockNoInfoWithSN info = blocknoModels.get(0);
                    model.setBlockno(info.getBlockno());
                    model.setProdate(info.getArrivedate());
                    model.setExpiredate(info.getExpiredate());
                    model.setProductdate(info.getProductdate());
                }
            } else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {

                // A null list leaves the current serials unchanged. Otherwise each serial gets
                // this line's relation key, and the quantity becomes their count, so 3 serials
                // give "3".
                ArrayList<BillSNModel> sns = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                if (sns!=null){
                    snModels = sns;
                    for(BillSNModel model:sns){
                        model.snrelationdlyorder = this.model.getSnrelationdlyorder();
                    }
                    qtyView.setValue(sns.size() + "");
                }

            }else if (requestCode == ConstResult.TO_CHOOSE_STOCK){
                // The warehouse is updated only when a stock bean comes back. When the warehouse
                // name changes, the button goes back to its "可用库存" label, because the number it
                // showed belonged to the old warehouse.
                if (data != null && data.getSerializableExtra ("stock") != null)
                {
                    StockDetail.StockBean stock= (StockDetail.StockBean) data.getSerializableExtra ("stock");
                    if (!ktypeView.getName().equals (stock.getFullname()) && stockLimit){
                        btnStock.setText("可用库存");
                    }
                    // The new warehouse's stock is stored on the model as well as shown, so the
                    // returned line carries it.
                    model.setAllqty(stock.getQty ());
                    model.setQtyauxiliary(stock.getQtyauxiliary());
                    model.setQtyother(stock.getQtyother());
                    ktypeView.setName (stock.getFullname());
                    ktypeView.setValue(stock.getTypeid());

                    tvStock.setText("库存：" + (stockLimit ? stock.getQty() : ConstValue.PASWORDDISP));
                    tvSubQty.setText(stringWithFZQty("辅助数量：" + (stockLimit ? stock.getQtyauxiliary() : ConstValue.PASWORDDISP),
                            "副单位数量：" + (stockLimit ? stock.getQtyother() : ConstValue.PASWORDDISP)));
                }
            }
        }
        // super runs for every reply, including non-OK results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 批号选择验证表单信息
     */
    private boolean canChooseBlockNO() {

        // A warehouse is required only when the selector is visible; an empty value blocks the
        // batch picker with a toast.
        if (configModel.showKtype) {
            if (ktypeView.getValue().equals("")) {
                showToast("请选择仓库");
                return false;
            }
        }
        // The quantity text is parsed first, so an empty or zero entry blocks the picker with a
        // toast.
        if (DecimalUtils.stringToDouble(qtyView.getValue()) == 0) {
            showToast("请录入数量");
            return false;
        }
        return true;
    }

    /**
     * 返回前验证数据是否合法
     */
    private boolean checkValidity() {

        // Checks run in order and stop at the first failure with a toast. A zero quantity is
        // accepted only on billType 4, and the discount must lie strictly between 0 and 10, so 0
        // and 10 are both rejected.
        if (model.getInputqty() == 0 && configModel.billType != 4) {
            showToast("数量不能为0");
            return false;
        }
        if (model.getPrice() < 0) {
            showToast("单价不能为负数");
            return false;
        }

        if (model.getDiscount() <= 0) {
            showToast("折扣不能小于/等于0");
            return false;
        }
        if (model.getDiscount() >= 10) {
            showToast("折扣必须小于10");
            return false;
        }

        // Negative prices are rejected both before and after tax, while zero is allowed, as on
        // gift lines.
        if (model.getTaxprice() < 0) {
            showToast("含税单价不能为负数");
            return false;
        }

        return true;
    }

    /**
     * 处理返回的颗粒数据
     */
    private void setResultModels() {
        // Cleared first so a repeated confirm, for example after a failed book-quantity request,
        // does not add lines twice.
        resultModels.clear();
        // The chosen warehouse is written onto model before any copies are made, so every batch
        // line starts with it.
        if (configModel.showKtype) {
            model.setKtypeid(ktypeView.getValue());
            model.setKfullname(ktypeView.getName());
        }
        //批号商品
        if (AppSetting.stringToBool(model.getHasblockno())) {

            // A batch product with no batch picked still returns one line.
            if (blocknoModels.size() == 0) {//无批号记录
                resultModels.add(model);
            } else {
                // The Gson round trip gives each batch its own copy of model, so lines can hold
                // different quantities and batch fields without sharing one object.
                Gson gson = new Gson();
                for (BaseBlockNoInfoWithSN blockNOModel : blocknoModels) {
                    BaseBillPtypeInfoModel pinfoModel = gson.fromJson(gson.toJson(model), BaseBillPtypeInfoModel.class);
                    // Totals are recalculated from this batch's quantity: two batches of 2 and 3
                    // give two lines priced on 2 and on 3.
                    pinfoModel.setInputqty(DecimalUtils.stringToDouble(blockNOModel.getInputqty()));
                    pinfoModel.calculateByinputqty(SelectPtypeActivity.this);
                    pinfoModel.setBlockno(blockNOModel.getBlockno());
                    pinfoModel.setProdate(blockNOModel.getArrivedate());
                    pinfoModel.setExpiredate(blockNOModel.getExpiredate());
                    pinfoModel.setProductdate(blockNOModel.getProductdate());
                    pinfoModel.setInputqty(DecimalUtils.stringToDouble(blockNOModel.getInputqty()));
                    // Each line takes the relation key from its batch record rather than from
                    // model.
                    pinfoModel.setSnrelationdlyorder(blockNOModel.getSnrelationdlyorder());

                    //批号随仓库走
                    String ktypeid = ktypeView.getValue();
                    String kfullname = ktypeView.getName();

                    // The warehouse selector's value is compared with the batch record's warehouse
                    // id to decide whether the line takes the selected warehouse.
                    if (configModel.showKtype) {
                        if (ktypeid != blockNOModel.getKtypeid())
                        {
                            pinfoModel.setKtypeid(ktypeid);
                            pinfoModel.setKfullname(kfullname);
                        }
                    }
                    resultModels.add(pinfoModel);
                }
            }
        } else {
            // A product without batches returns model itself as the only line.
            resultModels.add(model);
        }
    }

    /**
     * 获取账面数
     */
    private void getPaperQty() {
        // The request uses the first line's batch and dates with the current warehouse, deadline
        // and unit tag, and the result is stored on that first line only.
        final BaseBillPtypeInfoModel m = resultModels.get(0);
        LiteHttp.with(this)
                .method("getpaperqty")
                .erpServer()
                .jsonParam("ptypeid", m.getTypeid())
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("blockno", m.getBlockno())
                .jsonParam("prodate", m.getProdate())
                .jsonParam("productdate", m.getProductdate())
                .jsonParam("expiredate", m.getExpiredate())
                .jsonParam("deadlinedate", configModel.deadLineDate)
                .jsonParam("unit", qtyView.getUnitTag() + "")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int type, String message, String data, JSONObject object) {
                        // A successful reply is parsed into the first line's book quantity and
                        // base book quantity, and the result is returned and the screen finished
                        // after the parse attempt either way.
                        try {
                            JSONObject json = new JSONObject(data);
                            m.setPaperqty(ComFunc.QtyToString(json.getString("paperqty")));
                            m.setBasepaperqty(ComFunc.QtyToString(json.getString("basepaperqty")));
                        } catch (JSONException e) {

                        }
                        Intent intent = new Intent();
                        intent.putExtra("result", resultModels);
                        intent.putExtra("sns",snModels);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure the screen stays open, so the user can confirm again;
                        // setResultModels clears the list first.
                        showToast("获取账面数失败");
                    }
                })
                .post();
    }

    //region 单价选择

    /***
     * 商品单价
     */
    protected void selectPriceClick() {
        // Asks for the product's price list in the current unit, shows each entry as "name：price",
        // and fills the price field and its label from the pick.
        String typeid = model.getTypeid();

        BaseInfoCommFunc.getBasePtypePrice(mContext, typeid, String.valueOf(qtyView.getUnitTag()), new BaseInfoCommFunc.OnReturnValueListener() {
            @Override
            public void getReturnValue(JSONArray json) {
                Gson gson = new Gson();
                // The sheet index is used directly as a position in models.
                final List<BasePtypePriceModel> models = gson.fromJson(json.toString(), new TypeToken<List<BasePtypePriceModel>>() {}.getType());

                List<String> strings = new ArrayList<>(0);
                for (BasePtypePriceModel model : models) {
                    strings.add(model.getName() + "：" + model.getPrice());
                }

                CommonViewAndDialog.showBottomSheet(SelectPtypeActivity.this, "单价选择", strings, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {
                        priceView.setTextValue(models.get(options1).getName());
                        priceView.setValue(models.get(options1).getPrice());
                    }
                });
            }
        });
    }
    //endregion

    //region 单位选择
    protected void selectUnitClick() {

        // The server method and partner parameter depend on billType: 4 uses the stock-check
        // variant, 2 the purchase variant with btypeid, 3 sends bctypeid, and any other value
        // sends ctypeid. The same configModel.bctypeId value is sent in every case.
        String action = "getbaseptypeunit";
        String tag = "ctypeid";
        if (configModel.billType == 4) {
            action = "getbaseptypeunitcheck";
        } else if (configModel.billType == 2) {
            action = "getbaseptypeunitbuy";
            tag = "btypeid";
        } else if (configModel.billType == 3) {
            action = "getbaseptypeunitbctype";
            tag = "bctypeid";
        }

        LiteHttp.with(this)
                .method(action)
                .erpServer()
                .jsonParam("ptypeid", model.getTypeid())
                .jsonParam(tag, configModel.bctypeId)
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("blockno", model.getBlockno())
                .jsonParam("prodate", model.getProdate())
                .jsonParam("productdate", model.getProductdate())
                .jsonParam("expiredate", model.getExpiredate())
                .jsonParam("deadlinedate", configModel.deadLineDate)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int type, String message, String data, JSONObject object) {
                        try {
                            JSONArray json = new JSONArray(data);

                            // An empty unit list opens no sheet.
                            if (json.length() == 0) {
                                return;
                            }

                            final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList(0);
                            try {
                                for (int i = 0; i < json.length(); i++) {
                                    JSONObject jsonObject = json.getJSONObject(i);
                                    // Rows with an empty unit name are left out of unitArr.
                                    if (!jsonObject.getString("unitname").equals("")) {//去除unitname为空的单位
                                        BillPtypeQtyPriceDataModel unitModel = ComFunc.parseJsonWithGson(jsonObject.toString(), BillPtypeQtyPriceDataModel.class);
                                        unitArr.add(unitModel);
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            List<String> strings = new ArrayList<>(0);
                            for (BillPtypeQtyPriceDataModel unitModel : unitArr) {
                                if (!StringUtils.isNullOrEmpty(unitModel.getUnitname())) {
                                    strings.add(unitModel.getUnitname());
                                }
                            }

                            //切换单位
                            CommonViewAndDialog.showBottomSheet(SelectPtypeActivity.this, "切换单位", strings, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3,View view) {
                                    // The sheet index is passed straight to changePriceAndUnit as
                                    // a position in unitArr.
                                    changePriceAndUnit(unitArr, options1);

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })

                .post();
    }

    /**
     * 设置新单位
     */
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int position) {

        // The local model is the picked unit row, while this.model is the line being edited.
        BillPtypeQtyPriceDataModel model = unitArr.get(position);
        // 先转化单价
        int oldUnit = (qtyView.getUnitTag().equals("") || qtyView.getUnitTag().equals("0")) ?
                1 : DecimalUtils.stringToInt(this.model.getUnit());

        double oldUnitRate = getUnitRate(unitArr, oldUnit);
        // The new price comes from taxPriceConvert, using the old unit's rate from the same server
        // list.
        double price = taxPriceConvert(oldUnitRate, this.model.getPrice(), model);

        // Gift lines keep their zero price. For other lines, a price that calculateByPrice rejects
        // restores the old field text and leaves the whole unit change undone.
        if (this.model.getGift() != 1){
            this.model.setPrice(price);
            String oldPrice = priceView.editValue.getText().toString();
            if (!Boolean.valueOf(this.model.calculateByPrice(this))){
                this.model.setPrice(DecimalUtils.stringToDouble(oldPrice));
                return;
            }
        }

        // The barcode follows the new unit, and billType 4 also takes the unit row's book
        // quantities.
        this.model.setBarcode(model.getBarcode());
        if (configModel.billType == 4) {
            this.model.setPaperqty(ComFunc.QtyToString(model.getPaperqty()));
            this.model.setBasepaperqty(ComFunc.QtyToString(model.getBasepaperqty()));
        }
        qtyView.setUnit(model.getUnitname(), model.getUnit());
        this.model.setUnit(model.getUnit());
        this.model.setUnitname(model.getUnitname());

        // For non-gift lines, the discount comes from the unit row; the field shows it only in
        // rate mode, and the price field shows the converted price.
        if (!giftView.isChecked()) {
            this.model.setDiscount(DecimalUtils.stringToDouble(model.getDiscount()));
            if (discountTag == 0) {
                discountView.setValue(model.getDiscount());//设置折扣
            }
            priceView.setValue(ComFunc.PriceZeroToEmpty(price));
        }

        // Rebuilt because the barcode shown in the name block may have changed with the unit.
        tvFullname.setText(stringWithFullname(this.model.getFullname(), "商品编号：" + this.model.getUsercode(),
                "商品条码: " + this.model.getBarcode(), "规格型号：" + this.model.getStandard(), this.model.getType()));
    }

    /**
     * 获取指定单位的换算率，找不到时为1
     */
    public double getUnitRate(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int oldUnit) {
        // Returns the rate of the first row whose unit number matches, or 1 when none does. For
        // rows with units 1 and 2 at rates 1 and 12, unit 2 gives 12 and unit 3 gives 1.
        double oldrate = 1;
        for (BillPtypeQtyPriceDataModel models : unitArr) {
            if (ComFunc.StringToInt(models.getUnit()) == oldUnit) {
                oldrate = ComFunc.StringToDouble(models.getUnitrate());
                break;
            }
        }
        return oldrate;
    }

    /**
     * 切换单位时的单价转换
     */
    public double taxPriceConvert(double oldunitrate, double olditemprice, BillPtypeQtyPriceDataModel newmodel) {
        // 切换单位返回的单价
        double newitemprice = ComFunc.StringToDouble(newmodel.getPrice());
        double newunitrate = ComFunc.StringToDouble(newmodel.getUnitrate());
        // 无单价就按单位换算率来

        if (Math.abs(newitemprice) < 0.000001
                && AppSetting.getAppSetting().getUnitconversionBool()) {
            return  ((olditemprice / oldunitrate) * newunitrate);
        }else {
            return newitemprice;
        }
    }

    //endregion

    private void getStockInfo(String ptypeid, String KtypeId ) {
        // Fetches stock for the product and the given warehouse id in the configured storage unit,
        // and updates the model and the stock texts.
        LiteHttp.with(this)
                .erpServer()
                .method("getptypestockbyktype")
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("ktypeid",KtypeId)
                .jsonParam("storageunit",configModel.getStorageunit())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int type, String message, String data, JSONObject object) throws JSONException {
                        // A nonzero type means the server reported an error; its message is shown
                        // and the current figures are kept.
                        if (type != 0){
                            showToast(message);
                            return;
                        }


                            JSONObject result = new JSONObject(data);
                            String qty = result.getString("qty");
                            String qtyother = result.getString("qtyother");
                            String qtyauxiliary = result.getString("qtyauxiliary");

                            // The figures are stored on the model even when they are masked on
                            // screen, so they go back with the line.
                            model.setAllqty(qty);
                            model.setQtyother(qtyother);
                            model.setQtyauxiliary(qtyauxiliary);

                            tvStock.setText("库存：" +(!stockLimit ? ConstValue.PASWORDDISP : qty));
                            tvSubQty.setText(stringWithFZQty("辅助数量：" + (!stockLimit ? ConstValue.PASWORDDISP : qtyauxiliary),
                                    "副单位数量：" + (!stockLimit ? ConstValue.PASWORDDISP : qtyother)));
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast("获取库存失败");
                    }
                })
                .post();
    }


    /**
     * 获取可销售库存
     */
    private void getMarkableStock() {
        // Shows the marketable quantity for the selected warehouse as the button text, or the
        // server message when type is nonzero.
        LiteHttp.with(this)
                .erpServer()
                .method("getmarketableqty")
                .jsonParam("ptypeid", model.getTypeid())
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("storageunit", configModel.getStorageunit())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int type, String message, String data, JSONObject object) throws JSONException {
                        if (type != 0){
                            showToast(message);
                        }else {
                            JSONObject result = new JSONObject(data);
                            String marketableQty = result.getString("marketableqty");
                            btnStock.setText(marketableQty);
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showToast("获取库存失败");
                    }
                })
                .post();
    }




    /**
     * 商品全名处理
     */
    private SpannableStringBuilder stringWithFullname(String fullName, String usercode, String barcodeStr, String standard, String type) {
        // The name is shown at size 14. A gray size-12 product code line follows unless the
        // "pusercode" setting is "0", and a barcode line follows when the barcode setting is on.
        // Each span starts at start, which moves past every added line.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(fullName);
        int start = spannableString.length();
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_14)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!AppSetting.getAppSetting().get("pusercode").equals("0")) {
            spannableString.append("\n" + usercode);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)),
                    start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)), start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = spannableString.length();
        }
        if (AppSetting.getAppSetting().getBarCodeBool()) {
            spannableString.append("\n" + barcodeStr);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)),
                    start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)), start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = spannableString.length();
        }
        String str = "";

        // Standard and type are joined with a space when both are set: "A" and "B" give "A B", a
        // lone "A" gives "A", and neither gives an empty string.
        if (!StringUtils.isNullOrEmpty(standard)) {
            if (!StringUtils.isNullOrEmpty(type)) {
                str = standard + " " + type;
            } else {
                str = standard;
            }
        } else {
            if (!StringUtils.isNullOrEmpty(type)) {
                str = type;
            }
        }
        // The standard/type line appears only when both the "standard" and "type" settings are
        // "1", even if str is empty.
        if (AppSetting.getAppSetting().get("standard").equals("1") && AppSetting.getAppSetting().get("type").equals("1")) {
            spannableString.append("\n" + str);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)), start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)), start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Builds up to two gray size-12 lines. The first text appears unless the "qtyother" setting is
     * "0", and the second, with a leading newline, appears unless "qtyauxiliary" is "0". When the
     * first is skipped, start stays 0 and the second span covers the text from its start.
     */
    private SpannableStringBuilder stringWithFZQty(String firstText, String secondText) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        int start = 0;
        if (!AppSetting.getAppSetting().get("qtyother").equals("0")) {
            spannableString.append(firstText);
            start = spannableString.length();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)),
                    0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)), 0, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!AppSetting.getAppSetting().get("qtyauxiliary").equals("0")) {
            spannableString.append("\n" + secondText);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)),
                    start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)), start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
