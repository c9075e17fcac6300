/*
 * Converts and reconciles BLE scan results with DevicesSection wrappers. Devices are matched only
 * by MAC address using TextUtils.equals. Sections get STATUS_PAIR by default and STATUS_CONNECTED
 * when their device is among the connected ones. The status methods change the passed sections in
 * place and also return them in a new list.
 */
package com.calnevio.visionscreening.bean;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BleConvertUtils {

    /**
     * Scans the whole list with no early exit. Sections whose device is null are skipped, so
     * device.getMac() runs only when some section has a device.
     */
    public static boolean contains(List<DevicesSection> bleDevices, BleDevice device) {
        boolean have = false;
        for (DevicesSection bd : bleDevices) {
            if (bd.getDevice() != null && TextUtils.equals(bd.getDevice().getMac(), device.getMac())) {
                have = true;
            }
        }
        return have;
    }

    /**
     * Returns false at once in effect when the section has no device, because every comparison
     * needs device.getDevice() to be non-null.
     */
    public static boolean containDeviceSection(List<BleDevice> bleDevices, DevicesSection device) {
        boolean have = false;
        for (BleDevice bd : bleDevices) {
            if (device.getDevice() != null && TextUtils.equals(device.getDevice().getMac(), bd.getMac())) {
                have = true;
            }
        }
        return have;
    }

    /**
     * Builds a fresh section for each device, all set to STATUS_PAIR. An empty input gives an
     * empty list.
     */
    public static List<DevicesSection> convertSection(List<BleDevice> bleDevices) {
        List<DevicesSection> list = new ArrayList<>();
        for (BleDevice device : bleDevices) {
            DevicesSection section = new DevicesSection(device);
            section.setStatusConnect(DevicesSection.STATUS_PAIR);
            list.add(section);
        }
        return list;
    }

    /**
     * Changes each passed section in place and returns a new list holding the same objects.
     * connectedDevice must be non-null whenever any section has a device.
     */
    public static List<DevicesSection> compareSections(List<DevicesSection> targets, BleDevice connectedDevice) {
        List<DevicesSection> list = new ArrayList<>();
        for (DevicesSection section : targets) {
            if (section.getDevice() != null && TextUtils.equals(section.getDevice().getMac(), connectedDevice.getMac())) {
                section.setStatusConnect(DevicesSection.STATUS_CONNECTED);
            } else {
                section.setStatusConnect(DevicesSection.STATUS_PAIR);
            }
            list.add(section);
        }
        return list;
    }

    /**
     * Checks every section against every connected device, so the cost grows with the product of
     * the two list sizes.
     */
    public static List<DevicesSection> compareListSections(List<DevicesSection> targets, List<BleDevice> connectedDevice) {
        List<DevicesSection> list = new ArrayList<>();
        for (DevicesSection section : targets) {
            // a section is connected when its own device is among the connected devices
            if (containDeviceSection(connectedDevice, section)) {
                section.setStatusConnect(DevicesSection.STATUS_CONNECTED);
            } else {
                section.setStatusConnect(DevicesSection.STATUS_PAIR);
            }
            list.add(section);
        }
        return list;
    }
}
