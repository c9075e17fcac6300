/*
 * Drives a set of tappable cells over a CariesSelectData array. A tap reports this adapter's type
 * and the tapped position to the OnItemClickListener, and the caller then calls setSelect with the
 * chosen type. setSelect toggles or replaces a cell's type, keeps a running count in the
 * CariesActivity through add and minus, and clears the same position in a bound partner adapter,
 * so a position holds a selection in at most one of the two. The activity field must be set before
 * binding or selecting, because both the drawables and the count go through it.
 */
package com.calnevio.visionscreening.common.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.module.physique.caries.CariesActivity;
import com.calnevio.visionscreening.module.physique.caries.CariesSelectData;

public class CariesSelectAdapter extends RecyclerView.Adapter<CariesSelectAdapter.ViewHolder> {
    public static final String TAG = "CariesSelectAdapter";

    private OnItemClickListener mListener;
    /**
     * Identifies this adapter in click callbacks; among the constants below, the BABY names have
     * odd values and the PERMANENT names have even values.
     */
    private int type;
    private CariesSelectData[] datas;
    public CariesActivity activity;
    private CariesSelectAdapter bindAdapter;

    public void setBindAdapter(CariesSelectAdapter bindAdapter) {
        this.bindAdapter = bindAdapter;
    }


    public CariesSelectAdapter(int type, CariesSelectData[] datas) {
        this.type = type;
        this.datas = datas;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_caries_select, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CariesSelectData data = datas[position];
        // INVISIBLE rather than GONE keeps the cell's space, so hiding a cell does not shift the
        // others.
        holder.tv.setVisibility(data.isVisibility() ? View.VISIBLE : View.INVISIBLE);

        if (data.isSelected()) {
            holder.tv.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_tv_select_5));
            holder.tv.setText(data.getTypeTag());
        } else {
            holder.tv.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_tv_unselect_5));
            holder.tv.setText("");
        }
        // The click listener reads this tag back to report which cell was tapped.
        holder.tv.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.length;
    }

    public interface OnItemClickListener {
        void onClickShowDialog(int type, int position);
    }


    public static final int TYPE_11_18_BABY = 1;
    public static final int TYPE_21_28_BABY = 3;
    public static final int TYPE_31_38_BABY = 5;
    public static final int TYPE_41_48_BABY = 7;

    public static final int TYPE_11_18_PERMANENT = 2;
    public static final int TYPE_21_28_PERMANENT = 4;
    public static final int TYPE_31_38_PERMANENT = 6;
    public static final int TYPE_41_48_PERMANENT = 8;


    /**
     * @param position
     * @param type     点击该位置对应的类型
     */
    public void setSelect(int position, int type) {
        if (position < 0 || position > datas.length - 1) {
            return;
        }
        // Type 0 marks an unselected cell. For example, old 0 and new 2 selects and calls add; old
        // 2 and new 2 deselects and calls minus; old 1 and new 2 switches the type without
        // changing the count.
        int oldType = datas[position].getType();
        if (oldType == type) {
            datas[position].setSelected(false);
            datas[position].setType(0);
            activity.minus();
        } else {
            datas[position].setSelected(true);
            datas[position].setType(type);
            if (oldType == 0) {
                activity.add();
            }
            // The partner adapter is cleared only when a selection is made, not when one is
            // removed.
            if (bindAdapter != null) {
                bindAdapter.clearAtPosition(position);
            }
        }
        notifyItemChanged(position);
    }


    public void clearAtPosition(int position) {
        // Only a selected cell is cleared, so minus runs once per real removal and the count stays
        // in step.
        if (datas[position].isSelected()) {
            datas[position].setSelected(false);
            datas[position].setType(0);
            activity.minus();
            notifyDataSetChanged();
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_caries_select_tv);
            tv.setOnClickListener(listener);
        }

        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickShowDialog(type, (int) tv.getTag());
                }
                Log.d(TAG, "点击" + type + " : " + (int) tv.getTag());
            }
        };
    }
}
