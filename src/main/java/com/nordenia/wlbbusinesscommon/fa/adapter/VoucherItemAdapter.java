/*
 * Shows a list of editable voucher entry rows, with optional fixed header and footer views, and
 * writes every edit straight back into the row's VoucherDetailModel. Adapter positions run as
 * headers, then entries, then footers; onCreateViewHolder and onBindViewHolder use the headers and
 * footers lists to tell fixed views from entries and shift positions by the header count. Each
 * entry is bound by AddVoucherItemHolder.initView, which fills the row and attaches listeners that
 * update the model and report through OnValueChanged. Deleting, folding and changing the account
 * go through the holder, while list edits go through the setDatas/addDatas/modify methods so that
 * the RecyclerView notifications match the new contents.
 */
package com.nordenia.wlbbusinesscommon.fa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.view.WLBRowByEditSelector;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.accountcourseview.Atypemodel;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw RecyclerView.Adapter: header and footer rows use the plain ViewHolder wrapping their fixed
 * view, and entry rows use AddVoucherItemHolder.
 */
public class VoucherItemAdapter extends RecyclerView.Adapter {
    /**
     * Selectors for notifyItemChanged(int, int): HEADER passes the position through unchanged,
     * while LIST and FOOTER shift it into the entry or footer range of adapter positions.
     */
    public static final int HEADER = 11;
    public static final int LIST = 22;
    public static final int FOOTER = 33;

    /**
     * The adapter's own list of entries, indexed by data index (0 = first entry after the
     * headers); the constructor and setDatas copy the caller's elements into it, so later changes
     * to the caller's list object are not seen here.
     */
    protected ArrayList<VoucherDetailModel> datas;
    protected Context context;
    protected OnItemEventListener onItemEventListener;

    /**
     * Optional receiver for row edits; every call site checks it for null, so the rows still work
     * when no receiver is set.
     */
    private OnValueChanged onValueChanged;//数据改变接口

    /**
     * Fixed views in display order, each paired with its own view type; headers take adapter
     * positions 0..headers.size()-1 and footers take the last footers.size() positions.
     */
    private ArrayList<FixedViewInfo> headers = new ArrayList<>(0);
    private ArrayList<FixedViewInfo> footers = new ArrayList<>(0);

    /**
     * Created once in the constructor and shared by all rows; the delete button removes the
     * deleted row's amount edit field from it before the entry is removed.
     */
    private DecimalTextWhatcher watcher;

