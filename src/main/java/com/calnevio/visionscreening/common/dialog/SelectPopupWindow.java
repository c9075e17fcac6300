/*
 * A full-width popup that lists strings in a vertical RecyclerView. A tap first reports the chosen
 * string to the required item listener. It then notifies the grade, class and state listeners that
 * are set, and closes the popup. The grade and class lists are read at the tapped position, so
 * they must be parallel to the items list. setItems must run before any tap, because the click
 * handler reads items.
 */
package com.calnevio.visionscreening.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.util.ScreenUtil;
import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.LoginBean;
import com.calnevio.visionscreening.common.adapter.PopupSelectAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow extends PopupWindow {
    private Context mContext;
    private List<String> items;
    private ArrayList<ArrayList<LoginBean.ClassInfo>> gradeList;
    private ArrayList<LoginBean.ClassInfo> clazzList;
    private final PopupSelectAdapter adapter;
    private OnItemSelectedListener listener;
    private OnGradeSelectedListener gradeListener;
    private OnClazzSelectedListener clazzListener;
    private OnStateSelectedListener stateListener;



    /**
     * The listener argument is called on every tap without a null check, so it must not be null.
     * The popup's height is the screen height minus the height argument.
     */
    public SelectPopupWindow(Context context, int height, OnItemSelectedListener listener) {
        mContext = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select, null);
        RecyclerView rcySelect = view.findViewById(R.id.rcySelect);
        rcySelect.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new PopupSelectAdapter();
        rcySelect.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position indexes items, gradeList and clazzList. A grade or class list
                // shorter than items throws IndexOutOfBoundsException for taps past its end.
                listener.onItemSelected(items.get(position));
                if(gradeListener != null && gradeList != null){
                    gradeListener.onGradeSelected(gradeList.get(position));
                }
                if(clazzListener != null && clazzList != null){
                    clazzListener.onClazzSelected(clazzList.get(position));
                }
                // The state listener receives the same string as the item listener.
                if (stateListener != null) {
                    stateListener.onStateSelected(items.get(position));
                }
                // The popup is dismissed only after every callback has run, so the callbacks run
                // while it is still showing.
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A screen height of 1920 and a height argument of 400 give a popup 1520 tall.
        setHeight(ScreenUtil.getScreenHeight(mContext) - height);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    /**
     * The list is kept for the click handler and is also handed to the adapter for display.
     */
    public void setItems(List<String> items) {
        this.items = items;
        adapter.setNewData(items);
    }

    public void setGradeListener(OnGradeSelectedListener gradeListener) {
        this.gradeListener = gradeListener;
    }

    public void setClazzListener(OnClazzSelectedListener clazzListener) {
        this.clazzListener = clazzListener;
    }

    public void setGradeList(ArrayList<ArrayList<LoginBean.ClassInfo>> gradeList){
        this.gradeList = gradeList;
    }

    public void setClazzList(ArrayList<LoginBean.ClassInfo> clazzList){
        this.clazzList = clazzList;
    }

    public void setStateListener(OnStateSelectedListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    public interface OnGradeSelectedListener{
        void onGradeSelected(ArrayList<LoginBean.ClassInfo> classInfos);
    }

    public interface OnClazzSelectedListener{
        void onClazzSelected(LoginBean.ClassInfo classInfo);
    }

    public interface OnStateSelectedListener{
        void onStateSelected(String state);
    }
}
