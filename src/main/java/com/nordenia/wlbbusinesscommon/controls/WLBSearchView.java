/*
 * A compound search bar that inflates a layout with an edit field, a label button inside a
 * clickable container, clean, search and cancel views, and a scan-or-search icon. Every text
 * change trims the field into searchText and the label text. Enter or a tap on the search view
 * with non-empty text collapses the field into a label that shows the text and a multiplication
 * sign, then notifies the search listener. Tapping the label, its container or the clean button
 * switches back to the edit field and schedules the soft keyboard. The keyboard helpers cast the
 * context to Activity, so the view must be hosted in one.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 带搜索按钮的搜索控件
 */
public class WLBSearchView extends LinearLayout {
    private Context mContext;
    public EditText edittext_search;
    private TextView mCancel, mSearch;
    /**
     * Comes from the showScanBarcode attribute, with true as the default. When false, the icon is
     * the dark search image and is disabled, and the handlers below leave it that way because they
     * call showBarcode(true) only while this is true.
     */
    private boolean showScanBarcode = true;
    private ImageButton baseinfo_btn_barcode;
    private String hintText;
    /**
     * Starts empty so the length checks in the Enter and search handlers work before any typing.
     * Afterwards it holds the trimmed field text written by afterTextChanged.
     */
    private String searchText = "";
    private OnSearchListener mOnSearchListener;
    private OnChangeListener mOnChangeListener;
    private OnSearchCancelListener mOnSearchCancelListener;
    /**
     * Each flag records the last visibility requested through the matching setter.
     */
    private boolean showWlbSearchView = true, showCancelView = false, showSearchView = false, showCleanView = false, showLabelView = false, showEditView = false;
    private Button mclean, mButton;
    private RelativeLayout rl_parent;
    /**
     * Written by setShowLabelView(boolean, String) and by every text change.
     * setCheckGoodsNotSelect puts it back into the edit field.
     */
    private String searchLableText;
    private OnSearchFocusListener mOnSearchFocusListener;
    private boolean searchEnabled;

    public WLBSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // hintText stays null when the attribute is absent. Both values must be read before
        // initView, which applies the hint and picks the icon from them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WLBSearchView);
        showScanBarcode = a.getBoolean(R.styleable.WLBSearchView_showScanBarcode, true);
        hintText = a.getString(R.styleable.WLBSearchView_hintText);
        a.recycle();
        initView();
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    public OnSearchCancelListener getmOnSearchCancelListener() {
        return mOnSearchCancelListener;
    }

    public void setOnSearchCancelListener(OnSearchCancelListener cancelListener) {
        mOnSearchCancelListener = cancelListener;
    }

    public void setOnSearchFocusListener(OnSearchFocusListener focusListener) {
        mOnSearchFocusListener = focusListener;
    }

    public void setSearchEnabled(boolean enable) {
        this.searchEnabled = enable;
    }

