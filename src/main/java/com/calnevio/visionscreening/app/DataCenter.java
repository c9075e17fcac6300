package com.calnevio.visionscreening.app;

import com.calnevio.base.util.SPUtils;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.device.udp.UDPCenter;
import com.calnevio.device.udp.UDPClient;
import com.calnevio.visionscreening.bean.LoginBean;
import com.calnevio.visionscreening.bean.StudentEntity;
import com.calnevio.visionscreening.bean.UserBean;
import com.calnevio.visionscreening.database.entity.StudentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide state: the logged-in user and classes, the task, the student being screened and
 * the screening settings. Only the task code lives in the per-user SharedPreferences (key
 * "task_name"), where the task status poll and the sync read it.
 */
public class DataCenter {

    private static final String KEY_TASK_NAME = "task_name";

    private static volatile DataCenter instance;

    private UserBean currentUser;
    private int planFlag;
    private LinkedHashMap<String, ArrayList<LoginBean.ClassInfo>> clazzInfo;
    private ArrayList<LoginBean.ClassInfo> curClassList;
    private LoginBean.ClassInfo curClassInfo;

    private int screenAction;
    private StudentEntity studentEntity;
    private int checkedEyeTest;
    private final Map<String, String> diseaseRecheckMap = new HashMap<>();
    private int glassesType;
    private String leftOkl;
    private String rightOkl;
    private String visionUrl;
    private boolean closedByDiopter;

    // Screening mode: vision and refraction by default.
    private boolean vision = true;
    private boolean diopter = true;
    // Vision test settings: 0 fast / 1 normal, top row 5.0-5.3 as 50-53, distance in metres.
    private int modelType;
    private int visionEnd = 53;
    private int visionDistance = 5;
    private boolean visionTypeDown4;
    private boolean hasNewVersion;

    private boolean bleConnect;
    private String currentLocalIp;

    private DataCenter() {
    }

    public static DataCenter getInstance() {
        if (instance == null) {
            synchronized (DataCenter.class) {
                if (instance == null) {
                    instance = new DataCenter();
                }
            }
        }
        return instance;
    }

    public UserBean getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserBean currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * 0 vision, refraction, axial and physique; 1 without physique; 2 physique only.
     */
    public int getPlanFlag() {
        return planFlag;
    }

    public void setPlanFlag(int planFlag) {
        this.planFlag = planFlag;
    }

    public LinkedHashMap<String, ArrayList<LoginBean.ClassInfo>> getClazzInfo() {
        return clazzInfo;
    }

    public void setClazzInfo(LinkedHashMap<String, ArrayList<LoginBean.ClassInfo>> clazzInfo) {
        this.clazzInfo = clazzInfo;
        curClassList = null;
        curClassInfo = null;
    }

    public ArrayList<LoginBean.ClassInfo> getCurClassList() {
        return curClassList;
    }

    public void setCurClassList(ArrayList<LoginBean.ClassInfo> curClassList) {
        this.curClassList = curClassList;
    }

    public LoginBean.ClassInfo getCurClassInfo() {
        return curClassInfo;
    }

    public void setCurClassInfo(LoginBean.ClassInfo curClassInfo) {
        this.curClassInfo = curClassInfo;
    }

    public String getTaskCode() {
        return SPUtils.getInstanceWithUser().getString(KEY_TASK_NAME);
    }

    public void setTaskCode(String taskCode) {
        SPUtils.getInstanceWithUser().put(KEY_TASK_NAME, taskCode);
    }

    /**
     * Screen opened after the student is chosen: 0 vision, 1 refraction, 2 axial, 11 and up the
     * physique screens, 16 the all-items check.
     */
    public int getScreenAction() {
        return screenAction;
    }

    public void setScreenAction(int screenAction) {
        this.screenAction = screenAction;
    }

    /**
     * The student looked up last; the measurement screens write their results into this object.
     */
    public StudentData getStudentLocalEntity() {
        return studentEntity == null ? null : studentEntity.getScreeningStudentLocal();
    }

