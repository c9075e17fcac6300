/*
 * Builds a confirm dialog entirely in code, with a centred message above equal-width Cancel and
 * Confirm buttons. The owner sets the text with setContent, which returns the dialog for chaining,
 * and then shows it. Cancel always dismisses. Confirm passes the dialog to the callback, which has
 * to close it itself, or it dismisses directly when no callback was given.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevio.visionscreening.R;

/**
 * A message with Cancel and Confirm. Cancel only closes the dialog; Confirm hands the dialog to
 * the callback, which decides what follows (and closes it).
 */
public class ReminderTwoActionDialog extends Dialog {

    /**
     * Receives the dialog itself so the callback can close it, or keep it open, after acting.
     */
    public interface DialogCallBack {
        void getResult(ReminderTwoActionDialog tipDialog);
    }

    private final TextView tvContent;

    public ReminderTwoActionDialog(Context context, DialogCallBack callBack) {
        super(context, R.style.myDialog);
        // 16 dp in pixels drives all the spacing; the root's bottom and the message's top use half
        // of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        tvContent = new TextView(context);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvContent.setPadding(0, padding / 2, 0, padding);
        root.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button btnCancel = new Button(context);
        btnCancel.setText(R.string.cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        Button btnConfirm = new Button(context);
        btnConfirm.setText(R.string.confirm);
        btnConfirm.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.getResult(this);
            } else {
                dismiss();
            }
        });
        // A width of 0 with weight 1 on each button splits the row evenly between the two.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Set in the constructor, so tvContent exists before any setContent call.
        setContentView(root);
    }

    public ReminderTwoActionDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }
}
