/*
 * Shows an int array as a row of numbers in a RecyclerView, one item per element. Each item reuses
 * the caries cell layout with its background removed, so only the digit shows and it stays aligned
 * with the cells below.
 */
package com.calnevio.visionscreening.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;

/**
 * The tooth numbers above a row of caries cells. Each number uses the cell layout, so it lines up
 * with the cell below it.
 */
public class CariesDigitAdapter extends RecyclerView.Adapter<CariesDigitAdapter.ViewHolder> {

    /**
     * Held as given, not copied, so the owner must notify the adapter after changing the array.
     */
    private final int[] digits;

    public CariesDigitAdapter(int[] digits) {
        this.digits = digits;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caries_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // String.valueOf avoids setText(int), which would treat the number as a string resource
        // id.
        holder.tv.setText(String.valueOf(digits[position]));
    }

    @Override
    public int getItemCount() {
        return digits.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_caries_select_tv);
            // Dropping the background keeps the cell's size and text position but removes the cell
            // look.
            tv.setBackground(null);
        }
    }
}
