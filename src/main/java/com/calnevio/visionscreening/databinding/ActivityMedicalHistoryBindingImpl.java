/*
 * Wires the medical history screen's views into a binding with one observed value. setViewModel
 * marks the binding dirty. executeBindings then reads viewModel.studentData, subscribes to it in
 * observer slot 0, and hands its current value to the included user-message binding, which it
 * flushes in the same pass. Later set calls on that field come back through onFieldChange and take
 * the same path. Three dirty bits drive this: 0x1 the field's value changed, 0x2 the view model
 * was replaced, 0x4 a full rebind.
 */
package com.calnevio.visionscreening.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Pushes PhysiqueViewModel.studentData into the included user-message layout. The blood pressure,
 * puberty and history inputs are only exposed; MedicalHistoryActivity reads and resets them.
 */
public class ActivityMedicalHistoryBindingImpl extends ActivityMedicalHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 slots: the root at 0, the inner LinearLayout at 1, the include's binding at 2, and
        // the ids at 3 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the LinearLayout at slot 1, and its binding is stored at slot 2,
        // which the constructor casts to IncludeUserMsgBinding.
        sIncludes.setIncludes(1
            , new String[] {"include_user_msg"}
            , new int[] {2}
            , new int[] {com.calnevio.visionscreening.R.layout.include_user_msg});
        // Views with ids but no expressions; each number is the index the constructor reads from
        // the bindings array for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.title, 3);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.etSbpValue, 4);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.etDbpValue, 5);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.tvPhysicalStatus, 6);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.svPhysicalStatusYes, 7);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.svPhysicalStatusNo, 8);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.tvPhysicalStatusAge, 9);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.etPhysicalStatusAge, 10);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.rvMedicalHistory, 11);
        sViewsWithIds.put(com.calnevio.visionscreening.R.id.btn_commit, 12);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.calnevio.visionscreening.databinding.IncludeUserMsgBinding mboundView11;

    public ActivityMedicalHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMedicalHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable registrations, only viewModel.studentData. Views go in
        // the base class's parameter order, not slot order, so each cast must match its slot:
        // btn_commit is slot 12 yet comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[8]
            , (com.calnevio.visionscreening.common.widget.NewSelectView) bindings[7]
            , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout put on these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.calnevio.visionscreening.databinding.IncludeUserMsgBinding) bindings[2];
        // Links the include to this binding as its container.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Sets bit 0x4, so the first pass reads the view model, still null here, and pushes null
        // into the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full rebind makes the other bits redundant, since
                // executeBindings tests all three together.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so all of its own views are rebound, not only its
        // studentData.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings flushes it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable; any other id is rejected with false.
        if (6 == variableId) {
            setViewModel((com.calnevio.visionscreening.module.physique.PhysiqueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calnevio.visionscreening.module.physique.PhysiqueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x1 or 0x4. notifyPropertyChanged(6) then tells observers of this
            // binding that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-aware values it binds follow the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made in executeBindings for viewModel.studentData; no
                // other slot exists, since the count is 1.
                return onChangeViewModelStudentData((androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStudentData(androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> ViewModelStudentData, int fieldId) {
        // Field id 0 means the whole value changed, as after ObservableField.set. Bit 0x1 is then
        // set, and returning true asks for a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.module.physique.PhysiqueViewModel viewModel = mViewModel;
        com.calnevio.visionscreening.database.entity.StudentData viewModelStudentDataGet = null;
        androidx.databinding.ObservableField<com.calnevio.visionscreening.database.entity.StudentData> viewModelStudentData = null;

        // Any of the three bits rereads the whole chain. Example: after setViewModel(vm) the flags
        // are 0x2; 0x2 & 0x7 is nonzero, so vm.studentData is read, observed, and its value passed
        // on.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.studentData
                    viewModelStudentData = viewModel.studentData;
                }
                // Registering the field here also drops the listener on a previous view model's
                // field. With a null view model it registers null, and nothing stays observed.
                updateRegistration(0, viewModelStudentData);


                if (viewModelStudentData != null) {
                    // read viewModel.studentData.get()
                    viewModelStudentDataGet = viewModelStudentData.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null field value reaches the include as null.
            this.mboundView11.setStudentData(viewModelStudentDataGet);
        }
        // Runs the include's pending bindings now, so its views show the new student in this same
        // pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.studentData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
