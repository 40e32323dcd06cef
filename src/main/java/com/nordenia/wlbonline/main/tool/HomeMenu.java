/*
 * A LinearLayout that inflates a paged icon grid and fills it from a list of menus. setData wraps
 * each MenuModel in a MyIconModel carrying its name, picture and id, and hands the list to the
 * grid. A click on a tile looks up the same list by position and passes the name, id and menu to
 * the registered callback. MyIconModel loads each icon either from a URL or from a mipmap resource
 * found by name.
 */
package com.nordenia.wlbonline.main.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.other.MenuModel;
import com.wihaohao.PageGridView;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 首页菜单
 */
public class HomeMenu extends LinearLayout {
    private PageGridView<MyIconModel> pageGridView;
    /**
     * The same list object is handed to the grid and refilled in place by setData, so grid
     * positions index straight into it.
     */
    List<MyIconModel> data = new ArrayList<>();
    Context context;

    private HomeMenuCallback callback;

    public HomeMenuCallback getCallback() {
        return callback;
    }

    public void setCallback(HomeMenuCallback callback) {
        this.callback = callback;
    }

    public HomeMenu(Context context) {
        this(context, null);
    }

    public HomeMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.home_menu, this, false);
        addView(view);
        // Runs after addView, binding the grid to the still-empty list.
        initView(view);
    }

    public List<MyIconModel> getData() {
        return data;
    }

    /**
     * Replaces all tiles; an empty list clears the grid, a null one throws.
     */
    public void setData(ArrayList<MenuModel> menuModelList) {
        data.clear();

        for (int i = 0; i < menuModelList.size(); i++) {
            MenuModel menuModel = menuModelList.get(i);
            MyIconModel myIconModel = new MyIconModel(menuModel.getMenuname(), menuModel.getMenupic(), menuModel);
            myIconModel.menuid = menuModel.getMenuid();
            data.add(myIconModel);
        }
        pageGridView.setData(data);
    }

    private void initView(View view) {
        pageGridView = (PageGridView) view.findViewById(R.id.pagingGridView);
        pageGridView.setData(data);

        pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With no callback set, clicks are ignored.
                if (callback != null) {
                    callback.callback(data.get(position).getName(), data.get(position).menuid, data.get(position).menuModel);
                }
            }
        });
    }

    /**
     * 菜单model
     */
    public class MyIconModel implements PageGridView.ItemModel {
        private String iconId;
        private String name;
        private String menuid;
        private MenuModel menuModel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public MyIconModel(String name, String iconId, MenuModel menuModel) {
            this.name = name;
            this.iconId = iconId;
            this.menuModel = menuModel;
        }

        @Override
        public String getItemName() {
            return name;
        }

        /**
         * getIdentifier returns 0 when no mipmap with that name exists in the app package.
         */
        public int getResource(String imageName) {
            int resId = context.getResources().getIdentifier(imageName, "mipmap", context.getPackageName());
            return resId;
        }

        @Override
        public void setIcon(ImageView iconImage) {
            // Any icon string containing "http" anywhere is loaded as a URL; others are taken as
            // mipmap names, with the launcher icon as placeholder.
            if (iconId.contains("http")) {
                Glide.with(context).load(iconId).into(iconImage);
            } else {
                Glide.with(context).load(getResource(iconId)).placeholder(R.drawable.ic_launcher).into(iconImage);
            }
        }

        @Override
        public void setItemView(View view) {
        }

    }

    /**
     * 回调
     */
    public interface HomeMenuCallback {
        /**
         * Receives the tapped tile's display name, menu id and the original MenuModel.
         */
        void callback(String menuName, String menuid, MenuModel menuModel);
    }
}
