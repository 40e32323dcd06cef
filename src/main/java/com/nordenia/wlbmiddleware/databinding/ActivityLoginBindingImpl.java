/*
 * Binds the login screen's views to a LoginViewModel: four ObservableField values (ckb, userName,
 * company, password) flow into the checkbox tag and three EditTexts, and four button clicks flow
 * back as view model calls. State is shared through mDirtyFlags. Setters and field-change
 * callbacks set bits under the object's lock and schedule a rebind. executeBindings then snapshots
 * and clears the bits and refreshes only the views whose bits were set. Each click listener is
 * built with an id, and every click comes back to _internalCallbackOnClick, which dispatches on
 * that id and does nothing while no view model is set.
 */
package com.nordenia.wlbmiddleware.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenia.wlbmiddleware.R;

/**
 * Implements the listener interface so each OnClickListener created in the constructor can route
 * its click back here along with its own id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.nordenia.wlbmiddleware.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns binding slots 9 to 24 to views found by plain id; mapBindings stores each view
        // at its slot and the private constructor's casts read the same indices, so
        // R.id.btn_change at 9 must be the WLBButton cast from bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_change, 9);
        sViewsWithIds.put(R.id.text_top, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.ll_change, 12);
        sViewsWithIds.put(R.id.btn_cloud, 13);
        sViewsWithIds.put(R.id.btn_nomal, 14);
        sViewsWithIds.put(R.id.ll_change_view, 15);
        sViewsWithIds.put(R.id.view_cloud, 16);
        sViewsWithIds.put(R.id.view_nomal, 17);
        sViewsWithIds.put(R.id.ll_center, 18);
        sViewsWithIds.put(R.id.view_company, 19);
        sViewsWithIds.put(R.id.btn_demo_spacer, 20);
        sViewsWithIds.put(R.id.ll_hd, 21);
        sViewsWithIds.put(R.id.ch_hd, 22);
        sViewsWithIds.put(R.id.ll_text, 23);
        sViewsWithIds.put(R.id.text_version, 24);
    }
    /**
     * Root ScrollView, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Click listeners, one per bound button, each built with the id that _internalCallbackOnClick
     * switches on: 1 agreement, 2 learn more, 3 login, 4 demo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 ckb, 0x2 userName, 0x4 company, 0x8 password, 0x10 viewModel, 0x20 click listeners
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 25 slots, indices 0 to 24: 0 is the root ScrollView, 1 to 8 are the
        // views with bindings, and 9 to 24 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots the base class tracks, matching
        // localFieldIds 0 to 3 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (com.nordenia.wlbcore.view.wlbbutton.WLBButton) bindings[9]
            , (com.nordenia.wlbcore.view.CustomButton) bindings[13]
            , (com.nordenia.wlbcore.view.CustomButton) bindings[8]
            , (android.widget.Space) bindings[20]
            , (android.widget.Button) bindings[6]
            , (com.nordenia.wlbcore.view.CustomButton) bindings[7]
            , (com.nordenia.wlbcore.view.CustomButton) bindings[14]
            , (android.widget.CheckBox) bindings[22]
            , (com.nordenia.wlbcore.view.WLBCheckBox) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        this.btnAgreement.setTag(null);
        this.btnDemo.setTag(null);
        this.btnLearnMore.setTag(null);
        this.btnLogin.setTag(null);
        this.ckbRight.setTag(null);
        this.edtCompany.setTag(null);
        this.edtPwd.setTag("0");
        this.edtUserName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.nordenia.wlbmiddleware.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.nordenia.wlbmiddleware.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.nordenia.wlbmiddleware.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.nordenia.wlbmiddleware.generated.callback.OnClickListener(this, 1);
        // Overwrites the initial -1 flags with 0x20 and requests the first pass, which refreshes
        // every bound view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x20 is enough for a full refresh, because every mask tested in
        // executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20) includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id notified in setViewModel; any other id
        // leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setViewModel((com.nordenia.wlbonline.main.model.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordenia.wlbonline.main.model.LoginViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so any pass that sees bit 0x10 reads
        // the new view model; null is accepted and makes the next pass unregister the old fields
        // and empty the three EditTexts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the binding itself that variable 1 changed, then schedules a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the field was registered under in executeBindings: 0 ckb, 1
        // userName, 2 company, 3 password; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCkb((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCkb(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCkb, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports on set, marks ckb
        // dirty; returning true makes the base class request a rebind, while false ignores the
        // event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // Same rule as the ckb handler, marking bit 0x2 for userName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelCompany, int fieldId) {
        // Same rule, bit 0x4 for company.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule, bit 0x8 for password.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCkbGet = null;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelCompanyGet = null;
        com.nordenia.wlbonline.main.model.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCkb = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCompany = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0x3f covers all six bits. Inside, each field is read only when its own mask matches, and
        // an unread field stays null, but its view is then also skipped because the setters below
        // test the same masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1, so ckb is re-read when it changed, when the view model
            // was replaced, or on a full invalidation; the userName, company and password blocks
            // repeat this with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ckb
                        viewModelCkb = viewModel.ckb;
                    }
                    // Registering even a null field moves slot 0 to the current object, so after
                    // the view model is replaced the old ckb field no longer triggers rebinds and
                    // the new one does.
                    updateRegistration(0, viewModelCkb);


                    if (viewModelCkb != null) {
                        // read viewModel.ckb.get()
                        viewModelCkbGet = viewModelCkb.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    updateRegistration(1, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.company
                        viewModelCompany = viewModel.company;
                    }
                    updateRegistration(2, viewModelCompany);


                    if (viewModelCompany != null) {
                        // read viewModel.company.get()
                        viewModelCompanyGet = viewModelCompany.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation; they read mViewModel at click time,
        // so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnAgreement.setOnClickListener(mCallback1);
            this.btnDemo.setOnClickListener(mCallback4);
            this.btnLearnMore.setOnClickListener(mCallback2);
            this.btnLogin.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The ckb value, possibly null, is stored as the checkbox's tag; the checked state is
            // not set here.
            this.ckbRight.setTag(viewModelCkbGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Goes through TextViewBindingAdapter, which leaves the view alone when the new text
            // equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCompany, viewModelCompanyGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtUserName, viewModelUserNameGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each listener passes back the id it was built with; every branch copies mViewModel once
        // and does nothing when it is null, so clicks before setViewModel are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.nordenia.wlbonline.main.model.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAgreementClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.nordenia.wlbonline.main.model.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDemoClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.nordenia.wlbonline.main.model.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLearnMoreClicked();
                }
                break;
            }
            // Login reads the three EditTexts at click time rather than the view model's fields,
            // and calls onLoginClicked with company, user name and password in that order.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // edtCompany.getText().toString()
                java.lang.String edtCompanyGetTextToString = null;
                // edtCompany.getText() != null
                boolean edtCompanyGetTextJavaLangObjectNull = false;
                // edtCompany
                android.widget.EditText edtCompany = this.edtCompany;
                // edtUserName.getText().toString()
                java.lang.String edtUserNameGetTextToString = null;
                // edtUserName.getText() != null
                boolean edtUserNameGetTextJavaLangObjectNull = false;
                // edtPwd.getText().toString()
                java.lang.String edtPwdGetTextToString = null;
                // edtPwd.getText() != null
                boolean edtPwdGetTextJavaLangObjectNull = false;
                // edtCompany.getText()
                android.text.Editable edtCompanyGetText = null;
                // edtPwd.getText()
                android.text.Editable edtPwdGetText = null;
                // edtUserName.getText()
                android.text.Editable edtUserNameGetText = null;
                // viewModel
                com.nordenia.wlbonline.main.model.LoginViewModel viewModel = mViewModel;
                // edtUserName
                android.widget.EditText edtUserName = this.edtUserName;
                // edtPwd
                android.widget.EditText edtPwd = this.edtPwd;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The nested checks stop at the first null view model, view or getText() result,
                // in which case onLoginClicked is not called at all; empty fields still pass as
                // empty strings.
                if (viewModelJavaLangObjectNull && edtCompany != null) {

                    // read edtCompany.getText()
                    edtCompanyGetText = edtCompany.getText();

                    edtCompanyGetTextJavaLangObjectNull = (edtCompany.getText()) != (null);

                    if (edtCompanyGetTextJavaLangObjectNull) {

                        // read edtCompany.getText().toString()
                        edtCompanyGetTextToString = edtCompany.getText().toString();

                        if (edtUserName != null) {

                            // read edtUserName.getText()
                            edtUserNameGetText = edtUserName.getText();

                            edtUserNameGetTextJavaLangObjectNull = (edtUserName.getText()) != (null);

                            if (edtUserNameGetTextJavaLangObjectNull) {

                                // read edtUserName.getText().toString()
                                edtUserNameGetTextToString = edtUserName.getText().toString();

                                if (edtPwd != null) {

                                    // read edtPwd.getText()
                                    edtPwdGetText = edtPwd.getText();

                                    edtPwdGetTextJavaLangObjectNull = (edtPwd.getText()) != (null);

                                    if (edtPwdGetTextJavaLangObjectNull) {

                                        // read edtPwd.getText().toString()
                                        edtPwdGetTextToString = edtPwd.getText().toString();


                                        viewModel.onLoginClicked(edtCompany.getText().toString(), edtUserName.getText().toString(), edtPwd.getText().toString());
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

}
