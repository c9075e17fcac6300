/*
 * A dialog with a wheel picker for a diopter value, filled from the array_diopter string resource.
 * The wheel starts at the entry equal to choose. Each wheel selection overwrites choose, and
 * confirm passes the dialog and choose to the callback without dismissing, so closing is left to
 * the callback. The close icon dismisses without calling back.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class DiopterChooseDialog extends Dialog {
    private WheelView wheelView;

    private Context context;
    /**
     * The current pick. It starts at "0" and is read in onCreate to preset the wheel.
     */
    String choose = "0";

    private TextView btn_commit;
    private ChooseCallBack listener;

    public DiopterChooseDialog(Context context, final ChooseCallBack l) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_diopter);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        List<String> arr = Arrays.asList(context.getResources().getStringArray(R.array.array_diopter));
        btn_commit = findViewById(R.id.btnEnsure);
        wheelView = findViewById(R.id.wheelView);
        wheelView.setOffset(2);
        wheelView.setItems(arr);
        // If choose is not in the array, indexOf returns -1, and that is what the wheel receives.
        int currentIndex = arr.indexOf(choose);
        wheelView.setSeletion(currentIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                choose = item;
            }
        });

        //确认按钮的事件
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    listener.getResult(DiopterChooseDialog.this, choose);
                }
            }
        });

    }


    public interface ChooseCallBack {
        void getResult(DiopterChooseDialog dialog, String diopter);
    }

}
