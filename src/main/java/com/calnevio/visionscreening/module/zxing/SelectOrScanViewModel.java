/*
 * Drives the student pick-or-scan screen. It fills one list with a class roster and a second with
 * fuzzy-search hits, then turns a card number from either list into a server lookup that decides
 * which screening screen opens. initData reads the current screening item once into nextAction,
 * which then steers both the checkType sent by getStudentInfo and the branch taken in
 * startNextActivity. getStudentInfo stores the saveType response header, and startNextActivity
 * puts it in the launch Bundle, so the lookup must finish first. The all-items action opens no
 * activity and hands the server's CheckAllData to uc instead.
 */
package com.calnevio.visionscreening.module.zxing;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.calnevio.base.frame.binding.viewadapter.rv.BaseBindingTwoViewModel;
import com.calnevio.base.frame.event.SingleLiveData;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.ButtonUtils;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.CheckAllData;
import com.calnevio.visionscreening.bean.StudentAndDeviceEntity;
import com.calnevio.visionscreening.bean.StudentEntity;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.utils.StudentNameComparator;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.calnevio.visionscreening.module.axial.BioMeasureActivity;
import com.calnevio.visionscreening.module.diopter.DiopterActivity;
import com.calnevio.visionscreening.module.physique.HeightWeightActivity;
import com.calnevio.visionscreening.module.physique.MedicalHistoryActivity;
import com.calnevio.visionscreening.module.physique.caries.CariesActivity;
import com.calnevio.visionscreening.module.physique.spinal.SpinalActivity;
import com.calnevio.visionscreening.module.vision.VisionResultActivity;
import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择或扫描时的ViewModel
 */
public class SelectOrScanViewModel extends BaseBindingTwoViewModel<SelectOrScanModel, StudentData> {

    /**
     * Bundle key under which the server-issued saveType is passed to the next activity; the same
     * string is the response header name read in getStudentInfo.
     */
    public static final String SAVE_TYPE = "saveType";
    /**
     * 下一步的流程行为
     */
    public int nextAction;

    /**
     * 用户输入的姓名 搜索用
     */
    public ObservableField<String> etStudentName = new ObservableField<>();

    /**
     * Last numeric saveType header seen by getStudentInfo; it stays 0 until a lookup returns one,
     * and a missing or non-numeric header keeps the previous value.
     */
    private int saveType;
    public UIChangeObservable uc = new UIChangeObservable();

    public SelectOrScanViewModel(Application application, SelectOrScanModel model) {
        super(application, model);
    }

    /**
     * First list, the class roster loaded by getClassStudents; both bindings use
     * ItemClickListener, so tapping a row in either list runs the same card lookup.
     */
    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBinding() {
        Map<Integer, CSBravhItemBinding> map = new HashMap<>();
        map.put(0, new CSBravhItemBinding<>(5, R.layout.item_student_data, 1, new ItemClickListener()));
        return map;
    }

    /**
     * Second list, filled by searchClick with fuzzy-search results, using its own row layout.
     */
    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBindingTwo() {
        Map<Integer, CSBravhItemBinding> map = new HashMap<>();
        map.put(0, new CSBravhItemBinding<>(5, R.layout.item_student_data_two, 1, new ItemClickListener()));
        return map;
    }

