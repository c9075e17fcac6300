/*
 * Gives typed access to the views of the activity_bio_measure layout and holds the BioViewModel
 * that the layout's expressions read. A concrete subclass supplies setViewModel and the binding
 * logic. The static inflate and bind methods create or attach an instance for that layout through
 * ViewDataBinding, using the default binding component unless one is passed in.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.axial.BioViewModel;

/**
 * Binding for activity_bio_measure: student header, hint row, measurement list and commit button,
 * read from a BioViewModel.
 */
public abstract class ActivityBioMeasureBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it refers to the view that
   * existed when the binding was created.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final CardView bioCdList;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RelativeLayout rlStu;

  @NonNull
  public final RecyclerView rvBioMeasure;

  @NonNull
  public final TitleBar title;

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
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameV;

  @NonNull
  public final TextView tvStart2;

  /**
   * Starts null because the constructor does not set it, so getViewModel returns null until
   * setViewModel stores a model.
   */
  @Bindable
  protected BioViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their ids, the same order as the fields. The first three
   * arguments go straight to ViewDataBinding.
   */
  protected ActivityBioMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, CardView bioCdList, Button btnCommit, ImageView ivHint, LinearLayout llHint,
      RelativeLayout rlStu, RecyclerView rvBioMeasure, TitleBar title, TextView tvAge,
      TextView tvAgeV, TextView tvBirthday, TextView tvBirthdayV, TextView tvClazz,
      TextView tvClazzV, TextView tvGender, TextView tvGenderV, TextView tvGrade, TextView tvGradeV,
      TextView tvHint, TextView tvName, TextView tvNameV, TextView tvStart2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.bioCdList = bioCdList;
    this.btnCommit = btnCommit;
    this.ivHint = ivHint;
    this.llHint = llHint;
    this.rlStu = rlStu;
    this.rvBioMeasure = rvBioMeasure;
    this.title = title;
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
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvNameV = tvNameV;
    this.tvStart2 = tvStart2;
  }

  /**
   * Abstract here, so only a concrete subclass can bind a model. The parameter is nullable, so
   * passing null to clear the model is allowed.
   */
  public abstract void setViewModel(@Nullable BioViewModel viewModel);

  @Nullable
  public BioViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater: when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityBioMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBioMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBioMeasureBinding>inflateInternal(inflater, R.layout.activity_bio_measure, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container until it is added to one.
   */
  @NonNull
  public static ActivityBioMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBioMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBioMeasureBinding>inflateInternal(inflater, R.layout.activity_bio_measure, null, false, component);
  }

  /**
   * Attaches to an already inflated view, which must be the root of an activity_bio_measure
   * layout. The result is cast to this type.
   */
  public static ActivityBioMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBioMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBioMeasureBinding)bind(component, view, R.layout.activity_bio_measure);
  }
}
