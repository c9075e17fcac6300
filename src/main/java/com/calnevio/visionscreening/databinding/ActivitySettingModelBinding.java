/*
 * Abstract binding for the activity_setting_model layout. It holds final references to the title
 * bar, the mode header, three check-box images with their labels and a hint text. It also offers
 * static inflate and bind helpers. Each helper without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_setting_model.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;

public abstract class ActivitySettingModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkBoxDiopter;

  @NonNull
  public final ImageView checkBoxVision;

  @NonNull
  public final ImageView checkBoxVisionDiopter;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvDiopter;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvModeHead;

  @NonNull
  public final TextView tvVision;

  @NonNull
  public final TextView tvVisionDiopter;

  /**
   * Receives views a subclass has already located and keeps them in public final fields;
   * _localFieldCount is the number of observable registration slots the subclass uses.
   */
  protected ActivitySettingModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBoxDiopter, ImageView checkBoxVision, ImageView checkBoxVisionDiopter,
      TitleBar title, TextView tvDiopter, TextView tvHint, TextView tvModeHead, TextView tvVision,
      TextView tvVisionDiopter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxDiopter = checkBoxDiopter;
    this.checkBoxVision = checkBoxVision;
    this.checkBoxVisionDiopter = checkBoxVisionDiopter;
    this.title = title;
    this.tvDiopter = tvDiopter;
    this.tvHint = tvHint;
    this.tvModeHead = tvModeHead;
    this.tvVision = tvVision;
    this.tvVisionDiopter = tvVisionDiopter;
  }

  @NonNull
  public static ActivitySettingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingModelBinding>inflateInternal(inflater, R.layout.activity_setting_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the layout is inflated detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySettingModelBinding>inflateInternal(inflater, R.layout.activity_setting_model, null, false, component);
  }

  public static ActivitySettingModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of an inflated activity_setting_model layout.
    return (ActivitySettingModelBinding)bind(component, view, R.layout.activity_setting_model);
  }
}
