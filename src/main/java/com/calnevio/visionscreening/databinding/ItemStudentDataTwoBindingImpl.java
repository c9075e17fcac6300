/*
 * Fills one row's born, gender, name and state cells from a StudentData record and forwards clicks
 * on the row to an ItemClickListener. Bit 1 of mDirtyFlags marks a new record, bit 2 a new
 * listener and bit 4 a full refresh. executeBindings takes and clears the bits under the lock,
 * rewrites the text cells for bits 1 or 4, and attaches the click listener to the root only for
 * bit 4. The click listener reads the current record and listener when the row is clicked, so a
 * new listener takes effect without a rebind.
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
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.generated.callback.OnClickListener;
import com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel;

public class ItemStudentDataTwoBindingImpl extends ItemStudentDataTwoBinding implements
    OnClickListener.Listener {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  @NonNull private final ConstraintLayout mboundView0;
  /**
   * Created once in the constructor with this object as its listener, so clicks arrive in
   * _internalCallbackOnClick.
   */
  @Nullable private final View.OnClickListener mCallback15;
  /**
   * Starts with every bit set; invalidateAll in the constructor replaces it with 4.
   */
  private long mDirtyFlags = -1L;

  //constructor
  public ItemStudentDataTwoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemStudentDataTwoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five slots: root at index 0, then born from index 3, gender from 2, name from 1 and state
    // from 4, in the superclass parameter order.
    super(bindingComponent, root, 0,
        (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1],
        (TextView) bindings[4]);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    tvTableBorn.setTag(null);
    tvTableGender.setTag(null);
    tvTableName.setTag(null);
    tvTableState.setTag(null);
    setRootTag(root);
    // Must be assigned before invalidateAll so the first pass, which runs with bit 4 set, has a
    // listener to attach.
    mCallback15 = new OnClickListener(this, 1);
    invalidateAll();
  }

  //dirty
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 4 outright makes the next pass both rewrite the text and attach the click
      // listener.
      mDirtyFlags = 4L;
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
    // Ids 5 and 1 match the ids the two setters pass to notifyPropertyChanged; any other id
    // returns false.
    if (5 == variableId) {
      setStudentData((StudentData) variable);
    }
    else if (1 == variableId) {
      setAction((SelectOrScanViewModel.ItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setStudentData(@Nullable StudentData studentData) {
    this.mStudentData = studentData;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setAction(@Nullable SelectOrScanViewModel.ItemClickListener action) {
    // Bit 2 passes neither the 0x5 nor the 0x4 test, so a new listener causes no rewrite; the
    // click handler reads mAction when it runs.
    this.mAction = action;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  //field change
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  //bindings
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step so later setter bits wait for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StudentData studentData = mStudentData;
    SelectOrScanViewModel.ItemClickListener action = mAction;
    java.lang.String studentDataClassName = null;
    java.lang.String studentDataGradeName = null;
    java.lang.String studentDataBirthday = null;
    java.lang.String studentDataStudentName = null;
    java.lang.String concatStringStudentDataClassNameStudentDatagetClassNameStudentDatagetGradeName = null;
    int studentDataSex = 0;
    boolean isMale = false;
    int tvTableGenderMaleAndroidStringMan = 0;

    // Runs for a new record (bit 1) or a full refresh (bit 4); with a null record the strings stay
    // null and sex stays 0.
    if ((dirtyFlags & 0x5L) != 0) {
      if (studentData != null) {
        studentDataClassName = studentData.getClassName();
        studentDataGradeName = studentData.getGradeName();
        studentDataBirthday = studentData.getBirthday();
        studentDataStudentName = studentData.getStudentName();
        studentDataSex = studentData.getSex();
      }
      // Grade name comes first with no separator; for example grade "G1" and class "C2" give
      // "G1C2".
      concatStringStudentDataClassNameStudentDatagetClassNameStudentDatagetGradeName = (studentDataGradeName) + (studentDataClassName);
      // Only sex 1 gives R.string.man; any other value, such as 0 or 2, gives R.string.woman.
      isMale = (studentDataSex) == (1);
      if ((dirtyFlags & 0x5L) != 0) {
        if(isMale) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      tvTableGenderMaleAndroidStringMan = ((isMale) ? (R.string.man) : (R.string.woman));
    }
    // Only a full refresh attaches the listener, since the same mCallback15 object serves every
    // later click.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback15);
    }
    // The int overload of setText resolves the gender string resource id.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvTableBorn, studentDataBirthday);
      this.tvTableGender.setText(tvTableGenderMaleAndroidStringMan);
      TextViewBindingAdapter.setText(this.tvTableName, studentDataStudentName);
      TextViewBindingAdapter.setText(this.tvTableState, concatStringStudentDataClassNameStudentDatagetClassNameStudentDatagetGradeName);
    }
  }

  /**
   * sourceId is not read because the constructor creates only one click callback; the record and
   * listener are copied to locals so both are read once, and a null listener makes the click do
   * nothing while a null record is passed on as is.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // studentData
    StudentData studentData = mStudentData;
    // action != null
    boolean actionJavaLangObjectNull = false;
    // action
    SelectOrScanViewModel.ItemClickListener action = mAction;

    actionJavaLangObjectNull = (action) != (null);
    if (actionJavaLangObjectNull) {
      action.itemClick(studentData);
    }
  }
}
