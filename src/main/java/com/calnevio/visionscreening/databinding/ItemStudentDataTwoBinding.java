/*
 * Declares the binding for the item_student_data_two layout: born, gender, name and state text
 * views, plus two bindable values, a StudentData record and a
 * SelectOrScanViewModel.ItemClickListener. The static factories inflate the layout or bind an
 * existing view; a caller then passes the record and the listener through the abstract setters,
 * which a subclass implements.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.zxing.SelectOrScanViewModel;

public abstract class ItemStudentDataTwoBinding extends ViewDataBinding {
  //variable
  @Bindable protected StudentData mStudentData;
  /**
   * Read by the subclass when the row is clicked; may be null, in which case a click does nothing.
   */
  @Bindable protected SelectOrScanViewModel.ItemClickListener mAction;

  //widget
  public final TextView tvTableBorn;
  public final TextView tvTableGender;
  public final TextView tvTableName;
  public final TextView tvTableState;

  //constructor
  protected ItemStudentDataTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTableBorn, TextView tvTableGender, TextView tvTableName, TextView tvTableState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTableBorn = tvTableBorn;
    this.tvTableGender = tvTableGender;
    this.tvTableName = tvTableName;
    this.tvTableState = tvTableState;
  }

  //getter
  public SelectOrScanViewModel.ItemClickListener getAction() {
    // Returns the last listener given to setAction, or null.
    return mAction;
  }
  public StudentData getStudentData() {
    return mStudentData;
  }

  //inflate
  public static ItemStudentDataTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemStudentDataTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component
  ) {
    // Inflates R.layout.item_student_data_two into root, attaching it only if attachToRoot is
    // true.
    return ((ItemStudentDataTwoBinding)ViewDataBinding.<ItemStudentDataTwoBinding>inflateInternal(
        inflater, R.layout.item_student_data_two, root, attachToRoot, component));
  }
  public static ItemStudentDataTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemStudentDataTwoBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching the row.
    return ((ItemStudentDataTwoBinding)ViewDataBinding.<ItemStudentDataTwoBinding>inflateInternal(
        inflater, R.layout.item_student_data_two, null, false, component));
  }

  //bind
  public static ItemStudentDataTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemStudentDataTwoBinding bind(View view, Object component) {
    // Binds a view already inflated from item_student_data_two and casts the result to this type.
    return (ItemStudentDataTwoBinding)bind(component, view, R.layout.item_student_data_two);
  }

  //setter
  public abstract void setAction(@Nullable SelectOrScanViewModel.ItemClickListener action);
  /**
   * Together with setAction, this is the call the subclass implements to store a value and
   * schedule a rebind.
   */
  public abstract void setStudentData(@Nullable StudentData studentData);
}
