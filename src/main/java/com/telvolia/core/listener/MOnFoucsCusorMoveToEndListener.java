/*
 * Moves the text cursor to the end of an EditText whenever it gains focus.
 */
package com.telvolia.core.listener;

import android.view.View;
import android.widget.EditText;

public class MOnFoucsCusorMoveToEndListener implements View.OnFocusChangeListener
{
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            // The cast requires the listener to be attached only to EditText views; any other view
            // throws ClassCastException.
            final EditText edt = (EditText) v;
            // Posting defers setSelection until the view's message queue runs it, after the
            // current focus event has been handled.
            edt.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // A selection index equal to the text length puts the caret after the last
                    // character, e.g. 5 for "hello"; empty text gives 0.
                    edt.setSelection(edt.getText().toString().length());
                }
            });
        }
    }
}
