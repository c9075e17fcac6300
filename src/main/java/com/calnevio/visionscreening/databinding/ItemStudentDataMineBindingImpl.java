/*
 * Fills the class, gender, grade and name cells of one row from a LocalScreeningData record.
 * setStudentData and invalidateAll each set a bit in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits under the lock and writes all four views
 * together. Bit 1 marks a new record and bit 2 a full refresh.
 */
package com.calnevio.visionscreening.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;

public class ItemStudentDataMineBindingImpl extends ItemStudentDataMineBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces that with 2.
   */
  private long mDirtyFlags = -1L;

  //constructor
  public ItemStudentDataMineBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the ConstraintLayout root at index 0 and the four text views at indexes 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemStudentDataMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 4 goes to the class cell, 2 to gender, 3 to grade and 1 to name, following the
    // superclass parameter order.
    super(bindingComponent, root, 0,
        (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1]);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    tvTableClass.setTag(null);
    tvTableGender.setTag(null);
    tvTableGrade.setTag(null);
    tvTableName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  //dirty
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 2 outright discards other pending bits, but 2 still passes the 0x3 test, so every
      // cell is rebound.
      mDirtyFlags = 2L;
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

  //setter
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 5 matches the id sent by notifyPropertyChanged below; any other id returns false.
    if (5 == variableId) {
      setStudentData((LocalScreeningData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setStudentData(@Nullable LocalScreeningData studentData) {
    // Stores the record first, then flags bit 1, notifies observers of id 5 and asks for a rebind.
    this.mStudentData = studentData;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  //field change
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields, so there is nothing to react to here.
    return false;
  }

  //bindings
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step so bits set by a later setter wait for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String studentDataClassName = null;
    java.lang.String studentDataGradeName = null;
    java.lang.String studentDataStudentName = null;
    int studentDataSex = 0;
    boolean isMale = false;
    int tvTableGenderMaleAndroidStringMan = 0;

    LocalScreeningData studentData = mStudentData;
    // With a null record the strings stay null and sex stays 0, so the row shows empty name, grade
    // and class and R.string.woman.
    if ((dirtyFlags & 0x3L) != 0) {
      if (studentData != null) {
        studentDataClassName = studentData.getClassName();
        studentDataGradeName = studentData.getGradeName();
        studentDataStudentName = studentData.getStudentName();
        studentDataSex = studentData.getSex();
      }
      // Only sex 1 gives R.string.man; for example 0 or 2 give R.string.woman.
      isMale = (studentDataSex) == (1);
      if ((dirtyFlags & 0x3L) != 0) {
        if(isMale) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      tvTableGenderMaleAndroidStringMan = ((isMale) ? (R.string.man) : (R.string.woman));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTableClass, studentDataClassName);
      // The int overload of setText resolves the stored string resource id.
      this.tvTableGender.setText(tvTableGenderMaleAndroidStringMan);
      TextViewBindingAdapter.setText(this.tvTableGrade, studentDataGradeName);
      TextViewBindingAdapter.setText(this.tvTableName, studentDataStudentName);
    }
  }
}
