/*
 * Binds each recheck detail line into a list row showing its number, product name, optional goods
 * names, a recheck button, a delete area and a two-column grid of extra fields that is rebuilt on
 * every bind. The adapter holds a query-state string and a task-level bean (ndxModel) that all
 * rows share. The state decides which action controls appear. The task bean supplies the labels of
 * the custom fields and the shelf-life flag, which decides where custom4 is shown. Clicks on the
 * recheck button and the delete area go to the caller's listener, if one is set, through
 * onDoubleClickListener's onNoDoubleClick hook.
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
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckDetailNewModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;
import com.nordenia.wlbonline.stockdelivery.model.ShowInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ReCheckDetailsNewAdapter extends LeptonLoadMoreAdapter<ReCheckDetailNewModel.DetailBean> {

    private Context mContext;
    /**
     * Task-level bean shared by every row. addOtherInfo and getExpiryDate read its custom field
     * names and its shelf-life flag whenever a row has the matching fields filled, so it must be
     * non-null for such rows.
     */
    private ReCheckTaskModel.DetailBean ndxModel;
    /**
     * Compared against the literal "待复核" on every bind. Changing it only affects rows bound
     * afterwards.
     */
    private String queryState = "";
    private ReCheckDetailsNewListener reCheckDetailsNewListener;

    public void setQueryState(String state) {
        queryState = state;
    }

    /**
     * Returns "" when the stored value is null, because both the constructor and setQueryState
     * accept null and the bind code calls equals on the result.
     */
    public String getQueryState() {
        return queryState == null ? "" : queryState;
    }

    public void setReCheckDetailsNewListener(ReCheckDetailsNewListener reCheckDetailsNewListener) {
        this.reCheckDetailsNewListener = reCheckDetailsNewListener;
    }

    /**
     * Callback target for the two row actions. The adapter calls it only when a listener has been
     * set.
     */
    public interface ReCheckDetailsNewListener<T> {

        void onReCehckAllClick(View view, int position, ReCheckDetailNewModel.DetailBean detailBean);

        void onItemDelClick(View view, int position, ReCheckDetailNewModel.DetailBean detailBean);

    }

    /**
     * The LiteHttp is passed to LeptonLoadMoreAdapter. The query state and task bean are stored
     * for use by every row bind.
     */
    public ReCheckDetailsNewAdapter(Context context, String queryState, ReCheckTaskModel.DetailBean ndxModel, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
        this.ndxModel = ndxModel;
        this.queryState = queryState;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_recheck_details_new, parent, false);
        return new ReCheckDetailsNewViewHolder(view);
    }

    private class ReCheckDetailsNewViewHolder extends LeptonViewHolder<ReCheckDetailNewModel.DetailBean> {

        private WLBTextViewParent txt_num;
        private WLBTextViewParent txtPFullName;
        private WLBTextViewParent txtGPFullNames;
        private WLBButtonParent btnReCheck;
        private LinearLayout ll_detete;
        private LinearLayout ll_OtherInfo;

        public ReCheckDetailsNewViewHolder(View view) {
            super(view);
            txt_num = view.findViewById(R.id.txt_num);
            txtPFullName = view.findViewById(R.id.txtPFullName);
            txtGPFullNames = view.findViewById(R.id.txtGPFullNames);
            btnReCheck = view.findViewById(R.id.btnReCheck);
            ll_detete = view.findViewById(R.id.ll_detete);
            ll_OtherInfo = view.findViewById(R.id.ll_OtherInfo);
        }

        @Override
        protected void bindDataToViewHolder(ReCheckDetailNewModel.DetailBean detailBean, int position) {
            // Shows a one-based row number, so position 0 shows "1".
            txt_num.setText(String.format("%d", position + 1));
            txtPFullName.setText(detailBean.getPfullname());
            //待复核且未确认时显示复核按钮
            btnReCheck.setVisibility(getQueryState().equals("待复核") && detailBean.getHasconfirm().equals("false") ? View.VISIBLE : View.GONE);
            // The delete area is hidden in the "待复核" state and shown in every other state. In that
            // state the recheck button above appears only for lines whose hasconfirm is the string
            // "false".
            ll_detete.setVisibility(getQueryState().equals("待复核") ? View.GONE : View.VISIBLE);
            //添加商品信息
            txtGPFullNames.setText(detailBean.getGpfullnames());
            // The goods-names line takes no space when the value is null or empty.
            txtGPFullNames.setVisibility(StringUtils.isNullOrEmpty(detailBean.getGpfullnames()) ? View.GONE : View.VISIBLE);
            //添加附加信息（编号、条码、规格、型号、单位关系等）
            addOtherInfo(detailBean);

            // The listener field is read when the click happens, so a listener set after binding
            // is still used. The position and bean are the ones captured at this bind.
            btnReCheck.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (reCheckDetailsNewListener != null) {
                        reCheckDetailsNewListener.onReCehckAllClick(view, position, detailBean);
                    }
                }
            });
            // Delete clicks report the same bind-time position and bean as the recheck button.
            ll_detete.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (reCheckDetailsNewListener != null) {
                        reCheckDetailsNewListener.onItemDelClick(view, position, detailBean);
                    }
                }
            });
        }

        /**
         * 附加信息
         */
        private void addOtherInfo(ReCheckDetailNewModel.DetailBean detail) {
            // Collects label/value pairs in a fixed display order and skips any field that is null
            // or empty. The collected pairs are then laid out two per row.
            List<ShowInfoModel> showInfoModelList = new ArrayList<>();
            if (!StringUtils.isNullOrEmpty(detail.getPusercode())) {
                showInfoModelList.add(new ShowInfoModel("编号：", detail.getPusercode()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getBarcode())) {
                // Barcode uses the constructor with explicit label and value colors, the same pair
                // used for the 待完成 entry.
                showInfoModelList.add(new ShowInfoModel("条码：", detail.getBarcode(),com.zalderex.R.color.color_777777,com.zalderex.R.color.color_00A870));
            }
            if (!StringUtils.isNullOrEmpty(detail.getStandard())) {
                showInfoModelList.add(new ShowInfoModel("规格：", detail.getStandard()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getType())) {
                showInfoModelList.add(new ShowInfoModel("型号：", detail.getType()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getUnitrelation())) {
                showInfoModelList.add(new ShowInfoModel("单位关系：", detail.getUnitrelation()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getUserdefined01())) {
                // The label of each user-defined field comes from the task bean's configured name
                // followed by a full-width colon.
                showInfoModelList.add(new ShowInfoModel(String.format("%s：", ndxModel.getCustom1name()), detail.getUserdefined01()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getUserdefined02())) {
                showInfoModelList.add(new ShowInfoModel(String.format("%s：", ndxModel.getCustom2name()), detail.getUserdefined02()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getCustom3())) {
                showInfoModelList.add(new ShowInfoModel(String.format("%s：", ndxModel.getCustom3name()), detail.getCustom3()));
            }
            // custom4 appears as its own entry only when the shelf-life flag is "0". Otherwise it
            // appears inside the 效期 text built by getExpiryDate.
            if (!StringUtils.isNullOrEmpty(detail.getCustom4()) && ndxModel.getUseshelflifemanage().equals("0")) {
                showInfoModelList.add(new ShowInfoModel(String.format("%s：", ndxModel.getCustom4name()), detail.getCustom4()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getBlockno())) {
                showInfoModelList.add(new ShowInfoModel("批号：", detail.getBlockno()));
            }
            if (!StringUtils.isNullOrEmpty(detail.getUntilexpiration())) {
                showInfoModelList.add(new ShowInfoModel("距到期：", detail.getUntilexpiration()));
            }
            // The expiry text is derived from custom4 and prodate together. It is empty only when
            // both are empty.
            String strExpiryDate = getExpiryDate(detail.getCustom4(), detail.getProdate());
            if (!StringUtils.isNullOrEmpty(strExpiryDate)) {
                showInfoModelList.add(new ShowInfoModel("效期：", strExpiryDate));
            }
            // 添加数量：
            String strQty = String.format("%s%s", detail.getQty(), detail.getUnitname1());
            // The auxiliary quantity is appended in brackets. For example, qty "5", unit "pcs" and
            // assqty "2box" give "5pcs(2box)".
            if (!StringUtils.isNullOrEmpty(detail.getAssqty())) {
                strQty = String.format("%s(%s)", strQty, detail.getAssqty());
            }
            // Added unconditionally, so every row shows at least this entry.
            showInfoModelList.add(new ShowInfoModel("待完成：", strQty,com.zalderex.R.color.color_777777, com.zalderex.R.color.color_00A870));
            if (showInfoModelList.size() == 0) {
                ll_OtherInfo.setVisibility(View.GONE);
            } else {
                ll_OtherInfo.setVisibility(View.VISIBLE);
                // Clears the views from the previous bind. Holders are recycled, and without this
                // call old entries would pile up under the new ones.
                ll_OtherInfo.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every grid row gets an 8dp top margin.
                layoutParams.setMargins(0, DimenUtil.dp2px(mContext, 8), 0, 0);
                LinearLayout hLayout = null;
                // Even indexes start a new horizontal row and odd indexes fill its second cell
                // with a 3dp start margin. For example, 5 entries give rows [0,1], [2,3] and [4],
                // and the lone last cell takes the full width because of its weight.
                for (int i = 0; i < showInfoModelList.size(); i++) {
                    if (i % 2 == 0) {
                        hLayout = new LinearLayout(mContext);
                        hLayout.setLayoutParams(layoutParams);
                        hLayout.setOrientation(LinearLayout.HORIZONTAL);
                        ll_OtherInfo.addView(hLayout);
                        hLayout.addView(getShowTextView(showInfoModelList.get(i), 0));
                    } else {
                        if (hLayout != null)
                            hLayout.addView(getShowTextView(showInfoModelList.get(i), DimenUtil.dp2px(mContext, 3)));
                    }
                }
            }
        }

        /**
         * 获取单独展示的textview
         */
        private WLBTextViewParent getShowTextView(ShowInfoModel showInfoModel, int leftMargins) {
            // Zero width with weight 1 makes two cells in a row split the width equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.setMarginStart(leftMargins);
            WLBTextViewParent textViewParent = new WLBTextViewParent(mContext);
            textViewParent.setLayoutParams(layoutParams);
            textViewParent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // Single line with an end ellipsis, so long values are cut off instead of growing the
            // grid row.
            textViewParent.setSingleLine(true);
            textViewParent.setLineSpacing(DimenUtil.dp2px(mContext, 1.2F), 1.0F);
            textViewParent.setEllipsize(TextUtils.TruncateAt.END);
            textViewParent.setLabelStr(showInfoModel.getShowLabelStr());
            // Passes the label with its color and the combined label+value text with the value
            // color to ComFunc.getTwoColorSpannableString.
            textViewParent.setText(ComFunc.getTwoColorSpannableString(mContext, showInfoModel.getShowLabelStr(), showInfoModel.getShowLabelColor(),String.format("%s%s",showInfoModel.getShowLabelStr(),showInfoModel.getShowValue()), showInfoModel.getShowValueColor()));
            return textViewParent;
        }

        /**
         * 获取效期信息
         */
        private String getExpiryDate(String custom4, String proDate) {
            // If both inputs are empty, the result is "". If the shelf-life flag is "0", only the
            // production date follows a leading "--", so prodate "P" gives "--P". Otherwise
            // custom4 "C" and prodate "P" give "C--P".
            String expiryDate = "";
            if (StringUtils.isNullOrEmpty(custom4) && StringUtils.isNullOrEmpty(proDate)) {
                return expiryDate;
            } else {
                if (ndxModel.getUseshelflifemanage().equals("0")) {
                    return String.format("--%s", proDate);
                } else {
                    return String.format("%s--%s", custom4, proDate);
                }
            }
        }
    }
}
