/*
 * Binds VisitStoreListModel rows into the adapter_visit_store_list layout. Each row shows the
 * name, the arrive date, the operator name with the date scope, and an arrive/leave distance text.
 * It also shows one button per task in the model's task array, after dropping the task types the
 * user's ERP menu rights do not allow. Two optional callbacks report taps: OnClickItem for the
 * whole row, and OnClickListener for a task button, which also receives that task's JSON object.
 * The public context field has to be set before any row is bound.
 */
package com.nordenia.business.carsale.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.carsale.model.VisitStoreListModel;
import com.nordenia.business.main.MenuTool;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitStoreListAdapterUpDragLoad extends LeptonAdapter<VisitStoreListModel>{
    public interface OnClickItem{
        void onClick(VisitStoreListModel model);
    }
    /**
     * Must be assigned before rows are bound, because binding and createButton read it for
     * strings, pixel sizes and new Button instances.
     */
    public Context context;
    /**
     * Row-tap callback; while it is null, row taps do nothing.
     */
    private OnClickItem onClickItem;
    /**
     * Task-button callback; while it is null, button taps do nothing.
     */
    private OnClickListener onClickListener;
    public interface OnClickListener {
        void onClick(VisitStoreListModel model,JSONObject obj);
    }
    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the list attaches the view itself; the inflater
        // argument is not used.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_visit_store_list,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views, which are looked up once here and refilled on each bind.
     */
    class ViewHolder extends LeptonViewHolder<VisitStoreListModel> {
        View holderView;
        TextView nameTV,timeTV,spendTimeTV,contentTV;
        LinearLayout buttonContainer;
        public ViewHolder(View itemView) {
            super(itemView);
            this.holderView=itemView;
            nameTV= (TextView) holderView.findViewById(R.id.adapter_visit_store_list_name);
            timeTV= (TextView) holderView.findViewById(R.id.adapter_visit_store_list_time);
            spendTimeTV= (TextView) holderView.findViewById(R.id.adapter_visit_store_list_spend_time);
            contentTV= (TextView) holderView.findViewById(R.id.adapter_visit_store_list_content);
            buttonContainer= (LinearLayout) holderView.findViewById(R.id.adapter_visit_store_list_button_container);
        }

        @Override
        public void bindDataToViewHolder(VisitStoreListModel visitStoreListModel, int position) {
            // Holders are reused, so buttons left from a previously bound row are cleared before
            // new ones are added.
            buttonContainer.removeAllViews();
            nameTV.setText(visitStoreListModel.getBcfullname());
            timeTV.setText(visitStoreListModel.getArrivedate());
            spendTimeTV.setText(visitStoreListModel.getOperatorname()+" "+visitStoreListModel.getDatescope());
            String arriveDistance="";
            // The getter turns null into "", so the length check alone picks the
            // arriveClientPosition label when no distance is stored.
            if (visitStoreListModel.getArrivedistance()==null||visitStoreListModel.getArrivedistance().length()==0){
                arriveDistance=context.getString(com.telvolia.core.R.string.arriveClientPosition);
            }else {
                arriveDistance=visitStoreListModel.getArrivedistance();
            }
            String leaveDistance="";
            // The leave line is added only once a leave date exists, because an unset date reads
            // as "". Example: arrive distance "120m", a leave date set and an empty leave distance
            // give "120m", a newline, then the leaveClientPosition label.
            if (visitStoreListModel.getLeavedate().length()!=0){
                leaveDistance+="\n";
                if (visitStoreListModel.getLeavedistance()==null||visitStoreListModel.getLeavedistance().length()==0){
                    leaveDistance+=context.getString(com.telvolia.core.R.string.leaveClientPosition);
                }else {
                    leaveDistance+=visitStoreListModel.getLeavedistance();
                }
            }
            String content=arriveDistance+leaveDistance;
            contentTV.setText(content);

            // These params are changed in place: the height is 10dp when no button will show and
            // 40dp otherwise.
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) buttonContainer.getLayoutParams();
            if (visitStoreListModel.getTaskarray().length()==0){
                layoutParams.height= DimenUtil.dp2px(context,10);
            }else {
                // The first pass copies every task object, skipping any entry that fails to parse
                // as an object; the second pass removes those the user's menu rights hide.
                ArrayList taskArray=new ArrayList();
                for (int i=0;i<visitStoreListModel.getTaskarray().length();i++){
                    try {
                        taskArray.add(visitStoreListModel.getTaskarray().getJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                for (int i=visitStoreListModel.getTaskarray().length()-1;i>=0;i--){
                    try {
                        JSONObject jsonObject=visitStoreListModel.getTaskarray().getJSONObject(i);
                        // A task without taskvchtype throws here and stays in the list, because
                        // the removal checks below are skipped.
                        String typeString=jsonObject.getString("taskvchtype");
                        // Each type code is tied to one menu, and the task is removed when
                        // getERPJur is false for that menu. remove matches the object fetched from
                        // the same index in the first pass.
                        if (!RecheckMenuJur.getERPJur(MenuTool.MENU_ID.SALE_ORDER.getMenuid())&&typeString.equals("151")){
                            taskArray.remove(jsonObject);
                        }
                        if (!RecheckMenuJur.getERPJur(MenuTool.MENU_ID.SALE_SALES.getMenuid())&&typeString.equals("11")){
                            taskArray.remove(jsonObject);
                        }
                        if (!RecheckMenuJur.getERPJur(MenuTool.MENU_ID.SALE_VOUCHER.getMenuid())&&typeString.equals("4")){
                            taskArray.remove(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (taskArray.size()==0){
                    layoutParams.height= DimenUtil.dp2px(context,10);
                }else {
                    layoutParams.height= DimenUtil.dp2px(context,40);
                }
                createButton(visitStoreListModel, buttonContainer, taskArray);
            }
            // The listener is set on every bind so that a tap reports the model shown now, not one
            // from an earlier bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItem!=null){
                        onClickItem.onClick(visitStoreListModel);
                    }
                }
            });

        }
    }

    /**
     * Adds one button per remaining task, in array order. A task lacking taskvchname throws before
     * addView and gets no button, but the later tasks are still added.
     */
    private void createButton(final VisitStoreListModel model, LinearLayout buttonContainer, ArrayList taskArray) {
        for (int i=0;i<taskArray.size();i++){
            try {
                final JSONObject jsonObject= (JSONObject) taskArray.get(i);
                Button button=new Button(context);
                button.setText(jsonObject.getString("taskvchname"));
                button.setTextColor(context.getResources().getColor(com.zalderex.R.color.color_4F60CB));
                button.setBackgroundResource(R.drawable.visit_store_list_button_round_border);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener!=null){
                            onClickListener.onClick(model,jsonObject);
                        }
                    }
                });
                // The width fits four buttons, each with its 10dp left margin, into the screen
                // width minus 10dp. Example: on a 1080px screen where 10dp is 30px, (1080-30)/4 is
                // 262 by integer division, and 262-30 gives 232, so each button with its margin
                // takes 262px.
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams((ScreenUtils.getScreenWidth(context)-DimenUtil.dp2px(context,10))/4-DimenUtil.dp2px(context,10), DimenUtil.dp2px(context,35));
                layoutParams.gravity= Gravity.CENTER;
                layoutParams.leftMargin=DimenUtil.dp2px(context,10);
                button.setLayoutParams(layoutParams);
                buttonContainer.addView(button);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }



}
