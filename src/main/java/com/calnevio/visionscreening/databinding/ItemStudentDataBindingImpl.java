/*
 * Fills a student row from StudentData and sends row clicks to an ItemClickListener.
 * setStudentData and setAction store their value, set a dirty bit and request a rebind.
 * executeBindings then takes the mask under the lock and writes only the views whose inputs
 * changed. The root ConstraintLayout gets one click listener, created in the constructor with this
 * binding as its target, and the click handler reads mStudentData and mAction when the click
 * happens, so the latest values are used without reinstalling the listener.
 */
package com.calnevio.visionscreening.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;

public class ItemStudentDataBindingImpl extends ItemStudentDataBinding implements com.calnevio.visionscreening.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The frame has an id but no expression, so it is found by id and placed in slot 5, after
        // the five tagged views.
        sViewsWithIds.put(R.id.flTemp, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * Bits: 0x1 student data, 0x2 action, 0x4 full refresh; -1 sets them all until invalidateAll
     * narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ItemStudentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStudentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 name, 2 gender, 3 birthday, 4 state, 5 frame.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTableBorn.setTag(null);
        this.tvTableGender.setTag(null);
        this.tvTableName.setTag(null);
        this.tvTableState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.calnevio.visionscreening.generated.callback.OnClickListener(this, 1);
        // Queues the first pass, which is also the pass that installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 5 is the student data and id 1 the action; any other id returns false.
        if (5 == variableId) {
            setStudentData((com.calnevio.visionscreening.database.entity.StudentData) variable);
        }
        else if (1 == variableId) {
            setAction((com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudentData(@Nullable com.calnevio.visionscreening.database.entity.StudentData StudentData) {
        this.mStudentData = StudentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel.ItemClickListener Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // A new action changes no view but still requests a pass; the click handler reads mAction
        // itself.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so a setter called mid-pass sets a fresh
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.database.entity.StudentData studentData = mStudentData;
        com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel.ItemClickListener action = mAction;
        java.lang.Integer age = null;
        java.lang.String stringValueOfAge = null;
        int tvTableGenderAndroidStringManTvTableGenderAndroidStringWoman = 0;
        int studentDataSex = 0;
        java.lang.String studentDataStudentName = null;
        java.lang.String studentDataBirthday = null;

        // Mask 0x5 means a new student or a full refresh; an action-only change (0x2) skips all
        // text work.
        if ((dirtyFlags & 0x5L) != 0) {

                // With null data, age and both strings stay null and sex stays 0, which feeds the
                // defaults below.
                if (studentData != null) {
                    // read studentData.age
                    age = studentData.getAge();
                    // read studentData.studentName
                    studentDataStudentName = studentData.getStudentName();
                    // read studentData.birthday
                    studentDataBirthday = studentData.getBirthday();
                    // read studentData.sex
                    studentDataSex = studentData.getSex();
                }


                // read studentData.sex == 1
                boolean studentDataSexEqualsOne = (studentDataSex) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(studentDataSexEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(age))
                stringValueOfAge = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(age));
                // read (studentData.sex == 1) ? @string/man : @string/woman
                tvTableGenderAndroidStringManTvTableGenderAndroidStringWoman = ((studentDataSexEqualsOne) ? (R.string.man) : (R.string.woman));
        }
        // The listener object never changes, so it is set only on a full refresh; the
        // constructor's invalidateAll ensures the first pass does this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        // Worked values: sex 1 picks R.string.man, while sex 2 or null data (sex 0) picks
        // R.string.woman; age 12 shows "12" in the state view, and a null age unboxes to 0 and
        // shows "0".
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableBorn, studentDataBirthday);
            // Uses the resource-id overload of setText, so the chosen string comes from the
            // current resources.
            this.tvTableGender.setText(tvTableGenderAndroidStringManTvTableGenderAndroidStringWoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableName, studentDataStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableState, stringValueOfAge);
        }
    }

    /**
     * sourceId is not checked because this binding creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
                // localize variables for thread safety
                // studentData
                com.calnevio.visionscreening.database.entity.StudentData studentData = mStudentData;
                // action
                com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel.ItemClickListener action = mAction;


                // Both fields are copied to locals first, so the null check and the call use the
                // same listener instance.
                boolean actionJavaLangObjectNull = false;



                actionJavaLangObjectNull = (action) != (null);
                if (actionJavaLangObjectNull) {



                    // The student is passed as is, so the listener may receive null if no data was
                    // set.
                    action.itemClick(studentData);
                }
    }
    /* flag mapping
        flag 0 (0x1L): studentData
        flag 1 (0x2L): action
        flag 2 (0x4L): null
        flag 3 (0x8L): (studentData.sex == 1) ? @string/man : @string/woman
        flag 4 (0x10L): (studentData.sex == 1) ? @string/man : @string/woman
    flag mapping end*/
}
