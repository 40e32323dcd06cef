/*
 * Adapter for a load-more list of picking-goods detail rows. Each bound row shows its 1-based
 * index and product name, a de-duplicated list of support product names, and a two-column grid of
 * optional details built from the row bean and the shared config model. Which controls and
 * quantity label appear depends on the query state, the voucher type and flags on each bean.
 * Clicks on the pick-all button and delete area go to a listener that must be set beforehand;
 * without one they do nothing.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailConfigModel;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsDetailNewModel;
import com.nordenia.wlbonline.stockdelivery.model.ShowInfoModel;

import java.util.ArrayList;
import java.util.List;

public class PickingGoodsDetailNewAdapter extends LeptonLoadMoreAdapter<PickingGoodsDetailNewModel.DetailBean> {

    private Context mContext;
    private PickingGoodsDetailListener pickingGoodsDetailListener;
    /**
     * Voucher type compared at bind time; when it equals "151" the pick-all button is hidden for
     * every row.
     */
    private String vchtype;

    /**
     * State string that picks between the pending layout ("待完成") and the other layouts; it is read
     * on every bind, so rows already bound keep their old look until they are bound again after
     * setQueryState.
     */
    private String queryState = "";

    /**
     * Supplies the labels for the custom fields and the shelf-life flag that decides how custom4
     * and the production date are shown.
     */
    private PickingGoodsDetailConfigModel configModel;

    public PickingGoodsDetailNewAdapter(Context context, String queryState, String vchtype, PickingGoodsDetailConfigModel configModel, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
        this.queryState = queryState;
        this.vchtype = vchtype;
        this.configModel = configModel;
    }

    public String getQueryState() {
        // Null is returned as an empty string, so the equals checks in the view holder can be
        // called on it directly.
        return queryState == null ? "" : queryState;
    }

    public void setPickingGoodsDetailListener(PickingGoodsDetailListener pickingGoodsDetailListener) {
        this.pickingGoodsDetailListener = pickingGoodsDetailListener;
    }

    public void setQueryState(String queryState) {
        this.queryState = queryState;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_pickinggoods_detail_new, viewGroup, false);
        return new PickingGoodsDetailNewViewHolder(view);
    }

    /**
     * Rows are recycled, so each bind must reset every visibility, enabled state, child view and
     * listener it touches; otherwise a previous row's values would remain.
     */
    private class PickingGoodsDetailNewViewHolder extends LeptonViewHolder<PickingGoodsDetailNewModel.DetailBean> {

        private WLBTextViewParent txt_num;//序号
        private WLBTextViewParent txtPFullName;//商品信息
        private WLBTextViewParent txtGPFullName;//支持商品
        private WLBButtonParent btnPickingAll;//全拣
        private LinearLayout ll_detete;// 删除

        private LinearLayout ll_OtherInfo;

        public PickingGoodsDetailNewViewHolder(View itemView) {
            super(itemView);
            txt_num = itemView.findViewById(R.id.txt_num);
            txtPFullName = itemView.findViewById(R.id.txtPFullName);
            btnPickingAll = itemView.findViewById(R.id.btnPickingAll);
            ll_detete = itemView.findViewById(R.id.ll_detete);
            ll_OtherInfo = itemView.findViewById(R.id.ll_OtherInfo);
            txtGPFullName = itemView.findViewById(R.id.txtGPFullName);
        }

        @Override
        protected void bindDataToViewHolder(PickingGoodsDetailNewModel.DetailBean dataBean, int position) {
            //序号
            txt_num.setText(String.format("%d", position + 1));
            //商品信息
            txtPFullName.setText(dataBean.getPfullname());
            //全拣
            btnPickingAll.setVisibility(getQueryState().equals("待完成") ? View.VISIBLE : View.GONE);
            //删除按钮
            ll_detete.setVisibility(getQueryState().equals("待完成") ? View.GONE : View.VISIBLE);

            //全拣按钮
            btnPickingAll.setVisibility(!vchtype.equals("151") && !dataBean.getManserialnum().equals("1") && !getQueryState().equals("已拣货") ? View.VISIBLE : View.GONE);

            // A bean whose multiplegptype is "true" keeps the button visible but disabled with the
            // grey style; every other value enables it with the white-text style, which is needed
            // because a recycled view may still carry the disabled look.
            if (dataBean.getMultiplegptype().equals("true")) {
                btnPickingAll.setEnabled(false);
                btnPickingAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pickingall_disenable));
                btnPickingAll.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_666666));

            } else {
                btnPickingAll.setEnabled(true);
                btnPickingAll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pickingall_enable));
                btnPickingAll.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.white));
            }

            String gpFillName = getNonRepeatingGPFullNames(dataBean.getGpfullnames());
            txtGPFullName.setText(gpFillName);
            // Visibility is decided on the raw string rather than the de-duplicated text, so a
            // null or empty value hides the support-name line.
            txtGPFullName.setVisibility(StringUtils.isNullOrEmpty(dataBean.getGpfullnames()) ? View.GONE : View.VISIBLE);

            addOtherInfo(dataBean);

            // The position and bean are captured at bind time, so the listener receives the values
            // of the last bind of this holder.
            btnPickingAll.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (pickingGoodsDetailListener != null) {
                        pickingGoodsDetailListener.onPickingAllClick(view, position, dataBean);
                    }
                }
            });

            ll_detete.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (pickingGoodsDetailListener != null) {
                        pickingGoodsDetailListener.onPickedDataDelClick(view, position, dataBean);
                    }
                }
            });
        }

        /**
         * 获取去重后的GPFullName
         *
         * @param gpFullNamesStr 根据分号分割的GPFullName
         * @return 去重后的GPFullName(仍有分号分割)
         */
        private String getNonRepeatingGPFullNames(String gpFullNamesStr) {
            // Splits on ";" and keeps the first occurrence of each name in its original order,
            // e.g. "A;B;A;C;B" gives "A;B;C"; String.split drops trailing empty parts, so "A;B;"
            // gives "A;B", while an empty middle part survives as "A;;B".
            List<String> gpFullNames = new ArrayList<>();
            String[] split = gpFullNamesStr.split(";");
            for (String gpFullName : split) {
                if (!gpFullNames.contains(gpFullName)) {
                    gpFullNames.add(gpFullName);
                }
            }
            return String.join(";", gpFullNames);
        }

        private String getExpiryDate(String custom4, String prodate) {
            // Only when both parts are empty is the expiry item left out; if just one part is set
            // the separator still appears, e.g. custom4 "X" and empty prodate with shelf-life
            // management on gives "X--".
            if (StringUtils.isNullOrEmpty(custom4) && StringUtils.isNullOrEmpty(prodate)) {
                return "";
            }

            // When shelf-life management is "0", custom4 is listed as its own item in
            // addOtherInfo, so it is left out here and only the production date follows the
            // separator, e.g. "--Y"; otherwise the result is "custom4--prodate".
            if (configModel.getUseshelflifemanage().equals("0")) {
                return String.format("--%s", prodate);
            } else {
                return String.format("%s--%s", custom4, prodate);
            }
        }

        /**
         * 设置其他信息
         */
        private void addOtherInfo(PickingGoodsDetailNewModel.DetailBean detailBean) {
            // Items are added in a fixed order and then placed two per row, so inserting or
            // removing an item shifts every later item to the other column.
            List<ShowInfoModel> showList = new ArrayList<>();
            if (!StringUtils.isNullOrEmpty(detailBean.getPusercode())) {
                showList.add(new ShowInfoModel("编号：", detailBean.getPusercode()));
            }
            if (!StringUtils.isNullOrEmpty(detailBean.getBarcode())) {
                // Barcode, quantity and picked/pending quantity use separate label and value
                // colours; the other items use the default colours of ShowInfoModel.
                showList.add(new ShowInfoModel("条码：", detailBean.getBarcode(), com.zalderex.R.color.color_777777, com.zalderex.R.color.color_00A870));
            }
            if (!StringUtils.isNullOrEmpty(detailBean.getUnitfz())) {
                showList.add(new ShowInfoModel("单位关系：", detailBean.getUnitfz()));
            }

            if (!StringUtils.isNullOrEmpty(detailBean.getUserdefined01name())) {
                showList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom1name()), detailBean.getUserdefined01name()));
            }

            if (!StringUtils.isNullOrEmpty(detailBean.getUserdefined02name())) {
                showList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom2name()), detailBean.getUserdefined02name()));
            }
            if (!StringUtils.isNullOrEmpty(detailBean.getCustom3())) {
                showList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom3name()), detailBean.getCustom3()));
            }

            if (!StringUtils.isNullOrEmpty(detailBean.getCustom4()) && configModel.getUseshelflifemanage().equals("0")) {
                showList.add(new ShowInfoModel(String.format("%s：", configModel.getCustom4name()), detailBean.getCustom4()));
            }

            if (!StringUtils.isNullOrEmpty(detailBean.getBlockno())) {
                showList.add(new ShowInfoModel("批号：", detailBean.getBlockno()));
            }
            if (!StringUtils.isNullOrEmpty(detailBean.getUntilexpiration())) {
                showList.add(new ShowInfoModel("距到期：", detailBean.getUntilexpiration()));
            }

            String expiryDate = getExpiryDate(detailBean.getCustom4(), detailBean.getProdate());
            if (!StringUtils.isNullOrEmpty(expiryDate)) {
                showList.add(new ShowInfoModel("效期：", expiryDate));
            }
            // Quantity is the formatted number followed by the first unit, with the secondary
            // quantity appended in parentheses when present, e.g. qty "5", unit "箱", assqty "60个"
            // gives "5箱(60个)".
            String qty = DecimalUtils.qtyToZeroWithDouble(DecimalUtils.stringToDoubleQty(detailBean.getQty())) + detailBean.getUnit1();
            if (!StringUtils.isNullOrEmpty(detailBean.getAssqty())) {
                qty = String.format("%s(%s)", qty, detailBean.getAssqty());
            }
            showList.add(new ShowInfoModel("数量：", qty, com.zalderex.R.color.color_777777, com.zalderex.R.color.color_00A870));

            String pickedQty;
            // The pending state shows the unpicked quantity under "待拣数：" and every other state
            // shows the picked quantity under "已拣数："; the label test below must stay in step with
            // this branch.
            if (getQueryState().equals("待完成")) {
                pickedQty = DecimalUtils.qtyToZeroWithDouble(DecimalUtils.stringToDoubleQty(detailBean.getUnpickedqty())) + detailBean.getUnit1();
                if (!StringUtils.isNullOrEmpty(detailBean.getAssunpickedqty())) {
                    pickedQty = String.format("%s(%s)", pickedQty, detailBean.getAssunpickedqty());
                }
            } else {
                pickedQty = DecimalUtils.qtyToZeroWithDouble(DecimalUtils.stringToDoubleQty(detailBean.getPickedqty())) + detailBean.getUnit1();
                if (!StringUtils.isNullOrEmpty(detailBean.getAsspickedqty())) {
                    pickedQty = String.format("%s(%s)", pickedQty, detailBean.getAsspickedqty());
                }
            }
            showList.add(new ShowInfoModel(getQueryState().equals("待完成") ? "待拣数：" : "已拣数：", pickedQty, com.zalderex.R.color.color_777777, com.zalderex.R.color.color_00A870));

            if (showList.size() == 0) {
                ll_OtherInfo.setVisibility(View.GONE);
            } else {
                ll_OtherInfo.setVisibility(View.VISIBLE);
                // Previous child rows are cleared first because the holder is reused; without this
                // the grid would grow on every bind.
                ll_OtherInfo.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // One layout-params object with an 8dp top margin is shared by all created rows,
                // so every row gets the same spacing.
                layoutParams.setMargins(0, DimenUtil.dp2px(mContext, 8), 0, 0);
                LinearLayout currentLayout = null;
                // two items per row
                for (int i = 0; i < showList.size(); i++) {
                    // Even indexes start a new horizontal row and odd indexes join the row just
                    // started with a 3dp start margin; for 5 items this gives rows of 2, 2 and 1.
                    if (i % 2 == 0) {
                        currentLayout = new LinearLayout(mContext);
                        currentLayout.setLayoutParams(layoutParams);
                        currentLayout.setOrientation(LinearLayout.HORIZONTAL);
                        currentLayout.addView(getShowTextView(showList.get(i), 0));
                        ll_OtherInfo.addView(currentLayout);
                    } else {
                        if (currentLayout != null) {
                            currentLayout.addView(getShowTextView(showList.get(i), DimenUtil.dp2px(mContext, 3)));
                        }
                    }
                }
            }
        }

        private WLBTextViewParent getShowTextView(ShowInfoModel showInfoModel, int marginStart) {
            // Zero width with weight 1 splits a row equally between two items, and lets a lone
            // last item take the whole row width.
            LinearLayout.LayoutParams infolayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            infolayoutParams.weight = 1;
            infolayoutParams.setMarginStart(marginStart);

            WLBTextViewParent txtbarcode = new WLBTextViewParent(mContext);
            txtbarcode.setLayoutParams(infolayoutParams);
            txtbarcode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            txtbarcode.setSingleLine();
            txtbarcode.setLineSpacing(DimenUtil.dp2px(mContext, 1.2f), 1);
            txtbarcode.setEllipsize(TextUtils.TruncateAt.END);
            txtbarcode.setLabelStr(showInfoModel.getShowLabelStr());
            // Label and value are joined into one string and passed with the label and both
            // colours, so the label part and the value part are drawn in different colours within
            // a single line that is cut with an ellipsis when too long.
            txtbarcode.setText(ComFunc.getTwoColorSpannableString(mContext, showInfoModel.getShowLabelStr(), showInfoModel.getShowLabelColor(), String.format("%s%s", showInfoModel.getShowLabelStr(), showInfoModel.getShowValue()), showInfoModel.getShowValueColor()));
            return txtbarcode;
        }


    }

    /**
     * Implemented by the screen hosting the list to react to pick-all and delete taps on a row;
     * both callbacks get the tapped view, the bound position and the row bean.
     */
    public interface PickingGoodsDetailListener<T> {
        void onPickingAllClick(View v, int position, PickingGoodsDetailNewModel.DetailBean data);

        void onPickedDataDelClick(View v, int position, PickingGoodsDetailNewModel.DetailBean data);
    }
}
