/*
 * Declares the binding type for the include_user_msg layout. It holds public references to the
 * root RelativeLayout, an anchor view, and pairs of label and value text views for name, grade,
 * age, gender, class and birthday, plus the bound StudentData. A subclass supplies setStudentData
 * and the refresh logic. The static inflate and bind methods build an instance from the layout
 * resource, or from a view already inflated from it.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.database.entity.StudentData;

public abstract class IncludeUserMsgBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final RelativeLayout rlStu;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeV;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayV;

  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvClazzV;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderV;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeV;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameV;

  /**
   * Holds the last value given to setStudentData. getStudentData returns it, and it is null before
   * any set.
   */
  @Bindable
  protected StudentData mStudentData;

  /**
   * _localFieldCount is the number of observable fields the subclass may register listeners on.
   * The views are stored exactly as passed, in this order.
   */
  protected IncludeUserMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, RelativeLayout rlStu, TextView tvAge, TextView tvAgeV, TextView tvBirthday,
      TextView tvBirthdayV, TextView tvClazz, TextView tvClazzV, TextView tvGender,
      TextView tvGenderV, TextView tvGrade, TextView tvGradeV, TextView tvName, TextView tvNameV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.rlStu = rlStu;
    this.tvAge = tvAge;
    this.tvAgeV = tvAgeV;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayV = tvBirthdayV;
    this.tvClazz = tvClazz;
    this.tvClazzV = tvClazzV;
    this.tvGender = tvGender;
    this.tvGenderV = tvGenderV;
    this.tvGrade = tvGrade;
    this.tvGradeV = tvGradeV;
    this.tvName = tvName;
    this.tvNameV = tvNameV;
  }

  public abstract void setStudentData(@Nullable StudentData studentData);

  @Nullable
  public StudentData getStudentData() {
    return mStudentData;
  }

  @NonNull
  public static IncludeUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeUserMsgBinding>inflateInternal(inflater, R.layout.include_user_msg, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeUserMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeUserMsgBinding>inflateInternal(inflater, R.layout.include_user_msg, null, false, component);
  }

  public static IncludeUserMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUserMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_user_msg, since the result is cast to this type.
    return (IncludeUserMsgBinding)bind(component, view, R.layout.include_user_msg);
  }
}
