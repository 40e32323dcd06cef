/*
 * A paged icon menu. setData turns each MoreApplicationModel into a MyIconModel, labelled with the
 * module name and showing the image resource id that MenuTool returns for its menu id, then gives
 * the list to the PageGridView. A tap at a grid position looks up the same position in data and
 * passes that item's name and menu id to the callback, if one is set.
 */
package com.nordenia.business.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.business.main.MenuTool;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.wlbmiddleware.R;
import com.wihaohao.PageGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeMenu extends LinearLayout {
	List<MyIconModel> data = new ArrayList<>();
	private HomeMenuCallback callback;
	private PageGridView<MyIconModel> pageGridView;
	Context context;

	public HomeMenuCallback getCallback() {
		return callback;
	}

	public void setCallback(HomeMenuCallback callback) {
		this.callback = callback;
	}

	public HomeMenu(Context context) {
		this(context, null);
	}

	public HomeMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.home_menu, this, false);
		addView(view);
		initView(view);

	}

	private void initView(View view) {
		pageGridView = (PageGridView) view.findViewById(R.id.pagingGridView);
		pageGridView.setData(data);

		pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				if (callback != null) {
					// menuid is a private field of the inner class; Java lets the enclosing class
					// read it directly.
					callback.callback(data.get(position).getName(), data.get(position).menuid);
				}
			}
		});
	}

	public List<MyIconModel> getData() {
		return data;
	}

	public void setData(ArrayList<MoreApplicationModel> more_modules) {

		// The list is cleared and refilled in place, and the same list object that initView passed
		// to the grid is passed again afterwards. A null argument throws NullPointerException at
		// size().
		data.clear();
		for (int i = 0; i < more_modules.size(); i++) {
			MoreApplicationModel model = more_modules.get(i);
			// The same menu id drives both the icon lookup and the menuid kept for clicks, so the
			// icon and the reported id always come from one model.
			MyIconModel iconModel = new MyIconModel(model.getmName(), MenuTool.getIconWithMENU_ID(model.getmMenuId()));
			iconModel.menuid = model.getmMenuId();
			data.add(iconModel);
		}
		pageGridView.setData(data);
	}

	public interface HomeMenuCallback {
		public void callback(String name, String menuid);
	}

	/**
	 * This is a non-static inner class, so each icon item holds a reference to its HomeMenu.
	 */
	public class MyIconModel implements PageGridView.ItemModel {
		private String name;
		private int iconId;
		private String menuid;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public MyIconModel(String name, int iconId) {

			this.name = name;
			this.iconId = iconId;
		}

		@Override
		public void setItemView(View itemView) {

		}

		@Override
		public String getItemName() {
			return name;
		}

		@Override
		public void setIcon(ImageView itemImage) {

			itemImage.setImageResource(iconId);
		}
	}
}
