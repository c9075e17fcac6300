/*
 * Drives a screen that collects ocular biometry values for one student and uploads them. The
 * values sit in a table of fourteen rows, each with a left-eye (OS) cell and a right-eye (OD)
 * cell. initData must run first: it fixes the current device, the student and the rows, then
 * subscribes the data source that matches the device code. That source is either an event bus
 * channel or a callback on a device center singleton, and each one overwrites cells in the shared
 * list. commit validates and packs the rows through prepareCommitDataLocal, may stop at a
 * spot-check or reason dialog exposed as LiveData, and then hands off to commitWithReason, which
 * sends the data. A successful upload saves the student's screening locally and finishes the
 * screen, and onDestroy unregisters the device callbacks.
 */
package com.calnevio.visionscreening.module.axial;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calnevio.base.frame.binding.viewadapter.rv.BaseBindingViewModel;
import com.calnevio.base.frame.mvvm.BaseActivity;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.ButtonUtils;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.StringUtils;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.device.analyser.util.BioUtil;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.http.sys.SysData;
import com.calnevio.device.http.wanling.HYdata;
import com.calnevio.device.http.wanling.SWdata;
import com.calnevio.device.http.zeiss.ZeissData;
import com.calnevio.device.http.zeiss.ZeissHttpCenter;
import com.calnevio.device.netshare.NetShareZeissCenter;
import com.calnevio.device.netshare.ZeissExportEntity;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.BioEntity;
import com.calnevio.visionscreening.bean.BioMeasureInputEntity;
import com.calnevio.visionscreening.bean.CommitData;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every path that edits cells of list passes it to setItems again afterwards, so the adapter gets
 * the changed rows.
 */
public class BioViewModel extends BaseBindingViewModel<BioModel, BioMeasureInputEntity> {

    /**
     * Bound for display and set only when a local student exists; this is also the value saved
     * locally after a successful upload.
     */
    public ObservableField<StudentData> studentData = new ObservableField<>();
    /**
     * Same student as studentData; its cardNo becomes the studentCard of the upload, so initData
     * must have found a student before any commit.
     */
    private StudentData student;
    /**
     * Upload guard: it is false while a request is in flight, so a second commitWithReason returns
     * without sending, and both result callbacks set it back to true.
     */
    public boolean isNotReplay = true;
    /**
     * True only for the A_AXIAL_HAND device; it switches the rows to input type 1 and tightens the
     * range check in prepareCommitDataLocal.
     */
    private boolean isManual = false;  //手动输入
    /**
     * Passed unchanged both to the upload call and into the entity; the value 1 can route commit
     * through the spot-check dialog.
     */
    private int saveType;
    //当前使用的设备
    private DeviceInfo curDevice;
    /**
     * The fourteen rows in fixed order: 0 axial length, 1 CCT, 2 AD, 3 LT, 4 VT, 5 K1, 6 K2, 7 R1,
     * 8 R2, 9 and 10 the two axes, 11 AST, 12 pupil, 13 WTW. This order matches the entity setters
     * in prepareCommitDataLocal, and every device path writes by these indexes.
     */
    private ArrayList<BioMeasureInputEntity> list;
    /**
     * Set true only for the two A_ZEISS device codes, whose data arrives after getZeissData asks
     * for it.
     */
    public ObservableBoolean isVisibilityHint = new ObservableBoolean(false);

    /**
     * Raised by commit when saveType is 1 and DataCenter asks for a screen check; resuming after
     * it goes through commitDataAfterEnsureSpot.
     */
    private MutableLiveData<Boolean> showSpotCheckDialog = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getShowSpotCheckDialog() {
        return showSpotCheckDialog;
    }

    public void setShowSpotCheckDialog(boolean showSpotCheckDialog) {
        this.showSpotCheckDialog.setValue(showSpotCheckDialog);
    }

    /**
     * Raised by commitOrAskReason when the data needs a reason; the pending data waits in
     * tempCommitData until commitDataIfEmpty supplies the text.
     */
    private MutableLiveData<Boolean> showInputReasonDialog = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getShowInputReasonDialog() {
        return showInputReasonDialog;
    }

    public void setShowInputReasonDialog(boolean showInputReasonDialog) {
        this.showInputReasonDialog.setValue(showInputReasonDialog);
    }

