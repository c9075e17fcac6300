// Stand-in for BGAQRCode's QRCodeView: the camera is a device, so "frames" are read from the image file named by the system property qrcode.image, one every FRAME_INTERVAL ms while spotting (the library is not served by any registry here).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends FrameLayout {

    public static final String IMAGE_PROPERTY = "qrcode.image";
    private static final long FRAME_INTERVAL = 500;
    private static final int DARK_LUMINANCE = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private final Runnable nextFrame = this::grabFrame;
    private Delegate delegate;
    private File camera;
    private boolean spotting;
    private boolean dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Opens the "camera": the image file named by qrcode.image; without a readable file the delegate hears onScanQRCodeOpenCameraError. */
    public void startCamera() {
        String path = System.getProperty(IMAGE_PROPERTY);
        File file = path != null ? new File(path) : null;
        if (file == null || !file.isFile() || !file.canRead()) {
            camera = null;
            handler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeOpenCameraError();
                }
            });
            return;
        }
        camera = file;
    }

    /** Shows the scan box and decodes frames until one holds a code; that text goes to onScanQRCodeSuccess once. */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        if (camera == null || spotting) {
            return;
        }
        spotting = true;
        handler.post(nextFrame);
    }

    public void stopCamera() {
        spotting = false;
        handler.removeCallbacks(nextFrame);
        camera = null;
        scanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Returns the text of a code found in the ARGB frame, or null. */
    protected abstract String processFrame(int[] argb, int width, int height);

    private void grabFrame() {
        if (!spotting) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(camera)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        String text = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            bitmap.recycle();
            reportBrightness(argb);
            text = processFrame(argb, width, height);
        }
        if (text == null) {
            handler.postDelayed(nextFrame, FRAME_INTERVAL);
            return;
        }
        spotting = false;
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(text);
        }
    }

    private void reportBrightness(int[] argb) {
        long sum = 0;
        for (int p : argb) {
            sum += (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
        }
        boolean isDark = argb.length > 0 && sum / argb.length < DARK_LUMINANCE;
        if (isDark != dark) {
            dark = isDark;
            if (delegate != null) {
                delegate.onCameraAmbientBrightnessChanged(isDark);
            }
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
