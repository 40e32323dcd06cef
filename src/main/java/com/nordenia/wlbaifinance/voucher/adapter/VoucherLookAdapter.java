/*
 * Shows an accounting voucher as a scrollable table: one header row, one row per detail entry,
 * then one footer row, all inflated from a single row layout. Each bound row gets its cell texts
 * from a VoucherDetailModel through setData and its column widths, alignment and colours from one
 * of three VoucherLookModel objects through setProperty(ViewHolder, VoucherLookModel). The integer
 * state decides which columns are shown. onBindViewHolder reads headModel, bottomModel and the
 * three style models without checks, so setHeadAndBottomModel, setProperty and setState must be
 * called before the first bind. The caller's list is held by reference, so getItemCount and
 * binding always use its current size.
 */
package com.nordenia.wlbaifinance.voucher.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbaifinance.voucher.model.VoucherLookModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.InputFilterUtil;

import java.util.ArrayList;

/**
 * 浏览凭证适配器
 *
 */
public class VoucherLookAdapter extends RecyclerView.Adapter<VoucherLookAdapter.ViewHolder> {

    /**
     * Used only to inflate the row layout in onCreateViewHolder.
     */
    private Context context;
    /**
     * Detail entries; adapter position i shows list.get(i - 1), because position 0 is taken by the
     * header row.
     */
    private ArrayList<VoucherDetailModel> list;
    /**
     * Texts for the header row at position 0.
     */
    private VoucherDetailModel headModel;
    /**
     * Texts for the footer row at position list.size() + 1.
     */
    private VoucherDetailModel bottomModel;
    /**
     * The three style models below are chosen by position in the same way as headModel, list
     * entries and bottomModel.
     */
    private VoucherLookModel headSetModel;  //表头属性model
    private VoucherLookModel contentSetModel;//表内容属性model
    private VoucherLookModel bottomSetModel;//底部model

    /**
     * Column-visibility code read by setData on every bind. Only 0, 1, 10, 11, 100, 101, 110 and
     * 111 have their own cases, and any other value is shown like 0.
     */
    private int state;

    /**
     * Stores the given references; head, bottom and style models are supplied later through the
     * setters.
     */
    public VoucherLookAdapter(Context context, ArrayList<VoucherDetailModel> list) {
        this.context=context;
        this.list=list;
    }

    /**
     * Both models are passed straight to setData, which calls their getters, so neither may be
     * null when rows are bound.
     */
    public void setHeadAndBottomModel(VoucherDetailModel headModel, VoucherDetailModel bottomModel) {
        this.headModel = headModel;
        this.bottomModel = bottomModel;
    }

    /**
     * Setter for the styles of the three row kinds. It shares its name with the per-row
     * setProperty(ViewHolder, VoucherLookModel), which applies one of these models to a row.
     */
    public void setProperty(VoucherLookModel headSetModel, VoucherLookModel contentSetModel, VoucherLookModel bottomSetModel) {
        this.headSetModel = headSetModel;
        this.contentSetModel = contentSetModel;
        this.bottomSetModel = bottomSetModel;
    }

    /**
     * Only stores the value. Rows already on screen keep their old columns until they are bound
     * again.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Every position uses the same layout, so the view type i is ignored. Inflating with a null
     * root means the attributes on the layout's root are not taken from a parent at this point.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_look_voucher, null);
        return new ViewHolder(view);
    }

    /**
     * Maps positions onto three sources. Example with a list of 3: getItemCount is 5, position 0
     * is the header, positions 1 to 3 show list indexes 0 to 2, and position 4 is the footer.
     * Texts and visibility are applied before widths and colours.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (i == 0) {
            setData(viewHolder, headModel);
            setProperty(viewHolder, headSetModel);
        } else if (i == list.size() + 1) {
            setData(viewHolder, bottomModel);
            setProperty(viewHolder, bottomSetModel);
        } else {
            setData(viewHolder, list.get(i - 1));
            setProperty(viewHolder, contentSetModel);
        }
    }

    /**
     * The extra 2 are the header and footer rows, so an empty list still yields two rows.
     */
    @Override
    public int getItemCount() {

        return list.size() + 2;
    }

