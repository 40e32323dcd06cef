/*
 * Binds a list of BaseBillPtypeInfoModel items to cart rows in a RecyclerView, one row per list
 * entry. Each row shows the name, flag icons, an info line built from the app settings, a price
 * shaped by the bill config model, and a PlusReduceEditText for the quantity. When the quantity
 * changes, the row writes it into its item and recalculates it. If that fails, it reverts to the
 * previous text. It then refreshes the price and notifies the TextChangeListener. The constructor
 * stores the caller's list reference, so quantity edits land in the caller's items.
 */
package com.nordenia.wlbbusinesscommon.goods.fragment;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.PlusReduceEditText;

import java.util.ArrayList;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ViewHolder> {
    public interface TextChangeListener<T>{
        void getTextChangeListener();
    }
    /**
     * Called after every quantity edit the row handles, so it must be set before any quantity can
     * change; the bind code calls it without a null check.
     */
    private TextChangeListener listener;
    private ArrayList<BaseBillPtypeInfoModel> list;
    private Context context;
    /**
     * Bill settings read at bind time and on each edit: isShowPrice, hasPriceLimit, billName
     * (which picks price or tax price) and whether negative quantities are allowed.
     */
    private BaseListBillConfigModel model;

    public void setTextChangeListener(TextChangeListener listener){
        this.listener = listener;
    }
    public ShoppingCarAdapter(Context context, ArrayList<BaseBillPtypeInfoModel> list, BaseListBillConfigModel model){
        this.list = list;
        this.context = context;
        this.model = model;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingcar_fragment_tel,viewGroup,false);
        return new ShoppingCarAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        //商品名称
        holder.text_name.setText(list.get(i).getFullname());
        //条码
        holder.text_barcode.setVisibility(View.GONE);
        //批号
        if (list.get(i).getHasblockno().equals("true")) {
            holder.img_p.setVisibility(View.VISIBLE);
        } else {
            holder.img_p.setVisibility(View.GONE);
        }
        //序列号
        if (list.get(i).getHasserialno().equals("true")) {
            holder.img_sn.setVisibility(View.VISIBLE);
        } else {
            holder.img_sn.setVisibility(View.GONE);
        }
        //赠品
        if (list.get(i).getGift() == 1) {
            holder.img_gift.setVisibility(View.VISIBLE);
        } else {
            holder.img_gift.setVisibility(View.GONE);
        }
        // Builds the secondary info line by appending, in fixed order, the user code, barcode,
        // standard and type, batch number and production date, each only when its app setting is
        // on.
        String s = "";
        if (AppSetting.getAppSetting().get("pusercode").equals("1")) {
            //商品编号
            s = ComFunc.MultipleInOne(s, list.get(i).getUsercode());
        }
        if (AppSetting.getAppSetting().getBarCodeBool()) {
            //开启条码识别
            s = ComFunc.MultipleInOne(s, list.get(i).getBarcode());
        }
        // Standard and type are first combined into one piece, then added as a single part, and
        // only when both the "standard" and "type" settings are "1".
        if (AppSetting.getAppSetting().get("standard")
                .equals("1")
                && AppSetting.getAppSetting().get("type")
                .equals("1")) {
            s = ComFunc.MultipleInOne(s,
                    ComFunc.MultipleInOne(
                            ComFunc.NullToString(list.get(i)
                                    .getStandard()),
                            ComFunc.NullToString(list.get(i)
                                    .getType())));
        }
        if (AppSetting.getAppSetting().getBlockNoBool()) {
            //启用批号
            s = ComFunc.MultipleInOne(s, list.get(i).getBlockno());
        }
        if (AppSetting.getAppSetting().getProDateBool()) {
            //开启生产日期
            s = ComFunc.MultipleInOne(s, list.get(i).getProdate());
        }
        // When no setting added anything, s stays empty and the line is hidden with GONE so it
        // takes no space.
        if (s.equals("")) {
            holder.text_user.setVisibility(View.GONE);
        } else {
            holder.text_user.setVisibility(View.VISIBLE);
            holder.text_user.setText(s);
        }

        // Price is hidden with INVISIBLE, keeping its space, when isShowPrice is false, and masked
        // as "***" when hasPriceLimit is false. Otherwise it is shown after a yen sign.
        // buyrequisitionbill, instorageotherbill and outstorageotherbill show getPrice; every
        // other bill shows getTaxprice.
        if (model.isShowPrice) {
            holder.text_price.setVisibility(View.VISIBLE);
            if (model.hasPriceLimit) {
                if (model.billName.equals("buyrequisitionbill") || model.billName.equals("instorageotherbill") || model.billName.equals("outstorageotherbill")) {
                    holder.text_price.setText("\u00A5 "
                            + ComFunc.priceToZero(Double.valueOf(list.get(i).getPrice())));
                } else {
                    holder.text_price.setText("\u00A5 "
                            + ComFunc.priceToZero(Double.valueOf(list.get(i).getTaxprice())));
                }
            } else {
                holder.text_price.setText("***");
            }
        } else {
            holder.text_price.setVisibility(View.INVISIBLE);
        }
        holder.text_unit.setText(list.get(i).getUnitname());

        // Sets the lower bound used by both the reduce button and typed input; with negatives
        // allowed the floor is -1000000000, the mirror of the widget's default maximum.
        if (model.isInputNegativeQty()) {
            //负数
            holder.edit.setMinNumber(-1000000000L);
        } else {
            //正数
            holder.edit.setMinNumber(0L);
        }
        // Holders are recycled, so the listener is replaced on each bind to capture this row's
        // position i and holder.
        holder.edit.setPlusTextListener(new PlusReduceEditText.AddPlusReduceEditTextListener() {
            @Override
            public void setPlusTextListener(Editable s) {
                // This local model is the row's item and shadows the adapter's config field, which
                // is why the price code below uses ShoppingCarAdapter.this.model.
                BaseBillPtypeInfoModel model = list.get(i);
                String qty = s.toString();
                model.setInputqty(DecimalUtils.stringToDouble(qty));
                // If the item rejects the new quantity, the text from before the edit is parsed
                // back into the item, recalculated and written back to the field.
                if (!model.calculateByinputqty(context)) {
                    qty = holder.edit.getBeforeText();
                    model.setInputqty(DecimalUtils.stringToDouble(qty));
                    model.calculateByinputqty(context);
                    holder.edit.setPlusReduceEditText(qty);
                }
                // Repeats the bind-time price logic because recalculating by quantity may change
                // the item's price or tax price.
                if (ShoppingCarAdapter.this.model.isShowPrice) {
                    holder.text_price.setVisibility(View.VISIBLE);
                    if (ShoppingCarAdapter.this.model.hasPriceLimit) {
                        if (ShoppingCarAdapter.this.model.billName.equals("buyrequisitionbill") || ShoppingCarAdapter.this.model.billName.equals("instorageotherbill") || ShoppingCarAdapter.this.model.billName.equals("outstorageotherbill")) {
                            holder.text_price.setText("\u00A5 "
                                    + ComFunc.priceToZero(Double.valueOf(model.getPrice())));
                        } else {
                            holder.text_price.setText("\u00A5 "
                                    + ComFunc.priceToZero(Double.valueOf(model.getTaxprice())));
                        }
                    } else {
                        holder.text_price.setText("***");
                    }
                } else {
                    holder.text_price.setVisibility(View.INVISIBLE);
                }
                listener.getTextChangeListener();
            }
        });
        // Shows the item's stored quantity, formatted by ComFunc.qtyToZero, after this row's
        // listener is in place.
        holder.edit.setPlusReduceEditText(ComFunc.qtyToZero(list.get(i).getInputqty()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once, so binding does not repeat findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView text_name;
        public TextView text_barcode;
        private ImageView img_sn;
        private ImageView img_p;
        private ImageView img_gift;
        private TextView text_user;
        private TextView text_price;
        private PlusReduceEditText edit;
        private EllipsizeTextView text_unit;
        public ViewHolder(View itemView) {
            super(itemView);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            text_barcode = (TextView) itemView.findViewById(R.id.text_barcode);
            img_sn = (ImageView) itemView.findViewById(R.id.img_sn);
            img_p = (ImageView) itemView.findViewById(R.id.img_p);
            img_gift = (ImageView) itemView.findViewById(R.id.img_gift);
            text_user = (TextView) itemView.findViewById(R.id.text_user);
            text_price = (TextView) itemView.findViewById(R.id.text_price);
            edit = (PlusReduceEditText) itemView.findViewById(R.id.edit);
            text_unit = (EllipsizeTextView) itemView.findViewById(R.id.text_unit);
        }
    }
}
