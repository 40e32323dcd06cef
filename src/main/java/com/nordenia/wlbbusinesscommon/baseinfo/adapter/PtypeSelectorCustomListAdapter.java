/*
 * Shows the custom types of a product selector as list rows. Each row has the type name, its stock
 * with the current unit name, and either a quantity field or a batch-number button. Which of the
 * two appears depends on batch management, the voucher type given to the constructor and the row's
 * stock. The adapter never writes to the models itself. Text edits, batch-button taps and
 * long-press deletes are all passed to AdapterListener together with the row's model, and callers
 * redraw a row with refreshOneData.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeCustomDataModel;
import com.nordenia.wlbbusinesscommon.view.ButtonWithStatistics;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;

/**
 * 商品选择器自定义类型视图的adapter（列表）
 */
public class PtypeSelectorCustomListAdapter extends RecyclerView.Adapter<PtypeSelectorCustomListAdapter.PtypeSelectorCustomListHolder> {

    private Context context;
    private ArrayList<PtypeCustomDataModel> list = new ArrayList<>();
    private AdapterListener listener;

    private String unitName;
    /**
     * This is unboxed in initView, so it must not be null when rows are bound.
     */
    private Boolean bBlockNoManage;

    private String sVchtype = "";
    private boolean isOrderBill = false;

    public PtypeSelectorCustomListAdapter(Context context, Boolean bBlockNoManage, String unitName, String sVchtype) {
        this.context = context;
        this.bBlockNoManage = bBlockNoManage;
        this.unitName = unitName;
        this.sVchtype = sVchtype;
        // The voucher type is matched as a whole comma-delimited entry, not as a substring. For
        // example, "15" gives ",15,", which is not found in ",151,", so isOrderBill stays false. A
        // null type gives ",null," and is also false.
        isOrderBill = ",151,".contains("," + this.sVchtype + ",");
    }

    /**
     * The unit name is read only while a row binds, so a change shows up only in rows bound
     * afterwards. The method returns this so calls can be chained.
     */
    public PtypeSelectorCustomListAdapter setUnitName(String unitName) {
        this.unitName = unitName;
        return this;
    }

    /**
     * 刷新全部数据
     *
     * @param list
     */
    public void setDatas(ArrayList<PtypeCustomDataModel> list) {
        if (list == null) {
            throw new IllegalArgumentException("datas list can not be null. ");
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 刷新一条数据
     *
     * @param position
     */
    public void refreshOneData(int position) {
        notifyItemChanged(position);
    }

    @Override
    public PtypeSelectorCustomListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ptypeselector_custom_list, parent, false);
        return new PtypeSelectorCustomListHolder(view);
    }

