/*
 * Static helpers that build QMUI tip dialogs and a two-button message dialog. Two tip variants
 * show the dialog at once and then close it with an RxJava timer. The timer's subscription is not
 * kept, so a caller cannot cancel the pending dismiss, and any error in the timer or in dismiss is
 * only logged. The confirm dialog runs an optional callback before closing. The loading variant is
 * returned unshown, so the caller decides when it appears.
 */
package com.calnevio.visionscreening.common.dialog;

import android.content.Context;

import com.calnevio.base.util.AppUtil;
import com.calnevio.base.util.LogUtils;
import com.calnevio.visionscreening.R;
import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ReminderDialog  {

    /**
     * Shows the tip at once and dismisses it after delay seconds; for delay 3 the dialog closes
     * about three seconds after this returns. A tap outside can close it earlier, and the timer
     * still calls dismiss when it fires.
     */
    public static QMUITipDialog getTipRemindDialogDelay(Context context, int iconType, String statusString,int delay) {

        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(statusString)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();

        Observable.just(0L)
                .delay(delay, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (context == null) {
                            return;
                        }

                        // Any exception thrown by dismiss is caught and logged here instead of
                        // reaching the error consumer below.
                        try {
                            tipDialog.dismiss();
                        } catch (Exception e) {
                            LogUtils.d("getTipRemindDialog Exception e : " + e);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("getTipRemindDialog : " + throwable);
                    }
                });

        return tipDialog;
    }

    /**
     * Works like getTipRemindDialogDelay with a fixed one-second delay. The only difference is
     * that the dismiss is skipped when AppUtil.isCantAttache reports true for the context.
     */
    public static QMUITipDialog getTipRemindDialog(Context context, int iconType, String statusString) {

        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(statusString)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();

        Observable.just(0L)
                .delay(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (context == null) {
                            return;
                        }


                        try {
                            if (AppUtil.isCantAttache(context)){
                                return;
                            }

                            tipDialog.dismiss();
                        } catch (Exception e) {
                            LogUtils.d("getTipRemindDialog Exception e : " + e);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("getTipRemindDialog : " + throwable);
                    }
                });

        return tipDialog;
    }

    /**
     * Shows the tip with no timer, so it stays until the caller dismisses it or the user taps
     * outside it.
     */
    public static QMUITipDialog getTipRemindDialogNoDismiss(Context context, int iconType, String statusString) {

        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(statusString)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        return tipDialog;
    }

    /**
     * Passing no callback means confirm only closes the dialog.
     */
    public static QMUIDialog getConfirmCancelDialog(Context context, String title, String content) {
        return getConfirmCancelDialog(context, title, content, null);
    }


    //确定 取消弹框
    public static QMUIDialog getConfirmCancelDialog(Context context, String title, String content, final DialogConfirmCallback dialogConfirmCallback) {

        // The cancel label is read from the application's resources and the confirm label from the
        // given context. The dialog is already showing when it is returned.
        QMUIDialog alertDialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .addAction(new QMUIDialogAction(Utils.getApp().getResources().getString(R.string.cancel), (dialog, index) -> {
                    dialog.dismiss();
                }))
                .addAction(new QMUIDialogAction(context.getResources().getString(R.string.confirm), (dialog, index) -> {
                    // The callback runs before dismiss, so it still sees the open dialog; with a
                    // null callback, confirm behaves like cancel.
                    if (dialogConfirmCallback != null) {
                        dialogConfirmCallback.onConfirm(dialog, index);
                    }
                    dialog.dismiss();
                })).show();
        return alertDialog;
    }

    public interface DialogConfirmCallback {
        void onConfirm(QMUIDialog dialog, int index);
    }

    /**
     * Builds the tip without showing it, so the caller must call show. isCancelOtherSide decides
     * whether a tap outside closes it.
     */
    public static QMUITipDialog getLoadingDialog(Context context, int iconType, String statusString, boolean isCancelOtherSide) {

        QMUITipDialog tipDialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(statusString)
                .create();
        tipDialog.setCanceledOnTouchOutside(isCancelOtherSide);
        return tipDialog;

    }


}
