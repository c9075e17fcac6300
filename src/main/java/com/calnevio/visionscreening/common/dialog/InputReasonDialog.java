/*
 * A centered dialog where a reason is picked from a fixed four-item spinner and sent to the ensure
 * listener on confirm, after which the dialog closes. An outside touch or the back key dismisses
 * it without calling back. The pick is kept in reason, which the spinner's selection callback
 * sets. If the listener is null, confirm does nothing.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;

public class InputReasonDialog extends Dialog {

    private EnsureListener listener;//确认回调
    private Context context;

    public InputReasonDialog(Context context, EnsureListener listener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = listener;
        View view = setView(R.layout.dialog_input_reason);
        initView(view);
        setDialog();
    }

    /**
     * The spinner adapter is built from this array, so a spinner position indexes straight back
     * into it in onItemSelected.
     */
    String[] REASONS={"请假","外出","拒查","其他"};
    Spinner spinner;
    /**
     * Null until onItemSelected first runs. A confirm before that shows the empty-data toast
     * instead of calling back.
     */
    String reason ;
    private void initView(View view){
        spinner =view.findViewById(R.id.spinner);
        ArrayAdapter adapter = new ArrayAdapter<String>(context,
                                                        android.R.layout.simple_spinner_item, REASONS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Starts the spinner on the first reason. reason itself changes only through the listener
        // below.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                reason=REASONS[pos];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }) ;


        view.findViewById(R.id.btnEnsure).setOnClickListener(v ->{
            if(listener!=null){
                // A non-empty reason is sent, and only then is the dialog dismissed. Otherwise the
                // toast shows and the dialog stays open.
                if(TextUtils.isEmpty(reason)){
                    ToastUtils.showShort(R.string.reminder_empty_data);
                }else {
                    listener.ensure(reason);
                    dismiss();
                }
            }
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
         * 确认选中的原因
         */
        void ensure(String reason);
    }

}
