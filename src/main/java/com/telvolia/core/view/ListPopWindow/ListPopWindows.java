/*
 * Shows a list of strings in a drop-down popup under a given view and reports the tapped row. The
 * constructor only stores the context, list and width mode. showPopupWindow inflates the content
 * view, builds a PopAdapter with the value given to setPosition and applies size and touch
 * settings. It then shows the popup or, if it is already showing, dismisses it. A row tap passes
 * the row position to the listener from setOnPopItemClick and closes the popup, so setPosition has
 * to come before showPopupWindow and the listener before the first tap.
 */
package com.telvolia.core.view.ListPopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telvolia.core.R;

import java.util.ArrayList;
import com.nordenia.wlbcore.view.wlblistpopview.PopAdapter;

/**
 * 描述: 点击出现的弹窗窗口
 */
public class ListPopWindows extends PopupWindow {
    private Context context;
    private boolean isScreen;
    private ListView listView;
    private ArrayList<String> list;
    private PopAdapter adapter;
    private OnPopItemClickListener onPopItemClickListener;
    /**
     * Stays -1 until setPosition is called; it is read only when initView builds the adapter.
     */
    private int usercode = -1;


    /**
     * @param context  上下文
     * @param list     list列表
     * @param is       真按宽度填充
     */
    public ListPopWindows(Context context, ArrayList<String> list, boolean is) {
        this.context = context;
        isScreen = is;
        this.list = list;
    }

    private void initView() {
        View popWindow = LayoutInflater.from(context).inflate(R.layout.view_popwindow, null);
        setContentView(popWindow);
        listView = popWindow.findViewById(R.id.listView);
        adapter = new PopAdapter(context, list, usercode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, then the popup closes itself.
                onPopItemClickListener.OnPopItemClick(position);
                dismiss();
            }
        });
    }

    public void setPosition(int position) {
        usercode = position;
    }

    public interface OnPopItemClickListener<T> {
        void OnPopItemClick(int position);
    }

    public void setOnPopItemClick(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }


    /**
     * 配置PopupWindow属性
     */
    private void initPopWindow() {
        // true stretches the popup to full width; false sizes it to its content.
        if (isScreen) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//弹出的窗口宽度高度
        setFocusable(true);//获取焦点
        // Focusable together with outside touch lets the popup take key input and receive touches
        // outside its bounds.
        setOutsideTouchable(true);//设置popWindow以外可以点击
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popwindow_background));//圆角背景
    }

    /**
     * PopupWindow显示的位置
     *
     * @param view 弹窗依附的视图
     */
    public void showPopupWindow(View view) {
        //加载布局填充数据
        initView();
        //设置各组件属性
        initPopWindow();
        // Content and properties are rebuilt on every call, before this check, so a second call
        // while the popup is shown dismisses it instead of showing it again.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            showAsDropDown(view);
        } else {
            this.dismiss();
        }
    }
}
