/*
 * Shows a row of radio-button titles built from the keys of a map, with a list of the entries
 * filed under the checked title. setmDatas must run with data first: it builds the buttons, loads
 * the first key's entries into mContentList and gives that same list to a new CommonAdapter, so
 * later updates refill adapter.getmList() and notify. search replaces the rows with matches from
 * every group, read by reflection through getFullname and getUsercode, and hides the titles. An
 * empty query or cancel shows the titles again and reloads the first group.
 */
package com.nordenia.wlbcore.view.accountcourseview;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：封装科目选择弹窗
 */

public class AccountCourseView<T, E> extends FrameLayout {

    /**
     * Created anew by each setmDatas call and holding mContentList itself, so editing getmList()
     * edits mContentList.
     */
    private CommonAdapter<E> adapter;
    private RadioGroup titlelayout;
    private RecyclerView recyclerView;
    private LinearLayout ll_title;
    /**
     * Keys of mDatas in the map's iteration order; index i matches the radio button whose id is i.
     */
    private List<T> mTitleList = new ArrayList<>();
    /**
     * Rows currently shown; always refilled in place rather than replaced, so the adapter keeps
     * seeing the changes.
     */
    private List<E> mContentList = new ArrayList<>();
    /**
     * Cleared at the start of each search and filled with matches, whose contents are then copied
     * into the adapter list.
     */
    private List<E> mSearchList = new ArrayList<>();
    private Map<T, List<E>> mDatas = new HashMap<>();
    private OnViewClickListener onViewClickListener;
    private OnSearchListener searchListener;
    private OnCancelListener cancelListener;
    private Context mContext;
    private boolean isShow;

    public AccountCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountCourseView(@NonNull Context mContext) {
        this(mContext, null);
    }

