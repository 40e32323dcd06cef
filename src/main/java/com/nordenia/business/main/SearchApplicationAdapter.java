/*
 * Binds a list of entry maps to rows, each showing an icon and a two-line title. The activity
 * replaces the list through setDataSource and calls notifyDataSetChanged itself. Row taps are
 * reported through OnClickListener with the adapter position, so the listener resolves the row
 * against the same list.
 */
package com.nordenia.business.main;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;
import java.util.Map;

//搜索应用内界面的适配器
public class SearchApplicationAdapter extends RecyclerView.Adapter {

    private ArrayList dataSource;
    private OnClickListener clickListener;

    public SearchApplicationAdapter(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    public void setDataSource(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_application, parent, false);
        final SearchViewHolder holder = new SearchViewHolder(view);
        // Attached once per holder and reads the position at click time, because a holder is
        // reused for different positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION occurs while the data is changing, for example after
                    // notifyDataSetChanged before the next layout; such a tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.onClick(position, v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map data = (Map) dataSource.get(position);
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        // Memory and disk caching are both turned off, so each bind loads "picurl" again; the icon
        // MenuTool picks for the "menuid" shows until the image arrives.
        Glide.with(viewHolder.imageView.getContext()).load(data.get("picurl")).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(MenuTool.getIconWithMENU_ID((String) data.get("menuid"))).into(viewHolder.imageView);

        // Example: father "Finance" and name "Reports" give "Finance\nReports". An empty father
        // leaves just "\n" and a null one fails the second check; either way the top line is
        // dropped.
        String topStr = (String) data.get("father")+"\n";
        if(topStr.equals("\n") || (String)data.get("father") == null){
            topStr = "";
        }
        String botttomStr = (String)data.get("name");
        String titleStr = topStr + botttomStr;
        SpannableStringBuilder sbBuilder = new SpannableStringBuilder(titleStr);
        RelativeSizeSpan titleSpan = new RelativeSizeSpan(1f);
        RelativeSizeSpan nameSpan = new RelativeSizeSpan(0.8f);
        // The father line keeps full size and the name is drawn at 0.8; with no father the first
        // span is empty and the whole title is scaled down.
        sbBuilder.setSpan(titleSpan, 0, topStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sbBuilder.setSpan(nameSpan, topStr.length(), sbBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        viewHolder.title.setText(sbBuilder);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public SearchViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.adapter_search_application_imageView);
            title = (TextView) itemView.findViewById(R.id.adapter_search_application_title);
        }
    }

    public interface OnClickListener {
        void onClick(int position, View v);
    }
}