    public void setShowWlbSearchView(boolean show) {
        showWlbSearchView = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowSearchView(boolean show) {
        showSearchView = show;
        mSearch.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSearchViewText(String text) {
        mSearch.setText(text);
    }

    public void setSearchViewText(String text, int rid) {
        mSearch.setText(text);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to the drawable's minimum size first.
        Drawable drawable = getResources().getDrawable(rid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mSearch.setCompoundDrawables(null, null, drawable, null);
    }

    public void setShowCancelView(boolean show) {
        showCancelView = show;
        mCancel.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowScanBarcode(boolean show) {
        showScanBarcode = show;
        showBarcode(show);
    }

    public void setShowCleanView(boolean show) {
        showCleanView = show;
        mclean.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowEditView(boolean show) {
        showEditView = show;
        edittext_search.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * search must be non-null because its length places the cursor at the end. The keyboard is
     * requested through the delayed openKeyboard.
     */
    public void setShowEditView(boolean show, String search) {
        showEditView = show;
        edittext_search.setVisibility(show ? VISIBLE : GONE);
        edittext_search.setText(search);
        setFocus(true);
        edittext_search.setSelection(search.length());
    }

    /**
     * Unlike the overload above, null or empty text leaves the field content as it is, and no
     * keyboard is requested.
     */
    public void setShowEditViewNoFocus(boolean show, String search) {
        showEditView = show;
        edittext_search.setVisibility(show ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(search)) {
            edittext_search.setText(search);
            edittext_search.setSelection(search.length());
        }
    }

    public void setShowLabelView(boolean show) {
        showLabelView = show;
        mButton.setVisibility(show ? VISIBLE : GONE);
        rl_parent.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Leaves label mode and restores the last label text into the edit field without opening the
     * keyboard.
     */
    public void setCheckGoodsNotSelect(){
        setShowLabelView(false);
        setShowCleanView(false);
        setShowEditViewNoFocus(true, searchLableText);
    }

    /**
     * search must be non-null. An empty string ignores show: it hides the label and its container,
     * shows the edit field and opens the keyboard.
     */
    public void setShowLabelView(boolean show, String search) {
        showLabelView = show;
        searchLableText = search;
        if (search.equals("")) {
            mButton.setText("");
            mButton.setVisibility(GONE);
            rl_parent.setVisibility(GONE);
            setShowEditView(true);
            openKeyboard(mContext, edittext_search);
            return;
        }
        // For search "abc" the label reads "  abc  ×  ". The padding and the sign suggest that a
        // tap clears it.
        mButton.setText("  " + searchLableText + "  " + "\u00D7  ");
        mButton.setVisibility(show ? VISIBLE : GONE);
        rl_parent.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置提示文本
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
        edittext_search.setHint(hintText);
    }

    /**
     * 获取查询控件
     */
    public EditText getEdittext_search() {
        return edittext_search;
    }

    /**
     * 设置检索，刷新逻辑要写在外面
     */
    public void setSearchText(String search) {
        // setText triggers afterTextChanged, which replaces searchText with its trimmed form and
        // notifies the change listener. So "  ab " becomes the label "  ab  ×  ". Empty input goes
        // through the empty branch of setShowLabelView, which shows the field and the keyboard.
        // Non-empty input then hides the field.
        searchText = search;
        edittext_search.setText(search);
        setShowLabelView(true, searchText);
        if (searchText.length() != 0) {
            setShowEditView(false);
        }
    }

    /**
     * Only true has an effect. A null Boolean would throw when it is unboxed.
     */
    public void setFocus(Boolean search) {
        if (search) {
            openKeyboard(mContext, edittext_search);
        }
    }

    public WLBSearchView(Context context) {
        this(context, null);
    }

    public WLBSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Hides the keyboard only when the Activity has a focused view, because the window token comes
     * from that view.
     */
    protected void closeKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && ((Activity) mContext).getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * A one-shot Timer fires after 200 ms and cancels itself so its background thread ends. The
     * focus and showSoftInput calls are posted with runOnUiThread, because TimerTask runs off the
     * UI thread and views must be touched on it.
     */
    public void openKeyboard(final Context context, final EditText et) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et, 0);
                    }
                });
            }
        }, 200);
    }

    /**
     * Returns the raw, untrimmed field text. It can differ from what the listeners receive, for
     * example " a " here against "a" in searchText.
     */
    public String getSearchText() {
        return edittext_search.getText().toString();
    }

    /**
     * 根据设置显示条码图标还是搜索图标
     */
    private void showBarcode(boolean isShow) {
        // The disabled state keeps the search image from reacting to clicks, so the scanner cannot
        // be launched when scanning is off.
        if (isShow) {
            baseinfo_btn_barcode.setBackgroundResource(R.drawable.icon_goods_scan);
            baseinfo_btn_barcode.setEnabled(true);
        } else {
            baseinfo_btn_barcode.setBackgroundResource(R.drawable.icon_menu_search_dark);
            baseinfo_btn_barcode.setEnabled(false);
        }
    }

    /**
     * 根据手机头高度和当前的可见高度，判断键盘是否开启
     */
    public boolean isSoftShowing() {

        //获取当屏幕内容的高度
        int screenHeight = ((Activity) mContext).getWindow().getDecorView().getHeight();

        //获取View可见区域的bottom
        Rect rect = new Rect();

        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        //若不可视区域高度大于1/3屏幕高度，则键盘显示
        return screenHeight * 2 / 3 > rect.bottom;
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout. The returned view is therefore this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.wlb_search_view, this);
        edittext_search = (EditText) view.findViewById(R.id.edit_goods);
        rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mSearch = (TextView) view.findViewById(R.id.tv_search);
        mclean = (Button) view.findViewById(R.id.bt_clean);
        mButton = (Button) view.findViewById(R.id.bt_label);
        edittext_search.setHint(hintText);
        baseinfo_btn_barcode = (ImageButton) view.findViewById(R.id.img_scan);
        showBarcode(showScanBarcode);

        edittext_search.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is acted on, so one Enter press searches once. The up event is
                // consumed, while down events and other keys return false and take the default
                // handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                    closeKeyboard();
                    // Only non-empty text collapses into the label. The search listener is still
                    // called below even when searchText is empty.
                    if (searchText.length() != 0) {
                        setShowLabelView(true, searchText);
                        setShowCleanView(false);
                        setShowEditView(false);
                        if (showScanBarcode) {
                            showBarcode(true);
                        }
                    }
                    if (mOnSearchListener != null)
                        mOnSearchListener.onSeachResult(searchText);
                    return true;
                }
                return false;
            }
        });

        edittext_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // Trimming makes whitespace-only input count as empty: "  " hides the clean
                // button, while "  a " yields "a" and shows it.
                searchText = arg0.toString().trim();
                searchLableText = arg0.toString().trim();
                if (searchText.length() != 0) {

                    setShowCleanView(true);
                    if (showScanBarcode) {
                        showBarcode(true);

                    }
                } else {
                    if (showScanBarcode) {
                        showBarcode(true);
                    }
                    setShowCleanView(false);
                }

                if (mOnChangeListener != null) {
                    mOnChangeListener.onChangeListener(searchText);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Reacts only when the field gains focus and the input method is active for it. Losing
        // focus does nothing.
        edittext_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    InputMethodManager input = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (input.isActive(view)) {
                        if (mOnSearchFocusListener != null) {
                            mOnSearchFocusListener.onFoucus();
                        }
                    }
                }
            }
        });

        baseinfo_btn_barcode.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts the scanner screen with the title and label taken from string resources.
                CommonScanActivity.toBarCodeScan(mContext, mContext.getResources().getString(R.string.barCodeScan), mContext.getResources().getString(R.string.barCode));
            }
        });

        // Tapping the label returns to editing. Clearing the field fires afterTextChanged, so
        // searchText becomes empty and the change listener is called with "".
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showScanBarcode) {
                    showBarcode(true);
                }

                setShowLabelView(false);
                setShowEditView(true);
                mButton.setText("");
                edittext_search.setText("");
                openKeyboard(mContext, edittext_search);
            }
        });

        // Follows the same path as the Enter key, without a key event to consume.
        mSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
                if (searchText.length() != 0) {
                    setShowLabelView(true, searchText);
                    setShowCleanView(false);
                    setShowEditView(false);
                    if (showScanBarcode) {
                        showBarcode(true);
                    }
                }
                if (mOnSearchListener != null)
                    mOnSearchListener.onSeachResult(searchText);
            }
        });

        // Empties the field and shows it, then hides the clean button and calls the cancel
        // listener. afterTextChanged has already set searchText to "" by the time onCancel runs.
        mclean.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setShowLabelView(false);
                setShowEditView(true, "");
                openKeyboard(mContext, edittext_search);
                if (showScanBarcode) {
                    showBarcode(true);
                }
                setShowCleanView(false);
                if (mOnSearchCancelListener != null) {
                    mOnSearchCancelListener.onCancel();
                }
            }
        });

        // Tapping around the label reopens editing with the current searchText, puts the cursor at
        // its end and schedules the keyboard.
        rl_parent.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setShowLabelView(false);
                setShowEditView(true, searchText);
            }
        });
    }

    /**
     * Receives the trimmed search text, which may be empty.
     */
    public interface OnSearchListener {
        void onSeachResult(String search);
    }

    public interface OnTwoSecondSearchListener {
        void onTwoSecondSearchListener(String search);
    }

    public interface OnSearchCancelListener {
        void onCancel();
    }

    public interface OnChangeListener {
        void onChangeListener(String search);
    }

    public interface OnSearchFocusListener {
        void onFoucus();
    }

}
