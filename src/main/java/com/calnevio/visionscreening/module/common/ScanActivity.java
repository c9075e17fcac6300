/*
 * Scanner screen that runs a ZXing camera preview while visible, receives decoded QR text through
 * the Delegate callbacks and closes itself after a scan. An http or https result is stored in
 * DataCenter as the vision URL and announced on LiveEventBus before the screen finishes.
 */
package com.calnevio.visionscreening.module.common;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.lifecycle.Observer;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.util.LogUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityScanBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ScanActivity extends VsBaseActivity<ActivityScanBinding, BaseViewModel> implements QRCodeView.Delegate {

    private ZXingView mZXingView;
    private String SCAN_QR_MODE;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        // observeSticky also delivers the last value posted before this screen subscribed, so a
        // mode posted by the caller before launch is still received.
        LiveEventBus.get("SCAN_QR_MODE_KEY", String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                SCAN_QR_MODE = s;
            }
        });
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    protected void leftClick() {
        // 关闭当前界面
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startCamera();
        // 显示扫描框，并开始识别
        mZXingView.startSpotAndShowRect();
    }

    /**
     * The camera starts in onStart and stops here, so it runs only while the screen is visible and
     * restarts when the user returns.
     */
    @Override
    protected void onStop() {
        // 关闭摄像头预览，并且隐藏扫描框
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.d("扫描二维码 result:" + result);
        if (!TextUtils.isEmpty(result)) {
            // The result is handled 300 ms later on a Handler; the screen finishes for every
            // non-empty result, even when the text is not a web URL and nothing is saved.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //扫码成功后保存result信息
                    if (URLUtil.isHttpUrl(result) || URLUtil.isHttpsUrl(result)) {
                        DataCenter.getInstance().setVisionUrl(result);
                        LiveEventBus.get("SCAN_END_AWS").post("SCAN_END_AWS");
                    }
                    finish();
                }
            }, 300);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops repeated dark callbacks from adding the hint more than
            // once.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the hint's index restores the earlier text; for example, Scan code
                // plus the hint goes back to Scan code.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.d("打开相机出错");
    }


}
