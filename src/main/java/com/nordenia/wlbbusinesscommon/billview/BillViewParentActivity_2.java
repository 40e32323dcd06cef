/*
 * Shows a read-only bill as a single RecyclerView whose rows are segments of a BillViewShowModel
 * built by getShowModel. initView inflates the layout and binds the list and the radio group.
 * showViews resets the product tab to 0 and installs a fresh adapter. The adapter turns the model
 * into an ordered list of row types: either a product layout or a reimbursement layout, with the
 * header, other information and attachments always present. When the product header reports a tab
 * change, mTitleTag is updated and a new model and adapter replace the old ones. createBottomView
 * adds a share button only when mCanShare is still true at that point.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillViewParentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.databinding.BillviewParent2Binding;

import java.util.ArrayList;

/**
 * 单据调阅父类（购销、车销、费用单据）：子类解析单据后由 getShowModel 生成展示模型，
 * 依次显示表头、商品、金额、借款报销、其他信息和附件，底部为修改、打印、分享按钮。
 * 子类在 super.onCreate 之前设置 webMethod 和 vchtype；调阅、修改、打印同 BillViewParentActivity。
 */
public class BillViewParentActivity_2<T extends NdxModel_Bill> extends BillViewParentActivity<T> {
    //分享
    private static final String btnShare = "分享";

    //单据标题
    protected String titleName = "";
    //结算账户、费用明细、审批信息
    protected ArrayList<BaseAtypeInfo> billsSettle = new ArrayList<>();
    /**
     * Fee lines for reimbursement bills.
     */
    protected ArrayList<DetailModel_ReimbursementBill> billsFee = new ArrayList<>();
    /**
     * Approval entries.
     */
    protected ArrayList<DetailModel_ExpenseApplyBill> billsAuditor = new ArrayList<>();
    //是否可分享
    private boolean mCanShare = true;

    /**
     * Bound in initView; every refresh replaces its adapter rather than updating the old one.
     */
    private RecyclerView mRecyclerView;
    //商品页签：0 换入（或全部），1 换出
    private int mTitleTag = 0;

    @Override
    protected void initView() {
        // The layout is inflated through view binding; radioGroup is an inherited field, assigned
        // here from the same layout.
        BillviewParent2Binding binding = BillviewParent2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRecyclerView = binding.recyclerview;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        radioGroup = binding.radiogroup;
    }

    /**
     * The flag is read only in createBottomView, so it must be set before that runs to have any
     * effect.
     */
    protected void setmCanShare(boolean canShare) {
        this.mCanShare = canShare;
    }

    @Override
    protected void showViews() {
        // Each full redisplay goes back to the first product tab.
        mTitleTag = 0;
        refreshShowModel();
    }

    private void refreshShowModel() {
        // getShowModel is called again on every refresh, so the rows always reflect the current
        // tab and bill data.
        mRecyclerView.setAdapter(new ShowModelAdapter(getShowModel(mTitleTag)));
    }

    /**
     * 生成展示模型，tag 为商品页签（换货单 0 换入、1 换出）
     */
    protected BillViewShowModel getShowModel(int tag) {
        // Default is an empty model; subclasses override this to fill in header, products, amounts
        // and the rest.
        return new BillViewShowModel();
    }

    /**
     * 点击商品行，子类设置 baseListBillConfig 后调用 toBillDetailItem
     */
    @Override
    protected void OnItemClick(int position) {
        // Only resets the detail configuration; subclasses fill it in and open the detail.
        baseListBillConfig = new BaseListBillConfigModel();
    }

