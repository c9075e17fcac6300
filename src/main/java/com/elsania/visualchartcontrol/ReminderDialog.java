/*
 * Static helpers that build and immediately show QMUI dialogs. One shows a tip with an icon and
 * text. The other shows a two-button message dialog whose confirm button hands off to a callback
 * from the caller.
 */
package com.elsania.visualchartcontrol;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class ReminderDialog {

    public static QMUITipDialog getTipRemindDialog(Context context, int iconType, String tipWord) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(tipWord)
                .create(true);
        // Tapping outside closes the tip. The shown dialog is returned so the caller can dismiss
        // it earlier.
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        return tipDialog;
    }

    public static QMUIDialog getConfirmCancelDialog(Context context, String title, String msg, DialogConfirmCallback callback) {
        return new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(msg)
                .addAction(new QMUIDialogAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                }))
                .addAction(new QMUIDialogAction("确定", (dialog, index) -> {
                    // The confirm action never dismisses the dialog itself, so the callback gets
                    // the dialog and must close it. With a null callback, confirm leaves the
                    // dialog open.
                    if (callback != null) {
                        callback.onConfirm(dialog, index);
                    }
                }))
                .show();
    }

    public  interface DialogConfirmCallback {
        void onConfirm(QMUIDialog qmuiDialog, int index);
    }
}
