/*
 * Binds the spinal screening layout to a SpinalViewModel. The constructor maps the inflated view
 * tree into a 41-slot array, hands the typed views to the base class, and wires the commit button
 * to the view model's submit through a click callback. setViewModel, and changes to the view
 * model's studentData observable, set bits in mDirtyFlags and request a rebind. executeBindings
 * then consumes those bits, re-registers on the current studentData and pushes its value into the
 * included user-message binding, whose own pending work it runs last.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Also serves as the click callback target, so clicks on btnCommit arrive in
 * _internalCallbackOnClick below.
 */
public class ActivitySpinalBindingImpl extends ActivitySpinalBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 41 slots match the array size passed to mapBindings; slot 1, the LinearLayout, hosts
        // include_user_msg, whose binding lands at index 3 of that array.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"include_user_msg"},
            new int[] {3},
            new int[] {com.calnevio.visionscreening.R.layout.include_user_msg});
        // Views that have an id but take no expressions. Each id maps to a fixed index, 4 through
        // 40, so the constructor can cast bindings[n] to the right type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.title, 4);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.rl_spinal, 5);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.tv_scoliosis, 6);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.tv_segment_thoracic, 7);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_thoracic_scoliosis_no, 8);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_thoracic_left_l_right_h, 9);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_thoracic_right_l_left_h, 10);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_thoracic_grade_1, 11);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_thoracic_grade_2, 12);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_thoracic_grade_3, 13);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.view_div_1, 14);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.tv_segment_lumbar_thoracic, 15);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lt_scoliosis_no, 16);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lt_left_l_right_h, 17);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lt_right_l_left_h, 18);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lt_grade_1, 19);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lt_grade_2, 20);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lt_grade_3, 21);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.view_div_2, 22);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.tv_segment_lumbar, 23);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lumbar_scoliosis_no, 24);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lumbar_left_l_right_h, 25);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lumbar_right_l_left_h, 26);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lumbar_grade_1, 27);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lumbar_grade_2, 28);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_lumbar_grade_3, 29);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.cv_toeyesight, 30);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.rl_bend_before_after, 31);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.tv_bend_before_after, 32);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_bend_not, 33);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_flat_back, 34);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_abnormal_hyperlordosis, 35);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_abnormal_kyphosis, 36);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_bend_lumbar_grade_1, 37);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_bend_lumbar_grade_2, 38);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.sv_bend_lumbar_grade_3, 39);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.ll_commit, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.calnevio.visionscreening.databinding.IncludeUserMsgBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback20;

    public ActivitySpinalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[41] using sIncludes and sViewsWithIds;
        // the private constructor then reads fixed indexes from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySpinalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches: the studentData
        // ObservableField, registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[35]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[36]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[37]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[38]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[39]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[33]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[34]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[19]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[20]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[21]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[17]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[18]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[16]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[27]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[28]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[29]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[25]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[26]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[24]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[11]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[12]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[13]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[9]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[10]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[8]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            );
        // Tags on the commit button, the root and the include host are cleared once those views
        // have been captured from the array.
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calnevio.visionscreening.databinding.IncludeUserMsgBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback20 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listener and
        // reads studentData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It is assigned rather than OR-ed because it
                // subsumes bit 0x1 (studentData contents changed) and bit 0x2 (view model
                // replaced).
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the included user-message binding still has
            // unconsumed dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.physique.spinal.SpinalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.physique.spinal.SpinalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read studentData from the new view model
            // and re-register on it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable viewModel property, id 6.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, viewModel.studentData; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStudentData((androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStudentData(androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> ViewModelStudentData, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.database.entity.StudentData viewModelStudentDataGet = null;
        androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> viewModelStudentData = null;
        com.calnevio.visionscreening.module.physique.spinal.SpinalViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three bits. After setViewModel the flags are 0x2, and 0x2 & 0x7
        // = 2, so studentData is re-read; 0x2 & 0x4 = 0, so the click listener is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.studentData
                    viewModelStudentData = viewModel.studentData;
                }
                // Moves the listener for local field 0 onto the current observable, off any
                // previous view model's studentData. A null value leaves nothing observed.
                updateRegistration(0, viewModelStudentData);


                // A null view model or a null observable leaves viewModelStudentDataGet null, and
                // that null is still passed to the include below.
                if (viewModelStudentData != null) {
                    // read viewModel.studentData.get()
                    viewModelStudentDataGet = viewModelStudentData.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is set only on a full invalidate.
            this.btnCommit.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView11.setStudentData(viewModelStudentDataGet);
        }
        // Runs the included binding's pending work now, so the student data reaches its views in
        // this same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calnevio.visionscreening.module.physique.spinal.SpinalViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no view model set, a click does nothing. sourceId is not checked because the
            // commit button is the only callback source.
            viewModel.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
