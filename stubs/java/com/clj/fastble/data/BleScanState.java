// Stand-in for FastBle's BleScanState: whether BleManager is scanning (the library is not served by any registry here).
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
