/*
 * Fills the header binding from one HeadData and keeps it current through the three
 * ObservableField<Integer> members of HeadData: screeningTotal, curScreeningCount and errorCount.
 * The setter, invalidateAll and the field-change callbacks only set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings then takes and clears the mask in one locked
 * step, re-registers observers for the groups that are dirty, reads the values and updates only
 * those views. Each count drives its own group of views, so a change to one count leaves the other
 * views untouched.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.BR;
import com.calnevio.visionscreening.R;

public class ItemGradeProgressHeadBindingImpl extends ItemGradeProgressHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView8, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.screeningTotal, 9);
        sViewsWithIds.put(R.id.viewSpace, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGradeProgressHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGradeProgressHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched fields, which are local field ids 0 to 2 in onFieldChange.
        // Array slots are handed over in the order of the base constructor, for example slot 9
        // becomes screeningTotal and slot 1 becomes tvIsScreening.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate the expression views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sbScreeningProgress.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        this.tvIsScreening.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. 0x10 falls inside each of the
                // masks 0x1c, 0x1a and 0x19 that executeBindings tests, so all three view groups
                // refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the same id that setStudentData passes to notifyPropertyChanged. Any other
        // id returns false, which tells the caller the variable was not handled.
        if (5 == variableId) {
            setStudentData((com.calnevio.visionscreening.module.mine.ScreeningProgressViewModel.HeadData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudentData(@Nullable com.calnevio.visionscreening.module.mine.ScreeningProgressViewModel.HeadData StudentData) {
        this.mStudentData = StudentData;
        synchronized(this) {
            // 0x8 means the HeadData object itself was replaced. Like 0x10, it lies in all three
            // masks, so a new object refreshes every view and re-points all three observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is screeningTotal, 1 is
        // curScreeningCount and 2 is errorCount. Returning true asks for a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStudentDataScreeningTotal((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStudentDataCurScreeningCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStudentDataErrorCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudentDataScreeningTotal(androidx.databinding.ObservableField<java.lang.Integer> StudentDataScreeningTotal, int fieldId) {
        // Only a BR._all notification marks screeningTotal dirty. Other field ids leave the flags
        // untouched and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudentDataCurScreeningCount(androidx.databinding.ObservableField<java.lang.Integer> StudentDataCurScreeningCount, int fieldId) {
        // Sets the curScreeningCount bit 0x2, which only the 0x1a group tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudentDataErrorCount(androidx.databinding.ObservableField<java.lang.Integer> StudentDataErrorCount, int fieldId) {
        // Sets the errorCount bit 0x4, which only the 0x1c group tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every view in this pass uses the same object even if
        // setStudentData runs meanwhile.
        com.calnevio.visionscreening.module.mine.ScreeningProgressViewModel.HeadData studentData = mStudentData;
        int studentDataErrorCountGet = 0;
        java.lang.String studentDataScreeningTotalGetInteger = null;
        androidx.databinding.ObservableField<java.lang.Integer> studentDataCurScreeningCount = null;
        int studentDataScreeningTotalGet = 0;
        int studentDataCurScreeningCountGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> studentDataScreeningTotal = null;
        androidx.databinding.ObservableField<java.lang.Integer> studentDataErrorCount = null;
        java.lang.String studentDataCurScreeningCountGetInteger = null;
        java.lang.String studentDataErrorCountGetInteger = null;
        boolean studentDataErrorCountGetIntegerZero = false;

        // 0x1f covers bits 0 to 4, that is every input bit, so this guards all value reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Error group: runs when errorCount, studentData or the full-refresh bit is dirty.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (studentData != null) {
                        // read studentData.errorCount
                        studentDataErrorCount = studentData.errorCount;
                    }
                    // Points observer slot 2 at the errorCount field of the current model.
                    // onFieldChange maps slot 2 back to bit 0x4.
                    updateRegistration(2, studentDataErrorCount);
                // safeUnbox turns a null Integer into 0. A missing model, field or value therefore
                // counts as zero errors, which hides the error views below.
                if (studentDataErrorCount != null) {
                    // read studentData.errorCount.get()
                    studentDataErrorCountGet = androidx.databinding.ViewDataBinding.safeUnbox(studentDataErrorCount.get());
                }


                // read (studentData.errorCount.get()) == (0)
                studentDataErrorCountGetIntegerZero = ((studentDataErrorCountGet) == (0));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(studentDataErrorCountGetIntegerZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read String.valueOf(studentData.errorCount.get())
                studentDataErrorCountGetInteger = java.lang.String.valueOf(studentDataErrorCountGet);
            }
            // Current-count group: runs when curScreeningCount, studentData or the full-refresh
            // bit is dirty.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (studentData != null) {
                        // read studentData.curScreeningCount
                        studentDataCurScreeningCount = studentData.curScreeningCount;
                    }
                    // Re-points observer slot 1 at the current model's curScreeningCount, which
                    // onFieldChange maps to bit 0x2.
                    updateRegistration(1, studentDataCurScreeningCount);


                if (studentDataCurScreeningCount != null) {
                    // read studentData.curScreeningCount.get()
                    studentDataCurScreeningCountGet = androidx.databinding.ViewDataBinding.safeUnbox(studentDataCurScreeningCount.get());
                }


                // read String.valueOf(studentData.curScreeningCount.get())
                studentDataCurScreeningCountGetInteger = java.lang.String.valueOf(studentDataCurScreeningCountGet);
            }
            // Total group: runs when screeningTotal, studentData or the full-refresh bit is dirty.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (studentData != null) {
                        // read studentData.screeningTotal
                        studentDataScreeningTotal = studentData.screeningTotal;
                    }
                    // Re-points observer slot 0 at the current model's screeningTotal, which
                    // onFieldChange maps to bit 0x1.
                    updateRegistration(0, studentDataScreeningTotal);


                if (studentDataScreeningTotal != null) {
                    // read studentData.screeningTotal.get()
                    studentDataScreeningTotalGet = androidx.databinding.ViewDataBinding.safeUnbox(studentDataScreeningTotal.get());
                }


                // read String.valueOf(studentData.screeningTotal.get())
                studentDataScreeningTotalGetInteger = java.lang.String.valueOf(studentDataScreeningTotalGet);
            }
        }
        // An error count of 0 hides both mboundView5 and textView7. A count of 2 shows both, with
        // textView7 reading "2".
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView5.setVisibility((studentDataErrorCountGetIntegerZero) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, studentDataErrorCountGetInteger);
            this.textView7.setVisibility((studentDataErrorCountGetIntegerZero) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only the total group sets the bar's maximum, and only the current-count group sets
            // its progress. For example, a total of 40 and a current count of 10 fill a quarter of
            // the bar, and textView9 shows "40".
            this.sbScreeningProgress.setMax(studentDataScreeningTotalGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, studentDataScreeningTotalGetInteger);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvIsScreening shows the current count as text next to the bar.
            this.sbScreeningProgress.setProgress(studentDataCurScreeningCountGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIsScreening, studentDataCurScreeningCountGetInteger);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studentData.screeningTotal
        flag 1 (0x2L): studentData.curScreeningCount
        flag 2 (0x4L): studentData.errorCount
        flag 3 (0x8L): studentData
        flag 4 (0x10L): null
        flag 5 (0x20L): (studentDataErrorCountGetIntegerZero) ? android.view.View.GONE : android.view.View.VISIBLE
        flag 6 (0x40L): (studentDataErrorCountGetIntegerZero) ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
