/*
 * A centered dialog built in the constructor from a caller-given layout, which must hold
 * etTaskName, btOK and btCancel. OK passes the trimmed text to the ensure listener and closes, but
 * does nothing when that listener is null. Cancel calls the cancel listener if one is set, leaving
 * closing to it, and otherwise dismisses. Outside touches and the back key do not close it, so
 * these buttons are the only way out.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.calnevio.visionscreening.R;

public class InputDsDialog extends Dialog {
    private DialogEnsureListener ensureListener;//确认回调
    private DialogCancelListener cancelListener;//取消回调
    private Context context;

    /**
     * 设置确认回调
     */
    public void setEnsureListener(DialogEnsureListener ensureListener) {
        this.ensureListener = ensureListener;
    }

    /**
     * 设置取消回调
     */
    public void setCancelListener(DialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The views exist as soon as the object is made. The click handlers read the listener fields
     * at click time, so setCancelListener can be called any time before Cancel is pressed.
     */
    public InputDsDialog(Context context, DialogEnsureListener ensureListener, int layoutID) {
        super(context, R.style.myDialog);
        this.context = context;
        this.ensureListener = ensureListener;
        View view = setView(layoutID);
        init(view);
        setDialog();
    }


    //设置弹框父View
    private View setView(int layoutID) {
        View view = LayoutInflater.from(context).inflate(layoutID, null);
        setContentView(view);
        return view;
    }

    //初始化
    private void init(View v) {
        EditText etInput=v.findViewById(R.id.etTaskName);
        v.findViewById(R.id.btOK).setOnClickListener(o -> {
            if (ensureListener != null) {
                ensureListener.ensure(etInput.getText().toString().trim());
                dismiss();
            }
        });

        v.findViewById(R.id.btCancel).setOnClickListener(o -> {
            if (cancelListener != null) {
                cancelListener.cancel();
            } else {
                dismiss();
            }
        });

    }

    //设置弹框属性，例如大小、视图位置等等
    private void setDialog() {
        setCanceledOnTouchOutside(false);//点击外面区域是否可点击
        setCancelable(false);//是否可取消
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    //确认回调
    public interface DialogEnsureListener {
        /**
         * 确认输入内容
         */
        void ensure(String text);
    }

    //取消回调
    public interface DialogCancelListener {
        /**
         * 取消
         */
        void cancel();
    }
}
