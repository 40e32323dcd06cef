/*
 * Renders a voucher as a table in a RecyclerView: a header row, one row per detail entry, and a
 * footer row. onBindViewHolder maps each position to a header, detail or footer
 * VoucherDetailModel. It then calls setData to fill and show or hide the cells, and setProperty to
 * size and colour them from the matching VoucherViewModel style set. The head and bottom models
 * and all three style sets are dereferenced on every bind, so they must be supplied through
 * setHeadAndBottomModel and the three-argument setProperty before the adapter is first bound. The
 * state field, set through setState, decides which columns are shown.
 */
package com.nordenia.wlbonline.report.adapter;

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

import com.nordenia.wlbbusinesscommon.fa.model.VoucherDetailModel;
import com.nordenia.wlbbusinesscommon.fa.model.VoucherViewModel;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.watcher.InputFilterUtil;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class VoucherViewAdapter extends RecyclerView.Adapter<VoucherViewAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows; cells read their own context when
     * resolving colours.
     */
    private Context context;
    /**
     * Bound at position 0, above every detail row.
     */
    private VoucherDetailModel headModel;
    /**
     * Bound at the last position, list.size() + 1, below every detail row.
     */
    private VoucherDetailModel bottomModel;
    /**
     * The caller's list reference is kept as is, so entries the caller adds or removes change
     * getItemCount; rows refresh only once the adapter is notified.
     */
    private ArrayList<VoucherDetailModel> list;
    /**
     * Style applied to the header row only.
     */
    private VoucherViewModel headSetModel;
    /**
     * Style shared by every detail row between header and footer.
     */
    private VoucherViewModel contentSetModel;
    /**
     * Style applied to the footer row only.
     */
    private VoucherViewModel bottomSetModel;

    /**
     * Column-visibility mode read in setData; defaults to 0 until setState is called. Handled
     * values are 0, 1, 10, 11, 100, 101, 110 and 111, and any other value behaves like 0.
     */
    private int state;

    /**
     * Only the detail rows are stored here; header, footer and style sets stay null until their
     * setters run, and binding before then throws.
     */
    public VoucherViewAdapter(Context context, ArrayList<VoucherDetailModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Both models are needed before binding: position 0 reads headModel and position list.size() +
     * 1 reads bottomModel, with no null fallback.
     */
    public void setHeadAndBottomModel(VoucherDetailModel headModel, VoucherDetailModel bottomModel) {
        this.headModel = headModel;
        this.bottomModel = bottomModel;
    }

    /**
     * Stores one style per row kind; onBindViewHolder picks which of the three to pass to the
     * per-row setProperty overload based on position.
     */
    public void setProperty(VoucherViewModel headSetModel, VoucherViewModel contentSetModel,
                            VoucherViewModel bottomSetModel) {
        this.headSetModel = headSetModel;
        this.contentSetModel = contentSetModel;
        this.bottomSetModel = bottomSetModel;
    }

    /**
     * Only stores the value; rows already on screen keep their old column visibility until they
     * are bound again, so a caller that changes state also has to notify the adapter.
     */
    public void setState(int state) {
        this.state = state;
    }

    @NonNull
    @Override
    public VoucherViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so header, detail and footer rows share one layout. Inflating
        // without a parent drops the root's XML layout_ attributes, and RecyclerView gives the row
        // default layout params instead.
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_voucher_view, null);
        VoucherViewAdapter.ViewHolder viewHolder = new VoucherViewAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Positions are offset by one for the header. With three detail entries the count is 5:
     * position 0 is the header, positions 1 to 3 read list indexes 0 to 2, and position 4 is the
     * footer.
     */
    @Override
    public void onBindViewHolder(@NonNull VoucherViewAdapter.ViewHolder holder, int position) {
        if (position == 0) {
            setData(holder, headModel);
            setProperty(holder, headSetModel);
        } else if (position == list.size() + 1) {
            setData(holder, bottomModel);
            setProperty(holder, bottomSetModel);
        } else {
            setData(holder, list.get(position - 1));
            setProperty(holder, contentSetModel);
        }
    }

    /**
     * Two extra rows for header and footer, so an empty list still shows those two rows.
     */
    @Override
    public int getItemCount() {
        return list.size() + 2;
    }

    /**
     * Holds the eleven cells of one table row; every cell is looked up once here and reused when
     * the holder is recycled.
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

        public ViewHolder(@NonNull View view) {
            super(view);
            text_comment = view.findViewById(R.id.text_comment);
            text_getAfullname = view.findViewById(R.id.text_getAfullname);
            // This id is taken from com.zalderex.R, not from the R class imported at the top,
            // unlike every other cell.
            text_name = view.findViewById(com.zalderex.R.id.text_name);
            text_getForeignname = view.findViewById(R.id.text_getForeignname);
            text_getForeignrate = view.findViewById(R.id.text_getForeignrate);
            text_getUnit = view.findViewById(R.id.text_getUnit);
            text_getQty = view.findViewById(R.id.text_getQty);
            text_getPrice = view.findViewById(R.id.text_getPrice);
            text_getTotal = view.findViewById(R.id.text_getTotal);
            text_getDebittotal = view.findViewById(R.id.text_getDebittotal);
            text_getLendtotal = view.findViewById(R.id.text_getLendtotal);
        }
    }

    /**
     * Applies one style set to all eleven cells of a row: width, gravity, text colour and
     * background colour. Each cell's layout params are cast to LinearLayout.LayoutParams, so every
     * cell must be a direct child of a LinearLayout in adapter_voucher_view or the cast throws.
     * The colour getters must return colour resource ids, because they go through
     * ContextCompat.getColor.
     */
    public void setProperty(ViewHolder holder, VoucherViewModel model) {
        LinearLayout.LayoutParams layoutParams_comment =
                (LinearLayout.LayoutParams) holder.text_comment.getLayoutParams();
        // The comment column is twice the base width. If getWith() returns 120, this cell becomes
        // 240 pixels wide while most other cells get 120.
        layoutParams_comment.width = model.getWith() * 2;
        holder.text_comment.setLayoutParams(layoutParams_comment);
        holder.text_comment.setGravity(model.getGravity());
        holder.text_comment.setTextColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getTextColor()));
        holder.text_comment.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getAfullname =
                (LinearLayout.LayoutParams) holder.text_getAfullname.getLayoutParams();
        // Base width, assigned as raw pixels through LayoutParams.width; the same value is used
        // for every single-width column below.
        layoutParams_getAfullname.width = model.getWith();
        holder.text_getAfullname.setLayoutParams(layoutParams_getAfullname);
        holder.text_getAfullname.setGravity(model.getGravity());
        holder.text_getAfullname
                .setTextColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getTextColor()));
        holder.text_getAfullname.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_name =
                (LinearLayout.LayoutParams) holder.text_name.getLayoutParams();
        // The name column is the only other double-width cell, alongside the comment column.
        layoutParams_name.width = model.getWith() * 2;
        holder.text_name.setLayoutParams(layoutParams_name);
        holder.text_name.setGravity(model.getGravity());
        holder.text_name.setTextColor(ContextCompat.getColor(holder.text_name.getContext(), model.getTextColor()));
        holder.text_name.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getForeignname =
                (LinearLayout.LayoutParams) holder.text_getForeignname.getLayoutParams();
        layoutParams_getForeignname.width = model.getWith();
        holder.text_getForeignname.setLayoutParams(layoutParams_getForeignname);
        holder.text_getForeignname.setGravity(model.getGravity());
        holder.text_getForeignname.setTextColor(ContextCompat.getColor(holder.text_getForeignname.getContext(), model.getTextColor()));
        holder.text_getForeignname.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getForeignrate =
                (LinearLayout.LayoutParams) holder.text_getForeignrate.getLayoutParams();
        layoutParams_getForeignrate.width = model.getWith();
        holder.text_getForeignrate.setLayoutParams(layoutParams_getForeignrate);
        holder.text_getForeignrate.setGravity(model.getGravity());
        holder.text_getForeignrate.setTextColor(ContextCompat.getColor(holder.text_getForeignrate.getContext(), model.getTextColor()));
        holder.text_getForeignrate.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getUnit =
                (LinearLayout.LayoutParams) holder.text_getUnit.getLayoutParams();
        layoutParams_getUnit.width = model.getWith();
        holder.text_getUnit.setLayoutParams(layoutParams_getUnit);
        holder.text_getUnit.setGravity(model.getGravity());
        holder.text_getUnit.setTextColor(ContextCompat.getColor(holder.text_getUnit.getContext(), model.getTextColor()));
        holder.text_getUnit.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getQty =
                (LinearLayout.LayoutParams) holder.text_getQty.getLayoutParams();
        layoutParams_getQty.width = model.getWith();
        holder.text_getQty.setLayoutParams(layoutParams_getQty);
        holder.text_getQty.setGravity(model.getGravity());
        holder.text_getQty.setTextColor(ContextCompat.getColor(holder.text_getQty.getContext(), model.getTextColor()));
        holder.text_getQty.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getPrice =
                (LinearLayout.LayoutParams) holder.text_getPrice.getLayoutParams();
        layoutParams_getPrice.width = model.getWith();
        holder.text_getPrice.setLayoutParams(layoutParams_getPrice);
        holder.text_getPrice.setGravity(model.getGravity());
        holder.text_getPrice.setTextColor(ContextCompat.getColor(holder.text_getPrice.getContext(), model.getTextColor()));
        holder.text_getPrice.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getTotal =
                (LinearLayout.LayoutParams) holder.text_getTotal.getLayoutParams();
        layoutParams_getTotal.width = model.getWith();
        holder.text_getTotal.setLayoutParams(layoutParams_getTotal);
        holder.text_getTotal.setGravity(model.getGravity());
        holder.text_getTotal.setTextColor(ContextCompat.getColor(holder.text_getTotal.getContext(), model.getTextColor()));
        holder.text_getTotal.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getDebittotal =
                (LinearLayout.LayoutParams) holder.text_getDebittotal.getLayoutParams();
        layoutParams_getDebittotal.width = model.getWith();
        holder.text_getDebittotal.setLayoutParams(layoutParams_getDebittotal);
        holder.text_getDebittotal.setGravity(model.getGravity());
        holder.text_getDebittotal.setTextColor(ContextCompat.getColor(holder.text_getDebittotal.getContext(), model.getTextColor()));
        holder.text_getDebittotal.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));

        LinearLayout.LayoutParams layoutParams_getLendtotal =
                (LinearLayout.LayoutParams) holder.text_getLendtotal.getLayoutParams();
        layoutParams_getLendtotal.width = model.getWith();
        holder.text_getLendtotal.setLayoutParams(layoutParams_getLendtotal);
        holder.text_getLendtotal.setGravity(model.getGravity());
        holder.text_getLendtotal.setTextColor(ContextCompat.getColor(holder.text_getLendtotal.getContext(), model.getTextColor()));
        holder.text_getLendtotal.setBackgroundColor(ContextCompat.getColor(holder.text_comment.getContext(), model.getBackGroundColor()));
    }

    /**
     * Fills a row's text from one detail model, then sets cell visibility from state. Numeric
     * cells go through a formatting path inside try. Any exception there, whatever its cause,
     * switches to a fallback that shows the raw strings, and that fallback overwrites anything the
     * try block had already set for quantity, price and the totals.
     */
    private void setData(ViewHolder holder, VoucherDetailModel model) {
        holder.text_comment.setText(model.getComment());
        // Code and full name are combined into one cell by StringUtils.MultipleInOne.
        holder.text_getAfullname.setText(StringUtils.MultipleInOne(model.getAusercode(), model.getAfullname()));
        holder.text_name.setText(model.getName());
        holder.text_getForeignname.setText(model.getForeignsymbol());
        holder.text_getForeignrate.setText(model.getForeignrate());
        holder.text_getUnit.setText(model.getQtyunit());
        try {
            // A quantity of exactly "0" shows as blank. A null quantity throws here and drops into
            // the catch block, and the other numeric cells are then filled from the fallback.
            if (model.getQty().equals("0")) {
                holder.text_getQty.setText("");
            } else {
                holder.text_getQty.setText(model.getQty());
                // The four-decimal filter is attached after the text is set, and it stays on this
                // view when the holder is recycled for other rows.
                holder.text_getQty.setFilters(new InputFilter[]{new InputFilterUtil.Decimal(4)});
            }
            if (model.getPrice().equals("0")) {
                holder.text_getPrice.setText("");
            } else {
                holder.text_getPrice.setText(model.getPrice());
                holder.text_getPrice.setFilters(new InputFilter[]{new InputFilterUtil.Decimal(4)});
            }
            // A non-empty foreign symbol means the row is in a foreign currency, so the total cell
            // shows the foreign total. An empty symbol shows the local total. Both pass through
            // totalToEmptyWithStr and then FinanceTotalFormat.
            if (!model.getForeignsymbol().equals("")) {
                holder.text_getTotal.setText(DecimalUtils.FinanceTotalFormat(
                        DecimalUtils.totalToEmptyWithStr(model.getForeigntotal())));
            } else {
                holder.text_getTotal.setText(DecimalUtils.FinanceTotalFormat(
                        DecimalUtils.totalToEmptyWithStr(model.getTotal())));
            }
            // Debit and credit totals use the same two-step formatting as the total cell, whatever
            // the currency.
            holder.text_getDebittotal.setText(DecimalUtils.FinanceTotalFormat(
                    DecimalUtils.totalToEmptyWithStr(model.getDebittotal())));
            holder.text_getLendtotal.setText(DecimalUtils.FinanceTotalFormat(
                    DecimalUtils.totalToEmptyWithStr(model.getLendtotal())));
        } catch (Exception e) {
            // Unlike the try path, the fallback shows a quantity of "0" as it is. It blanks "0"
            // only for price, debit and credit.
            holder.text_getQty.setText(model.getQty());
            if (model.getPrice().equals("0")) {
                holder.text_getPrice.setText("");
            } else {
                holder.text_getPrice.setText(model.getPrice());
            }
            holder.text_getTotal.setText(model.getTotal());
            // Same choice of foreign or local total as in the try block, but the raw string is
            // shown without formatting.
            if (!model.getForeignsymbol().equals("")) {
                holder.text_getTotal.setText(model.getForeigntotal());
            }else {
                holder.text_getTotal.setText(model.getTotal());
            }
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
        // Visibility table by state. Comment, full name, debit total and credit total are visible
        // in every case. The hundreds digit turns on the name column, the tens digit the unit,
        // quantity and price columns, and the ones digit the foreign name and rate columns. The
        // total column shows whenever the tens or ones digit is set. For example, 110 shows name,
        // unit, quantity, price and total, and hides both foreign columns.
        switch (state) {
            // Base layout: only comment, full name, debit and credit are visible.
            case 0:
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
            // Base layout plus the foreign currency columns and the total.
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
            // Base layout plus unit, quantity, price and total.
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
            // Every column except name.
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
            // Base layout plus the name column; the total stays hidden because neither the ones
            // nor the tens digit is set.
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
            // Name plus the foreign currency columns and the total.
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
            // Name plus unit, quantity, price and total.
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
            // All eleven columns visible.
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
            // Any unlisted state value, negative ones included, gets the same layout as state 0.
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
