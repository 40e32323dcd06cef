/*
 * A compound search bar that inflates a layout holding an edit field, a label button that shows a
 * committed term with a "×", a clean button, a search text view, a cancel view and a scan image
 * button. Typing keeps searchText trimmed, toggles the clean button and notifies OnChangeListener.
 * Pressing Enter or tapping the search view commits the term: it hides the keyboard, swaps the
 * edit field for the label and hands the term to OnSearchListener. Tapping the label or the clean
 * button goes back to editing, clears the text and fires OnSearchCancelListener. The keyboard
 * helpers cast the context to Activity, so they throw ClassCastException for any other context.
 */
package com.nordenia.wlbbusinesscommon.view.wlbsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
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
import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WLBSearchView extends LinearLayout {

    /**
     * Every listener is optional; each callback site checks for null before calling it.
     */
    private OnSearchListener mOnSearchListener;
    private OnSearchCancelListener mOnSearchCancelListener;
    private OnChangeListener mOnChangeListener;
    private OnSearchFocusListener mOnSearchFocusListener;

    private TextView mCancel;
    private TextView mSearch;
    private Button mclean;
    private Button mButton;

    /**
     * Trimmed copy of the edit field's text, rewritten by afterTextChanged on every edit; Enter
     * and search clicks test its length to decide whether to switch to the label.
     */
    private String searchText = "";
    /**
     * Text the label shows; setCheckGoodsNotSelect puts it back into the edit field.
     */
    private String searchLableText;
    private String hintText;


    private boolean showWlbSearchView = true;
    private boolean showCancelView = false;
    private boolean showSearchView = false;
    /**
     * Defaults to true and is then overwritten from the XML attribute; listeners read it before
     * re-enabling the scan icon.
     */
    private boolean showScanBarcode = true;
    private boolean showCleanView = false;
    private boolean showLabelView = false;
    private boolean showEditView = false;
    private boolean searchEnabled;

    private Context mContext;
    public EditText edittext_search;
    private RelativeLayout rl_parent;

    private ImageButton baseinfo_btn_barcode;


    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.mOnSearchListener = onSearchListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.mOnChangeListener = onChangeListener;
    }

    public OnSearchCancelListener getmOnSearchCancelListener() {
        return mOnSearchCancelListener;
    }

    public void setOnSearchCancelListener(OnSearchCancelListener onSearchCanceListener) {
        this.mOnSearchCancelListener = onSearchCanceListener;
    }

    public void setOnSearchFocusListener(OnSearchFocusListener onSearchFocusListener) {
        this.mOnSearchFocusListener = onSearchFocusListener;
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void setShowWlbSearchView(boolean showWlbSearchView) {
        this.showWlbSearchView = showWlbSearchView;
        setVisibility(showWlbSearchView ? VISIBLE : GONE);
    }

    public void setShowSearchView(boolean showSearchView) {
        this.showSearchView = showSearchView;
        mSearch.setVisibility(showSearchView ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
    }

    public void setSearchViewText(String text){
        mSearch.setText(text);

    }
    /**
     * res is a drawable resource id. Bounds are set to the drawable's minimum size because
     * setCompoundDrawables does not size drawables itself, and the drawable goes on the right
     * side.
     */
    public void setSearchViewText(String text, int res){
        mSearch.setText(text);

        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mSearch.setCompoundDrawables(null, null, drawable, null);

    }

    public void setShowCancelView(boolean showCancelView) {
        this.showCancelView = showCancelView;
        mCancel.setVisibility(showCancelView ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
    }

    /**
     * When false, the scan button is not hidden: showBarcode swaps its icon and disables it.
     */
    public void setShowScanBarcode(boolean showScanBarcode) {
        this.showScanBarcode = showScanBarcode;
        showBarcode(showScanBarcode);
    }

    public void setShowCleanView(boolean showCleanView) {
        this.showCleanView = showCleanView;
        mclean.setVisibility(showCleanView ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
    }

    public void setShowEditView(boolean showEditView) {
        this.showEditView = showEditView;
        edittext_search.setVisibility(showEditView ? EditText.VISIBLE : EditText.GONE);
    }

    /**
     * Puts the cursor after the new text (0 for null) and opens the keyboard through setFocus
     * after the usual delay.
     */
    public void setShowEditView(boolean showEditView, String searchText) {
        this.showEditView = showEditView;
        edittext_search.setVisibility(showEditView ? EditText.VISIBLE : EditText.GONE);
        edittext_search.setText(searchText);
        setFocus(true);
        edittext_search.setSelection(searchText != null ? searchText.length() : 0);
    }

    /**
     * Same as the overload above but leaves focus and keyboard untouched.
     */
    public void setShowEditViewNoFocus(boolean showEditView, String searchText) {
        this.showEditView = showEditView;
        edittext_search.setVisibility(showEditView ? EditText.VISIBLE : EditText.GONE);
        edittext_search.setText(searchText);
        edittext_search.setSelection(searchText != null ? searchText.length() : 0);
    }

    /**
     * The label button and its container rl_parent are always shown or hidden together.
     */
    public void setShowLabelView(boolean showLabelView) {
        this.showLabelView = showLabelView;
        mButton.setVisibility(showLabelView ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
        rl_parent.setVisibility(showLabelView ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
    }

    /**
     * Returns to editing with the last label text restored into the field, without opening the
     * keyboard.
     */
    public void setCheckGoodsNotSelect() {
        setShowLabelView(false);
        setShowCleanView(false);
        setShowEditViewNoFocus(true, searchLableText);
    }

    /**
     * searchText must be non-null because equals is called on it. An empty term hides the label
     * and opens the editor with the keyboard. Otherwise the label text is rebuilt even when
     * showLabelView is false, so "ab" becomes "  ab  ×  ".
     */
    public void setShowLabelView(boolean showLabelView, String searchText) {
        this.showLabelView = showLabelView;
        this.searchLableText = searchText;
        if(searchText.equals("")){
            mButton.setText("");
            mButton.setVisibility(View.GONE);
            rl_parent.setVisibility(View.GONE);
            setShowEditView(true);
            openKeyboard(mContext, edittext_search);
        }else{
            mButton.setText("  " + searchLableText + "  ×  ");
            mButton.setVisibility(showLabelView ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
            rl_parent.setVisibility(showLabelView ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
        }
    }

    public void setHintText(String hintText){
        this.hintText = hintText;
        edittext_search.setHint(hintText);
    }

    public EditText getEdittext_search(){
        return edittext_search;
    }

    /**
     * setText("") triggers afterTextChanged synchronously, which also hides the clean button and
     * reports "" to OnChangeListener.
     */
    public void clearSearchText() {
        this.searchText = "";
        edittext_search.setText("");
        setShowLabelView(false);
        setShowEditView(true);
    }

    /**
     * searchText must be non-null. setText runs afterTextChanged first, which stores the trimmed
     * text and shows the clean button for non-empty text, so the clean button is hidden again at
     * the end. The label gets the untrimmed argument. For an empty argument the edit field stays
     * visible, because setShowLabelView has already switched back to editing.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;

        edittext_search.setText(searchText);
        setShowLabelView(true,searchText);
        if (searchText.length() != 0) {
            setShowEditView(false);
        }
        setShowCleanView(false);
    }

    /**
     * false does nothing; nothing here closes the keyboard.
     */
    public void setFocus(Boolean focus) {
        if (focus) {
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
     * The XML attributes are read before initView so it can apply the hint and scan-icon state.
     * The TypedArray is recycled as soon as its values are copied.
     */
    public WLBSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WLBSearchView);
        showScanBarcode = typedArray.getBoolean(R.styleable.WLBSearchView_showScanBarcode,true);
        hintText = typedArray.getString(R.styleable.WLBSearchView_hintText);
        typedArray.recycle();
        initView();
    }

    /**
     * Hides the soft keyboard only when some view in the Activity currently has focus, since the
     * window token is taken from that view.
     */
    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && ((Activity) mContext).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(
                    ((Activity) mContext).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Schedules the work 200 ms later on a Timer thread, then moves it to the UI thread because
     * focus and IME calls must run there. The delay lets the caller's visibility changes be
     * applied first.
     */
    public void openKeyboard(final Context context, final EditText editText) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling after the single run lets the Timer's background thread end.
                timer.cancel();
                ((Activity) context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) editText
                                .getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);
                    }
                });
            }

        }, 200);

    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_view, this);
        edittext_search = (EditText) view.findViewById(R.id.edit_goods);
        rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);

        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mSearch = (TextView) view.findViewById(R.id.tv_search);
        mclean = (Button) view.findViewById(R.id.bt_clean);
        mButton = (Button) view.findViewById(R.id.bt_label);
        edittext_search.setHint(hintText);
        // The autofill setting exists only from API 26, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edittext_search.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        baseinfo_btn_barcode  = (ImageButton) view.findViewById(R.id.img_scan);

        showBarcode(showScanBarcode);

        // Acting only on ACTION_UP handles each Enter press once, even though both the down and up
        // events reach this listener. The steps match SetSearchClicked.
        edittext_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    closeKeyboard();
                    if (searchText.length() != 0) {
                        setShowLabelView(true,searchText);
                        setShowCleanView(false);
                        setShowEditView(false);
                        if (showScanBarcode)showBarcode(true);
                    }
                    if(mOnSearchListener != null){
                        mOnSearchListener.onSeachResult(searchText);
                    }
                    return true;
                }
                return false;
            }
        });

        edittext_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields get the trimmed text, so "  ab " becomes "ab", and whitespace-only
                // input counts as empty. The scan icon is re-enabled in both branches.
                searchText = s.toString().trim();
                searchLableText = s.toString().trim();
                if (searchText.length() == 0) {
                    if (showScanBarcode)showBarcode(true);
                    setShowCleanView(false);
                } else {
                    setShowCleanView(true);
                    if (showScanBarcode)showBarcode(true);
                }
                if(mOnChangeListener != null){
                    mOnChangeListener.onChangeListener(searchText);
                }
            }
        });

        edittext_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // The focus callback fires only when the input method reports it is active for
                // this field, not on every focus gain.
                if (isFocus) {
                    if (((InputMethodManager) view.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).isActive(view)) {
                        if(mOnSearchFocusListener != null){
                            mOnSearchFocusListener.onFoucus();
                        }
                    }
                }
            }
        });


        /**
         * 扫条条码
         */
        baseinfo_btn_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the barcode scan screen, passing two string resources to
                // CommonScanActivity.toBarCodeScan.
                CommonScanActivity.toBarCodeScan(mContext, mContext.getResources().getString(R.string.common_barcodescan)
                        , mContext.getResources().getString(R.string.common_barcode));
            }
        });
        // Tapping the label discards the committed term. setText("") runs afterTextChanged, which
        // resets searchText and reports "" before onCancel fires; then the keyboard is opened.
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showScanBarcode)showBarcode(true);
                setShowLabelView(false);
                setShowEditView(true);
                mButton.setText("");
                edittext_search.setText("");
                if (mOnSearchCancelListener != null) {
                    mOnSearchCancelListener.onCancel();
                }
                openKeyboard(mContext, edittext_search);
            }
        });

        mSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SetSearchClicked();
            }
        });

        // setShowEditView(true, "") empties the field and already schedules the keyboard through
        // setFocus; the explicit openKeyboard call schedules it a second time.
        mclean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowLabelView(false);
                setShowEditView(true,"");
                openKeyboard(mContext, edittext_search);
                if (showScanBarcode)showBarcode(true);
                setShowCleanView(false);
                if (mOnSearchCancelListener != null) {
                    mOnSearchCancelListener.onCancel();
                }
            }
        });

        // Tapping the label container reopens the editor with the current term kept and the cursor
        // at its end, without clearing the text or firing a cancel callback.
        rl_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowLabelView(false);
                setShowEditView(true,searchText);
            }
        });
    }

    /**
     * OnSearchListener is called even when the term is empty; only the label switch depends on a
     * non-empty term.
     */
    public void SetSearchClicked() {
        closeKeyboard();
        if (searchText.length() != 0) {
            setShowLabelView(true,searchText);
            setShowCleanView(false);
            setShowEditView(false);
            if (showScanBarcode)showBarcode(true);
        }
        if(mOnSearchListener != null){
            mOnSearchListener.onSeachResult(searchText);
        }
    }

    public  interface OnSearchListener {
        void onSeachResult(String code);
    }

    public  interface OnChangeListener {
        void onChangeListener(String key);
    }

    public  interface OnSearchCancelListener {
        void onCancel();
    }

    public interface OnTwoSecondSearchListener {
        void onTwoSecondSearchListener(String key);
    }

    public interface OnSearchFocusListener {
        void onFoucus();
    }

    /**
     * Returns the raw, untrimmed field text, unlike the searchText field, which afterTextChanged
     * keeps trimmed.
     */
    public String getSearchText(){
        return edittext_search.getText().toString();
    }

    /**
     * 是否显示条码图标
     * @param isShow
     */
    private void showBarcode(boolean isShow){
        // The button always stays visible; only its icon and enabled state change.
        if(isShow){
            baseinfo_btn_barcode.setBackgroundResource(R.mipmap.icon_scan);
            baseinfo_btn_barcode.setEnabled(true);
        }else{
            baseinfo_btn_barcode.setBackgroundResource(R.mipmap.icon_menu_search_dark);
            baseinfo_btn_barcode.setEnabled(false);
        }
    }


    /**
     * Treats the keyboard as showing when the visible frame's bottom sits above two-thirds of the
     * decor view height.
     */
    public boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = ((Activity) mContext).getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Integer math: for a height of 1920 the threshold is 1920*2/3 = 1280, so a visible bottom
        // of 1100 returns true and 1920 returns false.
        return screenHeight * 2 / 3 > rect.bottom;
    }
}
