/*
 * Runs a refraction screening screen: it takes readings from many kinds of refractor, shows them
 * in left and right ScaBean tables, checks them and uploads them through DiopterModel. initData
 * picks a table layout from the current device code and registers this object with the BLE,
 * Bluetooth-socket, TCP and UDP centers; onDestroy removes those listeners. Incoming bytes are
 * buffered, and most paths debounce them through NoLeakHandler, which parses them per device code
 * and calls setSingleGroupData or setMultiGroupData. submit then builds a DiopterCommitData, which
 * passes through flag checks, an optional spot-check dialog and reason dialogs before
 * uploadDioptricData. In simulated-eye mode three readings fill the left table, are averaged and
 * are compared with a typed reference value before doSubmitTestDataLocal uploads them.
 */
package com.calnevio.visionscreening.module.diopter;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calnevio.base.frame.mvvm.BaseActivity;
import com.calnevio.base.frame.mvvm.BaseViewModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.ButtonUtils;
import com.calnevio.base.util.CommonDateUtil;
import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.RxBus;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.device.analyser.entity.AddPatientsBean;
import com.calnevio.device.analyser.entity.AddPatientsResultBean;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.entity.EyeResultEntity;
import com.calnevio.device.analyser.entity.GetPatientsBean;
import com.calnevio.device.analyser.entity.OlEyes;
import com.calnevio.device.analyser.entity.OrEyes;
import com.calnevio.device.analyser.util.ParseHeZiData;
import com.calnevio.device.analyser.util.ParseMachineUtils;
import com.calnevio.device.analyser.util.ParseRefractorData;
import com.calnevio.device.analyser.util.ParseSuoweiBleData;
import com.calnevio.device.analyser.util.SeUtil;
import com.calnevio.device.base.DeviceCenter;
import com.calnevio.device.base.DeviceInfo;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.ble.WeiQingStatus;
import com.calnevio.device.ble.entitiy.ServiceOperatEntity;
import com.calnevio.device.http.weilun.WlHttpCenter;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.device.udp.UDPCenter;
import com.calnevio.device.udp.WsDiopterEntity;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.AnalogRefractEntity;
import com.calnevio.visionscreening.bean.DiopterCommitData;
import com.calnevio.visionscreening.bean.DiopterData;
import com.calnevio.visionscreening.bean.DiopterEntity;
import com.calnevio.visionscreening.bean.ScaBean;
import com.calnevio.visionscreening.bean.ScreenInfo;
import com.calnevio.visionscreening.common.adapter.ScaAdapter;
import com.calnevio.visionscreening.common.dialog.ReminderDialog;
import com.calnevio.visionscreening.common.utils.RefJarMgr;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.DiopterCountData;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.blankj.utilcode.util.TimeUtils;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.koushikdutta.async.ByteBufferList;
import com.moptim.refractiontest.Result;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the screen state as observable fields for data binding. The table rows are mutable ScaBean
 * objects: parsers write into them in place and then call notifyDataSetChanged on the matching
 * adapter, so any new code that writes a row must also notify. The class receives callbacks from
 * several transport centers, and the methods that can be called off the main thread (onSocketEnd,
 * onSuoweiDataReceived, onUdpReceive and the OnUi variants) move their table writes onto the UI
 * thread.
 */
