/*
 * Binds BaseInfoGPTypeInfo entries, nested in BaseInfoGPTypeResponse, into rows of the
 * adapter_listitem_basegptype layout. The holder looks up its three TextViews once, in its
 * constructor. bindDataToViewHolder then writes the full name and user code, and shows the third
 * view only when getKfullname has text.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseInfoGPTypeResponse;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;

/**
 * 描述:供应商类别适配器
 */
public class ListItemBaseGPTypeAdapter extends LeptonLoadMoreAdapter<BaseInfoGPTypeResponse.BaseInfoGPTypeInfo> {
	
	public Context mContext;
	
	public ListItemBaseGPTypeAdapter(Context context, LiteHttp liteHttp) {
		super(liteHttp);
		this.mContext = context;
	}
	
	@Override
	protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
		// attachToRoot is false so that the list, not the inflater, adds the row to the parent.
		View v = layoutInflater.inflate(R.layout.adapter_listitem_basegptype, parent, false);
		return new BaseListGPtypeViewHolder(v);
	}
	
	private class BaseListGPtypeViewHolder extends LeptonViewHolder<BaseInfoGPTypeResponse.BaseInfoGPTypeInfo>{
		
		private TextView tvFullName;
		private TextView tvUserCode;
		private TextView tvOhterInfo;
		
		public BaseListGPtypeViewHolder(View itemView) {
			super(itemView);
			
			tvFullName = itemView.findViewById(R.id.tvFullName);
			tvUserCode = itemView.findViewById(R.id.tvUserCode);
			tvOhterInfo = itemView.findViewById(R.id.tvOhterInfo);
		}
		
		@Override
		protected void bindDataToViewHolder(BaseInfoGPTypeResponse.BaseInfoGPTypeInfo data, int position) {
			tvFullName.setText(data.getFullname());
			tvUserCode.setText(data.getUsercode());
			// Visibility is set in both branches because holders are recycled. A row with no value
			// must hide a view that an earlier row made visible, and GONE also frees the space it
			// took.
			if(!StringUtils.isNullOrEmpty(data.getKfullname())){
				tvOhterInfo.setVisibility(View.VISIBLE);
				tvOhterInfo.setText(data.getKfullname());
			}else{
				tvOhterInfo.setVisibility(View.GONE);
			}
		}
	}
}
