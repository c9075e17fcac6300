/*
 * Lets the user choose which tests the current screening task runs: vision and refraction
 * together, vision only, or refraction only. The choice is stored in two DataCenter flags, vision
 * and diopter. setMode reads them once to mark the matching box. Each of the three click listeners
 * opens a TaskDialog whose callback rewrites both flags and repaints all three boxes. A hint text
 * is also coloured in fixed character ranges.
 */
package com.calnevio.visionscreening.module.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.dialog.TaskDialog;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivitySettingModelBinding;

public class SettingModelActivity extends VsBaseActivity<ActivitySettingModelBinding, BaseViewModel> {

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void initData() {
        super.initData();
        // setMode runs before any listener exists, so the initial highlight comes only from the
        // stored flags.
        setMode();

        String text = getString(R.string.tv_mode);
        // 1. 创建SpannableString对象
        SpannableString spannableText = new SpannableString(text);

        // 2. 设置局部文本颜色（以索引为依据）
        spannableText.setSpan(new ForegroundColorSpan(Color.RED), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span offsets are fixed indices into R.string.tv_mode, so that string must be at
        // least 127 characters long or setSpan throws. Editing or translating the text means
        // moving these offsets. Characters 90 to 93 keep the default colour.
        spannableText.setSpan(new ForegroundColorSpan(Color.RED), 40, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(Color.BLUE), 94, 127, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 3. 将SpannableString赋值给TextView
        binding.tvHint.setText(spannableText);


        // Clicking either the box or its text label runs the same listener, so both views behave
        // the same.
        View.OnClickListener visionAndDiopterListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback passed to TaskDialog sets both flags and resets every box
                // background, leaving exactly one drawn with icon_select_green. Without the
                // resets, an earlier selection would stay highlighted.
                new TaskDialog(SettingModelActivity.this, () -> {
                    DataCenter.getInstance().setVision(true);
                    DataCenter.getInstance().setDiopter(true);
                    binding.checkBoxVisionDiopter.setBackground(Utils.getDrawable(R.drawable.icon_select_green));
                    binding.checkBoxVision.setBackground(Utils.getDrawable(R.drawable.shape_bg_green_22));
                    binding.checkBoxDiopter.setBackground(Utils.getDrawable(R.drawable.shape_bg_green_22));
                },"你确定当前筛查任务，视力和屈光均需要做吗？",R.layout.dialog_set_vision).show();
            }
        };
        binding.checkBoxVisionDiopter.setOnClickListener(visionAndDiopterListener);
        binding.tvVisionDiopter.setOnClickListener(visionAndDiopterListener);

        View.OnClickListener visionOnlyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TaskDialog(SettingModelActivity.this, () -> {
                    DataCenter.getInstance().setVision(true);
                    // Vision on and diopter off is the flag pair that setMode maps back to
                    // checkBoxVision.
                    DataCenter.getInstance().setDiopter(false);
                    binding.checkBoxVisionDiopter.setBackground(Utils.getDrawable(R.drawable.shape_bg_green_22));
                    binding.checkBoxVision.setBackground(Utils.getDrawable(R.drawable.icon_select_green));
                    binding.checkBoxDiopter.setBackground(Utils.getDrawable(R.drawable.shape_bg_green_22));
                },"你确定当前筛查任务，仅需要做视力吗？",R.layout.dialog_set_vision).show();
            }
        };
        binding.checkBoxVision.setOnClickListener(visionOnlyListener);
        binding.tvVision.setOnClickListener(visionOnlyListener);

        View.OnClickListener diopterOnlyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TaskDialog(SettingModelActivity.this, () -> {
                    DataCenter.getInstance().setVision(false);
                    // Vision off and diopter on is the pair that setMode later shows on
                    // checkBoxDiopter.
                    DataCenter.getInstance().setDiopter(true);
                    binding.checkBoxVisionDiopter.setBackground(Utils.getDrawable(R.drawable.shape_bg_green_22));
                    binding.checkBoxVision.setBackground(Utils.getDrawable(R.drawable.shape_bg_green_22));
                    binding.checkBoxDiopter.setBackground(Utils.getDrawable(R.drawable.icon_select_green));
                },"你确定当前筛查任务，仅需要做屈光吗？",R.layout.dialog_set_vision).show();
            }
        };
        binding.checkBoxDiopter.setOnClickListener(diopterOnlyListener);
        binding.tvDiopter.setOnClickListener(diopterOnlyListener);
    }

    /**
     * 当前筛查任务， 初始化checkbox的选中状态
     */
    private void setMode() {
        // Only the selected box gets a new background, and the other two keep whatever the layout
        // gives them. If both flags are false, no box is marked. Example: vision true and diopter
        // false skips the first branch and highlights checkBoxVision.
        boolean isVision = DataCenter.getInstance().isVision();
        boolean isDiopter = DataCenter.getInstance().isDiopter();

        if (isVision && isDiopter){
            binding.checkBoxVisionDiopter.setBackground(Utils.getDrawable(R.drawable.icon_select_green));
        }else if (isVision){
            binding.checkBoxVision.setBackground(Utils.getDrawable(R.drawable.icon_select_green));
        }else if (isDiopter){
            binding.checkBoxDiopter.setBackground(Utils.getDrawable(R.drawable.icon_select_green));
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_model;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

}
