/*
 * Base activity for app screens. initParam applies an immersive status bar using the
 * getStatusBarColor and getFitsSystemWindows hooks. initViewObservable wires title bar clicks to
 * leftClick and rightClick, and opens a two-action reminder dialog for each remind event from the
 * view model. A subclass opts into title bar handling, including the back key rerouting, by
 * returning a non-null TitleBar from getTitleBar.
 */
package com.calnevio.visionscreening.app;

import androidx.databinding.ViewDataBinding;

import com.calnevio.base.frame.mvvm.BaseActivity;
import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.dialog.ReminderTwoActionDialog;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

public abstract class VsBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {


    @Override
    public void initBeforeOnCreate() {
        super.initBeforeOnCreate();
    }

    @Override
    public void initParam() {
        super.initParam();

        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .statusBarColorInt(getStatusBarColor())
                .fitsSystemWindows(getFitsSystemWindows())
                .init();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // getTitleBar returns null by default, so without an override no click listener is
        // attached.
        if (getTitleBar() != null) {
            getTitleBar().setClickListener(new TitleBar.OnTitleBarClickListener() {
                @Override
                public void onLeftClicked() {
                    leftClick();
                }

                @Override
                public void onRightClicked() {
                    rightClick();
                }
            });
        }

        // Each emission opens a new dialog; confirming it dismisses the dialog and finishes this
        // activity.
        viewModel.getUiChangeData().getRemindDialogEvent().observe(this, remind -> {
            showRemind(remind);
        });
    }

    /**
     * 获取状态栏颜色
     */
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // With a title bar, the back key runs leftClick instead, so one override covers both the
        // bar's left button and system back.
        if (getTitleBar() != null) {
            leftClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 左键点击
     */
    protected void leftClick() {
        // Finishing goes through the view model when one exists, so its own finish handling runs;
        // otherwise the activity finishes directly.
        if (viewModel != null) {
            viewModel.finish();
        } else {
            this.finish();
        }
    }

    /**
     * 右键点击
     */
    protected void rightClick() {
    }

    /**
     * 提示对话框
     */
    public void showRemind(String remind) {
        new ReminderTwoActionDialog(this, new ReminderTwoActionDialog.DialogCallBack() {
            @Override
            public void getResult(ReminderTwoActionDialog tipDialog) {
                tipDialog.dismiss();
                finish();
            }
        }).setContent(remind).show();
    }

    /**
     * fitsSystemWindows 默认为true
     */
    protected boolean getFitsSystemWindows() {
        return true;
    }

    /**
     * Returning a non-null bar here enables click wiring in initViewObservable and sends the back
     * key to leftClick.
     */
    protected TitleBar getTitleBar() {
        return null;
    }
}