    /**
     * Caches the eleven cell TextViews of one row so binding does not repeat findViewById. Its
     * private fields are read directly by the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text_comment;
        private TextView text_getAfullname;
        private TextView text_name;
        private TextView text_getForeignname;
        private TextView text_getForeignrate;
        private TextView text_getUnit;
        private TextView text_getQty;
        private TextView text_getPrice;
        private TextView text_getTotal;
        private TextView text_getDebittotal;
        private TextView text_getLendtotal;

        /**
         * Every id must exist in adapter_look_voucher. A missing one leaves a null field that
         * setProperty and setData would dereference.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            text_comment = itemView.findViewById(R.id.text_comment);
            text_getAfullname = itemView.findViewById(R.id.text_getAfullname);
            text_name = itemView.findViewById(R.id.text_name);
            text_getForeignname = itemView.findViewById(R.id.text_getForeignname);
            text_getForeignrate = itemView.findViewById(R.id.text_getForeignrate);
            text_getUnit = itemView.findViewById(R.id.text_getUnit);
            text_getQty = itemView.findViewById(R.id.text_getQty);
            text_getPrice = itemView.findViewById(R.id.text_getPrice);
            text_getTotal = itemView.findViewById(R.id.text_getTotal);
            text_getDebittotal = itemView.findViewById(R.id.text_getDebittotal);
            text_getLendtotal = itemView.findViewById(R.id.text_getLendtotal);
        }
    }

    /**
     * Applies one style model to all eleven cells of a row. Each cell gets the same gravity, text
     * colour and background colour, and model.getWith() as its width in pixels, except the comment
     * and name cells, which get double. For example, a width of 100 gives comment and name 200 and
     * every other cell 100. getTextColor and getBackGroundColor are used as colour resource ids.
     */
    public void setProperty(ViewHolder holder, VoucherLookModel model) {

        // The cast needs every cell's parent in the row layout to be a LinearLayout. The existing
        // params object is changed and then set back so the view lays itself out again.
        LinearLayout.LayoutParams params_comment = (LinearLayout.LayoutParams) holder.text_comment.getLayoutParams();
        params_comment.width = model.getWith() * 2;
        holder.text_comment.setLayoutParams(params_comment);
        holder.text_comment.setGravity(model.getGravity());
        // All cells belong to the same row view, so the context from any one of them resolves the
        // same colour resources.
        holder.text_comment.setTextColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getTextColor()));
        holder.text_comment.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getAfullname = (LinearLayout.LayoutParams) holder.text_getAfullname.getLayoutParams();
        params_getAfullname.width = model.getWith();
        holder.text_getAfullname.setLayoutParams(params_getAfullname);
        holder.text_getAfullname.setGravity(model.getGravity());
        holder.text_getAfullname.setTextColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getTextColor()));
        holder.text_getAfullname.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_name = (LinearLayout.LayoutParams) holder.text_name.getLayoutParams();
        // Name gets the same doubled width as the comment column.
        params_name.width = model.getWith() * 2;
        holder.text_name.setLayoutParams(params_name);
        holder.text_name.setGravity(model.getGravity());
        holder.text_name.setTextColor(ContextCompat.getColor(holder.text_name.getContext(), model.getTextColor()));
        holder.text_name.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getForeignname = (LinearLayout.LayoutParams) holder.text_getForeignname.getLayoutParams();
        params_getForeignname.width = model.getWith();
        holder.text_getForeignname.setLayoutParams(params_getForeignname);
        holder.text_getForeignname.setGravity(model.getGravity());
        holder.text_getForeignname.setTextColor(ContextCompat.getColor(holder.text_getForeignname.getContext(), model.getTextColor()));
        holder.text_getForeignname.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getForeignrate = (LinearLayout.LayoutParams) holder.text_getForeignrate.getLayoutParams();
        params_getForeignrate.width = model.getWith();
        holder.text_getForeignrate.setLayoutParams(params_getForeignrate);
        holder.text_getForeignrate.setGravity(model.getGravity());
        holder.text_getForeignrate.setTextColor(ContextCompat.getColor(holder.text_getForeignrate.getContext(), model.getTextColor()));
        holder.text_getForeignrate.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getUnit = (LinearLayout.LayoutParams) holder.text_getUnit.getLayoutParams();
        params_getUnit.width = model.getWith();
        holder.text_getUnit.setLayoutParams(params_getUnit);
        holder.text_getUnit.setGravity(model.getGravity());
        holder.text_getUnit.setTextColor(ContextCompat.getColor(holder.text_getUnit.getContext(), model.getTextColor()));
        holder.text_getUnit.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getQty = (LinearLayout.LayoutParams) holder.text_getQty.getLayoutParams();
        params_getQty.width = model.getWith();
        holder.text_getQty.setLayoutParams(params_getQty);
        holder.text_getQty.setGravity(model.getGravity());
        holder.text_getQty.setTextColor(ContextCompat.getColor(holder.text_getQty.getContext(), model.getTextColor()));
        holder.text_getQty.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getPrice = (LinearLayout.LayoutParams) holder.text_getPrice.getLayoutParams();
        params_getPrice.width = model.getWith();
        holder.text_getPrice.setLayoutParams(params_getPrice);
        holder.text_getPrice.setGravity(model.getGravity());
        holder.text_getPrice.setTextColor(ContextCompat.getColor(holder.text_getPrice.getContext(), model.getTextColor()));
        holder.text_getPrice.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getTotal = (LinearLayout.LayoutParams) holder.text_getTotal.getLayoutParams();
        params_getTotal.width = model.getWith();
        holder.text_getTotal.setLayoutParams(params_getTotal);
        holder.text_getTotal.setGravity(model.getGravity());
        holder.text_getTotal.setTextColor(ContextCompat.getColor(holder.text_getTotal.getContext(), model.getTextColor()));
        holder.text_getTotal.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getDebittotal = (LinearLayout.LayoutParams) holder.text_getDebittotal.getLayoutParams();
        params_getDebittotal.width = model.getWith();
        holder.text_getDebittotal.setLayoutParams(params_getDebittotal);
        holder.text_getDebittotal.setGravity(model.getGravity());
        holder.text_getDebittotal.setTextColor(ContextCompat.getColor(holder.text_getDebittotal.getContext(), model.getTextColor()));
        holder.text_getDebittotal.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams params_getLendtotal = (LinearLayout.LayoutParams) holder.text_getLendtotal.getLayoutParams();
        // Last cell styled. Visibility is not touched here, because setData has already applied it
        // from state.
        params_getLendtotal.width = model.getWith();
        holder.text_getLendtotal.setLayoutParams(params_getLendtotal);
        holder.text_getLendtotal.setGravity(model.getGravity());
        holder.text_getLendtotal.setTextColor(ContextCompat.getColor(holder.text_getLendtotal.getContext(), model.getTextColor()));
        holder.text_getLendtotal.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));
    }



    /**
     * Fills the row's texts and then shows or hides columns by state. Comment, account, name,
     * foreign symbol, rate and unit are set as they come. Quantity, price and the totals are
     * formatted inside a try; if anything there throws, the catch shows the raw strings instead.
     */
    private void setData(ViewHolder holder, VoucherDetailModel model) {

        holder.text_comment.setText(model.getComment());
        // Account cell combines user code and full name through ComFunc.MultipleInOne.
        holder.text_getAfullname.setText(ComFunc.MultipleInOne(model.getAusercode(), model.getAfullname()));
        holder.text_name.setText(model.getName());
        holder.text_getForeignname.setText(model.getForeignsymbol());
        holder.text_getForeignrate.setText(model.getForeignrate());
        holder.text_getUnit.setText(model.getQtyunit());
        try {
            // Only the exact string "0" is blanked. A value such as "0.00" is displayed as is.
            if (model.getQty().equals("0")){
                holder.text_getQty.setText("");
            }else{
                holder.text_getQty.setText(model.getQty());
                // TextView runs its input filters on later setText calls, so this filter affects
                // texts set on future binds of this recycled view, not the text just set.
                holder.text_getQty.setFilters(new InputFilter[]{new InputFilterUtil.Decimal(4)});
            }
            if (model.getPrice().equals("0")){
                holder.text_getPrice.setText("");
            }else {
                holder.text_getPrice.setText(model.getPrice());
                holder.text_getPrice.setFilters(new InputFilter[]{new InputFilterUtil.Decimal(4)});
            }
            // A non-empty foreign symbol means the total column shows the foreign-currency amount.
            // For example, a row with symbol "USD" shows getForeigntotal(), while a row with ""
            // shows getTotal().
            if (!model.getForeignsymbol().equals("")) {
                holder.text_getTotal.setText(ComFunc.FinanceTotalFormat(DecimalUtils.totalToEmptyWithStr(model.getForeigntotal())));
            } else {
                holder.text_getTotal.setText(ComFunc.FinanceTotalFormat(DecimalUtils.totalToEmptyWithStr(model.getTotal())));
            }
            // Debit and credit totals go through the same two-step formatting as the total column.
            holder.text_getDebittotal.setText(ComFunc.FinanceTotalFormat(DecimalUtils.totalToEmptyWithStr(model.getDebittotal())));
            holder.text_getLendtotal.setText(ComFunc.FinanceTotalFormat(DecimalUtils.totalToEmptyWithStr(model.getLendtotal())));
        } catch (Exception e) {
            holder.text_getQty.setText(model.getQty());
            if (model.getPrice().equals("0")){
                holder.text_getPrice.setText("");
            }else {
                holder.text_getPrice.setText(model.getPrice());
            }

            holder.text_getTotal.setText(model.getTotal());
            // Same foreign-or-local choice as the try path, without formatting.
            if (!model.getForeignsymbol().equals("")){
                holder.text_getTotal.setText(model.getForeigntotal());
            }else{
                holder.text_getTotal.setText(model.getTotal());
            }
            // Debit and credit "0" are blanked only in this path. In the try path, zero handling
            // is left to totalToEmptyWithStr.
            if (model.getDebittotal().equals("0")) {
                holder.text_getDebittotal.setText("");
            } else {
                holder.text_getDebittotal.setText(model.getDebittotal());
            }
            if (model.getLendtotal().equals("0")) {
                holder.text_getLendtotal.setText("");
            } else {
                holder.text_getLendtotal.setText(model.getLendtotal());
            }
        }
        // Reads state as three decimal digits. The hundreds digit shows the name column, the tens
        // digit shows unit, quantity and price, and the ones digit shows foreign symbol and rate.
        // Total is shown whenever the tens or ones digit is 1. For example, 101 shows name,
        // foreign symbol, rate and total but hides unit, quantity and price.
        switch (state) {
            case 0:
                // Comment, account, debit and credit cells are visible in every case, including
                // default.
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.GONE);
                holder.text_getForeignname.setVisibility(View.GONE);
                holder.text_getForeignrate.setVisibility(View.GONE);
                holder.text_getUnit.setVisibility(View.GONE);
                holder.text_getQty.setVisibility(View.GONE);
                holder.text_getPrice.setVisibility(View.GONE);
                holder.text_getTotal.setVisibility(View.GONE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.GONE);
                holder.text_getForeignname.setVisibility(View.VISIBLE);
                holder.text_getForeignrate.setVisibility(View.VISIBLE);
                holder.text_getUnit.setVisibility(View.GONE);
                holder.text_getQty.setVisibility(View.GONE);
                holder.text_getPrice.setVisibility(View.GONE);
                holder.text_getTotal.setVisibility(View.VISIBLE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.GONE);
                holder.text_getForeignname.setVisibility(View.GONE);
                holder.text_getForeignrate.setVisibility(View.GONE);
                holder.text_getUnit.setVisibility(View.VISIBLE);
                holder.text_getQty.setVisibility(View.VISIBLE);
                holder.text_getPrice.setVisibility(View.VISIBLE);
                holder.text_getTotal.setVisibility(View.VISIBLE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            case 11:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.GONE);
                holder.text_getForeignname.setVisibility(View.VISIBLE);
                holder.text_getForeignrate.setVisibility(View.VISIBLE);
                holder.text_getUnit.setVisibility(View.VISIBLE);
                holder.text_getQty.setVisibility(View.VISIBLE);
                holder.text_getPrice.setVisibility(View.VISIBLE);
                holder.text_getTotal.setVisibility(View.VISIBLE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            // Name column only: like case 0 with the name cell added.
            case 100:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.VISIBLE);
                holder.text_getForeignname.setVisibility(View.GONE);
                holder.text_getForeignrate.setVisibility(View.GONE);
                holder.text_getUnit.setVisibility(View.GONE);
                holder.text_getQty.setVisibility(View.GONE);
                holder.text_getPrice.setVisibility(View.GONE);
                holder.text_getTotal.setVisibility(View.GONE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            case 101:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.VISIBLE);
                holder.text_getForeignname.setVisibility(View.VISIBLE);
                holder.text_getForeignrate.setVisibility(View.VISIBLE);
                holder.text_getUnit.setVisibility(View.GONE);
                holder.text_getQty.setVisibility(View.GONE);
                holder.text_getPrice.setVisibility(View.GONE);
                holder.text_getTotal.setVisibility(View.VISIBLE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            case 110:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.VISIBLE);
                holder.text_getForeignname.setVisibility(View.GONE);
                holder.text_getForeignrate.setVisibility(View.GONE);
                holder.text_getUnit.setVisibility(View.VISIBLE);
                holder.text_getQty.setVisibility(View.VISIBLE);
                holder.text_getPrice.setVisibility(View.VISIBLE);
                holder.text_getTotal.setVisibility(View.VISIBLE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            case 111:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.VISIBLE);
                holder.text_getForeignname.setVisibility(View.VISIBLE);
                holder.text_getForeignrate.setVisibility(View.VISIBLE);
                holder.text_getUnit.setVisibility(View.VISIBLE);
                holder.text_getQty.setVisibility(View.VISIBLE);
                holder.text_getPrice.setVisibility(View.VISIBLE);
                holder.text_getTotal.setVisibility(View.VISIBLE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
            // Any unlisted state shows the same minimal set of columns as case 0.
            default:
                holder.text_comment.setVisibility(View.VISIBLE);
                holder.text_getAfullname.setVisibility(View.VISIBLE);
                holder.text_name.setVisibility(View.GONE);
                holder.text_getForeignname.setVisibility(View.GONE);
                holder.text_getForeignrate.setVisibility(View.GONE);
                holder.text_getUnit.setVisibility(View.GONE);
                holder.text_getQty.setVisibility(View.GONE);
                holder.text_getPrice.setVisibility(View.GONE);
                holder.text_getTotal.setVisibility(View.GONE);
                holder.text_getDebittotal.setVisibility(View.VISIBLE);
                holder.text_getLendtotal.setVisibility(View.VISIBLE);
                break;
        }

    }
}
