/*
 * Declares the typed binding for the screening progress layout. It keeps final references to a
 * RecyclerView, a TitleBar and a SegmentTabLayout, plus a bindable view model. Its static inflate
 * and bind factories go through ViewDataBinding with R.layout.activity_screening_progress. A
 * concrete subclass supplies setViewModel and fills these references through the protected
 * constructor.
 */
package com.calnevio.visionscreening.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.module.mine.ScreeningProgressViewModel;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivityScreeningProgressBinding extends ViewDataBinding {

    public final RecyclerView rcyScreeningProgress;
    public final TitleBar title;
    public final SegmentTabLayout tlVisRef;
    /**
     * Written only through the subclass's setViewModel, and read back by getViewModel and by the
     * subclass when it rebinds.
     */
    @Bindable
    protected ScreeningProgressViewModel mViewModel;

    /**
     * Views arrive already resolved from the inflated layout, so the fields stay final and are
     * never reassigned after this point.
     */
    protected ActivityScreeningProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView rcyScreeningProgress, TitleBar title, SegmentTabLayout tlVisRef) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcyScreeningProgress = rcyScreeningProgress;
        this.title = title;
        this.tlVisRef = tlVisRef;
    }

    public abstract void setViewModel( ScreeningProgressViewModel viewModel);

    public  ScreeningProgressViewModel getViewModel() {
        return mViewModel;
    }
    //使用工具类加载binding
    public static ActivityScreeningProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the default component makes this three-argument form equal to the deprecated
        // four-argument one called with DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static ActivityScreeningProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityScreeningProgressBinding>inflateInternal(inflater, R.layout.activity_screening_progress, root, attachToRoot, component);
    }

    public static ActivityScreeningProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScreeningProgressBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a hierarchy itself.
        return ViewDataBinding.<ActivityScreeningProgressBinding>inflateInternal(inflater, R.layout.activity_screening_progress, null, false, component);
    }

    public static ActivityScreeningProgressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScreeningProgressBinding bind(View view, Object component) {
        // Casts whatever ViewDataBinding.bind returns for this layout id, so the view passed in
        // should be a root inflated from activity_screening_progress.
        return (ActivityScreeningProgressBinding)bind(component, view, R.layout.activity_screening_progress);
    }
}
