/*
 * Lets the user pick one physique screening item (height and weight, caries, spinal, medical
 * history, or all at once). Each choice goes through one shared path: first request camera,
 * storage and location permissions, then, only if they are granted, store a distinct action code
 * in the DataCenter singleton and open SelectOrScanActivity. If any permission is refused, nothing
 * is stored and a toast asks for the permissions instead.
 */
package com.calnevio.visionscreening.module.physique;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityPhysiqueBinding;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class PhysiqueDispatcherActivity extends VsBaseActivity<ActivityPhysiqueBinding, BaseViewModel> {
    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    public void heightWeightClick(View view) {
        nextActivity(11);
    }

    public void cariesClick(View view) {
        nextActivity(13);
    }

    public void spinalClick(View view) {
        nextActivity(14);
    }

    public void medicalHistoryClick(View view) {
        nextActivity(15);
    }

    public void allClick(View view) {
        nextActivity(16);
    }

    /**
     * The action code reaches the next screen only through DataCenter, so it is written before
     * startActivity. A denied request leaves any earlier action in DataCenter untouched.
     */
    private void nextActivity(int action) {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    // RxPermissions emits one combined result for several permissions, and it is
                    // true only if all four were granted.
                    if (aBoolean) {
                        DataCenter.getInstance().setScreenAction(action);
                        startActivity(SelectOrScanActivity.class);
                    } else {
                        ToastUtils.showShort("请先打开相机、存储等权限");
                    }
                });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_physique;
    }

    @Override
    public int initVariableId() {
        return 6;
    }
}
