/*
 * Binds the settings screen layout to a SettingViewModel through androidx data binding. Two
 * observable view-model fields control visibility: isShowVisionSetting shows or hides
 * tvVisionSetting, and isShowRedUpdate shows or hides viewRed. Each field has its own registration
 * slot and dirty bit. Three click callbacks with source ids 1 to 3 share _internalCallbackOnClick,
 * which calls visionClick, checkAppVersion2(true) or logout on the current view model.
 * setViewModel, invalidateAll and field notifications only mark flags and schedule a rebind;
 * executeBindings later reads and clears them and updates just the views whose masks match.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Unbound views get slots 5 to 8 of the 9-slot bindings array; slots 0 to 4 hold the root
        // and the four views this class updates.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tvVersionV, 6);
        sViewsWithIds.put(R.id.tvServiceProtocol, 7);
        sViewsWithIds.put(R.id.privacyPolicy, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1, attached to tvVisionSetting; dispatches to visionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source id 2, attached to tvVersionUpdate; dispatches to checkAppVersion2(true).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Source id 3, attached to btLogout; dispatches to logout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // Instantiate a ViewDataBinding object.
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 view slots under root, then hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registration slots: slot 0 for isShowVisionSetting and
        // slot 1 for isShowRedUpdate.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.btLogout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVersionUpdate.setTag(null);
        this.tvVisionSetting.setTag(null);
        this.viewRed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches masks 0xf, 0x8, 0xd and 0xe, so a full invalidate installs the
                // three listeners and recomputes both visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is the view model; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.other.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.other.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model refreshes both visibilities but
            // not the listeners. The listeners read mViewModel at click time, so they still reach
            // the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateRegistration calls in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowVisionSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowRedUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowVisionSetting(androidx.databinding.ObservableBoolean ViewModelIsShowVisionSetting, int fieldId) {
        // Only fieldId 0 sets bit 0x1; a true return lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRedUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowRedUpdate, int fieldId) {
        // Same rule for isShowRedUpdate, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIsShowRedUpdateViewVISIBLEViewViewGONE = 0;
        int viewModelIsShowVisionSettingViewVISIBLEViewViewGONE = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; bits set by notifications during the
            // pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.module.other.SettingViewModel viewModel = mViewModel;
        // viewModel .isShowVisionSetting.get()
        boolean ViewModelIsShowVisionSettingGet = false;
        // viewModel .isShowRedUpdate.get()
        java.lang.Boolean ViewModelIsShowRedUpdateGet = null;
        boolean longValueNotZero;
        boolean viewModelIsShowRedUpdateJavaLangBooleanViewModelIsShowRedUpdateGetGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowVisionSetting = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowRedUpdate = null;


        longValueNotZero = ((dirtyFlags & 0xfL) != 0);
        if (longValueNotZero) {

                // 0xd = 0x1 | 0x4 | 0x8, so a change to isShowRedUpdate alone (0x2) skips this
                // block and leaves tvVisionSetting as it is.
                if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.isShowVisionSetting
                            viewModelIsShowVisionSetting = viewModel.isShowVisionSetting;
                        }
                        // Keeps slot 0 observing the current field. With a null view model the
                        // value stays false, so tvVisionSetting becomes GONE.
                        updateRegistration(0, viewModelIsShowVisionSetting);


                        if (viewModelIsShowVisionSetting != null) {
                            // read viewModel.isShowVisionSetting.get()
                            ViewModelIsShowVisionSettingGet = viewModelIsShowVisionSetting.get();
                        }


                        if((dirtyFlags & 0xdL) != 0) {
                            if(ViewModelIsShowVisionSettingGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                    viewModelIsShowVisionSettingViewVISIBLEViewViewGONE = ((ViewModelIsShowVisionSettingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe = 0x2 | 0x4 | 0x8. Example: isShowRedUpdate set to TRUE raises flag 0x2; 0x2
                // & 0xd is 0 and 0x2 & 0xe is 2, so only viewRed is updated, to VISIBLE.
                if ((dirtyFlags & 0xeL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.isShowRedUpdate
                            viewModelIsShowRedUpdate = viewModel.isShowRedUpdate;
                        }
                        updateRegistration(1, viewModelIsShowRedUpdate);


                        // The field holds a boxed Boolean; the safeUnbox call that follows turns a
                        // null value into false, which hides viewRed.
                        if (viewModelIsShowRedUpdate != null) {
                            // read viewModel.isShowRedUpdate.get()
                            ViewModelIsShowRedUpdateGet = viewModelIsShowRedUpdate.get();
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRedUpdate.get())
                            viewModelIsShowRedUpdateJavaLangBooleanViewModelIsShowRedUpdateGetGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsShowRedUpdateGet);
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelIsShowRedUpdateJavaLangBooleanViewModelIsShowRedUpdateGetGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    viewModelIsShowRedUpdateViewVISIBLEViewViewGONE = ((viewModelIsShowRedUpdateJavaLangBooleanViewModelIsShowRedUpdateGetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btLogout.setOnClickListener(mCallback19);
            this.tvVersionUpdate.setOnClickListener(mCallback18);
            this.tvVisionSetting.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvVisionSetting.setVisibility(viewModelIsShowVisionSettingViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.viewRed.setVisibility(viewModelIsShowRedUpdateViewVISIBLEViewViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.calnevio.visionscreening.module.other.SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;



        // Each case re-checks mViewModel, so clicks before a view model is set do nothing.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    viewModel.logout();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.visionClick()
                    viewModel.visionClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    // viewModel.checkAppVersion2(true)
                    viewModel.checkAppVersion2(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowVisionSetting
        flag 1 (0x2L): viewModel.isShowRedUpdate
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowVisionSetting.get() is false
        flag 5 (0x20L): viewModel.isShowVisionSetting.get() is true
        flag 6 (0x40L): viewModel.isShowRedUpdate.get() is false
        flag 7 (0x80L): viewModel.isShowRedUpdate.get() is true
    flag mapping end*/
}
