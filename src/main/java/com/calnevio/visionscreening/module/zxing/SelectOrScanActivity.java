/*
 * Lets the user pick a student either from a grade and class list or by scanning a QR code, and
 * passes the choice to the view model. initData restores the grade and class from DataCenter: the
 * list saved by a previous visit comes first, otherwise the first grade of the login class map is
 * used. It then wires the listeners and subscribes to two LiveEventBus events. A student-list
 * update rebuilds the side-bar letter index together with the matching studentListPosition list,
 * and a go-activity event opens the glasses-type popup whose result is stored in DataCenter before
 * the next screen starts. onResume re-fetches the current class's students, onDestroy writes the
 * selection back to DataCenter, and isQrMode decides whether the camera is restarted on resume or
 * after that popup closes.
 */
package com.calnevio.visionscreening.module.zxing;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.app.VsBaseActivity;
import com.calnevio.visionscreening.bean.CheckAllData;
import com.calnevio.visionscreening.bean.LoginBean;
import com.calnevio.visionscreening.common.adapter.CheckAllItemsAdapter;
import com.calnevio.visionscreening.common.dialog.GlassesTypePopupWindow;
import com.calnevio.visionscreening.common.dialog.SelectPopupWindow;
import com.calnevio.visionscreening.common.widget.TitleBar;
import com.calnevio.visionscreening.databinding.ActivitySelectScanBinding;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择学生或扫描二维码页面
 */
public class SelectOrScanActivity extends VsBaseActivity<ActivitySelectScanBinding, SelectOrScanViewModel> implements QRCodeView.Delegate {

    /**
     * True while the scan tab is selected; onResume and the glasses popup's close callback restart
     * the camera only when it is set.
     */
    private boolean isQrMode = false;

    /**
     * Class whose students are loaded; it is set in initData and by the grade or class popups, and
     * saved back to DataCenter in onDestroy.
     */
    private LoginBean.ClassInfo curSelectClassInfo;
    /**
     * Classes of the chosen grade, used as the class popup's source; while it is null, tapping the
     * class field only shows a toast.
     */
    private ArrayList<LoginBean.ClassInfo> classList;
    private ZXingView mZXingView;

    /**
     * Adapter position of the first student for each side-bar letter, in the same order as the
     * letters, so side-bar index i scrolls to studentListPosition.get(i).
     */
    ArrayList<Integer> studentListPosition = new ArrayList<>();

    /**
     * Screening type read from DataCenter in initData; here it only selects the title in
     * initTitle.
     */
    private int nextAction;
    
    //全部检查结果弹窗
    private Dialog dialogCheckAllDone;
    /**
     * Both result dialogs are created on first use and then reused.
     */
    private Dialog dialogCheckAllDoneNot;

    /**
     * These three are assigned only when the not-done dialog is first built.
     */
    private TextView tvCheckNotCount;
    private RecyclerView rvCheckItems;
    private CheckAllItemsAdapter adapter;

