/*
 * Drives a sectioned grid in which each MoreApplicationModel row is either a menu tile (type 1) or
 * a title (any other type), chosen through getItemViewType from the model's type. Before anything
 * is bound, the caller sets context, the data list and, for edit mode, the edit list. showAdd
 * switches tiles between two modes. In navigation mode a tile tap calls clickToActivity. In edit
 * mode taps call clickAdd, and the button shows one of two icons depending on whether the tile's
 * menu id is already in the edit list. Click handlers are attached once per holder and read
 * showAdd at tap time, so after toggling it only a notify is needed to refresh the buttons.
 */
package com.nordenia.business.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.ScreenUtils;

import java.util.List;

public class MoreApplicationNormalAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before any menu tile is bound, because onBindViewHolder reads its resources
     * and screen width.
     */
    public Context context;

    private List<MoreApplicationModel> adapterDataSource;
    /**
     * This list is read only to pick the button icon, matching by menu id. It must be non-null
     * whenever showAdd is true.
     */
    private List<MoreApplicationModel> editDataSource;

    private OnClickListener clickAdd;
    private OnClickListener clickToActivity;

    /**
     * Read both at bind time (button visibility and icon) and at tap time (which listener fires).
     */
    private boolean showAdd;

    public void setAdapterDataSource(List<MoreApplicationModel> adapterDataSource) {
        this.adapterDataSource = adapterDataSource;
    }

    public void setEditDataSource(List<MoreApplicationModel> editDataSource) {
        this.editDataSource = editDataSource;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 inflates the tile layout, and every other value falls through to the title
        // layout.
        if(viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_application_item, parent, false);
            MenuViewHolder menuViewHolder = new MenuViewHolder(view);
            menuViewHolder.holderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode is checked at click time, so a holder created in one mode behaves
                    // correctly after showAdd changes.
                    if(!showAdd) {
                        if (clickToActivity != null) {
                            int position = menuViewHolder.getAdapterPosition();
                            clickToActivity.onClick(position, v);
                        }
                    } else {
                        if (clickAdd != null) {
                            int position = menuViewHolder.getAdapterPosition();
                            clickAdd.onClick(position,v);
                        }
                    }
                }
            });
            // The button always routes to clickAdd. In navigation mode it is INVISIBLE, and
            // invisible views take no clicks, so in practice only edit mode reaches this handler.
            menuViewHolder.holderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickAdd != null && clickAdd != null) {
                        int position = menuViewHolder.getAdapterPosition();
                        clickAdd.onClick(position, v);
                    }
                }
            });
            holder = menuViewHolder;
        } else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, parent, false);
            holder = new TitleViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreApplicationModel model = adapterDataSource.get(position);

        // This branch tests the same type that getItemViewType returned, which keeps the casts
        // below consistent with the holder created for this position.
        if(model.getmType() == 1) {
            MenuViewHolder itemHolder = (MenuViewHolder) holder;
            itemHolder.holderTextView.setText(model.getmName());

            Glide.with(itemHolder.holderImageView.getContext()).load(model.getmPicUrl())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(model.getPicDefault())
                    .into(itemHolder.holderImageView);

            // Only the width is set here, and the height comes from the layout. For example, a
            // width of 1440 at density 3 gives 480 dp, 120 dp per cell, a 360 px width.
            float ds = context.getResources().getDisplayMetrics().density;

            // four cells per screen width
            int i = (int)(ScreenUtils.getScreenWidth(context)/ds/4);


            itemHolder.layout.getLayoutParams().width = (int)(i*ds);

            if (showAdd) {
                itemHolder.holderButton.setVisibility(View.VISIBLE);

                // The button is reset to the add icon first because the holder may be recycled. A
                // linear scan of the edit list then switches it to the other icon on the first
                // menu id match. The bound model's menu id must be non-null, since equals is
                // called on it.
                itemHolder.holderButton.setImageResource(R.drawable.icon_cyyy_tj);
                for (int i1 = 0; i1 < editDataSource.size(); i1++) {
                    MoreApplicationModel model1 = editDataSource.get(i1);
                    if (model.getmMenuId().equals(model1.getmMenuId())) {
                        itemHolder.holderButton.setImageResource(R.drawable.icon_cyyy_sc);
                        break;
                    }
                }
            } else {
                itemHolder.holderButton.setVisibility(View.INVISIBLE);
            }
        } else {
            TitleViewHolder itemHolder = (TitleViewHolder) holder;
            // Only the first row hides the bottom view. Both branches set visibility because
            // recycled title holders keep their previous state.
            if(position == 0) {
                itemHolder.view_title_bottom.setVisibility(View.GONE);
            }else {
                itemHolder.view_title_bottom.setVisibility(View.VISIBLE);
            }
            // The title shows the model's parent name with a single leading space.
            itemHolder.textView.setText(String.format(" %s", model.getmParName()));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setAdapterDataSource is called, so the list can be attached before data
        // arrives.
        return adapterDataSource != null ? adapterDataSource.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so a null list never reaches this line.
        return adapterDataSource.get(position).getmType();
    }

    /**
     * Returns the same list the adapter binds from, so edits made through it affect the display
     * after a notify.
     */
    public List<MoreApplicationModel> getAdapterDataSource() {
        return adapterDataSource;
    }

    public void setClickAdd(OnClickListener clickAdd) {
        this.clickAdd = clickAdd;
    }

    public void setClickToActivity(OnClickListener clickToActivity) {
        this.clickToActivity = clickToActivity;
    }

    public interface OnClickListener{
        void onClick(int position, View view);
    }

    public static class MenuViewHolder  extends RecyclerView.ViewHolder{
        RelativeLayout layout;
        View holderView;
        ImageButton holderButton;
        ImageView holderImageView;
        TextView holderTextView;

        public MenuViewHolder (View holderView) {
            super(holderView);
            this.holderView = holderView;
            holderImageView = holderView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = holderView.findViewById(R.id.adapter_more_application_TextView);
            holderButton = holderView.findViewById(R.id.adapter_more_application_button);
            layout = holderView.findViewById(R.id.adapter_more_application_relativeLayout);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder{

        private TextView textView;
        private View view_title_bottom;

        public TitleViewHolder(View view) {
            super(view);
            // The text view id comes from the com.nordenia.wlbgmpad R class, while the bottom view
            // id comes from this module's R class.
            textView = view.findViewById(com.nordenia.wlbgmpad.R.id.textView);
            view_title_bottom = view.findViewById(R.id.view_title_bottom);
        }
    }
}
