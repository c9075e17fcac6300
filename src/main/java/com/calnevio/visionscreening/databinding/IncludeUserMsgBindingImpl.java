/*
 * Fills the include_user_msg value text views from a StudentData: class name, birthday, student
 * name, grade name, age as text, and a female or male string chosen from the sex field.
 * setStudentData stores the object, marks flag 0x1 and requests a rebind, and executeBindings then
 * rewrites all six views together. No observable fields are registered. Later changes inside the
 * StudentData object therefore appear only after setStudentData or invalidateAll is called again.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class IncludeUserMsgBindingImpl extends IncludeUserMsgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 13 hold the anchor and label views found by id. Slot 0 is the root
        // RelativeLayout, and slots 1 to 6 are tvNameV, tvGradeV, tvAgeV, tvGenderV, tvClazzV and
        // tvBirthdayV.
        sViewsWithIds.put(R.id.anchor, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvGrade, 9);
        sViewsWithIds.put(R.id.tvAge, 10);
        sViewsWithIds.put(R.id.tvGender, 11);
        sViewsWithIds.put(R.id.tvClazz, 12);
        sViewsWithIds.put(R.id.tvBirthday, 13);
    }

    public IncludeUserMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13, which the constructor below uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeUserMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because updateRegistration is never called, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.rlStu.setTag(null);
        this.tvAgeV.setTag(null);
        this.tvBirthdayV.setTag(null);
        this.tvClazzV.setTag(null);
        this.tvGenderV.setTag(null);
        this.tvGradeV.setTag(null);
        this.tvNameV.setTag(null);
        setRootTag(root);
        // Flag 0x2 forces the first pass. It lies in mask 0x3, so all six value views are set even
        // before any StudentData is given.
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
        // Id 5 is the studentData variable. Other ids return false.
        if (5 == variableId) {
            setStudentData((com.calnevio.visionscreening.database.entity.StudentData) variable);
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
            // Bit 0x1 and the initial bit 0x2 lead to the same single block, so a new StudentData
            // rewrites every value view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // Copy and clear under the lock, so a setStudentData during this pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentDataClassName = null;
        java.lang.String studentDataBirthday = null;
        java.lang.String tvGenderVAndroidStringTvGenderVGenderFemale = null;
        java.lang.String studentDataStudentName = null;
        java.lang.Integer studentDataAge = null;
        java.lang.String studentDataGradeName = null;
        int studentDataSexMaleTvGenderVAndroidStringMale = 0;
        com.calnevio.visionscreening.database.entity.StudentData studentData = mStudentData;
        java.lang.String javaLangStringCastStudentDataAge = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null studentData, every string stays null and sex stays 0, so the gender
                // view shows the female string. Sex 0 selects R.string.female; any other value
                // selects R.string.male.
                if (studentData != null) {
                    // read studentData.className
                    studentDataClassName = studentData.getClassName();
                    // read studentData.age
                    studentDataAge = studentData.getAge();
                    // read studentData.studentName
                    studentDataStudentName = studentData.getStudentName();
                    // read studentData.gradeName
                    studentDataGradeName = studentData.getGradeName();
                    // read studentData.birthday
                    studentDataBirthday = studentData.getBirthday();
                    // read studentData.sex
                    studentDataSexMaleTvGenderVAndroidStringMale = studentData.getSex();
                }


                // read ((studentData.sex) == (0)) ? @string/female : @string/male
                tvGenderVAndroidStringTvGenderVGenderFemale = ((studentDataSexMaleTvGenderVAndroidStringMale) == (0)) ? (tvGenderV.getResources().getString(R.string.female)) : (tvGenderV.getResources().getString(R.string.male));


                // safeUnbox turns a null age into 0, so a missing age prints "0". An age of 7
                // prints "7".
                javaLangStringCastStudentDataAge = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(studentDataAge));
        }
        // Every view uses mask 0x3, so no path updates only some of the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeV, javaLangStringCastStudentDataAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthdayV, studentDataBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClazzV, studentDataClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenderV, tvGenderVAndroidStringTvGenderVGenderFemale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeV, studentDataGradeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameV, studentDataStudentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studentData
        flag 1 (0x2L): null
    flag mapping end*/
}