    public BioViewModel(Application application, BioModel model) {
        super(application, model);
    }

    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBinding() {
        Map<Integer, CSBravhItemBinding> map = new HashMap<>();
        // A single item view type, key 0, uses the measure row layout for every row.
        map.put(0, new CSBravhItemBinding<>(3, R.layout.item_bio_measure));
        return map;
    }

    @Override
    public ArrayList<CSBravhItemBinding> getHeadBinding() {
        ArrayList<CSBravhItemBinding> headView = new ArrayList<>();
        // One header view is shown above the rows.
        headView.add(new CSBravhItemBinding<BioMeasureInputEntity>(0, R.layout.item_bio_measure_head));
        return headView;
    }

    /**
     * 数据上传 构造上传数据body  进行数据判断等工作
     *
     * @return 结构数据简单封装
     */
    private CommitData<BioEntity> prepareCommitDataLocal() {
        // Builds the result in three stages: a range check on every row, an empty check on row 0,
        // then a copy of all fourteen rows into a BioEntity. Only the range stage can return
        // early, and a result flagged as empty still gets its data.
        CommitData commitData = new CommitData<BioEntity>();
        try {
            for (int i = 0; i < list.size(); i++) {
                //值域范围输入检测
                float min = -2000F;
                float max = 2000F;
                if (isManual) {
                    // Manual example: row 1 allows 0 to 1500, rows 9 and 10 allow 0 to 180, row 11
                    // allows -100 to 100, and every other row allows 0 to 100. A manual CCT of
                    // 1600 therefore returns FLAG_ILLEGAL_OUT_RANGE, while device input accepts
                    // -2000 to 2000 on all rows.
                    max = (i == 1 ? 1500 : ((i == 9 || i == 10) ? 180 : 100));
                    min = (i == 11 ? -100 : 0);
                }
                // A null value is not range checked. Left is checked before right, and either side
                // out of range ends the scan with the same hint, so later rows are never examined.
                if (list.get(i).getLeftFloat() != null && (list.get(i).getLeftFloat() > max || list.get(i).getLeftFloat() < min)) {
                    commitData.setFlag(CommitData.FLAG_ILLEGAL_OUT_RANGE);
                    commitData.outRangeHint = ("输入的数值超出范围");
                    return commitData;
                } else {
                    if (list.get(i).getRightFloat() != null && (list.get(i).getRightFloat() > max || list.get(i).getRightFloat() < min)) {
                        commitData.setFlag(CommitData.FLAG_ILLEGAL_OUT_RANGE);
                        commitData.outRangeHint = ("输入的数值超出范围");
                        return commitData;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the rows, for example from getLeftFloat, marks the data
            // illegal and returns before an entity is built, so commitData.data stays unset.
            commitData.setFlag(CommitData.FLAG_ILLEGAL);
            return commitData;
        }
        // Only the axial length row decides emptiness: if either eye's cell is empty the flag is
        // set, yet the entity is still filled and attached below.
        if (TextUtils.isEmpty(list.get(0).getLeft()) || TextUtils.isEmpty(list.get(0).getRight())) {
            commitData.setFlag(CommitData.FLAG_HAS_EMPTY);
        }

        BioEntity entity = new BioEntity();
        entity.setBioOsAl(list.get(0).getLeftFloat());
        entity.setBioOdAl(list.get(0).getRightFloat());
        entity.setBioOsCct(list.get(1).getLeftFloat());
        entity.setBioOdCct(list.get(1).getRightFloat());
        entity.setBioOsAd(list.get(2).getLeftFloat());
        entity.setBioOdAd(list.get(2).getRightFloat());
        entity.setBioOsLt(list.get(3).getLeftFloat());
        entity.setBioOdLt(list.get(3).getRightFloat());
        entity.setBioOsVt(list.get(4).getLeftFloat());
        entity.setBioOdVt(list.get(4).getRightFloat());
        entity.setBioOsK1(list.get(5).getLeftFloat());
        entity.setBioOdK1(list.get(5).getRightFloat());
        entity.setBioOsK2(list.get(6).getLeftFloat());
        entity.setBioOdK2(list.get(6).getRightFloat());
        entity.setBioOsR1(list.get(7).getLeftFloat());
        entity.setBioOdR1(list.get(7).getRightFloat());
        entity.setBioOsR2(list.get(8).getLeftFloat());
        entity.setBioOdR2(list.get(8).getRightFloat());
        // The two axis rows are read as integers; every other row is read as a float.
        entity.setBioOsAone(list.get(9).getLeftInteger());
        entity.setBioOdAone(list.get(9).getRightInteger());
        entity.setBioOsAtwo(list.get(10).getLeftInteger());
        entity.setBioOdAtwo(list.get(10).getRightInteger());
        entity.setBioOsAst(list.get(11).getLeftFloat());
        entity.setBioOdAst(list.get(11).getRightFloat());
        entity.setBioOsPd(list.get(12).getLeftFloat());
        entity.setBioOdPd(list.get(12).getRightFloat());
        entity.setBioOsWtw(list.get(13).getLeftFloat());
        entity.setBioOdWtw(list.get(13).getRightFloat());

        entity.setSaveType(saveType);
        entity.setStudentCard(student.cardNo);
        // The device name is stored with the parenthesized marker text removed.
        entity.setBioDeviceName(curDevice.getDevName().replace("(U盘)", ""));
        // The device number comes from DeviceCenter's device type, not from curDevice.
        entity.setBioDeviceNo(DeviceCenter.getInstance().getDeviceType());
        commitData.data = entity;
        return commitData;
    }


    public void commit() {
        // Repeated taps inside the ButtonUtils click window are ignored.
        if (ButtonUtils.isFastClick()) {
            return;
        }
        // The data is built fresh from the current rows on each tap.
        CommitData<BioEntity> commitData = prepareCommitDataLocal();
        if (!commitData.isCanUpload()) {
            // Out-of-range data shows the hint built for it; any other rejected flag shows the
            // generic error toast.
            if (commitData.getFlag() == CommitData.FLAG_ILLEGAL_OUT_RANGE) {
                ToastUtils.showShort(commitData.outRangeHint);
            } else {
                ToastUtils.showShort("数据有误");
            }
        } else {
            // Spot-check branch: nothing is uploaded here and the built data is dropped, because
            // commitDataAfterEnsureSpot builds it again from the current rows.
            if (saveType == 1 && DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
                setShowSpotCheckDialog(true);
            } else {
                commitOrAskReason(commitData);
            }
        }

    }

    private void commitOrAskReason(CommitData<BioEntity> commitData) {
        // Either parks the data and shows the reason dialog, or uploads at once with a null
        // reason, depending on CommitData.shouldShowReason.
        if (commitData.shouldShowReason()) {
            setShowInputReasonDialog(true);
            tempCommitData = commitData;
        } else {
            commitWithReason(commitData, null);
        }
    }

    /**
     * Holds the pending data between the reason dialog opening and commitDataIfEmpty; each new
     * dialog overwrites it, and it is not cleared after use.
     */
    public CommitData<BioEntity> tempCommitData;
    /**
     * Precondition: commitOrAskReason must have stored tempCommitData through the reason-dialog path
     * before this is called.
     */
    public void commitDataIfEmpty(String reason) {
        commitWithReason(tempCommitData, reason);
    }

    public void commitWithReason(CommitData<BioEntity> commitData, String reason) {
        // The reason is set on the entity before the guard below, so it is written even when the
        // upload is then skipped.
        commitData.data.setBioReason(reason);

        if (!isNotReplay) return;
        showDialog("上传中...");
        isNotReplay = false;
        // The upload is keyed by the current user's id and saveType, runs under the lifecycle
        // binding and the io_main thread composition, and reports through CommonObserver.
        model.uploadBioInfo(String.valueOf(DataCenter.getInstance().getCurrentUser().id), saveType, commitData.data)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<Object>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Both outcomes reopen the guard and close the progress dialog first, so
                        // the user can submit again after an error.
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(errorMsg, R.string.submit_fail);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> stringBaseResponse) {
                        isNotReplay = true;
                        dismissDialog();
                        // The server message is toasted on every response; succeed() then decides
                        // between saving and an error toast.
                        ToastUtils.showShort(stringBaseResponse.getMessage());
                        if (stringBaseResponse.succeed()) {
                            ToastUtils.showShort(R.string.submit_success2);
                            // Saves the student's screening locally with the argument 3, then
                            // closes the screen; a failed response leaves the rows intact for
                            // another try.
                            GreenDaoManager.saveLocalScreeningData(studentData.get(), 3);
                            finish();
                        } else {
                            ToastUtils.showShort(stringBaseResponse.message, R.string.request_error);
                        }
                    }
                });

    }

