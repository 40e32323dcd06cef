/*
 * Drives a screen for editing one line of a bill: quantity, price, discount, tax, extension
 * fields, block number, several dates and serial numbers. onCreate reads the launch Intent extras,
 * lets a subclass fill the fields in initData, binds listeners, configures visibility, and then
 * applies the read-only and hidden-price locks last so they override everything before them. Edits
 * to the ten numeric fields pass through this class's TextWatcher into the afterChange hook, where
 * subclasses link price, quantity and totals. Confirming runs canSave, saveData and returnData,
 * then sends the launch Intent back with RESULT_OK. The nested SaleBillDetailEdit binds a sales
 * detail model and handles the price, date and block-number results.
 */
package com.nordenia.business.bills;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.business.baseinfo.BaseInfoCommFunc;
import com.nordenia.business.baseinfo.BaseInfoCommon;
import com.nordenia.business.baseinfo.model.BaseBlockNoInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.business.bills.Model.BillConfigModel;
import com.nordenia.business.bills.Model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillSNModel;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.bills.Model.DetailModel_Sale;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.CustomKeyboard;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

/**
 * 单据明细编辑界面（基类）
 */
public class BillDetailEdit extends ActivitySupportParent implements TextWatcher {

    /**
     * 界面View控件Holder
     */
    protected BillDetailEditHolder mBillDetailEditHolder;

    /**
     * 变化前的数值
     */
    protected String mBeforeChangeStr = "";

    /**
     * 是否处于改变状态，如果在改变则不触发TextChange事件
     */
    protected boolean isChange = false;

    /**
     * 是否需要输入串号
     */
    protected boolean hasSerialNo = false;

    /**
     * 传过来的单据配置model
     */
    protected BillConfigModel billConfigModel;

    /**
     * 序列号list
     */
    protected ArrayList<BillSNModel> billSNList = new ArrayList<>();

    /**
     * 可否查看价格
     */
    protected boolean viewPrice = true;
    /**
     * 可否修改价格
     */
    protected boolean modifyPrice = true;
    /**
     * 选择多价格界面,是否需要选择赠品类型
     */
    protected boolean useGift = true;

    /**
     * 单据类型vchtype
     */
    protected int vchtype = 0;

    /**
     * 客户id
     */
    protected String ctypeid;
    /**
     * Read from the billdetail_ktypeid extra in getIntentData. It is set to an empty string when
     * that extra is absent, so later code can call string methods on it without a null check.
     */
    protected String ktypeid;

    /**
     * 数字格式
     */
    protected String numberFormat = "";

    /**
     * 上个界面传过来的是否可编辑状态
     */
    protected boolean canEdit = true;

    /**
     * 上个界面传过来的是否允许提交负库存状态
     */
    protected boolean isnegtiveqty = true;

    /**
     * 上个界面传过来的允许提交零库存状态,如果提交负数则为true，否则返回false
     */
    protected boolean isZeroQty = false;

    /**
     * 商品价格
     */
    protected String mPrice = "0";

    /**
     * 商品图片url
     */
    protected String imageurl = "";
    /**
     * Records which date field opened the date picker: 1 for arrive date, 2 for production date, 3
     * for demand date. onActivityResult in SaleBillDetailEdit reads it to decide which TextView
     * receives the chosen date, so it must be set before the picker is opened.
     */
    protected int DATETAG = 1;

