/*
 * Screen for entering a student's eye test results, backed by VisionResultViewModel, which holds
 * the values and does the upload. initData sets input filters and shows the corrected-vision
 * fields when the glasses type is 1. It also observes three view-model LiveData flags that open
 * the value picker, the reason dialog and the spot-check dialog. It then picks a value source by
 * the current device: V_AWS opens the web result screen or a scan prompt, V_VISION_HAND leaves
 * manual entry, and a BT_TCP connection launches the chart activity. onActivityResult copies
 * values from either source into visionData and calls notifyChange so the bound views refresh.
 */
package com.calnevio.visionscreening.module.vision;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.ScreenUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.AwsVisionEntity;
import com.calnevio.visionscreening.common.dialog.InputReasonDialog;
import com.calnevio.visionscreening.common.dialog.TaskDialog;
import com.calnevio.visionscreening.common.dialog.VisionChooseDialog;
import com.calnevio.visionscreening.common.utils.EditInputFilter;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityVisionResultBinding;
import com.calnevio.visionscreening.module.common.ScanActivity;
import com.elsania.visualchartcontrol.ConfigModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视力检查结果录入
 */
public class VisionResultActivity extends VsBaseActivity<ActivityVisionResultBinding, VisionResultViewModel> {

    /**
     * Reused for every web result to parse the JSON list returned by the web screen.
     */
    private Gson gson = new Gson();
    public static final int REQUEST_CODE_AWS = 1002;
    /**
     * Tags the chart activity launch so onActivityResult can read that activity's stored result.
     */
    public static final int REQUEST_CODE_BAT = 1001;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vision_result;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 0. The view model sends this value with the save and, when it is
        // 1, may ask for a spot-check confirmation first.
        int saveType = getIntent().getIntExtra("saveType", 0);
        viewModel.initData(saveType);

        // One filter array is shared by all four input fields, so they all accept input under the
        // same rule.
        InputFilter[] filters = {new EditInputFilter()};
        binding.tvLeftNaked.setFilters(filters);
        binding.tvRightNaked.setFilters(filters);
        binding.tvLeftGlass.setFilters(filters);
        binding.tvRightGlass.setFilters(filters);


        LogUtils.d("戴镜类型：" + DataCenter.getInstance().getGlassesType());
        // Only glasses type 1 shows the corrected-vision fields here; other types leave them as
        // the layout declares them, matching showDialog, which ignores corrected picks when the
        // type is 0.
        if (DataCenter.getInstance().getGlassesType() == 1) {
            binding.tvLeftGlass.setVisibility(View.VISIBLE);
            binding.tvRightGlass.setVisibility(View.VISIBLE);
            binding.tvGlass.setVisibility(View.VISIBLE);
        }

