/*
 * Drives a remote vision-test chart from this screen. Taps, D-pad and media keys become short byte
 * commands, each a command byte plus int payloads, sent through an IClient; selectMode picks that
 * client as a socket or Bluetooth singleton from a stored flag. Frames read back from the same
 * client move the highlighted chart row, record a test result or redraw the manual row of
 * optotypes. Four results fill the results list one slot at a time, tracked by testNum, and
 * getResultStartNext opens the result screen once enough slots are filled. In initPattern,
 * ConfigModel values shape the layout; configControl pushes them to the peer.
 */
package com.elsania.visualchartcontrol;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsania.visualchartcontrol.client.IClient;
import com.elsania.visualchartcontrol.client.MyBtClient;
import com.elsania.visualchartcontrol.client.MySocketClient;
import com.elsania.visualchartcontrol.client.SocketActionListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing View.OnClickListener lets one onClick switch serve every button and icon wired up
 * in onCreate; the picture buttons in baby mode get their own listeners instead.
 */
public class VisualChartControlMainActivity extends Activity
        implements View.OnClickListener {
    private static final String TAG = VisualChartControlMainActivity.class.getSimpleName();

    private RecyclerView rvChart;
    private ImageView btnInvisibility;
    private Button btnConfirm;
    private ImageView btnUp;
    private ImageView btnDown;
    private ImageView btnLeft;
    private ImageView btnRight;
    private ImageView btnLeftUp;
    private ImageView btnRightUp;
    private ImageView btnLeftDown;
    private ImageView btnRightDown;
    /**
     * Sound ids returned by SoundPool.load in onCreate. btnId plays on every direction press;
     * eyeCompleteId and glassCompleteId play when the right-eye result is stored without and with
     * glasses.
     */
    private int btnId;
    private int eyeCompleteId;
    private int glassCompleteId;
    private TextView tvOthers;
    private TextView tvConfirmResult;
    private TextView tvAddress;
    private ImageView ivState;
    private ImageView ivSetting;
    /**
     * Raw-typed adapter for the chart rows, fed from Config.chartList or Config.chartListC by
     * initPattern; convert highlights the item whose position equals currentRow.
     */
    private BaseQuickAdapter chartAdapter;
    private TextView tvEyeRight;
    private TextView tvEyeLeft;
    private TextView tvGlassRight;
    private TextView tvGlassLeft;
    private TextView tvEyeRightIcon;
    private TextView tvEyeLeftIcon;
    private TextView tvGlassRightIcon;
    private TextView tvGlassLeftIcon;
    private SoundPool soundPool;
    /**
     * Container for the manual row that showManualView rebuilds from incoming 0x08 frames;
     * initPattern makes it visible only when patternIndex is 2.
     */
    private LinearLayout llRow;
    private RecyclerView rvDirections;
    private RelativeLayout rlDirections;

    /**
     * Four result slots, created in onCreate. An empty string marks a test not yet done, and
     * canGoResult and the icon clicks rely on that marker.
     */
    private List<String> results;
    private BaseQuickAdapter<Integer, BaseViewHolder> visualDirectionAdapter;
    /**
     * Index 0 is the invisibility icon and the rest are picture optotypes; a picture's position
     * minus one is the direction code sent for it, and showManualView adds one back when drawing.
     */
    private List<Integer> visual_baby_ids;

    /**
     * Values for eyeType; of these, only TYPE_WITHOUT_GLASSES is compared in this class, where it
     * skips the two with-glasses tests.
     */
    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_WITHOUT_GLASSES = 0;
    public static final int TYPE_WITH_GLASSES = 1;
    public static final int TYPE_PLASTIC_GLASSES = 2;
    public static final int TYPE_SURGICAL_CORRECTION = 3;
    public static final int TYPE_CONTACT_LENSES = 4;

    /**
     * 是否显示连接按钮
     */
    public static String IS_SHOW_CONNECT = "isShowConnect";

    /**
     * 佩戴眼镜类型
     */
    public static String EYE_TYPE = "eyeType";

    /**
     * Read from the intent in onCreate, with TYPE_DEFAULT when the extra is absent; any value
     * other than TYPE_WITHOUT_GLASSES leads getResultStartNext on to the with-glasses tests.
     */
    private int eyeType;

    /**
     * Sizes in pixels for each image in the manual row, set once llRow has been laid out; until
     * then both are 0, so images added earlier get zero-sized layout params.
     */
    private int margin;
    private int rowWidth;
    /**
     * Index into the active chart list; changed by tapping a row or by a 0x02 frame, and compared
     * in convert to pick the highlight.
     */
    private int currentRow = 0;
    /**
     * Stored pattern from ConfigModel; the value 2 switches to the manual-row layout and makes
     * onKeyDown ignore the codes 0, 2 and 4.
     */
    private int patternIndex;
    private int curVisualType;


    private boolean isShowConnect;
    /**
     * Starts true and is set false only when a non-wearer finishes the left eye; it is not set
     * back in this class, and canGoResult uses it to require four results or just the first two.
     */
    private boolean isTestGlassVisual = true;
    /**
     * Extra answer byte from a 0x09 frame, appended to C-chart results; it keeps its last value,
     * so a later 0x03 frame in C mode reuses it, and it is 0 before any 0x09 frame.
     */
    private byte moreAnswerC;

    /**
     * Timestamp used only by isValidAction for hardware keys; on-screen clicks are throttled by
     * ButtonUtils.isFastClick.
     */
    private long mLastClickTime = 0;
    /**
     * Built lazily on the first showOthersWindow call and reused afterwards, so its options list
     * and click handler are created once.
     */
    private AlertDialog alert = null;

    private boolean isWifiMode;
    /**
     * Assigned in selectMode and replaced each time it runs again; send skips it while it is still
     * null.
     */
    IClient client;
    /**
     * Passed to client.init in selectMode. Read frames are dispatched on their first byte, and the
     * connection callbacks swap the state icon.
     */
    private SocketActionListener socketActionListener = new SocketActionListener() {
        @Override
        public void onSocketWrite() {
        }

        @Override
        public void onSocketRead(byte[] content) {
            Log.i(TAG, "tt_bt onSocketRead-> " + Arrays.toString(content));

            // An empty frame leaves dataType at 0, which matches no branch, so it is ignored.
            int dataType = 0;
            if (content.length > 0) {
                dataType = Utils.byteToInt(content[0]);
            }

            if (dataType == 0x08) {
                showManualView(content);
            } else if (dataType == 0x02) {
                // The row index comes from bytes 1 to 4, so a frame needs at least five bytes;
                // shorter ones are dropped without effect.
                if (content.length <= 4) {
                    return;
                }
                // Utils.byteArrayToInt builds the int from the four bytes after the command byte,
                // in the byte order it defines.
                int index = Utils.byteArrayToInt(new byte[]{content[1], content[2], content[3], content[4]});
                serverResetRow(index);
            } else if (dataType == 0x03) {
                if (content.length <= 4) {
                    return;
                }
                int index = Utils.byteArrayToInt(new byte[]{content[1], content[2], content[3], content[4]});
                serverSetResult(index);
            } else if (dataType == 0x09) {
                // A 0x09 frame also carries the extra answer in byte 5, so it needs six bytes.
                // moreAnswerC is stored before serverSetResult runs, so the stored result already
                // includes it.
                if (content.length <= 5) {
                    return;
                }
                int index = Utils.byteArrayToInt(new byte[]{content[1], content[2], content[3], content[4]});
                moreAnswerC = content[5];
                serverSetResult(index);
            }
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnected() {
            // Only the icon changes here; tvAddress is written only in selectMode.
            ivState.setImageResource(R.mipmap.ok);
            Log.i(TAG, "tt_bt onConnected-> ");
        }

        @Override
        public void onDisConnect() {
            ivState.setImageResource(R.mipmap.err);
            Log.e(TAG, "tt_bt-> onDisConnect");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate. The content is laid out behind the status bar, and the status
        // bar is asked to draw dark icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visual_chart_control_main);

        // Must be filled before initPattern, whose baby branch binds an adapter straight to this
        // list.
        visual_baby_ids = new ArrayList<>();
        visual_baby_ids.add(R.mipmap.invisibility_icon);
        visual_baby_ids.add(R.mipmap.visual_apple);
        visual_baby_ids.add(R.mipmap.visual_cup);
        visual_baby_ids.add(R.mipmap.visual_duck);
        visual_baby_ids.add(R.mipmap.visual_fish);
        visual_baby_ids.add(R.mipmap.visual_flower);
        visual_baby_ids.add(R.mipmap.visual_scissors);
        visual_baby_ids.add(R.mipmap.visual_umbrella);


        // Asks for coarse location with request code 1, which onRequestPermissionsResult handles.
        permisssonRequest();

        // Both extras fall back to defaults, so a plain launch shows the connect button and treats
        // the patient as wearing glasses.
        isShowConnect = getIntent().getBooleanExtra(IS_SHOW_CONNECT, true);
        eyeType = getIntent().getIntExtra(EYE_TYPE, TYPE_DEFAULT);

        btnInvisibility = findViewById(R.id.tv_invisibility);
        btnUp = findViewById(R.id.tv_up);
        btnDown = findViewById(R.id.tv_down);
        btnLeft = findViewById(R.id.tv_left);
        btnRight = findViewById(R.id.tv_right);
        btnLeftUp = findViewById(R.id.tv_left_up);
        btnRightUp = findViewById(R.id.tv_right_up);
        btnLeftDown = findViewById(R.id.tv_left_down);
        btnRightDown = findViewById(R.id.tv_right_down);


        findViewById(R.id.btn_back).setOnClickListener(this);
        btnInvisibility.setOnClickListener(this);
        btnUp.setOnClickListener(this);
        btnDown.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeftUp.setOnClickListener(this);
        btnRightUp.setOnClickListener(this);
        btnLeftDown.setOnClickListener(this);
        btnRightDown.setOnClickListener(this);

        tvOthers = findViewById(R.id.tv_others);
        tvConfirmResult = findViewById(R.id.tv_confirm_result);
        tvOthers.setOnClickListener(this);
        tvConfirmResult.setOnClickListener(this);

        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btnConfirm.setVisibility(isShowConnect ? View.VISIBLE : View.INVISIBLE);


        tvAddress = findViewById(R.id.tv_address);
        rvChart = findViewById(R.id.rv_chart);
        ivState = findViewById(R.id.iv_state);
        ivSetting = findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this);

        tvEyeRight = findViewById(R.id.tv_eye_right);
        tvEyeLeft = findViewById(R.id.tv_eye_left);
        tvGlassRight = findViewById(R.id.tv_glass_right);
        tvGlassLeft = findViewById(R.id.tv_glass_left);
        tvEyeRightIcon = findViewById(R.id.tv_eye_right_icon);
        tvEyeLeftIcon = findViewById(R.id.tv_eye_left_icon);
        tvGlassRightIcon = findViewById(R.id.tv_glass_right_icon);
        tvGlassLeftIcon = findViewById(R.id.tv_glass_left_icon);

        llRow = findViewById(R.id.ll_row);

        rvDirections = findViewById(R.id.rv_directions);
        rlDirections = findViewById(R.id.rl_directions);

        results = new ArrayList<>();

        tvEyeRightIcon.setOnClickListener(this);
        tvEyeLeftIcon.setOnClickListener(this);
        tvGlassRightIcon.setOnClickListener(this);
        tvGlassLeftIcon.setOnClickListener(this);

        // Starts with five columns; initPattern switches to four for the C chart.
        rvChart.setLayoutManager(new GridLayoutManager(this, 5));
        (chartAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chart) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
                TextView textView = ((TextView) helper.getView(R.id.tv_name));
                // getAdapterPosition is compared with currentRow at bind time, so only the current
                // row is drawn in green.
                if (helper.getAdapterPosition() == currentRow) {
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_reading_btn_green_radius20));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_reading_btn_gray_radius20));
                    textView.setTextColor(Color.parseColor("#ff666666"));
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The peer is told about the new row first; then only the old and the new
                // positions are rebound so the highlight moves. Tapping the current row rebinds
                // that one item twice.
                resetRow(position);
                int tempCurrentRow = currentRow;
                currentRow = position;
                chartAdapter.notifyItemChanged(tempCurrentRow);
                chartAdapter.notifyItemChanged(currentRow);
            }
        });

        chartAdapter.bindToRecyclerView(rvChart);

        // One simultaneous stream on the music stream; the three clips are loaded once here and
        // freed in onDestroy.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        btnId = soundPool.load(this, R.raw.dingdong, 1);
        eyeCompleteId = soundPool.load(this, R.raw.eye_complete, 1);
        glassCompleteId = soundPool.load(this, R.raw.glass_complete, 1);

        // Runs after the views, the adapter and visual_baby_ids all exist.
        initPattern();

        // One slot for each testNum value from 0 to 3; the icon clicks call get(0) to get(3), so
        // these slots must exist first.
        for (int i = 0; i < 4; i++) {
            results.add("");
        }

        // Posted so the sizes are read after layout, when getWidth is no longer 0. The row holds
        // eight images, each with two margins: for a width of 800, rowWidth = 800*0.7/8 = 70 and
        // margin = 800*0.3/16 = 15, and 8*70 + 16*15 = 800.
        llRow.post(new Runnable() {
            @Override
            public void run() {
                rowWidth = (int) (llRow.getWidth() * 7.0 / 10 / 8);
                margin = (int) (llRow.getWidth() * 3.0 / 10 / 16);

            }
        });

        // selectMode(true) comes last so the client exists before the pad width and the
        // configuration are sent.
        openBluetooth();
        selectMode(true);
    }

    /**
     * Does nothing on a device without a Bluetooth adapter or when Bluetooth is already on.
     */
    private void openBluetooth() {
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // 未打开蓝牙设备时，打开蓝牙设备
        if (mBtAdapter != null && !mBtAdapter.isEnabled()) {
            // If enable() returns false, the system enable dialog is started with request code 11;
            // onActivityResult does not check that code.
            if (!mBtAdapter.enable()) {
                Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enable, 11);
            }
        }
    }

    /**
     * Picks the chart list and the control layout. C versus other chart types sets the row grid,
     * and patternIndex 2 takes priority over baby mode when choosing the controls.
     */
    private void initPattern() {
        patternIndex = ConfigModel.getPattern(getApplicationContext());
        curVisualType = ConfigModel.getVisualType(getApplicationContext());

        // The C chart uses four columns and its own row list, and hides the bottom bar and the
        // other-options button.
        if (curVisualType == ConnectActivity.VISUAL_C) {
            rvChart.setLayoutManager(new GridLayoutManager(this, 4));
            chartAdapter.setNewData(Config.chartListC);
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);

            tvOthers.setVisibility(View.GONE);
        } else {
            tvOthers.setVisibility(View.VISIBLE);
            rvChart.setLayoutManager(new GridLayoutManager(this, 5));
            chartAdapter.setNewData(Config.chartList);
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }
        // Manual-row mode shows llRow and hides every direction button except left and right,
        // whose visibility this method does not change.
        if (patternIndex == 2) {
            btnInvisibility.setVisibility(View.INVISIBLE);
            btnUp.setVisibility(View.INVISIBLE);
            btnDown.setVisibility(View.INVISIBLE);
            llRow.setVisibility(View.VISIBLE);

            btnLeftUp.setVisibility(View.INVISIBLE);
            btnRightUp.setVisibility(View.INVISIBLE);
            btnLeftDown.setVisibility(View.INVISIBLE);
            btnRightDown.setVisibility(View.INVISIBLE);

            rvDirections.setVisibility(View.GONE);
            rlDirections.setVisibility(View.VISIBLE);
        } else if (curVisualType == ConnectActivity.VISUAL_BABY) {
            rvDirections.setVisibility(View.VISIBLE);
            rlDirections.setVisibility(View.GONE);


            rvDirections.setLayoutManager(new GridLayoutManager(this, 4));
            // Only the data list is given, because onCreateViewHolder below creates the views
            // itself and does not call super.
            visualDirectionAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(visual_baby_ids) {

                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    ImageButton imageButton = new ImageButton(VisualChartControlMainActivity.this);

                    imageButton.setAdjustViewBounds(true);

                    // 15 dp of padding, turned into pixels for the screen density.
                    int padding = dp2px(VisualChartControlMainActivity.this, 15);
                    imageButton.setPadding(padding, padding, padding, padding);
                    imageButton.setBackgroundResource(R.drawable.selector_image_press);

                    return new BaseViewHolder(imageButton);
                }

                @Override
                public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                    // super runs first so the library's binding happens, then the image, tint and
                    // click listener are set for this position; convert is left empty for that
                    // reason.
                    super.onBindViewHolder(holder, position);

                    ((ImageButton) holder.itemView).setImageResource(visual_baby_ids.get(position));
                    // Every picture except the invisibility icon at position 0 gets the green
                    // tint.
                    if (position != 0) {
                        ((ImageButton) holder.itemView).setColorFilter(Color.parseColor("#FF72C673"));
                    }
                    holder.itemView.setTag(position);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            soundPool.play(btnId, 1, 1, 1, 0, 1);
                            // Position p sends code p - 1, so the duck at position 3 sends 2; the
                            // invisibility icon at position 0 only plays the sound.
                            if (position != 0) {
                                directionalControl(position - 1);
                            }
                        }
                    });
                }

                @Override
                protected void convert(BaseViewHolder helper, Integer item) {

                }
            };
            visualDirectionAdapter.bindToRecyclerView(rvDirections);

        } else {
            // E and C direction pad: the invisibility, up and down buttons are shown and the
            // manual row is hidden.
            rvDirections.setVisibility(View.GONE);
            rlDirections.setVisibility(View.VISIBLE);

            btnInvisibility.setVisibility(View.VISIBLE);
            btnUp.setVisibility(View.VISIBLE);
            btnDown.setVisibility(View.VISIBLE);
            llRow.setVisibility(View.INVISIBLE);


            // Only the C chart turns in eighth steps, so only it shows the diagonal buttons, which
            // send the odd codes 1, 3, 5 and 7.
            if (curVisualType == ConnectActivity.VISUAL_C) {
                btnLeftUp.setVisibility(View.VISIBLE);
                btnRightUp.setVisibility(View.VISIBLE);
                btnLeftDown.setVisibility(View.VISIBLE);
                btnRightDown.setVisibility(View.VISIBLE);
            } else {
                btnLeftUp.setVisibility(View.INVISIBLE);
                btnRightUp.setVisibility(View.INVISIBLE);
                btnLeftDown.setVisibility(View.INVISIBLE);
                btnRightDown.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Rounds to the nearest pixel for positive values: 15 dp at density 2.0 gives 15*2.0 + 0.5 =
     * 30.5, which truncates to 30.
     */
    public int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 权限动态请求
     */
    private void permisssonRequest() {
        //检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //是否需要给用户解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                //需要 Toast 显示提示语句
                Toast.makeText(this, "动态请求权限", Toast.LENGTH_LONG).show();
            }
            //申请权限 ：在 requestCode 中定义
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super, after which none of the loaded sound ids can be played.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1001 and 1003 count only on RESULT_OK: returning from settings resends the
        // configuration, and an OK from the result screen closes this screen with the same result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {//从设置页返回后，同步设置
                configControl();
            } else if (requestCode == 1003) {//直接返回到主页面
                setResult(RESULT_OK);
                finish();
            }
        }


        // Code 100 is checked whatever the RESULT_OK outcome. Result 200 rebinds the client
        // without resending the configuration, and RESULT_CODE_201 rebinds it and resends the pad
        // width and configuration.
        if (requestCode == 100) {//从连接Activity返回
            if (resultCode == 200) {
                selectMode(false);
            } else if (resultCode == ConnectActivity.RESULT_CODE_201) {
                selectMode(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The permission outcome is only logged; nothing else depends on it here.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("DiscoverActivity", "Permisson  ok");
            } else {
                Log.d("DiscoverActivity", "Permisson  error");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        // If ButtonUtils reports a fast click, the tap is dropped with a toast before any command
        // is sent.
        if (ButtonUtils.isFastClick()) {
            Toast.makeText(this, "点击频率过快", Toast.LENGTH_SHORT).show();
            return;
        }


        switch (view.getId()) {
            // -1 is the invisible code from the directionalControl list.
            case R.id.tv_invisibility:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                directionalControl(-1);
                break;
            case R.id.tv_right:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                // E codes count in quarter turns and C codes in eighth turns, so right is 1 for E
                // and 2 otherwise, matching the 90 and 45 degree rotations in showManualView.
                if (curVisualType == ConnectActivity.VISUAL_E) {
                    directionalControl(1);
                } else {
                    directionalControl(2);
                }
                break;
            case R.id.tv_up:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                directionalControl(0);

                break;
            case R.id.tv_down:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                // Down is 2 for E and 4 for C; for any other chart type no command is sent, though
                // the sound still plays.
                if (curVisualType == ConnectActivity.VISUAL_E) {
                    directionalControl(2);
                } else if (curVisualType == ConnectActivity.VISUAL_C) {
                    directionalControl(4);
                }
                break;
            case R.id.tv_left:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                if (curVisualType == ConnectActivity.VISUAL_E) {
                    directionalControl(3);
                } else {
                    directionalControl(6);
                }
                break;
            // The diagonal buttons send C-chart eighth-turn codes; initPattern shows them only for
            // the C chart.
            case R.id.tv_left_up:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                directionalControl(7);
                break;
            case R.id.tv_right_up:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                directionalControl(1);
                break;
            case R.id.tv_left_down:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                directionalControl(5);
                break;
            case R.id.tv_right_down:
                soundPool.play(btnId, 1, 1, 1, 0, 1);
                directionalControl(3);
                break;
            // Request code 100, read in onActivityResult to rebind the client.
            case R.id.btn_confirm:
                startActivityForResult(new Intent(this, ConnectActivity.class), 100);
                break;
            case R.id.iv_setting:
                startActivityForResult(new Intent(this, VisualChartControlSettingActivity.class), 1001);
                break;
            case R.id.tv_others://其他选项
                showOthersWindow();
                break;
            case R.id.tv_confirm_result:
                // While tvOthers still shows its default label, the highlighted chart row is
                // recorded; once an option has been picked, the option text is recorded instead.
                if (!tvOthers.getText().equals("其他选项")) {
                    // testNum can only be 0 to 3 here, but the guard keeps set() inside the four
                    // slots.
                    if (testNum < results.size()) {
                        results.set(testNum, tvOthers.getText().toString());
                        getResultStartNext();
                    }

                } else {
                    if (testNum < results.size()) {

                        if (curVisualType == ConnectActivity.VISUAL_C) {
                            results.set(testNum, Config.chartListC.get(currentRow));
                        } else {
                            results.set(testNum, Config.chartList.get(currentRow));
                        }
                        getResultStartNext();
                    }
                }

                break;
            // resetTestingStatus first clears the in-progress marker of the slot being left. An
            // empty slot then starts testing at once; a filled one asks before retesting.
            case R.id.tv_eye_right_icon:
                resetTestingStatus();
                if (results.get(0).equals("")) {//如果未测试过，则直接测试
                    testNum = 0;
                    tvEyeRight.setText("测试中");
                    startNextServer();
                } else {
                    showRetestWindow(tvEyeRight, 0);
                }
                break;
            case R.id.tv_eye_left_icon:
                resetTestingStatus();
                if (results.get(1).equals("")) {//如果未测试过，则直接测试
                    testNum = 1;
                    tvEyeLeft.setText("测试中");
                    startNextServer();

                } else {
                    showRetestWindow(tvEyeLeft, 1);
                }

                break;
            case R.id.tv_glass_right_icon:
                resetTestingStatus();

                if (results.get(2).equals("")) {//如果未测试过，则直接测试
                    testNum = 2;
                    tvGlassRight.setText("测试中");
                    startNextServer();
                } else {
                    showRetestWindow(tvGlassRight, 2);
                }
                break;
            case R.id.tv_glass_left_icon:
                resetTestingStatus();
                if (results.get(3).equals("")) {//如果未测试过，则直接测试

                    testNum = 3;
                    tvGlassLeft.setText("测试中");
                    startNextServer();
                } else {
                    showRetestWindow(tvGlassLeft, 3);
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 方向控制
     *
     * @param dir 0 上  1 右上 2 右  3 右下 4 下 5 左下 6左  7左上 -1不可见
     */
    private void directionalControl(int dir) {
        // The message is command byte 0x00 followed by the direction as bytes from
        // Utils.intToByteArray, -1 included.
        byte[] prefix = {(byte) 0x00};//不包含参数的前缀
        byte[] suffix = Utils.intToByteArray(dir);

        send(new MsgDataBean(Utils.addBytes(prefix, suffix)));
        Log.v("socket", "send directionalControl() 0x00 方向控制 : " + Utils.byte2Str(Utils.addBytes(prefix, suffix)));
    }

    /**
     * @param index 接收服务器行数变更
     */
    private void serverResetRow(int index) {
        // Runs on the UI thread because it touches the adapter. An index outside the active chart
        // list is ignored, so currentRow stays a valid position.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int rowCount = curVisualType == ConnectActivity.VISUAL_C ? Config.chartListC.size() : Config.chartList.size();
                if (index < 0 || index >= rowCount) {
                    return;
                }
                int tempCurrentRow = currentRow;
                currentRow = index;
                chartAdapter.notifyItemChanged(tempCurrentRow);
                chartAdapter.notifyItemChanged(currentRow);
            }
        });
    }

    /**
     * 同步配置
     */
    private void configControl() {
        // The stored values are reloaded and the layout rebuilt first, so the screen matches the
        // configuration that is about to be sent.
        curVisualType = ConfigModel.getVisualType(getApplicationContext());

        initPattern();

        byte[] prefix = {(byte) 0x04};//不包含参数的前缀

        byte[] pattern = Utils.intToByteArray(ConfigModel.getPattern(getApplicationContext()));

        byte[] startRow = Utils.intToByteArray(ConfigModel.getStartRow(getApplicationContext()));
        byte[] endRow = Utils.intToByteArray(ConfigModel.getEndRow(getApplicationContext()));
        byte[] distance = Utils.intToByteArray(ConfigModel.getDistance(getApplicationContext()));

        // The cast keeps only the low 8 bits of the visual type, so the type takes one byte.
        byte[] type = {(byte) ConfigModel.getVisualType(getApplicationContext())};


        // Payload order is pattern, startRow, endRow, distance, type; the receiver must read the
        // fields in this order.
        byte[] suffix = Utils.addBytes(pattern, startRow);
        suffix = Utils.addBytes(suffix, endRow);
        suffix = Utils.addBytes(suffix, distance);
        suffix = Utils.addBytes(suffix, type);

        send(new MsgDataBean(Utils.addBytes(prefix, suffix)));
        Log.v("socket", "send configControl() 0x04 同步配置 : " + Utils.byte2Str(Utils.addBytes(prefix, suffix)));

    }


    /**
     * 设置平板宽度
     */
    private void setPadWidth(int width) {


        // Command 0x07 with the width as its only payload; selectMode sends it just before
        // configControl.
        byte[] prefix = {(byte) 0x07};//不包含参数的前缀
        byte[] suffix = Utils.intToByteArray(width);
        send(new MsgDataBean(Utils.addBytes(prefix, suffix)));
        Log.v("socket", "send setPadWidth() 0x07 设置平板宽度 : " + Utils.byte2Str(suffix));

    }

    /**
     * Index of the result slot being tested: 0 right eye, 1 left eye, 2 right with glasses, 3 left
     * with glasses.
     */
    private int testNum = 0;


    private void serverSetResult(final int index) {
        // Results are written on the UI thread because the labels and dialogs follow directly from
        // them.
        runOnUiThread(() -> {
            if (testNum < results.size()) {
                int rowCount = curVisualType == ConnectActivity.VISUAL_C ? Config.chartListC.size() : Config.chartList.size();
                if (index < 0 || index >= rowCount) {
                    return;
                }
                // C results add the extra answer to the row label: with moreAnswerC at 3, a row
                // labelled X is stored as "X + 3".
                if (curVisualType == ConnectActivity.VISUAL_C) {
                    results.set(testNum, Config.chartListC.get(index) + " + " + moreAnswerC);
                } else {
                    results.set(testNum, Config.chartList.get(index));
                }
                getResultStartNext();

            }
        });
    }


    /**
     * 重设行数
     */
    private void resetRow(int row) {
        byte[] prefix = {(byte) 0x01};//不包含参数的前缀
        byte[] suffix = Utils.intToByteArray(row);
        send(new MsgDataBean(Utils.addBytes(prefix, suffix)));
        Log.v("socket", "send resetRow() 0x01 行数控制 : " + Utils.byte2Str(suffix));

    }

    /**
     * 开始下一个
     * <p>
     * 点击开始检测请求 [0x05]
     */
    private void startNextServer() {
        // Command 0x05 has no payload; it is sent when a test starts and after every stored
        // result.
        byte[] prefix = {(byte) 0x05};//不包含参数的前缀
        send(new MsgDataBean(prefix));
        Log.v("socket", "send startNextServer() 0x05 下一个 : " + Utils.byte2Str(prefix));
    }


    //0右 1左 2戴镜右 3戴镜左
    private void getResultStartNext() {
        // The label goes back to its default, so the next confirm records a chart row unless
        // another option is picked again.
        tvOthers.setText("其他选项");
        if (testNum == 0) {//叠加右眼测试
            tvEyeRight.setText(results.get(testNum));

            // If the left eye has not been done yet, the test moves on to it with a toast,
            // vibration and sound; otherwise this was a retest, and the code only checks whether
            // everything is complete.
            if (results.get(1).equals("")) {

                testNum++;
                tvEyeLeft.setText("测试中");
                Toast.makeText(this, "右眼测试完成，请遮右眼", Toast.LENGTH_LONG).show();
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
                soundPool.play(eyeCompleteId, 1, 1, 1, 0, 1);
            } else {
                if (canGoResult()) {//看是否可以去结果页面
                    goResultActivity();
                }
            }


        } else if (testNum == 1) {//叠加左眼测试
            tvEyeLeft.setText(results.get(testNum));

            // After the left eye, testNum always advances to 2, whether or not the glasses tests
            // will run.
            testNum++;

            // For a non-wearer the glasses tests are dropped, so only the first two slots must be
            // filled.
            if (eyeType == TYPE_WITHOUT_GLASSES) {//未佩戴不需要测试戴脱镜
                isTestGlassVisual = false;

                if (canGoResult()) {//看是否可以去结果页面
                    goResultActivity();
                } else {
                    tvGlassRight.setText("测试中");
                }

            } else {
                tvGlassRight.setText("测试中");
            }

        } else if (testNum == 2) {//叠加戴镜右眼测试
            // Same as the bare right eye: move on to slot 3 if it is empty, otherwise check for
            // completion.
            tvGlassRight.setText(results.get(testNum));

            if (results.get(3).equals("")) {
                testNum++;
                tvGlassLeft.setText("测试中");

                Toast.makeText(this, "戴镜右眼测试完成，请遮右眼", Toast.LENGTH_LONG).show();
                soundPool.play(glassCompleteId, 1, 1, 1, 0, 1);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
            } else {
                if (canGoResult()) {//看是否可以去结果页面
                    goResultActivity();
                }
            }


        } else {//叠加戴镜左眼测试
            // The last slot only shows its result and checks whether the result screen can open.
            tvGlassLeft.setText(results.get(testNum));
            if (canGoResult()) {//看是否可以去结果页面
                goResultActivity();
            }
        }
        // Sent after every stored result, including the one that opens the result screen.
        startNextServer();



    }

    /**
     * 弹出重新测试框
     */
    private void showRetestWindow(final TextView textView, final int index) {
        // The dialog cannot be cancelled, so the user must pick yes or no; no leaves testNum and
        // the label as they were.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否重新测试？");
        builder.setCancelable(false);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textView.setText("测试中");
                // testNum changes only when the user confirms, so declining keeps the current test
                // going.
                testNum = index;
                startNextServer();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Not shown while the activity is finishing, which would fail to attach a window.
        if (!isFinishing()) {
            ScreenUtil.setDialogWidthMathParent(this, builder.show());
        }


    }

    /**
     * Clears the active slot's label only while it still shows the in-progress marker, so a stored
     * result stays on screen.
     */
    private void resetTestingStatus() {
        if (testNum == 0) {
            if (tvEyeRight.getText().equals("测试中")) {
                tvEyeRight.setText("");
            }
        } else if (testNum == 1) {
            if (tvEyeLeft.getText().equals("测试中")) {
                tvEyeLeft.setText("");
            }
        } else if (testNum == 2) {
            if (tvGlassRight.getText().equals("测试中")) {
                tvGlassRight.setText("");
            }
        } else if (testNum == 3) {
            if (tvGlassLeft.getText().equals("测试中")) {
                tvGlassLeft.setText("");
            }
        }

    }


    /**
     * 是否可以进入结果
     */
    private boolean canGoResult() {
        // With glasses tests, all four slots must be filled; without them, only the first two.
        if (isTestGlassVisual) {
            boolean isCanGo = true;

            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).equals("")) {
                    isCanGo = false;
                }
            }
            return isCanGo;
        } else {
            boolean isCanGo = true;
            for (int i = 0; i < 2; i++) {
                if (results.get(i).equals("")) {
                    isCanGo = false;
                }
            }
            return isCanGo;
        }

    }

    /**
     * 去结果页
     */
    private void goResultActivity() {
        // Untested slots are written as "未测试" so the result screen gets a label for every one of
        // the four slots.
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i).equals("")) {
                results.set(i, "未测试");
            }
        }

        // The screen resets for the next round, starting again with the right eye marked as in
        // progress.
        testNum = 0;
        tvEyeRight.setText("测试中");
        tvEyeLeft.setText("");
        tvGlassRight.setText("");
        tvGlassLeft.setText("");

        // toArray copies the strings into a new array before the list is cleared below, so the
        // result screen gets this round's values.
        String[] arrList = results.toArray(new String[results.size()]);

        // Request code 1003: an OK result from that screen closes this one too.
        startActivityForResult(new Intent(this, VisualChartControlResultActivity.class).putExtra("results", arrList), 1003);

        // The slots are emptied so the next round starts as untested.
        for (int i = 0; i < results.size(); i++) {
            results.set(i, "");
        }


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware keys map straight to codes: left 0, media next 1, right 2, media previous 3,
        // play/pause 4, each throttled by isValidAction.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isValidAction()) {
                    // In manual-row mode, codes 0, 2 and 4 are ignored, while the media next and
                    // previous keys still send theirs.
                    if (patternIndex != 2) {
                        soundPool.play(btnId, 1, 1, 1, 0, 1);
                        directionalControl(0);
                    }
                }
                // The key is reported as handled even when it is throttled or ignored, so the
                // system does not act on it.
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                if (isValidAction()) {
                    soundPool.play(btnId, 1, 1, 1, 0, 1);
                    directionalControl(1);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isValidAction()) {
                    if (patternIndex != 2) {
                        soundPool.play(btnId, 1, 1, 1, 0, 1);
                        directionalControl(2);
                    }

                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                if (isValidAction()) {
                    soundPool.play(btnId, 1, 1, 1, 0, 1);
                    directionalControl(3);
                }
                return true;

            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (isValidAction()) {
                    if (patternIndex != 2) {
                        soundPool.play(btnId, 1, 1, 1, 0, 1);
                        directionalControl(4);
                    }

                }
                return true;
            // The activity is closed here, and the event is still passed to super.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 其他选项弹窗
     */
    private void showOthersWindow() {
        // The dialog and its list are built only once; later calls just show the existing dialog.
        if (alert == null) {
            View view = View.inflate(this, R.layout.view_options_layout, null);

            alert = new AlertDialog.Builder(this, R.style.dialog)
                    .setView(view)
                    .setCancelable(true)
                    .create();

            // The options list has its own view and adapter, so the main chart's rvChart and
            // chartAdapter are not affected.
            RecyclerView rvOptions = view.findViewById(R.id.rv_options);
            rvOptions.setLayoutManager(new GridLayoutManager(this, 4));
            // The option matching the current tvOthers text is drawn green, so reopening the
            // dialog shows the previous choice.
            BaseQuickAdapter optionsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chart, Config.othersList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tv_name, item);
                    TextView textView = ((TextView) helper.getView(R.id.tv_name));
                    if (item.equals(tvOthers.getText())) {
                        textView.setBackground(getResources().getDrawable(R.drawable.shape_reading_btn_green_radius20));
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        textView.setBackground(getResources().getDrawable(R.drawable.shape_reading_btn_gray_radius20));
                        textView.setTextColor(Color.parseColor("#ff666666"));
                    }
                }
            };
            optionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The chosen text goes to tvOthers, which switches the confirm button to
                    // recording this option.
                    tvOthers.setText(Config.othersList.get(position));
                    alert.dismiss();
                }
            });

            optionsAdapter.bindToRecyclerView(rvOptions);
            // Puts the dialog at the bottom of the screen.
            alert.getWindow().setGravity(Gravity.BOTTOM);
        }

        if (!isFinishing()) {
            // Not shown twice; the width is set after show so it applies to the created window.
            if (!alert.isShowing()) {
                alert.show();
                ScreenUtil.setDialogWidthMathParent(VisualChartControlMainActivity.this, alert);
            }
        }
    }

    /**
     * 判断是否有效动作
     */
    private boolean isValidAction() {
        long currentClickTime = System.currentTimeMillis();

        // lastClickTime changes only when a press is accepted, so repeated presses do not extend
        // the lockout. With an interval of 500 and a last accepted press at 1000, a press at 1300
        // is rejected and one at 1600 is accepted.
        if (currentClickTime - mLastClickTime > Config.timeInterval) {// 超过点击间隔后再将lastClickTime重置为当前点击时间
            mLastClickTime = currentClickTime;
            return true;
        } else {
            return false;
        }

    }


    /**
     * 显示手动控制视图
     */
    private void showManualView(byte[] content) {

        // Old images are removed so each frame fully replaces the row.
        llRow.removeAllViews();

        // Byte 1 is the highlighted position and bytes from index 2 on are one image each.
        for (int i = 2; i < content.length; i++) {
            ImageView imageView = new ImageView(this);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    rowWidth,
                    rowWidth);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;

            imageView.setAdjustViewBounds(true);
            // Bytes are signed, so negative values rotate the opposite way; E turns 90 degrees per
            // step and C turns 45.
            if (curVisualType == ConnectActivity.VISUAL_E) {
                imageView.setImageResource(R.mipmap.visual_icon);
                imageView.setRotation(content[i] * 90);
            } else if (curVisualType == ConnectActivity.VISUAL_C) {
                imageView.setImageResource(R.drawable.visual_icon_c);
                imageView.setRotation(content[i] * 45);
            } else if (curVisualType == ConnectActivity.VISUAL_BABY) {
                // The +1 undoes the -1 used when sending, so -1 maps to the invisibility icon;
                // values outside the list leave the image empty.
                int idIndex = content[i] + 1;
                if (idIndex >= 0 && idIndex < visual_baby_ids.size()) {
                    imageView.setImageResource(visual_baby_ids.get(idIndex));
                }
            }
            // Frame {0x08, 1, 0, 2} gives two images, and the second is green because content[1]
            // equals i - 2 when i is 3.
            if (content[1] == i - 2) {
                imageView.setColorFilter(Color.parseColor("#FF72C673"));
            } else {
                imageView.setColorFilter(Color.parseColor("#FFCDC9C9"));
            }
            imageView.setLayoutParams(layoutParams);

            llRow.addView(imageView);
        }

    }


    /**
     * 切换模式，根据类型选择mode
     */
    private void selectMode(boolean needConfig) {
        // The stored IS_WIFI_MODE flag picks the socket client when true and the Bluetooth client
        // otherwise.
        isWifiMode = SPUtils.getInstance().getBoolean("IS_WIFI_MODE");

        if (isWifiMode) {
            client = MySocketClient.getInstance();
        } else {
            client = MyBtClient.getInstance();
        }
        client.init(socketActionListener);

        // The icon and address show the current status at once, since the listener reports only
        // later changes.
        if (client.getConnectStatus() == IClient.CONNECTED) {
            ivState.setImageResource(R.mipmap.ok);
            tvAddress.setText(client.getAddress());
        } else {
            ivState.setImageResource(R.mipmap.err);
            tvAddress.setText("");
        }

        // Pad width goes first, then the configuration; both go through send, so they are skipped
        // if client is null.
        if (needConfig) {
            int padWidth = ConfigModel.getPadWidth(this);
            setPadWidth(padWidth);
            configControl();
        }
    }

    private void send(MsgDataBean msgDataBean) {

        // A null client makes the call a no-op, but the message is still logged below.
        if (client != null) {
            client.send(msgDataBean);
        }
        Log.v(TAG, "send: " + Utils.byte2Str(msgDataBean.getContent()));

    }
}
