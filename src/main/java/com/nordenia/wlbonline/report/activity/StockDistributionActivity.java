/*
 * Shows one product's stock detail: a header with its image, batch/serial badge and product
 * fields, above a paged list of the places its stock sits. startActivity packs the chosen product
 * and warehouse id into Intent extras. getPageParam unpacks them into detailBean, ktypeid, ptypeid
 * and stockQty; initData fills the header from these and personalMethod builds the request map
 * from them. personalMethod hands the map to a RecycleViewHelper, whose adapter init creates
 * StockDistributionAdapter, and convert parses each response page, which then either replaces or
 * extends the rows. Each row holder packs the row's non-empty values into its label slots in a
 * fixed order, so no gaps appear between the shown lines.
 */
package com.nordenia.wlbonline.report.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.other.tool.ImageTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbrecycleview.RecycleViewHelper;
import com.nordenia.wlbcore.view.wlbslantedtextview.WLBSlantedTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SearchStock_Item;
import com.nordenia.wlbonline.report.model.StockDistribution_Item;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 库位分布
 */
@BaiduStatistics("商品库存/库存查询/车载库存 - 库存详情页面")
public class StockDistributionActivity extends BaseModelActivity {
    /**
     * Intent extra keys; the DATA1 to DATA3 extras are written by startActivity and read back in
     * getPageParam.
     */
    public static final String DATA1 = "model";
    public static final String DATA2 = "ktypeid";
    public static final String DATA3 = "stockLookJur";
    public static final String STOCK_QTY = "stockqty";
    //[获取控件] 属性
    protected WLBTextView Sum_Qty;
    protected LinearLayout layout_report_bottom;
    /**
     * 头像区域
     */
    private RelativeLayout raletive_img_head;
    /**
     * 头像中角标
     */
    private WLBSlantedTextView text_indete;
    /**
     * 头像
     */
    private ImageView img_view;
    /**
     * 商品名称
     */
    private TextView text_name;
    /**
     * 商品编号
     */
    private WLBTextView text_user_code;
    /**
     * 商品条码
     */
    private WLBTextView text_barcode;
    /**
     * 规格型号
     */
    private WLBTextView text_type;
    /**
     * 保质期
     */
    private WLBTextView text_shelflife;
    //[接收参数] 属性
    private SearchStock_Item.DetailBean detailBean;
    /**
     * listMethod
     */
    private String listMethod;
    /**
     * ptypeid
     */
    private String ptypeid = "00000";
    /**
     * ktypeid
     */
    private String ktypeid = "00000";
    /**
     * stockLookJur
     */
    private boolean stockLookJur;
    //[共用属性] 属性
    private StockDistributionAdapter mAdapter;
    /***
     * stockQty
     */
    private String stockQty;

    //region 第一部分 ：跳转方法
    @SuppressWarnings("SameParameterValue")
    public static void startActivity(ActivitySupportParent mContext,
                                     SearchStock_Item.DetailBean data, String ktypeid, Boolean stockLookJur, String stockQty) {
        // Extras written here: the product bean under DATA1, the warehouse id under DATA2, the
        // permission flag under DATA3 and a quantity string under STOCK_QTY.
        Intent intent = new Intent(mContext, StockDistributionActivity.class);
        intent.putExtra(DATA1, data);
        intent.putExtra(DATA2, ktypeid);
        intent.putExtra(DATA3, stockLookJur);
        intent.putExtra(STOCK_QTY, stockQty);
        mContext.startActivity(intent);
    }
    //endregion

