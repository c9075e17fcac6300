/*
 * Screen for entering a student's height and weight and submitting them through the shared
 * physique view model. On commit, the two typed values are parsed and put into a PhysiqueEntity
 * keyed by the student's plan code and card number. They are then compared, according to the
 * student's sex, against the row that Config returns for the student's age. Values inside both
 * ranges are submitted directly. If either is outside, a reason dialog that shows the acceptable
 * ranges opens, and the entity is submitted only after a reason is confirmed and stored on it.
 */
package com.calnevio.visionscreening.module.physique;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.ScreenUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.common.dialog.InputReasonWithEditDialog;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityHeightWeightBinding;

public class HeightWeightActivity extends VsBaseActivity<ActivityHeightWeightBinding, PhysiqueViewModel> {

    private boolean isReminderBefore = false;
    private float oldWeight = 0f;

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void initData() {
        // The spot-check flag is read only after viewModel.initData() has run. When it is true,
        // the title switches to the check-plus string.
        viewModel.initData();
        if(viewModel.isSpotCheck){
            binding.title.setTitle(getString(R.string.height_weight_check_plus));
        }else {
            binding.title.setTitle(getString(R.string.height_weight_check));
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_height_weight;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.btnCommit.setOnClickListener(view -> {
            float height, weight;
            try {
                String heightStr = binding.cevHeightValue.getTextValue();
                String weightStr = binding.cevWeightValue.getTextValue();
                LogUtils.d("高：" + heightStr + "体重：" + weightStr);
                // A null text value means that field has nothing to submit. Height is checked
                // before weight, so only the first missing field is reported.
                if (heightStr == null) {
                    ToastUtils.showShort("请输入身高信息");
                    return;
                } else if (weightStr == null) {
                    ToastUtils.showShort("请输入体重信息");
                    return;
                } else {
                    // Any parse failure, including an empty or non-numeric string, lands in the
                    // catch below, which shows an input-error toast and abandons the commit.
                    height = Float.parseFloat(heightStr) * 1.0f;
                    weight = Float.parseFloat(weightStr) * 1.0f;
                    LogUtils.d("高：" + height + "体重：" + weight);
                }
            } catch (Exception e) {
                ToastUtils.showShort(":输入有误");
                return;
            }

            // The entity is built before the range checks, so the same object goes either straight
            // to submit or into the reason dialog.
            final PhysiqueEntity entity = new PhysiqueEntity(1,viewModel.studentData.get().getPlanCode(), viewModel.studentData.get().getCardNo());
            entity.setHeight(height);
            entity.setWeight(weight);


            // Config clamps the age, so any student age yields a row.
            Config.HwScope hwScope = Config.getHwScopeWithAge(viewModel.studentData.get().getAge());
            boolean needReason = false;
            StringBuilder content = new StringBuilder();
            StringBuilder scope = new StringBuilder();

            // Sex value 1 selects the male bounds. Any other value, including 0, uses the female
            // bounds.
            if (viewModel.studentData.get().sex == 1) {
                // scope is the text the reason dialog shows. It is built whether or not any value
                // is out of range.
                scope.append("该年龄男生身高体重合理值范围：");
                scope.append("身高")
                        .append(hwScope.getMaleHeightLow())
                        .append("-")
                        .append(hwScope.getMaleHeightHigh())
                        .append("cm,")
                        .append("体重")
                        .append(hwScope.getMaleWeightLow())
                        .append("-")
                        .append(hwScope.getMaleWeightHigh())
                        .append("kg");
                // Bounds are inclusive and compared as floats. For a 10-year-old boy (15-41 kg),
                // 41.0 passes while 41.2 sets needReason.
                if (weight < hwScope.getMaleWeightLow()
                        || weight > hwScope.getMaleWeightHigh()) {

                        content.append("体重超出正常范围");
                    needReason = true;
                }

                // Height is checked independently of weight, so both can be flagged, and either
                // one alone is enough to require a reason. For a 10-year-old boy (118-153 cm),
                // 153.5 is flagged.
                if (height < hwScope.getMaleHeightLow()
                        || height > hwScope.getMaleHeightHigh()) {
                    if(needReason){
                        //体重也超出范围时加逗号分隔
                        content.append(",");
                    }
                    content.append("身高超出正常范围")
                            .append("，是否继续上传？");
                    needReason = true;
                }


            } else {
                //女生
                scope.append("该年龄女生身高体重合理值范围：");
                scope.append("身高")
                        .append(hwScope.getFemaleHeightLow())
                        .append("-")
                        .append(hwScope.getFemaleHeightHigh())
                        .append("cm, ")
                        .append("体重")
                        .append(hwScope.getFemaleWeightLow())
                        .append("-")
                        .append(hwScope.getFemaleWeightHigh())
                        .append("kg");

                // Same inclusive float checks as the male branch, made against the female columns
                // of the row.
                if (weight < hwScope.getFemaleWeightLow()
                        || weight > hwScope.getFemaleWeightHigh()) {

                        content.append("体重超出正常范围");
                    needReason = true;
                }

                if (height < hwScope.getFemaleHeightLow()
                        || height > hwScope.getFemaleHeightHigh()) {
                    if(needReason){
                        content.append(",");
                    }
                    content.append("身高超出正常范围")
                            .append("，是否继续上传？");
                    needReason = true;
                }
            }

            // needReason is true when at least one value fell outside its range.
            if (needReason) {
                inputReasonEditDialog(entity, scope.toString());
            } else {
                submit(entity);
            }
        });
    }

    private void submit(final PhysiqueEntity entity) {
        viewModel.submitEntity(entity);
    }



    /**
     * The listener captures the entity and fills its hwReason from the confirmed text just before
     * submitting. submit is called only from this confirm callback.
     */
    private void inputReasonEditDialog(final PhysiqueEntity entity, String scope) {
        InputReasonWithEditDialog reasonEditDialog = new InputReasonWithEditDialog(this, new InputReasonWithEditDialog.EnsureListener() {
            @Override
            public void ensure(String reason) {
                entity.setHwReason(reason);
                submit(entity);
            }
        }, scope);
        reasonEditDialog.show();
        ScreenUtil.setDialogWidthMathParent(this, reasonEditDialog, 60);
    }

    @Override
    protected void rightClick() {
        // Resets both inputs without touching the view model or any entity already built.
        binding.cevHeightValue.clearData();
        binding.cevWeightValue.clearData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Toggles the soft keyboard and then focuses the height field each time the screen
        // resumes, so entry starts with height.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        binding.cevHeightValue.focus();
    }
}
