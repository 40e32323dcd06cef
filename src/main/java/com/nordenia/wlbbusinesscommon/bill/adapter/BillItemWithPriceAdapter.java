/*
 * Shows one bill line item per row of a RecyclerView: name, codes, batch info, quantity, unit,
 * and, where allowed, unit price, line total and discount, all read from a BillDetailModel.
 * bindAViewHolder offsets the adapter position by the header count, then calls initView, which
 * fills the row and registers the quantity and price input watchers, and then initEvent, which
 * wires clicks, long clicks and the delete dialog. Edits in the quantity or price field are
 * written back into the same BillDetailModel, recalculated by the model, redrawn with setTotal and
 * reported through onValueChanged. The holder constructor applies the settings that depend only on
 * the bill type and permissions, while initView applies the per-row data.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;

/**
 * 单据商品列表的Adapter
 * （包含显示价格部分的布局）
 */

public class BillItemWithPriceAdapter extends BillParentItemAdapter {


    /**
     * Passes every argument unchanged to the parent adapter, which owns the lists and the
     * permission flags read throughout this class.
     */
    public BillItemWithPriceAdapter(Context context, String vchTYpe, ArrayList<BillDetailModel> billDetails,
                                    ArrayList<BillDetailModel> giftDetails, ArrayList<BillDetailModel> usePointInfoList,
                                    ArrayList<BaseAtypeInfo> bodyAtypeinfos, boolean canModifyPrice,
                                    boolean canDeleteRow) {
        super(context, vchTYpe, billDetails, giftDetails, usePointInfoList,
                bodyAtypeinfos, canModifyPrice, canDeleteRow);
    }

    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent with attachToRoot false so it gets the
        // parent's layout params while RecyclerView itself attaches the view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_business_bill_list_item_wlb, parent, false);
        return new BillItemWithPriceHolder(itemView);
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows come first in the adapter, so with one header, adapter position 3 maps to
        // billDetails index 2.
        int realPosition = position - getHeadersCount();
        BillDetailModel data = billDetails.get(realPosition);

