/*
 * Builds a drop-down popup anchored below a view and shows it at once. It holds one text button
 * per DropDownModel, using the model's name and its selected-state icon, with thin dividers
 * between buttons. Construction inflates the layout, creates and shows the popup, then fills it.
 * Tapping a button passes its index to the listener and dismisses the popup. The listener is
 * attached after construction, but it is read at tap time, so setting it right after the
 * constructor returns is enough.
 */
package com.nordenia.business.statement.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordenia.wlbgmpad.R;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;

public class DropDownIconList {
    private Context mContext;
    private LinearLayout layout;
    private PopupWindow popupWindow;
    private ArrayList<DropDownModel> arrayList;
    private DropDownListListener listener;

    public interface DropDownListListener {
        void onClick(int position);
    }

    /**
     * The popup is displayed before its buttons exist; they are added into the already-showing
     * layout. Its width is copied from the anchor, and getWidth is 0 if the anchor has not been
     * laid out yet.
     */
    public DropDownIconList(Context context, View view, ArrayList<DropDownModel> arrayList) {
        this.mContext = context;
        this.arrayList = arrayList;

        View layoutOne = LayoutInflater.from(context).inflate(R.layout.drop_down_list, null, false);
        layout = layoutOne.findViewById(com.zalderex.R.id.layout);

        initPopupWindow(layoutOne, view);
        initButton(context, view);
    }

    private void initPopupWindow(View layout, View view) {

        // The last argument makes the popup focusable. Together with the transparent background
        // set below, this lets a touch outside the popup close it.
        popupWindow = new PopupWindow(layout, view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false never consumes a touch here, so every event reaches the popup's own
        // handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(view, 0, 0);
    }

    private void initButton(Context context, View view) {
        // Clears whatever the inflated layout already contains, so only the generated buttons and
        // dividers remain.
        layout.removeAllViews();

        for (int i = 0; i < arrayList.size(); i++) {
            Button button = new Button(context);
            button.setText(arrayList.get(i).getName());
            button.setTextColor(context.getResources().getColor(com.telvolia.core.R.color.black));
            button.setBackground(null);
            // Treats getSelectedImage as a drawable resource id. A missing resource makes
            // getDrawable throw.
            Drawable drawable = mContext.getResources().getDrawable(arrayList.get(i).getSelectedImage());
            // setCompoundDrawables draws nothing without explicit bounds. These bounds are raw
            // pixels, not dp: the icon spans 25 to 100 horizontally and 5 to 100 vertically, so it
            // is 75 by 95 px on every screen.
            drawable.setBounds(25, 5, 100, 100);
            button.setCompoundDrawables(drawable, null, null, null);
            // A final copy of the loop index is needed for the anonymous listener to capture.
            int finalI = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes on every tap, even when no listener was set.
                    if (listener != null) {
                        listener.onClick(finalI);
                    }
                    popupWindow.dismiss();
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(DimenUtil.dp2px(mContext, 5), 0,DimenUtil.dp2px(mContext, 5),0 );
            button.setLayoutParams(layoutParams);
            layout.addView(button);
            // A divider goes after every item except the last. For three items, dividers follow
            // indexes 0 and 1, giving two dividers in all.
            if (i != arrayList.size() - 1) {

                // The divider is 0.5dp tall, converted to pixels with the same horizontal 5dp
                // margins as the buttons so the lines align with them.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(mContext, 0.5f));
                layoutParams1.setMargins(DimenUtil.dp2px(mContext, 5), 0,DimenUtil.dp2px(mContext, 5),0 );

                View view1 = new View(context);
                view1.setBackgroundResource(com.telvolia.core.R.color.color_858585);
                view1.setLayoutParams(layoutParams1);
                layout.addView(view1);
            }
        }
    }

    public void setListener(DropDownListListener listener) {
        this.listener = listener;
    }
}
