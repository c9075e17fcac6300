// Stand-in for AllenVersionChecker's DownloadBuilder: asks with a dialog, then downloads the update file with OkHttp; nothing is installed (the library is not served by Maven Central).
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * The file is saved under the app's external download folder (the cache folder when there is
 * none), named after the URL's last path segment. With a force-update listener the dialog cannot
 * be dismissed by back or outside taps, and cancelling calls the listener.
 */
public class DownloadBuilder {

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即下载", (dialog, which) -> download(context.getApplicationContext()))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                })
                .show();
    }

    private void download(final Context context) {
        HttpUrl url = uiData.downloadUrl == null ? null : HttpUrl.parse(uiData.downloadUrl);
        if (url == null) {
            toast(context, "下载地址无效");
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String segment = url.pathSegments().get(url.pathSize() - 1);
        final File file = new File(dir, segment.isEmpty() ? "update.apk" : segment);
        toast(context, "开始下载");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(context, "下载失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(r.body().source());
                    }
                    toast(context, "下载完成: " + file.getAbsolutePath());
                } catch (IOException e) {
                    file.delete();
                    toast(context, "下载失败: " + e.getMessage());
                }
            }
        });
    }

    private static void toast(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public interface ForceUpdateListener {
        void onShouldForceUpdate();
    }
}
