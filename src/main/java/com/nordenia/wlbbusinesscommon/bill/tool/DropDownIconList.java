/*
 * Shows a popup list of tappable text rows anchored to a view, with optional left icons, and
 * reports which row was tapped. Each constructor inflates the list layout, creates the popup,
 * fills it with one button per model, and shows it at once, so the popup is on screen before the
 * caller can attach listeners. A tap passes the row's position in the list to the click listener,
 * if set, and then dismisses the popup. Every dismissal is forwarded to the dismiss listener, if
 * set.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillViewBottomModel;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.ScreenUtils;

import java.util.ArrayList;

public class DropDownIconList {
    /**
     * Rows follow this list's order, and its index is the position passed to the click listener.
     */
    private ArrayList<BillViewBottomModel> ndxlist;
    private Context mContext;
    private LinearLayout layout_2;
    /**
     * Created by one of the two init methods before any button is built, because the button click
     * handlers call dismiss on it.
     */
    private PopupWindow popupWindow;
    private DropDownListListener listener;
    private PopDisMissListener dismisslistener;

    /**
     * Popup at least as wide as the anchor; each row shows its selected icon, and the popup is
     * placed near the bottom of the screen.
     */
    public DropDownIconList(Context context, View view, ArrayList<BillViewBottomModel> parray) {
        this.mContext = context;
        this.ndxlist = parray;
        View contentView = LayoutInflater.from(context).inflate(R.layout.billview_dropdownicon, null, false);
        layout_2 = contentView.findViewById(R.id.layout);
        initPopupWindow(contentView, view); // 初始化
        initButton(context, view);
    }

    /**
     * Fixed-width popup with centred rows and no icons, placed against the bottom of the screen;
     * this is the isTop variant with isTop set to false.
     */
    public DropDownIconList(Context context, View view, int width, ArrayList<BillViewBottomModel> parray) {
        this.mContext = context;
        this.ndxlist = parray;
        View contentView = LayoutInflater.from(context).inflate(R.layout.billview_dropdownicon, null, false);
        layout_2 = contentView.findViewById(R.id.layout);
        layout_2.setGravity(Gravity.CENTER_HORIZONTAL);
        initPopupWindowWithWidth(contentView, width); // 初始化
        initButtonNoIcon(context, view,width,false);
    }

    /**
     * 长度不自适应
     */
    public DropDownIconList(Context context, View view, int width,boolean isTop, ArrayList<BillViewBottomModel> parray) {
        // Same as the constructor above, except that isTop true shows the popup directly above the
        // anchor.
        this.mContext = context;
        this.ndxlist = parray;
        View contentView = LayoutInflater.from(context).inflate(R.layout.billview_dropdownicon, null, false);
        layout_2 = contentView.findViewById(R.id.layout);
        layout_2.setGravity(Gravity.CENTER_HORIZONTAL);
        initPopupWindowWithWidth(contentView, width); // 初始化
        initButtonNoIcon(context, view,width,isTop);
    }

    /**
     * The width is the anchor's width, with a floor of 200 px: an anchor 150 px wide gives 200,
     * and one 320 px wide gives 320.
     */
    private void initPopupWindow(View contentView, View view) {

        int pw = 0;
        if (view.getWidth() >= 200) {
            pw = view.getWidth();
        } else {
            pw = 200;
        }
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(contentView, pw, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.setTouchInterceptor(new OnTouchListener() { // 设置popupwindow外部可点击
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PoppUpWindow的onTounch没有响应，如果是false 则可以
            }
        });
        // 设置非PopupWindow区域可触摸
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener is read when dismissal happens, so calling
                // setDismisListener after construction still works.
                if (dismisslistener != null) {
                    dismisslistener.onDismiss();
                }
            }
        });
    }

    /**
     * Same setup as initPopupWindow, but the caller gives the width in pixels and it is used as
     * given, with no minimum.
     */
    private void initPopupWindowWithWidth(View contentView, int width) {

        popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.setTouchInterceptor(new OnTouchListener() { // 设置popupwindow外部可点击
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PoppUpWindow的onTounch没有响应，如果是false 则可以
            }
        });
        // 设置非PopupWindow区域可触摸
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismisslistener != null) {
                    dismisslistener.onDismiss();
                }
            }
        });
    }

    private void initButton(Context context, View vie) {
        // Clears any old rows so that only the current list is shown.
        layout_2.removeAllViews();

        for (int i = 0; i < ndxlist.size(); i++) {
            Button button = new Button(context);
            button.setText(ndxlist.get(i).getName());
            button.setTextColor(context.getResources().getColor(R.color.black));
            button.setBackground(null);
            button.setGravity(Gravity.CENTER | Gravity.LEFT);

            Drawable drawable = mContext.getResources().getDrawable(ndxlist.get(i).getSelectedImage());
            // Without bounds, setCompoundDrawables would draw nothing, so each icon is forced to
            // 60×60 px whatever its own size.
            drawable.setBounds(0, 0, 60, 60);
            button.setCompoundDrawables(drawable, null, null, null);

            final int finalI = i;
            button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // finalI holds this row's loop index, because the handler runs later,
                        // after the loop variable has changed.
                        listener.onClick(finalI);
                    }
                    popupWindow.dismiss();
                }
            });
            button.setCompoundDrawablePadding(25);


            LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            rp.gravity = Gravity.LEFT;
            rp.setMargins(DimenUtil.dp2px(mContext, 2), 0, DimenUtil.dp2px(mContext, 2), 0);

            button.setLayoutParams(rp);
            layout_2.addView(button);
            //添加分割线
            if (i != (ndxlist.size() - 1)) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        DimenUtil.dp2px(mContext, 0.5f));
                lp.setMargins(DimenUtil.dp2px(mContext, 2), 0, DimenUtil.dp2px(mContext, 2), 0);
                View lineView = new View(context);
                lineView.setBackgroundResource(R.color.color_858585);
                lineView.setLayoutParams(lp);
                layout_2.addView(lineView);

            }
        }
        // Passing 0 for both specs measures unconstrained, which gives the content's natural size
        // before the popup is laid out.
        layout_2.measure(0, 0);
        int height = layout_2.getMeasuredHeight();
        int width = layout_2.getMeasuredWidth();

        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int[] location = new int[2];
        // 获得位置
        vie.getLocationOnScreen(location);
        // Centres the content horizontally on the anchor, then shifts it 20 px left: anchor at
        // x=100, 200 px wide, content 300 px wide gives 100+100−150−20=30. The y value puts the
        // content's bottom the anchor's height plus 20 px above the screen bottom:
        // 1920−400−120−20=1380.
        popupWindow.showAtLocation(vie, Gravity.NO_GRAVITY, location[0] + vie.getWidth() / 2 - width / 2 - 20,
                screenHeight - height - vie.getHeight() - 20);
    }

    /**
     * Rows are wrap-content buttons, centred, with 8 dp side margins and light dividers.
     */
    private void initButtonNoIcon(Context context, View vie,int width,boolean isTop) {
        layout_2.removeAllViews();

        for (int i = 0; i < ndxlist.size(); i++) {
            Button button = new Button(context);
            button.setText(ndxlist.get(i).getName());
            button.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
            button.setBackground(null);
            button.setGravity(Gravity.CENTER | Gravity.LEFT);

            final int finalI = i;
            button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(finalI);
                    }
                    popupWindow.dismiss();
                }
            });


            LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            rp.gravity = Gravity.CENTER;
            rp.setMargins(DimenUtil.dp2px(mContext, 8), 0, DimenUtil.dp2px(mContext, 8), 0);

            button.setLayoutParams(rp);
            layout_2.addView(button);
            //添加分割线
            if (i != (ndxlist.size() - 1)) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        DimenUtil.dp2px(mContext, 0.5f));
                lp.setMargins(DimenUtil.dp2px(mContext, 8), 0, DimenUtil.dp2px(mContext, 8), 0);
                View lineView = new View(context);
                lineView.setBackgroundResource(R.color.color_F3F3F3);
                lineView.setLayoutParams(lp);
                layout_2.addView(lineView);

            }
        }
        layout_2.measure(0, 0);
        int height = layout_2.getMeasuredHeight();
        int width2 = layout_2.getMeasuredWidth();
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int[] location = new int[2];
        // 获得位置
        vie.getLocationOnScreen(location);
        int tempy;
        // isTop puts the popup's bottom edge on the anchor's top edge, for example anchor top 800
        // and content height 300 give 500. Otherwise the content sits the anchor's height above
        // the screen bottom, with no 20 px gap here.
        if(isTop){
            tempy=location[1] - height;
        }else{
            tempy=screenHeight - height - vie.getHeight();
        }
        popupWindow.showAtLocation(vie, Gravity.NO_GRAVITY, location[0] + vie.getWidth() / 2 - width2 / 2 - 20,
                tempy);
    }

    /**
     * Can be set after construction; a tap with no listener only dismisses the popup.
     */
    public void setListener(DropDownListListener listener) {
        this.listener = listener;

    }

    public interface DropDownListListener {
        void onClick(int position);
    }


    public void setDismisListener(PopDisMissListener dismisslistener) {
        this.dismisslistener = dismisslistener;
    }

    public interface PopDisMissListener {
        void onDismiss();
    }
}
