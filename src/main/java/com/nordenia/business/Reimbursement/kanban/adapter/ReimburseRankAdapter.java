/*
 * Draws a ranking list of reimbursement totals as horizontal bars, each labelled with a name and a
 * formatted total. The constructor stores the caller's list, the type and the maximum total
 * without copying them. onBindViewHolder sets the bar width to the row total divided by
 * maxDecimal, times the screen width less a 160dp margin. The type string decides whether a person
 * or a department name is shown.
 */
package com.nordenia.business.Reimbursement.kanban.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.Reimbursement.kanban.model.ReimburseBranchRankModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DimenUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 报销管理——排行adapter
 *
 */
public class ReimburseRankAdapter extends RecyclerView.Adapter<ReimburseRankAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ReimburseBranchRankModel.DetailBean> list;
    private BigDecimal maxDecimal;
    /**
     * Only "person" (getEfullname) and "brandch" (getDfullname) set the name; with any other value
     * the name is left as it was, which on a recycled row is the previous row's name.
     */
    private String type;

    public ReimburseRankAdapter(Context context, ArrayList<ReimburseBranchRankModel.DetailBean>
            list, String type, BigDecimal maxDecimal) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.maxDecimal=maxDecimal;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_reimburse_branch_rank_item_tel, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Switching on a null String throws NullPointerException.
        switch (type) {
            case "person":
                holder.textName.setText(list.get(position).getEfullname());
                break;
            case "brandch":
                holder.textName.setText(list.get(position).getDfullname());
                break;
        }
        holder.textTotal.setText(ComFunc.FinanceTotalFormatZeroNoDouble(list.get(position).getTotal()));
        // getTotal must hold a numeric string, or the BigDecimal constructor throws
        // NumberFormatException.
        BigDecimal decimal=new BigDecimal(list.get(position).getTotal());
        // 160dp (140 + 10 + 10) is held back from the full screen width for the bar.
        int screenWidth =getScreenWidth()- DimenUtil.dp2px(context,140+10+10);
        // The ratio is rounded to two decimals with HALF_UP, and a zero maxDecimal throws
        // ArithmeticException. For example, a total of 2500 against a maximum of 10000 gives 0.25,
        // and with 760 px of bar space that makes a 190 px bar.
        BigDecimal divide = decimal.divide(maxDecimal, 2, RoundingMode.HALF_UP);
        int sarteint = (int) (divide.doubleValue()*screenWidth);
        // A ratio that rounds to 0.00, such as 0.004, would give a zero width, so the bar is kept
        // at least 1 px wide.
        if(sarteint<1){
            sarteint=1;
        }
        ViewGroup.LayoutParams layoutParams  = new LinearLayout.LayoutParams( sarteint, 40);//按金额占比设置条形宽度，高为40像素
        holder.contentView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public EllipsizeTextView textName, textTotal;
        public View contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            textName = (EllipsizeTextView)itemView.findViewById(com.nordenia.wlbgmpad.R.id.textName);
            textTotal = (EllipsizeTextView)itemView.findViewById(R.id.textTotal);
            contentView=itemView.findViewById(R.id.contentView);
        }
    }
    //获取屏幕宽度
    private int getScreenWidth(){
        // Reads the pixel width from the default display's current metrics on every bind.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }
}