    @Override
    protected TitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_scan;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initData() {
        // Call order matters: nextAction must be read before initTitle, and initQR must bind
        // mZXingView before setListener installs the radio listener that uses it.
        initPinYin();
        nextAction = DataCenter.getInstance().getScreenAction();
        viewModel.initData();

        initTitle();
        initQR();
        // An empty saved list (get(0)) or an empty login map (iterator().next()) throws here; the
        // catch only prints it, so the screen still opens, but the labels stay as they were.
        try {
            //如果重新进来并且修改了信息，则把信息带下去
            if (DataCenter.getInstance().getCurClassList() != null) {
                classList = DataCenter.getInstance().getCurClassList();
                // The grade label is taken from the first class, so a saved list is expected to
                // hold classes of a single grade.
                binding.tvGrade.setText(classList.get(0).getGradeName());
                curSelectClassInfo = DataCenter.getInstance().getCurClassInfo();
            } else if (DataCenter.getInstance().getClazzInfo() != null) {
                // getClazzInfo returns a LinkedHashMap, so this is the first grade in insertion
                // order, and its first class becomes the selection.
                Map.Entry<String, ArrayList<LoginBean.ClassInfo>> next = DataCenter.getInstance().getClazzInfo().entrySet().iterator().next();
                classList = next.getValue();
                binding.tvGrade.setText(next.getKey());
                curSelectClassInfo = classList.get(0);
            }
            binding.tvClass.setText(curSelectClassInfo == null ? "" : curSelectClassInfo.getClazzName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setListener();
        getLiveEvent();
    }

    /**
     * Overrides the library's reading for these surname characters with the listed initial. The
     * side bar groups students by the first letter of Pinyin.toPinyin, so this decides which group
     * such surnames fall into; it runs first in initData, before any student list arrives.
     */
    private void initPinYin() {
        // 初始化，补充多音字姓氏的首字母
        Pinyin.init(Pinyin.newConfig()
                .with(new PinyinMapDict() {
                    @Override
                    public Map<String, String[]> mapping() {
                        Map<String, String[]> pinyinMap = new HashMap<>();
                        pinyinMap.put("曾", new String[]{"Z"});
                        pinyinMap.put("单", new String[]{"S"});
                        pinyinMap.put("解", new String[]{"X"});
                        pinyinMap.put("仇", new String[]{"Q"});
                        pinyinMap.put("繁", new String[]{"P"});
                        pinyinMap.put("翟", new String[]{"Z"});
                        return pinyinMap;
                    }
                })
        );
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听全部检查结果，弹窗显示
        viewModel.uc.checkAllDialogEvent.observe(this, new Observer<CheckAllData>() {
            @Override
            public void onChanged(CheckAllData checkAllData) {
                showCheckAllDialog(checkAllData);
            }
        });
    }

    private void initQR() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
    }

    private void setListener() {
        binding.tvSearch.setOnClickListener(view -> binding.groupSearch.setVisibility(View.VISIBLE));
        binding.tvSearchCancel.setOnClickListener(view -> {
            // Hiding the search group also clears the typed text.
            binding.groupSearch.setVisibility(View.GONE);
            binding.etSearchStudent.setText("");
        });
        // Switching to list mode stops the camera before hiding it. Switching to scan mode goes
        // through toQrScan, so the camera permission is requested on every switch.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbSelectStudent) {
                    binding.groupSelectStudent.setVisibility(View.VISIBLE);
                    mZXingView.stopCamera();
                    mZXingView.setVisibility(View.INVISIBLE);
                    isQrMode = false;
                } else {
                    isQrMode = true;
                    binding.groupSelectStudent.setVisibility(View.INVISIBLE);
                    mZXingView.setVisibility(View.VISIBLE);
                    toQrScan();
                }

                RadioButton radioButton = group.findViewById(checkedId);
                System.out.println("T.T->onCheckedChanged: " + radioButton.isChecked());

            }
        });

        // position is the side-bar letter index, and firstTop is that letter's first adapter
        // position. A target inside the visible range is scrolled by its child's top offset.
        // Example: items 10–20 are visible and firstTop is 15, so child 5 (15 − 10) is used,
        // because RecyclerView children are only the laid-out items.
        binding.sideBar.setOnSelectIndexItemListener((index, position) -> {
            int firstTop = studentListPosition.get(position);
            //判断是否在屏幕内
            int firstItem = ((LinearLayoutManager) binding.rcyStudentData.getLayoutManager()).findFirstVisibleItemPosition();
            int lastItem = ((LinearLayoutManager) binding.rcyStudentData.getLayoutManager()).findLastVisibleItemPosition();
            if (firstTop <= firstItem) {
                // 如果目标项在当前屏幕之上，则向上滚动
                binding.rcyStudentData.scrollToPosition(firstTop);
            } else if (firstTop <= lastItem) {
                // 如果目标项已经在当前屏幕中，则滚到目标位置
                int top = binding.rcyStudentData.getChildAt(firstTop - firstItem).getTop();
                binding.rcyStudentData.scrollBy(0, top);
            } else {
                // 如果目标项在当前屏幕之下，则向下滚动
                binding.rcyStudentData.scrollToPosition(firstTop);
            }
            binding.rcyStudentData.scrollToPosition(studentListPosition.get(position));
        });
    }


    private void getLiveEvent() {
        LiveEventBus.get("event_go_activity", Integer.class).observe(this, integer -> showGlassesTypeDialog());
        LiveEventBus.get("event_update_student_list", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Rebuilds the letter index. The first student always opens a group, and later
                // students open a new one only when their initial differs from the previous
                // student's. Example: initials Z, Z, L, L, W give letters [Z, L, W] and positions
                // [0, 2, 4]. The list is therefore expected to be sorted by initial, and each
                // studentName must be non-empty for charAt(0).
                studentListPosition.clear();
                if (viewModel.items != null && viewModel.items.size() > 0) {
                    ArrayList<String> firstLetters = new ArrayList<>();
                    char firstLetterTmp = Pinyin.toPinyin(viewModel.items.get(0).studentName, "").charAt(0);
                    firstLetters.add(String.valueOf(firstLetterTmp));
                    studentListPosition.add(0);
                    for (int i = 1; i < viewModel.items.size(); i++) {
                        //获取名字的第一个拼音 首字母
                        char firstLetter = Pinyin.toPinyin(viewModel.items.get(i).studentName, "").charAt(0);
                        if (firstLetterTmp != firstLetter) {
                            //去重
                            firstLetters.add(String.valueOf(firstLetter));
                            studentListPosition.add(i);
                            firstLetterTmp = firstLetter;
                        }
                    }
                    binding.sideBar.setIndexItems(firstLetters.toArray(new String[0]));
                } else {
                    // A null or empty list clears the side bar, and studentListPosition stays
                    // empty to match.
                    binding.sideBar.setIndexItems();
                }

            }
        });
    }

    //选择戴镜类型弹窗
    private void showGlassesTypeDialog() {
        // The popup is placed using the on-screen y of the select-student radio button.
        int[] locationOnScreen = new int[2];
        binding.rbSelectStudent.getLocationOnScreen(locationOnScreen);
        new GlassesTypePopupWindow(this, locationOnScreen[1], new GlassesTypePopupWindow.OnGlassesTypeSelectListener() {
            @Override
            public void onTypeSelected(int type, String etLeft, String etRight) {
                // The type and both entered values must be stored in DataCenter before
                // startNextActivity, so the next screen can read them.
                DataCenter.getInstance().setGlassesType(type);
                DataCenter.getInstance().setLeftOkl(etLeft);
                DataCenter.getInstance().setRightOkl(etRight);
                viewModel.startNextActivity();
            }

            @Override
            public void onClickClose() {
                // Closing without a choice resumes scanning, but only in scan mode.
                if (isQrMode) {
                    mZXingView.startCamera();
                    mZXingView.startSpotAndShowRect();
                }
            }
        }).showAsDropDown(binding.title);
    }


    private void initTitle() {
        // Any action value not listed leaves the TitleBar's title unchanged.
        switch (nextAction) {
            case 0:
                binding.title.setTitle(Utils.getStringRes(R.string.vision));
                break;
            case 1:
                binding.title.setTitle(Utils.getStringRes(R.string.diopter));
                break;
            case 11:
                binding.title.setTitle(Utils.getStringRes(R.string.height_weight_check));
                break;
            case 13:
                binding.title.setTitle(Utils.getStringRes(R.string.caries_check));
                break;
            case 14:
                binding.title.setTitle(Utils.getStringRes(R.string.spinal_check));
                break;
            case 15:
                binding.title.setTitle(Utils.getStringRes(R.string.medical_history));
                break;
            case 16:
                binding.title.setTitle(Utils.getStringRes(R.string.all_check));
                break;
        }
    }

    /**
     * Opens a popup under constraintLayout listing grades or classes, depending on which TextView
     * was tapped, and writes the chosen text into that view. resetView runs first to clear any
     * earlier highlight. The early returns come before the popup is shown.
     */
    public void showSelectOptionDialog(View v) {
        List<String> items = new ArrayList<>();
        resetView();

        int[] secondViewLoc = new int[2];
        binding.constraintLayout.getLocationOnScreen(secondViewLoc);
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(this, secondViewLoc[1],
                text -> ((TextView) v).setText(text));

        int id = v.getId();
        if (id == R.id.tvGrade) {
            ArrayList<ArrayList<LoginBean.ClassInfo>> allGradeList = new ArrayList<>();
            //点击后弹窗数据
            LinkedHashMap<String, ArrayList<LoginBean.ClassInfo>> info = DataCenter.getInstance().getClazzInfo();
            if (info == null) {
                return;
            }
            for (Map.Entry<String, ArrayList<LoginBean.ClassInfo>> entry : info.entrySet()) {
                items.add(entry.getKey());
                allGradeList.add(entry.getValue());
            }
            selectPopupWindow.setItems(items);
            selectPopupWindow.setGradeList(allGradeList);
            // Choosing a grade replaces classList, selects its first class and loads its students,
            // so each grade must contain at least one class.
            selectPopupWindow.setGradeListener(classList -> {
                this.classList = classList;
                curSelectClassInfo = classList.get(0);
                binding.tvClass.setText(curSelectClassInfo.getClazzName());
                getClassStudents();
            });
            binding.viewPosition2.setVisibility(View.VISIBLE);
            binding.tvGrade.setBackgroundResource(R.drawable.shape_button_white_2);
        } else if (id == R.id.tvClass) {
            if (classList == null) {
                ToastUtils.showShort("请先选择班级");
                return;
            }
            for (LoginBean.ClassInfo classInfo : classList) {
                items.add(classInfo.getClazzName());
            }
            selectPopupWindow.setItems(items);
            selectPopupWindow.setClazzList(classList);
            selectPopupWindow.setClazzListener(new SelectPopupWindow.OnClazzSelectedListener() {
                @Override
                public void onClazzSelected(LoginBean.ClassInfo classInfo) {
                    // Unlike the grade path, the class label is set only through the popup's text
                    // callback.
                    curSelectClassInfo = classInfo;
                    getClassStudents();
                }
            });
            binding.viewPosition3.setVisibility(View.VISIBLE);
            binding.tvClass.setBackgroundResource(R.drawable.shape_button_white_2);
        }
        selectPopupWindow.showAsDropDown(binding.constraintLayout);
        // Dismissing the popup always removes both highlights and restores both backgrounds.
        selectPopupWindow.setOnDismissListener(this::resetView);
    }

    /**
     * Fetches students only when a class is selected and both its grade and class names are
     * non-empty; otherwise it shows a toast. The request is made by class id, and it runs on every
     * resume.
     */
    private void getClassStudents() {
        if (curSelectClassInfo == null) {
            ToastUtils.showShort("年级或班级信息有误！");
            return;
        }
        String gradeName = curSelectClassInfo.getGradeName();
        String clazzName = curSelectClassInfo.getClazzName();
        if (TextUtils.isEmpty(gradeName) || TextUtils.isEmpty(clazzName)) {
            ToastUtils.showShort("年级或班级有误=" + gradeName + clazzName);
            return;
        }
        viewModel.getClassStudents(curSelectClassInfo.getId());
    }

    private void resetView() {
        binding.viewPosition2.setVisibility(View.GONE);
        binding.viewPosition3.setVisibility(View.GONE);
        binding.tvGrade.setBackgroundResource(R.drawable.shape_button_white);
        binding.tvClass.setBackgroundResource(R.drawable.shape_button_white);
    }

    @Override
    protected void onResume() {
        // The camera restarts only in scan mode, but the student list is reloaded on every resume.
        if (isQrMode) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
        getClassStudents();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // The camera is stopped on every stop, whichever mode is active.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        // Saved here so that a later instance's initData prefers this class list and class over
        // the login data.
        DataCenter.getInstance().setCurClassList(classList);
        DataCenter.getInstance().setCurClassInfo(curSelectClassInfo);
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        System.out.println("T.T->onScanQRCodeSuccess: " + result);
        // The scanned text is passed unchanged as the lookup value, and an empty result only shows
        // a toast.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showShort("二维码扫描有误");
            return;
        }
        viewModel.getStudentInfo(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the fixed darkness hint once, guarded by contains, and removes the hint and
        // everything after it when light returns. Example: tip "T" becomes "T" + hint when dark,
        // and then "T" again.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("打开相机出错");
    }


    /**
     * RxPermissions emits true only if the camera permission is granted.
     */
    public void toQrScan() {
        // The camera is started only if the permission is granted; otherwise a toast explains that
        // it is needed.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        mZXingView.startCamera();
                        mZXingView.startSpotAndShowRect();
                    } else {
                        ToastUtils.showShort("扫描二维码需要打开相机权限");
                    }
                });
    }
    
    //全部检查结果弹窗
    public void showCheckAllDialog(CheckAllData checkAllData) {
        // A null result is ignored. An empty unchecked list shows the all-done dialog, otherwise
        // the not-done dialog, and getUnCheckItems must not be null.
        if (checkAllData == null) {
            return;
        }
        
        if (checkAllData.getUnCheckItems().size() == 0) {
            showDialogCheckAllDone();
        } else {
            showDialogCheckAllDoneNot(checkAllData);
        }
    }

    public void showDialogCheckAllDone() {
        // Built on the first call with a transparent, centred window; its button or a touch
        // outside dismisses it.
        if (dialogCheckAllDone == null) {
            dialogCheckAllDone = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_all_done, null);
            dialogCheckAllDone.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogCheckAllDone.setContentView(view);

            View doneBtn = view.findViewById(R.id.dialog_check_all_done_btn);
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(dialogCheckAllDone);
                }
            });
            dialogCheckAllDone.setCanceledOnTouchOutside(true);

            dialogCheckAllDone.getWindow().setGravity(Gravity.CENTER);
        }

        if (dialogCheckAllDone != null) {
            dialogCheckAllDone.show();
        }
    }

    public void showDialogCheckAllDoneNot(CheckAllData checkAllData) {
        // The views and adapter are built once, but the count text and the list are refreshed on
        // every call, so a reused dialog shows the latest data.
        if (dialogCheckAllDoneNot == null) {
            dialogCheckAllDoneNot = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_all_done_not, null);
            dialogCheckAllDoneNot.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogCheckAllDoneNot.setContentView(view);

            View doneBtn = view.findViewById(R.id.dialog_check_all_done_not_btn);
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(dialogCheckAllDoneNot);
                }
            });

            tvCheckNotCount = view.findViewById(R.id.dialog_check_all_done_not_tv);
            rvCheckItems = view.findViewById(R.id.dialog_check_all_done_not_rv);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCheckItems.setLayoutManager(linearLayoutManager);

            adapter = new CheckAllItemsAdapter();
            rvCheckItems.setAdapter(adapter);

            dialogCheckAllDoneNot.setCanceledOnTouchOutside(true);

            dialogCheckAllDoneNot.getWindow().setGravity(Gravity.CENTER);
        }

        // The unchecked_items resource is formatted with the number of unchecked items.
        tvCheckNotCount.setText(getResources().getString(R.string.unchecked_items, checkAllData.getUnCheckItems().size()));
        adapter.setDatas(checkAllData.getUnCheckItems());
        
        if (dialogCheckAllDoneNot != null) {
            dialogCheckAllDoneNot.show();
        }
    }

    /**
     * Does nothing for a null dialog or one that is not showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
