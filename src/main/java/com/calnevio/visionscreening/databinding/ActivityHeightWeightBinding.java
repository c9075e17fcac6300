/*
 * Declares the typed view references and the viewModel variable of the height-and-weight layout,
 * plus the factories that inflate or bind it. A concrete subclass maps the views and hands them to
 * the protected constructor, which stores them in final fields. The subclass also implements
 * setViewModel, so it can flag and schedule its own rebind. Factories without a component use
 * DataBindingUtil's default one; every inflate ends in inflateInternal and every bind in the base
 * bind, both keyed on R.layout.activity_height_weight.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.common.widget.VerificationCodeInput;
import com.calnevio.visionscreening.module.physique.PhysiqueViewModel;

public abstract class ActivityHeightWeightBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final VerificationCodeInput cevHeightValue;

  @NonNull
  public final VerificationCodeInput cevWeightValue;

  @NonNull
  public final CardView cvToeyesight;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final RelativeLayout rlHeightWeight;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Read through getViewModel; in the shown subclass only setViewModel writes it, after which a
   * rebind is requested.
   */
  @Bindable
  protected PhysiqueViewModel mViewModel;

  protected ActivityHeightWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, VerificationCodeInput cevHeightValue, VerificationCodeInput cevWeightValue,
      CardView cvToeyesight, LinearLayout llCommit, RelativeLayout rlHeightWeight, TitleBar title,
      TextView tvHeight, TextView tvHeightUnit, TextView tvWeight, TextView tvWeightUnit) {
    // _localFieldCount is the number of observable slots the base class tracks; the shown subclass
    // passes 1, for studentData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.cevHeightValue = cevHeightValue;
    this.cevWeightValue = cevWeightValue;
    this.cvToeyesight = cvToeyesight;
    this.llCommit = llCommit;
    this.rlHeightWeight = rlHeightWeight;
    this.title = title;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Left abstract so the subclass can set its own dirty bit; a null view model is accepted.
   */
  public abstract void setViewModel(@Nullable PhysiqueViewModel viewModel);

  @Nullable
  public PhysiqueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, a non-null
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeightWeightBinding>inflateInternal(inflater, R.layout.activity_height_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityHeightWeightBinding>inflateInternal(inflater, R.layout.activity_height_weight, null, false, component);
  }

  public static ActivityHeightWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeightWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast expects the base bind to return a
    // binding for this layout id.
    return (ActivityHeightWeightBinding)bind(component, view, R.layout.activity_height_weight);
  }
}
