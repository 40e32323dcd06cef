/*
 * Builds a titled comment box by inflating a layout into a vertical LinearLayout, and offers
 * chainable setters for the title, the required marker, colours, length limit and content. An
 * InputTextWatcher is attached to the edit text, constructed with the current maxLength and
 * canInputEnterKey. Whenever either value changes, the old watcher is removed and a new one
 * attached, so those two fields and the watcher must stay in step. Each finished change runs
 * refreshCharacterCount, which writes a "current/max" counter, and then passes the text to the
 * optional after-text-changed listener. initView must fill the child fields before initEvent
 * attaches listeners to them.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewMini;

public class WLBComment extends LinearLayout {

	/**
	 * 最大输入长度
	 */
	private int maxLength = 256;
	/**
	 * 能否输入回车换行符
	 */
	private boolean canInputEnterKey = true;
	/**
	 * 备注框的标题
	 */
	public WLBTextView wlbcomment_title;
	/**
	 * 备注框备注内容
	 */
	public EditText wlbcomment_edittext;
	/**
	 * 备注框字数的提示
	 */
	public WLBTextViewMini wlbcomment_textcharactercount;
	/**
	 * 备注框 红色*
	 */
	public ImageView wlbcomment_img_mustinput;
	/**
	 * 注入的上下文环境
	 */
	private Context mContext;

	/**
	 * Wrapper around the edit text whose background setValueBackGround replaces.
	 */
	private LinearLayout ll_edttext_background;
	
	/**
	 * Kept in a field so the setters can remove exactly this instance before attaching its
	 * replacement; without removal two watchers would both run on every edit.
	 */
	private InputTextWatcher inputTextWatcher;
	
	/**
	 * Optional; while null, a finished change only refreshes the counter.
	 */
	private WLBAfterTextChangedListener mAfterTextChangedListener; //after文本改变回调事件

	/**
	 * Root of the inflated layout, kept so HideBottomSpace can change its padding.
	 */
	private View view;
	
	public WLBComment(Context context) {
		this(context, null);
	}

	public WLBComment(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WLBComment(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	/**
	 * Every shorter constructor funnels here; mContext is assigned before initView because
	 * inflation reads it.
	 */
	public WLBComment(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		mContext = context;
		initView();
		initEvent();
	}

	private void initView() {
		// Inflated with a null parent, so the layout root's own layout params are not applied;
		// this container gets match-parent/wrap-content params and holds the inflated view as its
		// only child.
		view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbcomment, null);
		ll_edttext_background = (LinearLayout) view.findViewById(R.id.ll_edttext_background);
		wlbcomment_title = (WLBTextView) view.findViewById(R.id.wlbcomment_title);
		wlbcomment_edittext = (EditText) view.findViewById(R.id.wlbcomment_edittext);
		wlbcomment_textcharactercount = (WLBTextViewMini) view.findViewById(R.id.wlbcomment_textcharactercount);
		wlbcomment_img_mustinput = (ImageView) view.findViewById(R.id.wlbcomment_img_mustinput);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);
		this.addView(view);
	}

	private void initEvent() {
		// Built with the field defaults (256, enter allowed); the setters below rebuild it when
		// those change.
		inputTextWatcher = new InputTextWatcher(wlbcomment_edittext, new InputTextWatcher.Callback() {
			@Override
			public void onChangeFinished(String result) {
				refreshCharacterCount();
				if (mAfterTextChangedListener != null) {
					mAfterTextChangedListener.afterTextChanged(result);
				}
			}
		}, maxLength, canInputEnterKey);
        wlbcomment_edittext.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
		wlbcomment_edittext.addTextChangedListener(inputTextWatcher);
		// 初始化可滚动
		setScrollEnable(true);
	}

	/**
	 * 动态设置最大的字数
	 */
	public WLBComment setMaxLength(int maxLength) {
		// The field is assigned before the rebuild because refreshCharacterCount reads
		// this.maxLength, not the parameter.
		this.maxLength = maxLength;
		// Removing first leaves exactly one watcher attached after the swap.
		wlbcomment_edittext.removeTextChangedListener(inputTextWatcher);
		inputTextWatcher = new InputTextWatcher(wlbcomment_edittext, new InputTextWatcher.Callback() {
			@Override
			public void onChangeFinished(String result) {
				refreshCharacterCount();
				if (mAfterTextChangedListener != null) {
					mAfterTextChangedListener.afterTextChanged(result);
				}
			}
		}, maxLength, canInputEnterKey);
		wlbcomment_edittext.addTextChangedListener(inputTextWatcher);
		// Updates the counter at once, so a new limit shows without waiting for an edit; with 10
		// characters entered and a new limit of 5 it shows 10/5 and raises the toast.
		refreshCharacterCount();
		return this;
	}
	/**
	 * Sets both watcher inputs with a single rebuild instead of calling the two separate setters.
	 */
	public WLBComment setMaxLengthAndEnterKey(int maxLength, boolean canInputEnterKey){
		this.maxLength = maxLength;
		this.canInputEnterKey = canInputEnterKey;
		wlbcomment_edittext.removeTextChangedListener(inputTextWatcher);
		inputTextWatcher = new InputTextWatcher(wlbcomment_edittext, new InputTextWatcher.Callback() {
			@Override
			public void onChangeFinished(String result) {
				refreshCharacterCount();
				if (mAfterTextChangedListener != null) {
					mAfterTextChangedListener.afterTextChanged(result);
				}
			}
		}, maxLength, canInputEnterKey);
		wlbcomment_edittext.addTextChangedListener(inputTextWatcher);
		refreshCharacterCount();
		return this;
	}
	/**
	 * 设置能否输入回车换行符
	 * @param canInputEnterKey true 能输入；false 不能输入
	 */
	public WLBComment setCanInputEnterKey(boolean canInputEnterKey){
		// The maximum is unchanged here, so unlike the length setters this one does not refresh
		// the counter.
		this.canInputEnterKey = canInputEnterKey;
		wlbcomment_edittext.removeTextChangedListener(inputTextWatcher);
		inputTextWatcher = new InputTextWatcher(wlbcomment_edittext, new InputTextWatcher.Callback() {
			@Override
			public void onChangeFinished(String result) {
				refreshCharacterCount();
				if (mAfterTextChangedListener != null) {
					mAfterTextChangedListener.afterTextChanged(result);
				}
			}
		}, maxLength, canInputEnterKey);
		wlbcomment_edittext.addTextChangedListener(inputTextWatcher);
		return this;
	}

	/**
	 * 设置备注栏是否是必须输入栏
	 * @param ismustInput true 显示红色*，false 不显示红色*
	 * @return
	 */
	public WLBComment setIsMustInput(boolean ismustInput) {
		wlbcomment_img_mustinput.setVisibility(ismustInput ? VISIBLE : GONE);
		return this;
	}

	/**
	 * 设置备注栏左边标题
	 * @param title
	 * @return
	 */
	public WLBComment setTitle(String title) {
		String strT = title;
		// A null or empty title falls back to the R.string.comment resource.
		if (StringUtils.isNullOrEmpty(strT)) {
			strT = getResources().getString(R.string.comment);
		}
		wlbcomment_title.setText(strT);
		return this;
	}

	/**
	 * 设置备注栏的layout enable，用来控制enabled的
	 * @param enabled 是否可用
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Passed on to the edit text, since enabling or disabling this LinearLayout alone leaves
		// its children as they were.
		super.setEnabled(enabled);
		wlbcomment_edittext.setEnabled(enabled);
		// Enabled shows the normal greyblack text with the input hint; disabled shows grey text
		// and no hint.
		if (enabled) {
			wlbcomment_edittext.setTextColor(getResources().getColor(R.color.greyblack));
			wlbcomment_edittext.setHint(getResources().getString(R.string.common_input));
		} else {
			wlbcomment_edittext.setTextColor(getResources().getColor(R.color.color_FF999999));
			wlbcomment_edittext.setHint("");
		}
	}

	/**
	 * 禁用，可滚动
	 * @return
	 */
	public WLBComment setDisabledAndCanScroll() {
		// Calls super directly so the overridden setEnabled does not disable the edit text; it
		// stays enabled but unfocusable, which keeps touch scrolling working while editing is
		// blocked.
		super.setEnabled(false);
		wlbcomment_edittext.setFocusable(false);   //数据为只读
		wlbcomment_edittext.setCursorVisible(false);  //不显示光标
		wlbcomment_edittext.setHint("");
		// Reattaches the touch listener so long read-only text can still scroll inside a scrolling
		// parent.
		setScrollEnable(true);
		return this;
	}

	/**
	 * 设置信息内容颜色
	 * @param colorId
	 */
	public WLBComment setValueColor(int colorId) {
		wlbcomment_edittext.setTextColor(getResources().getColor(colorId));
		return this;
	}

	/**
	 * 设置信息内容背景
	 * @param drawableId
	 */
	public WLBComment setValueBackGround(int drawableId) {
		ll_edttext_background.setBackground(getResources().getDrawable(drawableId));
		return this;
	}

	/**
	 * 设置控件标题（左边名称）颜色
	 * @param colorId
	 */
	public WLBComment setTitleColor(int colorId) {
		wlbcomment_title.setTextColor(getResources().getColor(colorId));
		return this;
	}


	/**
	 * 设置字数显示大小
	 * @param resid
	 * @return
	 */
	public WLBComment setCharCountFontSize(int resid){
		float size = getResources().getDimension(resid);
		wlbcomment_textcharactercount.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		return this;
	}

	/**
	 * 刷新字数提示
	 */
	public void refreshCharacterCount(){
		int curLength = wlbcomment_edittext.getText().length();
		// Local copy so the zero fallback does not overwrite the field.
		int maxLength = this.maxLength;
		if(maxLength == 0){
			maxLength = 256;
		}
		wlbcomment_textcharactercount.setText(String.format("%d/%d", curLength, maxLength));
		// Toasts only when strictly over the limit: 256/256 shows no toast, 257/256 does, with a
		// message saying the system's maximum of that many characters is exceeded.
		if(curLength > maxLength){
			WLBToast.showToast(mContext, String.format("超出系统允许最大值%d个字符", maxLength));
		}
	}

	/**
	 * 设置字数部分是否显示
	 * @param isVisible
	 */
	public void setCharacterCountVisible(Boolean isVisible) {
		wlbcomment_textcharactercount.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	public WLBComment setScrollEnable(boolean enable) {
		if (enable) {
			wlbcomment_edittext.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Asks ancestors such as a scroll view not to intercept the gesture while the
					// finger is on the edit text, so the text scrolls rather than the page.
					v.getParent().requestDisallowInterceptTouchEvent(true);
					// ACTION_MASK strips the pointer-index bits, so the UP is still recognised in
					// multi-touch encodings; the request is released there so the parent can
					// intercept later gestures.
					if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
					// Returning false leaves the event unconsumed, so the EditText still handles
					// cursor placement and its own scrolling.
					return false;
				}
			});
		} else {
			// Without the listener the parent may intercept touches on the edit text again.
			wlbcomment_edittext.setOnTouchListener(null);
		}
		return this;

	}

	/**
	 * 设置提示语句
	 * @param result
	 * @return
	 */
	public WLBComment setHint(String result) {
		wlbcomment_edittext.setHint(result);
		return this;
	}

	/**
	 * 设置内容
	 * @param result
	 * @return
	 */
	public WLBComment setValue(String result) {
		// setText passes through the attached TextWatcher just as typed input does.
		wlbcomment_edittext.setText(result);
		return this;
	}

	/**
	 * 获取内容
	 */
	public String getValue() {
		return wlbcomment_edittext.getText().toString();
	}

	/**
	 * 动态添加备注控件
	 * @param context
	 * @param title
	 * @param isMustInput
	 * @return
	 */
	public static WLBComment addWLBCommentView(Context context, String title, boolean isMustInput) {
		WLBComment wlbComment = new WLBComment(context);
		// The title goes through setTitle, so null or empty yields the default comment title.
		wlbComment.setTitle(title).setIsMustInput(isMustInput);
		return wlbComment;
	}

	/**
	 * 获取内容输入框
	 * @return
	 */
	public EditText getValueEdit() {
		return this.wlbcomment_edittext;
	}


	/**
	 * 设置界面是否显示页面
	 * @param isVisible true显示，false隐藏
	 */
	public void setVisible(boolean isVisible) {
		setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
	public WLBComment setAfterTextChangedListener(WLBAfterTextChangedListener mAfterTextChangedListener) {
		// Only one listener is held; each call replaces the previous one.
		this.mAfterTextChangedListener = mAfterTextChangedListener;
		return this;
	}
	public void HideBottomSpace()
	{
		// Sets the bottom padding to 6 pixels and keeps the other three sides unchanged.
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 6);
	}
}
