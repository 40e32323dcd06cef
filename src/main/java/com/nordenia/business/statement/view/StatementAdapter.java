/*
 * Binds a list of StatementAdapterModel entries to four row layouts in a RecyclerView: a filter
 * and sort button bar (type 0), a four-text name row (1), a date range line (2) and a multi-cell
 * item block (3). viewType reads each entry's own view type, and viewHolder inflates the matching
 * layout and holder for it. Each holder's bind step therefore receives entries of its type and
 * casts getModel to its specific view model. Holders are reused across positions, so each bind
 * resets text, visibility, child views or click listeners instead of relying on earlier state. The
 * Context given to the constructor is used only to build item cells.
 */
package com.nordenia.business.statement.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.statement.model.StatementAdapterModel;
import com.nordenia.business.statement.viewmodel.StatementBeginToEndViewModel;
import com.nordenia.business.statement.viewmodel.StatementDataNameViewModel;
import com.nordenia.business.statement.viewmodel.StatementFiltrateViewModel;
import com.nordenia.business.statement.viewmodel.StatementItemViewModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class StatementAdapter extends LeptonAdapter<StatementAdapterModel> {

    private class StatementDataAndNameViewHolder extends LeptonViewHolder<StatementAdapterModel> {
        TextView leftTop,leftBottom,rightTop,rightBottom;
        public StatementDataAndNameViewHolder(View itemView) {
            super(itemView);
            leftTop = (TextView) itemView.findViewById(R.id.left_top_text);
            leftBottom = (TextView) itemView.findViewById(R.id.left_bottom_text);
            rightTop = (TextView) itemView.findViewById(R.id.right_top_text);
            rightBottom = (TextView) itemView.findViewById(R.id.right_bottom_text);
        }

        @Override
        protected void bindDataToViewHolder(StatementAdapterModel item, int position) {
            // The cast below expects a StatementDataNameViewModel, so binding runs only for type 1
            // entries; any other entry leaves the row unchanged.
            if(getDatas().get(position).getViewType() == 1){
                StatementDataNameViewModel model = (StatementDataNameViewModel) item.getModel();
                leftTop.setText(model.getLeftTopText());
                leftBottom.setText(model.getLeftBottomText());
                rightTop.setText(model.getRightTopText());
                rightBottom.setText(model.getRightBottomText());
                // Both branches set visibility, so a recycled row never keeps the state of an
                // earlier entry; INVISIBLE, unlike GONE, keeps the right texts' space in the
                // layout.
                if(model.isRightShow()){
                    rightTop.setVisibility(View.VISIBLE);
                    rightBottom.setVisibility(View.VISIBLE);
                }else{
                    rightTop.setVisibility(View.INVISIBLE);
                    rightBottom.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private class StatementBeginDateToEndDateViewHolder extends LeptonViewHolder<StatementAdapterModel> {
        TextView textView;
        public StatementBeginDateToEndDateViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(niuedu.com.R.id.text);
        }

        @Override
        protected void bindDataToViewHolder(StatementAdapterModel item, int position) {
            if(getDatas().get(position).getViewType() == 2){
                StatementBeginToEndViewModel model = (StatementBeginToEndViewModel) getDatas().get(position).getModel();
                // When both dates are set they are joined with a full-width tilde, so begin A and
                // end B give "A～B". With only one set, that date is shown alone, and with both
                // empty the text becomes empty. A null date would throw here because length() is
                // called directly.
                if(model.getBeginDate().length() != 0 && model.getEndDate().length() != 0){
                    textView.setText(model.getBeginDate() + "～" + model.getEndDate());
                }else if(model.getBeginDate().length() != 0){
                    textView.setText(model.getBeginDate());
                }else{
                    textView.setText(model.getEndDate());
                }

            }
        }
    }




    private class StatementItemViewHolder extends LeptonViewHolder<StatementAdapterModel> {
        LinearLayout layout;
        public StatementItemViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(com.zalderex.R.id.layout);
        }

        @Override
        protected void bindDataToViewHolder(StatementAdapterModel item, int position) {
            if(getDatas().get(position).getViewType() == 3){
                StatementItemViewModel model = (StatementItemViewModel) item.getModel();
                initView(model);
            }
        }

        /**
         * Rebuilds the block from scratch. removeAllViews drops cells added for whatever entry
         * this recycled holder showed before, and then one StatementItemCell is added per sub view
         * model. With three sub models the block gets three cells, and only the first (i == 0)
         * shows the entry's index as its title.
         */
        public void initView(StatementItemViewModel model0){
            layout.removeAllViews();
            for(int i = 0; i < model0.getSubViewModels().size(); i++){
                StatementItemViewModel.StatementItemSubViewModel model = (StatementItemViewModel.StatementItemSubViewModel) model0.getSubViewModels().get(i);
                StatementItemCell cell  = new StatementItemCell(activity);
                Boolean isFirst = i == 0;
                cell.initData(String.valueOf(model0.getIndex()),model.getLeftModel().getName(),model.getLeftModel().getNamecolor(),model.getLeftModel().getValue(),
                        model.getLeftModel().getColor(),model.getRightModel().getName(),model.getRightModel().getNamecolor(),model.getRightModel().getValue(),model.getRightModel().getColor(),isFirst);
                layout.addView(cell);
            }

            // The listener is cleared for a non-clickable entry; otherwise a recycled holder would
            // keep firing the listener of an earlier clickable entry. The callback receives the
            // entry's type and is skipped when no onClick is set.
            if(model0.isClick()){
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(model0.getOnClick() != null){
                            model0.getOnClick().onClick(model0.getType());
                        }
                    }
                });
            }else{
                layout.setOnClickListener(null);
            }


        }
    }

    private class StatementButtonViewHolder extends LeptonViewHolder<StatementAdapterModel> {

        RelativeLayout leftLayout,rightLayout;
        TextView leftText,rightText;
        public StatementButtonViewHolder(View itemView) {
            super(itemView);
            leftLayout = (RelativeLayout) itemView.findViewById(R.id.left_layout);
            rightLayout = (RelativeLayout) itemView.findViewById(R.id.right_layout);
            leftText = (TextView) itemView.findViewById(R.id.left_text);
            rightText = (TextView) itemView.findViewById(R.id.right_text);
        }

        @Override
        protected void bindDataToViewHolder(StatementAdapterModel item, int position) {
            if(getDatas().get(position).getViewType() == 0){
                StatementFiltrateViewModel model = (StatementFiltrateViewModel) item.getModel();
                leftText.setText(model.getLeftText());
                // The right text is always shown after a fixed sort label prefix.
                rightText.setText("排序：" + model.getRightText());
                // Listeners are created anew on each bind so they capture the current model rather
                // than one from an earlier position.
                leftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(model.getListener() != null){
                            model.getListener().leftClick(v);
                        }
                    }
                });
                rightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(model.getListener() != null){
                            // The right callback receives the rightText view, not the clicked
                            // layout v.
                            model.getListener().rightClick(rightText);
                        }
                    }
                });

                // Both halves are made visible first so that a bar hidden for an earlier entry
                // reappears; then each half is hidden when it has nothing to show. The right half
                // stays visible while either its text or its right array is non-empty.
                leftLayout.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.VISIBLE);

                if(model.getRightText().length() == 0 && model.getRightArray().length() == 0){
                    rightLayout.setVisibility(View.INVISIBLE);
                }
                if(model.getLeftText().length() == 0){
                    leftLayout.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    /**
     * Context used to build StatementItemCell instances for type 3 rows.
     */
    private Context activity;
    public StatementAdapter(Context context){
        this.activity = context;
    }


    /**
     * Maps view types 0 to 3 to their layouts and holders; any other type returns null. Each case
     * inflates with the parent's context and attachToRoot false, leaving RecyclerView to attach
     * the view.
     */
    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.segement_button,parent,false);
                return new StatementButtonViewHolder(view);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.segement_data_and_name,parent,false);
                return new StatementDataAndNameViewHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.segement_begin_end,parent,false);
                return new StatementBeginDateToEndDateViewHolder(view2);
            case 3:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.segement_item,parent,false);
                return new StatementItemViewHolder(view3);
        }
        return null;
    }

    @Override
    protected int viewType(int position) {
        return getDatas().get(position).getViewType();
    }
}
