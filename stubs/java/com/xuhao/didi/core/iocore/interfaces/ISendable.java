// Stand-in for OkSocket's ISendable: something that turns itself into the bytes to put on the wire (the library is not served by any registry here).
package com.xuhao.didi.core.iocore.interfaces;

public interface ISendable {
    byte[] parse();
}