    /**
     * Attached to the quantity, price and total boxes. It fires on both gaining and losing focus
     * and moves the cursor to the end of the text. For example, "25" gets selection 2, so new
     * digits are appended rather than inserted.
     */
    class MFocusChangeListener implements android.view.View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText edt = (EditText) v;
            edt.setSelection(edt.getText().toString().length());
        }
    }

    /**
     * Stays null until the first onResume builds it. The null value doubles as the "not yet built"
     * flag that keeps the keyboard and its layout listener from being created twice.
     */
    private CustomKeyboard customKeyboard = null;

    /**
     * Must run before initData, because subclasses read the models loaded here. Subclasses
     * override it and call super first. The bill config is required: initView and
     * initCustomKeyboard dereference it without a check.
     */
    protected void getIntentData() {
        billConfigModel = (BillConfigModel) this.getIntent().getExtras()
                .getSerializable("billdetail_billConfig");
        // Holds every serial number of the whole bill, not just this line. getSelfSNList and
        // setSelfSNList pick out this line's entries by their snrelationdlyorder tag.
        billSNList = (ArrayList<BillSNModel>) this.getIntent().getSerializableExtra("billdetail_snlist");
        ctypeid = this.getIntent().getStringExtra("billdetail_ctypeid");
        if (ctypeid == null) {
            ctypeid = "";
        }
        ktypeid = this.getIntent().getStringExtra("billdetail_ktypeid");
        if (ktypeid == null) {
            ktypeid = "";
        }
        // Each of these three flags defaults to true when its extra is missing, so a caller that
        // passes nothing gets a fully editable screen with visible, editable prices.
        canEdit = this.getIntent().getBooleanExtra("billdetail_canedit", true);
        viewPrice = this.getIntent().getBooleanExtra("billDetail_viewprice", true);
        modifyPrice = this.getIntent().getBooleanExtra("billDetail_modifyprice", true);
    }

    /**
     * Runs after initEvent in onCreate. That order matters because setBlockNOCanEdit(true) at the
     * end removes the block-number click listener that initEvent attached.
     */
    protected void initView() {
        // 设置商品照片的隐藏与显示
        mBillDetailEditHolder.imgPhoto.setVisibility(billConfigModel.usepic ? View.VISIBLE
                : View.GONE);

        // Each extension row is shown only when its matching config flag is set. The divider below
        // each row then copies the row's visibility, so a hidden row leaves no stray line.
        mBillDetailEditHolder.llytFreedom1
                .setVisibility(billConfigModel.freedom01 ? View.VISIBLE : View.GONE);
        mBillDetailEditHolder.llytFreedom2
                .setVisibility(billConfigModel.freedom02 ? View.VISIBLE : View.GONE);
        mBillDetailEditHolder.llytFreedom3
                .setVisibility(billConfigModel.freedom03 ? View.VISIBLE : View.GONE);
        mBillDetailEditHolder.llytFreedom4
                .setVisibility(billConfigModel.freedom04 ? View.VISIBLE : View.GONE);
        mBillDetailEditHolder.llytFreedom5
                .setVisibility(billConfigModel.freedom05 ? View.VISIBLE : View.GONE);

        // 1号 与 对应的线 隐藏与显示
        mBillDetailEditHolder.div1.setVisibility(mBillDetailEditHolder.llytFreedom1.getVisibility());
        // 2号 与 对应的线 隐藏与显示
        mBillDetailEditHolder.div2.setVisibility(mBillDetailEditHolder.llytFreedom2.getVisibility());
        // 3号 与 对应的线 隐藏与显示
        mBillDetailEditHolder.div3.setVisibility(mBillDetailEditHolder.llytFreedom3.getVisibility());
        // 4号 与 对应的线 隐藏与显示
        mBillDetailEditHolder.div4.setVisibility(mBillDetailEditHolder.llytFreedom4.getVisibility());
        // 5号 与 对应的线 隐藏与显示
        mBillDetailEditHolder.div5.setVisibility(mBillDetailEditHolder.llytFreedom5.getVisibility());
        // 串号
        mBillDetailEditHolder.txtSerializeNo.setVisibility(billConfigModel.pdispsn ? View.VISIBLE
                : View.GONE);
        // 加载商品照片
        if (billConfigModel.usepic) {
            // With photos enabled but no URL, a fixed "no image" drawable is shown. Otherwise
            // Glide loads the URL, showing a loading drawable until it arrives and an error
            // drawable if loading fails.
            if (TextUtils.isEmpty(imageurl)) {
                Glide.with(mContext)
                        .load(R.drawable.image_placeholder_noimage)
                        .into(mBillDetailEditHolder.imgPhoto);
            } else {
                Glide.with(mContext)
                        .load(imageurl)
                        .placeholder(R.drawable.image_placeholder_loading)   //图片加载中
                        .error(R.drawable.image_placeholder_error)   //图片加载失败
                        .into(mBillDetailEditHolder.imgPhoto);
            }
        }

        // The row captions come straight from the config, whether or not the row is visible.
        mBillDetailEditHolder.tvFreedom1.setText(billConfigModel.freedomname01);
        mBillDetailEditHolder.tvFreedom2.setText(billConfigModel.freedomname02);
        mBillDetailEditHolder.tvFreedom3.setText(billConfigModel.freedomname03);
        mBillDetailEditHolder.tvFreedom4.setText(billConfigModel.freedomname04);
        mBillDetailEditHolder.tvFreedom5.setText(billConfigModel.freedomname05);

        // The base class always makes the block number a typed text field. A subclass can call
        // setBlockNOCanEdit(false) to switch it to click-to-pick.
        setBlockNOCanEdit(true);
    }

    /**
     * Toggles the block-number box between typed input and a picker. In text mode the click
     * handler is cleared, so typing does not open onBlockNoClick. In picker mode keyboard input is
     * turned off with TYPE_NULL and clicks go to onClickListener.
     */
    protected void setBlockNOCanEdit(Boolean canEdit) {
        if (canEdit) {
            mBillDetailEditHolder.tvBlockNo.setOnClickListener(null);
            mBillDetailEditHolder.tvBlockNo.setInputType(InputType.TYPE_CLASS_TEXT);
            mBillDetailEditHolder.blockNoDiv.setVisibility(View.VISIBLE);
            // Each call with true adds one more InputTextWatcher, since earlier ones are never
            // removed here.
            mBillDetailEditHolder.tvBlockNo.addTextChangedListener(new InputTextWatcher(mBillDetailEditHolder.tvBlockNo));
        } else {
            // TYPE_NULL stops the soft keyboard from opening, so taps only reach the click
            // listener, which calls onBlockNoClick.
            mBillDetailEditHolder.tvBlockNo.setInputType(InputType.TYPE_NULL);
            mBillDetailEditHolder.tvBlockNo.setOnClickListener(onClickListener);
            mBillDetailEditHolder.blockNoDiv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置属性跟控件绑定
     */
    protected void setPtypeProperty() {

    }

    // ***********************************************下面为基本功能的实现
    // 控制加减号,选择单位,选择价格,确认按钮
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // One listener serves every clickable control. The branch is chosen by comparing view
            // ids, with the holder's views first and raw R.id constants for the production and
            // demand date controls.
            if (v.getId() == mBillDetailEditHolder.btnReduce.getId()) {

                double qty = ComFunc.StringToDouble(mBillDetailEditHolder.editQty
                        .getText().toString());


                // 零库存处理
                if(qty == 0 && !isnegtiveqty){
                    // At quantity 0 with negative quantities disallowed, the minus button does
                    // nothing. When isnegtiveqty is true the count may drop below zero, for
                    // example from 0 to -1.
                    return;
                }

                // RemoveZero formats the new count before it is written. Writing it triggers
                // afterTextChanged, and afterChange is also called directly so the linked fields
                // update even when the watcher skips the change.
                mBillDetailEditHolder.editQty.setText(ComFunc.RemoveZero(qty - 1));
                // 处理联动
                afterChange(mBillDetailEditHolder.editQty);
            } else if (v.getId() == mBillDetailEditHolder.btnPlus.getId()) {
                // Pressing plus re-enables minus, in case a subclass disabled it at a lower bound.
                mBillDetailEditHolder.btnReduce.setEnabled(true);
                double qty = ComFunc.StringToDouble(mBillDetailEditHolder.editQty
                        .getText().toString());
                mBillDetailEditHolder.editQty.setText(ComFunc.RemoveZero(qty + 1));
                // 处理联动
                afterChange(mBillDetailEditHolder.editQty);
            } else if (v.getId() == mBillDetailEditHolder.btnSelectUnit.getId()) {
                selectUnitClick();
            } else if (v.getId() == mBillDetailEditHolder.imgSelectPrice.getId()) {
                selectPriceClick();
            } else if (v.getId() == mBillDetailEditHolder.btnConfirm.getId()) {
                // The steps run in a fixed order: canSave may veto, saveData copies the field
                // values into the model, and returnData lets the subclass put that model on the
                // Intent. The Intent is returned only after all three.
                if (canSave()) {
                    ComFunc.hideKeyboard(BillDetailEdit.this);
                    // 保存数据
                    saveData();
                    // 构造Intent,设置返回数据
                    Intent intent = getIntent();
                    // The caller's row position, read-only flag and bill type are copied from the
                    // launch extras onto the result, so the caller can tell which detail row came
                    // back. The launch Intent itself is reused as the result.
                    getIntent().putExtra("position",
                            getIntent().getExtras().getInt("billdetail_position"));
                    getIntent().putExtra("isReadOnly",
                            getIntent().getExtras().getBoolean("isReadOnly"));
                    getIntent().putExtra("vchtype",
                            getIntent().getExtras().getInt("vchtype"));


                    // The full serial list, including entries for other lines, goes back with the
                    // result, so any edits made through setSelfSNList reach the caller.
                    getIntent().putExtra("billsn", billSNList);

                    // The subclass adds its own extras here, after the shared ones. It could
                    // overwrite any of the keys set above.
                    returnData(intent);

                    // finish() runs right after setResult, so the caller's onActivityResult sees
                    // RESULT_OK together with this Intent.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (v.getId() == mBillDetailEditHolder.tvBlockNo.getId()
                    || v.getId() == mBillDetailEditHolder.imgBlockNo.getId()) {
                onBlockNoClick();

            } else if (v.getId() == mBillDetailEditHolder.tvArriveDate.getId()
                    || v.getId() == mBillDetailEditHolder.imgArriveDate.getId()) {
                // DATETAG is set before the picker opens, because the chosen date comes back
                // asynchronously and DATETAG is the only record of which field asked for it.
                DATETAG = 1;
                onDateClick(mBillDetailEditHolder.tvArriveDate.getText().toString());

            } else if (v.getId() == R.id.textView_prodate
                    || v.getId() == R.id.img_prodate) {
                DATETAG = 2;
                onDateClick(mBillDetailEditHolder.tvProDate.getText().toString());

            } else if (v.getId() == R.id.textView_demanddate
                    || v.getId() == R.id.img_demanddate) {
                DATETAG = 3;
                onDateClick(mBillDetailEditHolder.tvDemandDate.getText().toString());
            }
        }
    };

    /**
     * 日期点击
     */
    protected void onDateClick(String date) {
        // Hands the field's current text to SelectDate from the parent class. SaleBillDetailEdit
        // receives the answer under TO_SELECT_DATE.
        SelectDate(date);
    }


    // 点击批号事件
    protected void onBlockNoClick() {

    }

    /**
     * 在按确定按钮之前检测是否可以保存,如果返回True则正常保存，否则不保存
     */
    protected boolean canSave() {
        // The base rule always allows saving. Subclasses override it to validate the inputs before
        // saveData runs.
        return true;
    }

    /**
     * 需要保存数据或者实例化实体Model
     */
    protected void saveData() {

    }

    /**
     * 需要处理数据的返回,例如 设置返回值等
     */
    protected void returnData(Intent i) {

    }


    /**
     * Returns a new list of this line's serial numbers, matched by snrelationdlyorder. A null or
     * empty billSNList gives an empty list instead of null. Each match is copied field by field
     * into a ChooseBillSNModel, so the picker works on copies and changes reach billSNList only
     * through setSelfSNList.
     */
    protected ArrayList<ChooseBillSNModel> getSelfSNList(DetailModel_Bill model) {

        ArrayList<ChooseBillSNModel> csn = new ArrayList<>();
        if (billSNList == null || billSNList.size() == 0) {
            return csn;
        }
        for (BillSNModel b : billSNList) {
            // Only entries whose tag equals the detail's own tag are taken; entries of other lines
            // are skipped.
            if (b.getSnrelationdlyorder().equals(model.getSnrelationdlyorder())) {
                ChooseBillSNModel c = new ChooseBillSNModel();
                c.sn = b.getSn();
                c.comment = b.getComment();
                c.externalvchcode = b.getExternalvchcode();
                c.snrelationdlyorder = b.getSnrelationdlyorder();
                csn.add(c);
            }
        }
        return csn;
    }

    /**
     * 处理单据当前明细的SN序列号
     *
     * @param model
     */
    protected void setSelfSNList(DetailModel_Bill model, ArrayList<ChooseBillSNModel> sns) {

        // 保存的明细的寄存标识
        String dlyorder = model.getSnrelationdlyorder();

        // Replaces this line's serials instead of merging them: first every entry tagged with the
        // detail's tag is removed through the iterator, then the new ones are appended. Removing
        // through the iterator avoids a ConcurrentModificationException during the loop.
        Iterator<BillSNModel> isn = this.billSNList.iterator();
        while (isn.hasNext()) {
            BillSNModel bsn = isn.next();
            if (bsn.getSnrelationdlyorder().equals(dlyorder)) {
                isn.remove();
            }
        }

        // An entry tagged "0" takes the detail's tag; any other tag is kept. For example, with
        // detail tag "5", an old list of A(5) and B(7), and input C(0) and D(7), the result is
        // B(7), C(5), D(7).
        for (ChooseBillSNModel csn : sns) {
            BillSNModel bsn = new BillSNModel();

            // 标识为0时使用当前明细的标识
            bsn.snrelationdlyorder =
                    csn.getSnrelationdlyorder().equals("0") ? dlyorder : csn.getSnrelationdlyorder();
            bsn.externalvchcode = csn.getExternalvchcode();
            bsn.comment = csn.getComment();
            bsn.sn = csn.getSn();
            this.billSNList.add(bsn);
        }
    }

    /**
     * Splits a space-separated string into one model per token, with only the sn set. "A1 B2"
     * gives two models with sn "A1" and "B2".
     */
    protected ArrayList<ChooseBillSNModel> snListFromString(String snString) {
        String[] snArray = snString.split(" ");
        ArrayList<ChooseBillSNModel> arrayList = new ArrayList<ChooseBillSNModel>(snArray.length);
        for (int i = 0; i < snArray.length; i++) {
            ChooseBillSNModel model = new ChooseBillSNModel();
            model.setSn(snArray[i]);
            arrayList.add(model);
        }
        return arrayList;
    }

    /**
     * Does the reverse of snListFromString: the sn values are joined with single spaces and no
     * trailing space, so [A1, B2] becomes "A1 B2". An empty list gives an empty string.
     */
    protected String snStringFromList(ArrayList<ChooseBillSNModel> list) {

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ChooseBillSNModel model = list.get(i);
            builder.append(model.getSn());
            if (i != list.size() - 1) {
                builder.append(" ");
            }
        }
        return builder.toString();

    }

    protected void toScanSN() {

    }

    ;

    /**
     * 选择价格
     */
    protected void selectPriceClick() {
    }

    ;

    /**
     * 选择单位
     */
    protected void selectUnitClick() {
    }

    ;

    /**
     * 在用户切换单位时重新修改价格和单位
     *
     * @param unitArr
     * @param which   选择了第几项
     */
    protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int which) {
    }

    ;

    /**
     * 获取当前单位的单元比例
     *
     * @param modelList
     * @param unit
     * @return
     */
    public double getUnitRate(ArrayList<BillPtypeQtyPriceDataModel> modelList, int unit) {
        // The rate defaults to 1 when no entry's unit parses to the requested number. The first
        // match wins. For example, with units 1 at rate 1 and 2 at rate 12, asking for unit 2
        // gives 12, and asking for unit 3 gives 1.
        double unitrage = 1;
        for (BillPtypeQtyPriceDataModel model : modelList) {
            if (ComFunc.StringToInt(model.getUnit()) == unit) {
                unitrage = ComFunc.StringToDouble(model.getUnitrate());
                break;
            }
        }
        return unitrage;
    }

    // 税单价转化
    public double taxPriceConvert(double nowUnitRate, double taxPrice,
                                  BillPtypeQtyPriceDataModel model) {
        double price = ComFunc.StringToDouble(model.getPrice());
        double unitRate = ComFunc.StringToDouble(model.getUnitrate());
        // The target unit's own price is used unless it is effectively zero (below 1e-6) and unit
        // conversion is enabled in AppSetting. In that case it is scaled from the current unit's
        // price.
        if (Math.abs(price) < 1e-6 && AppSetting.getAppSetting().getUnitconversionBool()) {
            // The price is scaled by the ratio of the two unit rates. For example, a tax price of
            // 24 per unit at rate 12 converted to a unit at rate 1 gives 24 / 12 * 1 = 2.
            price = taxPrice / nowUnitRate * unitRate;
        }
        return price;
    }

    /**
     * 当文本框之前发生变化的时候
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // While isChange is true, the snapshot is not refreshed. afterTextChanged then compares
        // against the value recorded before the flag was set.
        if (isChange) {
            return;
        }
        // Saves the text before the edit, so afterTextChanged can skip edits that end with the
        // same text.
        mBeforeChangeStr = s.toString();
    }

    /**
     * 当文本框发生变化时
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 当文本框之后发生变化的时候
     */
    @Override
    public void afterTextChanged(Editable s) {

        // The Editable from the framework is matched by identity against each watched field's
        // Editable to find the EditText that changed. Watching all ten numeric fields with one
        // listener depends on this lookup.
        EditText editText = null;

        if (s == mBillDetailEditHolder.editPrice.getEditableText()) {
            editText = mBillDetailEditHolder.editPrice;
        } else if (s == mBillDetailEditHolder.editQty.getEditableText()) {
            editText = mBillDetailEditHolder.editQty;
        } else if (s == mBillDetailEditHolder.editTotal.getEditableText()) {
            editText = mBillDetailEditHolder.editTotal;
        } else if (s == mBillDetailEditHolder.edtDiscount.getEditableText()) {
            editText = mBillDetailEditHolder.edtDiscount;
        } else if (s == mBillDetailEditHolder.edtDiscountPrice.getEditableText()) {
            editText = mBillDetailEditHolder.edtDiscountPrice;
        } else if (s == mBillDetailEditHolder.edtDiscountTotal.getEditableText()) {
            editText = mBillDetailEditHolder.edtDiscountTotal;
        } else if (s == mBillDetailEditHolder.edtTax.getEditableText()) {
            editText = mBillDetailEditHolder.edtTax;
        } else if (s == mBillDetailEditHolder.edtTaxPrice.getEditableText()) {
            editText = mBillDetailEditHolder.edtTaxPrice;
        } else if (s == mBillDetailEditHolder.edtTaxTotal.getEditableText()) {
            editText = mBillDetailEditHolder.edtTaxTotal;
        } else if (s == mBillDetailEditHolder.edtTax_Total.getEditableText()) {
            editText = mBillDetailEditHolder.edtTax_Total;
        }
        if (editText == null) {
            // Editables that belong to none of the ten numeric fields are ignored.
            return;
        }
        // If the text is unchanged, nothing is recalculated. For example, if a price "12" is
        // selected and retyped as "12", afterChange is not called.
        if (editText.getText().toString().equals(mBeforeChangeStr)) {
            return;
        }
        // Every real edit of a numeric field reaches this hook. Subclasses do all recalculation of
        // price, quantity and totals in afterChange.
        afterChange(editText);
    }

    /**
     * 稍稍有寫复杂，由于真正的联动入口函数在afterTextChange事件，而此处我们把联动逻辑(关联函数处理)写到该方法里：
     * 这样带来的好处就是增强代码阅读性和分离控制逻辑。但是这样却有点削弱EditText control的自身属性（即：单独的TextChanged处理），
     * 所以才会单独去建立一个afterChange方法
     */
    protected void afterChange(EditText edt) {

    }


    /**
     * 初始化控件事件
     */
    private void initEvent() {
        // 按钮确定事件
        mBillDetailEditHolder.btnConfirm.setOnClickListener(onClickListener);
        // 减号事件
        mBillDetailEditHolder.btnReduce.setOnClickListener(onClickListener);
        // 加号
        mBillDetailEditHolder.btnPlus.setOnClickListener(onClickListener);
        // 选择单位
        mBillDetailEditHolder.btnSelectUnit.setOnClickListener(onClickListener);
        // 选择价格
        mBillDetailEditHolder.imgSelectPrice.setOnClickListener(onClickListener);
        // 事件处理
        mBillDetailEditHolder.editPrice.addTextChangedListener(this);
        // The same watcher is added to all ten numeric fields. afterTextChanged tells them apart
        // by their Editable.
        mBillDetailEditHolder.editQty.addTextChangedListener(this);
        mBillDetailEditHolder.editTotal.addTextChangedListener(this);
        // dis
        mBillDetailEditHolder.edtDiscount.addTextChangedListener(this);
        mBillDetailEditHolder.edtDiscountPrice.addTextChangedListener(this);
        mBillDetailEditHolder.edtDiscountTotal.addTextChangedListener(this);
        // tax
        mBillDetailEditHolder.edtTax.addTextChangedListener(this);
        mBillDetailEditHolder.edtTaxPrice.addTextChangedListener(this);
        mBillDetailEditHolder.edtTaxTotal.addTextChangedListener(this);
        mBillDetailEditHolder.edtTax_Total.addTextChangedListener(this);
        // Toggling the gift box resets the price and locks or unlocks the price fields through
        // onCheckedChangeListener.
        mBillDetailEditHolder.ckIsGift.setOnCheckedChangeListener(onCheckedChangeListener);
        // Only quantity, price and total get the move-cursor-to-end behavior; the discount and tax
        // boxes do not.
        mBillDetailEditHolder.editQty.setOnFocusChangeListener(new MFocusChangeListener());
        mBillDetailEditHolder.editPrice.setOnFocusChangeListener(new MFocusChangeListener());
        mBillDetailEditHolder.editTotal.setOnFocusChangeListener(new MFocusChangeListener());

        //各种日期选择监听事件

        mBillDetailEditHolder.tvArriveDate.setOnClickListener(onClickListener);
        // This block-number click listener is removed again by initView's setBlockNOCanEdit(true),
        // unless a subclass later switches the field to picker mode.
        mBillDetailEditHolder.tvBlockNo.setOnClickListener(onClickListener);
        mBillDetailEditHolder.imgArriveDate.setOnClickListener(onClickListener);
        mBillDetailEditHolder.imgBlockNo.setOnClickListener(onClickListener);

        // Long press clears a field after confirmation. Only the arrive date, block number,
        // production date and demand date text views receive it here.
        mBillDetailEditHolder.tvArriveDate.setOnLongClickListener(onLongClickListener);
        mBillDetailEditHolder.tvBlockNo.setOnLongClickListener(onLongClickListener);

        mBillDetailEditHolder.tvProDate.setOnClickListener(onClickListener);
        mBillDetailEditHolder.tvProDate.setOnLongClickListener(onLongClickListener);
        mBillDetailEditHolder.imgProDate.setOnClickListener(onClickListener);

        mBillDetailEditHolder.tvDemandDate.setOnClickListener(onClickListener);
        mBillDetailEditHolder.tvDemandDate.setOnLongClickListener(onLongClickListener);
        mBillDetailEditHolder.imgDemandDate.setOnClickListener(onClickListener);

        // The comment and extension fields get their own InputTextWatcher instances. They do not
        // use this class's watcher, so editing them never calls afterChange.
        mBillDetailEditHolder.editComment.addTextChangedListener(new InputTextWatcher(mBillDetailEditHolder.editComment));
        mBillDetailEditHolder.edtFreedom1.addTextChangedListener(new InputTextWatcher(mBillDetailEditHolder.edtFreedom1));
        mBillDetailEditHolder.edtFreedom2.addTextChangedListener(new InputTextWatcher(mBillDetailEditHolder.edtFreedom2));
        mBillDetailEditHolder.edtFreedom3.addTextChangedListener(new InputTextWatcher(mBillDetailEditHolder.edtFreedom3));
        mBillDetailEditHolder.edtFreedom4.addTextChangedListener(new InputTextWatcher(mBillDetailEditHolder.edtFreedom4));
        mBillDetailEditHolder.edtFreedom5.addTextChangedListener(new InputTextWatcher(mBillDetailEditHolder.edtFreedom5));
    }

    /**
     * Long press asks for confirmation before clearing the pressed field. The field and the work
     * to do are chosen by view id.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {

            // 内容为空时不响应长按
            if (!receiveLongClick(view.getId())) {
                // Returning false leaves the long press unconsumed, so an empty field does not
                // show the delete dialog.
                return false;
            }

            // The id is copied into a final local, because the dialog's button callback runs later
            // and needs the same value.
            final int id = view.getId();

            // 一直按不抬起手指时，默认用户长按了，显示删除对话框
            AlertDialog.Builder editDialog = new AlertDialog.Builder(
                    BillDetailEdit.this);
            // 添加提示信息
            editDialog.setMessage("确定删除该项内容？");
            // 添加取消按钮
            editDialog.setNegativeButton("取消", null);
            editDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            // The field is cleared only when the positive button is pressed. The
                            // negative button has a null listener and just closes the dialog.
                            onItemLongClickDelete(id);

                        }

                    });
            editDialog.create().show();

            // Returning true consumes the long press once the dialog is shown.
            return true;
        }
    };


    /**
     * 接受当前条目长按事件
     *
     * @return
     */
    protected boolean receiveLongClick(int id) {

        // For block number, arrive date and production date, a long press is taken only when the
        // field has text. Any other id returns true, so a long press on the demand date always
        // shows the dialog, even when it is empty.
        if (id == mBillDetailEditHolder.llytBlockNo.getId()
                || id == mBillDetailEditHolder.imgBlockNo.getId()
                || id == mBillDetailEditHolder.tvBlockNo.getId()) {
            return !mBillDetailEditHolder.tvBlockNo.getText().toString().equals("");
        }

        if (id == mBillDetailEditHolder.llytArriveDate.getId()
                || id == mBillDetailEditHolder.imgArriveDate.getId()
                || id == mBillDetailEditHolder.tvArriveDate.getId()) {
            return !mBillDetailEditHolder.tvArriveDate.getText().toString().equals("");
        }

        if (id == R.id.textView_prodate
                || id == R.id.img_prodate) {
            return !mBillDetailEditHolder.tvProDate.getText().toString().equals("");
        }
        return true;
    }

    /**
     * 长按删除的逻辑
     */
    protected void onItemLongClickDelete(int id) {
        if (id == mBillDetailEditHolder.llytBlockNo.getId()
                || id == mBillDetailEditHolder.imgBlockNo.getId()
                || id == mBillDetailEditHolder.tvBlockNo.getId()) {
            // Clearing the block number also clears the expiry date shown beside it, so no expiry
            // is left over from a block number that was removed.
            mBillDetailEditHolder.tvBlockNo.setText("");
            mBillDetailEditHolder.tvExpDate.setText("");
            return;
        }

        if (id == mBillDetailEditHolder.llytArriveDate.getId()
                || id == mBillDetailEditHolder.imgArriveDate.getId()
                || id == mBillDetailEditHolder.tvArriveDate.getId()) {
            mBillDetailEditHolder.tvArriveDate.setText("");
            return;
        }

        if (id == R.id.textView_prodate
                || id == R.id.img_prodate) {
            mBillDetailEditHolder.tvProDate.setText("");
            return;
        }

        // The demand date is cleared only when the id matches its text view. Its image is not
        // checked here.
        if (id == mBillDetailEditHolder.tvDemandDate.getId()) {
            mBillDetailEditHolder.tvDemandDate.setText("");
        }

    }

    /**
     * 选择是否赠送的监听
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Any toggle, on or off, sets the price to "0" and recalculates. setViewEnable then
            // locks the price fields while the gift box is checked and unlocks them when it is
            // cleared.
            mBillDetailEditHolder.editPrice.setText("0");
            afterChange(mBillDetailEditHolder.editPrice);
            setViewEnable(!isChecked);
        }
    };

    /**
     * 静态函数，获取子串出现次数（只包含不重叠的次数）
     *
     * @param str 原字符串
     * @param key 需要获取的子串
     */
    private static int getSubStrCount(String str, String key) {

        // 循环查找/替换次数计数器
        int count = 0;
        // Counts non-overlapping matches by resuming each search just past the previous match. For
        // example, str "aaaa" and key "aa" give matches at 0 and 2, so the count is 2.
        int index = 0;

        while ((index = str.indexOf(key, index)) != -1) {
            index = index + key.length();
            count++;
        }

        return count;
    }


    /**
     * 设置可编辑的控件状态
     */
    protected void setViewEnable(boolean enable) {
        // Does nothing when price editing is not allowed, so toggling the gift box cannot
        // re-enable fields that dealWithReadOnly locked.
        if (!modifyPrice) {
            return;
        }
        // Covers price, the price picker, total, the three discount fields and the four tax
        // fields. Quantity is not affected.
        mBillDetailEditHolder.editPrice.setEnabled(enable);
        mBillDetailEditHolder.imgSelectPrice.setEnabled(enable);
        mBillDetailEditHolder.editTotal.setEnabled(enable);

        mBillDetailEditHolder.edtDiscount.setEnabled(enable);
        mBillDetailEditHolder.edtDiscountPrice.setEnabled(enable);
        mBillDetailEditHolder.edtDiscountTotal.setEnabled(enable);
        mBillDetailEditHolder.edtTax.setEnabled(enable);
        mBillDetailEditHolder.edtTaxPrice.setEnabled(enable);
        mBillDetailEditHolder.edtTaxTotal.setEnabled(enable);
        mBillDetailEditHolder.edtTax_Total.setEnabled(enable);
    }

    /**
     * 设置初始值
     */
    protected void initData() {
    }

    /**
     * Runs last in onCreate, so it overrides any enabling done earlier. Besides disabling every
     * price-derived field, it shows a mask TextView for each one.
     */
    private void dealWithNoPriceLimit() {

        // 无法查看价格
        if (viewPrice == false) {
            mBillDetailEditHolder.imgSelectPrice.setEnabled(false);
            mBillDetailEditHolder.editPrice.setEnabled(false);
            mBillDetailEditHolder.editTotal.setEnabled(false);
            mBillDetailEditHolder.edtDiscount.setEnabled(false);
            mBillDetailEditHolder.edtDiscountPrice.setEnabled(false);
            mBillDetailEditHolder.edtDiscountTotal.setEnabled(false);
            mBillDetailEditHolder.edtTax.setEnabled(false);
            mBillDetailEditHolder.edtTaxPrice.setEnabled(false);
            mBillDetailEditHolder.edtTaxTotal.setEnabled(false);
            mBillDetailEditHolder.edtTax_Total.setEnabled(false);
            mBillDetailEditHolder.tvPriceMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvTotalMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvDiscountMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvDiscountPriceMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvDiscountTotalMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvTaxMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvTaxPriceMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvTaxTotalMask.setVisibility(View.VISIBLE);
            mBillDetailEditHolder.tvTax_totalMask.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Two independent locks are applied in turn. canEdit false freezes the whole screen, including
     * confirm, and hides the scan-serial button. modifyPrice false locks only the price, discount
     * and tax fields and can apply while quantity stays editable.
     */
    protected void dealWithReadOnly() {
        // 不可编辑
        if (canEdit == false) {
            // Each control is disabled one by one. A field added to the layout stays editable in
            // read-only mode unless it is added to this list.
            mBillDetailEditHolder.btnPlus.setEnabled(false);
            mBillDetailEditHolder.btnReduce.setEnabled(false);
            mBillDetailEditHolder.editQty.setEnabled(false);
            mBillDetailEditHolder.btnSelectUnit.setEnabled(false);
            mBillDetailEditHolder.editPrice.setEnabled(false);
            mBillDetailEditHolder.imgSelectPrice.setEnabled(false);
            mBillDetailEditHolder.editTotal.setEnabled(false);
            mBillDetailEditHolder.ckIsGift.setEnabled(false);

            // dis
            mBillDetailEditHolder.edtDiscount.setEnabled(false);
            mBillDetailEditHolder.edtDiscountPrice.setEnabled(false);
            mBillDetailEditHolder.edtDiscountTotal.setEnabled(false);

            // tax
            mBillDetailEditHolder.edtTax.setEnabled(false);
            mBillDetailEditHolder.edtTaxPrice.setEnabled(false);
            mBillDetailEditHolder.edtTaxTotal.setEnabled(false);
            mBillDetailEditHolder.edtTax_Total.setEnabled(false);

            // 扩展
            mBillDetailEditHolder.edtFreedom1.setEnabled(false);
            mBillDetailEditHolder.edtFreedom2.setEnabled(false);
            mBillDetailEditHolder.edtFreedom3.setEnabled(false);
            mBillDetailEditHolder.edtFreedom4.setEnabled(false);
            mBillDetailEditHolder.edtFreedom5.setEnabled(false);

            mBillDetailEditHolder.editComment.setEnabled(false);
            // The comment hint is cleared, so a read-only empty comment shows blank rather than a
            // prompt.
            mBillDetailEditHolder.editComment.setHint("");
            mBillDetailEditHolder.btnConfirm.setEnabled(false);

            mBillDetailEditHolder.tvArriveDate.setEnabled(false);
            mBillDetailEditHolder.tvBlockNo.setEnabled(false);
            mBillDetailEditHolder.imgArriveDate.setEnabled(false);
            mBillDetailEditHolder.imgBlockNo.setEnabled(false);

            mBillDetailEditHolder.tvProDate.setEnabled(false);
            mBillDetailEditHolder.imgProDate.setEnabled(false);
            mBillDetailEditHolder.tvDemandDate.setEnabled(false);
            mBillDetailEditHolder.imgDemandDate.setEnabled(false);

            // The scan button is removed with GONE instead of being disabled, so read-only mode
            // takes no serial input at all.
            mBillDetailEditHolder.btn_scansn.setVisibility(View.GONE);
        }

        if (modifyPrice == false) {
            mBillDetailEditHolder.editPrice.setEnabled(false);
            mBillDetailEditHolder.imgSelectPrice.setEnabled(false);
            // INVISIBLE hides the price picker but keeps its space, so the layout around it does
            // not shift.
            mBillDetailEditHolder.imgSelectPrice.setVisibility(View.INVISIBLE);
            mBillDetailEditHolder.editTotal.setEnabled(false);

            // dis
            mBillDetailEditHolder.edtDiscount.setEnabled(false);
            mBillDetailEditHolder.edtDiscountPrice.setEnabled(false);
            mBillDetailEditHolder.edtDiscountTotal.setEnabled(false);

            // tax
            mBillDetailEditHolder.edtTax.setEnabled(false);
            mBillDetailEditHolder.edtTaxPrice.setEnabled(false);
            mBillDetailEditHolder.edtTaxTotal.setEnabled(false);
            mBillDetailEditHolder.edtTax_Total.setEnabled(false);
        }


    }


    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with a null parent and set as the content before the holder is
        // built. The holder depends on this order, because two of its lookups go through the
        // activity's findViewById.
        View rootView = getLayoutInflater().inflate(R.layout.activity_bill_detail_edit_tel, null);
        setContentView(rootView);
        // All later steps read views through this holder, so it must exist before getIntentData
        // and any hook runs.
        mBillDetailEditHolder = new BillDetailEditHolder(rootView);
        getActionBar().setTitle("单据明细");
        // 获取Intent数据
        getIntentData();
        // 初始化数据
        initData();
        // 事件绑定
        initEvent();
        // Listeners are bound after initData, so the initial setText calls in initData do not
        // trigger the watcher or afterChange.
        initView();
        // The locks come last so they override the enabling done by initData, initEvent and
        // initView.
        dealWithReadOnly();

        dealWithNoPriceLimit();
    }

    /**
     * Decides which fields the custom keyboard serves. Quantity is always included. Price and
     * total are added only when the total row is visible, and the discount and tax fields follow
     * the config flags. It is built in onResume, so visibility set during onCreate is already in
     * place.
     */
    private void initCustomKeyboard() {
        customKeyboard = new CustomKeyboard(this);
        customKeyboard.addEditText(mBillDetailEditHolder.editQty);

        if (mBillDetailEditHolder.llytTotal.getVisibility() == View.VISIBLE) {
            customKeyboard.addEditText(mBillDetailEditHolder.editPrice)
                    .addEditText(mBillDetailEditHolder.editTotal);
        }

        if (billConfigModel.discount) {
            customKeyboard.addEditText(mBillDetailEditHolder.edtDiscount)
                    .addEditText(mBillDetailEditHolder.edtDiscountPrice)
                    .addEditText(mBillDetailEditHolder.edtDiscountTotal);
        }

        if (billConfigModel.hastax) {
            customKeyboard.addEditText(mBillDetailEditHolder.edtTax).addEditText(mBillDetailEditHolder.edtTaxPrice).
                    addEditText(mBillDetailEditHolder.edtTaxTotal).addEditText(mBillDetailEditHolder.edtTax_Total);
        }

        // Only one extra field is added: the first enabled extension field from 1 to 5, or the
        // comment when none are enabled. For example, with freedom02 and freedom04 on, only field
        // 2 is added.
        if (billConfigModel.freedom01) {
            customKeyboard.addExtraEditText(mBillDetailEditHolder.edtFreedom1);
        } else if (billConfigModel.freedom02) {
            customKeyboard.addExtraEditText(mBillDetailEditHolder.edtFreedom2);
        } else if (billConfigModel.freedom03) {
            customKeyboard.addExtraEditText(mBillDetailEditHolder.edtFreedom3);
        } else if (billConfigModel.freedom04) {
            customKeyboard.addExtraEditText(mBillDetailEditHolder.edtFreedom4);
        } else if (billConfigModel.freedom05) {
            customKeyboard.addExtraEditText(mBillDetailEditHolder.edtFreedom5);
        } else {
            customKeyboard.addExtraEditText(mBillDetailEditHolder.editComment);
        }


        // prepare is called once, after every field has been added.
        customKeyboard.prepare();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The null check makes the keyboard and its layout listener build only on the first
        // resume; later resumes reuse them.
        if (customKeyboard == null) {

            initCustomKeyboard();
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                    // The custom keyboard is hidden when either layout bottom is 0, or when the
                    // window's bottom is below the visible display frame's bottom. For example, a
                    // bottom of 1920 against a visible frame ending at 1100 gives 820 > 0, so it
                    // hides.
                    if (bottom == 0 || oldBottom == 0 || bottom - r.bottom > 0) {
                        if (customKeyboard.isShowing()) {
                            customKeyboard.hide(true);
                        }
                    }

                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the custom keyboard is showing, Back only hides it, and the superclass key
        // handling is skipped for that press.
        if (keyCode == KeyEvent.KEYCODE_BACK && customKeyboard.isShowing()) {
            customKeyboard.hide(true);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sales version of the screen. It binds a DetailModel_Sale, fills the fields from it, writes
     * them back on save, and handles the price, date and block-number picker results.
     */
    public static class SaleBillDetailEdit extends BillDetailEdit {

        /**
         * Loaded in getIntentData from the billDetail extra, before initData reads it, and written
         * to in saveData.
         */
        DetailModel_Sale mBillDetailModel;

        // *******************************************************************//
        // ***************************1.Activity入口函数********************************//
        // ********************************************************************//
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);


        }

        // *******************************************************************//
        // ***************************2.数据读取/保存函数********************************//
        // ********************************************************************//
        @Override
        protected void getIntentData() {
            // super runs first, so the config, serial list and flags are set before the sales
            // model is read.
            super.getIntentData();
            // 获取传递的Model
            mBillDetailModel = (DetailModel_Sale) getIntent().getExtras()
                    .getSerializable("billDetail");
        }

        @Override
        protected void saveData() {
            // The plain price and total are written to the model's tax-inclusive fields. If tax is
            // enabled, those two fields are then overwritten by the tax inputs, so the tax inputs
            // decide the saved values.
            super.saveData();

            // 明细Model处理,最终保存,在统一返回的地方去统一的保存

            // 设置价格数量总计
            mBillDetailModel.setTax_total(mBillDetailEditHolder.editTotal.getText().toString());
            mBillDetailModel.setTaxprice(mBillDetailEditHolder.editPrice.getText().toString());
            // dis
            if (billConfigModel.discount) {
                mBillDetailModel.setDiscount(mBillDetailEditHolder.edtDiscount.getText().toString());
                mBillDetailModel.setDiscountprice(mBillDetailEditHolder.edtDiscountPrice.getText().toString());
                mBillDetailModel.setDiscounttotal(mBillDetailEditHolder.edtDiscountTotal.getText().toString());
            }
            if (billConfigModel.hastax) {
                // tax
                mBillDetailModel.setTax(mBillDetailEditHolder.edtTax.getText().toString());
                // This overwrites the taxprice set from editPrice above, and setTax_total below
                // overwrites the value from editTotal.
                mBillDetailModel.setTaxprice(mBillDetailEditHolder.edtTaxPrice.getText().toString());
                mBillDetailModel.setTaxtotal(mBillDetailEditHolder.edtTaxTotal.getText().toString());
                mBillDetailModel.setTax_total(mBillDetailEditHolder.edtTax_Total.getText().toString());
            }
        }

        // *******************************************************************//
        // *************************3.界面数据初始化函数**********************************//
        // ********************************************************************//
        @Override
        protected void initData() {
            // Runs before initEvent, so none of these setText calls reach afterChange.
            super.initData();
            // 显示价格数量,去除无用0
            if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()).equals("")) {
                // An empty price after PriceZeroToEmpty is shown as "0" with no hint, so the box
                // never looks blank.
                mBillDetailEditHolder.editPrice.setHint("");
                mBillDetailEditHolder.editPrice.setText("0");
            } else {
                mBillDetailEditHolder.editPrice.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            }
            // The total uses the same rule: an empty result after PriceZeroToEmpty is shown as
            // "0".
            if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTax_total()).equals("")) {
                mBillDetailEditHolder.editTotal.setText("0");
            } else {
                mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
            }
            mBillDetailEditHolder.editComment.setText(mBillDetailModel.getComment());
            // dis
            if (billConfigModel.discount) {
                // Discount and tax fields are filled only when the config enables them, which
                // matches the fields saveData writes back.
                mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
                mBillDetailEditHolder.edtDiscountPrice.setText(mBillDetailModel.getDiscountprice());
                mBillDetailEditHolder.edtDiscountTotal.setText(mBillDetailModel.getDiscounttotal());
            }
            // tax
            if (billConfigModel.hastax) {
                mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
                mBillDetailEditHolder.edtTaxPrice.setText(mBillDetailModel.getTaxprice());
                mBillDetailEditHolder.edtTaxTotal.setText(mBillDetailModel.getTaxtotal());
                mBillDetailEditHolder.edtTax_Total.setText(mBillDetailModel.getTax_total());
            }

        }

        @Override
        protected void selectPriceClick() {
            // Fetches the price list for the product and its current unit, then opens the price
            // chooser with the line's tax and discount. onActivityResult handles the answer under
            // TO_SELECT_PTYPEPRICE.
            BaseInfoCommFunc.getBasePtypePrice(SaleBillDetailEdit.this.mContext,
                    mBillDetailModel.get_typeid(),
                    String.valueOf(mBillDetailModel.getUnit()),
                    new BaseInfoCommFunc.OnReturnValueListener() {
                        @Override
                        public void getReturnValue(JSONArray arr) {
                            // The tax and discount come from the model as last saved, not from the
                            // boxes on screen.
                            double tax = ComFunc.StringToDouble(mBillDetailModel.getTax());
                            double discount = ComFunc.StringToDouble(mBillDetailModel.getDiscount());
                            BaseInfoCommon.SelectPtypePrice(
                                    (Activity) SaleBillDetailEdit.this.mContext,
                                    tax,
                                    discount,
                                    arr);
                        }
                    });
        }


        /**
         * Results other than RESULT_OK, such as a cancel, leave every field unchanged. OK results
         * are then split by request code.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode,
                                        Intent data) {

            // 只处理返回结果为 RESULT_OK 的情况，再按请求码区分
            if (resultCode == RESULT_OK) {
                // ***************************************************
                if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) {
                    // 获取价格内容
                    String price = data.getExtras().getString("price");

                    // 赋值给价格框
                    mBillDetailEditHolder.editPrice.setText(price);
                    // 赋值Model
                    mBillDetailModel.setPrice(price);
                    // 关联函数处理
                    afterChange(mBillDetailEditHolder.editPrice);
                } else if (requestCode == ConstResult.TO_SELECT_DATE) {
                    // The date is written to the field chosen by DATETAG, which the click handler
                    // set before opening the picker.
                    String date = data.getStringExtra("chooseddate");
                    if (DATETAG == 1) {

                        // 赋值给日期框
                        mBillDetailEditHolder.tvArriveDate.setText(date);
                    } else if (DATETAG == 2) {
                        // 赋值给日期框
                        mBillDetailEditHolder.tvProDate.setText(date);
                    } else if (DATETAG == 3) {
                        // 赋值给日期框
                        mBillDetailEditHolder.tvDemandDate.setText(date);
                    }


                } else if (requestCode == ConstResult.TO_SELECT_BLOCKNO) {
                    // A chosen block fills both the block number and the arrive date from the same
                    // record.
                    BaseBlockNoInfo b = (BaseBlockNoInfo) data.getSerializableExtra("result");
                    mBillDetailEditHolder.tvBlockNo.setText(b.getBlockno());
                    mBillDetailEditHolder.tvArriveDate.setText(b.getArrivedate());
                }
            }
        }

        /**
         * 切换单位后，按之前的单位比例和税单价重新计算
         *
         * @param unitArr 单位列表
         * @param which   选择了第几项
         */

        @Override
        protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> unitArr, int which) {
            // The unit rate of the current unit is looked up before the model's unit changes. An
            // empty unit is treated as unit 1.
            super.changePriceAndUnit(unitArr, which);

            double nowUnitRate = getUnitRate(unitArr, mBillDetailModel.getUnit().equals("")
                    ? 1
                    : Integer.valueOf(mBillDetailModel.getUnit()));

            // which indexes unitArr directly, so it must be a valid position in that list.
            BillPtypeQtyPriceDataModel qtyPriceData = unitArr.get(which);

            // The model's tax price, taken in the old unit, is converted into the new unit with
            // taxPriceConvert, unless the new unit has its own nonzero price.
            double subPrice = taxPriceConvert(nowUnitRate,
                    Double.valueOf(mBillDetailModel.getTaxprice()), qtyPriceData);

            // 重新设置
            mBillDetailModel.setDiscount(qtyPriceData.getDiscount());
            mBillDetailModel.setPrice(qtyPriceData.getPrice());
            // The converted double is stored as text, so 2.0 is stored as "2.0".
            mBillDetailModel.setTaxprice("" + subPrice);

            // 因为价格会变动，所以需要关联计算
            afterChange(mBillDetailEditHolder.editPrice);
        }
    }

    /**
     * Inner (non-static) class, so the two lookups without rootView go through the enclosing
     * activity's findViewById. Those need the content view already set, which onCreate does first.
     */
    public class BillDetailEditHolder {

        public ImageView imgPhoto, imgSelectPrice;

        public TextView txtFullname;

        public TextView txtStandard, txtSerializeNo,
                txtPriceQty, tvPriceTitle;

        public Button btn_scansn;

        public EditText editQty;
        public Button btnReduce, btnPlus;

        public TextView txtUnitName;
        public ImageView btnSelectUnit;

        public EditText editPrice;
        public CheckBox ckIsGift;
        public EditText editTotal;
        public EditText editComment;

        public RelativeLayout rlGift;
        public View giftDiv;

        public LinearLayout llytTotal, llytDiscount, llytTax;

        public LinearLayout llytFreedom1, llytFreedom2, llytFreedom3, llytFreedom4, llytFreedom5;

        public TextView tvFreedom1, tvFreedom2, tvFreedom3, tvFreedom4, tvFreedom5;

        public EditText edtDiscount, edtDiscountPrice, edtDiscountTotal, edtTax, edtTax_Total, edtTaxPrice,
                edtTaxTotal, edtFreedom1, edtFreedom2, edtFreedom3, edtFreedom4, edtFreedom5;

        public View div1, div2, div3, div4, div5;

        public TextView mMultProperty;

        public Button btnConfirm;

        // 批号
        public LinearLayout llytBlockNo;
        public EditText tvBlockNo;
        public ImageView imgBlockNo;
        public View divBlockNo, blockNoDiv;

        // 到货日期
        public LinearLayout llytArriveDate;
        public TextView tvArriveDate;
        public ImageView imgArriveDate;
        public View divArriveDate;

        public LinearLayout llytProDate;
        public TextView tvProDate;
        public ImageView imgProDate;
        public View divProDate;

        public LinearLayout llytExpDate;
        public TextView tvExpDate;
        public View divExpDate;
        // 需求日期
        public LinearLayout llytDemandDate;
        public TextView tvDemandDate;
        public ImageView imgDemandDate;
        public View divDemandDate;


        public TextView tvPriceMask, tvTotalMask, tvDiscountMask, tvDiscountPriceMask, tvDiscountTotalMask, tvTaxMask,
                tvTaxPriceMask, tvTaxTotalMask, tvTax_totalMask;

        /**
         * Fills every field once from the inflated layout. The casts assume each id matches the
         * declared widget type, for example the block-number field is an EditText although its id
         * is named like a text view.
         */
        private BillDetailEditHolder(View rootView) {

            imgPhoto = (ImageView) rootView.findViewById(R.id.bill_detail_edit_img_photo);
            imgSelectPrice = (ImageView) rootView
                    .findViewById(R.id.bill_detail_edit_img_select);
            txtFullname = (TextView) rootView
                    .findViewById(R.id.bill_detail_edit_txt_fullname);
            txtStandard = (TextView) rootView
                    .findViewById(R.id.bill_detail_edit_txt_Standard);
            txtSerializeNo = (TextView) rootView
                    .findViewById(R.id.bill_detail_edit_txt_serializeno);
            btn_scansn = (Button) rootView.findViewById(R.id.btn_scansn);
            // These two go through the activity instead of rootView, and they find the same views
            // only because rootView is already the content view.
            txtPriceQty = (TextView) findViewById(R.id.bill_detail_edit_txt_priceqty);
            tvPriceTitle = (TextView) findViewById(R.id.bill_detail_edit_price_title);
            editQty = (EditText) rootView
                    .findViewById(R.id.bill_detail_edit_edit_qty);
            btnReduce = (Button) rootView
                    .findViewById(R.id.bill_detail_edit_btn_reduce);
            btnPlus = (Button) rootView
                    .findViewById(R.id.bill_detail_edit_btn_plus);
            txtUnitName = (TextView) rootView
                    .findViewById(R.id.bill_detail_edit_txt_unitname);
            btnSelectUnit = (ImageView) rootView
                    .findViewById(R.id.bill_detail_edit_btn_select_unit);

            editPrice = (EditText) rootView
                    .findViewById(R.id.bill_detail_edit_edit_price);
            ckIsGift = (CheckBox) rootView
                    .findViewById(R.id.bill_detail_edit_ck_gift);
            editTotal = (EditText) rootView
                    .findViewById(R.id.bill_detail_edit_edit_total);
            editComment = (EditText) rootView
                    .findViewById(R.id.bill_detail_edit_edit_comment);

            rlGift = (RelativeLayout) rootView
                    .findViewById(R.id.bill_detail_rl_gift);
            giftDiv = rootView.findViewById(R.id.bill_detail_gift_div);

            llytTotal = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llyt_total);

            llytDiscount = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llyt_discount);
            llytTax = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llyt_tax);

            llytFreedom1 = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llytFreedom01);
            llytFreedom2 = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llytFreedom02);
            llytFreedom3 = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llytFreedom03);
            llytFreedom4 = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llytFreedom04);
            llytFreedom5 = (LinearLayout) rootView
                    .findViewById(R.id.carsale_bill_detail_llytFreedom05);

            tvFreedom1 = (TextView) rootView.findViewById(R.id.carsale_bill_detail_tvFreedom01Title);
            tvFreedom2 = (TextView) rootView.findViewById(R.id.carsale_bill_detail_tvFreedom02Title);
            tvFreedom3 = (TextView) rootView.findViewById(R.id.carsale_bill_detail_tvFreedom03Title);
            tvFreedom4 = (TextView) rootView.findViewById(R.id.carsale_bill_detail_tvFreedom04Title);
            tvFreedom5 = (TextView) rootView.findViewById(R.id.carsale_bill_detail_tvFreedom05Title);


            edtDiscount = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvDiscount);
            edtDiscountPrice = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvDiscountPrice);
            edtDiscountTotal = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvDiscountTotal);
            edtTax = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvTax);
            edtTax_Total = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvTax_Total);
            edtTaxPrice = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvTaxPrice);
            edtTaxTotal = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvTaxTotal);

            edtFreedom1 = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvFreedom01);
            edtFreedom2 = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvFreedom02);
            edtFreedom3 = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvFreedom03);
            edtFreedom4 = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvFreedom04);
            edtFreedom5 = (EditText) rootView
                    .findViewById(R.id.carsale_bill_detail_tvFreedom05);

            // 分割线
            div1 = rootView.findViewById(R.id.bill_detail_div01);
            div2 = rootView.findViewById(R.id.bill_detail_div02);
            div3 = rootView.findViewById(R.id.bill_detail_div03);
            div4 = rootView.findViewById(R.id.bill_detail_div04);
            div5 = rootView.findViewById(R.id.bill_detail_div05);

            mMultProperty = (TextView) rootView.findViewById(R.id.bill_detail_edit_txt_multproperty);

            btnConfirm = (Button) rootView.findViewById(R.id.bill_detail_btnconfirm);


            llytBlockNo = (LinearLayout) rootView.findViewById(R.id.ll_blockno);
            // The block number is held as an EditText, which lets setBlockNOCanEdit switch between
            // typed input and picker mode.
            tvBlockNo = (EditText) rootView.findViewById(R.id.textView_blockno);
            imgBlockNo = (ImageView) rootView.findViewById(R.id.img_blockno);
            divBlockNo = rootView.findViewById(R.id.div_blockno);
            blockNoDiv = rootView.findViewById(R.id.view_blockno_div);

            llytArriveDate = (LinearLayout) rootView.findViewById(R.id.ll_arrivedate);
            tvArriveDate = (TextView) rootView.findViewById(R.id.textView_arrivedate);
            imgArriveDate = (ImageView) rootView.findViewById(R.id.img_arrivedate);
            divArriveDate = rootView.findViewById(R.id.div_arrivedate);

            llytProDate = (LinearLayout) rootView.findViewById(R.id.ll_prodate);
            tvProDate = (TextView) rootView.findViewById(R.id.textView_prodate);
            imgProDate = (ImageView) rootView.findViewById(R.id.img_prodate);
            divProDate = rootView.findViewById(R.id.div_prodate);

            llytExpDate = (LinearLayout) rootView.findViewById(R.id.ll_expdate);
            tvExpDate = (TextView) rootView.findViewById(R.id.textView_expdate);
            divExpDate = rootView.findViewById(R.id.div_expdate);

            llytDemandDate = (LinearLayout) rootView.findViewById(R.id.ll_demanddate);
            tvDemandDate = (TextView) rootView.findViewById(R.id.textView_demanddate);
            imgDemandDate = (ImageView) rootView.findViewById(R.id.img_demanddate);
            divDemandDate = rootView.findViewById(R.id.div_demanddate);

            tvPriceMask = (TextView) rootView.findViewById(R.id.bill_detail_tvPriceMask);
            tvTotalMask = (TextView) rootView.findViewById(R.id.bill_detail_tvTotalMask);
            tvDiscountMask = (TextView) rootView.findViewById(R.id.bill_detail_tvDiscountMask);
            tvDiscountPriceMask = (TextView) rootView.findViewById(R.id.bill_detail_tvDiscountPriceMask);
            tvDiscountTotalMask = (TextView) rootView.findViewById(R.id.bill_detail_tvDiscountTotalMask);
            tvTaxMask = (TextView) rootView.findViewById(R.id.bill_detail_tvTaxMask);
            tvTaxPriceMask = (TextView) rootView.findViewById(R.id.bill_detail_tvTaxPriceMask);
            tvTaxTotalMask = (TextView) rootView.findViewById(R.id.bill_detail_tvTaxTotalMask);
            tvTax_totalMask = (TextView) rootView.findViewById(R.id.bill_detail_tvTax_TotalMask);
        }

    }
}
