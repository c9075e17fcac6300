/*
 * Shows the chart-control settings screen and writes each choice to ConfigModel as soon as a radio
 * button becomes checked, so the back arrow, save and the system back key only report RESULT_OK
 * and store nothing more. onCreate binds the views, preselects the C-chart start row through
 * setRadioButtonCheck, attaches this activity as listener, then calls initData to check buttons
 * from the stored values. The start row is one stored value shared by two pairs of radio groups:
 * the E-chart pair is handled in onCheckedChanged and the C-chart pair by MyCheckListener. Each
 * pair is split across two groups, so checking a button in one group clears the other to keep a
 * single selection.
 */
package com.elsania.visualchartcontrol;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class VisualChartControlSettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

    private ImageView ivBack;
    private TextView tvSave;

    private RadioGroup rgRow0;
    private RadioGroup rgRow1;
    private RadioGroup rgRowStart0;
    private RadioGroup rgRowStart1;

    private RadioButton rbStandard;
    private RadioButton rbFast;
    private RadioButton rbManual;
    private RadioButton rbRowStart0;
    private RadioButton rbRowStart1;
    private RadioButton rbRowStart2;
    private RadioButton rbRowStart3;
    private RadioButton rbRowStart4;
    private RadioButton rbRow0;
    private RadioButton rbRow1;
    private RadioButton rbRow2;
    private RadioButton rbRow3;
    private RadioButton rbDistance5;
    private RadioButton rbDistance25;
    private RadioButton rbVisualE;
    private RadioButton rbVisualC;
    private RadioButton rbVisualBaby;

    private LinearLayout ll_c_container;
    private LinearLayout ll_e_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The system UI flags are set before super.onCreate; the layout-fullscreen flag lets
        // content draw under the status bar and the light flag gives it dark icons.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual_chart_control_setting);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        tvSave = findViewById(R.id.tv_save);
        // Save ends the screen the same way as the back arrow, since every setting was already
        // written when its button was checked.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        ll_c_container = findViewById(R.id.ll_c_container);
        ll_e_container = findViewById(R.id.ll_e_container);
        rg_row_start_c_0 = findViewById(R.id.rg_row_start_c_0);
        rg_row_start_c_1 = findViewById(R.id.rg_row_start_c_1);
        // Clearing first means only the button matching the stored start row ends up checked.
        // setRadioButtonCheck checks each button before attaching MyCheckListener to it, so this
        // preselection writes nothing back.
        rg_row_start_c_0.clearCheck();
        rg_row_start_c_1.clearCheck();
        setRadioButtonCheck(rg_row_start_c_0,0);
        setRadioButtonCheck(rg_row_start_c_1,1);

        rgRow0 = findViewById(R.id.rg_row_0);
        rgRow1 = findViewById(R.id.rg_row_1);
        rgRowStart0 = findViewById(R.id.rg_row_start_0);
        rgRowStart1 = findViewById(R.id.rg_row_start_1);

        rbStandard = findViewById(R.id.rb_standard);
        rbFast = findViewById(R.id.rb_fast);
        rbManual = findViewById(R.id.rb_manual);
        rbRowStart0 = findViewById(R.id.rb_row_start_0);
        rbRowStart1 = findViewById(R.id.rb_row_start_1);
        rbRowStart2 = findViewById(R.id.rb_row_start_2);
        rbRowStart3 = findViewById(R.id.rb_row_start_3);
        rbRowStart4 = findViewById(R.id.rb_row_start_4);
        rbRow0 = findViewById(R.id.rb_row_0);
        rbRow1 = findViewById(R.id.rb_row_1);
        rbRow2 = findViewById(R.id.rb_row_2);
        rbRow3 = findViewById(R.id.rb_row_3);
        rbDistance5 = findViewById(R.id.rb_distance_5);
        rbDistance25 = findViewById(R.id.rb_distance_25);
        rbVisualE = findViewById(R.id.rb_visual_e);
        rbVisualC = findViewById(R.id.rb_visual_c);
        rbVisualBaby = findViewById(R.id.rb_visual_baby);

        // These listeners are attached before initData checks the stored choices, so each initial
        // setChecked fires onCheckedChanged and writes the same value back. A stored pattern other
        // than 0 or 1 is thereby rewritten as 2, an end row outside 0 to 2 becomes 3, and a
        // distance other than 0 becomes 1.
        rbStandard.setOnCheckedChangeListener(this);
        rbFast.setOnCheckedChangeListener(this);
        rbManual.setOnCheckedChangeListener(this);
        rbRow0.setOnCheckedChangeListener(this);
        rbRow1.setOnCheckedChangeListener(this);
        rbRow2.setOnCheckedChangeListener(this);
        rbRow3.setOnCheckedChangeListener(this);
        rbDistance5.setOnCheckedChangeListener(this);
        rbDistance25.setOnCheckedChangeListener(this);
        rbVisualE.setOnCheckedChangeListener(this);
        rbVisualC.setOnCheckedChangeListener(this);
        rbVisualBaby.setOnCheckedChangeListener(this);

        initData();
    }

    @Override
    public void onBackPressed() {
        // the result must be set before finishing, otherwise it is not delivered
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private RadioGroup rg_row_start_c_0;
    private RadioGroup rg_row_start_c_1;
    /**
     * Checks the child whose trimmed text equals the Config.chartListC entry at the stored
     * start-row index, then gives every child a MyCheckListener tagged with type so that a later
     * check knows which group to clear. Every child of rg must be a RadioButton, otherwise the
     * cast throws.
     */
    private void setRadioButtonCheck(RadioGroup rg,int type){
        int num = rg.getChildCount();
        for (int i = 0; i < num; i++) {
            String radiobTxt = ((RadioButton) rg.getChildAt(i)).getText().toString().trim();
            if(radiobTxt.equals(Config.chartListC.get(ConfigModel.getStartRow(getApplicationContext())))){
                ((RadioButton) rg.getChildAt(i)).setChecked(true);
            }
            ((RadioButton) rg.getChildAt(i)).setOnCheckedChangeListener(new MyCheckListener(type));
        }
    }

    /**
     * Stores the C-chart start row by looking up the checked button's text in Config.chartListC,
     * so the saved value is the list index rather than the button's position; for example, text
     * equal to chartListC.get(3) saves 3.
     */
    class MyCheckListener implements CompoundButton.OnCheckedChangeListener{

        int type;
        public MyCheckListener(int type) {
            this.type = type;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                String radiobTxt = buttonView.getText().toString().trim();
                // If no entry matches the text, the loop ends without saving and the previous
                // start row stays.
                for (int i = 0; i < Config.chartListC.size(); i++) {
                    if(Config.chartListC.get(i).equals(radiobTxt)){
                        ConfigModel.setStartRow(getApplicationContext(), i);
                        break;
                    }
                }
                // type 0 marks a button in rg_row_start_c_0, so the other group is cleared.
                // Clearing calls back on the unchecked button with isChecked false, which the
                // outer check ignores.
                if(type == 0){
                    rg_row_start_c_1.clearCheck();
                }else{
                    rg_row_start_c_0.clearCheck();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves only when a button becomes checked, because the button unchecked in the same group
        // or by clearCheck also calls back.
        if(isChecked){
            int id = buttonView.getId();
            if(id == R.id.rb_standard){
                ConfigModel.setPattern(getApplicationContext(), 0);
            }else if(id == R.id.rb_fast){
                ConfigModel.setPattern(getApplicationContext(), 1);
            }else if(id == R.id.rb_manual){
                ConfigModel.setPattern(getApplicationContext(), 2);
            }else if(id == R.id.rb_row_start_0){
                rgRowStart1.clearCheck();
                ConfigModel.setStartRow(getApplicationContext(), 0);
            }else if(id == R.id.rb_row_start_1){
                rgRowStart1.clearCheck();
                ConfigModel.setStartRow(getApplicationContext(), 1);
            }else if(id == R.id.rb_row_start_2){
                rgRowStart0.clearCheck();
                ConfigModel.setStartRow(getApplicationContext(), 2);
            }else if(id == R.id.rb_row_start_3){
                rgRowStart0.clearCheck();
                ConfigModel.setStartRow(getApplicationContext(), 3);
            }else if(id == R.id.rb_row_start_4){
                rgRowStart0.clearCheck();
                ConfigModel.setStartRow(getApplicationContext(), 4);
            }else if(id == R.id.rb_row_0){
                rgRow1.clearCheck();
                ConfigModel.setEndRow(getApplicationContext(), 0);
            }else if(id == R.id.rb_row_1){
                rgRow1.clearCheck();
                ConfigModel.setEndRow(getApplicationContext(), 1);
            }else if(id == R.id.rb_row_2){
                rgRow0.clearCheck();
                ConfigModel.setEndRow(getApplicationContext(), 2);
            }else if(id == R.id.rb_row_3){
                rgRow0.clearCheck();
                ConfigModel.setEndRow(getApplicationContext(), 3);
            }else if(id == R.id.rb_distance_5){
                ConfigModel.setDistance(getApplicationContext(), 0);
            }else if(id == R.id.rb_distance_25){
                ConfigModel.setDistance(getApplicationContext(), 1);
            }else if(id == R.id.rb_visual_e){
                ConfigModel.setVisualType(getApplicationContext(), ConnectActivity.VISUAL_E);
            }else if(id == R.id.rb_visual_c){
                ConfigModel.setVisualType(getApplicationContext(), ConnectActivity.VISUAL_C);
            }else if(id == R.id.rb_visual_baby){
                ConfigModel.setVisualType(getApplicationContext(), ConnectActivity.VISUAL_BABY);
            }
        }
    }

    private void initData(){
        int pattern = ConfigModel.getPattern(getApplicationContext());
        int startRow = ConfigModel.getStartRow(getApplicationContext());
        int endRow = ConfigModel.getEndRow(getApplicationContext());
        int distance = ConfigModel.getDistance(getApplicationContext());
        int visualType = ConfigModel.getVisualType(getApplicationContext());

        if(pattern == 0){
            rbStandard.setChecked(true);
        }else if(pattern == 1){
            rbFast.setChecked(true);
        }else{
            rbManual.setChecked(true);
        }

        if(startRow == 0){
            rbRowStart0.setChecked(true);
        }else if(startRow == 1){
            rbRowStart1.setChecked(true);
        }else if(startRow == 2){
            rbRowStart2.setChecked(true);
        }else if(startRow == 3){
            rbRowStart3.setChecked(true);
        }else{
            rbRowStart4.setChecked(true);
        }
        // The start-row listeners are attached only after the stored value is checked, so unlike
        // the other groups this preselection does not write back, and a start row above 3 shown as
        // rbRowStart4 keeps its stored value.
        rbRowStart0.setOnCheckedChangeListener(this);
        rbRowStart1.setOnCheckedChangeListener(this);
        rbRowStart2.setOnCheckedChangeListener(this);
        rbRowStart3.setOnCheckedChangeListener(this);
        rbRowStart4.setOnCheckedChangeListener(this);

        if(endRow == 0){
            rbRow0.setChecked(true);
        }else if(endRow == 1){
            rbRow1.setChecked(true);
        }else if(endRow == 2){
            rbRow2.setChecked(true);
        }else{
            rbRow3.setChecked(true);
        }

        if(distance == 0){
            rbDistance5.setChecked(true);
        }else{
            rbDistance25.setChecked(true);
        }

        // A visual type that matches none of the three constants leaves all three buttons
        // unchecked.
        if(visualType == ConnectActivity.VISUAL_E){
            rbVisualE.setChecked(true);
        }else if(visualType == ConnectActivity.VISUAL_C){
            rbVisualC.setChecked(true);
        }else if(visualType == ConnectActivity.VISUAL_BABY){
            rbVisualBaby.setChecked(true);
        }
        // Only VISUAL_C shows the C-chart container; every other value, including an unmatched
        // one, shows the E container. Visibility is set here once and not from onCheckedChanged.
        ll_c_container.setVisibility(visualType == ConnectActivity.VISUAL_C ? View.VISIBLE : View.GONE);
        ll_e_container.setVisibility(visualType == ConnectActivity.VISUAL_C ? View.GONE : View.VISIBLE);
    }

}
