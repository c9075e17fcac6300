/*
 * Holds the mine screen's state: the current user, the count of screened students and the recycler
 * list of LocalScreeningData rows for one screening type. Every load goes through
 * updateScreeningStudent, which stores the type, queries GreenDao, tags each row with a layout
 * type, swaps the list header and replaces the items. The fragment calls it on tab changes.
 * getRefreshData repeats it for the stored type, and a task-status event on the event bus does the
 * same.
 */
package com.calnevio.visionscreening.module.mine;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;

import com.calnevio.base.frame.binding.viewadapter.rv.BaseBindingViewModel;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.UserBean;
import com.calnevio.visionscreening.database.GreenDaoManager;
import com.calnevio.visionscreening.database.entity.LocalScreeningData;
import com.calnevio.visionscreening.module.other.SettingActivity;
import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineViewModel extends BaseBindingViewModel<MineModel,LocalScreeningData> {
    public ObservableField<UserBean> currentUser = new ObservableField<>();
    public ObservableField<String> screeningStudentCount = new ObservableField<>();
    /**
     * Last type passed to updateScreeningStudent; refreshes from the fragment and from the event
     * bus reload with it.
     */
    public int curSelectType;

    public final static int VISION = 0;
    public final static int DIOPTER = 1;
    public final static int PHYSIQUE = 2;

    public final static int AXIAL=3;


    public MineViewModel(Application application, MineModel model) {
        super(application,model);
    }

    protected void initData() {
        currentUser.set(DataCenter.getInstance().getCurrentUser());
        firstInitScreeningStudent();
        getFromLiveEvent();
    }

    /**
     * 第一次初始化筛查学生数据数据
     */
    private void firstInitScreeningStudent(){
        // Plan flag 2 has only a physique tab, so the first load matches that tab instead of
        // vision.
        if(DataCenter.getInstance().getPlanFlag()==2){
            updateScreeningStudent(PHYSIQUE);
        }
        else{
            updateScreeningStudent(VISION);
        }

    }

    public void settingClick(){
        startActivity(SettingActivity.class);
    }

    public void getRefreshData(){
        updateScreeningStudent( curSelectType);
    }

    // 任务状态事件为 4 或 9 时，刷新当前类型的筛查学生数据
    private void getFromLiveEvent() {
        LiveEventBus.get("event_task_status", Integer.class).observe(getLifecycleProvider(), integer -> {
            // Other status values are ignored.
            switch (integer){
                case 4:
                case 9:
                    updateScreeningStudent(curSelectType);
                    break;
            }
        });
    }

    public void updateScreeningStudent(int type){
        curSelectType = type;
        List<LocalScreeningData> reScreenings  = GreenDaoManager.queryScreeningStudent(type);
        // A null query result is treated as an empty list, so the count shows 0 and the list
        // clears.
        if (reScreenings == null)
            reScreenings = new ArrayList<>();
        for (LocalScreeningData screening : reScreenings) {
            // Physique rows (type 2) get item type 1 and so the item_student_data_mine_3 layout
            // from getItemBinding; every other type gets 0.
            if(type==2)
            {
                screening.itemType=1;
            }
            else{
                screening.itemType=0;
            }
        }
        screeningStudentCount.set(reScreenings.size() + "");
        View headView;
        if (curSelectType != 2)
        {
            headView =  LayoutInflater.from(getContext()).inflate(R.layout.item_rv_head_mine_2, null);
        }
        else
        {
            headView =  LayoutInflater.from(getContext()).inflate(R.layout.item_rv_head_mine_3, null);
        }
        // A new header view is inflated on every load and set at index 0, so switching between
        // physique and the other types swaps the header layout.
        bindingAdapter.setHeaderView(headView,0);

        setItems(reScreenings);
    }


    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBinding() {

        Map<Integer,CSBravhItemBinding> map = new HashMap<>();
        // Keys are the itemType values set in updateScreeningStudent.
        map.put(0,new CSBravhItemBinding<>(5, R.layout.item_student_data_mine));
        map.put(1,new CSBravhItemBinding<>(5, R.layout.item_student_data_mine_3));
        return map;

    }
}
