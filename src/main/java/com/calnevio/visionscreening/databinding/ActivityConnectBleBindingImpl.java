/*
 * Fills ActivityConnectBleBinding's view fields from the inflated layout and keeps a dirty-flag
 * long. Apart from clearing those flags, the binding pass writes nothing to the views, so this
 * class only provides typed view access. setViewModel stores the model without marking any flag.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class ActivityConnectBleBindingImpl extends ActivityConnectBleBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 12 come from view ids. Slot 0 is the root LinearLayout, which is not listed and
    // is later handed over as container.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.tvCurDev, 2);
    sViewsWithIds.put(R.id.tvCurDevV, 3);
    sViewsWithIds.put(R.id.tvConnectStyle, 4);
    sViewsWithIds.put(R.id.btn_scan_device, 5);
    sViewsWithIds.put(R.id.tvDevNo, 6);
    sViewsWithIds.put(R.id.et_device_type, 7);
    sViewsWithIds.put(R.id.rl_devices, 8);
    sViewsWithIds.put(R.id.ivLeft, 9);
    sViewsWithIds.put(R.id.tvExp, 10);
    sViewsWithIds.put(R.id.ivRight, 11);
    sViewsWithIds.put(R.id.tvExpValue, 12);
  }

  public ActivityConnectBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots span indices 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityConnectBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, so onFieldChange is never given a slot to report.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        );
    // The root's tag is cleared after mapping, as it is in the other bindings.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit marked null in the flag mapping. Setting it makes hasPendingBindings true
        // until executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the only variable handled. Any other id returns false.
    if (6 == variableId) {
      setViewModel((com.calnevio.visionscreening.module.connect.ConnectBleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.calnevio.visionscreening.module.connect.ConnectBleViewModel ViewModel) {
    // Only stores the reference. executeBindings reads no view-model values, so nothing on screen
    // changes from this call.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable registrations, so every call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
