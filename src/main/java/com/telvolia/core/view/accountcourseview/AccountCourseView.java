/*
 * Shows grouped items as a row of radio-button tabs, one per map key, above a RecyclerView listing
 * the selected group. setmDatas builds the tabs and a CommonAdapter that shares mContentList, and
 * every later change refills that same list and notifies the adapter. A tab change loads that
 * key's group; search collects matches from all groups and hides the tab bar; cancel or an empty
 * search restores the first group with tab 0 checked. Items are read by reflection through
 * getFullname and getUsercode, and only the two-argument constructor inflates the layout the other
 * methods use.
 */
package com.telvolia.core.view.accountcourseview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.core.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * T is the group key, shown on its tab through toString and stored as the tab's tag; E is the item
 * type, read reflectively here and in CommonAdapter.
 */
public class AccountCourseView<T, E> extends FrameLayout {
    private RadioGroup titlelayout;
    private RecyclerView recyclerView;
    private List<T> mTitleList = new ArrayList<>();
    /**
     * The adapter is built around this same list object, so changing its contents changes what the
     * RecyclerView shows after a notify.
     */
    private List<E> mContentList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each non-empty search.
     */
    private List<E> mSearchList = new ArrayList<>();
    private CommonAdapter<E> adapter;
    private Context mContext;
    private Map<T, List<E>> mDatas = new HashMap<>();
    private OnViewClickListener onViewClickListener;
    private LinearLayout ll_title;
    private OnSearchListener searchListener;
    private boolean isShow;
    private OnCancelListener cancelListener;

    public AccountCourseView(Context context) {
        super(context);
    }

