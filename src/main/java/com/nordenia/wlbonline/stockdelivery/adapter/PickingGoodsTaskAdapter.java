/*
 * Renders picking-goods task rows in a load-more list and forwards button taps to a listener
 * supplied by the host screen. The adapter holds the context, the current query state and the
 * listener, and shares them with its inner view holder. viewHolder inflates a row and builds a
 * holder that looks up its views once; bindDataToViewHolder then fills them from a DetailBean each
 * time the row is shown. The query state chooses which action buttons appear, and each row's pick
 * state decides whether the remove button is enabled. setQueryState only stores the value, so it
 * affects rows bound after the change.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskNewModel;

/**
 * Rows are DetailBean items; the LiteHttp instance is handed straight to the load-more base class.
 */
public class PickingGoodsTaskAdapter extends LeptonLoadMoreAdapter<PickingGoodsTaskNewModel.DetailBean> {


    private Context mContext;
    /**
     * Compared against literal state strings in every bind, so it is read through getQueryState
     * rather than directly.
     */
    private String queryState = "";
    /**
     * May stay null; every click handler checks it, so taps before setPickingGoodsTaskListener is
     * called do nothing.
     */
    private PickingGoodsTaskListener pickingGoodsTaskListener;

    public void setPickingGoodsTaskListener(PickingGoodsTaskListener pickingGoodsTaskListener) {
        this.pickingGoodsTaskListener = pickingGoodsTaskListener;
    }

    public PickingGoodsTaskAdapter(Context mContext, String queryState,LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = mContext;
        this.queryState = queryState;
    }

    /**
     * Maps null to "" so the equals calls in bindDataToViewHolder cannot throw, since both the
     * constructor and setQueryState may store null.
     */
    public String getQueryState() {
        return this.queryState == null ? "" : this.queryState;
    }

