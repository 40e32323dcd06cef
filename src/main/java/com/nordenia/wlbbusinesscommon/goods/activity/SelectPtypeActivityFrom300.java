/*
 * Shows and edits a single goods line of a bill: quantity and unit, price, discount, gift flag,
 * warehouse, and batch or serial numbers. The line arrives as a SelectPtypeModelFrom300 in the
 * "detail" extra, with bill settings in the "config" extra. getPageParam reads both, and initView
 * uses them to build the form and register the views. One shared DecimalTextWhatcher feeds each
 * edit into the model's calculateBy* methods and writes the derived fields back to the screen.
 * Unit, price-list and stock lookups go to the ERP server through LiteHttp. Confirming returns the
 * mutated model as "result" and the serial list as "sns" with RESULT_OK; when billType is 4, the
 * paper quantity is fetched before returning.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.Model_WithPrice;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDetail;
import com.nordenia.wlbbusinesscommon.baseinfo.StockDialogActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BasePtypePriceModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.goods.model.SelectPtypeModelFrom300;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.GiftView;
import com.telvolia.core.view.SlantedTextView;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe :   商品明细,包含批号、SN相关内容
 */

public class SelectPtypeActivityFrom300 extends BaseModelActivity {

    /**
     * Gift checkbox. Checking it zeroes every money field on the model and locks the price inputs.
     * The model's gift flag (1 or 0) mirrors its state.
     */
    private GiftView giftView;                                                          //赠品信息

    /**
     * Warehouse selector. Its value is the warehouse id sent as ktypeid in the unit, stock,
     * marketable-quantity and paper-quantity requests. It is copied into the model on confirm only
     * when configModel.showKtype is set.
     */
    private BaseInfoSelectorView ktypeView;                                             //仓库信息
    /**
     * Display-only batch number. It is shown only when the goods has batches and the model's
     * isShowBlock is true.
     */
    private BaseInfoSelectorView bill_detail_blockNoView;                               //批号
    /**
     * Display-only expiry date, shown and hidden together with the batch number view.
     */
    private BaseInfoSelectorView bill_detail_proDateView;                               //到期日期

    private ImageView img_view;//商品图片
    private RelativeLayout raletive_img_head;//商品图片容器
    /**
     * Corner badge showing "批/SN", "批" or "SN" according to the model's batch and serial flags. It
     * is only updated while the image header is visible.
     */
    private SlantedTextView text_indete;         //批SN标识

    /**
     * Quantity input. Its tag holds the current unit id, which selectPriceClick sends to the price
     * lookup and changePriceAndUnit uses to find the current conversion rate.
     */
    private BaseTextEditView qtyView;                                    //数量
    private BaseTextEditView priceView;                                  //单价
    private BaseTextEditView discountView;                               //折扣
    private BaseTextEditView taxPriceView;                               //含税单价
    /**
     * Price-and-tax total. It is kept in sync by the watchers, but initView hides it as its final
     * step.
     */
    private BaseTextEditView taxTotalView;                              //价税合计

    private TextView textContent;                                       //商品信息
    private Button btnStock;                                            //库存
    private Button btnCancel;                                           //取消
    private Button btnShoppingCar;                                      //加入购物车

    /**
     * Bill-level settings from the "config" extra: billType, billName, default warehouse, and the
     * visibility and permission flags that decide which fields appear and which can be edited.
     */
    private BaseListBillConfigModel configModel;
    /**
     * The line being edited. It is mutated in place by every input callback and by the activity
     * results, and returned whole under "result".
     */
    private SelectPtypeModelFrom300 selectModel;
    /**
     * Result of the ERP permission check in getPageParam. When false, every stock figure is
     * replaced by ConstValue.PASWORDDISP and the stock button is disabled.
     */
    private boolean stockLimit;
    /**
     * Selects what the discount field holds. 0 means a discount rate, routed to setDiscount and
     * calculateByDiscount. 1 means a discounted total, routed to setDiscounttotal and
     * calculateByDiscountTotal. It changes only through the bottom sheet opened from the discount
     * arrow.
     */
    private int discountTag = 0;
    /**
     * Serial list returned under "sns". getPageParam seeds it from the model or its batch. The
     * serial-selection and scan results replace it.
     */
    ArrayList<BillSNModel> snModels = new ArrayList<>();
    /**
     * A single watcher serves all four decimal inputs. getBeforeText gives the text before the
     * current edit, which the callbacks use to roll back rejected values. It is cleared in
     * onDestroy.
     */
    private DecimalTextWhatcher watcher;//输入监听

    /**
     * Launches with TO_ADD_PTYPE_INFO; the caller must match that code in its own onActivityResult.
     */
    public static void GetTCToReturn(Activity context, SelectPtypeModelFrom300 selectPtypeModel, BaseListBillConfigModel configModel) {
        // The extra keys "detail" and "config" must match the keys getPageParam reads back.
        Intent intent = new Intent(context, SelectPtypeActivityFrom300.class);
        intent.putExtra("detail", selectPtypeModel);
        intent.putExtra("config", configModel);
        // The result comes back under TO_ADD_PTYPE_INFO, carrying "result" (the edited model) and
        // "sns" (the serial list) when the user confirms.
        context.startActivityForResult(intent, ConstResult.TO_ADD_PTYPE_INFO);
    }


    /**
     * 当有父窗口时使用此接口
     *
     * @param context
     * @param selectPtypeModel
     * @param configModel
     */
    public static void GetTCToReturnForChild(Activity context, SelectPtypeModelFrom300 selectPtypeModel, BaseListBillConfigModel configModel) {
        // Same as GetTCToReturn, but with TO_ADD_PTYPE_INFO_FOR_CHILD.
        Intent intent = new Intent(context, SelectPtypeActivityFrom300.class);
        intent.putExtra("detail", selectPtypeModel);
        intent.putExtra("config", configModel);
        context.startActivityForResult(intent, ConstResult.TO_ADD_PTYPE_INFO_FOR_CHILD);
    }

    public static void GetTCToNext(Activity context, String nextPage) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; every findViewById in initView depends on this
        // layout being in place.
        setContentView(R.layout.layout_bill_detail_from300);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        // Both extras are required: configModel and selectModel are dereferenced below and
        // throughout initView with no null check.
        Intent intent = getIntent();
        configModel = (BaseListBillConfigModel) intent.getSerializableExtra("config");
        selectModel = (SelectPtypeModelFrom300) intent.getSerializableExtra("detail");
        // stockLimit gates all stock display: the info text, the stock button, and the labels set
        // after a warehouse change.
        stockLimit = RecheckMenuJur.getERPJur("0505");