    /**
     * A null or empty map returns at once and keeps the previous state. The list stored for the
     * first key, and for any key the user later checks, must be non-null because it is passed to
     * addAll.
     */
    public void setmDatas(Map<T, List<E>> datas, Context mContext) {
        if (datas == null || datas.size() == 0) return;
        this.mContext = mContext;
        mDatas = datas;
        mTitleList = new ArrayList<>(mDatas.keySet());
        mContentList.clear();
        mContentList.addAll(mDatas.get(mTitleList.get(0)));
        // Detach the listener before clearing, because clearCheck would report -1 to it, and -1
        // would then be used as an index into mTitleList.
        titlelayout.setOnCheckedChangeListener(null);
        titlelayout.clearCheck();
        titlelayout.removeAllViews();
        for (int i = 0; i < mTitleList.size(); i++) {
            RadioButton btn = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.layout_radiobutton, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rParams.gravity = Gravity.LEFT;
            // Labels show the key's toString up to the first '&': a key printing "Cash&01" reads
            // "Cash", and a key without '&' is shown whole. The tag keeps the full key.
            String fullname = mTitleList.get(i).toString();
            if (fullname.contains("&")) {
                btn.setText(fullname.substring(0, fullname.indexOf("&")));
            } else {
                btn.setText(mTitleList.get(i).toString());
            }
            btn.setTextSize(13);
            btn.setTag(mTitleList.get(i));
            // Ids equal list indices, so the checkedId the listener receives serves directly as
            // the index into mTitleList.
            btn.setId(i);
            btn.setLayoutParams(rParams);
            btn.setEllipsize(TextUtils.TruncateAt.END);
            btn.setSingleLine(true);
            // Labels stay on one line, at most 400 pixels wide, and are cut with an ellipsis.
            btn.setMaxWidth(400);
            titlelayout.addView(btn, params);

        }
        // Checked before the listener is attached, so the first group is not loaded a second time;
        // the highlight has to be set by hand.
        titlelayout.check(0);
        titlelayout.getChildAt(0).setBackgroundResource(R.mipmap.accouse_bj);
        titlelayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setSelectbg(checkedId);
                // Refills the shared list in place with the checked title's group, then scrolls
                // back to the top.
                mContentList.clear();
                mContentList.addAll(mDatas.get(mTitleList.get(checkedId)));
                adapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(0);
            }
        });

        adapter = new CommonAdapter<>(this.mContext, mContentList);
        adapter.setListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(v, position);
                }
            }

            @Override
            public void onLongClick(View v, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        // Guarded so that repeated setmDatas calls do not stack extra dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this.mContext, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gives every title the unchecked background, then gives the checked background to the one at
     * position, which must be an existing child index.
     */
    public void setSelectbg(int position) {
        //将全部位置置为背景
        for (int i = 0; i < titlelayout.getChildCount(); i++) {
            titlelayout.getChildAt(i).setBackgroundResource(R.drawable.checkbox_no_icon);
        }
        titlelayout.getChildAt(position).setBackgroundResource(R.mipmap.accouse_bj);
    }

    public Map<T, List<E>> getmDatas() {
        return mDatas;
    }

    public List<T> getmTitleList() {
        return mTitleList;
    }

    /**
     * The list must stay index-aligned with the radio buttons, because the checked-change listener
     * looks titles up by button id.
     */
    public void setmTitleList(List<T> mTitleList) {
        this.mTitleList = mTitleList;
    }

    public List<E> getmContentList() {
        return mContentList;
    }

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
     * 设置title是否显示
     *
     * @param show
     */
    public void showTilebar(Boolean show) {
        // GONE rather than INVISIBLE, so a hidden bar takes no space.
        isShow = show;
        ll_title.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setVisible(boolean flag) {
        setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 搜索
     *
     * @param data
     */
    public void search(String data) {
        mSearchList.clear();
        // A null or empty query ends searching: the caller gets onSearch(false), the titles return
        // and the first group is shown.
        if (data == null || data.length() == 0) {
            if (searchListener != null) {
                searchListener.onSearch(false);
            }
            showTilebar(true);
            if (adapter != null) {
                adapter.getmList().clear();
                adapter.getmList().addAll(mDatas.get(mTitleList.get(0)));
                // check(0) fires the listener only when another title was checked, so the first
                // group is loaded and highlighted here as well, for the case where title 0 is
                // still checked.
                titlelayout.check(0);
                titlelayout.getChildAt(0).setBackgroundResource(R.mipmap.accouse_bj);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        showTilebar(false);
        // Scans every group and keeps an entry whose getFullname or getUsercode text contains the
        // query, case-sensitively. For example, query "10" matches code "1002" and also name "Bank
        // 10". An entry found in two groups is added twice.
        for (List<E> value : mDatas.values()) {
            for (int i = 0; i < value.size(); i++) {
                Method getFullname; //按名称或编码匹配
                try {
                    // An entry without a public no-argument getFullname or getUsercode throws
                    // NoSuchMethodException, which is printed, and the entry is skipped.
                    getFullname = value.get(i).getClass().getMethod("getFullname");
                    if (getFullname.invoke(value.get(i)).toString().contains(data)
                            || value.get(i).getClass().getMethod("getUsercode").invoke(value.get(i)).toString().contains(data)) {
                        mSearchList.add(value.get(i));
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
        if (searchListener != null) {
            searchListener.onSearch(true);
        }
        // Sorting and display happen only once setmDatas has created an adapter.
        if (adapter != null) {
            // Orders matches by usercode as strings, so "1002" comes before "2" and "2" before
            // "30". A pair whose code cannot be read compares as 0, and the stable sort keeps such
            // pairs in scan order.
            Collections.sort(mSearchList, new Comparator<E>() {
                @Override
                public int compare(E u1, E u2) {
                    int diff = 0;
                    try {
                        diff = u1.getClass().getMethod("getUsercode").invoke(u1).toString().compareTo(u2.getClass().getMethod("getUsercode").invoke(u2).toString());
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    return diff;
                }
            });
            // The adapter list is mContentList, so matches replace the shown rows in place. The
            // checked title stays as it was while the bar is hidden.
            adapter.getmList().clear();
            adapter.getmList().addAll(mSearchList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 搜索取消 重置为初始状态
     */
    public void cancel() {
        // Does the same restore as an empty search, but reports through OnCancelListener and
        // leaves mSearchList untouched.
        if (cancelListener != null) {
            cancelListener.onCancel(false);
        }
        showTilebar(true);
        if (adapter != null) {
            adapter.getmList().clear();
            adapter.getmList().addAll(mDatas.get(mTitleList.get(0)));
            titlelayout.check(0);
            titlelayout.getChildAt(0).setBackgroundResource(R.mipmap.accouse_bj);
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

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public interface OnSearchListener {
        void onSearch(boolean isSearch);
    }

    public interface OnCancelListener {
        void onCancel(boolean isCancel);
    }

    @SuppressLint("WrongConstant")
    public AccountCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflating with this view as root and attached returns this view, so the three lookups
        // must find their ids in layout_accountingview.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_accountingview, this, true);
        titlelayout = (RadioGroup) view.findViewById(R.id.rg_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
    }

}
