/*
 * Widens a dialog's window to the display width by clearing the decor view's padding and
 * overriding the width in its layout params.
 */
package com.elsania.visualchartcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * Stretches an already shown dialog to the activity's full width.
     */
    public static void setDialogWidthMathParent(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog without a window is left unchanged.
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }
}
