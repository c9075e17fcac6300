/*
 * Drives the main screen's task work and reports each outcome as an integer on the LiveEventBus
 * channel "event_task_status". getTask downloads a plan, and uncompressData unpacks its gzip
 * student list, merges it by card number with rows already in the GreenDao StudentData table and
 * writes the result. getTaskStatus polls the server only after a successful getTask has set the
 * per-user "task_state" preference. updateVisionDiopter sends pending vision and refraction rows
 * in two requests and marks them uploaded only when both succeed. The preferences "task_state",
 * "task_data_version" and "task_student_total" carry state between these calls.
 */
package com.calnevio.visionscreening.module.main;

import android.app.Application;

import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.GZIPUtils;
import com.calnevio.base.util.SPUtils;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.TripleDesUtil;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.PlanBaseBean;
import com.calnevio.visionscreening.bean.StuDTO;
import com.calnevio.visionscreening.bean.UploadData;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.common.CommonViewModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.greendao.async.AsyncOperation;

/**
 * 首页ViewModel
 */
public class MainViewModel extends CommonViewModel<MainModel> {

    public MainViewModel(Application application) {
        super(application);
    }

    public MainViewModel(Application application, MainModel model) {
        super(application, model);
    }

    public void initData() {
        checkAppVersion3(false);
    }

    /**
     * 获取任务
     *
     * @param taskName 任务号
     */
    public void getTask(String taskName, boolean isSyncTaskGet) {
        // isSyncTaskGet only chooses which codes are posted. A failure posts 10 for a sync fetch
        // and 1000 otherwise. A success posts 9 for a sync fetch, or 4 plus a toast otherwise.
        model.getTask(taskName).compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<PlanBaseBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (isSyncTaskGet) {
                            LiveEventBus.get("event_task_status").post(10);

                        } else {
                            LiveEventBus.get("event_task_status").post(1000);
                        }
                        ToastUtils.showShort("获取任务失败，请重试：");
                    }

