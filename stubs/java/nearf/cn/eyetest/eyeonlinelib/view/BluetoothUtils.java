// Stand-in for the vendor eye-test library's BluetoothUtils: holds the Bluetooth socket the vendor screens share (the vendor AAR is not served by any registry here).
package nearf.cn.eyetest.eyeonlinelib.view;

import android.bluetooth.BluetoothSocket;

public class BluetoothUtils {

    private static volatile BluetoothSocket bluetoothSocket;

    public static BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }

    public static void setBluetoothSocket(BluetoothSocket socket) {
        bluetoothSocket = socket;
    }
}
