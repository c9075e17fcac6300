package com.calnevio.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes, the system navigation bar and dialog widths.
 */
public class ScreenUtil {

    /**
     * Whether the system navigation bar is shown; set by the launcher screen once its window has
     * focus.
     */
    public static boolean isNavigationBarExist;

    /**
     * True if the decor view holds a visible system navigation bar background.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decorView.getChildCount(); i++) {
            View child = decorView.getChildAt(i);
            if (child.getId() == View.NO_ID || child.getVisibility() != View.VISIBLE) {
                continue;
            }
            try {
                if ("navigationBarBackground".equals(activity.getResources().getResourceEntryName(child.getId()))) {
                    return true;
                }
            } catch (Resources.NotFoundException ignored) {
                // an id without a resource name is not the navigation bar
            }
        }
        return false;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static int getPxByDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Makes the dialog as wide as the screen less marginDp on each side.
     */
    public static void setDialogWidthMathParent(Activity activity, Dialog dialog, int marginDp) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getScreenWidth(activity) - 2 * getPxByDp(activity, marginDp);
        window.setAttributes(params);
    }
}
