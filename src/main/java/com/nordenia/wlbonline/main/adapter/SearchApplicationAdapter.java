/*
 * Shows search results as rows of icon and name taken from MenuModel entries, reporting the tapped
 * row's position to an optional listener. The raw ArrayList is cast to MenuModel element by
 * element at bind time, and each row's divider is hidden only on the last row.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import java.util.ArrayList;

public class SearchApplicationAdapter extends RecyclerView.Adapter {

    private OnClickListener clickListener;

    public interface OnClickListener {
        void onClick(int position, View view);
    }

    public SearchApplicationAdapter(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Elements must be MenuModel instances because binding casts each one, and the list must be
     * non-null since getItemCount reads its size.
     */
    private ArrayList dataSource;

    /**
     * Only replaces the reference; no notify call is made here, so the caller has to refresh the
     * list itself.
     */
    public void setDataSource(ArrayList dataSource) {
        this.dataSource = dataSource;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_application, parent, false);

        final SearchViewHolder holder = new SearchViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Read at click time so the position matches the row's current place in the
                    // list.
                    int position = holder.getAdapterPosition();
                    clickListener.onClick(position, v);
                }
            }
        });
        return holder;
    }

    public int getResource(Context context, String icon) {
        // Resolves a mipmap by name in the app package, giving 0 when none matches.
        int resId = context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());
        return resId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        // With five results only position 4 hides its divider; the else branch restores it on
        // recycled rows.
        if (dataSource.size() - 1 == position) {
            searchViewHolder.view.setVisibility(View.GONE);
        } else {
            searchViewHolder.view.setVisibility(View.VISIBLE);
        }
        MenuModel model = (MenuModel) dataSource.get(position);
        // Same rule as the menu adapter: null or "http" values load as URLs, anything else as a
        // mipmap name.
        if (model.getMenupic() == null || model.getMenupic().contains("http")) {
            Glide.with(searchViewHolder.imageView.getContext())
                    .load(model.getMenupic())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(searchViewHolder.imageView);
        } else {
            Glide.with(searchViewHolder.imageView.getContext())
                    .load(getResource(searchViewHolder.imageView.getContext(), model.getMenupic()))
                    .placeholder(R.mipmap.ic_launcher)
                    .into(searchViewHolder.imageView);
        }
        searchViewHolder.title.setText(model.getMenuname());
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    private class SearchViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        View view;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.adapter_search_application_imageView);
            title = itemView.findViewById(R.id.adapter_search_application_title);
            // Divider shown under every row except the last.
            view = itemView.findViewById(R.id.view);
        }
    }

}
