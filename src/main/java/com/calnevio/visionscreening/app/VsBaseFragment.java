/*
 * Base fragment that reapplies a transparent immersive status bar, with getTitleView as the padded
 * title view, each time a hidden fragment is shown again.
 */
package com.calnevio.visionscreening.app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calnevio.base.frame.mvvm.BaseFragment;
import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 有标题头部需要单独设置
 */
public abstract class VsBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    @Override
    public void initParam() {
        super.initParam();
    }

    //设置沉浸式状态栏  透明状态栏
    protected void setImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(getTitleView(), true)
                .transparentBar()
                .init();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onHiddenChanged fires only on hide and show transactions, so the bar is reapplied on
            // a re-show but not on the fragment's first display.
            setImmersionBar();
        }
    }


    protected View getTitleView() {
        return null;
    }
}
