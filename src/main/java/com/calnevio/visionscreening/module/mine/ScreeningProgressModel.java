/*
 * Data source for the progress screen: a local GreenDao query for students whose data is not yet
 * uploaded, and a remote request for a plan's progress.
 */
package com.calnevio.visionscreening.module.mine;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.PlanProgressBean;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class ScreeningProgressModel extends BaseModel {


    /**
     * 获得未上传学生学生数据
     * @param isNeedUpdateVision  true为需要上传视力数据，false为需要上传屈光数据
     */
    public List<StudentData> getStudents(boolean isNeedUpdateVision) {
        // A null result is handled by the caller, which then leaves its count at 0.
        return GreenDaoManager.queryUnUpdateStudent(isNeedUpdateVision);
    }

    /**
     * Returns the request unsubscribed; the caller picks the threads and the lifecycle binding.
     */
    public Observable<BaseResponse<PlanProgressBean>> getTaskProgress(String planCode,boolean status){
        return Api.getApiService().getTaskProgress(planCode,status);
    }
}
