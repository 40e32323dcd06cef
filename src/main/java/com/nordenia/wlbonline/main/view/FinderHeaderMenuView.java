/*
 * Shows a paged grid of external app entries and reports which one the user taps. setData wraps
 * each FinderExternalAppModel in a FinderHeaderMenuModel that supplies the grid with a title and
 * an icon, then hands the list to the PageGridView. A tap position is looked up in that same list,
 * and the matching app model goes to the registered callback. The grid is created in the
 * constructor, so setData can be called any time after construction.
 */
package com.nordenia.wlbonline.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbcore.tools.StringUtils;
import com.wihaohao.PageGridView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.model.FinderExternalAppModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:查找页顶部外部嵌套应用，应用入口
 */
public class FinderHeaderMenuView extends LinearLayout{

    Context context;
    private PageGridView<FinderHeaderMenuModel> pageGridView;
    private FinderHeaderMenuCallback callback;

    public FinderHeaderMenuCallback getCallback() {
        return callback;
    }

    public void setCallback(FinderHeaderMenuCallback callback) {
        this.callback = callback;
    }

    /**
     * This one list instance is given to the grid in initView and again in setData. It is cleared
     * and refilled, never replaced, so data.get(position) in the click handler reads the list the
     * grid is showing.
     */
    List<FinderHeaderMenuModel> data=new ArrayList<>();

    public List<FinderHeaderMenuModel> getData() {
        return data;
    }

    /**
     * Each app is wrapped in input order, so grid positions match indexes in apps. An empty list
     * clears the grid.
     */
    public void setData(ArrayList<FinderExternalAppModel> apps){
        data.clear();
        for (int i = 0; i < apps.size(); i++) {
            FinderExternalAppModel model = apps.get(i);
            FinderHeaderMenuModel m=new FinderHeaderMenuModel(model);
            data.add(m);
        }
        pageGridView.setData(data);
    }

    public FinderHeaderMenuView(Context context) {
        this(context,null);
    }

    public FinderHeaderMenuView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FinderHeaderMenuView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context=context;
        // The layout is inflated with attachToRoot false and then added once with addView. Its
        // root gets layout params built from this LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.finder_header_menu, this, false);
        addView(inflate);
        initView(inflate);
    }

    private void initView(View view){
        pageGridView=view.findViewById(R.id.finder_headermenu_pgridview);
        // The grid gets the empty list at once, so it has a data source before setData is ever
        // called.
        pageGridView.setData(data);
        pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps made before a callback is set are ignored.
                if(callback!=null){
                    callback.callback(data.get(position).getModel());
                }
            }
        });
    }

    /**
     * An inner, non-static class, so each item holds a reference to its enclosing view.
     */
    public class FinderHeaderMenuModel implements PageGridView.ItemModel{
        private FinderExternalAppModel model;

        public FinderExternalAppModel getModel() {
            return model;
        }

        public void setModel(FinderExternalAppModel model) {
            this.model = model;
        }

        public FinderHeaderMenuModel(FinderExternalAppModel model){
            this.model=model;
        }

        @Override
        public String getItemName() {
            return model.getTitle();
        }

        @Override
        public void setIcon(ImageView imgicon) {
            // FIT_XY stretches the image to fill the view and does not keep its aspect ratio.
            imgicon.setScaleType(ImageView.ScaleType.FIT_XY);
            // With no picture URL the bundled default icon is loaded. Otherwise the remote image
            // is loaded without the memory cache but with full disk caching, so a rebind reads it
            // from disk instead of the network. A failed load falls back to that same default
            // icon.
            if(StringUtils.isNullOrEmpty(model.getPictureurl())){
                Glide.with(imgicon.getContext()).load(com.zalderex.R.mipmap.finder_externalapp_cmxz)
                        .placeholder(com.zalderex.R.mipmap.image_placeholder_loading)
                        .into(imgicon);
            }else {
                Glide.with(imgicon.getContext())
                        .load(model.getPictureurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.zalderex.R.mipmap.image_placeholder_loading)
                        .error(com.zalderex.R.mipmap.finder_externalapp_cmxz)
                        .into(imgicon);
            }
        }

        /**
         * Items need no customisation beyond the name and icon.
         */
        @Override
        public void setItemView(View itemView) {

        }
    }


    /**
     * @Description:查询页-顶部服务点击回调
     */
    public interface FinderHeaderMenuCallback{
        /**
         * Receives the FinderExternalAppModel of the tapped item.
         */
        void callback(FinderExternalAppModel model);
    }


}
