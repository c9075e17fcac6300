/*
 * Drives the home screen: it sets which test tiles are visible from the plan flag and the
 * vision/diopter mode in DataCenter. Each tile tap reaches the next screen only after a check that
 * the selected device is set up and reachable. Vision, diopter and axial taps first go through a
 * runtime permission request; filterDevice then runs the matching canGo check and stores the
 * screen action before opening the scan screen. The eye-test row skips permissions and checks its
 * own device list. HomeViewModel supplies task and progress data and recounts unuploaded records
 * whenever the fragment is shown again.
 */
package com.calnevio.visionscreening.module.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calnevio.base.util.AppUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.http.HttpServerCenter;
import com.calnevio.device.http.weilun.WlHttpCenter;
import com.calnevio.device.http.zeiss.ZeissHttpCenter;
import com.calnevio.device.netshare.NetShareZeissCenter;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.device.udp.UDPCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseFragment;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.utils.RefJarMgr;
import com.calnevio.visionscreening.databinding.FragmentHomeBinding;
import com.calnevio.visionscreening.module.diopter.DiopterActivity;
import com.calnevio.visionscreening.module.other.SettingModelActivity;
import com.calnevio.visionscreening.module.physique.PhysiqueDispatcherActivity;
import com.calnevio.visionscreening.module.zxing.SelectOrScanActivity;
import com.elsania.visualchartcontrol.SPUtils;
import com.elsania.visualchartcontrol.client.IClient;
import com.elsania.visualchartcontrol.client.MyBtClient;
import com.elsania.visualchartcontrol.client.MySocketClient;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class HomeFragment extends VsBaseFragment<FragmentHomeBinding, HomeViewModel> implements View.OnClickListener {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 6;
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvVersionV.setText(getString(R.string.version, AppUtil.getVersionName(getContext())));
        viewModel.initData();
        binding.rlConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connect tile does no work here; it only posts an "event_open_drawer" event
                // for any observer of that key.
                LiveEventBus.get("event_open_drawer").post("event_open_drawer");
            }
        });
        binding.progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.showProgressClick();
            }
        });
        setImmersionBar();
        binding.rlVision.setOnClickListener(this);
        binding.rlDiopter.setOnClickListener(this);
        binding.rlAxial.setOnClickListener(this);
        binding.llDiopterTest.setOnClickListener(this);
        binding.rlPhysique.setOnClickListener(this);
        viewModel.getUnUpdateData();
        boolean isVision = DataCenter.getInstance().isVision();
        boolean isDiopter = DataCenter.getInstance().isDiopter();
        // Flag 0 shows every tile, though vision and diopter still follow the mode switches. Flag
        // 1 hides physique. Flag 2 hides vision, diopter, the connect tile and the do-vision row.
        // Other values keep the layout defaults. setMode then recomputes the vision and diopter
        // tiles, with the same outcome for these flags.
        if (DataCenter.getInstance().getPlanFlag() == 0) {
            binding.rlVision.setVisibility(isVision ? View.VISIBLE : View.GONE);
            binding.rlDiopter.setVisibility(isDiopter ? View.VISIBLE : View.GONE);
            binding.rlPhysique.setVisibility(View.VISIBLE);
            binding.rlConnect.setVisibility(View.VISIBLE);
            binding.llIsDoVision.setVisibility(View.VISIBLE);
        } else if (DataCenter.getInstance().getPlanFlag() == 1) {
            binding.rlVision.setVisibility(isVision ? View.VISIBLE : View.GONE);
            binding.rlDiopter.setVisibility(isDiopter ? View.VISIBLE : View.GONE);
            binding.rlPhysique.setVisibility(View.GONE);
            binding.rlConnect.setVisibility(View.VISIBLE);
            binding.llIsDoVision.setVisibility(View.VISIBLE);
        } else if (DataCenter.getInstance().getPlanFlag() == 2) {
            binding.rlVision.setVisibility(View.GONE);
            binding.rlDiopter.setVisibility(View.GONE);
            binding.rlPhysique.setVisibility(View.VISIBLE);
            binding.rlConnect.setVisibility(View.GONE);
            binding.llIsDoVision.setVisibility(View.GONE);
        }
        // setMode runs here and again in every onResume, so a mode changed in SettingModelActivity
        // shows up when the user comes back.
        setMode();
        String modeHint = getString(R.string.mode_hint);
        SpannableString spannableString = new SpannableString(modeHint);
        // Only characters 22 to 25 of mode_hint are clickable, and they open SettingModelActivity.
        // The string must be at least 26 characters long or setSpan throws
        // IndexOutOfBoundsException, so any edit to mode_hint must keep this range in step.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(SettingModelActivity.class);
            }
        }, 22, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvModeHint.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvModeHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        setMode();
    }

    /**
     * Shows each tile only when its mode is on and the plan flag is not 2, then labels the mode:
     * both on gives mode_0, vision only gives mode_1, diopter only gives mode_2. With neither on,
     * the label keeps its previous text.
     */
    private void setMode() {
        // plan flag 2 (physique only) keeps the vision and diopter tiles hidden
        boolean isVision = DataCenter.getInstance().isVision() && DataCenter.getInstance().getPlanFlag() != 2;
        boolean isDiopter = DataCenter.getInstance().isDiopter() && DataCenter.getInstance().getPlanFlag() != 2;
        if (isVision) {
            binding.rlVision.setVisibility(View.VISIBLE);
        } else {
            binding.rlVision.setVisibility(View.GONE);
        }
        if (isDiopter) {
            binding.rlDiopter.setVisibility(View.VISIBLE);
        } else {
            binding.rlDiopter.setVisibility(View.GONE);
        }
        if (isVision && isDiopter) {
            binding.tvModeTxt.setText(getString(R.string.mode_0));
        } else if (isVision) {
            binding.tvModeTxt.setText(getString(R.string.mode_1));
        } else if (isDiopter) {
            binding.tvModeTxt.setText(getString(R.string.mode_2));
        }
    }

    @Override
    protected View getTitleView() {
        return binding.title;
    }

    @Override
    public void onClick(View v) {
        // Vision, diopter and axial pass 0, 1 and 2, the same codes filterDevice stores as the
        // screen action. Physique opens its dispatcher with no device check. The eye-test row goes
        // straight to onClickEyeTest with no permission request.
        switch (v.getId()) {
            case R.id.llDiopterTest:
                onClickEyeTest();
                break;
            case R.id.rlAxial:
                intentToActivity(2);
                break;
            case R.id.rlDiopter:
                intentToActivity(1);
                break;
            case R.id.rlPhysique:
                startActivity(PhysiqueDispatcherActivity.class);
                break;
            case R.id.rlVision:
                intentToActivity(0);
                break;
        }
    }

    /**
     * Requests camera, storage and location permissions together. RxPermissions' request emits
     * true only when every one is granted, so a single refusal shows the permission toast and
     * nothing opens.
     */
    void intentToActivity(int act) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(b -> {
                    if (b) {
                        filterDevice(act);
                    } else {
                        ToastUtils.showShort("请先打开相机、存储等权限");
                    }
                });
    }

    /**
     * Because canGo starts true, an act other than 0, 1 or 2 skips every check and still becomes
     * the screen action. Each failing check has already shown its own reminder, so a failure here
     * just returns.
     */
    private void filterDevice(int act) {
        DeviceInfo currentScreenMachine = DeviceCenter.getInstance().getCurDevice();
        boolean canGo = true;
        switch (act) {
            case 0:
                canGo = canGoZxingVersion(currentScreenMachine);
                break;
            case 1:
                canGo = canGoZxingDiopter(currentScreenMachine);
                break;
            case 2:
                canGo = canGoZxingAxial(currentScreenMachine);
                break;
        }
        if (!canGo) {
            return;
        }
        DataCenter.getInstance().setScreenAction(act);
        startActivity(SelectOrScanActivity.class);
    }

    /**
     * No device selected fails. A device other than the handheld vision or AWS types also needs a
     * non-empty device type. BT_TCP devices must be connected through the client chosen by
     * IS_WIFI_MODE. YSY needs a connected BLE device, handheld and AWS pass without any link
     * check, and any other device fails.
     */
    private boolean canGoZxingVersion(DeviceInfo currentScreenMachine) {
        //判断设备类型是否选择
        if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.NO_DEV) {
            showRemind();
            return false;
        } else if (currentScreenMachine.getDevCode() != DeviceList.DEV_CODE.V_VISION_HAND
                && currentScreenMachine.getDevCode() != DeviceList.DEV_CODE.V_AWS
                && TextUtils.isEmpty(DeviceCenter.getInstance().getDeviceType())) {
            showRemind();
            return false;
        }
        if (currentScreenMachine.getConnectType() == DeviceList.CONNECT_TYPE.BT_TCP) {
            // Example: with IS_WIFI_MODE true only MySocketClient's status counts, so a connected
            // Bluetooth client alone still fails.
            boolean isConnected = SPUtils.getInstance().getBoolean("IS_WIFI_MODE") ? (MySocketClient.getInstance().getConnectStatus() == IClient.CONNECTED ? true : false) :
                    (MyBtClient.getInstance().getConnectStatus() == IClient.CONNECTED ? true : false);
            if (!isConnected) {
                ReminderDialog.getTipRemindDialog(getActivity(), 4,
                        getResources().getString(R.string.reminder_connect_close));
                return false;
            }
        } else if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.V_VISION_YSY
                || currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.V_VISION_HAND
                || currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.V_AWS) {
            if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.V_VISION_YSY) {
                if (BleCenter.getInstance().getConnectedBleDevice() == null) {
                    ReminderDialog.getTipRemindDialog(getActivity(), 4,
                            getResources().getString(R.string.reminder_connect_close));
                    return false;
                }
            }
        } else {
            ReminderDialog.getTipRemindDialog(getActivity(), 4,
                    getResources().getString(R.string.reminder_connect_close));
            return false;
        }
        return true;
    }

    /**
     * The device must have the AXIAL screen type. The handheld axial device passes at once; others
     * need a non-empty device type. HUOYAN and SYS then need HttpServerCenter alive, ZEISS needs
     * the Zeiss HTTP link and ZEISS_USB the net-share link. Any other axial code passes without a
     * link check.
     */
    private boolean canGoZxingAxial(DeviceInfo currentScreenMachine) {
        if (currentScreenMachine.getScreenType() != DeviceList.SCREEN_TYPE.AXIAL) {
            showRemind();
            return false;
        } else {
            if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.A_AXIAL_HAND) {
                return true;
            } else if (TextUtils.isEmpty(DeviceCenter.getInstance().getDeviceType())) {
                showRemind();
                return false;
            }
            if ((currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.A_HUOYAN
                    && !HttpServerCenter.getInstance().isAlive())) {
                showRemind();
                return false;
            }
            if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.A_SYS
                    && !HttpServerCenter.getInstance().isAlive()) {
                showRemind();
                return false;
            }
            if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS
                    && !ZeissHttpCenter.getInstance().isConnected()) {
                showRemind();
                return false;
            }
            if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB
                    && !NetShareZeissCenter.getInstance().isConnected()) {
                showRemind();
                return false;
            }
            return true;
        }
    }

    /**
     * Uses the same screen-type and device-type gates as the axial check. After that, the connect
     * type is tested before the device code, and an unlisted code fails here, whereas in the axial
     * check it passes.
     */
    private boolean canGoZxingDiopter(DeviceInfo currentScreenMachine) {
        if (currentScreenMachine.getScreenType() != DeviceList.SCREEN_TYPE.DIOPTER) {
            showRemind();
            return false;
        } else {
            if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.D_DIOPTER_HAND) {
                return true;
            } else if (TextUtils.isEmpty(DeviceCenter.getInstance().getDeviceType())) {
                showRemind();
                return false;
            }
            // Bluetooth and BLE devices are judged only by a connected BLE device, so a device
            // with one of those connect types never reaches the code branches below.
            if (currentScreenMachine.getConnectType() == DeviceList.CONNECT_TYPE.BT
                    || currentScreenMachine.getConnectType() == DeviceList.CONNECT_TYPE.BLE
            ) {
                if (BleCenter.getInstance().getConnectedBleDevice() == null) {
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.D_WANLING) {
                if (!HttpServerCenter.getInstance().isAlive()) {
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN) {
                if (TCPCenter.getInstance().getWeilunServer() == null) {
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW) {
                if (!WlHttpCenter.getInstance().isConnected()) {
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.D_SUOWEI) {
                if (TCPCenter.getInstance().getSuoweiServer() == null) {
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() == DeviceList.DEV_CODE.D_MOPTIM) {
                if (!RefJarMgr.getInstance().isInited()) {
                    showRemind();
                    return false;
                }
            } else if (currentScreenMachine.getDevCode() != DeviceList.DEV_CODE.D_WSRMK800) {
                showRemind();
                return false;
            }
            return true;
        }
    }

    /**
     * 跳转验配屏眼睛检测
     */
    public void onClickEyeTest() {
        // The ten listed codes need a connected BLE device, and WSRMK800 needs UDPCenter
        // connected, before the eye test opens. Any other current device code shows the reminder.
        int currentDevCode = DeviceCenter.getInstance().getCurDeviceCode();
        if (currentDevCode == DeviceList.DEV_CODE.D_TOPCON || currentDevCode == DeviceList.DEV_CODE.D_TOPCON_BOX
                || currentDevCode == DeviceList.DEV_CODE.D_NIDEK || currentDevCode == DeviceList.DEV_CODE.D_FKR710
                || currentDevCode == DeviceList.DEV_CODE.D_FKR8900_BOX || currentDevCode == DeviceList.DEV_CODE.D_NIDEK_BOX
                || currentDevCode == DeviceList.DEV_CODE.D_WEIQING || currentDevCode == DeviceList.DEV_CODE.D_JIALEPU_BOX
                || currentDevCode == DeviceList.DEV_CODE.D_HUVICZ_BOX || currentDevCode == DeviceList.DEV_CODE.D_TIANLE_BOX) {
            if (BleCenter.getInstance().getConnectedBleDevice() == null) {
                showRemind();
                return;
            }
            startDiopterTest();
        } else if (currentDevCode == DeviceList.DEV_CODE.D_WSRMK800) {
            if (!UDPCenter.getInstance().isConnected()) {
                showRemind();
                return;
            }
            startDiopterTest();
        } else {
            showRemind();
            return;
        }
    }

    private void startDiopterTest() {
        Intent intent = new Intent(getContext(), DiopterActivity.class);
        // Both eye-test branches launch DiopterActivity with DIOPTER_EYE_TEST_KEY set to 1.
        intent.putExtra("DIOPTER_EYE_TEST_KEY", 1);
        startActivity(intent);
    }

    /**
     * Shared by the failing checks: a tip dialog of type 4 with the reminder_connect_close text.
     * The vision check builds the same dialog inline.
     */
    public void showRemind() {
        ReminderDialog.getTipRemindDialog(getActivity(), 4,
                getResources().getString(R.string.reminder_connect_close));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again recomputes isHaveUnUpdate from the current database rows.
        if (!hidden) {
            viewModel.getUnUpdateData();
        }
    }
}
