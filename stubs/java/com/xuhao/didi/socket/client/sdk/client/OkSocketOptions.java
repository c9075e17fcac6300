// Stand-in for OkSocket's OkSocketOptions: connection settings the app sets (the library is not served by any registry here).
package com.xuhao.didi.socket.client.sdk.client;

public class OkSocketOptions {

    /** Heartbeat period; nothing is sent unless a pulse is fed, and the app feeds none. */
    private long pulseFrequency = 5000;
    /** Whether the app means to keep the connection between screens. */
    private boolean connectionHolden = true;

    public static class Builder {
        private final OkSocketOptions options = new OkSocketOptions();

        public Builder(OkSocketOptions from) {
            options.pulseFrequency = from.pulseFrequency;
            options.connectionHolden = from.connectionHolden;
        }

        public Builder setPulseFrequency(long pulseFrequency) {
            options.pulseFrequency = pulseFrequency;
            return this;
        }

        public Builder setConnectionHolden(boolean connectionHolden) {
            options.connectionHolden = connectionHolden;
            return this;
        }

        public OkSocketOptions build() {
            return options;
        }
    }
}
