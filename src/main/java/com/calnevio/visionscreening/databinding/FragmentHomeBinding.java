/*
 * Abstract binding for the fragment_home layout. It holds each view of the layout in a final field
 * and keeps the bindable HomeViewModel, leaving setViewModel to a concrete subclass. The static
 * inflate overloads build a new binding from the layout, either under a parent or detached. The
 * bind overloads return the binding for a view already inflated from that layout. Each overload
 * without a component passes DataBindingUtil's default component.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.home.HomeViewModel;
import com.xx.roundprogressbar.RoundProgressBar;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAxialTest;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivDiopterTest;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivNoTask;

  @NonNull
  public final LinearLayout llAxialTest;

  @NonNull
  public final LinearLayout llDiopterTest;

  @NonNull
  public final RelativeLayout llIsDoVision;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAxial;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlDiopter;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlPhysique;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RelativeLayout rlVision;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvAxial;

  @NonNull
  public final TextView tvAxialTest;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCurTask;

  @NonNull
  public final TextView tvDiopter;

  @NonNull
  public final TextView tvDiopterTest;

  @NonNull
  public final TextView tvGetTask;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvModeHead;

  @NonNull
  public final TextView tvModeHint;

  @NonNull
  public final TextView tvModeTxt;

  @NonNull
  public final TextView tvPhysique;

  @NonNull
  public final TextView tvProgressName;

  @NonNull
  public final TextView tvProgressV;

  @NonNull
  public final TextView tvTaskHint;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadNo;

  @NonNull
  public final TextView tvVersionV;

  @NonNull
  public final TextView tvVision;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored as it is in the field of the same name; the subclass supplies them from its mapped
   * bindings array.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAxialTest, ImageView ivBg, ImageView ivConnect, ImageView ivDiopterTest,
      ImageView ivGuide, ImageView ivNoTask, LinearLayout llAxialTest, LinearLayout llDiopterTest,
      RelativeLayout llIsDoVision, RoundProgressBar progressBar, RelativeLayout rlAxial,
      RelativeLayout rlConnect, RelativeLayout rlDiopter, RelativeLayout rlGuide,
      RelativeLayout rlPhysique, RelativeLayout rlTask, RelativeLayout rlVision, TitleBar title,
      TextView tvAxial, TextView tvAxialTest, TextView tvConnect, TextView tvCurTask,
      TextView tvDiopter, TextView tvDiopterTest, TextView tvGetTask, TextView tvGuide,
      TextView tvModeHead, TextView tvModeHint, TextView tvModeTxt, TextView tvPhysique,
      TextView tvProgressName, TextView tvProgressV, TextView tvTaskHint, TextView tvTaskNo,
      TextView tvUpload, TextView tvUploadNo, TextView tvVersionV, TextView tvVision) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAxialTest = ivAxialTest;
    this.ivBg = ivBg;
    this.ivConnect = ivConnect;
    this.ivDiopterTest = ivDiopterTest;
    this.ivGuide = ivGuide;
    this.ivNoTask = ivNoTask;
    this.llAxialTest = llAxialTest;
    this.llDiopterTest = llDiopterTest;
    this.llIsDoVision = llIsDoVision;
    this.progressBar = progressBar;
    this.rlAxial = rlAxial;
    this.rlConnect = rlConnect;
    this.rlDiopter = rlDiopter;
    this.rlGuide = rlGuide;
    this.rlPhysique = rlPhysique;
    this.rlTask = rlTask;
    this.rlVision = rlVision;
    this.title = title;
    this.tvAxial = tvAxial;
    this.tvAxialTest = tvAxialTest;
    this.tvConnect = tvConnect;
    this.tvCurTask = tvCurTask;
    this.tvDiopter = tvDiopter;
    this.tvDiopterTest = tvDiopterTest;
    this.tvGetTask = tvGetTask;
    this.tvGuide = tvGuide;
    this.tvModeHead = tvModeHead;
    this.tvModeHint = tvModeHint;
    this.tvModeTxt = tvModeTxt;
    this.tvPhysique = tvPhysique;
    this.tvProgressName = tvProgressName;
    this.tvProgressV = tvProgressV;
    this.tvTaskHint = tvTaskHint;
    this.tvTaskNo = tvTaskNo;
    this.tvUpload = tvUpload;
    this.tvUploadNo = tvUploadNo;
    this.tvVersionV = tvVersionV;
    this.tvVision = tvVision;
  }

  /**
   * The subclass stores the model in mViewModel and schedules a rebind of the views that depend on
   * it.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // May return null, since nothing assigns mViewModel before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home under root, attaching it only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from R.layout.fragment_home and casts it
    // to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
