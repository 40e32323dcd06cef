/*
 * Lists products for picking into a visit order, one row per product, with an optional image, a
 * lot/serial badge, and three unit rows (base and two auxiliary) that each hold a price and a
 * quantity. Quantities change in two ways: a row's plus/minus buttons change the value, which
 * reaches a shared after-text listener, or a tap on a price or quantity field opens a popup
 * dialog. Both paths call UpdateCurSelectedPtypePriceAndQty to recalculate the item and then
 * doTabNumber. The selection lives in selectedPtype and curPtypeId, keyed by product id, and the
 * per-tab badge counts and the bottom count/total panel are rebuilt from it. Click handlers store
 * the item, control and unit row in curSelectPtypeItem, curClickVisitPlusReduceEditView and
 * qtyType just before the shared listener reads them, and the views given to GetButtonControlls
 * are written by those refreshes, so that call has to come before rows are used.
 */
package com.nordenia.wlbbusinesscommon.view.visitorderchooseptypeview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbcore.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.StyleSetingHelper;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.ImageModel;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.LiteDialog;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditTextParent;
import com.nordenia.wlbcore.view.wlbeditview.WLBEditView;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbcore.view.wlbvisitplusreduceedittext.WLBVisitPlusReduceEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：筛选商品适配器
 */
public class VisitCommonAdapter extends LeptonLoadMoreAdapter<VisitOrderChoosePtypeDetailModel.DetailBean> {

    /**
     * Stored and returned by setmList/getmList; row binding and GetCurSelectedData work from the
     * base adapter's mDatas instead.
     */
    private List<VisitOrderChoosePtypeDetailModel.DetailBean> mList;

    /**
     * Tab key under which every selected product is counted in tabNumberCount.
     */
    protected static final String ALL_PTYPE = "00000";
    /**
     * Tab key under which selected products flagged as hot are counted; both fixed keys share
     * tabNumberCount with the five-character class keys built in GetTabSelectNumberDic.
     */
    protected static final String HOT_PTYPE = "99999";

    /**
     * Holds the tab views; showTabNumberTip walks its first mTitleList.size() children and uses
     * each child's tag as the key into tabNumberCount.
     */
    protected LinearLayout leftView;

    /**
     * Bottom panel that dealButtonSelectInfo shows only while at least one product id is in
     * curPtypeId.
     */
    protected LinearLayout buttonLeftView;

    /**
     * Scratch flag: doTabNumber derives it from the three quantities and the info-area click
     * copies the item's toggled isclick into it; doTabNumber passes it to dealCurSelectedPtypeid
     * to add or remove the item.
     */
    protected boolean isCellChecked = false;

    /**
     * Receives the "已选N种" count text.
     */
    protected WLBTextView tbClass;

    /**
     * Receives the colored total text, or "***" when prices may not be viewed.
     */
    protected WLBTextView tbTotal;

    /**
     * Sum of all three quantities over selectedPtype, reset and recomputed on each recalculation
     * and compared with 1e11 before the summary is refreshed.
     */
    protected double allNumber = 0;

    /**
     * Sum of the three unit prices (not price times quantity) over selectedPtype, reset and
     * checked against the same 1e11 limit as allNumber.
     */
    protected double allPrice = 0;

    /**
     * Used to show the quantity/price input dialog.
     */
    protected FragmentManager fragmentManager;

    /**
     * 定义数量编辑框类型
     */
    protected enum GetEdtQtyType {
        // 基础单位
        pBaseQty,
        // 副单位1
        pFzQty1,
        // 副单位2
        pFzQty2
    }

    /**
     * Which quantity field last acted. Plus/minus clicks and the quantity dialog set it before the
     * value changes, so the shared after-text listener can map it to a CurRowType. After binding
     * it is left at pFzQty2, which does not matter because each button click sets its own value
     * first.
     */
    protected GetEdtQtyType qtyType;

    /**
     * The numeric values 0, 1 and 2 match both the declaration order and the tags put on the row's
     * edit views. That match is what lets the dialog use values()[getCurselect()] to turn a stored
     * index back into a row.
     */
    protected enum CurRowType {
        // 基础单位
        BaseRow(0),
        // 副单位1
        FzRow1(1),
        // 副单位2
        FzRow2(2);

        /**
         * Also stored into the bean through setCurselect, so the values must stay 0..2 in
         * declaration order.
         */
        private int value;

        CurRowType(int value) {
            this.value = value;
        }

    }

    /**
     * Selects which field the dialog edits, which digit setting it formats with, and which branch
     * of UpdateCurSelectedPtypePriceAndQty runs.
     */
    protected enum DialogType {
        // 定义为价格编辑框
        DialogPrice,
        // 定义为数量编辑框
        DialogQty
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = null;

    /**
     * One listener shared by all rows, and each bind replaces it with a fresh instance. Code that
     * fills quantity fields programmatically detaches it first and reattaches it afterwards, so
     * the write is not taken as a user change.
     */
    protected WLBAfterTextChangedListener textChangedListener = null;

    /**
     * Rebuilt on each bind and attached to the row's three plus/minus controls; its callback
     * records which control and product the next quantity change belongs to.
     */
    protected WLBVisitPlusReduceEditText.WLBVisitPlusReduceEditTextListener visitPlusReduceEditTextListener = null;

    /**
     * Selected products keyed by product id in insertion order. The values are the bean objects
     * themselves, so later edits to a bean show up here. Totals, tab counts and the map returned
     * by GetSelectPtypeList all come from it.
     */
    private Map<String, VisitOrderChoosePtypeDetailModel.DetailBean> selectedPtype = new LinkedHashMap<>();

    /**
     * Ids of the selected products, kept in step with selectedPtype by dealCurSelectedPtypeid.
     * Binding checks it to restore a row's checked state, and its size is the "种" count.
     */
    private List<String> curPtypeId = new ArrayList<>();

    /**
     * Maps each tab key to the number of selected products in that tab; GetTabSelectNumberDic
     * rebuilds it from scratch.
     */
    private Map<String, Integer> tabNumberCount = new HashMap<>();

    /**
     * Last plus/minus control reported by visitPlusReduceEditTextListener; the after-text listener
     * writes its result back into this control and climbs from it to the row's check image.
     */
    private WLBVisitPlusReduceEditText curClickVisitPlusReduceEditView = null;

    /**
     * Only its size is read, as the number of tab views to refresh in leftView; the short
     * constructor leaves it empty, so no tab is refreshed.
     */
    private List<String> mTitleList = new ArrayList<>();

    /**
     * Decimal places allowed in the three quantity fields, read once when the adapter is built.
     */
    private int qtyDigit = ConfigComm.getQtyDigit();
    private int priceDigit = ConfigComm.getPriceDigit();

    private Context mContext;

    /**
     * While true, quantity and check changes do not add to or remove from the selection; binding
     * resets it to false at the end of each row.
     */
    private boolean isChangePage;

    /**
     * Copied from hasPriceLimit. When false, price fields get a star instead of values, price
     * editing is off and the total shows "***". The short constructor leaves it false.
     */
    private boolean viewPrice;

    private String curTabIndex;

    private VisitCommonAdapter.OnItemClickListener listener;

    /**
     * Product that the next shared-listener event applies to; set by the plus/minus callback and
     * the row click handlers, and cleared once a quantity change has been applied.
     */
    private VisitOrderChoosePtypeDetailModel.DetailBean curSelectPtypeItem;

    /**
     * Its hasModifyPriceLimit is only read when viewPrice is true, so the short constructor's null
     * value is not dereferenced during binding.
     */
    private BaseListBillConfigModel mBaseListBillConfig;

    public VisitCommonAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        mContext = context;
    }

    /**
     * baseListBillConfig must not be null here, because hasPriceLimit is read from it at once.
     */
    public VisitCommonAdapter(Context context, LiteHttp liteHttp, boolean isChangePage,
                              List<String> titleList, String curTabIndex, BaseListBillConfigModel baseListBillConfig) {
        super(liteHttp);
        mContext = context;
        this.isChangePage = isChangePage;
        mTitleList = titleList;
        this.curTabIndex = curTabIndex;
        mBaseListBillConfig = baseListBillConfig;
        viewPrice = baseListBillConfig.hasPriceLimit;
    }

    /**
     * Acts as a setter; the next row bind sets the flag back to false.
     */
    public void getIsChangePage(boolean changePage) {
        isChangePage = changePage;
    }

    public boolean getIsChangePage() {
        return isChangePage;
    }

    public String getCurTabIndex(String index) {
        return curTabIndex;
    }

    public void setCurTabIndex(String curTabIndex) {
        this.curTabIndex = curTabIndex;
    }

    /**
     * Each holder constructor overwrites it, so it holds the most recently created row view.
     */
    public View mViewHolder;

    public List<VisitOrderChoosePtypeDetailModel.DetailBean> getmList() {
        return mList;
    }

