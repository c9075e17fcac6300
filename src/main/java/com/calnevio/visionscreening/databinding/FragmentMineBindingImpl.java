/*
 * Binds this layout to a MineViewModel through the androidx data binding base class. It shows the
 * current user's nickname, username and team name, a screening student count, and a RecyclerView
 * fed by the view model's adapter, head bindings and item decoration. Setters and observable-field
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads and clears
 * those bits and refreshes only the views tied to them. The count TextView is two-way, so edits
 * are written back into screeningStudentCount, and tvSetting forwards clicks to the view model's
 * settingClick.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class FragmentMineBindingImpl extends FragmentMineBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 7 to 15 of the array built by mapBindings. Slots 0 to 6 (the
        // root, then tvName, tvJob, tvAccount, tvSetting, textView5 and rcyStudentData) are not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.view_white, 9);
        sViewsWithIds.put(R.id.imgUser, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.tlVisRef, 12);
        sViewsWithIds.put(R.id.constraintLayout, 13);
        sViewsWithIds.put(R.id.view_white_2, 14);
        sViewsWithIds.put(R.id.textView4, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: local field 0 is
        // currentUser and local field 1 is screeningStudentCount, matching onFieldChange. Each
        // cast picks a fixed slot of the bindings array, so a change to the view indices must be
        // made here too.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views have their tags cleared once mapping is done, and setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.rcyStudentData.setTag(null);
        this.textView5.setTag(null);
        this.tvAccount.setTag(null);
        this.tvJob.setTag(null);
        this.tvName.setTag(null);
        this.tvSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones start value of mDirtyFlags with the one-time flag 0x8. The
        // first pass therefore binds every view and attaches the text watcher and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask in executeBindings (0xc, 0xd, 0xe, 0x8) contains
                // it, so this forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the view model variable. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe. A new view model therefore rereads the
            // adapter, the user fields and the count, and re-registers both observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration calls in executeBindings. Returning
        // true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentUser((androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.UserBean>) object, fieldId);
            case 1 :
                return onChangeViewModelScreeningStudentCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUser(androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.UserBean> ViewModelCurrentUser, int fieldId) {
        // Only fieldId 0, which ObservableField.set reports, marks 0x1. That bit falls only in
        // mask 0xd, so just tvAccount, tvJob and tvName are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreeningStudentCount(androidx.databinding.ObservableField<java.lang.String> ViewModelScreeningStudentCount, int fieldId) {
        // The same rule applies to the count. Bit 0x2 falls only in mask 0xe, so only textView5's
        // text is reset.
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
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentUserNickname = null;
        java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding> viewModelHeadBinding = null;
        java.lang.String viewModelCurrentUserUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScreeningStudentCount = null;
        com.caesarlib.brvahbinding.CSItemBindingAdapter<com.calnevio.visionscreening.database.entity.LocalScreeningData, com.chad.library.adapter.base.BaseViewHolder> viewModelBindingAdapter = null;
        com.calnevio.visionscreening.module.mine.MineViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        java.lang.String viewModelScreeningStudentCountGet = null;
        androidx.databinding.ObservableField<com.calnevio.visionscreening.bean.UserBean> viewModelCurrentUser = null;
        com.calnevio.visionscreening.bean.UserBean viewModelCurrentUserGet = null;
        java.lang.String viewModelCurrentUserTeamName = null;

        // 0xf covers all four flags. Each inner mask also includes 0x8, so the first pass reads
        // everything.
        if ((dirtyFlags & 0xfL) != 0) {


            // The adapter, head bindings and decoration depend only on the view model reference
            // (0x4) or the first pass (0x8), not on either observable field.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindingAdapter
                        viewModelBindingAdapter = viewModel.bindingAdapter;
                        // read viewModel.headBinding
                        viewModelHeadBinding = viewModel.getHeadBinding();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.itemDecoration;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentUser
                        viewModelCurrentUser = viewModel.currentUser;
                    }
                    // This is called even when the field is null, so switching view models moves
                    // the listener from the old observable to the new one, or drops it.
                    updateRegistration(0, viewModelCurrentUser);


                    if (viewModelCurrentUser != null) {
                        // read viewModel.currentUser.get()
                        viewModelCurrentUserGet = viewModelCurrentUser.get();
                    }


                    // A null view model, field or user leaves all three strings null, and those
                    // nulls are passed to setText as they are.
                    if (viewModelCurrentUserGet != null) {
                        // read viewModel.currentUser.get().nickname
                        viewModelCurrentUserNickname = viewModelCurrentUserGet.nickname;
                        // read viewModel.currentUser.get().username
                        viewModelCurrentUserUsername = viewModelCurrentUserGet.username;
                        // read viewModel.currentUser.get().teamName
                        viewModelCurrentUserTeamName = viewModelCurrentUserGet.teamName;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screeningStudentCount
                        viewModelScreeningStudentCount = viewModel.screeningStudentCount;
                    }
                    updateRegistration(1, viewModelScreeningStudentCount);


                    if (viewModelScreeningStudentCount != null) {
                        // read viewModel.screeningStudentCount.get()
                        viewModelScreeningStudentCountGet = viewModelScreeningStudentCount.get();
                    }
            }
        }
        // Only the adapter, head bindings and item decoration come from the view model. Every
        // other option of the adapter helper is passed as null.
        if ((dirtyFlags & 0xcL) != 0) {

            com.caesarlib.brvahbinding.CSBrvahBindingAdapter.setCSBravhAdapter(this.rcyStudentData, viewModelBindingAdapter, (com.caesarlib.brvahbinding.CSBrvahLayoutManager.LayoutManagerFactory) null, (com.chad.library.adapter.base.BaseQuickAdapter.SpanSizeLookup) null, (com.chad.library.adapter.base.util.MultiTypeDelegate) null, viewModelHeadBinding, (java.util.ArrayList<com.caesarlib.brvahbinding.CSBravhItemBinding>) null, (com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener) null, viewModelItemDecoration, (com.chad.library.adapter.base.animation.BaseAnimation) null, (com.chad.library.adapter.base.loadmore.LoadMoreView) null, (com.chad.library.adapter.base.BaseQuickAdapter.UpFetchListener) null, (androidx.databinding.ObservableInt) null, (com.chad.library.adapter.base.listener.OnItemSwipeListener) null, (com.chad.library.adapter.base.listener.OnItemDragListener) null, (androidx.databinding.ObservableInt) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelScreeningStudentCountGet);
        }
        // Bit 0x8 is set only by invalidateAll. The inverse text listener and the click listener
        // are therefore attached on the passes it starts, not on ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView5androidTextAttrChanged);
            this.tvSetting.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelCurrentUserUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJob, viewModelCurrentUserTeamName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelCurrentUserNickname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calnevio.visionscreening.module.mine.MineViewModel viewModel = mViewModel;


        // A click that arrives before a view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.settingClick();
        }
    }
    /**
     * This is the inverse side of the two-way text binding. It reads textView5's current text and
     * stores it in viewModel.screeningStudentCount when both the view model and that field exist;
     * otherwise the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener textView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.screeningStudentCount.get()
            //         is viewModel.screeningStudentCount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.screeningStudentCount
            androidx.databinding.ObservableField<java.lang.String> viewModelScreeningStudentCount = null;
            // viewModel.screeningStudentCount != null
            boolean viewModelScreeningStudentCountJavaLangObjectNull = false;
            // viewModel
            com.calnevio.visionscreening.module.mine.MineViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelScreeningStudentCount = viewModel.screeningStudentCount;

                viewModelScreeningStudentCountJavaLangObjectNull = (viewModelScreeningStudentCount) != (null);
                if (viewModelScreeningStudentCountJavaLangObjectNull) {




                    viewModelScreeningStudentCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentUser
        flag 1 (0x2L): viewModel.screeningStudentCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
