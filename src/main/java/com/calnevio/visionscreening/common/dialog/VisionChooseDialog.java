/*
 * A bottom dialog with a wheel of vision values that lets the user pick one and returns it through
 * ChooseCallBack. onCreate picks the value list from DataCenter settings, trims it at the
 * configured maximum and preselects the current choice, which starts at 5.0. The ensure button
 * reports the current choice without closing the dialog. The callback receives the dialog, so it
 * can dismiss it.
 */
package com.calnevio.visionscreening.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.common.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class VisionChooseDialog extends Dialog {

    private Context context;
    private ChooseCallBack listener;
    private Button btnEnsure;
    private WheelView wheelView;
    /**
     * Holds the wheel's current value and is read when ensure is tapped.
     */
    String choose = "5.0";

    public VisionChooseDialog(Context context,final ChooseCallBack listener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = listener;
        // Gravity is set in the constructor, before onCreate builds the content.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        boolean visionTypeDown4 = DataCenter.getInstance().isVisionTypeDown4();
        int visionEnd = DataCenter.getInstance().getVisionEnd();
        String maxVision = "";
        // visionEnd picks the highest value kept; for example, 52 gives "5.2". Any other value
        // leaves maxVision empty.
        if (visionEnd == 50)  maxVision = "5.0";
        else if (visionEnd == 51)  maxVision = "5.1";
        else if (visionEnd == 52)  maxVision = "5.2";
        else if (visionEnd == 53)  maxVision = "5.3";
        List<String> asList = Arrays.asList(visionTypeDown4
                ? context.getResources().getStringArray(R.array.eyesight_down)
                : context.getResources().getStringArray(R.array.eyesight));
        // The end index of subList is exclusive, so the +1 keeps maxVision itself; with maxVision
        // at index 10, items 0 to 10 remain. If maxVision isn't in the array, indexOf gives -1 and
        // the list becomes empty.
        asList = asList.subList(0, asList.indexOf(maxVision) + 1);
        btnEnsure = findViewById(R.id.btnEnsure);
        wheelView = findViewById(R.id.wheelView);
        wheelView.setOffset(2);
        wheelView.setItems(asList);
        int index = asList.indexOf(choose);
        wheelView.setSeletion(index);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
              // Each selection overwrites choose, so ensure reports the last value passed to
              // onSelected.
              choose = item;
            }
        });

        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after reporting, and closing it is up to the callback or
                // the close icon.
                if (listener != null){
                    listener.getResult(VisionChooseDialog.this, choose);

                }
            }
        });


    }

    public interface ChooseCallBack{
        void getResult(VisionChooseDialog dialog, String position);
    }
}
