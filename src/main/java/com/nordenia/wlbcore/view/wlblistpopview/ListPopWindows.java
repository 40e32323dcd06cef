/*
 * Popup window that drops down a list of strings below an anchor view. Each showPopupWindow call
 * inflates the content again, builds a PopAdapter with the selected index, and sets the size,
 * focus and background. Tapping a row reports its position to OnPopItemClickListener and closes
 * the window. setPosition and setOnPopItemClick must be called before showing, because their
 * values are read while the content is built.
 */
package com.nordenia.wlbcore.view.wlblistpopview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nordenia.wlbcore.R;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class ListPopWindows extends PopupWindow {

    private Context context;
    private ListView listView;
    private ArrayList<String> list;
    /**
     * When true the window spans the full width and any width argument is ignored.
     */
    private boolean isScreen; //是否占满屏幕
    private PopAdapter adapter;
    /**
     * 0, as left by the first constructor, means the window wraps its content.
     */
    private int width;

    //设置pop的position
    private int usercode = -1;

    public ListPopWindows(Context context, ArrayList<String> list, boolean isScreen) {

        this.context = context;
        this.isScreen = isScreen;
        this.list = list;

    }

    public ListPopWindows(Context context, ArrayList<String> list, boolean isScreen, int
            width) {

        this.context = context;
        this.isScreen = isScreen;
        this.list = list;
        this.width = width;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Rebuilt on every show, so the adapter picks up the current usercode and the list passed
        // in the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_window, null);
        setContentView(view);
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new PopAdapter(context, list, usercode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is the row's index in the string list.
                onPopItemClickListener.OnPopItemClick(position);
                ListPopWindows.this.dismiss();
            }
        });

    }

    //设置被选中的pos
    public void setPosition(int position) {
        this.usercode = position;
    }

    private OnPopItemClickListener onPopItemClickListener;

    public void setOnPopItemClick(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }

    /**
     * 设置PopWindow的属性
     */
    private void initPopWindow() {
        // E.g. isScreen false and width 0 gives WRAP_CONTENT; isScreen false and width 400 gives
        // 400 px; isScreen true gives MATCH_PARENT.
        if (isScreen) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            if (width == 0) {
                int w = ViewGroup.LayoutParams.WRAP_CONTENT;
                setWidth(w);
            } else {
                setWidth(width);
            }
        }

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus plus outside-touchable with a background lets a touch outside the window or the
        // back key close it.
        setFocusable(true); //PopupWindow获得焦点
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable
                (R.drawable.discard_popwindow_background));

    }

    /**
     * 显示PopWindow，已显示时关闭
     */
    public void showPopupWindow(View anchor) {
        // Content and properties are set up before the isShowing check, so a call on an open
        // window rebuilds it and then closes it.
        initView();
        initPopWindow();
        if (!this.isShowing()) {
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }

    /**
     * 自定义的ItemOnClick接口
     */
    public interface OnPopItemClickListener<T> {
        void OnPopItemClick(int position);
    }
}
