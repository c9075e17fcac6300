/*
 * Holds the card id read from a decrypted JSON payload; it exposes only a getter and toString.
 */
package com.calnevio.device.analyser.util;

/**
 * 学生卡解密后的 JSON：{"cardId":"…"}
 */
public class ReturnInfo {
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    @Override
    public String toString() {
        return "ReturnInfo{cardId=" + cardId + '}';
    }
}
