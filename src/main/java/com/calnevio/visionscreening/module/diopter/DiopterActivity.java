/*
 * Drives the diopter screening screen: it reads the launch extras, hands them to the view model,
 * then sets up the screen for the current device. Five view-model flags are observed, and each
 * opens a dialog whose result is passed back into a view-model field or commit method. The device
 * setup picks the first matching case: a reminder when there is no usable device, input limits for
 * the hand-held device, or an RxBus request to a connected Bluetooth device. The title-bar back
 * button and the system back key share one exit path, which asks for confirmation while data is
 * present.
 */
package com.calnevio.visionscreening.module.diopter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;

import androidx.lifecycle.Observer;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.RxBus;
import com.calnevio.base.util.ScreenUtil;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.ble.entitiy.ServiceOperatEntity;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.dialog.DiopterChooseDialog;
import com.calnevio.visionscreening.common.dialog.InputDsDialog;
import com.calnevio.visionscreening.common.dialog.InputReasonDialog;
import com.calnevio.visionscreening.common.dialog.InputReasonWithEditDialog;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.dialog.TaskDialog;
import com.calnevio.visionscreening.common.utils.RefJarMgr;
import com.calnevio.visionscreening.common.widget.GridRadioGroup;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityDiopterBinding;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class DiopterActivity extends VsBaseActivity<ActivityDiopterBinding, DiopterViewModel> {
    private QMUITipDialog loadingDialog;

    @Override
    public void initData() {
        super.initData();
        // Missing extras default to saveType 0 and eyeTestKey -1; only eyeTestKey 1 switches the
        // screen to the simulated-eye check mode below.
        int saveType = getIntent().getIntExtra("saveType", 0);
        int eyeTestKey = getIntent().getIntExtra("DIOPTER_EYE_TEST_KEY", -1);
        viewModel.initData(eyeTestKey, saveType);

        // In check mode the title and submit text change, and the DS value is asked for first;
        // cancelling that dialog finishes the activity.
        if (eyeTestKey == 1) {
            binding.title.setTitle("模拟眼校验");
            binding.btnSubmit.setText("提交校验结果");
            inputDsDialog();
        }

        // A flag of 0 is ignored; 1 edits the left DC value and 2 the right, so the view model can
        // reset the flag to 0 without reopening the dialog.
        viewModel.getSelectDsFlag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                if(flag != 0) showDsDialog(flag);
            }
        });

        // Only true opens the dialog, so posting false clears the request without showing
        // anything; the next three observers follow the same rule.
        viewModel.getShowInputReasonDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if(flag) inputReasonDialog();
            }
        });

        viewModel.getShowInputReasonEditDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if(flag) inputReasonEditDialog();
            }
        });

        viewModel.getNotStandardReason().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if(flag) inputNotStandardDialog();
            }
        });

        viewModel.getShowSpotCheckDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if(flag) spotCheckDialog();
            }
        });

        DeviceInfo curDevice = DeviceCenter.getInstance().getCurDevice();

        // The eye-side choice is wired only for this device code. check() runs before the listener
        // is attached, so the preselected both-eyes option does not write eyeStyle; later picks
        // map both eyes, left and right to 0, 1 and 2.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_WEIQING) {
            binding.eyeStyle.check(R.id.eyeTwo);

            binding.eyeStyle.setOnCheckedChangeListener(new GridRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(GridRadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.eyeTwo:
                            viewModel.eyeStyle = 0;
                            break;
                        case R.id.eyeLeft:
                            viewModel.eyeStyle = 1;
                            break;
                        case R.id.eyeRight:
                            viewModel.eyeStyle = 2;
                            break;
                    }
                }
            });
        }

        // Cases are tested in order and the first match wins: no device, or this device code
        // before RefJarMgr is initialised, both show the same reminder.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.NO_DEV) {
            ReminderDialog.getTipRemindDialog(this, 3, getResources().getString(R.string.reminder_connect_close));
        } else if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_MOPTIM
                && !RefJarMgr.getInstance().isInited()) {
            ReminderDialog.getTipRemindDialog(this, 3, getResources().getString(R.string.reminder_connect_close));
        } else if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_DIOPTER_HAND) {
            initFilter();
        } else if (curDevice.getScreenType() == DeviceList.SCREEN_TYPE.DIOPTER && curDevice.getConnectType() == DeviceList.CONNECT_TYPE.BT) {
            DataCenter.getInstance().setClosedByDiopter(false);

            if (BleCenter.getInstance().getConnectedBleDevice() == null) {
                ReminderDialog.getTipRemindDialog(this, 3, getResources().getString(R.string.reminder_connect_close));
            } else {
                // The socket path passes a delay of 0 and operation code 1, while the GATT path at
                // the next branch uses operation code 6.
                notifyBleDeviceBySocket(0);
            }
        } else if (curDevice.getScreenType() == DeviceList.SCREEN_TYPE.DIOPTER && curDevice.getConnectType() == DeviceList.CONNECT_TYPE.BLE) {
            if (BleCenter.getInstance().getConnectedBleDevice() == null) {
                ReminderDialog.getTipRemindDialog(this, 3, getResources().getString(R.string.reminder_connect_close));
            } else {
                notifyBleDeviceByGatt();
            }
        }

        // The upload loading dialog is only created here, after the device setup, and is not
        // shown.
        loadingDialog = ReminderDialog.getLoadingDialog(this,
                1, getResources().getString(R.string.reminder_upload), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy()", this.toString());
        viewModel.onDestroy();
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    protected void leftClick() {
        // With data present, leaving needs a confirmation in which only the confirm action
        // finishes; an empty screen closes at once.
        if (viewModel.isNotEmpty()) {
            showReminderUploadDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same check as the title bar, so data cannot be
        // dropped without the confirmation.
        leftClick();
    }

    private void showDsDialog(int flag) {
        Dialog dialog = new DiopterChooseDialog(this, new DiopterChooseDialog.ChooseCallBack() {
            @Override
            public void getResult(DiopterChooseDialog chooseDialog, String result) {
                // The empty-choice option from the dialog is saved as an empty string, so the
                // field is cleared rather than holding that label.
                if (TextUtils.equals(result, "无")) result = "";
                switch (flag) {
                    case 1:
                        viewModel.diopterDataHand.get().dcLeft = result;
                        break;
                    case 2:
                        viewModel.diopterDataHand.get().dcRight = result;
                        break;
                }
                // Only an inner field of the held object changed, so notifyChange() is needed for
                // bindings on diopterDataHand to refresh; e.g. flag 2 with a chosen value updates
                // dcRight and then the right DC view.
                viewModel.diopterDataHand.notifyChange();
                chooseDialog.dismiss();
            }
        });

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The full-width layout, margin 0, is applied after show(), once the dialog window exists.
        ScreenUtil.setDialogWidthMathParent(this, dialog, 0);
    }

    private void initFilter() {
        // Pupil distance accepts at most 2 unsigned digits, e.g. "62"; the S fields accept 5
        // characters with sign and decimal point, e.g. "-1.25"; the A fields accept 3 unsigned
        // digits, e.g. "180".
        binding.etPdV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        binding.etPdV.setKeyListener(new DigitsKeyListener(false, false));

        binding.tvLeftS1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.tvLeftS1.setKeyListener(new DigitsKeyListener(true, true));

        binding.tvRightS1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.tvRightS1.setKeyListener(new DigitsKeyListener(true, true));

        binding.tvLeftA1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.tvLeftA1.setKeyListener(new DigitsKeyListener(false, false));

        binding.tvRightA1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        binding.tvRightA1.setKeyListener(new DigitsKeyListener(false, false));
    }

    private void inputDsDialog() {
        // The entered value goes straight into eyeTestNum; this dialog runs only in check mode.
        InputDsDialog dialog = new InputDsDialog(this,
                value -> viewModel.eyeTestNum.set(value),
                R.layout.dialog_input_ds);
        dialog.setCancelListener(() -> finish());
        dialog.show();
    }

    public void inputNotStandardDialog() {
        InputDsDialog dialog = new InputDsDialog(this,
                value -> viewModel.notStandardReason = value,
                R.layout.dialog_input_not_standard_reason);
        // Cancelling does nothing, so notStandardReason keeps its previous value.
        dialog.setCancelListener(() -> {
        });
        dialog.show();
    }

    private void showReminderUploadDialog() {
        new TaskDialog(this, () -> finish(), R.layout.dialog_empty_data).show();
    }

    private void inputReasonDialog() {
        // The entered reason is passed to commitDataIfEmpty, which carries on with the save.
        InputReasonDialog dialog = new InputReasonDialog(this, value -> viewModel.commitDataIfEmpty(value));
        dialog.show();
        ScreenUtil.setDialogWidthMathParent(this, dialog, 60);
    }

    private void inputReasonEditDialog() {
        // Passes null as the third argument; the entered text goes to commitDataIfAbnormal.
        InputReasonWithEditDialog dialog = new InputReasonWithEditDialog(this, value -> viewModel.commitDataIfAbnormal(value), null);
        dialog.show();
        ScreenUtil.setDialogWidthMathParent(this, dialog, 60);
    }

    private void spotCheckDialog() {
        // Confirming the spot-check notice triggers commitDataAfterEnsureSpot; dismissing it
        // commits nothing.
        new TaskDialog(this, () -> viewModel.commitDataAfterEnsureSpot(), R.layout.dialog_spot_check).show();
    }

    public void notifyBleDeviceByGatt() {
        // Publishes the request on RxBus with a delay of 0 for whichever subscriber runs BLE
        // operations, naming the currently connected device.
        RxBus.get().sendEvent(new ServiceOperatEntity(0,
                6,
                BleCenter.getInstance().getConnectedBleDevice()));
    }

    public void notifyBleDeviceBySocket(int delay) {
        RxBus.get().sendEvent(new ServiceOperatEntity(delay,
                1,
                BleCenter.getInstance().getConnectedBleDevice()));
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_diopter;
    }

    @Override
    public int initVariableId() {
        return 6;
    }
}