public class DiopterViewModel extends BaseViewModel<DiopterModel>
        implements BleCenter.BleSocketNotifyListener, BleCenter.BleNotifyListener, TCPCenter.SocketResultListener,
        TCPCenter.TcpSocketHeartBeatCloseListener, TCPCenter.SuoweiDataReceiveListener, UDPCenter.UdpReceiveListener {
    /**
     * The only message code posted to NoLeakHandler. Each producer removes pending MSG_DELAY
     * messages before posting a new one, so only the last buffered snapshot is parsed.
     */
    public static final int MSG_DELAY = 1;
    /**
     * Hand-entry layout: initData leaves both tables empty, and isNotEmpty and
     * prepareCommitDataLocal read diopterDataHand instead.
     */
    public static final int TAG_DEFAULT = -1;
    /**
     * Single layout gives two rows per eye (AVG, S.E). Multi layout gives five (1, 2, 3, AVG,
     * S.E). Index math throughout the class depends on which one is in use.
     */
    private static final int TAG_SINGLE = 1;
    private static final int TAG_MULTI = 3;

    /**
     * Values for curMeiwoType. sendBle records one after its write completes, and NoLeakHandler
     * uses it to decide how to read the next reply.
     */
    public static final int TYPE_ADD_PATIENT = 1;//添加学生
    public static final int TYPE_GET_PATIENT = 2;//获取测试结果
    public static final int TYPE_AUTO_BLUETOOTH = 3;//自动传输
    public static final int TYPE_RUN_TEST = 4;//开始测试
    /**
     * Static, so it is shared by every instance and outlives the screen. It changes only when a
     * D_MEIWO_BLE write finishes in full, or when NoLeakHandler switches it from TYPE_RUN_TEST to
     * TYPE_GET_PATIENT.
     */
    private static int curMeiwoType;//meiwo 最近一次发送的指令类型
    /**
     * Static id from the last addPatient reply. runPatient and getPatients put it into their
     * search body, so those two must follow a completed add.
     */
    private static String search_Id;//存取刚添加学生的id
    /**
     * Created in initData, and every data path posts to it. Callbacks that arrive before initData
     * has run have no handler to post to.
     */
    private Handler handler;
    private String uniqueId = UUID.randomUUID().toString();
    /**
     * Captured once, when the object is built. Later device switches in DeviceCenter are not seen
     * here, while NoLeakHandler reads the device code fresh each time.
     */
    private DeviceInfo curDevice = DeviceCenter.getInstance().getCurDevice();
    /**
     * Guards the network uploads. Each upload sets it to false before sending and back to true in
     * both onError and onSuccess, so a second tap while a request is in flight is ignored.
     */
    public boolean isNotReplay = true;//只允许提交一次，防止重复提交的
    public ObservableBoolean isUIHeaderTest = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityEyeType = new ObservableBoolean(false);//是否显示右眼、左眼选择控件
    public ObservableBoolean isVisibilityGetDataBtn1 = new ObservableBoolean(false);//是否显示获取数据按钮
    public ObservableBoolean isVisibilityGetDataBtn2 = new ObservableBoolean(false);//是否显示获取数据按钮
    public ObservableBoolean isVisibilityHint = new ObservableBoolean(false);
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableBoolean isVisibilityListLeft = new ObservableBoolean(false);//左眼屈光列表
    public ObservableBoolean isVisibilityListRight = new ObservableBoolean(false);//右眼屈光列表
    public ObservableBoolean isVisibilityPd = new ObservableBoolean(false);//是否显示pd
    public ObservableBoolean isDiopterHand = new ObservableBoolean(false);//是否手动录入
    public ObservableBoolean isVisibilityTestResult = new ObservableBoolean(false);//是否显示模拟眼校验结果（合格、不合格）
    private boolean isEyeTest = false;//是否是模拟眼
    /**
     * Passed to the model on load and on save, and checked against 1 in doSubmit to decide whether
     * the spot-check dialog applies.
     */
    private int saveType;//保存的数据类型
    /**
     * Set by initData from the device code. It decides the table layout, whether isLogicLegal
     * runs, and whether uploadAllDiopterData sends the per-reading data.
     */
    private int isSingleOrMultiTag = TAG_DEFAULT;
    /**
     * bodyBuffer holds text and hexBuffer holds hex, both from the Bluetooth socket. Each chunk is
     * appended until clearBuffer or a device-specific reset, and the handler receives the whole
     * string.
     */
    private StringBuffer bodyBuffer = new StringBuffer();
    private StringBuffer hexBuffer = new StringBuffer();
    /**
     * Accumulates BLE notification text. onNotifySuccess and clearBuffer replace it, and each
     * chunk reposts its full content to the handler.
     */
    private StringBuffer notifyDataStr;
    private StringBuffer tempNotifyResult;
    /**
     * Read by startWeiQing to choose the command, and by the D_WEIQING parser to drop the eye that
     * was not measured.
     */
    public int eyeStyle = 0;//0-双眼；1-左眼；2-右眼
    public ObservableField<StudentData> studentData = new ObservableField<>();
    /**
     * Set by commitOrAskReason and commitWithReason before a dialog opens. commitDataIfEmpty and
     * commitDataIfAbnormal read it back, so they must only be called from those dialogs.
     */
    public DiopterCommitData<StudentData> tempCommitData;//暂时临时保存，因为有可能上报的时候有一个输入原因的弹框
    public ObservableField<DiopterData> diopterDataHand = new ObservableField<>(new DiopterData());//手动输入的屈光数据
    /**
     * The dash is the empty placeholder. prepareCommitDataLocal turns it into an empty string
     * before parsing, and str2Float turns it into null.
     */
    public ObservableField<String> pdStr = new ObservableField<>("—");//瞳距
    /**
     * Left adapter, built with 1, and right adapter, built with 2. In simulated-eye mode initData
     * replaces the left one with an adapter built with 0.
     */
    public ScaAdapter scaLeft = new ScaAdapter(1);
    public ObservableArrayList<ScaBean> scaListLeft = new ObservableArrayList<>();
    public ScaAdapter scaRight = new ScaAdapter(2);
    public ObservableArrayList<ScaBean> scaListRight = new ObservableArrayList<>();
    /**
     * LiveData signals observed by the screen. The setters use setValue, so they must be called on
     * the main thread.
     */
    private MutableLiveData<Integer> showSelectDsFlag = new MutableLiveData<>(0);//用于选择度数
    private MutableLiveData<Boolean> showInputReasonDialog = new MutableLiveData<>(false);// 输入未测验，异常原因弹框
    private MutableLiveData<Boolean> showInputReasonEditDialog = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> showSpotCheckDialog = new MutableLiveData<>(false);
    /**
     * Hex text from the TCP socket, filled by onMessageReceive and consumed by onSocketEnd.
     */
    StringBuffer stringBuffer = new StringBuffer();
    /**
     * Starts true, so only the TCP path in onSocketEnd can clear it. While it is false, submit
     * shows the reminder instead of uploading.
     */
    private boolean myIsMinusCyl = true;//维伦设备是否为负柱镜
    /**
     * Reassembly buffer for one framed reply from D_FKR710, kept across BLE notifications until
     * the end marker arrives.
     */
    StringBuffer sbFLACache = new StringBuffer();

    /**
     * Count of readings taken in simulated-eye mode. setTestEyeLeft uses it modulo 3 to pick the
     * row to fill.
     */
    public int eyeTestFlag = 0;//模拟眼测试次数
    public String notStandardReason = null; //不合格原因
    private String unCheckReason;
    private boolean upToStandardS;//是否合格
    /**
     * Reading outside tolerance, taken from isUpToStandardS. When the check fails, the upload
     * sends it in place of the sphere average.
     */
    public float errorNum = 0;//不合格的数据
    /**
     * Reference sphere for simulated-eye mode. isUpToStandardS parses it as a float, and each
     * reading must be within 0.25 of it.
     */
    public ObservableField<String> eyeTestNum = new ObservableField<>("");
    public ObservableField<String> testResult = new ObservableField<>("？");//合格 或者 不合格
    public MutableLiveData<Boolean> notStandardReasonFlag = new MutableLiveData<>(false);

    /**
     * 1 means the next result belongs to the right table and 2 to the left. initForMoTing's result
     * callback flips it after each result.
     */
    private int testType;//摩厅设备当前测试的眼睛：1-右眼，2-左眼

    public DiopterViewModel(Application application) {
        super(application);
    }

    public DiopterViewModel(Application application, DiopterModel model) {
        super(application, model);
    }

    public MutableLiveData<Integer> getSelectDsFlag() {
        return showSelectDsFlag;
    }

    public void toSelectDs(int flag) {
        showSelectDsFlag.setValue(flag);
    }

    public MutableLiveData<Boolean> getShowInputReasonDialog() {
        return showInputReasonDialog;
    }

    public void setShowInputReasonDialog(boolean showInputReasonDialog) {
        this.showInputReasonDialog.setValue(showInputReasonDialog);
    }

    public MutableLiveData<Boolean> getShowInputReasonEditDialog() {
        return showInputReasonEditDialog;
    }

    public void setShowInputReasonEditDialog(boolean showInputReasonEditDialog) {
        this.showInputReasonEditDialog.setValue(showInputReasonEditDialog);
    }

    public MutableLiveData<Boolean> getShowSpotCheckDialog() {
        return showSpotCheckDialog;
    }

    public void setShowSpotCheckDialog(boolean showSpotCheckDialog) {
        this.showSpotCheckDialog.setValue(showSpotCheckDialog);
    }

    /**
     * Must run before any device data arrives. It creates the handler and registers listeners, and
     * it chooses the table layout that every later index relies on. isEyeTest is 1 for
     * simulated-eye mode.
     */
    protected void initData(int isEyeTest, int saveType) {
        // Set before getScreeningInfo because that request sends saveType.
        this.saveType = saveType;
        StudentData studentLocalEntity = DataCenter.getInstance().getStudentLocalEntity();
        if (studentLocalEntity != null) {
            studentData.set(studentLocalEntity);
            getScreeningInfo(studentLocalEntity.getCardNo());
        }

        // Registers this object with every transport center, whatever the device. The device code
        // decides later which callbacks actually act on their data.
        BleCenter.getInstance().setBleSocketNotifyListener(this);
        BleCenter.getInstance().setBleNotifyListener(this);
        TCPCenter.getInstance().setSocketResultListener(this);
        TCPCenter.getInstance().setTcpSocketHeartBeatCloseListener(this);
        TCPCenter.getInstance().setSuoweiDataReceiveListener(this);
        UDPCenter.getInstance().setUdpReceiveListener(this);//socket server data receiver

        handler = new NoLeakHandler(this);
        this.isEyeTest = (isEyeTest == 1);

        // Simulated-eye mode always uses the five-row layout on the left only, since
        // getScaList(false) is used, and scaListRight stays empty.
        if (this.isEyeTest) {//如果是模拟眼
            scaLeft = new ScaAdapter(0);
            isUIHeaderTest.set(true);
            isVisibilityListLeft.set(true);
            isVisibilityTestResult.set(false);

            scaListLeft.addAll(getScaList(false));
            scaLeft.setItemData(scaListLeft);
            scaLeft.notifyDataSetChanged();
        }

        if (this.isEyeTest) {
            LogUtils.LOG_TXT.append("\n").append("测试模拟眼校验");
        } else {
            LogUtils.LOG_TXT.append("\n").append("测试屈光");
        }

        // Device codes missing from this switch, and D_DIOPTER_HAND, keep TAG_DEFAULT, so the
        // block below adds no rows for them.
        switch (curDevice.getDevCode()) {
            case DeviceList.DEV_CODE.D_DIOPTER_HAND://手动录入
                isSingleOrMultiTag = TAG_DEFAULT;
                isDiopterHand.set(true);
                break;
            case DeviceList.DEV_CODE.D_WEILUN:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DeviceList.DEV_CODE.D_WEILUN_NEW: //维伦
                isSingleOrMultiTag = TAG_SINGLE;
                isVisibilityHint.set(true);
                isVisibilityGetDataBtn2.set(true);
                hint.set("伟伦设备筛查完成后，点击右侧的按钮获取屈光数据。");
                WlHttpCenter.getInstance().setCallback(callback);
                break;
            case DeviceList.DEV_CODE.D_TOPCON:
            case DeviceList.DEV_CODE.D_TOPCON_BOX:
            case DeviceList.DEV_CODE.D_NIDEK:
            case DeviceList.DEV_CODE.D_NIDEK_BOX:
                isSingleOrMultiTag = TAG_MULTI;
                break;
            case DeviceList.DEV_CODE.D_SUOWEI:
            case DeviceList.DEV_CODE.D_SUOWEI_BLE:
            case DeviceList.DEV_CODE.D_MEIWO_BLE:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DeviceList.DEV_CODE.D_WEIQING://微清
                isSingleOrMultiTag = TAG_SINGLE;
                isVisibilityEyeType.set(true);
                isVisibilityGetDataBtn1.set(true);
                WeiQingStatus.setStatus(false);
                break;
            case DeviceList.DEV_CODE.D_TIANLE_BOX:
            case DeviceList.DEV_CODE.D_JIALEPU_BOX:
            case DeviceList.DEV_CODE.D_HUVICZ_BOX:
            case DeviceList.DEV_CODE.D_WSRMK800:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DeviceList.DEV_CODE.D_FKR710://法里奥
                isSingleOrMultiTag = TAG_SINGLE;
                isVisibilityHint.set(true);
                isVisibilityGetDataBtn2.set(true);
                hint.set(this.isEyeTest ? "法里奥710 请选择右眼进行测试模拟眼！" : "法里奥710测试完，点击右侧按钮获取数据！");
                break;
            case DeviceList.DEV_CODE.D_FKR8900_BOX:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DeviceList.DEV_CODE.D_WANLING://万翎
                isSingleOrMultiTag = TAG_SINGLE;
                getWanLingData();
                break;
            case DeviceList.DEV_CODE.D_MOPTIM: //摩厅
                isSingleOrMultiTag = TAG_SINGLE;
                testType = 1;
                hint.set("请测试右眼");
                isVisibilityHint.set(true);
                initForMoTing();
                break;
            default:
                break;
        }

        // Single layout gets two rows per eye, and multi layout gets five. Example: TAG_MULTI
        // makes getScaList(false) return 1, 2, 3, AVG, S.E.
        if (!this.isEyeTest) {//不是模拟眼
            if (isSingleOrMultiTag == TAG_SINGLE || isSingleOrMultiTag == TAG_MULTI) {
                isVisibilityListLeft.set(true);
                isVisibilityListRight.set(true);
                isVisibilityPd.set(true);

                scaListLeft.addAll(getScaList(isSingleOrMultiTag == TAG_SINGLE));
                scaLeft.setItemData(scaListLeft);
                scaLeft.notifyDataSetChanged();

                scaListRight.addAll(getScaList(isSingleOrMultiTag == TAG_SINGLE));
                scaRight.setItemData(scaListRight);
                scaRight.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds fresh rows. The AVG row is always second from last, which is why isNotEmpty and
     * prepareCommitDataLocal use size minus 2: index 0 when single, index 3 when multi.
     */
    private ArrayList<ScaBean> getScaList(boolean isSingle) {
        ArrayList<ScaBean> scaBeanList = new ArrayList<>();

        if (!isSingle) {
            scaBeanList.add(new ScaBean("1"));
            scaBeanList.add(new ScaBean("2"));
            scaBeanList.add(new ScaBean("3"));
        }

        scaBeanList.add(new ScaBean("AVG"));
        scaBeanList.add(new ScaBean("S.E", "—"));

        return scaBeanList;
    }

    /**
     * Shared button for devices that need a manual fetch. Other device codes do nothing here, and
     * taps faster than ButtonUtils allows are rejected with a toast.
     */
    public void btnClick() {
        if (ButtonUtils.isFastClick()) {
            showMessage("点击频率过快");
            return;
        }

        if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW) {
            WlHttpCenter.getInstance().getCsvData();
        } else if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_FKR710) {
            sendGetData();
        } else if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_WEIQING) {
            startWeiQing();
        }
    }

    /**
     * WeiQingStatus.getIsScreening blocks a second start while one is running. NoLeakHandler
     * resets the status when a D_WEIQING reply has been parsed.
     */
    public void startWeiQing() {
        if (WeiQingStatus.getIsScreening()) {
            showMessage("微清筛查仪正在测试中，请稍等...");
            return;
        }//微清开始筛查

        Map<String, Object> params = new HashMap<>();
        // eyeStyle 1 sends "openos", 2 sends "openod", and any other value sends "open", wrapped
        // in a JSON object under the key "msg".
        switch (eyeStyle) {
            case 1://左眼
                params.put("msg", "openos");
                break;
            case 2://右眼
                params.put("msg", "openod");
                break;
            default://双眼
                params.put("msg", "open");
                break;
        }

        String json = new Gson().toJson(params);
        BleCenter.getInstance().send(json);
    }

    /**
     * Routes to the simulated-eye upload or to the normal flow. Fast repeat taps return silently.
     */
    public void submit() {
        if (ButtonUtils.isFastClick())
            return;

        if (isEyeTest) {
            doSubmitTestDataLocal();
        } else {
            // For D_WEILUN readings, onSocketEnd sets this flag from the "-cyl" marker in the raw
            // text. While no such marker has been seen, the data is not uploaded.
            if (!myIsMinusCyl) {
                minusCylReminder();
                return;
            }

            /*上传到服务器，原生手动录入或者设备录入等*/
            DiopterCommitData<StudentData> diopterEntity = prepareCommitDataLocal();
            doSubmit(diopterEntity);
        }
    }

    /**
     * Reports whether any sphere or cylinder value is present, for either eye. Example: hand mode
     * with only dcLeft "0.50" gives true, and device mode with all four AVG values blank or "—"
     * gives false.
     */
    public boolean isNotEmpty() {
        boolean isNotEmpty = false;
        if (isDiopterHand.get()) {
            DiopterData diopterData = diopterDataHand.get();
            if (diopterData == null)
                return false;

            isNotEmpty = !(TextUtils.isEmpty(diopterData.dsLeft) && TextUtils.isEmpty(diopterData.dsRight) && TextUtils.isEmpty(diopterData.dcLeft) && TextUtils.isEmpty(diopterData.dcRight));
        } else {
            // In device mode both rows must exist, so an empty table gives false.
            ScaBean scaBeanLeft = null;
            ScaBean scaBeanRight = null;
            if (scaListLeft.size() >= 2)
                scaBeanLeft = scaListLeft.get(scaListLeft.size() - 2);
            if (scaListRight.size() >= 2)
                scaBeanRight = scaListRight.get(scaListRight.size() - 2);

            if (scaBeanLeft != null && scaBeanRight != null)
                isNotEmpty = !(isEmptyValue(scaBeanLeft.ds) && isEmptyValue(scaBeanLeft.dc) && isEmptyValue(scaBeanRight.ds) && isEmptyValue(scaBeanRight.dc));
        }

        return isNotEmpty;
    }

    /**
     * Treats the "—" placeholder the same as an empty string.
     */
    private boolean isEmptyValue(String value) {
        return TextUtils.isEmpty(value) || TextUtils.equals(value, "—");
    }

    /**
     * The answer is stored in oldScreenInfo. isLogicLegal reads the old naked vision from it and
     * isPlasticity reads the glasses type. On failure only a log line is written and oldScreenInfo
     * stays null.
     */
    public void getScreeningInfo(String cardNo) {
        model.getScreeningInfo(saveType, cardNo).compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<ScreenInfo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.d("getScreeningInfo", errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ScreenInfo> data) {
                        if (data.succeed() && data.data != null) {
                            oldScreenInfo = data.data.getScreeningPlanInfo();
                        }
                    }
                });
    }

    /**
     * Converts the table or the hand-entry form into a DiopterCommitData and sets its flag. Any
     * parse failure returns at once with FLAG_ILLEGAL. Values are copied onto the student only
     * when isCanUpload allows. Returns null when hand mode has no DiopterData.
     */
    private DiopterCommitData<StudentData> prepareCommitDataLocal() {
        DiopterCommitData<StudentData> diopterEntity = new DiopterCommitData<>();
        // This is the same StudentData object held by studentData, so the setters below change the
        // record that saveLocalScreeningData later stores.
        diopterEntity.data = studentData.get();

        String pupillaryDistance = "";
        String dsLeft = "";
        String dcLeft = "";
        String axisLeft = "";
        String dsRight = "";
        String dcRight = "";
        String axisRight = "";
        // Hand mode reads the form. Device mode reads the AVG row (size minus 2) of each table and
        // turns the "—" placeholder into an empty string.
        if (isDiopterHand.get()) {
            DiopterData diopterData = diopterDataHand.get();
            if (diopterData == null)
                return null;

            pupillaryDistance = diopterData.pupillaryDistance;
            dsLeft = diopterData.dsLeft;
            dcLeft = diopterData.dcLeft;
            axisLeft = diopterData.axisLeft;
            dsRight = diopterData.dsRight;
            dcRight = diopterData.dcRight;
            axisRight = diopterData.axisRight;
        } else {
            ScaBean leftMean = new ScaBean();
            ScaBean rightMean = new ScaBean();
            if (scaListLeft.size() >= 2)
                leftMean = scaListLeft.get(scaListLeft.size() - 2);
            if (scaListRight.size() >= 2)
                rightMean = scaListRight.get(scaListRight.size() - 2);

            pupillaryDistance = pdStr.get();
            if (TextUtils.equals(pupillaryDistance, "—"))
                pupillaryDistance = "";
            dsLeft = leftMean.ds;
            if (TextUtils.equals(dsLeft, "—"))
                dsLeft = "";
            dcLeft = leftMean.dc;
            if (TextUtils.equals(dcLeft, "—"))
                dcLeft = "";
            axisLeft = leftMean.da;
            if (TextUtils.equals(axisLeft, "—"))
                axisLeft = "";
            dsRight = rightMean.ds;

            if (TextUtils.equals(dsRight, "—"))
                dsRight = "";
            dcRight = rightMean.dc;
            if (TextUtils.equals(dcRight, "—"))
                dcRight = "";
            axisRight = rightMean.da;
            if (TextUtils.equals(axisRight, "—"))
                axisRight = "";
        }

        // Only sphere decides emptiness. Example: dsLeft "-1.25" with dsRight "" gives
        // FLAG_HAS_EMPTY, and both empty gives FLAG_HAS_EMPTY_ALL. Either flag can still be
        // overwritten by the parse checks that follow.
        if (TextUtils.isEmpty(dsLeft) || TextUtils.isEmpty(dsRight)) {
            diopterEntity.setFlag(DiopterCommitData.FLAG_HAS_EMPTY);
            if (TextUtils.isEmpty(dsLeft) && TextUtils.isEmpty(dsRight)) {
                diopterEntity.setFlag(DiopterCommitData.FLAG_HAS_EMPTY_ALL);
            }
        }

        // Parse order is pd, dcLeft, dcRight, dsLeft, dsRight, then the two axes, and the first
        // bad value decides the result.
        Float pdFloat = null;
        if (!TextUtils.isEmpty(pupillaryDistance)) try {
            pdFloat = Float.parseFloat(pupillaryDistance);
        } catch (Exception e) {
            e.printStackTrace();
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL);
            return diopterEntity;
        }

        Float dcLeftFloat = null;
        if (!TextUtils.isEmpty(dcLeft)) try {
            dcLeftFloat = Float.parseFloat(dcLeft);
        } catch (Exception e) {
            e.printStackTrace();
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL);
            return diopterEntity;
        }

        // The range checks apply to hand entry only and are inclusive. Example: "10" passes,
        // "10.25" gives FLAG_ILLEGAL_OUT_RANGE with the dc_scope text, and the ds checks use
        // ds_scope.
        if (isDiopterHand.get()) {
            if (dcLeftFloat != null && (dcLeftFloat > 10 || dcLeftFloat < -10)) {
                diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL_OUT_RANGE);
                diopterEntity.outRangeHint = Utils.getStringRes(R.string.dc_scope);
                return diopterEntity;
            }
        }

        Float dcRightFloat = null;
        if (!TextUtils.isEmpty(dcRight)) try {
            dcRightFloat = Float.parseFloat(dcRight);
        } catch (Exception e) {
            e.printStackTrace();
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL);
            return diopterEntity;
        }

        if (isDiopterHand.get()) {
            if (dcRightFloat != null && (dcRightFloat > 10 || dcRightFloat < -10)) {
                diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL_OUT_RANGE);
                diopterEntity.outRangeHint = Utils.getStringRes(R.string.dc_scope);
                return diopterEntity;
            }
        }

        Float dsLeftFloat = null;
        if (!TextUtils.isEmpty(dsLeft)) try {
            dsLeftFloat = Float.parseFloat(dsLeft);
        } catch (Exception e) {
            e.printStackTrace();
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL);
            return diopterEntity;
        }

        if (isDiopterHand.get()) {
            if (dsLeftFloat != null && (dsLeftFloat > 10 || dsLeftFloat < -10)) {
                diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL_OUT_RANGE);
                diopterEntity.outRangeHint = Utils.getStringRes(R.string.ds_scope);
                return diopterEntity;
            }
        }

        Float dsRightFloat = null;
        if (!TextUtils.isEmpty(dsRight)) try {
            dsRightFloat = Float.parseFloat(dsRight);
        } catch (Exception e) {
            e.printStackTrace();
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL);
            return diopterEntity;
        }

        if (isDiopterHand.get()) {
            if (dsRightFloat != null && (dsRightFloat > 10 || dsRightFloat < -10)) {
                diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL_OUT_RANGE);
                diopterEntity.outRangeHint = Utils.getStringRes(R.string.ds_scope);
                return diopterEntity;
            }
        }

        Float axisLeftFloat = null;
        if (!TextUtils.isEmpty(axisLeft)) try {
            axisLeftFloat = Float.parseFloat(axisLeft);
        } catch (Exception e) {
            e.printStackTrace();
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL);
            return diopterEntity;
        }

        Float axisRightFloat = null;
        if (!TextUtils.isEmpty(axisRight)) try {
            axisRightFloat = Float.parseFloat(axisRight);
        } catch (Exception e) {
            e.printStackTrace();
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL);
            return diopterEntity;
        }

        // Computed before the upload check so both eyes are filled even when one side's values are
        // null. SeUtil decides what a null sphere or cylinder gives.
        Float seLeftFloat = SeUtil.getSe(dsLeftFloat, dcLeftFloat).floatValue();
        Float seRightFloat = SeUtil.getSe(dsRightFloat, dcRightFloat).floatValue();

        // The spread check runs only for the three-reading layout, and only when both spheres are
        // present.
        int logicLegal = 0;
        if (isSingleOrMultiTag == TAG_MULTI && diopterEntity.getFlag() != DiopterCommitData.FLAG_HAS_EMPTY && diopterEntity.getFlag() != DiopterCommitData.FLAG_HAS_EMPTY_ALL) {
            logicLegal = isLogicLegal();
        }
        // Flag 12 returns without filling the student data. Flag 13 continues and is uploaded only
        // after the counter step in doSubmit and the reason step in commitWithReason.
        if (logicLegal == 1) {
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL_DATA_ERROR);
            return diopterEntity;
        } else if (logicLegal == 2) {
            diopterEntity.setFlag(DiopterCommitData.FLAG_ILLEGAL_DATA_ABNORMAL);
        }


        //满足上传条件
        if (diopterEntity.isCanUpload()) {
            // Besides the values, the record gets device name and type, the current user as
            // inspector, and the check time from CommonDateUtil.
            diopterEntity.data.setPupillaryDistance(pdFloat);
            diopterEntity.data.setDsLeft(dsLeftFloat);
            diopterEntity.data.setDcLeft(dcLeftFloat);
            diopterEntity.data.setAxisLeft(axisLeftFloat);
            diopterEntity.data.setDsRight(dsRightFloat);
            diopterEntity.data.setDcRight(dcRightFloat);
            diopterEntity.data.setAxisRight(axisRightFloat);
            diopterEntity.data.setSeLeft(seLeftFloat);
            diopterEntity.data.setSeRight(seRightFloat);

            diopterEntity.data.setRefractDeviceName(DeviceCenter.getInstance().getCurDevice().getDevName());
            diopterEntity.data.setRefractDeviceNo(DeviceCenter.getInstance().getDeviceType());
            diopterEntity.data.setRefractInspectorId(DataCenter.getInstance().getCurrentUser().id);
            diopterEntity.data.setRefractInspector(DataCenter.getInstance().getCurrentUser().username);
            diopterEntity.data.setRefractCheckTime(CommonDateUtil.getCurrentDate());
        }

        return diopterEntity;
    }

    /**
     * 比较三组测量的等效球镜差值
     *
     * @return 0-正常，1-差值异常，2-裸眼视力为5.0且差值超过2
     */
    public int isLogicLegal() {
        // Reads rows 0 to 2 of each table, so it may only run in the five-row layout.
        // prepareCommitDataLocal makes sure of that.
        String s1 = formatIfLine2Empty(scaListRight.get(0).ds);
        String c1 = formatIfLine2Empty(scaListRight.get(0).dc);
        String s2 = formatIfLine2Empty(scaListRight.get(1).ds);
        String c2 = formatIfLine2Empty(scaListRight.get(1).dc);
        String s3 = formatIfLine2Empty(scaListRight.get(2).ds);
        String c3 = formatIfLine2Empty(scaListRight.get(2).dc);

        String ls1 = formatIfLine2Empty(scaListLeft.get(0).ds);
        String lc1 = formatIfLine2Empty(scaListLeft.get(0).dc);
        String ls2 = formatIfLine2Empty(scaListLeft.get(1).ds);
        String lc2 = formatIfLine2Empty(scaListLeft.get(1).dc);
        String ls3 = formatIfLine2Empty(scaListLeft.get(2).ds);
        String lc3 = formatIfLine2Empty(scaListLeft.get(2).dc);

        BigDecimal se1 = SeUtil.getSe(s1, c1);
        // A missing second or third sphere reuses the previous equivalent, so that pair differs by
        // 0. Example: readings -1.00 and -1.50 with an empty third give se3 = se2, and only the 1
        // and 2 pair can differ.
        BigDecimal se2 = TextUtils.isEmpty(s2) ? se1 : SeUtil.getSe(s2, c2);
        BigDecimal se3 = TextUtils.isEmpty(s3) ? se2 : SeUtil.getSe(s3, c3);
        BigDecimal subLimit = new BigDecimal(2);
        // Each difference has the limit of 2 taken off, so a positive value means the pair differs
        // by more than 2. Example: -1.00 and -3.25 give 2.25 - 2 = 0.25, which is out of range.
        BigDecimal sub1 = se1.subtract(se2).abs().subtract(subLimit);
        BigDecimal sub2 = se1.subtract(se3).abs().subtract(subLimit);
        BigDecimal sub3 = se2.subtract(se3).abs().subtract(subLimit);
        boolean isTopOutRange = sub1.compareTo(BigDecimal.ZERO) > 0;
        boolean isMidOutRange = sub2.compareTo(BigDecimal.ZERO) > 0;
        boolean isBottomOutRange = sub3.compareTo(BigDecimal.ZERO) > 0;
        // Near range means sub >= -0.5, that is, a pair differing by 1.5 or more. Example: -1.00
        // against -2.50 gives 1.50 - 2 = -0.50. That already sets isRightNearRange and leads to
        // result 1.
        BigDecimal nearLimit = BigDecimal.valueOf(-0.5);
        boolean isTopNearRange = sub1.compareTo(nearLimit) >= 0;
        boolean isMidNearRange = sub2.compareTo(nearLimit) >= 0;
        boolean isBottomNearRange = sub3.compareTo(nearLimit) >= 0;
        boolean isRightNearRange = isTopNearRange || isMidNearRange || isBottomNearRange;

        // Without screening info both visions stay 0, so result 2 cannot occur and only the
        // near-range test decides.
        float oldNakedVisionRight = 0f;
        float oldNakedVisionLeft = 0f;
        if (oldScreenInfo != null) {
            oldNakedVisionRight = oldScreenInfo.getNakedVisionRight();
            oldNakedVisionLeft = oldScreenInfo.getNakedVisionLeft();
        }
        // BigDecimal.compareTo ignores scale, so a stored 5.0 equals new BigDecimal(5). Result 2
        // needs the old naked vision of that eye to be exactly 5 and one of its pairs to differ by
        // more than 2.
        BigDecimal rightNakedVision = new BigDecimal(oldNakedVisionRight);
        BigDecimal leftNakedVision = new BigDecimal(oldNakedVisionLeft);
        BigDecimal normalNakedVision = new BigDecimal(5);
        boolean isRightNormalVisionOutRange = rightNakedVision.compareTo(normalNakedVision) == 0 && (isTopOutRange || isMidOutRange || isBottomOutRange);

        BigDecimal seL1 = SeUtil.getSe(ls1, lc1);
        BigDecimal seL2 = TextUtils.isEmpty(ls2) ? seL1 : SeUtil.getSe(ls2, lc2);
        BigDecimal seL3 = TextUtils.isEmpty(ls3) ? seL2 : SeUtil.getSe(ls3, lc3);
        BigDecimal leftSubLimit = new BigDecimal(2);
        BigDecimal lSub1 = seL1.subtract(seL2).abs().subtract(leftSubLimit);
        BigDecimal lSub2 = seL1.subtract(seL3).abs().subtract(leftSubLimit);
        BigDecimal lSub3 = seL2.subtract(seL3).abs().subtract(leftSubLimit);
        boolean isLTopOutRange = lSub1.compareTo(BigDecimal.ZERO) > 0;
        boolean isLMidOutRange = lSub2.compareTo(BigDecimal.ZERO) > 0;
        boolean isLBottomOutRange = lSub3.compareTo(BigDecimal.ZERO) > 0;
        boolean isLeftNormalVisionOutRange = leftNakedVision.compareTo(normalNakedVision) == 0 && (isLTopOutRange || isLMidOutRange || isLBottomOutRange);
        boolean isLTopNearRange = lSub1.compareTo(nearLimit) >= 0;
        boolean isLMidNearRange = lSub2.compareTo(nearLimit) >= 0;
        boolean isLBottomNearRange = lSub3.compareTo(nearLimit) >= 0;
        boolean isLeftNearRange = isLTopNearRange || isLMidNearRange || isLBottomNearRange;
        // Result 2 takes precedence over result 1 and is decided from either eye. Otherwise a
        // near-range pair in either eye gives 1.
        int isLegalState = 0;
        if (isLeftNormalVisionOutRange || isRightNormalVisionOutRange) {
            isLegalState = 2;
        } else {
            boolean isNearRange = isRightNearRange || isLeftNearRange;
            isLegalState = isNearRange ? 1 : 0;
        }

        return isLegalState;
    }

    /**
     * Routes a prepared entity. Non-uploadable flags only give feedback. Flag 13 is held back by a
     * per-student counter. Everything else goes through the optional spot check before
     * commitOrAskReason.
     */
    private void doSubmit(DiopterCommitData<StudentData> diopterEntity) {
        if (!diopterEntity.isCanUpload()) {
            if (diopterEntity.getFlag() == DiopterCommitData.FLAG_ILLEGAL_OUT_RANGE) {
                ToastUtils.showShort(diopterEntity.outRangeHint);
            } else if (diopterEntity.getFlag() == DiopterCommitData.FLAG_ILLEGAL_DATA_ERROR) {
                ReminderDialog.getTipRemindDialogNoDismiss(getContext(), 4, Utils.getStringRes(R.string.text_remind_value_error)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            } else {
                ToastUtils.showShort("数据有误");
            }
        } else {
            // The counter is kept per student card and plan code in the local database. A missing
            // record counts as 0.
            DiopterCountData diopterCountData = GreenDaoManager.queryDiopterCountByCardId(diopterEntity.data.cardNo, diopterEntity.data.planCode);
            int count = diopterCountData != null ? diopterCountData.getDiopterCount() : 0;
            // The first three abnormal attempts for a student only bump the counter and close the
            // screen. Example: stored counts 0, 1 and 2 each show the dialog, and the fourth
            // submit goes on to commitOrAskReason, where flag 13 then asks for a reason.
            if (diopterEntity.getFlag() == DiopterCommitData.FLAG_ILLEGAL_DATA_ABNORMAL && count < 3) {
                ReminderDialog.getTipRemindDialogNoDismiss(getContext(), 4, Utils.getStringRes(R.string.text_remind_value_exception)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DiopterCountData diopterCountData = GreenDaoManager.queryDiopterCountByCardId(diopterEntity.data.cardNo, diopterEntity.data.planCode);
                        // Queried again at dismiss time and created if absent, so the first
                        // abnormal attempt inserts a record with count 1.
                        if (diopterCountData == null) {
                            diopterCountData = new DiopterCountData();
                        }
                        diopterCountData.setCardNo(diopterEntity.data.cardNo);
                        diopterCountData.setPlanCode(diopterEntity.data.planCode);
                        diopterCountData.setDiopterCount(diopterCountData.getDiopterCount() + 1);
                        GreenDaoManager.insertOrUpdate(diopterCountData);
                        finish();
                    }
                });
            } else {
                // The spot-check dialog only opens here. Confirming it calls
                // commitDataAfterEnsureSpot, which rebuilds the entity from the current tables.
                if (saveType == 1 && !isPlasticity() && DataCenter.getInstance().isNeedCheckScreenAllStyle()) {
                    setShowSpotCheckDialog(true);
                } else {
                    commitOrAskReason(diopterEntity);
                }
            }
        }
    }

    private boolean isPlasticity() {
        return oldScreenInfo != null && oldScreenInfo.getGlasses() == 2;
    }

    private ScreenInfo.ScreeningPlanInfoEntity oldScreenInfo;

    /**
     * Called after the spot-check dialog. Because it calls prepareCommitDataLocal again, edits
     * made while the dialog was open are included.
     */
    public void commitDataAfterEnsureSpot() {
        DiopterCommitData<StudentData> diopterEntity = prepareCommitDataLocal();
        commitOrAskReason(diopterEntity);
    }

    /**
     * When a reason is needed, the entity is parked in tempCommitData and the dialog's callback
     * resumes the flow through commitDataIfEmpty.
     */
    private void commitOrAskReason(DiopterCommitData<StudentData> diopterEntity) {
        if (diopterEntity.shouldShowReason()) {
            setShowInputReasonDialog(true);
            tempCommitData = diopterEntity;
        } else {
            commitWithReason(diopterEntity, null);
        }
    }

    /**
     * The reason is also kept in unCheckReason, which prepareAllDiopterData sends as
     * refractReason. With both spheres empty, only the reason is reported, through
     * noCheckRefractReason. Otherwise it continues with the partial data.
     */
    public void commitDataIfEmpty(String reason) {
        unCheckReason = reason;
        if (tempCommitData.getFlag() == DiopterCommitData.FLAG_HAS_EMPTY_ALL) {
            noCheckRefractReason(reason);
            return;
        }
        commitWithReason(tempCommitData, reason);
    }

    /**
     * Reports a not-measured reason for the student's card instead of values. Like
     * uploadDioptricData it uses the isNotReplay guard and the same glasses and vision-remark
     * parameters.
     */
    private void noCheckRefractReason(String reason) {
        if (!isNotReplay)
            return;

        showDialog("上传中...");
        isNotReplay = false;

        // When DataCenter.isVision() is true, the glasses type, both okl values and the remark are
        // sent as null. Otherwise they are sent together with the fixed remark text.
        Integer glassesType = DataCenter.getInstance().getGlassesType();
        String leftOkl = DataCenter.getInstance().getLeftOkl();
        String rightOkl = DataCenter.getInstance().getRightOkl();
        String visionRemark = "不需要测视力";
        if (DataCenter.getInstance().isVision()) {
            glassesType = null;
            leftOkl = null;
            rightOkl = null;
            visionRemark = null;
        }

        model.noCheckRefractReason(String.valueOf(DataCenter.getInstance().getCurrentUser().id), tempCommitData.data.getCardNo(), reason, glassesType, leftOkl, rightOkl, visionRemark)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<Object>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(errorMsg, R.string.submit_fail);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());
                        if (data.succeed()) {
                            saveLocalScreeningData();
                            finish();
                        }
                    }
                });

    }

    /**
     * FLAG_ILLEGAL_DATA_ABNORMAL always goes through the second, editable reason dialog, which
     * ends in commitDataIfAbnormal. Other flags upload at once with the given reason, which may be
     * null.
     */
    public void commitWithReason(DiopterCommitData<StudentData> diopterEntity, String reason) {
        diopterEntity.data.refractReason = reason;
        if (diopterEntity.getFlag() == DiopterCommitData.FLAG_ILLEGAL_DATA_ABNORMAL) {
            setShowInputReasonEditDialog(true);
            tempCommitData = diopterEntity;
        } else {
            uploadDioptricData(diopterEntity);
        }
    }

    /**
     * The second step of the abnormal path. It relies on tempCommitData having been set by
     * commitWithReason.
     */
    public void commitDataIfAbnormal(String reason) {
        unCheckReason = reason;
        tempCommitData.data.refractReason = reason;
        uploadDioptricData(tempCommitData);
    }

    /**
     * Sends the student record with its refraction values. Only a success result closes the
     * screen, and result codes 4, 10 and 9 show the server message in a dialog instead.
     */
    public void uploadDioptricData(DiopterCommitData<StudentData> diopterEntity) {
        StudentData data = diopterEntity.data;

        if (!isNotReplay)
            return;

        showDialog("上传中...");
        isNotReplay = false;

        Integer glassesType = DataCenter.getInstance().getGlassesType();
        String leftOkl = DataCenter.getInstance().getLeftOkl();
        String rightOkl = DataCenter.getInstance().getRightOkl();
        String visionRemark = "不需要测视力";

        if (DataCenter.getInstance().isVision()) {
            glassesType = null;
            leftOkl = null;
            rightOkl = null;
            visionRemark = null;
        }

        model.saveDioptricInfo(String.valueOf(DataCenter.getInstance().getCurrentUser().id), saveType, data, glassesType, leftOkl, rightOkl, visionRemark)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<Object>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(errorMsg, R.string.submit_fail);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());
                        // Success and code 4 both save locally and send the per-reading data. Code
                        // 9 saves only. Code 10 only shows the message.
                        if (data.succeed()) {
                            saveLocalScreeningData();
                            uploadAllDiopterData();
                            finish();
                        } else if (data.resultCode == 4) {
                            saveLocalScreeningData();
                            uploadAllDiopterData();
                            showRemindDialog(data.getMessage());
                        } else if (data.resultCode == 10) {
                            showRemindDialog(data.getMessage());
                        } else if (data.resultCode == 9) {
                            saveLocalScreeningData();
                            showRemindDialog(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Stores the shared StudentData object, which prepareCommitDataLocal has already filled with
     * the values, together with the type value 1.
     */
    private void saveLocalScreeningData() {
        GreenDaoManager.saveLocalScreeningData(studentData.get(), 1);
    }

    //调用远程接口，上传模拟眼数据
    private void doSubmitTestData() {
        AnalogRefractEntity analogRefractEntity = null;
        try {
            analogRefractEntity = prepareEyeTestDiopterEntity();
            analogRefractEntity.notStandardReason = notStandardReason;
        } catch (Exception e) {
            ToastUtils.showShort("数据解析有误");
            return;
        }

        if (analogRefractEntity == null)
            return;

        model.saveAnalogRefract(analogRefractEntity)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<Object>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        if (data.succeed()) {
                            ToastUtils.showShort(R.string.submit_success2);
                            finish();
                        } else {
                            ToastUtils.showShort(data.message, R.string.request_error);
                        }
                    }
                });
    }

    //上传模拟眼数据
    private void doSubmitTestDataLocal() {
        // isVisibilityTestResult is set by isUpToStandard, which setAvgTestEye runs after the
        // third reading, so earlier taps only show the toast.
        if (!isVisibilityTestResult.get()) {
            ToastUtils.showShort("请使用模拟眼测试");
            return;
        }

        DiopterEntity diopterEntity = null;
        try {
            diopterEntity = prepareEyeTestDiopterEntityLocal();
            diopterEntity.setReserve1(notStandardReason);
        } catch (Exception e) {
            ToastUtils.showShort("数据解析有误");
            return;
        }

        if (diopterEntity == null)
            return;

        // Checked after the entity is built, so a repeat tap still runs the parsing but sends
        // nothing.
        if (!isNotReplay)
            return;

        showDialog("上传中...");
        isNotReplay = false;

        String id = String.valueOf(DataCenter.getInstance().getCurrentUser().id);
        model.saveAnalogRefract(id, diopterEntity)
                .compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                .compose(RxHelper.io_main())
                .subscribe(new CommonObserver<BaseResponse<Object>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<Object> data) {
                        isNotReplay = true;
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());
                        if (data.succeed()) {
                            finish();
                        }
                    }
                });

    }

    /**
     * Only the three-reading layout has rows 0 to 4, which prepareAllDiopterData reads by index,
     * so other layouts return here.
     */
    private void uploadAllDiopterData() {
        if (isSingleOrMultiTag != TAG_MULTI) {
            return;
        }

        StudentData studentData = this.studentData.get();
        if (studentData == null) {
            return;
        }

        DiopterEntity allDiopterData = prepareAllDiopterData(studentData);
        if (allDiopterData == null) {
            return;
        }

        String id = String.valueOf(DataCenter.getInstance().getCurrentUser().id);
        // Runs after the main save without lifecycle binding and without UI feedback. Errors are
        // only logged.
        model.saveDioptricData(id, allDiopterData)
                .compose(RxHelper.io_main())
                .subscribe(data -> {
                }, throwable -> LogUtils.d("uploadAllDiopterData", String.valueOf(throwable)));
    }

    /**
     * Rows 0 to 2 are the single readings, row 3 is the average and row 4.ds is the spherical
     * equivalent, for each eye. Any blank, "—" or unparsable value is sent as null.
     */
    private DiopterEntity prepareAllDiopterData(StudentData studentData) {
        DiopterEntity diopterEntity = new DiopterEntity();

        diopterEntity.setOneRightAxis(str2Float(scaListRight.get(0).da));
        diopterEntity.setOneRightDc(str2Float(scaListRight.get(0).dc));
        diopterEntity.setOneRightDs(str2Float(scaListRight.get(0).ds));

        diopterEntity.setTwoRightAxis(str2Float(scaListRight.get(1).da));
        diopterEntity.setTwoRightDc(str2Float(scaListRight.get(1).dc));
        diopterEntity.setTwoRightDs(str2Float(scaListRight.get(1).ds));

        diopterEntity.setThreeRightAxis(str2Float(scaListRight.get(2).da));
        diopterEntity.setThreeRightDc(str2Float(scaListRight.get(2).dc));
        diopterEntity.setThreeRightDs(str2Float(scaListRight.get(2).ds));

        diopterEntity.setAvgRightAxis(str2Float(scaListRight.get(3).da));
        diopterEntity.setAvgRightDc(str2Float(scaListRight.get(3).dc));
        diopterEntity.setAvgRightDs(str2Float(scaListRight.get(3).ds));

        diopterEntity.setOneLeftAxis(str2Float(scaListLeft.get(0).da));
        diopterEntity.setOneLeftDc(str2Float(scaListLeft.get(0).dc));
        diopterEntity.setOneLeftDs(str2Float(scaListLeft.get(0).ds));

        diopterEntity.setTwoLeftAxis(str2Float(scaListLeft.get(1).da));
        diopterEntity.setTwoLeftDc(str2Float(scaListLeft.get(1).dc));
        diopterEntity.setTwoLeftDs(str2Float(scaListLeft.get(1).ds));

        diopterEntity.setThreeLeftAxis(str2Float(scaListLeft.get(2).da));
        diopterEntity.setThreeLeftDc(str2Float(scaListLeft.get(2).dc));
        diopterEntity.setThreeLeftDs(str2Float(scaListLeft.get(2).ds));

        diopterEntity.setAvgLeftAxis(str2Float(scaListLeft.get(3).da));
        diopterEntity.setAvgLeftDc(str2Float(scaListLeft.get(3).dc));
        diopterEntity.setAvgLeftDs(str2Float(scaListLeft.get(3).ds));

        diopterEntity.setLeftSe(str2Float(scaListLeft.get(4).ds));
        diopterEntity.setRightSe(str2Float(scaListRight.get(4).ds));
        diopterEntity.setPd(str2Float(pdStr.get()));

        diopterEntity.setPlanCode(studentData.getPlanCode());
        diopterEntity.setStudentCard(studentData.getCardNo());
        diopterEntity.setExamDate(TimeUtils.millis2String(System.currentTimeMillis()));
        diopterEntity.setSchoolId(studentData.getSchoolId());
        diopterEntity.setRefractReason(unCheckReason);

        diopterEntity.setDeviceNo(DeviceCenter.getInstance().getDeviceType());
        diopterEntity.setDeviceName(DeviceCenter.getInstance().getCurDevice().getDevName());
        return diopterEntity;
    }

    /**
     * Example: "—" gives null, "abc" gives null, and "-1.25" gives -1.25.
     */
    private Float str2Float(String str) {
        str = formatIfLine2Empty(str);

        Float result = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = Float.valueOf(str);
            } catch (NumberFormatException e) {
            }
        }

        return result;
    }

    /**
     * Replaces every device buffer so the next reply is parsed alone. NoLeakHandler calls it after
     * the D_MEIWO_BLE, D_WEIQING and box-device cases.
     */
    public void clearBuffer() {
        bodyBuffer = new StringBuffer();
        hexBuffer = new StringBuffer();

        notifyDataStr = new StringBuffer();
        tempNotifyResult = new StringBuffer();
    }

    /**
     * TCP bytes arrive in chunks and are stored as hex text until onSocketEnd.
     */
    @Override
    public void onMessageReceive(ByteBufferList bb) {
        stringBuffer.append(HexUtil.formatHexString(bb.getAllByteArray()));
    }

    /**
     * TCP 维伦单独处理数据
     */
    @Override
    public void onSocketEnd() {
        //数据可能量太短
        if (stringBuffer.toString().length() < 20) {
            // Fewer than 20 hex characters, that is under 10 bytes, is dropped and the buffer
            // cleared.
            stringBuffer = new StringBuffer();
            return;
        }

        // Parsing happens on the calling thread, while the table update and the buffer reset run
        // on the UI thread.
        EyeResultBean weiLunData = getWelchVS100Data();
        if (getContext() == null) {
            return;
        }
        ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The hex is converted back to text and searched, ignoring case, for "-cyl". Its
                // absence clears myIsMinusCyl and shows the reminder, but the values are still
                // displayed.
                boolean isMinusCyl = ParseMachineUtils.hexStringToString(stringBuffer.toString()).toLowerCase().contains("-cyl".toLowerCase());
                LogUtils.d("isMinusCyl : " + isMinusCyl + " string :  " + ParseMachineUtils.hexStringToString(stringBuffer.toString()));
                myIsMinusCyl = isMinusCyl;
                if (!myIsMinusCyl) {
                    minusCylReminder();
                }

                setSingleGroupData(weiLunData);
                // Cleared only after the marker check has read it, so the cylinder sign and the
                // parsed values come from the same transfer.
                stringBuffer = new StringBuffer();
            }
        });
    }

    private void minusCylReminder() {
        ReminderDialog.getTipRemindDialog(getContext(), 3, Utils.getStringRes(R.string.remind_is_minus_cyl));
    }

    //处理数据
    private EyeResultBean getWelchVS100Data() {
        // LogUtils.reset runs before the raw hex is added to LOG_TXT, so the log starts with this
        // transfer.
        LogUtils.d("tcpserver onSocketEnd : " + stringBuffer.toString());
        LogUtils.reset();
        LogUtils.LOG_TXT.append("weilun-hex:").append(stringBuffer.toString()).append("/n");
        if (TextUtils.isEmpty(stringBuffer.toString()))
            return null;
        return new ParseRefractorData().parseWelchVS100Data(ParseRefractorData.hexStringToString(stringBuffer.toString()));
    }

    /**
     * TCP 心跳包断开
     */
    @Override
    public void onHeartBeatClose() {
        remindTcpConnectClose();
    }

    /**
     * Shows the dialog only when the current device code is D_WEILUN. Other devices ignore
     * heartbeat loss.
     */
    public void remindTcpConnectClose() {
        if (DeviceCenter.getInstance().getCurDeviceCode() == DeviceList.DEV_CODE.D_WEILUN) {
            ReminderDialog.getTipRemindDialog(getContext(), 3, Utils.getStringRes(R.string.reminder_connect_close));
        }
    }

    /**
     * This callback hands over a parsed result, which is posted to the UI thread. It returns when
     * there is no context to post on.
     */
    @Override
    public void onSuoweiDataReceived(EyeResultBean eyeResultBean) {
        if (getContext() == null)
            return;

        ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSingleGroupData(eyeResultBean);
            }
        });
    }

    /**
     * Posts a ServiceOperatEntity with the given code and the connected BLE device on RxBus.
     */
    public void notifyBleDeviceBySocket(int arg1) {
        LogUtils.d("notifyBySocket notifyBleDeviceBySocket ");
        RxBus.get().sendEvent(new ServiceOperatEntity(arg1, 1, BleCenter.getInstance().getConnectedBleDevice()));
    }

    /**
     * Socket data is accumulated as both text and hex. Each chunk cancels the pending parse and
     * schedules a new one 500 ms later, so only the snapshot after the stream goes quiet is
     * parsed.
     */
    @Override
    public void onSocketNotifyDataChange(String bodyString, String bodyHex, byte[] bodyBytes, int status) {
        LogUtils.d("onSocketNotifyDataChange notifyBySocket bodyString : " + bodyString);
        if (bodyBuffer == null) {
            bodyBuffer = new StringBuffer();
        }

        if (hexBuffer == null)
            hexBuffer = new StringBuffer();

        bodyBuffer.append(bodyString);
        hexBuffer.append(bodyHex);
        LogUtils.d("onSocketNotifyDataChange bodyBuffer: " + bodyBuffer);
        // D_TOPCON_BOX is parsed from hex. The other listed codes are parsed from text, and other
        // devices only accumulate here.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_TOPCON_BOX) {
            LogUtils.LOG_TXT.append("/n解析TPH收到数据").append("/n");
            //对于tph频繁收到,只取最后一条
            handler.removeMessages(MSG_DELAY);
            Message message = handler.obtainMessage(MSG_DELAY);
            message.obj = hexBuffer.toString();
            handler.sendMessageDelayed(message, 500);
        } else if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_NIDEK_BOX
                || curDevice.getDevCode() == DeviceList.DEV_CODE.D_TIANLE_BOX
                || curDevice.getDevCode() == DeviceList.DEV_CODE.D_JIALEPU_BOX
                || curDevice.getDevCode() == DeviceList.DEV_CODE.D_HUVICZ_BOX
                || curDevice.getDevCode() == DeviceList.DEV_CODE.D_FKR710
                || curDevice.getDevCode() == DeviceList.DEV_CODE.D_FKR8900_BOX
                || curDevice.getDevCode() == DeviceList.DEV_CODE.D_WEIQING) {
            handler.removeMessages(MSG_DELAY);
            Message message = handler.obtainMessage(MSG_DELAY);
            message.obj = bodyBuffer.toString();
            handler.sendMessageDelayed(message, 500);
        }
    }

    /**
     * Shows the exception message as a toast twice, once directly and once through showMessage.
     */
    @Override
    public void onSocketNotifyClose(Exception e) {
        LogUtils.d("Exception e : " + e);
        ToastUtils.showShort(e.getMessage());
        showMessage(e.getMessage());
    }

    @Override
    public void onSocketNotifyConnected(BluetoothSocket socket) {
        LogUtils.d("onSocketNotifyConnected socket : " + socket);
        BluetoothDevice remoteDevice = socket.getRemoteDevice();
        LogUtils.d("onSocketNotifyConnected remote name : \n" + remoteDevice.getName() + "\n address : \n" + remoteDevice.getAddress());
    }

    /**
     * Only D_TOPCON is parsed at end of stream, from the accumulated hex, and only hexBuffer is
     * reset afterwards.
     */
    @Override
    public void onSocketNotifyEnd() {
        if (getContext() == null)
            return;

        ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("topcon_str", bodyBuffer.toString());
                LogUtils.d("topcon_hex", hexBuffer.toString());
                LogUtils.d("onSocketNotifyEnd hexBuffer : " + hexBuffer.toString());
                if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_TOPCON) {//RM800
                    LogUtils.LOG_TXT.append("/n解析TP的数据：" + hexBuffer.toString()).append("/n");
                    EyeResultEntity rm800FormatData = ParseMachineUtils.getRM800FormatData(hexBuffer.toString());
                    setMultiGroupData(rm800FormatData);
                    hexBuffer = new StringBuffer();
                }
            }
        });
    }

    /**
     * Removes pending parses and every listener registered in initData, plus the RefJarMgr
     * callback.
     */
    @Override
    public void onDestroy() {
        LogUtils.d("DiopterViewModel destroy", toString());
        handler.removeMessages(MSG_DELAY);
        BleCenter.getInstance().removeBleNotifyListener(this);
        BleCenter.getInstance().removeBleSocketNotifyListener();
        TCPCenter.getInstance().removeSocketResultListener(this);
        TCPCenter.getInstance().removeTcpSocketHeartBeatCloseListener();
        TCPCenter.getInstance().setSuoweiDataReceiveListener(null);
        UDPCenter.getInstance().unUdpReceiveListener();
        RefJarMgr.getInstance().setCallBack(null);
        // initData sets the HTTP callback only for D_WEILUN_NEW, and this condition holds only for
        // that code.
        if (curDevice.getDevCode() != DeviceList.DEV_CODE.D_TOPCON && curDevice.getDevCode() == DeviceList.DEV_CODE.D_WEILUN_NEW) {
            WlHttpCenter.getInstance().removeCallback();
        }
    }

    /**
     * Starts each notification session with empty buffers. For D_MEIWO_BLE it begins the command
     * chain: setBleAuto if auto mode is not yet flagged, otherwise addPatient.
     */
    @Override
    public void onNotifySuccess() {
        notifyDataStr = new StringBuffer();
        tempNotifyResult = new StringBuffer();
        LogUtils.i("[t_t] ->onNotifySuccess 通知打开");
        //自动传送的设备在此设置
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_MEIWO_BLE) {
            if (!DeviceCenter.getInstance().isMeiWoAutoBlue()) {
                setAutoBle();
            } else {
                //如果已经是自动传送模式的，在此添加学生
                addPatients();
            }
        }
    }

    @Override
    public void onNotifyFailure(BleException exception) {

    }

    /**
     * D_FKR710 frames are reassembled here and posted at once. Every other device goes through the
     * 500 ms debounce below.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_FKR710) {
            try {
                // A chunk starting with "#!<" restarts the cache, so a partial earlier frame is
                // dropped. A cache ending with "#!>" is complete and is posted after every "#!~"
                // is replaced with "#!".
                if (new String(data, "GBK").startsWith("#!<")) {
                    sbFLACache.setLength(0);//清空
                }
                sbFLACache.append(new String(data, "GBK"));
                if (sbFLACache.toString().endsWith("#!>")) {
                    Message message = handler.obtainMessage(MSG_DELAY);
                    message.obj = sbFLACache.toString().replace("#!~", "#!");
                    handler.sendMessage(message);
                    sbFLACache.setLength(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // Uses the platform default charset, unlike the GBK decoding above.
        String temp = new String(data);
        if (notifyDataStr == null) {
            notifyDataStr = new StringBuffer();
        }
        if (tempNotifyResult == null) {
            tempNotifyResult = new StringBuffer();
        }
        notifyDataStr.append(temp);
        tempNotifyResult.append(temp);
        LogUtils.d("onCharacteristicChanged all result : " + notifyDataStr.toString());
        LogUtils.d("tempNotify : " + tempNotifyResult.toString());

        // The whole accumulated notifyDataStr is posted, not just this chunk, so the parser sees
        // the full reply.
        handler.removeMessages(MSG_DELAY);
        Message message = handler.obtainMessage(MSG_DELAY);
        message.obj = notifyDataStr.toString();
        handler.sendMessageDelayed(message, 500);

        // Code 60 keeps accumulating until the handler has parsed the whole reply and cleared it.
        if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_SUOWEI_BLE) {
            // tempNotifyResult is checked separately and cleared only after the "SUCC" write
            // succeeds, so a failed write leaves it to match again on the next chunk.
            if (ParseSuoweiBleData.isMatchSuowei(tempNotifyResult.toString())) {
                LogUtils.d("回复SUCC");
                BleCenter.getInstance().write("SUCC".getBytes(), 0, new BleCenter.BleWriteListener() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        tempNotifyResult.setLength(0);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
            }
        }
    }

    //按测试次数依次填入第1、2、3组
    private void setTestEyeLeft(OrEyes orEyes) {
        // Readings go into rows 0, 1 and 2 in turn, then wrap. Example: eyeTestFlag 0 gives row 0,
        // 1 gives row 1, 2 gives row 2 and the first average, and 3 overwrites row 0 and averages
        // again.
        if (orEyes == null) {
            return;
        }
        switch ((eyeTestFlag + 1) % 3) {
            case 0:
                scaListLeft.get(2).ds = orEyes.getOr_s();
                scaListLeft.get(2).dc = orEyes.getOr_c();
                scaListLeft.get(2).da = orEyes.getOr_a();
                if (eyeTestFlag >= 2)
                    setAvgTestEye();
                break;
            case 1:
                scaListLeft.get(0).ds = orEyes.getOr_s();
                scaListLeft.get(0).dc = orEyes.getOr_c();
                scaListLeft.get(0).da = orEyes.getOr_a();
                if (eyeTestFlag >= 2)
                    setAvgTestEye();
                break;
            case 2:
                scaListLeft.get(1).ds = orEyes.getOr_s();
                scaListLeft.get(1).dc = orEyes.getOr_c();
                scaListLeft.get(1).da = orEyes.getOr_a();
                if (eyeTestFlag >= 2)
                    setAvgTestEye();
                break;
        }

        eyeTestFlag++;
        scaLeft.notifyDataSetChanged();
    }

    /**
     * Averages each column over rows 0 to 2, writes the result to row 3 and the spherical
     * equivalent of the averages to row 4.ds, then runs the pass check. Example: spheres -1.00,
     * -1.25 and blank give (-1.00 - 1.25 + 0) / 3 = -0.75.
     */
    public void setAvgTestEye() {
        String sphere1 = formatIfEmpty2Zero(scaListLeft.get(0).ds);
        String sphere2 = formatIfEmpty2Zero(scaListLeft.get(1).ds);
        String sphere3 = formatIfEmpty2Zero(scaListLeft.get(2).ds);
        String avgSphere = getAvg(sphere1, sphere2, sphere3);
        scaListLeft.get(3).ds = avgSphere;
        String cylinder1 = formatIfEmpty2Zero(scaListLeft.get(0).dc);
        String cylinder2 = formatIfEmpty2Zero(scaListLeft.get(1).dc);
        String cylinder3 = formatIfEmpty2Zero(scaListLeft.get(2).dc);
        String avgCylinder = getAvg(cylinder1, cylinder2, cylinder3);
        scaListLeft.get(3).dc = avgCylinder;

        String axis1 = formatIfEmpty2Zero(scaListLeft.get(0).da);
        String axis2 = formatIfEmpty2Zero(scaListLeft.get(1).da);
        String axis3 = formatIfEmpty2Zero(scaListLeft.get(2).da);
        String avgAxis = getAvg(axis1, axis2, axis3);
        scaListLeft.get(3).da = avgAxis;

        BigDecimal se = SeUtil.getSe(avgSphere, avgCylinder);
        scaListLeft.get(4).ds = String.valueOf(se);

        isUpToStandard();
    }

    /**
     * Blank and "—" readings are averaged as zero rather than skipped.
     */
    private String formatIfEmpty2Zero(String src) {
        return TextUtils.isEmpty(src) || TextUtils.equals(src, "—") ? "0" : src;
    }

    /**
     * Returns text with two decimals, or null if any input does not parse. A null average then
     * reaches SeUtil.getSe.
     */
    private String getAvg(String src1, String src2, String src3) {
        try {
            double r1 = Double.valueOf(src1);
            double r2 = Double.valueOf(src2);
            double r3 = Double.valueOf(src3);
            return String.format("%.2f", (r1 + r2 + r3) / 3);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * In simulated-eye mode a single reading is reduced to one OrEyes and passed to
     * setTestEyeLeft. Otherwise a full EyeResultBean goes to the tables. Device codes not listed
     * give null, so nothing is written.
     */
    public void setSingleGroupDataOrTestEye(String data) {
        EyeResultBean eyeResultBean = null;
        OrEyes orEyes = null;
        if (isEyeTest) {//模拟眼
            switch (curDevice.getDevCode()) {
                case DeviceList.DEV_CODE.D_WEIQING:
                    eyeResultBean = ParseSuoweiBleData.parseWeiQing(data);
                    if (eyeResultBean == null) {
                        return;
                    }

                    if (eyeResultBean.failTag == -1) {
                        showMessage(eyeResultBean.failReason);
                        return;
                    }

                    // D_WEIQING uses the left map when eyeStyle is 1 and the right map otherwise,
                    // copying the values into an OrEyes.
                    orEyes = new OrEyes();
                    if (eyeStyle == 1) {//左眼
                        OlEyes olEyes = eyeResultBean.olEyesMap.get(0);
                        if (olEyes == null)
                            return;

                        orEyes.setOr_s(olEyes.getOl_s());
                        orEyes.setOr_c(olEyes.getOl_c());
                        orEyes.setOr_a(olEyes.getOl_a());
                    } else {//右眼
                        OrEyes orEyes1 = eyeResultBean.orEyesMap.get(0);
                        if (orEyes1 == null)
                            return;

                        orEyes.setOr_s(orEyes1.getOr_s());
                        orEyes.setOr_c(orEyes1.getOr_c());
                        orEyes.setOr_a(orEyes1.getOr_a());
                    }
                    break;
                case DeviceList.DEV_CODE.D_TIANLE_BOX:
                    orEyes = ParseHeZiData.parseTianleTestEye(data);
                    break;
                case DeviceList.DEV_CODE.D_JIALEPU_BOX:
                case DeviceList.DEV_CODE.D_HUVICZ_BOX:
                    eyeResultBean = ParseHeZiData.parseJiaLePu8800(data);
                    // The right eye is preferred and the left eye's values are copied when no
                    // right result exists. With neither, orEyes stays null and setTestEyeLeft
                    // returns without counting a reading.
                    if (eyeResultBean != null && eyeResultBean.getOrEyesMap() != null && eyeResultBean.getOrEyesMap().size() > 0) {
                        orEyes = eyeResultBean.getOrEyesMap().get(0);
                    } else if (eyeResultBean != null && eyeResultBean.getOlEyesMap() != null && eyeResultBean.getOlEyesMap().size() > 0) {
                        orEyes = new OrEyes();
                        orEyes.setOr_s(eyeResultBean.getOlEyesMap().get(0).getOl_s());
                        orEyes.setOr_c(eyeResultBean.getOlEyesMap().get(0).getOl_c());
                        orEyes.setOr_a(eyeResultBean.getOlEyesMap().get(0).getOl_a());
                    } else {
                        ToastUtils.showShort("暂无数据");
                    }
                    break;
                case DeviceList.DEV_CODE.D_FKR8900_BOX:
                    orEyes = ParseHeZiData.parseFkr8900TestEye(data);
                    break;
                default:
                    break;
            }

            setTestEyeLeft(orEyes);
        } else {
            switch (curDevice.getDevCode()) {
                case DeviceList.DEV_CODE.D_WEIQING:
                    eyeResultBean = ParseSuoweiBleData.parseWeiQing(data);
                    if (eyeResultBean == null) {
                        return;
                    }

                    if (eyeResultBean.failTag == -1) {
                        showMessage(eyeResultBean.failReason);
                        return;
                    }

                    // Clears the unmeasured eye so setSingleGroupData leaves its rows as they
                    // were. The pupil distance is dropped in both one-eye cases.
                    if (eyeStyle == 2) {//只测右眼，清空左眼数据
                        eyeResultBean.olEyesMap = null;
                        eyeResultBean.pd = null;
                        eyeResultBean.olEal = null;
                    } else if (eyeStyle == 1) {//只测左眼，清空右眼数据
                        eyeResultBean.orEyesMap = null;
                        eyeResultBean.pd = null;
                        eyeResultBean.orEar = null;
                    }
                    break;
                case DeviceList.DEV_CODE.D_TIANLE_BOX:
                    eyeResultBean = ParseHeZiData.parseTianle(data);
                    break;
                case DeviceList.DEV_CODE.D_JIALEPU_BOX:
                case DeviceList.DEV_CODE.D_HUVICZ_BOX:
                    eyeResultBean = ParseHeZiData.parseJiaLePu8800(data);
                    break;
                case DeviceList.DEV_CODE.D_FKR8900_BOX:
                    eyeResultBean = ParseHeZiData.parseFkr8900(data);
                    break;
                default:
                    break;
            }
            if (eyeResultBean != null) {
                setSingleGroupDataOnUi(eyeResultBean);
            }
        }
    }

    /**
     * Posts to the UI thread when called from another thread, and drops the result if there is no
     * context.
     */
    public void setSingleGroupDataOnUi(EyeResultBean eyeResultBean) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (getContext() == null)
                return;

            ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setSingleGroupData(eyeResultBean);
                }
            });
        } else {
            setSingleGroupData(eyeResultBean);
        }
    }

    /**
     * 单组数据：第一行为测量值，第二行为等效球镜
     */
    public void setSingleGroupData(EyeResultBean eyeResultBean) {
        // Single layout: row 0 gets the measurement and row 1.ds gets the spherical equivalent.
        // Only entry 0 of each eye map is used.
        if (eyeResultBean == null)
            return;

        OlEyes ol = null;
        if (eyeResultBean.getOlEyesMap() != null) {
            ol = eyeResultBean.getOlEyesMap().get(0);
        }
        OrEyes or = null;
        if (eyeResultBean.getOrEyesMap() != null) {
            or = eyeResultBean.getOrEyesMap().get(0);
        }

        if (ol != null) {
            scaListLeft.get(0).ds = ol.getOl_s();
            scaListLeft.get(0).dc = ol.getOl_c();
            scaListLeft.get(0).da = ol.getOl_a();
        }

        if (or != null) {
            scaListRight.get(0).ds = or.getOr_s();
            scaListRight.get(0).dc = or.getOr_c();
            scaListRight.get(0).da = or.getOr_a();
        }

        // Unlike row 0, the S.E rows and the pupil distance are always overwritten, so a missing
        // value blanks the previous one.
        scaListLeft.get(1).ds = eyeResultBean.getOlEal();
        scaListRight.get(1).ds = eyeResultBean.getOrEar();
        pdStr.set(eyeResultBean.getPd());

        scaLeft.notifyDataSetChanged();
        scaRight.notifyDataSetChanged();
        pdStr.notifyChange();
    }

    /**
     * Same thread hop as setSingleGroupDataOnUi, for the five-row layout.
     */
    public void setMultiGroupDataOnUi(EyeResultEntity eyeResultBean) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (getContext() == null)
                return;

            ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setMultiGroupData(eyeResultBean);
                }
            });
        } else {
            setMultiGroupData(eyeResultBean);
        }
    }

    /**
     * Rows 0 to 2 come from the per-eye lists. D_NIDEK_BOX reads the second pair of lists. Outside
     * simulated-eye mode the device's average fills row 3 and its equivalent fills row 4.ds.
     */
    public void setMultiGroupData(EyeResultEntity eyeResultBean) {
        if (eyeResultBean == null)
            return;

        if (curDevice.getDevCode() == DeviceList.DEV_CODE.D_NIDEK_BOX) {//in case of nidek
            if (eyeResultBean.getOlEyesList2() != null) {
                setValueForLeftList(eyeResultBean.getOlEyesList2());
            }
            if (eyeResultBean.getOrEyesList2() != null) {
                setValueForRightList(eyeResultBean.getOrEyesList2());
            }
        } else {
            if (eyeResultBean.getOlEyesList() != null) {
                setValueForLeftList(eyeResultBean.getOlEyesList());
            }
            if (eyeResultBean.getOrEyesList() != null) {
                setValueForRightList(eyeResultBean.getOrEyesList());
            }
        }

        // In simulated-eye mode the device average is ignored and setAvgTestEye recomputes it from
        // rows 0 to 2.
        if (!isEyeTest) {//不是模拟眼
            OlEyes oalEyes = eyeResultBean.getOalEyes();
            if (oalEyes != null) {
                scaListLeft.get(3).ds = oalEyes.getOl_s();
                scaListLeft.get(3).dc = formatEmptyForTopcon(oalEyes.getOl_s(), oalEyes.getOl_c());
                scaListLeft.get(3).da = oalEyes.getOl_a();
            }

            OrEyes oarEyes = eyeResultBean.getOarEyes();
            if (oarEyes != null) {
                scaListRight.get(3).ds = oarEyes.getOr_s();
                scaListRight.get(3).dc = formatEmptyForTopcon(oarEyes.getOr_s(), oarEyes.getOr_c());
                scaListRight.get(3).da = oarEyes.getOr_a();
            }

            scaListLeft.get(4).ds = eyeResultBean.getOlEar();
            scaListRight.get(4).ds = eyeResultBean.getOrEar();
            pdStr.set(eyeResultBean.getPd());

            scaLeft.notifyDataSetChanged();
            scaRight.notifyDataSetChanged();
            pdStr.notifyChange();
        } else {
            setAvgTestEye();//计算模拟眼的平均数据

            if (TextUtils.isEmpty(eyeResultBean.getOrEar())) {
                eyeResultBean.getOlEar();
            }
            scaLeft.notifyDataSetChanged();
        }
    }

    /**
     * Writes up to three readings, limited by both the list size and the target table size.
     */
    private void setValueForLeftList(List<OlEyes> list) {
        if (list.size() == 0)
            return;

        // In simulated-eye mode only scaListLeft has rows, so left-eye readings aimed at
        // scaListRight are dropped by the size bound, and right-eye readings fill the shown table
        // through setValueForRightList.
        if (isEyeTest) {//模拟眼
            for (int i = 0; i < list.size() && i <= 2 && i < scaListRight.size(); i++) {
                scaListRight.get(i).ds = list.get(i).getOl_s();
                scaListRight.get(i).dc = formatEmptyForTopcon(list.get(i).getOl_s(), list.get(i).getOl_c());
                scaListRight.get(i).da = list.get(i).getOl_a();
            }
        } else {
            for (int i = 0; i < list.size() && i <= 2 && i < scaListLeft.size(); i++) {
                scaListLeft.get(i).ds = list.get(i).getOl_s();
                scaListLeft.get(i).dc = formatEmptyForTopcon(list.get(i).getOl_s(), list.get(i).getOl_c());
                scaListLeft.get(i).da = list.get(i).getOl_a();
            }
        }
    }

    private void setValueForRightList(List<OrEyes> list) {
        if (list.size() == 0)
            return;

        if (isEyeTest) {//模拟眼
            for (int i = 0; i < list.size() && i <= 2 && i < scaListLeft.size(); i++) {
                scaListLeft.get(i).ds = list.get(i).getOr_s();
                scaListLeft.get(i).dc = formatEmptyForTopcon(list.get(i).getOr_s(), list.get(i).getOr_c());
                scaListLeft.get(i).da = list.get(i).getOr_a();
            }
        } else {
            for (int i = 0; i < list.size() && i <= 2 && i < scaListRight.size(); i++) {
                scaListRight.get(i).ds = list.get(i).getOr_s();
                scaListRight.get(i).dc = formatEmptyForTopcon(list.get(i).getOr_s(), list.get(i).getOr_c());
                scaListRight.get(i).da = list.get(i).getOr_a();
            }
        }
    }

    /**
     * For D_TOPCON only, a sphere with no cylinder shows cylinder "0.0". Example: x "-1.50", y ""
     * gives "0.0", while any other device returns y unchanged.
     */
    private String formatEmptyForTopcon(String x, String y) {
        return (curDevice.getDevCode() == DeviceList.DEV_CODE.D_TOPCON)//topcon
                && !TextUtils.isEmpty(x)
                && TextUtils.isEmpty(y) ? "0.0" : y;
    }

    /**
     * Maps the "—" placeholder to an empty string and leaves every other value unchanged.
     */
    private String formatIfLine2Empty(String src) {
        return TextUtils.equals(src, "—") ? "" : src;
    }

    /**
     * 获取模拟眼数据
     *
     * @return diopterEntity
     */
    private DiopterEntity prepareEyeTestDiopterEntityLocal() {
        // Reads the left table's rows as the "Right" fields of the entity. Any text that does not
        // parse throws, and doSubmitTestDataLocal catches that and shows a parse-error toast.
        DiopterEntity diopterEntity = new DiopterEntity();

        String rds1 = formatIfLine2Empty(scaListLeft.get(0).ds);
        String rdc1 = formatIfLine2Empty(scaListLeft.get(0).dc);
        String rda1 = formatIfLine2Empty(scaListLeft.get(0).da);
        String rds2 = formatIfLine2Empty(scaListLeft.get(1).ds);
        String rdc2 = formatIfLine2Empty(scaListLeft.get(1).dc);
        String rda2 = formatIfLine2Empty(scaListLeft.get(1).da);
        String rds3 = formatIfLine2Empty(scaListLeft.get(2).ds);
        String rdc3 = formatIfLine2Empty(scaListLeft.get(2).dc);
        String rda3 = formatIfLine2Empty(scaListLeft.get(2).da);
        String ras = scaListLeft.get(3).ds;
        String rac = scaListLeft.get(3).dc;
        String raa = scaListLeft.get(3).da;
        String rase = formatIfLine2Empty(scaListLeft.get(4).ds);

        diopterEntity.setDeviceName(DeviceCenter.getInstance().getCurDevice().getDevName());
        diopterEntity.setDeviceNo(DeviceCenter.getInstance().getDeviceType());

        Float rightAxis1 = null;
        if (!TextUtils.isEmpty(rda1)) {
            rightAxis1 = Float.valueOf(rda1);
            diopterEntity.setOneRightAxis(rightAxis1);
        }

        Float rdc_1 = null;
        if (!TextUtils.isEmpty(rdc1)) {
            rdc_1 = Float.valueOf(rdc1);
            diopterEntity.setOneRightDc(rdc_1);
        }

        Float rds_1 = null;
        if (!TextUtils.isEmpty(rds1)) {
            rds_1 = Float.valueOf(rds1);
            diopterEntity.setOneRightDs(rds_1);
        }

        Float rightAxis2 = null;
        if (!TextUtils.isEmpty(rda2)) {
            rightAxis2 = Float.valueOf(rda2);
            diopterEntity.setTwoRightAxis(rightAxis2);
        }
        Float rdc_2 = null;
        if (!TextUtils.isEmpty(rdc2)) {
            rdc_2 = Float.valueOf(rdc2);
            diopterEntity.setTwoRightDc(rdc_2);
        }
        Float rds_2 = null;
        if (!TextUtils.isEmpty(rds2)) {
            rds_2 = Float.valueOf(rds2);
            diopterEntity.setTwoRightDs(rds_2);
        }

        Float rightAxis3 = null;
        if (!TextUtils.isEmpty(rda3)) {
            rightAxis3 = Float.valueOf(rda3);
            diopterEntity.setThreeRightAxis(rightAxis3);
        }
        Float rdc_3 = null;
        if (!TextUtils.isEmpty(rdc3)) {
            rdc_3 = Float.valueOf(rdc3);
            diopterEntity.setThreeRightDc(rdc_3);
        }
        Float rds_3 = null;
        if (!TextUtils.isEmpty(rds3)) {
            rds_3 = Float.valueOf(rds3);
            diopterEntity.setThreeRightDs(rds_3);
        }

        // A passing check sends the mean of the three spheres. A failing one sends errorNum, the
        // reading that missed the tolerance.
        if (upToStandardS) {
            diopterEntity.setAvgRightDs(averageOfThree(rds_1, rds_2, rds_3));
        } else {
            diopterEntity.setAvgRightDs(errorNum);
        }
        // averageOfThree divides by 3 even when readings are missing.
        diopterEntity.setAvgRightDc(averageOfThree(rdc_1, rdc_2, rdc_3));
        diopterEntity.setAvgRightAxis(averageOfThree(rightAxis1, rightAxis2, rightAxis3));
        diopterEntity.setRightSe(Float.valueOf(TextUtils.isEmpty(rase) ? "0" : rase));
        diopterEntity.setAvgRightSe(Float.valueOf(TextUtils.isEmpty(rase) ? "0" : rase));

        // The reference value typed by the user travels in the AvgLeftDs field, with 0 when blank.
        String eyeTestNum = this.eyeTestNum.get();
        diopterEntity.setAvgLeftDs(Float.valueOf(TextUtils.isEmpty(eyeTestNum) ? "0" : eyeTestNum));
        diopterEntity.setRefractStatus(upToStandardS ? "合格" : "不合格");
        diopterEntity.setProofreadResult(upToStandardS);

        return diopterEntity;
    }

    /**
     * Example: 1.0, null and 2.0 give 3.0 / 3 = 1.0.
     */
    private Float averageOfThree(Float f1, Float f2, Float f3) {
        float a1 = 0f;
        if (f1 != null) {
            a1 = f1.floatValue();
        }
        float a2 = 0f;
        if (f2 != null) {
            a2 = f2.floatValue();
        }
        float a3 = 0f;
        if (f3 != null) {
            a3 = f3.floatValue();
        }
        return (a1 + a2 + a3) / 3;
    }

    /**
     * get eye test data
     *
     * @return AnalogRefractEntity
     */
    private AnalogRefractEntity prepareEyeTestDiopterEntity() {
        AnalogRefractEntity analogRefractEntity = new AnalogRefractEntity();

        String rds1 = scaListLeft.get(0).ds;
        String rdc1 = scaListLeft.get(0).dc;
        String rda1 = scaListLeft.get(0).da;
        String rds2 = scaListLeft.get(1).ds;
        String rdc2 = scaListLeft.get(1).dc;
        String rda2 = scaListLeft.get(1).da;
        String rds3 = scaListLeft.get(2).ds;
        String rdc3 = scaListLeft.get(2).dc;
        String rda3 = scaListLeft.get(2).da;
        String ras = scaListLeft.get(3).ds;
        String rac = scaListLeft.get(3).dc;
        String raa = scaListLeft.get(3).da;
        String rase = scaListLeft.get(4).ds;

        if (isEyeTest) {//模拟眼 若有空 置为0
            if (TextUtils.isEmpty(rda1)) {
                rda1 = "0";
            }
            if (TextUtils.isEmpty(rdc1)) {
                rdc1 = "0";
            }
            if (TextUtils.isEmpty(rda2)) {
                rda2 = "0";
            }
            if (TextUtils.isEmpty(rdc2)) {
                rdc2 = "0";
            }
            if (TextUtils.isEmpty(rda3)) {
                rda3 = "0";
            }
            if (TextUtils.isEmpty(rdc3)) {
                rdc3 = "0";
            }
            if (TextUtils.isEmpty(rase)) {
                rase = "0";
            }
            if (TextUtils.isEmpty(raa)) {
                raa = "0";
            }
            if (TextUtils.isEmpty(rac)) {
                rac = "0";
            }
            if (TextUtils.isEmpty(ras)) {
                ras = "0";
            }
        }
        analogRefractEntity.setProofreadDate(CommonDateUtil.getCurrentDate());
        analogRefractEntity.setTaskCode(DataCenter.getInstance().getTaskCode());
        analogRefractEntity.setDeviceName(DeviceCenter.getInstance().getCurDevice().getDevName());
        analogRefractEntity.setDeviceNo(DeviceCenter.getInstance().getDeviceType());
        //左
        Float axiesLeft = Float.valueOf(rda1);
        analogRefractEntity.setAxiesLeft(axiesLeft);
        Float dcLeft = Float.valueOf(rdc1);
        analogRefractEntity.setDcLeft(dcLeft);
        Float dsLeft = Float.valueOf(rds1);
        analogRefractEntity.setDsLeft(dsLeft);

        Float leftAxies2 = Float.valueOf(rda2);
        analogRefractEntity.setLeftAxies2(leftAxies2);
        Float leftDc2 = Float.valueOf(rdc2);
        analogRefractEntity.setLeftDc2(leftDc2);
        Float leftDs2 = Float.valueOf(rds2);
        analogRefractEntity.setLeftDs2(leftDs2);

        Float leftAxies3 = Float.valueOf(rda3);
        analogRefractEntity.setLeftAxies3(leftAxies3);
        Float leftDc3 = Float.valueOf(rdc3);
        analogRefractEntity.setLeftDc3(leftDc3);
        Float leftDs3 = Float.valueOf(rds3);
        analogRefractEntity.setLeftDs3(leftDs3);

        if (upToStandardS) {
            analogRefractEntity.setAvgLeftDs((dsLeft + leftDs2 + leftDs3) / 3);
        } else {
            analogRefractEntity.setAvgLeftDs(errorNum);
        }
        analogRefractEntity.setAvgLeftDc((dcLeft + leftDc2 + leftDc3) / 3);
        analogRefractEntity.setAvgLeftAxis((axiesLeft + leftAxies2 + leftAxies3) / 3);
        analogRefractEntity.setAvgLeftSe(Float.valueOf(rase));
        analogRefractEntity.setRefractStatus(upToStandardS ? "合格" : "不合格");
        analogRefractEntity.setProofreadResult(upToStandardS);

        return analogRefractEntity;
    }

    public MutableLiveData<Boolean> getNotStandardReason() {
        return notStandardReasonFlag;
    }

    public void setNotStandardReason(Boolean notStandardReason) {
        this.notStandardReasonFlag.setValue(notStandardReason);
    }

    /**
     * 判断是否合格
     */
    public void isUpToStandard() {
        // Runs only in simulated-eye mode. Any missing or unparsable reading throws here and is
        // only logged, leaving upToStandardS and errorNum unchanged.
        try {
            if (isEyeTest) {
                isVisibilityTestResult.set(true);
                //判断s是否合格
                String s1 = scaListLeft.get(0).ds;
                String s2 = scaListLeft.get(1).ds;
                String s3 = scaListLeft.get(2).ds;

                // Values are scaled to hundredths so the tolerance becomes 25. Example: -1.00
                // gives -100.
                float sphere1Hundredths = Float.valueOf(s1) * 100;
                float sphere2Hundredths = Float.valueOf(s2) * 100;
                float sphere3Hundredths = Float.valueOf(s3) * 100;
                LogUtils.d("s0Int : " + sphere1Hundredths + " s1Int : " + sphere2Hundredths + " s2Int : " + sphere3Hundredths);
                float[] floats = new float[]{sphere1Hundredths, sphere2Hundredths, sphere3Hundredths};
                String[] strings = new String[]{s1, s2, s3};
                ErrorBean errorBean = isUpToStandardS(floats, strings);

                // errorNum keeps its old value on a pass. A fail also raises notStandardReasonFlag
                // so the screen can ask for a reason.
                upToStandardS = errorBean.isUpToStandard();
                if (!upToStandardS) {
                    errorNum = errorBean.getErrorNum();
                }
                testResult.set(upToStandardS ? "合格" : "不合格");

                if (!upToStandardS) {
                    setNotStandardReason(true);
                }
            }
        } catch (Exception e) {
            LogUtils.d("isUpToStandard e : " + e);
        }
    }

    /**
     * @param floats  三次测量值乘以100
     * @param strings index:0 s1 1 s2 2 s3
     * @return 是否合格及超出误差的测量值
     */
    public ErrorBean isUpToStandardS(float[] floats, String[] strings) {
        // Starts as a fail. Fewer than three values return that fail without any comparison.
        ErrorBean result = new ErrorBean();
        result.setUpToStandard(false);

        if (floats.length >= 3) {
            try {
                float eyeTestFloat = Float.valueOf(eyeTestNum.get()) * 100;
                LogUtils.d("eyeTestFloat : " + eyeTestFloat);
                // Inclusive tolerance of 0.25. Example: reference -1.25 (-125) and reading -1.00
                // (-100) differ by 25 and pass, while -1.50 (-150) against -1.00 (-100) differs by
                // 50 and fails.
                boolean one = Math.abs(floats[0] - eyeTestFloat) <= 25f;
                boolean two = Math.abs(floats[1] - eyeTestFloat) <= 25f;
                boolean three = Math.abs(floats[2] - eyeTestFloat) <= 25f;
                // When several readings fail, the last failing one checked, in the order 1, 2, 3,
                // is the one kept.
                if (!one) {
                    result.setErrorNum(Float.valueOf(strings[0]));
                }
                if (!two) {
                    result.setErrorNum(Float.valueOf(strings[1]));
                }
                if (!three) {
                    result.setErrorNum(Float.valueOf(strings[2]));
                }

                result.setUpToStandard(one && three && two);
            } catch (NumberFormatException e) {
                showMessage("请输入模拟眼度数");
                throw e;
            }
        }

        return result;
    }

    private void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Sends the left-eye request outside simulated-eye mode. NoLeakHandler calls this after
     * storing a REFR reply, so the two replies can be joined.
     */
    public void sendREFL() {
        if (getLifecycleProvider() == null) {
            return;
        }

        if (isEyeTest) {
            sendFKR710Ble("#!<REFR03#!>");
        } else {
            sendFKR710Ble("#!<REFL01#!>");
        }
    }

    /**
     * Starts the D_FKR710 fetch. Outside simulated-eye mode the REFR reply leads to sendREFL
     * through the handler.
     */
    public void sendGetData() {
        if (getLifecycleProvider() == null) {
            return;
        }

        if (isEyeTest) {
            sendFKR710Ble("#!<REFR03#!>");
        } else {
            sendFKR710Ble("#!<REFR01#!>");
        }
    }

    public void sendKRTL() {
        sendFKR710Ble("#!<KRTL03#!>");
    }

    public void sendKRTR() {
        sendFKR710Ble("#!<KRTR03#!>");
    }

    /**
     * Commands are GBK encoded. If that encoding fails, an empty array is written instead.
     */
    private static void sendFKR710Ble(String send) {
        LogUtils.i("[t_t] ->sendFKR710Ble " + send);
        byte[] data = new byte[0];
        try {
            data = send.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        BleCenter.getInstance().write(data, 1, new BleCenter.BleWriteListener() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils.i("onWriteSuccess =" + current + "  :  " + total + "  :  " + new String(justWrite));
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtils.e("onWriteFailure =" + exception.toString());
            }
        });
    }

    //meiwo 开始测试
    public static void runPatient() {
        // Framed as "____" + JSON + "====" like every D_MEIWO_BLE command, with search_Id from the
        // previous addPatient reply.
        sendBle(String.format("____{\"cmd\":\"runPatientTest\",\"body\":{\"search\":{\"_id\":\"%s\"}}}====", search_Id), TYPE_RUN_TEST);
    }

    //meiwo 设置自动传输
    public void setAutoBle() {
        // Its reply reaches NoLeakHandler with TYPE_AUTO_BLUETOOTH, which adds the student if auto
        // mode was not yet flagged and then sets the flag.
        sendBle("____{\"cmd\":\"setBleAuto\",\"bleautosend\":1}====", TYPE_AUTO_BLUETOOTH);

    }

    //meiwo 添加学生
    public static void addPatients() {
        // Without a local student the name is "unknown" and the birthday empty.
        String firstname = "unknown";
        String birthday = "";
        StudentData localEntity = DataCenter.getInstance().getStudentLocalEntity();
        if (localEntity != null) {
            firstname = localEntity.studentName;
            birthday = localEntity.getBirthday();
        }
        AddPatientsBean addPatientsBean = new AddPatientsBean();
        AddPatientsBean.BodyBean bodyBean = new AddPatientsBean.BodyBean();
        addPatientsBean.setCmd("addPatient");
        // The pid is the current time in milliseconds, so each call creates a new entry on the
        // device.
        bodyBean.setPid(System.currentTimeMillis() + "");
        bodyBean.setFirstname(firstname);
        bodyBean.setBirthday(birthday);
        addPatientsBean.setBody(bodyBean);

        String addPatientsBeanJson = new Gson().toJson(addPatientsBean, AddPatientsBean.class);
        String addPatientSend = "____" + addPatientsBeanJson + "====";
        sendBle(addPatientSend, TYPE_ADD_PATIENT);
    }

    //meiwo 查询学生
    public static void getPatients() {
        GetPatientsBean getPatientsBean = new GetPatientsBean();
        getPatientsBean.setCmd("getPatients");
        GetPatientsBean.BodyBean bodyBean = new GetPatientsBean.BodyBean();
        GetPatientsBean.BodyBean.SearchBean searchBean = new GetPatientsBean.BodyBean.SearchBean();
        searchBean.set_id(search_Id);
        bodyBean.setSearch(searchBean);
        getPatientsBean.setBody(bodyBean);

        String getPatientsBeanJson = new Gson().toJson(getPatientsBean, GetPatientsBean.class);
        String getPatientsSend = "____" + getPatientsBeanJson + "====";
        sendBle(getPatientsSend, TYPE_GET_PATIENT);
    }

    //发送meiwo指令，写入完成后记录指令类型
    private static void sendBle(String send, final int type) {
        // Uses the platform default charset.
        LogUtils.i("meiwo :send =" + send);
        BleCenter.getInstance().write(send.getBytes(), 0, new BleCenter.BleWriteListener() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils.i("onWriteSuccess =" + current + "  :  " + total + "  :  " + new String(justWrite));
                // The type is recorded only when the last packet is written, so a reply that
                // arrives before that is read with the previous type.
                if (current == total) {
                    curMeiwoType = type;
                    if (send.contains("addPatient")) {
                        ToastUtils.showShort("开始添加学生");
                    } else if (send.contains("runPatientTest")) {
                        ToastUtils.showShort("开始测试");
                    }
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtils.e("onWriteFailure =" + exception.toString());
            }
        });
    }

    /**
     * Holds the ViewModel weakly, so a delayed message cannot keep it alive. Messages that arrive
     * after it is collected are dropped.
     */
    public static class NoLeakHandler extends Handler {
        /**
         * The stored REFR reply from D_FKR710, kept on the handler until a REFL reply arrives and
         * the two are parsed together.
         */
        private String tempREFRresult;
        private WeakReference<DiopterViewModel> mPresenter;

        public NoLeakHandler(DiopterViewModel diopterViewModel) {
            mPresenter = new WeakReference<>(diopterViewModel);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DiopterViewModel presenter = mPresenter.get();
            if (presenter == null) {
                return;
            }

            String msgData = (String) msg.obj;
            LogUtils.d("解析的字符串：" + msgData);
            LogUtils.LOG_TXT.append("/n解析的数据：" + msgData).append("/n");
            // Reads the current device code from DeviceCenter, not from the ViewModel's captured
            // curDevice.
            switch (DeviceCenter.getInstance().getCurDevice().getDevCode()) {
                case DeviceList.DEV_CODE.D_TOPCON_BOX:
                    LogUtils.LOG_TXT.append("/n解析TPH数据").append("/n");
                    EyeResultEntity rm800FormatData = ParseMachineUtils.getRM800FormatData(msgData);
                    presenter.setMultiGroupDataOnUi(rm800FormatData);
                    break;
                case DeviceList.DEV_CODE.D_NIDEK:
                    presenter.setMultiGroupDataOnUi(ParseMachineUtils.getNidekAllDatas(msgData));
                    break;
                case DeviceList.DEV_CODE.D_NIDEK_BOX: {
                    EyeResultEntity nidekData = ParseHeZiData.parseNidek(msgData);
                    if (nidekData != null) {
                        presenter.setMultiGroupDataOnUi(nidekData);
                    }
                    break;
                }
                case DeviceList.DEV_CODE.D_SUOWEI_BLE:
                    presenter.setSingleGroupData(ParseSuoweiBleData.parseSuowei(msgData));
                    break;
                case DeviceList.DEV_CODE.D_MEIWO_BLE:
                    try {
                        // The add reply gives the new id and starts a test at once. The test reply
                        // only switches to TYPE_GET_PATIENT, and the next reply is then parsed as
                        // the result.
                        if (curMeiwoType == TYPE_ADD_PATIENT) {//添加学生后保存id并开始测试
                            AddPatientsResultBean addPatientsResultBean = new Gson().fromJson(msgData, AddPatientsResultBean.class);
                            search_Id = addPatientsResultBean.get_id();
                            runPatient();
                        } else if (curMeiwoType == TYPE_GET_PATIENT) {//获取测试结果
                            EyeResultBean eyeResultBean = ParseSuoweiBleData.parseMeiWo(msgData);
                            presenter.setSingleGroupData(eyeResultBean);
                            ToastUtils.showShort("测试完成");
                        } else if (curMeiwoType == TYPE_AUTO_BLUETOOTH) {//自动模式 直接添加学生
                            // Adds the student only the first time auto mode is confirmed, because
                            // onNotifySuccess adds the student itself when the flag is already
                            // set.
                            if (!DeviceCenter.getInstance().isMeiWoAutoBlue()) {
                                addPatients();
                            }
                            DeviceCenter.getInstance().setMeiWoAutoBlue(true);
                        } else if (curMeiwoType == TYPE_RUN_TEST) {//开始测试后等待测试结果
                            curMeiwoType = TYPE_GET_PATIENT;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter.clearBuffer();
                    break;
                case DeviceList.DEV_CODE.D_WEIQING:
                    // Marks the screening as finished so startWeiQing can run again.
                    WeiQingStatus.setStatus(false);
                    presenter.setSingleGroupDataOrTestEye(msgData);
                    presenter.clearBuffer();
                    break;
                case DeviceList.DEV_CODE.D_TIANLE_BOX:
                case DeviceList.DEV_CODE.D_JIALEPU_BOX:
                case DeviceList.DEV_CODE.D_HUVICZ_BOX:
                case DeviceList.DEV_CODE.D_FKR8900_BOX:
                    presenter.setSingleGroupDataOrTestEye(msgData);
                    presenter.clearBuffer();
                    break;
                case DeviceList.DEV_CODE.D_FKR710:
                    LogUtils.d("FLA : get =" + msgData);
                    // Simulated-eye mode parses the stored prefix plus this reply as right-eye
                    // data in the multi layout.
                    if (presenter.getLifecycleProvider() != null && presenter.isEyeTest) {//模拟眼,重测右眼
                        String data = tempREFRresult + msgData;
                        EyeResultEntity resultBean = ParseHeZiData.parseFkr710Right(data);
                        if (resultBean == null) {
                            ToastUtils.showShort("数据异常，请重测=" + tempREFRresult + msgData);
                        } else {
                            presenter.setMultiGroupDataOnUi(resultBean);
                        }
                    } else {
                        // "REFL" is checked first, so a reply containing both markers is parsed as
                        // the second half. A null parse shows a toast, and setSingleGroupData then
                        // ignores the null.
                        if (msgData.contains("REFL")) {
                            EyeResultBean resultBean = ParseHeZiData.parseFkr710(tempREFRresult + msgData);
                            if (resultBean == null) {
                                ToastUtils.showShort("数据异常，请重测=" + tempREFRresult + msgData);
                            }
                            presenter.setSingleGroupData(resultBean);
                        } else if (msgData.contains("REFR")) {
                            // The first half is kept and the second is requested. Nothing is shown
                            // until the REFL reply arrives.
                            tempREFRresult = msgData;
                            presenter.sendREFL();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Result of isUpToStandardS: whether all three readings passed, and the last reading that
     * failed.
     */
    public class ErrorBean {
        boolean isUpToStandard = false;
        float errorNum = 0;

        public ErrorBean() {
        }

        public boolean isUpToStandard() {
            return isUpToStandard;
        }

        public void setUpToStandard(boolean upToStandard) {
            isUpToStandard = upToStandard;
        }

        public float getErrorNum() {
            return errorNum;
        }

        public void setErrorNum(float errorNum) {
            this.errorNum = errorNum;
        }

        @Override
        public String toString() {
            return "ErrorBean{" +
                    "isUpToStandard=" + isUpToStandard +
                    ", errorNum=" + errorNum + '}';
        }
    }

    /**
     * 维伦设备数据的回调
     */
    private WlHttpCenter.CallbackUI callback = new WlHttpCenter.CallbackUI() {
        @Override
        public void onFailure(final Exception e) {
            // Shows the failure message in a dialog, moving to the UI thread first when needed.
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

        @Override
        public void onResponse() {

        }

        @Override
        public void onResponse(EyeResultBean data) {
            // A parsed result from the HTTP fetch started in btnClick. It is shown through the
            // thread-safe path.
            setSingleGroupDataOnUi(data);
        }

    };

    @Override
    public void onUdpReceive(final String weiqing) {
        if (getContext() == null)
            return;

        ((BaseActivity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Messages containing "Left_A" are ignored.
                if (weiqing.contains("Left_A"))
                    return;

                Gson gson = new Gson();
                WsDiopterEntity wsDiopterEntity = gson.fromJson(weiqing, WsDiopterEntity.class);
                LogUtils.d("[t_t] -> " + wsDiopterEntity.toString());
                // Builds a single-layout result from the averaged fields of the message and
                // computes each eye's spherical equivalent with SeUtil.
                EyeResultBean eyeResultBean = new EyeResultBean();
                HashMap<Integer, OrEyes> orMap = new HashMap<>();
                HashMap<Integer, OlEyes> olMap = new HashMap<>();
                OrEyes rightData = new OrEyes();
                OlEyes leftData = new OlEyes();
                orMap.put(0, rightData);
                olMap.put(0, leftData);

                rightData.setOr_a(wsDiopterEntity.getRight_a_avg());
                rightData.setOr_c(wsDiopterEntity.getRight_c_avg());
                rightData.setOr_s(wsDiopterEntity.getRight_s_avg());
                BigDecimal se = SeUtil.getSe(rightData.getOr_s(), rightData.getOr_c());

                leftData.setOl_a(wsDiopterEntity.getLeft_a_avg());
                leftData.setOl_c(wsDiopterEntity.getLeft_c_avg());
                leftData.setOl_s(wsDiopterEntity.getLeft_s_avg());
                BigDecimal se1 = SeUtil.getSe(leftData.getOl_s(), leftData.getOl_c());

                eyeResultBean.setPd(wsDiopterEntity.getPd());
                eyeResultBean.setOrEar(String.valueOf(se));
                eyeResultBean.setOlEal(String.valueOf(se1));
                eyeResultBean.setOrEyesMap(orMap);
                eyeResultBean.setOlEyesMap(olMap);

                // In simulated-eye mode the right eye is used when its sphere is present,
                // otherwise the left. With neither, the empty right data is still passed on.
                if (isEyeTest) {//模拟眼
                    OrEyes orEyes = rightData;
                    if (!TextUtils.isEmpty(rightData.getOr_s())) {
                        orEyes = eyeResultBean.getOrEyesMap().get(0);
                    } else if (!TextUtils.isEmpty(leftData.getOl_s())) {
                        orEyes = new OrEyes();
                        orEyes.setOr_s(leftData.getOl_s());
                        orEyes.setOr_c(leftData.getOl_c());
                        orEyes.setOr_a(leftData.getOl_a());
                    } else {
                        ToastUtils.showShort("暂无数据");
                    }
                    setTestEyeLeft(orEyes);
                } else {
                    setSingleGroupData(eyeResultBean);
                }
            }
        });
    }

    /**
     * The result callback alternates eyes, starting with the right because initData sets testType
     * to 1. Each result fills row 0 and row 1.ds of the single layout and updates the hint.
     */
    private void initForMoTing() {
        RefJarMgr.getInstance().setCallBack(new RefJarMgr.RefractionUICallBack() {
            @Override
            public void initStatus(String info) {
            }

            @Override
            public void start() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void complete() {
            }

            @Override
            public void result(Result result) {
                try {
                    // The degree sign is stripped so the axis can later be parsed as a number.
                    result.theta = result.theta.replace("°", "");
                    // testType changes before the rows are written, so the next result goes to the
                    // other eye.
                    switch (testType) {
                        case 1://右眼
                            testType = 2;
                            scaListRight.get(0).ds = result.degree;
                            scaListRight.get(0).dc = result.astigmia;
                            scaListRight.get(0).da = result.theta;
                            scaListRight.get(1).ds = String.valueOf(SeUtil.getSe(result.degree, result.astigmia));

                            hint.set("请测试左眼");
                            ToastUtils.showShort("右眼测试完成");
                            break;
                        case 2://左眼
                            testType = 1;
                            scaListLeft.get(0).ds = result.degree;
                            scaListLeft.get(0).dc = result.astigmia;
                            scaListLeft.get(0).da = result.theta;
                            scaListLeft.get(1).ds = String.valueOf(SeUtil.getSe(result.degree, result.astigmia));

                            hint.set("请测试右眼");
                            ToastUtils.showShort("左眼测试完成");
                            break;
                    }
                    scaLeft.notifyDataSetChanged();
                    scaRight.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                ToastUtils.showShort("设备出错:" + error);
            }
        });
    }

    private void getWanLingData() {
        // Observed with the screen's lifecycle owner, so updates stop with it.
        LiveEventBus.get("WAN_LING_DATA", EyeResultBean.class)
                .observe(getLifecycleProvider(), new Observer<EyeResultBean>() {
                    // observe delivers on the main thread, so results go straight into the tables
                    // without a thread hop.
                    @Override
                    public void onChanged(EyeResultBean eyeResultBean) {
                        setSingleGroupData(eyeResultBean);
                    }
                });
    }
}
