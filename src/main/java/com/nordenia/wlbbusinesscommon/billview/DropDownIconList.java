/*
 * Builds and immediately shows a popup menu of icon-and-text rows, one row per DropDownModel in
 * the given list. The constructor inflates the popup layout, creates the PopupWindow, fills the
 * row container and calls showAtLocation, so the popup is already on screen when construction
 * returns. The two listener fields are read only when a click or dismissal happens, so setting
 * them right after construction still takes effect. A row click reports that row's list index and
 * then closes the popup.
 */
package com.nordenia.wlbbusinesscommon.billview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.billview.model.DropDownModel;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 下拉图标列表
 **/
public class DropDownIconList {

    private PopDisMissListener dismisslistener;
    private Context mContext;
    private DropDownListListener listener;
    private PopupWindow popupWindow;
    private LinearLayout layout_2;
    private ArrayList<DropDownModel> arrayList;

    //构造方法
    public DropDownIconList(Context context, View anchorView, ArrayList<DropDownModel> arrayList) {
        this.mContext = context;
        this.arrayList = arrayList;
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.drop_downicon_list, null, false);
        layout_2 = popupWindowView.findViewById(R.id.layout);
        initPopupWindow(popupWindowView, anchorView);
        // initPopupWindow has to run first, because initButton ends by showing popupWindow, which
        // would still be null otherwise.
        initButton(context, anchorView);
    }

    /**
     * 设置监听事件
     *
     * @param listener
     */
    public void setListener(DropDownListListener listener) {
        this.listener = listener;
    }

    /**
     * 设置listener
     *
     * @param dismisslistener
     */
    public void setDismisListener(PopDisMissListener dismisslistener) {
        this.dismisslistener = dismisslistener;
    }


    /**
     * 初始化PopupWindow
     *
     * @param popupWindowView
     * @param anchorView
     */
    private void initPopupWindow(View popupWindowView, View anchorView) {

        // The width is the anchor's current width, so the anchor must already be laid out; an
        // unmeasured anchor gives a width of 0. The last argument makes the window focusable.
        popupWindow = new PopupWindow(popupWindowView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // This runs on every dismissal, including the one a row click causes, and then it
                // comes after that row's onClick.
                if (dismisslistener != null)
                    dismisslistener.onDismiss();
            }
        });
    }

    /**
     * 初始化按钮
     *
     * @param context
     * @param anchorView
     */
    private void initButton(final Context context, View anchorView) {
        // The container is cleared first so that it holds only rows built from arrayList; an empty
        // list leaves the popup with no rows.
        layout_2.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            Button button = new Button(context);
            button.setText(arrayList.get(i).getName());
            button.setTextColor(context.getResources().getColor(R.color.black));
            button.setBackground(null);
            button.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            final Drawable drawable = mContext.getResources().getDrawable(arrayList.get(i).getSelectedImage());
            // The icon is fixed at 60 by 60 raw pixels, not dp, so its size on screen changes with
            // screen density.
            drawable.setBounds(0, 0, 60, 60);
            button.setCompoundDrawables(drawable, null, null, null);
            final int finalI = i;


            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // finalI is the row's index in arrayList, so the first row reports 0; the
                        // listener runs before the popup closes.
                        listener.onClick(finalI);

                    }
                    popupWindow.dismiss();
                }
            });
            button.setCompoundDrawablePadding(25);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.LEFT;
            params.setMargins(DimenUtil.dp2px(mContext, 2), 0, DimenUtil.dp2px(mContext, 2), 0);
            button.setLayoutParams(params);

            layout_2.addView(button);

            // A 0.5dp divider follows every row except the last, so 3 items give 5 children: row,
            // divider, row, divider, row.
            if (i != arrayList.size() - 1) {
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(mContext, 0.5f));
                params1.setMargins(DimenUtil.dp2px(mContext, 2), 0, DimenUtil.dp2px(mContext, 2), 0);
                View view = new View(context);
                view.setBackgroundResource(R.color.color_858585);
                view.setLayoutParams(params1);

                layout_2.addView(view);
            }
        }

        layout_2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//无数值指定（WRAP_CONTENT）
        final int measuredHeight = layout_2.getMeasuredHeight();
        int measuredWeight = layout_2.getMeasuredWidth();
        int height = ScreenUtils.getScreenHeight(mContext);
        ScreenUtils.getScreenWidth(mContext);
        int[] location = new int[2]; // anchor在屏幕上的坐标
        anchorView.getLocationOnScreen(location);
        // Gravity 0 places the popup's top-left corner at absolute screen coordinates. x centres
        // the measured content on the anchor and then shifts it 20px left: an anchor at x=100 with
        // width 200 and content width 160 gives 100+100-80-20=100. y ignores the anchor's own y.
        // With a 1920px screen, a 300px popup and a 150px anchor, 1920-300-150-20=1450, so the
        // popup ends 20px above a strip the anchor's height at the bottom of the screen.
        popupWindow.showAtLocation(anchorView, 0, location[0] + anchorView.getWidth() / 2 - measuredWeight / 2 - 20, height - measuredHeight - anchorView.getHeight() - 20);
    }


    /**
     * 点击事件Listener
     */
    public interface DropDownListListener {
        /**
         * position is the index of the clicked row in the list given to the constructor.
         */
        void onClick(int position);
    }

    public interface PopDisMissListener {
        //popupWindow取消监听事件
        void onDismiss();
    }
}
