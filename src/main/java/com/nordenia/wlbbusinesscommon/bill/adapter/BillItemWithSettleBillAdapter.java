/*
 * Shows a settlement bill's body in a RecyclerView as two stacked sections between the header and
 * footer rows: settlement accounts first, then the bills being settled. An adapter position is
 * mapped onto the account list or the bill list by subtracting the header count and then the
 * account count. Every body row uses one holder layout, and the holder shows either its account
 * part or its bill part. Finishing an edit of a bill's settle amount writes it back into that
 * bill's model through the adapter's decimal watcher and reports it to OnItemTotalChanged. The
 * delete buttons remove the entry from its list, rebind every row and report the section and index
 * to OnDeleteItemListener.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.controls.BaseMoneyEditView;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbdialog.ShowImageDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;

public class BillItemWithSettleBillAdapter extends BillParentItemAdapter {
    public BillItemWithSettleBillAdapter(Context context, String vchType, ArrayList<BillDetailModel> headers, ArrayList<BillDetailModel> detailInfos, ArrayList<BillDetailModel> footers, ArrayList<BaseAtypeInfo> listAccount, boolean isCanEdit, boolean isShowStatistics) {
        super(context, vchType, headers, detailInfos, footers, listAccount, isCanEdit, isShowStatistics);
    }

    //删除条目的监听
    private OnDeleteItemListener listener;

    /**
     * Optional; when it is null, deletions still happen but nothing is told about them.
     */
    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        this.listener = listener;
    }

    //本次结算金额改变的监听
    private OnItemTotalChanged onItemTotalChanged;

    /**
     * Optional; it receives the new amount of the single bill row that was edited, parsed to a
     * double, not a sum over all bills.
     */
    public void setOnItemTotalChanged(OnItemTotalChanged onItemTotalChanged) {
        this.onItemTotalChanged = onItemTotalChanged;
    }


    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int itemViewType) {
        // Every body row inflates the same layout, which holds both an account part and a bill
        // part; binding decides which part is visible.
        return new BillSettleDetailHolder(LayoutInflater.from(context).inflate(R.layout.adapter_settlebill_detail_item, parent, false));
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder vh, final int position) {
        // The body is laid out as [accounts][bills]; e.g. with 1 header and 2 accounts, adapter
        // position 3 gives relativePosition 2, which is past the accounts and becomes bill index
        // 0.
        int relativePosition = position - getHeadersCount();
        int accountSize = getAccountSize();
        if (relativePosition < accountSize) {
            BaseAtypeInfo baseAtypeInfo = billSettles.get(relativePosition);
            BillSettleDetailHolder accountHolder = (BillSettleDetailHolder) vh;
            // initAccountView hides the section header, which clears any header left on a recycled
            // holder; initDetailHead then shows it again only for the first row, so the two calls
            // must stay in this order.
            accountHolder.initAccountView(relativePosition, baseAtypeInfo);
            if (relativePosition == 0) {
                accountHolder.initDetailHead("结算账户", true);
            }
            // The index passed is within billSettles, not the adapter position, because the delete
            // handler removes from that list with it.
            accountHolder.initEvent(relativePosition);
        } else {
            int settlePosition = relativePosition - accountSize;
            BillDetailModel detail = billDetails.get(settlePosition);
            BillSettleDetailHolder detailHolder = (BillSettleDetailHolder) vh;
            // As with accounts, initSettleView hides the header before initDetailHead may show it
            // for the first bill.
            detailHolder.initSettleView(settlePosition, detail);
            if (settlePosition == 0) {
                // The bill section's header has no top divider, unlike the account section's.
                detailHolder.initDetailHead("结算单据", false);
            }
            // Index within billDetails, used directly by the delete handler.
            detailHolder.initEvent(settlePosition);
        }
    }

    //获取条目类型
    @Override
    public int getItemViewType(int position) {
        // 头部下标:[0, headerCount)、底部下标:[itemCount - footerCount, itemCount)
        if (isHeader(position)) {
            // The header index equals the adapter position, since headers come first.
            return headers.get(position).itemViewType;
        } else if (isFooter(position)) {
            // The footer index skips the headers and the whole body; e.g. with 1 header, 2
            // accounts and 3 bills, position 6 maps to footers.get(0).
            return footers.get(position - headers.size() - getDetailSize()).itemViewType;
        } else {
            // Body rows get their body index as view type (see getAItemViewType).
            return getAItemViewType(position - getHeadersCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount()
                + getFootersCount()
                + getDetailSize();
    }

    @Override
    protected int getDetailSize() {
        // The body size is accounts plus bills; getItemViewType and the range notifications below
        // rely on this sum.
        return getAccountSize() + getSettleSize();
    }

    private int getAccountSize() {
        return billSettles.size();
    }

    private int getSettleSize() {
        return billDetails.size();
    }

    @Override
    public void setBillSettles(ArrayList<BaseAtypeInfo> listAccount) {
        if (listAccount == null) {
            // A null list is rejected, not treated as empty; pass an empty list to clear the
            // accounts.
            throw new IllegalArgumentException("BillParentAdapter datas list can not be null. ");
        } else {
            int headersCount = getHeadersCount();
            // The removal is reported before clearing, while getDetailSize still returns the old
            // count. Replacing accounts shifts every bill row, so the whole body is removed and
            // reinserted; e.g. 1 header, 2 accounts and 3 bills removes 5 rows at 1, and with 1
            // new account inserts 4 rows at 1.
            notifyItemRangeRemoved(headersCount, getDetailSize());
            this.billSettles.clear();
            this.billSettles.addAll(listAccount);
            if (getDetailSize() > 0) {
                notifyItemRangeInserted(headersCount, getDetailSize());
            }
        }
    }

    @Override
    public void setBillDetails(ArrayList<BillDetailModel> listBD) {
        if (listBD == null) {
            throw new IllegalArgumentException("BillParentAdapter datas list can not be null. ");
        } else {
            // Bills sit after the accounts, so only that tail range is removed and reinserted; its
            // old size is read before the clear.
            notifyItemRangeRemoved(getHeadersCount() + getAccountSize(), getSettleSize());
            this.billDetails.clear();
            this.billDetails.addAll(listBD);
            if (getSettleSize() > 0) {
                notifyItemRangeInserted(getHeadersCount() + getAccountSize(), getSettleSize());
            }
        }
    }

    @Override
    public int getAItemViewType(int i) {
        // Returns the body index itself, so each body row has its own view type and RecyclerView
        // reuses a holder only for the same index.
        return i;
    }

    /**
     * Holds both the account row (swAccount, tvAccount, tvTotal) and the bill row (swSettle, bill
     * number, three money fields), plus a section header; the init methods choose which swipe view
     * is visible.
     */
    public class BillSettleDetailHolder extends RecyclerView.ViewHolder {
        public SwipeView swAccount;
        public WLBTextView tvAccount;
        public TextView tvTotal;
        public Button btnDeleteAccount;
        public SwipeView swSettle;
        public TextView tvBillNumber;
        public BaseMoneyEditView totalView,noTotalView, settleView;
        public Button btnDeleteSettle;
        public View div;
        private View detail_top_dividline;
        private RelativeLayout receipt_header_llytaccount;
        private TextView settlebill_detailHeader;

        public BillSettleDetailHolder(View itemView) {
            super(itemView);
            receipt_header_llytaccount = itemView.findViewById(R.id.receipt_header_llytaccount);
            detail_top_dividline = itemView.findViewById(R.id.detail_top_dividline);
            settlebill_detailHeader = itemView.findViewById(R.id.settlebill_detailHeader);
            swAccount = itemView.findViewById(R.id.receipt_account_sv);
            tvAccount = itemView.findViewById(R.id.check_account);
            tvTotal = itemView.findViewById(R.id.check_total);
            btnDeleteAccount = itemView.findViewById(R.id.receipt_account_btnDelete);
            swSettle = itemView.findViewById(R.id.receipt_list_sv);
            tvBillNumber = itemView.findViewById(R.id.receipt_list_billnumber);
            totalView = itemView.findViewById(R.id.receipt_list_total);
            noTotalView = itemView.findViewById(R.id.receipt_list_notsettletotal);
            settleView = itemView.findViewById(R.id.receipt_list_settletotal);
            btnDeleteSettle = itemView.findViewById(R.id.receipt_list_btnDelete);
            div = itemView.findViewById(R.id.receipt_list_billnumberdiv);
        }

        //详情头文字
        public void initDetailHead(String headTxt, boolean isAccount) {
            receipt_header_llytaccount.setVisibility(View.VISIBLE);
            // The top divider appears only above the account section.
            detail_top_dividline.setVisibility(isAccount ? View.VISIBLE : View.GONE);
            settlebill_detailHeader.setText(headTxt);
        }

        //账户信息
        public void initAccountView(final int position, final BaseAtypeInfo detail) {
            receipt_header_llytaccount.setVisibility(View.GONE);
            //设置收款账户信息
            swAccount.setVisible(true);
            swSettle.setVisible(false);
            tvAccount.setText(detail.getSfullname());
            tvTotal.setText("¥ " + DecimalUtils.totalToEmptyWithStr(detail.getSettletotal()));
            // The QR icon appears only when the account has a QR code URL and the voucher type is
            // not "66"; the same "66" check switches the bill label to the payable wording in
            // initSettleView.
            boolean hasArcodeurl=!StringUtils.isNullOrEmpty(detail.getArcodeurl()) && !vchtype.equals("66");
            if (hasArcodeurl == false) {
                // Clearing the drawable matters because a recycled holder may still carry the icon
                // from another account.
                tvAccount.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.qrcode);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set
                // explicitly here to 50x50 pixels.
                drawable.setBounds(0, 0, 50, 50);
                tvAccount.setCompoundDrawables(null, null, drawable, null);
                tvAccount.setCompoundDrawablePadding(8);
                tvAccount.setDrawableRightListener(new WLBTextViewParent.DrawableRightListener() {
                    @Override
                    public void onDrawableRightClick(View view) {
                        // Tapping the icon opens the account's QR image URL in a dialog.
                        ShowImageDialog.init(context, detail.getArcodeurl()).show();
                    }
                });
            }
        }

        //单据信息
        public void initSettleView(final int position, final BillDetailModel detail) {
            receipt_header_llytaccount.setVisibility(View.GONE);
            //设置收款明细信息
            swAccount.setVisible(false);
            swSettle.setVisible(true);
            tvBillNumber.setText(detail.getBillnumber());
            // The total and unsettled amounts are display only, with clicks disabled; only
            // settleView is editable.
            totalView.setEnableClick(false).setLabel(vchtype.equals("66")?"本次应付":"本次应收")
                    .setValue(detail.getTotal()).setIsShowCipherText(false);
            noTotalView.setEnableClick(false).setLabel("未结算额")
                    .setValue(detail.getNotsettletotal()).setIsShowCipherText(false);
            DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, 2, true, true);
            // When editing finishes, the text is stored on the model as a string and the parsed
            // value goes to onItemTotalChanged, so the model stays current even when no callback
            // is set.
            watcherConfig.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String s) {
                    detail.setSettletotal(s);
                    if (onItemTotalChanged != null) {
                        onItemTotalChanged.onTotalChanged(DecimalUtils.stringToDouble(s));
                    }
                }
            };
            // The edit field is registered with the adapter's watcher on every bind; the bill
            // delete handler removes it again before the row goes away.
            watcher.addTarget(settleView.editValue, watcherConfig);
            // Select-all on focus lets one tap replace the whole amount.
            settleView.setLabel("本次结算").setValue(detail.getSettletotal()).setIsShowCipherText(false).setSelectAllOnFocus(true).setIsSelected(false);
        }

        public void initEvent(final int position) {
            //设置点击删除按钮事件
            btnDeleteAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe view is closed and unregistered from SwipeViewSubject before its
                    // row is removed.
                    if (swAccount != null) {
                        swAccount.close();
                        SwipeViewSubject.get().removeObserver(BillSettleDetailHolder.this, swAccount);
                    }
                    // position is the account index captured at bind time; notifyDataSetChanged
                    // rebinds every row, so handlers on later rows pick up their shifted indices.
                    billSettles.remove(position);
                    notifyDataSetChanged();
                    if (listener != null) {
                        // Type 0 reports an account deletion.
                        listener.onDeleteItem(0, position);
                    }
                }
            });
            btnDeleteSettle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is detached from the watcher first, so the removed bill keeps no
                    // edit listener.
                    watcher.remove(settleView.editValue);
                    if (swSettle != null) {
                        swSettle.close();
                        SwipeViewSubject.get().removeObserver(BillSettleDetailHolder.this, swSettle);
                    }
                    billDetails.remove(position);
                    notifyDataSetChanged();
                    if (listener != null) {
                        // Type 1 reports a bill deletion.
                        listener.onDeleteItem(1, position);
                    }
                }
            });

        }
    }

    //结算账户/单据删除条目监听
    //type 0为账户，1为单据
    //position位置
    public interface OnDeleteItemListener {
        /**
         * position is the index within the section named by type, not the adapter position.
         */
        void onDeleteItem(int type, int position);
    }

    /**
     * Fired by each bill's settle field when an edit finishes, with that row's amount only.
     */
    public interface OnItemTotalChanged {
        /**
         * 本次结算金额改变
         *
         * @param total
         */
        void onTotalChanged(double total);
    }
}
