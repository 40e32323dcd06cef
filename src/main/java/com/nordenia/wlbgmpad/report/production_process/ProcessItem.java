/*
 * Builds one tile of a process chart as a centred vertical column with three children: a step
 * label, a rounded progress bar and a "done/target" text. All constructors lead into init, which
 * creates the three child views in that order, so setStep and setProcess work only after
 * construction. setProcess takes two numeric strings and sets both the bar's range and the text's
 * colouring from them. When the done amount is greater than the target, it switches to a red
 * overflow style.
 */
package com.nordenia.wlbgmpad.report.production_process;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.view.FragmentsLayout.FragmentItem;

public class ProcessItem extends FragmentItem {
    private TextView tvStep;
    private RoundCornerProgressBar progressBar;
    private TextView tvProcess;

    public ProcessItem(Context context) {
        this(context, null);
    }

    public ProcessItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(com.nordenia.wlbgmpad.R.drawable.bg_blue_round_rect);
        int spacing = 16;
        setPadding(spacing, 0, spacing, 0);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvStep = new TextView(context);
        // The step label is capped at two lines and ends with an ellipsis, so a long step name is
        // cut off instead of making the text view taller.
        int steps = 2;
        tvStep.setMaxLines(steps);
        tvStep.setEllipsize(TextUtils.TruncateAt.END);
        tvStep.setGravity(Gravity.CENTER);
        addView(tvStep, layoutParams);

        int progressHeight = DimenUtil.dp2px(context, 16);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, progressHeight);
        layoutParams2.topMargin = DimenUtil.dp2px(context, 5);
        // The tile's own attribute set is passed on to the progress bar.
        progressBar = new RoundCornerProgressBar(context, attrs);
        // A corner radius of half the bar's height makes both ends of the 16 dp bar fully round.
        progressBar.setRadius(progressHeight / 2);
        progressBar.setProgressColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.color_4F60CB));
        progressBar.setProgressBackgroundColor(Color.WHITE);
        addView(progressBar, layoutParams2);

        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = DimenUtil.dp2px(context, 5);
        tvProcess = new TextView(context);
        tvProcess.setGravity(Gravity.CENTER);
        tvProcess.setTextColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.color_4F60CB));
        addView(tvProcess, layoutParams3);
    }

    public void setStep(String step) {
        tvStep.setText(step);
    }

    public void setProcess(String process, String baseProcess) {
        float fProcess = (float) DecimalUtils.stringToDouble(process);
        float fBaseProcess = (float) DecimalUtils.stringToDouble(baseProcess);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(process + "/" + baseProcess);
        // Example: process "12" and base "10" give 12 > 10, so the track turns red, "12" in
        // "12/10" is coloured red, max becomes 12 and progress 10, and the red part left unfilled
        // shows the excess. Equal values take the else branch.
        if (fProcess > fBaseProcess) {
            progressBar.setProgressBackgroundColor(getResources().getColor(com.nordenia.wlbgmpad.R.color.color_FF3F1E));
            // The span covers only process.length() characters, so just the done amount before the
            // slash is coloured.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.nordenia.wlbgmpad.R.color.color_FF3F1E)), 0, process.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressBar.setMax(fProcess);
            progressBar.setProgress(fBaseProcess);
        } else {
            // Normal case, for example "3" of "10": max is 10 and progress is 3, so 30% of the bar
            // is filled over the white track set in init.
            progressBar.setMax(fBaseProcess);
            progressBar.setProgress(fProcess);
        }
        tvProcess.setText(spannableString);
    }
}
