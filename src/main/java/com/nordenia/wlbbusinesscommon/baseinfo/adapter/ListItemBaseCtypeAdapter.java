/*
 * Shows BaseBCInfoModel records as rows in a load-more list. The LiteHttp goes to the base
 * adapter, and the Context is kept for resource lookups. viewHolder inflates one row layout per
 * holder. The holder's constructor caches its four views, so bindDataToViewHolder only sets text,
 * a background colour and an address icon. Holders are reused across rows, so each branch in the
 * bind sets both the colour and the icon. Nothing from a row bound earlier is left behind.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;

/**
 * 描述:往来单位列表用的adapter
 */
public class ListItemBaseCtypeAdapter extends LeptonLoadMoreAdapter<BaseBCInfoModel>{
	/**
	 * The holder reads this to load the location drawables, so it must be set before any row is
	 * bound.
	 */
	private Context mContext;
	
	public ListItemBaseCtypeAdapter(Context context, LiteHttp liteHttp) {
		super(liteHttp);
		this.mContext=context;
	}
	
	@Override
	protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
		// Passing false for attachToRoot gives the row the parent's layout params while leaving it
		// to the list to attach the row.
		View v = layoutInflater.inflate(R.layout.adapter_listitem_baseinfo_bctype, parent, false);
		
		return new BCtypeInfoListViewHolder(v);
	}
	
	private class BCtypeInfoListViewHolder extends LeptonViewHolder<BaseBCInfoModel> {
		private WLBTextViewDark tvFullName;
		private WLBTextViewLess tvDistance;
		private WLBTextViewLess tvAddress;
		
		private LinearLayout ll_bg;
		
		public BCtypeInfoListViewHolder(View itemView) {
			super(itemView);
			
			ll_bg= (LinearLayout) itemView.findViewById(R.id.ll_bg);
			
			tvFullName = itemView.findViewById(R.id.tvFullName);
			tvDistance = itemView.findViewById(R.id.tvDistance);
			tvAddress = itemView.findViewById(R.id.bctype_tv_address);
		}
		
		@Override
		protected void bindDataToViewHolder(BaseBCInfoModel data, int position) {
			tvFullName.setText(data.getFullname());
			tvDistance.setText(data.getDistance());
			
			// Both branches set the background. A recycled row that was yellow turns white again
			// when isColor is false.
			if(data.isColor()){
				ll_bg.setBackgroundColor(Color.YELLOW);
			}else{
				ll_bg.setBackgroundColor(Color.WHITE);
			}
			
			//若地址为空，设空，icon_location_un_selected，否设icon_location_selected
			if(StringUtils.isNullOrEmpty(data.getAddress())){
				Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_location_un_selected);
				// setCompoundDrawables draws nothing for a drawable without bounds, so the
				// drawable's minimum size is applied first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tvAddress.setCompoundDrawables(drawable,null,null,null);
				// A null or empty address shows the common_none_address string in place of a blank
				// label.
				tvAddress.setText(R.string.common_none_address);
			}else{
				Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_location_selected);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tvAddress.setCompoundDrawables(drawable,null,null,null);
				tvAddress.setText(data.getAddress());
			}
			
		}
	}
}
