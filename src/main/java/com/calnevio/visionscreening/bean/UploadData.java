package com.calnevio.visionscreening.bean;

/**
 * Body of the offline uploads (/app/sift/mq/uploadVisionInfo, /uploadRefractionInfo): the data and
 * an id unique to this upload, so the server can recognise a repeated one.
 */
public class UploadData<T> {
    private String uniqueId;
    private T data;

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setData(T data) {
        this.data = data;
    }
}