    @Override
    protected void createBottomView() {
        // The base buttons come first, so share is appended after them.
        super.createBottomView();
        if (mCanShare) {
            Button buttonShare = createBottomButton(btnShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
        }
    }

    /**
     * 分享单据摘要文本：标题、单号、日期
     */
    private void share() {
        // Produces three lines: the screen title, the bill number after "单据编号:", and the bill date
        // after "单据日期:".
        StringBuilder text = new StringBuilder();
        text.append(getTitle()).append("\n");
        text.append("单据编号:").append(billNdxModel.getBillnumber()).append("\n");
        text.append("单据日期:").append(billNdxModel.getBilldate());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser is titled with the same share label as the button.
        startActivity(Intent.createChooser(intent, btnShare));
    }

    /**
     * 展示模型的各段：表头、商品页签、商品行、金额、借款报销、报销合计、其他、附件
     */
    private class ShowModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These numbers only identify segment kinds for view recycling; display order comes from
         * the types list built in the constructor.
         */
        private static final int View_Type_Head = 0;
        private static final int View_Type_Head_Product = 1;
        private static final int View_Type_Detail = 2;
        private static final int View_Type_Money = 3;
        private static final int View_Type_LoanAndReimburse = 4;
        private static final int View_Type_ReimburseBottom = 5;
        private static final int View_Type_Other = 6;
        private static final int View_Type_Attachment = 7;
        private static final int View_Type_ReimburseFee = 8;

        /**
         * The model is fixed for the adapter's lifetime; a tab change builds a new adapter instead
         * of mutating this one.
         */
        private final BillViewShowModel model;
        /**
         * One entry per row, so the position in the list gives the row's segment kind.
         */
        private final ArrayList<Integer> types = new ArrayList<>();
        /**
         * Products of the selected tab, in the same order as the Detail rows.
         */
        private final ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();

        ShowModelAdapter(BillViewShowModel model) {
            this.model = model;
            types.add(View_Type_Head);
            // The comparison is with the string "true", so a null or any other value falls through
            // to the product layout.
            if ("true".equals(model.getPtypeHideHead())) {
                types.add(View_Type_LoanAndReimburse);  // shows only its first section with data: the payment account, on a reimbursement
                types.add(View_Type_ReimburseFee);
                types.add(View_Type_ReimburseBottom);
            } else {
                types.add(View_Type_Head_Product);
                // Tab 0 shows the main product list and any other tab shows the outgoing list; a
                // null list counts as empty.
                ArrayList<BillViewPtypeInfoShowModel> shown = mTitleTag == 0 ? model.getPtypes() : model.getPtypesOut();
                if (shown != null) {
                    ptypes.addAll(shown);
                }
                // Example: three products give Head, Head_Product, Detail, Detail, Detail, Money,
                // Other, Attachment, which is eight rows; the reimbursement layout always gives
                // six.
                for (int i = 0; i < ptypes.size(); i++) {
                    types.add(View_Type_Detail);
                }
                types.add(View_Type_Money);
            }
            types.add(View_Type_Other);
            types.add(View_Type_Attachment);
        }

        @Override
        public int getItemViewType(int position) {
            return types.get(position);
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case View_Type_Head:
                    view = new BillViewHeadView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Head_Product:
                    view = new BillViewProductHeadView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Detail:
                    view = new BillViewProductDetailView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Money:
                    view = new BillViewMoneyView(BillViewParentActivity_2.this);
                    break;
                case View_Type_LoanAndReimburse:
                    view = new BillViewLoanAndReimburseView(BillViewParentActivity_2.this);
                    break;
                case View_Type_ReimburseFee:
                    view = new BillViewReimburseFeeView(BillViewParentActivity_2.this);
                    break;
                case View_Type_ReimburseBottom:
                    view = new BillReimburseBottomView(BillViewParentActivity_2.this);
                    break;
                case View_Type_Other:
                    view = new BillViewOtherView(BillViewParentActivity_2.this);
                    break;
                // The default branch covers View_Type_Attachment and any unmatched type.
                default:
                    view = new BillViewAttachementView(BillViewParentActivity_2.this);
                    break;
            }
            // The views are built in code with no layout params, so full width and content height
            // are set here.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            switch (getItemViewType(position)) {
                case View_Type_Head:
                    ((BillViewHeadView) view).setModel(model);
                    break;
                case View_Type_Head_Product:
                    BillViewProductHeadView headView = (BillViewProductHeadView) view;
                    headView.setModel(model);
                    // A tab switch records the new tab and rebuilds the whole list through
                    // refreshShowModel.
                    headView.setOnTitleChangeListner(new BillViewProductHeadView.OnTitleChangeListner() {
                        @Override
                        public void onTitleChange(int type) {
                            mTitleTag = type;
                            refreshShowModel();
                        }
                    });
                    break;
                // Example: with the product layout, the first Detail row is at position 2, so
                // position 4 maps to ptypes index 2.
                case View_Type_Detail:
                    // 商品行紧跟商品页签，序号即明细下标
                    final int index = position - types.indexOf(View_Type_Detail);
                    ((BillViewProductDetailView) view).setModel(ptypes.get(index));
                    // The index passed to OnItemClick is relative to the currently shown tab's
                    // list, not to both lists combined.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OnItemClick(index);
                        }
                    });
                    break;
                case View_Type_Money:
                    ((BillViewMoneyView) view).setModel(model);
                    break;
                case View_Type_LoanAndReimburse:
                    ((BillViewLoanAndReimburseView) view).setModel(model);
                    break;
                case View_Type_ReimburseFee:
                    ((BillViewReimburseFeeView) view).setModel(model);
                    break;
                case View_Type_ReimburseBottom:
                    ((BillReimburseBottomView) view).setModel(model);
                    break;
                case View_Type_Other:
                    ((BillViewOtherView) view).setModel(model);
                    break;
                default:
                    ((BillViewAttachementView) view).setModel(model);
                    break;
            }
        }
    }
}
