/*
 * Holds the title bar reference for the physique menu screen and the factories that inflate
 * activity_physique or attach to an existing view of it. The component-free overloads fetch the
 * default component and delegate to the deprecated ones, which hand the layout id to
 * ViewDataBinding.inflateInternal or bind. The subclass supplies the title bar from its mapped
 * views.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;

/**
 * Binding for activity_physique. The item clicks are wired in the layout with android:onClick.
 */
public abstract class ActivityPhysiqueBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar title;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityPhysiqueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ActivityPhysiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhysiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhysiqueBinding>inflateInternal(inflater, R.layout.activity_physique, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityPhysiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhysiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhysiqueBinding>inflateInternal(inflater, R.layout.activity_physique, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_physique instead of creating a new one.
   */
  public static ActivityPhysiqueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhysiqueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhysiqueBinding)bind(component, view, R.layout.activity_physique);
  }
}
