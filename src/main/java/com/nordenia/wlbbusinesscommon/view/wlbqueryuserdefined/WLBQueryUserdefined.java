/*
 * Displays the current user-defined query choice as a label and, when tapped, opens a
 * ListPopWindows list of the options so the user can pick another. initParam supplies the option
 * list, the starting title, an optional shadow layout and the listener. It must run before any
 * click or updatePosition call, because both read mList. Picking an item stores its index, updates
 * the label, hides the shadow and reports the index to the listener; dismissing only hides the
 * shadow.
 */
package com.nordenia.wlbbusinesscommon.view.wlbqueryuserdefined;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;

import java.util.ArrayList;

/**
 * 描述   自定义查询   列表行视图
 * <p>
 */

public class WLBQueryUserdefined extends LinearLayout {

    private Context mContext;
    private TextView textQueryUserdefined;
    private ImageView imgQueryUserdefined;
    private LinearLayout linearQueryUserdefined;

    private LinearLayout mLinear_shadow;

    private ArrayList<String> mList;
    private int mPosition;
    private WLBQueryUserdefinedListener mQueryUserdefinedListener;

    public WLBQueryUserdefined(Context context) {
        this(context, null);
    }

    public WLBQueryUserdefined(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBQueryUserdefined(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors end here, inflating the layout and wiring the click handler before
     * initParam has supplied any data.
     */
    public WLBQueryUserdefined(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
        initEvent();
    }

    /**
     * 初始化控件视图
     */
    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_query_userdefined, null);

        textQueryUserdefined = (TextView) view.findViewById(R.id.textQueryUserdefined);
        imgQueryUserdefined = (ImageView) view.findViewById(R.id.imgQueryUserdefined);
        linearQueryUserdefined = (LinearLayout) view.findViewById(R.id.linearQueryUserdefined);
        addView(view);
    }

    /**
     * 初始化 变量参数
     */
    public void initParam(LinearLayout linear_shadow, ArrayList<String> list, String title, WLBQueryUserdefinedListener listener) {
        // title must appear in list. indexOf returns -1 when there is no match, and list.get(-1)
        // then throws IndexOutOfBoundsException. If there are duplicates, the first equal element
        // is used.
        int pos = list.indexOf(title);
        mPosition = pos;
        mLinear_shadow = linear_shadow;
        mList = list;
        setSort(list.get(pos));
        mQueryUserdefinedListener = listener;
    }

    /**
     * 更新当前的选择状态
     *
     * @param title
     */
    public void updatePosition(String title) {
        // Looks up the title in the list stored by initParam; if initParam never ran, mList is
        // null and this throws NullPointerException.
        int pos = mList.indexOf(title);
        mPosition = pos;
        setSort(mList.get(pos));
    }

    /**
     * 获取当前选择的Position
     *
     * @return
     */
    public int getCurrPosition() {
        return mPosition;
    }

    /**
     * 设置显示文字
     *
     * @param sort
     */
    private void setSort(String sort) {
        // Only the text changes; this method does not touch the icon.
        textQueryUserdefined.setText(sort);
    }

    /**
     * 监听事件
     */
    private void initEvent() {
        linearQueryUserdefined.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != mLinear_shadow) {
                    mLinear_shadow.setVisibility(VISIBLE);
                }

                // The third argument is always true and no width argument is passed; the popup is
                // then widened to the full screen.
                ListPopWindows popup = new ListPopWindows(mContext, mList, true);
                popup.setPosition(mPosition);
                popup.setWidth(DimenUtil.getScreenWidth(mContext));
                popup.showPopupWindow(view);

                //点击的条目
                popup.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        // Updated before the listener call, so getCurrPosition returns the picked
                        // index inside the callback.
                        mPosition = position;
                        if (null != mLinear_shadow) {
                            mLinear_shadow.setVisibility(GONE);
                        }

                        setSort(mList.get(position));

                        if (mQueryUserdefinedListener != null)
                            mQueryUserdefinedListener.OnPopItemClick(position);
                    }
                });

                //取消
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Hides the shadow when the popup closes without a pick.
                        if (null != mLinear_shadow) {
                            mLinear_shadow.setVisibility(GONE);
                        }
                    }
                });
            }
        });
    }

    public interface WLBQueryUserdefinedListener {
        void OnPopItemClick(int position);
    }
}
