/*
 * Shows a bottom dialog where the user enters quantities for each property combination of one
 * product in a bill, and can switch unit. The constructor takes every property/unit row, collects
 * the distinct property-1 names and unit names, and builds a working list of rows for the current
 * unit, seeded from selections already held on the product. Property-1 buttons filter that working
 * list into the list the adapter shows. Adapter edits are written back into the working list and
 * the summary line is recomputed. Confirm or back hands the rows with non-zero quantity to the
 * listener.
 */
package com.nordenia.business.view;

import com.nordenia.wlbbusinesscommon.view.ItemContainer;

import android.app.Dialog;
import android.content.Context;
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

import com.nordenia.business.baseinfo.adapter.PropPtypeSelectAdapter;
import com.nordenia.business.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;
import com.nordenia.business.bills.ListSelectDialog;
import com.nordenia.business.bills.Model.BaseListBillConfigModel;
import com.nordenia.business.bills.Model.KeyValueModel;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：单据商品选择属性时弹出此框
 */
public class PropsPtypeSelectDialog extends Dialog {
    /**
     * Host activity, used for resources, inflation, the system window service and the fragment
     * manager that hosts the unit picker.
     */
    private ActivitySupportParent mActivity;

    /**
     * Adapter bound to mProp2pList; it is created in createView, so unit and property-1 handlers
     * can only run after the constructor finishes.
     */
    private PropPtypeSelectAdapter mAdaper;

    /**
     * Opened on the "saveFileName_wlb" preferences file; supplies the display labels for property
     * 1 and property 2.
     */
    private SharePreferenceUtil mShareUtil;
    private ItemContainer mPropItemContainer;
    private Button mBtnUnitSelect;
    private Button mBtnConfirm;
    private TextView mTxtUnitName;
    private TextView mTxtTotalPrice;
    private TextView mTxtFullName;
    private ListView mPropList;
    private LinearLayout mLLPropContontainer;
    private TextView mTxtPropContainerLabel;
    private TextView mTxtPropListLabel;
    private ScrollView mPropScrollView;
    private RelativeLayout mRlContentView;
    private BaseListBillConfigModel mBaseListBillConfig;
    /**
     * Buttons in the same order as mProp1NameList, so a button's list index, its tag and its name
     * index all match.
     */
    private ArrayList<Button> propContainerButtons = new ArrayList<>();

    /**
     * 选择完成后的回调
     */
    private OnAfterSelectPropPtypeListener mOnAfterSelectPropPtypeListener;

    /**
     * 设置选择完成后的回调
     *
     * @param onAfterSelectPropPtypeListener
     */
    public void setOnAfterSelectPropPtypeListener(OnAfterSelectPropPtypeListener onAfterSelectPropPtypeListener) {
        this.mOnAfterSelectPropPtypeListener = onAfterSelectPropPtypeListener;
    }

    /**
     * 每次对话框操作，返回处理
     */
    public interface OnAfterSelectPropPtypeListener {
        /**
         * Receives only rows whose input quantity is non-zero; the list is empty when nothing was
         * entered.
         */
        void onAfterSelectPropPtype(List<PtypePropModel> selectropPtypes);
    }

    /**
     * 是单属性的情况
     * 1.只有属性2
     * 2.只有属性1
     */
    private static boolean isSigleProp = false;
    /**
     * 传进来的商品属性列表，由于包含了所有属性以及单位的情况在里面
     */
    private List<PtypePropModel> mSrcPropList = new ArrayList<>();
    /**
     * 商品的所有单位名称列表
     */
    private List<String> mUnitNameList = new ArrayList<>();
    /**
     * Distinct property-1 names across all units, in first-seen order; mSelectingIndex and the
     * button tags index into it.
     */
    private List<String> mProp1NameList = new ArrayList<>();
    /**
     * 当前用户所选择的单位所有的属性列表
     */
    private List<PtypePropModel> mCurrentUnitPropList = new ArrayList<>();
    /**
     * 当前用户所选择的单位和属性(当前用户所选属性1)所有属性2的列表
     */
    private List<PtypePropModel> mProp2pList = new ArrayList<>();

