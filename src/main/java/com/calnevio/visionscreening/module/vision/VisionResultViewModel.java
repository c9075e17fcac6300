/*
 * Holds the values typed on the result screen and turns them into an upload. submit validates
 * visionData into a CommitData whose flag decides what follows: refused data shows a toast, a
 * spot-check case asks the activity to confirm first, and a case needing a reason asks for one.
 * Only after that does commitWithReason send the request through VisionResultModel. The activity
 * opens dialogs only when three LiveData fields tell it to, and passes the user's answers back
 * through commitDataAfterEnsureSpot and commitWithReason. tempCommitData carries validated data
 * across the reason dialog, and isNotReplay blocks a second upload while one is pending.
 */
package com.calnevio.visionscreening.module.vision;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.CommonDateUtil;
import com.calnevio.base.util.StringUtils;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.CommitData;
import com.calnevio.visionscreening.bean.VisionData;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.StudentData;

import java.util.UUID;
import java.util.regex.Pattern;

public class VisionResultViewModel extends BaseViewModel<VisionResultModel> {

    private String uniqueId = UUID.randomUUID()
                                  .toString(); // 唯一ID

    public ObservableField<StudentData> studentData = new ObservableField<>();
    /**
     * Starts with an empty VisionData so the form binds at once; the activity changes its fields
     * in place and then calls notifyChange.
     */
    public ObservableField<VisionData> visionData = new ObservableField<>(new VisionData());
    /**
     * Set only by initData. It is sent with each save and, when it is 1, can route submit through
     * the spot-check dialog.
     */
    private int saveType;
    /**
     * Upload guard: false while a save request is in flight and set back in both callbacks.
     * commitWithReason drops calls while it is false.
     */
    public boolean isNotReplay = true;
    /**
     * Tells the picker which field to fill, 1 to 4; 0 means none and the activity ignores it.
     */
    private MutableLiveData<Integer> showSelectVisionFlag = new MutableLiveData<>(0);
    private MutableLiveData<Boolean> showInputReasonDialog = new MutableLiveData<>(false);
    /**
     * Validated data parked by commitOrAskReason while the reason dialog is open; the activity
     * passes it back to commitWithReason.
     */
    public CommitData<StudentData> tempCommitData;
  private MutableLiveData<Boolean> showSpotCheckDialog = new MutableLiveData<>(false);

    public MutableLiveData<Integer> getSelectVisionFlag() {
        return showSelectVisionFlag;
    }

    /**
     * LiveData notifies on each setValue even when the value is unchanged, so picking the same
     * field twice opens the picker twice.
     */
    public void toSelectVision1(int integer) {
        showSelectVisionFlag.setValue(integer);
    }

    public MutableLiveData<Boolean> getShowInputReasonDialog() {
        return showInputReasonDialog;
    }

    public void setShowInputReasonDialog(boolean shouldShow) {
        showInputReasonDialog.setValue(shouldShow);
    }
  
  public MutableLiveData<Boolean> getShowSpotCheckDialog() {
    return showSpotCheckDialog;
  }
  
  public void setShowSpotCheckDialog(boolean shouldShow) {
    showSpotCheckDialog.setValue(shouldShow);
  }

    public VisionResultViewModel(Application application) {
        super(application);
    }

    public VisionResultViewModel(Application application, VisionResultModel model) {
        super(application, model);
    }

    /**
     * Must run before submit: prepareCommitDataLocal writes the results into the StudentData taken
     * here, and its setters would fail on a null one.
     */
    protected void initData(int saveType) {
        this.saveType = saveType;
        studentData.set(DataCenter.getInstance()
                                  .getStudentLocalEntity());
    }


    public void submit() {
        // Builds the commit data from the current form values on each call, so later edits are
        // picked up.
        doSubmit(prepareCommitDataLocal());
    }

    public boolean isNotEmpty() {
        VisionData value = visionData.get();
        if (value == null) {
            return false;
        }

        // Corrected values do not count; for example, left 5.0 with right empty gives true.
        return !TextUtils.isEmpty(value.nakedVisionLeft) || !TextUtils.isEmpty(value.nakedVisionRight);
    }

