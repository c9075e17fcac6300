/*
 * Holds typed references to the views of R.layout.activity_connect_ip and offers static inflate
 * and bind methods that return instances through ViewDataBinding. Unlike
 * ActivityConnectBleBinding, it declares no bindable view model, so a caller only reads the view
 * fields. The constructor stores the views a subclass passes in.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;

public abstract class ActivityConnectIpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnIsdone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etDeviceType;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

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

  /**
   * Typed as an EditText even though its name reads like the TextView fields, so callers can read
   * text the user typed into it.
   */
  @NonNull
  public final EditText tvEqip;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNotesIp;

  protected ActivityConnectIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnIsdone, LinearLayout container, EditText etDeviceType, ImageView ivLeft,
      ImageView ivRight, TitleBar title, TextView tvConnectStyle, TextView tvCurDev,
      TextView tvCurDevV, TextView tvDevNo, EditText tvEqip, TextView tvExp, TextView tvIp,
      TextView tvNotesIp) {
    // _localFieldCount is the number of observable slots the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIsdone = btnIsdone;
    this.container = container;
    this.etDeviceType = etDeviceType;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.title = title;
    this.tvConnectStyle = tvConnectStyle;
    this.tvCurDev = tvCurDev;
    this.tvCurDevV = tvCurDevV;
    this.tvDevNo = tvDevNo;
    this.tvEqip = tvEqip;
    this.tvExp = tvExp;
    this.tvIp = tvIp;
    this.tvNotesIp = tvNotesIp;
  }

  @NonNull
  public static ActivityConnectIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root and attachToRoot behave as they do for
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed activity_connect_ip layout, passing the component on unchanged.
    return ViewDataBinding.<ActivityConnectIpBinding>inflateInternal(inflater, R.layout.activity_connect_ip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot.
    return ViewDataBinding.<ActivityConnectIpBinding>inflateInternal(inflater, R.layout.activity_connect_ip, null, false, component);
  }

  public static ActivityConnectIpBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectIpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, tied to the activity_connect_ip layout id.
    return (ActivityConnectIpBinding)bind(component, view, R.layout.activity_connect_ip);
  }
}
