/*
 * Shows a list of items in a RecyclerView. Each normal item becomes a block of label and value
 * text in a left and a right pair of columns, built at bind time from the item's row styles and
 * its first detail map; a footer item shows a loading layout instead. getItemViewType hands each
 * item's type to onCreateViewHolder, which picks the layout. onCreateViewHolder also stores the
 * parent's Context in a field that onBindViewHolder and newTextView read, so a normal holder must
 * be created before any normal item is bound. addData, addLoadItem and removeLoadItem append or
 * remove items and notify the exact positions that changed.
 */
package com.nordenia.voiceandroid.buisess.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.voiceandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MRecyclerViewAdapter extends RecyclerView.Adapter<MRecyclerViewAdapter.MViewHolder> {
    /**
     * getItemViewType returns an item's type field unchanged, so these constants are the view
     * types, and onCreateViewHolder treats every type other than TYPE_FOOTER as a normal row.
     */
    public static final int TYPE_NORMAL = -1000;
    public static final int TYPE_FOOTER = -1001;
    

    /**
     * Only items built with the three-argument constructor have rowStyleMap and detail set; the
     * other two leave both null, and binding reads neither for footer items.
     */
    public static class RecyclerItem {
        public int type;
        public String name;
        public ArrayList<Map<String, String>> detail;
        public ArrayList<Map<String, String>> rowStyleMap;

        public RecyclerItem(int type, ArrayList<Map<String, String>> rowStyleMap , ArrayList<Map<String, String>> detail) {
            this.type = type;
            this.detail = detail;
            this.rowStyleMap = rowStyleMap;
        }

        public RecyclerItem(int type) {
            this.type = type;
        }

        public RecyclerItem(int type, String name) {
            this.type = type;
            this.name = name;
        }
    }


    /**
     * Looks up the name view and the two column containers once, so each bind reuses them instead
     * of searching the layout again.
     */
    class MViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        TextView main_name;
        LinearLayout left_item_data;
        LinearLayout right_item_data;


        /**
         * 普通条目使用 R.layout.voice_item_recycler，底部加载条目使用 R.layout.voice_loading_foot
         */
        public MViewHolder(View mItemView) {
            super(mItemView);
            this.mItemView = mItemView;
            main_name = (TextView) mItemView.findViewById(R.id.main_name);
            left_item_data = (LinearLayout) mItemView.findViewById(R.id.left_item_name);
            right_item_data = (LinearLayout) mItemView.findViewById(R.id.right_item_data);
        }
    }

    /**
     * The footer, when added through addLoadItem, is the last entry, and the two footer methods
     * look only at that tail position.
     */
    private List<RecyclerItem> mDataList = new ArrayList<>();

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_loading_foot, parent, false);
            TextView text = (TextView) view.findViewById(R.id.footer_search_text);
            text.setTop(50);
            return new MViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_item_recycler, parent, false);
            // These column layouts and the param are replaced by onBindViewHolder before any views
            // are added to them, so only the context captured below carries over to binding.
            left1_item_data = newLinearLayout(parent.getContext(),false);
            right1_item_data = newLinearLayout(parent.getContext(),false);
            left2_item_data = newLinearLayout(parent.getContext(),true);
            right2_item_data = newLinearLayout(parent.getContext(),true);
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            param.setMargins(0, 0, 0, 0);
            // Set only in this normal branch, and read by newTextView and onBindViewHolder to
            // build child views.
            context = parent.getContext();
            return new MViewHolder(view);
        }

    }

    LinearLayout.LayoutParams param;
    LinearLayout left1_item_data;
    LinearLayout right1_item_data;
    LinearLayout left2_item_data;
    LinearLayout right2_item_data;
    Context context;
    TextView leftName;
    TextView leftValue;
    TextView rightName;
    TextView rightValue;

    /**
     * Each call returns a fresh vertical column sized to its content, so the TextViews added for
     * successive rows stack top to bottom.
     */
    public LinearLayout newLinearLayout(Context context, Boolean valueColumn){
        LinearLayout left1_item_data = new LinearLayout(context);
        android.widget.LinearLayout.LayoutParams
                layoutParams = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        left1_item_data.setLayoutParams(layoutParams);
        left1_item_data.setOrientation(LinearLayout.VERTICAL);
        return left1_item_data;
    }


    /**
     * Uses the context field, which stays null until onCreateViewHolder has built a normal holder.
     */
    public TextView newTextView(Boolean valueColumn){
        TextView textView=new TextView(context);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder holder, int position) {
        final RecyclerItem item = mDataList.get(position);
        // Footer rows need no binding; their content comes entirely from the inflated layout.
        if (item.type != TYPE_FOOTER) {
           final ArrayList<Map<String, String>> rowStyleMap = item.rowStyleMap;
            final  ArrayList<Map<String, String>>detail = item.detail;
            // Holders are recycled, so the old columns must be removed and the old name cleared
            // before new ones are added.
            holder.right_item_data.removeAllViews();
            holder.left_item_data.removeAllViews();
            holder.main_name.setText("");
            // Columns are rebuilt on each bind: left1 holds left labels, left2 left values, right1
            // right labels and right2 right values.
            right1_item_data = newLinearLayout(context,false);
            left1_item_data = newLinearLayout(context,false);
            right2_item_data = newLinearLayout(context,true);
            left2_item_data = newLinearLayout(context,true);
            right1_item_data.removeAllViews();
            left1_item_data.removeAllViews();
            right2_item_data.removeAllViews();
            left2_item_data.removeAllViews();

            // Each style entry adds exactly one TextView to each of the four columns, even when a
            // view stays empty, so line n lines up across all columns; for example, 3 entries give
            // 3 lines per column.
            for (int i = 0; i < rowStyleMap.size(); i++) {
                leftName = newTextView(false);
                leftValue = newTextView(true);

                rightName = newTextView(false);
                rightValue = newTextView(true);
                //使内容能否显示一行
                leftName.setSingleLine(true);
                leftName.setEllipsize(TextUtils.TruncateAt.END);

                //设置内容过长的情况
                //最多显示5个汉字的长度 然后显示跑马灯效果
                leftValue.setMaxEms(5);
                leftValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                leftValue.setHorizontallyScrolling(true);
                leftValue.setMovementMethod(ScrollingMovementMethod.getInstance());
                leftValue.setSingleLine(true);

                rightName.setSingleLine(true);
                rightName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

                rightValue.setMaxEms(5);
                rightValue.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                rightValue.setHorizontallyScrolling(true);
                rightValue.setMovementMethod(ScrollingMovementMethod.getInstance());
                rightValue.setSingleLine(true);

                leftName.setPadding(0,10,0,10);
                leftValue.setPadding(0,10,0,10);
                rightName.setPadding(0,10,0,10);
                rightValue.setPadding(0,10,0,10);
                // Every row of an item reads the same map, detail.get(0), and uses the style's
                // "name" and "nameright" values as keys into it; with rowStyle {lable:"Qty",
                // name:"qty"} and detail[0] {qty:"5"}, the left side shows "Qty：" and "5".
                Map<String,String> rowStyle = rowStyleMap.get(i);
                Map<String,String> detailRow = detail.get(0);

                /**
                 *  样式取值:
                 *              "gray":灰色
                 *              "bold":加粗
                 *              "blue":蓝色
                 *              其他:黑色
                 */
                switch (Objects.requireNonNull(rowStyle.get("style"))){
                    case "bold":
                        leftValue.getPaint().setFakeBoldText(true);
                        holder.main_name.getPaint().setFakeBoldText(true);
                        break;
                    case "gray":
                        leftValue.setTextColor(Color.parseColor("#808080"));
                        holder.main_name.setTextColor(Color.parseColor("#808080"));
                        break;
                    case "blue":
                        leftValue.setTextColor(Color.parseColor("#0000FF"));
                        holder.main_name.setTextColor(Color.parseColor("#0000FF"));
                        break;
                    default:
                        holder.main_name.getPaint().setFakeBoldText(false);
                        leftValue.setTextColor(Color.parseColor("#000000"));
                        holder.main_name.setTextColor(Color.parseColor("#000000"));
                        break;
                }

                // The right style changes only rightValue; main_name is not touched here.
                switch (Objects.requireNonNull(rowStyle.get("styleright"))){
                    case "bold":
                        rightValue.getPaint().setFakeBoldText(true);
                        break;
                    case "gray":
                        rightValue.setTextColor(Color.parseColor("#808080"));
                        break;
                    case "blue":
                        rightValue.setTextColor(Color.parseColor("#0000FF"));
                        break;
                    default:
                        rightValue.setTextColor(Color.parseColor("#000000"));
                        rightValue.getPaint().setFakeBoldText(false);
                        break;

                }

                // An empty label sends the value to main_name instead, so when several rows have
                // empty labels the last one's text is shown; that row's left views stay blank but
                // are still added to keep alignment.
                if (rowStyle.get("lable").equals("")) {
                    /* 没有左字段   输出到主名称*/
                    holder.main_name.setText(detailRow.get(rowStyle.get("name")));
                } else {
                    leftName.setText(rowStyle.get("lable") + "：");
                    leftValue.setText(detailRow.get(rowStyle.get("name")));
                }

                // With no right label, the value goes into the label column and the value column
                // is blanked, so it shows in the middle position.
                if (rowStyle.get("lableright").equals("")) { // 没有右字段   中间进行输出
                    rightName.setText(detailRow.get(rowStyle.get("nameright")));
                    rightValue.setText("")   ;
                } else {
                    rightName.setText(!rowStyle.get("lableright").equals("")? rowStyle.get("lableright") + "：": " ");
                    rightValue.setText(detailRow.get(rowStyle.get("nameright")));
                }


                left1_item_data.addView(leftName);
                left2_item_data.addView(leftValue);
                right1_item_data.addView(rightName);
                right2_item_data.addView(rightValue);

            }


            // Each container gets its label column before its value column, which fixes their
            // order on screen.
            holder.right_item_data.addView(right1_item_data);
            holder.left_item_data.addView(left1_item_data);
            holder.right_item_data.addView(right2_item_data);
            holder.left_item_data.addView(left2_item_data);
            // main_name takes up no space unless some row with an empty label gave it text.
            if(holder.main_name.getText().equals("")){
                holder.main_name.setVisibility(View.GONE);
            }else{
                holder.main_name.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {

        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).type;
    }

    /**
     * Returns early when the last item is already a footer, so repeated calls leave exactly one
     * footer at the end.
     */
    public void addLoadItem() {
        if (mDataList.size() > 0 && mDataList.get(mDataList.size() - 1).type == TYPE_FOOTER) {
            return;
        }
        int type = TYPE_FOOTER;
        String name = "footer";
        RecyclerItem item = new RecyclerItem(type, name);
        item.type = TYPE_FOOTER;
        mDataList.add(item);
        notifyItemInserted(mDataList.size() - 1);
    }

    /**
     * Removes only a trailing footer; after removal the size equals the removed index, e.g. size 6
     * removes index 5 and notifies position 5.
     */
    public void removeLoadItem() {
        if (mDataList.size() == 0) {
            return;
        }
        if (mDataList.get(mDataList.size() - 1).type != TYPE_FOOTER) {
            return;
        }
        mDataList.remove(mDataList.size() - 1);
        notifyItemRemoved(mDataList.size());
    }

    /**
     * Null or empty input is ignored with no notification. New items go after the current last
     * entry, which may be a footer. The start of the range is the old size, e.g. 10 existing plus
     * 4 new notifies positions 10 to 13.
     */
    public final void addData(ArrayList<RecyclerItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDataList.addAll(list);
        notifyItemRangeInserted(mDataList.size() - list.size(), list.size()); //刷新状态
    }
}
