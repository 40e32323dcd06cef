/*
 * Lists combos in a load-more list, where each row shows the name, code and barcode, a checkbox,
 * and a quantity field with plus and minus buttons. Binding a row first detaches the previous
 * listeners, then fills the views from the model, then attaches fresh ones through initEvent, so
 * these programmatic changes never reach a model. Checking, typing and the buttons all write back
 * into the row's BaseComboModel, whose isChecked and comboqty fields hold the selection state.
 * Owners hear of checkbox changes through OnSelectComboListener and of row taps through
 * OnComboItemClickListener.
 */
package com.nordenia.business.baseinfo.adapter;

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

import com.nordenia.business.baseinfo.model.BaseComboModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseListComboAdapter extends LeptonLoadMoreAdapter<BaseComboModel> {

    private Context mContext;

    public BaseListComboAdapter(Context context, LiteHttp liteHttp) {
        super(liteHttp);
        mContext = context;
    }


    /**
     * Called after every checkbox toggle, once the model and row are updated; may stay null.
     */
    private OnSelectComboListener onSelectComboListener;

    public interface OnSelectComboListener{
        void onSelectCombo();
    }

    public void setOnSelectComboListener(OnSelectComboListener onSelectComboListener) {
        this.onSelectComboListener = onSelectComboListener;
    }

    /**
     * Receives the row's model when its content area is tapped; while null, such taps do nothing.
     */
    private OnComboItemClickListener onComboItemClickListener;

    public interface OnComboItemClickListener{
        void onComboItemClick(BaseComboModel model);
    }

    public void setOnComboItemClickListener(OnComboItemClickListener onComboItemClickListener) {
        this.onComboItemClickListener = onComboItemClickListener;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.base_list_combo_item, parent, false);
        return new ComboViewHolder(view);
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

        ComboViewHolder(View parent) {
            super(parent);
            initView(parent);
        }

        private void initView(View parent) {
            tvComboName = parent.findViewById(R.id.base_list_combo_fullanme);
            tvComboCode = parent.findViewById(R.id.base_list_combo_code);
            tvComboBarcode = parent.findViewById(R.id.base_list_combo_barcode);
            llytQty = parent.findViewById(R.id.base_list_combo_lltyqty);
            btnReduce = parent.findViewById(R.id.base_list_combo_btnreduce);
            btnPlus = parent.findViewById(R.id.base_list_bill_combo_btnplus);
            edtQty = parent.findViewById(R.id.base_list_combo_edtqty);
            cbx = parent.findViewById(R.id.base_list_combo_check);
            content = parent.findViewById(R.id.base_list_combo_content);
        }

        /**
         * Runs at the end of each bind, so every listener captures this bind's model and position
         * rather than those of an earlier item shown by this recycled holder.
         */
        private void initEvent(BaseComboModel model,int position){
            content.setOnClickListener(new LOnClickListener(position,model));

            btnPlus.setOnClickListener(new LOnClickListener(position,model));

            btnReduce.setOnClickListener(new LOnClickListener(position,model));

            cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    model.isChecked = isChecked;
                    llytQty.setVisibility(isChecked?View.VISIBLE:View.GONE);
                    // Unchecking resets the quantity to 1, so a later re-check starts from 1
                    // rather than from the old value.
                    if (!isChecked){
                        model.comboqty = "1";
                    }
                    notifyItemChange(position,model);
                    if (onSelectComboListener!=null){
                        onSelectComboListener.onSelectCombo();
                    }
                }
            });

            qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Saved so that afterTextChanged can roll back an edit that breaks the
                    // quantity pattern.
                    beforeText = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Accepts an empty field, a leading dot with up to four digits, or digits with
                    // an optional dot and up to four decimals: "12.3456" passes, while "12.34567"
                    // is replaced by the text held in beforeText.
                    Pattern p = Pattern.compile("^\\.?[0-9]{0,4}$|^[0-9]+[\\.]?[0-9]{0,4}$|\\s");
                    Matcher m = p.matcher(edtQty.getText().toString().trim());
                    if (!m.matches()){
                        edtQty.setText(beforeText);
                        edtQty.setSelection(edtQty.getText().toString().length());
                    }
                    // Stores whatever text remains after the check, so the model holds an empty
                    // string when the field is cleared.
                    model.comboqty = edtQty.getText().toString().trim();
                }
            };
            edtQty.addTextChangedListener(qtyWatcher);
        }

        /**
         * One instance is attached to each clickable view, and onClick routes on the view id, so a
         * single class handles plus, minus and row taps.
         */
        private class LOnClickListener implements View.OnClickListener{

            int position;
            BaseComboModel model;

            LOnClickListener(int position, BaseComboModel model) {
                this.position = position;
                this.model = model;
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.base_list_bill_combo_btnplus){
                    double qty = ComFunc.StringToDouble(edtQty.getText().toString());
                    double tempQty = qty + 1;
                    // Ignores the press when the result would exceed 100000000: 99999999 still
                    // steps to exactly 100000000, but 99999999.5 would give 100000000.5 and
                    // nothing changes.
                    if (tempQty>100000000){
                        return;
                    }
                    // setText also runs the quantity watcher attached in initEvent before the
                    // model is set here.
                    edtQty.setText(ComFunc.QtyToString(tempQty));
                    model.comboqty = ComFunc.QtyToString(tempQty);
                    notifyItemChange(position,model);
                }else if (v.getId() == R.id.base_list_combo_btnreduce){
                    double qty = ComFunc.StringToDouble(edtQty.getText().toString());
                    double tempQty = qty - 1;
                    // Stops at zero: 1 steps down to 0, but 0.5 would give -0.5, so the press is
                    // ignored.
                    if (tempQty < 0){
                        return;
                    }
                    edtQty.setText(ComFunc.QtyToString(tempQty));
                    model.comboqty = ComFunc.QtyToString(tempQty);
                    notifyItemChange(position,model);
                }else if (v.getId() == R.id.base_list_combo_content){
                    if (onComboItemClickListener!=null){
                        onComboItemClickListener.onComboItemClick(model);
                    }
                }
            }
        }

        private String beforeText = "";

        private TextWatcher qtyWatcher;

        @Override
        protected void bindDataToViewHolder(BaseComboModel baseComboModel, int position) {
            // Detached before the setText below; otherwise the watcher left over from the previous
            // bind would copy this item's quantity into the earlier item's model.
            if (qtyWatcher != null) {
                edtQty.removeTextChangedListener(qtyWatcher);
            }
            // Cleared so that setChecked below does not run the old listener, which would update
            // the earlier model and call onSelectCombo.
            cbx.setOnCheckedChangeListener(null);
            tvComboName.setText(baseComboModel.getComboname());
            tvComboCode.setText(baseComboModel.getCombocode());
            tvComboBarcode.setText(baseComboModel.getCombobarcode());

            // A quantity that StringToDouble reads as 0 is shown and stored as 1, so a freshly
            // bound row starts at one unit.
            if (ComFunc.StringToDouble(baseComboModel.getComboqty()) == 0){
                edtQty.setText("1");
                baseComboModel.setComboqty("1");
            }else{
                edtQty.setText(baseComboModel.getComboqty());
            }
            llytQty.setVisibility(baseComboModel.isChecked?View.VISIBLE:View.GONE);
            cbx.setChecked(baseComboModel.isChecked);
            initEvent(baseComboModel,position);
        }
    }
}
