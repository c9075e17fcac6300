/*
 * Hosts a web page in a WebView, collects the vision results the page hands back through a
 * JavaScript bridge, and returns them to the caller. initData enables JavaScript and DOM storage,
 * registers ResultBridge under "android", loads the URL from DataCenter and wires btnVision.
 * Bridge calls are posted to the UI thread, so results is read and written only there. Back
 * navigation walks the WebView history first and finishes only when there is none. onDestroy
 * destroys the WebView before the activity tears down.
 */
package com.calnevio.visionscreening.module.vision;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.AwsVisionEntity;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityEyesResultWebBinding;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shows the AWS vision chart page (DataCenter.getVisionUrl()). The page reports each finished test
 * through the JavaScript bridge "android" as setVisionResult(json), json being one
 * {code, data:{rightVisionLogarithm, leftVisionLogarithm, ...}} object: the first is the naked
 * vision, a second one the corrected vision. btnVision returns them as the JSON array extra
 * "aws_result".
 */
public class VisionWebResultActivity extends VsBaseActivity<ActivityEyesResultWebBinding, BaseViewModel> {

    /**
     * Key under which the result intent carries the JSON array of collected entries.
     */
    public static final String EXTRA_AWS_RESULT = "aws_result";

    private final Gson gson = new Gson();
    /**
     * Grows with every accepted report, in arrival order; nothing removes entries, so a report the
     * page sends twice is returned twice.
     */
    private final ArrayList<AwsVisionEntity> results = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_eyes_result_web;
    }

    @Override
    public int initVariableId() {
        // 0 means no layout variable is bound to a view model.
        return 0;
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initData() {
        WebView webView = binding.wbContent;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new ResultBridge(), "android");
        webView.loadUrl(DataCenter.getInstance().getVisionUrl());

        binding.btnVision.setOnClickListener(v -> {
            if (results.isEmpty()) {
                // With no report yet, the activity stays open and only shows a toast.
                ToastUtils.showShort("暂无视力检测结果");
                return;
            }
            // gson.toJson serializes the whole list, so two reports give a two-element JSON array.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_AWS_RESULT, gson.toJson(results)));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same history-first path as the title bar's left button.
        leftClick();
    }

    @Override
    protected void leftClick() {
        WebView webView = binding.wbContent;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the binding still holds the view.
        binding.wbContent.destroy();
        super.onDestroy();
    }

    private class ResultBridge {
        @JavascriptInterface
        public void setVisionResult(String json) {
            // JavaScript interface methods run on a WebView thread; posting the work keeps every
            // write to results on the UI thread, where btnVision reads the list.
            runOnUiThread(() -> {
                try {
                    AwsVisionEntity entity = gson.fromJson(json, AwsVisionEntity.class);
                    // A report that parses to null or has no data is dropped rather than returned.
                    if (entity != null && entity.getData() != null) {
                        results.add(entity);
                    }
                } catch (Exception e) {
                    // Malformed JSON is only logged, and the page gets no error back.
                    LogUtils.d("aws result: " + e);
                }
            });
        }
    }
}
