/*
 * Shows menu entries as tiles in a RecyclerView. Each tile has the entry's name and the icon that
 * GMTMenuTool.getIconWithMENU_ID picks for its menu id. A tap is handed to an optional
 * HomeMenuCallback as the entry's name and id.
 */
package com.nordenia.wlbgmpad.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.main.model.BaseMenuModel;
import com.nordenia.wlbgmpad.R;

import java.util.ArrayList;

public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.HomeViewHolder> {

    public interface HomeMenuCallback{
        void callback(String name, String menuid);
    }

    private Context mContext;
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<BaseMenuModel> mData;

    private HomeMenuCallback callback;

    public HomeMenuCallback getCallback() {
        return callback;
    }

    public void setCallback(HomeMenuCallback callback) {
        this.callback = callback;
    }

    public HomeTabAdapter(Context context, ArrayList<BaseMenuModel> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    /**
     * Replaces the list reference without copying it and redraws every tile. Later changes made to
     * the same list object need another notify call before they appear.
     */
    public void setData(ArrayList<BaseMenuModel> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView adds the item view itself.
        View v =  LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_pad_home, parent, false);
        return new HomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        final BaseMenuModel model = mData.get(position);
        holder.mTextView.setText(model.getName());

        // The icon is set as the view's background, not as its image source.
        holder.mImageView.setBackgroundResource(GMTMenuTool.getIconWithMENU_ID(model.getMenuid()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a callback is set. The name and id are read from the
                // model bound to this tile.
                if(callback != null)
                callback.callback(model.getName(), model.getMenuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds the icon and name views once per inflated item, so binding does not search the layout
     * again.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTextView;

        public HomeViewHolder(View view) {
            super(view);

            mImageView = (ImageView) view.findViewById(R.id.image);
            mTextView = (TextView) view.findViewById(R.id.menuname);
        }
    }
}