    public void searchClick(Editable editable) {
        // Rejects null input and any entry shorter than two characters, so a one-character query
        // never reaches the server.
        if (editable == null || editable.toString().length() < 2) {
            ToastUtils.showShort("输入有误，请输入一个以上的文字");
            return;
        }
        String name = editable.toString();
        ToastUtils.showShort(name);
        model.fuzzyQueryStudent(name)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main()).subscribe(new CommonObserver<BaseResponse<List<StudentData>>>() {

            @Override
            protected void onError(String msg) {
                ToastUtils.showShort(msg, R.string.request_error);
            }

            @Override
            protected void onSuccess(BaseResponse<List<StudentData>> result) {
                if (result.succeed()) {
                    List<StudentData> students = result.data;
                    // A null or empty result only shows a toast and leaves the second list as it
                    // was.
                    if (students == null || students.size() == 0) {
                        ToastUtils.showShort("查询不到学生，请检查学生姓名输入是否有误...");
                    } else {
                        // Replaces the contents of the second list only; the roster list is
                        // untouched.
                        setItemsTwo(students);
                    }
                } else {
                    ToastUtils.showShort(result.message, R.string.request_error);
                }

                System.out.println("T.T->onSuccess: " + result);
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Must run before getStudentInfo or startNextActivity, because until then nextAction is 0,
        // which both methods treat as the vision item.
        nextAction = DataCenter.getInstance().getScreenAction();
    }

    /**
     * 获取班级学生集合
     */
    public void getClassStudents(String classId) {
        model.getClassStudents(classId).compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main()).subscribe(new CommonObserver<BaseResponse<List<StudentData>>>() {

            @Override
            protected void onError(String msg) {
                ToastUtils.showShort(msg, R.string.request_error);
            }

            @Override
            protected void onSuccess(BaseResponse<List<StudentData>> result) {
                if (result.succeed()) {
                    // A null list shows a toast and keeps the old roster, while an empty list is
                    // accepted and clears it.
                    if (result.data == null) {
                        ToastUtils.showShort("获取不到班级学生");
                    } else {
                        // Sorted in place before it becomes the roster, so rows appear in
                        // StudentNameComparator order rather than server order.
                        Collections.sort(result.data, new StudentNameComparator());
                        setItems(result.data);
                        //刷新标题显示的学生数量
                        LiveEventBus.get("event_update_student_list").post(-1);
                    }
                } else {
                    ToastUtils.showShort(result.message, R.string.request_error);
                }

                System.out.println("T.T->onSuccess: " + result);
            }
        });
    }

    /**
     * Maps nextAction to the activity for that screening item and launches it with the current
     * saveType; 16 requests the all-items check instead, and any unlisted value does nothing.
     */
    public void startNextActivity() {

        // Debounce guard: a call inside ButtonUtils' fast-click window returns silently, and this
        // also applies when getStudentInfo's success path calls in here.
        if (ButtonUtils.isFastClick()) {
            return;
        }

        // Stays null for case 16 and for unknown actions, which is what suppresses the launch
        // below.
        Class<?> targetActivity = null;

        switch (nextAction) {

            case 0:

                //视力
                targetActivity = VisionResultActivity.class;
                break;
            case 1:

                //屈光
                targetActivity = DiopterActivity.class;
                break;
            case 2:

                //眼轴
                targetActivity = BioMeasureActivity.class;
                break;
            case 11:

                //身高体重
                targetActivity = HeightWeightActivity.class;
                break;
            case 15:

                //既往病史
                targetActivity = MedicalHistoryActivity.class;
                break;
            case 13:

                //龋齿
                targetActivity = CariesActivity.class;
                break;
            case 14:

                //脊柱
                targetActivity = SpinalActivity.class;
                break;
            // Starts an asynchronous request; its result comes back through
            // uc.checkAllDialogEvent, not through an activity.
            case 16:

                //所有项目
                checkAllItems();
                break;
            default:

        }

        if (targetActivity != null) {
            Bundle bundle = new Bundle();
            // Carries whatever saveType the latest getStudentInfo response set, or 0 if none has.
            bundle.putInt(SAVE_TYPE, saveType);
            startActivity(targetActivity, bundle);
        }

    }

    /**
     * 根据卡号获取学生信息
     *
     * @param cardNo 学生卡号
     */
    public void getStudentInfo(String cardNo) {

        // Derives the server's checkType: 0 and 1 pass through, 2 becomes 3 just below, and every
        // value above 2 collapses to 2, so nextAction 11 sends 2.
        int checkType = nextAction > 1 ? 2 : nextAction;
        if (nextAction == 2) {
            checkType = 3;
        }
        String deviceNo = DeviceCenter.getInstance().getDeviceType();
        String userId = String.valueOf(DataCenter.getInstance().getCurrentUser().id);

        // Effectively-final copy so the map lambda can read it.
        int finalCheckType = checkType;
        model.getStudentInfo(userId, cardNo, checkType, deviceNo)
                .map(response -> {
                    // Headers can be read here because the service returns the whole Retrofit
                    // Response; only the body continues downstream.
                    String saveType = response.headers().get(SAVE_TYPE);
                    // Only a non-empty, all-digit header replaces the stored value, so "2" sets 2
                    // while an absent header keeps the earlier saveType.
                    if (!TextUtils.isEmpty(saveType) && TextUtils.isDigitsOnly(saveType)) {
                        this.saveType = Integer.parseInt(saveType);
                    }
                    // The diseaseRecheck header is recorded against the card number only when
                    // checkType is 2, that is for nextAction values above 2.
                    if (finalCheckType == 2) {
                        String diseaseRecheck = response.headers().get("diseaseRecheck");
                        DataCenter.getInstance().addDiseaseRecheck(cardNo, diseaseRecheck);
                    }
                    return response.body();
                })
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider())).compose(RxHelper.io_main()).subscribe(new CommonObserver<BaseResponse<StudentAndDeviceEntity>>() {
            @Override
            protected void onError(String msg) {
                // Request failures show a tip dialog and fall back to the generic request_error
                // text when the message is empty.
                ReminderDialog.getTipRemindDialog(getContext(), 3,
                        TextUtils.isEmpty(msg) ? Utils.getStringRes(R.string.request_error) : msg);
            }

            @Override
            protected void onSuccess(BaseResponse<StudentAndDeviceEntity> response) {
                // resultCode 101 is handled like success, except that its message is also shown as
                // a toast.
                if (response.succeed() || response.resultCode == 101) {
                    StudentAndDeviceEntity studentAndDeviceEntity = response.data;
                    // The student entity is stored even when screeningStudentLocal is null; the
                    // checked-eye-test flag is updated only when it is present.
                    if (studentAndDeviceEntity != null) {
                        StudentData screeningStudentLocal = studentAndDeviceEntity.getScreeningStudentLocal();
                        StudentEntity studentEntity = new StudentEntity();
                        studentEntity.setScreeningStudentLocal(screeningStudentLocal);
                        DataCenter.getInstance().setStudentInfoByCardNo(studentEntity);
                        if (screeningStudentLocal != null) {
                            DataCenter.getInstance().setCheckedEyeTest(studentAndDeviceEntity.getIsCheckedEyeTest());
                        }
                    }
                    if (response.resultCode == 101) {
                        ToastUtils.showShort(response.message);
                    }
                    // Action 0, and action 1 when isVision is false, are handed to the view
                    // through the event_go_activity event; every other case, including action 1
                    // when isVision is true, goes through startNextActivity.
                    if (nextAction == 0) {
                        LiveEventBus.get("event_go_activity").post(nextAction);
                    } else if (nextAction == 1 && !DataCenter.getInstance().isVision()) {
                        LiveEventBus.get("event_go_activity").post(nextAction);
                    } else {
                        startNextActivity();
                    }
                } else if (response.resultCode == 2) {
                    // resultCode 2 shows the reminder_screen_end confirm dialog, whose button
                    // handler does nothing, so no screen opens.
                    ReminderDialog.getConfirmCancelDialog(getContext(), Utils.getStringRes(R.string.txt_ts),
                            Utils.getStringRes(R.string.reminder_screen_end), (dialog, which) -> {
                            });
                } else {
                    // Any other code shows the server message, or the generic error text when that
                    // message is empty.
                    ReminderDialog.getTipRemindDialog(getContext(), 3,
                            !TextUtils.isEmpty(response.message) ? response.message : Utils.getStringRes(R.string.request_error));
                }
            }
        });
    }

    /**
     * Row click target for both lists; it forwards only the row's card number, so the next screen
     * depends on the view model's nextAction.
     */
    public class ItemClickListener {

        /**
         * Read once when the listener is constructed, so it reflects the screen action at that
         * moment and does not follow later changes.
         */
        public int next = DataCenter.getInstance().getScreenAction();

        public void itemClick(StudentData item) {
            getStudentInfo(item.cardNo);
        }
    }

    /**
     * Takes the card number and plan code from DataCenter's current student local entity, so a
     * student must already be stored there when the all-items action runs.
     */
    private void checkAllItems() {
        checkAllItems(DataCenter.getInstance().getStudentLocalEntity().getCardNo(),
                DataCenter.getInstance().getStudentLocalEntity().getPlanCode());
    }

    public void checkAllItems(String studentCard, String planCode) {
        // The progress dialog is dismissed on both the error and the success path below.
        showDialog(R.string.requesting);
        model.checkAllItems(String.valueOf(DataCenter.getInstance().getCurrentUser().id), studentCard, planCode)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<CheckAllData>>() {
                    @Override
                    protected void onError(String msg) {
                        dismissDialog();
                        ToastUtils.showShort(msg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<CheckAllData> response) {
                        dismissDialog();
                        // The server message is toasted whatever the outcome; only a successful
                        // response passes its data on.
                        ToastUtils.showShort(response.getMessage());
                        if (response.succeed()) {
                            uc.checkAllDialogEvent.setValue(response.data);
                        }
                    }
                });
    }

    public class UIChangeObservable {
        /**
         * Carries the CheckAllData of a successful all-items check to its observers.
         */
        public SingleLiveData<CheckAllData> checkAllDialogEvent = new SingleLiveData<>();
    }

}
