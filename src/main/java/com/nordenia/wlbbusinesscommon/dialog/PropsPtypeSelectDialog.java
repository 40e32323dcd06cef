/*
 * Shows a bottom dialog where the user enters quantities for a multi-spec product, grouped by a
 * first spec name, a second spec name and a unit, and reports the entries that end up counted. The
 * constructor builds views, reads the earlier selection from the product model, fills the working
 * list for the shown unit and draws the first-spec buttons and the second-spec list. Three lists
 * are shared state: the source entries, the entries of the current unit, and the visible subset
 * that the adapter shows. Button clicks, unit changes and adapter edits all update that state and
 * then refresh the totals. Confirm or back returns the counted entries through the listener.
 */
package com.nordenia.wlbbusinesscommon.dialog;

import com.nordenia.wlbbusinesscommon.view.ItemContainer;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.PropPtypeSelectAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.ListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格商品选规格，弹出框
 */
public class PropsPtypeSelectDialog extends Dialog {

    private LinearLayout mLLPropContontainer;
    private ItemContainer mPropItemContainer;
    private Button mBtnConfirm;
    private ListView mPropList;
    private Button mBtnUnitSelect;
    private TextView mTxtUnitName;
    private TextView mTxtTotalPrice;
    private TextView mTxtFullName;
    private TextView mTxtPropContainerLabel;
    private TextView mTxtPropListLabel;
    private RelativeLayout mRlContentView;
    private ScrollView mPropScrollView;
    /**
     * Holds one button per first-spec name, in the same order as mProp1NameList, so a button's
     * position equals its tag and spec index.
     */
    private ArrayList<Button> propContainerButtons = new ArrayList<>();

    //是否为单规格
    private static boolean isSigleProp;
    //商品资料
    private BaseBillPtypeInfoModel mBasePtypeInfo;
    //原始选中规格集合
    private List<PtypePropModel> mSrcPropList = new ArrayList<>();
    //Adapter
    private PropPtypeSelectAdapter mAdaper;
    //单据配置
    private BaseListBillConfigModel mBaseListBillConfig;
    private ActivitySupportParent mActivity;
    //单位集合
    private List<String> mUnitNameList = new ArrayList<>();
    //规格1集合
    private List<String> mProp1NameList = new ArrayList<>();
    //当前数据那的单位的规格
    private List<PtypePropModel> mCurrentUnitPropList = new ArrayList<>();
    //规格2集合
    private List<PtypePropModel> mProp2pList = new ArrayList<>();
    //当前选择的规格1索引
    private int mSelectingIndex = 0;
    //规格1、2配置
    private SharePreferenceUtil mShareUtil;
    //选择完规格后的回调
    private OnAfterSelectPropPtypeListener mOnAfterSelectPropPtypeListener;
    /**
     * The calls must run in this order: bindViewData sets the unit label that initData filters on,
     * and createView and setQtyAndTotal read the lists that initData fills. sourcePropList must
     * hold at least one entry, because initData reads its first element.
     */
    public PropsPtypeSelectDialog(ActivitySupportParent activity, BaseListBillConfigModel baseBillConfig, BaseBillPtypeInfoModel basePtypeInfo, List<PtypePropModel> sourcePropList) {

        super(activity, R.style.DialogStyleBottom);
        mSrcPropList = sourcePropList;
        mBasePtypeInfo = basePtypeInfo;
        mActivity = activity;
        mBaseListBillConfig = baseBillConfig;
        initView();
        initViewEvent();
        bindViewData();
        initData();
        createView();
        setQtyAndTotal();
    }

    private void initView() {
        setContentView(R.layout.dialog_goods_property);

        mLLPropContontainer = (LinearLayout) findViewById(R.id.ll_goods_property);
        mPropItemContainer = (ItemContainer) findViewById(R.id.item_container_add);
        mBtnConfirm = (Button) findViewById(R.id.bt_confirm);
        mPropList = (ListView) findViewById(R.id.lv_goods_size);
        mBtnUnitSelect = (Button) findViewById(R.id.bt_property_unit);
        mTxtUnitName = (TextView) findViewById(R.id.tv_property_unitname);
        mTxtTotalPrice = (TextView) findViewById(R.id.tv_good_total_price);
        mTxtFullName = (TextView) findViewById(R.id.tv_good_name);
        mTxtPropContainerLabel = (TextView) findViewById(R.id.tv_proper1);
        mTxtPropListLabel = (TextView) findViewById(R.id.tv_proper2);
        mPropScrollView = (ScrollView) findViewById(R.id.dialog_scroll_view);
        mRlContentView = (RelativeLayout) findViewById(R.id.dialog_rr_contentView);

        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mRlContentView.getLayoutParams();
        // Sets the content area to 70% of the screen height, for example 1920 px becomes 1344 px,
        // using integer division.
        lps.height = dm.heightPixels * 7 / 10;

        mShareUtil = new SharePreferenceUtil(mActivity);
    }

