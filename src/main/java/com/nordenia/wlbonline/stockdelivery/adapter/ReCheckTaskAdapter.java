/*
 * Binds each re-check task record into a card in a load-more list and turns button taps into calls
 * on an outside listener. The adapter holds a query state string that every bound row reads. When
 * it equals the pending re-check state, the card shows the re-check button and hides the print
 * buttons; otherwise it does the reverse. The view holder fills the number, customer, warehouse,
 * variety, route and remark fields, hiding some rows when their value is empty. It wires three
 * buttons to the matching listener methods, passing the row's position and record.
 */
package com.nordenia.wlbonline.stockdelivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;

public class ReCheckTaskAdapter  extends LeptonLoadMoreAdapter<ReCheckTaskModel.DetailBean> {

    private Context mContext;
    private String queryState = "";//查询状态，如：待复核
    /**
     * Receives the three button callbacks. While it is null, taps on the buttons do nothing.
     */
    private ReCheckTaskListener mReCheckTaskListener;

    /**
     * The LiteHttp builder is only handed to the base adapter; this class keeps no reference to
     * it. The state given here decides the button layout of every row bound afterwards.
     */
    public ReCheckTaskAdapter(Context context, String state, LiteHttp lHttpBuilder) {
        super(lHttpBuilder);
        mContext = context;
        queryState = state;
    }

    /**
     * Null is read as an empty string, so bind code can call equals on the result. An empty or
     * null state does not match the pending state, so such rows show the print buttons and hide
     * re-check.
     */
    public String getQueryState() {
        return queryState == null ? "" : queryState;
    }

    /**
     * This setter triggers no rebind itself. Rows show the new state only when they are bound
     * again.
     */
    public void setQueryState(String queryState) {
        this.queryState = queryState;
    }

    public void setReCheckTaskListener(ReCheckTaskListener listener){
        mReCheckTaskListener = listener;
    }

