/*
 * Shows a flat list of MenuModel entries as a grid of menu tiles (type 1) separated by section
 * title rows (any other type), both chosen per position from adapterDataSource. Before binding,
 * callers set adapterDataSource, the public context field, showAdd and, when showAdd is true,
 * editDataSource. A tap on a whole tile goes to clickToActivity when showAdd is false and to
 * clickAdd when it is true, while the tile's add button always reports to clickAdd. In add mode
 * any tile whose menu id already appears in editDataSource hides its add button and is disabled.
 */
package com.nordenia.wlbonline.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class MoreApplicationNormalAdapter extends RecyclerView.Adapter {

    /**
     * Zero means "use R.layout.item_textview"; onCreateViewHolder swaps in that default the first
     * time a title row is created and keeps it from then on.
     */
    private int titleResource = 0;

    public MoreApplicationNormalAdapter() {
    }

    public MoreApplicationNormalAdapter(int titleResource) {
        this.titleResource = titleResource;
    }

    public interface OnClickListener {
        void onClick(int position, View view);
    }

    public void setAdapterDataSource(List<MenuModel> adapterDataSource) {
        this.adapterDataSource = adapterDataSource;
    }

    /**
     * Drives the item count, each position's view type and each bound row; getItemCount treats
     * null as an empty list.
     */
    private List<MenuModel> adapterDataSource;
    /**
     * Compared by menu id against each tile in add mode only, so it must be non-null whenever
     * showAdd is true.
     */
    private List<MenuModel> editDataSource;
    /**
     * Read only by getResource, so it must be assigned before binding any tile whose picture is a
     * resource name rather than a URL.
     */
    public Context context;

    public void setEditDataSource(List<MenuModel> editDataSource) {
        this.editDataSource = editDataSource;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View view_title_bottom;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            view_title_bottom = itemView.findViewById(R.id.view_title_bottom);
        }
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        View holderView;
        ImageView holderImageView;
        TextView holderTextView;
        ImageButton holderButton;
        RelativeLayout layout;//整个item

        public MenuViewHolder(View holderView) {
            super(holderView);
            this.holderView = holderView;
            holderImageView = holderView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = holderView.findViewById(R.id.adapter_more_application_TextView);
            holderButton = holderView.findViewById(R.id.adapter_more_application_button);
            layout = holderView.findViewById(R.id.adapter_more_application_relativeLayout);
        }
    }

    private boolean showAdd;   //是否显示加号按钮   新建单据没有按钮，常用应用显示加号按钮

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    /**
     * Receives add-button taps in any mode, and whole-tile taps only when showAdd is true.
     */
    private OnClickListener clickAdd;
    /**
     * Receives whole-tile taps only when showAdd is false; a null listener makes such taps do
     * nothing.
     */
    private OnClickListener clickToActivity;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //类型为菜单
        if (viewType == 1) {
            // viewType 1 comes from getItemViewType, which returns the model's type, so only menu
            // entries inflate this tile layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more_application_item, parent, false);
            final MenuViewHolder holder = new MenuViewHolder(view);
            //在父容器布局获取整个item的点击事件
            holder.holderView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The same tile tap is routed by the current showAdd value at click time, not
                    // at creation, so toggling showAdd changes routing without recreating holders.
                    if (!showAdd) { //显示跳转
                        if (clickToActivity != null) {
                            // The position is read at click time so it matches the row's current
                            // place in the list even after earlier items are inserted or removed.
                            int adapterPositon = holder.getAdapterPosition();
                            clickToActivity.onClick(adapterPositon, v);
                        }
                    } else {   //显示添加按钮
                        if (clickAdd != null) {
                            int adapterPositon = holder.getAdapterPosition();
                            clickAdd.onClick(adapterPositon, v);
                        }
                    }
                }
            });
            //add 按钮点击事件
            holder.holderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the tile tap, the button tap ignores showAdd; in practice the button
                    // is only visible in add mode because binding hides it otherwise.
                    if (clickAdd != null) {
                        if (clickAdd != null) {
                            int adapterPositon = holder.getAdapterPosition();
                            clickAdd.onClick(adapterPositon, v);
                        }
                    }
                }
            });
            return holder;
        }
        //title
        else {
            // Every view type other than 1 becomes a title row, not just one specific value.
            if (titleResource == 0) {
                titleResource = R.layout.item_textview;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(titleResource, parent, false);
            TitleViewHolder holder = new TitleViewHolder(view);
            return holder;
        }


    }

    public int getResource(String icon) {
        // getIdentifier returns 0 when no mipmap with that name exists in the app package.
        @SuppressLint("DiscouragedApi") int resId = context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());
        return resId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuModel model = adapterDataSource.get(position);
        if (model.getType() == 1) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.holderTextView.setText(model.getMenuname());
            // A null picture or one containing "http" is handed to Glide as a URL; anything else
            // is treated as a mipmap name, for example "icon_x" is resolved through getResource to
            // its resource id.
            if (model.getMenupic() == null || model.getMenupic().contains("http")) {
                Glide.with(menuViewHolder.holderImageView.getContext())
                        .load(model.getMenupic())
                        .placeholder(R.mipmap.icon_bxd)
                        .into(menuViewHolder.holderImageView);
            } else {
                Glide.with(menuViewHolder.holderImageView.getContext())
                        .load(getResource(model.getMenupic()))
                        .placeholder(R.mipmap.icon_bxd)
                        .into(menuViewHolder.holderImageView);

            }
            // Splits the screen into four equal tile widths: at 1080 px and density 3 the width is
            // 360 dp, a quarter is 90 dp, and the tile is set to 270 px.
            DisplayMetrics dm = SampleApplicationContext.getContext().getResources().getDisplayMetrics();
            float density = dm.density;
            float width = ScreenUtils.getScreenWidth(SampleApplicationContext.getContext()) / density;
            // Truncating to whole dp before converting back can make four tiles a few pixels
            // narrower than the screen.
            int currentWidth = (int) (width / 4);
            menuViewHolder.layout.getLayoutParams().width = (int) (currentWidth * density);

            // recycled views may have been disabled for an earlier item
            menuViewHolder.itemView.setEnabled(true);
            if (showAdd) {//添加
                menuViewHolder.holderButton.setVisibility(View.VISIBLE);
                menuViewHolder.holderButton.setImageResource(R.drawable.icon_cyyy_tj);
                // A linear scan over editDataSource; the first matching menu id marks the tile as
                // already added, and the break stops further comparisons.
                for (int i = 0; i < editDataSource.size(); i++) {
                    MenuModel editModel = editDataSource.get(i);
                    if (model.getMenuid().equals(editModel.getMenuid())) {//存在重复应用
                        menuViewHolder.holderButton.setVisibility(View.INVISIBLE);
                        menuViewHolder.itemView.setEnabled(false);
                        break;
                    }
                }
            } else { //移除
                // Outside add mode the button is hidden but still occupies its space, since
                // INVISIBLE keeps the layout unchanged.
                menuViewHolder.holderButton.setVisibility(View.INVISIBLE);
            }
        }
        //title
        else {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // Only the title at position 0 drops its bottom divider; every later title shows it,
            // and both branches are set because holders are recycled.
            if (position == 0) {
                titleViewHolder.view_title_bottom.setVisibility(View.GONE);
            } else {
                titleViewHolder.view_title_bottom.setVisibility(View.VISIBLE);
            }
            // The name is shown with a leading space, and an empty parName hides the text view
            // entirely rather than showing that space.
            titleViewHolder.textView.setText(String.format(" %s", model.getParName()));
            if (model.getParName().equals("")) {
                titleViewHolder.textView.setVisibility(View.GONE);
            } else {
                titleViewHolder.textView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (adapterDataSource != null) return adapterDataSource.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        MenuModel model = adapterDataSource.get(position);
        return model.getType();
    }

    /**
     * Returns the same list the adapter reads from, so changes made through it affect the adapter
     * directly.
     */
    public List<MenuModel> getAdapterDataSource() {
        return adapterDataSource;
    }

    public void setClickAdd(OnClickListener clickAdd) {
        this.clickAdd = clickAdd;
    }

    public void setClickToActivity(OnClickListener clickToActivity) {
        this.clickToActivity = clickToActivity;
    }
}
