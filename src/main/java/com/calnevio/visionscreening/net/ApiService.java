/*
 * Declares the Retrofit endpoints used for login, student lookup, uploading screening results,
 * task queries and version checks, each returning an RxJava Observable. Most responses are parsed
 * straight into BaseResponse. The card-number lookup returns the full Retrofit Response instead,
 * so the caller can read its saveType and diseaseRecheck headers. Several upload methods send that
 * saveType back as a header along with userId. Paths with a leading slash resolve from the root of
 * the base URL's host, while the two versionExamine task paths written without one are appended to
 * the base URL's path.
 */
package com.calnevio.visionscreening.net;

import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.visionscreening.bean.AnalogRefractEntity;
import com.calnevio.visionscreening.bean.AppVersionInfo;
import com.calnevio.visionscreening.bean.BioEntity;
import com.calnevio.visionscreening.bean.CheckAllData;
import com.calnevio.visionscreening.bean.ClassScreeningBean;
import com.calnevio.visionscreening.bean.DiopterEntity;
import com.calnevio.visionscreening.bean.LoginBean;
import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.bean.PlanBaseBean;
import com.calnevio.visionscreening.bean.PlanProgressBean;
import com.calnevio.visionscreening.bean.ScreenInfo;
import com.calnevio.visionscreening.bean.StudentAndDeviceEntity;
import com.calnevio.visionscreening.bean.UploadData;
import com.calnevio.visionscreening.database.entity.StudentData;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 登陆
     *
     * @param userName 用户名
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<BaseResponse<LoginBean>> login(@Field("username") String userName, @Field("password") String password);

    /**
     * 获取学生数据
     *
     * @param classId 班级id
     * @return 返回学生集合
     */
    @GET("/admin/screening/findScreeningStudentList")
    Observable<BaseResponse<List<StudentData>>> findStudentList(@Query("classId") String classId);

    /**
     * 根据姓名模糊查询学生
     *
     * @param fuzzyName 姓名关键字
     * @return 返回学生集合
     */
    @POST("/v3/admin/screeningStudentLocal/fuzzyQueryStudent")
    Observable<BaseResponse<List<StudentData>>> fuzzyQueryStudent(@Query("fuzzyName") String fuzzyName);

    /**
     * 根据学生数据卡号查询学生信息
     *
     * @param cardNo    学生数据卡号
     * @param checkType 筛查项
     * @param deviceNo  筛查设备型号
     * @return Response<BaseResponse<StudentAndDeviceEntity>>
     */
    @FormUrlEncoded
    @POST("/v3/admin/screeningStudentLocal/studentLocalInfo")
    Observable<Response<BaseResponse<StudentAndDeviceEntity>>> getScreeningStudentLocalInfoByCardNo
    (@Header("userId") String userId, @Field("cardNo") String cardNo, @Field("checkType") int checkType,
     @Field("deviceNo") String deviceNo);

    /**
     * 屈光数据上传接口
     *
     * @param diopterEntity 屈光数据实体类
     * @return 返回空对象
     */
    @POST("/admin/screening/v1/dioptricData")
    Observable<BaseResponse<Object>> saveDioptricData(@Header("userId") String userId, @Body DiopterEntity diopterEntity);

    /**
     * 屈光数据上传接口
     *
     * @param pupillaryDistance 瞳距
     * @param cardNo            学生数据卡号
     * @param spotCheckFlag     是否抽检
     * @param oneLeftAxis       单次左轴位
     * @param oneLeftDc         单次左Dc
     * @param oneLeftDs         单次左Ds
     * @param oneLeftSe         单次左Se
     * @param oneRightAxis      单次右轴位
     * @param oneRightDc        单次右Dc
     * @param oneRightDs        单次右Ds
     * @param oneRightSe        单次右Se
     * @param oneDevicename     单次设备型号
     * @return 返回空对象
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/dioptricInfo")
    Observable<BaseResponse<Object>> saveDioptricInfo(
            @Header("userId") String userId,
            @Header("saveType") int saveType,
            @Field("pupillaryDistance") Float pupillaryDistance, @Field("cardNo") String cardNo,
            @Field("spotCheckFlag") int spotCheckFlag,
            @Field("oneLeftAxis") Float oneLeftAxis,
            @Field("oneLeftDc") Float oneLeftDc, @Field("oneLeftDs") Float oneLeftDs,
            @Field("oneLeftSe") Float oneLeftSe,
            @Field("oneRightAxis") Float oneRightAxis,
            @Field("oneRightDc") Float oneRightDc, @Field("oneRightDs") Float oneRightDs,
            @Field("oneRightSe") Float oneRightSe,
            @Field("oneDevicename") String oneDevicename,
            @Field("refractReason") String refractReason,
            @Field("oneDevicenameNo") String oneDevicenameNo,

            @Field("glasses") Integer glasses,
            @Field("oklNakedVisionLeft") String oklNakedVisionLeft,
            @Field("oklNakedVisionRight") String oklNakedVisionRight,
            @Field("visionReason") String visionReason
    );

    /**
     * 视力数据上传接口
     *
     * @param cardNo             学生数据卡号
     * @param oneDevicename      设备型号
     * @param nakedVisionLeft    左眼裸视力
     * @param nakedVisionRight   右眼裸视力
     * @param oklNakedVisionLeft 校正左眼裸视力
     * @param cvaLeft            左眼矫正视力
     * @param cvaRight           右眼矫正视力
     * @param oklNakedVisionRight 校正右眼裸视力
     * @param visionReason       未检视力原因
     * @return 返回空对象
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/visionInfo")
    Observable<BaseResponse<Object>> saveVisionResult(
            @Header("userId") String userId,
            @Header("saveType") int saveType,
            @Field("glasses") int glasses,
            @Field("cardNo") String cardNo,
            @Field("oneDevicename") String oneDevicename,
            @Field("versionDeviceNo") String versionDeviceNo,
            @Field("nakedVisionLeft") Float nakedVisionLeft,
            @Field("nakedVisionRight") Float nakedVisionRight,
            @Field("cvaLeft") Float cvaLeft,
            @Field("cvaRight") Float cvaRight,
            @Field("oklNakedVisionLeft") Float oklNakedVisionLeft, //校正左眼裸视力
            @Field("oklNakedVisionRight") Float oklNakedVisionRight, //校正右眼裸视力
            @Field("visionReason") String visionReason,
            @Field("refractReason") String refractReason
    );

    /**
     * 中轴数据上传接口
     *
     * @param bioEntity 中轴数据上传结构类
     * @return 返回空对象
     */
    @POST("/v3/admin/screening/uploadBioInfo")
    Observable<BaseResponse<Object>> uploadBioInfo(@Header("userId") String userId,
                                                   @Header("saveType") int saveType,
                                                   @Body BioEntity bioEntity);

    /**
     * 疾病数据上传接口
     *
     * @param physiqueEntity 相关数据
     * @return 返回空对象
     */
    @POST("/v3/admin/disease/upload")
    Observable<BaseResponse> commitPhysiqueData(@Header("userId") String userId, @Body PhysiqueEntity physiqueEntity);

    /**
     * 获取最新筛查信息
     *
     * @param studentCard 学生数据卡号
     * @return 返回最新筛查信息
     */

    @FormUrlEncoded
    @POST("/v3/admin/screening/getScreeningInfo")
    Observable<BaseResponse<ScreenInfo>> getScreeningInfo(@Header("saveType") int saveType, @Field("cardNo") String studentCard);

    /**
     * 检查设备版本号是否需要更新
     *
     * @param currentVersion 当前设备的版本号
     * @return 包含最新版本信息的bean
     */
    @GET("/app/version/checkVersion")
    @Headers({"NO_TOKEN:True"})
    Observable<BaseResponse<AppVersionInfo>> checkVersion(@Query("currentVersion") String currentVersion);

    /**
     * Returns the raw body rather than a BaseResponse, so the caller must parse the JSON file
     * itself; it carries no Domain-Name header, so it uses the default base host.
     */
    @GET("/apk/apkVersionInfo.json")
    Observable<ResponseBody> downloadSmallFile();

    /**
     * 查询任务
     */
    @POST("/app/siftTask/planBaseInfo")
    Observable<BaseResponse<PlanBaseBean>> getTask(@Header("signature") String signature, @Query("planCode") String planCode);

    /**
     * 版本升级查询接口
     *
     * @return 包含最新版本信息的bean
     */
    @Headers({"Domain-Name: domain_version"})
    @GET("/center/admin/versions/queryVersions")
    Observable<BaseResponse<AppVersionInfo>> netQueryVersions(@Query("type") int type, @Query("version") String version);

    /**
     * Unlike netQueryVersions, which carries the Domain-Name header naming domain_version for
     * RetrofitUrlManager, this lookup has no such header, uses the default base host, and sends
     * only the version query.
     */
    @GET("/versions/localQueryVersion")
    Observable<BaseResponse<AppVersionInfo>> localQueryVersion(@Query("version") String version);

    /**
     * 模拟屈光数据上传接口
     *
     * @return BaseResponse
     */
    @POST("/v3/admin/screening/saveAnalogRefract")
    Observable<BaseResponse<Object>> saveAnalogRefract(@Header("userId") String userId, @Body DiopterEntity diopterEntity);

    /**
     * 未筛查原因上传接口
     */
    @FormUrlEncoded
    @POST("/admin/screening/noCheckRefractReason")
    Observable<BaseResponse<Object>> noCheckRefractReason(@Header("userId") String userId, @Field("cardNo") String cardNo,
                                                          @Field("refractReason") String refractReason,
                                                          @Field("glasses") Integer glasses,
                                                          @Field("oklNakedVisionLeft") String oklNakedVisionLeft,
                                                          @Field("oklNakedVisionRight") String oklNakedVisionRight,
                                                          @Field("visionReason") String visionReason);

    /**
     * 获取当前任务状态
     */
    @GET("app/versionExamine/taskStatus")
    Observable<BaseResponse<Integer>> getTaskStatus(@Query("taskCode") String taskCode);

    /**
     * 获取当前任务进度
     */
    @GET("app/versionExamine/viewProgress")
    Observable<BaseResponse<PlanProgressBean>> getTaskProgress(@Query("taskCode") String taskCode, @Query("all") boolean examine);


    /**
     * 视力数据上传接口
     */
    @POST("/app/sift/mq/uploadVisionInfo")
    Observable<BaseResponse<Object>> uploadVisionInfo(@Header("signature") String signature, @Body UploadData data);

    /**
     * 屈光数据上传接口
     */
    @POST("/app/sift/mq/uploadRefractionInfo")
    Observable<BaseResponse<Object>> uploadRefractionInfo(@Header("signature") String signature, @Body UploadData data);

    /**
     * 模拟屈光数据上传接口
     */
    @POST("/app/sift/mq/saveAnalogRefract")
    Observable<BaseResponse<Object>> saveAnalogRefract(@Body AnalogRefractEntity data);

    /**
     * 初筛学生列表
     */
    @GET("/app/versionExamine/getStudentListInfo")
    Observable<BaseResponse<ClassScreeningBean>> getStudentListInfo(@Query("taskCode") String taskCode, @Query("clazzId") Long clazzId,
                                                                    @Query("dataType") int dataType);

    /**
     * 一键完成检测
     */
    @FormUrlEncoded
    @POST("/v3/admin/disease/checkItems")
    Observable<BaseResponse<CheckAllData>> checkAllItems(@Header("userId") String userId,
                                                         @Field("studentCard") String studentCard,
                                                         @Field("planCode") String planCode
    );


}
