/*
 * A centered dialog with a title, a clickable subtitle and one ensure button, built from either
 * string resource ids or plain strings. The ensure button runs its listener and then closes the
 * dialog. A subtitle tap only runs the subtitle listener and leaves the dialog open.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;

public class SingleBtnDialog extends Dialog {

    private Context context;
    private String title;
    private String subTitle;
    private String ensureText;
    private DialogOnClickListener mListener;
    private DialogOnClickListener mSubTitleListener;
    private int imageType;

    /**
     * The int arguments are string resource ids. They are resolved once here through
     * Utils.getStringRes, before init fills the views.
     */
    public SingleBtnDialog(Context context, int title, int subTitle, int ensureText, DialogOnClickListener listener) {
        super(context, R.style.myDialog);
        this.context = context;
        mListener = listener;
        this.title = Utils.getStringRes(title);
        this.subTitle = Utils.getStringRes(subTitle);
        this.ensureText = Utils.getStringRes(ensureText);
        init();
    }

    public SingleBtnDialog(Context context, String title, String subTitle, String ensureText, DialogOnClickListener listener, int imageType) {
        super(context, R.style.myDialog);
        this.context = context;
        mListener = listener;
        this.title = title;
        this.subTitle = subTitle;
        this.ensureText = ensureText;
        this.imageType = imageType;
        init();
    }

    /**
     * This can be set after construction, because the subtitle click reads the field at tap time.
     * Until it is set, a subtitle tap does nothing.
     */
    public void setSubTitleListener(DialogOnClickListener listener){
        mSubTitleListener = listener;
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_btn, null);
        setContentView(contentView);
        ((TextView)contentView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView)contentView.findViewById(R.id.tvSubTitle)).setText(subTitle);
        ((TextView)contentView.findViewById(R.id.tvEnsure)).setText(ensureText);
        // The listener runs before dismiss, so it acts while the dialog is still showing.
        contentView.findViewById(R.id.tvEnsure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onClick();
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.tvSubTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mSubTitleListener != null){
                    mSubTitleListener.onClick();
                }
            }
        });
        // Outside taps don't close the dialog, while cancelling with the back key is left at the
        // Dialog default.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface  DialogOnClickListener{
        void onClick();
    }
}
