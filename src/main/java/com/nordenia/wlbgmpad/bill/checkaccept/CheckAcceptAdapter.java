/*
 * Drives a RecyclerView that edits the detail rows of a check-accept bill: one row per detail plus
 * a trailing footer whose button appends a new row. Each bind writes the row's detail into its
 * views, then attaches listeners and text watchers that write user edits straight back into that
 * detail; the watchers are kept per holder so they can be detached when the holder is recycled.
 * Selector results arrive through SelectListener and are stored by setData. Serial-number edits
 * launch a separate activity through a shared BillViewDataHolder list. The completion-type
 * dialog's row index is kept in curIndex so saveState and restoreState can rebuild the dialog.
 */
package com.nordenia.wlbgmpad.bill.checkaccept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.DateSelectorView;
import com.telvolia.core.controls.NumberEditView;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.dialog.ListDialog;
import com.nordenia.wlbcore.view.swipeview.SwipeView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Position i below details.size() is a detail row (view type 0); the position equal to
 * details.size() is the footer (view type 1).
 */
public class CheckAcceptAdapter extends RecyclerView.Adapter {
    //根据正次废分组，添加新项
    public static final int EVENT_ADD_ITEM = 0;
    //修改已选的序列号
    public static final int EVENT_EDIT_SN = 1;
    //选择自定义项1
    public static final int EVENT_EDIT_CUSTOM1 = 2;
    //选择自定义项2
    public static final int EVENT_EDIT_CUSTOM2 = 3;
    //自定义项3
    public static final int EVENT_EDIT_CUSTOM3 = 4;
    //自定义项4
    public static final int EVENT_EDIT_CUSTOM4 = 5;
    //选择生产日期
    public static final int EVENT_EDIT_PRODATE = 6;
    //选择批号
    public static final int EVENT_EDIT_BLOCKNO = 7;
    //选择完工类型
    public static final int EVENT_EDIT_OVERTYPE = 8;
    //选择仓库
    public static final int EVENT_EDIT_KTYPE = 9;

    //Dialog
    public static final String KEY_DIALOG_OVERTYPE = "dialog_overtype_adapter";
    //保存对话框状态所需要的当前项索引
    public static final String KEY_CUR_INDEX = "item_index_adapter";

    //上下文
    private Context context;
    /**
     * Row index waiting for a completion-type choice; -1 means no dialog is pending, and the
     * dialog callback ignores clicks while it is -1.
     */
    private LayoutInflater inflater;
    //数据列表
    private ArrayList<BillModel_CheckAccept.DetailBean> details;
    //完工类型
    private List<String> overtypes = null;

    //序列号是否可编辑
    private boolean snEditable;
    //单据的序列号列表
    private List<BillSNModel> snList;
    //事件监听
    private OnEventListener eventListener;
    //单据模型
    private BillModel_CheckAccept billModel;
    //Dialog
    private ListDialog listDialog;
    //滑动焦点，用于控制只有一条可以打开
    private OnFocusListener onFocusListener;

    //存储对应 ViewHolder的 TextWatcher
    private HashMap<RecyclerView.ViewHolder, ArrayList<TextWatcher>> wathers;
    //当前完工类型选中的项索引，用于控件数据回填
    private int curIndex = -1;

    /**
     * The order of overtypes matters: the dialog stores the chosen position as the overtype code,
     * so "0", "1" and "2" map to the three entries in this order, and initView maps them back the
     * same way.
     */
    public CheckAcceptAdapter(Context context, BillModel_CheckAccept billModel, boolean snEditable) {
        this.context = context;
        this.snEditable = snEditable;
        inflater = LayoutInflater.from(context);
        this.billModel = billModel;

        // The detail list and the shared serial-number list are read once here; later adds and
        // deletes act on these references.
        details = (ArrayList<BillModel_CheckAccept.DetailBean>) billModel.getDetail();
        snList = BillViewDataHolder.getInstance().getBillsSns();

        // Keyed by holder; each value holds that holder's five watchers in a fixed order that
        // onViewRecycled relies on.
        wathers = new HashMap<>(0);

        //完工类型固定值
        overtypes = Arrays.asList("正品", "次品", "废品");
    }

