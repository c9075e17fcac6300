/*
 * Creates the binding of item_rv_head_mine_3, either by inflating the layout or by wrapping a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass R.layout.item_rv_head_mine_3 to
 * ViewDataBinding's inflateInternal or bind, which build the binding object. The protected
 * constructor only forwards to ViewDataBinding, with the local field count that the subclass
 * gives.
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
 * Binding for item_rv_head_mine_3, a column header of the Mine list. It has no views to expose.
 */
public abstract class ItemRvHeadMine3Binding extends ViewDataBinding {
  protected ItemRvHeadMine3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvHeadMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHeadMine3Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHeadMine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvHeadMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ItemRvHeadMine3Binding>inflateInternal(inflater, R.layout.item_rv_head_mine_3, null, false, component);
  }

  public static ItemRvHeadMine3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHeadMine3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of this layout, since the layout id decides
    // which binding bind builds.
    return (ItemRvHeadMine3Binding)bind(component, view, R.layout.item_rv_head_mine_3);
  }
}
