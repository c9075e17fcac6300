/*
 * Declares the binding base for item_grade_progress_bottom: four public view handles, a nullable
 * studentData slot, and factories that inflate or bind the layout. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or ViewDataBinding.bind with R.layout.item_grade_progress_bottom. The
 * constructor only keeps the views it receives. The generated subclass maps views to fields and
 * implements setStudentData, and getStudentData returns the last value that setter stored.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.ScreeningProgressBean;

/**
 * Binding for item_grade_progress_bottom, a class row after the first of its grade, showing a
 * ScreeningProgressBean.
 */
public abstract class ItemGradeProgressBottomBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar sbScreeningProgress;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvIsScreening;

  /**
   * Null until setStudentData is called. A null bean gives a null class name and counts of 0.
   */
  @Bindable
  protected ScreeningProgressBean mStudentData;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemGradeProgressBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar sbScreeningProgress, TextView textView9, TextView tvClass,
      TextView tvIsScreening) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbScreeningProgress = sbScreeningProgress;
    this.textView9 = textView9;
    this.tvClass = tvClass;
    this.tvIsScreening = tvIsScreening;
  }

  public abstract void setStudentData(@Nullable ScreeningProgressBean studentData);

  /**
   * Returns the same bean the views were built from. Changing it does not redraw the row by
   * itself.
   */
  @Nullable
  public ScreeningProgressBean getStudentData() {
    return mStudentData;
  }

  @NonNull
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeProgressBottomBinding>inflateInternal(inflater, R.layout.item_grade_progress_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout_ attributes are not
   * applied until the caller places the view in a container.
   */
  @NonNull
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeProgressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGradeProgressBottomBinding>inflateInternal(inflater, R.layout.item_grade_progress_bottom, null, false, component);
  }

  /**
   * Binds a view already inflated from item_grade_progress_bottom, using the default component.
   */
  public static ItemGradeProgressBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeProgressBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGradeProgressBottomBinding)bind(component, view, R.layout.item_grade_progress_bottom);
  }
}