    /**
     * Product being edited; its propPtypeSelects holds rows chosen earlier, which take precedence
     * over fresh source rows and set the initial unit and property-1 selection.
     */
    private BaseBillPtypeInfoModel mBasePtypeInfo;

    /**
     * Index into mProp1NameList of the property-1 button currently highlighted; updateProp2List
     * filters on it.
     */
    private int mSelectingIndex = 0;

    /**
     * 属性选择对话框
     *
     * @param context
     * @param baseListBillConfig
     * @param basePtypeInfo      商品信息
     * @param propList           商品属性列表
     */
    public PropsPtypeSelectDialog(ActivitySupportParent context, BaseListBillConfigModel baseListBillConfig,
                                  BaseBillPtypeInfoModel basePtypeInfo, List<PtypePropModel> propList) {
        // The steps below depend on their order. bindViewData sets the unit text before initData
        // reads it to filter rows. createView needs the lists that initData builds. propList must
        // hold at least one row, because initData and createView read element 0.
        super(context, R.style.DialogStyleBottom);
        this.mSrcPropList = propList;
        this.mBasePtypeInfo = basePtypeInfo;
        this.mActivity = context;
        this.mBaseListBillConfig = baseListBillConfig;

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

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlContentView.getLayoutParams();
        // Content area gets 70% of the screen height; for example a 1920-pixel screen gives 1920 *
        // 7 / 10 = 1344.
        params.height = outMetrics.heightPixels * 7 / 10;
        mShareUtil = new SharePreferenceUtil(mActivity, "saveFileName_wlb");
    }

