/*
 * RecyclerView adapter for a cart of bill lines (BaseBillPtypeInfoModel). Each row shows the name,
 * icons for the hasblockno, hasserialno and gift flags, an extra info line built from app
 * settings, a price governed by the bill config, the unit and a plus/minus quantity editor. A
 * quantity edit is written back into the list item and recalculated, and it is reverted to the
 * previous text if recalculation fails. The shown price is then refreshed and the registered
 * TextChangeListener is told. The constructor keeps the caller's list and config as given.
 */
package com.nordenia.wlbbusinesscommon.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditText;

import java.util.ArrayList;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ViewHolder> {
    private Context context;
    private ArrayList<BaseBillPtypeInfoModel> list;
    /**
     * Called after every quantity edit; it must be set before the user edits a quantity, because
     * the edit callback calls it without a null check.
     */
    private TextChangeListener listener;
    private BaseListBillConfigModel model ;
    public ShoppingCarAdapter(Context context, ArrayList<BaseBillPtypeInfoModel> detailModels, BaseListBillConfigModel baseListBillConfigModel) {
        this.list = detailModels;
        this.context = context;
        this.model = baseListBillConfigModel;
    }

    public void setTextChangeListener(TextChangeListener listener){
        this.listener = listener;
    }

    /**
     * Carries no data; the listener only learns that some row's quantity changed and must read the
     * list itself.
     */
    public interface TextChangeListener<T>{
        void getTextChangeListener();
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppingcar_fragment,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, final int position) {
        holder.text_name.setText(list.get(position).getFullname());
        holder.text_barcode.setVisibility(View.GONE);
        // The flags arrive as strings, and only the exact text "true" shows the icon.
        if (list.get(position).getHasblockno().equals("true")){
            holder.img_p.setVisibility(View.VISIBLE);
        }else {
            holder.img_p.setVisibility(View.GONE);
        }
        if (list.get(position).getHasserialno().equals("true")){
            holder.img_sn.setVisibility(View.VISIBLE);
        }else {
            holder.img_sn.setVisibility(View.GONE);
        }
        // Gift is numeric, and only 1 shows the icon.
        if (list.get(position).getGift() == 1){
            holder.img_gift.setVisibility(View.VISIBLE);
        }else {
            holder.img_gift.setVisibility(View.GONE);
        }
        // Starts empty, and each enabled setting appends one part through ComFunc.MultipleInOne in
        // a fixed order: usercode, barcode, standard/type, blockno, prodate.
        String showUser = "";
        if (AppSetting.getAppSetting().get("pusercode").equals("1")) {
            showUser = ComFunc.MultipleInOne(showUser, list.get(position).getUsercode());
        }
        if (AppSetting.getAppSetting().getBarCodeBool()) {
            showUser = ComFunc.MultipleInOne(showUser, list.get(position).getBarcode());
        }

        // Standard and type are shown only when both settings are "1", and they are joined into
        // one part before being appended.
        if (AppSetting.getAppSetting().get("standard").equals("1") && AppSetting.getAppSetting().get("type").equals("1")) {
            showUser = ComFunc.MultipleInOne(showUser, ComFunc.MultipleInOne(ComFunc.NullToString(list.get(position).getStandard()), ComFunc.NullToString(list.get(position).getType())));
        }

        if (AppSetting.getAppSetting().getBlockNoBool()) {
            showUser = ComFunc.MultipleInOne(showUser, list.get(position).getBlockno());
        }

        if (AppSetting.getAppSetting().getProDateBool()) {
            showUser = ComFunc.MultipleInOne(showUser, list.get(position).getProdate());
        }

        // If no setting added anything, the line is hidden rather than left blank.
        if (showUser.equals("")){
            holder.text_user.setVisibility(View.GONE);
        }else {
            holder.text_user.setVisibility(View.VISIBLE);
            holder.text_user.setText(showUser);
        }
        if (model.isShowPrice) {//如果开启了单价选项
            holder.text_price.setVisibility(View.VISIBLE);
            if (model.hasPriceLimit) {//如果有单价权限
                //如果是采购申请单，其他入库单，其他出库单  显示未税单价
                if (model.billName.equals("buyrequisitionbill")||model.billName.equals("instorageotherbill")||model.billName.equals("outstorageotherbill")) {
                    // These three bill types show getPrice; all others show getTaxprice.
                    holder.text_price.setText("¥ " + ComFunc.priceToZero(Double.valueOf(list.get(position).getPrice())));

                } else {
                    holder.text_price.setText("¥ " + ComFunc.priceToZero(Double.valueOf(list.get(position).getTaxprice())));
                }
            } else {
                // Without price permission the price is masked, not hidden.
                holder.text_price.setText("***");
            }
        }else {
            // INVISIBLE, unlike GONE, still reserves the view's space in the layout.
            holder.text_price.setVisibility(View.INVISIBLE);
        }
        holder.text_unit.setText(list.get(position).getUnitname());
        //处理负单
        if (model.isInputNegativeQty()){
            // Allowing negative quantities sets the floor to -1000000000; otherwise the editor
            // stops at 0.
            holder.edit.setMinNumber(-1000000000L);
        }else {
            holder.edit.setMinNumber(0L);
        }
        // Set on every bind so the callback uses this bind's position and holder.
        holder.edit.setPlusTextListener(new PlusReduceEditText.AddPlusReduceEditTextListener() {
            @Override
            public void setPlusTextListener(Editable text) {
                // This local shadows the adapter's config field, which is why the config below is
                // reached through ShoppingCarAdapter.this.model.
                BaseBillPtypeInfoModel model = list.get(position);
                model.setInputqty(DecimalUtils.stringToDouble(text.toString()));
                // When calculateByinputqty returns false, the edit is rolled back: the previous
                // text is parsed, the line is recalculated with it and the editor text is
                // restored. For example, if typing 5 over 3 fails, both the item and the field end
                // at 3.
                if (!model.calculateByinputqty(context)){
                    String before = holder.edit.getBeforeText();
                    model.setInputqty(DecimalUtils.stringToDouble(before));
                    model.calculateByinputqty(context);
                    holder.edit.setPlusReduceEditText(before);
                }
                // The same price rules as in the bind run again, so the shown price follows the
                // recalculated item.
                if (ShoppingCarAdapter.this.model.isShowPrice) {//如果开启了单价选项
                    holder.text_price.setVisibility(View.VISIBLE);
                    if (ShoppingCarAdapter.this.model.hasPriceLimit) {//如果有单价权限

                        //如果是采购申请单，其他入库单，其他出库单  显示未税单价
                        if (ShoppingCarAdapter.this.model.billName.equals("buyrequisitionbill")||ShoppingCarAdapter.this.model.billName.equals("instorageotherbill")||ShoppingCarAdapter.this.model.billName.equals("outstorageotherbill")) {
                            holder.text_price.setText("¥ " + ComFunc.priceToZero(Double.valueOf(model.getPrice())));

                        } else {
                            holder.text_price.setText("¥ " + ComFunc.priceToZero(Double.valueOf(model.getTaxprice())));
                        }
                    } else {
                        holder.text_price.setText("***");
                    }
                }else {
                    holder.text_price.setVisibility(View.INVISIBLE);
                }
                // Runs after every edit, including one that was rolled back.
                listener.getTextChangeListener();

            }
        });
        // The stored quantity is written last, after the minimum and the listener are in place.
        holder.edit.setPlusReduceEditText(ComFunc.qtyToZero(list.get(position).getInputqty()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binds don't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text_name,text_barcode;
        private ImageView img_p;
        private ImageView img_gift;
        private ImageView img_sn;
        private TextView text_user;
        private TextView text_price;
        private PlusReduceEditText edit;
        private EllipsizeTextView text_unit;


        public ViewHolder(View view) {
            super(view);

            text_name = (TextView) view.findViewById(R.id.text_name);
            text_barcode = (TextView) view.findViewById(R.id.text_barcode);
            img_sn = (ImageView) view.findViewById(R.id.img_sn);
            img_p = (ImageView) view.findViewById(R.id.img_p);
            img_gift = (ImageView) view.findViewById(R.id.img_gift);
            text_user = (TextView) view.findViewById(R.id.text_user);
            text_price = (TextView) view.findViewById(R.id.text_price);
            edit = (PlusReduceEditText) view.findViewById(R.id.edit);
            text_unit = (EllipsizeTextView) view. findViewById(R.id.text_unit);

        }

    }
}
