/*
 * Lists external links as rows with an icon, a title and a comment, taking the data list and
 * context from the FinderParentAdapter base. Each bind loads the icon through Glide and falls back
 * to a default image when the model has no picture URL or the load fails. Each bind also sets a
 * tap handler that opens the link's URL in WebActivity, titled with the app name. The context
 * given to the constructor must be a FragmentActivity, since that handler casts it.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbonline.main.model.FinderExternalLinkModel;

import java.util.ArrayList;

public class FinderExternalLinkAdapter extends FinderParentAdapter<FinderExternalLinkModel> {


	public FinderExternalLinkAdapter(Context context, ArrayList<FinderExternalLinkModel> datas) {
		super(context, datas);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with attachToRoot false, so the parent's layout params are applied while
		// RecyclerView attaches the row itself.
		View view = LayoutInflater.from(context).inflate(
				niuedu.com.R.layout.layout_finder_externallinks_list_item, parent, false);
		return new FinderExternalLinkHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FinderExternalLinkHolder externalLinkHolder = (FinderExternalLinkHolder) holder;
		externalLinkHolder.initView(position, datas.get(position));
	}

	/**
	 * Declared as an inner, non-static class so that its tap handler can reach the adapter's
	 * context.
	 */
	public class FinderExternalLinkHolder extends RecyclerView.ViewHolder {

		private RelativeLayout finder_externallink_rlyt;
		private ImageView finder_externallink_item_icon;
		private WLBTextViewDark finder_externallink_item_title;
		private WLBTextViewParent finder_externallink_item_comment;
		private ImageView finder_externallink_item_right;

		public FinderExternalLinkHolder(View itemView) {
			super(itemView);
			finder_externallink_rlyt = itemView.findViewById(niuedu.com.R.id.finder_externallink_rlyt);
			finder_externallink_item_icon = itemView.findViewById(niuedu.com.R.id.finder_externallink_item_icon);
			finder_externallink_item_title = itemView.findViewById(niuedu.com.R.id.finder_externallink_item_title);
			finder_externallink_item_comment = itemView.findViewById(niuedu.com.R.id.finder_externallink_item_comment);
			finder_externallink_item_right = itemView.findViewById(niuedu.com.R.id.finder_externallink_item_right);
		}

		public void initView(int position, FinderExternalLinkModel model) {
			// When StringUtils reports no picture URL, the bundled default image is loaded
			// straight away, with no network request.
			if (StringUtils.isNullOrEmpty(model.getPictureurl())) {
				RequestBuilder<Drawable> builder = Glide.with(finder_externallink_item_icon.getContext())
						.load(niuedu.com.R.mipmap.finder_externallink_default)
						.placeholder(niuedu.com.R.mipmap.image_placeholder_loading);
				builder.into(finder_externallink_item_icon);
			} else {
				// Remote icons skip Glide's memory cache but keep both source and decoded data on
				// disk, so a rebind can load from disk. The loading image shows meanwhile, and the
				// default image shows if the load fails.
				RequestBuilder<Drawable> builder = Glide.with(finder_externallink_item_icon.getContext())
						.load(model.getPictureurl())
		                .skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(niuedu.com.R.mipmap.image_placeholder_loading)
						.error(niuedu.com.R.mipmap.finder_externallink_default);
				builder.into(finder_externallink_item_icon);
			}

			finder_externallink_item_title.setText(model.getTitle());
			finder_externallink_item_comment.setText(model.getComment());
			// A fresh listener is set on every bind, so a tap always uses the model of the row now
			// shown, even on a reused holder.
			finder_externallink_rlyt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A URL that is empty or only whitespace makes the tap do nothing. Otherwise
					// the URL is passed on untrimmed.
					if (model.getWeburl().trim().length() == 0) {
						return;
					}

					String titlename = context.getString(niuedu.com.R.string.app_name);
					String weburl = model.getWeburl();
					WebActivity.startActivity((FragmentActivity) context, titlename, weburl);
				}
			});
		}
	}
}
