/*
 * A search bar that inflates a layout with an edit field, a scan button, a clean button, a search
 * text, a cancel text and a label button, and switches their visibility as the user types and
 * searches. Typing swaps the scan button for the clean button. Pressing Enter or the search text
 * with non-empty text hides the edit field and shows the text as a label button ending in "×".
 * Clicking the label brings back an empty edit field and reopens the keyboard. The constructor
 * reads the styled attributes before initView, because initView reads showScanBarcode and
 * hintText.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WLBLoginSearchView extends LinearLayout {

    /**
     * Used for inflating, resources and the keyboard; closeKeyboard and openKeyboard cast it to
     * Activity, so those paths need the view to be built with an Activity context.
     */
    private Context mContext;
    private TextView mSearch;
    private String hintText;
    private Button mButton;
    private TextView mCancel;
    /**
     * The constructor overwrites this from the attribute. The other flags below only record the
     * last setter value; the children's starting visibility comes from the layout.
     */
    private boolean showScanBarcode = true;
    private boolean showWlbSearchView = true;
    private boolean showCancelView = false;
    private boolean showSearchView = false;
    private boolean showCleanView = false;
    private boolean showLabelView = false;
    private boolean showEditView = false;
    private boolean searchEnabled = false;

    public WLBLoginSearchView(Context context) {
        this(context, null);
    }

    public WLBLoginSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBLoginSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // When no attributes are given, as with the one-argument constructor, getBoolean falls
        // back to true, so the scan button shows.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.WLBSearchView);

        //是否显示扫描图标，默认显示
        this.showScanBarcode = mTypedArray.getBoolean(R.styleable.WLBSearchView_showScanBarcode, true);

        hintText = mTypedArray.getString(R.styleable.WLBSearchView_hintText);

        // Recycled before initView; the values it needs were already copied into fields.
        mTypedArray.recycle();
        initView();
    }

    /**
     * Each listener may stay null; every call site checks before invoking it.
     */
    private WLBSearchView.OnSearchListener mOnSearchListener;

    public void setOnSearchListener(WLBSearchView.OnSearchListener mOnSearchListener) {
        this.mOnSearchListener = mOnSearchListener;
    }

    private WLBSearchView.OnChangeListener mOnChangeListener;

    public void setOnChangeListener(WLBSearchView.OnChangeListener mOnChangeListener) {
        this.mOnChangeListener = mOnChangeListener;
    }

    public WLBSearchView.OnSearchCancelListener getmOnSearchCancelListener() {
        return mOnSearchCancelListener;
    }

    private WLBSearchView.OnSearchCancelListener mOnSearchCancelListener;

    public void setOnSearchCancelListener(WLBSearchView.OnSearchCancelListener mOnSearchCancelListener) {
        this.mOnSearchCancelListener = mOnSearchCancelListener;
    }

    public void setSearchEnabled(boolean enabled) {
        this.searchEnabled = enabled;
    }

    public void setShowWlbSearchView(boolean showWlbSearchView) {
        this.showWlbSearchView = showWlbSearchView;
        // GONE hides the whole control and frees its layout space.
        setVisibility(this.showWlbSearchView ? VISIBLE : GONE);
    }

    public void setShowSearchView(boolean showSearchView) {
        this.showSearchView = showSearchView;
        mSearch.setVisibility(this.showSearchView ? VISIBLE : GONE);
    }

    public void setShowCancelView(boolean showCancelView) {
        this.showCancelView = showCancelView;
        mCancel.setVisibility(this.showCancelView ? VISIBLE : GONE);
    }

    /**
     * The key, text, label and clean handlers also read this flag, so while it is false none of
     * them shows the scan button again.
     */
    public void setShowScanBarcode(boolean showScanBarcode) {
        this.showScanBarcode = showScanBarcode;
        baseinfo_btn_barcode.setVisibility(this.showScanBarcode ? VISIBLE : GONE);
    }

    public void setShowCleanView(boolean showCleanView) {
        this.showCleanView = showCleanView;
        mclean.setVisibility(this.showCleanView ? VISIBLE : GONE);
    }

    public void setShowEditView(boolean showEditView) {
        this.showEditView = showEditView;
        edittext_search.setVisibility(this.showEditView ? VISIBLE : GONE);
    }

    public void setShowLabelView(boolean showLabelView) {
        this.showLabelView = showLabelView;
        mButton.setVisibility(this.showLabelView ? VISIBLE : GONE);
    }

    /**
     * text must not be null, since its length sets the cursor: "abc" puts the cursor at 3. setText
     * also runs afterTextChanged, which updates the clean and scan buttons and calls the change
     * listener.
     */
    public void setSearchText(String text) {
        edittext_search.setText(text);
        edittext_search.setSelection(text.length());
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        edittext_search.setHint(this.hintText);
    }

    /**
     * Only true does anything; false leaves the keyboard as it is, and a null Boolean throws when
     * it is unboxed.
     */
    public void setFocus(Boolean focus) {
        if (focus) {
            openKeyboard(mContext, edittext_search);
        }
    }

    public interface OnSearchListener {
        void onSeachResult(String keywords);
    }

    public interface OnChangeListener {
        void onChangeListener(String newString);
    }

    public interface OnSearchCancelListener {
        void onCancel();
    }

    private EditText edittext_search;
    private ImageButton baseinfo_btn_barcode;
    private Button mclean;

    /**
     * Hides the keyboard for whichever view in the activity has focus, not only the edit field; it
     * does nothing if no view has focus.
     */
    protected void closeKeyboard() {
        //关闭虚拟键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && ((Activity) mContext).getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Waits 200 ms on a new Timer before focusing the field and showing the keyboard. Each call
     * creates its own Timer.
     */
    public void openKeyboard(final Context context, final EditText et) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override

            public void run() {
                // Cancelling on the first run ends this one-shot timer's thread; the view and
                // keyboard calls are then posted to the UI thread.
                timer.cancel();

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override

                    public void run() {
                        et.setFocusable(true);
                        et.setFocusableInTouchMode(true);
                        et.requestFocus();

                        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et, 0);
                    }
                });
            }

        }, 200);
    }

    /**
     * Reads the edit field even while the label is shown; hiding the field does not clear its
     * text.
     */
    public String getSearchText() {
        return edittext_search.getText().toString();
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlb_login_search, this);
        edittext_search = (EditText) view.findViewById(R.id.edit_goods);
        mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mSearch = (TextView) view.findViewById(R.id.tv_search);
        mclean = (Button) view.findViewById(R.id.bt_clean);
        mButton = (Button) view.findViewById(R.id.bt_label);
        edittext_search.setHint(hintText);

        baseinfo_btn_barcode = (ImageButton) view.findViewById(R.id.img_scan);
        baseinfo_btn_barcode.setVisibility(showScanBarcode ? VISIBLE : GONE);

        // Acts only on ACTION_UP of Enter and consumes it by returning true. Every other event
        // returns false, so the field handles it normally, including the Enter key-down.
        edittext_search.setOnKeyListener(new View.OnKeyListener() {

                                             @Override
                                             public boolean onKey(View v, int keyCode, KeyEvent event) {
                                                 if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                                                     closeKeyboard();
                                                     // Empty text leaves the views unchanged, but the
                                                     // search listener below is still called, with "".
                                                     if (edittext_search.getText().toString().length() != 0) {

                                                         // Label format is two spaces, the text, two spaces,
                                                         // "×", two spaces; "A12" becomes "  A12  ×  ".
                                                         mButton.setText("  " + edittext_search.getText().toString() + "  " + "×" + "  ");
                                                         setShowLabelView(true);
                                                         setShowCleanView(false);
                                                         setShowEditView(false);

                                                         // The text watcher hid the scan button while the
                                                         // text was non-empty; the edit field now goes away
                                                         // but keeps its text, so the scan button is shown
                                                         // again here.
                                                         if (showScanBarcode)
                                                             baseinfo_btn_barcode.setVisibility(VISIBLE);
                                                     }
                                                     if (mOnSearchListener != null)
                                                         mOnSearchListener.onSeachResult(edittext_search.getText().toString());
                                                     return true;
                                                 }
                                                 return false;
                                             }
                                         }
        );
        edittext_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText calls from code. Non-empty text shows
                // the clean button instead of the scan button; empty text reverses this.
                if (s.toString().length() != 0) {
                    setShowCleanView(true);
                    if (showScanBarcode)
                        baseinfo_btn_barcode.setVisibility(GONE);

                } else {
                    if (showScanBarcode)
                        baseinfo_btn_barcode.setVisibility(VISIBLE);
                    setShowCleanView(false);
                }

                if (mOnChangeListener != null) {
                    mOnChangeListener.onChangeListener(s.toString());
                }
            }
        });

        // Opens CommonScanActivity with two string resources; this view does not handle its
        // result.
        baseinfo_btn_barcode.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //扫描条码
                CommonScanActivity.toBarCodeScan(mContext, mContext.getResources()
                        .getString(R.string.barCodeScan), mContext.getResources()
                        .getString(R.string.barCode));
            }
        });

        // Leaves label mode. Clearing the text runs the watcher, which hides the clean button and
        // passes "" to the change listener. The keyboard opens after openKeyboard's 200 ms delay,
        // and the search listener is not called.
        mButton.setOnClickListener(new OnClickListener() {

                                       @Override
                                       public void onClick(View arg0) {
                                           if (showScanBarcode)
                                               baseinfo_btn_barcode.setVisibility(VISIBLE);
                                           setShowLabelView(false);
                                           setShowEditView(true);
                                           mButton.setText("");
                                           edittext_search.setText("");
                                           openKeyboard(mContext, edittext_search);
                                       }
                                   }
        );

        // Same steps as the Enter path, except the keyboard is not closed first.
        mSearch.setOnClickListener(new OnClickListener() {

                                       @Override
                                       public void onClick(View v) {
                                           if (edittext_search.getText().toString().length() != 0) {

                                               mButton.setText("  " + edittext_search.getText().toString() + "  " + "×" + "  ");
                                               setShowLabelView(true);
                                               setShowCleanView(false);
                                               setShowEditView(false);

                                               if (showScanBarcode)
                                                   baseinfo_btn_barcode.setVisibility(VISIBLE);
                                           }
                                           if (mOnSearchListener != null)
                                               mOnSearchListener.onSeachResult(edittext_search.getText().toString());
                                       }
                                   }
        );

        // setText("") runs the watcher first, which hides the clean button and passes "" to the
        // change listener. The cancel listener is called after that.
        mclean.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                edittext_search.setText("");
                if (showScanBarcode)
                    baseinfo_btn_barcode.setVisibility(VISIBLE);
                setShowCleanView(false);
                if (mOnSearchCancelListener != null)
                    mOnSearchCancelListener.onCancel();
            }
        });

    }
}
