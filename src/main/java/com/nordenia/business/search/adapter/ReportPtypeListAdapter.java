/*
 * Binds product report rows to a list. Each row shows an optional picture, name, spec, type,
 * stock, and quantity and amount totals. Row views are recycled through a ViewHolder in the tag,
 * so every call resets listeners and texts for the current position. Taps on the picture, stock
 * text and total area go through one ClickListener class, which dispatches by view id to the
 * matching OnChildViewClickListener method. Pictures are loaded with Glide in dealwithImg, which
 * turns the model's path into a full server path when the application's PICFULLPATH flag is false.
 */
package com.nordenia.business.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.business.search.model.ReportSearchListModel;
import com.nordenia.wlbmiddleware.util.ImageTools;

import java.util.List;

/**
 * 商品报表查询列表adapter
 * 
 */
public class ReportPtypeListAdapter extends BaseAdapter {

	/**
	 * 页面Context
	 */
	private Context cxt;

	/**
	 * 商品model集合
	 */
	private List<ReportSearchListModel> list;

	/**
	 * Optional; while it is null, taps on a row's picture, stock or total area are ignored.
	 */
	private OnChildViewClickListener onChildViewClickListener;

	public ReportPtypeListAdapter(Context cxt, List<ReportSearchListModel> list) {
		this.cxt = cxt;
		this.list = list;
	}

	public void setOnChildViewClickListener(
			OnChildViewClickListener onChildViewClickListener) {
		this.onChildViewClickListener = onChildViewClickListener;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ReportSearchListModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder holder;

		ReportSearchListModel bm = getItem(position);

		// 若缓存中没有该类对象，则重新创建该类对象
		if (convertView == null) {

			convertView = LayoutInflater.from(cxt).inflate(
					R.layout.report_ptype_search_list_item, null);

			holder = new ViewHolder();

			holder.ibtnImage = (ImageButton) convertView
					.findViewById(R.id.report_ptype_list_image);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.report_ptype_list_name);
			holder.tvStandard = (TextView) convertView
					.findViewById(R.id.report_ptype_list_standard);
			holder.tvType = (TextView) convertView
					.findViewById(R.id.report_ptype_list_type);
			holder.tvPrice = (TextView) convertView
					.findViewById(R.id.report_ptype_list_price);
			holder.tvQty = (TextView) convertView
					.findViewById(R.id.report_ptype_list_qty);
			holder.tvQtyTotal = (TextView) convertView
					.findViewById(R.id.report_ptype_list_qtytotal);
			holder.tvTotalTotal = (TextView) convertView
					.findViewById(R.id.report_ptype_list_totaltotal);
			holder.llytTotal = (LinearLayout) convertView
					.findViewById(R.id.report_ptype_list_llyttotal);

			convertView.setTag(holder);
		} else {
			// 从缓存中取出该View，通过它的Tag属性，获取界面上的子控件句柄
			holder = (ViewHolder) convertView.getTag();
		}

		// The price view is hidden on every row, though its text is still set below.
		holder.tvPrice.setVisibility(View.GONE);
		
		// Checks the raw image path from the model, before any full-path expansion done in
		// dealwithImg.
		if(!bm.getImgurl().equals(""))
		{
		holder.ibtnImage.setOnClickListener(new ClickListener(position,
				R.id.report_ptype_list_image));
		}
		else
		{
		// 复用的View可能带着上一行的监听
		holder.ibtnImage.setOnClickListener(null);
		}

		// Both listeners are replaced on every bind so a recycled row reports its current
		// position.
		holder.tvQty.setOnClickListener(new ClickListener(position,
				R.id.report_ptype_list_qty));
		holder.llytTotal.setOnClickListener(new ClickListener(position,
				R.id.report_ptype_list_llyttotal));

		// The button's visibility and the image load both follow isShowPic; when it is false, no
		// load is started.
		holder.ibtnImage.setVisibility(bm.isShowPic() ? View.VISIBLE : View.GONE);
		dealwithImg(bm.isShowPic(), holder.ibtnImage, bm.getImgurl());
		holder.tvName.setText(bm.getFullname());
		holder.tvStandard.setText(bm.getStandard());
		holder.tvType.setText(bm.getType());
		holder.tvPrice.setText(bm.getPrice());
		// Stock and unit are joined without a space, so qty "12" and unit "箱" show as "库存 12箱".
		holder.tvQty.setText("库存 " + bm.getQty() + bm.getUnit());
		holder.tvQtyTotal.setText(bm.getQtytotal());
		holder.tvTotalTotal.setText(bm.getTotaltotal());

		return convertView;
	}

	/**
	 * 处理图片信息
	 * 
	 * @param isShowPic
	 * @param img
	 * @param imgUrl
	 */
	private void dealwithImg(boolean isShowPic, ImageButton img, String imgUrl) {
		if (isShowPic) {
			// 如果使用了图片地址拼接，拿到拼接后的地址
			if (!WlbMiddlewareApplication.PICFULLPATH) {
				imgUrl = ImageTools.getSeverImageFullPath(imgUrl);
			}

			// An empty path, whether before or after expansion, shows the no-image drawable
			// instead of starting a network load.
			if (TextUtils.isEmpty(imgUrl)) {
				Glide.with(cxt)
						.load(R.drawable.image_placeholder_noimage)
						.placeholder(R.drawable.image_placeholder_loading)
						.into(img);
			} else {
				// Shows the loading drawable while fetching and the error drawable if the load
				// fails.
				Glide.with(cxt)
						.load(imgUrl)
						.placeholder(R.drawable.image_placeholder_loading)
						.error(R.drawable.image_placeholder_error).into(img);
			}
		}
	}

	/**
	 * Adapter的ViewHolder
	 */
	private class ViewHolder {

		private ImageButton ibtnImage;
		private TextView tvName;
		private TextView tvStandard;
		private TextView tvType;
		private TextView tvPrice;
		private TextView tvQty;
		private TextView tvQtyTotal;
		private TextView tvTotalTotal;
		private LinearLayout llytTotal;
	}

	private class ClickListener implements View.OnClickListener {
		private int index;

		private int id;

		public ClickListener(int index, int id) {
			this.index = index;
			this.id = id;
		}

		@Override
		public void onClick(View v) {
			if (onChildViewClickListener != null) {
				// Dispatch depends on the id given at construction, not on the clicked view; any
				// id other than the stock and total ids is treated as the picture.
				if (id == R.id.report_ptype_list_qty) {
					onChildViewClickListener.onQtyClick(index);
				} else if (id == R.id.report_ptype_list_llyttotal) {
					onChildViewClickListener.onTotalClick(index);
				} else {// 图片
					onChildViewClickListener.onPtypeImageClick(index);
				}
			}
		}
	}

	public interface OnChildViewClickListener {

		void onQtyClick(int index);

		void onTotalClick(int index);

		void onPtypeImageClick(int index);
	}
}
