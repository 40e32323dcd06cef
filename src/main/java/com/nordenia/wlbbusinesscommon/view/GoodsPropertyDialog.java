/*
 * Bottom-sheet dialog where the user enters a quantity and a tax-inclusive price for each property
 * combination of one goods item, then hands the non-empty rows back to its caller. The constructor
 * builds the views and posts a "getptypeprops" request; the reply either groups rows under
 * first-property buttons (kept in pro1, buttions and proList) or, in single-property mode, shows
 * one flat list. Each adapter row edits the shared MultPropertyModel objects in place, and
 * updatePropertyModel refreshes the summary after every change. The unit button rescales all
 * prices. Confirm or Back builds MultPropertyInfoModel rows, computes their totals and passes them
 * to the callback, so setGoodsDetailCallBack must be called first.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BasePtypePriceActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.MultPropertyInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.MultPropertyModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the first-property buttons it creates in loadProData; each
 * button's tag is its index in pro1 and buttions.
 */
public class GoodsPropertyDialog extends Dialog implements View.OnClickListener {

    /**
     * Container the first-property buttons are added to, in the same order as pro1.
     */
    private ItemContainer itemContainer;
    /**
     * Index of the row whose price button was tapped last, paired with selectPriceModel for
     * setPrice.
     */
    private int selectPositiion;
    /**
     * Buttons parallel to pro1: the button at index i shows pro1.get(i) and carries tag i.
     */
    private ArrayList<Button> buttions = new ArrayList<>();
    private Button childBtn;
    private LinearLayout contenView;
    /**
     * Distinct propname1 values in the order they first appear in the response; its indexes match
     * buttions.
     */
    private ArrayList<String> pro1 = new ArrayList<>();
    /**
     * Rows shown in the list right now. In grouped mode it is the same list object stored in
     * proList, so edits made through it change proList too.
     */
    private List<MultPropertyModel> propertyModels = new ArrayList();
    private Button mUnitBtn;
    private String ctypeid = "";
    private TextView mFullName;
    private TextView mBaseUnit;
    private Activity activity;
    private GoodsDetailsCallBack mCallBack;
    private SharePreferenceUtil util;
    private TextView mPropertyName1, mPropertyName2;
    /**
     * Rows grouped by propname1, keyed by the entries of pro1; used for totals and results across
     * all groups.
     */
    private Map<String, List<MultPropertyModel>> proList = new HashMap<>();
    private GoodsPropertyAdapter mAdaper;
    /**
     * Row that will receive the price passed to setPrice; set when a row's price button is tapped.
     */
    private MultPropertyModel selectPriceModel;
    private TextView mTotalPrice;
    private BaseBillPtypeInfoModel infoModel;
    private Button mConfirmBtn;
    /**
     * True when a response row has an empty propname1 or propname2. It is reassigned for every
     * row, so the last row decides the mode used to build the view.
     */
    private boolean SingleProperty = false;
    private String ktypeid = "";
    private ListView mPropertySizeList;


    // 接口回调
    public interface GoodsDetailsCallBack {
        void getGoodsDetail(List<MultPropertyInfoModel> detailsModels);
    }


    /**
     * initView must run before initData, because initData writes into the views that initView
     * looks up and starts the property request.
     */
    public GoodsPropertyDialog(Activity activity, String ctypeid, String ktypeid, BaseBillPtypeInfoModel model) {
        super(activity, R.style.DialogStyleBottom);
        this.ctypeid = ctypeid;
        this.ktypeid = ktypeid;
        infoModel = model;
        this.activity = activity;
        initView(activity);
        initData(activity);
        Log.e("33123333", "2222222 " + model.getInputtaxprice());
    }

    /**
     * Looks up every view used later. It also creates the preference helper that supplies the
     * property labels once the data arrives.
     */
    private void initView(Activity activity) {
        setContentView(R.layout.dialog_goods_property);
        itemContainer = findViewById(R.id.item_container_add);
        mConfirmBtn = findViewById(R.id.bt_confirm);
        mPropertySizeList = findViewById(R.id.lv_goods_size);
        mUnitBtn = findViewById(R.id.bt_property_unit);
        mBaseUnit = findViewById(R.id.tv_property_unitname);
        mTotalPrice = findViewById(R.id.tv_good_total_price);
        mFullName = findViewById(R.id.tv_good_name);
        mPropertyName1 = findViewById(R.id.tv_proper1);
        mPropertyName2 = findViewById(R.id.tv_proper2);
        contenView = findViewById(R.id.ll_goods_property);
        util = new SharePreferenceUtil(activity);
    }


