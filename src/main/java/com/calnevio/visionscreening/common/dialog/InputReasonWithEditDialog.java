/*
 * A centered dialog that asks for a free-text reason under a caller-given hint. Confirm trims the
 * text. Blank input shows a toast and keeps the dialog open; otherwise the listener gets the text
 * and the dialog closes. With a null listener, confirm does nothing. Cancel, an outside touch or
 * the back key close it without calling back.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;

public class InputReasonWithEditDialog extends Dialog {

    private EnsureListener listener;//确认回调
    private Context context;

    public InputReasonWithEditDialog(Context context, EnsureListener listener,String hint) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = listener;
        View view = setView(R.layout.dialog_input_reason_edit);
        initView(view);
        ((TextView) view.findViewById(R.id.tvHint)).setText(hint);
        setDialog();
    }

    private void initView(View view){
        view.findViewById(R.id.btnEnsure).setOnClickListener(v ->{
            if(listener!=null){
                // The field is looked up again on each click. Trimming makes input of only spaces
                // count as empty, so "  " shows the toast.
                EditText etReason=view.findViewById(R.id.etReason);
                String reason = etReason.getText().toString().trim();
                if(TextUtils.isEmpty(reason)){
                    ToastUtils.showShort("原因不能为空。");
                }else {
                    listener.ensure(reason);
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v ->{
            dismiss();
        });
    }


    //设置弹框父View
    private View setView(int layoutID) {
        View view = LayoutInflater.from(context).inflate(layoutID, null);
        setContentView(view);
        return view;
    }

    //设置弹框属性，例如大小、视图位置等等
    private void setDialog() {
        setCanceledOnTouchOutside(true);//点击外面区域是否可点击
        setCancelable(true);//是否可取消
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    //确认回调
    public interface EnsureListener {
        /**
         * 确认输入的原因
         */
        void ensure(String reason);
    }

}
