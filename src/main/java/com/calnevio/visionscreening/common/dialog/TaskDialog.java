/*
 * A centered dialog with OK and cancel buttons whose behaviour depends on the constructor used. It
 * can be a name-entry form, an end-task form that switches to a progress state, or a plain
 * confirmation with an optional message. Each constructor inflates its layout through setView,
 * wires the buttons for its mode and then makes the dialog non-cancelable. The dialog therefore
 * closes only through its buttons or the caller. The listener type passed, DialogEnsureListener or
 * DialogEndEnsureListener, selects the mode.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevio.visionscreening.R;

public class TaskDialog extends Dialog {

    private Context context;
    private DialogEnsureListener ensureListener;
    private DialogEndEnsureListener endEnsureListener;
    private DialogCancelListener cancelListener;



    /**
     * OK passes the trimmed text of the name field to ensureListener but doesn't close the dialog,
     * so the listener must dismiss it; for input "  Task A " it receives "Task A".
     */
    private void init(View contentView) {
        EditText etName = contentView.findViewById(R.id.etTaskName);
        contentView.findViewById(R.id.btOK).setOnClickListener(view -> {
            if (ensureListener != null) {
                ensureListener.ensure(etName.getText().toString().trim());
            }
        });
        // Without a cancel listener, cancel just closes the dialog; when one is set, closing is
        // left to it.
        contentView.findViewById(R.id.btCancel).setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.cancel();
            } else {
                dismiss();
            }
        });
    }

    private void initEndView(View contentView) {
        // OK swaps the end-task text for a progress bar and disables both buttons, so the action
        // can't be started twice. The dialog stays open in this state until the caller dismisses
        // it. Without endEnsureListener the tap does nothing.
        contentView.findViewById(R.id.btOK).setOnClickListener(view -> {
            if (endEnsureListener != null) {
                contentView.findViewById(R.id.tvEndTask).setVisibility(View.INVISIBLE);
                contentView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.tvFinishingTask).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.btOK).setEnabled(false);
                contentView.findViewById(R.id.btCancel).setEnabled(false);
                endEnsureListener.ensure();
            }
        });
        contentView.findViewById(R.id.btCancel).setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.cancel();
            } else {
                dismiss();
            }
        });
    }

    /**
     * content replaces the message text only when it is non-null; otherwise the layout's own text
     * stays.
     */
    private void initConfirmView(View contentView, String content) {
        if(null != content){
            TextView tvMessage = contentView.findViewById(R.id.textView10);
            tvMessage.setText(content);
        }
        // Unlike the other modes, both buttons here dismiss first and then call their listener, so
        // the listener runs after the dialog has closed.
        contentView.findViewById(R.id.btOK).setOnClickListener(view -> {
            dismiss();
            if (endEnsureListener != null) {
                endEnsureListener.ensure();
            }
        });
        contentView.findViewById(R.id.btCancel).setOnClickListener(view -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.cancel();
            }
        });
    }



    /**
     * Inflates the layout with no parent and makes it the content view, returning it so the init
     * methods can find their buttons in it.
     */
    private View setView(int id) {
        View v = LayoutInflater.from(context).inflate(id, null);
        setContentView(v);
        return v;
    }

    /**
     * Blocking both outside taps and the back key keeps the user from leaving any mode without a
     * button.
     */
    private void setDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Uses the default name-entry layout.
     */
    public TaskDialog(Context context, DialogEnsureListener ensureListener) {
        this(context, ensureListener, R.layout.dialog_get_screening_task);
    }

    public TaskDialog(Context context, DialogEnsureListener ensureListener,int layoutId) {
        super(context, R.style.myDialog);
        this.context = context;
        this.ensureListener = ensureListener;
        init(setView(layoutId));
        setDialog();
    }

    public TaskDialog(Context context, DialogEndEnsureListener endEnsureListener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.endEnsureListener = endEnsureListener;
        initEndView(setView(R.layout.dialog_end_screening_task));
        setDialog();
    }

    /**
     * Confirmation mode that keeps the layout's own message.
     */
    public TaskDialog(Context context, DialogEndEnsureListener endEnsureListener, int layoutId) {
        super(context, R.style.myDialog);
        this.context = context;
        this.endEnsureListener = endEnsureListener;
        initConfirmView(setView(layoutId), null);
        setDialog();
    }

    public TaskDialog(Context context, DialogEndEnsureListener endEnsureListener, String content,int layoutId) {
        super(context, R.style.myDialog);
        this.context = context;
        this.endEnsureListener = endEnsureListener;
        initConfirmView(setView(layoutId), content);
        setDialog();
    }

    public interface DialogEnsureListener {
        void ensure(String name);
    }

    public interface DialogEndEnsureListener {
        void ensure();
    }

    public interface DialogCancelListener {
        void cancel();
    }
}
