/*
 * Small dialog helpers: closing a dialog only when one is on screen, and widening a dialog's
 * window to the full parent width.
 */
package com.calnevio.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class ViewUtils {

    /**
     * Dismisses the dialog if it exists and is showing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void setDialogWidthMathParent(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Writing the params back with setAttributes is what makes the window apply the new width;
        // a dialog without a window is left as it is.
        window.setAttributes(params);
    }
}