    /**
     * Order matters. A value outside the range returns FLAG_ILLEGAL before any parsing, and a
     * missing naked value marks FLAG_HAS_EMPTY but goes on. The StudentData is filled only if
     * isCanUpload still allows it after all parses.
     */
    private CommitData<StudentData> prepareCommitDataLocal() {
        CommitData<StudentData> commitData = new CommitData<>();

        commitData.data = studentData.get();

        VisionData value = visionData.get();
        if (value == null) {
            commitData.setFlag(CommitData.FLAG_ILLEGAL);
            return commitData;
        }

        // Empty values count as in range. For example, 4.9 passes, 5.35 fails the one-decimal
        // pattern, and 3.2 or 5.4 fall outside the 3.3 to 5.3 range.
        boolean isInSection = isInSection(value.nakedVisionLeft) && isInSection(value.nakedVisionRight) && isInSection(value.correctVisionLeft) && isInSection(value.correctVisionRight);

        //当前不在正常区间
        if (!isInSection) {
            commitData.setFlag(CommitData.FLAG_ILLEGAL);
            return commitData;
        }

        //裸眼视力缺失
        if (TextUtils.isEmpty(value.nakedVisionLeft) || TextUtils.isEmpty(value.nakedVisionRight)) {
            commitData.setFlag(CommitData.FLAG_HAS_EMPTY);
        }

        // Empty fields stay null, so the setters below store null rather than a number.
        Float nakedVisionLeft = null;
        if (!TextUtils.isEmpty(value.nakedVisionLeft)) {
            try {
                nakedVisionLeft = Float.parseFloat(value.nakedVisionLeft);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.setFlag(CommitData.FLAG_ILLEGAL);
                return commitData;
            }
        }
        Float nakedVisionRight = null;
        if (!TextUtils.isEmpty(value.nakedVisionRight)) {
            try {
                nakedVisionRight = Float.parseFloat(value.nakedVisionRight);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.setFlag(CommitData.FLAG_ILLEGAL);
                return commitData;
            }
        }

        Float correctVisionLeft = null;
        if (!TextUtils.isEmpty(value.correctVisionLeft)) {
            try {
                correctVisionLeft = Float.parseFloat(value.correctVisionLeft);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.setFlag(CommitData.FLAG_ILLEGAL);
                return commitData;
            }
        }
        Float correctVisionRight = null;
        if (!TextUtils.isEmpty(value.correctVisionRight)) {
            try {
                correctVisionRight = Float.parseFloat(value.correctVisionRight);
            } catch (Exception e) {
                e.printStackTrace();
                commitData.setFlag(CommitData.FLAG_ILLEGAL);
                return commitData;
            }
        }

        // The two degree values come from DataCenter, not from the form. They get no range check,
        // and one that does not parse marks the data illegal.
        Float okDegreesLeft = null;
        if (!TextUtils.isEmpty(DataCenter.getInstance()
                .getLeftOkl())) {
            try {
                okDegreesLeft = Float.parseFloat(DataCenter.getInstance()
                        .getLeftOkl());
            } catch (Exception e) {
                e.printStackTrace();
                commitData.setFlag(CommitData.FLAG_ILLEGAL);
                return commitData;
            }
        }

        Float okDegreesRight = null;
        if (!TextUtils.isEmpty(DataCenter.getInstance()
                .getRightOkl())) {
            try {
                okDegreesRight = Float.parseFloat(DataCenter.getInstance()
                        .getRightOkl());
            } catch (Exception e) {
                e.printStackTrace();
                commitData.setFlag(CommitData.FLAG_ILLEGAL);
                return commitData;
            }
        }

        //满足条件更新数据
        if (commitData.isCanUpload()) {
            commitData.data.setNakedVisionLeft(nakedVisionLeft);
            commitData.data.setNakedVisionRight(nakedVisionRight);

            commitData.data.setCorrectVisionLeft(correctVisionLeft);
            commitData.data.setCorrectVisionRight(correctVisionRight);

            commitData.data.setOkDegreesLeft(okDegreesLeft);
            commitData.data.setOkDegreesRight(okDegreesRight);

            // Glasses type, device and inspector are read at submit time, so they reflect the
            // current DataCenter and DeviceCenter state.
            commitData.data.setGlassesType(DataCenter.getInstance()
                                                     .getGlassesType());

            commitData.data.setVisionDeviceName(DeviceCenter.getInstance()
                                                            .getCurDevice()
                                                            .getDevName());
            commitData.data.setVisionDeviceNo(DeviceCenter.getInstance().getDeviceType());


            commitData.data.setVisionInspectorId(DataCenter.getInstance()
                    .getCurrentUser().id);
            commitData.data.setVisionInspector(DataCenter.getInstance()
                                                         .getCurrentUser().username);

            commitData.data.setVisionCheckTime(CommonDateUtil.getCurrentDate());
        }

        return commitData;
    }

