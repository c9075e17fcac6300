/*
 * Fills the item_grade_progress row from a ScreeningProgressBean. setStudentData stores the bean,
 * sets dirty bit 0x1 and asks for a rebind, and executeBindings later copies the class name, the
 * total and the current count into the bar and three text views. Bit 0x2 comes from invalidateAll,
 * which the constructor calls, so the first pass runs even before any bean is set. mDirtyFlags is
 * shared by these methods and guarded by synchronized(this).
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Reads plain bean fields without observing them, like the first row of a grade. An edit inside
 * the bean shows only after another setStudentData or invalidateAll.
 */
public class ItemGradeProgressBindingImpl extends ItemGradeProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGradeProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and the four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the layout: 1 is tvClass, 2 is tvIsScreening, 3 is textView9 and 4
        // is the progress bar. The leading 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings read to find these views.
        this.mboundView0.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView9.setTag(null);
        this.tvClass.setTag(null);
        this.tvIsScreening.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value. A pending 0x1
                // is dropped, which is harmless because 0x2 alone passes the 0x3 mask and redoes
                // every view.
                mDirtyFlags = 0x2L;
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
        // 5 is the id of the studentData variable. Other ids return false.
        if (5 == variableId) {
            setStudentData((com.calnevio.visionscreening.bean.ScreeningProgressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudentData(@Nullable com.calnevio.visionscreening.bean.ScreeningProgressBean StudentData) {
        this.mStudentData = StudentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next pass produce a single pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock. A setter call made while the
            // views are being written sets 0x1 again and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.bean.ScreeningProgressBean studentData = mStudentData;
        int studentDataScreeningTotal = 0;
        int studentDataCurScreeningCount = 0;
        java.lang.String studentDataScreeningTotalInteger = null;
        java.lang.String studentDataCurScreeningCountInteger = null;
        java.lang.String studentDataClazzName = null;

        // Either bit, 0x1 from the setter or 0x2 from invalidateAll, recomputes every value.
        // Nothing is tracked per field.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a total of 40 and a current count of 12, textView9 gets "40", tvIsScreening
                // gets "12", and the bar gets max 40 and progress 12.
                if (studentData != null) {
                    // read studentData.clazzName
                    studentDataClazzName = studentData.clazzName;
                    // read studentData.screeningTotal
                    studentDataScreeningTotal = studentData.screeningTotal;
                    // read studentData.curScreeningCount
                    studentDataCurScreeningCount = studentData.curScreeningCount;
                }

                // read String.valueOf(studentData.screeningTotal)
                studentDataScreeningTotalInteger = java.lang.String.valueOf(studentDataScreeningTotal);
                // read String.valueOf(studentData.curScreeningCount)
                studentDataCurScreeningCountInteger = java.lang.String.valueOf(studentDataCurScreeningCount);
        }
        // Uses the same mask as the read block, so views are written only when their values were
        // just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Max before progress, because ProgressBar clamps progress to the current max.
            this.sbScreeningProgress.setMax(studentDataScreeningTotal);
            // Progress is clamped to the max. With a total of 20 and a current count of 25, the
            // bar shows full while tvIsScreening still reads "25".
            this.sbScreeningProgress.setProgress(studentDataCurScreeningCount);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, studentDataScreeningTotalInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, studentDataClazzName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsScreening, studentDataCurScreeningCountInteger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studentData
        flag 1 (0x2L): null
    flag mapping end*/
}
