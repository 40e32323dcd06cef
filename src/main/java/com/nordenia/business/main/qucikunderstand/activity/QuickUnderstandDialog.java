/*
 * Offers the same two choices as QuickUnderstandActivity inside a screen laid out like a dialog.
 * The window is stretched to fill the display, an outer layout serves as the area around the
 * content, and an inner layout holds the buttons. Tapping the outer area closes the screen, while
 * taps inside the content are absorbed. Either button opens its target screen and then finishes
 * this one, so Back from there does not come back to this dialog.
 */
package com.nordenia.business.main.qucikunderstand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.listener.onDoubleClickListener;

public class QuickUnderstandDialog extends BaseModelActivity {

    private LinearLayout linearOut;
    private LinearLayout linearContent;
    private Button btnUnderstand;
    private Button btnLearn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_quick_understand);
        // Sizing the window to MATCH_PARENT in both directions gives the outer layout the whole
        // display to catch taps on, rather than only the area the content occupies.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        linearOut = (LinearLayout) findViewById(R.id.linearOut);
        linearContent = (LinearLayout) findViewById(R.id.linearContent);

        btnUnderstand = (Button) findViewById(R.id.btnUnderstand);
        btnLearn = (Button) findViewById(R.id.btnLearn);
    }

    @Override
    protected void personalMethod() {

        linearOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the content dismisses the screen without opening anything.
                finish();
            }
        });

        // Swallow clicks on the content so they don't reach the outer area
        linearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnUnderstand.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(QuickUnderstandDialog.this, QuickUnderstandNormalActivity.class);
                // As in QuickUnderstandActivity, finishing after startActivity keeps this screen
                // off the back stack.
                startActivity(intent);
                finish();

            }
        });

        btnLearn.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Leads to the title-and-content screen and closes this one the same way.
                Intent intent = new Intent(QuickUnderstandDialog.this, QuickUnderstandInfoActivity.class);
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
