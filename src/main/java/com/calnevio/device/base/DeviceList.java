package com.calnevio.device.base;

import java.util.ArrayList;

/**
 * 设备列表
 */

public class DeviceList {

    /**
     * Builds a new list on every call, so callers may change it freely. Only codes added here are
     * offered. V_VISION_BAT_133, V_VISION_BAT_101, V_VISION_YSY, V_AWS and D_MOPTIM have constants
     * but no entry.
     */
    public static ArrayList<DeviceInfo> getDeviceList() {
        ArrayList<DeviceInfo> deviceList = new ArrayList<>();
        //视力表
        deviceList.add(new DeviceInfo(DEV_CODE.V_VISION_HAND, DEV_NAME.V_VISION_HAND, SCREEN_TYPE.VISION, CONNECT_TYPE.AUTO, CONNECT_EXP.V_VISION_HAND));//手动视力表
        deviceList.add(new DeviceInfo(DEV_CODE.V_VISION_BAT, DEV_NAME.V_VISION_BAT, SCREEN_TYPE.VISION, CONNECT_TYPE.BT_TCP, CONNECT_EXP.V_VISION_BAT));
        deviceList.add(new DeviceInfo(DEV_CODE.V_VISION_BAT_156, DEV_NAME.V_VISION_BAT_156, SCREEN_TYPE.VISION, CONNECT_TYPE.BT_TCP, CONNECT_EXP.V_VISION_BAT_156));

        //验光仪
        deviceList.add(new DeviceInfo(DEV_CODE.D_DIOPTER_HAND, DEV_NAME.D_DIOPTER_HAND, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.AUTO, CONNECT_EXP.D_DIOPTER_HAND));//手动屈光仪
        deviceList.add(new DeviceInfo(DEV_CODE.D_FKR710, DEV_NAME.D_FKR710, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BLE, CONNECT_EXP.D_FKR710));//法里奥710
        deviceList.add(new DeviceInfo(DEV_CODE.D_FKR8900_BOX, DEV_NAME.D_FKR8900_BOX, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_FKR8900_BOX));//法里奥8900
        deviceList.add(new DeviceInfo(DEV_CODE.D_WEILUN, DEV_NAME.D_WEILUN, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.TCP, CONNECT_EXP.D_WEILUN));//伟伦
        deviceList.add(new DeviceInfo(DEV_CODE.D_WEILUN_NEW, DEV_NAME.D_WEILUN_NEW, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.HTTP, CONNECT_EXP.D_WEILUN_NEW));//伟伦(新版)
        deviceList.add(new DeviceInfo(DEV_CODE.D_TOPCON_BOX, DEV_NAME.D_TOPCON_BOX, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_TOPCON_BOX));//拓普康机顶盒
        deviceList.add(new DeviceInfo(DEV_CODE.D_NIDEK, DEV_NAME.D_NIDEK, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BLE, CONNECT_EXP.D_NIDEK));//尼德克蓝牙验光仪
        deviceList.add(new DeviceInfo(DEV_CODE.D_NIDEK_BOX, DEV_NAME.D_NIDEK_BOX, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_NIDEK_BOX));//尼德克验光仪(机顶盒)
        deviceList.add(new DeviceInfo(DEV_CODE.D_SUOWEI, DEV_NAME.D_SUOWEI, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.TCP, CONNECT_EXP.D_SUOWEI));//索维WIFI
        deviceList.add(new DeviceInfo(DEV_CODE.D_SUOWEI_BLE, DEV_NAME.D_SUOWEI_BLE, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BLE, CONNECT_EXP.D_SUOWEI_BLE));//索维蓝牙
        deviceList.add(new DeviceInfo(DEV_CODE.D_MEIWO_BLE, DEV_NAME.D_MEIWO_BLE, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BLE, CONNECT_EXP.D_MEIWO_BLE));//美沃蓝牙
        deviceList.add(new DeviceInfo(DEV_CODE.D_WEIQING, DEV_NAME.D_WEIQING, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_WEIQING));//微清机顶盒
        deviceList.add(new DeviceInfo(DEV_CODE.D_TIANLE_BOX, DEV_NAME.D_TIANLE_BOX, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_TIANLE_BOX));//天乐机顶盒
        deviceList.add(new DeviceInfo(DEV_CODE.D_JIALEPU_BOX, DEV_NAME.D_JIALEPU_BOX, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_JIALEPU_BOX));//佳乐普机顶盒
        deviceList.add(new DeviceInfo(DEV_CODE.D_HUVICZ_BOX, DEV_NAME.D_HUVICZ_BOX, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_HUVICZ_BOX));//海威驰机顶盒
        deviceList.add(new DeviceInfo(DEV_CODE.D_WSRMK800, DEV_NAME.D_WSRMK800, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.UDP, CONNECT_EXP.D_WSRMK800));//雄博
        deviceList.add(new DeviceInfo(DEV_CODE.D_WANLING, DEV_NAME.D_WANLING, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.HTTP, CONNECT_EXP.D_WANLING));//万灵
        deviceList.add(new DeviceInfo(DEV_CODE.D_TOPCON, DEV_NAME.D_TOPCON, SCREEN_TYPE.DIOPTER, CONNECT_TYPE.BT, CONNECT_EXP.D_TOPCON));//拓普康

        //眼轴仪
        deviceList.add(new DeviceInfo(DEV_CODE.A_HUOYAN, DEV_NAME.A_HUOYAN, SCREEN_TYPE.AXIAL, CONNECT_TYPE.HTTP, CONNECT_EXP.A_HUOYAN));//火眼眼轴仪
        deviceList.add(new DeviceInfo(DEV_CODE.A_SYS, DEV_NAME.A_SYS, SCREEN_TYPE.AXIAL, CONNECT_TYPE.HTTP, CONNECT_EXP.A_SYS));//新视野眼轴仪
        deviceList.add(new DeviceInfo(DEV_CODE.A_SUOER, DEV_NAME.A_SUOER, SCREEN_TYPE.AXIAL, CONNECT_TYPE.HTTP, CONNECT_EXP.A_SUOER));//索维
        deviceList.add(new DeviceInfo(DEV_CODE.A_ZEISS, DEV_NAME.A_ZEISS, SCREEN_TYPE.AXIAL, CONNECT_TYPE.HTTP, CONNECT_EXP.A_ZEISS));//蔡司
        // Reuses the A_ZEISS description because CONNECT_EXP has none for the USB variant. It is
        // typed HTTP, not USB.
        deviceList.add(new DeviceInfo(DEV_CODE.A_ZEISS_USB, DEV_NAME.A_ZEISS_USB, SCREEN_TYPE.AXIAL, CONNECT_TYPE.HTTP, CONNECT_EXP.A_ZEISS));//蔡司(U盘)
        deviceList.add(new DeviceInfo(DEV_CODE.A_AXIAL_HAND, DEV_NAME.A_AXIAL_HAND, SCREEN_TYPE.AXIAL, CONNECT_TYPE.AUTO, CONNECT_EXP.A_AXIAL_HAND));//手动眼轴仪
        return deviceList;
    }

