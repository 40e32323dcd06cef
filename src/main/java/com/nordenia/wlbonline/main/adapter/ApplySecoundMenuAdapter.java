/*
 * Shows grouped MenuModel entries: type 1 entries are menu tiles a quarter of the screen wide, and
 * every other type is a collapsible section header. The showAdd flag switches tiles from opening a
 * menu to adding it. In add mode both the tile and its button report to clickAdd, and the button
 * icon shows whether the menu already sits in the edit list. Header taps flip the arrow and
 * divider at once and report the position and new state through clickSubMenu, without writing to
 * the model. The public context field, and in add mode the edit list, must be set before tiles are
 * bound.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class ApplySecoundMenuAdapter extends RecyclerView.Adapter {
    private List<MenuModel> adapterDataSource;
    /**
     * Holds the menus already chosen. It is read only while showAdd is true, and it is scanned on
     * every tile bind in that mode, so it must not be null then.
     */
    private List<MenuModel> editDataSource;
    /**
     * Read at click time to pick the listener and at bind time for the button's visibility and
     * icon. A change therefore affects taps at once, but the icons only once the rows are rebound.
     */
    private boolean showAdd; //是否显示加号
    private OnClickListener clickToActivity;
    private OnClickListener clickAdd;
    private OnSubClickListener clickSubMenu;
    /**
     * Must be set before binding: the tile sizing and getResource dereference it.
     */
    public Context context;


    public void setAdapterDataSource(List<MenuModel> adapterDataSource) {
        this.adapterDataSource = adapterDataSource;
    }

    public void setEditDataSource(List<MenuModel> editDataSource) {
        this.editDataSource = editDataSource;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the tile layout with an add button, and every other type gets the header
        // layout. This split matches the casts in onBindViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secound_menu_child, parent, false);
            ApplySecoundMenuAdapter.MenuViewHolder holder = new ApplySecoundMenuAdapter.MenuViewHolder(view);

            holder.holderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside add mode a tile tap opens the menu. In add mode the same tap goes to
                    // clickAdd, so the whole tile behaves like its button.
                    if (!showAdd) {
                        if (clickToActivity != null) {
                            int menuid = holder.getAdapterPosition();
                            clickToActivity.onClick(menuid, view);
                        }
                    } else {
                        //点击loyout 并添加 移入常用应用
                        if (clickAdd != null) {
                            int menuid = holder.getAdapterPosition();
                            clickAdd.onClick(menuid, view);
                        }
                    }
                }
            });
            // The button reports to clickAdd with the holder's position at tap time, exactly as
            // the tile does in add mode.
            holder.holderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击按钮 移入常用应用
                    if (clickAdd != null && clickAdd != null) {
                        int menuid = holder.getAdapterPosition();
                        clickAdd.onClick(menuid, view);
                    }
                }
            });
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_secound_menu, parent, false);
            TitleViewHolder viewHolder = new TitleViewHolder(view);
            // The header's open or closed state is kept in the view itself rather than in the
            // adapter, so this handler reads it back from viewShow on every tap.
            viewHolder.linearSecoundMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text "true" means expanded. Such a tap collapses the header, showing the
                    // arrow_right_new image and the divider and setting isClosed to true. Any
                    // other text expands it, showing arrow_down and hiding the divider.
                    boolean isClosed = false;
                    if (viewHolder.viewShow.getText().equals("true")) {
                        viewHolder.btnShow.setImageResource(R.drawable.arrow_right_new);
                        viewHolder.viewShow.setText("false");
                        viewHolder.line.setVisibility(View.VISIBLE);
                        isClosed = true;
                    }else {
                        viewHolder.btnShow.setImageResource(R.drawable.arrow_down);
                        viewHolder.viewShow.setText("true");
                        viewHolder.line.setVisibility(View.GONE);
                        isClosed = false;
                    }
                    // The boolean passed on is true when this tap collapsed the section. The
                    // adapter never writes it to the model, so the next bind restores whatever
                    // isShow still says unless the listener updates the model.
                    if (clickSubMenu!=null){
                        int subMenuId = viewHolder.getAdapterPosition();
                        clickSubMenu.onClick(subMenuId,isClosed,view);
                    }
                }
            });

            return viewHolder;
        }
    }

    /**
     * Turns a local picture name into a mipmap id in this app's package, or 0 when no resource has
     * that name.
     */
    public int getResource(String name) {
        String tag = "mipmap";
        return context.getResources().getIdentifier(name, tag, context.getPackageName());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuModel data = adapterDataSource.get(position);
        int type = data.getType();
        if (type == 1) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.holderTextView.setText(data.getMenuname());
            // URLs and null go to Glide as given. Any other string is treated as a local mipmap
            // name.
            if ((data.getMenupic() == null) || (data.getMenupic().contains("http"))) {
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
            // A tile is a quarter of the screen width, truncated to whole dp. For example, 1080 px
            // at density 2.75 gives 1080 / 2.75 / 4 = 98.2, cut to 98 dp, and 98 × 2.75 = 269.5,
            // truncated to 269 px.
            float density = context.getResources().getDisplayMetrics().density;
            int screenWidth = (int) (ScreenUtils.getScreenWidth(context) / density / 4f);
            menuViewHolder.layout.getLayoutParams().width = (int) ((density * screenWidth));

            // The icon_cyyy_tj image is set first on every bind, because a reused holder could
            // otherwise keep the previous row's icon. It becomes icon_cyyy_sc once any edit-list
            // entry has an equal menuid, and the loop stops at that first match.
            if (showAdd) {
                menuViewHolder.holderButton.setVisibility(View.VISIBLE);
                menuViewHolder.holderButton.setImageResource(R.drawable.icon_cyyy_tj);
                for (int i = 0; i < editDataSource.size(); i++) {
                    MenuModel editData = editDataSource.get(i);
                    // The bound tile's menuid is the receiver of equals, so each tile needs a
                    // non-null menuid while showAdd is true.
                    if (data.getMenuid().equals(editData.getMenuid())) {
                        menuViewHolder.holderButton.setImageResource(R.drawable.icon_cyyy_sc);
                        break;
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so tile content is laid out
                // the same way in both modes.
                menuViewHolder.holderButton.setVisibility(View.INVISIBLE);
            }
            return;
        }
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        titleViewHolder.textView.setText(String.format(" %s", data.getParName()));
        // An empty parent name hides the title text. The VISIBLE branch is needed because a reused
        // header may have been hidden by an earlier row.
        if(data.getParName().equals("")){
            titleViewHolder.textView.setVisibility(View.GONE);
        }else{
            titleViewHolder.textView.setVisibility(View.VISIBLE);
        }

        // The arrow, divider and viewShow text are all reset from the model's isShow on each bind,
        // so the click handler reads a state that matches the model at bind time. Note that
        // binding uses the mipmap arrows while taps switch to the drawable arrows.
        if (data.isShow()) {
            titleViewHolder.viewShow.setText("true");
            titleViewHolder.btnShow.setImageResource(R.mipmap.ic_arrow_down);
            titleViewHolder.line.setVisibility(View.GONE);
        }else {
            titleViewHolder.viewShow.setText("false");
            titleViewHolder.btnShow.setImageResource(R.mipmap.ic_arrow_right);
            titleViewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row, and no call to getItemViewType, is requested.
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
        LinearLayout layout;
        ImageButton holderButton;
        View holderView;

        public MenuViewHolder(View holderView) {
            super(holderView);
            this.holderView = holderView;
            holderImageView = holderView.findViewById(R.id.adapter_more_application_ImageView);
            holderTextView = holderView.findViewById(R.id.adapter_more_application_TextView);
            holderButton = holderView.findViewById(R.id.adapter_more_application_button);
            layout = holderView.findViewById(R.id.adapter_more_application_relativeLayout);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView btnShow;
        private TextView viewShow;
        private View line;
        private LinearLayout linearSecoundMenu;

        /**
         * Caches every header view once, so that binding and the click handler do no further
         * lookups.
         */
        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            viewShow = itemView.findViewById(R.id.view_show);
            line = itemView.findViewById(R.id.line);
            btnShow = itemView.findViewById(R.id.btn_show);
            linearSecoundMenu = itemView.findViewById(R.id.linear_secound_menu);

        }
    }


    public void setClickAdd(OnClickListener clickAdd) {
        this.clickAdd = clickAdd;
    }

    public void setClickToActivity(OnClickListener clickToActivity) {
        this.clickToActivity = clickToActivity;
    }

    public void setClickSubMenu(OnSubClickListener clickSubMenu) {
        this.clickSubMenu = clickSubMenu;
    }

    public interface OnClickListener {
        void onClick(int menuId, View view);
    }

    public interface OnSubClickListener {
        void onClick(int menuId,boolean isShow, View view);
    }
}
