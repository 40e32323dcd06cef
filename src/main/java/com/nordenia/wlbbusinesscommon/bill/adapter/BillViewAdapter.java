/*
 * Feeds a RecyclerView that shows one bill: a header row, for most vchtypes a product header, one
 * row per entry of the currently selected detail group, then trailing section rows whose kinds and
 * order depend on the bill's vchtype. getItemViewType and getItemCount derive this layout from
 * vchtype and getDetailSize, onCreateViewHolder builds the matching custom view, and
 * onBindViewHolder hands it the bill index model or a row model. The field mTag picks which of
 * three detail lists is shown; the product header can change it, and the whole list is then
 * redrawn. Clicking a detail row opens a detail activity or another bill, but only when dbname is
 * empty or equals the app's current dbname parameter.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.activity.BillDetailEditActivity;
import com.nordenia.wlbbusinesscommon.bill.activity.BillFeeItemEditActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.AppConfig;

import java.util.ArrayList;

/**
 * For most vchtypes positions follow a fixed layout: header at 0, product header at 1 and detail
 * rows from 2 on, so a detail index is position - 2. The View_Type_ constants are the values
 * getItemViewType returns and that onCreateViewHolder and onBindViewHolder test, so they must stay
 * distinct.
 */
public class BillViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 头部
     */
    private static final int View_Type_Head = 0;
    /**
     * 品名
     */
    private static final int View_Type_Head_Product = 1;
    /**
     * 明细
     */
    private static final int View_Type_Detail = 2;
    /**
     * 自助核销
     */
    private static final int View_Type_Settle = 3;
    /**
     * 其他
     */
    private static final int View_Type_Other = 4;
    /**
     * 附件
     */
    private static final int View_Type_Attachment = 5;
    /**
     * 付款账号
     */
    private static final int View_Type_PaymentAccount = 6;
    /**
     * 借款申请
     */
    private static final int View_Type_LoanApply = 7;
    /**
     * 费用核销汇总
     */
    private static final int View_Type_ExpenseWipOutSum = 8;

    private Context context;
    //单据指针信息
    private BillNdxModel billNdx;
    //明细
    private ArrayList billDetails;
    /**
     * Second and third detail groups; mTag selects which of billDetails, billDetails2 and
     * billDetails3 the detail rows read. Elements are cast to BillDetailModel when bound, except
     * for vchtypes 4 and 66, whose detail rows come from billSettles.
     */
    private ArrayList billDetails2;
    private ArrayList billDetails3;
    /**
     * Serial-number lists paired with billDetails, billDetails2 and billDetails3 by the same mTag
     * value; they are read only when a detail row is opened, where the pair is handed to
     * BillViewDataHolder.
     */
    private ArrayList billSn;
    private ArrayList billSn2;
    private ArrayList billSn3;
    //自助核销
    private ArrayList<BaseAtypeInfo> billSettles;
    //附件
    private ArrayList billAttachs;
    /**
     * Copied from billNdx in the constructor; every layout decision compares it as a string.
     */
    private String vchtype;
    /**
     * vchtype wrapped in commas so a list such as ",4,66," can be tested with contains without
     * partial matches: vchtype 6 gives ",6,", which is not found in ",4,66," even though 66
     * contains a 6.
     */
    private String sCheckVchtype;
    /**
     * Permission flags computed once in the constructor; viewPrice and modifyPrice feed the price
     * settings and hasGiftLimit the gift setting of baseListConfigModel.
     */
    protected boolean modifyPrice;
    protected boolean hasGiftLimit;
    protected boolean viewPrice;
    /**
     * Config objects built once per adapter. viewRowDetailInfo overwrites fields on them with the
     * clicked row's values before sending them to the detail activity, so they hold values from
     * the last opened row.
     */
    private BillConfigModel billConfigModel;
    private BaseListBillConfigModel baseListConfigModel;
    //dbname，非当前账套时不响应点击事件
    private String dbname;
    /**
     * Selected detail group: 0 for billDetails, 1 for billDetails2, any other value for
     * billDetails3. It changes getDetailSize and thus the item count and the positions of all
     * trailing rows.
     */
    private int mTag = 0;
    /**
     * Each holder casts its view to one concrete type; onCreateViewHolder must pass the matching
     * view for each view type or the cast throws ClassCastException.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder {
        public BillViewHeadView view;
        public HeadViewHolder(View view) {
            super(view);
            this.view = (BillViewHeadView) view;
        }
    }
    private class ProductHeadViewHolder extends RecyclerView.ViewHolder {
        public BillViewProductHeadView view;
        public ProductHeadViewHolder(View view) {
            super(view);
            this.view = (BillViewProductHeadView) view;
        }
    }
    private class BillDetailViewHolder extends RecyclerView.ViewHolder {
        public BillViewDetailView view;
        public BillDetailViewHolder(View view) {
            super(view);
            this.view = (BillViewDetailView) view;
        }
    }
    private class ViewOtherViewHolder extends RecyclerView.ViewHolder {
        public BillViewOtherView view;
        public ViewOtherViewHolder(View view) {
            super(view);
            this.view = (BillViewOtherView) view;
        }
    }
    private class ViewAttachViewHolder extends RecyclerView.ViewHolder {
        public BillViewAttachView view;
        public ViewAttachViewHolder(View view) {
            super(view);
            this.view = (BillViewAttachView) view;
        }
    }
    private class ViewSelfSettleViewHolder extends RecyclerView.ViewHolder {
        public BillViewSelfSettleView view;
        public ViewSelfSettleViewHolder(View view) {
            super(view);
            this.view = (BillViewSelfSettleView) view;
        }
    }
    private class ViewSettleBillDetailViewHolder extends RecyclerView.ViewHolder {
        public BillViewSettleBillDetailView view;
        public ViewSettleBillDetailViewHolder(View view) {
            super(view);
            this.view = (BillViewSettleBillDetailView) view;
        }
    }
    private class BillViewApplyBillAuditViewHolder extends RecyclerView.ViewHolder {
        public BillViewApplyAuditView view;
        public BillViewApplyBillAuditViewHolder(View view) {
            super(view);
            this.view = (BillViewApplyAuditView) view;
        }
    }
    private class BillViewSettleBillJsDetailViewHolder extends RecyclerView.ViewHolder {
        public BillViewSettleBillJsDetailView view;
        public BillViewSettleBillJsDetailViewHolder(View view) {
            super(view);
            this.view = (BillViewSettleBillJsDetailView) view;
        }
    }

    private class BillViewPayAccountViewHolder extends RecyclerView.ViewHolder {
        public BillViewPayMentAccountView view;

        public BillViewPayAccountViewHolder(View view) {
            super(view);
            this.view = (BillViewPayMentAccountView) view;
        }
    }
    private class BillViewExpenseWipeDetailViewHolder extends RecyclerView.ViewHolder {
        public BillViewExpenseWipeDetailView view;
        public BillViewExpenseWipeDetailViewHolder(View view) {
            super(view);
            this.view = (BillViewExpenseWipeDetailView) view;
        }
    }
    private class BillViewLoanApplyViewHolder extends RecyclerView.ViewHolder {
        public BillViewLoanApplyView view;

        public BillViewLoanApplyViewHolder(View view) {
            super(view);
            this.view = (BillViewLoanApplyView) view;
        }
    }

    private class BillViewLoanInfoViewHolder extends RecyclerView.ViewHolder {
        public BillViewExpenseWipOutSumInfoView view;

        public BillViewLoanInfoViewHolder(View view) {
            super(view);
            this.view = (BillViewExpenseWipOutSumInfoView) view;
        }
    }
    /**
     * billNdxModel and billDetails must be non-null: the constructor reads vchtype from the first
     * and, for vchtype 172, calls size on the second.
     */
    public BillViewAdapter(Context context, BillNdxModel billNdxModel,
                           ArrayList billDetails, ArrayList billDetails2, ArrayList billDetails3,
                           ArrayList billSn, ArrayList billSn2, ArrayList billSn3,
                           ArrayList<BaseAtypeInfo> billSettles, ArrayList<BillAttachModel> attachs, String dbname) {
        this.context = context;
        this.billNdx = billNdxModel;
        this.billDetails = billDetails;
        this.billDetails2 = billDetails2;
        this.billDetails3 = billDetails3;
        this.billSn = billSn;
        this.billSn2 = billSn2;
        this.billSn3 = billSn3;
        this.billSettles = billSettles;
        this.billAttachs = attachs;
        vchtype = billNdxModel.getVchtype();
        sCheckVchtype = "," + vchtype + ",";
        // For vchtype 260000 price modification is off while gift and price viewing are on with no
        // rights check; for other vchtypes the flags come from BillCommon.modifyBillPrice and the
        // rights checks 62 and 145.
        modifyPrice = !vchtype.equals("260000") ? BillCommon.modifyBillPrice(vchtype) : false;
        hasGiftLimit = vchtype.equals("260000") ? true : RightsCommon.checkBillDetailLimit(vchtype, 62);
        viewPrice = vchtype.equals("260000") ? true : RightsCommon.checkBillDetailLimit(vchtype, 145);
        // These builders run after the flags because getBaseListBillConfigModel reads vchtype,
        // sCheckVchtype, hasGiftLimit, viewPrice and modifyPrice; building it earlier would copy
        // the default false values.
        billConfigModel = getBillConfigModel();
        baseListConfigModel = getBaseListBillConfigModel();
        //单据172没有第一组明细时，默认显示第二组明细
        if (vchtype.equals("172") && billDetails.size() <= 0) {
            // With this fallback a 172 bill opens with detail rows from billDetails2, and
            // getDetailSize follows the same choice.
            mTag = 1;
        }
        this.dbname = dbname;
    }
    /**
     * 返回itemview的类型
     */
    @Override
    public int getItemViewType(int position) {
        // detailSize anchors the trailing rows. Example for the default layout with 3 detail rows:
        // positions 2 to 4 are details, 5 the settlement row, 6 other, 7 attachments, matching
        // getItemCount of 5 + 3.
        int detailSize = getDetailSize();
        // Vchtypes 148 and 191 show only header, other and attachment rows, matching a count of 3.
        // 144 and 145 keep header and product header but put four rows after the details: for 144
        // payment account, loan apply, other, attachments; for 145 expense summary, payment
        // account, other, attachments; both counts are 6 + detailSize. With 2 details, 145 places
        // the summary at 4 and attachments at 7.
        if (vchtype.equals("148")) {
            /**申请单**/
            if (position == 0) {
                /**头部**/
                return View_Type_Head;
            } else if (position == 1) {
                /**其他**/
                return View_Type_Other;
            } else {
                /**附件**/
                return View_Type_Attachment;
            }
        }
        else if (vchtype.equals("144")) {
            /**支付申请**/
            if (position == 0) {
                /**头部**/
                return View_Type_Head;
            } else if (position == 1) {
                /**品名头部**/
                return View_Type_Head_Product;
            } else if (position == (detailSize + 2)) {
                /**付款账号**/
                return View_Type_PaymentAccount;
            } else if (position == (detailSize + 3)) {
                /**借款申请**/
                return View_Type_LoanApply;
            } else if (position == (detailSize + 4)) {
                /**其他**/
                return View_Type_Other;
            } else if (position == (detailSize + 5)) {
                /**附件**/
                return View_Type_Attachment;
            } else {
                /**明细**/
                return View_Type_Detail;
            }
        } else if (vchtype.equals("145")) {
            /**费用单**/
            if (position == 0) {
                /**头部**/
                return View_Type_Head;
            } else if (position == 1) {
                /**品名头部**/
                return View_Type_Head_Product;
            } else if (position == (detailSize + 2)) {
                /**费用核销汇总**/
                return View_Type_ExpenseWipOutSum;
            } else if (position == (detailSize + 3)) {
                /**付款账号**/
                return View_Type_PaymentAccount;
            } else if (position == (detailSize + 4)) {
                /**其他**/
                return View_Type_Other;
            } else if (position == (detailSize + 5)) {
                /**附件**/
                return View_Type_Attachment;
            } else {
                /**明细**/
                return View_Type_Detail;
            }
        } else if(vchtype.equals("191")){
            /**取货通知单**/
            if (position == 0) {
                /**头部**/
                return View_Type_Head;
            } else if (position == 1) {
                /**其他**/
                return View_Type_Other;
            }  else {
                /**附件**/
                return View_Type_Attachment;
            }
        } else {
            // Layout used by every other vchtype, with a settlement row after the details. Any
            // position not matched falls through to a detail row, so getItemCount must agree with
            // these offsets.
            if (position == 0) {
                /**头部**/
                return View_Type_Head;
            } else if (position == 1) {
                /**品名头部**/
                return View_Type_Head_Product;
            } else if (position == (detailSize + 2)) {
                /**自助核销**/
                return View_Type_Settle;
            } else if (position == (detailSize + 3)) {
                /**其他**/
                return View_Type_Other;
            } else if (position == (detailSize + 4)) {
                /**附件**/
                return View_Type_Attachment;
            } else {
                /**明细**/
                return View_Type_Detail;
            }
        }
    }

    /**
     * 创建viewholder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built in code with the adapter's context rather than inflated from parent. The
        // settlement and detail types pick a view class by vchtype, and onBindViewHolder repeats
        // the same vchtype tests so its casts match the holder created here.
        if (viewType == View_Type_Head) {
            BillViewHeadView view = new BillViewHeadView(context);
            return new HeadViewHolder(view);
        } else if (viewType == View_Type_Head_Product) {
            /**品名单头**/
            BillViewProductHeadView view = new BillViewProductHeadView(context);
            return new ProductHeadViewHolder(view);
        } else if (viewType == View_Type_Settle) {
            /**自助核销**/
            if (",4,66,".contains(sCheckVchtype)) {
                BillViewSettleBillJsDetailView view = new BillViewSettleBillJsDetailView(context);
                return new BillViewSettleBillJsDetailViewHolder(view);
            } else {
                BillViewSelfSettleView view = new BillViewSelfSettleView(context);
                return new ViewSelfSettleViewHolder(view);
            }
        } else if (viewType == View_Type_Other) {
            /**其他**/
            BillViewOtherView view = new BillViewOtherView(context);
            return new ViewOtherViewHolder(view);
        } else if (viewType == View_Type_Attachment) {
            /**附件**/
            BillViewAttachView view = new BillViewAttachView(context);
            return new ViewAttachViewHolder(view);
        } else if (viewType == View_Type_PaymentAccount) {
            /**付款账户**/
            BillViewPayMentAccountView view = new BillViewPayMentAccountView(context);
            return new BillViewPayAccountViewHolder(view);
        } else if (viewType == View_Type_LoanApply) {
            /**借款申请**/
            BillViewLoanApplyView view = new BillViewLoanApplyView(context);
            return new BillViewLoanApplyViewHolder(view);
        } else if (viewType == View_Type_ExpenseWipOutSum) {
            /**费用核销汇总**/
            BillViewExpenseWipOutSumInfoView view = new BillViewExpenseWipOutSumInfoView(context);
            return new BillViewLoanInfoViewHolder(view);
        } else if (viewType == View_Type_Detail) {
            /**明细**/
            if (",4,66,".contains(sCheckVchtype)) {
                BillViewSettleBillDetailView view = new BillViewSettleBillDetailView(context);
                return new ViewSettleBillDetailViewHolder(view);
            } else if(vchtype.equals("148")){
                /**申请单**/
                BillViewApplyAuditView view = new BillViewApplyAuditView(context);
                return new BillViewApplyBillAuditViewHolder(view);
            } else if (",144,145,".contains(sCheckVchtype)) {
                /**支付申请单、费用单**/
                BillViewExpenseWipeDetailView view = new BillViewExpenseWipeDetailView(context);
                return new BillViewExpenseWipeDetailViewHolder(view);
            } else {

                BillViewDetailView view = new BillViewDetailView(context);
                return new BillDetailViewHolder(view);
            }

        }
        // Reached only for a view type not tested above; each value getItemViewType returns has a
        // branch.
        return null;
    }

    /**
     * 绑定viewholder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on holder.getItemViewType(), the type the holder was created for, so
        // each cast matches the holder built in onCreateViewHolder.
        if (holder.getItemViewType() == View_Type_Head) {
            ((HeadViewHolder) holder).view.setData(billNdx);
        } else if (holder.getItemViewType() == View_Type_Head_Product) {
            /**品名单头**/
            final ProductHeadViewHolder holder2 = (ProductHeadViewHolder) holder;
            // The product header receives all three detail groups, whatever mTag currently is.
            holder2.view.setData(billNdx, billDetails, billDetails2, billDetails3);
            // The listener is attached only when dbname is empty or equal to the app's dbname
            // parameter. Example: dbname "a" while the app parameter is "b" returns here, so the
            // header shows its data but title changes are not handled.
            if (!"".equals(dbname) && !("".equals(dbname) ? false : AppConfig.getAppParams().getValue("dbname").equals(dbname))){
                return;
            }
            holder2.view.setOnTitleChangeListner(new BillViewProductHeadView.OnTitleChangeListner() {
                @Override
                public void onTitleChange(int selected) {
                    // Storing the selection first makes getDetailSize, getItemViewType and the
                    // following binds use the new group.
                    mTag = selected;
                    // notifyDataSetChanged is posted to the view's queue rather than called
                    // directly, since RecyclerView rejects change notifications while it is
                    // computing a layout; the deferred call rebinds every row, including trailing
                    // rows whose positions move with the new detail count.
                    holder2.view.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        } else if (holder.getItemViewType() == View_Type_Settle) {
            /**自助核销**/
            if (",4,66,".contains(sCheckVchtype)) {
                ((BillViewSettleBillJsDetailViewHolder) holder).view.setData(billNdx, billDetails);
            } else {
                ((ViewSelfSettleViewHolder) holder).view.setData(billNdx, billSettles);
            }
        } else if (holder.getItemViewType() == View_Type_Other) {
            /**其他**/
            ((ViewOtherViewHolder) holder).view.setData(billNdx);
        } else if (holder.getItemViewType() == View_Type_Attachment) {
            /**附件**/
            ((ViewAttachViewHolder) holder).view.setData(billNdx, billAttachs);
        } else if (holder.getItemViewType() == View_Type_PaymentAccount) {
            /**付款账号**/
            ((BillViewPayAccountViewHolder) holder).view.setData(billNdx);
        } else if (holder.getItemViewType() == View_Type_LoanApply) {
            /**借款申请**/
            ((BillViewLoanApplyViewHolder) holder).view.setData(billNdx);
        } else if (holder.getItemViewType() == View_Type_ExpenseWipOutSum) {
            /**费用核销汇总**/
            ((BillViewLoanInfoViewHolder) holder).view.setData(billNdx);
        } else if (holder.getItemViewType() == View_Type_Detail) {
            /**明细**/
            final int positionNew = position >= 2 ? position - 2 : position;
            // positionNew turns the adapter position into a detail index by removing the header
            // and product header rows, e.g. position 2 gives index 0. For vchtypes 4 and 66 the
            // rows come from billSettles, the same list getDetailSize counts for them.
            if (",4,66,".contains(sCheckVchtype)) {
                BaseAtypeInfo billSettleModel = billSettles.get(positionNew);
                ((ViewSettleBillDetailViewHolder) holder).view.setData(billSettleModel, billNdx);
            } else if(vchtype.equals("148")){
                /**申请单**/
                BillDetailModel billDetailModel = (BillDetailModel) billDetails.get(positionNew);
                ((BillViewApplyBillAuditViewHolder) holder).view.setData(billDetailModel);
            } else if (",144,145,".contains(sCheckVchtype)) {
                /**支付申请单、费用单**/
                final BillDetailModel billDetailModel = (BillDetailModel) (mTag == 0 ? billDetails : mTag == 1 ? billDetails2 : billDetails3).get(position >= 2 ? position - 2 : position);
                final BillViewExpenseWipeDetailViewHolder holder2 = (BillViewExpenseWipeDetailViewHolder) holder;
                // For 144 and 145 the row model comes from the group chosen by mTag at the same
                // index as positionNew, and that index is passed to the view too.
                holder2.view.setData(billDetailModel, vchtype,position >= 2 ? position - 2 : position);
                // rowIndex decides the click: any value other than 2 opens the bill the row refers
                // to, through the row's own vchtype and vchcode, while 2 opens the row detail
                // screen for this index.
                final int rowIndex = billDetailModel.getRowindex();
                // Same dbname gate as the product header: rows of a bill from another dbname get
                // no click listener.
                if (!"".equals(dbname) && !("".equals(dbname) ? false : AppConfig.getAppParams().getValue("dbname").equals(dbname))){
                    return;
                }
                holder2.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rowIndex != 2) {
                            BillCommon.viewBill(context, billDetailModel.getVchtype(), billDetailModel.getVchcode(), false, null);
                        } else {
                            // For vchtype 145 viewRowDetailInfo reads billDetails at this index
                            // whatever mTag is; for 144 it uses the list selected by mTag.
                            viewRowDetailInfo(position >= 2 ? position - 2 : position);
                        }
                    }
                });
            } else {
                BillDetailModel billDetailModel;
                // General detail rows read from the group chosen by mTag; a positionNew beyond
                // that list throws IndexOutOfBoundsException, so the item count must be refreshed
                // whenever mTag changes.
                if (mTag == 0) {
                    billDetailModel = (BillDetailModel) billDetails.get(positionNew);
                } else if (mTag == 1) {
                    billDetailModel = (BillDetailModel) billDetails2.get(positionNew);
                } else {
                    billDetailModel = (BillDetailModel) billDetails3.get(positionNew);
                }
                // Row numbers are 1-based and written onto the model on every bind, so a model's
                // rowindex follows its current position: index 0 gets row 1.
                billDetailModel.setRowindex(positionNew + 1);
                final BillDetailViewHolder holder2 = (BillDetailViewHolder) holder;
                // The view also receives baseListConfigModel, so changes made through
                // setHidePtypeCustom or viewRowDetailInfo show on rows bound afterwards.
                holder2.view.setData(billDetailModel, billNdx, baseListConfigModel, mTag);
                // Vchtypes 36, 93, 77, 37, 2 and 3 show detail rows without a click handler; this
                // test comes before the dbname gate.
                if (",36,93,77,37,2,3,".contains(sCheckVchtype)){
                    return;
                }
                // Other vchtypes get the click only under the same dbname rule; the listener opens
                // the detail screen for the positionNew captured at bind time.
                if (!"".equals(dbname) && !("".equals(dbname) ? false : AppConfig.getAppParams().getValue("dbname").equals(dbname))){
                    return;
                }
                holder2.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewRowDetailInfo(positionNew);
                    }
                });
            }
        }
    }

    /**
     * 获取item的数量
     */
    @Override
    public int getItemCount() {
        // Counts must match getItemViewType: 144 and 145 have header, product header, details and
        // four trailing rows; 148 and 191 have three fixed rows and no details; all others have
        // header, product header, details and three trailing rows, so with no details the default
        // count is 5.
        if(vchtype.equals("144")){
            return 6 + getDetailSize();
        } else if(vchtype.equals("191")){
            return 3;
        } else if(vchtype.equals("148")){
            return 3;
        } else if(vchtype.equals("145")){
            return 6 + getDetailSize();
        } else {
            return 5 + getDetailSize();
        }
    }

    /**
     * 获取明细的数量
     */
    private int getDetailSize() {
        // For vchtypes 4 and 66 the detail rows are settlement entries, so their count comes from
        // billSettles and mTag is ignored; otherwise mTag chooses the list, with any value other
        // than 0 or 1 selecting billDetails3.
        if (",4,66,".contains(sCheckVchtype)) {
            return billSettles.size();
        } else {
            if (mTag == 0) {
                return billDetails.size();
            } else if (mTag == 1) {
                return billDetails2.size();
            } else {
                return billDetails3.size();
            }
        }
    }

    /**
     * 设置是否隐藏商品自定义项
     */
    public void setHidePtypeCustom(boolean hidePtypeCustom) {
        // Only updates the config object; no notify call is made, so detail rows show the setting
        // when they are next bound.
        if (baseListConfigModel != null) {
            baseListConfigModel.setHidePtypeCustom(hidePtypeCustom);
        }
    }

    /**
     * 查看行明细信息
     */
    protected void viewRowDetailInfo(int position) {
        // Opens the screen for one detail row. position is a detail index with the header rows
        // already removed.
        BillDetailModel curBillDetailModel;
        Intent intent = new Intent();
        // Vchtype 145 uses BillFeeItemEditActivity and always reads from billDetails, passing the
        // row itself; the other vchtypes use BillDetailEditActivity, which gets the index and mTag
        // while the whole list goes through BillViewDataHolder.
        if ("145".equals(vchtype)) {
            curBillDetailModel = (BillDetailModel) billDetails.get(position);

            //自定义维度
            billConfigModel.freedomname01 = curBillDetailModel.getFreedomname01();
            billConfigModel.freedomname02 = curBillDetailModel.getFreedomname02();
            billConfigModel.freedomname03 = curBillDetailModel.getFreedomname03();
            billConfigModel.freedomname04 = curBillDetailModel.getFreedomname04();
            billConfigModel.freedomname05 = curBillDetailModel.getFreedomname05();

            intent.setClass(context, BillFeeItemEditActivity.class);
            intent.putExtra("billdetail", curBillDetailModel);
            intent.putExtra("position", position);
            intent.putExtra("billConfig", billConfigModel);
        } else {
            // The screen receives the bill index model, billdetail_canedit set to false, the
            // detail index and the group tag.
            intent.setClass(context, BillDetailEditActivity.class);
            intent.putExtra("billdetail_ndxmodel", billNdx);
            intent.putExtra("billdetail_canedit", false);
            intent.putExtra("billdetail_position", position);
            intent.putExtra("detailtag", mTag);
            if (mTag == 0) {
                // The selected group and its serial-number list are stored in the
                // BillViewDataHolder singleton before the activity starts, so the new screen can
                // look up the entry matching detailtag and billdetail_position; each click
                // replaces the previously stored lists.
                BillViewDataHolder.getInstance().setBillDetails(billDetails);
                BillViewDataHolder.getInstance().setBillSns(billSn);
                curBillDetailModel = (BillDetailModel) billDetails.get(position);
                //自定义维度
                billConfigModel.freedomname01 = curBillDetailModel.getFreedomname01();
                billConfigModel.freedomname02 = curBillDetailModel.getFreedomname02();
                billConfigModel.freedomname03 = curBillDetailModel.getFreedomname03();
                billConfigModel.freedomname04 = curBillDetailModel.getFreedomname04();
                billConfigModel.freedomname05 = curBillDetailModel.getFreedomname05();

                // A non-empty ktypeid on the row replaces ktypeid and kfullname in both config
                // objects; a row without one leaves whatever values the constructor or an earlier
                // click set.
                if (curBillDetailModel.ktypeid != null && !curBillDetailModel.ktypeid.equals("")) {
                    billConfigModel.ktypeid = curBillDetailModel.ktypeid;
                    billConfigModel.kfullname = curBillDetailModel.kfullname;
                    baseListConfigModel.ktypeId = curBillDetailModel.ktypeid;
                    baseListConfigModel.kfullname = curBillDetailModel.kfullname;
                }
                //单据16重新获取价格权限
                if ("16".equals(vchtype)) {
                    // For vchtype 16 hasPriceLimit is re-read on each click: the first group uses
                    // right 145 and the second right 62, while the third group keeps the last
                    // value set.
                    baseListConfigModel.hasPriceLimit = RightsCommon.checkBillDetailLimit(vchtype, 145);
                }
            } else if (mTag == 1) {
                BillViewDataHolder.getInstance().setBillDetails(billDetails2);
                BillViewDataHolder.getInstance().setBillSns(billSn2);
                curBillDetailModel = (BillDetailModel) billDetails2.get(position);
                //自定义维度
                billConfigModel.freedomname01 = curBillDetailModel.getFreedomname01();
                billConfigModel.freedomname02 = curBillDetailModel.getFreedomname02();
                billConfigModel.freedomname03 = curBillDetailModel.getFreedomname03();
                billConfigModel.freedomname04 = curBillDetailModel.getFreedomname04();
                billConfigModel.freedomname05 = curBillDetailModel.getFreedomname05();
                if (curBillDetailModel.ktypeid != null && !curBillDetailModel.ktypeid.equals("")) {
                    billConfigModel.ktypeid = curBillDetailModel.ktypeid;
                    billConfigModel.kfullname = curBillDetailModel.kfullname;
                    baseListConfigModel.ktypeId = curBillDetailModel.ktypeid;
                    baseListConfigModel.kfullname = curBillDetailModel.kfullname;
                }
                //单据16重新获取价格权限
                if ("16".equals(vchtype)) {
                    baseListConfigModel.hasPriceLimit = RightsCommon.checkBillDetailLimit(vchtype, 62);
                }
            } else  {
                // The third group copies only the freedomname values and changes neither the ktype
                // fields nor hasPriceLimit.
                BillViewDataHolder.getInstance().setBillDetails(billDetails3);
                BillViewDataHolder.getInstance().setBillSns(billSn3);
                curBillDetailModel = (BillDetailModel) billDetails3.get(position);
                //自定义维度
                billConfigModel.freedomname01 = curBillDetailModel.getFreedomname01();
                billConfigModel.freedomname02 = curBillDetailModel.getFreedomname02();
                billConfigModel.freedomname03 = curBillDetailModel.getFreedomname03();
                billConfigModel.freedomname04 = curBillDetailModel.getFreedomname04();
                billConfigModel.freedomname05 = curBillDetailModel.getFreedomname05();
            }
            intent.putExtra("billdetail_billConfig", billConfigModel);
            intent.putExtra("billdetail_params", baseListConfigModel);
        }
        // context is expected to be an Activity, since no FLAG_ACTIVITY_NEW_TASK is added to the
        // intent.
        context.startActivity(intent);
    }

    /**
     * 单据配置信息
     */
    protected BillConfigModel getBillConfigModel() {
        // Loads the stored bill config through BillUtils and overlays the five userdefinedname
        // values from billNdx; it runs in the constructor after billNdx is set, and
        // viewRowDetailInfo later writes per-row values into the same object.
        BillConfigModel billConfig = BillUtils.getBillConfigData(context);
        billConfig.userdefinedname01 = billNdx.userdefinedname01;
        billConfig.userdefinedname02 = billNdx.userdefinedname02;
        billConfig.userdefinedname03 = billNdx.userdefinedname03;
        billConfig.userdefinedname04 = billNdx.userdefinedname04;
        billConfig.userdefinedname05 = billNdx.userdefinedname05;
        return billConfig;
    }

    protected BaseListBillConfigModel getBaseListBillConfigModel() {
        // Builds the detail-row settings from billNdx's btypeid and ktypeid plus the vchtype; it
        // reads sCheckVchtype, hasGiftLimit, viewPrice and modifyPrice, so it must run after the
        // constructor sets them.
        String btypeid = billNdx.getBtypeid();
        String ktypeid= billNdx.getKtypeid();
        BaseListBillConfigModel baseConfig = new BaseListBillConfigModel(btypeid, ktypeid);
        baseConfig.setVchtype(vchtype);
        baseConfig.setInputNegativeQty(true);
        baseConfig.setStorageunit(BillCommon.instockVchtype(vchtype)?"true":"false");
        baseConfig.setShowKtype(",142,143,81,82,36,93,4,66,190,191,192,77,170,171,".contains(sCheckVchtype));
        baseConfig.setShowGift(hasGiftLimit);
        baseConfig.hideBlockNo = BillCommon.hideBlockNo(vchtype);
        baseConfig.hideSN = BillCommon.hideSN(vchtype);
        // Each comma list matches sCheckVchtype as whole entries, so "salebarter" and "0511" match
        // only those exact vchtype strings. Discount and tax are hidden unless the vchtype is
        // listed.
        baseConfig.hideDiscount = !",6,34,11,45,150,151,26,143,salebarter,25,30,260000,250000,161,300000,".contains(sCheckVchtype) ;
        baseConfig.hideTax = ! ",6,34,11,45,150,151,26,salebarter,143,260000,250000,161,300000,".contains(sCheckVchtype) ;
        baseConfig.kfullname = billNdx.getKfullname();
        baseConfig.hasPriceLimit = viewPrice;
        baseConfig.hasModifyPriceLimit = modifyPrice;
        // Starts true and is switched off below for the listed vchtypes.
        baseConfig.isShowPrice = true;
        baseConfig.isShowGift = BillCommon.showGift(vchtype);
        baseConfig.showKtype = !",21,48,142,143,salebarter,2340101,2340102,0511,26,49,".contains(sCheckVchtype);
        baseConfig.hideProductManage = ",46,47,48,171,172,173,174,190,191,".contains(sCheckVchtype);
        if (",21,46,47,48,0511,2340101,2340102,49,".contains(sCheckVchtype)) {
            //这些单据强制不显示价格
            baseConfig.isShowPrice = false;
        }
        // Without the price-view right, price modification is turned off too, so
        // hasModifyPriceLimit implies hasPriceLimit. Example: viewPrice false and modifyPrice true
        // end as both false.
        if (!baseConfig.hasPriceLimit) {
            baseConfig.hasModifyPriceLimit = false;
        }
        // billType is 2 for buy bills and 1 for sale bills, tested in that order after vchtype has
        // been set on the config; sale bills also get bctypeId from the bill's ctypeid, and 0511
        // gets 4. Other vchtypes keep whatever billType the config already holds.
        if (baseConfig.isBuyBill()) {
            baseConfig.billType = 2;
        } else if (baseConfig.isSaleBill()) {
            baseConfig.billType = 1;
            baseConfig.bctypeId = billNdx.getCtypeid();
        } else if (vchtype.equals("0511")) {
            baseConfig.billType = 4;
        }
        return baseConfig;
    }
}