    /**
     * Descriptions shown with each entry. Several differ from the matching DEV_NAME value (for
     * example the "(HZ)" entries), so the two sets cannot stand in for each other.
     */
    public interface CONNECT_EXP {
        //视力表
        String V_VISION_BAT = "博艾特视力表";
        String V_VISION_BAT_156 = "博艾特视力表(15.6)";//大屏幕
        String V_VISION_BAT_133 = "博艾特视力表(13.3)";//中屏幕
        String V_VISION_BAT_101 = "博艾特视力表(10.1)";//小屏幕
        String V_VISION_YSY = "益视优视力表";//益视优视力表
        String V_AWS = "爱唯视视力表";//爱唯视视力表
        String V_VISION_HAND = "手动视力表";//手动视力表

        //验光仪
        String D_DIOPTER_HAND = "手动屈光仪";//手动验光仪
        String D_MEIWO_BLE = "美沃验光仪";//美沃蓝牙
        String D_TOPCON = "拓普康验光仪";//拓普康 蓝牙 BT
        String D_TOPCON_BOX = "拓普康(HZ)";//拓普康 机顶盒
        String D_NIDEK = "尼德克验光仪";//尼德克 蓝牙
        String D_NIDEK_BOX = "尼德克(HZ)";//尼德克 机顶盒
        String D_WEILUN = "伟伦验光仪";//伟伦 TCP
        String D_WEILUN_NEW = "伟伦验光仪(新版)";//伟伦 HTTP
        String D_SUOWEI = "索维验光仪(wifi)";//索维
        String D_SUOWEI_BLE = "索维验光仪";//索维 蓝牙
        String D_WEIQING = "微清筛查仪";//微清机顶盒
        String D_TIANLE_BOX = "天乐(HZ)";//天乐 机顶盒
        String D_JIALEPU_BOX = "佳乐普(HZ)";//佳乐普 机顶盒
        String D_HUVICZ_BOX = "海威驰(HZ)";//海威驰 机顶盒
        String D_FKR710 = "法里奥710";//法里奥 蓝牙
        String D_FKR8900_BOX = "法里奥8900(HZ)";//法里奥 机顶盒
        String D_WSRMK800 = "雄博验光仪";//雄博 UDP
        String D_WANLING = "万灵视力筛查仪";//万灵
        String D_MOPTIM = "莫廷视力筛查仪";

