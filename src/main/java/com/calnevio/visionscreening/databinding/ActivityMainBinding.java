/*
 * Gives typed access to the four views of the activity_main layout. The layout declares no
 * variable, so unlike the other bindings this class has no view model and no setter for one. The
 * static inflate and bind methods create or attach an instance for activity_main through
 * ViewDataBinding.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main: the fragment container, the bottom navigation and the device list in
 * the drawer.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once by the constructor and never replaced.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final BottomNavigationView nav;

  @NonNull
  public final RecyclerView rlDevList;

  /**
   * Views arrive alphabetically by id, matching the fields. drawer is the layout's root, because
   * ActivityMainBindingImpl passes the root slot here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, DrawerLayout drawer, BottomNavigationView nav,
      RecyclerView rlDevList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawer = drawer;
    this.nav = nav;
    this.rlDevList = rlDevList;
  }

  /**
   * root and attachToRoot follow LayoutInflater: when attachToRoot is false, root only lends
   * layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout, which is the DrawerLayout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
