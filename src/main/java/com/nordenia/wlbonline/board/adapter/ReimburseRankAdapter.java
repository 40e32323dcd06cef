/*
 * Binds a list of ranking rows to item views that each show a name, a formatted total and a
 * horizontal bar. The bar's pixel width is the row's total divided by the shared maximum passed to
 * the constructor, times the screen width minus a fixed 160 dp margin. The type string picks which
 * name field is shown. The list is held by reference, so changes to it appear only after the usual
 * RecyclerView notify call.
 */
package com.nordenia.wlbonline.board.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ReimburseBranchRankModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ReimburseRankAdapter extends RecyclerView.Adapter<ReimburseRankAdapter.ViewHolder> {

    private Context context;
    /**
     * Denominator for every bar; divide throws ArithmeticException when it is zero, and it must be
     * at least each row's total for the bars to fit the width.
     */
    private BigDecimal maxDecimal;
    private ArrayList<ReimburseBranchRankModel.DetailBean> list;
    /**
     * "person" shows getEfullname and "brandch" shows getDfullname; any other value sets no name
     * in onBindViewHolder.
     */
    private String type;

    public ReimburseRankAdapter(Context context, ArrayList<ReimburseBranchRankModel.DetailBean> list, String type, BigDecimal maxDecimal) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.maxDecimal = maxDecimal;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public WLBTextView textName, textTotal;
        public View contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            textName = (WLBTextView) itemView.findViewById(R.id.textName);
            // Text sizes are set once per holder here, so every rebind of the same holder keeps
            // them.
            textName.setTextSize(12);
            textTotal = (WLBTextView) itemView.findViewById(R.id.textTotal);
            textTotal.setTextSize(12);
            contentView = itemView.findViewById(R.id.contentView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_reimburse_branch_rank_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        switch (type) {
            case "person":
                holder.textName.setText(list.get(position).getEfullname());
                break;
            case "brandch":
                holder.textName.setText(list.get(position).getDfullname());
                break;
        }

        holder.textTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(list.get(position).getTotal()));

        // 按占最大值的比例计算条形宽度，最小为 1
        BigDecimal bigDecimal = new BigDecimal(list.get(position).getTotal());
        // Example: total 500 and max 2000 give 0.25; with a 1080 px screen and dp2px returning
        // 480, the width is (1080 - 480) * 0.25 = 150 px. new BigDecimal throws
        // NumberFormatException on "", which getTotal returns for a missing total.
        int valueWidth = (int) (bigDecimal.divide(maxDecimal, 2, RoundingMode.HALF_UP).doubleValue() * (getScreenWidth() - DimenUtil.dp2px(context, 160)));
        // The ratio is rounded to two decimals first, so total 4 against max 2000 becomes 0.00 and
        // width 0; raising it to 1 keeps a sliver visible.
        if (valueWidth < 1) {
            valueWidth = 1;
        }
        // Both values are pixels, so the 40 px height does not scale with screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(valueWidth, 40);
        holder.contentView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Called on every bind, so the screen is measured again for each row.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }
}