    public void setStudentInfoByCardNo(StudentEntity studentEntity) {
        this.studentEntity = studentEntity;
        checkedEyeTest = 0;
    }

    /**
     * Server screening state of the current student (1 = already screened).
     */
    public void setCheckedEyeTest(int checkedEyeTest) {
        this.checkedEyeTest = checkedEyeTest;
    }

    /**
     * An already screened student is asked to confirm the spot check before a saveType 1 upload.
     */
    public boolean isNeedCheckScreenAllStyle() {
        return checkedEyeTest == 1;
    }

    public void addDiseaseRecheck(String cardNo, String diseaseRecheck) {
        diseaseRecheckMap.put(cardNo, diseaseRecheck);
    }

    public String getDiseaseRecheck(String cardNo) {
        return diseaseRecheckMap.get(cardNo);
    }

    /**
     * Glasses type chosen in the glasses popup (2 = ortho-k lens).
     */
    public int getGlassesType() {
        return glassesType;
    }

    public void setGlassesType(int glassesType) {
        this.glassesType = glassesType;
    }

    public String getLeftOkl() {
        return leftOkl;
    }

    public void setLeftOkl(String leftOkl) {
        this.leftOkl = leftOkl;
    }

    public String getRightOkl() {
        return rightOkl;
    }

    public void setRightOkl(String rightOkl) {
        this.rightOkl = rightOkl;
    }

    public boolean isVision() {
        return vision;
    }

    public void setVision(boolean vision) {
        this.vision = vision;
    }

    public boolean isDiopter() {
        return diopter;
    }

    public void setDiopter(boolean diopter) {
        this.diopter = diopter;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getVisionEnd() {
        return visionEnd;
    }

    public void setVisionEnd(int visionEnd) {
        this.visionEnd = visionEnd;
    }

    public int getVisionDistance() {
        return visionDistance;
    }

    public void setVisionDistance(int visionDistance) {
        this.visionDistance = visionDistance;
    }

    public boolean isVisionTypeDown4() {
        return visionTypeDown4;
    }

    public void setVisionTypeIsDown4(boolean visionTypeDown4) {
        this.visionTypeDown4 = visionTypeDown4;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public String getVisionUrl() {
        return visionUrl;
    }

    public void setVisionUrl(String visionUrl) {
        this.visionUrl = visionUrl;
    }

    public void setClosedByDiopter(boolean closedByDiopter) {
        this.closedByDiopter = closedByDiopter;
    }

    /**
     * Drops the Bluetooth link and remembers whether one was up, for isBleConnect.
     */
    public void bleStop() {
        bleConnect = BleCenter.getInstance().getConnectedBleDevice() != null;
        BleCenter.getInstance().destroy();
    }

    /**
     * Whether a Bluetooth device was linked when bleStop last ran.
     */
    public boolean isBleConnect() {
        return bleConnect;
    }

    /**
     * Stops the phone-side TCP servers, which listen on an address that is no longer valid.
     */
    public void tcpStop() {
        TCPCenter.getInstance().stopWeilunServer();
        TCPCenter.getInstance().stopSuoweiServer();
        currentLocalIp = null;
    }

    /**
     * Address the TCP servers listen on, or null while none runs.
     */
    public String getCurrentLocalIp() {
        return currentLocalIp;
    }

    public void setCurrentLocalIp(String currentLocalIp) {
        this.currentLocalIp = currentLocalIp;
    }

    /**
     * Called when the main screen goes: stops UDP and forgets the student being screened. The
     * login data stays until the next login replaces it.
     */
    public void destroy() {
        UDPCenter.getInstance().stop();
        UDPClient.getInstance().disConnect();
        studentEntity = null;
        checkedEyeTest = 0;
        diseaseRecheckMap.clear();
        glassesType = 0;
        leftOkl = null;
        rightOkl = null;
        visionUrl = null;
        bleConnect = false;
        currentLocalIp = null;
    }
}