    private void initViewEvent() {
        mBtnUnitSelect.setOnClickListener(unitChangeClickListener);
        mBtnConfirm.setOnClickListener(btnConfirmOnClickListner);
    }

    private void initData() {

        // Single-spec mode is chosen from the first source entry alone: it is on when either of
        // that entry's two spec names is null or empty.
        isSigleProp = (StringUtils.isNullOrEmpty(mSrcPropList.get(0).getPropname2()) || StringUtils.isNullOrEmpty(mSrcPropList.get(0).getPropname1()));

        for (int i = 0; i < mSrcPropList.size(); i++) {
            PtypePropModel proptype = mSrcPropList.get(i);

            // Resets each source entry's editable state: the input price starts at the listed
            // price and the quantity starts empty, so no entry counts until the user types a
            // quantity.
            double price = Double.valueOf(ComFunc.priceToZero(proptype.getPrice()));
            proptype.setInputPrice(price);
            proptype.setInputQty("");

            // Collects the distinct first-spec names in first-seen order; the button order and
            // mSelectingIndex both rely on this order.
            if (!mProp1NameList.contains(proptype.getPropname1()))
                mProp1NameList.add(proptype.getPropname1());

            if (!StringUtils.isNullOrEmpty(proptype.getUnitname())) {
                // Collects each non-empty unit name once, in first-seen order, as the choices for
                // the unit picker.
                if (!mUnitNameList.contains(proptype.getUnitname()) && !StringUtils.isNullOrEmpty(proptype.getUnitname()) && !mUnitNameList.contains(proptype.getUnitname())) {
                    mUnitNameList.add(proptype.getUnitname());
                }
            }

            // Only entries whose unit equals the label set by bindViewData reach the current-unit
            // list.
            initCurrentUnitPorpList(mTxtUnitName.getText().toString(), proptype);
        }
        initSelectingIndex();
        updateProp2List();
    }

