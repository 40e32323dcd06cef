/*
 * Shows the current sort choice as a label with an arrow icon, and on a click opens a
 * ListPopWindows list of the sort options so the user can pick another. initParam must run before
 * the row is clicked or queried, because it supplies the option list, the starting choice, an
 * optional shadow layout and the listener. mList and mPosition are then shared by the click
 * handler, updatePosition and the getters. While the popup is open the shadow layout is visible,
 * and both picking an item and dismissing hide it again. SetOrderIsScreen and SetOrderListWidth
 * are read when a popup is built, so they affect the next popup.
 */
package com.nordenia.wlbbusinesscommon.view.wlbqueryorder;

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
 * 描述   查询排序  列表行视图
 * <p>
 */

public class WLBQueryOrder extends LinearLayout {

    private Context mContext;
    private TextView textSort;
    private ImageView imgSort;
    private LinearLayout linearSort;

    private LinearLayout mLinear_shadow;

    private ArrayList<String> mList;
    private int mPosition;
    private QueryOrderListener mQueryOrderListener;
    /**
     * Passed to each new ListPopWindows; true unless SetOrderIsScreen changes it.
     */
    private boolean isScreen = true;
    /**
     * Width handed to the ListPopWindows constructor; 0 until SetOrderListWidth is called.
     */
    private int orderListWidth = 0;

    public WLBQueryOrder(Context context) {
        this(context, null);
    }

    public WLBQueryOrder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBQueryOrder(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so the layout is inflated and the click listener
     * attached however the view is created; the option list stays null until initParam.
     */
    public WLBQueryOrder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // Inflated without a parent and then added as the only child, so the layout's root is
        // wrapped by this vertical, centered row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_query_order, null);

        textSort = (TextView) view.findViewById(R.id.textSort);
        imgSort = (ImageView) view.findViewById(R.id.imgSort);
        linearSort = (LinearLayout) view.findViewById(R.id.linearSort);
        addView(view);
    }

    /**
     * 初始化 变量参数
     */
    public void initParam(LinearLayout linear_shadow, ArrayList<String> list, String title, QueryOrderListener listener) {
        // title must be an element of list. indexOf matches with equals and returns -1 when there
        // is no match, and list.get(-1) then throws IndexOutOfBoundsException. With duplicates,
        // the first match is used.
        int pos = list.indexOf(title);
        mPosition = pos;
        mLinear_shadow = linear_shadow;
        mList = list;
        setSort(list.get(pos));
        mQueryOrderListener = listener;
    }

    /**
     * 更新当前的选择状态
     *
     * @param title
     */
    public void updatePosition(String title) {
        // Uses the same lookup as initParam against the stored list, so initParam must have run
        // first; an unknown title throws here as well.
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
        // Index into mList of the option being shown; it is changed by initParam, updatePosition
        // and a popup pick.
        return mPosition;
    }

    /**
     * 获取当前选择的名称
     *
     * @return
     */
    public String getCurrPosName() {
        // Reads from mList, so initParam must have run first.
        return mList.get(mPosition);
    }


    /**
     * 设置显示文字
     *
     * @param sort
     */
    private void setSort(String sort) {
        textSort.setText(sort);
        // resetImage swaps the arrow for a fixed drawable. The flag is read only here, so it
        // affects only labels set after resetImage is called.
        if (bResetImage)
            imgSort.setBackground(getResources().getDrawable(resetImgId));
        else {
            // Otherwise the arrow follows the label: text containing 升 gets the up icon, and any
            // other text gets the down icon.
            if (sort.contains("升"))
                imgSort.setBackground(getResources().getDrawable(R.mipmap.icon_sort_up));
            else
                imgSort.setBackground(getResources().getDrawable(R.mipmap.icon_sort_down));
        }
    }

    /**
     * Set only through resetImage; resetImgId stays -1 until then and is read only while
     * bResetImage is true.
     */
    private boolean bResetImage = false;
    private int resetImgId = -1;

    /**
     * 设置文字右侧 图片
     *
     * @param reset
     * @param resetImageId
     */
    public void resetImage(boolean reset, int resetImageId) {
        bResetImage = reset;
        resetImgId = resetImageId;
    }


    /**
     * 监听事件
     */
    private void initEvent() {
        // onDoubleClickListener routes accepted clicks to onNoDoubleClick. A new popup is built on
        // each of those clicks, so it picks up the current list, position and width settings.
        linearSort.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (null != mLinear_shadow) {
                    mLinear_shadow.setVisibility(VISIBLE);
                }

                // orderListWidth goes to the constructor, while setWidth on the next lines sets
                // the full screen width.
                ListPopWindows popup = new ListPopWindows(mContext, mList, isScreen, orderListWidth);
                // Passes the current index so the popup can mark the active option.
                popup.setPosition(mPosition);
                popup.setWidth(DimenUtil.getScreenWidth(mContext));
                popup.showPopupWindow(view);

                //点击的条目
                popup.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        // Stored before setSort and the callback, so getCurrPosition already
                        // returns the new index when the listener runs.
                        mPosition = position;
                        if (null != mLinear_shadow) {
                            mLinear_shadow.setVisibility(GONE);
                        }

                        setSort(mList.get(position));

                        // The listener gets only the index; callers map it back through their own
                        // list or through getCurrPosName.
                        if (mQueryOrderListener != null)
                            mQueryOrderListener.OnPopItemClick(position);
                    }
                });

                //取消
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing without a pick also hides the shadow, so it does not stay
                        // visible after the popup closes.
                        if (null != mLinear_shadow) {
                            mLinear_shadow.setVisibility(GONE);
                        }
                    }
                });
            }
        });
    }

    public interface QueryOrderListener {
        void OnPopItemClick(int position);
    }

    /**
     * 设置List 是否充满屏幕
     *
     * @param isScreen
     */
    public void SetOrderIsScreen(boolean isScreen) {
        this.isScreen = isScreen;
    }

    /**
     * 设置 popWindow的宽度
     *
     * @param orderListWidth
     */
    public void SetOrderListWidth(int orderListWidth) {
        this.orderListWidth = orderListWidth;
    }
}
