/*
 * Passes the main screen's task fetch, task-status query and the two screening uploads through to
 * Api.getApiService(). Each method returns the service's Observable without subscribing or
 * choosing threads, so the caller adds lifecycle binding, scheduling and result handling. getTask
 * adds the value from TripleDesUtil.DesCurrentTime() itself, while both upload methods take their
 * timestamp string from the caller.
 */
package com.calnevio.visionscreening.module.main;

import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.util.TripleDesUtil;
import com.calnevio.visionscreening.bean.PlanBaseBean;
import com.calnevio.visionscreening.bean.UploadData;
import com.calnevio.visionscreening.module.common.CommonModel;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

/**
 * 首页Model
 */
public class MainModel extends CommonModel {


    public Observable<BaseResponse<PlanBaseBean>> getTask(String planCode) {
        String desCurrentTime = TripleDesUtil.DesCurrentTime();
        return Api.getApiService().getTask(desCurrentTime, planCode);
    }

    public Observable<BaseResponse<Integer>> getTaskStatus(String planCode) {
        return Api.getApiService().getTaskStatus(planCode);
    }

    public Observable<BaseResponse<Object>> uploadVisionInfo(String timestamp, UploadData uploadData) {
        return Api.getApiService().uploadVisionInfo(timestamp, uploadData);
    }

    public Observable<BaseResponse<Object>> uploadRefractionInfo(String timestamp, UploadData uploadData) {
        return Api.getApiService().uploadRefractionInfo(timestamp, uploadData);

    }

}
