/*
 * Settings screen that binds ActivitySettingBinding to SettingViewModel, shows or hides the
 * vision-setting entry based on the plan flag, and fills in the app version label. initData
 * toggles the row directly and then lets the view model run its own setup.
 */
package com.calnevio.visionscreening.module.other;

import android.os.Bundle;
import android.view.View;

import com.calnevio.base.util.AppUtil;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivitySettingBinding;

public class SettingActivity extends VsBaseActivity<ActivitySettingBinding, SettingViewModel> {
    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void initData() {
        super.initData();

        // Plan flag 2 hides the vision-setting row, and any other value shows it.
        // SettingViewModel.initData applies the same rule to isShowVisionSetting.
        if (DataCenter.getInstance().getPlanFlag() ==2) {
            binding.tvVisionSetting.setVisibility(View.GONE);
        }else {
            binding.tvVisionSetting.setVisibility(View.VISIBLE);
        }

        viewModel.initData();

        // The version name is passed as the format argument of R.string.version.
        binding.tvVersionV.setText(getString(R.string.version, AppUtil.getVersionName(this)));
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

}