                    @Override
                    protected void onSuccess(BaseResponse<PlanBaseBean> response) {
                        // 1000 is posted for every response that arrives, before the outcome is
                        // checked, so a listener can receive a second code right after it.
                        LiveEventBus.get("event_task_status").post(1000);
                        if (response.succeed() && response.data != null) {
                            // task_state must be true before getTaskStatus will query the server.
                            // uncompressData runs inside this callback and blocks until the
                            // database write finishes, so 9 or 4 is posted only after the students
                            // are stored.
                            SPUtils.getInstanceWithUser().put("task_state", true);
                            DataCenter.getInstance().setTaskCode(taskName);
                            uncompressData(response.data, taskName);
                            if (isSyncTaskGet) {
                                LiveEventBus.get("event_task_status").post(9);
                            } else {
                                LiveEventBus.get("event_task_status").post(4);
                                ToastUtils.showShort("任务获取成功");
                            }

                        } else {
                            if (isSyncTaskGet) {
                                LiveEventBus.get("event_task_status").post(10);

                            } else {
                                LiveEventBus.get("event_task_status").post(1000);
                            }
                            ToastUtils.showShort("获取任务失败，请重试:" + response.message);
                        }
                    }
                });
    }

    /**
     * classBody is only read for logging. The student body goes through GZIPUtils.uncompress to a
     * JSON array, then Gson turns it into StuDTO objects, which are merged with local rows and
     * written back in one batch.
     */
    private void uncompressData(PlanBaseBean data, String taskCode) {
        LinkedHashMap classBody = data.getClassBody();
        System.out.println("T.T->uncompressData: " + classBody);
        String studentJson = GZIPUtils.uncompress(data.getStudentBody());
        System.out.println(studentJson);
        // The anonymous TypeToken keeps the generic type ArrayList<StuDTO>, so Gson builds StuDTO
        // elements rather than generic maps.
        Type type = new TypeToken<ArrayList<StuDTO>>() {
        }.getType();
        ArrayList<StuDTO> dtoList = new Gson().fromJson(studentJson, type);
        //判断任务版本号,默认给1，下次增加1
        int dataVersion = SPUtils.getInstanceWithUser().getInt("task_data_version", 0);
        // The counter reads 0 when absent, so the first download stores version 1. Each later
        // download raises it by one, e.g. stored 3 becomes 4, and every row built below carries 4.
        dataVersion = dataVersion + 1;
        //更新保存数据版本号
        SPUtils.getInstanceWithUser().put("task_data_version", dataVersion);

        //查询本地所有学生数据
        List<StudentData> studentDataList = GreenDaoManager.queryAll(StudentData.class);
        //学生数据转换结果集合
        int size = dtoList.size();
        // Sized to the download, because exactly one row is built per downloaded student. Local
        // students missing from the download are not in this list, so they are not passed to
        // updateOrInsertAll.
        List<StudentData> mergedStudentList = new ArrayList<>(size);
        //本地卡号和数据map集合
        Map<String, StudentData> allMap = null;
        if (studentDataList != null && studentDataList.size() > 0) {
            // Builds an index of the existing rows by cardNo for constant-time lookup. If two
            // local rows share a card number, the later one returned by queryAll wins. The map
            // stays null when the table is empty.
            allMap = new HashMap<>(studentDataList.size());
            for (StudentData work : studentDataList) {
                allMap.put(work.cardNo, work);
            }
        }

        // These timestamps feed only the two timing log lines after the merge and the insert.
        long currentTimeMillis = System.currentTimeMillis();
        for (int i = 0; i < size; i++) {
            StuDTO stuDTO = dtoList.get(i);
            // The row is always built new from server roster fields. Only measurements and their
            // status are taken from an older row, so roster changes on the server replace local
            // ones.
            StudentData studentData = new StudentData();
            //保存当次数据版本号
            studentData.setDataVersion(dataVersion);
            //保存任务code
            studentData.setPlanCode(taskCode);


            studentData.setPlanCode(taskCode);
            studentData.setAge(stuDTO.getAge());
            studentData.setBirthday(stuDTO.getBirthday());
            studentData.setCardNo(stuDTO.getCardNo());
            studentData.setClazzId(stuDTO.getClassId());
            studentData.setClazzName(stuDTO.getClassName());
            studentData.setSex(stuDTO.getGender());
            studentData.setGradeName(stuDTO.getGradeName());
            studentData.setIsSpot(stuDTO.getIsSpot());
            studentData.setSchoolId(stuDTO.getSchoolId());
            studentData.setSchoolName(stuDTO.getSchoolName());
            studentData.setStudentName(stuDTO.getStudentName());

            //根据卡号查找对应的老数据
            StudentData cache = null;
            // cache stays null when the table was empty or the card number is new. Such a row then
            // keeps only the roster fields and StudentData's default measurement values.
            if (allMap != null) {
                cache = allMap.get(studentData.cardNo);
            }
            //如果此次数据，有老数据存在，则把老数据合并至新数据
            if (cache != null) {
                //裸眼视力
                studentData.glassesType = cache.glassesType;
                // Vision results, their inspector and device details and their flags are copied so
                // that a re-downloaded task keeps what was already measured on this device.
                studentData.nakedVisionLeft = cache.nakedVisionLeft;
                studentData.nakedVisionRight = cache.nakedVisionRight;
                studentData.correctVisionLeft = cache.correctVisionLeft;
                studentData.correctVisionRight = cache.correctVisionRight;
                studentData.okDegreesLeft = cache.okDegreesLeft;
                studentData.okDegreesRight = cache.okDegreesRight;
                //校验信息
                studentData.visionInspector = cache.visionInspector;
                studentData.visionInspectorId = cache.visionInspectorId;
                studentData.visionCheckTime = cache.visionCheckTime;
                studentData.visionDeviceName = cache.visionDeviceName;
                studentData.visionDeviceNo = cache.visionDeviceNo;
                studentData.visionReason = cache.visionReason;
                //筛查状态
                studentData.isVisionScreening = cache.isVisionScreening;
                // Copying isVisionUpdate and, further down, isDiopterUpdate keeps the upload state
                // that updateVisionDiopter sets, so results already sent stay marked after a
                // re-download.
                studentData.isVisionUpdate = cache.isVisionUpdate;
                //屈光度
                studentData.dsRight = cache.dsRight;
                studentData.dsLeft = cache.dsLeft;
                studentData.dcRight = cache.dcRight;
                studentData.dcLeft = cache.dcLeft;
                studentData.axisRight = cache.axisRight;
                studentData.axisLeft = cache.axisLeft;
                studentData.seRight = cache.seRight;
                studentData.seLeft = cache.seLeft;
                studentData.pupillaryDistance = cache.pupillaryDistance;
                //校验信息
                studentData.refractInspector = cache.refractInspector;
                studentData.refractInspectorId = cache.refractInspectorId;
                studentData.refractCheckTime = cache.refractCheckTime;
                studentData.refractDeviceName = cache.refractDeviceName;
                studentData.refractDeviceNo = cache.refractDeviceNo;
                studentData.refractReason = cache.refractReason;
                //筛查状态
                studentData.isDiopterScreening = cache.isDiopterScreening;
                studentData.isDiopterUpdate = cache.isDiopterUpdate;

            }
            mergedStudentList.add(studentData);
        }
        long mergeMillis = System.currentTimeMillis() - currentTimeMillis;
        System.out.println("T.T->onBackPressed: 远程数据和本地数据合并用时=" + mergeMillis);
        long insertStartMillis = System.currentTimeMillis();
        //远程数据直接插入替换本地数据或更新至本地数据库
        AsyncOperation asyncOperation = GreenDaoManager.updateOrInsertAll(mergedStudentList);
        //等待插入完成
        asyncOperation.waitForCompletion();
        long insertMillis = System.currentTimeMillis() - insertStartMillis;
        System.out.println("T.T->onBackPressed: 远程数据插入数据库用时=" + insertMillis + "  :  =" + asyncOperation.isCompleted());

        //保存当前筛查的学生数量
        SPUtils.getInstanceWithUser().put("task_student_total", size);

        List<StudentData> all = GreenDaoManager.queryAll(StudentData.class);
        System.out.println("T.T->uncompressData: " + all);
    }


    public void getTaskStatus() {
        // Returns without a request until getTask has succeeded once for this user.
        boolean taskState = SPUtils.getInstanceWithUser().getBoolean("task_state");
        //本地无任务，则不请求服务器
        if (!taskState) {
            return;
        }
        // The plan code is read from the "task_name" preference.
        String taskName = SPUtils.getInstanceWithUser().getString("task_name");
        model.getTaskStatus(taskName).compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<Integer>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Integer> response) {
                        if (response.succeed() && response.data != null) {
                            int value = response.data;
                            // Only a status of 2 produces an event, code 5. Any other successful
                            // value is ignored without a toast.
                            if (value == 2) {
                                LiveEventBus.get("event_task_status").post(5);
                            }
                        } else {
                            ToastUtils.showShort(response.message, R.string.login_failure);
                        }
                    }
                });
    }

    /**
     * 上传视力屈光度
     */
    public void updateVisionDiopter() {
        //拿出所有需要更新的视力屈光度数据
        List<StudentData> visionToUpload = GreenDaoManager.queryUnUpdateStudent(true);
        // queryUnUpdateStudent(true) supplies the vision rows still to send and (false) the
        // refraction rows. Each list gets its own UploadData with a fresh random UUID as uniqueId,
        // so the two requests carry different ids.
        List<StudentData> refractionToUpload = GreenDaoManager.queryUnUpdateStudent(false);

        //创建对象
        UploadData<List<StudentData>> visionUpdate = new UploadData<>();
        String visionUniqueId = UUID.randomUUID().toString();
        visionUpdate.setData(visionToUpload);
        visionUpdate.setUniqueId(visionUniqueId);
        //创建对象
        UploadData<List<StudentData>> refractionUpdate = new UploadData<>();
        String refractionUniqueId = UUID.randomUUID().toString();
        refractionUpdate.setData(refractionToUpload);
        refractionUpdate.setUniqueId(refractionUniqueId);

        // A response with resultCode 1 is wrapped in Observable.just, and a side with nothing to
        // send uses it, so zip still gets an item from that side and no request is made for it.
        BaseResponse<Object> baseResponse = new BaseResponse<>();
        baseResponse.resultCode = 1;
        Observable<BaseResponse<Object>> placeholderSuccess =
                Observable.just(baseResponse);

        Observable<BaseResponse<Object>> visionUpload = null;
        //视力更新
        if (visionToUpload == null || visionToUpload.size() == 0) {
            visionUpload = placeholderSuccess;
        } else {
            // Each upload takes its own DesCurrentTime value and is bound to the lifecycle
            // provider before zipping. If that binding ends a stream, zip emits nothing and no
            // event is posted.
            visionUpload = model.uploadVisionInfo(TripleDesUtil.DesCurrentTime(), visionUpdate)
                    .compose(RxHelper.bindToLifecycle(getLifecycleProvider()));
        }

        Observable<BaseResponse<Object>> refractionUpload = null;
        //屈光度更新
        if (refractionToUpload == null || refractionToUpload.size() == 0) {
            refractionUpload = placeholderSuccess;
        } else {
            refractionUpload = model.uploadRefractionInfo(TripleDesUtil.DesCurrentTime(), refractionUpdate)
                    .compose(RxHelper.bindToLifecycle(getLifecycleProvider()));
        }
        // zip pairs the single response from each side and yields true only when both report
        // succeed(). onErrorReturn turns a failed request on either side into false, so the
        // subscriber posts 8 instead of receiving an error.
        Observable.zip(visionUpload, refractionUpload, (dto1, dto2) -> {
                    return dto1.succeed() && dto2.succeed();
                }).onErrorReturn(e -> false)
                .cast(Boolean.class)
                .compose(RxHelper.io_main())
                .subscribe(aBoolean -> {
                    //上传成功后更新本地数据的上传状态
                    if (aBoolean) {
                        // Flags are set on the queried objects only after both sides succeed, then
                        // written with updateAll. A partial success leaves both lists unmarked in
                        // the database.
                        if (visionToUpload != null && visionToUpload.size() > 0) {
                            for (int i = 0; i < visionToUpload.size(); i++) {
                                visionToUpload.get(i).setIsVisionUpdate(true);
                            }
                            //更新所有至本地数据库
                            GreenDaoManager.updateAll(visionToUpload);
                        }
                        if (refractionToUpload != null && refractionToUpload.size() > 0) {
                            for (int i = 0; i < refractionToUpload.size(); i++) {
                                refractionToUpload.get(i).setIsDiopterUpdate(true);
                            }
                            //更新所有至本地数据库
                            GreenDaoManager.updateAll(refractionToUpload);
                        }
                        //视力屈光度数据全部更新至服务器
                        LiveEventBus.get("event_task_status").post(7);
                    } else {
                        //更新至服务器失败
                        LiveEventBus.get("event_task_status").post(8);
                    }
                });
    }


}
