/*
 * Fills ActivityConnectIpBinding's view fields from the inflated layout. It tracks one dirty bit,
 * set by invalidateAll and cleared by executeBindings. The binding pass writes nothing to the
 * views, so after construction this class only provides typed view access.
 */
package com.calnevio.visionscreening.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevio.visionscreening.R;

public class ActivityConnectIpBindingImpl extends ActivityConnectIpBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 13 come from view ids. Slot 0 is the unlisted root LinearLayout, which becomes
    // container.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.tvCurDev, 2);
    sViewsWithIds.put(R.id.tvCurDevV, 3);
    sViewsWithIds.put(R.id.tvConnectStyle, 4);
    sViewsWithIds.put(R.id.tvIp, 5);
    sViewsWithIds.put(R.id.tv_eqip, 6);
    sViewsWithIds.put(R.id.btn_isdone, 7);
    sViewsWithIds.put(R.id.tvDevNo, 8);
    sViewsWithIds.put(R.id.et_device_type, 9);
    sViewsWithIds.put(R.id.ivLeft, 10);
    sViewsWithIds.put(R.id.tvExp, 11);
    sViewsWithIds.put(R.id.ivRight, 12);
    sViewsWithIds.put(R.id.tv_notes_ip, 13);
  }

  public ActivityConnectIpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots span indices 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityConnectIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, so there are no registrations for onFieldChange to report.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (com.calnevio.visionscreening.common.widget.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        );
    // The root's tag is cleared once mapping is done.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 is the whole flag mapping, and it keeps hasPendingBindings true until
        // the next pass.
        mDirtyFlags = 0x1L;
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
      // Returns true for every id without storing anything.
      return true;
  }



  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observables registered, every call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the entire binding pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
