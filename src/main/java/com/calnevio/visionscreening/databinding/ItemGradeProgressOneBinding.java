/*
 * Holds the views of a per-class progress row and the ScreeningProgressBean it shows. The layout's
 * child views are exposed as final fields, including tvClass and a plain view, and the bound bean
 * is kept in mStudentData, while setStudentData is left abstract. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the item_grade_progress_one layout, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.ScreeningProgressBean;

public abstract class ItemGradeProgressOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar sbScreeningProgress;

  @NonNull
  public final TextView screeningTotal;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvIsScreening;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSpace;

  @Bindable
  protected ScreeningProgressBean mStudentData;

  /**
   * _localFieldCount gives the number of observable fields the subclass watches. Each view
   * argument is stored as given, so the subclass decides which inflated view fills each field.
   */
  protected ItemGradeProgressOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar sbScreeningProgress, TextView screeningTotal,
      TextView textView6, TextView textView8, TextView textView9, TextView tvClass,
      TextView tvIsScreening, View view, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.sbScreeningProgress = sbScreeningProgress;
    this.screeningTotal = screeningTotal;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvClass = tvClass;
    this.tvIsScreening = tvIsScreening;
    this.view = view;
    this.viewSpace = viewSpace;
  }

  /**
   * Implementations store the bean and schedule a rebind. Null is accepted.
   */
  public abstract void setStudentData(@Nullable ScreeningProgressBean studentData);

  @Nullable
  public ScreeningProgressBean getStudentData() {
    return mStudentData;
  }

  @NonNull
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_grade_progress_one and casts it to this type. With attachToRoot false, root
    // only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grade_progress_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeProgressOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_grade_progress_one, null, false, component);
  }

  public static ItemGradeProgressOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeProgressOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_grade_progress_one layout for the cast to hold.
    return (ItemGradeProgressOneBinding)bind(component, view, R.layout.item_grade_progress_one);
  }
}