    public void setOnValueChanged(OnValueChanged onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    /**
     * A null list is rejected at once, because every count and position calculation reads
     * datas.size().
     */
    public VoucherItemAdapter(Context context, ArrayList datas) {
        if (datas == null)
            throw new IllegalArgumentException("VoucherItemAdapter datas list can not be null. ");
        this.context = context;
        this.datas = new ArrayList<>();
        this.datas.addAll(datas);
        watcher = new DecimalTextWhatcher();
    }

    /**
     * Inflates the entry layout whatever viewType is passed; header and footer types never reach
     * here because onCreateViewHolder handles them first.
     */
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_voucher_item, parent, false);
        RecyclerView.ViewHolder holder = new AddVoucherItemHolder(view);
        return holder;
    }

    /**
     * The holder must be an AddVoucherItemHolder, which onCreateViewHolder guarantees for every
     * position that is not a header or footer.
     */
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position, VoucherDetailModel item) {
        ((AddVoucherItemHolder) holder).initView(position, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null view means viewType belongs to a header or footer, and that exact view object
        // becomes the row.
        View headerView = findViewForInfos(viewType);
        if (headerView != null) {//如果是头尾列表这样进行布局
            return new ViewHolder(headerView);
        }
        return createAViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed views are already filled in by whoever created them, so binding does nothing for
        // them.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        // Converts the adapter position to a data index; for example, with 2 headers, adapter
        // position 5 binds datas.get(3).
        position = position - getHeadersCount();
        bindAViewHolder(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 entries and 2 footers give 6 adapter positions.
        return getHeadersCount() + getFootersCount() + datas.size();
    }

    /**
     * Each entry's view type is its own data index (0, 1, 2, ...), which is why
     * generateUniqueViewType checks new header and footer types against all current types.
     */
    public int getAItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Header types come from the position directly, since headers occupy the first positions.
        if (isHeader(position))
            return headers.get(position).itemViewType;
        // Footer index example: 1 header, 3 entries and 2 footers, adapter position 4 gives footer
        // index 4 - 1 - 3 = 0.
        if (isFooter(position))
            return footers.get(position - headers.size() - datas.size()).itemViewType;

        return getAItemViewType(position - getHeadersCount());
    }

    /**
     * Replaces all entries while leaving headers and footers in place, and reports the change as
     * one removal range plus one insertion range.
     */
    public void setDatas(ArrayList<VoucherDetailModel> datas) {
        if (datas == null)
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        int positionStart = getHeadersCount();
        // The removal is reported with the old size before the list is cleared, so the range
        // matches what the RecyclerView currently shows.
        notifyItemRangeRemoved(positionStart, this.datas.size());
        this.datas.clear();
        this.datas.addAll(datas);
        // No insertion notice is sent for an empty list, so the adapter shows only the fixed
        // views.
        if (datas.size() > 0) {
            notifyItemRangeInserted(positionStart, datas.size());
        }
    }

    /**
     * Appends after the last entry and before any footer; for example, 1 header and 3 entries put
     * the first new entry at adapter position 4.
     */
    public void addDatas(ArrayList<VoucherDetailModel> datas) {
        if (datas == null)
            throw new IllegalArgumentException("ABillAdapter datas list can not be null. ");
        int positionStart = this.datas.size() + getHeadersCount();
        this.datas.addAll(datas);
        if (datas.size() > 0) {
            notifyItemRangeInserted(positionStart, datas.size());
        }
    }

    /**
     * Appends a single entry at the end of the entry range, ahead of the footers.
     */
    public void addOneData(VoucherDetailModel data) {
        if (data == null)
            throw new IllegalArgumentException("ABillAdapter data can not be null. ");
        int positionStart = this.datas.size() + getHeadersCount();
        this.datas.add(data);
        notifyItemInserted(positionStart);
    }

    /**
     * position is a data index, not an adapter position; an index outside the list makes
     * ArrayList.set throw IndexOutOfBoundsException.
     */
    public void modifyData(VoucherDetailModel data, int position) {
        if (data == null)
            throw new IllegalArgumentException(" modify data can not be null. ");
        datas.set(position, data);
        notifyItemChanged(position + getHeadersCount());
    }

    /**
     * 用多条分录替换指定位置的分录
     *
     * @param datas
     * @param position
     */
    public void modifyDataArray(ArrayList<VoucherDetailModel> datas, int position) {
        // The incoming list may be empty, which simply removes the entry at position.
        if (datas == null)
            throw new IllegalArgumentException(" modify data can not be null. ");

        // Adapter position of the replaced entry, reused as the start of both the removal and the
        // insertion notices.
        int count = position + getHeadersCount();

        // The removal must be done and reported before the insert so the RecyclerView's view of
        // positions stays consistent between the two notices.
        this.datas.remove(position);
        notifyItemRemoved(count);
        this.datas.addAll(position, datas);
        if (datas.size() > 0) {
            notifyItemRangeInserted(count, datas.size());
        }
        // Rebinds the entries that moved, because row listeners capture their position when bound;
        // example: 1 header, entries [A,B,C], replacing index 1 with [X,Y] gives [A,X,Y,C] and
        // rebinds 4 - 1 - 2 = 1 row starting at adapter position 4, which is C.
        notifyItemRangeChanged(count + datas.size(), this.datas.size() - position - datas.size());
    }

    public void setOnItemEventListener(OnItemEventListener listener) {
        this.onItemEventListener = listener;
    }

    /**
     * Forwards a click to the item listener if one is set; position is the data index passed by
     * the caller.
     */
    protected void doItemClick(int position, VoucherDetailModel item) {
        if (onItemEventListener != null) {
            onItemEventListener.onItemClick(position, item);
        }
    }

    protected void doItemLongClick(int position, VoucherDetailModel item) {
        if (onItemEventListener != null) {
            onItemEventListener.onItemLongClick(position, item);
        }
    }

    /**
     * 处理删除事件
     *
     * @param position
     * @param item
     */
    protected void doItemDeleted(int position, VoucherDetailModel item, SwipeView swipeView) {
        // Ignores a stale position, for example from a delete button on a row whose entry is
        // already gone, instead of letting remove throw.
        if (datas.size() == 0 || position >= datas.size()) {
            return;
        }
        // Closes the swiped-open row and unregisters it from SwipeViewSubject before the entry
        // disappears, so the recycled view does not stay open or registered.
        if (swipeView != null) {
            swipeView.close();
            SwipeViewSubject.get().removeObserver(context, swipeView);
        }
        this.datas.remove(position);
        // Reports the removal at the shifted adapter position and rebinds the following entries so
        // their captured positions match their new indices.
        notifyAItemRemoved(position);
        // The listener gets the data index as it was before removal, together with the removed
        // model.
        if (onItemEventListener != null) {
            onItemEventListener.onItemDelete(position, item);
        }
    }

    /**
     * Turns a typed position into an adapter position; example with 2 headers and 3 entries: (1,
     * LIST) notifies 3, (0, FOOTER) notifies 5, and (1, HEADER) notifies 1.
     */
    public void notifyItemChanged(int position, int type) {

        if (type == LIST) {
            position = position + getHeadersCount();
        } else if (type == FOOTER) {
            position = position + getHeadersCount() + datas.size();
        }
        notifyItemChanged(position);
    }

    public void notifyAItemChanged(int position) {
        notifyItemChanged(position, LIST);
    }

    public void notifyAHeaderChanged(int position) {
        notifyItemChanged(position, HEADER);
    }

    /**
     * Without an argument, the first header or footer is refreshed.
     */
    public void notifyAHeaderChanged() {
        notifyAHeaderChanged(0);
    }

    public void notifyAFooterChanged(int position) {
        notifyItemChanged(position, FOOTER);
    }

    public void notifyAFooterChanged() {
        notifyAFooterChanged(0);
    }

    /**
     * Takes a data index and adds the header count before notifying.
     */
    public void notifyAItemRemoved(int position) {
        notifyAItemRemoved(position, true);
    }

    /**
     * Takes a data index; the entry must already be in datas when this is called, since the count
     * and binding read it at once.
     */
    public void notifyAItemInserted(int position) {
        notifyItemInserted(position + getHeadersCount());
    }

    public void notifyAItemRangeInserted(int position, int itemCount) {
        notifyItemRangeInserted(position + getHeadersCount(), itemCount);
    }

    /**
     * Binds one voucher entry: a title bar with account name, comment and amount, a foldable body
     * of editable fields, and a swipe-to-reveal delete button.
     */
    public class AddVoucherItemHolder extends RecyclerView.ViewHolder {

        //content
        private View addvoucher_list_item_content_divider;
        /**
         * Passed to doItemDeleted so the row can be closed and unregistered from SwipeViewSubject
         * when its entry is deleted.
         */
        private SwipeView addvoucher_item_swipeview;

        //head
        private RelativeLayout rlyt_addvoucher_item_title;
        private Button addvoucher_item_btndelete;
        private ImageView img_addvoucher_item_title_left;
        private ImageView img_addvoucher_item_title_right;

        private WLBTextView txt_addvoucher_item_title_afullname;
        private WLBTextView txt_addvoucher_item_title_comment;
        private WLBTextView txt_addvoucher_item_title_total;

        private LinearLayout llyt_addvoucher_item_content;
        private WLBRowByEditSelector base_comment_addvoucher_item;
        private WLBRowBySelect base_atype_addvoucher_item;
        private WLBRowByEditTotal medt_addvoucher_item_content;
        private ImageView img_addvoucher_item_content_debit;
        private ImageView img_addvoucher_item_content_lend;

        /**
         * Auxiliary rows shown or hidden by the account's check flags; the settlement type, ticket
         * number and settlement date rows are shown and hidden together.
         */
        private WLBRowBySelect base_etype_addvoucher_item;
        private WLBRowBySelect base_ctype_addvoucher_item;
        private WLBRowBySelect base_btype_addvoucher_item;
        private WLBRowBySelect base_dtype_addvoucher_item;
        private WLBRowBySelect base_mtype_addvoucher_item;
        private WLBRowBySelect base_stype_addvoucher_item;
        private WLBRowByEditText base_snumber_addvoucher_item;
        private WLBRowBySelect base_sdate_addvoucher_item;

        /**
         * Looks up every child view once per holder; initView then rebinds their values and
         * listeners for each entry shown.
         */
        public AddVoucherItemHolder(View itemView) {
            super(itemView);
            addvoucher_list_item_content_divider = itemView.findViewById(R.id.addvoucher_list_item_content_divider);
            addvoucher_item_swipeview = (SwipeView) itemView.findViewById(R.id.addvoucher_item_swipeview);
            rlyt_addvoucher_item_title = (RelativeLayout) itemView.findViewById(R.id.rlyt_addvoucher_item_title);
            addvoucher_item_btndelete = (Button) itemView.findViewById(R.id.addvoucher_item_btndelete);
            img_addvoucher_item_title_left = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_title_left);
            img_addvoucher_item_title_right = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_title_right);
            txt_addvoucher_item_title_afullname = (WLBTextView) itemView.findViewById(R.id.txt_addvoucher_item_title_afullname);
            txt_addvoucher_item_title_comment = (WLBTextView) itemView.findViewById(R.id.txt_addvoucher_item_title_comment);
            txt_addvoucher_item_title_total = (WLBTextView) itemView.findViewById(R.id.txt_addvoucher_item_title_total);
            llyt_addvoucher_item_content = (LinearLayout) itemView.findViewById(R.id.llyt_addvoucher_item_content);
            base_comment_addvoucher_item = (WLBRowByEditSelector) itemView.findViewById(R.id.base_comment_addvoucher_item);
            base_atype_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_atype_addvoucher_item);
            medt_addvoucher_item_content = (WLBRowByEditTotal) itemView.findViewById(R.id.medt_addvoucher_item_content);
            img_addvoucher_item_content_debit = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_content_debit);
            img_addvoucher_item_content_lend = (ImageView) itemView.findViewById(R.id.img_addvoucher_item_content_lend);
            base_etype_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_etype_addvoucher_item);
            base_ctype_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_ctype_addvoucher_item);
            base_btype_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_btype_addvoucher_item);
            base_dtype_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_dtype_addvoucher_item);
            base_mtype_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_mtype_addvoucher_item);
            base_stype_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_stype_addvoucher_item);
            base_snumber_addvoucher_item = (WLBRowByEditText) itemView.findViewById(R.id.base_snumber_addvoucher_item);
            base_sdate_addvoucher_item = (WLBRowBySelect) itemView.findViewById(R.id.base_sdate_addvoucher_item);
        }

        /**
         * Runs on every bind, so listeners are replaced each time and capture this bind's position
         * and model; the direction images are set first, then fold state, then each field's setup
         * and listener, then values and visibility last.
         */
        public void initView(final int position, final VoucherDetailModel model) {
            //head
            dealWithContentHead(position, model);
            //借贷按钮
            dealWithDebitAndLendImage(model.getDirection());
            //处理是否隐藏
            dealWithHoldBusiness(position, model);
            //摘要
            dealWithCommentBusiness(position, model);
            //科目
            dealWithAtypeBusiness(position, model);
            //金额
            dealWithTotalBusiness(position, model);
            //借方按钮
            dealWithDebitBtnBusiness(position, model);
            //贷方按钮
            dealWithLendBtnBusiness(position, model);
            //职员
            dealWithEtypeBusiness(position, model);
            //客户
            dealWithCtypeBusiness(position, model);
            //供应商
            dealWithBtypeBusiness(position, model);
            //部门
            dealWithDtypeBusiness(position, model);
            //项目
            dealWithMtypeBusiness(position, model);
            //结算方式
            dealWithStypeBusiness(position, model);

            // Tapping anywhere on the title bar acts like tapping the arrow, so it toggles the
            // fold state.
            rlyt_addvoucher_item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_addvoucher_item_title_right.performClick();
                }
            });

            // The amount field is removed from the shared watcher before the entry goes away, then
            // deletion uses the position captured at bind time.
            addvoucher_item_btndelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (watcher != null) {
                        watcher.remove(medt_addvoucher_item_content.getValueEdit());
                    }
                    doItemDeleted(position, model, addvoucher_item_swipeview);
                }
            });

            // Writes the auxiliary values and then hides or shows rows according to the model's
            // check flags, after all listeners are already in place.
            setContentViewValue(model);
            showViewControlBySelectAtype(model);//副标题科目的显示

        }

        /**
         * 副标题与科目等的值显示
         *
         * @param model
         */
        private void setContentViewValue(VoucherDetailModel model) {
            base_etype_addvoucher_item.setName(model.getEfullname());
            base_etype_addvoucher_item.setValue(model.getEtypeid());
            base_ctype_addvoucher_item.setName(model.getBcfullname());
            base_ctype_addvoucher_item.setValue(model.getBctypeid());
            base_btype_addvoucher_item.setName(model.getBcfullname());
            base_btype_addvoucher_item.setValue(model.getBctypeid());
            base_dtype_addvoucher_item.setName(model.getDfullname());
            base_dtype_addvoucher_item.setValue(model.getDtypeid());
            base_mtype_addvoucher_item.setName(model.getMfullname());
            base_mtype_addvoucher_item.setValue(model.getMtypeid());
            base_stype_addvoucher_item.setName(model.getSfullname());
            base_stype_addvoucher_item.setValue(model.getStypeid());
            base_snumber_addvoucher_item.setValue(model.getStypenumber());
            base_sdate_addvoucher_item.setName(model.getStypedate());
            base_sdate_addvoucher_item.setValue(model.getStypedate());
        }

        /**
         * 根据科目的核算项控制各行的显示
         *
         * @param model
         */
        private void showViewControlBySelectAtype(VoucherDetailModel model) {
            dealWithDebitAndLendImage(model.getDirection());
            setShowEtype(model.getBchecketype().toLowerCase().equals("true"));
            setShowCtype(model.getBcheckctype().toLowerCase().equals("true"));
            setShowBtype(model.getBcheckbtype().toLowerCase().equals("true"));
            setShowDtype(model.getBcheckdtype().toLowerCase().equals("true"));
            setShowMtype(model.getBcheckmtype().toLowerCase().equals("true"));
            setShowStype(model.getBcheckstype().toLowerCase().equals("true"));
        }

        /**
         * 副标题处理
         *
         * @param position
         * @param model
         */
        private void dealWithContentHead(int position, VoucherDetailModel model) {
            txt_addvoucher_item_title_afullname.setText(model.getAfullname());
            txt_addvoucher_item_title_comment.setText(model.getComment());
            if (model.getDirection().toLowerCase().equals("d")) {
                txt_addvoucher_item_title_total.setText(DecimalUtils.totalToZeroWithStr(model.getDebittotal()));
            } else {
                txt_addvoucher_item_title_total.setText(DecimalUtils.totalToZeroWithStr(model.getLendtotal()));
            }
        }

        /**
         * 处理借贷按键的显示情况
         *
         * @param direction
         */
        private void dealWithDebitAndLendImage(String direction) {
            if (direction.toLowerCase().equals("d")) {
                img_addvoucher_item_title_left.setImageResource(R.mipmap.icon_voucher_debit_big);
                img_addvoucher_item_content_debit.setImageResource(R.mipmap.icon_voucher_debit_small_c);
                img_addvoucher_item_content_lend.setImageResource(R.mipmap.icon_voucher_lend_small_g);
            } else {
                img_addvoucher_item_title_left.setImageResource(R.mipmap.icon_voucher_lend_big);
                img_addvoucher_item_content_debit.setImageResource(R.mipmap.icon_voucher_debit_small_g);
                img_addvoucher_item_content_lend.setImageResource(R.mipmap.icon_voucher_lend_small_c);
            }
        }

        /**
         * 处理是否隐藏与显示按钮的效果
         *
         * @param position
         * @param model
         */
        private void dealWithHoldBusiness(int position, final VoucherDetailModel model) {
            // Applies the stored fold state, then lets the arrow flip it; the state is kept in the
            // model, so it survives the row being recycled and rebound.
            foldBusiness(model.getHasfold());
            img_addvoucher_item_title_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle is saved to the model before the views change, so a later rebind
                    // shows the same state.
                    boolean hasfold = model.getHasfold();
                    model.setHasfold(!hasfold);
                    foldBusiness(model.getHasfold());
                    if (onValueChanged != null) {
                        onValueChanged.onRowUnFole(position, model);
                    }
                }
            });
        }

        /**
         * 处理是否隐藏与显示的效果
         *
         * @param hasfold true为折叠（隐藏）
         */
        private void foldBusiness(boolean hasfold) {
            // true hides the body and its divider and shows the right-pointing arrow; false shows
            // them and the down-pointing arrow.
            if (hasfold) {
                llyt_addvoucher_item_content.setVisibility(View.GONE);
                img_addvoucher_item_title_right.setImageResource(R.drawable.menu_icon_arrowright);
                addvoucher_list_item_content_divider.setVisibility(View.GONE);
            } else {
                llyt_addvoucher_item_content.setVisibility(View.VISIBLE);
                img_addvoucher_item_title_right.setImageResource(R.drawable.menu_icon_arrowdown);
                addvoucher_list_item_content_divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 处理借方按钮事件
         *
         * @param position
         * @param model
         */
        private void dealWithDebitBtnBusiness(final int position, final VoucherDetailModel model) {
            // Switching to debit moves the amount now in the edit field into debittotal and sets
            // lendtotal to "0", so only one side holds a value.
            img_addvoucher_item_content_debit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.setDirection("d");
                    model.setDebittotal(medt_addvoucher_item_content.getValue());
                    model.setLendtotal("0");
                    dealWithDebitAndLendImage(model.getDirection());
                    if (onValueChanged != null) {
                        onValueChanged.onTotalChanged(position, model);
                    }
                }
            });
        }

        /**
         * 处理贷方按钮事件
         *
         * @param position
         * @param model
         */
        private void dealWithLendBtnBusiness(final int position, final VoucherDetailModel model) {
            // Mirror of the debit button: direction becomes "l", the field's amount goes to
            // lendtotal and debittotal is set to "0".
            img_addvoucher_item_content_lend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.setDirection("l");
                    model.setDebittotal("0");
                    model.setLendtotal(medt_addvoucher_item_content.getValue());
                    dealWithDebitAndLendImage(model.getDirection());
                    if (onValueChanged != null) {
                        onValueChanged.onTotalChanged(position, model);
                    }
                }
            });
        }

        /**
         * 摘要的业务逻辑，只读时摘要不可编辑
         *
         * @param position
         * @param model
         */
        private void dealWithCommentBusiness(final int position, final VoucherDetailModel model) {
            // Comment row: optional, at most 256 characters, with a picker of saved comments, and
            // disabled when readonly is "true".
            base_comment_addvoucher_item.setTitle("摘要");
            base_comment_addvoucher_item.setIsMustInputWithGone(false);
            base_comment_addvoucher_item.setMaxLength(256);
            base_comment_addvoucher_item.setSelectorType("commentvoucher");
            base_comment_addvoucher_item.setSelectorTitle("凭证摘要");
            base_comment_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_comment_addvoucher_item.setCursorToEndOnFoucusd(true);
            base_comment_addvoucher_item.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void afterTextChanged(String text) {
                    model.setComment(text);
                    txt_addvoucher_item_title_comment.setText(text);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                }
            });
            base_comment_addvoucher_item.setValue(model.getComment());
        }

        /**
         * 科目的处理业务
         *
         * @param position
         * @param model
         */
        private void dealWithAtypeBusiness(final int position, final VoucherDetailModel model) {
            // Account row; picking a new account is checked with the server before the model
            // changes, and a long press clears the account and everything that depends on it.
            base_atype_addvoucher_item.setTitle("科目");
            base_atype_addvoucher_item.setIsMustInputWithGone(false);
            base_atype_addvoucher_item.setSelectorType("atypevoucher");
            base_atype_addvoucher_item.setName(model.getAfullname());
            base_atype_addvoucher_item.setValue(model.getAtypeid());
            base_atype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_atype_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, final String fullName, final String typeId, Object item) {
                    // The picker's item is expected to be an Atypemodel; the model is read from it
                    // only when the server accepts the choice.
                    final Atypemodel atypemodel = (Atypemodel) item;
                    // Puts the row back to the model's current account first, so the display does
                    // not show the new pick unless it is later applied through setAtypeValue.
                    base_atype_addvoucher_item.setValue(model.getAtypeid());
                    base_atype_addvoucher_item.setName(model.getAfullname());

                    // Accounts flagged for quantity or foreign currency checks are refused with a
                    // toast and never sent to the server.
                    if (atypemodel.getBcheckqty().toLowerCase().equals("true") || atypemodel.getBforeign().toLowerCase().equals("true")) {
                        WLBToast.showToast(context, "暂不支持核算数量或外币的科目录凭证");
                        return;
                    }

                    // The context must be an ActivitySupportParent, or this cast throws; the
                    // request sends the picked account id and name.
                    LiteHttp.with((ActivitySupportParent) context)
                            .method("checkatype")
                            .jsonParam("atypeid", typeId)
                            .jsonParam("afullname", fullName)
                            .erpServer()
                            .successListener(new LiteHttp.SuccessListener() {
                                @Override
                                public void onSuccess(int code, String error, String msg, JSONObject json) throws JSONException {
                                    // Code 0 applies the account at once, code 2 first asks for
                                    // confirmation in a two-button dialog showing the server's
                                    // error text, and any other code only shows that text.
                                    if (code == 2 || code == 0) {
                                        if (code == 2) {
                                            // The first button applies the account and the second
                                            // only closes the dialog, leaving the model unchanged.
                                            NormalDialog confirmDialog = NormalDialog.initTwoBtnDiaog(context, "提示", error, new NormalDialog.DialogButtonOnClick() {
                                                        @Override
                                                        public void onButtonClick(NormalDialog dialog, View view) {
                                                            dialog.dismiss();
                                                            setAtypeValue(position, model, atypemodel);
                                                        }
                                                    }, new NormalDialog.DialogButtonOnClick() {
                                                        @Override
                                                        public void onButtonClick(NormalDialog dialog, View view) {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                            );
                                            confirmDialog.show();
                                        } else {
                                            setAtypeValue(position, model, atypemodel);
                                        }
                                    } else {
                                        WLBToast.showToast(context, error);
                                    }
                                }
                            })
                            .failureListener(new LiteHttp.FailureListener() {
                                @Override
                                public void onFailure(Exception e) {

                                }
                            })
                            .post();
                }

                @Override
                public void onAfterLongClick(View view) {
                    // Resets the account, every check flag to "false", all auxiliary ids and
                    // names, foreign currency fields, quantity, price and total; comment,
                    // direction, debittotal and lendtotal are left as they are.
                    model.setAtypeid("");
                    model.setAusercode("");
                    model.setAfullname("");
                    model.setBcheckdtype("false");
                    model.setBcheckqty("false");
                    model.setBchecketype("false");
                    model.setBcheckmtype("false");
                    model.setBcheckctype("false");
                    model.setBcheckbtype("false");
                    model.setBforeign("false");
                    model.setBcheckcash("false");
                    model.setBcheckstype("false");
                    model.setBctypeid("");
                    model.setBcfullname("");
                    model.setEtypeid("");
                    model.setEfullname("");
                    model.setDtypeid("");
                    model.setDfullname("");
                    model.setForeignid("");
                    model.setForeignname("");
                    model.setForeignsymbol("");
                    model.setMtypeid("");
                    model.setMfullname("");
                    model.setForeigntotal("0");
                    model.setForeignrate("0");
                    model.setStypeid("");
                    model.setSfullname("");
                    model.setStypenumber("");
                    model.setStypedate("");
                    model.setQty("0");
                    model.setPrice("0");
                    model.setTotal("0");
                    model.setQtyunit("");
                    txt_addvoucher_item_title_afullname.setText("");
                    // With every flag now "false", the refresh hides all auxiliary rows as well as
                    // clearing their text.
                    setContentViewValue(model);
                    showViewControlBySelectAtype(model);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * 科目的赋值
         *
         * @param position
         * @param model
         */
        private void setAtypeValue(int position, final VoucherDetailModel model, Atypemodel atypemodel) {
            // Copies the account's id, user code, name and the nine check flags into the model;
            // auxiliary values already stored stay in the model even when their row becomes
            // hidden.
            base_atype_addvoucher_item.setValue(atypemodel.getTypeid());
            base_atype_addvoucher_item.setName(atypemodel.getFullname());

            model.setAtypeid(atypemodel.getTypeid());
            model.setAusercode(atypemodel.getUsercode());
            model.setAfullname(atypemodel.getFullname());
            model.setBcheckdtype(atypemodel.getBcheckdtype());
            model.setBcheckqty(atypemodel.getBcheckqty());
            model.setBchecketype(atypemodel.getBchecketype());
            model.setBcheckmtype(atypemodel.getBcheckmtype());
            model.setBcheckctype(atypemodel.getBcheckctype());
            model.setBcheckbtype(atypemodel.getBcheckbtype());
            model.setBforeign(atypemodel.getBforeign());
            model.setBcheckcash(atypemodel.getBcheckcash());
            model.setBcheckstype(atypemodel.getBcheckstype());

            // The title, the auxiliary rows and their visibility are refreshed from the updated
            // model before the change is reported.
            txt_addvoucher_item_title_afullname.setText(atypemodel.getFullname());
            setContentViewValue(model);
            showViewControlBySelectAtype(model);
            if (onValueChanged != null) {
                onValueChanged.onValueChanged(position, model);
            }
        }

        /**
         * 处理金额的逻辑
         *
         * @param position
         * @param model
         */
        private void dealWithTotalBusiness(final int position, final VoucherDetailModel model) {
            // Amount row: optional, without a divider, and disabled when readonly is "true".
            medt_addvoucher_item_content.setTitle("金额");
            medt_addvoucher_item_content.setIsMustInputWithGone(false);
            medt_addvoucher_item_content.setDivideVisible(false);
            // Caps input at 9999999999999.99.
            medt_addvoucher_item_content.setMaxNumber(9999999999999.99d);
            medt_addvoucher_item_content.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            medt_addvoucher_item_content.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
                @Override
                public void afterTextChanged(String text) {
                    // The text is normalized once and the same string is stored in the model and
                    // shown in the title, so both always agree.
                    text = DecimalUtils.totalToZeroWithStr(text);
                    // The amount goes only to the side given by the current direction and the
                    // other side is set to "0"; for example, direction "d" and text "12.50" give
                    // debittotal from "12.50" and lendtotal "0".
                    if (model.getDirection().toLowerCase().equals("d")) {
                        model.setDebittotal(text);
                        model.setLendtotal("0");
                    } else {
                        model.setDebittotal("0");
                        model.setLendtotal(text);
                    }
                    txt_addvoucher_item_title_total.setText(text);
                    if (onValueChanged != null) {
                        onValueChanged.onTotalChanged(position, model);
                    }
                }
            });
            // Fills the field from the side that matches the direction, so switching direction
            // with the buttons keeps the same displayed amount.
            if (model.getDirection().toLowerCase().equals("d")) {
                medt_addvoucher_item_content.setValue(DecimalUtils.totalToZeroWithStr(model.getDebittotal()));
            } else {
                medt_addvoucher_item_content.setValue(DecimalUtils.totalToZeroWithStr(model.getLendtotal()));
            }
        }

        /**
         * 处理职员的逻辑
         *
         * @param position
         * @param model
         */
        private void dealWithEtypeBusiness(final int position, final VoucherDetailModel model) {
            // Employee row: picking stores the id and name in the model and a long press clears
            // both, and each change is reported.
            base_etype_addvoucher_item.setTitle("职员");
            base_etype_addvoucher_item.setIsMustInputWithGone(false);
            base_etype_addvoucher_item.setSelectorType("etype");
            base_etype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_etype_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, String fullName, String typeId, Object item) {
                    model.setEtypeid(typeId);
                    model.setEfullname(fullName);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }

                }

                @Override
                public void onAfterLongClick(View view) {
                    model.setEtypeid("");
                    model.setEfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * Called only from showViewControlBySelectAtype, with the account's employee check flag.
         */
        private void setShowEtype(boolean isShow) {
            if (isShow) {
                base_etype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_etype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 处理客户的逻辑
         *
         * @param position
         * @param model
         */
        private void dealWithCtypeBusiness(final int position, final VoucherDetailModel model) {
            // Customer row; it writes the same bctypeid/bcfullname pair as the supplier row, so a
            // pick here replaces the stored supplier choice and the reverse.
            base_ctype_addvoucher_item.setTitle("客户");
            base_ctype_addvoucher_item.setIsMustInputWithGone(false);
            base_ctype_addvoucher_item.setSelectorType("ctype");
            base_ctype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_ctype_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, String fullName, String typeId, Object item) {
                    model.setBctypeid(typeId);
                    model.setBcfullname(fullName);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View view) {
                    model.setBctypeid("");
                    model.setBcfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        private void setShowCtype(boolean isShow) {
            if (isShow) {
                base_ctype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_ctype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 处理供应商的逻辑
         *
         * @param position
         * @param model
         */
        private void dealWithBtypeBusiness(final int position, final VoucherDetailModel model) {
            // Supplier row; it shares the bctypeid/bcfullname fields with the customer row.
            base_btype_addvoucher_item.setTitle("供应商");
            base_btype_addvoucher_item.setIsMustInputWithGone(false);
            base_btype_addvoucher_item.setSelectorType("btype");
            base_btype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_btype_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, String fullName, String typeId, Object item) {
                    model.setBctypeid(typeId);
                    model.setBcfullname(fullName);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View view) {
                    model.setBctypeid("");
                    model.setBcfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        private void setShowBtype(boolean isShow) {
            if (isShow) {
                base_btype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_btype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 处理部门的逻辑
         *
         * @param position
         * @param model
         */
        private void dealWithDtypeBusiness(final int position, final VoucherDetailModel model) {
            // Department row: picking stores the department id and name, and a long press clears
            // them.
            base_dtype_addvoucher_item.setTitle("部门");
            base_dtype_addvoucher_item.setIsMustInputWithGone(false);
            base_dtype_addvoucher_item.setSelectorType("dtype");
            base_dtype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_dtype_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, String fullName, String typeId, Object item) {
                    model.setDtypeid(typeId);
                    model.setDfullname(fullName);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View view) {
                    model.setDtypeid("");
                    model.setDfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        private void setShowDtype(boolean isShow) {
            if (isShow) {
                base_dtype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_dtype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 处理项目的逻辑
         *
         * @param position
         * @param model
         */
        private void dealWithMtypeBusiness(final int position, final VoucherDetailModel model) {
            // Project row: picking stores the project id and name, and a long press clears them.
            base_mtype_addvoucher_item.setTitle("项目");
            base_mtype_addvoucher_item.setIsMustInputWithGone(false);
            base_mtype_addvoucher_item.setSelectorType("mtype");
            base_mtype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_mtype_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, String fullName, String typeId, Object item) {
                    model.setMtypeid(typeId);
                    model.setMfullname(fullName);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View view) {
                    model.setMtypeid("");
                    model.setMfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        private void setShowMtype(boolean isShow) {
            if (isShow) {
                base_mtype_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_mtype_addvoucher_item.setVisibility(View.GONE);
            }
        }

        /**
         * 处理结算的各项业务
         *
         * @param position
         * @param model
         */
        private void dealWithStypeBusiness(final int position, final VoucherDetailModel model) {
            // Sets up the settlement type picker, the ticket number field and the settlement date
            // picker, which all belong to the settlement group.
            base_stype_addvoucher_item.setTitle("结算方式");
            base_stype_addvoucher_item.setIsMustInputWithGone(false);
            base_stype_addvoucher_item.setSelectorType("settletype");
            base_stype_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_stype_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, String fullName, String typeId, Object item) {
                    model.setStypeid(typeId);
                    model.setSfullname(fullName);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View view) {
                    model.setStypeid("");
                    model.setSfullname("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
            base_snumber_addvoucher_item.setTitle("票号");
            base_snumber_addvoucher_item.setIsMustInputWithGone(false);
            // The ticket number is limited to 30 characters, and every change is stored and
            // reported.
            base_snumber_addvoucher_item.setMaxLength(30);
            base_snumber_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_snumber_addvoucher_item.setCursorToEndOnFoucusd(true);
            base_snumber_addvoucher_item.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
                @Override
                public void afterTextChanged(String text) {
                    model.setStypenumber(text);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
            base_sdate_addvoucher_item.setTitle("结算日期");
            base_sdate_addvoucher_item.setIsMustInputWithGone(false);
            base_sdate_addvoucher_item.setSelectorType("date");
            base_sdate_addvoucher_item.setEnabled(!model.getReadonly().toLowerCase().equals("true"));
            base_sdate_addvoucher_item.setWLBSelectListener(new WLBSelectListener() {
                @Override
                public void onSelectClick(View view) {

                }

                @Override
                public void onAfterSelectClick(View view, String fullName, String typeId, Object item) {
                    // The date picker's fullName is stored as the settlement date;
                    // setContentViewValue shows that same string as both name and value.
                    model.setStypedate(fullName);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }

                @Override
                public void onAfterLongClick(View view) {
                    model.setStypedate("");
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged(position, model);
                    }
                }
            });
        }

        /**
         * The three settlement rows share one flag, so they are always shown or hidden together.
         */
        private void setShowStype(boolean isShow) {
            if (isShow) {
                base_stype_addvoucher_item.setVisibility(View.VISIBLE);
                base_snumber_addvoucher_item.setVisibility(View.VISIBLE);
                base_sdate_addvoucher_item.setVisibility(View.VISIBLE);
            } else {
                base_stype_addvoucher_item.setVisibility(View.GONE);
                base_snumber_addvoucher_item.setVisibility(View.GONE);
                base_sdate_addvoucher_item.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives entry events with data indices; onItemDelete is called after the entry has been
     * removed from the list.
     */
    public interface OnItemEventListener {
        void onItemClick(int position, VoucherDetailModel item);

        void onItemLongClick(int position, VoucherDetailModel item);

        void onItemDelete(int position, VoucherDetailModel item);
    }

    /**
     * Empty implementation, so a caller can override only the events it needs.
     */
    public static class OnItemEventAdapter implements OnItemEventListener {

        @Override
        public void onItemClick(int position, VoucherDetailModel item) {

        }

        @Override
        public void onItemLongClick(int position, VoucherDetailModel item) {

        }

        @Override
        public void onItemDelete(int position, VoucherDetailModel item) {

        }
    }

    /**
     * Plain holder for header and footer rows, which have no binding logic.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Pairs a fixed view with the unique view type that onCreateViewHolder uses to find it again.
     */
    private class FixedViewInfo {
        View view;
        int itemViewType;
    }

    public boolean isHeader(int position) {
        // Example: with 2 headers, positions 0 and 1 are headers.
        return position < getHeadersCount();
    }

    public boolean isFooter(int position) {
        // Counts back from the end; example: 1 header, 3 entries and 2 footers give 6 items, so
        // position 4 is a footer (6 - 4 = 2) and position 3 is not (6 - 3 = 3).
        return getItemCount() - position <= getFootersCount();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    public void addHeaderView(View view) {
        // Appends after the existing headers, using a new unique view type.
        addHeaderView(headers.size(), view);
    }

    public void addHeaderView(int position, View view) {
        addHeaderView(position, view, generateUniqueViewType());//生成一个随机的viewType
    }

    /**
     * Matches by object identity and removes only the first match; a view that is not found is
     * ignored.
     */
    public void removeHeaderView(View view) {
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).view == view) {
                headers.remove(i);
                // The header index is already an adapter position, so no header count is added.
                notifyAItemRemoved(i, false);
                break;
            }
        }

    }

    /**
     * Notifies removal at position, then rebinds everything from there to the end of the entries
     * so that captured positions are renewed.
     */
    private void notifyAItemRemoved(int position, boolean addHeadersCount) {
        if (addHeadersCount) {
            position = position + getHeadersCount();
        }
        notifyItemRemoved(position);
        // Example: 1 header and 2 entries left after removing the entry at data index 1 (adapter
        // position 2) rebinds 1 + 2 - 2 = 1 row at position 2.
        notifyItemRangeChanged(position, getHeadersCount() + datas.size() - position);
    }

    private void addHeaderView(int position, View view, int itemViewType) {
        FixedViewInfo header = new FixedViewInfo();
        header.view = view;
        header.itemViewType = itemViewType;
        // position indexes the headers list, which is also the adapter position, because headers
        // come first.
        headers.add(position, header);
        notifyItemInserted(position);
    }

    public void addFooterView(View view) {
        addFooterView(footers.size(), view);
    }

    public void addFooterView(int position, View view) {
        addFooterView(position, view, generateUniqueViewType());//生成一个唯一标识
    }

    public void removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
            if (footers.get(i).view == view) {
                footers.remove(i);
                // Adapter position of the removed footer, counted after the headers and all
                // entries.
                notifyAItemRemoved(i + getHeadersCount() + datas.size(), false);
                break;
            }
        }

    }

    /**
     * position indexes the footers list; an index outside it makes ArrayList.remove throw.
     */
    public void removeFooterView(int position) {

        footers.remove(position);
        notifyAItemRemoved(position + getHeadersCount() + datas.size(), false);

    }

    private void addFooterView(int position, View view, int itemViewType) {
        FixedViewInfo footer = new FixedViewInfo();
        footer.view = view;
        footer.itemViewType = itemViewType;
        footers.add(position, footer);
        // Footers come after the headers and all entries, so the adapter position is shifted by
        // both counts.
        notifyItemInserted(position + getHeadersCount() + datas.size());
    }

    /**
     * Draws random types until one differs from every type in use, checking every current
     * position: entry types (their data indices), header types and footer types.
     */
    private int generateUniqueViewType() {
        boolean haveViewType = false;
        int viewType;
        //随机一个Integer的整数
        int count = getItemCount();
        do {
            haveViewType = false;
            // Truncating a double below Integer.MAX_VALUE gives 0..MAX_VALUE-1, and adding 1 moves
            // the range to 1..MAX_VALUE, so 0 is never used.
            viewType = (int) (Math.random() * Integer.MAX_VALUE) + 1;//防止viewType = 0
            for (int i = 0; i < count; i++) {
                if (viewType == getItemViewType(i)) {
                    haveViewType = true;
                    break;
                }
            }
        } while (haveViewType);//如果重复了，则生成新的值判断， 直到不重复为止

        return viewType;
    }

    /**
     * Headers are searched before footers; null tells onCreateViewHolder that the type belongs to
     * an entry row.
     */
    private View findViewForInfos(int type) {
        for (FixedViewInfo view : headers) {
            if (view.itemViewType == type)
                return view.view;
        }
        for (FixedViewInfo view : footers) {
            if (view.itemViewType == type)
                return view.view;
        }
        return null;
    }

    /**
     * Row edit events keyed by the data index captured at bind time: onValueChanged for field
     * edits, onRowUnFole for fold toggles and onTotalChanged for amount or direction changes.
     */
    public interface OnValueChanged {
        void onValueChanged(int position, VoucherDetailModel model);

        void onRowUnFole(int position, VoucherDetailModel model);

        void onTotalChanged(int position, VoucherDetailModel model);
    }
}