    private void bindViewData() {
        mTxtFullName.setText(mBasePtypeInfo.getFullname());
        if (mBasePtypeInfo.propPtypeSelects != null && mBasePtypeInfo.propPtypeSelects.size() > 0) {
            mTxtUnitName.setText(mBasePtypeInfo.propPtypeSelects.get(0).getUnitname());
        } else {
            mTxtUnitName.setText(mBasePtypeInfo.getUnitname());
        }

        // 标品单位隐藏，不允许改单位
        if (StringUtils.isNullOrEmpty(mBasePtypeInfo.getUnitname())) {
            mTxtUnitName.setVisibility(View.GONE);
            mBtnUnitSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Skips entries of other units. When an earlier selection has the same spec pair, that model
     * is added in its place, so its earlier quantity and price appear again. A pair that is
     * already in the list is not added twice.
     */
    private void initCurrentUnitPorpList(String unitnumber, PtypePropModel proptype) {
        if (!proptype.getUnitname().equals(unitnumber))
            return;

        PtypePropModel ppt = getDefaultSelected(proptype.getPropname1(), proptype.getPropname2());
        if (null != ppt) proptype = ppt;

        boolean isexist = false;
        for (PtypePropModel pp : mCurrentUnitPropList) {
            if (pp.getPropname1().equals(proptype.getPropname1()) && pp.getPropname2().equals(proptype.getPropname2())) {
                isexist = true;
                break;
            }
        }

        if (!isexist) {
            mCurrentUnitPropList.add(proptype);
        }
    }

    /**
     * Returns the first earlier selection that matches both spec names, or null when none matches
     * or there is no earlier selection.
     */
    private PtypePropModel getDefaultSelected(String propname1, String propname2) {
        PtypePropModel ppt = null;

        if (mBasePtypeInfo.propPtypeSelects == null || mBasePtypeInfo.propPtypeSelects.size() == 0) return ppt;
        for (PtypePropModel pp : mBasePtypeInfo.propPtypeSelects) {
            if (pp.getPropname1().equals(propname1) && pp.getPropname2().equals(propname2)) {
                ppt = pp;
                break;
            }
        }
        return ppt;
    }

    private void initSelectingIndex() {
        if (mBasePtypeInfo.propPtypeSelects == null || mBasePtypeInfo.propPtypeSelects.size() == 0) {
            mSelectingIndex = 0;
        } else {
            // Opens on the first-spec group of the first earlier selection, found by name in
            // mProp1NameList.
            mSelectingIndex = mProp1NameList.indexOf(mBasePtypeInfo.propPtypeSelects.get(0).getPropname1());
        }
    }

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and not
     * replaced. In single-spec mode every current-unit entry is shown. Otherwise only entries of
     * the chosen first spec are shown: with the index at "Red", only the "Red" rows appear.
     */
    private void updateProp2List() {
        // 更新显示列表
        mProp2pList.clear();
        for (PtypePropModel ptypePropModel : mCurrentUnitPropList) {
            //单规格
            if (isSigleProp) {
                mProp2pList.add(ptypePropModel);
            } else {
                //多规格
                if (ptypePropModel.getPropname1().equals(mProp1NameList.get(mSelectingIndex))) {
                    mProp2pList.add(ptypePropModel);
                }
            }
        }
    }

    private void createView() {
        //单规格隐藏
        if (isSigleProp) {
            mLLPropContontainer.setVisibility(View.GONE);
            // In single-spec mode, the heading uses the first spec's configured label when the
            // first entry has no second spec name, and the second spec's label otherwise.
            mTxtPropListLabel.setText(StringUtils.isNullOrEmpty(mCurrentUnitPropList.get(0).getPropname2()) ? mShareUtil.getPropName1() : mShareUtil.getPropName2());
            mAdaper = new PropPtypeSelectAdapter(mActivity, mBasePtypeInfo.getTypeid(), mBaseListBillConfig, mProp2pList);
            mPropList.setAdapter(mAdaper);
            // Every quantity or price edit in a row writes that row's model back into the
            // current-unit list and then recomputes the totals.
            mAdaper.setOnPropPtypeSelectChangeListener(new PropPtypeSelectAdapter.OnPropPtypeSelectChangeListener() {
                @Override
                public void afterPropPtypeSelectChanged(int position, PtypePropModel ptype) {
                    updateSelectItem(ptype);
                    setQtyAndTotal();
                }
            });
            return;
        }

        // 规格1过多，容器滚动
        if (mProp1NameList.size() > 20) {
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) mPropScrollView.getLayoutParams();
            lps.height = 240;
            mPropScrollView.setLayoutParams(lps);
        }
        // 规格1名称
        mTxtPropContainerLabel.setText(mShareUtil.getPropName1());
        // 规格2名称
        mTxtPropListLabel.setText(mShareUtil.getPropName2());

        createProp1View();
        updateProp2List();

        // 对话框内Adapter
        mAdaper = new PropPtypeSelectAdapter(mActivity, mBasePtypeInfo.getTypeid(), mBaseListBillConfig, mProp2pList);
        mPropList.setAdapter(mAdaper);
        mAdaper.setOnPropPtypeSelectChangeListener(new PropPtypeSelectAdapter.OnPropPtypeSelectChangeListener() {
            @Override
            public void afterPropPtypeSelectChanged(int position, PtypePropModel ptype) {
                updateSelectItem(ptype);
                setQtyAndTotal();
            }
        });
    }

    /**
     * 单位切换
     *
     * @param unitname
     */
    private void updateCurrentUnitPropList(String unitname) {
        //当前全部规格list
        if (mCurrentUnitPropList == null || mCurrentUnitPropList.size() == 0) {
            // With no current entries, the list is simply filled with the source entries of the
            // new unit, with no values carried over.
            for (int i = 0; i < mSrcPropList.size(); i++) {
                PtypePropModel proptype = mSrcPropList.get(i);
                if (proptype.getUnitname().equals(unitname)) {
                    mCurrentUnitPropList.add(proptype);
                }
            }
            return;
        }
        //遍历list
        for (int i = 0; i < mCurrentUnitPropList.size(); i++) {
            PtypePropModel cupt = mCurrentUnitPropList.get(i);
            // Each current entry is swapped for the source entry that has the same spec pair in
            // the new unit.
            PtypePropModel propt = getPropByPropNameAndUnitNameFromSrc(cupt.getPropname1(), cupt.getPropname2(), unitname);
            if (propt == null) {
                // A spec pair that has no entry in the new unit is dropped. Decrementing i makes
                // the next element, which has shifted into this slot, get checked.
                mCurrentUnitPropList.remove(i);
                i--;
                continue;
            }
            //换算单位
            double inputprice = calcInputPrice(cupt.getUnitrate(), propt.getPrice(), propt.getUnitrate(), cupt.getInputPrice());
            propt.setInputPrice(inputprice);
            propt.setInputQty(cupt.getInputQty());
            // The source model itself is stored, and its input fields were just changed, so the
            // source list keeps these values across later unit switches.
            mCurrentUnitPropList.set(i, propt);
        }
    }

    private PtypePropModel getPropByPropNameAndUnitNameFromSrc(String propname1, String propname2, String unitname) {
        for (int i = 0; i < mSrcPropList.size(); i++) {
            PtypePropModel proptype = mSrcPropList.get(i);
            //满足条件，返回当前规格
            if (proptype.getPropname1().equals(propname1) && proptype.getPropname2().equals(propname2) && proptype.getUnitname().equals(unitname)) {
                return proptype;
            }
        }
        return null;
    }

    //更新已选择规格
    private void updateSelectItem(PtypePropModel ptype) {
        for (int i = 0; i < mCurrentUnitPropList.size(); i++) {
            PtypePropModel pt = mCurrentUnitPropList.get(i);
            // Matches by spec pair only, not by unit, and replaces the first match with the model
            // from the adapter.
            if (pt.getPropname1().equals(ptype.getPropname1()) && pt.getPropname2().equals(ptype.getPropname2())) {
                mCurrentUnitPropList.set(i, ptype);
                break;
            }
        }
    }

    private void createProp1View() {
        if (mProp1NameList.size() == 0) return;
        for (int i = 0; i < mProp1NameList.size(); i++) {
            String proper = mProp1NameList.get(i);
            // Each button is tagged with its index in mProp1NameList; prop1ClickListener reads
            // that tag back as the new selection.
            Button button = (Button) LayoutInflater.from(mActivity).inflate(R.layout.mult_property_color_btn, null);
            button.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            button.setText(proper);
            button.setFocusable(true);
            button.setTag(i);
            button.setOnClickListener(prop1ClickListener);
            propContainerButtons.add(button);
            mPropItemContainer.addView(button);
            setProp1ButtonSelect(button, i);
        }
    }

    private void setProp1ButtonSelect(Button button, int index) {
        // The selected group gets a solid red fill and white text; any drawable background is
        // cleared first so the color shows.
        if (index == mSelectingIndex) {
            button.setSelected(true);
            button.setBackgroundResource(0);
            button.setBackgroundColor(mActivity.getResources().getColor(R.color.color_FF3F1E));
            button.setTextColor(mActivity.getResources().getColor(com.nordenia.wlbbusinesscommon.R.color.white));
            return;
        }
        // A group that is not selected gets an orange outline when any of its current-unit entries
        // holds a counted quantity, and a gray outline otherwise.
        for (PtypePropModel ptypePropModel : mCurrentUnitPropList) {
            if (ptypePropModel.getPropname1().equals(mProp1NameList.get(index)) && isCheck(ptypePropModel.getInputQty())) {
                button.setBackgroundColor(Color.TRANSPARENT);
                button.setBackgroundResource(R.drawable.orange_rectangle_bg);
                button.setTextColor(mActivity.getResources().getColor(R.color.color_FF3F1E));
                return;
            }
        }
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setBackgroundResource(R.drawable.gray_rectangle_bg);
        button.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
    }

    private boolean isCheck(String number) {
        // An empty quantity never counts. For bill type 4, any non-empty text counts, even "0".
        // For other bill types the number must be non-zero, so "0" does not count but "-1" does.
        if (StringUtils.isNullOrEmpty(number))
            return false;

        if (mBaseListBillConfig.getBillType() == 4) {
            return true;
        }

        return DecimalUtils.stringToDouble(number) != 0;
    }

    /**
     * 单位切换事件
     */
    private View.OnClickListener unitChangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Offers the distinct unit names; choosing one remaps the current entries to that
            // unit. Any exception while doing so is printed and not raised, so the dialog stays
            // open.
            ListDialog dialog = CommonViewAndDialog.initStringListDialog(mActivity, mActivity.getString(R.string.dialog_changeunit_title), mUnitNameList);
            dialog.setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                @Override
                public void OnAfterItemClick(int position, ListDialog.ItemBean item) {
                    try {
                        afterChangeUnit(item.name);
                        mAdaper.notifyDataSetChanged();
                        setQtyAndTotal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        }
    };

    @Override
    public void onBackPressed() {
        // Back is treated like confirm: the counted entries are returned, not discarded.
        beforDimiss();
    }

    private void beforDimiss() {
        List<PtypePropModel> ptypePropModels = new ArrayList<PtypePropModel>();
        for (PtypePropModel model : mCurrentUnitPropList) {
            // Only entries of the current unit that pass isCheck are returned.
            if (isCheck(model.getInputQty())) {
                ptypePropModels.add(model);
            }
        }

        // Without a listener, neither back nor confirm closes the dialog.
        if (mOnAfterSelectPropPtypeListener != null) {
            mOnAfterSelectPropPtypeListener.onAfterSelectPropPtype(ptypePropModels);
            dismiss();
        }
    }

    public void setOnAfterSelectPropPtypeListener(OnAfterSelectPropPtypeListener mOnAfterSelectPropPtypeListener) {
        this.mOnAfterSelectPropPtypeListener = mOnAfterSelectPropPtypeListener;
    }

    protected void afterChangeUnit(String name) {
        // The label is set first because setQtyAndTotal, called by the unit picker after this,
        // reads the unit name from it.
        mTxtUnitName.setText(name);
        updateCurrentUnitPropList(name);
        updateProp2List();
        mAdaper.notifyDataSetChanged();
    }

    private double calcInputPrice(String cupUnitRate, String srcPrice, String srpUnitRate, double cupInputPrice) {
        double price = ComFunc.StringToDouble(srcPrice);
        // The listed price of the target unit is used when unit conversion is off or that price is
        // non-zero.
        if (!AppSetting.getAppSetting().getUnitconversionBool() || Math.abs(price) > 0) {
            return price;
        }
        // A rate that is empty or "0" counts as 1, which avoids division by zero.
        String cupUnitRate2 = StringUtils.isNullOrEmpty(cupUnitRate) || "0".equals(cupUnitRate) ? "1.0" : cupUnitRate;
        String srpUnitRate2 = StringUtils.isNullOrEmpty(srpUnitRate) || "0".equals(srpUnitRate) ? "1.0" : srpUnitRate;
        // Converts the old input price through the base unit. For example, 12.0 per box at rate 12
        // becomes 1.0 per base unit, then 6.0 for a unit of rate 6.
        return (cupInputPrice / ComFunc.StringToDouble(cupUnitRate2)) * ComFunc.StringToDouble(srpUnitRate2);
    }

    private View.OnClickListener prop1ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Button b = (Button) v;
            // Updates the selection first, so the restyle and the list refresh both see the new
            // index.
            mSelectingIndex = Integer.valueOf(b.getTag().toString());
            onChangeProp1Click();
            updateProp2List();
            mAdaper.notifyDataSetChanged();
        }
    };

    private void onChangeProp1Click() {
        // Restyles every button, because both the old and the new selected button change look.
        for (int i = 0; i < propContainerButtons.size(); i++) {
            setProp1ButtonSelect(propContainerButtons.get(i), i);
        }
    }

    private View.OnClickListener btnConfirmOnClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            beforDimiss();
        }
    };

    private void setQtyAndTotal() {
        double totalQty = 0.00;
        double totalPrice = 0.00;
        // Sums only the counted entries. For example, quantities "2" at 3.5 and "1" at 4.0 give a
        // quantity of 3 and a total of 11.0.
        for (PtypePropModel ptypePropModel : mCurrentUnitPropList) {
            if (isCheck(ptypePropModel.getInputQty())) {
                totalQty += ComFunc.doubleFromString(ptypePropModel.getInputQty());
                totalPrice += ComFunc.doubleFromString(ptypePropModel.getInputQty()) * ptypePropModel.getInputPrice();
            }
        }

        // The quantity is wrapped in HTML font tags so that Html.fromHtml shows it in red,
        // followed by the current unit name.
        String disp = "已选" + "<font color= '#ff0000'>" + ComFunc.QtyToString(totalQty) + "</font> " + mTxtUnitName.getText();
        if (!mBaseListBillConfig.isShowPrice()) {
            mTxtTotalPrice.setText(Html.fromHtml(disp));
        } else {

            // When prices are shown, the amount appears only if hasPriceLimit is set; otherwise a
            // masking string resource appears after the currency sign.
            if (mBaseListBillConfig.hasPriceLimit) {
                disp += ",共<font color= '#ff0000'>" + "¥" + ComFunc.totalToZero(totalPrice) + "</font> ";
            } else {
                disp += ",共<font color= '#ff0000'>" + "¥" + mActivity.getString(R.string.passworddisp) + "</font> ";
            }
            mTxtTotalPrice.setText(Html.fromHtml(disp));
        }
    }

    /**
     * 选择完规格回调
     */
    public interface OnAfterSelectPropPtypeListener {
        /**
         * Receives the counted entries of the current unit. The list is newly built and may be
         * empty.
         */
        void onAfterSelectPropPtype(List<PtypePropModel> ptypepropModels);
    }
}