        //眼轴仪
        String A_SYS = "新视野生物测量仪";//新视野
        String A_ZEISS = "蔡司生物测量仪";//蔡司
        String A_SUOER = "索维生物测量仪";//索维
        String A_HUOYAN = "火眼眼轴长测量仪";//火眼眼轴
        String A_AXIAL_HAND = "手动生物测量仪";//手动眼轴仪
    }

    /**
     * 屏幕类型
     */
    public interface SCREEN_TYPE {
        /**
         * Each group in getDeviceList uses exactly one of these values as its screenType.
         */
        int VISION = 1;//视力表
        int DIOPTER = 2;//验光仪
        int AXIAL = 3;//眼轴仪
    }

    /**
     * 连接方式
     */
    public interface CONNECT_TYPE {
        /**
         * For devices not matched by code, connectControl splits on these. BT and BLE devices
         * close the current Bluetooth socket unless the code is V_VISION_YSY. All other types stop
         * both TCP servers and BLE and clear the socket reference.
         */
        int BT = 1;//蓝牙
        int BLE = 2;//低功耗蓝牙
        int TCP = 3;//TCP连接
        int UDP = 4;//UDP连接
        int HTTP = 5;//http连接
        int BT_TCP = 6;//蓝牙+TCP连接
        int USB = 7;//USB连接
        int AUTO = 8;//自动连接
    }

    /**
     * 设备代码
     */
    public interface DEV_CODE {
        /**
         * Ranges are 1–7 for vision charts, 51–69 for refraction devices and 101–106 for axial
         * devices. Declaration order does not follow value order. Codes must stay unique because
         * connectControl compares them directly.
         */
        int NO_DEV = 0;//无设备

        //视力表
        int V_VISION_BAT = 1;
        int V_VISION_BAT_156 = 2;//大屏幕
        int V_VISION_BAT_133 = 3;//中屏幕
        int V_VISION_BAT_101 = 4;//小屏幕
        int V_VISION_YSY = 5;//益视优视力表
        int V_AWS = 6;//爱唯视视力表
        int V_VISION_HAND = 7;//手动视力表

