/*
 * Builds a quantity editor for one scanned item: a name label, a number field with plus and minus
 * buttons, a unit label, and save, continue-scan and delete buttons, all inflated from one layout.
 * The attribute constructors read the delete-button flag and the margin before calling init, so
 * init can apply them while building the view; init then wires the listeners through initEvent. A
 * TextWatcher on the number field keeps the text to digits, at most one '.', one leading '-' when
 * negatives are allowed, four decimals and a magnitude of 100000000, undoing or trimming each bad
 * edit. Hosts set the labels and listeners and read the result back through getQty.
 */
package com.nordenia.wlbbusinesscommon.scanner.view;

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

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;

public class PtypeEditView extends LinearLayout {
    private Activity mActivity;
    private Context mContext;

    private TextView fullname;
    private EditText edtNum;
    private Button btnPlus;
    private EllipsizeTextView txtUnit;
    private Button btnReduce;
    private Button btnSave;
    private Button btnContinueScan;
    private Button btnDelete;

    private boolean showDeleteBtn = false;
    private boolean showScanNextBtn = false;
    /**
     * Chooses between the two key sets in setCanInputMinus and which '-' rule afterTextChanged
     * applies; setInputEdtQty also reads it to refuse steps below zero.
     */
    private boolean canInputMinus = true;

    /**
     * Horizontal margin read as an int from the contentPadingLeftAndRight attribute; it stays 0
     * with the one-argument constructor.
     */
    private int paddingLeftAndRight;

    public PtypeEditView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Attributes are read before init because init uses showDeleteBtn and paddingLeftAndRight
     * while building the layout.
     */
    public PtypeEditView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray t =  context.obtainStyledAttributes(attrs, R.styleable.ptypeEdit);
        showDeleteBtn = t.getBoolean(R.styleable.ptypeEdit_showDeleteBtn,false);
        paddingLeftAndRight = t.getInt(R.styleable.ptypeEdit_contentPadingLeftAndRight, 0);
        t.recycle();