    public boolean isNotEmpty() {
        // True when either eye's axial length cell has text, which is the opposite test of the
        // empty flag (that flag is set when either cell is empty); other rows are not looked at.
        return !TextUtils.isEmpty(list.get(0).getLeft()) || !TextUtils.isEmpty(list.get(0).getRight());
    }

    public void commitDataAfterEnsureSpot() {
        // Rebuilds from the current rows, so edits made while the spot-check dialog was open are
        // included, and continues at the reason step.
        CommitData<BioEntity> commitData = prepareCommitDataLocal();
        commitOrAskReason(commitData);
    }

    public void initData(int saveType) {
        // curDevice is read once here and reused by the upload, onDestroy and getZeissData, so it
        // reflects the device at the time the screen started.
        curDevice = DeviceCenter.getInstance().getCurDevice();
        // Only the hand-entry device switches to manual mode; the flag is never reset here.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_AXIAL_HAND) {
            isManual = true;
        }
        this.saveType = saveType;
        // The student may be null; studentData then stays unset.
        StudentData s = DataCenter.getInstance().getStudentLocalEntity();
        this.student = s;
        if (s != null) {
            studentData.set(s);
        }
        list = new ArrayList<>();
        // Rows take input type 1 for manual entry and 0 otherwise; their order must match the
        // indexes used by every device path and by prepareCommitDataLocal.
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.axial_length)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.corneal_thickness)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.chamber_depth)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.lens_thickness)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.vitreous_thickness)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.corneal_curvature_k1)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.corneal_curvature_k2)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.corneal_curvature_r1)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.corneal_curvature_r2)));
        // The two axis rows get an extra false argument that the other rows omit.
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.axial_1), false));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.axial_2), false));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.acd)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.eye_pupil_size)));
        list.add(new BioMeasureInputEntity(isManual ? 1 : 0, getContext().getString(R.string.white_2_white_distance)));

        setItems(list);

        // Each device branch below observes with the lifecycle provider, so its observer lasts
        // only as long as that owner; each one edits list in place.
        if (DeviceCenter.getInstance().getCurDevice().getDevCode() == DeviceList.DEV_CODE.A_SUOER) {
            // Fills all fourteen rows for both eyes from the first clinic result.
            LiveEventBus.get("SWOER_DATA", SWdata.class)
                    .observe(getLifecycleProvider(), new Observer<SWdata>() {
                        @Override
                        public void onChanged(SWdata dataBean) {
                            // Only the first clinic result is used. A null or empty list or a null
                            // first entry is rejected with a toast, and the rows are left untouched.
                            List<SWdata.ClinicResult> clinicResult = dataBean.getClinicResult();
                            if (clinicResult == null || clinicResult.isEmpty() || clinicResult.get(0) == null) {
                                ToastUtils.showShort("数据有误");
                                return;
                            }
                            //左
                            list.get(0).setLeft(clinicResult.get(0).getLAL());
                            list.get(1).setLeft(clinicResult.get(0).getLCCT());
                            list.get(2).setLeft(clinicResult.get(0).getLAD());
                            list.get(3).setLeft(clinicResult.get(0).getLLT());
                            list.get(4).setLeft(clinicResult.get(0).getLVT());
                            list.get(5).setLeft(clinicResult.get(0).getLK1());
                            list.get(6).setLeft(clinicResult.get(0).getLK2());
                            list.get(7).setLeft(clinicResult.get(0).getLR1());
                            list.get(8).setLeft(clinicResult.get(0).getLR2());
                            list.get(9).setLeft(clinicResult.get(0).getLA1());
                            list.get(10).setLeft(clinicResult.get(0).getLA2());
                            list.get(11).setLeft(clinicResult.get(0).getLAST());
                            list.get(12).setLeft(clinicResult.get(0).getLPupil());
                            list.get(13).setLeft(clinicResult.get(0).getLWTW());
                            //右
                            list.get(0).setRight(clinicResult.get(0).getRAL());
                            list.get(1).setRight(clinicResult.get(0).getRCCT());
                            list.get(2).setRight(clinicResult.get(0).getRAD());
                            list.get(3).setRight(clinicResult.get(0).getRLT());
                            list.get(4).setRight(clinicResult.get(0).getRVT());
                            list.get(5).setRight(clinicResult.get(0).getRK1());
                            list.get(6).setRight(clinicResult.get(0).getRK2());
                            list.get(7).setRight(clinicResult.get(0).getRR1());
                            list.get(8).setRight(clinicResult.get(0).getRR2());
                            list.get(9).setRight(clinicResult.get(0).getRA1());
                            list.get(10).setRight(clinicResult.get(0).getRA2());
                            list.get(11).setRight(clinicResult.get(0).getRAST());
                            list.get(12).setRight(clinicResult.get(0).getRPupil());
                            list.get(13).setRight(clinicResult.get(0).getRWTW());
                            setItems(list);
                        }
                    });
        }

        if (DeviceCenter.getInstance().getCurDevice().getDevCode() == DeviceList.DEV_CODE.A_HUOYAN) {
            LiveEventBus.get("HUO_YAN_DATA", HYdata.class)
                    .observe(getLifecycleProvider(), new Observer<HYdata>() {
                        @Override
                        public void onChanged(HYdata dataBean) {
                            // A null eye leaves its cells unchanged, and rows 1 to 4, 12 and 13
                            // are never written on this path, so any earlier values in them stay.
                            if (dataBean.getLeftEye() != null) {
                                // Axial length is rounded to 2 decimals and the axes to whole
                                // degrees, which the upload reads as integers. The other values
                                // pass through toCellText, so null shows as an empty cell.
                                list.get(0).setLeft(StringUtils.formatDecimal(2, dataBean.getLeftEye().getAxial()));
                                list.get(5).setLeft(toCellText(dataBean.getLeftEye().getK1()));
                                list.get(6).setLeft(toCellText(dataBean.getLeftEye().getK2()));
                                list.get(7).setLeft(toCellText(dataBean.getLeftEye().getR1()));
                                list.get(8).setLeft(toCellText(dataBean.getLeftEye().getR2()));
                                list.get(9).setLeft(StringUtils.formatDecimal(0, dataBean.getLeftEye().getDeg1()));
                                list.get(10).setLeft(StringUtils.formatDecimal(0, dataBean.getLeftEye().getDeg2()));
                                list.get(11).setLeft(toCellText(dataBean.getLeftEye().getCyl()));
                            }
                            if (dataBean.getRightEye() != null) {
                                list.get(0).setRight(StringUtils.formatDecimal(2, dataBean.getRightEye().getAxial()));
                                list.get(5).setRight(toCellText(dataBean.getRightEye().getK1()));
                                list.get(6).setRight(toCellText(dataBean.getRightEye().getK2()));
                                list.get(7).setRight(toCellText(dataBean.getRightEye().getR1()));
                                list.get(8).setRight(toCellText(dataBean.getRightEye().getR2()));
                                list.get(9).setRight(StringUtils.formatDecimal(0, dataBean.getRightEye().getDeg1()));
                                list.get(10).setRight(StringUtils.formatDecimal(0, dataBean.getRightEye().getDeg2()));
                                list.get(11).setRight(toCellText(dataBean.getRightEye().getCyl()));
                            }
                            setItems(list);
                        }
                    });
        }
        // Runs for the A_SYS device and also for the manual device, so received data can replace
        // values typed by hand.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_SYS || curDevice.getDevCode() == DeviceList.DEV_CODE.A_AXIAL_HAND) {
            LiveEventBus.get("SYS_DATA", SysData.class)
                    .observe(getLifecycleProvider(), new Observer<SysData>() {
                        @Override
                        public void onChanged(SysData sysData) {
                            ToastUtils.showShort("接收到数据");
                            // Every cell starts as empty text, so an eye absent from studyInfo, or
                            // a field not reached before an exception, ends as an empty cell when
                            // the rows are written below.
                            String AL_left = "", CCT_left = "", AD_left = "", LT_left = "", K1_D_left = "", K2_D_left = "", K1_deg_left = "", K2_deg_left = "", CYL_left = "", PD_left = "", WTW_left = "";
                            String AL_right = "", CCT_right = "", AD_right = "", LT_right = "", K1_D_right = "", K2_D_right = "", K1_deg_right = "", K2_deg_right = "", CYL_right = "", PD_right = "", WTW_right = "";
                            //存在多组数据时取平均值
                            try {
                                // Each study entry is matched by its eye code, OS for left and OD
                                // for right, and a later entry for the same eye overwrites an
                                // earlier one. A null ccInfo, pdInfo or wtwInfo throws on access;
                                // the catch below takes it, and the loop stops with whatever was
                                // read so far.
                                ArrayList<SysData.StudyInfo> studyInfo = sysData.getParams().getStudyInfo();
                                for (int i = 0; i < studyInfo.size(); i++) {
                                    SysData.StudyInfo studyInfo1 = studyInfo.get(i);
                                    if (TextUtils.equals("OS", studyInfo1.getEye())) {
                                        ArrayList<SysData.AlInfo> alInfo = studyInfo1.getAlInfo();
                                        // Axial values are averaged across repeated measurements;
                                        // a null result means there was no list, and the four
                                        // cells stay empty.
                                        SysData.AlInfo alAvg = getAlAvg(alInfo);
                                        if (alAvg != null) {
                                            CCT_left = alAvg.getCct();
                                            AD_left = alAvg.getAcd();
                                            LT_left = alAvg.getLt();
                                            AL_left = alAvg.getAl();
                                        }
                                        SysData.CcInfo ccInfo = studyInfo1.getCcInfo();
                                        // Corneal values come straight from ccInfo: K power and
                                        // degree for K1 and K2, and the AST power as the cylinder
                                        // cell.
                                        K1_D_left = ccInfo.getK1().getCd();
                                        K1_deg_left = ccInfo.getK1().getDeg();
                                        K2_D_left = ccInfo.getK2().getCd();
                                        K2_deg_left = ccInfo.getK2().getDeg();
                                        CYL_left = ccInfo.getAst().getCd();
                                        PD_left = studyInfo1.getPdInfo().getPd();
                                        WTW_left = studyInfo1.getWtwInfo().getWtw();

                                    } else if (TextUtils.equals("OD", studyInfo1.getEye())) {
                                        ArrayList<SysData.AlInfo> alInfo = studyInfo1.getAlInfo();
                                        SysData.AlInfo alAvg = getAlAvg(alInfo);
                                        if (alAvg != null) {
                                            CCT_right = alAvg.getCct();
                                            AD_right = alAvg.getAcd();
                                            LT_right = alAvg.getLt();
                                            AL_right = alAvg.getAl();
                                        }
                                        SysData.CcInfo ccInfo = studyInfo1.getCcInfo();
                                        K1_D_right = ccInfo.getK1().getCd();
                                        K1_deg_right = ccInfo.getK1().getDeg();
                                        K2_D_right = ccInfo.getK2().getCd();
                                        K2_deg_right = ccInfo.getK2().getDeg();
                                        CYL_right = ccInfo.getAst().getCd();
                                        PD_right = studyInfo1.getPdInfo().getPd();
                                        WTW_right = studyInfo1.getWtwInfo().getWtw();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //左
                            list.get(0).setLeft(AL_left);
                            list.get(1).setLeft(CCT_left);
                            list.get(2).setLeft(AD_left);
                            list.get(3).setLeft(LT_left);
                            // This path provides no vitreous thickness, so that cell is cleared
                            // for both eyes.
                            list.get(4).setLeft("");
                            list.get(5).setLeft(K1_D_left);
                            list.get(6).setLeft(K2_D_left);
                            // Radius rows are derived from the K power strings with
                            // BioUtil.convertRK rather than read from the device.
                            list.get(7).setLeft(BioUtil.convertRK(K1_D_left));
                            list.get(8).setLeft(BioUtil.convertRK(K2_D_left));
                            // The axis rows take the K1 and K2 degrees.
                            list.get(9).setLeft((K1_deg_left));
                            list.get(10).setLeft((K2_deg_left));
                            list.get(11).setLeft(CYL_left);
                            list.get(12).setLeft(PD_left);
                            list.get(13).setLeft(WTW_left);
                            //右
                            list.get(0).setRight(AL_right);
                            list.get(1).setRight(CCT_right);
                            list.get(2).setRight(AD_right);
                            list.get(3).setRight(LT_right);
                            list.get(4).setRight("");
                            list.get(5).setRight(K1_D_right);
                            list.get(6).setRight(K2_D_right);
                            list.get(7).setRight(BioUtil.convertRK(K1_D_right));
                            list.get(8).setRight(BioUtil.convertRK(K2_D_right));
                            list.get(9).setRight((K1_deg_right));
                            list.get(10).setRight((K2_deg_right));
                            list.get(11).setRight(CYL_right);
                            list.get(12).setRight(PD_right);
                            list.get(13).setRight(WTW_right);
                            setItems(list);
                        }
                    });
        }
        /**
         * 蔡司
         */
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_ZEISS) {
            // Data for this device is pulled: the callback is registered on the shared
            // ZeissHttpCenter, and getZeissData triggers a request whose result comes back through
            // it.
            isVisibilityHint.set(true);
            ZeissHttpCenter.getInstance().setCallback(callback);
        }

        /**
         * 蔡司(网络共享)
         */
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB) {
            // Same pull pattern through NetShareZeissCenter; getZeissData calls getShareData for
            // this code.
            isVisibilityHint.set(true);
            NetShareZeissCenter.getInstance().setCallback(netSharedCallback);
        }

    }

    @Override
    public void onDestroy() {
        LogUtils.d("DiopterViewModel destroy", this.toString());
        // Only the two callback-based devices need cleanup here, because the event bus observers
        // are tied to the lifecycle provider instead.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_ZEISS) {
            ZeissHttpCenter.getInstance().removeCallback();
        } else if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB) {
            NetShareZeissCenter.getInstance().removeCallback();
        }

    }

    public void getZeissData() {
        // Requests data from whichever of the two centers matches curDevice, and does nothing for
        // other devices; results return through callback or netSharedCallback.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_ZEISS) {
            ZeissHttpCenter.getInstance().getZeissData();
        } else if (curDevice.getDevCode() == DeviceList.DEV_CODE.A_ZEISS_USB) {
            NetShareZeissCenter.getInstance().getShareData();
        }
    }

    /**
     * 蔡司 http回调
     */
    private ZeissHttpCenter.CallbackUI callback = new ZeissHttpCenter.CallbackUI() {
        @Override
        public void onResponse() {

        }

        @Override
        public void onFailure(Exception e) {
            // Callbacks may arrive off the main thread; UI work is then posted through the
            // context, which must be a BaseActivity for the cast to hold.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reminder dialog shows the exception message.
                        ReminderDialog.getTipRemindDialog(getContext(), 3, e.getMessage());
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(getContext(), 3, e.getMessage());
            }
        }

        @Override
        public void onResponse(ZeissData zeissData) {
            // The data is applied on the main thread, directly if the callback is already there.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setZeissDataUI(zeissData);
                    }
                });
            } else {
                setZeissDataUI(zeissData);
            }

        }
    };

    /**
     * 蔡司网络共享
     */
    private NetShareZeissCenter.CallbackUI netSharedCallback = new NetShareZeissCenter.CallbackUI() {

        @Override
        public void onResponse() {

        }

        @Override
        public void onResponse(ZeissExportEntity entity) {
            // Same thread hand-off as the HTTP callback before the rows are filled.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setZeissUsbDataUI(entity);
                    }
                });
            } else {
                setZeissUsbDataUI(entity);
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Errors are shown on the main thread in the same reminder dialog.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDialog.getTipRemindDialog(getContext(), 3, e.getMessage());
                    }
                });
            } else {
                ReminderDialog.getTipRemindDialog(getContext(), 3, e.getMessage());
            }
        }
    };

    private void setZeissUsbDataUI(ZeissExportEntity zeissData) {
        // Fills axial length, AD, K1, K2, the first axis and WTW for both eyes. R1 and R2 are
        // computed from K1 and K2 with BioUtil.convertRK, and rows 1, 3, 4, 10, 11 and 12 keep
        // their previous values.
        list.get(0).setLeft(zeissData.getOsAl());
        list.get(2).setLeft(zeissData.getOsAcd());
        list.get(5).setLeft(zeissData.getOsK1());
        list.get(6).setLeft(zeissData.getOsK2());
        list.get(7).setLeft(BioUtil.convertRK(zeissData.getOsK1()));
        list.get(8).setLeft(BioUtil.convertRK(zeissData.getOsK2()));
        list.get(9).setLeft(zeissData.getOsAx());
        list.get(13).setLeft(zeissData.getOsWtw());

        list.get(0).setRight(zeissData.getOdAl());
        list.get(2).setRight(zeissData.getOdAcd());
        list.get(5).setRight(zeissData.getOdK1());
        list.get(6).setRight(zeissData.getOdK2());
        list.get(7).setRight(BioUtil.convertRK(zeissData.getOdK1()));
        list.get(8).setRight(BioUtil.convertRK(zeissData.getOdK2()));
        list.get(9).setRight(zeissData.getOdAx());
        list.get(13).setRight(zeissData.getOdWtw());
        setItems(list);
    }

    private String getStringAvg(String s1, String s2, String s3) {
        // Averages up to three numeric strings, skipping empty or unparsable ones, and formats the
        // result with two decimals. Example: "23.1", "", "23.3" give sum 46.4 over n 2, so
        // "23.20"; if none parse, it returns an empty string.
        Float sum = 0F;
        int n = 0;
        if (!TextUtils.isEmpty(s1)) {
            try {
                sum = sum + Float.valueOf(s1);
                n++;
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(s2)) {
            try {
                sum = sum + Float.valueOf(s2);
                n++;
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(s3)) {
            try {
                sum = sum + Float.valueOf(s3);
                n++;
            } catch (Exception e) {
            }
        }
        return n > 0 ? String.format("%.2f", sum / n) : "";
    }

    /**
     * 蔡司
     * 设置数据展示
     */
    private void setZeissDataUI(ZeissData zeissData) {
        // This source reports radii: rows 7 and 8 take r1 and r2 directly, and rows 5 and 6 get
        // values by passing those radii through BioUtil.convertRK. Rows 9 and 10 take the radius
        // axes, while rows 1, 3, 4, 11 and 12 are left as they were.
        list.get(0).setLeft(zeissData.getL_axial_length_mean());
        list.get(2).setLeft(zeissData.getL_acd_mean());
        list.get(5).setLeft(BioUtil.convertRK(zeissData.getL_radius_r1()));
        list.get(6).setLeft(BioUtil.convertRK(zeissData.getL_radius_r2()));
        list.get(7).setLeft(zeissData.getL_radius_r1());
        list.get(8).setLeft(zeissData.getL_radius_r2());
        list.get(9).setLeft(zeissData.getL_radius_r1_axis());
        list.get(10).setLeft(zeissData.getL_radius_r2_axis());
        list.get(13).setLeft(zeissData.getL_wtw_mean());

        list.get(0).setRight(zeissData.getR_axial_length_mean());
        list.get(2).setRight(zeissData.getR_acd_mean());
        list.get(5).setRight(BioUtil.convertRK(zeissData.getR_radius_r1()));
        list.get(6).setRight(BioUtil.convertRK(zeissData.getR_radius_r2()));
        list.get(7).setRight(zeissData.getR_radius_r1());
        list.get(8).setRight(zeissData.getR_radius_r2());
        list.get(9).setRight(zeissData.getR_radius_r1_axis());
        list.get(10).setRight(zeissData.getR_radius_r2_axis());
        list.get(13).setRight(zeissData.getR_wtw_mean());
        setItems(list);
    }


    private String toCellText(Object o) {
        // Turns any value into its string form, with null shown as an empty cell; a Float 43.25
        // becomes "43.25".
        if (o == null) {
            return "";
        } else {
            return o + "";
        }
    }

    /**
     * 多组数据取平均值
     */
    private SysData.AlInfo getAlAvg(ArrayList<SysData.AlInfo> alInfos) {
        // Null or empty input gives null, so the caller keeps its empty defaults for all four
        // cells.
        if (alInfos == null || alInfos.isEmpty()) {
            return null;
        }
        // Each of the four fields is averaged over its own count, so an entry missing one value
        // still contributes the others. Example: al values "23.10", "" and "23.30" give alSum 46.4
        // and alCount 2, so al becomes "23.20".
        SysData.AlInfo average = new SysData.AlInfo();
        Float acdSum = 0F;
        Float alSum = 0F;
        Float cctSum = 0F;
        Float ltSum = 0F;
        int acdCount = 0;
        int alCount = 0;
        int cctCount = 0;
        int ltCount = 0;
        for (int i = 0; i < alInfos.size(); i++) {
            SysData.AlInfo entry = alInfos.get(i);
            if (!TextUtils.isEmpty(entry.getAcd())) {
                try {
                    acdSum = acdSum + Float.valueOf(entry.getAcd());
                    acdCount++;
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(entry.getAl())) {
                try {
                    alSum = alSum + Float.valueOf(entry.getAl());
                    alCount++;
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(entry.getCct())) {
                try {
                    cctSum = cctSum + Float.valueOf(entry.getCct());
                    cctCount++;
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(entry.getLt())) {
                try {
                    ltSum = ltSum + Float.valueOf(entry.getLt());
                    ltCount++;
                } catch (Exception e) {
                }
            }
        }
        // A field with no parsable value is never set on the result, so it keeps whatever a new
        // AlInfo holds.
        if (acdCount != 0) {
            average.setAcd(String.format("%.2f", acdSum / acdCount));
        }
        if (alCount != 0) {
            average.setAl(String.format("%.2f", alSum / alCount));
        }
        if (cctCount != 0) {
            average.setCct(String.format("%.2f", cctSum / cctCount));
        }
        if (ltCount != 0) {
            average.setLt(String.format("%.2f", ltSum / ltCount));
        }
        return average;
    }
}
