/*
 * Shows one editable row per stock detail line of a picking document and keeps each line's picked
 * quantity within its stock. The adapter copies the given list once, and onBindViewHolder fills a
 * recycled holder with the name, the stock text, the optional extra-info grid and three unit
 * quantity editors. Edits to any of the three editors flow through the same path: the new value is
 * written into the shared DetailBean, converted to base units and checked against the line's
 * stock. Then the registered listener may veto it through refreshSumPickedQty, and a veto restores
 * the previous text. When ndxModel is editable and serial-managed, every tap on the editors is
 * redirected to the serial-number button instead.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailConfigModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsPtypeNdxModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsStockDetailModel;
import com.nordenia.wlbonline.stockdelivery.model.ShowInfoModel;

import java.util.ArrayList;
import java.util.List;

public class PickingGoodsDetailsPtypeAdapter extends RecyclerView.Adapter<PickingGoodsDetailsPtypeAdapter.PickingGoodsDetailsPtypeViewHolder>{
    /**
     * The adapter keeps its own list, so later changes to the caller's list are not shown, but the
     * beans are the same objects, so quantity edits made here are visible to the caller.
     */
    private ArrayList<PickingGoodsStockDetailModel.DetailBean> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Read in every holder's constructor for the editable flag, and in initQtyEvent to decide
     * whether taps go to the serial-number button.
     */
    private PickingGoodsPtypeNdxModel ndxModel;
    private PickingGoodsDetailConfigModel configModel;
    private PickingGoodsDetailsPtypeAdapterListener pickingGoodsDetailsPtypeAdapterListener;
    /**
     * Compared with "151" on each bind to decide whether the extra-info grid is built at all.
     */
    private String vchtype;

    public PickingGoodsDetailsPtypeAdapter(Context context, String vchtype,PickingGoodsPtypeNdxModel ndxModel, PickingGoodsDetailConfigModel configModel,
                                           ArrayList<PickingGoodsStockDetailModel.DetailBean> detailBeans) {
        // The list is cleared before the copy, so the adapter starts with exactly the passed beans
        // in the same order.
        mContext = context;
        this.vchtype = vchtype;
        this.ndxModel = ndxModel;
        this.configModel = configModel;
        mDatas.clear();
        mDatas.addAll(detailBeans);
    }

    public void setPickingGoodsDetailsPtypeAdapterListener(PickingGoodsDetailsPtypeAdapterListener pickingGoodsDetailsPtypeAdapterListener) {
        // May stay null; every call site checks for null first, so without a listener edits are
        // only checked against stock and the serial-number button does nothing.
        this.pickingGoodsDetailsPtypeAdapterListener = pickingGoodsDetailsPtypeAdapterListener;
    }

    @Override
    public PickingGoodsDetailsPtypeViewHolder onCreateViewHolder(ViewGroup
                                                                  parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches the item view
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pickinggoods_stock_detail, parent,
                false);
        return new PickingGoodsDetailsPtypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final PickingGoodsDetailsPtypeViewHolder holder, final int position) {
        final PickingGoodsStockDetailModel.DetailBean detailBean = mDatas.get(position);
        //初始化其他信息
        if (vchtype.equals("151")){
            // addOtherInfo also sets ll_OtherInfo itself; the divider is set here from its result
            // so both views hide together when nothing is shown.
            boolean isShow = addOtherInfo(holder, detailBean);
            holder.ll_OtherInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
            holder.divideOtherInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }else{
            // The grid must be hidden explicitly for other voucher types, because a recycled
            // holder may still show rows built for an earlier bind.
            holder.ll_OtherInfo.setVisibility(View.GONE);
            holder.divideOtherInfo.setVisibility(View.GONE);
        }

        //货品SN按钮
        holder.btnSN.setVisibility(detailBean.getManserialnum().equals("1") ? View.VISIBLE : View.GONE);

        //商品名称
        String showGoodsName = detailBean.getKfullname();
        if (!StringUtils.isNullOrEmpty(detailBean.getGpparname())) {
            // Parts are joined with "-" only when present, e.g. "Bolt", "Red" and "L" give
            // "Bolt-Red-L", and a missing middle part gives "Bolt-L".
            showGoodsName = String.format("%s-%s", showGoodsName, detailBean.getGpparname());
        }
        if (!StringUtils.isNullOrEmpty(detailBean.getGpfullname())) {
            showGoodsName = String.format("%s-%s", showGoodsName, detailBean.getGpfullname());
        }
        // Numbering is 1-based from the adapter position, so position 2 gets the label "3 ", which
        // is also prefixed to the text so the label can be styled.
        String goodsLabelStr = String.format("%d ", position + 1);
        holder.txtKPInfo.setLabelStr(goodsLabelStr);
        holder.txtKPInfo.setText(String.format("%s%s", goodsLabelStr, showGoodsName));

        //库存
        String showStockQty = String.format("%s%s", DecimalUtils.qtyToZeroWithDouble(detailBean.getQty()), detailBean.getUnit1());
        // The assisting quantity, if present, is appended in brackets, e.g. "20Box(1Case)".
        if (!StringUtils.isNullOrEmpty(detailBean.getAssqty())){
            showStockQty = String.format("%s(%s)",showStockQty, detailBean.getAssqty());
        }
        holder.txtStockQty.setText(showStockQty);

        //单位
        holder.qtyUnit1.setUnitNameAndValue(detailBean.getUnit1(), "1");
        holder.qtyUnit2.setUnitNameAndValue(detailBean.getUnit2(), "2");
        holder.qtyUnit2.setVisible(!StringUtils.isNullOrEmpty(detailBean.getUnit2()));
        holder.qtyUnit3.setUnitNameAndValue(detailBean.getUnit3(), "3");
        holder.qtyUnit3.setVisible(!StringUtils.isNullOrEmpty(detailBean.getUnit3()));

        //初始化事件
        initQtyEvent(holder, position, detailBean);

        //初始化数量数据
        holder.qtyUnit1.setValue(DecimalUtils.qtyToZeroWithDouble(detailBean.getQty1()));
        holder.qtyUnit2.setValue(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz1()));
        holder.qtyUnit3.setValue(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz2()));
    }

    /**
     * Returns the shelf-life text, or an empty string when both parts are empty, which makes
     * addOtherInfo skip the entry.
     */
    private String getExpiryDate(String custom4, String proDate){
        if (StringUtils.isNullOrEmpty(custom4) && StringUtils.isNullOrEmpty(proDate)){
            return "";
        }

        //不使用保质期管理时只显示"--proDate"，否则显示"custom4--proDate"
        return configModel.getUseshelflifemanage().equals("0") ? String.format("--%s", proDate) : String.format("%s--%s", custom4, proDate);
    }

    /**
     * Rebuilds the extra-info grid from the bean's non-empty fields and returns whether anything
     * was shown; the order of the checks below is the display order.
     */
    private boolean addOtherInfo(PickingGoodsDetailsPtypeViewHolder holder, PickingGoodsStockDetailModel.DetailBean detailBean){
        List<ShowInfoModel> showInfos = new ArrayList<>();

        //自定义1
        if (!StringUtils.isNullOrEmpty(detailBean.getUserdefined01name())){
            showInfos.add(new ShowInfoModel(String.format("%s：", configModel.getCustom1name()), detailBean.getUserdefined01name()));
        }
        //自定义2
        if (!StringUtils.isNullOrEmpty(detailBean.getUserdefined02name())){
            showInfos.add(new ShowInfoModel(String.format("%s：", configModel.getCustom2name()), detailBean.getUserdefined02name()));
        }
        //自定义3
        if (!StringUtils.isNullOrEmpty(detailBean.getCustom3())){
            showInfos.add(new ShowInfoModel(String.format("%s：", configModel.getCustom3name()), detailBean.getCustom3()));
        }
        //自定义4
        if (!StringUtils.isNullOrEmpty(detailBean.getCustom4()) && configModel.getUseshelflifemanage().equals("0")){
            showInfos.add(new ShowInfoModel(String.format("%s：", configModel.getCustom4name()), detailBean.getCustom4()));
        }
        //批号
        if (!StringUtils.isNullOrEmpty(detailBean.getBlockno())){
            showInfos.add(new ShowInfoModel("批号：", detailBean.getBlockno()));
        }
        //距到期
        if (!StringUtils.isNullOrEmpty(detailBean.getUntilexpiration())){
            showInfos.add(new ShowInfoModel("距到期：", detailBean.getUntilexpiration()));
        }
        //效期
        String expirationDate = getExpiryDate(detailBean.getCustom4(), detailBean.getProdate());
        if (!StringUtils.isNullOrEmpty(expirationDate)){
            showInfos.add(new ShowInfoModel("效期：", expirationDate));
        }

        // Hiding here keeps an old grid from a recycled holder off screen when this line has
        // nothing to show.
        if (showInfos.size() == 0){
            holder.ll_OtherInfo.setVisibility(View.GONE);
            return false;
        }

        holder.ll_OtherInfo.setVisibility(View.VISIBLE);
        // Views from an earlier bind are removed first; otherwise every rebind would append more
        // rows.
        holder.ll_OtherInfo.removeAllViews();
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0, DimenUtil.dp2px(mContext, 6.0F), 0, 0);
        LinearLayout linearLayout = null;
        // Entries are laid out two per row: an even index starts a new horizontal row, an odd one
        // joins it with a 3dp gap. Five entries give three rows, the last holding only one entry.
        for (int i = 0; i < showInfos.size(); i++) {
            if (i % 2 == 0) {
                linearLayout = new LinearLayout(mContext);
                linearLayout.setLayoutParams(linearLayoutParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(getShowTextView(showInfos.get(i), 0));
                holder.ll_OtherInfo.addView(linearLayout);
            } else {
                if (linearLayout != null) {
                    linearLayout.addView(getShowTextView(showInfos.get(i), DimenUtil.dp2px(mContext, 3.0F)));
                }
            }
        }
        return true;
    }

    private WLBTextViewParent getShowTextView(ShowInfoModel showInfoModel, int leftMarginDp) {
        // Zero width with weight 1 splits a row evenly between its two cells, and a lone cell in
        // the last row takes the full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        // Despite its name, the parameter receives pixels; callers convert with dp2px and pass 0
        // for the first cell.
        layoutParams.setMarginStart(leftMarginDp);
        WLBTextViewParent wlbTextViewParent = new WLBTextViewParent(mContext);
        wlbTextViewParent.setLayoutParams(layoutParams);
        wlbTextViewParent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        wlbTextViewParent.setSingleLine(true);
        wlbTextViewParent.setLineSpacing(DimenUtil.dp2px(mContext, 1.2f), 1f);
        wlbTextViewParent.setEllipsize(TextUtils.TruncateAt.END);
        wlbTextViewParent.setLabelStr(showInfoModel.getShowLabelStr());
        // The text is the label followed by the value, with the label part and the value part
        // drawn in their separate colors from ShowInfoModel.
        wlbTextViewParent.setText(ComFunc.getTwoColorSpannableString(mContext, showInfoModel.getShowLabelStr(), showInfoModel.getShowLabelColor(),
                String.format("%s%s",showInfoModel.getShowLabelStr(), showInfoModel.getShowValue()), showInfoModel.getShowValueColor()));
        return wlbTextViewParent;
    }

    /**
     * Callbacks to the screen that owns the adapter: one for the serial-number button, and one
     * that may reject a new picked quantity by returning false.
     */
    public interface PickingGoodsDetailsPtypeAdapterListener<T> {
        void btnSNClick(View v, int position, PickingGoodsStockDetailModel.DetailBean detailBean);
        boolean refreshSumPickedQty(View v, int position, PickingGoodsStockDetailModel.DetailBean detailBean);
    }

    /**
     * Sums the picked amount in base units, e.g. qty1 2 plus qtyfz1 1 at rate 12 plus qtyfz2 0
     * gives 14, which the handlers compare with the stock qty.
     */
    private double getPickedAllBaseQty(PickingGoodsStockDetailModel.DetailBean detailBean) {
        //辅助单位1转换为基本单位的数量，处理后的数据
        double qtyfz1ToBaseQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz1() * detailBean.getUnitrate1()));
        //辅助单位2转换为基本单位的数量，处理后的数据
        double qtyfz2ToBaseQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithDouble(detailBean.getQtyfz2() * detailBean.getUnitrate2()));
        //取得已拣货合计，以基本单位计算
        return detailBean.getQty1() + qtyfz1ToBaseQty + qtyfz2ToBaseQty;
    }

    /**
     * Wires the three editors with the same validate-or-revert logic, differing only in which bean
     * field they write, then wires the serial-number button.
     */
    private void initQtyEvent(final PickingGoodsDetailsPtypeViewHolder holder, final int position, final PickingGoodsStockDetailModel.DetailBean detailBean) {
        holder.qtyUnit1.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
            @Override
            public void afterTextChanged(String editable) {
                //修改前的值
                String preText = holder.qtyUnit1.GetWLBPlusAndReduceView().getPreText();
                //新的拣货数量
                detailBean.setQty1(DecimalUtils.stringToDoubleQty(holder.qtyUnit1.getValue()));
                //判断拣货数量是否超过库存数量
                if (getPickedAllBaseQty(detailBean) > detailBean.getQty()) {
                    detailBean.setQty1(DecimalUtils.stringToDoubleQty(preText));
                    holder.qtyUnit1.setValue(preText);
                    if (!StringUtils.isNullOrEmpty(preText)) {
                        // The cursor is put at the end of the restored text so further typing
                        // appends; an empty previous text is skipped.
                        holder.qtyUnit1.getValueEdit().setSelection(preText.length());
                    }
                    WLBToast.showToast(mContext, "超库存，系统将自动还原为修改前值。");
                } else {
                    //改变后的拣货数量
                    detailBean.setPickedqty(getPickedAllBaseQty(detailBean));
                    //从外部刷新拣货数量
                    if (pickingGoodsDetailsPtypeAdapterListener != null && !pickingGoodsDetailsPtypeAdapterListener.refreshSumPickedQty(holder.qtyUnit1, position, detailBean)) {
                        //如果不能添加就将数量设置为原值
                        holder.qtyUnit1.setValue(preText);
                        if (!StringUtils.isNullOrEmpty(preText)) {
                            holder.qtyUnit1.getValueEdit().setSelection(preText.length());
                        }
                        // After a veto both qty1 and pickedqty are recomputed from the restored
                        // text, so the bean matches the editor again.
                        detailBean.setQty1(DecimalUtils.stringToDoubleQty(preText));
                        detailBean.setPickedqty(getPickedAllBaseQty(detailBean));
                    }
                }
            }

            @Override
            public void onBlockNoBtnClick(View v) {

            }

            @Override
            public void onSelectClick(View v) {

            }

            @Override
            public void onSNBtnClick(View v) {

            }

        });
        // Same flow as the first editor, but the value is stored in qtyfz1, which counts as qtyfz1
        // times unitrate1 base units.
        holder.qtyUnit2.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
            @Override
            public void afterTextChanged(String editable) {
                //修改前的值
                String preText = holder.qtyUnit2.GetWLBPlusAndReduceView().getPreText();
                //新的拣货数量
                detailBean.setQtyfz1(DecimalUtils.stringToDoubleQty(holder.qtyUnit2.getValue()));
                //判断拣货数量是否超过库存数量
                if (getPickedAllBaseQty(detailBean) > detailBean.getQty()) {
                    detailBean.setQtyfz1(DecimalUtils.stringToDoubleQty(preText));
                    holder.qtyUnit2.setValue(preText);
                    if (!StringUtils.isNullOrEmpty(preText)) {
                        holder.qtyUnit2.getValueEdit().setSelection(preText.length());
                    }
                    WLBToast.showToast(mContext, "超库存，系统将自动还原为修改前值。");
                } else {
                    //改变后的拣货数量
                    detailBean.setPickedqty(getPickedAllBaseQty(detailBean));
                    //从外部刷新拣货数量
                    if (pickingGoodsDetailsPtypeAdapterListener != null && !pickingGoodsDetailsPtypeAdapterListener.refreshSumPickedQty(holder.qtyUnit2, position, detailBean)) {
                        //如果不能添加就将数量设置为原值
                        holder.qtyUnit2.setValue(preText);
                        if (!StringUtils.isNullOrEmpty(preText)) {
                            holder.qtyUnit2.getValueEdit().setSelection(preText.length());
                        }
                        detailBean.setQtyfz1(DecimalUtils.stringToDoubleQty(preText));
                        detailBean.setPickedqty(getPickedAllBaseQty(detailBean));
                    }
                }
            }

            @Override
            public void onBlockNoBtnClick(View v) {

            }

            @Override
            public void onSelectClick(View v) {

            }

            @Override
            public void onSNBtnClick(View v) {

            }
        });
        // Same flow again for qtyfz2, weighted by unitrate2 in the base-unit total.
        holder.qtyUnit3.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
            @Override
            public void afterTextChanged(String editable) {
                //修改前的值
                String preText = holder.qtyUnit3.GetWLBPlusAndReduceView().getPreText();
                //新的拣货数量
                detailBean.setQtyfz2(DecimalUtils.stringToDoubleQty(holder.qtyUnit3.getValue()));
                //判断拣货数量是否超过库存数量
                if (getPickedAllBaseQty(detailBean) > detailBean.getQty()) {
                    detailBean.setQtyfz2(DecimalUtils.stringToDoubleQty(preText));
                    holder.qtyUnit3.setValue(preText);
                    if (!StringUtils.isNullOrEmpty(preText)) {
                        holder.qtyUnit3.getValueEdit().setSelection(preText.length());
                    }
                    WLBToast.showToast(mContext, "超库存，系统将自动还原为修改前值。");
                } else {
                    //改变后的拣货数量
                    detailBean.setPickedqty(getPickedAllBaseQty(detailBean));
                    //从外部刷新拣货数量
                    if (pickingGoodsDetailsPtypeAdapterListener != null && !pickingGoodsDetailsPtypeAdapterListener.refreshSumPickedQty(holder.qtyUnit3, position, detailBean)) {
                        //如果不能添加就将数量设置为原值
                        holder.qtyUnit3.setValue(preText);
                        if (!StringUtils.isNullOrEmpty(preText)) {
                            holder.qtyUnit3.getValueEdit().setSelection(preText.length());
                        }
                        detailBean.setQtyfz2(DecimalUtils.stringToDoubleQty(preText));
                        detailBean.setPickedqty(getPickedAllBaseQty(detailBean));
                    }
                }
            }

            @Override
            public void onBlockNoBtnClick(View v) {

            }

            @Override
            public void onSelectClick(View v) {

            }

            @Override
            public void onSNBtnClick(View v) {

            }
        });
        // The position and bean are captured at bind time and passed to btnSNClick.
        holder.btnSN.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (pickingGoodsDetailsPtypeAdapterListener != null){
                    pickingGoodsDetailsPtypeAdapterListener.btnSNClick(v,position,detailBean);
                }
            }
        });
        // The condition uses only ndxModel, so either every row or no row of this adapter gets the
        // redirection.
        if (ndxModel.isCanedit() && ndxModel.getManserialnum().equals("1")) {
            setGoodsSNListener(holder.qtyUnit1, holder.btnSN);
            setGoodsSNListener(holder.qtyUnit2, holder.btnSN);
            setGoodsSNListener(holder.qtyUnit3, holder.btnSN);
        }
    }

    /**
     * Turns a quantity editor into a proxy for the serial-number button: plus, minus and taps on
     * the value all call btnSN's click handler instead of changing the count.
     */
    private void setGoodsSNListener(WLBRowByEditQtyWithBtnBig wlbRowByEditQtyWithBtnBig, final WLBButtonParent btnSN) {
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().GetBtnPlus().setOnClickListener(null);
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().GetBtnPlus().setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                btnSN.performClick();
            }
        });
        // TYPE_NULL keeps the soft keyboard from opening, so the count cannot be typed directly
        // and changes only through the serial-number flow.
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().getValueEdit().setInputType(InputType.TYPE_NULL);
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().getValueEdit().setTextIsSelectable(false);
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().getValueEdit().setSelectAllOnFocus(false);
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().getValueEdit().setOnClickListener(null);
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().getValueEdit().setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                btnSN.performClick();
            }
        });
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().GetBtnReduce().setOnClickListener(null);
        wlbRowByEditQtyWithBtnBig.GetWLBPlusAndReduceView().GetBtnReduce().setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                btnSN.performClick();
            }
        });
    }

    /**
     * Inner class so the constructor can read ndxModel; editor settings are applied once per
     * holder, not on each bind.
     */
    public class PickingGoodsDetailsPtypeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_OtherInfo;
        private View divideOtherInfo;
        private WLBTextViewParent txtKPInfo;
        private WLBTextViewParent txtStockQty;
        private WLBButtonParent btnSN;
        private WLBRowByEditQtyWithBtnBig qtyUnit1, qtyUnit2, qtyUnit3;

        public PickingGoodsDetailsPtypeViewHolder(View itemView) {
            super(itemView);
            ll_OtherInfo = itemView.findViewById(R.id.ll_OtherInfo);
            divideOtherInfo = itemView.findViewById(R.id.divideOtherInfo);
            txtKPInfo = itemView.findViewById(R.id.txtKPInfo);
            txtStockQty = itemView.findViewById(R.id.txtStockQty);
            btnSN = itemView.findViewById(R.id.btnSN);
            qtyUnit1 = itemView.findViewById(R.id.qtyUnit1);
            qtyUnit2 = itemView.findViewById(R.id.qtyUnit2);
            qtyUnit3 = itemView.findViewById(R.id.qtyUnit3);
            qtyUnit1.setShowSelectView(false);
            qtyUnit2.setShowSelectView(false);
            qtyUnit3.setShowSelectView(false);
            qtyUnit1.setDivideVisible(false);
            qtyUnit2.setDivideVisible(false);
            qtyUnit3.setDivideVisible(false);
            //不显示标题
            qtyUnit1.showTitle(false);
            qtyUnit2.showTitle(false);
            qtyUnit3.showTitle(false);
            //不能输入负数
            qtyUnit1.setCanInputNegivite(false);
            qtyUnit2.setCanInputNegivite(false);
            qtyUnit3.setCanInputNegivite(false);
            //设置能否编辑
            boolean canedit = ndxModel.isCanedit();
            qtyUnit1.setEnabled(canedit);
            qtyUnit2.setEnabled(canedit);
            qtyUnit3.setEnabled(canedit);
            //显示单位
            qtyUnit1.setUnitEnable(true);
            qtyUnit2.setUnitEnable(true);
            qtyUnit3.setUnitEnable(true);
            //设置小数位
            qtyUnit1.setDecimalCount(ConfigComm.getQtyDigit());
            qtyUnit2.setDecimalCount(ConfigComm.getQtyDigit());
            qtyUnit3.setDecimalCount(ConfigComm.getQtyDigit());
        }
    }
}
