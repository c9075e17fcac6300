/*
 * Builds the progress screen from two sources: local counts of students whose vision or diopter
 * data is not yet uploaded, and a remote per-class progress report. updateProgressData records
 * which tab is shown, reads both local counts once, then calls getRemoteProgress. The first
 * successful response builds a header summary and a row list for each of vision and diopter; later
 * calls only redraw from those caches. updateProgressView copies the chosen summary into the bound
 * HeadData and replaces the list items.
 */
package com.calnevio.visionscreening.module.mine;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.calnevio.base.frame.binding.viewadapter.rv.BaseBindingViewModel;
import com.calnevio.base.net.http.BaseResponse;
import com.calnevio.base.net.rx.CommonObserver;
import com.calnevio.base.net.rx.RxHelper;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.app.DataCenter;
import com.calnevio.visionscreening.bean.PlanProgressBean;
import com.calnevio.visionscreening.bean.ScreeningProgressBean;
import com.calnevio.visionscreening.database.entity.StudentData;
import com.caesarlib.brvahbinding.CSBravhItemBinding;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreeningProgressViewModel extends BaseBindingViewModel<ScreeningProgressModel,ScreeningProgressBean> {
    /**
     * Built only from a successful response; updateProgressView draws nothing while either is
     * null.
     */
    private ScreeningProgressBean visionHead,diopterHead;//用来显示进度view头部的总进度
    private List<ScreeningProgressBean> visionList,diopterList;
    private boolean isFirstGetLocalV;//标记是否已经获取过标记视力本地数据库数据
    private boolean isFirstGetLocalD;//标记是否已经获取过标记屈光本地数据库数据
    /**
     * Chooses which cached head and list updateProgressView shows.
     */
    private boolean isVision = true;
    /**
     * Row item types keyed in getItemBinding; setVisDiopListData picks one for each class by its
     * place in its group's list.
     */
    public static final int PROGRESS_TOP = 0;
    public static final int PROGRESS = 1;
    public static final int PROGRESS_BOTTOM = 2;
    public static final int PROGRESS_ONE = 3;//只有一个班级
    /**
     * Once true, getRemoteProgress redraws from the cached data and makes no further request.
     */
    private boolean isGetRemoteSuccess;

    /**
     * Counts of local students not yet uploaded; they become the heads' third value, shown through
     * HeadData.errorCount.
     */
    private int unUpdateVision;
    private int unUpdateDiopter;

    private HeadData headData = new HeadData();


    public ScreeningProgressViewModel(Application application, ScreeningProgressModel model) {
        super(application,model);
    }

    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBinding() {
        Map<Integer,CSBravhItemBinding> map = new HashMap<>();

        map.put(PROGRESS_TOP, new CSBravhItemBinding(5, R.layout.item_grade_progress_top));
        map.put(PROGRESS, new CSBravhItemBinding(5, R.layout.item_grade_progress));
        map.put(PROGRESS_BOTTOM, new CSBravhItemBinding(5, R.layout.item_grade_progress_bottom));
        map.put(PROGRESS_ONE, new CSBravhItemBinding(5, R.layout.item_grade_progress_one));
        return map;
    }


    @Override
    public ArrayList<CSBravhItemBinding> getHeadBinding() {
        ArrayList<CSBravhItemBinding> bindings= new ArrayList<>();
        // The one header binding shares this HeadData instance, so updateProgressView only needs
        // to set its fields for the header to change.
        bindings.add(new CSBravhItemBinding(5, R.layout.item_grade_progress_head,headData));
        return bindings;
    }

    public void getRemoteProgress() {
        // After a success the cached data is reused, so requests are sent only until one succeeds.
        if(isGetRemoteSuccess)
            updateProgressView();
        else {
            // The task code from DataCenter identifies the plan; the second argument is always
            // false here.
            Observable<BaseResponse<PlanProgressBean>> observable = model.getTaskProgress(DataCenter.getInstance().getTaskCode(), false);
            observable.compose(RxHelper.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxHelper.io_main())
                    .subscribe(new CommonObserver<BaseResponse<PlanProgressBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg, R.string.request_error);
                        }

                        @Override
                        protected void onSuccess(BaseResponse<PlanProgressBean> baseResponse) {
                            // A reply that fails or has no data leaves the flag false, so the next
                            // tab switch retries the request.
                            if (baseResponse.succeed() && baseResponse.data != null) {
                                isGetRemoteSuccess = true;
                                // The heads take the local counts already read by
                                // updateProgressData; the view is redrawn only after both lists
                                // exist.
                                getHeadLayoutData(baseResponse);
                                setVisDiopListData(baseResponse);
                                updateProgressView();
                            } else
                                ToastUtils.showShort("获取进度数据异常:" + baseResponse.resultCode);
                        }
                    });
        }
    }


    private void setVisDiopListData(BaseResponse<PlanProgressBean> baseResponse) {
        visionList = new ArrayList<>();
        diopterList = new ArrayList<>();
        for (Map.Entry<String, ArrayList<PlanProgressBean.ClassInfo>> entry : baseResponse.data.getDetailData().entrySet()) {
            ArrayList<PlanProgressBean.ClassInfo> list = entry.getValue();
            for (int i = 0; i < list.size(); i++) {
                // Each group of classes is tagged by position: a group of one gives a single
                // PROGRESS_ONE row, and a group of three gives PROGRESS_TOP, PROGRESS and
                // PROGRESS_BOTTOM in that order. The vision and diopter lists get the same rows
                // and differ only in the sifted count.
                if (list.size() == 1){
                    visionList.add(new ScreeningProgressBean(PROGRESS_ONE,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressBean(PROGRESS_ONE,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfRefractSifted()));
                } else if (i == 0){
                    visionList.add(new ScreeningProgressBean(PROGRESS_TOP,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressBean(PROGRESS_TOP,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfRefractSifted()));
                }else if (i == list.size()-1){
                    visionList.add(new ScreeningProgressBean(PROGRESS_BOTTOM,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressBean(PROGRESS_BOTTOM,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfRefractSifted()));
                } else {
                    visionList.add(new ScreeningProgressBean(PROGRESS,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressBean(PROGRESS,list.get(i).getGradeName(),list.get(i).getClazzName(),list.get(i).getTotal(),list.get(i).getNumberOfRefractSifted()));
                }
            }
        }
    }

    private void getHeadLayoutData(BaseResponse<PlanProgressBean> baseResponse){
        // Each head pairs the plan total and the sifted count with the local un-uploaded count of
        // the same kind.
        visionHead = new ScreeningProgressBean(baseResponse.data.getTotal(), baseResponse.data.getNumberOfVisionSifted(), unUpdateVision);
        diopterHead = new ScreeningProgressBean(baseResponse.data.getTotal(), baseResponse.data.getNumberOfRefractSifted(), unUpdateDiopter);
    }


    /**
     * 获取本地数据库数据
     */
    public void getLocalData(boolean isVision) {

        // Each kind's count is stored only on its first call; later calls return without changing
        // it.
        List<StudentData> list = model.getStudents(isVision);

        if (isVision) {
            if (isFirstGetLocalV)
                return;

            if (list != null)
                unUpdateVision = list.size();
            isFirstGetLocalV = true;
        } else {
            if (isFirstGetLocalD)
                return;
            if (list != null)
                unUpdateDiopter = list.size();
            isFirstGetLocalD = true;
        }
    }

    public void updateProgressData(boolean isVision) {
        // Both local counts are read before the request so that a new response can include them in
        // the heads.
        this.isVision = isVision;
        getLocalData(isVision);
        getLocalData(!isVision);
        getRemoteProgress();
    }

    public void updateProgressView(){
        // Both heads are needed because a later tab switch may show either one without another
        // request.
        if(visionHead==null|| diopterHead==null)
            return;
        if(isVision){
            headData.curScreeningCount.set(visionHead.curScreeningCount);
            headData.screeningTotal.set(visionHead.screeningTotal);
            headData.errorCount.set(visionHead.errorCount);
            setItems(visionList);
        }
        else
        {
            headData.curScreeningCount.set(diopterHead.curScreeningCount);
            headData.screeningTotal.set(diopterHead.screeningTotal);
            headData.errorCount.set(diopterHead.errorCount);
            setItems(diopterList);
        }
    }

    /**
     * Observable fields bound into the list header; the un-uploaded count is carried in
     * errorCount.
     */
    public class HeadData{
        public ObservableField<Integer> screeningTotal = new ObservableField<>();
        public ObservableField<Integer> curScreeningCount = new ObservableField<>();
        public ObservableField<Integer> errorCount = new ObservableField<>();
    }
}
