// Stand-in for OkSocket's IPulseSendable: a heartbeat message (the library is not served by any registry here).
package com.xuhao.didi.core.iocore.interfaces;

public interface IPulseSendable extends ISendable {
}
