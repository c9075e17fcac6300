/*
 * Base view model for physique screening forms. Subclasses supply the payload through prepareData,
 * and submit uploads it under the current user's id. initData should run first, because it loads
 * the current student from DataCenter into studentData, which saveLocalScreeningData dereferences.
 * It also flags a spot check when that student has a disease-recheck entry. isNotReplay blocks a
 * second upload while one is in flight. On success, or on resultCode 4, the student's local
 * screening row is updated with a bit for the submitted item type.
 */
package com.calnevio.visionscreening.module.physique;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.CommonDateUtil;
import com.calnevio.base.util.ConvertUtils;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;
import com.calnevio.visionscreening.database.entity.StudentData;

public abstract class PhysiqueSubViewModel extends BaseViewModel<PhysiqueSubModel> {
    public ObservableField<StudentData> studentData = new ObservableField<>();
    /**
     * False only while an upload is pending; both observer callbacks set it back to true.
     */
    public boolean isNotReplay = true;
    /**
     * Set only by initData, and nothing in this class clears it again.
     */
    public boolean isSpotCheck;
    /**
     * Public holding slot that subclasses can fill and return from prepareData.
     */
    public PhysiqueEntity tempPhysiqueEntity;

    public PhysiqueSubViewModel(@NonNull Application application) {
        this(application, new PhysiqueSubModel());
    }

    public PhysiqueSubViewModel(@NonNull Application application, @NonNull PhysiqueSubModel model) {
        super(application, model);
    }

    public void initData() {
        StudentData data = DataCenter.getInstance().getStudentLocalEntity();
        // A null student is still stored below, which leaves studentData empty.
        if (data != null) {
            String recheck = DataCenter.getInstance().getDiseaseRecheck(data.getCardNo());
            if (!TextUtils.isEmpty(recheck)) {
                isSpotCheck = true;
            }
        }
        studentData.set(data);
    }

    /**
     * 提交学生的体检信息
     */
    public void submit() {
        PhysiqueEntity subData = prepareData();
        // A null payload cancels the upload before any dialog is shown or any flag is changed.
        if (subData == null) return;

        // The check runs after prepareData, so a repeated tap during an upload still builds a
        // payload but sends nothing.
        if (!isNotReplay) {
            return;
        }
        showDialog("上传中...");
        // Cleared before subscribing, so further taps are ignored until a callback resets it.
        isNotReplay = false;
        String id = String.valueOf(DataCenter.getInstance().getCurrentUser().id);
        model.commitPhysiqueData(id, subData).compose(RxHelper.bindToLifecycle(getLifecycleProvider())).compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(baseResponse.getMessage());
                        // On success the result is saved and the screen closes. On resultCode 4 it
                        // is saved but the screen stays open behind a reminder dialog. On
                        // resultCode 10 only the dialog is shown. Any other code shows just the
                        // toast.
                        if (baseResponse.succeed()) {
                            saveLocalScreeningData(subData);
                            finish();
                        } else if (baseResponse.resultCode == 4) {
                            saveLocalScreeningData(subData);
                            showRemindDialog(baseResponse.getMessage());
                        } else if (baseResponse.resultCode == 10) {
                            showRemindDialog(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Finds the student's LocalScreeningData row by card number. An existing row gets only a new
     * check time. A new row also copies name, grade, class and sex from studentData.
     */
    private void saveLocalScreeningData(PhysiqueEntity subData) {
        LocalScreeningData localScreeningData = GreenDaoManager.queryStudentByCardId(studentData.get().getCardNo());
        if (localScreeningData != null) {
            localScreeningData.setVisionCheckTime(CommonDateUtil.getCurrentDate());
        } else {
            localScreeningData = new LocalScreeningData();
            localScreeningData.setCardNo(studentData.get().getCardNo());
            localScreeningData.setVisionCheckTime(CommonDateUtil.getCurrentDate());
            localScreeningData.setStudentName(studentData.get().getStudentName());
            localScreeningData.setGradeName(studentData.get().getGradeName());
            localScreeningData.setClassName(studentData.get().getClassName());
            localScreeningData.setSex(studentData.get().getSex());
        }
        // Each save type maps to one bit index of physiqueType: 1 to 0, 5 to 1, 4 to 2, and 3 to
        // 3. Any other save type leaves physiqueType unchanged, but the row is still saved.
        if (subData.getSaveType() == 1) {
            localScreeningData.setPhysiqueType(ConvertUtils.setBitValue(localScreeningData.getPhysiqueType(), 0, 1));
        } else if (subData.getSaveType() == 5) {
            localScreeningData.setPhysiqueType(ConvertUtils.setBitValue(localScreeningData.getPhysiqueType(), 1, 1));
        } else if (subData.getSaveType() == 4) {
            localScreeningData.setPhysiqueType(ConvertUtils.setBitValue(localScreeningData.getPhysiqueType(), 2, 1));
        } else if (subData.getSaveType() == 3) {
            localScreeningData.setPhysiqueType(ConvertUtils.setBitValue(localScreeningData.getPhysiqueType(), 3, 1));
        }
        GreenDaoManager.insertOrUpdate(localScreeningData);
    }

    /**
     * Returns the payload for submit, or null to cancel the upload.
     */
    protected abstract PhysiqueEntity prepareData();
}
