/*
 * Binds editable bill rows. Each row shows a line item's number, name, code, spec, batch text and
 * flag icons, and lets the user edit the quantity and, when allowed, the unit price.
 * bindAViewHolder runs initView and then initEvent on the holder. initView first detaches the
 * row's two edit fields from the adapter-wide DecimalTextWhatcher. It then re-attaches them with
 * callbacks bound to the current item and fills in quantity, price and total. When an edit
 * finishes, the callback writes the text into the model and asks the model to recalculate by tax
 * price or plain price; if that fails, it restores the previous text, then refreshes the total and
 * notifies onValueChanged. The parent's viewPrice, modifyPrice, showPrice and isShowTaxInfo flags
 * decide what is shown, what is enabled and which price pair is used.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

/**
 * @Description:兑换品
 */
public class BillItemExchangeAdapterfromv300 extends BillItemParentAdapterfromv300 {


    /**
     * Forwards everything to the parent, which stores the config and flags and creates the shared
     * watcher; viewPrice and modifyPrice stay false until their setters are called.
     */
    public BillItemExchangeAdapterfromv300(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super( context, datas,  billConfigModel,showPrice,isShowTaxInfo);
    }
    @Override
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_business_bill_list_item_new_fromv300, parent, false);
        return new BillItemWithPriceHolder(view);
    }

    @Override
    public void bindAViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        // The cast holds because createAViewHolder only returns this holder type; initView sets
        // content and watchers, then initEvent registers handlers that capture the same position
        // and data.
        BillItemWithPriceHolder holderWithPrice = (BillItemWithPriceHolder) holder;
        holderWithPrice.initView(holderWithPrice, position, data);
        holderWithPrice.initEvent(position, data);
    }

    /**
     * 显示单位、数量，以及单价与合计
     *
     * @param holder
     * @param data
     */
    protected void showQtyPriceTotal(RecyclerView.ViewHolder holder, Object data) {
        // data must be a DetailModel_Bill, and setPrice and setTotal further cast it to
        // DetailModel_WithPrice, so items must be of that subtype whenever showPrice is true.
        BillItemWithPriceHolder billItemWithPriceHolder = (BillItemWithPriceHolder) holder;
        DetailModel_Bill model_bill = (DetailModel_Bill) data;
        billItemWithPriceHolder.text_unitname.setText(model_bill.getUnitname());
        billItemWithPriceHolder.editQty.setText(model_bill.getQty());
        if (showPrice) {
            setPrice(data, holder);
            setTotal(data, holder);
        }
    }


    /**
     * 设置价格
     *
     * @param data
     * @param holder
     */
    protected void setPrice(Object data, RecyclerView.ViewHolder holder) {
        BillItemWithPriceHolder billItemWithPriceHolder = (BillItemWithPriceHolder) holder;
        DetailModel_WithPrice model_withPrice = (DetailModel_WithPrice) data;
        // isShowTaxInfo picks getTaxprice over getPrice; setTotal and both edit callbacks follow
        // the same flag, so the shown price and the total come from the same pair.
        String price = isShowTaxInfo ? model_withPrice.getTaxprice() : model_withPrice.getPrice();
        // The price field is editable only when all three hold; for example, viewPrice and
        // modifyPrice true on a gift item still leaves it disabled.
        billItemWithPriceHolder.editPrice.setEnabled(viewPrice && !model_withPrice.isGift() && modifyPrice);
        if (viewPrice) {
            billItemWithPriceHolder.editPrice.setText(price);
        } else {
            // Without viewPrice, the passworddisp string replaces the price, and the field is
            // already disabled by the check above, which also requires viewPrice.
            billItemWithPriceHolder.editPrice.setText(context.getString(com.telvolia.core.R.string.passworddisp));
        }
    }

    /**
     * 设置合计
     *
     * @param data
     * @param holder
     */
    protected void setTotal(Object data, RecyclerView.ViewHolder holder) {
        BillItemWithPriceHolder billItemWithPriceHolder = (BillItemWithPriceHolder) holder;
        DetailModel_WithPrice model_withPrice = (DetailModel_WithPrice) data;
        // Same flag choice as setPrice: getTax_total with tax info, getTotal otherwise.
        String subTotal = isShowTaxInfo ? model_withPrice.getTax_total() : model_withPrice.getTotal();
        if (viewPrice) {
            // For example, a subTotal of "12.50" is shown as "¥12.50 ", with a trailing space.
            billItemWithPriceHolder.lable_total.setText(String.format("¥%s ", subTotal));
        } else {
            billItemWithPriceHolder.lable_total.setText(String.format("¥%s ", context.getString(com.telvolia.core.R.string.passworddisp)));
        }
    }

    @Override
    public int getAItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView only hands a recycled holder
        // back for the same position.
        return position;
    }

    /**
     * Looks up its views once in the constructor; priceInputWatcher remembers the last plain
     * listener so that a rebind can detach it.
     */
    public class BillItemWithPriceHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout bill_item_content;//内容
        protected TextView textview_num;//序号textview_num
        protected TextView textview_name;//名称
        protected TextView textview_code;//编码标签
        protected TextView lable_standardandtype;//规格或型号标签
        protected TextView lable_blocknoprodate;//批号或生产日期标签
        protected ImageView imgview_blockno;//是否需要批号
        protected ImageView imgview_sn;//是否需要sn
        protected ImageView imgview_gift;//促销品
        protected EditText editQty;//数量输入框
        protected EllipsizeTextView text_unitname;//计价单位
        protected TextView label_price;// 价格标签
        protected EditText editPrice;//单价输入框
        protected TextView lable_total;//合计标签
        protected ImageView image_delete;//删除按钮
        /**
         * Null until a bind with viewPrice false attaches an InputTextWatcher to editPrice.
         */
        private InputTextWatcher priceInputWatcher;


        public BillItemWithPriceHolder(View view) {
            super(view);
            bill_item_content = (RelativeLayout) view.findViewById(R.id.bill_item_content);
            textview_num = (TextView) view.findViewById(R.id.textview_num);
            // The name, spec and total ids come from the wlbgmpad R class while the others come
            // from wlbmiddleware, so the inflated layout must contain views with both sets of ids.
            textview_name = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_name);
            textview_code = (TextView) view.findViewById(R.id.textview_code);
            lable_standardandtype = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textview_stardandtype);
            lable_blocknoprodate = (TextView) view.findViewById(R.id.textView_blocknoprodate);
            imgview_blockno = (ImageView) view.findViewById(R.id.imgview_blockno);
            imgview_sn = (ImageView) view.findViewById(R.id.imgview_sn);
            imgview_gift = (ImageView) view.findViewById(R.id.imgview_gift);

            editQty = (EditText) view.findViewById(R.id.bill_list_item_qty);
            text_unitname = (EllipsizeTextView) view.findViewById(R.id.bill_list_item_unitname);
            label_price = (TextView) view.findViewById(R.id.label_price);
            editPrice = (EditText) view.findViewById(R.id.bill_list_item_price);
            lable_total = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.bill_item_total);
            image_delete = (ImageView) view.findViewById(R.id.image_delete);
        }

        /**
         * 显示基础字段数据(用于隐藏数据初始化)
         *
         * @param holder
         * @param position
         * @param data
         */
        public void initView(final RecyclerView.ViewHolder holder, int position, Object data) {
            // getGift, getHasblockno and getHasserialno are dereferenced directly below, so they
            // must not return null.
            DetailModel_Bill model_bill = (DetailModel_Bill) data;
            //设置序号
            textview_num.setText(String.format("%d", position + 1));
            //设置商品名称 显示属性
            textview_name.setText(BillUtils.fullnameWithProperties(context, model_bill));
            //是否是促销品
            if (model_bill.getGift().equals("1")) {
                imgview_gift.setVisibility(View.VISIBLE);
            } else {
                imgview_gift.setVisibility(View.GONE);
            }
            //商品编码与条码
            String usercodeAndBarcode = BillUtils.calcPUserCodeAndBarCode(context, model_bill);
            // Each optional label is hidden when its computed text is null or empty, and shown and
            // filled otherwise; both branches set visibility so that earlier state on the holder
            // is overwritten.
            if (StringUtils.isNullOrEmpty(usercodeAndBarcode)) {
                textview_code.setVisibility(View.GONE);
            } else {
                textview_code.setVisibility(View.VISIBLE);
                textview_code.setText(usercodeAndBarcode);
            }

            //规格型号
            String standarndAndType = BillUtils.calcPStandardAndPType(context, model_bill);
            if (StringUtils.isNullOrEmpty(standarndAndType)) {
                lable_standardandtype.setVisibility(View.GONE);
            } else {
                lable_standardandtype.setVisibility(View.VISIBLE);
                lable_standardandtype.setText(standarndAndType);
            }

            //批号生产日期
            String blocknoAndProdate = BillUtils.calcBlockAndProdate(context, model_bill);
            if (StringUtils.isNullOrEmpty(blocknoAndProdate)) {
                lable_blocknoprodate.setVisibility(View.GONE);
            } else {
                lable_blocknoprodate.setVisibility(View.VISIBLE);
                lable_blocknoprodate.setText(blocknoAndProdate);
            }

            // The flag is lower-cased before comparing, so "TRUE" or "True" also show the icon.
            if (model_bill.getHasblockno().toLowerCase().equals("true")) {
                imgview_blockno.setVisibility(View.VISIBLE);
            } else {
                imgview_blockno.setVisibility(View.GONE);
            }

            if (model_bill.getHasserialno().toLowerCase().equals("true")) {
                imgview_sn.setVisibility(View.VISIBLE);
            } else {
                imgview_sn.setVisibility(View.GONE);
            }
            // Detaching both fields from the shared watcher drops callbacks bound to the item from
            // an earlier bind, so edits update only the current data.
            watcher.remove(editQty);
            watcher.remove(editPrice);

            // Watchers are attached before showQtyPriceTotal writes the field text below.
            setQtyAndPriceWatcher(holder, data);

            //显示单位、数量、单价及合计
            showQtyPriceTotal(this, model_bill);
        }

        /**
         * 设置数量跟金额监听
         *
         * @param holder
         * @param data
         */

        protected void setQtyAndPriceWatcher(final RecyclerView.ViewHolder holder, final Object data) {
            // The third argument is the adapter's isInputNegativeQty flag, whereas the price
            // config passes true in that slot.
            DecimalTextWhatcher.WatcherConfig qtyConfig = new DecimalTextWhatcher.WatcherConfig(true, 4, isInputNegativeQty, true);

            qtyConfig.callback = new DecimalTextWhatcher.Callback() {

                @Override
                public void onChangeFinished(EditText editText, String text) {
                    // The quantity is stored on the model first because calculateByPrice and
                    // calculateByTaxPrice work from the model's values.
                    final DetailModel_WithPrice model_withPrice = (DetailModel_WithPrice) data;
                    model_withPrice.setQty(text);
                    // Gift items stop after storing the quantity: no recalculation, no total
                    // refresh and no onValueChanged call.
                    if (model_withPrice.getGift().equals("1")) {
                        return;
                    }
                    if (isShowTaxInfo) {
                        // If recalculation returns false, the text the shared watcher recorded
                        // before this edit is put back into the model and the field, and the
                        // calculation runs again on it; for example, "5" edited to "50" that fails
                        // becomes "5" again.
                        if (!model_withPrice.calculateByTaxPrice(context)) {
                            resetToBeforeQty(watcher.getBeforeText(), model_withPrice);
                            model_withPrice.calculateByTaxPrice(context);
                        }
                    } else {
                        if (!model_withPrice.calculateByPrice(context)) {
                            resetToBeforeQty(watcher.getBeforeText(), model_withPrice);
                            model_withPrice.calculateByPrice(context);
                        }
                    }
                    // The total is refreshed only under showPrice, matching showQtyPriceTotal,
                    // which fills price views only in that case.
                    if (showPrice) {
                        setTotal(data, holder);
                    }
                    // The listener is optional and is told after the model and the total view are
                    // up to date.
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged();
                    }
                }
            };
            // The field is registered with this config until the next initView removes it again.
            watcher.addTarget(editQty, qtyConfig);

            // A decimal price watcher is added only when prices are visible; otherwise the field
            // shows passworddisp and gets a plain InputTextWatcher instead.
            if (viewPrice) {
                DecimalTextWhatcher.WatcherConfig priceConfig = new DecimalTextWhatcher.WatcherConfig(true, 6, true, true);
                priceConfig.callback = new DecimalTextWhatcher.Callback() {

                    @Override
                    public void onChangeFinished(EditText editText, String text) {
                        // Writes the tax price or the plain price according to isShowTaxInfo, the
                        // same choice setPrice reads back.
                        DetailModel_WithPrice model_bill = (DetailModel_WithPrice) data;
                        if (isShowTaxInfo) {
                            model_bill.setTaxprice(text);
                            if (!model_bill.calculateByTaxPrice(context)) {
                                String beforeText = watcher.getBeforeText();
                                model_bill.setTaxprice(beforeText);
                                editPrice.setText(beforeText);
                                // The cursor is moved to the end of the restored text; beforeText
                                // must be non-null since its length is read.
                                editPrice.setSelection(beforeText.length());
                                model_bill.calculateByTaxPrice(context);
                            }
                        } else {
                            model_bill.setPrice(text);
                            if (!model_bill.calculateByPrice(context)) {
                                String beforeText = watcher.getBeforeText();
                                model_bill.setPrice(beforeText);
                                editPrice.setText(beforeText);
                                editPrice.setSelection(beforeText.length());
                                model_bill.calculateByPrice(context);
                            }
                        }

                        if (showPrice) {
                            setTotal(data, holder);
                        }
                        if (onValueChanged != null) {
                            onValueChanged.onValueChanged();
                        }
                    }
                };
                watcher.addTarget(editPrice, priceConfig);
            } else {
                // The listener added by an earlier bind is removed before a new one is added.
                if (priceInputWatcher != null) {
                    editPrice.removeTextChangedListener(priceInputWatcher);
                }
                priceInputWatcher = new InputTextWatcher(editPrice);
                editPrice.addTextChangedListener(priceInputWatcher);
            }
        }


        /**
         * 事件注册函数
         *
         * @param position
         * @param data
         */
        public void initEvent(final int position, final Object data) {
            //数据条监听
            bill_item_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the position and data captured at bind time to the parent's
                    // doItemClick.
                    doItemClick(position, data);
                }
            });


            //数据条监听
            bill_item_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    doItemLongClick(position, data);
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the regular click after it.
                    return false;
                }
            });

            //实现删除回调
            image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion happens only after the user confirms in this dialog.
                    NormalDialog.initContinueDialog(context, "提示", "确认删除此商品？", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            dialog.dismiss();
                            // The dialog is dismissed before the delete runs; null is passed where
                            // BillItemWithPriceAdapter passes its SwipeView.
                            doItemDeleted(position, data, null);

                        }
                    }).show();
                }
            });
        }

        /**
         * 重置数量文本
         *
         * @param beforeValue    之前的文本
         * @param model_withPrice 数据源
         */
        private void resetToBeforeQty(String beforeValue, DetailModel_WithPrice model_withPrice) {
            // Restores both the model and the field; beforeValue must be non-null because its
            // length places the cursor at the end.
            model_withPrice.setQty(beforeValue);
            editQty.setText(beforeValue);
            editQty.setSelection(beforeValue.length());
        }
    }


}
