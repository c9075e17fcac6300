/*
 * A centered dialog for typing an IP address, prefilled with the given ip when it is not empty.
 * Confirm rejects empty text and text that GetIpAddressUtil.orIp does not accept, each with its
 * own toast. Otherwise it passes the text to the callback and stays open, so closing is left to
 * the callback or the back key, since outside touches are ignored.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.utils.GetIpAddressUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class IpConnectDialog extends Dialog implements View.OnClickListener{

    Callback mCallback;

    EditText editText;

    private String ip;

    public IpConnectDialog(Context context, String ip, Callback callback){
        super(context, R.style.MyDialog);
        this.ip=ip;
        mCallback=callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ip_connect);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        editText=this.findViewById(R.id.etIp);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        if(!StringUtils.isEmpty(ip)){
            editText.setText(ip);
        }
        this.findViewById(R.id.tvConfirm).setOnClickListener(this);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity= Gravity.CENTER;
        getWindow().setAttributes(attributes);

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tvConfirm){
            // Reads the text at click time. This local ip hides the field of the same name, which
            // stays unchanged.
            String ip=editText.getEditableText().toString();
            if(StringUtils.isEmpty(ip)){
                ToastUtils.showShort(R.string.txt_show_noconent);
                return;
            }
            if(!GetIpAddressUtil.orIp(ip)){
                ToastUtils.showShort(R.string.txt_show_correctconent);
                return;
            }
            // With a null callback, a valid address is accepted with no effect.
            if(mCallback!=null)
                mCallback.doConnect(ip);
            return;
        }

    }

    public interface Callback{
        void doConnect(String string);
    }

}