    //region 第二部分 ：生命周期方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("库存详情");
    }
    //endregion

    //region 第三部分 ：UI方面
    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_stock_distribution_wlb);
    }

    /**
     * Most header views use com.zalderex.R ids, but text_shelflife uses this module's R. The
     * layout set in ContentView must contain both.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //头像
        raletive_img_head = (RelativeLayout) findViewById(com.zalderex.R.id.raletive_img_head);
        text_indete = (WLBSlantedTextView) findViewById(com.zalderex.R.id.text_indete);
        img_view = (ImageView) findViewById(com.zalderex.R.id.img_view);
        // 商品名称
        text_name = (TextView) findViewById(com.zalderex.R.id.text_name);
        // 商品编号
        text_user_code = (WLBTextView) findViewById(com.zalderex.R.id.text_user_code);
        // 商品条码
        text_barcode = (WLBTextView) findViewById(com.zalderex.R.id.text_barcode);
        // 商品型号
        text_type = (WLBTextView) findViewById(com.zalderex.R.id.text_type);
        // 保质期
        text_shelflife = (WLBTextView) findViewById(R.id.text_shelflife);
    }

    /**
     * Fills the header from detailBean, so getPageParam must already have set it. Most lines take
     * their visibility from app parameters read through AppConfig, while shelf life's depends on
     * its own value; each line's text is set whether it is shown or not.
     */
    @Override
    protected void initData() {
        //region 是否显示头像
        if (!StringUtils.stringToBool(AppConfig.getAppParams().getValue("user_hideptypeimage"))) {
            // The image block shows unless the user_hideptypeimage parameter parses as true; when
            // hidden, neither the image nor the badge is touched.
            raletive_img_head.setVisibility(View.VISIBLE);
            //region 头像
            if (TextUtils.isEmpty(detailBean.getImgurl())) {
                // With no image URL the view is disabled, and a disabled Android view doesn't
                // dispatch clicks, so the image-list listener below is not reached; the no-image
                // drawable is shown instead.
                img_view.setEnabled(false);
                Glide.with(StockDistributionActivity.this)
                        .load(com.zalderex.R.mipmap.image_placeholder_noimage)
                        .placeholder(com.zalderex.R.mipmap.image_placeholder_loading)
                        .into(img_view);
            } else {
                img_view.setEnabled(true);
                // Memory and disk caching are both off, so the image is fetched from the URL on
                // each load; a failed load shows the error drawable.
                Glide.with(StockDistributionActivity.this)
                        .load(detailBean.getImgurl())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(com.zalderex.R.mipmap.image_placeholder_loading)
                        .error(com.zalderex.R.mipmap.image_placeholder_error)
                        .into(img_view);
            }
            //endregion
            //region 头像中角标
            if (detailBean.getHasblockno().equals("true") && detailBean.getHasserialno().equals("true")) {
                // The badge comes from the two string flags compared to "true": both true gives
                // 批/SN, only the batch flag gives 批, only the serial flag gives SN, and neither
                // hides the badge.
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批/SN");
            } else if (detailBean.getHasblockno().equals("true") && !detailBean.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批");
            } else if (!detailBean.getHasblockno().equals("true") && detailBean.getHasserialno().equals("true")) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("SN");
            } else {
                text_indete.setVisibility(View.GONE);
            }
            //endregion
        } else {
            raletive_img_head.setVisibility(View.GONE);
        }
        //endregion
        //region 商品名称
        text_name.setText(detailBean.getPfullname());
        //endregion
        //region 商品编号
        if (AppConfig.getAppParams().getValue("user_pusercode").equals("0")) {
            // The product code line is hidden only when user_pusercode is exactly "0"; any other
            // value shows it.
            text_user_code.setVisibility(View.GONE);
        } else {
            text_user_code.setVisibility(View.VISIBLE);
        }
        text_user_code.setText(StringUtils.MultipleInOne("商品编号: ", detailBean.getPusercode()));
        //endregion
        //region 商品条码
        if (StringUtils.stringToBool(AppConfig.getAppParams().getValue("user_barcode"))) {
            text_barcode.setVisibility(View.VISIBLE);

        } else {
            text_barcode.setVisibility(View.GONE);
        }
        text_barcode.setText(StringUtils.MultipleInOne("商品条码: ", detailBean.getBarcode()));
        //endregion
        //region 规格型号
        if (AppConfig.getAppParams().getValue("user_standard").equals("1")
                && AppConfig.getAppParams().getValue("user_type").equals("1")) {
            // The spec/model line needs both user_standard and user_type equal to "1"; its text is
            // built from standard and type with nested MultipleInOne calls.
            text_type.setVisibility(View.VISIBLE);
        } else {
            text_type.setVisibility(View.GONE);
        }
        text_type.setText(StringUtils.MultipleInOne("规格型号: ", StringUtils.MultipleInOne(detailBean.getStandard(), detailBean.getType())));
        //endregion
        //region 保质期
        if (detailBean.getShelflife().equals("")) {
            // Only an empty shelf-life string hides this line.
            text_shelflife.setVisibility(View.GONE);
        } else {
            text_shelflife.setVisibility(View.VISIBLE);
        }
        text_shelflife.setText(StringUtils.MultipleInOne("保质期: ", detailBean.getShelflife()));
        //endregion

        img_view.setOnClickListener(new onDoubleClickListener() {
            // Tapping an image with a URL opens the image list for this product id through the
            // listener's onNoDoubleClick callback.
            @Override
            protected void onNoDoubleClick(View v) {
                ImageTool.getPtypeImageList((ActivitySupportParent) mContext, detailBean.getPtypeid());
            }
        });
    }
    //endregion

    //region 第四部分 ：逻辑方面
    @Override
    protected void getPageParam() {
        //region 获取上个页面传过来的数据
        if (getIntent() != null) {
            // The bean is needed by the lines below and by initData, which dereference it; an
            // empty bean is the fallback when there is no intent.
            detailBean = (SearchStock_Item.DetailBean) getIntent().getSerializableExtra(DATA1);
        } else {
            detailBean = new SearchStock_Item.DetailBean();
        }
        //endregion
        //region 获取上个页面传过来的仓库ID
        ktypeid = getIntent().getStringExtra(DATA2);
        //endregion
        //region 获取商品ID
        ptypeid = detailBean.getPtypeid();
        //endregion
        //region 获取stockLookJur
        stockLookJur = getIntent().getBooleanExtra(DATA3, false);
        //endregion
        //region 获取listMethod
        listMethod = "getptypedistributionfromv27";
        //endregion
        //region 获取stockQty
        stockQty = detailBean.getQtyunit();
        //endregion
    }

    /**
     * Builds the request map from listMethod, ptypeid and ktypeid, all set in getPageParam, so
     * that method must have run first. RecycleViewHelper gets the map and the recycleView id, and
     * it calls doInit with its LiteHttp instance to get the adapter that shows the results.
     */
    @Override
    protected void personalMethod() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("returntype", "jsonobjectandjsonarray");
        map.put("method", listMethod);
        map.put("ptypeid", ptypeid);
        map.put("ktypeid", ktypeid);
        new RecycleViewHelper(this, R.id.recycleView, map,
                new RecycleViewHelper.AdapterInit() {
                    @Override
                    public LeptonLoadMoreAdapter doInit(final LiteHttp liteHttpInstance) {
                        mAdapter = new StockDistributionAdapter(liteHttpInstance);
                        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<StockDistribution_Item>() {
                            @Override
                            public StockDistribution_Item convert(String resultJson, StockDistribution_Item originData) {
                                // Parses each response page into a StockDistribution_Item. It also
                                // rewrites the goods_kind total line from stockQty, which comes
                                // from the bean and not from the response, so the total is the
                                // same on every page.
                                Gson gson = new Gson();
                                StockDistribution_Item data = gson.fromJson(resultJson, StockDistribution_Item.class);
                                Sum_Qty = (WLBTextView) findViewById(R.id.goods_kind);
                                Sum_Qty.setText(StringUtils.MultipleInOne("合计: ", stockQty));
                                return data;
                            }

                            @Override
                            public void bindDataToView(boolean isLoadMore, int resultResourceId, String resultJson, StockDistribution_Item data, JSONObject jsonParam) {
                                // Load-more pages append their detail rows; otherwise the
                                // adapter's rows are replaced with this page's rows.
                                if (isLoadMore) {
                                    mAdapter.loadMoreDatasSuccess(data.getDetail());
                                } else {
                                    mAdapter.setDatas(data.getDetail());
                                }
                            }
                        });
                        return mAdapter;
                    }
                }
        );
    }
    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the header view references after the superclass teardown.
        raletive_img_head = null;
        text_indete = null;
        img_view = null;
        text_name = null;
        text_user_code = null;
        text_barcode = null;
        text_type = null;
        text_shelflife = null;
    }

    /**
     * Adapter over the response's detail rows; the LiteHttp instance from RecycleViewHelper is
     * passed through to LeptonLoadMoreAdapter.
     */
    private class StockDistributionAdapter extends LeptonLoadMoreAdapter<StockDistribution_Item.DetailBean> {

        public StockDistributionAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected StockDistributionHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false, which leaves adding them to the parent.
            View view = inflater.inflate(R.layout.adapter_stock_distribution_item, parent, false);
            return new StockDistributionHolder(view);
        }

        public class StockDistributionHolder extends LeptonViewHolder<StockDistribution_Item.DetailBean> {
            /**
             * visibleCount is how many slots the current bind has filled so far; rowTextView is
             * the slot written last.
             */
            private int visibleCount;
            private WLBTextViewParent rowTextView;

            /**
             * Eight label slots, filled in the order name, custom01, custom02, custom03, blockno,
             * productdate, prodate, qty whatever field the text came from; text_number holds the
             * row number and is not a slot.
             */
            private WLBTextViewParent text_number;
            private WLBTextViewParent text_name;
            private WLBTextViewParent text_custom01;
            private WLBTextViewParent text_custom02;
            private WLBTextViewParent text_custom03;
            private WLBTextViewParent text_blockno;
            private WLBTextViewParent text_productdate;
            private WLBTextViewParent text_prodate;
            private WLBTextViewParent text_qty;

            public StockDistributionHolder(View itemView) {
                super(itemView);

                text_number = (WLBTextViewParent) itemView.findViewById(R.id.textNumber);
                text_name = (WLBTextViewParent) itemView.findViewById(com.zalderex.R.id.text_name);
                text_custom01 = (WLBTextViewParent) itemView.findViewById(R.id.text_custom01);
                text_custom02 = (WLBTextViewParent) itemView.findViewById(R.id.text_custom02);
                text_custom03 = (WLBTextViewParent) itemView.findViewById(R.id.text_custom03);
                text_blockno = (WLBTextViewParent) itemView.findViewById(R.id.text_blockno);
                text_productdate = (WLBTextViewParent) itemView.findViewById(R.id.text_productdate);
                text_prodate = (WLBTextViewParent) itemView.findViewById(R.id.text_prodate);
                text_qty = (WLBTextViewParent) itemView.findViewById(R.id.text_qty);
            }

            /**
             * Writes value into the next free slot and reports whether it did. An empty MD, the
             * raw field checked apart from the labelled value, skips the write so the caller
             * doesn't advance visibleCount. The slot is visibleCount + 1 in slot order: with no
             * warehouse but custom01 set, visibleCount is 0, currentIndex is 1, and the custom01
             * text lands in text_name. bindDataToViewHolder makes at most eight calls, so
             * currentIndex stays within 1 to 8.
             */
            private boolean setTextValue(int visibleCount, String MD, String value) {
                if (StringUtils.isNullOrEmpty(MD)) {
                    return false;
                }
                int currentIndex = visibleCount + 1;
                //加载Label
                if (currentIndex == 1) {
                    rowTextView = text_name;
                } else if (currentIndex == 2) {
                    rowTextView = text_custom01;
                } else if (currentIndex == 3) {
                    rowTextView = text_custom02;
                } else if (currentIndex == 4) {
                    rowTextView = text_custom03;
                } else if (currentIndex == 5) {
                    rowTextView = text_blockno;
                } else if (currentIndex == 6) {
                    rowTextView = text_productdate;
                } else if (currentIndex == 7) {
                    rowTextView = text_prodate;
                } else if (currentIndex == 8) {
                    rowTextView = text_qty;
                } else {
                    rowTextView = text_name;
                }
                rowTextView.setText(value);
                rowTextView.setVisible(true);
                return true;
            }

            private void iniRowTextView() {
                // All slots are hidden before each bind because the holder's views keep the
                // previous model's text; only the slots setTextValue fills become visible again.
                text_name.setVisible(false);
                text_custom01.setVisible(false);
                text_custom02.setVisible(false);
                text_custom03.setVisible(false);
                text_blockno.setVisible(false);
                text_productdate.setVisible(false);
                text_prodate.setVisible(false);
                text_qty.setVisible(false);
            }

            /**
             * Tries the fields in a fixed order and increments visibleCount only after a slot is
             * filled; batch number and expiry date are tried only when user_blockno or
             * user_prodate parse as true. Example: with warehouse, custom02 and quantity present
             * and the rest empty, the warehouse goes to slot 1 (text_name), custom02 to slot 2
             * (text_custom01) and quantity to slot 3 (text_custom02), and the other five slots
             * stay hidden.
             */
            @Override
            protected void bindDataToViewHolder(StockDistribution_Item.DetailBean model, int position) {
                this.text_number.setText(model.getRownum());
                iniRowTextView();
                // Reset on each bind because the field outlives a single bind of this holder.
                visibleCount = 0;
                if (setTextValue(visibleCount, model.getKfullname(), StringUtils.MultipleInOne("仓库: ", model.getKfullname()))) {
                    visibleCount++;
                }
                // Custom field labels come from each row's own custom1name to custom3name, so the
                // label text can differ per row.
                if (setTextValue(visibleCount, model.getCustom01(), StringUtils.MultipleInOne(String.format("%s: ", model.getCustom1name()), model.getCustom01()))) {
                    visibleCount++;
                }
                if (setTextValue(visibleCount, model.getCustom02(), StringUtils.MultipleInOne(String.format("%s: ", model.getCustom2name()), model.getCustom02()))) {
                    visibleCount++;
                }
                if (setTextValue(visibleCount, model.getCustom03(), StringUtils.MultipleInOne(String.format("%s: ", model.getCustom3name()), model.getCustom03()))) {
                    visibleCount++;
                }
                if (StringUtils.stringToBool(AppConfig.getAppParams().getValue("user_blockno"))) {
                    if (setTextValue(visibleCount, model.getBlockno(), StringUtils.MultipleInOne("批号: ", model.getBlockno()))) {
                        visibleCount++;
                    }
                }
                // The production date's label is the row's custom4name, not a fixed string.
                if (setTextValue(visibleCount, model.getProductdate(), StringUtils.MultipleInOne(String.format("%s: ", model.getCustom4name()), model.getProductdate()))) {
                    visibleCount++;
                }
                if (StringUtils.stringToBool(AppConfig.getAppParams().getValue("user_prodate"))) {
                    if (setTextValue(visibleCount, model.getProdate(), StringUtils.MultipleInOne("到期日期: ", model.getProdate()))) {
                        visibleCount++;
                    }
                }
                if (setTextValue(visibleCount, model.getAssemblageqty(), StringUtils.MultipleInOne("数量: ", model.getAssemblageqty()))) {
                    visibleCount++;
                }
            }
        }
    }
}
