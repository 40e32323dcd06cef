/*
 * Drives an expandable product-picking list in which each group row is one product and each child
 * row is one batch entry taken from that product's `getListBlock()`. Setters store the data lists
 * and click and quantity callbacks, and `getGroupView` and `getChildView` read them each time a
 * row is bound, so the callbacks should be set before rows are shown. A group row moves through
 * three states: only an add button, then a quantity editor once added, then a running total once
 * its batches are expanded. The `hasClickAdd` and `hasShow` flags on the model record that state,
 * and `getGroupView` drives `listView` expand and collapse from them. Every quantity edit takes
 * the same path: check the unit maximum with `BillUtils`, write the value into the model and
 * recalculate, check the totals with `CalculationMaxTotal` against `listShop`, and restore the
 * previous text on any failure. Only after those checks pass does it notify the group or child
 * listener.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.CalculationMaxTotal;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnChildItemClickInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnChildLoadMoreInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnChildNumberChangeInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnChildSNClickInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnClickAddInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnGroupItemClickInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnGroupNumberChangeInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnGroupShowInterface;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.OnGroupSnClickInterface;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.ButtonWithStatistics;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.slantedtextview.SlantedTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;

/**
 * 商品选择适配器
 */
public class PtypeSelectAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read resources, show toasts and load images with Glide. An image click
     * casts it to `ActivitySupportParent`, so it must be that type for image clicks to work.
     */
    private Context context;
    /**
     * Group rows in display order. Each element's `getListBlock()` supplies that group's child
     * rows. `setPtypeData` replaces this list or appends to it.
     */
    private ArrayList<BaseBillPtypeInfoModel> list;      //存放数据的
    private DecimalTextWhatcher watcher;                 //数量输入监听
    private OnGroupShowInterface showInterface;          //展开全部
    private OnGroupNumberChangeInterface groupNumberChangeInterface;               //数量监听
    private OnChildNumberChangeInterface childNumberChangeInterface;               //数量监听
    private OnChildItemClickInterface childItemClickInterface;    //点击进入修改
    private OnChildLoadMoreInterface loadMoreInterface;           //加载更多
    /**
     * Passed to every `CalculationMaxTotal` check together with the model being edited. It stays
     * null until `setListShop` is called.
     */
    private ArrayList<BaseBillPtypeInfoModel> listShop;           //选中的商品
    private OnGroupItemClickInterface groupItemClickInterface;    //点击进入修改
    private OnGroupSnClickInterface groupSnClickInterface;    //点击序列号
    private OnChildSNClickInterface snClickInterface;             //序列号点击事件接口
    /**
     * The list that owns this adapter. `getGroupView` expands or collapses groups on it directly,
     * so each model's `hasShow` flag decides the expansion whenever its row is bound.
     */
    private ExpandableListView listView;
    private OnClickAddInterface onClickAddInterface;               //点击添加按钮的接口
    /**
     * Supplies the bill type, price visibility and price limit, the batch and serial-number hiding
     * switches, and the bill type number used by child rows.
     */
    private BaseListBillConfigModel mBaseListBillConfig;
    //单据类型
    private String sVchtype;
    /**
     * The bill type wrapped in commas so a `contains` check against a comma-separated list matches
     * whole codes only.
     */
    private String sCheckVchtype;

    /**
     * Reads the bill type at once, so `mBaseListBillConfig` must not be null. The group list
     * starts empty, not null.
     */
    public PtypeSelectAdapter(Context context, BaseListBillConfigModel mBaseListBillConfig, ExpandableListView listView) {
        this.context = context;
        this.mBaseListBillConfig = mBaseListBillConfig;
        watcher = new DecimalTextWhatcher();
        list = new ArrayList<>();
        this.listView = listView;
        sVchtype = mBaseListBillConfig.getVchtype();
        // For example, a bill type "14" gives ",14,", which is not found in ",140,141,0511,":
        // after ",14" that text has "0", not ",".
        sCheckVchtype = "," + sVchtype + ",";
    }

    /**
     * 选中的商品
     */
    public void setListShop(ArrayList<BaseBillPtypeInfoModel> listShop) {
        // Keeps the caller's list by reference, so items the caller adds or removes later are seen
        // by the next total check.
        this.listShop = listShop;
    }

    /**
     * 显示所有商品数据
     */
    public void setPtypeData(ArrayList<BaseBillPtypeInfoModel> list, boolean isScorp) {
        if (isScorp) {
            this.list = new ArrayList<>();
            // Observers are told once while the new list is still empty and again after it has
            // been filled.
            this.notifyDataSetInvalidated();
            this.list.addAll(list);
            this.notifyDataSetInvalidated();
        } else {
            this.list.addAll(list);
            this.notifyDataSetChanged();
        }

    }

    /**
     * 显示展开全部
     */
    public void setShowInterface(OnGroupShowInterface showInterface) {
        this.showInterface = showInterface;
    }

    /**
     * 加载更多
     */
    public void setOnLoadMore(OnChildLoadMoreInterface loadMoreInterface) {
        this.loadMoreInterface = loadMoreInterface;
    }

    /**
     * 组的数量变化的接口
     */
    public void setGroupNumberChangeInterface(OnGroupNumberChangeInterface groupNumberChangeInterface) {
        this.groupNumberChangeInterface = groupNumberChangeInterface;
    }

    /**
     * 明细的数量变化的接口
     */
    public void setChildNumberChangeInterface(OnChildNumberChangeInterface childNumberChangeInterface) {
        this.childNumberChangeInterface = childNumberChangeInterface;
    }

    /**
     * 设置明细的点击事件
     */
    public void setOnChildItemClickInterface(OnChildItemClickInterface childItemClickInterface) {
        this.childItemClickInterface = childItemClickInterface;
    }

    /**
     * 设置明细的序列号点击事件
     */
    public void setOnChildSNClickInterface(OnChildSNClickInterface snClickInterface) {
        this.snClickInterface = snClickInterface;
    }

    /**
     * 设置组的序列号点击事件
     */
    public void setOnGroupSNClickInterface(OnGroupSnClickInterface groupSnClickInterface) {
        this.groupSnClickInterface = groupSnClickInterface;
    }

    /**
     * 设置组的点击事件
     */
    public void setOnGroupItemClickInterface(OnGroupItemClickInterface groupItemClickInterface) {
        this.groupItemClickInterface = groupItemClickInterface;
    }

    /**
     * 设置添加按钮点击事件
     */
    public void setOnClickAddInterface(OnClickAddInterface onClickAddInterface) {
        this.onClickAddInterface = onClickAddInterface;
    }


    @Override
    public int getGroupCount() {
        // Returns 0 for a null list. Otherwise the count is the number of loaded product rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group whose block list is null has no child rows.
        if (list.get(i).getListBlock() == null) {
            return 0;
        }
        return list.get(i).getListBlock().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The block list must be non-null here. This holds as long as the list only asks for
        // children that `getChildrenCount` reported.
        return list.get(i).getListBlock().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are plain positions, so they change when `setPtypeData` replaces or reorders
        // rows.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are positions within the group, so the same id repeats across groups.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids above are positions and not tied to the data.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final BaseBillPtypeInfoModel groupModel = list.get(groupPosition);
        if (convertView == null) {
            // Inflated with the parent so its layout params apply, but not attached, as the list
            // attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_ptype_group, parent, false);
            GroupViewHolder holder = new GroupViewHolder();
            convertView.setTag(holder);

            holder.img_view = (ImageView) convertView.findViewById(R.id.img_view);                         //图片
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);                         //商品名称
            holder.text_user_code = (TextView) convertView.findViewById(R.id.text_user_code);               //商品编号
            holder.text_barcode = (TextView) convertView.findViewById(R.id.text_barcode);                   //商品条码
            holder.text_stand_type = (TextView) convertView.findViewById(R.id.text_stand_type);             //规格型号
            holder.text_stock = (TextView) convertView.findViewById(R.id.text_stock);                       //库存
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);                     //辅助数量
            holder.text_unit = (TextView) convertView.findViewById(R.id.text_unit);                         //副单位数量
            holder.text_price = (WLBTextViewParent) convertView.findViewById(R.id.text_price);              //价格
            holder.linear_layout = (LinearLayout) convertView.findViewById(R.id.linear_layout);             //商品内容
            holder.raletive_img_head = (RelativeLayout) convertView.findViewById(R.id.raletive_img_head);   //图片内容
            holder.text_indete = (SlantedTextView) convertView.findViewById(R.id.text_indete);              //批次(SN)
            //请点击此处输入已经选中的数量
            holder.plusReduceEdit = (com.nordenia.wlbcore.view.WLBPlusReduceEditText) convertView.findViewById(R.id.plusReduceEdit);
            // The editor allows as many decimal places as the quantity precision set in
            // `ConfigComm`.
            holder.plusReduceEdit.setmDecimal(ConfigComm.getQtyDigit());                  //小数点

            final float screenWidth;        // 屏幕宽度dp
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Width in dp is pixels divided by density. For example, 720 px at density 2.0 is 360
            // dp, which is left as it is, while 480 px at density 1.5 is 320 dp, which takes the
            // narrow-screen branch.
            screenWidth = displayMetrics.widthPixels / displayMetrics.density;
            if (screenWidth < 360) {
                ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) holder.plusReduceEdit.getLayoutParams();
                if (margin2 != null) {
                    margin2.rightMargin = 0;
                    holder.plusReduceEdit.setLayoutParams(margin2);
                }
                // Converts 80 dp to pixels for the input's maximum width. At density 1.5 this is
                // 120 px.
                int value = (int) (80 * displayMetrics.density);
                if (holder.plusReduceEdit.getValueEdit() != null) {
                    holder.plusReduceEdit.getValueEdit().setMaxWidth(value);
                }
            }

            holder.linearShow = (LinearLayout) convertView.findViewById(R.id.linearShow);                   //点击展开item
            holder.textShow = (TextView) convertView.findViewById(R.id.textShow);                           //展开内容
            holder.imgShow = (ImageView) convertView.findViewById(R.id.imgShow);                            //展开提示图片
            holder.linearBlock = (LinearLayout) convertView.findViewById(R.id.linearBlock);                 //有批号的布局
            holder.img_add = (ImageButton) convertView.findViewById(R.id.img_add);                          //添加
            holder.ll_btn_selectattr = (LinearLayout) convertView.findViewById(R.id.ll_btn_selectattr);
            // The attribute button is made in code and added to its container once, when the
            // holder is first created, so recycled rows do not add a second one.
            holder.btn_selectattr = new ButtonWithStatistics(context);
            holder.btn_selectattr.setName("选属性");
            holder.ll_btn_selectattr.addView(holder.btn_selectattr);
            holder.textChildAllNumber = (TextView) convertView.findViewById(R.id.textChildAllNumber);       //有批号下的总数量
            // On narrow screens the total label loses its right margin as well, matching the
            // editor it replaces when the group is expanded.
            if (screenWidth < 360) {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) holder.textChildAllNumber.getLayoutParams();
                if (margin != null) {
                    margin.rightMargin = 0;
                    holder.textChildAllNumber.setLayoutParams(margin);
                }
            }

            holder.imgSn = (ImageView) convertView.findViewById(R.id.imgSn);                                //序列号

            //除指定单据类型外，不允许输入负数
            if (!",140,141,0511,".contains(sCheckVchtype)) {
                holder.plusReduceEdit.setCanInputNegivite(false);
            }
        }
        // Both newly inflated and recycled views reach this point with their holder already stored
        // in the tag.
        final GroupViewHolder finalHolder = (GroupViewHolder) convertView.getTag();
        /**
         * 辅助数量
         */
        if (!ConfigComm.qtyOther()) {
            finalHolder.text_number.setVisibility(View.GONE);
        } else {
            finalHolder.text_number.setVisibility(View.VISIBLE);
            finalHolder.text_number.setText("辅助数量：" + groupModel.getQtyauxiliary());
            if (RightsCommon.checkLimit("1057")) {
                finalHolder.text_number.setText("辅助数量：" + groupModel.getQtyauxiliary());
            } else {
                finalHolder.text_number.setText("辅助数量：" + context.getString(R.string.passworddisp));
            }
        }
        /**
         * 副单位数量
         */
        if (!ConfigComm.qtyAuxiliary()) {
            finalHolder.text_unit.setVisibility(View.GONE);
        } else {
            finalHolder.text_unit.setVisibility(View.VISIBLE);
            if (RightsCommon.checkLimit("1057")) {
                finalHolder.text_unit.setText("副单位数量：" + groupModel.getQtyother());
            } else {
                finalHolder.text_unit.setText("副单位数量：" + context.getString(R.string.passworddisp));
            }
        }
        /**
         * 规格型号
         */
        finalHolder.text_stand_type.setVisibility(ConfigComm.showStandard() && ConfigComm.showType() ? View.VISIBLE : View.GONE);
        finalHolder.text_stand_type.setText("规格型号：" + StringUtils.MultipleInOne(groupModel.getStandard(), groupModel.getType()));
        /**
         * 商品条码
         */
        finalHolder.text_barcode.setVisibility(ConfigComm.showBarcode() ? View.VISIBLE : View.GONE);
        finalHolder.text_barcode.setText("商品条码: " + groupModel.getBarcode());
        /**
         * 商品编号
         */
        finalHolder.text_user_code.setVisibility(ConfigComm.showPUserCode() ? View.VISIBLE : View.GONE);
        finalHolder.text_user_code.setText("商品编号：" + groupModel.getUsercode());
        /**
         * 商品名称
         */
        finalHolder.text_name.setText(groupModel.getFullname());
        /**
         * 库存
         */
        if (RightsCommon.checkLimit("1057")) {
            finalHolder.text_stock.setText("库存：" + groupModel.getAllqty());
        } else {
            finalHolder.text_stock.setText("库存：" + context.getString(R.string.passworddisp));
        }
        /**
         * 商品SN
         */
        finalHolder.imgSn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (groupSnClickInterface != null) {
                    groupSnClickInterface.snClick(groupModel);
                }
            }
        });
        /**
         * 价格
         */
        if (mBaseListBillConfig.isShowPrice) {
            finalHolder.text_price.setVisibility(View.VISIBLE);
            if (mBaseListBillConfig.hasPriceLimit) {
                if (DecimalUtils.stringToDouble(groupModel.getPricestring()) != 0 && !sVchtype.equals("141")) {
                    finalHolder.text_price.setText("¥ " + DecimalUtils.priceToZeroWithStr(groupModel.getPricestring()));
                } else {
                    finalHolder.text_price.setText("¥ 0");
                }
            } else {
                finalHolder.text_price.setText("***");
            }
        } else {
            finalHolder.text_price.setVisibility(View.INVISIBLE);
        }
        /**
         * 点击图片
         */
        finalHolder.img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Glide.get(context).clearMemory();//清除内存缓存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();//清除磁盘缓存
                GetPtypeImageTool.getPtypeImageList((ActivitySupportParent) context, groupModel.getTypeid());
            }
        });
        /**
         * 如果不显示单价，将单价置为0
         */
        if (!mBaseListBillConfig.isShowPrice) {
            groupModel.setPrice(0.0);
        }
        /**
         * 有批号下的总数量
         */
        finalHolder.textChildAllNumber.setText(DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(groupModel.getInputQtyAll())));
        // Products with properties, on bill types 11 or 151, show only the "选属性" button, with the
        // input quantity as its count (empty when 0). The add button, editor, batch bar and total
        // are hidden. `getHasprops()` must not be null.
        if (groupModel.getHasprops().equals("true") && ",11,151,".contains(sCheckVchtype)) {
            finalHolder.ll_btn_selectattr.setVisibility(View.VISIBLE);
            finalHolder.btn_selectattr.setVisibility(View.VISIBLE);
            finalHolder.btn_selectattr.setSelected(true);
            finalHolder.btn_selectattr.setStatistics(groupModel.getInputqty() == 0 ? "" : DecimalUtils.qtyToZeroWithDouble(groupModel.getInputqty()));
            finalHolder.img_add.setVisibility(View.GONE);
            finalHolder.plusReduceEdit.setVisibility(View.GONE);
            finalHolder.linearBlock.setVisibility(View.GONE);
            finalHolder.textChildAllNumber.setVisibility(View.GONE);
        } else {
            /**
             * 判断是否点击加号
             */
            if (groupModel.isHasClickAdd()) {
                finalHolder.img_add.setVisibility(View.GONE);

                if (groupModel.isHasShow()) {//如果为true那么就是展开的
                    finalHolder.plusReduceEdit.setVisibility(View.GONE);
                    finalHolder.textChildAllNumber.setVisibility(View.VISIBLE);
                    listView.expandGroup(groupPosition);
                } else {
                    finalHolder.plusReduceEdit.setVisibility(View.VISIBLE);
                    finalHolder.textChildAllNumber.setVisibility(View.GONE);
                    listView.collapseGroup(groupPosition);
                }
                //判断是否显示批号层
                boolean bIsHasBalckNo = (!mBaseListBillConfig.hideBlockNo && groupModel.getHasblockno().equals("true")) ? true : false;
                if (bIsHasBalckNo) {
                    finalHolder.linearBlock.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.linearBlock.setVisibility(View.GONE);
                }
                if (groupModel.isHasShow()) {
                    finalHolder.textShow.setText("收起");
                    finalHolder.imgShow.setBackgroundResource(R.drawable.icon_arrow_up);
                } else {
                    finalHolder.textShow.setText("展开");
                    finalHolder.imgShow.setBackgroundResource(R.drawable.icon_arrow_down);
                }
            } else {
                // A product not yet added shows only the add button.
                finalHolder.img_add.setVisibility(View.VISIBLE);
                finalHolder.plusReduceEdit.setVisibility(View.GONE);
                finalHolder.linearBlock.setVisibility(View.GONE);
                finalHolder.textChildAllNumber.setVisibility(View.GONE);
            }
            // Resets the attribute button so a recycled view that last showed a property product
            // does not keep it.
            finalHolder.ll_btn_selectattr.setVisibility(View.GONE);
            finalHolder.btn_selectattr.setVisibility(View.GONE);
            finalHolder.btn_selectattr.setSelected(false);
            finalHolder.btn_selectattr.setStatistics("");
        }

        /**
         * 添加
         */
        finalHolder.img_add.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //判断最大值
                String qtyMaxValueMessage = BillUtils.qtyMaxValueVerification(groupModel.getUnitrate1(), groupModel.getUnitrate2(), groupModel.getUnit(), 1);
                if (!StringUtils.isNullOrEmpty(qtyMaxValueMessage)) {
                    WLBToast.showToast(context, qtyMaxValueMessage);
                    return;
                }
                //根据数量更新数据
                groupModel.setInputqty(1);
                // If the recalculation rejects 1, the model is put back to 0 and recalculated, so
                // no derived values are left from the rejected quantity.
                if (!groupModel.calculateByinputqty(context)) {
                    //更新数据
                    groupModel.setInputqty(0);
                    groupModel.calculateByinputqty(context);
                    return;
                }
                //判断  数量，余额的最大值
                boolean isMax = CalculationMaxTotal.calculationALLTotalForAdd(context, groupModel, listShop);
                if (isMax) {
                    //更新数据
                    groupModel.setInputqty(0);
                    groupModel.calculateByinputqty(context);
                    notifyDataSetChanged();
                    return;
                }
                // The batch total is set to "1" to match the single unit just added.
                groupModel.setInputQtyAll("1");

                // A newly added product starts collapsed, so the bar label is reset.
                finalHolder.textShow.setText("展开");
                finalHolder.imgShow.setBackgroundResource(R.drawable.icon_arrow_down);

                groupModel.setHasClickAdd(true);
                finalHolder.img_add.setVisibility(View.GONE);
                finalHolder.plusReduceEdit.setVisibility(View.VISIBLE);
                //判断是否显示批号层
                boolean bIsHasBalckNo = (!mBaseListBillConfig.hideBlockNo && groupModel.getHasblockno().equals("true")) ? true : false;
                if (bIsHasBalckNo) {
                    finalHolder.linearBlock.setVisibility(View.VISIBLE);
                } else {
                    finalHolder.linearBlock.setVisibility(View.GONE);
                }
                //判断是否显示SN
                boolean hasshowSN = (!mBaseListBillConfig.hideSN && groupModel.getHasserialno().equals("true")) ? true : false;
                //没有批号只有SN的情况
                if (hasshowSN && !bIsHasBalckNo) {
                    finalHolder.imgSn.setVisibility(View.GONE);
                } else {
                    finalHolder.imgSn.setVisibility(View.GONE);
                }

                // Called after the model holds quantity 1 and `hasClickAdd` is true, so the
                // callback sees the added state.
                if (onClickAddInterface != null) {
                    onClickAddInterface.clickAdd(groupModel);
                }
                // The listener is cleared before `setValue` and installed again afterwards, so the
                // value written here is seeded while no listener is attached.
                finalHolder.plusReduceEdit.setTextChangedListener(null);
                finalHolder.plusReduceEdit.setValue(DecimalUtils.qtyRemoveEndZero(groupModel.getInputqty()));
                finalHolder.plusReduceEdit.setTextChangedListener(new WLBTextChangedListener() {
                    //用于存储进入后的值
                    String textPre = "0";

                    @Override
                    public void beforeTextChanged(String text) {
                        textPre = text;
                    }

                    @Override
                    public void afterTextChanged(String text) {
                        boolean canRefuseNumChange = true;
                        final double numAfter = DecimalUtils.stringToDouble(text.toString());
                        //提示  最大值的
                        String qtyMaxValueMessage = BillUtils.qtyMaxValueVerification(groupModel.getUnitrate1(), groupModel.getUnitrate2(), groupModel.getUnit(), numAfter);
                        if (!StringUtils.isNullOrEmpty(qtyMaxValueMessage)) {
                            WLBToast.showToast(context, qtyMaxValueMessage);
                            finalHolder.plusReduceEdit.setValue(textPre);
                            if (textPre.length() > 0)
                                finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                            return;
                        }
                        //根据数量更新数据
                        groupModel.setInputqty(numAfter);
                        if (!groupModel.calculateByinputqty(context)) {
                            //更新数据
                            groupModel.setInputqty(DecimalUtils.stringToDouble(textPre));
                            finalHolder.plusReduceEdit.setValue(textPre);
                            if (textPre.length() > 0)
                                finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                            return;
                        }
                        //判断  数量，余额的最大值
                        boolean isMax = CalculationMaxTotal.calculationALLTotal(context, groupModel, listShop);

                        if (isMax) {
                            //更新数据
                            groupModel.setInputqty(DecimalUtils.stringToDouble(textPre));
                            groupModel.calculateByinputqty(context);
                            finalHolder.plusReduceEdit.setValue(textPre);
                            if (textPre.length() > 0)
                                finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                            return;
                        }
                        /**
                         * 数量是否改变
                         */
                        if (DecimalUtils.stringToDouble(textPre) != numAfter && !isExpanded) {
                            canRefuseNumChange = true;
                        } else {
                            canRefuseNumChange = false;
                        }


                        //如果  不允许改数量
                        if (!groupModel.isHasClickAdd()) {
                            return;
                        }

                        //如果  已经展开了，则  子项自己计算，不用在管父项了
                        if (groupModel.isHasShow()) {
                            return;
                        }
                        //更新数量
                        if (groupNumberChangeInterface != null) {
                            groupNumberChangeInterface.numberChange(groupModel, canRefuseNumChange);
                        }
                    }
                });
            }
        });
        /**
         * 图片
         */
        if (!ConfigComm.hidePTypeImage()) {
            finalHolder.raletive_img_head.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(groupModel.getImgurl())) {
                finalHolder.img_view.setEnabled(true);
                Glide.with(context).load(groupModel.getImgurl())
                        .placeholder(R.drawable.image_placeholder_loading)
                        .dontAnimate()
                        .error(R.drawable.image_placeholder_error)
                        .into(finalHolder.img_view);
            } else {
                finalHolder.img_view.setEnabled(false);
                Glide.with(context).load(R.drawable.image_placeholder_noimage)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .into(finalHolder.img_view);
            }

            //批次和序列号,显示
            boolean ishasBlockNo = groupModel.getHasblockno().equals("true");
            boolean isHasSerialNo = groupModel.getHasserialno().equals("true");
            if (ishasBlockNo && isHasSerialNo) {
                finalHolder.text_indete.setVisibility(View.VISIBLE);
                finalHolder.text_indete.setText("批/SN");
            } else if (ishasBlockNo && !isHasSerialNo) {
                finalHolder.text_indete.setVisibility(View.VISIBLE);
                finalHolder.text_indete.setText("批");
            } else if (!ishasBlockNo && isHasSerialNo) {
                finalHolder.text_indete.setVisibility(View.VISIBLE);
                finalHolder.text_indete.setText("SN");
            } else {
                finalHolder.text_indete.setVisibility(View.GONE);
            }
        } else {
            finalHolder.raletive_img_head.setVisibility(View.GONE);
        }

        /**
         * 点击进入 子 商品
         */
        finalHolder.linear_layout.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (groupItemClickInterface != null) {
                    groupItemClickInterface.groupItemInterface(groupModel);
                }
            }
        });
        finalHolder.btn_selectattr.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (groupItemClickInterface != null) {
                    groupItemClickInterface.groupItemInterface(groupModel);
                }
            }
        });
        /**
         * 点击展开隐藏块
         */
        finalHolder.linearBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupModel.isHasShow()) {
                    finalHolder.textShow.setText("展开");
                    finalHolder.imgShow.setBackgroundResource(R.drawable.icon_arrow_down);
                } else {
                    finalHolder.textShow.setText("收起");
                    finalHolder.imgShow.setBackgroundResource(R.drawable.icon_arrow_up);
                }
                if (showInterface != null) {
                    showInterface.groupShow(list.get(groupPosition), groupPosition);
                }
            }
        });

        /**
         * 数量输入
         */
        if (groupModel.isHasClickAdd()) {
            finalHolder.plusReduceEdit.setTextChangedListener(null);
            finalHolder.plusReduceEdit.setValue(DecimalUtils.qtyRemoveEndZero(groupModel.getInputqty()));
            //数量改变
            finalHolder.plusReduceEdit.setTextChangedListener(new WLBTextChangedListener() {
                String textPre = "0";

                @Override
                public void beforeTextChanged(String text) {
                    textPre = text;

                }

                @Override
                public void afterTextChanged(String text) {
                    final double numAfter = DecimalUtils.stringToDouble(text.toString());
                    //提示  最大值的
                    String qtyMaxValueMessage = BillUtils.qtyMaxValueVerification(groupModel.getUnitrate1(), groupModel.getUnitrate2(), groupModel.getUnit(), numAfter);
                    // When the group is expanded, a maximum message is ignored and the value goes
                    // on to recalculation and the total check.
                    if (!StringUtils.isNullOrEmpty(qtyMaxValueMessage)) {
                        if (!groupModel.isHasShow()) {
                            WLBToast.showToast(context, qtyMaxValueMessage);
                            finalHolder.plusReduceEdit.setValue(textPre);
                            if (textPre.length() > 0)
                                finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                            return;
                        }
                    }
                    //根据数量更新数据
                    groupModel.setInputqty(numAfter);
                    if (!groupModel.calculateByinputqty(context)) {
                        //更新数据
                        groupModel.setInputqty(DecimalUtils.stringToDouble(textPre));
                        finalHolder.plusReduceEdit.setValue(textPre);
                        if (textPre.length() > 0)
                            finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                        return;
                    }
                    //判断  数量，余额的最大值
                    boolean isMax = CalculationMaxTotal.calculationALLTotal(context, groupModel, listShop);

                    if (isMax) {
                        //更新数据
                        groupModel.setInputqty(DecimalUtils.stringToDouble(textPre));
                        groupModel.calculateByinputqty(context);
                        finalHolder.plusReduceEdit.setValue(textPre);
                        if (textPre.length() > 0)
                            finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                        return;
                    }
                    /**
                     * 数量是否改变
                     */
                    boolean canRefuseNumChange = false;
                    if (DecimalUtils.stringToDouble(textPre) != numAfter && !isExpanded) {
                        canRefuseNumChange = true;
                    } else {
                        canRefuseNumChange = false;
                    }

                    if (!groupModel.isHasClickAdd()) {
                        return;
                    }
                    //如果  已经展开了，则  子项自己计算，不用在管父项了
                    if (groupModel.isHasShow()) {
                        return;
                    }
                    if (groupNumberChangeInterface != null) {
                        groupNumberChangeInterface.numberChange(groupModel, canRefuseNumChange);
                    }
                }

            });
            //当child下批号为空的时候我们给上一个默认的值
            if (groupModel.getHasblockno().equals("true")) {//带有批号
                if (getChildrenCount(groupPosition) == 0) {//没有二级数据，需要有默认值
                    //设置总数量
                    finalHolder.textChildAllNumber.setText(DecimalUtils.qtyRemoveEndZero(groupModel.getInputqty()));
                    if (groupNumberChangeInterface != null) {
                        boolean isShow = groupModel.isHasShow();
                        if (isShow) {//如果已经展开就改为未展开，未展开就不需要改，直接默认改收起时的状态
                            groupModel.setHasShow(false);
                        }

                        groupNumberChangeInterface.numberChange(groupModel, true);
                        if (isShow) {//如果是原来展开过，改完值之后需要将状态改回原来的展开态
                            groupModel.setHasShow(true);
                        }
                    }

                }
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final BaseBillPtypeInfoModel childModel = list.get(groupPosition).getListBlock().get(childPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_ptype_child, parent, false);
            ChildViewHolder holder = new ChildViewHolder();
            convertView.setTag(holder);

            holder.tv_blockno = (WLBTextView) convertView.findViewById(R.id.tv_blockno);
            holder.tv_stockqty = (WLBTextView) convertView.findViewById(R.id.tv_stockqty);
            holder.tv_arrivedate = (WLBTextView) convertView.findViewById(R.id.tv_arrivedate);
            holder.tv_stock = (WLBTextView) convertView.findViewById(R.id.tv_stock);
            holder.tv_inputqty = (WLBTextView) convertView.findViewById(R.id.tv_inputqty);
            holder.iv_sn = (ImageView) convertView.findViewById(R.id.iv_sn);
            holder.plusReduceEdit = (WLBPlusReduceEditText) convertView.findViewById(R.id.plusReduceEdit);
            holder.plusReduceEdit.setmDecimal(ConfigComm.getQtyDigit());
            float screenWidth;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels / displayMetrics.density;
            if (screenWidth < 360) {
                ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) holder.plusReduceEdit.getLayoutParams();
                if (margin2 != null) {
                    margin2.rightMargin = 0;
                    holder.plusReduceEdit.setLayoutParams(margin2);
                }
                // Child editors are capped at 90 dp on narrow screens. At density 2.0 this is 180
                // px.
                int value = (int) (90 * displayMetrics.density);
                if (holder.plusReduceEdit.getValueEdit() != null) {
                    holder.plusReduceEdit.getValueEdit().setMaxWidth(value);
                }
            }
            //更多内容
            holder.linearMore = (LinearLayout) convertView.findViewById(R.id.linearMore);
            holder.textMore = (TextView) convertView.findViewById(R.id.textMore);

            //除指定单据类型外，不允许输入负数
            if (!",140,141,0511,".contains(sCheckVchtype)) {
                holder.plusReduceEdit.setCanInputNegivite(false);
            }

            holder.tv_producedate = convertView.findViewById(R.id.tv_producedate);
            holder.line_producedate = convertView.findViewById(R.id.line_producedate);

        }
        /**
         * 初始化数据
         */
        final ChildViewHolder finalHolder = (ChildViewHolder) convertView.getTag();
        //库存
        if (RightsCommon.checkLimit("1057")) {
            finalHolder.tv_stockqty.setText(StringUtils.MultipleInOne("库存: ", StringUtils.MultipleInOne(childModel.getQtybyunit(), childModel.getQtybyunitname())));
        } else {
            finalHolder.tv_stockqty.setText(StringUtils.MultipleInOne("库存: ", "***"));
        }
        //批号
        finalHolder.tv_blockno.setText(StringUtils.MultipleInOne("批号: ", childModel.getBlockno()));
        //到期
        finalHolder.tv_arrivedate.setText(StringUtils.MultipleInOne("到期: ", childModel.getProdate()));
        //仓库
        finalHolder.tv_stock.setText(StringUtils.MultipleInOne("仓库: ", childModel.getKfullname()));

        finalHolder.tv_producedate.setText(StringUtils.MultipleInOne("生产: ", childModel.getCustom4()));

        //显示批号
        boolean isShowBlockNo = (!mBaseListBillConfig.hideBlockNo && list.get(groupPosition).getHasblockno().equals("true")) ? true : false;
        if (isShowBlockNo) {
            finalHolder.tv_blockno.setVisibility(View.VISIBLE);
            finalHolder.tv_arrivedate.setVisibility(View.VISIBLE);
        } else {
            finalHolder.tv_blockno.setVisibility(View.GONE);
            finalHolder.tv_arrivedate.setVisibility(View.GONE);
        }

        //生产日期  录入过自定义项4时显示
        if (ConfigComm.showCustom4(childModel.getHasCustom4())) {
            finalHolder.line_producedate.setVisibility(View.VISIBLE);
            finalHolder.tv_producedate.setVisibility(View.VISIBLE);
        } else {
            finalHolder.line_producedate.setVisibility(View.GONE);
            finalHolder.tv_producedate.setVisibility(View.GONE);
        }

        //显示序列号
        boolean isShowSN = (!mBaseListBillConfig.hideSN && list.get(groupPosition).getHasserialno().equals("true")) ? true : false;
        //单据类型为4时  不显示序列按钮
        if (isShowSN && mBaseListBillConfig.getBillType() != 4) {
            //全局参数 不显示  序列号按钮
            if (mBaseListBillConfig.hideSN) {
                finalHolder.iv_sn.setVisibility(View.INVISIBLE);
            } else {
                finalHolder.iv_sn.setVisibility(View.VISIBLE);
            }
        } else {
            finalHolder.iv_sn.setVisibility(View.INVISIBLE);
        }
        // The whole child row passes its child model to the child click callback.
        convertView.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (childItemClickInterface != null) {
                    childItemClickInterface.childItemClick(childModel);
                }
            }
        });
        //设置数量
        finalHolder.plusReduceEdit.setTextChangedListener(null);
        finalHolder.plusReduceEdit.setValue(DecimalUtils.qtyRemoveEndZero(childModel.getInputqty()));
        //数量改变
        finalHolder.plusReduceEdit.setTextChangedListener(new WLBTextChangedListener() {
            //用于存储进入后的值
            String textPre = "0";

            @Override
            public void beforeTextChanged(String text) {
                textPre = text;

            }

            @Override
            public void afterTextChanged(String text) {
                final double numAfter = DecimalUtils.stringToDouble(text.toString());
                //提示  最大值的
                String qtyMaxValueMessage = BillUtils.qtyMaxValueVerification(childModel.getUnitrate1(), childModel.getUnitrate2(), childModel.getUnit(), numAfter);
                if (!StringUtils.isNullOrEmpty(qtyMaxValueMessage)) {
                    WLBToast.showToast(context, qtyMaxValueMessage);
                    finalHolder.plusReduceEdit.setValue(textPre);
                    if (textPre.length() > 0)
                        finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                    return;
                }
                //根据数量更新数据
                childModel.setInputqty(numAfter);
                if (!childModel.calculateByinputqty(context)) {
                    //更新数据
                    childModel.setInputqty(DecimalUtils.stringToDouble(textPre));
                    finalHolder.plusReduceEdit.setValue(textPre);
                    if (textPre.length() > 0)
                        finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                    return;
                }
                //判断  数量，余额的最大值
                boolean isMax = CalculationMaxTotal.calculationALLTotalChild(context, childModel, listShop);

                if (isMax) {
                    //更新数据
                    childModel.setInputqty(DecimalUtils.stringToDouble(textPre));
                    childModel.calculateByinputqty(context);
                    finalHolder.plusReduceEdit.setValue(textPre);
                    if (textPre.length() > 0)
                        finalHolder.plusReduceEdit.getValueEdit().setSelection(textPre.length());
                    return;
                }
                //如果  组未展开
                if (!list.get(groupPosition).isHasShow()) {
                    return;
                }
                //更新数量
                if (childNumberChangeInterface != null) {
                    // Passes the group position and the group model, not the child, so the
                    // listener can recompute the group's totals from all its batches.
                    childNumberChangeInterface.numberChange(groupPosition, list.get(groupPosition));
                }
            }

        });
        //点击SN
        finalHolder.iv_sn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (snClickInterface != null) {
                    snClickInterface.snClick(childModel);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are never selectable, so child clicks go only through the row and icon
        // listeners set in `getChildView`.
        return false;
    }

    /**
     * 组
     */
    private static class GroupViewHolder {
        private ImageView img_view;                 //图片
        private TextView text_name;                 //商品名称
        private TextView text_user_code;            //商品编号
        private TextView text_barcode;              //商品条码
        private TextView text_stand_type;           //规格型号
        private TextView text_stock;                //库存
        private TextView text_number;               //辅助数量
        private TextView text_unit;                 //副单位数量
        private WLBTextViewParent text_price;       //价格
        private LinearLayout linear_layout;          //商品内容
        private RelativeLayout raletive_img_head;   //图片内容
        private SlantedTextView text_indete;        //批次(SN)
        private WLBPlusReduceEditText plusReduceEdit;          //点击此处输入数量
        private LinearLayout linearShow;            //点击进入列表
        private TextView textShow;                  //进入列表的提示
        private ImageView imgShow;                  //展开条
        private LinearLayout linearBlock;           //批次的隐藏布局
        private ImageButton img_add;                //添加按钮
        private LinearLayout ll_btn_selectattr;     //属性按钮外层布局
        private ButtonWithStatistics btn_selectattr;//属性按钮
        private TextView textChildAllNumber;        //有批号下的总数量
        private ImageView imgSn;                    //序列号
    }

    /**
     * 子级
     */
    private static class ChildViewHolder {
        private WLBTextView tv_blockno; //批号
        private WLBTextView tv_stockqty; //库存数量
        private WLBTextView tv_arrivedate;  //到期时间
        private WLBTextView tv_stock;               //仓库
        private WLBTextView tv_inputqty;            //数量
        private ImageView iv_sn;                    //sn按钮
        private WLBPlusReduceEditText plusReduceEdit;           //数量输入框
        private LinearLayout linearMore;            //更多内容
        private TextView textMore;                  //加载更多

        private WLBTextView tv_producedate; // 生产日期 根据参数显示
        private LinearLayout line_producedate;  // 生产日期布局
    }
}
