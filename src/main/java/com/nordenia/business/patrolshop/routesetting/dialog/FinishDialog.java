package com.nordenia.business.patrolshop.routesetting.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telvolia.core.view.CustomButton;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class FinishDialog extends BaseDialog {
    private EditText text_remark;
    private CustomButton btn_cancel, btn_finish;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_finish;
    }

    @Override
    public void initView(View v) {
        text_remark = (EditText) v.findViewById(R.id.text_remark);
        btn_cancel = (CustomButton) v.findViewById(R.id.btn_cancel);
        btn_finish = (CustomButton) v.findViewById(R.id.btn_finish);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent event = new MessageEvent("");
                if (TextUtils.isEmpty(text_remark.getText())) {
                    event.setMessage("");
                } else {
                    event.setMessage(text_remark.getText().toString());
                }
                EventBus.getDefault().post(event);
            }
        });
    }
}