    public void setQueryState(String queryState) {
        this.queryState = queryState;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_task_pickinggoods_new, parent, false);
        PickingGoodsTaskViewHolder pickingGoodsTaskViewHolder = new PickingGoodsTaskViewHolder(view);
        return pickingGoodsTaskViewHolder;
    }

    /**
     * Inner (non-static) class so it can read mContext, the query state and the listener of its
     * adapter.
     */
    private class PickingGoodsTaskViewHolder extends LeptonViewHolder<PickingGoodsTaskNewModel.DetailBean> {

        private WLBTextViewParent txt_num;
        private WLBTextViewParent txtPickTaskNumber;
        private WLBButtonParent btnBillCount;
        private ImageView imgHurryUp;
        private WLBButtonParent btnPickingState;
        private WLBTextViewParent txtBCFullName;
        private WLBTextViewParent txtKFullName;
        private WLBTextViewParent txtGPFullName;
        private WLBTextViewParent txtDisLineName;
        private WLBTextViewParent txtVariety;
        private LinearLayout llSummary;
        private WLBTextViewParent txtSummary;
        private LinearLayout llAddPicking;
        private WLBButtonParent btnAddPicking;
        private WLBButtonParent btnRemovePicking;
        private WLBButtonParent btnGoPick;
        private WLBButtonParent btnPrintPickLabel;

        /**
         * Looks up every view once per holder, so rebinding a recycled row does no further
         * findViewById work.
         */
        public PickingGoodsTaskViewHolder(View itemView) {
            super(itemView);
            txt_num = itemView.findViewById(R.id.txt_num);
            txtPickTaskNumber = itemView.findViewById(R.id.txtPickTaskNumber);
            btnBillCount = itemView.findViewById(R.id.btnBillCount);
            imgHurryUp = itemView.findViewById(R.id.imgHurryUp);
            btnPickingState = itemView.findViewById(R.id.btnPickingState);
            txtBCFullName = itemView.findViewById(R.id.txtBCFullName);
            txtKFullName = itemView.findViewById(R.id.txtKFullName);
            txtGPFullName = itemView.findViewById(R.id.txtGPFullName);
            txtDisLineName = itemView.findViewById(R.id.txtDisLineName);
            txtVariety = itemView.findViewById(R.id.txtVariety);
            llSummary = itemView.findViewById(R.id.llSummary);
            txtSummary = itemView.findViewById(R.id.txtSummary);
            llAddPicking = itemView.findViewById(R.id.llAddPicking);
            btnAddPicking = itemView.findViewById(R.id.btnAddPicking);
            btnRemovePicking = itemView.findViewById(R.id.btnRemovePicking);
            btnGoPick = itemView.findViewById(R.id.btnGoPick);
            btnPrintPickLabel = itemView.findViewById(R.id.btnPrintPickLabel);
        }

        @Override
        protected void bindDataToViewHolder(PickingGoodsTaskNewModel.DetailBean detailBean, int position) {
            String queryState = getQueryState();
            // Remove is tappable only while the row has no pick state: null or empty gives white
            // text on the add-picking background; any value greys it out and disables it.
            if (StringUtils.isNullOrEmpty(detailBean.getPickstate())) {
                btnRemovePicking.setEnabled(true);
                btnRemovePicking.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.white));
                btnRemovePicking.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pick_addpicking));
            } else {
                btnRemovePicking.setEnabled(false);
                btnRemovePicking.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_666666));
                btnRemovePicking.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pick_removepicking));
            }

            // For "已完成" only the print-label button shows and the add/remove container is hidden;
            // for "待完成" only remove shows; for "待分配" only add shows. Any other state leaves the
            // container visible with all three hidden; btnGoPick's visibility is never changed
            // here.
            llAddPicking.setVisibility(queryState.equals("已完成") ? View.GONE : View.VISIBLE);
            btnPrintPickLabel.setVisibility(queryState.equals("已完成") ? View.VISIBLE : View.GONE);
            btnRemovePicking.setVisibility(queryState.equals("待完成") ? View.VISIBLE : View.GONE);
            btnAddPicking.setVisibility(queryState.equals("待分配") ? View.VISIBLE : View.GONE);

            // Shows a 1-based row number, so position 0 prints "1".
            txt_num.setText(String.format("%d", position + 1));

            txtPickTaskNumber.setText(detailBean.getNumber());
            // The hurry-up icon shows for any hurryup value other than "0".
            imgHurryUp.setVisibility(detailBean.getHurryup().equals("0") ? View.GONE : View.VISIBLE);
            btnPickingState.setVisibility(StringUtils.isNullOrEmpty(detailBean.getPickstate()) ? View.GONE : View.VISIBLE);

            // An empty or missing name shows "--" so the field never appears blank.
            if (StringUtils.isNullOrEmpty(detailBean.getBcfullname())) {
                txtBCFullName.setText("--");
            } else {
                txtBCFullName.setText(detailBean.getBcfullname());
            }

            // Each labelled field follows the same pattern: set the label, then pass it with
            // colour color_777777 and the label-prefixed text with a second colour to
            // getTwoColorSpannableString. With kfullname "A1", the text passed is "仓库：A1".
            txtKFullName.setLabelStr("仓库：");
            txtKFullName.setText(ComFunc.getTwoColorSpannableString(mContext, txtKFullName.getLabelStr(), com.zalderex.R.color.color_777777,
                    String.format("%s%s", txtKFullName.getLabelStr(), detailBean.getKfullname()), com.zalderex.R.color.color_00A870));
            // Visibility is set after the text, so an empty warehouse hides the whole field even
            // though "仓库：null" or "仓库：" was built for it.
            txtKFullName.setVisibility(StringUtils.isNullOrEmpty(detailBean.getKfullname()) ? View.GONE : View.VISIBLE);

            txtGPFullName.setLabelStr("货位：");
            txtGPFullName.setText(ComFunc.getTwoColorSpannableString(mContext, txtGPFullName.getLabelStr(), com.zalderex.R.color.color_777777,
                    String.format("%s%s", txtGPFullName.getLabelStr(), detailBean.getGpfullname()), com.zalderex.R.color.color_00A870));
            txtGPFullName.setVisibility(StringUtils.isNullOrEmpty(detailBean.getGpfullname()) ? View.GONE : View.VISIBLE);

            txtDisLineName.setLabelStr("线路：");
            txtDisLineName.setText(ComFunc.getTwoColorSpannableString(mContext, txtDisLineName.getLabelStr(), com.zalderex.R.color.color_777777,
                    String.format("%s%s", txtDisLineName.getLabelStr(), detailBean.getDislinename()), com.zalderex.R.color.color_000000));
            txtDisLineName.setVisibility(StringUtils.isNullOrEmpty(detailBean.getDislinename()) ? View.GONE : View.VISIBLE);

            // Unlike the other labelled fields, the variety line is never hidden, even when
            // getVariety is empty.
            txtVariety.setLabelStr("品种：");
            txtVariety.setText(ComFunc.getTwoColorSpannableString(mContext, txtVariety.getLabelStr(), com.zalderex.R.color.color_777777,
                    String.format("%s%s", txtVariety.getLabelStr(), detailBean.getVariety()), com.zalderex.R.color.color_00A870));

            txtSummary.setText(detailBean.getSummary());
            // The summary container is hidden rather than the text view, so its surrounding layout
            // disappears too.
            llSummary.setVisibility(StringUtils.isNullOrEmpty(detailBean.getSummary()) ? View.GONE : View.VISIBLE);

            //设置按钮事件
            btnAddPicking.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The listeners are replaced on every bind and capture this bind's position
                    // and bean, so a recycled holder always reports the row it currently shows.
                    if (pickingGoodsTaskListener != null) {
                        pickingGoodsTaskListener.onAddPickClick(v, position, detailBean);
                    }
                }
            });
            // Reaches the listener even while the button is disabled by a non-empty pick state,
            // because the enabled flag is left to the view to honour.
            btnRemovePicking.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (pickingGoodsTaskListener != null) {
                        pickingGoodsTaskListener.onRemovePickClick(v, position, detailBean);
                    }
                }
            });
            btnGoPick.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (pickingGoodsTaskListener != null) {
                        pickingGoodsTaskListener.onGoPickClick(v, position, detailBean);
                    }
                }
            });
            btnPrintPickLabel.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (pickingGoodsTaskListener != null) {
                        pickingGoodsTaskListener.onPrintPickLabelClick(v, position, detailBean);
                    }
                }
            });
        }
    }

    /**
     * Host callbacks, one per action button; each receives the tapped view, the adapter position
     * at bind time and that row's bean.
     */
    public interface PickingGoodsTaskListener<T> {
        void onAddPickClick(View view, int position, PickingGoodsTaskNewModel.DetailBean detailBean);

        void onRemovePickClick(View view, int position, PickingGoodsTaskNewModel.DetailBean detailBean);

        void onGoPickClick(View view, int position, PickingGoodsTaskNewModel.DetailBean detailBean);

        void onPrintPickLabelClick(View view, int position, PickingGoodsTaskNewModel.DetailBean detailBean);
    }
}