        BillItemWithPriceHolder viewHolder = (BillItemWithPriceHolder) holder;
        // initView has to run before initEvent: initView detaches the shared watcher from the
        // row's fields and re-registers it with callbacks bound to this row's model, and initEvent
        // then adds click listeners that capture the same realPosition and data.
        viewHolder.initView(viewHolder, realPosition, data);
        viewHolder.initEvent(realPosition, data);
    }

    /**
     * 显示数量、单价、总计的布局
     *
     * @param holder
     * @param data
     */
    protected void showQtyPriceTotal(RecyclerView.ViewHolder holder, BillDetailModel data) {
        // Writes the unit and quantity, then sets whether quantity can be edited, then fills price
        // and total only when showPrice is set.
        BillItemWithPriceHolder viewHolder = (BillItemWithPriceHolder) holder;
        viewHolder.text_unitname.setText(data.getUnitname());

        viewHolder.editQty.setText(data.getQty());
        //数量是否可编辑部分，判断是否参与优惠
        if (modifyQty && !StringUtils.stringToBool(data.getUserover())) {
            //可编辑
            viewHolder.editQty.setEnabled(true);
            // Quantity is editable only when modifyQty is on and the row is not flagged by
            // getUserover, so rows that take part in a promotion keep the quantity they have.
            viewHolder.editQty.setFocusable(true);
            viewHolder.editQty.setFocusableInTouchMode(true);
            viewHolder.editQty.setCursorVisible(true);
        } else {
            //不可编辑
            viewHolder.editQty.setFocusable(false);
            // The read-only branch only removes focus and the cursor and leaves the enabled state
            // alone, so the field can still receive taps, which initEvent forwards to the row
            // click for flagged rows.
            viewHolder.editQty.setCursorVisible(false);
        }

        //判断是否显示单价
        if (showPrice) {
            //显示单价总计
            setPrice(data, holder);
            // Price is set before total; both are skipped entirely when showPrice is false,
            // leaving whatever the recycled views held, although initView hides their layouts in
            // that case.
            setTotal(data, holder);
        }
    }

    /**
     * 设置单价
     *
     * @param data
     */
    protected void setPrice(BillDetailModel data, RecyclerView.ViewHolder holder) {
        BillItemWithPriceHolder viewHolder = (BillItemWithPriceHolder) holder;
        // When isShowTaxInfo is set the tax-inclusive price is shown and edited; otherwise the net
        // price is used.
        String price = isShowTaxInfo ? data.getTaxprice() : data.getPrice();

        //判断是否可以修改单价
        if (viewPrice && !data.isGift() && modifyPrice && !StringUtils.stringToBool(data.getUserover())) {
            //可编辑
            viewHolder.editPrice.setFocusable(true);
            // Editing needs all four conditions at once: price visible, not a gift, modifyPrice,
            // and no getUserover flag. A gift row, for example, always lands in the read-only
            // branch.
            viewHolder.editPrice.setFocusableInTouchMode(true);
            viewHolder.editPrice.setClickable(true);
            viewHolder.editPrice.setLongClickable(true);
            viewHolder.editPrice.setCursorVisible(true);
        } else {
            //不可编辑
            viewHolder.editPrice.setFocusable(false);
            // Read-only still leaves the field clickable, so the listener initEvent adds for gift
            // and flagged rows can forward the tap to the row.
            viewHolder.editPrice.setFocusableInTouchMode(false);
            viewHolder.editPrice.setCursorVisible(false);
            viewHolder.editPrice.setClickable(true);
        }

        //是否有查看价格的权限
        if (viewPrice) {
            //有权限
            viewHolder.editPrice.setText(price);
        } else {
            // Without viewPrice the masked string resource is shown instead of the price,
            // whichever editing branch was taken above.
            viewHolder.editPrice.setText(context.getString(R.string.passworddisp));
        }
    }

    /**
     * 设置总计
     */
    protected void setTotal(BillDetailModel data, RecyclerView.ViewHolder holder) {
        BillItemWithPriceHolder viewHolder = (BillItemWithPriceHolder) holder;
        // The total follows the same tax choice as the price and is prefixed with the yuan sign
        // and followed by a space; a total of "25.5" is shown as "¥25.5 ".
        String total = isShowTaxInfo ? data.getTax_total() : data.getTotal();

        if (viewPrice) {
            //有权限
            viewHolder.lable_total.setText(String.format("¥%s ", total));
        } else {
            // Without viewPrice the same masked text replaces the amount but keeps the currency
            // prefix.
            viewHolder.lable_total.setText(String.format("¥%s ", context.getString(R.string.passworddisp)));
        }

    }

    @Override
    public int getAItemViewType(int position) {
        // Every adapter position gets its own view type, so RecyclerView only hands a recycled
        // holder back to the position it was created for.
        return position;
    }

    /**
     * 单据商品行的ViewHolder
     */
    public class BillItemWithPriceHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so the previous InputTextWatcher can be removed before a new one is added when the
         * holder is bound again; otherwise listeners would pile up on editPrice.
         */
        private InputTextWatcher priceInputWatcher;

        // 商品内容
        public RelativeLayout bill_item_content;
        //序号
        public TextView textview_num;
        // 商品名称
        public TextView textview_name;
        // 商品编码
        public TextView textview_code;
        // 商品标准和型号
        public TextView lable_standardandtype;
        // 商品批次和有效期
        public TextView lable_blocknoprodate;
        // 是否启用批号的图标
        public ImageView imgview_blockno;
        // 是否启用序列号的图标
        public ImageView imgview_sn;
        // 是否有赠品的图标
        public ImageView imgview_gift;
        // 数量
        public EditText editQty;
        // 单位
        public WLBTextViewParent text_unitname;
        // 单价Layout
        public RelativeLayout layout_price;
        // 单价的标签
        public TextView label_price;
        // 单价
        public EditText editPrice;
        // 总计Layout
        public RelativeLayout layout_total;
        // 总计
        public TextView lable_total;
        // 删除商品
        public ImageView image_delete;

        //盘点后的信息
        public LinearLayout llCheckQtyInfo;
        public TextView textView_CheckStockQty;
        public TextView textView_CheckDiffQty;

        //折扣率
        public TextView label_discount;
        public TextView label_discountlabel;

        /**
         * Runs once per inflated row and applies everything that depends only on vchtype and
         * permissions: the price label text, whether the stock-check block shows, and which
         * layouts and buttons are hidden.
         */
        public BillItemWithPriceHolder(View itemView) {
            super(itemView);
            bill_item_content = itemView.findViewById(R.id.bill_item_content);
            textview_num = itemView.findViewById(R.id.textview_num);
            textview_name = itemView.findViewById(R.id.textview_name);
            textview_code = itemView.findViewById(R.id.textview_code);
            lable_standardandtype = itemView
                    .findViewById(R.id.textview_stardandtype);
            lable_blocknoprodate = itemView
                    .findViewById(R.id.textView_blocknoprodate);
            imgview_blockno = itemView.findViewById(R.id.imgview_blockno);
            imgview_sn = itemView.findViewById(R.id.imgview_sn);
            imgview_gift = itemView.findViewById(R.id.imgview_gift);
            editQty = itemView
                    .findViewById(R.id.bill_list_item_qty);
            text_unitname = itemView
                    .findViewById(R.id.bill_list_item_unitname);
            layout_price = itemView.findViewById(R.id.layout_price);
            label_price = itemView.findViewById(R.id.label_price);
            editPrice = itemView.findViewById(R.id.bill_list_item_price);
            layout_total = itemView.findViewById(R.id.layout_total);
            lable_total = itemView.findViewById(R.id.bill_item_total);

            image_delete = itemView.findViewById(R.id.image_delete);

            //盘点后的信息
            llCheckQtyInfo = itemView.findViewById(R.id.llCheckQtyInfo);
            textView_CheckStockQty = itemView.findViewById(R.id.textView_CheckStockQty);
            textView_CheckDiffQty = itemView.findViewById(R.id.textView_CheckDiffQty);

            //折扣率
            label_discount = itemView.findViewById(R.id.bill_item_discount);
            label_discountlabel = itemView.findViewById(R.id.bill_item_discountlabel);

            //单据类型为141时标题改为成本
            label_price.setText(vchtype.equals("141") ? "成本" : "单价");

            //如果是盘点单据详情，则显示盘点后的信息布局
            llCheckQtyInfo.setVisibility(vchtype.equals("0511") ? View.VISIBLE : View.GONE);

            //价格类型为2时隐藏单价和总计
            if (BillCommon.getBillPriceType(vchtype) == 2) {
                // With price type 2 both layouts are hidden for the life of the holder; initView
                // can hide them too but never makes them visible again.
                layout_price.setVisibility(View.GONE);
                layout_total.setVisibility(View.GONE);
            }

            //是否可以修改数量
            if (!modifyQty) {
                // When quantity editing is off the field is disabled here once; showQtyPriceTotal
                // does not enable it again because its enabling branch also requires modifyQty.
                editQty.setEnabled(false);
            }

            if (!canDeleteRow) {
                // Without canDeleteRow the delete icon is hidden, so the confirm dialog wired in
                // initEvent can never be reached.
                image_delete.setVisibility(View.GONE);
            }

        }

        /**
         * 初始化显示
         *
         * @param position 序号
         * @param data     数据
         */
        public void initView(RecyclerView.ViewHolder holder, int position, BillDetailModel data) {
            // 序号
            textview_num.setText(String.format("%d", position + 1));

            // Row numbers start at 1, from the header-adjusted index, and the name is built by
            // BillUtils from the item together with its properties.
            textview_name.setText(BillUtils.fullnameWithProperties(context, data));


            // 是否显示礼品标签
            if (data.getGift().equals("1")) {
                // The gift icon shows only when getGift is exactly "1".
                imgview_gift.setVisibility(View.VISIBLE);
            } else {
                imgview_gift.setVisibility(View.GONE);
            }

            // 商品编码和条码
            String codeInfo = BillUtils.calcPUserCodeAndBarCode(context, data);
            // Optional text lines are hidden when the computed string is null or empty, so an item
            // without codes takes no vertical space.
            if (StringUtils.isNullOrEmpty(codeInfo)) {
                textview_code.setVisibility(View.GONE);
            } else {
                textview_code.setVisibility(View.VISIBLE);
                textview_code.setText(codeInfo);
            }

            // 商品的标准和型号
            String standerdAndPtype = BillUtils.calcPStandardAndPType(context,
                    data);
            if (StringUtils.isNullOrEmpty(standerdAndPtype)) {
                lable_standardandtype.setVisibility(View.GONE);
            } else {
                lable_standardandtype.setVisibility(View.VISIBLE);
                lable_standardandtype.setText(standerdAndPtype);
            }

            // 商品的批次和保质期
            String blocknoAndProdate;
            // Properties are added to the batch and expiry text only when getHasprops is exactly
            // "true" (case-sensitive here) and sCheckVchtype is found in the comma-delimited list
            // of bill types.
            if (data.getHasprops().equals("true") && ",11,151,".contains(sCheckVchtype)) {
                //拼状态信息
                blocknoAndProdate = BillUtils.calcBlockNoAndProDateAndProp(context,
                        data);
            } else {
                //不拼状态信息
                blocknoAndProdate = BillUtils.calcBlockAndProdate(context,
                        data);
            }
            if (StringUtils.isNullOrEmpty(blocknoAndProdate)) {
                lable_blocknoprodate.setVisibility(View.GONE);
            } else {
                lable_blocknoprodate.setVisibility(View.VISIBLE);
                lable_blocknoprodate.setText(blocknoAndProdate);
            }

            // 是否启用批号
            if (data.getHasblockno().toLowerCase().equals("true")) {
                // Unlike the properties test, the batch and serial flags are compared in lower
                // case, so "True" and "TRUE" also show the icons.
                imgview_blockno.setVisibility(View.VISIBLE);
            } else {
                imgview_blockno.setVisibility(View.GONE);
            }

            // 是否启用SN
            if (data.getHasserialno().toLowerCase().equals("true")) {
                imgview_sn.setVisibility(View.VISIBLE);
            } else {
                imgview_sn.setVisibility(View.GONE);
            }

            //不显示单价总计
            if (!showPrice) {
                // Price and total layouts are hidden when showPrice is off; nothing in this class
                // sets them visible again.
                layout_price.setVisibility(View.GONE);
                layout_total.setVisibility(View.GONE);
            }


            //是否显示盘点后信息
            if (vchtype.equals("0511")) {

                // A null or empty unit name becomes "", so the stock-check lines end with the
                // number alone. The difference is quantity minus book quantity as BigDecimal; for
                // example quantity "12" and book quantity "10" give 2, followed by the unit.
                String unitName = StringUtils.isNullOrEmpty(data.getUnitname()) ? "" : data.getUnitname();

                //显示盘点后账面数
                textView_CheckStockQty.setText("账面数:" + data.getPaperqty() + unitName);

                //显示盘点后的差异数
                textView_CheckDiffQty.setText("差异数:" + DecimalUtils.qtyToZeroWithBigDecimal((DecimalUtils.stringToBigDecimal(data.getQty()).subtract(DecimalUtils.stringToBigDecimal(data.getPaperqty())))) + unitName);

            }

            // Both fields are detached from the shared watcher before any text is written, so
            // showQtyPriceTotal below sets quantity and price without firing callbacks that belong
            // to the model this holder showed before; setQtyAndPriceWatcher registers them again
            // afterwards.
            watcher.remove(editQty);
            watcher.remove(editPrice);

            //折扣的显示
            if ((vchtype.equals("151") || vchtype.equals("11") || vchtype.equals("45"))
                    && (!viewPrice || !data.getDiscount().equals("1")))//有价格权限且折扣为1时不显示折扣
            {
                // Discount shows only for the three listed bill types, and then only when the user
                // cannot see prices or the discount is not "1". For type 11, viewPrice on and
                // discount "0.9" shows 0.9, discount "1" hides it, and viewPrice off always shows
                // "***".
                label_discount.setVisibility(View.VISIBLE);
                label_discountlabel.setVisibility(View.VISIBLE);
                label_discount.setText(viewPrice ? data.getDiscount() : "***");
            } else {
                label_discount.setVisibility(View.GONE);
                label_discountlabel.setVisibility(View.GONE);
            }

            showQtyPriceTotal(this, data);

            //数量和单价输入框的监听设置
            setQtyAndPriceWatcher(holder, data, BillCommon.priceDigit(vchtype));
        }

        /**
         * 设置数量和单价的监听，统一处理监听的规则
         */
        protected void setQtyAndPriceWatcher(RecyclerView.ViewHolder holder, BillDetailModel data, int priceDigit) {
            //数量输入监听设置

            DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, ConfigComm.getQtyDigit(), isInputNegativeQty, true);
            // Runs when a quantity edit finishes: validate the maximum, refresh the stock-check
            // difference, store the quantity, stop for gifts, recalculate, redraw the total and
            // notify the listener.
            config.callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String newText) {
                    //非法数据的判断，主要是数量过大的判断
                    String verifiMsg = BillUtils.qtyMaxValueVerification(data.getUnitrate1(), data.getUnitrate2(),
                            data.getUnit(), DecimalUtils.stringToDouble(newText));
                    // A non-empty message means the value is out of range; the toast explains it
                    // and the text captured before the edit is put back in both the model and the
                    // field.
                    if (!StringUtils.isNullOrEmpty(verifiMsg)) {
                        //非法数据给出提示
                        WLBToast.showToast(context, verifiMsg);
                        resetToBeforeQty(watcher.getBeforeText(), data);//重置为修改前的数据
                        return;
                    }

                    //数量发生变化，从新计算差异数
                    if (",0511,".contains(sCheckVchtype)) {
                        String unitName = StringUtils.isNullOrEmpty(data.getUnitname()) ? "" : data.getUnitname();
                        // The stock-check difference is recalculated from the new text rather than
                        // from the model, because setQty has not run yet.
                        textView_CheckDiffQty.setText("差异数:" + DecimalUtils.qtyToZeroWithBigDecimal((DecimalUtils.stringToBigDecimal(newText).subtract(DecimalUtils.stringToBigDecimal(data.getPaperqty())))) + unitName);
                    }

                    //给数量赋值
                    data.setQty(newText);

                    //如果是赠品，将不会以下逻辑
                    if (data.getGift().equals("1")) {
                        // Gift rows keep the new quantity but skip recalculation, the total
                        // refresh and the onValueChanged notification.
                        return;
                    }

                    // Price calculation mode 0 is set only for net-price display; with tax info
                    // shown the model keeps its existing mode.
                    if (!isShowTaxInfo) {
                        //设置单价算法模式
                        data.setPriceCalcMode(0);
                    }
                    //计算
                    if (!data.calculateByinputqty(context)) {
                        // The model already holds the new quantity at this point, so on a failed
                        // calculation resetToBeforeQty writes the old value into both the model
                        // and the field.
                        resetToBeforeQty(watcher.getBeforeText(), data);//计算失败时重置为修改前的数据
                        return;
                    }

                    //显示单价总计
                    if (showPrice) {
                        // Only the total is redrawn; the price field keeps the text it had.
                        setTotal(data, holder);
                    }

                    if (onValueChanged != null) {
                        // onValueChanged is optional and is called only after a successful update,
                        // so listeners see recalculated values.
                        onValueChanged.onValueChanged();
                    }
                }
            };

            // One watcher object is shared by all rows, and each field is registered with its own
            // config and callback; this is why initView removes both targets first.
            watcher.addTarget(editQty, config);

            //单价输入监听设置
            if (viewPrice && showPrice) {
                // Price input is watched only when the user may both see and show prices; decimals
                // are limited to priceDigit for this bill type.
                DecimalTextWhatcher.WatcherConfig config1 = new DecimalTextWhatcher.WatcherConfig(true,
                        priceDigit,
                        true,
                        true);
                config1.callback = new DecimalTextWhatcher.Callback() {
                    @Override
                    public void onChangeFinished(EditText editText, String newText) {
                        //给单价赋值
                        if (isShowTaxInfo) {
                            //如果是含税信息
                            data.setTaxprice(newText);
                            // On a failed recalculation the earlier text is restored into the
                            // model and the field, the cursor moves to its end, and the model is
                            // recalculated from the restored price so its derived fields match it
                            // again.
                            if (!data.calculateByTaxPrice(context)) {
                                //计算失败时恢复修改前的单价
                                String oldPrice = watcher.getBeforeText();
                                data.setTaxprice(oldPrice);
                                editPrice.setText(oldPrice);
                                editPrice.setSelection(oldPrice.length());
                                data.calculateByTaxPrice(context);//按原单价重新计算
                            }
                        } else {
                            //如果是不含税信息
                            data.setPrice(newText);
                            // The net-price branch follows the same restore-and-recalculate steps
                            // using setPrice and calculateByPrice.
                            if (!data.calculateByPrice(context)) {
                                //计算失败时恢复修改前的单价
                                String oldPrice = watcher.getBeforeText();
                                data.setPrice(oldPrice);
                                editPrice.setText(oldPrice);
                                editPrice.setSelection(oldPrice.length());
                                data.calculateByPrice(context);//按原单价重新计算
                            }
                        }

                        if (showPrice) {
                            //显示单价总计
                            setTotal(data, holder);
                        }

                        if (onValueChanged != null) {
                            onValueChanged.onValueChanged();
                        }

                    }
                };
                watcher.addTarget(editPrice, config1);
            } else if (showPrice) {
                //无查看价格权限时使用普通输入监听
                if (priceInputWatcher != null) {
                    // A watcher added on an earlier binding is removed before the new one is
                    // attached.
                    editPrice.removeTextChangedListener(priceInputWatcher);
                }
                priceInputWatcher = new InputTextWatcher(editPrice);
                editPrice.addTextChangedListener(priceInputWatcher);
            }
        }

        /**
         * 初始化事件
         *
         * @param position 序号
         * @param data     数据
         */
        public void initEvent(final int position,
                              final BillDetailModel data) {
            // 当前项点击
            bill_item_content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click reports the header-adjusted index and model captured when the row
                    // was bound.
                    doItemClick(position, data);
                }
            });

            //礼品和特价商品的单价点击也会触发点击
            if (data.isGift() || StringUtils.stringToBool(data.getUserover())) {
                // Price is read-only for gifts and for rows flagged by getUserover, so a tap on it
                // is forwarded to the row click instead.
                editPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bill_item_content.performClick();
                    }
                });
            }

            //参与了特价商品不可以编辑的数量点击也会触发点击
            if (StringUtils.stringToBool(data.getUserover())) {
                // For flagged rows, taps on the read-only quantity are forwarded to the row click
                // in the same way.
                editQty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bill_item_content.performClick();
                    }
                });
            }

            bill_item_content.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    doItemLongClick(position, data);
                    // Returning false leaves the long press unconsumed, so Android may still
                    // deliver the normal click when the finger lifts.
                    return false;
                }
            });


            image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion happens only from the dialog's confirm button, which dismisses the
                    // dialog first; the other button has no handler.
                    NormalDialog.initTwoBtnDiaog(context,
                            "提示", "确认删除此商品？", new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    dialog.dismiss();
                                    doItemDeleted(position, data, null);
                                }
                            }, null).show();
                }
            });
        }

        /**
         * 重置为错误之前的数据
         * @param beforeText 错误之前的数据
         */
        private void resetToBeforeQty(String beforeText, BillDetailModel data) {
            // Restores the model first and then the field, with the cursor placed after the last
            // character; restoring "5" puts the cursor at index 1.
            data.setQty(beforeText);
            editQty.setText(beforeText);
            editQty.setSelection(beforeText.length());
        }
    }
}
