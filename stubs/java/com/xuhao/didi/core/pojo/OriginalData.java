// Stand-in for OkSocket's OriginalData: the body of one received frame (the library is not served by any registry here).
package com.xuhao.didi.core.pojo;

public class OriginalData {

    private final byte[] bodyBytes;

    public OriginalData(byte[] bodyBytes) {
        this.bodyBytes = bodyBytes;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }
}
