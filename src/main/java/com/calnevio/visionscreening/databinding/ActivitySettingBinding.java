/*
 * Declares the settings screen's views, including the logout button, the text entries, the title
 * bar and a plain View, viewRed, together with the bindable SettingViewModel slot. Factories
 * without a component fetch the default component and delegate to the deprecated overloads. Those
 * give R.layout.activity_setting to ViewDataBinding.inflateInternal or bind an existing view. The
 * concrete subclass supplies the views through the constructor and implements setViewModel, which
 * stores the model that getViewModel returns.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.other.SettingViewModel;

/**
 * Binding for activity_setting: the setting entries, the update dot and the logout button of a
 * SettingViewModel.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvServiceProtocol;

  @NonNull
  public final TextView tvVersionUpdate;

  @NonNull
  public final TextView tvVersionV;

  @NonNull
  public final TextView tvVisionSetting;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply to it.
   */
  @NonNull
  public final View viewRed;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * The views arrive already cast, in alphabetical order of their ids, and are stored unchanged.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogout, TextView privacyPolicy, TitleBar title, TextView tvServiceProtocol,
      TextView tvVersionUpdate, TextView tvVersionV, TextView tvVisionSetting, View viewRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogout = btLogout;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
    this.tvServiceProtocol = tvServiceProtocol;
    this.tvVersionUpdate = tvVersionUpdate;
    this.tvVersionV = tvVersionV;
    this.tvVisionSetting = tvVisionSetting;
    this.viewRed = viewRed;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps an existing view of activity_setting instead of inflating a new one.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
