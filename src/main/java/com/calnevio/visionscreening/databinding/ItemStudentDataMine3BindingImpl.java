/*
 * Binds one LocalScreeningData record to a row of ten text views under a LinearLayout: name,
 * grade, class and gender cells, plus five status cells whose text is chosen by the record's
 * isShow answers. Passing a record through setStudentData or setVariable, or calling
 * invalidateAll, sets a bit in mDirtyFlags and asks the base class to rebind. executeBindings
 * later takes and clears those bits under the object's lock and writes every view in one pass. Bit
 * 0x1 marks a new record and 0x2 a full refresh, and either one rewrites all ten views, since no
 * view is updated on its own.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class ItemStudentDataMine3BindingImpl extends ItemStudentDataMine3Binding  {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id-to-index table
     * for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Held only so its tag can be cleared in the constructor; no binding value is ever written to
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemStudentDataMine3BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: index 0 holds the root LinearLayout and indexes 1 to 10 hold the
        // text views passed on to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemStudentDataMine3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange has
        // nothing to handle; the indexes are listed in the order the superclass constructor takes
        // its views, not in numeric order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is stored in a field, so all of these
        // views end up with a null tag.
        this.mboundView0.setTag(null);
        this.tvBlood.setTag(null);
        this.tvCaries.setTag(null);
        this.tvHeight.setTag(null);
        this.tvHistory.setTag(null);
        this.tvSpinal.setTag(null);
        this.tvTableClass.setTag(null);
        this.tvTableGender.setTag(null);
        this.tvTableGrade.setTag(null);
        this.tvTableName.setTag(null);
        this.tvWeight.setTag(null);
        // invalidateAll comes last so the first bind is requested only after every view field and
        // tag is in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR replaces any other pending bits, including the all-ones start
        // value; 0x2 alone still passes the 0x3 test in executeBindings, so a full rebind follows.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked so it sees bits set by setters that run on other threads.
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
        // Id 5 is the same id setStudentData passes to notifyPropertyChanged; any other id returns
        // false and leaves this binding unchanged.
        if (5 == variableId) {
            setStudentData((com.calnevio.visionscreening.database.entity.LocalScreeningData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudentData(@Nullable com.calnevio.visionscreening.database.entity.LocalScreeningData StudentData) {
        // The record is stored before bit 0x1 is set, so a pass that finds the bit also reads this
        // record.
        this.mStudentData = StudentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step; a setter that runs after this sets
        // its bits for the next pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentDataClassName = null;
        java.lang.String tvBloodAndroidStringIsVisionScreeningTvBloodAndroidStringNotVisionScreening = null;
        java.lang.String studentDataGradeName = null;
        java.lang.String studentDataStudentName = null;
        java.lang.String tvHistoryAndroidStringIsVisionScreeningTvHistoryAndroidStringNotVisionScreening = null;
        java.lang.String tvWeightAndroidStringIsVisionScreeningTvWeightAndroidStringNotVisionScreening = null;
        boolean studentDataIsShow1 = false;
        boolean studentDataIsShow0 = false;
        boolean studentDataIsShow3 = false;
        com.calnevio.visionscreening.database.entity.LocalScreeningData studentData = mStudentData;
        boolean studentDataIsShow2 = false;
        java.lang.String tvCariesAndroidStringIsVisionScreeningTvCariesAndroidStringNotVisionScreening = null;
        int studentDataSex = 0;
        java.lang.String tvHeightAndroidStringIsVisionScreeningTvHeightAndroidStringNotVisionScreening = null;
        java.lang.String tvSpinalAndroidStringIsVisionScreeningTvSpinalAndroidStringNotVisionScreening = null;
        boolean isMale = false;
        int tvTableGenderMaleAndroidStringMan = 0;

        // Bits 0x1 and 0x2 both lead here; with a null record the locals keep their defaults: null
        // name, grade and class, sex 0, and every isShow flag false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (studentData != null) {
                    // read studentData.className
                    studentDataClassName = studentData.getClassName();
                    // read studentData.isShow(1)
                    studentDataIsShow1 = studentData.isShow(1);
                    // read studentData.studentName
                    studentDataStudentName = studentData.getStudentName();
                    // read studentData.isShow(0)
                    studentDataIsShow0 = studentData.isShow(0);
                    // read studentData.gradeName
                    studentDataGradeName = studentData.getGradeName();
                    // read studentData.isShow(3)
                    studentDataIsShow3 = studentData.isShow(3);
                    // read studentData.sex
                    studentDataSex = studentData.getSex();
                    // read studentData.isShow(2)
                    studentDataIsShow2 = studentData.isShow(2);
                }
            // These ORs change only the local copy; mDirtyFlags was already cleared above.
            if ((dirtyFlags & 0x3L) != 0) {
                if(studentDataIsShow1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(studentDataIsShow0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(studentDataIsShow3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(studentDataIsShow2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read tvBlood.getResources()
            android.content.res.Resources tvBloodResources = tvBlood.getResources();
            // read tvHistory.getResources()
            android.content.res.Resources tvHistoryResources = tvHistory.getResources();
            // read tvWeight.getResources()
            android.content.res.Resources tvWeightResources = tvWeight.getResources();
            // read tvHeight.getResources()
            android.content.res.Resources tvHeightResources = tvHeight.getResources();
                // isShow(1) picks the text for both the blood and history cells; each cell reads
                // the string from its own view's Resources.
                if(studentDataIsShow1) {
                    // read tvBlood.getResources().getString(R.string.isVisionScreening)
                    tvBloodAndroidStringIsVisionScreeningTvBloodAndroidStringNotVisionScreening = tvBloodResources.getString(R.string.isVisionScreening);
                    // read tvHistory.getResources().getString(R.string.isVisionScreening)
                    tvHistoryAndroidStringIsVisionScreeningTvHistoryAndroidStringNotVisionScreening = tvHistoryResources.getString(R.string.isVisionScreening);
                }
                else {
                    // read tvBlood.getResources().getString(R.string.notVisionScreening)
                    tvBloodAndroidStringIsVisionScreeningTvBloodAndroidStringNotVisionScreening = tvBloodResources.getString(R.string.notVisionScreening);
                    // read tvHistory.getResources().getString(R.string.notVisionScreening)
                    tvHistoryAndroidStringIsVisionScreeningTvHistoryAndroidStringNotVisionScreening = tvHistoryResources.getString(R.string.notVisionScreening);
                }
                // isShow(0) drives both the weight and height cells in the same way.
                if(studentDataIsShow0) {
                    // read tvWeight.getResources().getString(R.string.isVisionScreening)
                    tvWeightAndroidStringIsVisionScreeningTvWeightAndroidStringNotVisionScreening = tvWeightResources.getString(R.string.isVisionScreening);
                    // read tvHeight.getResources().getString(R.string.isVisionScreening)
                    tvHeightAndroidStringIsVisionScreeningTvHeightAndroidStringNotVisionScreening = tvHeightResources.getString(R.string.isVisionScreening);
                }
                else {
                    // read tvWeight.getResources().getString(R.string.notVisionScreening)
                    tvWeightAndroidStringIsVisionScreeningTvWeightAndroidStringNotVisionScreening = tvWeightResources.getString(R.string.notVisionScreening);
                    // read tvHeight.getResources().getString(R.string.notVisionScreening)
                    tvHeightAndroidStringIsVisionScreeningTvHeightAndroidStringNotVisionScreening = tvHeightResources.getString(R.string.notVisionScreening);
                }
            // read tvSpinal.getResources()
            android.content.res.Resources tvSpinalResources = tvSpinal.getResources();
                // isShow(3) alone drives the spinal cell.
                if(studentDataIsShow3) {
                    // read tvSpinal.getResources().getString(R.string.isVisionScreening)
                    tvSpinalAndroidStringIsVisionScreeningTvSpinalAndroidStringNotVisionScreening = tvSpinalResources.getString(R.string.isVisionScreening);
                }
                else {
                    // read tvSpinal.getResources().getString(R.string.notVisionScreening)
                    tvSpinalAndroidStringIsVisionScreeningTvSpinalAndroidStringNotVisionScreening = tvSpinalResources.getString(R.string.notVisionScreening);
                }
            // Only a sex of 1 counts as male; for example 0 (the default when the record is null)
            // or 2 both give false and later select R.string.woman.
            isMale = (studentDataSex) == (1);
            // read tvCaries.getResources()
            android.content.res.Resources tvCariesResources = tvCaries.getResources();
                // isShow(2) alone drives the caries cell.
                if(studentDataIsShow2) {
                    // read tvCaries.getResources().getString(R.string.isVisionScreening)
                    tvCariesAndroidStringIsVisionScreeningTvCariesAndroidStringNotVisionScreening = tvCariesResources.getString(R.string.isVisionScreening);
                }
                else {
                    // read tvCaries.getResources().getString(R.string.notVisionScreening)
                    tvCariesAndroidStringIsVisionScreeningTvCariesAndroidStringNotVisionScreening = tvCariesResources.getString(R.string.notVisionScreening);
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isMale) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // A resource id, not text, is stored here; the view resolves it when it is set below.
            tvTableGenderMaleAndroidStringMan = ((isMale) ? (R.string.man) : (R.string.woman));
        }
        // Every view is written on each pass, so a null record blanks the name, grade and class
        // cells and shows the not-screened text and R.string.woman.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlood, tvBloodAndroidStringIsVisionScreeningTvBloodAndroidStringNotVisionScreening);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaries, tvCariesAndroidStringIsVisionScreeningTvCariesAndroidStringNotVisionScreening);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, tvHeightAndroidStringIsVisionScreeningTvHeightAndroidStringNotVisionScreening);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHistory, tvHistoryAndroidStringIsVisionScreeningTvHistoryAndroidStringNotVisionScreening);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpinal, tvSpinalAndroidStringIsVisionScreeningTvSpinalAndroidStringNotVisionScreening);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableClass, studentDataClassName);
            // The int overload of TextView.setText looks up the string resource, so the adapter
            // that takes text is not used for this cell.
            this.tvTableGender.setText(tvTableGenderMaleAndroidStringMan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableGrade, studentDataGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableName, studentDataStudentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, tvWeightAndroidStringIsVisionScreeningTvWeightAndroidStringNotVisionScreening);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
