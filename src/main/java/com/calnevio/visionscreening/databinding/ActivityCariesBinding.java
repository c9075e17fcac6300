/*
 * Declares the binding for the caries layout. Its public final fields hold the layout's views for
 * the activity to use, and mViewModel holds the bound CariesViewModel for subclasses to read. A
 * subclass must implement setViewModel and call the protected constructor with the views it
 * located. The static inflate overloads build a new view tree from R.layout.activity_caries and
 * return its binding, while bind wraps a tree that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.calnevio.visionscreening.module.physique.caries.CariesViewModel;

/**
 * Holds only view references and the model field. Storing the model and writing views is left to
 * the subclass.
 */
public abstract class ActivityCariesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageView ivCariesNormalIcon;

  @NonNull
  public final ImageView ivUserIocn;

  @NonNull
  public final LinearLayout llCariesNormalIcon;

  @NonNull
  public final RecyclerView rvCariesBaby1118;

  @NonNull
  public final RecyclerView rvCariesBaby2128;

  @NonNull
  public final RecyclerView rvCariesBaby3138;

  @NonNull
  public final RecyclerView rvCariesBaby4148;

  @NonNull
  public final RecyclerView rvCariesLeftDownDigit4148;

  @NonNull
  public final RecyclerView rvCariesLeftUpDigit1118;

  @NonNull
  public final RecyclerView rvCariesPermanent1118;

  @NonNull
  public final RecyclerView rvCariesPermanent2128;

  @NonNull
  public final RecyclerView rvCariesPermanent3138;

  @NonNull
  public final RecyclerView rvCariesPermanent4148;

  @NonNull
  public final RecyclerView rvCariesRightDownDigit3138;

  @NonNull
  public final RecyclerView rvCariesRightUpDigit2128;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvCariesNormalHint;

  @NonNull
  public final TextView tvCariesNormalIcon;

  @NonNull
  public final TextView tvCariesTeethMilk;

  @NonNull
  public final TextView tvCariesTeethMilk2;

  @NonNull
  public final TextView tvCariesTeethPermanent;

  @NonNull
  public final TextView tvCariesTeethPermanent2;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserAgeValue;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserGenderValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameValue;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  @Bindable
  protected CariesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass will register. Each view argument
   * is stored in the field of the same name, in the order listed.
   */
  protected ActivityCariesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, ImageView ivCariesNormalIcon, ImageView ivUserIocn,
      LinearLayout llCariesNormalIcon, RecyclerView rvCariesBaby1118, RecyclerView rvCariesBaby2128,
      RecyclerView rvCariesBaby3138, RecyclerView rvCariesBaby4148,
      RecyclerView rvCariesLeftDownDigit4148, RecyclerView rvCariesLeftUpDigit1118,
      RecyclerView rvCariesPermanent1118, RecyclerView rvCariesPermanent2128,
      RecyclerView rvCariesPermanent3138, RecyclerView rvCariesPermanent4148,
      RecyclerView rvCariesRightDownDigit3138, RecyclerView rvCariesRightUpDigit2128,
      TitleBar title, TextView tvCariesNormalHint, TextView tvCariesNormalIcon,
      TextView tvCariesTeethMilk, TextView tvCariesTeethMilk2, TextView tvCariesTeethPermanent,
      TextView tvCariesTeethPermanent2, TextView tvUserAge, TextView tvUserAgeValue,
      TextView tvUserGender, TextView tvUserGenderValue, TextView tvUserName,
      TextView tvUserNameValue, View viewHorizontal, View viewVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.ivCariesNormalIcon = ivCariesNormalIcon;
    this.ivUserIocn = ivUserIocn;
    this.llCariesNormalIcon = llCariesNormalIcon;
    this.rvCariesBaby1118 = rvCariesBaby1118;
    this.rvCariesBaby2128 = rvCariesBaby2128;
    this.rvCariesBaby3138 = rvCariesBaby3138;
    this.rvCariesBaby4148 = rvCariesBaby4148;
    this.rvCariesLeftDownDigit4148 = rvCariesLeftDownDigit4148;
    this.rvCariesLeftUpDigit1118 = rvCariesLeftUpDigit1118;
    this.rvCariesPermanent1118 = rvCariesPermanent1118;
    this.rvCariesPermanent2128 = rvCariesPermanent2128;
    this.rvCariesPermanent3138 = rvCariesPermanent3138;
    this.rvCariesPermanent4148 = rvCariesPermanent4148;
    this.rvCariesRightDownDigit3138 = rvCariesRightDownDigit3138;
    this.rvCariesRightUpDigit2128 = rvCariesRightUpDigit2128;
    this.title = title;
    this.tvCariesNormalHint = tvCariesNormalHint;
    this.tvCariesNormalIcon = tvCariesNormalIcon;
    this.tvCariesTeethMilk = tvCariesTeethMilk;
    this.tvCariesTeethMilk2 = tvCariesTeethMilk2;
    this.tvCariesTeethPermanent = tvCariesTeethPermanent;
    this.tvCariesTeethPermanent2 = tvCariesTeethPermanent2;
    this.tvUserAge = tvUserAge;
    this.tvUserAgeValue = tvUserAgeValue;
    this.tvUserGender = tvUserGender;
    this.tvUserGenderValue = tvUserGenderValue;
    this.tvUserName = tvUserName;
    this.tvUserNameValue = tvUserNameValue;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  /**
   * The subclass implements this. getViewModel returns whatever that implementation last stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable CariesViewModel viewModel);

  @Nullable
  public CariesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static ActivityCariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_caries under root, attaching it only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_caries, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCariesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the four-argument form with root null and attachToRoot false, using the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static ActivityCariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree is not attached anywhere and gets no layout params from
    // a parent.
    return ViewDataBinding.<ActivityCariesBinding>inflateInternal(inflater, R.layout.activity_caries, null, false, component);
  }

  @NonNull
  public static ActivityCariesBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_caries.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static ActivityCariesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class by layout id. The cast holds only because
    // activity_caries maps to this type.
    return (ActivityCariesBinding)bind(component, view, R.layout.activity_caries);
  }
}
