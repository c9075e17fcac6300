/*
 * Login screen that keeps the form behind a non-cancelable server-address dialog, which is shown
 * again on every resume. The dialog's doConnect callback probes the entered address by sending a
 * login request to it. A successful probe saves the address under "IP_CONNECT" and closes the
 * dialog; a failure leaves the dialog open and shows a toast. Form state, password visibility and
 * the real login live in LoginViewModel; the activity only forwards password edits to it and
 * applies its cleartext flag to the password field. textHead is a second probe that sends an HTTP
 * HEAD request from a background thread.
 */
package com.calnevio.visionscreening.module.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;

import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.SPUtils;
import com.calnevio.base.util.ScreenUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.MyApplication;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.LoginBean;
import com.calnevio.visionscreening.common.dialog.IpConnectDialog;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityLoginBinding;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.HttpException;

/**
 * 登录
 */
public class LoginActivity extends VsBaseActivity<ActivityLoginBinding,LoginViewModel> implements IpConnectDialog.Callback {
    /**
     * Recomputes the password icon in the view model after every edit, based only on whether the
     * field is now empty.
     */
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            viewModel.setHasContent(!TextUtils.isEmpty(s));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        initIpConnect();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData();
        binding.etPwd.addTextChangedListener(pwdWatcher);
        // Reacts to cleartextClick: true shows the password as plain text, false masks it; the
        // selection is then moved to the end so the cursor stays after the last character once the
        // display mode changes.
        viewModel.getIsCleartextStyle().observe(this, flag -> {
            if (flag){
                binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.etPwd.setSelection(binding.etPwd.length());
        });
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Refreshes the static ScreenUtil flag on each focus change, so code reading
        // ScreenUtil.isNavigationBarExist sees the current state of this window.
        ScreenUtil.isNavigationBarExist = ScreenUtil.isNavigationBarExist(this);
        LogUtils.d("isNavigationBarExist : "+ScreenUtil.isNavigationBarExist);
    }
    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    /**
     * Runs on every onResume. The dialog is built once and reused, so the saved address is read
     * only on the first call. Later calls show the dialog again if it was closed, so the address
     * is asked for again each time the activity resumes.
     */
    private void initIpConnect(){
        if (msgDialog == null) {
            // Returns true, consuming the event, for the first Back press; with the non-cancelable
            // settings, the dialog closes only when code calls dismiss on it.
            DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
               return  keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            };
            String ipConnect = SPUtils.getInstance().getString("IP_CONNECT");
            msgDialog = new IpConnectDialog(this,ipConnect, this);
            msgDialog.setCanceledOnTouchOutside(false);
            msgDialog.setCancelable(false);
            msgDialog.setOnKeyListener(keyListener);
            msgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        if (!msgDialog.isShowing()) {
            msgDialog.show();
        }
    }

    /**
     * Created lazily in initIpConnect and handed to the probe by doConnect, whose success path
     * dismisses it.
     */
    private IpConnectDialog msgDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    /**
     * IpConnectDialog callback; it checks the entered address with a login request rather than
     * with textHead.
     */
    @Override
    public void doConnect(String ip) {
        isIpConnectByLogin(msgDialog,ip);
    }

    public void textHead(Dialog dialog,String ip) {

     showDialog(Utils.getStringRes(R.string.connecting));

        try {
            // One-element array so the anonymous Runnable can write the result, since captured
            // locals must be effectively final.
            final boolean[] isConnect = {false};

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
            HttpURLConnection connection = (HttpURLConnection)new URL("http://"+ip+":8088/doc.html").openConnection();
            connection.setRequestMethod("HEAD");

            // 遍历响应头，查找状态为200的状态行
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            // HttpURLConnection reports the status line as a header value under a null key, so
            // scanning all values finds it; a reply of "HTTP/1.1 404 Not Found" matches neither
            // string, and the loop ends with isConnect still false.
            Set<String> keySet = headerFields.keySet();
            for (String key : keySet) {
                List<String> values = headerFields.get(key);

                if (values.contains("HTTP/1.1 200 ")||values.contains("HTTP/1.1 200 OK")){
                    isConnect[0]=true;
                    Api.IP=ip;
                    ((MyApplication)(Utils.getContext())).initService(Api.getDomain());
                    break;
                }
            }
                        if (isConnect[0]){
                            SPUtils.getInstance().put("IP_CONNECT",ip);
                            dismissDialog();
                            dialog.dismiss();

                        }else {
                            dismissDialog();
                            runOnUiThread(() -> ToastUtils.showShort(R.string.txt_cant_connect));

                        }
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            runOnUiThread(() -> ToastUtils.showShort(R.string.txt_cant_connect));
                    }
                }
            }).start();

        } catch (final Exception e) {
            runOnUiThread(() -> ToastUtils.showShort(e.getMessage()));
            }

        }

    /**
     * Sets Api.IP and re-initialises the service from Api.getDomain() before getApiService() is
     * used, so the request goes to the address just entered. Any response that reaches onNext
     * counts as a reachable server, whatever its body says; only then is the address saved and the
     * dialog closed.
     */
    public void isIpConnectByLogin(Dialog dialog,String ip) {

        Api.IP=ip;
        ((MyApplication)(Utils.getContext())).initService(Api.getDomain());
        showDialog(Utils.getStringRes(R.string.connecting));
        try {
            Api.getApiService()
                    .login("user&&Name",  "pass&&Word")
                    .compose(RxHelper.io_main())
                    .subscribe(new Observer<BaseResponse<LoginBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<LoginBean> loginBeanBaseResponse) {
                            runOnUiThread(() -> ToastUtils.showShort(R.string.txt_can_serve));

                            SPUtils.getInstance().put("IP_CONNECT",ip);
                            dismissDialog();
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            if(e instanceof ConnectException){
                                runOnUiThread(() -> ToastUtils.showShort(R.string.txt_cant_connect));
                           }else if (e instanceof HttpException) {
                                runOnUiThread(() -> ToastUtils.showShort(R.string.txt_cant_serve));
                            }else{
                                runOnUiThread(() -> ToastUtils.showShort(R.string.txt_cant_connect));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            dismissDialog();
            runOnUiThread(() -> ToastUtils.showShort(R.string.txt_cant_connect));
        }
    }
}
