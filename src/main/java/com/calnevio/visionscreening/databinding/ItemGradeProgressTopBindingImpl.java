/*
 * Shows one row of screening progress from a ScreeningProgressBean: the grade and class names, the
 * screened count and the total as text, and the same two numbers as a progress bar. The bean
 * arrives only through setStudentData, which sets bit 0x1 and asks for a rebind; invalidateAll
 * sets 0x2 for a full one. executeBindings then copies the four bean fields once and writes all
 * six view properties from them. Nothing observes the bean, so later changes to its fields show
 * only when setStudentData is called again.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;

public class ItemGradeProgressTopBindingImpl extends ItemGradeProgressTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Static views take slots 6 to 10, after the five views with expressions at slots 1 to 5.
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.screeningTotal, 8);
        sViewsWithIds.put(R.id.viewSpace, 9);
        sViewsWithIds.put(R.id.view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGradeProgressTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root LinearLayout at 0 plus ten child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable registrations. Views go in the base class's parameter order, so each cast
        // must match its slot; for example, the ProgressBar is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the five views that take expressions carry binding tags to clear.
        this.sbScreeningProgress.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.tvClass.setTag(null);
        this.tvIsScreening.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the id of the studentData variable; other ids return false, and nothing is stored.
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
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so no field change can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnevio.visionscreening.bean.ScreeningProgressBean studentData = mStudentData;
        int studentDataScreeningTotal = 0;
        int studentDataCurScreeningCount = 0;
        java.lang.String studentDataGradeName = null;
        java.lang.String studentDataScreeningTotalInteger = null;
        java.lang.String studentDataCurScreeningCountInteger = null;
        java.lang.String studentDataClazzName = null;

        // With a null bean, the names stay null and both counts stay 0, so the bar gets max 0 and
        // both count views show "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (studentData != null) {
                    // read studentData.clazzName
                    studentDataClazzName = studentData.clazzName;
                    // read studentData.gradeName
                    studentDataGradeName = studentData.gradeName;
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
        if ((dirtyFlags & 0x3L) != 0) {

            // Max is set before progress because ProgressBar clamps progress to its current max.
            // Example: total 40 and count 12 on a bar whose max was 10; this order gives 12 of 40,
            // while the reverse would keep 10. A count above the total shows as a full bar.
            this.sbScreeningProgress.setMax(studentDataScreeningTotal);
            this.sbScreeningProgress.setProgress(studentDataCurScreeningCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, studentDataGradeName);
            // textView9 gets the total and tvIsScreening the screened count, both as decimal text.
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