        // Not sticky: only the scan this screen started opens the web flow. The payload is not used.
        LiveEventBus.get("SCAN_END_AWS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String qrCode) {
                LogUtils.d("扫码完成，跳转爱唯视。");
                // The boolean result is ignored; with a URL now configured this opens the web
                // screen, otherwise the scan prompt appears again.
                isAiweishi();
            }
        });

        // LiveData delivers the starting 0 on first observe, so 0 is skipped; values 1 to 4 choose
        // which field the picker fills.
        viewModel.getSelectVisionFlag().observe(this, integer -> {
            if (integer != 0) {
                showDialog(integer);
            }
        });

        // Both dialog flags start false and are delivered once on observe, so only a later true
        // opens a dialog.
        viewModel.getShowInputReasonDialog().observe(this, show -> {
            if (show) {
                inputReasonDialog();
            }
        });
      viewModel.getShowSpotCheckDialog().observe(this, show -> {
          if (show) {
              spotCheckDialog();
          }
      });

        // 如果使用爱唯视弹出二维码
        DeviceInfo curDevice = DeviceCenter.getInstance().getCurDevice();
        // The device code is checked first. V_AWS always returns here because isAiweishi always
        // reports true. V_VISION_HAND returns so values are typed by hand, and any other code goes
        // on to the connection check.
        switch (curDevice.getDevCode()) {
            case DeviceList.DEV_CODE.V_AWS:
                if (isAiweishi()) {
                    return;
                }
                break;
            case DeviceList.DEV_CODE.V_VISION_HAND:
                return;
            default:
                break;
        }

        switch (curDevice.getConnectType()) {
            case DeviceList.CONNECT_TYPE.BT_TCP:
                // Only a BT_TCP connection launches the chart activity, with EYE_TYPE 1 when the
                // glasses type is 1 and 0 otherwise, and with the connect screen hidden. Other
                // connection types launch nothing.
                startActivityForResult(new Intent(VisionResultActivity.this, BatVisionActivity.class)
                        .putExtra(BatVisionActivity.EYE_TYPE, DataCenter.getInstance().getGlassesType() == 1 ? 1 : 0)
                        .putExtra(BatVisionActivity.IS_SHOW_CONNECT, false), REQUEST_CODE_BAT);
                break;
        }
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    protected void leftClick() {

        // Only naked-vision values count; with just corrected values typed, the screen closes at
        // once and those values are lost.
        if (!viewModel.isNotEmpty()) {
            finish();
            return;
        }

        // A filled form goes through the reminder dialog, whose callback finishes the activity.
        showReminderUploadDialog();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same path as the title bar's left button, so a filled form gets the
        // reminder first.
        leftClick();
    }

    /**
     * 进入爱唯视网页检测，未配置网址时提示扫码获取
     *
     * @return 始终为 true
     */
    private boolean isAiweishi() {
        // TextUtils.isEmpty treats a null URL and an empty URL alike, and both lead to the scan
        // prompt.
        if (TextUtils.isEmpty(DataCenter.getInstance().getVisionUrl())) {
            //如果没有配置web地址，提示获取aws信息和二维码
            remindGetAwsInfoAndQrCode();
        } else {
            //跳转视力网址
            Intent intent = new Intent();
            intent.setClass(VisionResultActivity.this, VisionWebResultActivity.class);
            // Request code 2 is the value onActivityResult checks for the web result.
            startActivityForResult(intent, 2);
        }

        return true;
    }

    private void remindGetAwsInfoAndQrCode() {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(getResources().getString(R.string.reminder_get_aws_info))
                .create(true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Any dismissal, whether by cancel, an outside touch or otherwise, moves on to the camera
        // permission request and the scan.
        dialog.setOnDismissListener(dialog1 -> toScanActivity());
        dialog.show();
    }

    private void toScanActivity() {
        // The callback gets true only when the camera permission is granted. On refusal the tip shows
        // again, and dismissing it asks again.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                               .subscribe(aBoolean -> {
                                   if (aBoolean) {
                                       LiveEventBus.get("SCAN_QR_MODE_KEY").post("SCAN_QR_MODE_AWS");
                                       startActivity(ScanActivity.class);
                                   } else {
                                       remindGetAwsInfoAndQrCode();
                                       ToastUtils.showShort("扫描二维码需要打开相机权限");
                                   }
                               });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the entered values as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 && data != null) {
                String awsResult = data.getStringExtra("aws_result");
                if (!TextUtils.isEmpty(awsResult)) {
                    try {
                        // Expects a JSON array of entries. Malformed JSON, or an empty array at
                        // get(0), throws before any field changes; the catch logs it and the form
                        // stays untouched.
                        ArrayList<AwsVisionEntity> awsVisionEntities = gson.fromJson(awsResult, new TypeToken<ArrayList<AwsVisionEntity>>() {
                        }.getType());
                        // Gson yields null for a JSON null literal, in which case nothing is
                        // applied.
                        if (awsVisionEntities == null) {
                            return;
                        }
                        // The first entry's data fills both naked values, right and left. The
                        // second entry, when present, fills both corrected values, so a lone entry
                        // leaves the corrected fields as they were.
                        AwsVisionEntity.DataEntity leftVision = awsVisionEntities.get(0)
                                                                                 .getData();
                        if (leftVision != null) {
                            // Concatenating with an empty string turns the returned logarithm
                            // values into text for the form.
                            viewModel.visionData.get().nakedVisionRight = leftVision.getRightVisionLogarithm() + "";
                            viewModel.visionData.get().nakedVisionLeft = leftVision.getLeftVisionLogarithm() + "";
                        }
                        if (awsVisionEntities.size() > 1) {
                            AwsVisionEntity.DataEntity rightVision = awsVisionEntities.get(1)
                                                                                      .getData();
                            if (rightVision != null) {
                                viewModel.visionData.get().correctVisionRight = rightVision.getRightVisionLogarithm() + "";
                                viewModel.visionData.get().correctVisionLeft = rightVision.getLeftVisionLogarithm() + "";
                            }
                        }
                        // The fields were changed inside the held VisionData, which
                        // ObservableField cannot detect, so notifyChange is needed to refresh the
                        // bound views.
                        viewModel.visionData.notifyChange();
                    } catch (Exception e) {
                        LogUtils.d("AwsVisionEntity Exception e : " + e);
                    }
                }
            }

            // The chart result is not read from the returned intent; it is read from what
            // ConfigModel stores for the application context.
            if (requestCode == REQUEST_CODE_BAT) {
                Map<String, String> visualResult = new HashMap<>();
                visualResult = ConfigModel.getVisualResult(getApplicationContext());

                // Only keys present with a non-null value overwrite a field, so an eye the chart
                // did not report keeps what was typed.
                if (visualResult.get("right_luo_yan") != null) {
                    viewModel.visionData.get().nakedVisionRight = visualResult.get("right_luo_yan");
                }
                if (visualResult.get("left_luo_yan") != null) {
                    viewModel.visionData.get().nakedVisionLeft = visualResult.get("left_luo_yan");
                }
                if (visualResult.get("right_jiao_zheng") != null) {
                    viewModel.visionData.get().correctVisionRight = visualResult.get("right_jiao_zheng");
                }
                if (visualResult.get("left_jiao_zheng") != null) {
                    viewModel.visionData.get().correctVisionLeft = visualResult.get("left_jiao_zheng");
                }
                viewModel.visionData.notifyChange();

            }
        }
    }


    /**
     * 视力选择Dialog
     *
     * @param integer 选择项
     */
    private void showDialog(Integer integer) {
        /*
         * 戴镜类型为0时不选择矫正视力。
         */
        if (DataCenter.getInstance()
                      .getGlassesType() == 0) {
            // With glasses type 0, choices 3 and 4 (corrected vision) do nothing, so no picker
            // opens.
            if (integer == 3 || integer == 4) {
                return;
            }
        }

        Dialog dialog = new VisionChooseDialog(this, new VisionChooseDialog.ChooseCallBack() {
            @Override
            public void getResult(VisionChooseDialog eyesChooseDialog, String s) {
                // Picking 无 clears the field to an empty string, which the later validation treats
                // as not entered.
                if (TextUtils.equals(s, "无")) {
                    s = "";
                }
                // 1 and 2 set left and right naked vision, and 3 and 4 set left and right
                // corrected vision. Any other value sets nothing but still refreshes the views and
                // closes the dialog.
                switch (integer) {
                    case 1:
                        viewModel.visionData.get().nakedVisionLeft = s;
                        break;
                    case 2:
                        viewModel.visionData.get().nakedVisionRight = s;
                        break;
                    case 3:
                        viewModel.visionData.get().correctVisionLeft = s;
                        break;
                    case 4:
                        viewModel.visionData.get().correctVisionRight = s;
                        break;
                }
                viewModel.visionData.notifyChange();
                eyesChooseDialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The width is applied after show(); the last argument is 0 here, against 60 for the
        // reason dialog.
        ScreenUtil.setDialogWidthMathParent(this, dialog, 0);
    }

    /**
     * 退出前提醒数据未上传
     */
    private void showReminderUploadDialog() {
        // The callback passed is finish, so confirming leaves without uploading what was typed.
        new TaskDialog(this, this::finish, R.layout.dialog_empty_data).show();
    }

    private void inputReasonDialog() {
        InputReasonDialog dialog = new InputReasonDialog(this, new InputReasonDialog.EnsureListener() {
            @Override
            public void ensure(String reason) {
                // tempCommitData is read when the user confirms. commitOrAskReason has stored it by
                // then, even though the dialog opens just before that assignment.
                viewModel.commitWithReason(viewModel.tempCommitData, reason);
            }
        });
        dialog.show();
        ScreenUtil.setDialogWidthMathParent(this, dialog, 60);
    }

    private void spotCheckDialog() {
      // Confirming re-runs validation on the current values in commitDataAfterEnsureSpot instead
      // of reusing an earlier result, then goes on to the reason check and the upload.
      new TaskDialog(this, ()->viewModel.commitDataAfterEnsureSpot(), R.layout.dialog_spot_check).show();
    }
}
