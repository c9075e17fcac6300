/*
 * Screen showing four result fields passed in as a string array extra. The user can change any
 * field by picking a value from a grid dialog at the bottom of the screen. initView wires the
 * clicks and fills the fields. onClick routes a field tap to showOthersWindow, which writes the
 * chosen value straight into that field. Confirm stores all four displayed texts through
 * ConfigModel and finishes with an OK result.
 */
package com.elsania.visualchartcontrol;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VisualChartControlResultActivity extends Activity implements View.OnClickListener {

    private TextView tvEyeRight;
    private TextView tvEyeLeft;
    private TextView tvGlassRight;
    private TextView tvGlassLeft;
    private String[] results;
    private ImageView ivBack;
    private TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags let content draw under the status bar and request dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual_chart_control_result);
        initView();
    }

    private void initView() {
        tvEyeRight = findViewById(R.id.tv_eye_right);
        tvEyeLeft = findViewById(R.id.tv_eye_left);
        tvGlassRight = findViewById(R.id.tv_glass_right);
        tvGlassLeft = findViewById(R.id.tv_glass_left);
        tvEyeRight.setOnClickListener(this);
        tvEyeLeft.setOnClickListener(this);
        tvGlassRight.setOnClickListener(this);
        tvGlassLeft.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        tvConfirm = findViewById(R.id.tv_confirm);
        ivBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // A 2-element array fills the two eye fields and marks both glass fields as untested. A
        // 4-element array fills all four in order. null or any other length leaves the layout's
        // default texts.
        results = getIntent().getStringArrayExtra("results");
        if (results != null) {
            if (results.length == 2) {
                tvEyeRight.setText(results[0]);
                tvEyeLeft.setText(results[1]);
                tvGlassRight.setText("未测试");
                tvGlassLeft.setText("未测试");
            } else if (results.length == 4) {
                tvEyeRight.setText(results[0]);
                tvEyeLeft.setText(results[1]);
                tvGlassRight.setText(results[2]);
                tvGlassLeft.setText(results[3]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_eye_right) {
            showOthersWindow(tvEyeRight);
        } else if (id == R.id.tv_eye_left ) {
            showOthersWindow(tvEyeLeft);
        } else if (id == R.id.tv_glass_right) {
            showOthersWindow(tvGlassRight);
        } else if (id == R.id.tv_glass_left) {
            showOthersWindow(tvGlassLeft);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {

            // Whatever the fields show is saved, including the untested label or a layout default
            // the user never changed.
            ConfigModel.setEyeRight(getApplicationContext(), tvEyeRight.getText().toString());
            ConfigModel.setEyeLeft(getApplicationContext(), tvEyeLeft.getText().toString());
            ConfigModel.setGlassRight(getApplicationContext(), tvGlassRight.getText().toString());
            ConfigModel.setGlassLeft(getApplicationContext(), tvGlassLeft.getText().toString());
            // -1 is the value of Activity.RESULT_OK.
            setResult(-1);
            finish();
        }
    }

    /**
     * The option list is Config.chartList followed by Config.othersList and is rebuilt each time
     * the dialog opens. The TextView passed in is the field a pick updates.
     */
    private void showOthersWindow(TextView tvOthers) {
        List<String> resultList = new ArrayList<>();
        resultList.addAll(Config.chartList);
        resultList.addAll(Config.othersList);
        View view = View.inflate(this, R.layout.view_options_layout, null);
        AlertDialog alert = new AlertDialog.Builder(this, R.style.dialog).setView(view).setCancelable(true).create();
        RecyclerView rvOptions = view.findViewById(R.id.rv_options);
        // Shows the options in four columns.
        rvOptions.setLayoutManager(new GridLayoutManager(this, 4));
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chart, resultList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
                TextView tvName = helper.getView(R.id.tv_name);
                // highlight the option currently shown in the target field
                if (item.equals(tvOthers.getText())) {
                    // The option that matches the field's current text gets the green background
                    // and white text; every other option is grey.
                    tvName.setBackground(getResources().getDrawable(R.drawable.shape_reading_btn_green_radius20));
                    tvName.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvName.setBackground(getResources().getDrawable(R.drawable.shape_reading_btn_gray_radius20));
                    tvName.setTextColor(Color.parseColor("#ff666666"));
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // i indexes resultList directly, because the adapter was built on that same list.
                // A pick writes the value into the target field and closes the dialog.
                tvOthers.setText(resultList.get(i));
                alert.dismiss();
            }
        });
        baseQuickAdapter.bindToRecyclerView(rvOptions);
        // Gravity is set before show to anchor the dialog to the bottom. ScreenUtil adjusts the
        // width only after the dialog is shown.
        alert.getWindow().setGravity(Gravity.BOTTOM);
        alert.show();
        ScreenUtil.setDialogWidthMathParent(this, alert);
    }
}
