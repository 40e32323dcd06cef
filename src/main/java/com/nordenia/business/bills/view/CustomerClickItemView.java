/*
 * Customer row that opens the customer list in select mode and shows the chosen customer's full
 * name with its balance. It uses its own layout instead of the shared choice layout, which adds a
 * logo and an info text. Those two are shown only when the balance is not zero. The returned
 * record is parsed in onResult and drawn by refreshView, which passes the balance to setCount.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbmiddleware.R;

public class CustomerClickItemView extends ClickItemView<BTypeInfoListModel.DetailModel> {
    private TextView mTxtName;
    private TextView mTxtLogo;
    private TextView mTxtInfo;
    private TextView mTxtContent;
    private ImageView mImgMustInput;

    public CustomerClickItemView(Context context) {
        this(context, null);
    }

    public CustomerClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the customer layout to this frame. The view fields below are looked up from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_customer, this, true);
        mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mTxtLogo = view.findViewById(R.id.txt_logo);
        mTxtInfo = view.findViewById(R.id.txt_info);
        mTxtContent = view.findViewById(R.id.txt_content);
        mImgMustInput = view.findViewById(R.id.img_must_input);
        // Type 15 is also the request code in onClick, because that code is read back through
        // getType.
        setType(15);
        mTxtName.setText("客户");
    }

    @Override
    public BTypeInfoListModel.DetailModel onResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            return (BTypeInfoListModel.DetailModel) data.getSerializableExtra("result");
        }
        return null;
    }

    public void setName(String name) {
        mTxtName.setText(name);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(getContext(), BaseListCtypeActivity.class);
        // The "isselect" flag is set to true before the list opens.
        intent.putExtra("isselect", true);
        getActivity().startActivityForResult(intent, getType());
    }

    @Override
    public void refreshView(BTypeInfoListModel.DetailModel result, boolean isDelete) {
        if (result != null) {
            mTxtContent.setText(result.getFullname());
            // The balance comes from getAraptotal and decides if the logo and info texts are
            // shown.
            setCount(result.getAraptotal());
        }
        // A delete hides the logo and info and clears both texts. This runs after the fill, so it
        // wins when both apply.
        if (isDelete) {
            mTxtLogo.setVisibility(INVISIBLE);
            mTxtInfo.setVisibility(INVISIBLE);
            mTxtInfo.setText("");
            mTxtContent.setText("");
        }
    }

    @Override
    public void refreshContent(String content) {
        mTxtContent.setText(content);
    }

    @Override
    public void refreshMustInput(boolean isMustInput) {
        if (isMustInput) {
            mImgMustInput.setVisibility(VISIBLE);
        } else {
            mImgMustInput.setVisibility(INVISIBLE);
        }
    }

    /**
     * Parses the balance as a double. Text that is not a number leaves it at 0. A zero value hides
     * the logo and info, and any other value shows them. The info text is always the currency sign
     * followed by the raw string. For example, "12.5" shows "￥12.5", while "0.00" or "abc" hide
     * both views.
     */
    public void setCount(String count) {
        double countValue = 0;
        try {
            countValue = Double.valueOf(count);
        } catch (NumberFormatException e) {
        }
        if (countValue == 0) {
            mTxtLogo.setVisibility(INVISIBLE);
            mTxtInfo.setVisibility(INVISIBLE);
        } else {
            mTxtLogo.setVisibility(VISIBLE);
            mTxtInfo.setVisibility(VISIBLE);
        }
        mTxtInfo.setText("￥" + count.toString());
    }
}