    /**
     * Shows the goods name and base unit, starts the asynchronous property load, and wires the
     * confirm and unit buttons.
     */
    private void initData(Activity activity) {
        mFullName.setText(infoModel.getFullname());
        mBaseUnit.setText(infoModel.getUnitname());
        loadProData();
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fallBackData();
            }
        });
        mUnitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUnit();
            }
        });
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * Back returns the current input through fallBackData, which also dismisses the dialog, before
     * the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fallBackData();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches the visible group to the button that was clicked. The first loop marks only that
     * button as selected. Before propertyModels is replaced it still holds the group being left,
     * so its summed quantity decides that group's button style.
     */
    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());
        for (int i = 0; i < buttions.size(); i++) {
            if (position == i) {
                buttions.get(i).setSelected(true);
                buttions.get(i).setBackgroundResource(R.drawable.goods_property_selector);
                buttions.get(i).setTextColor(activity.getResources().getColorStateList(R.color.property_text_selector));
            } else {
                buttions.get(i).setSelected(false);
            }
        }
        // Every row in a group shares one propname1, so the name from the last row identifies the
        // group being left. If its quantities sum to non-zero, its button keeps the highlighted
        // style; otherwise it goes back to the normal selector.
        if (propertyModels.size() != 0) {
            String name = "";
            double inputQty = 0;
            for (int i = 0; i < propertyModels.size(); i++) {
                inputQty += propertyModels.get(i).getmInputQty();
                name = propertyModels.get(i).getmProName1();
            }
            if (inputQty != 0) {
                for (int i = 0; i < pro1.size(); i++) {
                    if (name.equals(pro1.get(i))) {
                        buttions.get(i).setBackgroundResource(R.drawable.property_select);
                        buttions.get(i).setTextColor(activity.getResources().getColor(R.color.color_FF3F1E));
                    }
                }
            } else {
                for (int i = 0; i < pro1.size(); i++) {
                    if (name.equals(pro1.get(i))) {
                        buttions.get(i).setBackgroundResource(R.drawable.goods_property_selector);
                        buttions.get(i).setTextColor(activity.getResources().getColorStateList(R.color.property_text_selector));
                    }
                }
            }
        }

        // A new adapter is built over the chosen group's list, so the edits in its rows go
        // straight into proList.
        propertyModels = proList.get(pro1.get(position));
        mAdaper = new GoodsPropertyAdapter(activity, propertyModels);
        mPropertySizeList.setAdapter(mAdaper);
        mAdaper.setData(position);
    }


    /**
     * 设置价格
     *
     * @param price
     */
    public void setPrice(String price) {
        selectPriceModel.setmInputPrice(ComFunc.StringToDouble(price));
        propertyModels.remove(selectPositiion);
        propertyModels.add(selectPositiion, selectPriceModel);
        mAdaper.notifyDataSetChanged();
    }

    /**
     * 单位选择
     */
    private void getUnit() {
        BaseInfoCommFunc.getBasePtypeUnit(activity, infoModel.getTypeid(),
                ctypeid, ktypeid, "", "", new BaseInfoCommFunc.OnReturnValueListener() {
                    @Override
                    public void getReturnValue(JSONArray array) {
                        String unitName = "";
                        int i = 0;
                        final ArrayList<BillPtypeQtyPriceDataModel> unitArr = new ArrayList<>();
                        try {
                            for (i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // Units with an empty name are skipped, so list positions refer to
                                // unitArr, not to the raw array.
                                if (!json.getString("unitname").equals("")) {
                                    unitArr.add(ComFunc.parseJsonWithGson(json.toString(), BillPtypeQtyPriceDataModel.class));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (unitArr.size() <= 0) {
                            return;
                        }
                        for (BillPtypeQtyPriceDataModel model : unitArr) {
                            // Builds a comma-joined string with a leading comma. For units "box"
                            // and "piece" it yields ",box,piece"; cutting the first character and
                            // appending the cancel entry gives three items.
                            unitName = String.format("%s,%s", unitName, model.getUnitname());
                        }
                        final String[] items = (unitName.substring(1, unitName.length()) + ",取消").split(",");
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.dialog_changeunit_title);
                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The last item is the appended cancel entry. With three items,
                                // which == 2 closes the dialog without changes.
                                if (which >= items.length - 1)
                                    return;
                                try {
                                    // The old rate has to be read before infoModel.setInputunit
                                    // below replaces the unit it is looked up by.
                                    double oldUnitRate = getUnitRate(unitArr, infoModel.getInputunit());

                                    BillPtypeQtyPriceDataModel model = unitArr.get(which);
                                    infoModel.setStockqty(model.getQty());
                                    infoModel.setInputunit(ComFunc.StringToInt(model.getUnit()));
                                    infoModel.setInputunitname(model.getUnitname());
                                    infoModel.setInputbarcode(model.getBarcode());
                                    infoModel.setInputdiscount(ComFunc.StringToDouble(model.getDiscount()));
                                    infoModel.setQty(model.getQty());
                                    infoModel.setPrice(Double.valueOf(model.getPrice()));
                                    infoModel.setUnitrate(model.getUnitrate());

                                    // Grouped mode converts the prices in every group, not only
                                    // the visible one. propertyModels is re-pointed at the group
                                    // whose name matches the first-property label text.
                                    if (!SingleProperty) {
                                        for (int i = 0; i < pro1.size(); i++) {
                                            for (int j = 0; j < proList.get(pro1.get(i)).size(); j++) {
                                                MultPropertyModel billPty = proList.get(pro1.get(i)).get(j);
                                                billPty.setmInputPrice(taxPriceConvert(
                                                        oldUnitRate, billPty.getmInputPrice(), model));
                                            }
                                            if (mPropertyName1.getText().toString().equals(pro1.get(i))) {
                                                propertyModels = proList.get(pro1.get(i));
                                            }
                                            proList.put(pro1.get(i), proList.get(pro1.get(i)));
                                        }
                                    } else {
                                        // Single mode converts the flat list in place. Removing
                                        // and re-adding at the same index keeps the order.
                                        for (int i = 0; i < propertyModels.size(); i++) {
                                            MultPropertyModel billPty = propertyModels.get(i);
                                            billPty.setmInputPrice(taxPriceConvert(
                                                    oldUnitRate, billPty.getmInputPrice(), model));
                                            propertyModels.remove(i);
                                            propertyModels.add(i, billPty);
                                        }
                                    }
                                    mAdaper.notifyDataSetChanged();
                                    mBaseUnit.setText(model.getUnitname());
                                    // Refreshes the quantity and amount summary, since every row
                                    // price may have changed.
                                    updatePropertyModel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mAdaper.notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }
                }
        );
    }

    /**
     * 获取原单位转换率
     *
     * @param unitArr
     * @param inputUnit
     * @return
     */
    private double getUnitRate(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int inputUnit) {
        for (BillPtypeQtyPriceDataModel item : unitArr) {
            if (ComFunc.StringToInt(item.getUnit()) == inputUnit)
                return ComFunc.StringToDouble(item.getUnitrate());
        }
        return 1;
    }

    /**
     * 单据中存在多个单位，切换单位时，转换价格
     *
     * @param oldUnitRate 原单位换算率
     * @param oldPrice    原单位价格
     * @param newUnit     新单位对象
     * @return
     */
    private double taxPriceConvert(double oldUnitRate, double oldPrice, BillPtypeQtyPriceDataModel newUnit) {
        double newPrice = ComFunc.StringToDouble(newUnit.getPrice());
        double newUnitRate = ComFunc.StringToDouble(newUnit.getUnitrate());
        if (Math.abs(newPrice) < 0.000001)
            newPrice = oldPrice / oldUnitRate * newUnitRate;
        return newPrice;
    }

    /**
     * 超过时，恢复原值时的处理
     *
     * @param whichEdt
     * @param orgValue
     * @param qty
     * @param price
     * @param start
     */
    private boolean totalOverLimit(EditText whichEdt, String orgValue, double qty, double price, int start) {
        boolean ret = true;
        if (Math.abs(qty * price) > 100000000) {
            whichEdt.setText(orgValue);
            whichEdt.setSelection(start);
            ToastUtils.getInstance().show(activity, activity.getResources().getString(R.string.totallimit_hint));
        } else
            ret = false;
        return ret;
    }



    /**
     * Fills the amount fields of each result row from its quantity, tax-inclusive price, tax
     * percent and discount. A discount below 0.0001 is treated as 1, so the divisions by discount
     * never use zero.
     */
    private void calculateTotal(List<MultPropertyInfoModel> detailsModels) {
        if (detailsModels.size() != 0) {
            for (int i = 0; i < detailsModels.size(); i++) {
                MultPropertyInfoModel model = detailsModels.get(i);
                if (model.getInputdiscount() < 0.0001)
                    model.setInputdiscount(1);
                double tax = ComFunc.StringToDouble(String.valueOf(model.getTax()));
                // With no quantity, all totals are zero and only the unit prices are derived. At
                // price 113 with 13 % tax, discountprice is 113 / 1.13 = 100, and with discount
                // 0.8 pricevalue is 125.
                if(model.getInputqty()==0){
                    model.setTotal(0);
                    model.setDiscounttotal(0);
                    model.setTaxtotal(0);
                    model.setTax_total(0);
                    model.setDiscountprice(ComFunc.roundDouble((model.getInputtaxprice() / ((tax + 100) / 100)),6));
                    model.setPricevalue(ComFunc.roundDouble(model.getDiscountprice() / model.getInputdiscount(),6));
                }else {
                    // Example: qty 2 at 113 with 13 % tax gives tax_total 226. Tax is 226 / 1.13 *
                    // 0.13 = 26 and the net is 200, so discountprice is 100. With discount 0.8,
                    // total is 250 and pricevalue is 125.
                    model.setTax_total(ComFunc.StringToDouble(ComFunc.keep2digits(model.getInputqty() * model.getInputtaxprice())));
                    model.setTaxtotal(ComFunc.roundDouble((model.getTax_total() / ((tax + 100) / 100) * (tax / 100)), 2));
                    model.setDiscounttotal(model.getTax_total() - model.getTaxtotal());
                    model.setDiscountprice(model.getDiscounttotal() / model.getInputqty());
                    model.setTotal(ComFunc.roundDouble((model.getDiscounttotal() / model.getInputdiscount()), 2));
                    model.setPricevalue(model.getDiscounttotal() / model.getInputdiscount() / model.getInputqty());
                }
                model.setChecked(true);
            }
        }
    }


    /**
     * Steps a row quantity by one: "plus" adds, any other type subtracts. The result is clamped to
     * plus or minus 100000000. If quantity times the field price would exceed 100000000, only a
     * hint is shown and nothing changes.
     */
    private void setInputEdtQty(MultPropertyModel mModel, EditText mQty, String price, String type) {
        String temp = mQty.getText().toString().trim();

        double qty = ComFunc.StringToDouble(temp);
        double inputPrice = ComFunc.StringToDouble(price);
        if (type.equals("plus")) {
            qty = qty + 1;
        } else {
            qty = qty - 1;
        }

        if (Math.abs(qty) > 100000000)
            qty = qty < 0 ? -100000000 : 100000000;
        if (Math.abs(inputPrice * qty) > 100000000) {
            ToastUtils.getInstance().show(activity, activity.getResources().getString(R.string.totallimit_hint));
            return;
        }
        // The model gets the whole-number part, but setting the text below also fires the row's
        // TextWatcher, which stores the parsed field value into the same model.
        mModel.setmInputQty((int) qty);
        mQty.setText(ComFunc.QtyToString(qty));
        mQty.setSelection(mQty.getText().length());
    }


    /**
     * Fills fitModel with the goods-level fields of infoModel, then with the row's quantity,
     * tax-inclusive price and property ids and names. It returns the same object it was given.
     */
    private MultPropertyInfoModel initModelData(MultPropertyInfoModel fitModel, MultPropertyModel mModel) {

        /* 基本信息明细实体信息 */
        fitModel.setPrice(infoModel.getPrice());
        fitModel.setUnit(infoModel.getUnit());
        fitModel.setArea(infoModel.getArea());
        fitModel.setBarcode(infoModel.getBarcode());
        fitModel.setDiscount(infoModel.getDiscount());
        fitModel.setDiscountprice(infoModel.getDiscountprice());
        fitModel.setDiscounttotal(infoModel.getDiscounttotal());
        fitModel.setImgurl(infoModel.getImgurl());
        fitModel.setInputbarcode(infoModel.getInputbarcode());
        fitModel.setInputdiscount(infoModel.getInputdiscount());
        fitModel.setInputunit(infoModel.getInputunit());
        fitModel.setInputunitname(infoModel.getInputunitname());
        fitModel.setIstaxprice(infoModel.getIstaxprice());
        fitModel.setPcomment(infoModel.getPcomment());
        fitModel.setPricevalue(infoModel.getPricevalue());
        fitModel.setStandard(infoModel.getStandard());
        fitModel.setStockqty(infoModel.getQty());
        fitModel.setTax(infoModel.getTax());
        fitModel.setTax_total(infoModel.getTax_total());
        fitModel.setTaxtotal(infoModel.getTaxtotal());
        fitModel.setTotal(infoModel.getTotal());
        fitModel.setUnitname(infoModel.getUnitname());
        fitModel.setUnit(infoModel.getUnit());
        fitModel.setUnitrate(infoModel.getUnitrate());

        //基本信息实体信息
        fitModel.setFullname(infoModel.getFullname());
        fitModel.setTypeid(infoModel.getTypeid());

        //属性实体信息
        fitModel.setInputqty(mModel.getmInputQty());
        fitModel.setInputtaxprice(mModel.getmInputPrice());
        fitModel.setPropid1(String.valueOf(mModel.getmProId1()));
        fitModel.setPropid2(String.valueOf(mModel.getmProId2()));
        fitModel.setProName1(mModel.getmProName1());
        fitModel.setProName2(mModel.getmProName2());

        return fitModel;
    }

    //动态计算总数量和总价格
    private void updatePropertyModel() {
        double totalQty = 0, totalPrice = 0;
        final DecimalFormat decimalFormat = new DecimalFormat("#.####");
        MultPropertyModel multPropertyModel;
        if (!SingleProperty) {
            for (int i = 0; i < buttions.size(); i++) {
                // Groups are reached by button index. This works because loadProData creates
                // exactly one button per pro1 entry.
                for (int j = 0; j < proList.get(pro1.get(i)).size(); j++) {
                    multPropertyModel = proList.get(pro1.get(i)).get(j);
                    totalQty += multPropertyModel.getmInputQty();
                    totalPrice += multPropertyModel.getmInputPrice() * multPropertyModel.getmInputQty();
                }
            }
        } else {
            for (MultPropertyModel model : propertyModels) {
                totalQty += model.getmInputQty();
                totalPrice += model.getmInputQty() * model.getmInputPrice();
            }
        }
        Spanned spanned = Html.fromHtml("已选" + "<font color= '#ff0000'>" + decimalFormat.format(totalQty) + "</font>" + " " + "件," + "共" + "<font color= '#ff0000'>" + "¥" +
                decimalFormat.format(totalPrice) + "</font>" + " ");
        mTotalPrice.setText(spanned);
    }

    /**
     * Must be called before the user confirms or presses Back, because fallBackData calls the
     * callback without checking it.
     */
    public void setGoodsDetailCallBack(GoodsDetailsCallBack callBack) {
        this.mCallBack = callBack;
    }


    /**
     * Requests the property rows of this goods item for the current ctypeid and ktypeid. A code of
     * "0" is the only reply that fills the dialog. Failures are ignored, so the lists stay empty.
     */
    private void loadProData() {
        LiteHttp.with((ActivitySupportParent) activity)
                .erpServer()
                .method("getptypeprops")
                .requestParams("json", getRequestParms())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String method, String json, JSONObject object) {
                        try {
                            Log.e("3123123", "33333 === " + object);
                            if (object.getString("code").equals("0")) {
                                JSONArray json_props = object.getJSONObject("json").getJSONArray("props");
                                List<MultPropertyModel> pros = new ArrayList<>();
                                for (int i = 0; i < json_props.length(); i++) {
                                    final JSONObject json_prop = json_props.getJSONObject(i);
                                    // 判断是否有属性名为空
                                    if (json_prop.getString("propname1").equals("") || json_prop.getString("propname2").equals("")) {
                                        SingleProperty = true;
                                        MultPropertyModel model = new MultPropertyModel();
                                        model.setmProId1(json_prop.getString("propid1"));
                                        model.setmQty(json_prop.getString("qty"));
                                        model.setmProId2(json_prop.getString("propid2"));
                                        model.setmProName1(json_prop.getString("propname1"));
                                        model.setmProName2(json_prop.getString("propname2"));
                                        if (infoModel.getInputtaxprice() != 0) {
                                            model.setmInputPrice(infoModel.getInputtaxprice());
                                        } else {
                                            model.setmInputPrice(0);
                                        }
                                        model.setmInputQty(0);
                                        model.setUnit(json_prop.getString("unit"));
                                        model.setBarcode(json_prop.getString("barcode"));
                                        model.setDiscount(json_prop.getString("discount"));
                                        model.setUnitname(json_prop.getString("unitname"));
                                        pros.add(model);
                                    } else {
                                        SingleProperty = false;
                                        // Keeps each first-property name only once, in first-seen
                                        // order; that order decides the button order.
                                        if (!pro1.contains(json_prop.getString("propname1")))
                                            pro1.add(json_prop.getString("propname1"));
                                        MultPropertyModel model = new MultPropertyModel();
                                        model.setmProId1(json_prop.getString("propid1"));
                                        model.setmQty(json_prop.getString("qty"));
                                        model.setmProId2(json_prop.getString("propid2"));
                                        model.setmProName1(json_prop.getString("propname1"));
                                        model.setmProName2(json_prop.getString("propname2"));
                                        if (infoModel.getInputtaxprice() != 0) {
                                            model.setmInputPrice(infoModel.getInputtaxprice());
                                        } else {
                                            model.setmInputPrice(0);
                                        }
                                        model.setmInputQty(0);
                                        model.setUnit(json_prop.getString("unit"));
                                        model.setBarcode(json_prop.getString("barcode"));
                                        model.setDiscount(json_prop.getString("discount"));
                                        model.setUnitname(json_prop.getString("unitname"));
                                        pros.add(model);
                                    }
                                }

                                if (!SingleProperty) {
                                    mPropertyName1.setText(util.getPropName1());
                                    mPropertyName2.setText(util.getPropName2());
                                    // Groups the rows under each first-property name, keeping the
                                    // response order within each group.
                                    for (int i = 0; i < pro1.size(); i++) {
                                        List<MultPropertyModel> proModel = new ArrayList<>();
                                        for (int j = 0; j < pros.size(); j++) {
                                            if (pro1.get(i).equals(pros.get(j).getmProName1())) {
                                                proModel.add(pros.get(j));
                                            }
                                        }
                                        proList.put(pro1.get(i), proModel);
                                    }
                                    if (pro1.size() != 0) {
                                        for (int i = 0; i < pro1.size(); i++) {
                                            final String proName = pro1.get(i);
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                                            childBtn = (Button) LayoutInflater.from(activity).inflate(R.layout.mult_property_color_btn, null);
                                            childBtn.setText(proName);
                                            childBtn.setFocusable(true);
                                            // The tag is the index that onClick parses to find the
                                            // button and its group.
                                            childBtn.setTag(i);
                                            childBtn.setOnClickListener(GoodsPropertyDialog.this);
                                            childBtn.setLayoutParams(layoutParams);
                                            buttions.add(childBtn);
                                            itemContainer.addView(childBtn);
                                        }
                                        // The first group starts out selected and shown, which
                                        // matches the setData(0) call below.
                                        buttions.get(0).setSelected(true);
                                    }
                                    if (pro1.size() != 0) {
                                        propertyModels = proList.get(pro1.get(0));
                                    }
                                    mAdaper = new GoodsPropertyAdapter(activity, propertyModels);
                                    mPropertySizeList.setAdapter(mAdaper);
                                    mAdaper.setData(0);
                                } else {
                                    // Single mode has no first-level choice, so the button bar is
                                    // hidden and one flat list is shown. Its label uses the
                                    // second-property label when the first row has no
                                    // first-property name.
                                    if (contenView != null) {
                                        contenView.setVisibility(View.GONE);
                                    }
                                    propertyModels = pros;
                                    if (propertyModels.get(0).getmProName1().equals("")) {
                                        mPropertyName2.setText(util.getPropName2());
                                    } else {
                                        mPropertyName2.setText(util.getPropName1());
                                    }
                                    mAdaper = new GoodsPropertyAdapter(activity, propertyModels);
                                    mPropertySizeList.setAdapter(mAdaper);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();
    }


    /**
     * Builds the JSON body sent with the property request. A JSONException leaves the fields added
     * so far in the string.
     */
    private String getRequestParms() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ptypeid", infoModel.getTypeid());
            jsonObject.put("ctypeid", ctypeid);
            jsonObject.put("ktypeid", ktypeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    //多属性适配器
    public class GoodsPropertyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context context;
        private List<MultPropertyModel> propertyModels;
        private int pos;

        public GoodsPropertyAdapter(Context context, List<MultPropertyModel> models) {
            this.mInflater = LayoutInflater.from(context);
            this.propertyModels = models;
            this.context = context;
        }

        private void setData(int pos) {
            this.pos = pos;
        }

        @Override
        public int getCount() {
            return propertyModels != null ? propertyModels.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return propertyModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call instead of reusing the recycled one, so the
            // listeners attached below belong only to this row.
            view = mInflater.inflate(R.layout.item_property_size, null);
            TextView mProSize = view.findViewById(R.id.tv_size_num);
            TextView mSurplusQty = view.findViewById(R.id.tv_size_qty);
            Button mReduceBtn = view.findViewById(R.id.bt_property_reduce);
            Button mPlusBtn = view.findViewById(R.id.bt_property_plus);
            final EditText edtQty = view.findViewById(R.id.ed_property_size_qty);
            final EditText edtPrice = view.findViewById(R.id.ed_property_size_price);
            Button price = view.findViewById(R.id.bt_property_price);

            // Limits quantity input to digits, the decimal point and the minus sign; the watcher
            // below enforces where they may appear.
            edtQty.setKeyListener(DigitsKeyListener.getInstance("0123456789.-"));

            // Grouped rows show the second-property name. Single rows show whichever name is not
            // empty.
            if (!SingleProperty) {
                mProSize.setText(propertyModels.get(position).getmProName2());
            } else {
                if (propertyModels.get(position).getmProName1().equals("")) {
                    mProSize.setText(propertyModels.get(position).getmProName2());
                } else {
                    mProSize.setText(propertyModels.get(position).getmProName1());
                }
            }
            mSurplusQty.setText("库存:" + propertyModels.get(position).getmQty());
            edtQty.setText(String.valueOf(propertyModels.get(position).getmInputQty()));
            edtPrice.setText(String.valueOf(propertyModels.get(position).getmInputPrice()));

            mReduceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInputEdtQty(propertyModels.get(position), edtQty, edtPrice.getText().toString().trim(), "reduce");
                    updatePropertyModel();
                }
            });

            mPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setInputEdtQty(propertyModels.get(position), edtQty, edtPrice.getText().toString().trim(), "plus");
                    updatePropertyModel();
                }
            });

            edtQty.addTextChangedListener(new TextWatcher() {
                private String orgValue = "";

                // Saves the text before each edit so a rejected edit can be put back.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    orgValue = edtQty.getText().toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!inputKeyValueController(".", start))
                        return;
                    if (!inputKeyValueController("-", start))
                        return;
                    if (Math.abs(ComFunc.StringToDouble(s.toString())) > 100000000) {
                        double value = 100000000;
                        if (ComFunc.StringToDouble(s.toString()) < 0)
                            value = -100000000;
                        if (totalOverLimit(edtQty, orgValue, value,
                                ComFunc.StringToDouble(edtPrice.getText().toString()),
                                start))
                            return;
                        edtQty.setText(ComFunc.QtyToString(value));
                        edtQty.setSelection(edtQty.getText().length());
                        return;
                    }
                    if (totalOverLimit(edtQty, orgValue,
                            ComFunc.StringToDouble(s.toString()),
                            ComFunc.StringToDouble(edtPrice.getText().toString()),
                            start))
                        return;

                    if (!s.toString().contains("."))
                        return;
                    // Counts the digits after the point. In "1.23456" that is 7 - 1 - 1 = 5, which
                    // is more than 4, so the old text is restored.
                    if (s.length() - 1 - s.toString().indexOf(".") > 4) {
                        edtQty.setText(orgValue);
                        edtQty.setSelection(start);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every accepted change to the text is stored as the row quantity, and the
                    // summary is recalculated.
                    propertyModels.get(position).setmInputQty(ComFunc.StringToDouble(edtQty.getText().toString().trim()));
                    updatePropertyModel();
                }

                // Returns false after restoring the old text when the key is misplaced. For '-'
                // this means it appears twice or anywhere other than index 0. For '.' it means it
                // appears twice.
                private boolean inputKeyValueController(String key, int start) {
                    String value = edtQty.getText().toString();
                    int keyIndexFirst = value.indexOf(key);
                    int keyIndexSecond = value.lastIndexOf(key);
                    if (key.equals("-")) {
                        if (keyIndexFirst >= 0 && (keyIndexFirst != keyIndexSecond || keyIndexFirst != 0)) {
                            edtQty.setText(orgValue);
                            edtQty.setSelection(start);
                            return false;
                        }
                    } else {
                        if (keyIndexFirst >= 0 && keyIndexFirst != keyIndexSecond) {
                            edtQty.setText(orgValue);
                            edtQty.setSelection(start);
                            return false;
                        }
                    }
                    return true;
                }

            });

            edtPrice.addTextChangedListener(new TextWatcher() {
                private String orgValue = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    orgValue = edtPrice.getText().toString();
                }

                // Same checks as the quantity field, with stricter sign rules. A negative price
                // cannot be entered, and clamped values are formatted as prices.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!inputKeyValueController(".", start))
                        return;
                    if (!inputKeyValueController("-", start))
                        return;
                    if (Math.abs(ComFunc.StringToDouble(s.toString())) > 100000000) {
                        double value = 100000000;
                        if (ComFunc.StringToDouble(s.toString()) < 0)
                            value = -100000000;
                        if (totalOverLimit(edtPrice, orgValue,
                                ComFunc.StringToDouble(edtQty.getText().toString()),
                                value, start))
                            return;
                        edtPrice.setText(ComFunc.priceToZero(value));
                        edtPrice.setSelection(edtPrice.getText().length());
                        return;
                    }
                    if (totalOverLimit(edtPrice, orgValue,
                            ComFunc.StringToDouble(edtQty.getText().toString()),
                            ComFunc.StringToDouble(s.toString()), start))
                        return;

                    if (!s.toString().contains("."))
                        return;
                    if (s.length() - 1 - s.toString().indexOf(".") > 4) {
                        edtPrice.setText(orgValue);
                        edtPrice.setSelection(start);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    propertyModels.get(position).setmInputPrice(ComFunc.StringToDouble(edtPrice.getText().toString().trim()));
                    updatePropertyModel();
                }

                // For '-', a minus after the start restores the old text, and a leading minus
                // replaces the field with "0.0". For '.', a second point restores the old text,
                // and a leading point replaces the field with "0.0".
                private boolean inputKeyValueController(String key, int start) {
                    String value = edtPrice.getText().toString();
                    int keyIndexFirst = value.indexOf(key);
                    int keyIndexSecond = value.lastIndexOf(key);
                    if (key.equals("-")) {
                        if (keyIndexFirst > 0 && (keyIndexFirst != keyIndexSecond || keyIndexFirst != 0)) {
                            edtPrice.setText(orgValue);
                            edtPrice.setSelection(start);
                            return false;
                        } else if (keyIndexFirst == 0) {
                            edtPrice.setText("0.0");
                            edtPrice.setSelection(start);
                            return false;
                        }
                    } else {
                        if (keyIndexFirst >= 0 && keyIndexFirst != keyIndexSecond) {
                            edtPrice.setText(orgValue);
                            edtPrice.setSelection(start);
                            return false;
                        } else if (keyIndexFirst == 0) {
                            edtPrice.setText("0.0");
                            edtPrice.setSelection(start);
                            return false;
                        }

                    }
                    return true;
                }

            });

            // Loads the price list for the goods and its current input unit, then remembers this
            // row for setPrice. It opens the price picker for a result, passing the tax, the
            // discount and the raw price array.
            price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseInfoCommFunc.getBasePtypePrice(context, infoModel.getTypeid(),
                            String.valueOf(infoModel.getInputunit()),
                            new BaseInfoCommFunc.OnReturnValueListener() {
                                @Override
                                public void getReturnValue(JSONArray array) {
                                    selectPriceModel = propertyModels.get(position);
                                    selectPositiion = position;
                                    Intent intent = new Intent(context, BasePtypePriceActivity.class);
                                    intent.putExtra("tax", ComFunc.StringToDouble(String.valueOf(infoModel.getTax())));
                                    intent.putExtra("discount", ComFunc.StringToDouble(String.valueOf(infoModel.getDiscount())));
                                    intent.putExtra("priceArr", array.toString());
                                    activity.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPEPRICE);
                                }
                            }
                    );

                }
            });
            return view;
        }
    }

    //回调传值
    private void fallBackData() {
        List<MultPropertyInfoModel> detailsModels = new ArrayList<>();
        if (!SingleProperty) {
            for (int i = 0; i < pro1.size(); i++) {
                for (int j = 0; j < proList.get(pro1.get(i)).size(); j++) {
                    final MultPropertyModel model = proList.get(pro1.get(i)).get(j);
                    MultPropertyInfoModel detailsModel = new MultPropertyInfoModel();
                    if (model.getmInputQty() != 0) {
                        detailsModels.add(initModelData(detailsModel, model));
                    }
                }
            }
        } else {
            for (int i = 0; i < propertyModels.size(); i++) {
                MultPropertyModel model = propertyModels.get(i);
                MultPropertyInfoModel detailsModel = new MultPropertyInfoModel();
                // 判断数量是否为空
                if (model.getmInputQty() != 0) {
                    detailsModels.add(initModelData(detailsModel, model));
                }
            }
        }


        //重新计算传过来的的金额
        calculateTotal(detailsModels);
        mCallBack.getGoodsDetail(detailsModels);
        GoodsPropertyDialog.this.dismiss();
    }
}