        // The flags are compared with the string "true". Serial only: take the line's own serial
        // list. Batch plus serial: take the chosen batch's list, or a fresh empty list if no batch
        // is set. In any other case snModels keeps its empty initial list.
        if (!selectModel.getHasblockno().equals("true") && selectModel.getHasserialno().equals("true")) {
            snModels = selectModel.getSnModels();
        } else if (selectModel.getHasblockno().equals("true") && selectModel.getHasserialno().equals("true")) {
            if (selectModel.getBlockModel() == null) {
                snModels = new ArrayList<>();
            } else
                snModels = selectModel.getBlockModel().getSnModels();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        text_indete = findViewById(R.id.text_indete);
        img_view = findViewById(R.id.img_view);
        raletive_img_head = findViewById(R.id.raletive_img_head);
        textContent = findViewById(R.id.textContent);
        btnStock = findViewById(R.id.bill_detail_btnStock);
        giftView = findViewById(R.id.bill_detail_giftView);

        ktypeView = findViewById(R.id.bill_detail_ktypeView);
        bill_detail_blockNoView = findViewById(R.id.bill_detail_blockNoView);
        bill_detail_proDateView = findViewById(R.id.bill_detail_proDateView);

        qtyView = findViewById(R.id.bill_detail_qtyView);
        priceView = findViewById(R.id.bill_detail_priceView);
        taxPriceView = findViewById(R.id.bill_detail_taxPriceView);
        discountView = findViewById(R.id.bill_detail_discountView);
        taxTotalView = findViewById(R.id.bill_detail_taxTotal_totalView);

        btnCancel = findViewById(R.id.bill_detail_btnCancel);
        btnShoppingCar = findViewById(R.id.bill_detail_btnAdd);

        // One listener handles the stock, arrow, cancel, confirm and background taps, and tells
        // them apart by view identity or id.
        btnStock.setOnClickListener(onClickListener);
        img_view.setOnClickListener(onClickListener);
        qtyView.imgArrow.setOnClickListener(onClickListener);
        priceView.imgArrow.setOnClickListener(onClickListener);
        discountView.imgArrow.setOnClickListener(onClickListener);
        discountView.setFocusableInTouchMode(true);

        btnCancel.setOnClickListener(onClickListener);
        btnShoppingCar.setOnClickListener(onClickListener);
        // Tapping the dimmed container around the dialog closes it without returning a result.
        findViewById(R.id.bill_detail_container).setOnClickListener(onClickListener);

        ////赠品
        giftView.cbxGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking gift clears the unit, discounted and tax prices and all three totals on
                // the model, but only the price field's text is set to "0".
                if (isChecked) {
                    priceView.setValue("0");
                    selectModel.setPrice(0.0);
                    selectModel.setDiscountprice(0.0);
                    selectModel.setTaxprice(0.0);
                    selectModel.setTotal(0.0);
                    selectModel.setDiscounttotal(0.0);
                    selectModel.setTaxtotal(0.0);
                    selectModel.setTax_total(0.0);
                    selectModel.setGift(1);
                } else {
                    selectModel.setGift(0);
                }
                // Unchecking re-enables the four money fields. dealWithModifyPriceLimit then locks
                // them again for users without modify permission, so unchecking gift cannot unlock
                // prices for those users.
                priceView.setEnableClick(!isChecked);
                taxPriceView.setEnableClick(!isChecked);
                discountView.setEnableClick(!isChecked);
                taxTotalView.setEnableClick(!isChecked);
                dealWithModifyPriceLimit();
            }
        });

        //数量失去焦点且为空时置为0
        qtyView.editValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A quantity field left blank is set back to "0" when it loses focus, so it never
                // stays empty after the user leaves it.
                EditText editText = (EditText) v;
                if (!hasFocus && editText.getText().toString().equals(""))
                    editText.setText("0");
            }
        });

        // The watcher must exist before the addTarget calls below, and before any callback reads
        // getBeforeText.
        watcher = new DecimalTextWhatcher();


        boolean minusInteger = configModel.isInputNegativeQty;
        int priceBillType = configModel.billType;
        //数量输入框输入监听
        DecimalTextWhatcher.WatcherConfig qtyConfig = new DecimalTextWhatcher.WatcherConfig(true, 4, false, true);
        qtyConfig.callback = new DecimalTextWhatcher.Callback() {

            @Override
            public void onChangeFinished(EditText editText, String value) {
                // The quantity is stored before the gift check, so a gift line still records its
                // quantity. The early return skips recalculation, so its prices stay at zero.
                selectModel.setInputqty(DecimalUtils.stringToDouble(value));

                if (giftView.isChecked()) {
                    return;
                }
                // calculateByinputqty returns false to reject the quantity. The previous text is
                // then written back and recalculated, so the model's totals match what is
                // displayed. For example, typing 12 over 5 and being rejected restores 5 and
                // recomputes every total for 5.
                boolean isQtyValid = selectModel.calculateByinputqty(SelectPtypeActivityFrom300.this);
                if (!isQtyValid) {
                    String oldQty = watcher.getBeforeText();
                    selectModel.setInputqty(DecimalUtils.stringToDouble(oldQty));
                    qtyView.setValue(oldQty);
                    selectModel.calculateByinputqty(SelectPtypeActivityFrom300.this);
                }
                // Recalculation changes the tax price, the discount and the total, so all three
                // are refreshed from the model after each quantity edit.
                taxPriceView.setValue(ComFunc.PriceZeroToEmpty(selectModel.getTaxprice()));
                showDiscount(selectModel);
                taxTotalView.setValue(ComFunc.TotalZeroToEmpty(selectModel.getTax_total()));
            }
        };

        watcher.addTarget(qtyView.editValue, qtyConfig);


        //单价输入框输入监听
        int pricePrecision;
        // Other stock-in and stock-out bills allow 4 price decimals; every other bill allows 6.
        if (configModel.billName.equals("outstorageotherbill") || configModel.billName.equals("instorageotherbill")) {
            pricePrecision = 4;
        } else {
            pricePrecision = 6;
        }
        DecimalTextWhatcher.WatcherConfig priceConfig = new DecimalTextWhatcher.WatcherConfig(true, pricePrecision, true, true);
        priceConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                selectModel.setPrice(DecimalUtils.stringToDouble(value));

                // Same rollback pattern as the quantity: a rejected price restores the previous
                // text and recalculates so the model matches the field.
                boolean isPriceValid = selectModel.calculateByPrice(SelectPtypeActivityFrom300.this);
                if (!isPriceValid) {
                    String oldPrice = watcher.getBeforeText();
                    selectModel.setPrice(DecimalUtils.stringToDouble(oldPrice));
                    priceView.setValue(oldPrice);
                    selectModel.calculateByPrice(SelectPtypeActivityFrom300.this);
                }
                taxPriceView.setValue(ComFunc.PriceZeroToEmpty(selectModel.getTaxprice()));
                showDiscount(selectModel);
                taxTotalView.setValue(ComFunc.TotalZeroToEmpty(selectModel.getTax_total()));
            }

        };
        watcher.addTarget(priceView.editValue, priceConfig);

        //含税单价输入框输入监听
        DecimalTextWhatcher.WatcherConfig taxPriceConfig = new DecimalTextWhatcher.WatcherConfig(true, 6, true, true);
        taxPriceConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                selectModel.setTaxprice(DecimalUtils.stringToDouble(value));
                // The tax-price path has no validity check. The model derives the unit price back
                // from the tax price, and that price is written to the price field.
                selectModel.calculateByTaxPrice(SelectPtypeActivityFrom300.this, true);
                double price = selectModel.getPrice();
                priceView.setValue(ComFunc.PriceZeroToEmpty(price));
                showDiscount(selectModel);
                taxTotalView.setValue(ComFunc.TotalZeroToEmpty(selectModel.getTax_total()));
            }
        };
        watcher.addTarget(taxPriceView.editValue, taxPriceConfig);


        //折扣输入框输入监听
        DecimalTextWhatcher.WatcherConfig discountConfig = new DecimalTextWhatcher.WatcherConfig(true, 4, true, true);
        discountConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                // In rate mode (discountTag 0), a rejected rate is not rolled back to the old
                // text. The field is overwritten with whatever discount the model holds after
                // calculateByDiscount.
                if (discountTag == 0) {
                    selectModel.setDiscount(DecimalUtils.stringToDouble(value));
                    boolean isDiscountValid = selectModel.calculateByDiscount();
                    if (!isDiscountValid) {
                        discountView.setValue(ComFunc.DataToEmptyFourPoint(selectModel.getDiscount()));
                    }
                    taxPriceView.setValue(ComFunc.PriceZeroToEmpty(selectModel.getTaxprice()));
                    taxTotalView.setValue(ComFunc.TotalZeroToEmpty(selectModel.getTax_total()));

                } else {
                    // In total mode (discountTag 1), the discounted total is validated with
                    // rollback, like quantity and price.
                    selectModel.setDiscounttotal(DecimalUtils.stringToDouble(value));
                    boolean isDiscountValid = selectModel.calculateByDiscountTotal(SelectPtypeActivityFrom300.this);
                    if (!isDiscountValid) {
                        String oldQty = watcher.getBeforeText();
                        selectModel.setDiscounttotal(DecimalUtils.stringToDouble(oldQty));
                        discountView.setValue(oldQty);
                        // Moves the cursor to the end of the restored text, so continued typing
                        // appends rather than inserting at the old cursor position.
                        discountView.editValue.setSelection(discountView.editValue.getText().toString().length());
                        selectModel.calculateByDiscountTotal(SelectPtypeActivityFrom300.this);
                    }
                    taxPriceView.setValue(ComFunc.PriceZeroToEmpty(selectModel.getTaxprice()));
                    taxTotalView.setValue(ComFunc.TotalZeroToEmpty(selectModel.getTax_total()));

                }
            }
        };
        watcher.addTarget(discountView.editValue, discountConfig);

        //商品信息：全名、编码、条码、规格型号、库存
        textContent.setText(stringWithFullname(selectModel.getFullname(),
                "商品编号：" + selectModel.getUsercode(),
                "商品条码: " + selectModel.getBarcode(),
                "规格型号：" + selectModel.getStandard(),
                selectModel.getType(),
                "库存：" + (stockLimit ? selectModel.getStockqty() : ConstValue.PASWORDDISP),
                "辅助数量：" + (stockLimit ? selectModel.getQtyauxiliary() : ConstValue.PASWORDDISP),
                "副单位数量：" + (stockLimit ? selectModel.getQtyother() : ConstValue.PASWORDDISP)));
        // Without stock permission the stock button is disabled and shows the mask text instead of
        // a quantity.
        if (!stockLimit) {
            btnStock.setEnabled(false);
            btnStock.setText(ConstValue.PASWORDDISP);
        }
        //仓库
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
        //已显示批号时不允许修改仓库
        if (selectModel.isShowBlock() && selectModel.getHasblockno().equals("true")) {
            ktypeView.setEnableClick(false);
        } else {
            ktypeView.setEnableClick(true);
        }

        //仓库是否显示
        if (configModel.showKtype) {
            ktypeView.setVisibility(View.VISIBLE);
            ktypeView.setLabel("仓库").setIsMustInput(false);

            ktypeView.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
                @Override
                public void onSelectClick(View view) {
                    // Opens the stock dialog for this goods and the bill's storage unit.
                    StockDialogActivity.GetTCToReturn(SelectPtypeActivityFrom300.this, selectModel.getTypeid(), configModel.getStorageunit());
                }

                @Override
                public void onAfterSelectClick(View view, String currentName, String currentValue, Object returnValue) {
                    // A normal pick updates both the selector and the model at once.
                    ktypeView.setName(currentName);
                    ktypeView.setValue(currentValue);
                    selectModel.setKfullname(currentName);
                    selectModel.setKtypeid(currentValue);

                }

                @Override
                public void onAfterLongClick(View view) {
                    // A long press relabels the stock button and reloads the stock figures with an
                    // empty warehouse id.
                    if (stockLimit) {
                        btnStock.setText("可用库存");
                    }
                    getStockInfo(selectModel.getTypeid(), "");//查库存
                }

            });
        } else {
            ktypeView.setVisibility(View.GONE);
        }
        //批号是否显示
        boolean hasBLOCKNO = AppSetting.stringToBool(selectModel.getHasblockno());
        AppSetting.stringToBool(selectModel.getHasserialno());
        if (hasBLOCKNO && selectModel.isShowBlock()) {
            //批号
            bill_detail_blockNoView.setVisibility(View.VISIBLE);
            bill_detail_blockNoView.setLabel("批号").setIsMustInput(false);
            // An empty batch number is shown as a single space rather than nothing.
            if (selectModel.getBlockno().equals("")) {
                bill_detail_blockNoView.setName(" ");
            } else {
                bill_detail_blockNoView.setName(selectModel.getBlockno());
            }

            // Batch and expiry are shown with their arrows hidden and the views disabled, so they
            // cannot be changed here.
            bill_detail_blockNoView.setArrowVisible(false);
            bill_detail_proDateView.setLabel("到期日期").setIsMustInput(false);
            bill_detail_proDateView.setName(selectModel.getProdate() + " ");
            bill_detail_proDateView.setVisibility(View.VISIBLE);
            bill_detail_proDateView.setArrowVisible(false);
            bill_detail_blockNoView.setEnabled(false);
            bill_detail_proDateView.setEnabled(false);


        } else {
            bill_detail_blockNoView.setVisibility(View.GONE);
            bill_detail_proDateView.setVisibility(View.GONE);
        }

        //商品图片配置显示
        if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
            raletive_img_head.setVisibility(View.VISIBLE);
            //加载图片
            if (TextUtils.isEmpty(selectModel.getImgurl())) {
                img_view.setEnabled(false);
                Glide.with(this).load(R.drawable.image_placeholder_noimage)
                        .placeholder(R.drawable.image_placeholder_loading).into(img_view);
            } else {
                img_view.setEnabled(true);
                // A real URL is loaded with both the memory and disk caches skipped, so each
                // opening fetches the image again.
                Glide.with(this).load(selectModel.getImgurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_error).into(img_view);
            }
            if (selectModel.getHasblockno().equals("true") && selectModel.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批/SN");
            } else if (selectModel.getHasblockno().equals("true") && !selectModel.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批");
            } else if (!selectModel.getHasblockno().equals("true") && selectModel.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("SN");
            } else {
                text_indete.setVisibility(View.GONE);
            }
        } else {
            raletive_img_head.setVisibility(View.GONE);
        }

        // This listener replaces the shared onClickListener set on the image earlier. Taps go
        // through onDoubleClickListener's onNoDoubleClick and open the goods image list.
        img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GetPtypeImageTool.getPtypeImageList(SelectPtypeActivityFrom300.this, selectModel.getTypeid());
            }
        });

        //数量
        qtyView.setLabel("数量");
        // The unit name beside the quantity, and its selectable state, appear only when the model
        // has a unit name.
        if (StringUtils.isNullOrEmpty(selectModel.getUnitname())) {
            qtyView.setIsSelected(false).showTextValue(false);
        } else {
            qtyView.setIsSelected(true).showTextValue(true);
        }
        qtyView.setTextValue(selectModel.getUnitname());
        // The unit id stored as the tag is what getBasePtypePrice and changePriceAndUnit later
        // read.
        qtyView.setTag(selectModel.getUnit());

        //是否有SN
        if (selectModel.getHasserialno().equals("true")) {
            qtyView.imgSn.setVisibility(View.VISIBLE);
            //单据是否隐藏SN
            if (configModel.hideSN) {
                qtyView.imgSn.setVisibility(View.GONE);
            } else {
                qtyView.imgSn.setVisibility(View.VISIBLE);
            }
        } else {
            qtyView.imgSn.setVisibility(View.GONE);
        }
        qtyView.imgSn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A link key of "0" means none is assigned yet. The current time in milliseconds
                // becomes the key, and it is later written into every returned serial.
                if (selectModel.getSnrelationdlyorder().equals("0")) {
                    selectModel.setSnrelationdlyorder(System.currentTimeMillis() + "");
                }
                // Request code 20 is the one handled by the scan branch of onActivityResult.
                WlbScanSNActivity.startScanSnWithResultFrom300(SelectPtypeActivityFrom300.this,
                        configModel.getBillName(), selectModel.getTypeid(), ktypeView.getValue(), selectModel.getSnrelationdlyorder(), selectModel.getSnModels(), 20);
            }
        });


        //单价
        priceView.setLabel("单价");
        double price = selectModel.getPrice();
        // A zero price displays as "0", not as the empty text PriceZeroToEmpty would produce.
        if (price == 0) {
            priceView.setValue("0");
        } else {
            priceView.setValue(ComFunc.PriceZeroToEmpty(price));
        }

        //其他出库单显示为成本，无修改权限时不显示值
        if (configModel.billName.equals("outstorageotherbill")) {
            priceView.setLabel("成本");
            if (!configModel.hasModifyPriceLimit) {
                priceView.setValue(" ");
            }
        }
        // Only billType 1 turns on the price field's selectable text here.
        if (configModel.billType == 1) {
            priceView.setIsSelected(true).showTextValue(true);
        }

        //含税单价
        taxPriceView.setLabel("含税单价");
        // The tax price is hidden before any setting is checked, so the later visibility checks
        // can only hide, never show, it.
        taxPriceView.setVisibility(View.GONE);
        //折扣
        discountView.setLabel("折扣").setIsSelected(true).showTextValue(true)
                .setTextValue("折扣率%")
                .setValue(ComFunc.DataToEmptyFourPoint(selectModel.getDiscount()));
        //价税合计
        taxTotalView.setLabel("价税合计").setValue(selectModel.getTax_total() + "");


        // The gift row is hidden unless the bill enables gifts. Its checked state is restored from
        // the model either way.
        if (!configModel.isShowGift) {
            giftView.setVisibility(View.GONE);
        }
        if (selectModel.getGift() == 1) {
            giftView.setChecked(true);
        } else {
            giftView.setChecked(false);
        }

        // With isShowPrice off, all four money fields are hidden regardless of the later checks.
        if (!configModel.isShowPrice) {   //是否显示金额
            priceView.setVisibility(View.GONE);
            taxPriceView.setVisibility(View.GONE);
            discountView.setVisibility(View.GONE);
            taxTotalView.setVisibility(View.GONE);
        }

        //是否须要隐藏折扣
        if (configModel.hideDiscount) {
            discountView.setVisibility(View.GONE);
        }

        //是否须要隐藏税金
        if (configModel.hideTax) {
            taxPriceView.setVisibility(View.GONE);
            taxTotalView.setVisibility(View.GONE);
        }

        // For goods with batches, the total is hidden when the bill does not hide the batch
        // number.
        if (hasBLOCKNO) {
            if (!configModel.hideBlockNo) {
                taxTotalView.setVisibility(View.GONE);
            }
        }

        //判断是否有修改金额权限，如果没有修改，则将所有金额框设置为不可编辑
        dealWithModifyPriceLimit();
        //若没有查看单价权限则以密文显示
        dealWithViewPriceLimit();

        // The total is hidden as the last step, overriding every earlier visibility choice for it.
        taxTotalView.setVisibility(View.GONE);
    }

    /**
     * Only locks fields, never unlocks them. Because of this, the gift listener can call it after
     * re-enabling fields, and users without modify permission stay locked out.
     */
    private void dealWithModifyPriceLimit() {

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
     * 没有查看单价权限则以密文显示
     */
    private void dealWithViewPriceLimit() {
        // Without price-view permission the price, discount, tax price and total show cipher text,
        // and the price and discount lose their selectable text.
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
     * 初始化界面数据
     */
    @Override
    protected void initData() {

        //当批需要挑选SN的时候，数量应该等于BlockModel的数量
        if (selectModel.getHasblockno().equals("true") && selectModel.getHasserialno().equals("true")) {
            double bQty = 0;
            if (selectModel.getBlockModel() == null) {
                bQty = selectModel.getInputqty();
            } else {
                bQty = DecimalUtils.stringToDouble(selectModel.getBlockModel().getInputQty());
            }
            if (bQty == 0) {
                qtyView.setValue("0");
            } else {
                qtyView.setValue(DecimalUtils.qtyToEmptyWithDouble(bQty));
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
     * The parameter shadows the field. discountTag decides whether the rate (four decimals) or the
     * discounted total is shown.
     */
    private void showDiscount(Model_WithPrice selectModel) {
        if (discountTag == 0) {
            discountView.setValue(ComFunc.DataToEmptyFourPoint(selectModel.getDiscount()));
        } else {
            discountView.setValue(ComFunc.TotalZeroToEmpty(selectModel.getDiscounttotal()));
        }
    }


    @Override
    protected void personalMethod() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The watcher is cleared after super.onDestroy, so its targets are released once the
        // activity is gone.
        watcher.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every branch runs only on RESULT_OK, and each reads from data. super.onActivityResult is
        // called for every result, including cancelled ones.
        if (resultCode == RESULT_OK) {
            //单价返回
            if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
                // The picked price arrives as a string extra "price" and is written straight into
                // the price field.
                String resultPrice = data.getExtras().getString("price");
                priceView.setValue(resultPrice);
            }

            ///序列号
            else if (requestCode == ConstResult.REQUEST_TO_SELECT_SN) {
                // A null list changes nothing. Otherwise, each serial gets the line's link key,
                // and for batch goods the list is stored on both the batch and the line. The
                // quantity field shows the count; for example, 4 serials give "4".
                ArrayList<BillSNModel> models = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                if (models != null) {
                    snModels = models;
                    for (BillSNModel model : snModels) {
                        model.snrelationdlyorder = selectModel.getSnrelationdlyorder();                                 //关联Block和关联SN
                    }
                    //设置序列号到model
                    if (selectModel.getHasblockno().equals("true")) {
                        selectModel.getBlockModel().setSnModels(snModels);
                        selectModel.setSnModels(snModels);
                    } else {
                        selectModel.setSnModels(snModels);
                    }
                    //设置数量
                    qtyView.setValue(models.size() + "");
                }

            }
            //库存更新
            else if (requestCode == ConstResult.TO_CHOOSE_STOCK) {
                // A picked stock entry refreshes the stock figures and the warehouse selector. The
                // model's warehouse id is only updated on confirm, through setResultModels.
                if (data != null && data.getSerializableExtra("stock") != null) {
                    StockDetail.StockBean stock = (StockDetail.StockBean) data.getSerializableExtra("stock");
                    // When the warehouse changes, the button goes back to its label, because any
                    // marketable quantity it showed belonged to the old warehouse.
                    if (!ktypeView.getName().equals(stock.getFullname())) {
                        if (stockLimit) {
                            btnStock.setText("可用库存");
                        }
                    }
                    //保存结果库存
                    selectModel.setStockqty(stock.getQty());
                    selectModel.setQtyauxiliary(stock.getQtyauxiliary());
                    selectModel.setQtyother(stock.getQtyother());
                    //保存转出仓库
                    ktypeView.setName(stock.getFullname());
                    ktypeView.setValue(stock.getTypeid());


                    //商品信息栏更新
                    textContent.setText(stringWithFullname(selectModel.getFullname(),
                            "商品编号：" + selectModel.getUsercode(),
                            "商品条码: " + selectModel.getBarcode(),
                            "规格型号：" + selectModel.getStandard(),
                            selectModel.getType(),
                            "库存：" + (stockLimit ? stock.getQty() : ConstValue.PASWORDDISP),
                            "辅助数量：" + (stockLimit ? stock.getQtyauxiliary() : ConstValue.PASWORDDISP),
                            "副单位数量：" + (stockLimit ? stock.getQtyother() : ConstValue.PASWORDDISP)));

                }
            }
            //扫描序列号返回
            else if (requestCode == 20) {
                // Scan results replace the line's, the field's and (when a batch exists) the
                // batch's serial lists, so confirming returns the scanned list.
                ArrayList<BillSNModel> models = (ArrayList<BillSNModel>) data.getSerializableExtra("sns");
                if (models != null) {  //获取传回来的序列号
                    selectModel.setSnModels(models);
                    // The field and a chosen batch take the scanned list too, so confirming returns it.
                    snModels = models;
                    if (selectModel.getHasblockno().equals("true") && selectModel.getBlockModel() != null) {
                        selectModel.getBlockModel().setSnModels(models);
                    }
                    for (BillSNModel snModel : selectModel.getSnModels()) {
                        snModel.snrelationdlyorder = selectModel.getSnrelationdlyorder();                                 //关联Block和关联SN
                    }
                    // Unlike the selection branch, this branch also writes the count into the
                    // model's quantity directly, not only into the field.
                    selectModel.setInputqty(models.size());
                    qtyView.setValue(models.size() + "");

                }

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnCancel) {//取消按钮
                finish();
            } else if (v == btnShoppingCar) {  //加入购物车
                // Confirm runs in order: validate, copy the warehouse into the model, then return.
                // A failed check leaves the activity open with a toast.
                if (checkValidity()) {
                    setResultModels();

                    //billType为4时返回前先获取账面数量
                    if (configModel.billType == 4) {
                        getPaperQty();
                    } else {

                        Intent intent = new Intent();
                        intent.putExtra("result", selectModel);
                        intent.putExtra("sns", snModels);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } else if (v == btnStock) {  //查看可用库存
                getMarkableStock();

            }

            //数量、单价、折扣(选择单位/单价/折扣)
            else if (v == qtyView.imgArrow) {
                selectUnitClick();
            } else if (v == priceView.imgArrow) {
                selectPriceClick();
            } else if (v == discountView.imgArrow) {

                // Switching the discount mode also changes the watcher's decimal count: 4 for a
                // rate, 2 for a discounted total. In total mode, a price field reading 0 clears
                // the discount field.
                ComFunc.hideKeyboard(SelectPtypeActivityFrom300.this);
                final String[] discountArr = {"折扣率%", "折后金额\u00a5"};
                CommonViewAndDialog.showBottomSheet(SelectPtypeActivityFrom300.this,
                        "", Arrays.asList(discountArr), discountTag, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                discountTag = options1;

                                DecimalTextWhatcher.WatcherConfig discountConfig = watcher.getConfig(discountView.editValue);
                                if (discountTag == 0) {
                                    discountConfig.decimalCount = 4;
                                    discountView.setValue(ComFunc.DataToEmptyFourPoint(selectModel.getDiscount()));
                                } else {
                                    discountConfig.decimalCount = 2;
                                    double prime_price = DecimalUtils.stringToDouble(priceView.getValue());
                                    if (prime_price == 0.0) {
                                        selectModel.setPrice(1);
                                        discountView.setValue("");
                                    } else {
                                        discountView.setValue(ComFunc.TotalZeroToEmpty(selectModel.getDiscounttotal()));
                                    }

                                    if (prime_price == 0) {
                                        selectModel.setPrice(0);
                                    }
                                }
                                // The label beside the discount field shows the chosen mode's
                                // name, taken from the same array index.
                                discountView.setTextValue(discountArr[options1]);
                            }
                        });
            } else if (v.getId() == R.id.bill_detail_container) {  //商品明细（点击窗口灰影区）
                finish();
            } else if (v.getId() == R.id.bill_detail_edit_img_photo) {  //商品明细（点击图片）
                if (StringUtils.isNullOrEmpty(selectModel.getImgurl())) {
                    return;
                }
                GetPtypeImageTool.getPtypeImageList(SelectPtypeActivityFrom300.this, selectModel.getTypeid());
            }
        }
    };


    /**
     * 有批号时，选择批号的前提判断
     *
     * @return
     */
    private boolean canChooseBlockNO() {
        if (configModel.showKtype) {
            if (ktypeView.getValue().equals("")) {
                showToast("请选择仓库");
                return false;
            }
        }

        if (DecimalUtils.stringToDouble(qtyView.getValue()) == 0) {
            showToast("请录入数量");
            return false;
        }

        return true;
    }

    /**
     * 检查信息合理性
     * @return  合理性
     */
    private boolean checkValidity() {

        // A zero quantity is allowed only on billType 4.
        if (selectModel.getInputqty() == 0 && configModel.billType != 4) {
            showToast("数量不能为0");
            return false;
        }

        if (selectModel.getPrice() < 0) {
            if (configModel.billName.equals("outstorageotherbill")) {
                showToast("成本不能为负数");
            } else {
                showToast("单价不能为负数");
            }
            return false;
        }

        // The discount must lie strictly between 0 and 10. For example, 9.5 passes, while 10 and 0
        // are rejected.
        if (selectModel.getDiscount() <= 0) {
            showToast("折扣不能小于/等于0");
            return false;
        }
        if (selectModel.getDiscount() >= 10) {
            showToast("折扣必须小于10");
            return false;
        }
        if (selectModel.getTaxprice() < 0) {
            showToast("含税单价不能为负数");
            return false;
        }

        return true;
    }


    /**
     * 将仓库数据设置到回传model
     */
    private void setResultModels() {
        // The warehouse is copied only when the selector is shown; otherwise the model keeps the
        // warehouse it arrived with.
        if (configModel.showKtype) {
            selectModel.setKtypeid(ktypeView.getValue());
            selectModel.setKfullname(ktypeView.getName());
        }
    }


    /**
     * 取得账面数量和基本单位账面数量后返回
     */
    private void getPaperQty() {
        // Sends the goods, the warehouse, the batch and date fields, the bill deadline and the
        // unit, so the paper quantity matches this exact line.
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
                    public void onSuccess(int httpCode, String message, String responseResult, JSONObject returnParam) {
                        try {
                            // A response that fails to parse is ignored and the result is still
                            // returned, with the paper quantities left as they were.
                            JSONObject result = new JSONObject(responseResult);
                            selectModel.setPaperqty(ComFunc.QtyToString(result.getString("paperqty")));
                            selectModel.setBasepaperqty(ComFunc.QtyToString(result.getString("basepaperqty")));
                        } catch (JSONException e) {

                        }

                        Intent intent = new Intent();
                        intent.putExtra("result", selectModel);
                        intent.putExtra("sns", snModels);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception error) {
                        showToast("获取账面数失败");
                    }
                })
                .post();
    }


    /**
     * 单价选择
     */
    protected void selectPriceClick() {
        // The price list is looked up for the unit id held in the quantity field's tag, so it
        // follows any unit switch.
        BaseInfoCommFunc.getBasePtypePrice(mContext, selectModel.getTypeid(), String.valueOf(qtyView.getTag()),
                new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray returnValue) {
                        List<BasePtypePriceModel> models = new Gson()
                                .fromJson(returnValue.toString(), new TypeToken<List<BasePtypePriceModel>>() {
                                }.getType());
                        List<String> priceNameList = new ArrayList<>(0);
                        for (BasePtypePriceModel model : models) {
                            // Each option reads as "name：price". Because options are built in list
                            // order, options1 indexes directly into models.
                            String pricename = model.getName() + "：" + model.getPrice();
                            priceNameList.add(pricename);
                        }
                        CommonViewAndDialog.showBottomSheet(SelectPtypeActivityFrom300.this,
                                "单价选择", priceNameList, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                                        priceView.setTextValue(models.get(options1).getName());
                                        priceView.setValue(models.get(options1).getPrice());
                                    }
                                });
                    }
                });
    }

    /*
     * 单位选择
     * */
    protected void selectUnitClick() {
        // The endpoint and key depend on billType: 4 uses the check endpoint with ctypeid, 2 the
        // buy endpoint with btypeid, 3 the bctype endpoint with bctypeid, and any other value the
        // default endpoint with ctypeid. The key's value is always configModel.bctypeId.
        String url;
        String key;

        if (configModel.billType == 4) {                                  //传key为ctypeid
            url = "getbaseptypeunitcheck";
            key = "ctypeid";
        } else if (configModel.billType == 2) {                                                     //传key为btypeid
            url = "getbaseptypeunitbuy";
            key = "btypeid";
        } else if (configModel.billType == 3) {                                                     //传key为bctypeid
            url = "getbaseptypeunitbctype";
            key = "bctypeid";
        } else {                                                                                    //传key为ctypeid
            url = "getbaseptypeunit";
            key = "ctypeid";
        }

        LiteHttp.with(this)
                .method(url)
                .erpServer()
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam(key, configModel.bctypeId)
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("blockno", selectModel.getBlockno())
                .jsonParam("prodate", selectModel.getProdate())
                .jsonParam("productdate", selectModel.getProductdate())
                .jsonParam("expiredate", selectModel.getExpiredate())
                .jsonParam("deadlinedate", configModel.deadLineDate)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int httpCode, String message, String responseResult, JSONObject returnParam) {

                        try {
                            JSONArray returnArr = new JSONArray(responseResult);
                            // An empty unit list opens no sheet.
                            if (returnArr.length() == 0) {
                                return;
                            }
                            final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                            try {
                                for (int i = 0; i < returnArr.length(); i++) {
                                    JSONObject jo = returnArr.getJSONObject(i);

                                    // Units with an empty unitname are skipped. A parse error
                                    // partway through keeps the units read before it.
                                    if (!jo.getString("unitname").equals("")) {
                                        BillPtypeQtyPriceDataModel model = ComFunc.parseJsonWithGson(jo.toString(), BillPtypeQtyPriceDataModel.class);
                                        unitArr.add(model);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            List<String> unitNameList = new ArrayList<>(0);
                            for (BillPtypeQtyPriceDataModel model : unitArr) {
                                if (!StringUtils.isNullOrEmpty(model.getUnitname())) {
                                    unitNameList.add(model.getUnitname());
                                }
                            }
                            CommonViewAndDialog.showBottomSheet(SelectPtypeActivityFrom300.this,
                                    "切换单位", unitNameList,
                                    new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // The chosen index is used against unitArr, in the
                                            // order that unitNameList was built.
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
                    public void onFailure(Exception error) {
                    }
                })
                .post();
    }


    /**
     * 切换单位时，单价的换算
     *
     * @param unitArr
     * @param pos     切换单位的位置
     */
    protected void changePriceAndUnit(final ArrayList<BillPtypeQtyPriceDataModel> unitArr, final int pos) {
        // Converts the price from the current unit to the chosen one, validates it, then switches
        // the unit, barcode, discount and (on billType 4) paper quantities.
        BillPtypeQtyPriceDataModel model = unitArr.get(pos);
        // When the tag is "" or "0", the current unit is treated as unit 1; otherwise the model's
        // unit id is used. getUnitRate then returns that unit's rate from the fetched list.
        double baserate = getUnitRate(unitArr,
                qtyView.getTag().equals("") || qtyView.getTag().equals("0") ? 1 : DecimalUtils.stringToInt(selectModel.getUnit()));   //当前单位的换算率
        double price = selectModel.getPrice();
        price = taxPriceConvert(baserate, price, model);//对切换后的单位单价进行换算
        // Gift lines keep their zero price. Otherwise the converted price is validated. If it is
        // rejected, the old field text is restored to the model and the method returns before
        // anything about the unit changes.
        if (selectModel.getGift() != 1) {

            selectModel.setPrice(price);
            String beforePrice = priceView.editValue.getText().toString();
            boolean isPriceValid = selectModel.calculateByPrice(SelectPtypeActivityFrom300.this);
            if (!isPriceValid) {
                selectModel.setPrice(Double.valueOf(beforePrice));
                return;
            }
        }

        //条码保存
        selectModel.setBarcode(model.getBarcode());

        // Only billType 4 carries the paper and base paper quantities from the unit row.
        if (configModel.billType == 4) {
            selectModel.setPaperqty(ComFunc.QtyToString(model.getPaperqty()));
            selectModel.setBasepaperqty(ComFunc.QtyToString(model.getBasepaperqty()));
        }
        qtyView.setTextValue(model.getUnitname());
        qtyView.setTag(model.getUnit());
        selectModel.setUnit(model.getUnit());
        selectModel.setUnitname(model.getUnitname());
        // The unit row's discount is stored on the model, but shown only in rate mode; in total
        // mode the field keeps its value.
        if (!giftView.isChecked()) {
            selectModel.setDiscount(DecimalUtils.stringToDouble(model.getDiscount()));
            if (discountTag == 0) {
                discountView.setValue(model.getDiscount());
            }
            priceView.setValue(DecimalUtils.priceToEmptyWithDouble(selectModel.getPrice()));
        }

        // The info block is rebuilt to show the new barcode alongside the stored stock figures.
        textContent.setText(stringWithFullname(selectModel.getFullname(),
                "商品编号：" + selectModel.getUsercode(),
                "商品条码: " + selectModel.getBarcode(),
                "规格型号：" + selectModel.getStandard(),
                selectModel.getType(),
                "库存：" + (stockLimit ? selectModel.getStockqty() : ConstValue.PASWORDDISP),
                "辅助数量：" + (stockLimit ? selectModel.getQtyauxiliary() : ConstValue.PASWORDDISP),
                "副单位数量：" + (stockLimit ? selectModel.getQtyother() : ConstValue.PASWORDDISP)));
    }

    /**
     * Returns the rate of the first row whose unit id equals the given unit, or 1 when none
     * matches.
     */
    public double getUnitRate(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int unit) {
        for (BillPtypeQtyPriceDataModel model : unitArr) {
            if (ComFunc.StringToInt(model.getUnit()) == unit) {
                return ComFunc.StringToDouble(model.getUnitrate());
            }
        }
        return 1;
    }

    /**
     * 切换计量单位后，依据设置对商品单价的处理
     *
     * @param currentUnitRate 当前单位换算率
     * @param qtyUnitRate     需要切换的单位数据
     * @param price           当前单价
     */
    public double taxPriceConvert(double currentUnitRate, double price, BillPtypeQtyPriceDataModel qtyUnitRate) {
        double modelPrice = ComFunc.StringToDouble(qtyUnitRate.getPrice());
        double modelUnitRate = ComFunc.StringToDouble(qtyUnitRate.getUnitrate());
        boolean isEmpty = Math.abs(modelPrice) < 0.000001;
        if (isEmpty
                && AppSetting.getAppSetting().getUnitconversionBool()) {
            //切换后单位无单价且启用单位换算时：当前单价除以当前单位换算率，再乘以切换后单位换算率
            price = price / currentUnitRate * modelUnitRate;
        } else {
            price = modelPrice;
        }
        return price;
    }


    /**
     * 从其他仓库获取库存数据
     *
     * @param typeid  商品Id
     * @param storeId 仓库id
     */
    private void getStockInfo(String typeid, String storeId) {
        LiteHttp.with(this)
                .erpServer()
                .method("getptypestockbyktype")
                .jsonParam("ptypeid", typeid)
                .jsonParam("ktypeid", storeId)
                .jsonParam("storageunit", configModel.getStorageunit())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int httpCode, String message, String responseResult, JSONObject returnParam) throws JSONException {
                        if (httpCode == 0) {
                            // Missing keys throw a JSONException out of onSuccess, leaving the
                            // model's stock figures unchanged.
                            JSONObject jo = new JSONObject(responseResult);
                            String stockqty = jo.getString("qty");
                            String qtyother = jo.getString("qtyother");
                            String qtyauxiliary = jo.getString("qtyauxiliary");

                            // The fetched figures are stored on the model, so a later unit switch
                            // rebuilds the info text with them.
                            selectModel.setStockqty(stockqty);
                            selectModel.setQtyother(qtyother);
                            selectModel.setQtyauxiliary(qtyauxiliary);

                            textContent.setText(stringWithFullname(selectModel.getFullname(),
                                    "商品编号：" + selectModel.getUsercode(),
                                    "商品条码: " + selectModel.getBarcode(),
                                    "规格型号：" + selectModel.getStandard(),
                                    selectModel.getType(),
                                    "库存：" + (stockLimit ? stockqty : ConstValue.PASWORDDISP),
                                    "辅助数量：" + (stockLimit ? qtyauxiliary : ConstValue.PASWORDDISP),
                                    "副单位数量：" + (stockLimit ? qtyother : ConstValue.PASWORDDISP)));

                        } else {
                            showToast(message);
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
     * Asks for the marketable quantity of this goods in the selected warehouse and shows it as the
     * stock button's text.
     */
    private void getMarkableStock() {
        LiteHttp.with(this)
                .erpServer()
                .method("getmarketableqty")
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam("ktypeid", ktypeView.getValue())
                .jsonParam("storageunit", configModel.getStorageunit())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int httpCode, String message, String responseResult, JSONObject returnParam) throws JSONException {
                        if (httpCode == 0) {
                            JSONObject jo = new JSONObject(responseResult);
                            String marketableqty = jo.getString("marketableqty");
                            btnStock.setText(marketableqty);
                        } else {
                            showToast(message);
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
     * 将商品信息合并到Spanned
     *
     * @param name  商品名称
     * @param code  商品编码
     * @param code1 商品条码
     */
    private SpannableStringBuilder stringWithFullname(String name, String code, String code1, String standard, String type, String stock, String stock1, String stock2) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(name);
        int startGrayPosition = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_15)),
                0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The code line is skipped when the "pusercode" setting is "0".
        if (!AppSetting.getAppSetting().get("pusercode").equals("0")) {   //商品编码 0 不显示
            spannableStringBuilder.append("\n" + code);
            int endGrayPosition = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数是设置字体颜色
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startGrayPosition = endGrayPosition;
        }

        if (AppSetting.getAppSetting().getBarCodeBool()) {
            spannableStringBuilder.append("\n" + code1);
            int endGrayPosition = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数是设置字体颜色
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startGrayPosition = endGrayPosition;
        }


        // Spec and type are joined with a space when both exist, otherwise whichever is present.
        // For example, "A" and "B" give "A B", and "" and "B" give "B".
        String standardOrType;


        if (StringUtils.isNullOrEmpty(standard)) {
            if (StringUtils.isNullOrEmpty(type)) {
                standardOrType = "";
            } else {
                standardOrType = type;
            }
        } else {
            if (StringUtils.isNullOrEmpty(type)) {
                standardOrType = standard;
            } else {
                standardOrType = standard + " " + type;
            }
        }


        // The spec line appears only when both the "standard" and "type" settings are "1".
        if (AppSetting.getAppSetting().get("standard").equals("1")
                && AppSetting.getAppSetting().get("type").equals("1")) {        //规格型号
            spannableStringBuilder.append("\n" + standardOrType);
            int endGrayPosition = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数是设置字体颜色
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startGrayPosition = endGrayPosition;

        }

        // Stock lines, and the stock button, appear for goods without batches or with a blank
        // batch number. Otherwise the button is hidden.
        if (!selectModel.getHasblockno().equals("true") || selectModel.getBlockno().equals("")) {

            spannableStringBuilder.append("\n" + stock);
            int endGrayPosition = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数是设置字体颜色
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)),
                    startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startGrayPosition = endGrayPosition;

            btnStock.setVisibility(View.VISIBLE);


            // The first extra stock line appears unless the "qtyother" setting is "0"; the next
            // appears unless "qtyauxiliary" is "0".
            if (!AppSetting.getAppSetting().get("qtyother").equals("0")) { //设置qtyother不为0时显示
                spannableStringBuilder.append("\n" + stock1);
                endGrayPosition = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                        startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数是设置字体颜色
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)),
                        startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                startGrayPosition = endGrayPosition;
            }

            if (!AppSetting.getAppSetting().get("qtyauxiliary").equals("0")) { //设置qtyauxiliary不为0时显示
                spannableStringBuilder.append("\n" + stock2);
                endGrayPosition = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                        startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数是设置字体颜色
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_12)),
                        startGrayPosition, endGrayPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        } else {
            btnStock.setVisibility(View.GONE);
        }

        return spannableStringBuilder;
    }


}
