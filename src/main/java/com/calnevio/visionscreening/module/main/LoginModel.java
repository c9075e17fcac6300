/*
 * Data access for the login screen: loginLocal returns the API service's login Observable for the
 * given account and password, leaving threading and lifecycle binding to the caller.
 */
package com.calnevio.visionscreening.module.main;

import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.LoginBean;
import com.calnevio.visionscreening.module.common.CommonModel;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

public class LoginModel extends CommonModel {

    public Observable<BaseResponse<LoginBean>> loginLocal(String account,String pwd) {
        return Api.getApiService().login(account,pwd);
    }

}
