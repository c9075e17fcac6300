/*
 * Shows the step-by-step screening guide and trims the steps to match the plan flag held in
 * DataCenter. Tapping the title icon enough times reveals the in-memory log text, and the title
 * bar's left button closes the screen.
 */
package com.calnevio.visionscreening.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.util.LogUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityGuideBinding;

public class GuideActivity extends VsBaseActivity<ActivityGuideBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Flag 1 drops the physique section and swaps the step-3 text. Flag 2 hides step 2 and the
        // vision and diopter sections, then renumbers the old step 3 as "2". Any other flag leaves
        // the layout as inflated.
        if (DataCenter.getInstance().getPlanFlag() == 1) {
            binding.tvSteps3.setText(R.string.steps_3_1);
            binding.rlPhysique.setVisibility(View.GONE);
        } else if (DataCenter.getInstance().getPlanFlag() == 2) {
            binding.tvSteps2.setVisibility(View.GONE);
            binding.ivSteps2.setVisibility(View.GONE);
            binding.tvStepsNo2.setVisibility(View.GONE);
            binding.tvStepsNo3.setText("2");
            binding.tvSteps3.setText(R.string.steps_3_2);
            binding.rlVision.setVisibility(View.GONE);
            binding.rlDiopter.setVisibility(View.GONE);
        }
        findViewById(R.id.ivTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTimes = clickTimes + 1;
                // The third tap and every later tap show the log view and refill it with the
                // current LOG_TXT contents.
                if (clickTimes > 2) {
                    findViewById(R.id.tv_log).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_log)).setText(LogUtils.LOG_TXT);
                }
            }
        });
    }

    private int clickTimes = 0;

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        finish();
    }

}
