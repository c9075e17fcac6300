/*
 * Downloads a CSV export from an SMB share on a configured host to the device's Download folder,
 * parses its last row into a ZeissExportEntity, and reports each outcome through the registered
 * CallbackUI. The single instance comes from getInstance, and setServerIp must be called before
 * getShareData, which queues doTask on a thread pool and returns at once. doTask is synchronized,
 * so overlapping requests run one after another; it connects, copies the file with smbGet, fires
 * onResponse(), then hands the local file to decodeFile. All callbacks run on the pool thread, and
 * each use checks the shared callback field for null because removeCallback can clear it.
 */
package com.calnevio.device.netshare;

import android.os.Environment;
import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;

import de.siegmar.fastcsv.reader.CsvContainer;
import de.siegmar.fastcsv.reader.CsvReader;
import de.siegmar.fastcsv.reader.CsvRow;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;

public class NetShareZeissCenter {
    /**
     * Substituted into REMOTE_FILE's %s; if it is null or empty, doTask reports onFailure before
     * any network access.
     */
    private String SERVER_IP;
    private static final String REMOTE_FILE = "smb://%s/e/export.csv";
    /**
     * Computed once at class load, so every download overwrites the same local file.
     */
    private static final String LOCAL_PATH = Environment.getExternalStorageDirectory().getPath() + "/Download/export.csv";
    /**
     * Changed only through setConnectedState; doTask neither reads nor writes it.
     */
    private boolean connectedState = false;
    private CallbackUI callback;

    /**
     * onResponse() fires once the copy step returns and before parsing; onResponse(entity) fires
     * after a successful parse; onFailure carries a user-facing message or the original exception.
     */
    public interface CallbackUI {
        void onResponse();
        void onResponse(ZeissExportEntity entity);
        void onFailure(Exception e);
    }
    public void setCallback(CallbackUI callback) {
        this.callback = callback;
    }
    public void removeCallback() {
        this.callback = null;
    }

    /**
     * Cached pool: each call to getShareData may run on its own thread; doTask runs one call at
     * a time.
     */
    ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private NetShareZeissCenter() {
    }

    public void setServerIp(String ip) {
        this.SERVER_IP = ip;
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once even across threads.
     */
    private static class NetShareZeissCenterHolder {
        private static NetShareZeissCenter netShareCenter = new NetShareZeissCenter();
    }

    public static NetShareZeissCenter getInstance() {
        return NetShareZeissCenterHolder.netShareCenter;
    }

    public boolean isConnected() {
        return connectedState;
    }

    public void setConnectedState(boolean connectedState) {
        this.connectedState = connectedState;
    }

    /**
     * 获取数据
     */
    public void getShareData() {
        executor.execute(this::doTask);
    }

    /**
     * 开始获取IP共享的文件数据。
     */
    private synchronized void doTask() {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(SERVER_IP)) {
            LogUtils.d("设备Ip不能为空");
            if (callback != null) {
                callback.onFailure(new Exception("设备Ip不能为空"));
            }
            return;
        }

        String url;
        // MalformedURLException and SmbException both extend IOException, so their catch clauses
        // must stay ahead of the IOException one to keep their own messages.
        try {
            url = String.format(REMOTE_FILE, SERVER_IP);
            LogUtils.d("共享文件地址：" + url);

            SmbFile smbFile = new SmbFile(url);
            smbFile.connect();

            String out = LOCAL_PATH;
            smbGet(smbFile, out);
            if (callback != null) {
                callback.onResponse();
            }
            File decodeFile = new File(out);
            decodeFile(decodeFile);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(new Exception("请求文件地址错误"));
            }
        } catch (SmbException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(new Exception("导出文件不存在，请先导出数据到U盘"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(new Exception("请求文件出错"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * 开始下载远程文件到本地
     */
    private void smbGet(SmbFile smbFile, String out) throws SmbException, IOException {
        // If the remote file is missing, the method returns without creating or touching the local
        // file.
        if (!smbFile.exists()) {
            LogUtils.d("导出文件不存在");
            return;
        }
        LogUtils.d("下载共享目录的文件到本地，开始......");
        InputStream in = null;
        OutputStream stream = null;
        try {
            File localFile = new File(out);
            // Creates the Download directory if it is absent so that the FileOutputStream can open
            // the file.
            if (localFile.getParentFile() != null &&
                    !localFile.getParentFile().exists()) {
                localFile.getParentFile().mkdirs();
            }
            in = new BufferedInputStream(new SmbFileInputStream(smbFile));
            stream = new BufferedOutputStream(new FileOutputStream(localFile));
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks, writing only the len bytes actually read, until read
            // returns -1 at end of stream.
            while ((len = in.read(buf)) != -1) {
                stream.write(buf, 0, len);
                buf = new byte[1024];
            }
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so that doTask maps it to a failure message; the finally block closes the
            // output stream first, then the input.
            throw e;
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * 对导出来的数据进行解析。
     */
    private void decodeFile(File decodeFile) {
        CsvReader csvReader = new CsvReader();
        try {
            // The whole file is decoded as UTF-16 and held in memory.
            CsvContainer csv = csvReader.read(decodeFile, StandardCharsets.UTF_16);
            // Row 0 is treated as a header, so at least two rows are needed; with 3 rows, index 2
            // is read.
            if (csv.getRowCount() > 1) {
                // 取最后一行。
                CsvRow csvRow = csv.getRow(csv.getRowCount() - 1);
                // Each row's values arrive as a single CSV field separated by tabs, so field 0 is
                // split on tabs.
                String s = csvRow.getField(0);
                String[] split = s.split("\t");
                // 解析底下的数据，随着文档格式的修改，这里要改变
                ZeissExportEntity data = new ZeissExportEntity();
                // Needs at least 16 tab-separated values, and indices 0 to 3 are ignored; a
                // shorter row throws ArrayIndexOutOfBoundsException, which escapes this catch and
                // reaches onFailure unchanged through doTask's generic Exception clause.
                data.setOdAl(split[4]);
                data.setOsAl(split[5]);
                data.setOdK1(split[6]);
                data.setOdK2(split[7]);
                data.setOdAx(split[8]);

                data.setOsK1(split[9]);
                data.setOsK2(split[10]);
                data.setOsAx(split[11]);

                data.setOdAcd(split[12]);
                data.setOsAcd(split[13]);

                data.setOdWtw(split[14]);
                data.setOsWtw(split[15]);

                LogUtils.d(data.toString());

                if (callback != null) {
                    callback.onResponse(data);
                }
            } else {
                LogUtils.d("行数<= 1，还无数据。");
                if (callback != null) {
                    callback.onFailure(new Exception("文件暂无数据，请导出数据"));
                }
            }
        } catch (IOException e) {
            // Only read or decode errors land here; a parse that succeeds but holds no data takes
            // the else branch above.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(new Exception("解析数据出错"));
            }
        }
    }
}
