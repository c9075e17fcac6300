/*
 * Screen that shows screening progress per class, with two tabs for vision and diopter. initData
 * loads the vision view first. After that, each tab selection asks the view model for vision data
 * when position 0 is chosen and for diopter data otherwise.
 */
package com.calnevio.visionscreening.module.mine;

import android.os.Bundle;

import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityScreeningProgressBinding;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ScreeningProgressActivity extends VsBaseActivity<ActivityScreeningProgressBinding,ScreeningProgressViewModel> {
    /**
     * Tab order matters: position 0 is read as vision in the listener below.
     */
    private String[] titles = new String[]{ Utils.getStringRes(R.string.vision_1), Utils.getStringRes(R.string.diopter_1)};
    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.updateProgressData(true);
        binding.tlVisRef.setTabData(titles);

        binding.tlVisRef.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
               // Switching tabs after the first successful request redraws from the view model's
               // cached data without sending another request.
               viewModel.updateProgressData(position==0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_screening_progress;
    }

    @Override
    public int initVariableId() {
        return 6;
    }
}