    @Override
    protected LeptonViewHolder<ReCheckTaskModel.DetailBean> viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every view type gets the same layout. Inflating with the parent but attachToRoot false
        // gives the row the parent's layout params, while RecyclerView attaches it itself.
        final View ReCheckTaskView = inflater.inflate(R.layout.adapter_task_recheck_new, parent, false);
        ReCheckTaskViewHolder viewHolder = new ReCheckTaskViewHolder(ReCheckTaskView);
        return viewHolder;
    }

    private class ReCheckTaskViewHolder extends LeptonViewHolder<ReCheckTaskModel.DetailBean> {
        private WLBTextViewParent txt_num;

        private WLBTextViewParent txtBillNumber;
        private WLBTextViewParent txtBCFullName;
        private WLBTextViewParent txtKFullName;
        private WLBTextViewParent txtVariety;
        private WLBTextViewParent txtDisLineName;

        private WLBTextViewParent txtSummary;
        private LinearLayout llSummary;

        private LinearLayout ll_recheck_print;
        private WLBButtonParent btnReCheck;
        private WLBButtonParent btnServerPrint;
        private WLBButtonParent btnPrintReCheckLabel;

        public ReCheckTaskViewHolder(View itemView) {
            super(itemView);
            txt_num = (WLBTextViewParent) itemView.findViewById(R.id.txt_num);

            txtBillNumber = (WLBTextViewParent) itemView.findViewById(R.id.txtBillNumber);
            txtBCFullName = (WLBTextViewParent) itemView.findViewById(R.id.txtBCFullName);
            txtKFullName = (WLBTextViewParent) itemView.findViewById(R.id.txtKFullName);
            txtVariety = (WLBTextViewParent) itemView.findViewById(R.id.txtVariety);
            txtDisLineName = (WLBTextViewParent) itemView.findViewById(R.id.txtDisLineName);

            txtSummary = (WLBTextViewParent) itemView.findViewById(R.id.txtSummary);
            llSummary = (LinearLayout) itemView.findViewById(R.id.llSummary);

            ll_recheck_print = (LinearLayout) itemView.findViewById(R.id.ll_recheck_print);
            btnReCheck = (WLBButtonParent) itemView.findViewById(R.id.btnReCheck);
            btnServerPrint = (WLBButtonParent) itemView.findViewById(R.id.btnServerPrint);
            btnPrintReCheckLabel = (WLBButtonParent) itemView.findViewById(R.id.btnPrintReCheckLabel);

        }

        @Override
        protected void bindDataToViewHolder(final ReCheckTaskModel.DetailBean data, final int position) {
            //待复核不显示打印按钮
            String strQueryState = getQueryState();
            // The compare is exact, so any state other than the pending one, including an empty
            // one, counts as a printing state.
            btnReCheck.setVisibility(strQueryState.equals("待复核") ? View.VISIBLE : View.GONE);
            ll_recheck_print.setVisibility(strQueryState.equals("待复核") ? View.GONE : View.VISIBLE);
            // Row numbers start at one: position 0 shows 1, and position 9 shows 10.
            txt_num.setText(String.format("%d", position + 1));
            txtBillNumber.setText(data.getNumber());

            //客户名称，无则显示 --
            if (StringUtils.isNullOrEmpty(data.getBfullname())) {
                txtBCFullName.setText("--");
            } else {
                txtBCFullName.setText(data.getBfullname());
            }

            //仓库为空则隐藏
            txtKFullName.setLabelStr("仓库：");
            // The label and the full label-plus-value text go to
            // ComFunc.getTwoColorSpannableString with one color resource for the label and a
            // second for the text. The text is set even when the row is hidden just below.
            txtKFullName.setText(ComFunc.getTwoColorSpannableString(mContext,
                    txtKFullName.getLabelStr(), com.zalderex.R.color.color_777777,
                    String.format("%s%s", txtKFullName.getLabelStr(), data.getKfullname()), com.zalderex.R.color.color_00A870));
            txtKFullName.setVisibility(StringUtils.isNullOrEmpty(data.getKfullname()) ? View.GONE : View.VISIBLE);

            txtVariety.setLabelStr("品种：");
            // Unlike warehouse and route, variety gets no visibility rule here, so it keeps the
            // visibility the layout gives it.
            txtVariety.setText(ComFunc.getTwoColorSpannableString(mContext,
                    txtVariety.getLabelStr(), com.zalderex.R.color.color_777777,
                    String.format("%s%s", txtVariety.getLabelStr(), data.getVariety()), com.zalderex.R.color.color_00A870));

            //线路不为空 则显示
            txtDisLineName.setLabelStr("线路：");
            // The route text uses a different second color resource from warehouse and variety.
            txtDisLineName.setText(ComFunc.getTwoColorSpannableString(mContext,
                    txtDisLineName.getLabelStr(), com.zalderex.R.color.color_777777,
                    String.format("%s%s", txtDisLineName.getLabelStr(), data.getDeliveryroute()), com.zalderex.R.color.color_000000));
            txtDisLineName.setVisibility(StringUtils.isNullOrEmpty(data.getDeliveryroute()) ? View.GONE : View.VISIBLE);

            //备注
            txtSummary.setText(data.getSummary());
            // Visibility is set on the llSummary container rather than on the text view.
            llSummary.setVisibility(!StringUtils.isNullOrEmpty(data.getSummary()) ? View.VISIBLE : View.GONE);

            // Listeners are set anew on each bind, so they capture this bind's position and
            // record. The position passed on is the one at bind time.
            btnReCheck.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mReCheckTaskListener != null) {
                        mReCheckTaskListener.onReCheckClick(v, position, data);
                    }
                }
            });

            btnServerPrint.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mReCheckTaskListener != null) {
                        mReCheckTaskListener.onServerPrintClick(v, position, data);
                    }
                }
            });

            btnPrintReCheckLabel.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mReCheckTaskListener != null) {
                        mReCheckTaskListener.onPrintReCheckLabelClick(v, position, data);
                    }
                }
            });

        }
    }

    /**
     * Implemented by the screen that owns the list. Each method gets the tapped view, the
     * bind-time position and the record for that row.
     */
    public interface ReCheckTaskListener<T> {
        void onReCheckClick(View view, int position, ReCheckTaskModel.DetailBean data);
        void onServerPrintClick(View view, int position, ReCheckTaskModel.DetailBean data);
        void onPrintReCheckLabelClick(View view, int position, ReCheckTaskModel.DetailBean data);
    }

}
