/*
 * Shows a product line's quantity editor: a name label, an EditText for the quantity, plus and
 * minus buttons, a unit label, and save, continue-scan and delete buttons, all inflated from one
 * layout. Each constructor reads its attributes first. Then init binds the child views and
 * initEvent wires the listeners, so setters that touch a child only work once construction is
 * done. Typed text, text set through setQty and values made by the plus and minus buttons all pass
 * through one TextWatcher. That watcher rolls back edits that break the quantity rules and reports
 * accepted ones to the onPtypeViewEditTextChanged callback. canInputMinus is read both by that
 * watcher and by the button stepping.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

public class PtypeEditView extends LinearLayout {
    public PtypeEditView(Context context) {
        super(context);

        init(context);
    }

    private boolean showDeleteBtn = false;
    private boolean showScanNextBtn = false;

    public PtypeEditView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Attributes must be read before init, which applies the delete-button flag and the side
        // margins. Java runs field initialisers right after super(), so the false default declared
        // for showDeleteBtn does not overwrite the value read here.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ptypeEdit);

        showDeleteBtn = typedArray.getBoolean(R.styleable.ptypeEdit_showDeleteBtn, false);
        // Read as a plain int and later passed to setMargins, so the value is in pixels, e.g. 16
        // gives a 16 px margin on each side.
        paddingLeftAndRight = typedArray.getInt(R.styleable.ptypeEdit_contentPadingLeftAndRight, 0);

        typedArray.recycle();
        init(context);
    }

    public PtypeEditView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Same attribute handling as the two-argument constructor; the one-argument constructor
        // skips it, leaving the delete button hidden and the margins at 0.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ptypeEdit);

        showDeleteBtn = typedArray.getBoolean(R.styleable.ptypeEdit_showDeleteBtn, false);
        paddingLeftAndRight = typedArray.getInt(R.styleable.ptypeEdit_contentPadingLeftAndRight, 0);

        typedArray.recycle();
        init(context);
    }

    private Context mContext;
    private Activity mActivity;

    private TextView fullname;
    private EditText edtNum;
    private Button btnPlus;
    private WLBTextViewParent txtUnit;
    private Button btnReduce;
    private Button btnSave;
    private Button btnContinueScan;
    private Button btnDelete;

    private int paddingLeftAndRight;
    /**
     * True by default. While true, one leading '-' is accepted and the minus button may go below
     * zero; setCanInputMinus(false) blocks both.
     */
    private boolean canInputMinus = true;

    /**
     * Called only after an edit has passed every check in the watcher, with the text from before
     * the edit and the accepted text; rolled-back edits produce no call. The starting "1" set in
     * init comes before the watcher exists and is not reported.
     */
    public interface onPtypeViewEditTextChanged {
        void onEditTextChanged(EditText editText, String orgText, String curText);
    }

    private onPtypeViewEditTextChanged textChanged;

    /**
     * Follows getBaseContext through the ContextWrapper chain until it reaches an Activity.
     * Returns null for a null context or for a chain ending in a context that is neither, such as
     * the application context's base.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    private void init(Context context) {
        mContext = context;
        mActivity = scanForActivity(mContext);

        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(paddingLeftAndRight, 0, paddingLeftAndRight, 0);
        this.setLayoutParams(layoutParams);

        // Attaches the layout's children to this view, so the findViewById calls below search this
        // view's own children.
        LayoutInflater.from(context)
                .inflate(R.layout.layout_ptypeeditview_wlb, this, true);

        btnDelete = (Button) findViewById(R.id.btn_delete);
        // Visibility is fixed once from the attribute; no method in this class changes it later.
        if (showDeleteBtn) {
            btnDelete.setVisibility(VISIBLE);
        } else {
            btnDelete.setVisibility(GONE);
        }

        fullname = (TextView) findViewById(R.id.txtPname);
        fullname.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name opens no dialog; otherwise the full text is shown in a one-button
                // dialog.
                if (fullname.getText().length() == 0)
                    return;

                NormalDialog.initOneBtnDiaog(mContext, "", fullname.getText().toString()).show();
            }
        });
        edtNum = (EditText) findViewById(R.id.edtNum);
        btnPlus = (Button) findViewById(R.id.btnPlus);
        txtUnit = (WLBTextViewParent) findViewById(R.id.txtUnit);
        btnReduce = (Button) findViewById(R.id.btnReduce);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnContinueScan = (Button) findViewById(R.id.btnContinueScan);

        // Set before initEvent adds the watcher, so this starting value passes no checks and
        // triggers no callback.
        edtNum.setText("1");
        edtNum.setSelection(edtNum.getText().length());

        if (DimenUtil.getScreenHeight(context) <= 800) {//800以下，设置数量的这个框宽度有个固定
            // The 80 is in pixels, as LayoutParams widths are.
            edtNum.getLayoutParams().width = 80;
        }

        // Listeners are added last, after every child view has been found.
        initEvent();
    }

    public void setShowScanNextBtn(boolean showScanNextBtn) {
        this.showScanNextBtn = showScanNextBtn;
        if (showScanNextBtn) {
            btnContinueScan.setVisibility(VISIBLE);
        } else {
            btnContinueScan.setVisibility(GONE);
        }

        invalidate();
        requestLayout();
    }

    /**
     * 设置是否可以输入负数
     */
    public void setCanInputMinus(boolean canInputMinus) {
        this.canInputMinus = canInputMinus;

        // '-' is dropped from the accepted characters when negatives are off; afterTextChanged
        // also rolls back any '-' that still reaches the text.
        String keyStr = "0123456789.-";
        if (!canInputMinus)
            keyStr = "0123456789.";

        edtNum.setKeyListener(DigitsKeyListener.getInstance(keyStr));
        String phoneBrand = Build.BRAND;
        // For the "samsung" brand the input type is replaced after the key listener is set.
        // afterTextChanged has a matching brand check that rolls back added characters other than
        // digits, '.' and '-'.
        if (phoneBrand.equals("samsung")) {
            edtNum.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        invalidate();
        requestLayout();
    }

    public EditText editNumView() {
        return edtNum;
    }

    /**
     * Steps the quantity by one: "plus" adds and any other type subtracts. With negatives off a
     * step below zero is dropped, e.g. 0.5 minus 1 gives -0.5 and the text stays "0.5". Results
     * are clamped to ±1E11 and written back with setText, so the watcher checks and reports them
     * like typed input.
     */
    private void setInputEdtQty(EditText edt, String type) {
        String numText = edt.getText().toString().trim();

        double old = DecimalUtils.stringToDouble(numText);
        double num = old;
        if (type.equals("plus"))
            num++;
        else
            num--;

        if (!canInputMinus && num < 0)
            return;

        //超过最大值时取最大值
        if (Math.abs(num) > 1E11) {
            if (num < 0)
                num = -1E11;
            else
                num = 1E11;
        }

        edt.setText(DecimalUtils.qtyRemoveEndZero(num));
        edt.setSelection(edt.getText().length());
    }

    private void initEvent() {
        // orgValue, captured in beforeTextChanged, is what every rollback in this watcher
        // restores. Each rollback removes the watcher while it changes the text, so the change
        // does not re-enter these callbacks, then adds it back.
        edtNum.addTextChangedListener(new TextWatcher() {

            private String orgValue = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rolls back text with more decimals than ConfigComm.getQtyDigit() allows. With 2
                // digits, "1.234" has 5 - 1 - 1 = 3 decimals, more than 2, so "1.23" returns.
                if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".")) > ConfigComm.getQtyDigit()) {
                    edtNum.removeTextChangedListener(this);
                    edtNum.setText(orgValue);
                    edtNum.addTextChangedListener(this);
                    edtNum.setSelection(edtNum.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not called for changes made while the watcher is removed, so orgValue then keeps
                // the value from before the last edit that reached the watcher.
                orgValue = edtNum.getText().toString();    //记录变化前的值
            }

            // Returns true when key occurs at most once; for '-', that single one must also be
            // first. Otherwise it restores the text before the edit and returns false, e.g. "12.3."
            // and "5-" go back to "12.3" and "5".
            private boolean inputKeyValueController(String key, Editable editable) {
                String allValue = edtNum.getText().toString();
                int keyCount = allValue.indexOf(key);
                int contReLine = allValue.lastIndexOf(key);

                if (key.equals("-")) {
                    //如果负号在第一位，或者没有负号，就不需要阻止了
                    //如果负号在第一位都只有一个，那也不需要
                    if (keyCount < 0 || (keyCount == contReLine && keyCount == 0))
                        return true;
                } else {
                    if (keyCount < 0 || keyCount == contReLine)
                        return true;
                }

                edtNum.removeTextChangedListener(this);
                editable.replace(0, editable.length(), orgValue);
                edtNum.addTextChangedListener(this);
                return false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText installs a new Editable, as in the rollback in onTextChanged. A callback
                // still carrying the replaced one is skipped, so it cannot overwrite the restored
                // text.
                if (s != edtNum.getText())
                    return;
                String curValue = s.toString();

                if (Build.BRAND.equals("samsung")) {
                    // Only growing text is checked. getChangedChar gives the characters of the new
                    // text that appear nowhere in the old, e.g. "12" to "12a" gives "a", which
                    // canInput rejects, so "12" comes back.
                    if (curValue.toString().length() > orgValue.length()) {
                        String newChar = getChangedChar(orgValue, curValue.toString());
                        if (!canInput(newChar)) {
                            edtNum.removeTextChangedListener(this);
                            s.delete(0, s.length());
                            s.append(orgValue);
                            edtNum.addTextChangedListener(this);
                            return;
                        }
                    }
                }

                // At most one '.'; a second one restores the text from before the edit.
                if (!inputKeyValueController(".", s))
                    return;

                // Minus not allowed: the text before the edit comes back.
                if (!canInputMinus && s.toString().contains("-")) {
                    edtNum.removeTextChangedListener(this);
                    s.replace(0, s.length(), orgValue);
                    edtNum.addTextChangedListener(this);
                    return;
                } else if (canInputMinus) {
                    if (!inputKeyValueController("-", s))
                        return;
                }

                //如果输入的值超过了最大值
                if (Math.abs(DecimalUtils.stringToDouble(curValue)) > 1E11) {
                    // The text is replaced by the bound of the same sign, e.g. any value below
                    // -1E11 becomes -1E11 as formatted by DecimalUtils.qtyToZeroWithDouble.
                    double defaultValue;
                    if (DecimalUtils.stringToDouble(curValue) < 0)
                        defaultValue = -1E11;
                    else
                        defaultValue = 1E11;

                    edtNum.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(DecimalUtils.qtyToZeroWithDouble(defaultValue));
                    edtNum.addTextChangedListener(this);
                    return;
                }

                //如果输入的值包含了一个以上的【.】
                if (StringUtils.stringContainsKeyCount(curValue, '.') > 1) {
                    edtNum.removeTextChangedListener(this);
                    s.delete(s.length() - 1, s.length());
                    edtNum.addTextChangedListener(this);
                    return;
                }

                // Same decimal limit as in onTextChanged, but here only the last character is
                // dropped, so with 2 digits "3.456" becomes "3.45".
                if (curValue.contains(".") && (curValue.length() - 1 - curValue.indexOf(".")) > ConfigComm.getQtyDigit()) {
                    edtNum.removeTextChangedListener(this);
                    s.delete(s.length() - 1, s.length());
                    edtNum.addTextChangedListener(this);
                    return;
                }

                // Reached only by edits that passed every check above.
                if (textChanged != null)
                    textChanged.onEditTextChanged(edtNum, orgValue, curValue);
            }
        });

        edtNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard on Done. Returning true for every action marks it handled, so
                // the editor's default action is not run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
                return true;
            }
        });

        btnPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setInputEdtQty(edtNum, "plus");
            }
        });

        btnReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setInputEdtQty(edtNum, "reduce");
            }
        });

        btnDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 判断输入的字符是否可以输入
     */
    private boolean canInput(String inputStr) {
        // The allowed characters match the key listener with negatives on. An empty input passes,
        // as the loop has nothing to reject.
        String canInputKeyboards = "0123456789.-";
        char[] keys = inputStr.toCharArray();
        for (int i = 0; i < keys.length; i++) {
            if (!canInputKeyboards.contains(keys[i] + "")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 返回改变的字符
     */
    private String getChangedChar(String orgStr, String changeStr) {
        // Returns "" unless changeStr is longer. Otherwise keeps, in order and with repeats, each
        // character of changeStr that occurs nowhere in orgStr, e.g. "12" and "1233" give "33". A
        // new character already present in orgStr, such as a second '1', is not reported.
        String newResut = "";
        if (changeStr.length() <= orgStr.length()) {
            return newResut;
        }

        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < changeStr.length(); i++) {
            char c = changeStr.charAt(i);
            if (!orgStr.contains("" + c)) {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }

    public void setSaveBtnEnabled(boolean enabled) {
        btnSave.setEnabled(enabled);
    }

    public void setContineBtnEnabled(boolean enabled) {
        btnContinueScan.setEnabled(enabled);
    }

    public void setPtypeName(String name) {
        // A null name is ignored and the current one stays; the SpannableStringBuilder overload
        // passes null on to setText.
        if (name != null)
            fullname.setText(name);
    }

    public void setPtypeName(SpannableStringBuilder name) {
        fullname.setText(name);
    }

    public void setUnit(String unit) {
        if (unit != null)
            txtUnit.setText(unit);
    }

    public void setQty(String qty) {
        // qty must not be null. The caret goes to the end of the text shown, which is the
        // previous value when qty has too many decimals.
        edtNum.setText(qty);
        edtNum.setSelection(edtNum.getText().length());
    }

    /**
     * Returns "" for input holding only a sign or a point ("-", "." or "-."); any other text, such
     * as "5." or "", is returned trimmed as it is.
     */
    public String getQty() {
        String numText = edtNum.getText().toString().trim();
        if (numText.equals(".") || numText.equals("-.") || numText.equals("-"))
            return "";

        return numText;
    }

    /**
     * Each button holds one click listener, so this replaces any set earlier.
     */
    public void setOnSaveListener(OnClickListener onClickListener) {
        btnSave.setOnClickListener(onClickListener);
    }

    /**
     * Replaces the empty listener set in initEvent.
     */
    public void setOnDeleteBtnClickListener(OnClickListener onClickListener) {
        btnDelete.setOnClickListener(onClickListener);
    }

    public void setOnContinueScan(OnClickListener onClickListener) {
        btnContinueScan.setOnClickListener(onClickListener);
    }

    /**
     * Pass null to stop callbacks; the watcher checks for null before each call.
     */
    public void setTextChanged(onPtypeViewEditTextChanged textChanged) {
        this.textChanged = textChanged;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
