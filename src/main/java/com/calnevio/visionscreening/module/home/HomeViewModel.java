/*
 * Holds the home screen's bindable state: task name, whether a task is held, the unuploaded-record
 * count and the progress value and text. initData reads the saved per-user task state and starts
 * observing "event_task_status", whose codes 4, 6 and 7 set or reset that state. onResume and code
 * 4 fetch progress from the server, and getTask posts code 1 on the same bus.
 */
package com.calnevio.visionscreening.module.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.SPUtils;
import com.calnevio.base.util.StringUtils;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.PlanProgressBean;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.mine.ScreeningProgressActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class HomeViewModel extends BaseViewModel<HomeModel> {

    public ObservableField<String> taskName = new ObservableField<>();
    public ObservableField<Boolean> isGetTask = new ObservableField<>(false);
    /**
     * This is a count, not a flag: getUnUpdateData stores a weighted total here and bus code 7
     * resets it to 0.
     */
    public ObservableField<Integer> isHaveUnUpdate = new ObservableField<>(0);
    public ObservableField<Boolean> isShowProgressBar = new ObservableField<>(false);
    public ObservableFloat currentProgress = new ObservableFloat(0);
    public ObservableField<String> currentProgressFormat = new ObservableField<>("0%");

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public HomeViewModel(@NonNull Application application, @NonNull HomeModel model) {
        super(application, model);
    }

    public void getTask() {
        // 通知获取任务
        LiveEventBus.get("event_task_status").post(1);
    }

    public void showProgressClick() {
        startActivity(ScreeningProgressActivity.class);
    }

    public void toGuideActivity() {
        startActivity(GuideActivity.class);
    }

    /**
     * task_state matters beyond this screen's display, because updateProgress and getUnUpdateData
     * both do nothing while it is false.
     */
    protected void initData() {
        getFromLiveEvent();
        isGetTask.set(SPUtils.getInstanceWithUser().getBoolean("task_state"));
        taskName.set(DataCenter.getInstance().getTaskCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateProgress();
    }

    /**
     * Progress is the mean of vision and refraction completion, (vision sifted + refraction
     * sifted) × 0.5 / total students. Example: 40 and 30 sifted out of 100 students gives 70 × 0.5
     * / 100 = 0.35. The student total is read before the request, and an error only hides the bar,
     * keeping the last values.
     */
    public void updateProgress() {
        if (!SPUtils.getInstanceWithUser().getBoolean("task_state")) {
            return;
        }
        String taskCode = DataCenter.getInstance().getTaskCode();
        int studentNum = SPUtils.getInstanceWithUser().getInt("task_student_total");
        model.getTaskProgress(taskCode, true)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<PlanProgressBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isShowProgressBar.set(false);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<PlanProgressBean> bean) {
                        // The counts are widened to long before they are added, so their sum
                        // cannot overflow int.
                        float progress = ((long) bean.data.getNumberOfVisionSifted()
                                + (long) bean.data.getNumberOfRefractSifted()) * 0.5f / studentNum;
                        currentProgress.set(progress);
                        currentProgressFormat.set(StringUtils.decimal2Percent(progress));
                        isShowProgressBar.set(true);
                    }
                });
    }

    private void updateProgressFromLocal(int studentNum) {
        float newProgress = (GreenDaoManager.queryScreeningStudentNo(true) + GreenDaoManager.queryScreeningStudentNo(true)) * 0.5f / studentNum;
        currentProgress.set(newProgress);
        currentProgressFormat.set(StringUtils.decimal2Percent(newProgress));
    }

    public void getUnUpdateData() {
        // Runs only while a task is held, and a null or empty result leaves the previous count.
        // Each queued student counts once, plus once more when both upload flags are non-null and
        // false: three students with one such gives 4.
        if (isGetTask.get()) {
            List<StudentData> list = GreenDaoManager.queryUnUpdateStudent();
            if (list != null && list.size() > 0) {
                int sum = 0;
                for (StudentData student : list) {
                    if (student.isVisionUpdate != null && !student.isVisionUpdate
                            && student.isDiopterUpdate != null && !student.isDiopterUpdate) {
                        sum++;
                    }
                }
                isHaveUnUpdate.set(sum + list.size());
            }
        }
    }

    /**
     * Code 4 marks a task as held, loads its code and fetches progress. Code 7 clears the
     * unuploaded count. Code 6 clears the task flag, resets progress to 0 and "0%" and hides the
     * bar. Other codes, including the 1 posted by getTask, change nothing.
     */
    private void getFromLiveEvent() {
        LiveEventBus.get("event_task_status", Integer.class)
                .observe(getLifecycleProvider(), i -> {
                    switch (i) {
                        case 4:
                            isGetTask.set(true);
                            taskName.set(DataCenter.getInstance().getTaskCode());
                            updateProgress();
                            break;
                        case 7:
                            isHaveUnUpdate.set(0);
                            break;
                        case 6:
                            isGetTask.set(false);
                            currentProgress.set(0);
                            currentProgressFormat.set("0%");
                            isShowProgressBar.set(false);
                            break;
                    }
                });
    }

}
