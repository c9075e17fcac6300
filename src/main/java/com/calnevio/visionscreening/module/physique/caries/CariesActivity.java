/*
 * Records caries findings for one student's teeth on a screen laid out as four quadrants, each
 * with a row of tooth numbers, a row of baby teeth and a row of permanent teeth. initListData
 * fills eight arrays of CariesSelectData, and onInit wires each array to its own
 * CariesSelectAdapter created with a type number from 1 to 8. When an adapter reports a click
 * through onClickShowDialog, a shared dialog opens, and its three buttons route back through
 * onClick and handleSelect to the adapter of that type. The selectedCount field, moved by add and
 * minus, drives a "normal" indicator that looks selected only while the count is zero. prepareData
 * reads the same arrays to fill a PhysiqueEntity, and resetData and clearData return everything to
 * unselected.
 */
package com.calnevio.visionscreening.module.physique.caries;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.PhysiqueEntity;
import com.calnevio.visionscreening.common.adapter.CariesDigitAdapter;
import com.calnevio.visionscreening.common.adapter.CariesSelectAdapter;
import com.calnevio.visionscreening.common.utils.CutoutUtils;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivityCariesBinding;
import com.blankj.utilcode.util.ScreenUtils;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * @Description: 龋齿
 */
public class CariesActivity extends VsBaseActivity<ActivityCariesBinding, CariesViewModel> implements View.OnClickListener, CariesSelectAdapter.OnItemClickListener, CustomAdapt {


    /**
     * Created lazily on the first onClickShowDialog and reused for every later request, so its
     * three button listeners are attached only once.
     */
    private Dialog selectDialog;
    /**
     * Tooth numbers shown in each quadrant's digit row, left to right. The 11–18 and 41–48 rows
     * run downward from 18 and 48, matching the order in which initListData numbers the select
     * arrays, so a digit and the select cells under it share an index.
     */
    private int[] digits_11_18 = {18, 17, 16, 15, 14, 13, 12, 11};
    private int[] digits_21_28 = {21, 22, 23, 24, 25, 26, 27, 28};
    private int[] digits_31_38 = {31, 32, 33, 34, 35, 36, 37, 38};
    private int[] digits_41_48 = {48, 47, 46, 45, 44, 43, 42, 41};
    /**
     * Select data for each quadrant, split into baby and permanent rows of eight entries each.
     * Index i holds the tooth at position i of the matching digit row; for example, _11_18_baby[7]
     * is tooth 11 because initListData numbers it 18 - 7.
     */
    private CariesSelectData[] _11_18_baby = new CariesSelectData[8];
    private CariesSelectData[] _11_18_permanent = new CariesSelectData[8];

    private CariesSelectData[] _21_28_baby = new CariesSelectData[8];
    private CariesSelectData[] _21_28_permanent = new CariesSelectData[8];

    private CariesSelectData[] _31_38_baby = new CariesSelectData[8];
    private CariesSelectData[] _31_38_permanent = new CariesSelectData[8];

    private CariesSelectData[] _41_48_baby = new CariesSelectData[8];
    private CariesSelectData[] _41_48_permanent = new CariesSelectData[8];
    RecyclerView rvDigit_11_18;
    RecyclerView rvCaries_baby_11_18;
    RecyclerView rvCaries_permanent_11_18;
    RecyclerView rvDigit_21_28;
    RecyclerView rvCaries_baby_21_28;
    RecyclerView rvCaries_permanent_21_28;
    RecyclerView rvDigit_41_48;
    RecyclerView rvCaries_baby_41_48;
    RecyclerView rvCaries_permanent_41_48;
    RecyclerView rvDigit_31_38;

    RecyclerView rvCaries_baby_31_38;
    RecyclerView rvCaries_permanent_31_38;


    /**
     * Each adapter wraps one of the eight arrays above. handleSelect reaches an adapter by the
     * type number passed to its constructor in onInit, so the switch cases there and the
     * constructor arguments must stay in step.
     */
    CariesSelectAdapter adapterBaby_11_18, adapterBaby_21_28, adapterBaby_31_38, adapterBaby_41_48;
    CariesSelectAdapter adapterPermanent_11_18, adapterPermanent_21_28, adapterPermanent_31_38, adapterPermanent_41_48;