        init(context);
    }

    public PtypeEditView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        TypedArray t =  context.obtainStyledAttributes(attrs, R.styleable.ptypeEdit);
        showDeleteBtn = t.getBoolean(R.styleable.ptypeEdit_showDeleteBtn,false);
        paddingLeftAndRight = t.getInt(R.styleable.ptypeEdit_contentPadingLeftAndRight, 0);
        t.recycle();

        init(context);
    }

    /**
     * Follows the chain of base contexts through each ContextWrapper until it reaches an Activity,
     * and returns null when the chain ends without one.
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
        this.mContext = context;
        this.mActivity = scanForActivity(context);

        // Both horizontal margins take paddingLeftAndRight, so with the one-argument constructor
        // they are 0.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(paddingLeftAndRight, 0, paddingLeftAndRight, 0);
        this.setLayoutParams(lp);

        //读取布局文件
        LayoutInflater mInflater = LayoutInflater.from(context);
        //布局文件转化成view
        mInflater.inflate(R.layout.layout_ptypeeditview, this, true);

        //初始化控件
        btnDelete = (Button) findViewById(R.id.btn_delete);
        // Delete button visibility follows showDeleteBtn, which is false unless the layout
        // attribute sets it.
        if (showDeleteBtn) {
            btnDelete.setVisibility(VISIBLE);
        } else {
            btnDelete.setVisibility(GONE);
        }
        fullname = (TextView) findViewById(R.id.txtPname);
        fullname.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name opens nothing; otherwise the full text is shown in a dialog built
                // by CommonViewAndDialog.
                if (fullname.getText().length() == 0)
                    return;
                CommonViewAndDialog.initCancelDialog(mContext, "", fullname.getText().toString()).show();
            }
        });
        edtNum = (EditText) findViewById(R.id.edtNum);
        btnPlus = (Button) findViewById(R.id.btnPlus);
        txtUnit = (EllipsizeTextView) findViewById(R.id.txtUnit);
        btnReduce = (Button) findViewById(R.id.btnReduce);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnContinueScan = (Button) findViewById(R.id.btnContinueScan);

        // The field starts at "1" with the cursor at the end; this runs before initEvent, so the
        // TextWatcher never sees this first value.
        edtNum.setText("1");
        edtNum.setSelection(edtNum.getText().length());

        // On screens whose height from DimenUtil is at most 800, the field's layout width is set
        // to a fixed 80.
        if (DimenUtil.getScreenHeight(context) <= 800) {
            edtNum.getLayoutParams().width = 80;
        }
    //初始化事件
        initEvent();
    }

    /**
     * 设置继续扫码按钮显示模式
     *
     * @param showScanNextBtn true:显示,false:不显示
     */
    public void setShowScanNextBtn(boolean showScanNextBtn) {
        this.showScanNextBtn = showScanNextBtn;
        if (showScanNextBtn) {
            btnContinueScan.setVisibility(VISIBLE);
        } else {
            btnContinueScan.setVisibility(GONE);
        }
        // GONE removes the button from the layout, so the row is measured again after the change.
        invalidate();
        requestLayout();
    }

    /**
     * 设置能否输入负数
     *
     * @param canInputMinus true:可以,false:不可以
     */
    public void setCanInputMinus(boolean canInputMinus) {
        this.canInputMinus = canInputMinus;

        String keys = "";
        if(!canInputMinus){
            //如果不能输入负数
            keys = "0123456789.";
        }else{
            //如果能输入负数
            keys = "0123456789.-";
        }
        // Replacing the key listener limits which characters the keyboard can enter; '-' is
        // offered only when negatives are allowed.
        edtNum.setKeyListener(DigitsKeyListener.getInstance(keys));

        //三星手机单独设置输入类型
        if(Build.BRAND.equals("samsung")){
            // On devices whose Build.BRAND matches the checked value the input type is changed,
            // and afterTextChanged then checks each added character itself with canInput.
            edtNum.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        invalidate();
        requestLayout();
    }

    public EditText editNumView() {
        return edtNum;
    }

    /**
     * 数量+1 -1
     *
     * @param edt
     * @param control plus:+1, reduce:-1
     */
    private void setInputEdtQty(EditText edt, String control) {
        double num = ComFunc.StringToDouble(edt.getText().toString().trim());

        // Any control other than "plus" steps down by one; with negatives disabled a step below
        // zero, e.g. "0" reduced to -1, returns before the text changes.
        if (control.equals("plus")) {
            num++;
        } else {
            num--;
        }

        //不允许负数
        if (!canInputMinus && num < 0)
            return;

        // The result is clamped to plus or minus 100000000, e.g. 100000000 plus one gives
        // 100000001, which is set back to 100000000.
        if (Math.abs(num) > 100000000) {
            if (num < 0) {
                num = -100000000;
            } else {
                num = 100000000;
            }
        }
        // The new text passes through the TextWatcher like a typed edit before the cursor moves to
        // the end.
        edt.setText(ComFunc.QtyToString(num));
        edt.setSelection(edt.getText().length());
    }

    private void initEvent() {
        edtNum.addTextChangedListener(new TextWatcher() {
            // Text captured in beforeTextChanged; bad edits are rolled back to it.
            private String orgValue = "";
            private String newVaue = "";
            private String inputChar = "";

            /**
             * 用来判断只能有一个特殊字符（eg:. -）
             *
             * @param k
             * @param s 输入改变后的输入数据
             * @return
             */
            private boolean inputKeyValueController(String k, Editable s) {
                // Reads the field's current text and, on a violation, deletes the character before
                // the cursor in s. It returns false only when s was changed, and the caller must then stop.
                String tempStr = edtNum.getText().toString();
                // firstnum and endnum differ only when k occurs more than once, e.g. "1.2." gives
                // 1 and 3.
                int firstnum = tempStr.indexOf(k);
                int endnum = tempStr.lastIndexOf(k);
                // For '-', a single one at index 0 passes, while "5-" (first at 1) or "--" (first
                // 0, last 1) loses the character before the cursor.
                if (k.equals("-")) {
                    //"-"只能有一个,且只能在第0个位置
                    if (firstnum >= 0 && (firstnum != endnum || firstnum != 0)) {
                        // The watcher is detached around the delete so the change does not
                        // re-enter afterTextChanged.
                        edtNum.removeTextChangedListener(this);
                        deleteTypedChar(s);
                        edtNum.addTextChangedListener(this);
                        return false;
                    }
                } else if (firstnum >= 0 && firstnum != endnum) {
                    //用来限制.只能有一个
                    edtNum.removeTextChangedListener(this);
                    deleteTypedChar(s);
                    edtNum.addTextChangedListener(this);
                    return false;
                }
                return true;
            }

            private void deleteTypedChar(Editable s) {
                // The character just before the cursor is taken as the one typed; if the cursor is
                // at 0 or past the text, the last character is removed instead.
                int end = edtNum.getSelectionEnd();
                if (end <= 0 || end > s.length())
                    end = s.length();
                s.delete(end - 1, end);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts digits after the point: "1.23456" has length 7 and the point at 1, so
                    // 7-1-1 = 5 > 4 and the field is reset to orgValue; four decimals are the most
                    // kept.
                    if (s.length() - 1 - s.toString().indexOf(".") > 4) {
                        // setText runs with the watcher removed so the reset itself is not
                        // filtered, and the cursor then goes to the end of the restored text.
                        edtNum.removeTextChangedListener(this);
                        edtNum.setText(orgValue);
                        edtNum.addTextChangedListener(this);
                        edtNum.setSelection(orgValue.length());
                        return;
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                //在edt改变前获得edt值
                orgValue = edtNum.getText().toString();
            }

            public void afterTextChanged(Editable s) {
                // Edits to any Editable other than the field's current text are ignored.
                if (s != edtNum.getText())
                    return;
                newVaue = s.toString();

                if(Build.BRAND.equals("samsung")){
                    // Only growing edits are checked: getChangedChar returns the characters of the
                    // new text absent from orgValue, e.g. "12" to "12a" gives "a", which canInput
                    // rejects, so the whole text is put back to orgValue.
                    if(s.toString().length()>orgValue.length()){
                        inputChar = getChangedChar(orgValue,s.toString());
                        //新增字符非法时恢复原值
                        if(!canInput(inputChar)){
                            edtNum.removeTextChangedListener(this);
                            s.delete(0, s.length());
                            s.append(orgValue);
                            edtNum.addTextChangedListener(this);
                            return;
                        }
                    }
                }

                //此处用来判断小数点的输入
                if (!inputKeyValueController(".", s))
                    return;
                // With negatives disabled, a typed '-' is deleted.
                if (!canInputMinus && s.toString().contains("-")) {
                    edtNum.removeTextChangedListener(this);
                    deleteTypedChar(s);
                    edtNum.addTextChangedListener(this);
                    return;
                } else if (canInputMinus) {
                    if (!inputKeyValueController("-", s))
                        return;
                }


                // A magnitude above 100000000 is replaced by the bound of the same sign, formatted
                // by DecimalUtils.qtyToZeroWithDouble; e.g. typing "123456789" leaves 100000000.
                if (Math.abs(ComFunc.StringToDouble(s.toString())) > 100000000) {
                    double v;
                    if (ComFunc.StringToDouble(s.toString()) < 0) {
                        v = -100000000;
                    } else {
                        v = 100000000;
                    }

                    edtNum.removeTextChangedListener(this);
                    s.delete(0, s.length());
                    s.append(DecimalUtils.qtyToZeroWithDouble(v));
                    edtNum.addTextChangedListener(this);
                    return;
                }
//could not contains multiple "."
                if (StringUtils.stringContainsKeyCount(newVaue, '.') > 1) {
                    edtNum.removeTextChangedListener(this);
                    s.delete(s.length() - 1, s.length());
                    edtNum.addTextChangedListener(this);
                    return;
                }

                if (newVaue.contains(".")) {
                    // Same four-decimal limit as onTextChanged, but here the last character is
                    // trimmed instead of rolling the whole text back.
                    if (newVaue.length() - 1 - newVaue.indexOf(".") > 4) {
                        edtNum.removeTextChangedListener(this);
                        s.delete(s.length() - 1, s.length());
                        edtNum.addTextChangedListener(this);
                        return;
                    }
                }
            }


        });
        edtNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the soft keyboard; the listener returns true for every action id, so
                // each action counts as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
                return true;
            }
        });

        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputEdtQty(edtNum, "plus");
            }
        });
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputEdtQty(edtNum, "reduce");
            }
        });

        //此处没有设置删除数据的监听器,如果需要请自行设置
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * @param text
     * @return true 可以输入，false不可以输入
     */
    private boolean canInput(String text) {
        // Checks each character against digits, '.' and '-'; an empty string passes because the
        // loop never runs.
        char[] inputChars = text.toCharArray();
        String keyboard = "0123456789.-";
        for (int i = 0; i < inputChars.length; i++) {
            if (!keyboard.contains("" + inputChars[i])) {
                return false;
            }
        }
        return true;
    }


    /**
     *  获取新内容中原内容没有的字符
     */
    private String getChangedChar(String old,String changed){
        String prefixText = "";
        // Returns "" unless the text grew; otherwise collects each character of changed that
        // occurs nowhere in old, so retyping a digit already present, e.g. "12" to "121", yields
        // "" and passes canInput.
        if(changed.length()<=old.length())
            return prefixText;

        StringBuilder sb = new StringBuilder();
        for(int i= 0;i<changed.length();i++){
            char oldChar = changed.charAt(i);
            if(!old.contains("" + oldChar)){
                sb.append(oldChar);
            }
        }
        return sb.toString();
    }

    /**
     * 设置保存按钮可用状态
     *
     * @param enable
     */
    public void setSaveBtnEnabled(boolean enable) {
        btnSave.setEnabled(enable);
    }

    public void setContineBtnEnabled(boolean enable) {
        btnContinueScan.setEnabled(enable);
    }

    /**
     * 设置商品名称
     *
     * @param text
     */
    public void setPtypeName(String text) {
        // A null name leaves the current label unchanged.
        if (text != null) {
            fullname.setText(text);
        }
    }

    public void setPtypeName(SpannableStringBuilder stringBuilder){
        fullname.setText(stringBuilder);
    }

    /**
     * 设置单位名称
     *
     * @param text
     */
    public void setUnit(String text) {
        // A null unit leaves the current label unchanged.
        if (text != null) {
            txtUnit.setText(text);
        }
    }

    /**
     * 设置数量
     * @param qty
     */
    public void setQty(String qty){
       // qty must not be null. The cursor goes to the end of the text shown, which is the
       // previous value when qty has too many decimals.
       edtNum.setText(qty);
       edtNum.setSelection(edtNum.getText().length());
    }

    public String getQty() {
        String qty = edtNum.getText().toString().trim();
        // A lone ".", "-." or "-" becomes "" so callers see no quantity; other partial input such
        // as "1." is returned as typed, trimmed.
        if (qty.equals(".") || qty.equals("-.") || qty.equals("-")) {
            qty = "";
        }
        return qty;
    }

    public void setOnSaveListener(OnClickListener listener) {
        btnSave.setOnClickListener(listener);
    }

    /**
     * Replaces the empty listener set on this button in initEvent.
     */
    public void setOnDeleteBtnClickListener(OnClickListener listener) {
        btnDelete.setOnClickListener(listener);
    }

    public void setOnContinueScan(OnClickListener listener) {
        btnContinueScan.setOnClickListener(listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