    private View.OnClickListener unitChangeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The picker lists mUnitNameList; only the chosen item's name is used, and it must
            // match a row's unit name exactly to find rows.
            ListSelectDialog dialog = ListSelectDialog.instanceWithStringList(mActivity, mActivity.getString(R.string.dialog_changeunit_title), mUnitNameList);
            dialog.show(mActivity.getSupportFragmentManager());
            dialog.setOnAfterSelectItemListener(new ListSelectDialog.OnAfterSelectItemListener() {

                @Override
                public void OnAfterSelectItem(int arg1, KeyValueModel selectItem) {
                    try {
                        // afterChangeUnit remaps the working rows and rebuilds the shown list; the
                        // totals are then recomputed because converted prices change the sum even
                        // when quantities stay the same.
                        afterChangeUnit(selectItem.getName());
                        mAdaper.notifyDataSetChanged();
                        setQtyAndTotal();
                    } catch (Exception ex) {
                        // A failure while switching units is only printed, so the dialog stays
                        // open on whatever state was reached.
                        ex.printStackTrace();
                    }
                }
            });
        }
    };

    private View.OnClickListener btnConfirmOnClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            beforDimiss();
        }
    };

    private void initViewEvent() {
        mBtnUnitSelect.setOnClickListener(unitChangeClickListener);
        mBtnConfirm.setOnClickListener(btnConfirmOnClickListner);
    }

    /**
     * 设置数据。整理商品属性，取商品包含的属性名称列表，可选商品单位名称列表
     */
    private void initData() {
        // Single-property mode is decided from the first row alone: if either property name is
        // empty there, property-1 buttons are skipped and every row of the current unit is listed
        // directly.
        isSigleProp = StringUtils.isNullOrEmpty(mSrcPropList.get(0).getPropname2())
                || StringUtils.isNullOrEmpty(mSrcPropList.get(0).getPropname1());
        for (int i = 0; i < mSrcPropList.size(); i++) {
            PtypePropModel item = mSrcPropList.get(i);
            // Every source row starts with quantity 0 and a price taken from its own price via
            // ComFunc.priceToZero; preselected rows substituted below keep their own values
            // instead.
            item.setInputPrice(Double.valueOf(ComFunc.priceToZero(item.getPrice())));
            item.setInputQty(0);
            if (!mProp1NameList.contains(item.getPropname1())) {
                mProp1NameList.add(item.getPropname1());
            }
            // Empty unit names are never added, so a product without units gives an empty picker.
            if (!StringUtils.isNullOrEmpty(item.getUnitname()) && !mUnitNameList.contains(item.getUnitname())) {
                if ((!StringUtils.isNullOrEmpty(item.getUnitname())) && !mUnitNameList.contains(item.getUnitname())) {
                    mUnitNameList.add(item.getUnitname());
                }
            }
            // Adds the row to the working list only when its unit equals the unit text that
            // bindViewData set.
            initCurrentUnitPorpList(mTxtUnitName.getText().toString(), item);
        }

        initSelectingIndex();
        updateProp2List();
    }

    /**
     * 数据绑定到界面
     */
    private void bindViewData() {
        mTxtFullName.setText(mBasePtypeInfo.getFullname());
        if (mBasePtypeInfo.propPtypeSelects != null && mBasePtypeInfo.propPtypeSelects.size() > 0) {
            // The unit of the first earlier selection wins over the product's default unit, so
            // reopening the dialog shows the rows in the unit last used.
            mTxtUnitName.setText(mBasePtypeInfo.propPtypeSelects.get(0).getUnitname());
        } else {
            mTxtUnitName.setText(mBasePtypeInfo.getUnitname());
        }
        // The unit controls are hidden based on the product's own unit name, even if a preselected
        // row carries one.
        if (StringUtils.isNullOrEmpty(mBasePtypeInfo.getUnitname())) {
            mTxtUnitName.setVisibility(View.GONE);
            mBtnUnitSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化选择界面数据
     */
    private void initCurrentUnitPorpList(String currentUnitName, PtypePropModel propPtype) {
        // Rows of other units are ignored; the working list only ever holds rows of one unit.
        if (!propPtype.getUnitname().equals(currentUnitName)) {
            return;
        }
        // A matching earlier selection replaces the source row, so its entered quantity and price
        // survive reopening the dialog.
        PtypePropModel selectItem = getDefaultSelected(propPtype.getPropname1(), propPtype.getPropname2());
        if (selectItem != null) {
            propPtype = selectItem;
        }

        // Keeps each property-1/property-2 pair at most once; the first one added wins.
        for (PtypePropModel item : mCurrentUnitPropList) {
            if (item.getPropname1().equals(propPtype.getPropname1()) && item.getPropname2().equals(propPtype.getPropname2())) {
                return;
            }
        }
        mCurrentUnitPropList.add(propPtype);
    }

    /**
     * 从传进来的商品信息中判断当前项是否默认选中，返回默认项目
     *
     * @param propname1
     * @param propname2
     * @return
     */
    private PtypePropModel getDefaultSelected(String propname1, String propname2) {
        if (mBasePtypeInfo.propPtypeSelects == null || mBasePtypeInfo.propPtypeSelects.size() == 0) {
            return null;
        }
        // Matches on both property names only; the unit is not compared.
        for (PtypePropModel item : mBasePtypeInfo.propPtypeSelects) {
            if (item.getPropname1().equals(propname1) && item.getPropname2().equals(propname2)) {
                return item;
            }
        }
        return null;
    }

    private void initSelectingIndex() {
        if (mBasePtypeInfo.propPtypeSelects == null || mBasePtypeInfo.propPtypeSelects.size() == 0) {
            mSelectingIndex = 0;
            return;
        }
        // Highlights the property-1 button of the first earlier selection; without earlier
        // selections the first button is used.
        mSelectingIndex = mProp1NameList.indexOf(mBasePtypeInfo.propPtypeSelects.get(0).getPropname1());
    }

    private void updateProp2List() {
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds this same list object and notifyDataSetChanged must see the new contents.
        mProp2pList.clear();
        for (PtypePropModel item : mCurrentUnitPropList) {
            if (isSigleProp) {
                mProp2pList.add(item);
                continue;
            }
            // For example, with working rows (Red,S), (Red,M), (Blue,S) and Red selected, the
            // shown list becomes (Red,S), (Red,M).
            if (item.getPropname1().equals(mProp1NameList.get(mSelectingIndex))) {
                mProp2pList.add(item);
            }
        }
    }

    private void createView() {
        if (isSigleProp) {
            mLLPropContontainer.setVisibility(View.GONE);
            // The label comes from whichever property the first working row actually has: an empty
            // property 2 means the rows vary by property 1.
            mTxtPropListLabel.setText(StringUtils.isNullOrEmpty(mCurrentUnitPropList.get(0).getPropname2()) ? mShareUtil.getPropName1() : mShareUtil.getPropName2());
            mAdaper = new PropPtypeSelectAdapter(mActivity, mBasePtypeInfo.getTypeid(), mBaseListBillConfig, mProp2pList);
            mPropList.setAdapter(mAdaper);
            mAdaper.setOnPropPtypeSelectChangeListener(new PropPtypeSelectAdapter.OnPropPtypeSelectChangeListener() {

                public void afterPropPtypeSelectChanged(int index, PtypePropModel ptypeProp) {
                    updateSelectItem(ptypeProp);
                    setQtyAndTotal();
                }
            });
            return;
        }

        // With more than 20 property-1 buttons, the scroll area is given a fixed height of 240 so
        // the rows below stay visible.
        if (mProp1NameList.size() > 20) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPropScrollView.getLayoutParams();
            layoutParams.height = 240;
            mPropScrollView.setLayoutParams(layoutParams);
        }

        mTxtPropContainerLabel.setText(mShareUtil.getPropName1());
        mTxtPropListLabel.setText(mShareUtil.getPropName2());
        createProp1View();
        // Runs again after the buttons are built; the result is the same as in initData because
        // mSelectingIndex has not changed.
        updateProp2List();
        mAdaper = new PropPtypeSelectAdapter(mActivity, mBasePtypeInfo.getTypeid(), mBaseListBillConfig, mProp2pList);
        mPropList.setAdapter(mAdaper);
        mAdaper.setOnPropPtypeSelectChangeListener(new PropPtypeSelectAdapter.OnPropPtypeSelectChangeListener() {

            public void afterPropPtypeSelectChanged(int index, PtypePropModel ptypeProp) {
                // The adapter's edited row replaces the matching working row, so totals and button
                // states read the new quantity.
                updateSelectItem(ptypeProp);
                setQtyAndTotal();
            }
        });
    }

    /**
     * 更新选择项目数据记录
     *
     * @param unitName
     */
    private void updateCurrentUnitPropList(String unitName) {
        // With no working rows there is nothing to map, so the rows of the new unit are loaded as
        // they are.
        if (mCurrentUnitPropList == null || mCurrentUnitPropList.size() == 0) {
            for (int i = 0; i < mSrcPropList.size(); i++) {
                PtypePropModel item = mSrcPropList.get(i);
                if (item.getUnitname().equals(unitName)) {
                    mCurrentUnitPropList.add(item);
                }
            }
            return;
        }
        for (int i = 0; i < mCurrentUnitPropList.size(); i++) {
            PtypePropModel currentUnitProp = mCurrentUnitPropList.get(i);

            // Looks up the same property pair in the new unit; the found source row becomes the
            // working row and takes over the entered quantity.
            PtypePropModel srcProp = getPropByPropNameAndUnitNameFromSrc(currentUnitProp.getPropname1()
                    , currentUnitProp.getPropname2(), unitName);
            if (srcProp == null) {
                // The new unit has no item with this property pair, so the entry is dropped.
                mCurrentUnitPropList.remove(i);
                // The index is stepped back after removal so the element that shifted into
                // position i is not skipped.
                i--;
                continue;
            }
            // The old row's unit rate and entered price are combined with the new row's own price
            // and rate.
            double inputPrice = calcInputPrice(currentUnitProp.getUnitrate(), srcProp.getPrice(), srcProp.getUnitrate(), currentUnitProp.getInputPrice());

            srcProp.setInputPrice(inputPrice);
            srcProp.setInputQty(currentUnitProp.getInputQty());
            mCurrentUnitPropList.set(i, srcProp);
        }
    }

    /**
     * 从传进来的包含所有属性的列表(mSrcPropList)中，查找指定模型
     *
     * @param propname1
     * @param propname2
     * @param unitname
     * @return
     */
    private PtypePropModel getPropByPropNameAndUnitNameFromSrc(String propname1, String propname2, String unitname) {
        for (int i = 0; i < mSrcPropList.size(); i++) {
            PtypePropModel item = mSrcPropList.get(i);
            // Returns the first row matching all three names; null when this unit has no such
            // pair.
            if (item.getPropname1().equals(propname1)
                    && item.getPropname2().equals(propname2)
                    && item.getUnitname().equals(unitname)) {
                return item;
            }
        }
        return null;
    }

    private void updateSelectItem(PtypePropModel changeData) {
        for (int i = 0; i < mCurrentUnitPropList.size(); i++) {
            PtypePropModel currentItem = mCurrentUnitPropList.get(i);
            if (currentItem.getPropname1().equals(changeData.getPropname1())
                    && currentItem.getPropname2().equals(changeData.getPropname2())) {
                // Only the first matching pair is replaced; the working list holds each pair once.
                mCurrentUnitPropList.set(i, changeData);
                break;
            }
        }
    }

    private void createProp1View() {
        if (mProp1NameList.size() == 0)
            return;// 没有属性1时不创建按钮

        for (int i = 0; i < mProp1NameList.size(); i++) {
            String item = mProp1NameList.get(i);
            // Each button is inflated with no parent and then added to the container, so it takes
            // its size from the container.
            Button childBtn = (Button) LayoutInflater.from(mActivity).inflate(R.layout.mult_property_color_btn, null);
            childBtn.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            childBtn.setText(item);
            childBtn.setFocusable(true);
            // The tag holds the index that prop1ClickListener reads back into mSelectingIndex.
            childBtn.setTag(i);
            childBtn.setOnClickListener(prop1ClickListener);
            propContainerButtons.add(childBtn);//方便二次进行变更按钮选中状态
            mPropItemContainer.addView(childBtn);
            setProp1ButtonSelect(childBtn, i);
        }

    }

    /**
     * 设置商品属性1的按钮背景和文本颜色状态，以显示选中未选中和已选中效果
     *
     * @param button      按钮
     * @param buttonIndex 按钮索引
     */
    private void setProp1ButtonSelect(Button button, int buttonIndex) {
        // There are three looks: the selected button is filled orange with white text. Another
        // button whose property 1 has any non-zero quantity in the current unit gets an orange
        // outline. Every other button is gray.
        if (buttonIndex == mSelectingIndex) {
            button.setSelected(true);
            // Clearing the drawable before setting a color, and the color before setting a
            // drawable, stops the two background styles from mixing when a button changes state.
            button.setBackgroundResource(0);
            button.setBackgroundColor(mActivity.getResources().getColor(R.color.orange));
            button.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            for (PtypePropModel currentItem : mCurrentUnitPropList) {
                if (currentItem.getPropname1().equals(mProp1NameList.get(buttonIndex).toString()) && currentItem.getInputQty() != 0) {
                    button.setBackgroundColor(0);
                    button.setBackgroundResource(R.drawable.orange_rectangle_bg);
                    button.setTextColor(mActivity.getResources().getColor(R.color.orange));
                    return;
                }
            }
            button.setBackgroundColor(0);
            button.setBackgroundResource(R.drawable.gray_rectangle_bg);
            button.setTextColor(mActivity.getResources().getColor(R.color.main_text_color));
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as confirm, so entered quantities are reported rather
        // than thrown away.
        beforDimiss();
    }

    /**
     * 对话框每次操作完成后返回之前的处理
     */
    private void beforDimiss() {
        List<PtypePropModel> afterSelected = new ArrayList<>();
        for (PtypePropModel currentItem : mCurrentUnitPropList) {
            if (currentItem.getInputQty() != 0) {
                afterSelected.add(currentItem);
            }
        }
        // The dialog is dismissed only after a listener has received the list; with no listener
        // set, confirm and back leave it open.
        if (mOnAfterSelectPropPtypeListener != null) {
            mOnAfterSelectPropPtypeListener.onAfterSelectPropPtype(afterSelected);
            this.dismiss();
        }

    }

    /**
     * 切换单位后，更新商品选择项显示列表
     *
     * @param unitName
     */
    protected void afterChangeUnit(String unitName) {
        mTxtUnitName.setText(unitName);
        updateCurrentUnitPropList(unitName);
        updateProp2List();
        mAdaper.notifyDataSetChanged();

    }

    /**
     * 单位换算处理单价
     *
     * @param prevUnitRate 上次的单位换算率
     * @param price        当前单位的价格
     * @param unitRate     当前单位换算率
     * @param oldInputPrice
     */
    private double calcInputPrice(String prevUnitRate, String price, String unitRate, double oldInputPrice) {
        double inputPrice = ComFunc.StringToDouble(price);
        // The new unit's own non-zero price wins. Conversion only applies when the unit-conversion
        // setting is on and that price is 0.
        if (!AppSetting.getAppSetting().getUnitconversionBool() || Math.abs(inputPrice) > 0) {
            return inputPrice;
        }
        // An empty or "0" rate is treated as 1.0, so the division below never divides by a zero
        // rate given as "0".
        prevUnitRate = StringUtils.isNullOrEmpty(prevUnitRate) || "0".equals(prevUnitRate) ? "1.0" : prevUnitRate;
        unitRate = StringUtils.isNullOrEmpty(unitRate) || "0".equals(unitRate) ? "1.0" : unitRate;
        //单价为0且开启单位换算时，按换算率由原单价折算
        inputPrice = oldInputPrice / ComFunc.StringToDouble(prevUnitRate) * ComFunc.StringToDouble(unitRate);
        return inputPrice;
    }

    /**
     * 点击属性1选项
     */
    private View.OnClickListener prop1ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            Button button = (Button) view;
            // Only the button's tag is read; the buttons are then restyled, the shown list is
            // refiltered and the adapter is refreshed.
            mSelectingIndex = Integer.valueOf(button.getTag().toString());
            onChangeProp1Click();
            updateProp2List();
            mAdaper.notifyDataSetChanged();
        }

    };

    /**
     * 更改属性一之后，更新选择属性1按钮选中状态
     */
    private void onChangeProp1Click() {
        // Every button is restyled, because both the highlighted one and the outlined ones can
        // change after a selection.
        for (int i = 0; i < propContainerButtons.size(); i++) {
            Button itemButton = propContainerButtons.get(i);
            setProp1ButtonSelect(itemButton, i);
        }
    }

    /**
     * 计算并设置已选数量和总价
     */
    private void setQtyAndTotal() {
        double totalQty = 0;
        double totalPrice = 0;
        // Only working rows of the current unit count. For example, quantities 2 at 5.5 and 3 at 4
        // give 5 units and a total of 23.
        for (PtypePropModel item : mCurrentUnitPropList) {
            if (item.getInputQty() != 0) {
                totalQty += item.getInputQty();
                totalPrice += item.getInputQty() * item.getInputPrice();
            }
        }
        // The quantity is shown in red and followed by the current unit name; the text is HTML, so
        // it goes through Html.fromHtml.
        String showMsg = "已选" + "<font color= '#ff0000'>" + ComFunc.QtyToString(totalQty) + "</font> " + mTxtUnitName.getText();
        if (!mBaseListBillConfig.isShowPrice()) {
            mTxtTotalPrice.setText(Html.fromHtml(showMsg));
            return;
        }
        // When price display is on, the amount is shown only if hasPriceLimit is set; otherwise
        // the passworddisp string appears in its place.
        if (mBaseListBillConfig.hasPriceLimit) {
            showMsg += "," + "共" + "<font color= '#ff0000'>¥" + ComFunc.totalToZero(totalPrice) + "</font> ";
        } else {
            showMsg += "," + "共" + "<font color= '#ff0000'>¥" + mActivity.getString(R.string.passworddisp) + "</font> ";
        }
        mTxtTotalPrice.setText(Html.fromHtml(showMsg));
    }
}
