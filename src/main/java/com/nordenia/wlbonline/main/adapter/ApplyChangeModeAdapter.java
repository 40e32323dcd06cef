/*
 * Turns a flat list of MenuModel entries into RecyclerView rows: an entry whose type is 1 becomes
 * a tappable menu row, and any other type becomes a plain section title. The list given to
 * setAdapterDataSource is read in place for the count, the view type and each bind, so later
 * changes to it show only after the adapter is notified. The public context field has to be
 * assigned before any menu row is bound, because the sizing and the picture lookup both read it.
 * Taps on menu rows go to the listener set through setClickToActivity.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class ApplyChangeModeAdapter extends RecyclerView.Adapter {
    private List<MenuModel> adapterDataSource;
    private List<MenuModel> editDataSource;
    private OnClickListener clickToActivity;
    public Context context;

    public void setAdapterDataSource(List<MenuModel> adapterDataSource) {
        this.adapterDataSource = adapterDataSource;
    }

    public void setEditDataSource(List<MenuModel> editDataSource) {
        this.editDataSource = editDataSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the model's own type, passed through by getItemViewType. Only 1 gets
        // the menu layout, and any other value, such as 0 or 2, gets the title layout, which
        // matches the cast made in onBindViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_constant_normal, parent, false);
            MenuViewHolder holder = new MenuViewHolder(view);

            holder.holderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickToActivity != null) {
                        // The position is read when the tap happens, not when the holder is built,
                        // because one holder is reused for many rows. The value passed on as
                        // menuId is this index into the adapter list, not a field of the model.
                        int menuid = holder.getAdapterPosition();
                        clickToActivity.onClick(menuid, view);
                    }
                }
            });
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, parent, false);
            return new TitleViewHolder(view);
        }
    }

    /**
     * Resolves a picture name stored in the model to a mipmap resource id in this app's package.
     * getIdentifier returns 0 when no resource has that name.
     */
    public int getResource(String name) {
        String tag = "mipmap";
        return context.getResources().getIdentifier(name, tag, context.getPackageName());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuModel data = adapterDataSource.get(position);
        if (data.getType() == 1) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.holderTextView.setText(data.getMenuname());
            // A null picture, or any string containing "http", goes to Glide unchanged with the
            // launcher icon as placeholder. Any other string is taken as a local mipmap name and
            // resolved through getResource.
            if ((data.getMenupic() == null) || (data.getMenupic().contains("http")) ) {
                Glide.with(menuViewHolder.holderImageView.getContext())
                        .load(data.getMenupic())
                        .placeholder(R.mipmap.ic_launcher)
                        .into(menuViewHolder.holderImageView);
            } else {
                Glide.with(menuViewHolder.holderImageView.getContext())
                        .load(getResource(data.getMenupic()))
                        .placeholder(R.mipmap.ic_launcher)
                        .into(menuViewHolder.holderImageView);
            }
            // The width is the screen width cut to whole dp and scaled back to pixels, which drops
            // the fractional dp. For example, 1080 px at density 2.75 gives 392.7, truncated to
            // 392, and 392 × 2.75 = 1078 px. The height is then fixed at 55 dp.
            float density = context.getResources().getDisplayMetrics().density;
            int screenWidth = (int) (ScreenUtils.getScreenWidth(context) / density);
            menuViewHolder.layout.getLayoutParams().width = (int) ((density * screenWidth));
            int dp = DimenUtil.dp2px(context, 55f);
            menuViewHolder.layout.getLayoutParams().height = dp;
            // Menu rows stop here so that the title code below, whose cast would fail on a
            // MenuViewHolder, never runs for them.
            return;
        }
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        // Titles are indented with two leading spaces, and their divider is always shown.
        titleViewHolder.textView.setText(String.format("  %s", data.getParName()));
        titleViewHolder.view.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setAdapterDataSource is called, counts as empty, so the
        // RecyclerView asks for no rows.
        if (adapterDataSource != null) {
            return adapterDataSource.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return adapterDataSource.get(position).getType();
    }

    public List<MenuModel> getAdapterDataSource() {
        return adapterDataSource;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView holderImageView;
        TextView holderTextView;
        RelativeLayout layout;
        View line;
        View holderView;

        public MenuViewHolder(View holderView) {
            super(holderView);
            this.holderView = holderView;
            line = holderView.findViewById(R.id.line);
            holderImageView = holderView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = holderView.findViewById(R.id.adapter_more_application_TextView);
            layout = holderView.findViewById(R.id.adapter_more_application_relativeLayout);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View view;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            view = itemView.findViewById(R.id.line);
        }
    }

    public void setClickToActivity(OnClickListener clickToActivity) {
        this.clickToActivity = clickToActivity;
    }

    public interface OnClickListener {
        void onClick(int menuId, View view);
    }
}
