/*
 * Binds the login layout to a LoginViewModel in both directions: account and password text, two
 * image sources, and three click actions. Four observables (account, ivPwdSrc, ivRememberSrc, pwd)
 * are registered as local fields 0 to 3. Their changes and a new view model set dirty bits, and
 * executeBindings rereads and writes only the groups whose mask matches. Typing in either EditText
 * fires an inverse listener that stores the text back into the same observable. Clicks go through
 * numbered OnClickListener wrappers into _internalCallbackOnClick, which calls the matching
 * view-model method only when a view model is set.
 */
package com.calnevio.visionscreening.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 6 hold the root and the six views that carry bindings, whose tags the
        // constructor clears; this table gives the remaining id-only views slots 7 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tvHello, 8);
        sViewsWithIds.put(R.id.tvHelloHint, 9);
        sViewsWithIds.put(R.id.viewH1, 10);
        sViewsWithIds.put(R.id.viewH2, 11);
        sViewsWithIds.put(R.id.tvRememberPwd, 12);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each wrapper carries a source id set in the constructor (mCallback24 is 1, mCallback25 is 2,
     * mCallback26 is 3) that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etAccount's text changes, through the watcher attached in executeBindings; it
        // reads the text and stores it in viewModel.account.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel
            com.calnevio.visionscreening.module.main.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // With no view model, or no account field, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.account
                androidx.databinding.ObservableField<java.lang.String> viewModelAccount = viewModel.account;

                // viewModel.account != null
                boolean viewModelAccountJavaLangObjectNull = false;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // This set notifies local field 0, which marks 0x1 and rebinds etAccount with
                    // the text it already shows.
                    viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the account listener for etPwd and viewModel.pwd, which is local field 3 with
        // flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.get()
            //         is viewModel.pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel.pwd
            androidx.databinding.ObservableField<java.lang.String> viewModelPwd = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calnevio.visionscreening.module.main.LoginViewModel viewModel = mViewModel;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd = viewModel.pwd;

                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {




                    viewModelPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: account, ivPwdSrc, ivRememberSrc and pwd, ids 0 to 3 as used in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the layout tags of the root and bound views; setRootTag then stores this binding
        // on the root.
        this.btnLogin.setTag(null);
        this.container.setTag(null);
        this.etAccount.setTag(null);
        this.etPwd.setTag(null);
        this.ivClearText.setTag(null);
        this.ivRemember.setTag(null);
        this.layoutAgree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 2);
        // The wrappers are built before invalidateAll, so the first executeBindings can attach
        // them.
        mCallback26 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the catch-all, which after construction only invalidateAll sets.
                // It is part of every read mask (0x31, 0x32, 0x34, 0x38) and alone guards the
                // listener setup, so invalidation rereads and rewrites everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the viewModel variable id; other ids are rejected with false.
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.main.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.main.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in all four read masks, so a new view model rereads every
            // observable and moves each registration to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is account, 1
        // is ivPwdSrc, 2 is ivRememberSrc and 3 is pwd.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIvPwdSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIvRememberSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // Only the whole-value notification, fieldId 0, marks flag 0 (0x1); the other handlers do
        // the same with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvPwdSrc(androidx.databinding.ObservableInt ViewModelIvPwdSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvRememberSrc(androidx.databinding.ObservableInt ViewModelIvRememberSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelPwd, int fieldId) {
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
        // Locals keep their defaults when a group is skipped, but each write below uses the same
        // mask as its read, so a default reaches a view only when the view model or the field is
        // null.
        long dirtyFlags = 0;
        int viewModelIvPwdSrcGet = 0;
        int viewModelIvRememberSrcGet = 0;
        androidx.databinding.ObservableInt viewModelIvPwdSrc = null;
        androidx.databinding.ObservableInt viewModelIvRememberSrc = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountGet = null;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass set new bits
            // and schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.module.main.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwd = null;
        java.lang.String viewModelPwdGet = null;

        // Mask 0x31 is account, view model and catch-all. For example, typing sets only 0x1; 0x1 &
        // 0x31 is nonzero, while 0x1 & 0x32, 0x34 and 0x38 are 0, so only the account text is
        // reread and rewritten.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.account;
                }
                // Registering null, when the view model or field is missing, removes the listener
                // left on an earlier observable.
                updateRegistration(0, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.get()
                    viewModelAccountGet = viewModelAccount.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ivPwdSrc
                    viewModelIvPwdSrc = viewModel.ivPwdSrc;
                }
                // An ivPwdSrc value of 0 is used when the view model or field is null.
                updateRegistration(1, viewModelIvPwdSrc);


                if (viewModelIvPwdSrc != null) {
                    // read viewModel.ivPwdSrc.get()
                    viewModelIvPwdSrcGet = viewModelIvPwdSrc.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ivRememberSrc
                    viewModelIvRememberSrc = viewModel.ivRememberSrc;
                }
                updateRegistration(2, viewModelIvRememberSrc);


                if (viewModelIvRememberSrc != null) {
                    // read viewModel.ivRememberSrc.get()
                    viewModelIvRememberSrcGet = viewModelIvRememberSrc.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pwd
                    viewModelPwd = viewModel.pwd;
                }
                updateRegistration(3, viewModelPwd);


                if (viewModelPwd != null) {
                    // read viewModel.pwd.get()
                    viewModelPwdGet = viewModelPwd.get();
                }
        }
        // Listeners and text watchers are attached only on a full invalidation, not on every field
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnLogin.setOnClickListener(mCallback26);
            // The three callback slots are null; the inverse listener is the only hook, and it
            // writes etAccount's text back to viewModel.account.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            this.ivClearText.setOnClickListener(mCallback24);
            this.layoutAgree.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // which stops the inverse listener's write-back from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPwdGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The ivPwdSrc int is passed as is to setImageSrc for ivClearText.
            com.calnevio.visionscreening.common.adapter.rv.RecyclerViewAdapter.setImageSrc(this.ivClearText, viewModelIvPwdSrcGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.calnevio.visionscreening.common.adapter.rv.RecyclerViewAdapter.setImageSrc(this.ivRemember, viewModelIvRememberSrcGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calnevio.visionscreening.module.main.LoginViewModel viewModel = mViewModel;



        // Source ids come from the wrappers: 1 is ivClearText to cleartextClick, 2 is layoutAgree
        // to rememberPwdClick, and 3 is btnLogin to login; with no view model a click does
        // nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.rememberPwdClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.login();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cleartextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.ivPwdSrc
        flag 2 (0x4L): viewModel.ivRememberSrc
        flag 3 (0x8L): viewModel.pwd
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
