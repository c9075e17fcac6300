/*
 * Checks whether a newer app build exists, using one of three routes: a downloaded version file, a
 * network query or a local query. Each route reads the installed version name, subscribes to a
 * CommonModel Observable and compares versions with compareVersion; a result of zero or more means
 * the installed build is current. Only the file route records the outcome in DataCenter's
 * new-version flag. When the remote version is newer, the file and network routes open an
 * AllenVersionChecker download dialog, while the local route only tells the user where to update.
 */
package com.calnevio.visionscreening.module.common;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.AppUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.base.util.ViewUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.AppVersionInfo;
import com.calnevio.visionscreening.common.dialog.SingleBtnDialog;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import okhttp3.ResponseBody;

public abstract class CommonViewModel<M extends CommonModel> extends BaseViewModel<M> {
    /**
     * This dialog is created on first use and reused afterwards, so its title keeps the version
     * number from the first time it was built.
     */
    private SingleBtnDialog latestVersionDialog;

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public CommonViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /**
     * isManualClick controls how visible the check is: when it is false, an up-to-date result and
     * a request failure stay silent, but a newer version still opens the download dialog.
     */
    public void checkAppVersion(boolean isManualClick) {
        String currentVersion = AppUtil.getVersionName(getContext());
        model.downloadVersionInfoFile()
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Throwable {
                        Gson gson = new Gson();
                        // The response body is parsed as a stream straight into AppVersionInfo; a
                        // missing versionNumber leaves the field null, and the next check treats
                        // that as no update.
                        AppVersionInfo appVersionInfo = gson.fromJson(responseBody.charStream(), AppVersionInfo.class);
                        if (currentVersion != null && appVersionInfo.versionNumber != null) {
                            // Example: installed 1.2.10 against remote 1.2.9 gives 1, so the flag
                            // is cleared; installed 1.2.9 against remote 1.2.10 gives -1, and the
                            // download dialog opens.
                            if (compareVersion(currentVersion, appVersionInfo.versionNumber) >= 0) {
                                DataCenter.getInstance().setHasNewVersion(false);
                                if (isManualClick) {
                                    showLatestVersionDialog(appVersionInfo);
                                }
                            } else {
                                DataCenter.getInstance().setHasNewVersion(true);
                                showDownloadDialog(appVersionInfo, appVersionInfo.isForcedUpdate);
                            }
                        } else {
                            DataCenter.getInstance().setHasNewVersion(false);
                            if (isManualClick) {
                                showLatestVersionDialog(appVersionInfo);
                            }
                        }
                    }
                }, throwable -> {
                    if (isManualClick) {
                        ToastUtils.showShort(R.string.request_error);

                    }
                });
    }

    public void checkAppVersion2(boolean isManualClick) {
        String currentVersion = AppUtil.getVersionName(getContext());
        model.checkVersion(currentVersion)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<AppVersionInfo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg, "网络异常");
                    }

                    @Override
                    protected void onSuccess(BaseResponse<AppVersionInfo> o) {
                        // Only a response code of 200 is acted on here; any other code ends
                        // without a dialog.
                        if (o.code == 200) {
                            AppVersionInfo appVersionInfo = o.data;
                            if (currentVersion != null && appVersionInfo.versionNumber != null) {
                                if (compareVersion(currentVersion, appVersionInfo.versionNumber) >= 0) {
                                    // This route shows the up-to-date dialog whether or not the
                                    // check was manual, and it leaves DataCenter's new-version
                                    // flag unchanged.
                                    showLatestVersionDialog(appVersionInfo);
                                } else {
                                    showDownloadDialog(appVersionInfo, appVersionInfo.isForcedUpdate);
                                }
                            } else {
                                showLatestVersionDialog(appVersionInfo);
                            }
                        }
                    }
                });
    }

    private void showLatestVersionDialog(AppVersionInfo appVersionInfo) {
        if (latestVersionDialog == null) {
            latestVersionDialog = new SingleBtnDialog(getContext(), "V" + appVersionInfo.versionNumber,
                    Utils.getStringRes(R.string.version_latest),
                    Utils.getStringRes(R.string.confirm),
                    null,
                    0);
        }
        latestVersionDialog.show();
        ViewUtils.setDialogWidthMathParent(getContext(), latestVersionDialog);
    }

    private void showDownloadDialog(AppVersionInfo appVersionInfo, boolean isForceUpdate) {
        // An empty or null description is replaced on the passed object itself, so the default
        // text stays on appVersionInfo after this call.
        if (TextUtils.isEmpty(appVersionInfo.description)) {
            appVersionInfo.description = "请更新！";
        }
        // downloadOnly builds the update UI from the title, the content and linkAddress as the
        // download URL; nothing is shown until executeMission runs.
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create()
                                .setTitle("更新版本: v" + appVersionInfo.versionNumber)
                                .setContent(appVersionInfo.description)
                                .setDownloadUrl(appVersionInfo.linkAddress)
                );
        // For forced updates, a listener is registered that shows a toast saying the update is
        // required.
        if (isForceUpdate) {
            builder.setForceUpdateListener(() -> {
                ToastUtils.showShort("需要强制更新");
            });
        }
        builder.executeMission(getContext());
    }
    public void checkAppVersion3(boolean isManualClick) {
        String currentVersion = AppUtil.getVersionName(getContext());
        try {
            model.localQueryVersion(currentVersion)
                    .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxHelper.io_main())
                    .subscribe(new CommonObserver<BaseResponse<AppVersionInfo>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg, "网络异常");
                        }

                        @Override
                        protected void onSuccess(BaseResponse<AppVersionInfo> o) {
                            // This route checks for success with succeed() rather than the literal
                            // code 200 used by checkAppVersion2.
                            if (o.succeed()) {
                                AppVersionInfo appVersionInfo = o.data;
                                if (currentVersion != null && appVersionInfo.versionNumber != null) {
                                    if (compareVersion(currentVersion, appVersionInfo.versionNumber) >= 0) {
                                        showLatestVersion3(appVersionInfo);
                                    } else {
                                        // A newer local version only opens an informational dialog
                                        // asking the user to connect to the network and update
                                        // under My, Settings, Version upgrade; no download starts
                                        // here.
                                        showNewVersionDialog();
                                    }
                                } else {
                                    showLatestVersion3(appVersionInfo);
                                }
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showNewVersionDialog() {
        SingleBtnDialog dialog = new SingleBtnDialog(getContext(),"app发布新版本啦",
                "请连接好网络，并前往【我的】->【设置】-> 点击【版本升级】进行更新",
                Utils.getStringRes(R.string.confirm),
                null,0);
        dialog.show();
        ViewUtils.setDialogWidthMathParent(getContext(),dialog);
    }

    private void showLatestVersion3(AppVersionInfo appVersionInfo) {

    }

    /**
     * Compares dotted version strings part by part and returns the first non-zero part result, so
     * only its sign is meaningful; a missing trailing part compares as empty, so 1.2 equals 1.2.0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = compareVersionPart(i < x.length ? x[i] : "", i < y.length ? y[i] : "");
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int compareVersionPart(String a, String b) {
        // Keeps only the leading run of digits, so 3-beta reads as 3, then drops leading zeros, so
        // 007 matches 7 and 0 becomes empty.
        String p = a.trim().replaceAll("\\D.*", "").replaceFirst("^0+", "");
        String q = b.trim().replaceAll("\\D.*", "").replaceFirst("^0+", "");
        // Once leading zeros are gone, the longer digit string is the larger number, so 10 beats 9
        // without parsing and without overflow on very long parts.
        if (p.length() != q.length()) {
            return p.length() < q.length() ? -1 : 1;
        }
        return p.compareTo(q);
    }

}
