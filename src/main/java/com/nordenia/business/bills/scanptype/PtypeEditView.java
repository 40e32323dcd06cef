/*
 * A compound quantity editor: it inflates a row with a product name, unit, quantity field,
 * plus/minus buttons and save, delete and continue-scan buttons, and hands the button clicks to
 * callers through setter methods. The constructors that take attributes read the delete-button
 * flag and side margin before init, because init applies both while building the view. init then
 * wires a TextWatcher that checks each edit against orgValue, the text captured just before the
 * edit. The watcher keeps at most one '.', at most four decimals, '-' only as one leading sign (or
 * not at all), and a magnitude of at most 1E8. Each correction is made with the watcher detached,
 * so it does not re-enter itself.
 */
package com.nordenia.business.bills.scanptype;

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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;

/**
 * 封装条码扫描或者多选单据后数量输入控件
 */
public class PtypeEditView extends LinearLayout {
    private Context mContext;
    private Activity mActivity;

    private boolean showDeleteBtn = false;
    private boolean showScanNextBtn = false;
    private boolean canInputMinus = true;
    private int paddingLeftAndRight;

    public PtypeEditView(Context context) {
        super(context);
        init(context);
    }

    public PtypeEditView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.ptypeEdit);
        // Index 1 of the ptypeEdit styleable is the delete-button flag and index 0 is the side
        // margin; both default to false/0 when not set.
        showDeleteBtn = typeArray.getBoolean(1, false);
        paddingLeftAndRight = typeArray.getInt(0, 0);
        typeArray.recycle();
        init(context);
    }

    public PtypeEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typeArray = context.obtainStyledAttributes(attrs,
                R.styleable.ptypeEdit);
        showDeleteBtn = typeArray.getBoolean(1, false);
        paddingLeftAndRight = typeArray.getInt(0, 0);
        typeArray.recycle();
        init(context);
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity. It returns null for a null
     * context or for a chain that never reaches one.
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
        mActivity = scanForActivity(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The margins use paddingLeftAndRight, so the attribute constructors must assign it before
        // calling init; the one-argument constructor leaves it at 0.
        layoutParams.setMargins(paddingLeftAndRight, 0, paddingLeftAndRight, 0);
        setLayoutParams(layoutParams);
        LayoutInflater.from(context).inflate(R.layout.layout_ptypeeditview, this, true);

        btnDelete = (Button) findViewById(R.id.btn_delete);
        if (showDeleteBtn) {
            btnDelete.setVisibility(View.VISIBLE);
        } else
            btnDelete.setVisibility(View.GONE);
        fullname = (TextView) findViewById(R.id.txtPname);
        edtNum = (EditText) findViewById(R.id.edtNum);


        btnPlus = (Button) findViewById(R.id.btnPlus);
        txtUnit = (TextView) findViewById(R.id.txtUnit);
        btnReduce = (Button) findViewById(R.id.btnReduce);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnContinueScan = ((Button) findViewById(R.id.btnContinueScan));
        // The default quantity is set before initEvent attaches the watcher, so it is not
        // validated or logged.
        edtNum.setText("1");
        edtNum.setSelection(edtNum.getText().length());
        initEvent();
    }

    public void setShowScanNextBtn(boolean show) {
        showScanNextBtn = show;
        if (showScanNextBtn) {
            btnContinueScan.setVisibility(View.VISIBLE);
        } else {
            btnContinueScan.setVisibility(View.GONE);
        }
        invalidate();
        requestLayout();
    }

    public void setCanInputMinus(boolean canInputMinus) {
        this.canInputMinus = canInputMinus;
        // Only digits and '.' are accepted, plus '-' when negatives are allowed.
        String digits = "0123456789.";
        if (canInputMinus)
            digits = "0123456789.-";
        edtNum.setKeyListener(DigitsKeyListener.getInstance(digits));
        // On this brand the input type is switched after the key listener is set, and
        // afterTextChanged additionally filters added characters with canInput on the same brand.
        if (Build.BRAND.equals("samsung"))
            edtNum.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        invalidate();
        requestLayout();
    }

    public EditText editNumView() {
        return edtNum;
    }

    /**
     * Steps the quantity by exactly 1 in either direction. For example, "0.5" with "reduce"
     * becomes -0.5, which is dropped when negatives are disabled, so the text stays "0.5".
     */
    private void setInputEdtQty(EditText edtQty, String type) {
        String qtyValue = edtQty.getText().toString().trim();
        double inputQty = ComFunc.StringToDouble(qtyValue);
        if (type.equals("plus")) {
            inputQty++;
        } else
            inputQty--;
        if (!canInputMinus && inputQty < 0)
            return;
        //数量绝对值不能超过1E8
        if (Math.abs(inputQty) > 1E8) {
            // Clamps while keeping the sign, so 99999999.5 plus 1 becomes 1E8.
            inputQty = inputQty < 0 ? -1E8 : 1E8;
        }
        // setText passes through the attached watcher like typed input.
        edtQty.setText(ComFunc.QtyToString(inputQty));
        edtQty.setSelection(edtQty.getText().length());//设置光标在末尾
    }

    private void initEvent() {
        edtNum.addTextChangedListener(new TextWatcher() {
            // Text captured by beforeTextChanged before every edit, used to roll an edit back.
            private String orgValue = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("start " + start + "  s " + s + "  before " + before + " orgvalue " + orgValue);
                // Counts the characters after the first '.'. For example, "1.23456" has length 7
                // and '.' at index 1, so 7-1-1 = 5 > 4, and the text reverts to the previous
                // "1.2345".
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 4) {
                    edtNum.removeTextChangedListener(this);
                    edtNum.setText(orgValue);
                    edtNum.addTextChangedListener(this);
                    edtNum.setSelection(orgValue.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                orgValue = edtNum.getText().toString();
            }


            // Returns false after deleting the typed character (the one before the cursor) when
            // subString is repeated, or, for '-', appears anywhere other than as a single leading
            // sign.
            private boolean inputKeyValueController(String subString, Editable editable) {
                String qtyStr = edtNum.getText().toString();
                int beginindex = qtyStr.indexOf(subString);
                int endindex = qtyStr.lastIndexOf(subString);
                if (subString.equals("-")) {
                    if (beginindex >= 0) {
                        // For example, "-5" passes, while "5-" (index 1) or "-5-" (two matches)
                        // fail and lose the character just typed.
                        if (!(beginindex == endindex && beginindex == 0)) {
                            edtNum.removeTextChangedListener(this);
                            deleteTypedChar(editable);
                            edtNum.addTextChangedListener(this);
                            return false;
                        }
                    }
                } else {
                    if (beginindex >= 0) {
                        if (beginindex != endindex) {
                            edtNum.removeTextChangedListener(this);
                            deleteTypedChar(editable);
                            edtNum.addTextChangedListener(this);
                            return false;
                        }
                    }
                }
                return true;
            }

            private void deleteTypedChar(Editable editable) {
                // The selection end is taken as the position right after the typed character. When
                // it is 0 or past the text, the last character is removed instead; for example,
                // "12.3." with the cursor at 5 becomes "12.3".
                int end = edtNum.getSelectionEnd();
                if (end <= 0 || end > editable.length())
                    end = editable.length();
                editable.delete(end - 1, end);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After onTextChanged reverts with setText, the field holds a new buffer, so a
                // callback for the replaced buffer is ignored.
                if (editable != edtNum.getText())
                    return;
                String s = editable.toString();
                // Only edits that lengthen the text are checked. If any newly appearing character
                // is outside the allowed set, the whole text is restored to orgValue.
                if (Build.BRAND.equals("samsung") && s.toString().length() > orgValue.length()) {
                    String add = getChangedChar(orgValue, s.toString());
                    if (!canInput(add)) {
                        edtNum.removeTextChangedListener(this);
                        editable.delete(0, editable.length());
                        editable.append(orgValue);
                        edtNum.addTextChangedListener(this);
                        return;
                    }
                }
                // The '.' check runs before the '-' checks, and each failure stops further checks
                // for this edit.
                if (!inputKeyValueController(".", editable)) {
                    return;
                }
                if (!canInputMinus) {
                    // With negatives disabled, any '-' in the text triggers removal of the
                    // character before the cursor.
                    if (editable.toString().contains("-")) {
                        edtNum.removeTextChangedListener(this);
                        deleteTypedChar(editable);
                        edtNum.addTextChangedListener(this);
                        return;
                    }
                } else {
                    if (!inputKeyValueController("-", editable)) {
                        return;
                    }
                }

                // s still holds the text from before the '.' and '-' corrections. For example,
                // "123456789" parses to about 1.23E8, which is replaced by the formatted 1E8 (or
                // -1E8 for negative input).
                if (Math.abs(ComFunc.StringToDouble(s.toString())) > 1E8) {
                    double inputQty = 1E8;
                    if (ComFunc.StringToDouble(s.toString()) < 0)
                        inputQty = -1E8;
                    edtNum.removeTextChangedListener(this);
                    editable.delete(0, editable.length());
                    editable.append(StringUtils.qtyRemoveZero(inputQty));
                    edtNum.addTextChangedListener(this);
                } else if (StringUtils.stringContainsKeyCount(s.toString(), '.') > 1) {
                    edtNum.removeTextChangedListener(this);
                    editable.delete(editable.length() - 1, editable.length());
                    edtNum.addTextChangedListener(this);
                } else if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 4) {
                    edtNum.removeTextChangedListener(this);
                    editable.delete(editable.length() - 1, editable.length());
                    edtNum.addTextChangedListener(this);
                }
            }
        });
        edtNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard on Done. Returning true for every action consumes
                    // it, so the IME's default handling does not run.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                }
                return true;
            }
        });

        btnPlus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setInputEdtQty(edtNum, "plus");
            }
        });

        btnReduce.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setInputEdtQty(edtNum, "reduce");
            }
        });
        btnDelete.setOnClickListener(new OnClickListener() {
            // Does nothing until setOnDeleteBtnClickListener replaces it.
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Accepts only digits, '.' and '-'; an empty string passes.
     */
    private boolean canInput(String input) {
        char[] inputchar = input.toCharArray();
        String digis = "0123456789.-";
        for (int i = 0; i < inputchar.length; i++) {
            char temp = inputchar[i];
            if (!digis.contains(temp + "")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the characters of newStr that do not occur anywhere in oldStr. For example, "12" to
     * "12a" yields "a", but "12" to "122" yields "", which canInput accepts.
     */
    private String getChangedChar(String oldStr, String newStr) {
        if (newStr.length() <= oldStr.length()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < newStr.length(); i++) {
            char n = newStr.charAt(i);
            if (!oldStr.contains(n + "")) {
                sb.append(n);
            }
        }
        return sb.toString();
    }

    public void setSaveBtnEnabled(boolean enabled) {
        btnSave.setEnabled(enabled);
    }

    public void setContineBtnEnabled(boolean enabled) {
        btnContinueScan.setEnabled(enabled);
    }

    public void setPtypeName(String name) {
        if (name != null) {
            fullname.setText(name);
        }
    }

    public void setPtypeName(SpannableStringBuilder stringStyle) {
        fullname.setText(stringStyle);
    }

    public void setUnit(String unit) {
        if (unit != null) {
            txtUnit.setText(unit);
        }
    }

    /**
     * orgQty must not be null. The cursor goes to the end of the text shown.
     */
    public void setQty(String orgQty) {
        edtNum.setText(orgQty);
        edtNum.setSelection(edtNum.getText().length());
    }

    public String getQty() {
        String orgQty = edtNum.getText().toString().trim();
        // A lone sign or dot is reported as "", so callers treat it as no quantity.
        if (orgQty.equals(".") || orgQty.equals("-.") || orgQty.equals("-"))
            orgQty = "";
        return orgQty;
    }

    public void setOnSaveListener(OnClickListener onClickListener) {
        btnSave.setOnClickListener(onClickListener);
    }

    public void setOnDeleteBtnClickListener(OnClickListener onClickListener) {
        btnDelete.setOnClickListener(onClickListener);
    }

    public void setOnContinueScan(OnClickListener onClickListener) {
        btnContinueScan.setOnClickListener(onClickListener);
    }

    private EditText edtNum;

    private TextView txtUnit;
    private TextView fullname;
    private Button btnSave;
    private Button btnReduce;
    private Button btnPlus;
    private Button btnDelete;
    private Button btnContinueScan;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
