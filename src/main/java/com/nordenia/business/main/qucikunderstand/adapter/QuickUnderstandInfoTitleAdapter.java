/*
 * Shows numbered title rows from a QuickUnderstandInfoTitleModel and forwards taps to an
 * onClickTitleInterface with the row position and title id. Each row's look is chosen from a
 * position-to-Boolean map owned by the caller. The caller passes the model and map together
 * through setTitleModel, or swaps only the map through setMap after updating the selection. Both
 * setters redraw every row. The adapter only reads the map and never changes it.
 */
package com.nordenia.business.main.qucikunderstand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.qucikunderstand.model.QuickUnderstandInfoTitleModel;
import com.nordenia.business.main.qucikunderstand.onClickTitleInterface;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.HashMap;

/**
 * 快速了解详情界面 标题Adapter
 */
public class QuickUnderstandInfoTitleAdapter extends RecyclerView.Adapter<QuickUnderstandInfoTitleAdapter.ViewHolder> {

    private Context context;
    private QuickUnderstandInfoTitleModel titleModel;
    /**
     * Keyed by adapter position; a true value gives that row the checked background and white
     * text.
     */
    private HashMap<Integer , Boolean> map;


    public QuickUnderstandInfoTitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets data and selection in one call, so the redraw never pairs a new model with an old map.
     */
    public void setTitleModel(QuickUnderstandInfoTitleModel titleModel, HashMap<Integer , Boolean> map) {
        this.titleModel = titleModel;
        this.map = map;
        notifyDataSetChanged();
    }

    /**
     * Optional; while it is null, taps on a title do nothing.
     */
    private onClickTitleInterface onClickTitleInterface;

    public void setOnClickTitleInterface(onClickTitleInterface onClickTitleInterface) {
        this.onClickTitleInterface = onClickTitleInterface;
    }

    /**
     * When no map has been set this returns a fresh empty map that is not stored, so entries put
     * into it are lost.
     */
    public HashMap<Integer, Boolean> getMap() {
        if (map == null){
            return new HashMap<>();
        }
        return map;
    }

    /**
     * Lets the caller change only the selection, for example after a tap, and redraw all rows.
     */
    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_quick_understand_info_title,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuickUnderstandInfoTitleAdapter.ViewHolder holder, int position) {

        // Numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        holder.textPosition.setText(String.valueOf(position + 1));
        holder.textContent.setText(titleModel.getDetail().get(position).getName());
        // Chooses between two styles: the checked drawable with white text, or the plain drawable
        // with the color_4F60CB text.
        if (getMap().get(position)){
            holder.linearBackground.setBackground(context.getResources().getDrawable(R.drawable.background_quick_understand_info_title_check));
            holder.textPosition.setTextColor(context.getResources().getColor(com.telvolia.core.R.color.color_FFFFFF));
            holder.textContent.setTextColor(context.getResources().getColor(com.telvolia.core.R.color.color_FFFFFF));
        }else {
            holder.linearBackground.setBackground(context.getResources().getDrawable(R.drawable.background_quick_understand_info_title));
            holder.textPosition.setTextColor(context.getResources().getColor(com.zalderex.R.color.color_4F60CB));
            holder.textContent.setTextColor(context.getResources().getColor(com.zalderex.R.color.color_4F60CB));
        }

        // The handler reads getAdapterPosition at tap time, not the bound position. It therefore
        // reports the row's current index and the title id at that index, even if items shifted
        // after binding.
        holder.linearBackground.setOnClickListener(new onDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                if (onClickTitleInterface != null){
                    onClickTitleInterface.clickTitleInterface(holder.getAdapterPosition(),titleModel.getDetail().get(holder.getAdapterPosition()).getTitleid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero without a model. A model with a null detail list also gives zero, through
        // getDetail.
        if (titleModel == null) return 0;
        return titleModel.getDetail().size();
    }

    /**
     * Caches the row background container and its two text views so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout linearBackground;
        private TextView textPosition;
        private TextView textContent;

        public ViewHolder(View itemView) {
            super(itemView);

            linearBackground = itemView.findViewById(R.id.linearBackground);
            textPosition = itemView.findViewById(R.id.textPosition);
            // This id comes from a different R class than the two lookups above it.
            textContent = itemView.findViewById(com.nordenia.wlbgmpad.R.id.textContent);
        }
    }
}
