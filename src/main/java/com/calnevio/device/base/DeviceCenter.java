/*
 * Keeps the app-wide current device and a per-device-name type map stored as JSON through SPUtils.
 * It also stops the other transport services when a device is selected. getInstance hands out one
 * shared instance, and the accessors work on the DeviceInfo it holds. getDeviceType and
 * setDeviceType both read the stored JSON through getMachineDeviceJson and parse it with Gson into
 * a HashMap keyed by the current device's name; setDeviceType then writes the whole map back.
 * connectControl chooses which UDP, HTTP, TCP, BLE and Bluetooth socket services to shut down from
 * the chosen device's code and connect type.
 */
package com.calnevio.device.base;

import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.calnevio.base.util.SPUtils;
import com.calnevio.device.ble.BleCenter;
import com.calnevio.device.http.HttpServerCenter;
import com.calnevio.device.http.weilun.WlHttpCenter;
import com.calnevio.device.tcp.TCPCenter;
import com.calnevio.device.udp.UDPCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import nearf.cn.eyetest.eyeonlinelib.view.BluetoothUtils;

public class DeviceCenter {

    public static final String SYS_DATA = "SYS_DATA";
    public static final String WAN_LING_DATA = "WAN_LING_DATA";
    public static final String HUO_YAN_DATA = "HUO_YAN_DATA";
    public static final String SUOER_DATA = "SWOER_DATA";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";

    private Gson gson = new Gson();
    /**
     * Starts as an empty DeviceInfo so reads before setCurDevice give code 0 (DEV_CODE.NO_DEV) and
     * a null name instead of failing.
     */
    private DeviceInfo curDevice = new DeviceInfo();
    private boolean isMeiWoAutoBlue;
    private static volatile DeviceCenter INSTANCE;

    private DeviceCenter() {
    }

    /**
     * Double-checked locking: the volatile field lets the second null check under the class lock
     * see a fully built instance, so only one DeviceCenter is created.
     */
    public static DeviceCenter getInstance() {
        if (INSTANCE == null) {
            synchronized (DeviceCenter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceCenter();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 设置当前设备
     */
    public void setCurDevice(DeviceInfo curDevice) {
        this.curDevice = curDevice;
    }

    /**
     * 获取当前设备
     */
    public DeviceInfo getCurDevice() {
        return curDevice;
    }

    /**
     * 获取当前设备ID
     */
    public int getCurDeviceCode() {
        return curDevice.getDevCode();
    }

    /**
     * 获取当前设备类型
     */
    public String getDeviceType() {
        // Returns null when no type was ever stored for the current device name; devices that
        // share a name also share one entry.
        return getMachineDeviceTypeHashMap().get(getCurDevice().getDevName());
    }

    /**
     * 获取机器与其设备类型的hashMap集合
     */
    private HashMap<String, String> getMachineDeviceTypeHashMap() {
        String json = getMachineDeviceJson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // Gson gives null for an empty string, which getMachineDeviceJson returns on first use, so
        // the next line turns that into an empty map.
        HashMap<String, String> map = gson.fromJson(json, type);
        if (map == null) map = new HashMap<>();
        return map;
    }

    /**
     * 获取机器与其设备类型hashMap集合的json
     */
    private String getMachineDeviceJson() {
        String json = SPUtils.getInstance().getString(DEVICE_TYPE);
        // On first use an empty JSON object is saved under DEVICE_TYPE, but the empty value that
        // was read is still what gets returned.
        if (TextUtils.isEmpty(json)) {
            HashMap<String, String> hashMap = new HashMap<>();
            SPUtils.getInstance().put(DEVICE_TYPE, gson.toJson(hashMap));
        }
        return json;
    }

    /**
     * 设置当前设备的设备类型
     */
    public void setDeviceType(String deviceType) {
        // Read-modify-write of the whole stored map; an existing entry for the same device name is
        // replaced, not duplicated.
        HashMap<String, String> map = getMachineDeviceTypeHashMap();
        map.put(getCurDevice().getDevName(), deviceType);
        SPUtils.getInstance().put(DEVICE_TYPE, gson.toJson(map));
    }


    /**
     * 连接口控制中心，用以关闭其他连接方式
     */
    public void connectControl(DeviceInfo selectMachine) {
        // Every device except the UDP-based D_WSRMK800 stops the UDP service, whichever branch
        // below runs.
        if (selectMachine.getDevCode() != DeviceList.DEV_CODE.D_WSRMK800) {
            UDPCenter.getInstance().stop();
        }
        if (selectMachine.getDevCode() == DeviceList.DEV_CODE.D_WANLING) {
            HttpServerCenter.getInstance().stop();
            WlHttpCenter.getInstance().setConnectedState(false);
        } else if (selectMachine.getDevCode() == DeviceList.DEV_CODE.D_WEILUN) {
            // Each TCP vendor stops the other vendor's server but not its own; for example,
            // choosing D_WEILUN (52) stops the Suowei server and leaves the Weilun server running.
            BleCenter.getInstance().destroy();
            TCPCenter.getInstance().stopSuoweiServer();
            WlHttpCenter.getInstance().setConnectedState(false);
        } else if (selectMachine.getDevCode() == DeviceList.DEV_CODE.D_SUOWEI) {
            BleCenter.getInstance().destroy();
            TCPCenter.getInstance().stopWeilunServer();
            WlHttpCenter.getInstance().setConnectedState(false);
        } else if (selectMachine.getConnectType() != DeviceList.CONNECT_TYPE.BT && selectMachine.getConnectType() != DeviceList.CONNECT_TYPE.BLE) {
            // Devices reaching here are neither BT nor BLE, such as D_WEILUN_NEW (HTTP, 5): both
            // TCP servers stop, the shared Bluetooth socket reference is cleared and BLE stops;
            // BT_TCP devices also reset the WlHttpCenter connected state.
            if (selectMachine.getConnectType() == DeviceList.CONNECT_TYPE.BT_TCP) {
                TCPCenter.getInstance().stopWeilunServer();
                TCPCenter.getInstance().stopSuoweiServer();
                BleCenter.getInstance().stop();
                BluetoothUtils.setBluetoothSocket(null);
                WlHttpCenter.getInstance().setConnectedState(false);
            }
            TCPCenter.getInstance().stopWeilunServer();
            TCPCenter.getInstance().stopSuoweiServer();
            BluetoothUtils.setBluetoothSocket(null);
            BleCenter.getInstance().stop();
        } else {
            // BT and BLE devices keep the UDP and HTTP servers but lose both TCP servers and any
            // BLE session.
            TCPCenter.getInstance().stopWeilunServer();
            TCPCenter.getInstance().stopSuoweiServer();
            BleCenter.getInstance().stop();
            WlHttpCenter.getInstance().setConnectedState(false);
            // The shared socket is closed for every Bluetooth device except V_VISION_YSY; a close
            // failure is only logged.
            if (selectMachine.getDevCode() != DeviceList.DEV_CODE.V_VISION_YSY) {
                BluetoothSocket bluetoothSocket = BluetoothUtils.getBluetoothSocket();
                if (bluetoothSocket != null)
                    try {
                        bluetoothSocket.close();
                    } catch (IOException e) {
                        LogUtils.d("bluetoothSocket close e : " + e);
                    }
            }
        }
    }

    public boolean isMeiWoAutoBlue(){
        return isMeiWoAutoBlue;
    }

    public void setMeiWoAutoBlue(boolean autoBlue){
        isMeiWoAutoBlue = autoBlue;
    }
}
