/*
 * Supplies the student data for the selection screen. getStudents queries the local GreenDao
 * database by grade and class, and the other methods return RxJava Observables from
 * Api.getApiService(), which make the request only when subscribed.
 */
package com.calnevio.visionscreening.module.zxing;

import com.calnevio.base.frame.mvvm.BaseModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.CheckAllData;
import com.calnevio.visionscreening.bean.StudentAndDeviceEntity;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.net.Api;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class SelectOrScanModel extends BaseModel {

    /**
     * A synchronous local query; isScreeningState is a boxed Boolean, so null is passed through as
     * given.
     */
    public List<StudentData> getStudents(Boolean isScreeningState, boolean isVision, String gradeName, String clazzName) {
        return GreenDaoManager.queryCheckScreeningStudent(isScreeningState, isVision, gradeName, clazzName);
    }
    // 根据班级查询学生
    public Observable<BaseResponse<List<StudentData>>> getClassStudents(String classId) {
        return Api.getApiService().findStudentList(classId);
    }

    // 模糊查询学生
    public Observable<BaseResponse<List<StudentData>>> fuzzyQueryStudent(String studentName) {
        return Api.getApiService().fuzzyQueryStudent(studentName);
    }

    /**
     * Wrapped in retrofit2.Response, so callers can read the HTTP status as well as the body.
     */
    public Observable<Response<BaseResponse<StudentAndDeviceEntity>>> getStudentInfo(String userId, String cardNo, int checkType,String deviceName) {
        return Api.getApiService().getScreeningStudentLocalInfoByCardNo(userId, cardNo, checkType,deviceName);
    }

    /**
     * Looks up a student's item results by user, student card and plan code.
     */
    public Observable<BaseResponse<CheckAllData>> checkAllItems(String userId, String studentCard, String planCode){
        return Api.getApiService().checkAllItems(userId, studentCard, planCode);
    }
}
