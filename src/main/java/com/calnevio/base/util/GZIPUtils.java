/*
 * Turns Base64-encoded gzip data back into UTF-8 text by decoding, inflating and reading the whole
 * stream into memory in one call.
 */
package com.calnevio.base.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class GZIPUtils {

    /**
     * Base64 text of gzip data back to the UTF-8 text; null if the input is empty or not valid.
     */
    public static String uncompress(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the data; the 4096-byte buffer only sets how much is
            // copied per pass.
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("GZIPUtils uncompress : " + e);
            return null;
        }
    }
}
