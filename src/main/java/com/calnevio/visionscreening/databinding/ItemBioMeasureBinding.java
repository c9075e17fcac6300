/*
 * Declares the binding type for the item_bio_measure layout, exposing its two EditText fields, a
 * TextView and the bound BioMeasureInputEntity. An implementing subclass supplies setData. The
 * static inflate and bind methods create an instance from the layout resource, or attach to a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default component.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.BioMeasureInputEntity;

public abstract class ItemBioMeasureBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLeft;

  @NonNull
  public final EditText etRight;

  @NonNull
  public final TextView tvPro2;

  /**
   * Holds the last value given to setData. It is null until one is set.
   */
  @Bindable
  protected BioMeasureInputEntity mData;

  protected ItemBioMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLeft, EditText etRight, TextView tvPro2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLeft = etLeft;
    this.etRight = etRight;
    this.tvPro2 = tvPro2;
  }

  public abstract void setData(@Nullable BioMeasureInputEntity data);

  @Nullable
  public BioMeasureInputEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemBioMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBioMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<ItemBioMeasureBinding>inflateInternal(inflater, R.layout.item_bio_measure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBioMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBioMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemBioMeasureBinding>inflateInternal(inflater, R.layout.item_bio_measure, null, false, component);
  }

  public static ItemBioMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBioMeasureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_bio_measure, since the result is cast to this type.
    return (ItemBioMeasureBinding)bind(component, view, R.layout.item_bio_measure);
  }
}
