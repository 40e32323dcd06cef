/*
 * Binds BaseInfoGXTypeInfo entries, nested in BaseInfoGXTypeResponse, into
 * adapter_listitem_baseinfo_gxtype rows. Each holder finds its three text views once, when it is
 * built. On each bind it writes the full name and user code, and shows the extra line only when
 * getWgfullname is non-empty.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGXTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

/**
 * 描述:工序列表
 */
public class ListItemBaseGXTypeAdapter extends LeptonLoadMoreAdapter<BaseInfoGXTypeResponse.BaseInfoGXTypeInfo> {
	
	public Context mContext;
	
	public ListItemBaseGXTypeAdapter(Context context, LiteHttp liteHttp) {
		super(liteHttp);
		this.mContext = context;
	}
	
	@Override
	protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
		// attachToRoot is false, so the inflated row uses the parent's layout params but the list
		// attaches it.
		View v = layoutInflater.inflate(R.layout.adapter_listitem_baseinfo_gxtype, parent, false);
		return new BaseListGXTypeViewHolder(v);
	}
	
	private class BaseListGXTypeViewHolder extends LeptonViewHolder<BaseInfoGXTypeResponse.BaseInfoGXTypeInfo>{
		
		private WLBTextViewDark tvFullName;
		/**
		 * The bold name uses WLBTextViewDark, while the code and extra line use the plainer
		 * WLBTextView.
		 */
		private WLBTextView tvUserCode;
		private WLBTextView tvOhterInfo;
		
		public BaseListGXTypeViewHolder(View itemView) {
			super(itemView);
			
			tvFullName = itemView.findViewById(R.id.tvFullName);
			tvUserCode = itemView.findViewById(R.id.tvUserCode);
			tvOhterInfo = itemView.findViewById(R.id.tvOhterInfo);
		}
		
		@Override
		protected void bindDataToViewHolder(BaseInfoGXTypeResponse.BaseInfoGXTypeInfo data, int position) {
			tvFullName.setText(data.getFullname());
			tvUserCode.setText(data.getUsercode());
			// Both branches set visibility because a reused holder may still show an earlier row's
			// value. A null or empty value hides the view and removes its space.
			if(!StringUtils.isNullOrEmpty(data.getWgfullname())){
				tvOhterInfo.setVisibility(View.VISIBLE);
				tvOhterInfo.setText(data.getWgfullname());
			}else{
				tvOhterInfo.setVisibility(View.GONE);
			}
		}
	}
}