    @Override
    public void onBindViewHolder(PtypeSelectorCustomListHolder holder, int position) {
        holder.initView(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it directly skips any notify call, so
     * the rows do not redraw by themselves.
     */
    public ArrayList<PtypeCustomDataModel> getList() {
        return list;
    }

    /**
     * 监听实现
     *
     * @param listener
     */
    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public class PtypeSelectorCustomListHolder extends RecyclerView.ViewHolder {

        /**
         * 自定义字段布局
         */
        LinearLayout ll_custom_list;

        /**
         * 自定义类型的名称
         */
        WLBTextViewParent text_customname;
        /**
         * 数量
         */
        WLBPlusReduceEditText edit_qty;
        /**
         * 批号按钮
         */
        ButtonWithStatistics btn_selectBlockno;
        /**
         * 库存数字
         */
        WLBTextViewLess text_stockqty;


        /**
         * 底部填充空白布局
         */
        LinearLayout ll_bottom_view;

        public PtypeSelectorCustomListHolder(View itemView) {
            super(itemView);

            ll_custom_list = (LinearLayout) itemView.findViewById(R.id.ll_custom_list);
            text_customname = itemView.findViewById(R.id.text_customname);
            edit_qty = itemView.findViewById(R.id.edit_qty);
            //设置数量的小数位数
            edit_qty.setmDecimal(ConfigComm.getQtyDigit());
            btn_selectBlockno = (ButtonWithStatistics) itemView.findViewById(R.id.btn_selectBlockno);
            text_stockqty = itemView.findViewById(R.id.text_stockqty);
            ll_bottom_view = itemView.findViewById(R.id.ll_bottom_view);
        }

        public void initView(final int position, final PtypeCustomDataModel model) {


            // Stock is parsed to a double and compared with 0. For example, stock "0" with batch
            // management on gives the grey background colour, while stock "3" or batch management
            // off gives white. Order bills are always white.
            int backgroundcolor = DecimalUtils.stringToDouble(model.getStockqty()) == 0 && bBlockNoManage ? R.color.backgroundcolor : R.color.white;
            if (isOrderBill) {
                backgroundcolor = R.color.white;
            }
            ll_custom_list.setBackgroundColor(context.getResources().getColor(backgroundcolor));

            // Only the last row shows the bottom filler, and it takes the same colour so it looks
            // like part of that row. Because holders are recycled, the filler must also be hidden
            // again on every other row.
            if (position == PtypeSelectorCustomListAdapter.this.list.size() - 1) {
                ll_bottom_view.setBackgroundColor(context.getResources().getColor(backgroundcolor));
            }
            ll_bottom_view.setVisibility(position == PtypeSelectorCustomListAdapter.this.list.size() - 1 ? View.VISIBLE : View.GONE);

            text_customname.setText(model.getFullname());
            text_stockqty.setText(String.format("库存：%s%s", model.getStockqty(), unitName));
            //表示是否是批号管理
            boolean showBlockNo = bBlockNoManage;
            if (isOrderBill) {
                //如果为订货单的情况下，批号管理的情况下，库存为0的时候不能选择批号
                showBlockNo = bBlockNoManage && DecimalUtils.stringToDouble(model.getStockqty()) != 0;
            }
            //批号管理设置可见
            edit_qty.setVisibility(showBlockNo ? View.GONE : View.VISIBLE);
            btn_selectBlockno.setVisibility(showBlockNo ? View.VISIBLE : View.GONE);

            // Selection is reset on every bind so a recycled button does not keep a previous row's
            // state.
            btn_selectBlockno.setSelected(false);

            // The button is disabled at zero stock, and the click handler checks the stock again
            // before reporting anything.
            btn_selectBlockno.setEnable(DecimalUtils.stringToDouble(model.getStockqty()) == 0 ? false : true);
            // The badge is blank when the entered quantity is exactly 0. The long-press handler
            // below relies on this to tell whether there is anything to clear.
            btn_selectBlockno.setStatistics(model.getInputqty() == 0 ? "" : DecimalUtils.qtyToZeroWithDouble(model.getInputqty()));
            btn_selectBlockno.setName("选批号");
            btn_selectBlockno.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    //如果此商品库存为空不允许进行批号的选择
                    if (DecimalUtils.stringToDouble(model.getStockqty()) == 0) {
                        return;
                    }
                    if (listener != null) {
                        // The position passed on is the one captured at bind time.
                        listener.onBlockNoClick(position, model);
                    }
                }
            });
            btn_selectBlockno.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // With a blank badge no batch quantity has been chosen, so the press is not
                    // consumed and nothing is reported.
                    if (StringUtils.isNullOrEmpty(btn_selectBlockno.getStatistics())) {
                        return false;
                    }
                    if (listener != null) {
                        listener.onDelClick(position, model);
                    }
                    // This returns true after notifying, so the long press is consumed.
                    return true;
                }
            });

            // When the batch button is shown, the quantity field is hidden and is not rebound.
            if (showBlockNo) {
                return;
            }

            // The listener is detached before setting the value, so setting it cannot reach a
            // listener left from an earlier binding that holds another model.
            edit_qty.setTextChangedListener(null);
            // Trailing zeros are stripped before display, and negative input is turned off.
            edit_qty.setValue(DecimalUtils.qtyRemoveEndZero(model.getInputqty()));
            edit_qty.setCanInputNegivite(false);
            edit_qty.setTextChangedListener(new WLBTextChangedListener() {
                @Override
                public void beforeTextChanged(String s) {
                    if (listener != null) {
                        // The adapter only forwards the text. Updating the model's quantity is up
                        // to the listener.
                        listener.beforeTextChanged(edit_qty, s, model);
                    }
                }

                @Override
                public void afterTextChanged(String s) {
                    if (listener != null) {
                        listener.afterTextChanged(edit_qty, s, model);
                    }
                }
            });
        }
    }

    /**
     * 自定义类型的监听
     */
    public interface AdapterListener {

        /**
         * 数量editText的文本发生改变的监听
         * @param editText
         * @param s
         * @param model
         */
        void afterTextChanged(WLBPlusReduceEditText editText, String s, PtypeCustomDataModel model);

        /**
         * Called with the field's text before a change, together with the model of the row
         * currently bound to that field.
         */
        void beforeTextChanged(WLBPlusReduceEditText editText, String s, PtypeCustomDataModel model);

        /**
         * 防连击监听
         *
         * @param position
         * @param model
         */
        void onBlockNoClick(int position, PtypeCustomDataModel model);

        /**
         * 消除已选批号/批号商品被选数量
         *
         * @param position
         * @param model
         */
        void onDelClick(int position, PtypeCustomDataModel model);
    }
}
