/*
 * Shows the shared goods list as a shopping cart dialog pinned to the bottom of the screen, with a
 * quantity badge and a total amount. onCreateView styles the window, then initView, initData and
 * setListener run in that order: later steps use the views found first, and setListener needs the
 * adapter built in initData. The list shown is the same object GoodsSaveData holds, so removing
 * zero-quantity lines or clearing the cart changes the data other screens read. Text changes
 * reported by the adapter recompute the totals. Clearing or closing the dialog posts a
 * MessageEvent on the default EventBus so subscribers can refresh.
 */
package com.nordenia.wlbbusinesscommon.goods.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.goods.adapter.ShoppingCarAdapter;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.goods.model.MessageEvent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarFragment extends DialogFragment {
    private View view;
    //数量
    private TextView text_number;
    //删除
    private Button btn_clear;
    //总钱数
    private TextView text_money;
    //保存
    private Button btn_save;
    //适配器
    private ShoppingCarAdapter adapter;
    private RecyclerView recyclerView;
    //整个布局
    private LinearLayout linear_layout;
    //提示框
    private LinearLayout linear_bottom;
    //数据
    private ArrayList<BaseBillPtypeInfoModel> list;
    //宽高
    private int with;
    /**
     * Together with with, this is copied into the window size only in onActivityCreated, so
     * setWithAndHeight has to be called before the dialog is shown.
     */
    private int height;
    //配置文件
    private BaseListBillConfigModel configModel;
    //购物车
    private ImageView img_shopping;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content view is set, so it comes
        // first, ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        //获取对话窗口参数对象
        WindowManager.LayoutParams lp = window.getAttributes();
        //定义在底部
        lp.gravity = Gravity.BOTTOM;//设置对话框座位，底部
        // Zero decor padding lets the dialog reach the screen edges instead of keeping the default
        // window inset.
        window.getDecorView().setPadding(0,0,0,0);//window窗体内边距
        lp.windowAnimations = R.style.BottomToTopAnim;
        window.setAttributes(lp);
        //定义背景图片透明度
        window.setBackgroundDrawable(new ColorDrawable(0x60000000));
        //引入布局
        view = inflater.inflate(R.layout.fragment_shopping_car,container,false);
        // initView must run first because initData and setListener use the views it looks up.
        initView();
        initData();
        setListener();
        return view;
    }

    private void initView(){
        text_number = view.findViewById(R.id.text_number);
        btn_clear = view.findViewById(R.id.btn_clear);
        text_money = view.findViewById(R.id.text_money);
        btn_save = view.findViewById(R.id.btn_save);
        recyclerView = view.findViewById(R.id.recyclerView);
        linear_layout = view.findViewById(R.id.linear_layout);
        img_shopping = view.findViewById(R.id.img_shopping);
        linear_bottom = view.findViewById(R.id.linear_bottom);
    }

    private void initData(){
        // showModel must have been called before this point, otherwise getArguments() is null
        // here.
        configModel = (BaseListBillConfigModel) getArguments().getSerializable("config");
        //获取数据
        list = GoodsSaveData.getInstance().getList();
        //判断是否可以输入0,如果不能移除为零数量的数据
        if (!configModel.isCanInputZero()){
            // Runs before the adapter is built so zero-quantity lines are never listed; it edits
            // the singleton's list in place.
            removeZeroForList();
        }
        // Made visible here, but upDataPriceAndNumber at the end of this method hides it again
        // when the list is empty.
        text_number.setVisibility(View.VISIBLE);
        //设置线性布局
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new ShoppingCarAdapter(getContext(),list,configModel);
        recyclerView.setAdapter(adapter);
        //判断是否隐藏还是显示金额
        if(configModel.isShowPrice){
            text_money.setVisibility(View.VISIBLE);
        }else {
            text_money.setVisibility(View.INVISIBLE);
        }
        //更新数量和金额
        upDataPriceAndNumber();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //判断是否可以输入0,如果不能移除为零数量的数据
        if (!configModel.isCanInputZero()){
            // Repeated on close so that lines whose quantity became zero while the dialog was open
            // are also dropped from the shared list.
            removeZeroForList();
        }
        // Posted after pruning so subscribers read the final cart; the from tag identifies this
        // sender.
        MessageEvent event = new MessageEvent();
        event.setFrom("ShoppingCarFragment");
        EventBus.getDefault().post(event);
    }

    /**
     * 配置文件传递
     * @param configModel
     */
    public void showModel(BaseListBillConfigModel configModel){
        // Must be set before the dialog is created. The arguments keep it for the dialog the
        // system creates again, e.g. when the screen turns.
        this.configModel = configModel;
        Bundle arguments = new Bundle();
        arguments.putSerializable("config", configModel);
        setArguments(arguments);
    }


    private void setListener() {
        //删除
        btn_clear.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reads the singleton's list, which is the same object as list, and asks for
                // confirmation only when it has items.
                if (GoodsSaveData.getInstance().getList().size() != 0){
                    NormalDialog.initContinueDialog(getContext(), "提示", "确定清空？", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog,View view) {
                            // Empties the goods and serial-number lists in place, so list is now
                            // empty too; the widgets below are set to the same empty state
                            // upDataPriceAndNumber shows.
                            GoodsSaveData.getInstance().clear();
                            img_shopping.setImageResource(R.drawable.shopping_car_grey);
                            text_number.setVisibility(View.GONE);
                            text_money.setText("购物车是空的");
                            text_money.setTextColor(getResources().getColor(R.color.color_666666));
                            text_money.setTextSize(13);
                            adapter.notifyDataSetChanged();
                            // Lets other screens know the cart was cleared without waiting for the
                            // dialog to close.
                            MessageEvent event = new MessageEvent();
                            event.setFrom("ShoppingCarFragment");
                            EventBus.getDefault().post(event);
                            dialog.dismiss();
                        }
                    }).show();
                }

            }
        });
        //保存
        btn_save.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //按钮监听退出
                dismiss();
            }
        });
        //点击阴影
        linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linear_layout fills the dialog, so a tap anywhere outside linear_bottom closes
                // it the same way as the save button.
                dismiss();
            }
        });
        //提示框
        linear_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拦截点击，避免触发外层关闭
            }
        });
        //修改文本的监听
        adapter.setTextChangeListener(new ShoppingCarAdapter.TextChangeListener() {
            @Override
            public void getTextChangeListener() {
                // Recomputes the badge and total after each edit reported by the adapter.
                upDataPriceAndNumber();
            }
        });
    }

    /**
     * 设置宽高
     * @param with
     * @param height
     */
    public void setWithAndHeight(int with, int height) {
        // Only stores the values; onActivityCreated copies them into the window once, so a later
        // call does not resize an open dialog.
        this.with = with;
        this.height = height;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // A cancel by tapping outside also dismisses the dialog, so it still reaches onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = with;
        lp.height = height;
        //把属性设置给窗体
        window.setAttributes(lp);
    }
    
    /**
     * Recomputes the badge count and total amount from list, then sets the cart icon, colours and
     * text for the empty or filled state.
     */
    public void upDataPriceAndNumber() {
        double allPrice = 0;
        double allNumber = 0;
        // Each line adds its quantity to the count and round2(price*qty) to the total, so rounding
        // is done per line before summing. The price is getPrice for buyrequisitionbill and
        // getTaxprice for other bills. E.g. qty 3 at 2.5 and qty 2 at 4 give count 5 and total 7.5
        // + 8 = 15.5.
        for (int i = 0; i < list.size(); i++) {
            //数量
            double qty = list.get(i).getInputqty();
            //金额默认为采购含税单价
            double price = configModel.billName.equals("buyrequisitionbill") ? list.get(i).getPrice() : list.get(i).getTaxprice();
            allNumber = allNumber + qty;
            allPrice =  allPrice + DecimalUtils.round2(price * qty);

        }
        // The badge is capped: a count of 120 shows 99+, and a negative sum such as -150 shows
        // -99+.
        if(allNumber>99){
            text_number.setText(" 99+  ");
        } else if(allNumber<-99){
            text_number.setText(" -99+  ");
        }else {
            text_number.setText(ComFunc.qtyToZero(allNumber));
        }

        // The empty state skips the price check, but isShowPrice below still decides whether
        // text_money is visible, so the empty message can be hidden too.
        if (list.size() == 0) {//没有数据
            img_shopping.setImageResource(R.drawable.shopping_car_grey);
            text_number.setVisibility(View.GONE);
            text_money.setText("购物车是空的");
            text_money.setTextColor(getResources().getColor(R.color.color_666666));
            text_money.setTextSize(13);
        } else {//有数据
            text_number.setVisibility(View.VISIBLE);
            img_shopping.setImageResource(R.drawable.shopping_car);
            text_money.setTextSize(18);
            text_money.setTextColor(getResources().getColor(R.color.color_4F60CB));
            if (configModel.hasPriceLimit) {//有权限查看价格，赋值
                text_money.setText("¥ " + ComFunc.qtyToZero(allPrice));
            } else {//没有权限不能查看
                text_money.setText("***");
            }
        }
        //判断是否隐藏还是显示金额
        if (configModel.isShowPrice) {
            text_money.setVisibility(View.VISIBLE);
        } else {
            text_money.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 将数量为零的数据删除
     */
    private void removeZeroForList() {
        // Zero lines are collected first and removed afterwards, because removing inside the index
        // loop would shift the next item into the current index and skip it; quantities [0, 0, 5]
        // would keep the second zero. remove(Object) drops the first element equal to each
        // collected one.
        ArrayList<BaseBillPtypeInfoModel> zeroBills = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BaseBillPtypeInfoModel billPtypeInfoModel = list.get(i);
            if (billPtypeInfoModel.getInputqty() == 0) {
                zeroBills.add(billPtypeInfoModel);
            }
        }
        for (int i = 0; i < zeroBills.size(); i++) {
            BaseBillPtypeInfoModel info = zeroBills.get(i);
            list.remove(info);
        }
    }

}
