/*
 * Drives a selectable combo-product list in which each row has a check box and a quantity editor.
 * bindDataToViewHolder detaches the previous row listeners and writes name, code, barcode,
 * quantity and checked state from the BaseComboModel. It then calls initEvent, which attaches
 * fresh listeners bound to that model and position. The check box, the plus and minus buttons and
 * the text watcher write isChecked and comboqty straight into the model, and two optional
 * listeners report row clicks and selection changes to the owner.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseComboModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 组合商品列表adaper
 */

public class BaseListComboAdapter extends LeptonLoadMoreAdapter<BaseComboModel> {
    /**
     * Receives the model when a row's content area is clicked; while null, those clicks do
     * nothing.
     */
    private OnComboItemClickListener onComboItemClickListener;
    /**
     * Called with no arguments after each check box change.
     */
    private OnSelectComboListener onSelectComboListener;
    private Context mContext;

    public BaseListComboAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        this.mContext = context;
    }

    /**
     * 选择组合商品接口
     */
    public interface OnSelectComboListener {
        void onSelectCombo();
    }

    /**
     * 组合商品点击接口
     */
    public interface OnComboItemClickListener {
        void onComboItemClick(BaseComboModel model);
    }

    public void setOnSelectComboListener(OnSelectComboListener onSelectComboListener) {
        this.onSelectComboListener = onSelectComboListener;
    }

    public void setOnComboItemClickListener(OnComboItemClickListener onComboItemClickListener) {
        this.onComboItemClickListener = onComboItemClickListener;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int paramInt) {
        View itemView = inflater.inflate(R.layout.base_list_combo_item, parent, false);
        return new ComboViewHolder(itemView);
    }

    private class ComboViewHolder extends LeptonViewHolder<BaseComboModel> {
        private TextView tvComboName;
        private TextView tvComboCode;
        private TextView tvComboBarcode;
        private LinearLayout llytQty;
        private Button btnReduce;
        private Button btnPlus;
        private EditText edtQty;
        private CheckBox cbx;
        private LinearLayout content;
        /**
         * Text of the quantity field just before the latest edit, restored when the new text is
         * rejected.
         */
        private String beforeText = "";
        /**
         * Watcher added by the last initEvent call, kept so the next bind can remove it before
         * changing the field.
         */
        private TextWatcher qtyWatcher;

        ComboViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            tvComboName = (TextView) view.findViewById(R.id.base_list_combo_fullanme);
            tvComboCode = (TextView) view.findViewById(R.id.base_list_combo_code);
            tvComboBarcode = (TextView) view.findViewById(R.id.base_list_combo_barcode);
            llytQty = (LinearLayout) view.findViewById(R.id.base_list_combo_lltyqty);
            btnReduce = (Button) view.findViewById(R.id.base_list_combo_btnreduce);
            btnPlus = (Button) view.findViewById(R.id.base_list_bill_combo_btnplus);
            edtQty = (EditText) view.findViewById(R.id.base_list_combo_edtqty);
            cbx = (CheckBox) view.findViewById(R.id.base_list_combo_check);
            content = (LinearLayout) view.findViewById(R.id.base_list_combo_content);
        }

        private void initEvent(final BaseComboModel model,final int position) {
            content.setOnClickListener(new LOnClickListener(position,model));
            btnPlus.setOnClickListener(new LOnClickListener(position,model));
            btnReduce.setOnClickListener(new LOnClickListener(position,model));
            cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checking shows the quantity row; unchecking hides it and resets comboqty to
                    // "1", so a later re-check starts from one.
                    model.isChecked = b;
                    llytQty.setVisibility( b ? View.VISIBLE : View.GONE);
                    if(!b){
                        String comboqty = "1";
                        model.comboqty = comboqty;
                    }
                    notifyItemChange(position,model);
                    if(onSelectComboListener != null){
                        onSelectComboListener.onSelectCombo();
                    }
                }
            });
            qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    beforeText = charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Accepted forms are: empty; an optional leading dot with up to four digits;
                    // digits with an optional dot and up to four decimals; or a single whitespace
                    // character. For example, "12.5" and ".25" pass, while "1.23456" and "abc" do
                    // not. A rejected edit puts back beforeText and moves the cursor to its end.
                    // That setText runs this watcher again, and an earlier accepted value passes
                    // on the second run.
                    Pattern pattern = Pattern
                            .compile("^\\.?[0-9]{0,4}$|^[0-9]+[\\.]?[0-9]{0,4}$|\\s");
                    Matcher matcher = pattern.matcher(edtQty.getText().toString().trim());
                    if (!matcher.matches()) {
                        edtQty.setText(beforeText);
                        edtQty.setSelection(edtQty.getText().toString().length());
                    }
                    // The model takes the trimmed field text after the check, so it holds the
                    // restored value when an edit was rejected.
                    model.comboqty = edtQty.getText().toString().trim();
                }
            };
            edtQty.addTextChangedListener(qtyWatcher);
        }

        /**
         * 绑定数据
         */
        @Override
        protected void bindDataToViewHolder(final BaseComboModel item, int position) {
            // The old watcher and check listener are removed first because they hold the previous
            // item's model. Otherwise the setText and setChecked calls below would write this
            // item's values into that model.
            if (qtyWatcher != null) {
                edtQty.removeTextChangedListener(qtyWatcher);
            }
            cbx.setOnCheckedChangeListener(null);
            tvComboName.setText(item.getComboname());
            tvComboCode.setText(item.getCombocode());
            tvComboBarcode.setText(item.getCombobarcode());
            // A quantity that parses to zero is shown and stored as "1"; for example, a row
            // reduced to 0 with the minus button shows 1 again on its next bind.
            if(ComFunc.StringToDouble(item.getComboqty()) == 0){
                edtQty.setText("1");
                item.setComboqty("1");
            }else {
                edtQty.setText(item.getComboqty());
            }
            llytQty.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
            cbx.setChecked(item.isChecked);
            initEvent(item,position);
        }

        /**
         * One class serves the content area and both buttons; onClick picks the action by the
         * clicked view's id.
         */
        private class LOnClickListener implements View.OnClickListener {

            int position;
            BaseComboModel model;

            LOnClickListener(int position, BaseComboModel model) {
                this.position = position;
                this.model = model;
            }

            @Override
            public void onClick(View v) {
                // Plus adds one to the parsed field value and ignores the click if the result is
                // above 100000000; for example, 5 becomes 6.
                if (v.getId() == R.id.base_list_bill_combo_btnplus) {
                    double qty = ComFunc.StringToDouble(edtQty.getText().toString()) + 1;
                    if (qty > 100000000) {
                        return;
                    }
                    edtQty.setText(ComFunc.QtyToString(qty));
                    model.comboqty = ComFunc.QtyToString(qty);
                    notifyItemChange(position, model);
                } else if (v.getId() == R.id.base_list_combo_btnreduce) {
                    // Minus subtracts one but stops at zero: 1 becomes 0, while a click at 0 would
                    // give -1 and is ignored.
                    double qty = ComFunc.StringToDouble(edtQty.getText().toString()) - 1;
                    if (qty < 0) {
                        return;
                    }
                    edtQty.setText(ComFunc.QtyToString(qty));
                    model.comboqty = ComFunc.QtyToString(qty);
                    notifyItemChange(position, model);
                }else if(v.getId() == R.id.base_list_combo_content){
                    if(onComboItemClickListener != null){
                        onComboItemClickListener.onComboItemClick(model);
                    }
                }
            }
        }
    }
}