    /**
     * ivNormal and llNormal form the normal indicator. It has the selected background and a
     * visible icon while no tooth is marked, and the unselected background and an invisible icon
     * otherwise.
     */
    ImageView ivNormal;
    LinearLayout llNormal;
    /**
     * Number of marked teeth across all eight arrays. add and minus change the indicator only when
     * the count crosses zero, and prepareData writes this count as the sick tooth number.
     */
    private int selectedCount = 0;

    /**
     * Gives AutoSize the width in dp so that a 780 by 360 design fits in both directions. The
     * usable width is the screen width minus the navigation bar. The local named height already
     * holds a scale (screen height / 360), and it is compared with width / 780; the smaller scale
     * wins. Example: a 2400 by 1080 screen with no bar gives 3.077 and 3.0, so the ratio is 3.0
     * and the width counts as 800 dp, keeping the full 360 dp of height on screen.
     */
    @Override
    public float getSizeInDp() {
        int screenHeight = ScreenUtils.getScreenHeight();
        float width = ScreenUtils.getScreenWidth() - CutoutUtils.getNavigationBarHeight(this);
        float height = screenHeight * 1.0f / 360;
        float wRatio = width * 1.0f / 780;
        float ratio = Math.min(wRatio, height);
        return width / ratio;
    }