    /**
     * Replaces the stored list and triggers a full redraw.
     */
    public void setmList(List<VisitOrderChoosePtypeDetailModel.DetailBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Wires the tab container, bottom panel, count and total views and the dialog's fragment
     * manager. Summary and tab refreshes write to these views, so they are needed before any row
     * interaction.
     */
    public void GetButtonControlls(LinearLayout leftView, LinearLayout buttonLeftView, WLBTextView tbClass, WLBTextView tbTotal, FragmentManager fragmentManager){
        this.leftView = leftView;
        this.buttonLeftView = buttonLeftView;
        this.tbClass = tbClass;
        this.tbTotal = tbTotal;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns the live map, so callers see the adapter's selection and can change it.
     */
    public Map<String, VisitOrderChoosePtypeDetailModel.DetailBean> GetSelectPtypeList(){
        return selectedPtype;
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new VisitOrderChoosePtypeViewHolder(layoutInflater.inflate(
                R.layout.adapter_visit_order_choose_ptype_recycle_item,
                viewGroup,
                false));
    }

    /**
     * Caches a row's views; binding fills them from one bean and installs all click and quantity
     * handlers for that row.
     */
    private class VisitOrderChoosePtypeViewHolder extends LeptonViewHolder<VisitOrderChoosePtypeDetailModel.DetailBean> {

        public LinearLayout pPriceView;

        public LinearLayout pPricefz1View;

        public LinearLayout pPricefz2View;

        public LinearLayout pinfoView;

        public WLBCheckBox ck_choose;

        public WLBTextViewParent tv_typeid;

        public WLBTextViewParent tv_name;

        public WLBTextViewParent tv_userode;

        public WLBTextViewParent tv_barcode;

        public WLBTextViewParent tv_type;

        public WLBTextViewParent p_img_indete;

        public WLBTextViewParent tv_stocknumber;

        public WLBEditView tv_price;

        public WLBEditView tv_fzprice1;

        public WLBEditView tv_fzprice2;

        public WLBVisitPlusReduceEditText tv_qty;

        public WLBVisitPlusReduceEditText tv_fzqty1;

        public WLBVisitPlusReduceEditText tv_fzqty2;

        public RelativeLayout pImgView;

        public ImageView p_img;

        public ImageView ckimg;

        /**
         * Quantity fields get qtyDigit decimal places here, once per created row, because rows are
         * reused across binds.
         */
        public VisitOrderChoosePtypeViewHolder(View view) {
            super(view);
            mViewHolder = view;
            this.pImgView = view.findViewById(R.id.raletive_img_head);
            this.p_img = view.findViewById(R.id.img_view);
            this.p_img_indete = view.findViewById(R.id.text_indete);
            this.tv_typeid = view.findViewById(R.id.text_typeid);
            this.tv_name = view.findViewById(R.id.text_name);
            this.tv_userode = view.findViewById(R.id.text_user_code);
            this.tv_barcode = view.findViewById(R.id.text_barcode);
            this.tv_type = view.findViewById(R.id.text_type);
            this.tv_stocknumber = view.findViewById(R.id.text_stock_number);
            this.ckimg = view.findViewById(R.id.choose_checkimg);
            this.pPriceView = view.findViewById(R.id.layout_price);
            this.pPricefz1View = view.findViewById(R.id.layout_price_fz1);
            this.pPricefz2View = view.findViewById(R.id.layout_price_fz2);
            this.pinfoView = view.findViewById(R.id.ll_pinfo);
            this.tv_price = view.findViewById(R.id.text_ptype_price);
            this.tv_qty = view.findViewById(R.id.text_ptype_qty);
            this.tv_qty.getValueEdit().setDecimalCount(qtyDigit);
            this.tv_fzprice1 = view.findViewById(R.id.text_ptype_fzprice1);
            this.tv_fzqty1 = view.findViewById(R.id.text_ptype_fzqty1);
            this.tv_fzqty1.getValueEdit().setDecimalCount(qtyDigit);
            this.tv_fzprice2 = view.findViewById(R.id.text_ptype_fzprice2);
            this.tv_fzqty2 = view.findViewById(R.id.text_ptype_fzqty2);
            this.tv_fzqty2.getValueEdit().setDecimalCount(qtyDigit);
        }

        /**
         * Fills the row from the bean and rewires its handlers on every bind, because a recycled
         * row keeps its views but shows a different product. Checked state and visible unit rows
         * come from curPtypeId, and a selected product's prices and quantities come from its bean
         * in selectedPtype.
         */
        @Override
        protected void bindDataToViewHolder(VisitOrderChoosePtypeDetailModel.DetailBean detailBean, int i) {
            //先默认取消选中（集合的数据重复使用）
            //再判断该商品编号是否存在选中集合中，若存在选中
            detailBean.setIsclick("false");
            // curPtypeId decides the checked state, so a toggle that GetCurSelectedData made on a
            // bean outside the selection does not survive a rebind.
            if(curPtypeId.contains(detailBean.getPtypeid())){
                detailBean.setIsclick("true");
            }
            if (detailBean.getIsclick().equals("true")){
                Glide.with(mContext).load(R.drawable.visit_btn_checked).into(ckimg);
            }else {
                Glide.with(mContext).load(R.drawable.ic_check_nomal).into(ckimg);
            }

            // Unit rows show only for a checked item, and the auxiliary rows also need their hasfz
            // flag. For example, a checked item with hasfz1 "true" and hasfz2 "false" shows the
            // base and first auxiliary rows and hides the second.
            int detailShowState = StringUtils.stringToBool(detailBean.getIsclick()) ? View.VISIBLE : View.GONE;
            int fz1ShowState = StringUtils.stringToBool(detailBean.getIsclick()) && StringUtils.stringToBool(detailBean.getHasfz1())
                    ? View.VISIBLE : View.GONE;
            int fz2ShowState = StringUtils.stringToBool(detailBean.getIsclick()) && StringUtils.stringToBool(detailBean.getHasfz2())
                    ? View.VISIBLE : View.GONE;
            pPriceView.setVisibility(detailShowState);
            pPricefz1View.setVisibility(fz1ShowState);
            pPricefz2View.setVisibility(fz2ShowState);

            RequestOptions placeholder = new RequestOptions();
            // Glide rounds the corners with a 30 pixel radius.
            RequestOptions roundCorners = RequestOptions.bitmapTransform(new RoundedCorners(30));
            if (ConfigComm.ShowVisitOrderChoosePtypeShowImg()) {
                pImgView.setVisibility(View.VISIBLE);
                // Without a URL the image is disabled, so taps on it do not open the image
                // browser, and the no-image placeholder is shown.
                if (TextUtils.isEmpty(detailBean.getPimgurl())) {
                    p_img.setEnabled(false);
                    Glide.with(mContext).load(R.mipmap.image_placeholder_noimage).apply(roundCorners)
                            .placeholder(R.mipmap.image_placeholder_loading).into(p_img);
                } else {
                    p_img.setEnabled(true);
                    // Memory and disk caches are both bypassed, so the image is fetched again on
                    // each bind.
                    Glide.with(mContext).load(detailBean.getPimgurl()).apply(roundCorners).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                            .placeholder(R.mipmap.image_placeholder_loading).error(R.mipmap.image_placeholder_error).into(p_img);
                }
                // Badge text comes from exact "true" string matches: lot and serial gives "批/SN",
                // lot only gives "批", serial only gives "SN", and neither hides the badge.
                if (detailBean.getHasblockno().equals("true") && detailBean.getVisitHasserialno().equals("true")) {
                    p_img_indete.setVisibility(View.VISIBLE);
                    p_img_indete.setText("批/SN");
                } else if (detailBean.getHasblockno().equals("true") && !detailBean.getVisitHasserialno().equals("true")) {
                    p_img_indete.setVisibility(View.VISIBLE);
                    p_img_indete.setText("批");
                } else if (!detailBean.getHasblockno().equals("true") && detailBean.getVisitHasserialno().equals("true")) {
                    p_img_indete.setVisibility(View.VISIBLE);
                    p_img_indete.setText("SN");
                } else {
                    p_img_indete.setVisibility(View.GONE);
                }
            } else {
                pImgView.setVisibility(View.GONE);
            }

            tv_typeid.setText(detailBean.getPtypeid());
            tv_name.setText(detailBean.getPfullname());
            // The code, barcode and spec lines each follow their own ConfigComm switch and are
            // hidden when it is off.
            if (ConfigComm.ShowVisitOrderChoosePtypeShowUsercode()) {
                tv_userode.setText("编号：" + detailBean.getPusercode());
                tv_userode.setVisibility(View.VISIBLE);
            } else {
                tv_userode.setVisibility(View.GONE);
            }
            if (ConfigComm.ShowVisitOrderChoosePtypeShowBarcode()) {
                tv_barcode.setText("条码：" + detailBean.getPbarcode());
                tv_barcode.setVisibility(View.VISIBLE);
            } else {
                tv_barcode.setVisibility(View.GONE);
            }
            if (ConfigComm.ShowVisitOrderChoosePtypeShowSType()) {
                tv_type.setText("规格型号：" + detailBean.getPstanderandtype());
                tv_type.setVisibility(View.VISIBLE);
            } else {
                tv_type.setVisibility(View.GONE);
            }

            tv_stocknumber.setText( "库存：" + detailBean.getPstock());
            // If this product is already selected, the values saved on the selected bean are
            // copied in, so the row shows what was entered earlier. That bean may be a different
            // object with the same id.
            if(selectedPtype.containsKey(detailBean.getPtypeid())){
                VisitOrderChoosePtypeDetailModel.DetailBean curItem = selectedPtype.get(detailBean.getPtypeid());
                detailBean.setPprice(curItem.getPprice());
                detailBean.setPpricefz1(curItem.getPpricefz1());
                detailBean.setPpricefz2(curItem.getPpricefz2());
                detailBean.setPqty(curItem.getPqty());
                detailBean.setFzqty1(curItem.getFzqty1());
                detailBean.setFzqty2(curItem.getFzqty2());
            }
            // A stored "0" is shown as an empty field; without permission to view prices nothing
            // is written and a star is set instead.
            if (viewPrice) {
                tv_price.SetEditInputType(true);
                tv_price.setText(detailBean.getPprice().equals("0") ? "" : detailBean.getPprice());
                tv_fzprice1.SetEditInputType(true);
                tv_fzprice1.setText(detailBean.getPpricefz1().equals("0") ? "" : detailBean.getPpricefz1());
                tv_fzprice2.SetEditInputType(true);
                tv_fzprice2.setText(detailBean.getPpricefz2().equals("0") ? "" : detailBean.getPpricefz2());
            }else {
                //设置一个星号表示该输入框没有权限编辑
                tv_price.setStar(true);
                tv_fzprice1.setStar(true);
                tv_fzprice2.setStar(true);
            }

            tv_price.setSuffixText(detailBean.getUnit());
            tv_fzprice1.setSuffixText(detailBean.getFzunit1());
            tv_fzprice2.setSuffixText(detailBean.getFzunit2());
            // Price fields are editable only with both permission to see prices and permission to
            // change them.
            boolean editPrice = viewPrice && mBaseListBillConfig.hasModifyPriceLimit;
            tv_price.setEditEnabled(editPrice);
            tv_fzprice1.setEditEnabled(editPrice);
            tv_fzprice2.setEditEnabled(editPrice);

            // The listener is detached before the fields are filled below, so filling them does
            // not run a recalculation.
            textChangedListener = null;
            tv_qty.setAfterTextChangedListener(textChangedListener);
            tv_fzqty1.setAfterTextChangedListener(textChangedListener);
            tv_fzqty2.setAfterTextChangedListener(textChangedListener);

            // As with prices, a stored "0" is displayed as an empty quantity.
            tv_qty.setValue(detailBean.getPqty().equals("0") ? "" : detailBean.getPqty());
            tv_qty.showEditHint(false);
            tv_fzqty1.setValue(detailBean.getFzqty1().equals("0") ? "" : detailBean.getFzqty1());
            tv_fzqty1.showEditHint(false);
            tv_fzqty2.setValue(detailBean.getFzqty2().equals("0") ? "" : detailBean.getFzqty2());
            tv_fzqty2.showEditHint(false);

            // Always true at this point because the field was just cleared, so every bind builds a
            // new listener that replaces the one shared by all rows.
            if (textChangedListener == null) {
                textChangedListener = new WLBAfterTextChangedListener() {
                    @Override
                    public void afterTextChanged(String s) {
                        // Maps the last acted quantity field to the unit row to recalculate, with
                        // BaseRow as the default.
                        CurRowType rowType = CurRowType.BaseRow;
                        if (qtyType == GetEdtQtyType.pBaseQty) {
                            rowType = CurRowType.BaseRow;
                        } else if (qtyType == GetEdtQtyType.pFzQty1) {
                            rowType = CurRowType.FzRow1;
                        } else if (qtyType == GetEdtQtyType.pFzQty2) {
                            rowType = CurRowType.FzRow2;
                        }

                        // Does nothing unless a plus/minus callback or a row click has set
                        // curSelectPtypeItem; the item is cleared at the end, so one event is
                        // applied once.
                        if (curSelectPtypeItem != null) {
                            String eventResult = UpdateCurSelectedPtypePriceAndQty(curSelectPtypeItem, curSelectPtypeItem.getPtypeid(),
                                    rowType, DialogType.DialogQty, s);
                            if(curClickVisitPlusReduceEditView != null){
                                //运算结果为空时显示0
                                curClickVisitPlusReduceEditView.getValueEdit().setText(eventResult.equals("") ? "0" : eventResult);
                            }
                            // Climbs four parents from the plus/minus control to the row layout,
                            // which depends on the nesting in the row layout file.
                            LinearLayout eachPtypeLayout = (LinearLayout) curClickVisitPlusReduceEditView.getParent().getParent()
                                    .getParent().getParent();
                            ImageView checkimg = eachPtypeLayout.findViewById(R.id.choose_checkimg);
                            // The check image shows checked while any of the three quantities is
                            // non-empty and non-zero.
                            if (isZoreOrEmptyQty(curSelectPtypeItem)) {
                                Glide.with(mContext).load(R.drawable.ic_check_nomal).into(checkimg);
                            } else {
                                Glide.with(mContext).load(R.drawable.visit_btn_checked).into(checkimg);
                            }
                            // Passing true lets doTabNumber add the item to or remove it from the
                            // selection and refresh the tabs and summary.
                            doTabNumber(curSelectPtypeItem, eventResult, true);
                            curSelectPtypeItem = null;
                        }
                    }
                };
            }

            // Each dealWithPtypeQty call captures its own qType, so the value left in qtyType
            // after these three calls does not affect later button clicks.
            qtyType = GetEdtQtyType.pBaseQty;
            dealWithPtypeQty(tv_qty, tv_qty.GetBtnPlus(), tv_qty.GetBtnReduce(), detailBean, qtyType, textChangedListener);
            qtyType = GetEdtQtyType.pFzQty1;
            dealWithPtypeQty(tv_fzqty1, tv_fzqty1.GetBtnPlus(), tv_fzqty1.GetBtnReduce(), detailBean, qtyType, textChangedListener);
            qtyType = GetEdtQtyType.pFzQty2;
            dealWithPtypeQty(tv_fzqty2, tv_fzqty2.GetBtnPlus(), tv_fzqty2.GetBtnReduce(), detailBean, qtyType, textChangedListener);

            // Tags 0, 1 and 2 mark the unit row of each field, and the dialog reads the tag to set
            // the bean's curselect. Price tags are only needed when viewPrice is true, since price
            // click handlers are installed only under editPrice, which requires viewPrice.
            if (viewPrice) {
                tv_price.getEditView().setTag(0);
                tv_fzprice1.getEditView().setTag(1);
                tv_fzprice2.getEditView().setTag(2);
            }
            tv_qty.getValueEdit().setTag(0);
            tv_fzqty1.getValueEdit().setTag(1);
            tv_fzqty2.getValueEdit().setTag(2);

            // Quantity fields always open the input dialog; price fields do so only under
            // editPrice, and each call also receives the quantity control of the same unit row.
            SetQtyAndPriceClick(tv_qty.getValueEdit(), DialogType.DialogQty, detailBean, tv_qty);
            SetQtyAndPriceClick(tv_fzqty1.getValueEdit(), DialogType.DialogQty, detailBean, tv_fzqty1);
            SetQtyAndPriceClick(tv_fzqty2.getValueEdit(), DialogType.DialogQty, detailBean, tv_fzqty2);
            if (editPrice) {
                SetQtyAndPriceClick(tv_price.getEditView(), DialogType.DialogPrice, detailBean, tv_qty);
                SetQtyAndPriceClick(tv_fzprice1.getEditView(), DialogType.DialogPrice, detailBean, tv_fzqty1);
                SetQtyAndPriceClick(tv_fzprice2.getEditView(), DialogType.DialogPrice, detailBean, tv_fzqty2);
            }

            // The context must be an ActivitySupportParent for this cast to succeed.
            p_img.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    getPtypeImageList((ActivitySupportParent) mContext, detailBean.getPtypeid());
                }
            });
            // Tapping the info area toggles the item's isclick through GetCurSelectedData and
            // shows or hides its unit rows to match. It does not change the selection or the check
            // image.
            pinfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WLBTextViewParent tb1 = view.findViewById(R.id.text_typeid);
                    ImageView imgCheck = view.findViewById(R.id.choose_checkimg);
                    LinearLayout row = (LinearLayout) view.getParent().getParent();
                    LinearLayout ptypeLayout = row.findViewById(R.id.layout_price);
                    LinearLayout ptypefz1Layout = row.findViewById(R.id.layout_price_fz1);
                    LinearLayout ptypefz2Layout = row.findViewById(R.id.layout_price_fz2);

                    // The product id shown in the row is the lookup key; if the product is not in
                    // mDatas the result is null and nothing changes.
                    curSelectPtypeItem = GetCurSelectedData(tb1.getText().toString());

                    if (curSelectPtypeItem != null) {
                        isCellChecked = StringUtils.stringToBool(curSelectPtypeItem.getIsclick());
                        int detailShowState = isCellChecked ? View.VISIBLE : View.GONE;
                        int fz1ShowState = isCellChecked && StringUtils.stringToBool(curSelectPtypeItem.getHasfz1())
                                ? View.VISIBLE : View.GONE;
                        int fz2ShowState = isCellChecked && StringUtils.stringToBool(curSelectPtypeItem.getHasfz2())
                                ? View.VISIBLE : View.GONE;
                        ptypeLayout.setVisibility(detailShowState);
                        ptypefz1Layout.setVisibility(fz1ShowState);
                        ptypefz2Layout.setVisibility(fz2ShowState);
                    }
                }
            });
            // Tapping the check image clears a row that has quantities. It resets all three
            // quantities, unchecks the image, hides the unit rows and, unless isChangePage is set,
            // removes the item from the selection.
            ckimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Climbs five parents from the check image to the row, which depends on the
                    // row layout nesting.
                    LinearLayout row = (LinearLayout) view.getParent().getParent().getParent().getParent()
                            .getParent();
                    LinearLayout ptypeLayout = row.findViewById(R.id.layout_price);
                    LinearLayout ptypefz1Layout = row.findViewById(R.id.layout_price_fz1);
                    LinearLayout ptypefz2Layout = row.findViewById(R.id.layout_price_fz2);
                    WLBTextViewParent tb1 = row.findViewById(R.id.text_typeid);
                    ImageView imgCheck = row.findViewById(R.id.choose_checkimg);

                    curSelectPtypeItem = GetCurSelectedData(tb1.getText().toString());

                    if (curSelectPtypeItem != null) {
                        // A row without any quantity is left as it is, though the isclick toggle
                        // already made by GetCurSelectedData stays in place.
                        if (isZoreOrEmptyQty(curSelectPtypeItem)) {
                            return;
                        }

                        //恢复为未选中状态并清空数量
                        Glide.with(mContext).load(R.drawable.ic_check_nomal).into(imgCheck);
                        curSelectPtypeItem.setPqty("");
                        curSelectPtypeItem.setFzqty1("");
                        curSelectPtypeItem.setFzqty2("");

                        WLBVisitPlusReduceEditText base = row.findViewById(R.id.text_ptype_qty);
                        WLBVisitPlusReduceEditText fz1 = row.findViewById(R.id.text_ptype_fzqty1);
                        WLBVisitPlusReduceEditText fz2 = row.findViewById(R.id.text_ptype_fzqty2);
                        // Detached while the fields are cleared, so the clear does not run the
                        // recalculation, and reattached right after.
                        base.setAfterTextChangedListener(null);
                        fz1.setAfterTextChangedListener(null);
                        fz2.setAfterTextChangedListener(null);
                        base.setValue("");
                        fz1.setValue("");
                        fz2.setValue("");
                        base.setAfterTextChangedListener(textChangedListener);
                        fz1.setAfterTextChangedListener(textChangedListener);
                        fz2.setAfterTextChangedListener(textChangedListener);
                        // With all quantities now empty, doTabNumber sets isCellChecked to false
                        // and, unless isChangePage is set, removes the item from the selection.
                        doTabNumber(curSelectPtypeItem, "", true);
                        curSelectPtypeItem = null;

                        int detailShowState = View.GONE;
                        int fz1ShowState = View.GONE;
                        int fz2ShowState = View.GONE;
                        ptypeLayout.setVisibility(detailShowState);
                        ptypefz1Layout.setVisibility(fz1ShowState);
                        ptypefz2Layout.setVisibility(fz2ShowState);
                    }
                }
            });
            // The row's plus/minus controls call this with themselves as the argument. It records
            // the control and the product that the following after-text event should update.
            visitPlusReduceEditTextListener = new WLBVisitPlusReduceEditText.WLBVisitPlusReduceEditTextListener() {
                @Override
                public void GetPlusReduceEditView(WLBVisitPlusReduceEditText visitPlusReduceEditText) {
                    curClickVisitPlusReduceEditView = visitPlusReduceEditText;
                    //根据点击的改变数量的按钮的父控件，找到其商品编号，再通过商品编号获取其下面选中的商品数据
                    LinearLayout row = (LinearLayout) curClickVisitPlusReduceEditView.getParent().getParent().getParent().getParent();
                    WLBTextViewParent tb1 = row.findViewById(R.id.text_typeid);
                    String ptypeid = tb1.getText().toString();
                    // Besides finding the bean, this call toggles its isclick.
                    curSelectPtypeItem = GetCurSelectedData(ptypeid);
                }
            };
            tv_qty.setWLBVisitPlusReduceEditTextListener(visitPlusReduceEditTextListener);
            tv_fzqty1.setWLBVisitPlusReduceEditTextListener(visitPlusReduceEditTextListener);
            tv_fzqty2.setWLBVisitPlusReduceEditTextListener(visitPlusReduceEditTextListener);

            // Resetting the flag here means edits made after binding do update the selection, even
            // if the caller set isChangePage before a page change.
            isChangePage = false;
        }
    }

    /**
     * 方法作用：获取当前选中的商品数据
     *
     * */
    public VisitOrderChoosePtypeDetailModel.DetailBean GetCurSelectedData(String ptypeId){
        // Searches the loaded data for the first bean with this product id and returns null when
        // none has it. As a side effect it flips the bean's isclick between "true" and "false", so
        // two calls restore the original state.
        for (int i = 0; i < mDatas.size(); i++) {
            if(mDatas.get(i).getPtypeid().equals(ptypeId)){
                VisitOrderChoosePtypeDetailModel.DetailBean eachPtypeModel = mDatas.get(i);

                // 切换该商品的选中状态
                if (!StringUtils.stringToBool(eachPtypeModel.getIsclick())) {
                    eachPtypeModel.setIsclick("true");
                } else {
                    eachPtypeModel.setIsclick("false");
                }

                return eachPtypeModel;
            }
        }

        return null;
    }

    /**
     * 方法作用：获取商品图片集合
     *
     * @param pTypeId     商品编号
     */
    public void getPtypeImageList(final ActivitySupportParent activity, String pTypeId) {
        // Sends {"ptypeid": id} as the "json" parameter of a POST to the getptypeimagelist method.
        // On success the "json" array is parsed into ImageModel entries, and their image URLs open
        // in the image browser starting at index 0. Parse errors are only printed, and a request
        // failure shows a toast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ptypeid", pTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiteHttp.with(activity).erpServer().method("getptypeimagelist")
                .requestParams("json", jsonObject.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int handlerId, String code, String message, JSONObject json) {
                        try {
                            ArrayList<String> dataList = new ArrayList<>();
                            List<ImageModel> modelData = ComFunc.parseJsonArrayWithGson(json.getJSONArray("json"), ImageModel.class);
                            for (int i = 0; i < modelData.size(); i++) {
                                dataList.add(modelData.get(i).getImgurl());
                            }

                            WLBImageBrowseActivity.start(activity.getApplicationContext(), dataList, 0, true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(activity.getApplicationContext(),
                                activity.getRString(R.string.baseinfo_getptypeimagelist_error_msg));
                    }
                })
                .post();
    }

    /**
     * Turns a field into a button: direct editing is switched off and a tap opens a dialog that
     * edits the value for the field's unit row. QtyEditView is the quantity control of that unit
     * row; the quantity branch uses it to find the row and to pause the shared listener.
     */
    private void SetQtyAndPriceClick(WLBEditTextParent editView, DialogType dialogType,
                                     final VisitOrderChoosePtypeDetailModel.DetailBean curActionItem, WLBVisitPlusReduceEditText QtyEditView) {
        // 禁止直接编辑，点击后弹窗输入
        editView.setFocusable(false);
        editView.setCursorVisible(false);
        editView.setTextIsSelectable(false);
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog has width 360 and wraps its content in height, and it is shown
                // through the fragment manager from GetButtonControlls.
                LiteDialog.instance().layoutId(R.layout.dialog_visit_order_choose_ptype_qtyprice_input)
                        .width(360).height(ViewGroup.LayoutParams.WRAP_CONTENT).initViewListener(new BaseDialog.InitViewListener() {

                    @Override
                    public void initView(View v, final BaseDialog dialog) {
                        // 定义当前点击行
                        int tmpViewTag = (int) editView.getTag();
                        // The field's tag (0, 1 or 2) becomes the bean's curselect, which then
                        // drives every row-specific choice in the dialog and in the recalculation.
                        if (tmpViewTag == CurRowType.BaseRow.value) {
                            curActionItem.setCurselect(CurRowType.BaseRow.value);
                        }
                        if (tmpViewTag == CurRowType.FzRow1.value) {
                            curActionItem.setCurselect(CurRowType.FzRow1.value);
                        }
                        if (tmpViewTag == CurRowType.FzRow2.value) {
                            curActionItem.setCurselect(CurRowType.FzRow2.value);
                        }
                        WLBTextViewParent tbName = v.findViewById(R.id.tv_name);
                        WLBTextViewParent tbStock = v.findViewById(R.id.tv_stock);
                        final WLBEditView enInput = v.findViewById(R.id.en_input);
                        enInput.SetEditInputType(true);
                        WLBButtonParent btnOk = v.findViewById(R.id.btn_ok);
                        WLBButtonParent btnClose = v.findViewById(R.id.btn_close);
                        ImageView mImageView = v.findViewById(R.id.img_view);
                        RelativeLayout mImagRelativeLayout = v.findViewById(R.id.raletive_img_head);
                        LinearLayout mImageInfoView = v.findViewById(R.id.line_ptypeinfo);

                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mImageInfoView.getLayoutParams();

                        // Decimal places come from the price or quantity setting, depending on the
                        // dialog type, and the watcher is attached only to the dialog's own input.
                        int digit = 0;
                        DecimalTextWhatcher watcher = new DecimalTextWhatcher();
                        if (dialogType == DialogType.DialogPrice) {
                            digit = ConfigComm.getPriceDigit();
                        } else {
                            digit = ConfigComm.getQtyDigit();
                        }
                        DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, digit, false, true);
                        watcher.addTarget(enInput.getEditView(), watcherConfig);// edit 此处的edit，决定了watcher只对这个控件生效

                        String tempqty = "";
                        String tempTbNameStr = "";
                        // Quantity dialog: prefills the chosen row's quantity and sets qtyType to
                        // that row, and a stored quantity of zero prefills an empty field.
                        if (dialogType == DialogType.DialogQty) {
                            enInput.setHint("请输入数量");
                            if (curActionItem.getCurselect() == CurRowType.BaseRow.value) {
                                tempqty = curActionItem.getPqty();
                                qtyType = GetEdtQtyType.pBaseQty;
                            }
                            if (curActionItem.getCurselect() == CurRowType.FzRow1.value) {
                                tempqty = curActionItem.getFzqty1();
                                qtyType = GetEdtQtyType.pFzQty1;
                            }
                            if (curActionItem.getCurselect() == CurRowType.FzRow2.value) {
                                tempqty = curActionItem.getFzqty2();
                                qtyType = GetEdtQtyType.pFzQty2;
                            }

                            tempTbNameStr = StringUtils.StringToDouble(tempqty) == 0 ? "" :
                                    DecimalUtils.cutToDecimalNoComma(StringUtils.StringToDouble(tempqty), ConfigComm.getQtyDigit(), true);

                            enInput.setText(tempTbNameStr);

                            tbStock.setVisibility(View.VISIBLE);
                        } else {
                            // Price dialog: prefills the chosen row's price, shows zero as empty,
                            // and hides the stock line.
                            enInput.setHint("请输入单价");

                            if (curActionItem.getCurselect() == CurRowType.BaseRow.value) {
                                tempqty = curActionItem.getPprice();
                            }
                            if (curActionItem.getCurselect() == CurRowType.FzRow1.value) {
                                tempqty = curActionItem.getPpricefz1();
                            }
                            if (curActionItem.getCurselect() == CurRowType.FzRow2.value) {
                                tempqty = curActionItem.getPpricefz2();
                            }

                            tempTbNameStr = StringUtils.StringToDouble(tempqty) == 0 ? "" :
                                    DecimalUtils.cutToDecimalNoComma(StringUtils.StringToDouble(tempqty), ConfigComm.getPriceDigit(), true);

                            enInput.setText(tempTbNameStr);
                            tbStock.setVisibility(View.GONE);
                        }

                        // Without an image URL, or with images switched off, the image block is
                        // hidden and the info block's left margin is removed, so the text starts
                        // at the edge.
                        if(ConfigComm.ShowVisitOrderChoosePtypeShowImg()){
                            mImagRelativeLayout.setVisibility(View.VISIBLE);

                            if (TextUtils.isEmpty(curActionItem.getPimgurl())) {
                                mImageView.setEnabled(false);
                                mImagRelativeLayout.setVisibility(View.GONE);
                                param.leftMargin = 0;
                                mImageInfoView.setLayoutParams(param);
                            } else {
                                mImageView.setEnabled(true);
                                RequestOptions roundCorners = new RequestOptions();
                                roundCorners = RequestOptions.bitmapTransform(new RoundedCorners(30));
                                Glide.with(mContext).load(curActionItem.getPimgurl()).apply(roundCorners)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                                        .placeholder(R.mipmap.image_placeholder_loading)
                                        .error(R.mipmap.image_placeholder_error)
                                        .into(mImageView);
                            }
                        }else {
                            mImagRelativeLayout.setVisibility(View.GONE);
                            param.leftMargin = 0;
                            mImageInfoView.setLayoutParams(param);
                        }

                        // The title is "name（unit）", with the name part in 14dp bold color_111111
                        // and the unit part in 12dp color_666666. For example, name "Tea" and unit
                        // "box" give u1 "Tea（box）", u2 "（box）", to 3 and topp 8, so the bold span
                        // covers [0,3) and the unit span covers [3,8).
                        String u1 = GetUnitTitle(curActionItem, true);
                        String u2 = GetUnitName(curActionItem, true);
                        SpannableStringBuilder style = new SpannableStringBuilder(u1);
                        // indexOf returns the first match, and for an empty unit string it returns
                        // 0. In that case the name spans cover nothing and the unit spans are
                        // skipped.
                        int to = u1.indexOf(u2);
                        int topp = u1.length();
                        style.setSpan(new AbsoluteSizeSpan(14, true), 0, to, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        style.setSpan(new StyleSpan(Typeface.BOLD), 0, to, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//粗体

                        //单位字体颜色
                        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_111111)), 0, to,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        if (!u2.equals("")) {
                            style.setSpan(new AbsoluteSizeSpan(12, true), to, topp, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_666666)), to, topp,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        tbName.setText(style);

                        // The stock line "库存：N（relation）" is split the same way, with the stock
                        // part in 14dp color_666666 and the relation part in 12dp color_999999.
                        String u3 = GetUnitTitle(curActionItem, false);
                        String u4 = GetUnitName(curActionItem, false);
                        SpannableStringBuilder stylestock = new SpannableStringBuilder(u3);
                        int s1 = u3.indexOf(u4);
                        int stopp = u3.length();
                        stylestock.setSpan(new AbsoluteSizeSpan(14, true), 0, s1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        stylestock.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_666666)), 0, s1,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        if (!u4.equals("")) {
                            stylestock.setSpan(new AbsoluteSizeSpan(12, true), s1, stopp, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            stylestock.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)), s1, stopp,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        tbStock.setText(stylestock);
                        // Opens the keyboard on the input and puts the cursor after the prefilled
                        // text.
                        enInput.openKeyboard(mContext, enInput.getEditView());
                        //使光标至最后
                        enInput.getEditView().setSelection(enInput.getEditText().length());

                        //确定按钮点击事件
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            // Confirming formats the input and recalculates the item. It then
                            // writes the result back into the tapped field, updates the row's
                            // check image and the selection, and closes the dialog.
                            @Override
                            public void onClick(View v) {
                                String curText = enInput.getEditText();

                                // Precision is the price setting unless this is a quantity dialog.
                                int everyDigit = ConfigComm.getPriceDigit();
                                //超过10^11时用10^11代替，之后校验时可以拦截
                                double result = StringUtils.StringToDouble(watcher.getBeforeText());
                                if (result > 100000000000d) {
                                    curText = Double.toString(100000000000d);
                                }
                                if (dialogType != DialogType.DialogPrice) {
                                    everyDigit = ConfigComm.getQtyDigit();
                                }
                                // Formatted to the chosen digits and then applied to the unit row;
                                // CurRowType.values()[getCurselect()] relies on curselect being
                                // 0..2 as set from the field's tag.
                                curText = DecimalUtils.cutToDecimalNoComma(StringUtils.StringToDouble(curText), everyDigit, true);
                                //计算单个商品的数量
                                String eventResult = UpdateCurSelectedPtypePriceAndQty(curActionItem, curActionItem.getPtypeid(),
                                        CurRowType.values()[curActionItem.getCurselect()], dialogType, curText);

                                ImageView checkimg = null;
                                boolean isQtyChange = false;

                                // Price branch: the row is six parents up from the price field.
                                // isQtyChange stays false, so the selection and tabs are not
                                // touched, though the recalculation has already refreshed the
                                // bottom summary unless the 1e11 limit was hit.
                                if (dialogType == DialogType.DialogPrice) {
                                    editView.setText(eventResult.equals("0") ? "" : eventResult);
                                    //找到其上层父布局，获取其勾选图片
                                    LinearLayout row = (LinearLayout) editView.getParent().getParent().getParent()
                                            .getParent().getParent().getParent();
                                    checkimg = row.findViewById(R.id.choose_checkimg);
                                    isQtyChange = false;
                                } else {
                                    //避免因数量改变，触发自身的文本值改变，导致连锁事件更新横向的基本和辅助单位数据-陷入死循环
                                    QtyEditView.setAfterTextChangedListener(null);
                                    // A "0" result is shown as an empty field.
                                    editView.setText(eventResult.equals("0") ? "" : eventResult);
                                    QtyEditView.setAfterTextChangedListener(textChangedListener);
                                    //找到其上层父布局，获取其勾选图片
                                    LinearLayout row = (LinearLayout) QtyEditView.getParent().getParent()
                                            .getParent().getParent();
                                    checkimg = row.findViewById(R.id.choose_checkimg);
                                    isQtyChange = true;
                                }

                                // Same rule as elsewhere: checked while any unit has a non-zero
                                // quantity.
                                if (isZoreOrEmptyQty(curActionItem)) {
                                    Glide.with(mContext).load(R.drawable.ic_check_nomal).into(checkimg);
                                } else {
                                    Glide.with(mContext).load(R.drawable.visit_btn_checked).into(checkimg);
                                }

                                // Has no effect for a price change; for a quantity change it
                                // updates the selection, tabs and summary.
                                doTabNumber(curActionItem, eventResult, isQtyChange);

                                dialog.dismiss();
                            }
                        });

                        //关闭按钮点击事件
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            // Closing leaves price and quantity unchanged, though the bean's
                            // curselect and, for a quantity dialog, qtyType have already been set
                            // from the tapped field.
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).show(fragmentManager);
            }
        });
    }

    /**
     * True only when each of the three quantity strings is exactly "" or "0". The comparison is
     * textual, so "0.0" counts as a quantity; for example, pqty "0", fzqty1 "" and fzqty2 "3" give
     * false.
     */
    private boolean isZoreOrEmptyQty(final VisitOrderChoosePtypeDetailModel.DetailBean curActionItem) {
        boolean backqty = true;
        boolean f1qty = true;
        boolean f2qty = true;
        //判定三个单位的数量是否都为0或者空
        if (!curActionItem.getPqty().equals("") && !curActionItem.getPqty().equals("0")) {
            backqty = false;
        }
        if (!curActionItem.getFzqty1().equals("") && !curActionItem.getFzqty1().equals("0")) {
            f1qty = false;
        }
        if (!curActionItem.getFzqty2().equals("") && !curActionItem.getFzqty2().equals("0")) {
            f2qty = false;
        }

        return backqty && f1qty && f2qty;
    }

    /**
     * 功能：数量改变后更新选中状态及页签数量
     *
     * @param curActionItem
     * @param eventResult
     * @param isQtyChange
     */
    private void doTabNumber(final VisitOrderChoosePtypeDetailModel.DetailBean curActionItem, String eventResult, boolean isQtyChange) {
        // Only quantity changes affect the selection. An empty or zero result keeps the item
        // checked while another unit still has a quantity; for example, a base cleared to "0" with
        // fzqty1 "2" leaves isCellChecked true. The selection is updated only when isChangePage is
        // false, but tab counts, the bottom panel and tab badges are refreshed either way.
        if (isQtyChange) {
            if (eventResult.equals("") || eventResult.equals("0")) {
                if (isZoreOrEmptyQty(curActionItem)){
                    isCellChecked = false;
                }else {
                    isCellChecked = true;
                }
            } else {
                isCellChecked = true;
            }

            //根据当前商品是否有数量，更新选中的商品集合
            if (!isChangePage) {
                dealCurSelectedPtypeid(curActionItem, isCellChecked);
            }
            GetTabSelectNumberDic();
            dealButtonSelectInfo();
            ///本页批量修改tab个数
            showTabNumberTip();
        }
    }

    /**
     * 获取单位名字和单位
     */
    private String GetUnitTitle(VisitOrderChoosePtypeDetailModel.DetailBean detailBean, boolean unit) {
        // Builds dialog text for the bean's curselect row. With unit true it returns
        // "fullname（unit）" using that row's unit, otherwise "库存：stock（fzrelation）" using that
        // row's stock. An empty unit or relation drops the bracketed part, and the full-width
        // brackets must match GetUnitName so that indexOf can find the suffix.
        int curRow = detailBean.getCurselect();
        if (curRow == CurRowType.FzRow1.value) {
            if(unit){
                return detailBean.getPfullname()
                        + (!detailBean.getFzunit1().isEmpty() ? ("（" + detailBean.getFzunit1() + "）") : "");
            }
            return "库存：" + detailBean.getFzstock1()
                    + (!detailBean.getFzrelation().isEmpty() ? ("（" + detailBean.getFzrelation() + "）") : "");
        } else if (detailBean.getCurselect() == CurRowType.FzRow2.value) {
            if(unit){
                return detailBean.getPfullname()
                        + (!detailBean.getFzunit2().isEmpty() ? ("（" + detailBean.getFzunit2() + "）") : "");
            }
            return "库存：" + detailBean.getFzstock2()
                    + (!detailBean.getFzrelation().isEmpty() ? ("（" + detailBean.getFzrelation() + "）") : "");

        } else {
            if(unit){
                return detailBean.getPfullname()
                        + (!detailBean.getUnit().isEmpty() ? ("（" + detailBean.getUnit() + "）") : "");
            }
            return "库存：" + detailBean.getStock()
                    + (!detailBean.getFzrelation().isEmpty() ? ("（" + detailBean.getFzrelation() + "）") : "");

        }
    }

    /**
     * 获取单位名字
     */
    private String GetUnitName(VisitOrderChoosePtypeDetailModel.DetailBean detailBean, boolean isProductName) {
        // Returns only the bracketed suffix that GetUnitTitle appends, or "" when that part is
        // empty; with false it is the relation suffix whatever the row.
        if (!isProductName) {
            return !detailBean.getFzrelation().isEmpty() ? "（" + detailBean.getFzrelation() + "）" : "";
        }
        if (detailBean.getCurselect() == CurRowType.FzRow1.value) {
            return !detailBean.getFzunit1().isEmpty() ? "（" + detailBean.getFzunit1() + "）" : "";
        } else if (detailBean.getCurselect() == CurRowType.FzRow2.value) {
            return !detailBean.getFzunit2().isEmpty() ? "（" + detailBean.getFzunit2() + "）" : "";
        } else {
            return !detailBean.getUnit().isEmpty() ? "（" + detailBean.getUnit() + "）" : "";
        }
    }

    /**
     * Builds a check-change handler for one item. It marks the item as current and, unless
     * isChangePage is set, adds it to or removes it from the selection. It then shows or hides the
     * unit rows (the auxiliary ones also by their hasfz flags) and refreshes tab counts, the
     * bottom panel and tab badges.
     */
    private CompoundButton.OnCheckedChangeListener CheckBoxChangeClickListner(LinearLayout ptypeLayout,
                                                                              LinearLayout ptypefz1Layout, LinearLayout ptypefz2Layout,
                                                                              final VisitOrderChoosePtypeDetailModel.DetailBean curActionItem) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                curSelectPtypeItem = curActionItem;
                //如果当前状态下可以发生数量改变，则进行判定更新商品内存
                if (!isChangePage) {
                    dealCurSelectedPtypeid(curSelectPtypeItem, isCheck);
                }

                int detailShowState = isCheck? View.VISIBLE : View.GONE;
                int fz1ShowState = isCheck && StringUtils.stringToBool(curActionItem.getHasfz1()) ? View.VISIBLE : View.GONE;
                int fz2ShowState = isCheck && StringUtils.stringToBool(curActionItem.getHasfz2()) ? View.VISIBLE : View.GONE;
                ptypeLayout.setVisibility(detailShowState);
                ptypefz1Layout.setVisibility(fz1ShowState);
                ptypefz2Layout.setVisibility(fz2ShowState);

                //更新顶部选择的商品种类数量统计
                GetTabSelectNumberDic();
                dealButtonSelectInfo();
                //更新选中的顶部每个tab数量以及标志
                showTabNumberTip();
            }

        };
    }

    /**
     * 方法作用：显示或隐藏底部已选商品信息
     */
    private void dealButtonSelectInfo() {
        // The panel is hidden first and shown only when something is selected, so after the last
        // item is removed it stays hidden and its old texts are not reset. A zero total shows "合计:
        // ¥ 0", and without permission to view prices "***" is shown whatever the total.
        buttonLeftView.setVisibility(View.GONE);
        if (curPtypeId.size() > 0) {
            buttonLeftView.setVisibility(View.VISIBLE);
            tbClass.setText("已选" + (curPtypeId.size()) + "种");
            String tbStr = "合计: ¥ " + ComFunc.FinanceTotalFormatZeroNoDouble(GetSelectTotal() + "");
            tbStr = GetSelectTotal() == 0 ? "合计: ¥ 0" : tbStr;
            tbStr = viewPrice ? tbStr : "合计: ¥ ***";

            int color = mContext.getResources().getColor(R.color.color_EF8734);
            tbTotal.setText(StyleSetingHelper.setColorStyle(tbStr, "¥ ", color));
        }
    }

    /**
     * 计算选中商品的总额
     */
    private double GetSelectTotal() {
        // Adds each selected item's three unit totals, then rounds to two decimals by formatting
        // and parsing back. Locale.ROOT keeps the decimal separator a '.', which
        // Double.parseDouble needs; for example, 3.456 becomes 3.46.
        double tempPrice = 0.0;
        for (String key : selectedPtype.keySet()) {
            tempPrice += GetCurSelectTotal(selectedPtype.get(key));
        }
        return Double.parseDouble(String.format(Locale.ROOT, "%.2f", tempPrice));//保留两位小数
    }

    /**
     * 方法作用：计算一个商品三个单位的总额
     *
     * @return
     */
    private double GetCurSelectTotal(VisitOrderChoosePtypeDetailModel.DetailBean curItemDetail) {
        // Multiplies price by quantity for each unit, parsed from the stored strings. For example,
        // base "2.5" × "4" = 10, plus first auxiliary "30" × "1" = 30, plus a second auxiliary of
        // 0, gives 40.
        double basePrice = 0.0;//基础单位总额
        basePrice = StringUtils.StringToDouble(curItemDetail.getPprice()) * StringUtils.StringToDouble(curItemDetail.getPqty());

        double fz1Price = 0.0;//辅助单位1的总额
        double fz2Price = 0.0;//辅助单位2的总额
        fz1Price = StringUtils.StringToDouble(curItemDetail.getPpricefz1()) * StringUtils.StringToDouble(curItemDetail.getFzqty1());

        fz2Price = StringUtils.StringToDouble(curItemDetail.getPpricefz2()) * StringUtils.StringToDouble(curItemDetail.getFzqty2());

        return basePrice + fz1Price + fz2Price;
    }


    /**
     * Applies a new price or quantity to one unit row of an item and returns the value actually
     * stored, formatted for display. It works on the selected bean for this id if there is one,
     * otherwise on the passed bean, and writes the result into both so the list and the selection
     * agree. The bean's shared scratch fields (price, qty, discount, totals) are loaded for the
     * row, calculated, copied into the row-specific fields and cleared again. The bottom summary
     * is refreshed unless the summed quantities or prices exceed 1e11.
     */
    private String UpdateCurSelectedPtypePriceAndQty(VisitOrderChoosePtypeDetailModel.DetailBean eachPtypeModel, String ptypeId, CurRowType select,
                                                     DialogType dialogType, String curText) {
        String eventResult = "";
        allPrice = 0.0;
        allNumber = 0.0;
        //如果当前对应的商品已经被选中在集合当中，那么获取集合中对应的商品进行更新
        VisitOrderChoosePtypeDetailModel.DetailBean curSelectedItem = selectedPtype.get(ptypeId);
        // A product not yet selected is updated through the passed list bean. After a quantity
        // change it joins the selection only later, in doTabNumber, and a price change does not
        // add it.
        if (curSelectedItem == null) {
            curSelectedItem = eachPtypeModel;
        }
        if (curSelectedItem != null) {
            //价格改变事件
            if (dialogType == DialogType.DialogPrice) {
                //计算除数量之外的字段
                String tmpPriceTag = "";
                // Loads the row's quantity and stored discount into the scratch fields, so the
                // price calculation uses that row's values.
                if (select == CurRowType.BaseRow) {
                    tmpPriceTag = curSelectedItem.getPprice();
                    curSelectedItem.setQty(curSelectedItem.getPqty());
                    curSelectedItem.setDiscount(curSelectedItem.discountbase);
                }
                if (select == CurRowType.FzRow1) {
                    tmpPriceTag = curSelectedItem.getPpricefz1();
                    curSelectedItem.setQty(curSelectedItem.getFzqty1());
                    curSelectedItem.setDiscount(curSelectedItem.discountfz1);
                }
                if (select == CurRowType.FzRow2) {
                    tmpPriceTag = curSelectedItem.getPpricefz2();
                    curSelectedItem.setQty(curSelectedItem.getFzqty2());
                    curSelectedItem.setDiscount(curSelectedItem.discountfz2);
                }

                //计算价格
                curSelectedItem.setPrice(curText);
                // If calculateByPrice rejects the new price, the old one is restored and
                // calculated again, and the result then reflects the restored price.
                if (!curSelectedItem.calculateByPrice(mContext)) {
                    curSelectedItem.setPrice(tmpPriceTag);
                    curSelectedItem.calculateByPrice(mContext);
                }
                // The calculated price is written to the row's own price field on both beans,
                // which may be the same object.
                if (select == CurRowType.BaseRow) {
                    curSelectedItem.setPprice(curSelectedItem.price);
                    eachPtypeModel.setPprice(curSelectedItem.price);
                }
                if (select == CurRowType.FzRow1) {
                    curSelectedItem.setPpricefz1(curSelectedItem.price);
                    eachPtypeModel.setPpricefz1(curSelectedItem.price);
                }
                if (select == CurRowType.FzRow2) {
                    curSelectedItem.setPpricefz2(curSelectedItem.price);
                    eachPtypeModel.setPpricefz2(curSelectedItem.price);
                }
                eventResult = curSelectedItem.price;
                // Copies the calculated scratch totals, discount and tax into the row's own fields
                // before they are cleared below; reversing these two steps would store zeros.
                setEachUnitPriceCommonRelation(curSelectedItem, select);
            }
            //数量改变事件
            if (dialogType == DialogType.DialogQty) {
                String tmpQtyTag = "";
                // Mirrors the price branch: loads the row's price and discount, then tries the new
                // quantity.
                if (select == CurRowType.BaseRow) {
                    tmpQtyTag = curSelectedItem.getPqty();
                    curSelectedItem.setPrice(curSelectedItem.getPprice());
                    curSelectedItem.setDiscount(curSelectedItem.discountbase);
                }
                if (select == CurRowType.FzRow1) {
                    tmpQtyTag = curSelectedItem.getFzqty1();
                    curSelectedItem.setPrice(curSelectedItem.getPpricefz1());
                    curSelectedItem.setDiscount(curSelectedItem.discountfz1);
                }
                if (select == CurRowType.FzRow2) {
                    tmpQtyTag = curSelectedItem.getFzqty2();
                    curSelectedItem.setPrice(curSelectedItem.getPpricefz2());
                    curSelectedItem.setDiscount(curSelectedItem.discountfz2);
                }

                curSelectedItem.setQty(curText);
                // A rejected quantity is replaced by the previous one and calculated again.
                if (!curSelectedItem.calculateByinputqty(mContext)) {
                    curSelectedItem.setQty(tmpQtyTag);
                    curSelectedItem.calculateByinputqty(mContext);
                }
                // new BigDecimal needs the scratch qty to be a plain numeric string; the value is
                // stored back through qtyToZeroWithDouble into the row's own quantity on both
                // beans.
                if (select == CurRowType.BaseRow) {
                    curSelectedItem.setPqty(DecimalUtils.qtyToZeroWithDouble(new BigDecimal(curSelectedItem.qty).doubleValue()));
                    eachPtypeModel.setPqty(DecimalUtils.qtyToZeroWithDouble(new BigDecimal(curSelectedItem.qty).doubleValue()));
                }
                if (select == CurRowType.FzRow1) {
                    curSelectedItem.setFzqty1(DecimalUtils.qtyToZeroWithDouble(new BigDecimal(curSelectedItem.qty).doubleValue()));
                    eachPtypeModel.setFzqty1(DecimalUtils.qtyToZeroWithDouble(new BigDecimal(curSelectedItem.qty).doubleValue()));
                }
                if (select == CurRowType.FzRow2) {
                    curSelectedItem.setFzqty2(DecimalUtils.qtyToZeroWithDouble(new BigDecimal(curSelectedItem.qty).doubleValue()));
                    eachPtypeModel.setFzqty2(DecimalUtils.qtyToZeroWithDouble(new BigDecimal(curSelectedItem.qty).doubleValue()));
                }
                // The returned text is the quantity actually stored, so the caller shows the
                // previous value when the input was rejected.
                eventResult = DecimalUtils.qtyToZeroWithDouble(new BigDecimal(curSelectedItem.qty).doubleValue());
                setEachUnitPriceCommonRelation(curSelectedItem, select);
            }

            //清空临时的单价相关数据后再计算总数量
            clearModePriceRelation(curSelectedItem);

            // Sums unit prices and quantities over all selected items; an item not yet in
            // selectedPtype is not included.
            for (String eachOfNum : selectedPtype.keySet()) {
                VisitOrderChoosePtypeDetailModel.DetailBean eachItem = selectedPtype.get(eachOfNum);
                allPrice += StringUtils.StringToDouble(eachItem.getPprice());
                allPrice += StringUtils.StringToDouble(eachItem.getPpricefz1());
                allPrice += StringUtils.StringToDouble(eachItem.getPpricefz2());

                allNumber += StringUtils.StringToDouble(eachItem.getPqty());
                allNumber += StringUtils.StringToDouble(eachItem.getFzqty1());
                allNumber += StringUtils.StringToDouble(eachItem.getFzqty2());
            }

            // Over the limit a toast is shown and the summary is not refreshed, but the new value
            // has already been stored on the beans.
            if (Math.abs(allNumber) > 100000000000d || Math.abs(allPrice) > 100000000000d) {
                WLBToast.showToast(mContext, "运算结果超过允许值,请修改。");
                return eventResult;
            }

            // 显示批量选择tab个数以及出现选中状态
            dealButtonSelectInfo();
        }
        return eventResult;
    }

    /**
     * 清空条目数据（商品已输入/选择的信息）
     */
    public void clearModePriceRelation(VisitOrderChoosePtypeDetailModel.DetailBean detail) {
        // Resets the shared scratch fields to neutral values (zero amounts, discount "1"), so the
        // next row calculation does not start from another row's numbers; the row-specific copies
        // are kept.
        detail.qty = "0";
        detail.price = "0";
        detail.total = "0";

        detail.discount = "1";
        detail.discountprice = "0";
        detail.discounttotal = "0";

        detail.taxprice = "0";
        detail.taxtotal = "0";
        detail.tax_total = "0";
    }

    /**
     * Saves the scratch results into the fields of the given unit row; the discount saved here is
     * the one loaded back the next time that row is recalculated.
     */
    public void setEachUnitPriceCommonRelation(VisitOrderChoosePtypeDetailModel.DetailBean cur, CurRowType curRowType) {
        if (curRowType == CurRowType.BaseRow) {
            cur.totalbase = cur.total;

            cur.discountbase = cur.discount;
            cur.discountpricebase = cur.discountprice;
            cur.discounttotalbase = cur.discounttotal;

            cur.taxpricebase = cur.taxprice;
            cur.taxtotalbase = cur.taxtotal;
            cur.tax_totalbase = cur.tax_total;
        }
        if (curRowType == CurRowType.FzRow1) {
            cur.totalfz1 = cur.total;

            cur.discountfz1 = cur.discount;
            cur.discountpricefz1 = cur.discountprice;
            cur.discounttotalfz1 = cur.discounttotal;

            cur.taxpricefz1 = cur.taxprice;
            cur.taxtotalfz1 = cur.taxtotal;
            cur.tax_totalfz1 = cur.tax_total;
        }
        if (curRowType == CurRowType.FzRow2) {
            cur.totalfz2 = cur.total;

            cur.discountfz2 = cur.discount;
            cur.discountpricefz2 = cur.discountprice;
            cur.discounttotalfz2 = cur.discounttotal;

            cur.taxpricefz2 = cur.taxprice;
            cur.taxtotalfz2 = cur.taxtotal;
            cur.tax_totalfz2 = cur.tax_total;
        }
    }

    /**
     * 方法作用：更新页签数量的标志和数量
     */
    private void showTabNumberTip() {
        //顶部显示哪个页签数量与标志展示,需要通过leftView的数量来进行循环查询，循环body层的控件
        int resourceId = mContext.getResources().getIdentifier("choose_class_qty", "id", mContext.getPackageName());
        // The badge id is looked up by name at run time. The loop assumes leftView has at least
        // mTitleList.size() children, each a LinearLayout whose tag holds its tab key.
        for (int i = 0; i < mTitleList.size(); i++) {
            LinearLayout view = (LinearLayout) leftView.getChildAt(i);
            String tag = view.getTag().toString();
            WLBTextViewParent qtyTextView = view.findViewById(resourceId);
            SetShowNumbetTip(qtyTextView, tag);
        }
    }

    /**
     * Shows the tab's count in the badge, or makes it transparent and empty at zero; alpha 0 keeps
     * its place in the layout, which GONE would not.
     */
    private void SetShowNumbetTip(WLBTextViewParent tb, String key) {
        int tempValue = GetEachTabSelectNumber(key);
        if (tempValue > 0) {
            tb.setAlpha(1f);
            tb.setText("" + tempValue);
        } else {
            tb.setAlpha(0f);
            tb.setText("");
        }
    }

    /**
     * 方法作用：获取每个选择的页签数量的个数
     */
    private int GetEachTabSelectNumber(String key) {
        // Returns zero for tabs with no selected product.
        int result = 0;
        if (tabNumberCount.containsKey(key)) {
            result = tabNumberCount.get(key);
        }
        return result;
    }

    /**
     * 方法作用：获取全部页签对应数量的数据
     */
    private void GetTabSelectNumberDic() {
        // Rebuilds the counts from scratch on each call, so removed items drop out. Each selected
        // item adds one to ALL_PTYPE, one to HOT_PTYPE if flagged hot, and one to its class key.
        // For example, two selected items whose ids start with "00003", one of them hot, give ALL
        // 2, HOT 1 and "00003" 2.
        tabNumberCount.clear();
        // Product ids must have at least five characters, because the class key is their first
        // five.
        for (String eachPtypeId : selectedPtype.keySet()) {
            int tempValue = 0;
            VisitOrderChoosePtypeDetailModel.DetailBean curDetail = selectedPtype.get(eachPtypeId);
            if (tabNumberCount.containsKey(HOT_PTYPE)) {
                tempValue = tabNumberCount.get(HOT_PTYPE);
            }
            if (StringUtils.stringToBool(curDetail.getIshotptype())) {
                tempValue = tempValue + 1;
                tabNumberCount.put(HOT_PTYPE, tempValue);
            }

            tempValue = 0;
            if (tabNumberCount.containsKey(ALL_PTYPE)) {
                tempValue = tabNumberCount.get(ALL_PTYPE);
            }
            tempValue = tempValue + 1;
            tabNumberCount.put(ALL_PTYPE, tempValue);
            //生成商品分类id
            String tmpClassId = curDetail.getPtypeid().substring(0, 5);

            // With the brand setting on, the key is the first five characters of the brand id
            // instead, and an item without a brand adds to no class tab.
            if (ConfigComm.GetVisitOrderChoosePtypeShowBrandTypeClassType()) {
                if (curDetail.getBrandtypeid().equals("")) {
                    tmpClassId = "";
                } else {
                    tmpClassId = curDetail.getBrandtypeid().substring(0, 5);
                }
            }

            if (!tmpClassId.equals("")) {
                tempValue = 0;
                if (tabNumberCount.containsKey(tmpClassId)) {
                    tempValue = tabNumberCount.get(tmpClassId);
                }
                tempValue = tempValue + 1;
                tabNumberCount.put(tmpClassId, tempValue);
            }
        }
    }

    /**
     * 方法作用：统计当前选择的商品以及增删选中的商品集合
     *
     * @param curActionItem
     * @param isCheck
     */
    private void dealCurSelectedPtypeid(final VisitOrderChoosePtypeDetailModel.DetailBean curActionItem, Boolean isCheck) {
        // Adds only ids not already present, so the first bean stored for an id stays in the map.
        // Removal drops the id from both collections, and removing an absent id changes nothing.
        if (isCheck) {
            if (!curPtypeId.contains(curActionItem.getPtypeid())) {
                curPtypeId.add(curActionItem.getPtypeid());
                selectedPtype.put(curActionItem.getPtypeid(), curActionItem);
            }
        } else {
            curPtypeId.remove(curActionItem.getPtypeid());
            selectedPtype.remove(curActionItem.getPtypeid());
        }
    }

    /**
     * 方法作用：增加或减少指定商品的数量
     *
     * @param edtQty
     * @param btnAop
     * @param btnSop
     * @param curActionItem
     * @param qType
     */
    private void dealWithPtypeQty(final WLBVisitPlusReduceEditText edtQty, WLBButtonParent btnAop, WLBButtonParent btnSop, final VisitOrderChoosePtypeDetailModel.DetailBean curActionItem,
                                  final GetEdtQtyType qType, final WLBAfterTextChangedListener edtQtyChangedListener) {
        //数量改变后重新赋值给原对象，进行商品选中的总和运算
        edtQty.setAfterTextChangedListener(edtQtyChangedListener);
        //加法
        btnAop.setOnClickListener(new View.OnClickListener() {
            // Plus and minus only write a new value into the field, and the after-text listener
            // attached above then runs the recalculation when curSelectPtypeItem is set. Each
            // click first sets qtyType to this field's type, so that listener updates the right
            // unit row.
            @Override
            public void onClick(View view) {
                qtyType = qType;
                String num = edtQty.getValue().toString().trim();
                // Empty or "0" becomes "1"; otherwise one is added before formatting, so 2.5
                // becomes 3.5.
                if (TextUtils.isEmpty(num) || num.equals("0")) {
                    edtQty.setValue("1");
                } else {
                    Double n = Double.valueOf(num);
                    edtQty.setValue(DecimalUtils.qtyToZeroWithDouble(n + 1));
                }
            }
        });
        //减法
        btnSop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qtyType = qType;
                String num = edtQty.getValue().toString().trim();
                // Empty or "0" is left unchanged, and so is any value below 1, such as "0.5".
                if (!TextUtils.isEmpty(num) && !num.equals("0")) {
                    Double n = Double.valueOf(num);
                    if (n < 1) {
                        return;
                    }
                    n = n - 1;
                    // For example, "1" becomes 0 before formatting; if formatting gives an empty
                    // string, "0" is written instead.
                    String tmpValue = DecimalUtils.qtyToZeroWithDouble(n);

                    String resultStr = !StringUtils.isNullOrEmpty(tmpValue) ? tmpValue : "0";
                    edtQty.setValue(resultStr);
                }
            }
        });
    }

    /**
     * 定义item的监听，提供给外界调用，同时设置点击和长按
     */
    public interface OnItemClickListener {
        /**
         * 点击了item
         *
         * @param view
         * @param position
         */
        void onClick(View view, int position);

        /**
         * 长按了item
         *
         * @param view
         * @param position
         */
        void onLongClick(View view, int position);
    }

    /**
     * Stores the item click listener.
     */
    public void setListener(VisitCommonAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
