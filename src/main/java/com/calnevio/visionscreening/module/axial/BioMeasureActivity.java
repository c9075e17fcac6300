package com.calnevio.visionscreening.module.axial;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.calnevio.base.util.ScreenUtil;
import com.calnevio.device.http.sys.SysData;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.dialog.InputReasonDialog;
import com.calnevio.visionscreening.common.dialog.TaskDialog;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityBioMeasureBinding;
import com.google.gson.Gson;

public class BioMeasureActivity extends VsBaseActivity<ActivityBioMeasureBinding, BioViewModel> {

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void onBackPressed() {
        leftClick();
    }

    @Override
    protected void leftClick() {
        if (viewModel.isNotEmpty()) {
            showReminderUploadDialog();
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        int saveType = getIntent().getIntExtra("saveType", 0);
        viewModel.initData(saveType);
        //生物测量点：输入原因弹窗
        viewModel.getShowInputReasonDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    inputReasonDialog();
                }
            }
        });
        //生物测量点：抽检弹窗
        viewModel.getShowSpotCheckDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    spotCheckDialog();
                }
            }
        });
        binding.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String jsonStr = "{\n" +
                        "        \"id\": 1001,\n" +
                        "        \"jsonrpc\": \"2.0\",\n" +
                        "        \"method\": \"submitAxisResult\",\n" +
                        "        \"params\": {\n" +
                        "            \"devSerialNumber\": \"\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD\uFFFD`\uFFFD\uFFFD\\u000e\uFFFD\uFFFD\uFFFDW(\uFFFDO\",\n" +
                        "            \"patInfo\": {\n" +
                        "                \"contact\": \"\",\n" +
                        "                \"dateOfBirth\": \"1980-01-01\",\n" +
                        "                \"id\": \"PID20220822-08F0E3A1\",\n" +
                        "                \"memo\": \"\",\n" +
                        "                \"name\": \"Bat\",\n" +
                        "                \"sex\": \"M\"\n" +
                        "            },\n" +
                        "            \"studyInfo\": [\n" +
                        "                {\n" +
                        "                    \"alInfo\": [\n" +
                        "                    ],\n" +
                        "                    \"ccInfo\": {\n" +
                        "                        \"ast\": {\n" +
                        "                            \"cd\": \"0.30\",\n" +
                        "                            \"deg\": \"6\"\n" +
                        "                        },\n" +
                        "                        \"k1\": {\n" +
                        "                            \"cd\": \"42.22\",\n" +
                        "                            \"deg\": \"6\"\n" +
                        "                        },\n" +
                        "                        \"k2\": {\n" +
                        "                            \"cd\": \"41.92\",\n" +
                        "                            \"deg\": \"96\"\n" +
                        "                        },\n" +
                        "                        \"se\": \"42.07\"\n" +
                        "                    },\n" +
                        "                    \"dateTime\": \"2022-08-22 15:36:44\",\n" +
                        "                    \"eye\": \"OS\",\n" +
                        "                    \"pdInfo\": {\n" +
                        "                        \"offset\": {\n" +
                        "                            \"px\": \"0.17\",\n" +
                        "                            \"py\": \"1.51\"\n" +
                        "                        },\n" +
                        "                        \"pd\": \"5.74\"\n" +
                        "                    },\n" +
                        "                    \"type\": \"phakic\",\n" +
                        "                    \"wtwInfo\": {\n" +
                        "                        \"offset\": {\n" +
                        "                            \"lx\": \"\",\n" +
                        "                            \"ly\": \"1.58\"\n" +
                        "                        },\n" +
                        "                        \"wtw\": \"7.56\"\n" +
                        "                    }\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"alInfo\": [\n" +
                        "                        {\n" +
                        "                            \"acd\": \"1\",\n" +
                        "                            \"al\": \"28.14\",\n" +
                        "                            \"cct\": \"2\",\n" +
                        "                            \"lt\": \"\"\n" +
                        "                        },\n" +
                        "                        {\n" +
                        "                            \"acd\": \"1\",\n" +
                        "                            \"al\": \"28.14\",\n" +
                        "                            \"cct\": \"\",\n" +
                        "                            \"lt\": \"\"\n" +
                        "                        },\n" +
                        "                        {\n" +
                        "                            \"acd\": \"\",\n" +
                        "                            \"al\": \"28.14\",\n" +
                        "                            \"cct\": \"\",\n" +
                        "                            \"lt\": \"\"\n" +
                        "                        }\n" +
                        "                    ],\n" +
                        "                    \"ccInfo\": {\n" +
                        "                        \"ast\": {\n" +
                        "                            \"cd\": \"0.48\",\n" +
                        "                            \"deg\": \"172\"\n" +
                        "                        },\n" +
                        "                        \"k1\": {\n" +
                        "                            \"cd\": \"42.51\",\n" +
                        "                            \"deg\": \"172\"\n" +
                        "                        },\n" +
                        "                        \"k2\": {\n" +
                        "                            \"cd\": \"42.04\",\n" +
                        "                            \"deg\": \"82\"\n" +
                        "                        },\n" +
                        "                        \"se\": \"42.27\"\n" +
                        "                    },\n" +
                        "                    \"dateTime\": \"2022-08-22 15:36:44\",\n" +
                        "                    \"eye\": \"OD\",\n" +
                        "                    \"pdInfo\": {\n" +
                        "                        \"offset\": {\n" +
                        "                            \"px\": \"0.23\",\n" +
                        "                            \"py\": \"1.62\"\n" +
                        "                        },\n" +
                        "                        \"pd\": \"5.86\"\n" +
                        "                    },\n" +
                        "                    \"type\": \"phakic\",\n" +
                        "                    \"wtwInfo\": {\n" +
                        "                        \"offset\": {\n" +
                        "                            \"lx\": \"0.00\",\n" +
                        "                            \"ly\": \"0.00\"\n" +
                        "                        },\n" +
                        "                        \"wtw\": \"0.00\"\n" +
                        "                    }\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"studyName\": \"20220822153644\",\n" +
                        "            \"token\": \"\"\n" +
                        "        }\n" +
                        "    }";
                SysData sysData = gson.fromJson(jsonStr, SysData.class);
            }
        });
    }

    /**
     * 显示提醒上传弹窗
     */
    private void showReminderUploadDialog() {
        TaskDialog reminderUploadDialog = new TaskDialog(this, () -> finish(), R.layout.dialog_empty_data);
        reminderUploadDialog.show();
    }

    /**
     * 点击输入原因弹窗
     */
    private void inputReasonDialog() {
        InputReasonDialog inputReasonDialog = new InputReasonDialog(this, new InputReasonDialog.EnsureListener() {
            @Override
            public void ensure(String reason) {
                viewModel.commitDataIfEmpty(reason);
            }
        });
        inputReasonDialog.show();
        ScreenUtil.setDialogWidthMathParent(this, inputReasonDialog, 60);
    }

    /**
     * 抽检弹窗
     */
    private void spotCheckDialog() {
        TaskDialog spotCheckDialog = new TaskDialog(this, () -> {
            viewModel.commitDataAfterEnsureSpot();
        }, R.layout.dialog_spot_check);
        spotCheckDialog.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bio_measure;
    }

    @Override
    public int initVariableId() {
        return 6;
    }
}
