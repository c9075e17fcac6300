/*
 * Lists strings as numbered rows in a RecyclerView. The owner replaces the whole list through
 * setDatas, and each row is a plain TextView built in code rather than inflated.
 */
package com.calnevio.visionscreening.common.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the items a student has not been checked for yet, one per row.
 */
public class CheckAllItemsAdapter extends RecyclerView.Adapter<CheckAllItemsAdapter.ViewHolder> {

    /**
     * The adapter's own list, so later changes to the caller's list don't reach it unnoticed.
     */
    private final List<String> datas = new ArrayList<>();

    /**
     * A null list clears the rows just like an empty one does, and every call redraws all rows
     * through notifyDataSetChanged.
     */
    public void setDatas(ArrayList<String> items) {
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // 8 dp converted to pixels for this screen; the horizontal padding is twice that, 16 dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbering is 1-based, so position 0 holding "Vision" shows "1. Vision".
        holder.tv.setText((position + 1) + ". " + datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv;

        ViewHolder(TextView itemView) {
            super(itemView);
            tv = itemView;
        }
    }
}