    /**
     * Lowers the marked-tooth count. When it drops back to zero, the indicator returns to its
     * selected look and the icon reappears. The select adapters receive this activity through
     * their activity field in onInit.
     */
    public void minus() {
        selectedCount--;
        if (selectedCount == 0) {
            llNormal.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_tv_select_5));
            ivNormal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks for zero before incrementing, so only the first mark changes the indicator: going
     * from 0 to 1 dims it, while going from 1 to 2 leaves it alone.
     */
    public void add() {
        if (selectedCount == 0) {
            llNormal.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_tv_unselect_5));
            ivNormal.setVisibility(View.INVISIBLE);
        }
        selectedCount++;
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    /**
     * The title bar's right-hand action clears every mark, whatever the current count.
     */
    @Override
    protected void rightClick() {
        resetData();
    }

    /**
     * Restores the indicator directly rather than through minus, because clearData sets the count
     * to zero without passing through add or minus.
     */
    private void resetData() {
        llNormal.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_tv_select_5));
        ivNormal.setVisibility(View.VISIBLE);

        clearData();
    }

    /**
     * Written by onClickShowDialog and read by onClick when a dialog button is pressed. Together
     * they hold the row type (1–8) and the position of the most recent request.
     */
    private int currentRvType;
    private int currentRvPosition;

    /**
     * Order matters here. requestWindowFeature in setFullScreenWithCutout must run before any
     * content view is set, so it comes ahead of super.onCreate. initView reads binding fields, so
     * it follows super.onCreate. onInit needs the RecyclerViews that initView assigns, so it runs
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setFullScreenWithCutout();
        super.onCreate(savedInstanceState);
        initView();
        onInit();
    }

    /**
     * Tells the base class not to fit system windows, in keeping with the full-screen window that
     * reaches into the cutout, as set up in setFullScreenWithCutout.
     */
    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    /**
     * Runs the base setup first, then lets the view model initialise. prepareData later reads
     * studentData from this view model.
     */
    @Override
    public void initData() {
        super.initData();
        viewModel.initData();
    }

    /**
     * Copies the binding's views into fields. The normal indicator's click goes to onClick, which
     * clears all marks.
     */
    private void initView() {
        ivNormal = binding.ivCariesNormalIcon;
        llNormal = binding.llCariesNormalIcon;
        rvDigit_11_18 = binding.rvCariesLeftUpDigit1118;
        rvCaries_baby_11_18 = binding.rvCariesBaby1118;
        rvCaries_permanent_11_18 = binding.rvCariesPermanent1118;
        rvDigit_21_28 = binding.rvCariesRightUpDigit2128;
        rvCaries_baby_21_28 = binding.rvCariesBaby2128;
        rvCaries_permanent_21_28 = binding.rvCariesPermanent2128;
        rvDigit_41_48 = binding.rvCariesLeftDownDigit4148;
        rvCaries_baby_41_48 = binding.rvCariesBaby4148;
        rvCaries_permanent_41_48 = binding.rvCariesPermanent4148;
        rvDigit_31_38 = binding.rvCariesRightDownDigit3138;
        rvCaries_baby_31_38 = binding.rvCariesBaby3138;
        rvCaries_permanent_31_38 = binding.rvCariesPermanent3138;
        findViewById(R.id.ll_caries_normal_icon).setOnClickListener(this);
    }


    /**
     * Removes the title and sets the fullscreen window flag on every version. On API 28 and later,
     * and only when CutoutUtils reports a notch, it also lets the window draw into the short-edge
     * cutout and adds the layout-fullscreen and fullscreen UI flags to the decor view.
     */
    protected void setFullScreenWithCutout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boolean hasNotch = CutoutUtils.hasNotch(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (hasNotch) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);

                int flag = window.getDecorView().getSystemUiVisibility();
                flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;//内容延伸到状态栏区域
                flag |= View.SYSTEM_UI_FLAG_FULLSCREEN;//隐藏状态栏
                window.getDecorView().setSystemUiVisibility(flag);
            }
        }
    }

    /**
     * The arrays are reset only when something is marked, but all eight adapters are notified in
     * every case, so this must not run before onInit has created them. Resetting type to 0
     * alongside selected = false leaves no stale case type in an entry.
     */
    private void clearData() {
        if (selectedCount > 0) {
            selectedCount = 0;
            for (int i = 0; i < _11_18_baby.length; i++) {
                _11_18_baby[i].setSelected(false);
                _11_18_baby[i].setType(0);
            }
            for (int i = 0; i < _11_18_permanent.length; i++) {
                _11_18_permanent[i].setSelected(false);
                _11_18_permanent[i].setType(0);
            }
            for (int i = 0; i < _21_28_baby.length; i++) {
                _21_28_baby[i].setSelected(false);
                _21_28_baby[i].setType(0);
            }
            for (int i = 0; i < _21_28_permanent.length; i++) {
                _21_28_permanent[i].setSelected(false);
                _21_28_permanent[i].setType(0);
            }
            for (int i = 0; i < _31_38_baby.length; i++) {
                _31_38_baby[i].setSelected(false);
                _31_38_baby[i].setType(0);
            }
            for (int i = 0; i < _31_38_permanent.length; i++) {
                _31_38_permanent[i].setSelected(false);
                _31_38_permanent[i].setType(0);
            }
            for (int i = 0; i < _41_48_baby.length; i++) {
                _41_48_baby[i].setSelected(false);
                _41_48_baby[i].setType(0);
            }
            for (int i = 0; i < _41_48_permanent.length; i++) {
                _41_48_permanent[i].setSelected(false);
                _41_48_permanent[i].setType(0);
            }
        }
        // Refreshes every select row so the cleared state appears on screen; the digit rows never
        // change and are not notified.
        adapterBaby_11_18.notifyDataSetChanged();
        adapterBaby_21_28.notifyDataSetChanged();
        adapterBaby_31_38.notifyDataSetChanged();
        adapterBaby_41_48.notifyDataSetChanged();
        adapterPermanent_11_18.notifyDataSetChanged();
        adapterPermanent_21_28.notifyDataSetChanged();
        adapterPermanent_31_38.notifyDataSetChanged();
        adapterPermanent_41_48.notifyDataSetChanged();
    }

    /**
     * Public entry point that returns the result of prepareData unchanged.
     */
    public PhysiqueEntity prepare() {
        return prepareData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_caries;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    /**
     * Builds a fresh entity from the view model's current student on each call. The sick tooth
     * number is always set, even when it is zero. Tooth fields and the summary are filled only
     * when selectedCount is above zero, and each field receives the type string of its entry only
     * if that entry is selected.
     */
    public PhysiqueEntity prepareData() {
        PhysiqueEntity entity = new PhysiqueEntity(4, viewModel.studentData.get().getPlanCode(), viewModel.studentData.get().getCardNo());
        entity.setSick_tooth_num(selectedCount);
        // Array order differs by quadrant. In 11–18 and 41–48, index 7 is tooth 11 or 41; in 21–28
        // and 31–38, index 0 is tooth 21 or 31. Baby rows map five teeth per quadrant: indexes 3–7
        // for 11–15 and 41–45, and indexes 0–4 for 21–25 and 31–35. These are the same entries
        // that initListData creates with a true second flag.
        if (selectedCount > 0) {
            //乳牙 恒牙 名称不变
            //11-18
            if (_11_18_baby[7].isSelected()) entity.setToprightBabytooth11(_11_18_baby[7].getTypeStr());
            if (_11_18_baby[6].isSelected()) entity.setToprightBabytooth12(_11_18_baby[6].getTypeStr());
            if (_11_18_baby[5].isSelected()) entity.setToprightBabytooth13(_11_18_baby[5].getTypeStr());
            if (_11_18_baby[4].isSelected()) entity.setToprightBabytooth14(_11_18_baby[4].getTypeStr());
            if (_11_18_baby[3].isSelected()) entity.setToprightBabytooth15(_11_18_baby[3].getTypeStr());

            // Permanent rows map all eight teeth; in this quadrant index 0 is tooth 18, since 18 -
            // 0 = 18.
            if (_11_18_permanent[7].isSelected())
                entity.setToprightPermanentTooth11(_11_18_permanent[7].getTypeStr());
            if (_11_18_permanent[6].isSelected())
                entity.setToprightPermanentTooth12(_11_18_permanent[6].getTypeStr());
            if (_11_18_permanent[5].isSelected())
                entity.setToprightPermanentTooth13(_11_18_permanent[5].getTypeStr());
            if (_11_18_permanent[4].isSelected())
                entity.setToprightPermanentTooth14(_11_18_permanent[4].getTypeStr());
            if (_11_18_permanent[3].isSelected())
                entity.setToprightPermanentTooth15(_11_18_permanent[3].getTypeStr());
            if (_11_18_permanent[2].isSelected())
                entity.setToprightPermanentTooth16(_11_18_permanent[2].getTypeStr());
            if (_11_18_permanent[1].isSelected())
                entity.setToprightPermanentTooth17(_11_18_permanent[1].getTypeStr());
            if (_11_18_permanent[0].isSelected())
                entity.setToprightPermanentTooth18(_11_18_permanent[0].getTypeStr());
            //41-48
            if (_41_48_baby[7].isSelected()) entity.setBottomrightBabytooth41(_41_48_baby[7].getTypeStr());
            if (_41_48_baby[6].isSelected()) entity.setBottomrightBabytooth42(_41_48_baby[6].getTypeStr());
            if (_41_48_baby[5].isSelected()) entity.setBottomrightBabytooth43(_41_48_baby[5].getTypeStr());
            if (_41_48_baby[4].isSelected()) entity.setBottomrightBabytooth44(_41_48_baby[4].getTypeStr());
            if (_41_48_baby[3].isSelected()) entity.setBottomrightBabytooth45(_41_48_baby[3].getTypeStr());

            // Same descending order as 11–18: index 0 is tooth 48 and index 7 is tooth 41.
            if (_41_48_permanent[7].isSelected())
                entity.setBottomrightPermanentTooth41(_41_48_permanent[7].getTypeStr());
            if (_41_48_permanent[6].isSelected())
                entity.setBottomrightPermanentTooth42(_41_48_permanent[6].getTypeStr());
            if (_41_48_permanent[5].isSelected())
                entity.setBottomrightPermanentTooth43(_41_48_permanent[5].getTypeStr());
            if (_41_48_permanent[4].isSelected())
                entity.setBottomrightPermanentTooth44(_41_48_permanent[4].getTypeStr());
            if (_41_48_permanent[3].isSelected())
                entity.setBottomrightPermanentTooth45(_41_48_permanent[3].getTypeStr());
            if (_41_48_permanent[2].isSelected())
                entity.setBottomrightPermanentTooth46(_41_48_permanent[2].getTypeStr());
            if (_41_48_permanent[1].isSelected())
                entity.setBottomrightPermanentTooth47(_41_48_permanent[1].getTypeStr());
            if (_41_48_permanent[0].isSelected())
                entity.setBottomrightPermanentTooth48(_41_48_permanent[0].getTypeStr());
            //21-28
            if (_21_28_baby[0].isSelected()) entity.setTopleftBabytooth21(_21_28_baby[0].getTypeStr());
            if (_21_28_baby[1].isSelected()) entity.setTopleftBabytooth22(_21_28_baby[1].getTypeStr());
            if (_21_28_baby[2].isSelected()) entity.setTopleftBabytooth23(_21_28_baby[2].getTypeStr());
            if (_21_28_baby[3].isSelected()) entity.setTopleftBabytooth24(_21_28_baby[3].getTypeStr());
            if (_21_28_baby[4].isSelected()) entity.setTopleftBabytooth25(_21_28_baby[4].getTypeStr());
            // Ascending order: index i is tooth 21 + i, so index 7 is tooth 28.
            if (_21_28_permanent[0].isSelected())
                entity.setTopleftPermanentTooth21(_21_28_permanent[0].getTypeStr());
            if (_21_28_permanent[1].isSelected())
                entity.setTopleftPermanentTooth22(_21_28_permanent[1].getTypeStr());
            if (_21_28_permanent[2].isSelected())
                entity.setTopleftPermanentTooth23(_21_28_permanent[2].getTypeStr());
            if (_21_28_permanent[3].isSelected())
                entity.setTopleftPermanentTooth24(_21_28_permanent[3].getTypeStr());
            if (_21_28_permanent[4].isSelected())
                entity.setTopleftPermanentTooth25(_21_28_permanent[4].getTypeStr());
            if (_21_28_permanent[5].isSelected())
                entity.setTopleftPermanentTooth26(_21_28_permanent[5].getTypeStr());
            if (_21_28_permanent[6].isSelected())
                entity.setTopleftPermanentTooth27(_21_28_permanent[6].getTypeStr());
            if (_21_28_permanent[7].isSelected())
                entity.setTopleftPermanentTooth28(_21_28_permanent[7].getTypeStr());
            //31-38
            if (_31_38_baby[0].isSelected()) entity.setBottomleftBabytooth31(_31_38_baby[0].getTypeStr());
            if (_31_38_baby[1].isSelected()) entity.setBottomleftBabytooth32(_31_38_baby[1].getTypeStr());
            if (_31_38_baby[2].isSelected()) entity.setBottomleftBabytooth33(_31_38_baby[2].getTypeStr());
            if (_31_38_baby[3].isSelected()) entity.setBottomleftBabytooth34(_31_38_baby[3].getTypeStr());
            if (_31_38_baby[4].isSelected()) entity.setBottomleftBabytooth35(_31_38_baby[4].getTypeStr());
            // Ascending like 21–28: index i is tooth 31 + i, so index 4 is tooth 35.
            if (_31_38_permanent[0].isSelected())
                entity.setBottomleftPermanentTooth31(_31_38_permanent[0].getTypeStr());
            if (_31_38_permanent[1].isSelected())
                entity.setBottomleftPermanentTooth32(_31_38_permanent[1].getTypeStr());
            if (_31_38_permanent[2].isSelected())
                entity.setBottomleftPermanentTooth33(_31_38_permanent[2].getTypeStr());
            if (_31_38_permanent[3].isSelected())
                entity.setBottomleftPermanentTooth34(_31_38_permanent[3].getTypeStr());
            if (_31_38_permanent[4].isSelected())
                entity.setBottomleftPermanentTooth35(_31_38_permanent[4].getTypeStr());
            if (_31_38_permanent[5].isSelected())
                entity.setBottomleftPermanentTooth36(_31_38_permanent[5].getTypeStr());
            if (_31_38_permanent[6].isSelected())
                entity.setBottomleftPermanentTooth37(_31_38_permanent[6].getTypeStr());
            if (_31_38_permanent[7].isSelected())
                entity.setBottomleftPermanentTooth38(_31_38_permanent[7].getTypeStr());

            // The summary is built separately from the fields above and in a different order:
            // 11–18, 21–28, 31–38, then 41–48, with baby before permanent in each quadrant and
            // entries in array index order. Every selected entry is included here, even baby
            // entries at indexes that the field mapping above skips.
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < _11_18_baby.length; i++) {
                if (_11_18_baby[i].isSelected()) {
                    buffer.append(_11_18_baby[i].getTypeStr());
                    buffer.append(",");
                }
            }
            for (int i = 0; i < _11_18_permanent.length; i++) {
                if (_11_18_permanent[i].isSelected()) {
                    buffer.append(_11_18_permanent[i].getTypeStr());
                    buffer.append(",");
                }
            }
            for (int i = 0; i < _21_28_baby.length; i++) {
                if (_21_28_baby[i].isSelected()) {
                    buffer.append(_21_28_baby[i].getTypeStr());
                    buffer.append(",");
                }
            }
            for (int i = 0; i < _21_28_permanent.length; i++) {
                if (_21_28_permanent[i].isSelected()) {
                    buffer.append(_21_28_permanent[i].getTypeStr());
                    buffer.append(",");
                }
            }
            for (int i = 0; i < _31_38_baby.length; i++) {
                if (_31_38_baby[i].isSelected()) {
                    buffer.append(_31_38_baby[i].getTypeStr());
                    buffer.append(",");
                }
            }
            for (int i = 0; i < _31_38_permanent.length; i++) {
                if (_31_38_permanent[i].isSelected()) {
                    buffer.append(_31_38_permanent[i].getTypeStr());
                    buffer.append(",");
                }
            }
            for (int i = 0; i < _41_48_baby.length; i++) {
                if (_41_48_baby[i].isSelected()) {
                    buffer.append(_41_48_baby[i].getTypeStr());
                    buffer.append(",");
                }
            }
            for (int i = 0; i < _41_48_permanent.length; i++) {
                if (_41_48_permanent[i].isSelected()) {
                    buffer.append(_41_48_permanent[i].getTypeStr());
                    buffer.append(",");
                }
            }
            // Drops the trailing comma left by the last append. For example, two selected entries
            // with type strings A and B build "A,B," and end up as "A,B".
            if (buffer.length() > 1) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            entity.setSickTooth(buffer.toString());
        }
        return entity;
    }

    /**
     * Each of the twelve rows gets its own horizontal LinearLayoutManager, because a RecyclerView
     * layout manager can serve only one view. Digit rows only display the number arrays. Select
     * rows get adapters over the shared arrays, so the changes made through an adapter are the
     * ones that prepareData and clearData later read. initListData must run first, or the adapters
     * would wrap arrays that still hold only nulls.
     */
    public void onInit() {
        initListData();
        //for11-18
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDigit_11_18.setLayoutManager(linearLayoutManager);
        CariesDigitAdapter digitAdapter = new CariesDigitAdapter(digits_11_18);
        rvDigit_11_18.setAdapter(digitAdapter);

        //for21-28
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDigit_21_28.setLayoutManager(linearLayoutManager);
        digitAdapter = new CariesDigitAdapter(digits_21_28);
        rvDigit_21_28.setAdapter(digitAdapter);
        //for31-38
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDigit_31_38.setLayoutManager(linearLayoutManager);
        digitAdapter = new CariesDigitAdapter(digits_31_38);
        rvDigit_31_38.setAdapter(digitAdapter);
        //for41-48
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDigit_41_48.setLayoutManager(linearLayoutManager);
        digitAdapter = new CariesDigitAdapter(digits_41_48);
        rvDigit_41_48.setAdapter(digitAdapter);

        //Recycler for select 11-18
        LinearLayoutManager linearLayoutManager_baby_11_18 = new LinearLayoutManager(this);
        linearLayoutManager_baby_11_18.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_baby_11_18.setLayoutManager(linearLayoutManager_baby_11_18);
        // The first constructor argument (1 here) is the number that handleSelect matches to reach
        // this adapter. setListener sends its click reports to this activity, and the activity
        // field gives the adapter access to add and minus.
        adapterBaby_11_18 = new CariesSelectAdapter(1, _11_18_baby);
        adapterBaby_11_18.setListener(this);
        adapterBaby_11_18.activity = this;
        rvCaries_baby_11_18.setAdapter(adapterBaby_11_18);

        LinearLayoutManager linearLayoutManager_permanent_11_18 = new LinearLayoutManager(this);
        linearLayoutManager_permanent_11_18.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_permanent_11_18.setLayoutManager(linearLayoutManager_permanent_11_18);
        adapterPermanent_11_18 = new CariesSelectAdapter(2, _11_18_permanent);
        adapterPermanent_11_18.setListener(this);
        adapterPermanent_11_18.activity = this;
        rvCaries_permanent_11_18.setAdapter(adapterPermanent_11_18);

        //Recycler for select 21-28
        LinearLayoutManager linearLayoutManager_baby_21_28 = new LinearLayoutManager(this);
        linearLayoutManager_baby_21_28.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_baby_21_28.setLayoutManager(linearLayoutManager_baby_21_28);
        adapterBaby_21_28 = new CariesSelectAdapter(3, _21_28_baby);
        adapterBaby_21_28.setListener(this);
        adapterBaby_21_28.activity = this;
        rvCaries_baby_21_28.setAdapter(adapterBaby_21_28);

        LinearLayoutManager linearLayoutManager_permanent_21_28 = new LinearLayoutManager(this);
        linearLayoutManager_permanent_21_28.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_permanent_21_28.setLayoutManager(linearLayoutManager_permanent_21_28);
        adapterPermanent_21_28 = new CariesSelectAdapter(4, _21_28_permanent);
        adapterPermanent_21_28.setListener(this);
        adapterPermanent_21_28.activity = this;
        rvCaries_permanent_21_28.setAdapter(adapterPermanent_21_28);

        //Recycler for select 31-38
        LinearLayoutManager linearLayoutManager_baby_31_38 = new LinearLayoutManager(this);
        linearLayoutManager_baby_31_38.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_baby_31_38.setLayoutManager(linearLayoutManager_baby_31_38);
        adapterBaby_31_38 = new CariesSelectAdapter(5, _31_38_baby);
        adapterBaby_31_38.setListener(this);
        adapterBaby_31_38.activity = this;
        rvCaries_baby_31_38.setAdapter(adapterBaby_31_38);

        LinearLayoutManager linearLayoutManager_permanent_31_38 = new LinearLayoutManager(this);
        linearLayoutManager_permanent_31_38.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_permanent_31_38.setLayoutManager(linearLayoutManager_permanent_31_38);
        adapterPermanent_31_38 = new CariesSelectAdapter(6, _31_38_permanent);
        adapterPermanent_31_38.setListener(this);
        adapterPermanent_31_38.activity = this;
        rvCaries_permanent_31_38.setAdapter(adapterPermanent_31_38);

        //Recycler for select 41-48
        LinearLayoutManager linearLayoutManager_baby_41_48 = new LinearLayoutManager(this);
        linearLayoutManager_baby_41_48.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_baby_41_48.setLayoutManager(linearLayoutManager_baby_41_48);
        adapterBaby_41_48 = new CariesSelectAdapter(7, _41_48_baby);
        adapterBaby_41_48.setListener(this);
        adapterBaby_41_48.activity = this;
        rvCaries_baby_41_48.setAdapter(adapterBaby_41_48);

        LinearLayoutManager linearLayoutManager_permanent_41_48 = new LinearLayoutManager(this);
        linearLayoutManager_permanent_41_48.setOrientation(RecyclerView.HORIZONTAL);
        rvCaries_permanent_41_48.setLayoutManager(linearLayoutManager_permanent_41_48);
        adapterPermanent_41_48 = new CariesSelectAdapter(8, _41_48_permanent);
        adapterPermanent_41_48.setListener(this);
        adapterPermanent_41_48.activity = this;
        rvCaries_permanent_41_48.setAdapter(adapterPermanent_41_48);


        //for link adapters
        adapterBaby_11_18.setBindAdapter(adapterPermanent_11_18);
        adapterBaby_21_28.setBindAdapter(adapterPermanent_21_28);
        adapterBaby_31_38.setBindAdapter(adapterPermanent_31_38);
        adapterBaby_41_48.setBindAdapter(adapterPermanent_41_48);
        // The links run both ways, so within each quadrant the baby and permanent adapters each
        // hold a reference to the other.
        adapterPermanent_11_18.setBindAdapter(adapterBaby_11_18);
        adapterPermanent_21_28.setBindAdapter(adapterBaby_21_28);
        adapterPermanent_31_38.setBindAdapter(adapterBaby_31_38);
        adapterPermanent_41_48.setBindAdapter(adapterBaby_41_48);
    }

    /**
     * Creates fresh entries for all eight arrays, numbered to match the digit rows: 18 - i and 48
     * - i for 11–18 and 41–48, and i + 21 and i + 31 for the other two. The second flag is true
     * for every permanent entry but for only five baby entries per quadrant; for example, i > 2
     * selects indexes 3–7, which are teeth 15 down to 11. The third flag is true for baby rows and
     * false for permanent ones.
     */
    private void initListData() {
        for (int i = 0; i < _11_18_baby.length; i++) {
            _11_18_baby[i] = new CariesSelectData(18 - i, i > 2, true);
        }
        for (int i = 0; i < _11_18_permanent.length; i++) {
            _11_18_permanent[i] = new CariesSelectData(18 - i, true, false);
        }
        for (int i = 0; i < _21_28_baby.length; i++) {
            _21_28_baby[i] = new CariesSelectData(i + 21, i < 5, true);
        }
        for (int i = 0; i < _21_28_permanent.length; i++) {
            _21_28_permanent[i] = new CariesSelectData(i + 21, true, false);
        }
        for (int i = 0; i < _31_38_baby.length; i++) {
            _31_38_baby[i] = new CariesSelectData(i + 31, i < 5, true);
        }
        for (int i = 0; i < _31_38_permanent.length; i++) {
            _31_38_permanent[i] = new CariesSelectData(i + 31, true, false);
        }

        for (int i = 0; i < _41_48_baby.length; i++) {
            _41_48_baby[i] = new CariesSelectData(48 - i, i > 2, true);
        }
        for (int i = 0; i < _11_18_permanent.length; i++) {
            _41_48_permanent[i] = new CariesSelectData(48 - i, true, false);
        }
    }

    /**
     * Saves which row and position were requested, so that the later button click in onClick knows
     * where to apply the choice. Each call overwrites these fields, so only the latest request is
     * acted on. The dialog is inflated once, with a transparent background, centred, and closable
     * by touching outside; closing it that way leaves the entry unchanged, because no button
     * reaches handleSelect.
     */
    @Override
    public void onClickShowDialog(int type, int position) {
        currentRvType = type;
        currentRvPosition = position;
        if (selectDialog == null) {
            selectDialog = new Dialog(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_caries, null);
            selectDialog.setContentView(dialogView);
            selectDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogView.findViewById(R.id.dialog_caries_select_tv_f).setOnClickListener(this);
            dialogView.findViewById(R.id.dialog_caries_select_tv_m).setOnClickListener(this);
            dialogView.findViewById(R.id.dialog_caries_select_tv_d).setOnClickListener(this);
            selectDialog.setCanceledOnTouchOutside(true);
            selectDialog.getWindow().setGravity(Gravity.CENTER);
        }
        if (selectDialog != null) {
            selectDialog.show();
        }
    }

    /**
     * Skips a dialog that was never created or is already closed.
     */
    private void dismissDialog(Dialog dlg) {
        if (dlg != null) {
            if (dlg.isShowing()) {
                dlg.dismiss();
            }
        }
    }

    /**
     * Closes the dialog first, then applies caseType to the entry at position in the adapter
     * chosen by type. A type outside 1–8 only closes the dialog.
     */
    private void handleSelect(int type, int position, int caseType) {
        dismissDialog(selectDialog);
        switch (type) {
            case 1:
                adapterBaby_11_18.setSelect(position, caseType);
                break;
            case 2:
                adapterPermanent_11_18.setSelect(position, caseType);
                break;
            case 3:
                adapterBaby_21_28.setSelect(position, caseType);
                break;
            case 4:
                adapterPermanent_21_28.setSelect(position, caseType);
                break;
            case 5:
                adapterBaby_31_38.setSelect(position, caseType);
                break;
            case 6:
                adapterPermanent_31_38.setSelect(position, caseType);
                break;
            case 7:
                adapterBaby_41_48.setSelect(position, caseType);
                break;
            case 8:
                adapterPermanent_41_48.setSelect(position, caseType);
                break;
        }
    }

    /**
     * The three dialog buttons map to case types 3, 2 and 1 for the row and position saved by
     * onClickShowDialog. Tapping the normal indicator clears all marks, but only when at least one
     * tooth is marked, so a tap in the normal state does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_caries_select_tv_f:
                handleSelect(currentRvType, currentRvPosition, 3);
                break;
            case R.id.dialog_caries_select_tv_m:
                handleSelect(currentRvType, currentRvPosition, 2);
                break;
            case R.id.dialog_caries_select_tv_d:
                handleSelect(currentRvType, currentRvPosition, 1);
                break;
            case R.id.ll_caries_normal_icon:
                if (selectedCount > 0) {
                    resetData();
                }
                break;
        }
    }

    /**
     * Makes AutoSize scale by the width value returned from getSizeInDp rather than by height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