    public void setEventListener(OnEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setOnFocusListener(OnFocusListener onFocusListener) {
        this.onFocusListener = onFocusListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so anything other than 0 inflates the footer.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.check_accept_list_item, parent, false);
            return new MViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.check_accept_list_footer, parent, false);
            return new MFooterHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding: its click handler is set once in its constructor.
        if (holder instanceof MViewHolder) {
            BillModel_CheckAccept.DetailBean detail = details.get(position);
            MViewHolder viewHolder = (MViewHolder) holder;
            //初始化控件
            viewHolder.initView(detail);
            //初始化事件
            viewHolder.initEvent(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows the add button; e.g. 3
        // details give a count of 4 with the footer at position 3.
        return details.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == details.size() ? 1 : 0;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        //控件回收的时候移除对应的 TextWatcher
        if (holder instanceof MViewHolder) {
            MViewHolder viewHolder = (MViewHolder) holder;
            // The five watchers are removed by index in the same order initEvent stored them
            // (batch number, quantity, comment, custom 3, custom 4). Without this, a reused holder
            // would keep old watchers that write edits into the detail it was previously bound to.
            ArrayList<TextWatcher> holderWathers = wathers.get(holder);
            viewHolder.blockno.editValue.removeTextChangedListener(holderWathers.get(0));
            viewHolder.qty.editQty.removeTextChangedListener(holderWathers.get(1));
            viewHolder.comment.editValue.removeTextChangedListener(holderWathers.get(2));
            viewHolder.custom03.editValue.removeTextChangedListener(holderWathers.get(3));
            viewHolder.custom04.editValue.removeTextChangedListener(holderWathers.get(4));
            wathers.remove(holder);
        }
    }

    /**
     * Builds a new row from the last one so warehouse, custom fields, batch and comment carry
     * over; with no rows, a blank detail with quantity "0" is used instead.
     */
    private void addOvertype(String overtype) {
        BillModel_CheckAccept.DetailBean detail;
        if (details.size() == 0) {
            detail = new BillModel_CheckAccept.DetailBean();
            detail.setQty("0");
        } else {
            BillModel_CheckAccept.DetailBean last = details.get(details.size() - 1);
            detail = cloneDetail(last);
        }
        detail.setOvertype(overtype);
        // Serial-enabled bills give each new row a fresh time-based key, which links the serial
        // numbers picked later to this row.
        if (AppSetting.stringToBool(billModel.getBsn())) {
            detail.setSnrelationdlyorder(System.currentTimeMillis() + "");
        }
        details.add(detail);
        // Closes every open swipe row before the insert so no row stays slid open over the shifted
        // positions.
        SwipeViewSubject.get().notifyAllClose(context, false);

        // The new row is the last detail, just above the footer; e.g. with 2 details it lands at
        // position 2 and the footer moves to 3.
        int position = details.size() - 1;
        notifyItemInserted(position);
        doEvent(EVENT_ADD_ITEM, detail, position);
    }

    private void editSN(final BillModel_CheckAccept.DetailBean detail, int position) {
        // Quantities above 1234567 are rejected with a toast and the serial screen is not opened.
        int qty = DecimalUtils.stringToInt(detail.getQty());
        if (qty > 1234567) {
            ((CheckAcceptActivity) this.context).showToast("数量输入过大，请重新输入");
            return;
        }
        //当原始sng不为空，则说明是修改，不需要改变它的序列号
        if (detail.getSnrelationdlyorder().equals("") || detail.getSnrelationdlyorder().equals("0")) {
            // Rows without a key get one now so the serial numbers picked on the next screen can
            // be matched back to this row.
            String currentTimeMillis = System.currentTimeMillis() + "";
            detail.setSnrelationdlyorder(currentTimeMillis);
        }

        Intent intent = new Intent(context, CheckAcceptSerialNoActivity.class);
        //获取当前项之前的序列号商品
        ArrayList<BillSNModel> selectList = new ArrayList<BillSNModel>(0);
        // Collects the serials already tied to this row's key so the serial screen opens with them
        // preselected.
        if (snList != null) {
            for (BillSNModel snModel : this.snList) {
                if (snModel.getSnrelationdlyorder().equals(detail.getSnrelationdlyorder())) {
                    selectList.add(snModel);
                }
            }
        }
        String sngdlyorder = detail.getSnrelationdlyorder();
        intent.putExtra("count", qty);
        intent.putExtra("editable", snEditable);
        // The preselected list goes through the shared holder rather than the intent; the context
        // must be an Activity because the result comes back through startActivityForResult with
        // request code 1.
        BillViewDataHolder.getInstance().setTempBillSns(selectList);
        intent.putExtra("sndlyorder", sngdlyorder);
        ((Activity) context).startActivityForResult(intent, 1);
        //回调当前项的数据
        doEvent(EVENT_EDIT_SN, detail, position);
    }

    /**
     * Deletes the row, and on serial-enabled bills also every serial whose relation key matches
     * the row's key, then saves the trimmed list back to the shared holder.
     */
    private void deleteItem(final MViewHolder holder, BillModel_CheckAccept.DetailBean detail, final int position) {
        holder.swipeView.close();
        //需要删除序列因为，先判断单据是否启用序列号
        boolean sn = AppSetting.stringToBool(billModel.getBsn());
        if (sn) {
            //通过序列号singorder获取该商品下的所有序列号
            // Iterating backwards keeps later indexes valid while items are removed.
            for (int i = snList.size() - 1; i >= 0; i--) {
                BillSNModel item = snList.get(i);

                if (item.getSnrelationdlyorder().equals(detail.getSnrelationdlyorder())) {

                    snList.remove(item);
                }
            }

            BillViewDataHolder.getInstance().setBillsSns((ArrayList<BillSNModel>) snList);
        }
        //最终删除items中的值
        details.remove(position);
        SwipeViewSubject.get().removeObserver(context, holder.swipeView);
        notifyItemRemoved(position);
        // Rebinds every row from the removed position through the footer, because each row's
        // listeners captured their index at bind time and those indexes are now one too high.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Does nothing when no listener is set.
     */
    private void doEvent(int event, BillModel_CheckAccept.DetailBean curDetail, int position) {
        if (eventListener != null) {
            eventListener.onEvent(event, curDetail, position);
        }
    }

    /**
     * Stores a selector result in the field group matching the event: warehouse and custom 1 and 2
     * take both a name and an id, while production date keeps only the name text. Any other event
     * leaves the detail unchanged and only redraws the row. A long press calls this with empty
     * strings, which clears the field.
     */
    private void setData(String fullname, String typeid, int event, BillModel_CheckAccept.DetailBean curDetail, int position) {
        switch (event) {
            case EVENT_EDIT_KTYPE:
                curDetail.setKfullname(fullname);
                curDetail.setKtypeid(typeid);
                break;
            case EVENT_EDIT_CUSTOM1:
                curDetail.setCustom1fullname(fullname);
                curDetail.setCustom1(typeid);
                break;
            case EVENT_EDIT_CUSTOM2:
                curDetail.setCustom2fullname(fullname);
                curDetail.setCustom2(typeid);
                break;
            case EVENT_EDIT_PRODATE:
                curDetail.setProdate(fullname);
                break;
            default:
        }
        notifyItemChanged(position);
    }

    /**
     * Blanks warehouse, date, batch and all custom fields; quantity, comment, overtype and the
     * serial relation key are left as they are.
     */
    private void clearDetail(BillModel_CheckAccept.DetailBean detail) {
        detail.setKfullname("");
        detail.setKtypeid("");
        detail.setProdate("");
        detail.setBlockno("");
        detail.setCustom1("");
        detail.setCustom1fullname("");
        detail.setCustom2("");
        detail.setCustom2fullname("");
        detail.setCustom3("");
        detail.setCustom3fullname("");
        detail.setCustom4("");
        detail.setCustom4fullname("");
    }

    /**
     * 从一个明细中克隆一个明细
     */
    public BillModel_CheckAccept.DetailBean cloneDetail(BillModel_CheckAccept.DetailBean detail) {
        // Copies only the selection fields and the comment. Quantity is reset to "0", and overtype
        // and the serial relation key are not copied, so addOvertype sets the overtype itself and
        // gives the row a fresh key when serials are on.
        BillModel_CheckAccept.DetailBean tempBean = new BillModel_CheckAccept.DetailBean();

        tempBean.setKtypeid(detail.getKtypeid());
        tempBean.setKfullname(detail.getKfullname());

        tempBean.setCustom1(detail.getCustom1());
        tempBean.setCustom1fullname(detail.getCustom1fullname());

        tempBean.setCustom2(detail.getCustom2());
        tempBean.setCustom2fullname(detail.getCustom2fullname());

        tempBean.setCustom3(detail.getCustom3());
        tempBean.setCustom3fullname(detail.getCustom3fullname());

        tempBean.setCustom4(detail.getCustom4());
        tempBean.setCustom4fullname(detail.getCustom4fullname());

        tempBean.setBlockno(detail.getBlockno());
        tempBean.setProdate(detail.getProdate());

        tempBean.setComment(detail.getComment());
        tempBean.setQty("0");

        return tempBean;
    }

    private void showDialog() {
        listDialog = ListDialog.initStringListDialog(context, "选择完工类型", overtypes)
                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean data) {
                        // curIndex is set by SelectListener, or by restoreState after recreation,
                        // before the dialog opens.
                        if (curIndex == -1) {
                            return;
                        }
                        BillModel_CheckAccept.DetailBean curDetail = details.get(curIndex);
                        // The chosen list position becomes the overtype code: 0, 1 or 2.
                        curDetail.setOvertype(position + "");

                        // Position 2 is the third entry, 废品, which clears the row's other data,
                        // matching what initView does for that type.
                        if (position == 2) {
                            clearDetail(curDetail);
                        }
                        notifyItemChanged(curIndex);
                        // Reset so a later dialog click without a selected row does nothing.
                        curIndex = -1;
                    }
                }).show();
    }

    /**
     * Records only that the dialog was open and which row it was for; the dialog is dismissed here
     * and rebuilt by restoreState instead of being kept.
     */
    public void saveState(Bundle outState) {
        if (listDialog != null && listDialog.isShowing()) {
            outState.putBoolean(KEY_DIALOG_OVERTYPE, true);
            listDialog.dismiss();
            listDialog = null;
            //保存当前项的索引
            outState.putInt(KEY_CUR_INDEX, curIndex);
        }
    }

    /**
     * Reopens the dialog for the saved row index; that index must still be valid in details when a
     * choice is made, because the click handler reads details.get(curIndex).
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        if (savedInstanceState.getBoolean(KEY_DIALOG_OVERTYPE)) {
            curIndex = savedInstanceState.getInt(KEY_CUR_INDEX);
            showDialog();
        }
    }

    //底部，添加新项
    class MFooterHolder extends RecyclerView.ViewHolder {
        /**
         * Every row added from the footer starts with overtype "0", the first entry.
         */
        public Button btnBad;

        public MFooterHolder(@NonNull View itemView) {
            super(itemView);
            btnBad = itemView.findViewById(R.id.check_accept_list_footer_btnBad);
            btnBad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addOvertype("0");
                }
            });
        }
    }

    //每项详情
    class MViewHolder extends RecyclerView.ViewHolder {
        public SwipeView swipeView;
        public BaseInfoSelectorView overType;
        public BaseInfoSelectorView ktype;
        public LinearLayout llytCustom12;
        public LinearLayout llytCustom34;
        public BaseInfoSelectorView custom01;
        public BaseInfoSelectorView custom02;
        public BaseTextEditView custom03;
        public BaseTextEditView custom04;
        public LinearLayout llytBlockNo;
        public BaseTextEditView blockno;
        public DateSelectorView prodate;
        public NumberEditView qty;
        public BaseTextEditView comment;
        public Button btnDelete;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeView = itemView.findViewById(R.id.check_accept_list_swipeview);
            overType = itemView.findViewById(R.id.check_accept_list_overtype);
            ktype = itemView.findViewById(R.id.check_accept_list_ktype);
            llytCustom12 = itemView.findViewById(R.id.check_accept_list_llytCustom12);
            llytCustom34 = itemView.findViewById(R.id.check_accept_list_llytCustom34);
            custom01 = itemView.findViewById(R.id.check_accept_list_custom01);
            custom02 = itemView.findViewById(R.id.check_accept_list_custom02);
            custom03 = itemView.findViewById(R.id.check_accept_list_custom03);
            custom04 = itemView.findViewById(R.id.check_accept_list_custom04);
            llytBlockNo = itemView.findViewById(R.id.check_accept_list_llytBlockNo);
            blockno = itemView.findViewById(R.id.check_accept_list_blockno);
            prodate = itemView.findViewById(R.id.check_accept_list_prodate);
            qty = itemView.findViewById(R.id.check_accept_list_qty);
            comment = itemView.findViewById(R.id.check_accept_list_comment);
            btnDelete = itemView.findViewById(R.id.check_accept_list_btnDelete);
        }

        /**
         * Writes a detail into the row's views; the completion type decides whether the rest of
         * the row can be edited.
         */
        public void initView(BillModel_CheckAccept.DetailBean detail) {
            //完工类型模块
            String overtypeName;
            // Only "0" and "1" count as editable types; any other code, including an unexpected
            // one, is shown as 废品 and locks the row.
            if (detail.getOvertype().equals("0")) {
                overtypeName = "正品";
                setViewEnable(true, detail);
            } else if (detail.getOvertype().equals("1")) {
                overtypeName = "次品";
                setViewEnable(true, detail);
            } else {
                overtypeName = "废品";
                // setViewEnable(false) clears the detail before the fields below read it, so a
                // scrap row always shows blank warehouse, batch and custom values.
                setViewEnable(false, detail);
            }
            overType.setLabel("完工类型").setName(overtypeName).setValue(detail.getOvertype())
                    .setIsMustInput(false).setIsLongPressCancel(false);
            //仓库模块
            ktype.setLabel("仓库").setName(detail.getKfullname()).setValue(detail.getKtypeid())
                    .setIsMustInput(false);
            ktype.setSelectType("ktype");
            //自定义模块12
            boolean bcustom1 = AppSetting.stringToBool(billModel.getBcustom1());
            boolean bcustom2 = AppSetting.stringToBool(billModel.getBcustom2());

            // The custom 1/2 block is hidden only when both flags are off; when one is on, the
            // block shows and each selector hides itself on its own flag.
            if (!bcustom1 && !bcustom2) {
                llytCustom12.setVisibility(View.GONE);
            } else {
                llytCustom12.setVisibility(View.VISIBLE);

                custom01.setSelectType("custom1");
                custom01.setLabel("自定义项1").setName(detail.getCustom1fullname()).setValue(detail.getCustom1())
                        .setIsMustInput(false).setVisibility(bcustom1 ? View.VISIBLE : View.GONE);
                custom02.setSelectType("custom2");
                custom02.setLabel("自定义项2").setName(detail.getCustom2fullname()).setValue(detail.getCustom2())
                        .setIsMustInput(false).setVisibility(bcustom2 ? View.VISIBLE : View.GONE);
            }
            //自定义模块34
            boolean bcustom3 = AppSetting.stringToBool(billModel.getBcustom3());
            boolean bcustom4 = AppSetting.stringToBool(billModel.getBcustom4());
            if (!bcustom3 && !bcustom4) {
                llytCustom34.setVisibility(View.GONE);
            } else {
                llytCustom34.setVisibility(View.VISIBLE);
                custom03.setLabel("自定义项3").setValue(detail.getCustom3()).setIsSelected(true)
                        .setIsMustInput(false).setVisibility(bcustom3 ? View.VISIBLE : View.GONE);
                custom04.setLabel("自定义项4").setValue(detail.getCustom4()).setIsSelected(true)
                        .setIsMustInput(false).setVisibility(bcustom4 ? View.VISIBLE : View.GONE);
            }
            //批号模块
            boolean bblockno = AppSetting.stringToBool(billModel.getBblockno());
            // The production-date selector sits inside the batch block, so it is shown or hidden
            // together with the batch number.
            if (!bblockno) {
                llytBlockNo.setVisibility(View.GONE);
            } else {
                llytBlockNo.setVisibility(View.VISIBLE);
                blockno.setLabel("批号").setValue(detail.getBlockno()).setIsSelected(false);
                prodate.setLabel("到期日期").setName(detail.getProdate()).setIsMustInput(false);
            }
            //数量模块，需要判断是否是序列号商品
            qty.setLabel("验收数量").setValue(detail.getQty())
                    .showSN(AppSetting.stringToBool(billModel.getBsn()))
                    .setUnit(billModel.getUnit(), "")
                    .hideUnitSelect();
            //备注
            comment.setLabel("备注").setValue(detail.getComment());
            comment.editValue.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        /**
         * Runs on every bind and creates new listeners tied to the detail at index, so each edit
         * writes into the row that is bound right now.
         */
        public void initEvent(final int index) {
            final BillModel_CheckAccept.DetailBean detail = details.get(index);
            //仓库选择
            ktype.setOnSelectClickListener(new SelectListener(detail, EVENT_EDIT_KTYPE, index));
            //完工类型选择
            overType.setOnSelectClickListener(new SelectListener(detail, EVENT_EDIT_OVERTYPE, index));
            //自定义项1选择
            custom01.setOnSelectClickListener(new SelectListener(detail, EVENT_EDIT_CUSTOM1, index));
            //自定义项2选择
            custom02.setOnSelectClickListener(new SelectListener(detail, EVENT_EDIT_CUSTOM2, index));
            //生产日期选择
            prodate.setOnSelectClickListener(new SelectListener(detail, EVENT_EDIT_PRODATE, index));
            //自定义项3选择
            custom03.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doEvent(EVENT_EDIT_CUSTOM3, detail, index);
                }
            });
            // Custom 3 and 4 are typed freely, so the typed text is stored as both the value and
            // the full name.
            InputTextWatcher custom3Watcher = new InputTextWatcher(custom03.editValue,
                    new InputTextWatcher.Callback() {
                        @Override
                        public void onChangeFinished(String content) {
                            detail.setCustom3(content);
                            detail.setCustom3fullname(content);
                        }
                    });
            custom03.editValue.addTextChangedListener(custom3Watcher);
            //自定义项4选择
            custom04.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doEvent(EVENT_EDIT_CUSTOM4, detail, index);
                }
            });
            InputTextWatcher custom4Watcher = new InputTextWatcher(custom04.editValue,
                    new InputTextWatcher.Callback() {
                        @Override
                        public void onChangeFinished(String content) {
                            detail.setCustom4(content);
                            detail.setCustom4fullname(content);
                        }
                    });
            custom04.editValue.addTextChangedListener(custom4Watcher);
            //批号选择
            blockno.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doEvent(EVENT_EDIT_BLOCKNO, detail, index);
                }
            });
            InputTextWatcher blocknoWather = new InputTextWatcher(blockno.editValue,
                    new InputTextWatcher.Callback() {
                        @Override
                        public void onChangeFinished(String content) {
                            detail.setBlockno(content);
                        }
                    });
            blockno.editValue.addTextChangedListener(blocknoWather);
            //验收数量
            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, false);
            config.decimalCount = 4;
            config.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText view, String value) {
                    detail.setQty(value);
                }
            };
            DecimalTextWhatcher decimalWatcher = new DecimalTextWhatcher(qty.editQty, config);
            //备注
            InputTextWatcher commentTatcher = new InputTextWatcher(comment.editValue,
                    new InputTextWatcher.Callback() {
                        @Override
                        public void onChangeFinished(String content) {
                            detail.setComment(content);
                        }
                    });
            comment.editValue.addTextChangedListener(commentTatcher);
            //缓存watcher
            ArrayList<TextWatcher> list = new ArrayList<TextWatcher>(2);
            list.add(blocknoWather);
            list.add(decimalWatcher);
            list.add(commentTatcher);
            list.add(custom3Watcher);
            list.add(custom4Watcher);

            // Keyed by this holder, so rebinding the same holder replaces its entry.
            wathers.put(MViewHolder.this, list);
            //SN
            qty.btnSN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is the bind-time position, which deleteItem keeps current by rebinding
                    // the rows after a removal.
                    editSN(detail, index);
                }
            });
            //删除
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(MViewHolder.this, detail, index);
                }
            });
            //焦点，控制只留一条展开
            qty.editQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (onFocusListener != null) {
                        onFocusListener.onFocusListener(index);
                    }
                }
            });
        }

        //当值为废品时，其它不允许选择
        private void setViewEnable(boolean enable, BillModel_CheckAccept.DetailBean curDetail) {
            ktype.setEnableClick(enable);
            custom01.setEnableClick(enable);
            custom02.setEnableClick(enable);
            custom03.setEnableClick(enable);
            custom04.setEnableClick(enable);

            blockno.editValue.setEnabled(enable);
            blockno.imgArrow.setEnabled(enable);

            prodate.setEnableClick(enable);
            qty.btnSN.setEnabled(enable);

            // 不可选择时，明细其它信息全部置空
            if (!enable) {
                clearDetail(curDetail);
            }
        }
    }

    /**
     * One instance per selector per bind, holding the event type along with the row's detail and
     * index.
     */
    class SelectListener implements RootSelectorView.OnSelectClickListener {
        private int type;
        private int index;
        private BillModel_CheckAccept.DetailBean detail;

        SelectListener(BillModel_CheckAccept.DetailBean detail, int type, int index) {
            this.detail = detail;
            this.type = type;
            this.index = index;
        }

        @Override
        public void onSelectClick(View view) {
            // Only the completion-type selector reacts to the plain click here, by remembering the
            // row and opening the adapter's own dialog; the other types only react to the
            // after-select and long-press callbacks.
            if (type == CheckAcceptAdapter.EVENT_EDIT_OVERTYPE) {
                curIndex = index;
                showDialog();
            }
        }

        @Override
        public void onAfterSelectClick(View view, String fullname, String typeId, Object obj) {
            // Routes the picked name and id into the detail through setData, which also redraws
            // the row.
            setData(fullname, typeId, type, detail, index);
        }

        @Override
        public void onAfterLongClick(View view) {
            // A long press clears the field by storing empty strings.
            setData("", "", type, detail, index);
        }
    }

    /**
     * Receives the EVENT_ constants together with the affected detail and its row index.
     */
    public interface OnEventListener {
        void onEvent(int event, BillModel_CheckAccept.DetailBean curDetail, int index);
    }

    /**
     * Receives the row index whenever that row's quantity field gains or loses focus.
     */
    public interface OnFocusListener {
        void onFocusListener(int position);
    }
}
