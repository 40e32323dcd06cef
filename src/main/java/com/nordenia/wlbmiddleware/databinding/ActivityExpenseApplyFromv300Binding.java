/*
 * Wraps the activity_expense_apply_fromv300 layout and holds its root and eight child views as
 * final typed fields, so callers don't repeat findViewById lookups. Calls run from
 * inflate(inflater) to the three-argument inflate, then to bind and the private constructor; bind
 * can also be called alone on a view that is already inflated. bind looks up the views in a fixed
 * order and stops at the first one it can't find, then throws a NullPointerException naming that
 * view's resource. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorViewfromv300;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.DateSelectorViewfromv300;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;

/**
 * 费用申请
 */
public final class ActivityExpenseApplyFromv300Binding implements ViewBinding {
    /**
     * getRoot returns this root; it is the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DateSelectorViewfromv300 billDateView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LabelMultiEditViewfromv300 commentView;

    @NonNull
    public final BaseInfoSelectorViewfromv300 dtypeView;

    @NonNull
    public final BaseInfoSelectorViewfromv300 etypeView;

    @NonNull
    public final LinearLayout llytAddauditperson;

    @NonNull
    public final BaseTextEditViewfromv300 questReason;

    @NonNull
    public final RecyclerView recyclerExpenseapply;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * checked for null.
     */
    private ActivityExpenseApplyFromv300Binding(@NonNull RelativeLayout rootView,
            @NonNull DateSelectorViewfromv300 billDateView, @NonNull Button btnSave,
            @NonNull LabelMultiEditViewfromv300 commentView,
            @NonNull BaseInfoSelectorViewfromv300 dtypeView,
            @NonNull BaseInfoSelectorViewfromv300 etypeView,
            @NonNull LinearLayout llytAddauditperson,
            @NonNull BaseTextEditViewfromv300 questReason,
            @NonNull RecyclerView recyclerExpenseapply) {
        this.rootView = rootView;
        this.billDateView = billDateView;
        this.btnSave = btnSave;
        this.commentView = commentView;
        this.dtypeView = dtypeView;
        this.etypeView = etypeView;
        this.llytAddauditperson = llytAddauditperson;
        this.questReason = questReason;
        this.recyclerExpenseapply = recyclerExpenseapply;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExpenseApplyFromv300Binding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached root, which a caller can then
        // hand to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpenseApplyFromv300Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false always returns the layout's own root rather than the
        // parent, which bind needs; the parent still supplies the layout parameters, and addView
        // then attaches the root separately.
        View root = inflater.inflate(R.layout.activity_expense_apply_fromv300, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExpenseApplyFromv300Binding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below, so the
        // constructor runs only when all eight views were found.
        missingId: {
            // id is set before each lookup so it names the failing view when the block is left;
            // for example, if btnSave is absent, id still holds R.id.btnSave at the break.
            id = R.id.billDateView;
            DateSelectorViewfromv300 billDateView = rootView.findViewById(R.id.billDateView);
            if (billDateView == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = rootView.findViewById(R.id.btnSave);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.commentView;
            LabelMultiEditViewfromv300 commentView = rootView.findViewById(R.id.commentView);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.dtypeView;
            BaseInfoSelectorViewfromv300 dtypeView = rootView.findViewById(R.id.dtypeView);
            if (dtypeView == null) {
                break missingId;
            }

            id = R.id.etypeView;
            BaseInfoSelectorViewfromv300 etypeView = rootView.findViewById(R.id.etypeView);
            if (etypeView == null) {
                break missingId;
            }

            id = R.id.llyt_addauditperson;
            LinearLayout llytAddauditperson = rootView.findViewById(R.id.llyt_addauditperson);
            if (llytAddauditperson == null) {
                break missingId;
            }

            id = R.id.questReason;
            BaseTextEditViewfromv300 questReason = rootView.findViewById(R.id.questReason);
            if (questReason == null) {
                break missingId;
            }

            id = R.id.recycler_expenseapply;
            RecyclerView recyclerExpenseapply = rootView.findViewById(R.id.recycler_expenseapply);
            if (recyclerExpenseapply == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
            return new ActivityExpenseApplyFromv300Binding((RelativeLayout) rootView, billDateView,
                    btnSave, commentView, dtypeView, etypeView, llytAddauditperson, questReason,
                    recyclerExpenseapply);
        }
        // getResourceName gives the "package:type/entry" form of the id for the message, and
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
