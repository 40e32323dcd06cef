/*
 * Entry screen with two paths: one button opens QuickUnderstandNormalActivity and the other opens
 * QuickUnderstandInfoActivity. initView looks up the buttons, and personalMethod attaches their
 * click handlers, which relies on those fields already being set. Each handler starts the next
 * screen and then closes this one.
 */
package com.nordenia.business.main.qucikunderstand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.listener.onDoubleClickListener;

public class QuickUnderstandActivity extends BaseModelActivity {

    private Button btnUnderstand;
    private Button btnLearn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_quick_understand);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        btnUnderstand = (Button) findViewById(R.id.btnUnderstand);
        btnLearn = (Button) findViewById(R.id.btnLearn);

    }

    @Override
    protected void personalMethod() {
        btnUnderstand.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // finish() removes this screen from the back stack, so pressing Back on the opened
                // screen does not return here.
                Intent intent = new Intent(QuickUnderstandActivity.this, QuickUnderstandNormalActivity.class);
                startActivity(intent);
                finish();

            }
        });
        btnLearn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // Same start-then-finish pattern as the other button, leading to the screen with
                // the title strip and content list.
                Intent intent = new Intent(QuickUnderstandActivity.this, QuickUnderstandInfoActivity.class);
                startActivity(intent);
                finish();


            }
        });



    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {

    }
}
