/*
 * One report card whose style constant (sale, profit or collection) picks its default title, icon
 * and center images. setView fills the icon, title and figure from the data and keeps the detail
 * picture URL for later. selected() opens the money row and loads that URL into the center image,
 * while deSelected() collapses the row and shows the style's deselected image. Only the (Context,
 * int) constructor sets style and runs initData; the other constructors leave style at 0 and the
 * views as inflated.
 */
package com.nordenia.business.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DimenUtil;

public class HomeReportSubView extends RelativeLayout {
	private ImageView topLeftImage;
	private ImageView centerImage;
	private RelativeLayout moneyContainer;
	private TextView title;
	private TextView money;
	/**
	 * This holds one of sale, profit or collection. Any other value matches no switch case, so
	 * initData sets nothing and the fallback drawable ids stay 0.
	 */
	private int style;
	public final static int sale = 0;
	public final static int profit = 1;
	public final static int collection = 2;
	/**
	 * Holds the detail picture URL from the last setView, which selected() loads.
	 */
	private String selectString = "";
	private Context context;

	public HomeReportSubView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_home_report_sub_view, this, false);
		addView(view);
		buildUI(view);
	}

	public HomeReportSubView(Context context) {
		this(context, null);
	}

	public HomeReportSubView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeReportSubView(Context context, int style) {
		// This chains to the three-argument constructor first, so the views already exist when
		// initData sets them.
		this(context);
		this.style = style;
		initData();
	}

	private void buildUI(View view) {
		topLeftImage = (ImageView) view.findViewById(R.id.top_left_image_view);
		centerImage = (ImageView) view.findViewById(R.id.center_image_view);
		moneyContainer = (RelativeLayout) view.findViewById(R.id.money_container);
		title = (TextView) view.findViewById(niuedu.com.R.id.title);
		money = (TextView) view.findViewById(R.id.money_text_view);

	}

	private void initData() {

		switch (style) {
		case sale:
			title.setText("今日销售");
			topLeftImage.setImageResource(R.drawable.icon_jrxs);
			centerImage.setImageResource(R.drawable.tp_jrxs);
			break;
		case profit:
			title.setText("今日毛利");
			topLeftImage.setImageResource(R.drawable.icon_jrml);
			centerImage.setImageResource(R.drawable.tp_jrml);
			break;
		case collection:
			title.setText("今日收款");
			topLeftImage.setImageResource(R.drawable.icon_jrsk);
			centerImage.setImageResource(R.drawable.tp_jrsk);
			break;
		}

	}

	public void selected() {
		((RelativeLayout.LayoutParams) moneyContainer.getLayoutParams()).height = DimenUtil.dp2px(context, 30);
		int defaultImage = 0;
		switch (style) {
		case sale:
			defaultImage = R.drawable.tp_jrxs;
			break;
		case profit:
			defaultImage = R.drawable.tp_jrml;
			break;
		case collection:
			defaultImage = R.drawable.tp_jrsk;
			break;
		}

		// Both Glide caches are skipped, so every selection fetches the URL again. The style's
		// full image serves as the placeholder while loading and as the fallback on error.
		Glide.with(context).load(selectString).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
				.placeholder(defaultImage).error(defaultImage).into(centerImage);

	}

	public void deSelected() {

		((RelativeLayout.LayoutParams) moneyContainer.getLayoutParams()).height = DimenUtil.dp2px(context, 0);
		switch (style) {
		case sale:
			// These deselected images differ from the ones selected() uses as its fallback, so a
			// card changes look even when no detail URL loads.
			centerImage.setImageResource(R.drawable.tp_jrxsmr);
			break;
		case profit:
			centerImage.setImageResource(R.drawable.tp_jrmlmr);
			break;
		case collection:
			centerImage.setImageResource(R.drawable.tp_jrskmr);
			break;
		}
	}

	public void setView(String menupicurl, String menuname, String menustatistics, String detailpicurl,
			String menuid) {

		int defaultImage = 0;
		switch (style) {
		case sale:
			defaultImage = R.drawable.icon_jrxs;
			break;
		case profit:
			defaultImage = R.drawable.icon_jrml;
			break;
		case collection:
			defaultImage = R.drawable.icon_jrsk;
			break;
		}

		// The icon loads without any caching, with the style's icon drawable as placeholder and
		// error image.
		Glide.with(context).load(menupicurl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
				.placeholder(defaultImage).error(defaultImage).into(topLeftImage);
		title.setText(menuname);
		money.setText(menustatistics);
		// The URL is only stored here. It reaches the center image on the next selected() call.
		selectString = detailpicurl;
	}
}
