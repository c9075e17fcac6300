/*
 * Holds typed references to the views of R.layout.activity_connect_ble, plus a bindable
 * ConnectBleViewModel. Its static inflate and bind methods return instances through
 * ViewDataBinding. The constructor only stores the views it is handed; a subclass chooses which
 * slot fills each one and implements setViewModel.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.connect.ConnectBleViewModel;

public abstract class ActivityConnectBleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnScanDevice;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etDeviceType;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rlDevices;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvConnectStyle;

  @NonNull
  public final TextView tvCurDev;

  @NonNull
  public final TextView tvCurDevV;

  @NonNull
  public final TextView tvDevNo;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpValue;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it starts out null.
   */
  @Bindable
  protected ConnectBleViewModel mViewModel;

  protected ActivityConnectBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnScanDevice, LinearLayout container, EditText etDeviceType, ImageView ivLeft,
      ImageView ivRight, RecyclerView rlDevices, TitleBar title, TextView tvConnectStyle,
      TextView tvCurDev, TextView tvCurDevV, TextView tvDevNo, TextView tvExp, TextView tvExpValue) {
    // _localFieldCount tells the base class how many observable slots to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanDevice = btnScanDevice;
    this.container = container;
    this.etDeviceType = etDeviceType;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlDevices = rlDevices;
    this.title = title;
    this.tvConnectStyle = tvConnectStyle;
    this.tvCurDev = tvCurDev;
    this.tvCurDevV = tvCurDevV;
    this.tvDevNo = tvDevNo;
    this.tvExp = tvExp;
    this.tvExpValue = tvExpValue;
  }

  /**
   * Implementations decide whether setting the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ConnectBleViewModel viewModel);

  @Nullable
  public ConnectBleViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. root and attachToRoot behave as they
   * do for LayoutInflater.
   */
  @NonNull
  public static ActivityConnectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout id through inflateInternal, passing the component on unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityConnectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectBleBinding>inflateInternal(inflater, R.layout.activity_connect_ble, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static ActivityConnectBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityConnectBleBinding>inflateInternal(inflater, R.layout.activity_connect_ble, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityConnectBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectBleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type for the
    // activity_connect_ble layout.
    return (ActivityConnectBleBinding)bind(component, view, R.layout.activity_connect_ble);
  }
}
