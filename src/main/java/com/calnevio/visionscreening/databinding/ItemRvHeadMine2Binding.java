/*
 * Declares the binding base for item_rv_head_mine_2, which exposes no view fields and no
 * variables, plus static factories for it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those inflate
 * R.layout.item_rv_head_mine_2 with inflateInternal, or bind an existing view with
 * ViewDataBinding.bind and cast the result to this type.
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
 * Binding for item_rv_head_mine_2, a column header of the Mine list. It has no views to expose.
 */
public abstract class ItemRvHeadMine2Binding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields, and a header with no expressions needs
   * none.
   */
  protected ItemRvHeadMine2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHeadMine2Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, so the root's layout_ attributes wait until the
   * caller adds the view to a container.
   */
  @NonNull
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvHeadMine2Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_2, null, false, component);
  }

  /**
   * Binds a view already inflated from item_rv_head_mine_2, using the default component.
   */
  public static ItemRvHeadMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHeadMine2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvHeadMine2Binding)bind(component, view, R.layout.item_rv_head_mine_2);
  }
}
