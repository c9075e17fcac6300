/*
 * Holds typed references to the views of the activity_spinal layout plus one bindable
 * SpinalViewModel, and offers static factories that inflate that layout or attach to it. Most
 * fields are NewSelectView instances grouped by prefix. The Thoracic, Lumbar and Lt sets have six
 * each (ScoliosisNo, Grade1 to Grade3, LeftLRightH and RightLLeftH), the Bend set has four, and
 * three more stand alone. Only a subclass can store the view model, through the abstract
 * setViewModel, and getViewModel returns whatever that left in the protected field. As with the
 * other factories, every overload without a component forwards to one that passes the default
 * component.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.NewSelectView;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.physique.spinal.SpinalViewModel;

/**
 * Abstract because setViewModel has no body here; the factories return an instance of whatever
 * concrete class the library maps to R.layout.activity_spinal.
 */
public abstract class ActivitySpinalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CardView cvToeyesight;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final RelativeLayout rlBendBeforeAfter;

  @NonNull
  public final ConstraintLayout rlSpinal;

  /**
   * The NewSelectView fields are kept as plain references; this class neither reads nor changes
   * their state, so selection handling belongs to callers.
   */
  @NonNull
  public final NewSelectView svAbnormalHyperlordosis;

  @NonNull
  public final NewSelectView svAbnormalKyphosis;

  @NonNull
  public final NewSelectView svBendLumbarGrade1;

  @NonNull
  public final NewSelectView svBendLumbarGrade2;

  @NonNull
  public final NewSelectView svBendLumbarGrade3;

  @NonNull
  public final NewSelectView svBendNot;

  @NonNull
  public final NewSelectView svFlatBack;

  @NonNull
  public final NewSelectView svLtGrade1;

  @NonNull
  public final NewSelectView svLtGrade2;

  @NonNull
  public final NewSelectView svLtGrade3;

  @NonNull
  public final NewSelectView svLtLeftLRightH;

  @NonNull
  public final NewSelectView svLtRightLLeftH;

  @NonNull
  public final NewSelectView svLtScoliosisNo;

  @NonNull
  public final NewSelectView svLumbarGrade1;

  @NonNull
  public final NewSelectView svLumbarGrade2;

  @NonNull
  public final NewSelectView svLumbarGrade3;

  @NonNull
  public final NewSelectView svLumbarLeftLRightH;

  @NonNull
  public final NewSelectView svLumbarRightLLeftH;

  @NonNull
  public final NewSelectView svLumbarScoliosisNo;

  @NonNull
  public final NewSelectView svThoracicGrade1;

  @NonNull
  public final NewSelectView svThoracicGrade2;

  @NonNull
  public final NewSelectView svThoracicGrade3;

  @NonNull
  public final NewSelectView svThoracicLeftLRightH;

  @NonNull
  public final NewSelectView svThoracicRightLLeftH;

  @NonNull
  public final NewSelectView svThoracicScoliosisNo;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvBendBeforeAfter;

  @NonNull
  public final TextView tvScoliosis;

  @NonNull
  public final TextView tvSegmentLumbar;

  @NonNull
  public final TextView tvSegmentLumbarThoracic;

  @NonNull
  public final TextView tvSegmentThoracic;

  /**
   * viewDiv1 and viewDiv2 are typed as plain View, so only base View methods are available without
   * a cast.
   */
  @NonNull
  public final View viewDiv1;

  @NonNull
  public final View viewDiv2;

  @Bindable
  protected SpinalViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not layout order, with btnCommit first and
   * viewDiv2 last. A subclass must pass each view in exactly this slot, because mismatched
   * NewSelectView arguments would compile yet wire the wrong field.
   */
  protected ActivitySpinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, CardView cvToeyesight, LinearLayout llCommit,
      RelativeLayout rlBendBeforeAfter, ConstraintLayout rlSpinal,
      NewSelectView svAbnormalHyperlordosis, NewSelectView svAbnormalKyphosis,
      NewSelectView svBendLumbarGrade1, NewSelectView svBendLumbarGrade2,
      NewSelectView svBendLumbarGrade3, NewSelectView svBendNot, NewSelectView svFlatBack,
      NewSelectView svLtGrade1, NewSelectView svLtGrade2, NewSelectView svLtGrade3,
      NewSelectView svLtLeftLRightH, NewSelectView svLtRightLLeftH, NewSelectView svLtScoliosisNo,
      NewSelectView svLumbarGrade1, NewSelectView svLumbarGrade2, NewSelectView svLumbarGrade3,
      NewSelectView svLumbarLeftLRightH, NewSelectView svLumbarRightLLeftH,
      NewSelectView svLumbarScoliosisNo, NewSelectView svThoracicGrade1,
      NewSelectView svThoracicGrade2, NewSelectView svThoracicGrade3,
      NewSelectView svThoracicLeftLRightH, NewSelectView svThoracicRightLLeftH,
      NewSelectView svThoracicScoliosisNo, TitleBar title, TextView tvBendBeforeAfter,
      TextView tvScoliosis, TextView tvSegmentLumbar, TextView tvSegmentLumbarThoracic,
      TextView tvSegmentThoracic, View viewDiv1, View viewDiv2) {
    // _localFieldCount is how many observable slots the base class tracks for this binding, and
    // _root becomes the view returned by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.cvToeyesight = cvToeyesight;
    this.llCommit = llCommit;
    this.rlBendBeforeAfter = rlBendBeforeAfter;
    this.rlSpinal = rlSpinal;
    this.svAbnormalHyperlordosis = svAbnormalHyperlordosis;
    this.svAbnormalKyphosis = svAbnormalKyphosis;
    this.svBendLumbarGrade1 = svBendLumbarGrade1;
    this.svBendLumbarGrade2 = svBendLumbarGrade2;
    this.svBendLumbarGrade3 = svBendLumbarGrade3;
    this.svBendNot = svBendNot;
    this.svFlatBack = svFlatBack;
    this.svLtGrade1 = svLtGrade1;
    this.svLtGrade2 = svLtGrade2;
    this.svLtGrade3 = svLtGrade3;
    this.svLtLeftLRightH = svLtLeftLRightH;
    this.svLtRightLLeftH = svLtRightLLeftH;
    this.svLtScoliosisNo = svLtScoliosisNo;
    this.svLumbarGrade1 = svLumbarGrade1;
    this.svLumbarGrade2 = svLumbarGrade2;
    this.svLumbarGrade3 = svLumbarGrade3;
    this.svLumbarLeftLRightH = svLumbarLeftLRightH;
    this.svLumbarRightLLeftH = svLumbarRightLLeftH;
    this.svLumbarScoliosisNo = svLumbarScoliosisNo;
    this.svThoracicGrade1 = svThoracicGrade1;
    this.svThoracicGrade2 = svThoracicGrade2;
    this.svThoracicGrade3 = svThoracicGrade3;
    this.svThoracicLeftLRightH = svThoracicLeftLRightH;
    this.svThoracicRightLLeftH = svThoracicRightLLeftH;
    this.svThoracicScoliosisNo = svThoracicScoliosisNo;
    this.title = title;
    this.tvBendBeforeAfter = tvBendBeforeAfter;
    this.tvScoliosis = tvScoliosis;
    this.tvSegmentLumbar = tvSegmentLumbar;
    this.tvSegmentLumbarThoracic = tvSegmentLumbarThoracic;
    this.tvSegmentThoracic = tvSegmentThoracic;
    this.viewDiv1 = viewDiv1;
    this.viewDiv2 = viewDiv2;
  }

  /**
   * Declared to accept null; the implementation decides how the value reaches mViewModel.
   */
  public abstract void setViewModel(@Nullable SpinalViewModel viewModel);

  @Nullable
  public SpinalViewModel getViewModel() {
    // Returns null until a subclass has stored a model.
    return mViewModel;
  }

  @NonNull
  public static ActivitySpinalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to
   * avoid the dependencies to DataBindingComponent in the generated BR class.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_spinal, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySpinalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // inflateInternal inflates R.layout.activity_spinal under root, attaches it only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<ActivitySpinalBinding>inflateInternal(inflater, R.layout.activity_spinal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the next overload then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to
   * avoid the dependencies to DataBindingComponent in the generated BR class.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_spinal, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySpinalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container, and
    // its layout parameters are not resolved against a parent.
    return ViewDataBinding.<ActivitySpinalBinding>inflateInternal(inflater, R.layout.activity_spinal, null, false, component);
  }

  public static ActivitySpinalBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_spinal, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object is used to
   * avoid the dependencies to DataBindingComponent in the generated BR class.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySpinalBinding bind(@NonNull View view, @NonNull Object component) {
    // The base bind takes any layout id and returns ViewDataBinding, so the result is cast; the
    // view should be the root of an activity_spinal layout.
    return (ActivitySpinalBinding)bind(component, view, R.layout.activity_spinal);
  }
}
