/*
 * Reply holding only a record id, filled by deserialization and read through get_id.
 */
package com.calnevio.device.analyser.entity;

/**
 * 美沃 addPatient 的回复：{"_id":"…"}
 */
public class AddPatientsResultBean {
    private String _id;

    public String get_id() {
        return _id;
    }
}
