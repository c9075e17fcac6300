/*
 * Backs the login form through data binding. account and pwd hold the field text, ivPwdSrc and
 * ivRememberSrc hold icon resources, and isCleartextStyle tells the activity how to render the
 * password. initData restores the account, password and remember flag that a previous successful
 * login stored in SPUtils. login validates the fields and runs the request through LoginModel; on
 * success it fills DataCenter with user and class data, saves the credentials, initialises
 * GreenDao and starts MainActivity.
 */
package com.calnevio.visionscreening.module.main;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.ButtonUtils;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.SPUtils;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.LoginBean;
import com.calnevio.visionscreening.common.encryption.RsaUtil;
import com.calnevio.visionscreening.database.GreenDao;
import com.calnevio.visionscreening.module.common.CommonViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LoginViewModel extends CommonViewModel<LoginModel> {

    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> pwd = new ObservableField<>("");

    public LoginViewModel(Application application) {
        super(application);
    }

    public LoginViewModel(Application application, LoginModel model) {
        super(application, model);
    }


    //密码相关 begin
    public boolean isCleartext = false;//  是否是明文显示
    /**
     * The icon has three states: pwd0 when the field is empty, otherwise pwd2 in cleartext mode
     * and pwd1 when masked.
     */
    public ObservableInt ivPwdSrc = new ObservableInt(R.drawable.pwd0);
    public void setHasContent(boolean hasContent) {
        if (hasContent) {
            ivPwdSrc.set(isCleartext ? R.drawable.pwd2 : R.drawable.pwd1);
        } else {
            ivPwdSrc.set(R.drawable.pwd0);
        }
    }

    /**
     * Flips the mode and recomputes the icon from the current password, so an empty field stays
     * pwd0 in either mode. It then posts the flag so the activity swaps the transformation method.
     */
    public void cleartextClick() {
        isCleartext = !isCleartext;
        setHasContent(!TextUtils.isEmpty(pwd.get()));//切换更新图标状态
        setIsCleartextStyle(isCleartext);
    }
    /**
     * setValue requires the main thread, so setIsCleartextStyle must be called from UI callbacks.
     */
    private MutableLiveData<Boolean> isCleartextStyle = new MutableLiveData<>(false);//是否是明文密码样式
    public MutableLiveData<Boolean> getIsCleartextStyle() {
        return isCleartextStyle;
    }
    public void setIsCleartextStyle(boolean b) {
        isCleartextStyle.setValue(b);
    }

    //密码相关 end



    public boolean rememberPwd = false;// 记住密码
    public ObservableInt ivRememberSrc = new ObservableInt(R.drawable.remember_n);

    public void rememberPwdClick() {
        setRememberPwd(!rememberPwd);
    }

    /**
     * Keeps rememberPwd and its icon in step; both the checkbox click and initData go through
     * here.
     */
    public void setRememberPwd(boolean isRemember) {
        rememberPwd = isRemember;
        ivRememberSrc.set(isRemember ? R.drawable.remember_s : R.drawable.remember_n);
    }

    /**
     * Reads the keys written by a successful login; "pwd" holds a password only if that login had
     * remember checked, because null is stored otherwise.
     */
    protected void initData() {
        account.set(SPUtils.getInstance().getString("Account"));
        pwd.set(SPUtils.getInstance().getString("pwd"));
        setRememberPwd(SPUtils.getInstance().getBoolean("remember_pwd"));
    }


    /**
     * Checks the account first, then the password, and shows the hint for the first empty one. The
     * fast-click guard comes after these checks, so a repeat tap on an empty form still gets a
     * hint. If encryption throws, the failure is only logged and no request is sent.
     */
    public void login() {
        if (TextUtils.isEmpty(account.get())) {
            ToastUtils.showShort(R.string.input_hint_account);
            return;
        }
        if (TextUtils.isEmpty(pwd.get())) {
            ToastUtils.showShort(R.string.input_hint_pwd);
            return;
        }
        if (ButtonUtils.isFastClick())return;

            try {
                String encryptPwd = RsaUtil.encryptByPublicKey(RsaUtil.getPublicKey(),pwd.get());
                loginLocal(account.get(), encryptPwd,pwd.get());
            } catch (Exception e) {
                LogUtils.d("加密出错");
            }


    }


    private void loginLocal(String account,String encryptPws ,String pwd) {
        showDialog(R.string.logging);
        model.loginLocal(account, pwd).compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<LoginBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<LoginBean> response) {
                        // A delivered response can still be a failed login: succeed() decides, and
                        // the server's errormsg is shown otherwise. Session state is stored before
                        // MainActivity starts, and the progress dialog is dismissed on both
                        // branches.
                        if (response.succeed()) {
                            ToastUtils.showShort(R.string.login_success);
                            LinkedHashMap<String, ArrayList<LoginBean.ClassInfo>> mapClas =  response.data.getClassBody();
                            DataCenter.getInstance().setClazzInfo(mapClas);
                            SPUtils.getInstance().put("Account", account);
                            // 保存密码
                            SPUtils.getInstance().put("pwd", rememberPwd ? pwd : null);
                            SPUtils.getInstance().put("remember_pwd", rememberPwd);
                            DataCenter.getInstance().setCurrentUser(response.data.getUser());
                            DataCenter.getInstance().setPlanFlag(response.data.getUser().planFlag);
                            GreenDao.get().initGreenDao(Utils.getContext());
                            SPUtils.setUserId(response.data.getUser().id + "");
                            startActivity(MainActivity.class);
                        } else {
                            ToastUtils.showShort(response.errormsg, R.string.login_failure);
                        }
                        dismissDialog();
                    }
                });
    }
}
