/*
 * Declares the binding for the item_student_data_mine layout: four text view fields for the class,
 * gender, grade and name cells and one bindable LocalScreeningData record. Callers either inflate
 * the layout or bind an existing view through the static factories, then hand the record to
 * setStudentData, which a subclass implements to fill the cells.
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
import com.calnevio.visionscreening.database.entity.LocalScreeningData;

public abstract class ItemStudentDataMineBinding extends ViewDataBinding {
  //variable
  @Bindable protected LocalScreeningData mStudentData;

  //widget
  public final TextView tvTableClass;
  public final TextView tvTableGender;
  public final TextView tvTableGrade;
  public final TextView tvTableName;

  //constructor
  protected ItemStudentDataMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTableClass, TextView tvTableGender, TextView tvTableGrade, TextView tvTableName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTableClass = tvTableClass;
    this.tvTableGender = tvTableGender;
    this.tvTableGrade = tvTableGrade;
    this.tvTableName = tvTableName;
  }

  //getter
  public LocalScreeningData getStudentData() {
    // Returns the last record passed to setStudentData, or null if none was set.
    return mStudentData;
  }

  //inflate
  public static ItemStudentDataMineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component; the deprecated overload below lets a caller pass
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemStudentDataMineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component
  ) {
    // Inflates R.layout.item_student_data_mine; attachToRoot decides whether the row is added to
    // root or only uses it for layout parameters.
    return ((ItemStudentDataMineBinding)ViewDataBinding.<ItemStudentDataMineBinding>inflateInternal(
        inflater, R.layout.item_student_data_mine, root, attachToRoot, component));
  }
  public static ItemStudentDataMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemStudentDataMineBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the row is inflated without being attached anywhere.
    return ((ItemStudentDataMineBinding)ViewDataBinding.<ItemStudentDataMineBinding>inflateInternal(
        inflater, R.layout.item_student_data_mine, null, false, component));
  }

  //bind
  public static ItemStudentDataMineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemStudentDataMineBinding bind(View view, Object component) {
    // Binds a view that was already inflated from item_student_data_mine; the result is cast to
    // this type.
    return (ItemStudentDataMineBinding)bind(component, view, R.layout.item_student_data_mine);
  }

  //setter
  public abstract void setStudentData(@Nullable LocalScreeningData studentData);
}
