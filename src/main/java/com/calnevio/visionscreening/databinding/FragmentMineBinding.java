/*
 * Declares the binding type for the fragment_mine layout. It holds final references to the
 * layout's views plus a bindable MineViewModel. Layout-specific subclasses fill in the views
 * through the constructor and implement setViewModel. Static inflate and bind methods create an
 * instance from a LayoutInflater or attach one to an existing view tree.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.module.mine.MineViewModel;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Callers obtain instances only through the static inflate and bind methods, since the constructor
 * is protected and the class abstract.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView imgUser;

  public final RecyclerView rcyStudentData;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView4;

  public final TextView textView5;

  public final SegmentTabLayout tlVisRef;

  public final TextView tvAccount;

  public final TextView tvJob;

  public final TextView tvName;

  public final TextView tvSetting;

  public final View viewTop;

  public final View viewWhite;

  public final View viewWhite2;

  /**
   * Stays null until a subclass's setViewModel stores a model, and getViewModel returns whatever
   * is held here.
   */
  @Bindable
  protected MineViewModel mViewModel;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imgUser, RecyclerView rcyStudentData,
      TextView textView, TextView textView2, TextView textView4, TextView textView5,
      SegmentTabLayout tlVisRef, TextView tvAccount, TextView tvJob, TextView tvName,
      TextView tvSetting, View viewTop, View viewWhite, View viewWhite2) {
    // _localFieldCount goes to the base class as the number of observables the concrete subclass
    // will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imgUser = imgUser;
    this.rcyStudentData = rcyStudentData;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tlVisRef = tlVisRef;
    this.tvAccount = tvAccount;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.viewTop = viewTop;
    this.viewWhite = viewWhite;
    this.viewWhite2 = viewWhite2;
  }

  /**
   * Declared abstract so the concrete subclass can mark its model-dependent views dirty and
   * schedule a rebind when the model is replaced.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, and the deprecated overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the root view gets no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from fragment_mine. The result is cast to this
    // type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
