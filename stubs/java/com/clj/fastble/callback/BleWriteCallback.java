// Stand-in for FastBle's BleWriteCallback: one success per written packet, delivered on the main thread (the library is not served by any registry here).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
