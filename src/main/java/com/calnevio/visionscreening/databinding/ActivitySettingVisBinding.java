/*
 * Holds typed references to the views of the activity_setting_vis layout and offers static
 * factories that build the binding, either by inflating that layout or by attaching to a view that
 * is already inflated. Each inflate or bind overload without a component looks up the library's
 * default component and forwards to the overload that takes one, which passes the layout id to the
 * ViewDataBinding helpers. The view fields are final and set once in the constructor, so a
 * subclass must find every view before calling it.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.GridRadioGroup;
import com.calnevio.visionscreening.common.widget.TitleBar;

public abstract class ActivitySettingVisBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final GridRadioGroup grVisionDistance;

  @NonNull
  public final GridRadioGroup grVisionEndRow;

  @NonNull
  public final GridRadioGroup grVisionLess;

  @NonNull
  public final GridRadioGroup grVisionMode;

  @NonNull
  public final RadioButton rb25m;

  @NonNull
  public final RadioButton rb30m;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb50m;

  @NonNull
  public final RadioButton rb51;

  @NonNull
  public final RadioButton rb52;

  @NonNull
  public final RadioButton rb53;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioButton rdFast;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvVisionDistance;

  @NonNull
  public final TextView tvVisionEndRow;

  @NonNull
  public final TextView tvVisionLess;

  @NonNull
  public final TextView tvVisionScreeningMode;

  /**
   * Parameters come in alphabetical field order, not layout order, so a caller must pass each view
   * in exactly this position. Swapping two RadioButton arguments still compiles but wires the
   * wrong field.
   */
  protected ActivitySettingVisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, GridRadioGroup grVisionDistance, GridRadioGroup grVisionEndRow,
      GridRadioGroup grVisionLess, GridRadioGroup grVisionMode, RadioButton rb25m,
      RadioButton rb30m, RadioButton rb50, RadioButton rb50m, RadioButton rb51, RadioButton rb52,
      RadioButton rb53, RadioButton rbNo, RadioButton rbNormal, RadioButton rbYes,
      RadioButton rdFast, TitleBar title, TextView tvVisionDistance, TextView tvVisionEndRow,
      TextView tvVisionLess, TextView tvVisionScreeningMode) {
    // _localFieldCount tells the base class how many observable slots to track, and _root becomes
    // the view returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.grVisionDistance = grVisionDistance;
    this.grVisionEndRow = grVisionEndRow;
    this.grVisionLess = grVisionLess;
    this.grVisionMode = grVisionMode;
    this.rb25m = rb25m;
    this.rb30m = rb30m;
    this.rb50 = rb50;
    this.rb50m = rb50m;
    this.rb51 = rb51;
    this.rb52 = rb52;
    this.rb53 = rb53;
    this.rbNo = rbNo;
    this.rbNormal = rbNormal;
    this.rbYes = rbYes;
    this.rdFast = rdFast;
    this.title = title;
    this.tvVisionDistance = tvVisionDistance;
    this.tvVisionEndRow = tvVisionEndRow;
    this.tvVisionLess = tvVisionLess;
    this.tvVisionScreeningMode = tvVisionScreeningMode;
  }

  @NonNull
  public static ActivitySettingVisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, and it can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to
   * avoid the dependencies to DataBindingComponent in the generated BR class.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting_vis, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingVisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates R.layout.activity_setting_vis under root, attaches it only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<ActivitySettingVisBinding>inflateInternal(inflater, R.layout.activity_setting_vis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingVisBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the two-argument overload then inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to
   * avoid the dependencies to DataBindingComponent in the generated BR class.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting_vis, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingVisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any container, so the caller has to add the returned root view itself.
    return ViewDataBinding.<ActivitySettingVisBinding>inflateInternal(inflater, R.layout.activity_setting_vis, null, false, component);
  }

  public static ActivitySettingVisBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to
   * avoid the dependencies to DataBindingComponent in the generated BR class.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySettingVisBinding bind(@NonNull View view, @NonNull Object component) {
    // The base bind takes any layout id and returns ViewDataBinding, so the result is cast; the
    // view should be the root of an activity_setting_vis layout.
    return (ActivitySettingVisBinding)bind(component, view, R.layout.activity_setting_vis);
  }
}
