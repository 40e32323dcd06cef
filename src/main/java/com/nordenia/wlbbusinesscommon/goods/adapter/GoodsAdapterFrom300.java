/*
 * Backs an ExpandableListView of goods, where each group is one goods model and its children are
 * the entries of that model's getListBlock() list. getGroupView fills a group row from AppSetting
 * flags, the "0505" permission and the bill config. Its add button sets a quantity of 1, checks it
 * with calculateByinputqty and CalculationMaxTotal against listShop, and then swaps the button for
 * a quantity editor. Group and child editors handle edits the same way: apply the new quantity,
 * recalculate, and roll back to the previous text if it is refused, otherwise notify the listener.
 * Each group's isHasShow flag is read on every bind to expand or collapse that group.
 */
package com.nordenia.wlbbusinesscommon.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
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
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.goods.CalculationMaxTotal;
import com.nordenia.wlbbusinesscommon.goods.activity.OnChildItemClickInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnChildLoadMoreInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnChildNumberChangeInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnChildSNClickInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnClickAddInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnGroupItemClickInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnGroupNumberChangeInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnGroupShowInterface;
import com.nordenia.wlbbusinesscommon.goods.activity.OnGroupSnClickInterface;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.SlantedTextView;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditTextFrom300;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

public class GoodsAdapterFrom300 extends BaseExpandableListAdapter {
    /**
     * Created empty in the constructor and only replaced or extended by setPtypeData, so it is not
     * null in the code shown; each entry is one group, and its getListBlock() supplies that
     * group's children.
     */
    private ArrayList<BaseBillPtypeInfoModel> list;//  前台传入的整个集合
    private Context context;//        前台传入的上下文
    private DecimalTextWhatcher watcher;//小数输入监听
    private BaseListBillConfigModel mBaseListBillConfig;//单据配置
    private ExpandableListView listView;//listview列表
    /**
     * Passed to every CalculationMaxTotal check in the add and edit handlers; it stays null until
     * setListShop is called, and the checks receive whatever value it has at that moment.
     */
    private ArrayList<BaseBillPtypeInfoModel> listShop;//购物车商品

    public void setListShop(ArrayList<BaseBillPtypeInfoModel> listShop) {
        // Keeps the caller's list reference, so later changes the caller makes to that list are
        // seen by the next total check.
        this.listShop = listShop;
    }


    /**
     * The list view is kept so getGroupView can expand or collapse groups itself as it binds each
     * row's isHasShow state.
     */
    public GoodsAdapterFrom300(Context context, BaseListBillConfigModel mBaseListBillConfig, ExpandableListView
            listView) {
        this.context = context;
        this.mBaseListBillConfig = mBaseListBillConfig;
        watcher = new DecimalTextWhatcher();
        list = new ArrayList<>();
        this.listView = listView;
    }