    private void doSubmit(CommitData<StudentData> commitData) {

        // Refused data only shows a toast, and nothing is stored or sent.
        if (!commitData.isCanUpload()) {
            ToastUtils.showShort(R.string.eyecheckResult);
            return;
        }
      // Spot-check confirmation is asked only when saveType is 1, the glasses type is not 2 and
      // DataCenter requires it. The prepared commitData is dropped on that path, and
      // commitDataAfterEnsureSpot rebuilds it after confirmation.
      if (saveType == 1 && DataCenter.getInstance().getGlassesType()!=2 && DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
          setShowSpotCheckDialog(true);
      } else {
        commitOrAskReason(commitData);
      }

    }

  public void commitDataAfterEnsureSpot() {
      // Rebuilt from the form as it is now, so values changed while the dialog was open are the
      // ones sent.
      CommitData<StudentData> commitData = prepareCommitDataLocal();
      if (!commitData.isCanUpload()) {
          ToastUtils.showShort(R.string.eyecheckResult);
          return;
      }
      commitOrAskReason(commitData);
    }

    private void commitOrAskReason(CommitData<StudentData> commitData) {
        // 需要填写原因时先弹出输入框
        if (commitData.shouldShowReason()) {
            // The flag is raised before tempCommitData is set; the activity reads the field only
            // when the user confirms.
            setShowInputReasonDialog(true);
            tempCommitData = commitData;
            return;
        }

        // When no reason is needed, the upload goes ahead with a null reason.
        commitWithReason(commitData, null);
    }

    /**
     * 上传视力检查结果
     *
     * @param commitData    检查数据
     * @param unCheckReason 原因
     */
    public void commitWithReason(CommitData<StudentData> commitData, String unCheckReason) {
        StudentData data = commitData.data;

        // The reason is written before the guard, so even a call that is dropped leaves it on this
        // StudentData.
        data.visionReason = unCheckReason;

        // While an earlier save is pending, further calls return here without showing the loading
        // dialog or sending anything.
        if (!isNotReplay) {
            return;
        }

        showDialog("上传中...");
        isNotReplay = false;

        String bjPattern = null;
        // When isDiopter is false, a fixed note goes as refractReason; otherwise refractReason is
        // null.
        if (!DataCenter.getInstance().isDiopter()) {
            bjPattern = "不需要测屈光";
        }

        model.saveVisionResult(String.valueOf(DataCenter.getInstance()
                .getCurrentUser().id), saveType, data, bjPattern)
             .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
             .compose(RxHelper.io_main())
             .subscribe(new CommonObserver<BaseResponse<Object>>() {

                 @Override
                 protected void onError(String errorMsg) {
                     // Resetting the guard lets the user submit again after a failure.
                     isNotReplay = true;
                     dismissDialog();
                     ToastUtils.showShort(errorMsg, R.string.submit_fail);
                 }

                 @Override
                 protected void onSuccess(BaseResponse<Object> t) {
                     isNotReplay = true;
                     dismissDialog();
                     ToastUtils.showShort(t.getMessage());
                     // Only a succeed() response finishes the screen. Result codes 4 and 9 save
                     // locally and show a reminder, 10 shows a reminder without saving, and any
                     // other failure only shows the toast above.
                     if (t.succeed()) {
                         saveLocalScreeningData();
                         finish();
                     }
                     else if (t.resultCode == 4) {
                         saveLocalScreeningData();
                         showRemindDialog(t.getMessage());
                     }
                     else if (t.resultCode == 10) {
                         showRemindDialog(t.getMessage());
                     }
                     else if (t.resultCode == 9) {
                         saveLocalScreeningData();
                         showRemindDialog(t.getMessage());
                     }
                 }

                 private void saveLocalScreeningData() {
                     // Stores the StudentData held in studentData, which prepareCommitDataLocal
                     // filled before the upload.
                     GreenDaoManager.saveLocalScreeningData(studentData.get(), 0);
                 }
             });
    }

    private boolean isInSection(String vision) {
        // An empty value (by StringUtils.isEmpty) counts as valid. Otherwise the text must be
        // digits with at most one decimal place and lie between 3.3 and 5.3 inclusive: 5 and 5.3
        // pass, 53 fails the range, and .5 fails the pattern.
        if (StringUtils.isEmpty(vision)) return true;
        else if (!Pattern.matches("^[0-9]+([.][0-9]{1}){0,1}$", vision)) return false;
        else if (Float.parseFloat(vision) >= 3.3f && Float.parseFloat(vision) <= 5.3f) return true;
        else return false;
    }
}
