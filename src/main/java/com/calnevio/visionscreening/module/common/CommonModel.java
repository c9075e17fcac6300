/*
 * Data layer for app version checks. Each method forwards to the shared API service and returns
 * its Observable untouched, leaving subscription, threading and error handling to the view model.
 */
package com.calnevio.visionscreening.module.common;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.AppVersionInfo;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class CommonModel extends BaseModel {
    public Observable<BaseResponse<AppVersionInfo>> checkVersion(String version) {
        // The constant 2 is passed through as is; its meaning is set by the API service.
        return Api.getApiService().netQueryVersions(2,version);
    }

    public Observable<BaseResponse<AppVersionInfo>> localQueryVersion(String version) {
        return Api.getApiService().localQueryVersion(version);
    }

    public Observable<ResponseBody> downloadVersionInfoFile() {
        return Api.getApiService().downloadSmallFile();
    }


}