    /**
     * With isClear the groups are replaced, so 20 old rows plus 10 new give 10 groups; without it
     * they are appended, giving 30. Either way the items are copied into the adapter's own list
     * with addAll, so the caller's list itself is not held.
     */
    public void setPtypeData(ArrayList<BaseBillPtypeInfoModel> list, boolean isClear) {
        if (isClear) {
            // The list is cleared and invalidated once before the new items are added, then
            // invalidated again, so the view never binds against stale positions.
            this.list = new ArrayList<>();
            notifyDataSetInvalidated();
            this.list.addAll(list);
            notifyDataSetInvalidated();
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Called from the batch area click with the group and its position; the adapter changes only
     * the label and arrow and leaves isHasShow to the receiver.
     */
    private OnGroupShowInterface showInterface;//     展开收起显示首选项

    public void setShowInterface(OnGroupShowInterface showInterface) {
        this.showInterface = showInterface;
    }

    private OnChildLoadMoreInterface loadMoreInterface;

    public void setOnLoadMore(OnChildLoadMoreInterface loadMoreInterface) {
        this.loadMoreInterface = loadMoreInterface;
    }

    private OnGroupNumberChangeInterface groupNumberChangeInterface;

    public void setGroupNumberChangeInterface(OnGroupNumberChangeInterface groupNumberChangeInterface) {
        this.groupNumberChangeInterface = groupNumberChangeInterface;
    }

    private OnChildNumberChangeInterface childNumberChangeInterface;

    public void setChildNumberChangeInterface(OnChildNumberChangeInterface childNumberChangeInterface) {
        this.childNumberChangeInterface = childNumberChangeInterface;
    }

    private OnChildItemClickInterface childItemClickInterface;

    public void setOnChildItemClickInterface(OnChildItemClickInterface childItemClickInterface) {
        this.childItemClickInterface = childItemClickInterface;
    }

    private OnChildSNClickInterface snClickInterface;

    public void setOnChildSNClickInterface(OnChildSNClickInterface snClickInterface) {
        this.snClickInterface = snClickInterface;
    }

    private OnGroupSnClickInterface groupSnClickInterface;

    public void setOnGroupSNClickInterface(OnGroupSnClickInterface groupSnClickInterface) {
        this.groupSnClickInterface = groupSnClickInterface;
    }

    private OnGroupItemClickInterface groupItemClickInterface;

    public void setOnGroupItemClickInterface(OnGroupItemClickInterface groupItemClickInterface) {
        this.groupItemClickInterface = groupItemClickInterface;
    }

    private OnClickAddInterface onClickAddInterface;

    public void setOnClickAddInterface(OnClickAddInterface onClickAddInterface) {
        this.onClickAddInterface = onClickAddInterface;
    }


    @Override
    public int getGroupCount() {
        if (null == list) {
            return 0;
        }
        return list.size();
    }

    /**
     * A group whose block list is null reports no children, so that group expands to nothing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (list.get(groupPosition).getListBlock() == null) {
            return 0;
        }
        return list.get(groupPosition).getListBlock().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    /**
     * Assumes a non-null block list; the list view only asks for positions below getChildrenCount,
     * which is 0 when the block list is null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getListBlock().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so the list view does not track rows
     * across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Binds one goods row. A recycled row may have shown another goods item before, so every
     * visibility, text and listener below is set again on each call rather than only when the row
     * is inflated.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final BaseBillPtypeInfoModel groupModel = list.get(groupPosition);
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_goods_group_from300, parent, false);
            GroupViewHolder holder = new GroupViewHolder();
            // The holder is tagged before its fields are filled; it is the same object, so the
            // lookups below still land in the stored holder.
            convertView.setTag(holder);
            holder.img_view = (ImageView) convertView.findViewById(R.id.img_view);         //    商品图片
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);           //    商品简称
            holder.text_user_code = (TextView) convertView.findViewById(R.id.text_user_code);     //  商品编号
            holder.text_barcode = (TextView) convertView.findViewById(R.id.text_barcode);      //   商品条码
            holder.text_stand_type = (TextView) convertView.findViewById(R.id.text_stand_type);   //    商品规格型号
            holder.text_stock = (TextView) convertView.findViewById(R.id.text_stock);        //   商品列表上库存信息
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);       //    商品辅助数量
            holder.text_unit = (TextView) convertView.findViewById(R.id.text_unit);         //   商品副单位数量
            holder.text_price = (TextView) convertView.findViewById(R.id.text_price);        //    商品价格
            holder.linear_layout = (LinearLayout) convertView.findViewById(R.id.linear_layout);   //    商品信息区域
            holder.raletive_img_head = (RelativeLayout) convertView.findViewById(R.id.raletive_img_head);//商品图片区域
            holder.text_indete = (SlantedTextView) convertView.findViewById(R.id.text_indete);
            holder.plusReduceEdit = (PlusReduceEditTextFrom300) convertView.findViewById(R.id.plusReduceEdit);
            holder.linearShow = (LinearLayout) convertView.findViewById(R.id.linearShow);
            holder.textShow = (TextView) convertView.findViewById(R.id.textShow);
            holder.imgShow = (ImageView) convertView.findViewById(R.id.imgShow);
            holder.linearBlock = (LinearLayout) convertView.findViewById(R.id.linearBlock);
            holder.img_add = (ImageButton) convertView.findViewById(R.id.img_add);
            holder.textChildAllNumber = (TextView) convertView.findViewById(R.id.textChildAllNumber);
            holder.imgSn = (ImageView) convertView.findViewById(R.id.imgSn);
        }
        final GroupViewHolder holder = (GroupViewHolder) convertView.getTag();

        //    组的显示判断
        if (AppSetting.getAppSetting().get("qtyother").equals("0")) {
            holder.text_number.setVisibility(View.GONE);
        } else {
            holder.text_number.setVisibility(View.VISIBLE);
            if (RecheckMenuJur.getERPJur("0505")) {
                holder.text_number.setText("辅助数量：" + groupModel.getQtyauxiliary());
            } else {
                holder.text_number.setText("辅助数量：" + context.getString(R.string.passworddisp));
            }

        }
        if (AppSetting.getAppSetting().get("qtyauxiliary").equals("0")) {
            holder.text_unit.setVisibility(View.GONE);
        } else {
            holder.text_unit.setVisibility(View.VISIBLE);
            if (RecheckMenuJur.getERPJur("0505")) {
                holder.text_unit.setText("副单位数量：" + groupModel.getQtyother());
            } else {
                holder.text_unit.setText("副单位数量：" + context.getString(R.string.passworddisp));
            }

        }
        // The spec/model line appears only when both "standard" and "type" settings are "1"; any
        // other pair hides it.
        if (AppSetting.getAppSetting().get("standard").equals("1") && AppSetting.getAppSetting().get("type").equals("1")) {
            holder.text_stand_type.setVisibility(View.VISIBLE);
        } else {
            holder.text_stand_type.setVisibility(View.GONE);
        }
        if (AppSetting.getAppSetting().getBarCodeBool()) {
            holder.text_barcode.setVisibility(View.VISIBLE);
        } else {
            holder.text_barcode.setVisibility(View.GONE);
        }
        // The barcode text is set even when the line is hidden, so the view always holds this
        // row's value and not a recycled one.
        holder.text_barcode.setText("商品条码: " + groupModel.getBarcode());
        if (AppSetting.getAppSetting().get("pusercode").equals("0")) {
            holder.text_user_code.setVisibility(View.GONE);
        } else {
            holder.text_user_code.setVisibility(View.VISIBLE);
        }
        holder.text_name.setText(groupModel.getFullname());
        holder.text_user_code.setText("商品编号：" + groupModel.getUsercode());
        holder.text_stand_type.setText("规格型号：" + ComFunc.MultipleInOne(groupModel.getStandard(), groupModel.getType()));
        // Stock follows the same "0505" permission rule as the quantity lines.
        if (RecheckMenuJur.getERPJur("0505")) {
            holder.text_stock.setText("库存：" + groupModel.getAllqty());                //    商品的库存信息
        } else {
            holder.text_stock.setText("库存：" + context.getString(R.string.passworddisp));                //    商品的库存信息
        }

        // Sends this row's group model to the group SN listener; with no listener set the click
        // does nothing.
        holder.imgSn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != groupSnClickInterface) {
                    groupSnClickInterface.snClick(groupModel);
                }
            }
        });

        // 判断销售模型是否需要商品价格          是否显示商品的价格，当价格等于0.0的时候变为0
        if (mBaseListBillConfig.isShowPrice) {
            holder.text_price.setVisibility(View.VISIBLE);
            if (mBaseListBillConfig.hasPriceLimit) {
                if (DecimalUtils.stringToDouble(groupModel.getPricestring()) == 0.0) {
                    holder.text_price.setText("\u00a5 0");
                } else {
                    holder.text_price.setText("\u00a5 " + ComFunc.priceToZero(groupModel.getPricestring()));
                }
            } else {
                holder.text_price.setText("***");
            }
        } else {
            holder.text_price.setVisibility(View.INVISIBLE);
        }
        //图片的点击类
        holder.img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Glide's memory cache is cleared on the calling thread and its disk cache on a
                // new thread, because Glide does not allow disk clearing on the main thread. The
                // context is cast to ActivitySupportParent, so the adapter must be built with such
                // a context or this click throws ClassCastException.
                Glide.get(context).clearMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
                GetPtypeImageTool.getPtypeImageList((ActivitySupportParent) context, groupModel.getTypeid());
            }
        });

        // Binding has a side effect: when prices are hidden, the model's price is overwritten with
        // 0.
        if (!mBaseListBillConfig.isShowPrice) {
            groupModel.setPrice(0.00);
        }
        // Shows the row's total input quantity with trailing zeros dropped, e.g. "3.50" is shown
        // as 3.5.
        holder.textChildAllNumber.setText(DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDouble(groupModel
                .getInputQtyAll())));
        //在这边判断是否有输入框加减，
        if (groupModel.isHasClickAdd()) {
            holder.img_add.setVisibility(View.GONE);
            if (groupModel.isHasShow()) {
                holder.plusReduceEdit.setVisibility(View.GONE);
                holder.textChildAllNumber.setVisibility(View.VISIBLE);
                listView.expandGroup(groupPosition);
            } else {
                holder.plusReduceEdit.setVisibility(View.VISIBLE);
                holder.textChildAllNumber.setVisibility(View.GONE);
                listView.collapseGroup(groupPosition);
            }
            // The batch area that toggles expansion is shown only for goods whose getHasblockno
            // string equals "true".
            if (groupModel.getHasblockno().equals("true")) {
                holder.linearBlock.setVisibility(View.VISIBLE);
            } else {
                holder.linearBlock.setVisibility(View.GONE);
            }

            if (groupModel.isHasShow()) {
                holder.textShow.setText("收起");
                holder.imgShow.setBackgroundResource(R.drawable.icon_arrow_up);
            } else {
                holder.textShow.setText("展开");
                holder.imgShow.setBackgroundResource(R.drawable.icon_arrow_down);
            }
        } else {
            holder.img_add.setVisibility(View.VISIBLE);
            holder.plusReduceEdit.setVisibility(View.GONE);
            holder.linearBlock.setVisibility(View.GONE);
            holder.textChildAllNumber.setVisibility(View.GONE);
        }
        //为添加加入点击事件传入该类
        holder.img_add.setOnClickListener(new onDoubleClickListener() {
            // The add click starts at quantity 1. If the model refuses that quantity, it falls
            // back to 0, is recalculated and the row is not added.
            @Override
            protected void onNoDoubleClick(View v) {
                groupModel.setInputqty(1);
                boolean canCalculate = groupModel.calculateByinputqty(context);
                if (!canCalculate) {
                    groupModel.setInputqty(0);
                    groupModel.calculateByinputqty(context);
                    return;
                }
                // This runs only after the model has accepted a quantity of 1. If this total check
                // returns true, the quantity goes back to 0 and the whole list is rebound; the row
                // stays in its not-added state because hasClickAdd is still false.
                if (CalculationMaxTotal.calculationALLTotalForAdd(context, groupModel,listShop)) {
                    groupModel.setInputqty(0);
                    groupModel.calculateByinputqty(context);
                    notifyDataSetChanged();
                } else {
                    // On success the holder is updated directly with no notify call. Setting
                    // hasClickAdd to true makes later binds keep the editor. The SN icon is shown
                    // only for serial-tracked goods that are not batch-tracked.
                    holder.textShow.setText("展开");
                    holder.imgShow.setBackgroundResource(R.drawable.icon_arrow_down);
                    groupModel.setHasClickAdd(true);
                    holder.img_add.setVisibility(View.GONE);
                    holder.plusReduceEdit.setVisibility(View.VISIBLE);
                    if (groupModel.getHasblockno().equals("true")) {
                        holder.linearBlock.setVisibility(View.VISIBLE);
                    } else {
                        holder.linearBlock.setVisibility(View.GONE);
                    }
                    if (groupModel.getHasserialno().equals("true") && !groupModel.getHasblockno().equals("true")) {
                        holder.imgSn.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSn.setVisibility(View.GONE);
                    }
                    // The add listener gets the model after it holds quantity 1 and has been
                    // recalculated.
                    if (null != onClickAddInterface) {
                        onClickAddInterface.clickAdd(groupModel);
                    }
                    // The editor listener is attached before the quantity text is written.
                    // isExpanded is captured from this bind and stays fixed in the listener until
                    // the row is bound again.
                    setGroupModel(holder.plusReduceEdit, groupModel, isExpanded);
                    holder.plusReduceEdit.setPlusReduceEditText(DecimalUtils.qtyRemoveEndZero(groupModel.getInputqty()));
                }

            }
        });

        //是否隐藏商品图片
        if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
            holder.raletive_img_head.setVisibility(View.VISIBLE);

            // With no image URL the image cannot be clicked, so the cache-clearing image list
            // cannot open, and the no-image drawable is loaded instead.
            if (TextUtils.isEmpty(groupModel.getImgurl())) {
                holder.img_view.setEnabled(false);
                Glide.with(context).load(R.drawable.image_placeholder_noimage)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .into(holder.img_view);
            } else {

                holder.img_view.setEnabled(true);

                Glide.with(context)
                        .load(groupModel.getImgurl())
                        .placeholder(R.drawable.image_placeholder_loading)
                        .dontAnimate()
                        .error(R.drawable.image_placeholder_error)
                        .into(holder.img_view);
            }


            // The badge depends on the two tracking flags: both give "批/SN", batch alone gives
            // "批", serial alone gives "SN", and neither hides it.
            if (groupModel.getHasblockno().equals("true") && groupModel.getHasserialno().equals("true")) {
                holder.text_indete.setVisibility(View.VISIBLE);
                holder.text_indete.setText("批/SN");
            } else if (groupModel.getHasblockno().equals("true") && !groupModel.getHasserialno().equals("true")) {
                holder.text_indete.setVisibility(View.VISIBLE);
                holder.text_indete.setText("批");
            } else if (!groupModel.getHasblockno().equals("true") && groupModel.getHasserialno().equals("true")) {
                holder.text_indete.setVisibility(View.VISIBLE);
                holder.text_indete.setText("SN");
            } else {
                holder.text_indete.setVisibility(View.GONE);
            }

        } else {
            holder.raletive_img_head.setVisibility(View.GONE);
        }

        //商品项的点击事件
        holder.linear_layout.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != groupItemClickInterface) {
                    groupItemClickInterface.groupItemInterface(groupModel);
                }
            }
        });
        // The label and arrow are flipped at once from the current isHasShow value, before the
        // listener runs. isHasShow itself is not changed here; the next bind reads it again to
        // expand or collapse the group.
        holder.linearBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupModel.isHasShow()) {
                    holder.textShow.setText("展开");
                    holder.imgShow.setBackgroundResource(R.drawable.icon_arrow_down);
                } else {
                    holder.textShow.setText("收起");
                    holder.imgShow.setBackgroundResource(R.drawable.icon_arrow_up);
                }
                if (null != showInterface) {
                    showInterface.groupShow(list.get(groupPosition), groupPosition);
                }
            }
        });
        // Added rows get their editor listener and quantity text again on each bind, because a
        // recycled editor may still carry another row's listener and value.
        if (groupModel.isHasClickAdd()) {
            setGroupModel(holder.plusReduceEdit, groupModel, isExpanded);
            holder.plusReduceEdit.setPlusReduceEditText(DecimalUtils.qtyRemoveEndZero(groupModel.getInputqty()));
        }

        return convertView;
    }

    /**
     * 组的输入框事件
     *
     * @param plusReduceEditText 商品自定义输入框
     * @param model              商品信息类
     * @param isExpanded         是否展开
     */
    private void setGroupModel(final PlusReduceEditTextFrom300 plusReduceEditText, final BaseBillPtypeInfoModel model, final boolean isExpanded) {

        // Example: previous text "2", user enters 5. The model takes 5 and recalculates. If that
        // is refused, or the CalculationMaxTotal check returns true, the model and the editor go
        // back to 2. Otherwise ischanged is true, because 5 differs from 2 and the row was
        // collapsed at bind time. The group listener is called only for added rows that are not
        // expanded.
        plusReduceEditText.setPlusTextListener(new PlusReduceEditTextFrom300.AddPlusReduceEditTextListener() {
            @Override
            public void setPlusTextListener(Editable s) {
                String beforeText = plusReduceEditText.getBeforeText();
                // The whole new text is parsed as the quantity; getBeforeText supplies the value
                // to restore if the quantity is rejected.
                final double inputqty = DecimalUtils.stringToDouble(s.toString());
                model.setInputqty(inputqty);
                boolean canCalculate = model.calculateByinputqty(context);
                if (!canCalculate) {
                    model.setInputqty(DecimalUtils.stringToDouble(beforeText));
                    model.calculateByinputqty(context);
                    plusReduceEditText.setPlusReduceEditText(beforeText);
                } else {
                    if (CalculationMaxTotal.calculationALLTotal(context, model,listShop)) {
                        model.setInputqty(DecimalUtils.stringToDouble(beforeText));
                        model.calculateByinputqty(context);
                        plusReduceEditText.setPlusReduceEditText(beforeText);
                    } else {
                        final boolean ischanged = DecimalUtils.stringToDouble(beforeText) != inputqty && !isExpanded;
                        // A row that is not yet added ends here after being recalculated, and no
                        // listener is told.
                        if (!model.isHasClickAdd()) {
                            return;
                        }
                        // Expanded groups report changes through their child editors instead, so
                        // the group listener stays silent while isHasShow is true.
                        if (!model.isHasShow()) {
                            if (null != groupNumberChangeInterface) {
                                groupNumberChangeInterface.numberChange(model, ischanged);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Binds one batch entry under a group. The SN icon follows the parent group's serial flag and
     * the bill's hideSN setting, and it uses INVISIBLE so the row layout does not shift.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        final BaseBillPtypeInfoModel childModel = list.get(groupPosition).getListBlock().get(childPosition);
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_goods_child_from300, parent,
                    false);
            ChildViewHolder holder = new ChildViewHolder();
            convertView.setTag(holder);
            holder.tv_blockno = (EllipsizeTextView) convertView.findViewById(R.id.tv_blockno);                 //    批号
            holder.tv_stockqty = (EllipsizeTextView) convertView.findViewById(R.id.tv_stockqty);               //    库存
            holder.tv_arrivedate = (EllipsizeTextView) convertView.findViewById(R.id.tv_arrivedate);
            holder.tv_stock = (EllipsizeTextView) convertView.findViewById(R.id.tv_stock);
            holder.tv_inputqty = (EllipsizeTextView) convertView.findViewById(R.id.tv_inputqty);
            holder.iv_sn = (ImageView) convertView.findViewById(R.id.iv_sn);
            holder.plusReduceEdit = (PlusReduceEditTextFrom300) convertView.findViewById(R.id.plusReduceEdit);
            holder.linearMore = (LinearLayout) convertView.findViewById(R.id.linearMore);
            holder.textMore = (TextView) convertView.findViewById(R.id.textMore);
        }
        final ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        // Stock combines quantity and unit name after the label; without permission "0505" it
        // shows "***".
        if (RecheckMenuJur.getERPJur("0505")) {
            holder.tv_stockqty.setText(ComFunc.MultipleInOne("库存: ", ComFunc.MultipleInOne(childModel.getQtybyunit
                    (), childModel.getQtybyunitname())));
        } else {
            holder.tv_stockqty.setText(ComFunc.MultipleInOne("库存: ", "***"));
        }

        holder.tv_blockno.setText(ComFunc.MultipleInOne("批号: ", childModel.getBlockno()));                 //    批号
        holder.tv_arrivedate.setText(ComFunc.MultipleInOne("到期: ", childModel.getProdate()));
        holder.tv_stock.setText(ComFunc.MultipleInOne("仓库: ", childModel.getKfullname()));

        if (list.get(groupPosition).getHasserialno().equals("true")) {
            if (mBaseListBillConfig.hideSN) {
                holder.iv_sn.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_sn.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_sn.setVisibility(View.INVISIBLE);
        }
        // A click anywhere on the child row sends the child model to the child item listener,
        // since isChildSelectable returns false.
        convertView.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != childItemClickInterface) {
                    childItemClickInterface.childItemClick(childModel);
                }
            }
        });

        // This follows the same pattern as the group editor, using getBeforeText as the rollback
        // value and calculationALLTotalChild for the total check. An accepted change is reported
        // with the group position and the parent group model, and only while that group is
        // expanded.
        holder.plusReduceEdit.setPlusTextListener(new PlusReduceEditTextFrom300.AddPlusReduceEditTextListener() {
            @Override
            public void setPlusTextListener(Editable s) {
                String textString = holder.plusReduceEdit.getBeforeText();
                double inputqty = DecimalUtils.stringToDouble(s.toString());
                childModel.setInputqty(inputqty);
                boolean canCalculate = childModel.calculateByinputqty(context);
                if (!canCalculate) {
                    childModel.setInputqty(DecimalUtils.stringToDouble(textString));
                    childModel.calculateByinputqty(context);
                    holder.plusReduceEdit.setPlusReduceEditText(textString);
                } else {
                    if (CalculationMaxTotal.calculationALLTotalChild(context, childModel,listShop)) {
                        childModel.setInputqty(DecimalUtils.stringToDouble(textString));
                        childModel.calculateByinputqty(context);
                        holder.plusReduceEdit.setPlusReduceEditText(textString);
                    } else {
                        if (list.get(groupPosition).isHasShow()) {
                            if (null != childNumberChangeInterface) {
                                childNumberChangeInterface.numberChange(groupPosition, list.get(groupPosition));
                            }
                        }
                    }
                }
            }
        });

        // The quantity is written after the listener is attached, so the listener belongs to this
        // child rather than to whichever child last used this recycled view.
        holder.plusReduceEdit.setPlusReduceEditText(DecimalUtils.qtyRemoveEndZero(childModel.getInputqty()));
        holder.iv_sn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != snClickInterface) {
                    snClickInterface.snClick(childModel);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches the group row's views on the row through setTag, so each bind skips findViewById;
     * getGroupView fills every field when it inflates a new row.
     */
    private static class GroupViewHolder {
        private SlantedTextView text_indete;
        private ImageView img_view;         //   商品图片
        private TextView text_name;           //    商品简称
        private TextView text_user_code;     //  商品编号
        private TextView text_barcode;      //   商品条码
        private TextView text_stand_type;   //    商品规格型号
        private TextView text_stock;        //   商品列表上库存信息
        private TextView text_number;       //    商品辅助数量
        private TextView text_unit;         //   商品副单位数量
        private TextView text_price;        //    商品价格
        private LinearLayout linear_layout;   //    商品信息区域
        private RelativeLayout raletive_img_head;//商品图片区域

        private LinearLayout linearShow;
        private TextView textShow;
        private ImageView imgShow;
        private LinearLayout linearBlock;
        private PlusReduceEditTextFrom300 plusReduceEdit;
        private ImageButton img_add;
        private TextView textChildAllNumber;
        private ImageView imgSn;
    }

    /**
     * Caches the child row's views through setTag the same way; getChildView fills it when it
     * inflates a new row.
     */
    private static class ChildViewHolder {
        private EllipsizeTextView tv_blockno;       //    批号
        private EllipsizeTextView tv_stockqty;      //    库存
        private EllipsizeTextView tv_stock;
        private EllipsizeTextView tv_arrivedate;
        private EllipsizeTextView tv_inputqty;
        private PlusReduceEditTextFrom300 plusReduceEdit;  //    商品数量
        private ImageView iv_sn;
        private LinearLayout linearMore;
        private TextView textMore;

    }


}
