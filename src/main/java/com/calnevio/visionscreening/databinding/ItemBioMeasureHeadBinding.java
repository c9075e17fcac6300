/*
 * Provides the inflate and bind factories for the biometry list's header row, whose binding wraps
 * only the root view because the layout has no ids or variables. Overloads without a component
 * look up the default component and delegate to the deprecated overloads. Those pass
 * R.layout.item_bio_measure_head to ViewDataBinding.inflateInternal or bind.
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

/**
 * Binding for item_bio_measure_head, the column header of the biometry list. It has no views to
 * expose.
 */
public abstract class ItemBioMeasureHeadBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; the header's root stays reachable through getRoot on the base class.
   */
  protected ItemBioMeasureHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, the row takes root's layout parameters without being added to it.
   */
  @NonNull
  public static ItemBioMeasureHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBioMeasureHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBioMeasureHeadBinding>inflateInternal(inflater, R.layout.item_bio_measure_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBioMeasureHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBioMeasureHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBioMeasureHeadBinding>inflateInternal(inflater, R.layout.item_bio_measure_head, null, false, component);
  }

  /**
   * Binds a header view that was already inflated from item_bio_measure_head.
   */
  public static ItemBioMeasureHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBioMeasureHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBioMeasureHeadBinding)bind(component, view, R.layout.item_bio_measure_head);
  }
}
