/*
 * Lazily created singleton that pulls a CSV through DevicePull, turns its last data row into an
 * EyeResultBean and reports through a single replaceable CallbackUI. setServerIp must be called
 * before getCsvData. connectedState is only stored and returned here; the pull never changes it.
 */
package com.calnevio.device.http.weilun;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.http.DevicePull;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.entity.OlEyes;
import com.calnevio.device.analyser.entity.OrEyes;
import com.calnevio.device.analyser.util.SeUtil;

import de.siegmar.fastcsv.reader.CsvContainer;
import de.siegmar.fastcsv.reader.CsvReader;
import de.siegmar.fastcsv.reader.CsvRow;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 伟伦验光仪（新版，53）：从设备 IP 拉取测量结果 CSV（GET http://&lt;ip&gt;/data.csv）。
 * 第一行为表头，取最后一行；按表头名（不区分大小写）取 OD_SPH、OD_CYL、OD_AXIS、OD_SE、OS_SPH、OS_CYL、OS_AXIS、OS_SE、PD，
 * 其余列忽略，SE 为空时计算。回调在网络线程上执行。
 */
public class WlHttpCenter {
    /**
     * %s 为设备 IP，可带端口
     */
    private static final String CSV_URL = "http://%s/data.csv";
    /**
     * Read at each getCsvData call. Null or empty makes DevicePull fail at once with its empty-IP
     * message.
     */
    private String serverIp;
    private boolean connectedState = false;
    private CallbackUI callback;

    public interface CallbackUI {
        void onResponse();

        void onResponse(EyeResultBean data);

        void onFailure(Exception e);
    }

    private WlHttpCenter() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * ensures it is built only once.
     */
    private static class WlHttpCenterHolder {
        private static WlHttpCenter wlHttpCenter = new WlHttpCenter();
    }

    public static WlHttpCenter getInstance() {
        return WlHttpCenterHolder.wlHttpCenter;
    }

    public void setCallback(CallbackUI callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        this.callback = null;
    }

    public void setServerIp(String ip) {
        this.serverIp = ip;
    }

    public boolean isConnected() {
        return connectedState;
    }

    public void setConnectedState(boolean connectedState) {
        this.connectedState = connectedState;
    }

    /**
     * 异步获取数据：成功连接后先回调 onResponse()，再回调 onResponse(data) 或 onFailure。
     */
    public void getCsvData() {
        DevicePull.get(serverIp, CSV_URL, "文件", new DevicePull.Listener() {
            @Override
            public void onBody(String csv) {
                // callback is copied into a local, so a removeCallback on another thread between
                // the null check and the call cannot null it out.
                CallbackUI cb = callback;
                if (cb != null) {
                    cb.onResponse();
                }
                decodeCsv(csv);
            }

            @Override
            public void onFailure(String message) {
                fail(message);
            }
        });
    }

    private void decodeCsv(String csv) {
        LogUtils.d("weilun csv : " + csv);
        Map<String, String> values = new HashMap<>();
        try {
            CsvReader csvReader = new CsvReader();
            // With a header row, getRowCount counts data rows only. A file holding just a header
            // yields no values and ends in the no-data failure.
            csvReader.setContainsHeader(true);
            CsvContainer container = csvReader.read(new StringReader(csv));
            if (container != null && container.getRowCount() > 0) {
                List<String> header = container.getHeader();
                CsvRow row = container.getRow(container.getRowCount() - 1);
                // Stops at the shorter of header and row, so a short last row leaves trailing
                // columns absent instead of throwing. For example, header OD_SPH,OD_CYL,PD with
                // row -1.25,-0.50 gives no PD.
                for (int i = 0; i < header.size() && i < row.getFieldCount(); i++) {
                    // Names are trimmed and uppercased, so " od_sph" matches OD_SPH. If two
                    // columns share a name, the later column's value wins.
                    values.put(header.get(i).trim().toUpperCase(Locale.ROOT), row.getField(i).trim());
                }
            }
        } catch (IOException e) {
            // A reader error ends the pull with this message, and no bean is delivered.
            fail("解析数据出错");
            return;
        }
        EyeResultBean bean = new EyeResultBean();
        bean.setOrEyesMap(new HashMap<Integer, OrEyes>());
        bean.setOlEyesMap(new HashMap<Integer, OlEyes>());
        // An eye is recorded only when its sphere is non-empty; its cylinder and axis may still be
        // null.
        if (!TextUtils.isEmpty(values.get("OD_SPH"))) {
            OrEyes orEyes = new OrEyes();
            orEyes.setOr_s(values.get("OD_SPH"));
            orEyes.setOr_c(values.get("OD_CYL"));
            orEyes.setOr_a(values.get("OD_AXIS"));
            // Each eye is stored under key 0, since the CSV gives one reading per eye.
            bean.getOrEyesMap().put(0, orEyes);
            bean.setOrEar(se(values.get("OD_SE"), orEyes.getOr_s(), orEyes.getOr_c()));
        }
        if (!TextUtils.isEmpty(values.get("OS_SPH"))) {
            OlEyes olEyes = new OlEyes();
            olEyes.setOl_s(values.get("OS_SPH"));
            olEyes.setOl_c(values.get("OS_CYL"));
            olEyes.setOl_a(values.get("OS_AXIS"));
            bean.getOlEyesMap().put(0, olEyes);
            bean.setOlEal(se(values.get("OS_SE"), olEyes.getOl_s(), olEyes.getOl_c()));
        }
        // If neither eye has a sphere, the file counts as empty, even when PD is present.
        if (bean.getOrEyesMap().isEmpty() && bean.getOlEyesMap().isEmpty()) {
            fail("文件暂无数据，请先在设备上完成筛查");
            return;
        }
        bean.setPd(values.get("PD"));
        CallbackUI cb = callback;
        if (cb != null) {
            cb.onResponse(bean);
        }
    }

    private static String se(String given, String sphere, String cyl) {
        // An SE supplied by the device wins. Otherwise it is computed, so sphere -1.25 with cyl
        // -0.50 gives "-1.50", and sphere -2.00 with no cylinder gives "-2.00" because a missing
        // value counts as 0.
        return TextUtils.isEmpty(given) ? SeUtil.getSe(sphere, cyl).toPlainString() : given;
    }

    /**
     * Logs the message and wraps it in a plain Exception. Nothing is delivered when no callback is
     * set.
     */
    private void fail(String message) {
        LogUtils.d(message);
        CallbackUI cb = callback;
        if (cb != null) {
            cb.onFailure(new Exception(message));
        }
    }
}
