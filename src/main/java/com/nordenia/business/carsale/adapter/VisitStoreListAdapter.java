/*
 * Binds a list of VisitStoreListModel rows into RecyclerView items, each showing a name, leave
 * time, time span, and the arrive and leave distances on two lines. For rows whose task array is
 * not empty, a 50 dp strip gets one button per task object. Tapping a button passes the row model
 * and that task's JSON to the registered OnClickListener. The public context field must be
 * assigned before any row with tasks is bound, because button creation and color lookup read it.
 */
package com.nordenia.business.carsale.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.carsale.model.VisitStoreListModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.util.DimenUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitStoreListAdapter extends RecyclerView.Adapter{

    /**
     * Holds the caller's own list, which the constructor assigns; items are cast to
     * VisitStoreListModel on bind, so every entry must be one.
     */
    private ArrayList dataSource = new ArrayList<VisitStoreListModel>();
    public Context context;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(VisitStoreListModel model, JSONObject jo);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public VisitStoreListAdapter(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visit_store_list , parent , false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // Holders are recycled, so buttons added for an earlier row are removed before this row's
        // tasks are added.
        viewHolder.buttonContainer.removeAllViews();

        final VisitStoreListModel model = (VisitStoreListModel) dataSource.get(position);
        viewHolder.nameTV.setText(model.getBcfullname());
        viewHolder.timeTV.setText(model.getLeavedate());
        viewHolder.spendTimeTV.setText(model.getDatescope());

        String content = model.getArrivedistance() + "\n" + model.getLeavedistance();
        viewHolder.contentTV.setText(content);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.buttonContainer.getLayoutParams();

        // An empty task array collapses the button strip to zero height; otherwise the strip gets
        // 50 dp and one button per task.
        if (model.getTaskarray().length() == 0) {
            layoutParams.height = DimenUtil.dp2px(0);
        }else{
            layoutParams.height = DimenUtil.dp2px(50);
            createButton(model, viewHolder.buttonContainer, model.getTaskarray());
        }
    }

    /**
     * Adds one button per element of array, labelled with its taskvchname value. An element that
     * is not an object or lacks that key throws JSONException, is logged and skipped, and the loop
     * goes on with the next one.
     */
    private void createButton(final VisitStoreListModel model, LinearLayout buttonContainer, JSONArray array){

        for (int i = 0; i < array.length(); i++) {

            try {
                final JSONObject json = array.getJSONObject(i);
                Button button = new Button(context);
                button.setText(json.getString("taskvchname"));
                button.setTextColor(context.getResources().getColor(R.color.light_gray));
                button.setBackgroundResource(R.drawable.visit_store_list_button_round_border);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing until setOnClickListener has been called; model and json
                        // are the values captured when this button was built.
                        if (onClickListener != null) {
                            onClickListener.onClick(model, json);
                        }
                    }
                });

                // Width is a quarter of the container's layout width in pixels minus 10, so a 1000
                // px container gives 240 px buttons, each with a 10 dp left margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        buttonContainer.getLayoutParams().width / 4 - 10, DimenUtil.dp2px(40));

                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                layoutParams.leftMargin = DimenUtil.dp2px(10);

                button.setLayoutParams(layoutParams);
                buttonContainer.addView(button);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        View holderView;
        TextView nameTV, timeTV, spendTimeTV, contentTV;
        LinearLayout buttonContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            holderView = itemView;
            nameTV = (TextView) holderView.findViewById(R.id.adapter_visit_store_list_name);
            timeTV = (TextView) holderView.findViewById(R.id.adapter_visit_store_list_time);
            spendTimeTV = (TextView) holderView.findViewById(R.id.adapter_visit_store_list_spend_time);
            contentTV = (TextView) holderView.findViewById(R.id.adapter_visit_store_list_content);
            buttonContainer = (LinearLayout) holderView.findViewById(R.id.adapter_visit_store_list_button_container);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share the one layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }
}
