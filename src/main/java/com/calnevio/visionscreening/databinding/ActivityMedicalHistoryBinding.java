/*
 * Declares the typed view references and the view-model slot for the medical history screen, plus
 * the static factories that create the binding or attach it to a view. The inflate overloads
 * without a component fetch the default component and fall through to the deprecated overloads.
 * Those pass R.layout.activity_medical_history to ViewDataBinding.inflateInternal, and bind does
 * the same for an existing view. The concrete subclass maps the laid-out views into the
 * constructor and implements setViewModel, which stores the model that getViewModel returns.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.NewSelectView;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.physique.PhysiqueViewModel;

/**
 * Binding for activity_medical_history: blood pressure, puberty and history inputs below the
 * student header of a PhysiqueViewModel.
 */
public abstract class ActivityMedicalHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etDbpValue;

  @NonNull
  public final EditText etPhysicalStatusAge;

  @NonNull
  public final EditText etSbpValue;

  @NonNull
  public final RecyclerView rvMedicalHistory;

  @NonNull
  public final NewSelectView svPhysicalStatusNo;

  @NonNull
  public final NewSelectView svPhysicalStatusYes;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvPhysicalStatus;

  @NonNull
  public final TextView tvPhysicalStatusAge;

  @Bindable
  protected PhysiqueViewModel mViewModel;

  /**
   * Receives each view already looked up and cast by the subclass. _localFieldCount sizes the base
   * class's table of watched observables, one slot per observed field.
   */
  protected ActivityMedicalHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, EditText etDbpValue, EditText etPhysicalStatusAge, EditText etSbpValue,
      RecyclerView rvMedicalHistory, NewSelectView svPhysicalStatusNo,
      NewSelectView svPhysicalStatusYes, TitleBar title, TextView tvPhysicalStatus,
      TextView tvPhysicalStatusAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etDbpValue = etDbpValue;
    this.etPhysicalStatusAge = etPhysicalStatusAge;
    this.etSbpValue = etSbpValue;
    this.rvMedicalHistory = rvMedicalHistory;
    this.svPhysicalStatusNo = svPhysicalStatusNo;
    this.svPhysicalStatusYes = svPhysicalStatusYes;
    this.title = title;
    this.tvPhysicalStatus = tvPhysicalStatus;
    this.tvPhysicalStatusAge = tvPhysicalStatusAge;
  }

  public abstract void setViewModel(@Nullable PhysiqueViewModel viewModel);

  /**
   * Returns null until setViewModel has run, and null again after it is passed null.
   */
  @Nullable
  public PhysiqueViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself; with true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalHistoryBinding>inflateInternal(inflater, R.layout.activity_medical_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply, and leaves the view unattached.
   */
  @NonNull
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalHistoryBinding>inflateInternal(inflater, R.layout.activity_medical_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_medical_history instead of inflating a new tree.
   */
  public static ActivityMedicalHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicalHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMedicalHistoryBinding)bind(component, view, R.layout.activity_medical_history);
  }
}