        //验光仪
        int D_DIOPTER_HAND = 51;//手动验光仪
        int D_TOPCON = 54;//拓普康 蓝牙
        int D_TOPCON_BOX = 55;//拓普康 机顶盒
        int D_NIDEK = 56;//尼德克 蓝牙
        int D_NIDEK_BOX = 57;//尼德克 机顶盒
        int D_WEILUN = 52;//伟伦 TCP
        int D_WEILUN_NEW = 53;//伟伦 HTTP(新版)
        int D_SUOWEI = 58;//索维
        int D_SUOWEI_BLE = 59;//索维 蓝牙
        int D_MEIWO_BLE = 60;//美沃蓝牙
        int D_WEIQING = 61;//微清机顶盒
        int D_TIANLE_BOX = 62;//天乐 机顶盒
        int D_JIALEPU_BOX = 63;//佳乐普 机顶盒
        int D_HUVICZ_BOX = 64;//海威驰 机顶盒
        int D_FKR710 = 65;//法里奥 蓝牙
        int D_FKR8900_BOX = 66;//法里奥 机顶盒
        int D_WSRMK800 = 67;//雄博 UDP
        int D_WANLING = 68;//万灵
        int D_MOPTIM = 69;//莫廷

        //眼轴仪
        int A_SYS = 102;//新视野
        int A_ZEISS = 104;//蔡司
        int A_SUOER = 105;//索维
        int A_HUOYAN = 101;//火眼眼轴
        int A_AXIAL_HAND = 103;//手动眼轴仪
        int A_ZEISS_USB = 106;//蔡司(U盘)
    }


    /**
     * These names are also the keys of the stored device-type map. Renaming one orphans the type
     * saved under the old name, and every name must stay distinct or two devices would share a
     * type. D_SUOWEI and D_SUOWEI_BLE differ only by the "(wifi)" suffix.
     */
    public interface DEV_NAME {
        //视力表
        String V_VISION_BAT = "博艾特视力表";
        String V_VISION_BAT_156 = "博艾特视力表(15.6)";//大屏幕
        String V_VISION_BAT_133 = "博艾特视力表(13.3)";//中屏幕
        String V_VISION_BAT_101 = "博艾特视力表(10.1)";//小屏幕
        String V_VISION_YSY = "益视优视力表";//益视优视力表
        String V_AWS = "爱唯视视力表";//爱唯视视力表
        String V_VISION_HAND = "手动视力表";//手动视力表

        //验光仪
        String D_DIOPTER_HAND = "手动屈光仪";//手动验光仪
        String D_TOPCON = "拓普康验光仪";//拓普康 蓝牙
        String D_TOPCON_BOX = "拓普康验光仪(HZ)";//拓普康 机顶盒
        String D_NIDEK = "尼德克验光仪";//尼德克 蓝牙
        String D_NIDEK_BOX = "尼德克验光仪(HZ)";//尼德克 机顶盒
        String D_WEILUN = "伟伦验光仪";//伟伦 TCP
        String D_WEILUN_NEW = "伟伦验光仪(新版)";//伟伦 HTTP
        String D_SUOWEI = "索维验光仪(wifi)";//索维
        String D_SUOWEI_BLE = "索维验光仪";//索维 蓝牙
        String D_MEIWO_BLE = "美沃验光仪";//美沃蓝牙
        String D_WEIQING = "微清筛查仪";//微清机顶盒
        String D_TIANLE_BOX = "天乐验光仪(HZ)";//天乐 机顶盒
        String D_JIALEPU_BOX = "佳乐普验光仪(HZ)";//佳乐普 机顶盒
        String D_HUVICZ_BOX = "海威驰验光仪(HZ)";//海威驰 机顶盒
        String D_FKR710 = "法里奥验光仪710";//法里奥 蓝牙
        String D_FKR8900_BOX = "法里奥验光仪8900(HZ)";//法里奥 机顶盒
        String D_WSRMK800 = "雄博验光仪";//雄博 UDP
        String D_WANLING = "万灵视力筛查仪";//万灵
        String D_MOPTIM = "莫廷视力筛查仪";//莫廷

        //眼轴仪
        String A_SYS = "新视野生物测量仪";//新视野
        String A_ZEISS = "蔡司生物测量仪";//蔡司
        String A_ZEISS_USB = "蔡司生物测量仪(U盘)";
        String A_SUOER = "索维生物测量仪";//索维
        String A_HUOYAN = "火眼眼轴长测量仪";//火眼眼轴
        String A_AXIAL_HAND = "手动生物测量仪";//手动眼轴仪
    }
}