    public AccountCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attached to this view, so accountView is this FrameLayout and the lookups search its
        // children.
        View accountView = LayoutInflater.from(context).inflate(R.layout.layout_accountingview, this, true);
        titlelayout = accountView.findViewById(R.id.rg_title);
        recyclerView = accountView.findViewById(R.id.rv_content);
        ll_title = accountView.findViewById(R.id.ll_title);
    }

    public AccountCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public interface OnSearchListener {
        void onSearch(boolean isSearch);
    }

    public interface OnCancelListener {
        void onCancel(boolean iscancel);
    }

    /**
     * A null or empty map returns early and leaves the current tabs, list and adapter unchanged.
     * Every key must map to a non-null list, because addAll rejects null.
     */
    public void setmDatas(Map<T, List<E>> mDatas, Context context) {
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        mContext = context;
        this.mDatas = mDatas;
        // Tab order follows the map's key iteration order: insertion order for a LinkedHashMap, no
        // set order for a HashMap.
        mTitleList = new ArrayList<T>(mDatas.keySet());
        mContentList.clear();
        mContentList.addAll(mDatas.get(mTitleList.get(0)));
        // The listener is removed before the old buttons are cleared and removed, so the rebuild
        // does not trigger list reloads.
        titlelayout.setOnCheckedChangeListener(null);
        titlelayout.clearCheck();
        titlelayout.removeAllViews();
        for (int i = 0; i < mTitleList.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.layout_radiobutton, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.LEFT;
            rb.setText(mTitleList.get(i).toString());
            rb.setTextSize(13);
            rb.setTag(mTitleList.get(i));
            // The button id equals its index, so a checked id is used directly as an index into
            // mTitleList and into the tab row.
            rb.setId(i);
            rb.setLayoutParams(layoutParams1);
            rb.setEllipsize(TextUtils.TruncateAt.END);
            rb.setSingleLine(true);
            rb.setMaxWidth(400);
            titlelayout.addView(rb, layoutParams);
        }
        // Tab 0 is checked while no listener is attached, so the first group loaded above is kept
        // and its background is set by hand.
        titlelayout.check(0);
        titlelayout.getChildAt(0).setBackgroundResource(R.drawable.accouse_bj);
        titlelayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup p1, int p2) {
                //当选项改变时需要改变选中的背景，并且切换RVContext
                setSelectbg(p2);
                // Example: tapping the third tab gives p2 = 2, which loads
                // mDatas.get(mTitleList.get(2)) into the shared list and scrolls back to the top.
                mContentList.clear();
                mContentList.addAll(getmDatas().get(mTitleList.get(p2)));
                adapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // Each call makes a new adapter that holds mContentList by reference.
        adapter = new CommonAdapter<>(mContext, mContentList);
        adapter.setListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes whatever the shared list holds now, either the current
                // group or search results.
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(view, position);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    public void setSelectbg(int index) {
        // Resets every tab to the unselected background, then marks the tab at index, which is
        // expected to lie between 0 and childCount-1.
        for (int i = 0; i < titlelayout.getChildCount(); i++) {
            titlelayout.getChildAt(i).setBackgroundResource(R.drawable.checkbox_no_icon);
        }
        titlelayout.getChildAt(index).setBackgroundResource(R.drawable.accouse_bj);
    }

    public Map<T, List<E>> getmDatas() {
        return mDatas;
    }

    public List<T> getmTitleList() {
        return mTitleList;
    }

    /**
     * The tab listener and both restore paths look keys up in this list by tab index.
     */
    public void setmTitleList(List<T> mTitleList) {
        this.mTitleList = mTitleList;
    }

    public List<E> getmContentList() {
        return mContentList;
    }

    /**
     * The adapter keeps the list it was built with, so a list set here is not the one shown.
     */
    public void setmContentList(List<E> mContentList) {
        this.mContentList = mContentList;
    }

    public List<E> getmSearchList() {
        return mSearchList;
    }

    public void setmSearchList(List<E> mSearchList) {
        this.mSearchList = mSearchList;
    }

    /**
     * 设置是否显示
     *
     * @param isShow 是否显示
     */
    public void showTilebar(Boolean isShow) {
        this.isShow = isShow;
        // false uses GONE, so the title container also gives up its space.
        if (isShow) {
            //显示
            ll_title.setVisibility(VISIBLE);
        } else {
            ll_title.setVisibility(GONE);
        }
    }

    public void search(String search) {
        // Clearing first means matches from earlier calls do not accumulate.
        mSearchList.clear();
        // A null or empty query counts as a cleared search: it does the same restore as cancel but
        // reports onSearch(false) instead of onCancel(false).
        if (search == null || search.length() == 0) {
            if (searchListener != null) {
                searchListener.onSearch(false);
            }
            showTilebar(true);
            if (adapter != null) {
                // adapter.getmList() is mContentList, so the results are replaced by the first
                // group. If another tab was checked, check(0) also fires the tab listener, which
                // reloads the same group.
                adapter.getmList().clear();
                adapter.getmList().addAll(mDatas.get(mTitleList.get(0)));
                titlelayout.check(0);
                titlelayout.getChildAt(0).setBackgroundResource(R.drawable.accouse_bj);
                adapter.notifyDataSetChanged();
            }
        } else {
            showTilebar(false);
            // Scans every group with a case-sensitive substring match on the fullname or usercode
            // text. An item stored under two keys is added twice, and an item whose reflective
            // call fails is skipped after its stack trace is printed.
            Iterator<List<E>> iterator = mDatas.values().iterator();
            while (iterator.hasNext()) {
                List<E> next = iterator.next();
                for (int i = 0; i < next.size(); i++) {
                    try {
                        // Example: query "10" matches usercode "1001" and fullname "A10", but not
                        // usercode "01".
                        if (next.get(i).getClass().getMethod("getFullname").invoke(next.get(i)).toString().contains(search)
                                || next.get(i).getClass().getMethod("getUsercode").invoke(next.get(i)).toString().contains(search)) {
                            mSearchList.add(next.get(i));
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Listeners hear that searching is on even when nothing matched.
            if (searchListener != null) {
                searchListener.onSearch(true);
            }
            if (adapter != null) {
                // Matches are sorted by usercode as text, so "1001" precedes "2"; a reflection
                // failure makes the pair compare as equal.
                Collections.sort(mSearchList, new Comparator<E>() {
                    @Override
                    public int compare(E e, E t1) {
                        int s = 0;
                        try {
                            s = e.getClass().getMethod("getUsercode").invoke(e).toString().compareTo(t1.getClass().getMethod("getUsercode").invoke(t1).toString());
                        } catch (NoSuchMethodException noSuchMethodException) {
                            noSuchMethodException.printStackTrace();
                        } catch (IllegalAccessException illegalAccessException) {
                            illegalAccessException.printStackTrace();
                        } catch (InvocationTargetException invocationTargetException) {
                            invocationTargetException.printStackTrace();
                        }
                        return s;
                    }
                });
                // The shared list now holds the matches until a tab change, cancel or empty search
                // refills it.
                adapter.getmList().clear();
                adapter.getmList().addAll(mSearchList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Restores the first group the same way as an empty search, but tells cancelListener; the list
     * restore runs only once setmDatas has created the adapter.
     */
    public void cancel() {
        if (cancelListener != null) {
            cancelListener.onCancel(false);
        }
        showTilebar(true);
        if (adapter != null) {
            adapter.getmList().clear();
            adapter.getmList().addAll(mDatas.get(mTitleList.get(0)));
            titlelayout.check(0);
            titlelayout.getChildAt(0).setBackgroundResource(R.drawable.accouse_bj);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }



}
