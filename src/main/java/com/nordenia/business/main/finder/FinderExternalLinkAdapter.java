/*
 * Shows each external link model as a row with an icon, a title and a comment, and opens the
 * model's web URL in WebActivity when the row is tapped. The parent FinderParentAdapter supplies
 * context and datas, and the fragment hands in its list and later replaces it with setDatas.
 */
package com.nordenia.business.main.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.business.main.model.FinderExternalLinkModel;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class FinderExternalLinkAdapter extends FinderParentAdapter<FinderExternalLinkModel> {

    public FinderExternalLinkAdapter(Context context, ArrayList<FinderExternalLinkModel> datas) {
        super(context, datas);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_finder_externallinks_list_item, parent, false);
        return new FinderExternalLinkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        FinderExternalLinkHolder externalLinkHolder= (FinderExternalLinkHolder) holder;
        externalLinkHolder.initView(position,datas.get(position));
    }

    public class FinderExternalLinkHolder extends RecyclerView.ViewHolder {
        private RelativeLayout finder_externallink_rlyt;
        private ImageView finder_externallink_item_icon;
        private TextView finder_externallink_item_title;
        private TextView finder_externallink_item_comment;
        private ImageView finder_externallink_item_right;

        public FinderExternalLinkHolder(@NonNull View itemView) {
            super(itemView);
            finder_externallink_rlyt = (RelativeLayout) itemView.findViewById(R.id.finder_externallink_rlyt);
            finder_externallink_item_icon = (ImageView) itemView.findViewById(R.id.finder_externallink_item_icon);
            finder_externallink_item_title = (TextView) itemView.findViewById(R.id.finder_externallink_item_title);
            finder_externallink_item_comment = (TextView) itemView.findViewById(R.id.finder_externallink_item_comment);
            finder_externallink_item_right = (ImageView) itemView.findViewById(R.id.finder_externallink_item_right);
        }

        public void initView(int position,final FinderExternalLinkModel model) {
            // A null or empty picture URL shows the bundled default icon. Otherwise the URL is
            // loaded from the network, with the default icon on error and the disk cache kept
            // while the memory cache is skipped.
            if(StringUtils.isNullOrEmpty(model.getPictureurl())){
                Glide.with(finder_externallink_item_icon.getContext())
                        .load(R.drawable.finder_externallink_default)
                        .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                        .into(finder_externallink_item_icon);
            } else {
                Glide.with(finder_externallink_item_icon.getContext())
                        .load(model.getPictureurl())
                        .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.finder_externallink_default)
                        .into(finder_externallink_item_icon);
            }

            finder_externallink_item_title.setText(model.getTitle());
            finder_externallink_item_comment.setText(model.getComment());

            // The listener is set again on every bind, so a recycled row opens the link of the
            // model now bound to it.
            finder_externallink_rlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank URL is ignored, and any other URL is passed on without a scheme
                    // check.
                    if(model.getWeburl().trim().length() == 0){
                        return;
                    }
                    // The cast requires the adapter to have been built with a FragmentActivity as
                    // its context.
                    WebActivity.startActivity((FragmentActivity)context, "示例商务助手", model.getWeburl());
                }
            });
        }
    }
}
