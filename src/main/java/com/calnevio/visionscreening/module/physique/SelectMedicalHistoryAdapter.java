/*
 * Shows each MedicalHistory as a row with a Yes/No pair of SelectViews, with alternating row
 * backgrounds. The user's choice is written straight into the list passed to the constructor, so
 * the caller reads the selections back from that same list. A tap updates both views at once for
 * immediate feedback, stores the flag on the item, and asks RecyclerView to rebind the row.
 */
package com.calnevio.visionscreening.module.physique;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.common.widget.SelectView;

import java.util.ArrayList;

public class SelectMedicalHistoryAdapter extends RecyclerView.Adapter<SelectMedicalHistoryAdapter.ViewHolder> {
    /**
     * Used only as the Context for loading the row background drawables.
     */
    private AppCompatActivity activity;
    /**
     * Not copied: the caller's list is read and changed in place.
     */
    private ArrayList<MedicalHistory> datas;

    public SelectMedicalHistoryAdapter(AppCompatActivity activity, ArrayList<MedicalHistory> data) {
        this.activity = activity;
        this.datas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv.setText(datas.get(position).getName());
        // Exactly one of Yes or No is shown as selected, mirroring the item's flag.
        holder.svYes.setSelect(datas.get(position).isSelected());
        holder.svNo.setSelect(!datas.get(position).isSelected());
        // Even positions are white and odd ones use the edit-text background colour; for example,
        // rows 0 and 2 are white and row 1 is shaded.
        holder.rlLayout.setBackground(ContextCompat.getDrawable(activity, position % 2 == 0
                ? R.color.colorWhite : R.color.edit_text_bg));
        // Yes sets Yes and No sets No. notifyItemChanged rebinds the row with new listeners.
        holder.svYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.svYes.setSelect(true);
                holder.svNo.setSelect(false);
                // Writing to the item, not only to the views, keeps the choice when the row
                // scrolls away and its holder is recycled.
                datas.get(position).setSelected(true);
                notifyItemChanged(position);
            }
        });
        holder.svNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.svYes.setSelect(false);
                holder.svNo.setSelect(true);
                datas.get(position).setSelected(false);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlLayout;
        private TextView tv;
        private SelectView svYes;
        private SelectView svNo;

        /**
         * Looks up the four child views once per inflated row, so binding does not repeat
         * findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rlLayout = itemView.findViewById(R.id.item_layout);
            tv = itemView.findViewById(R.id.tv_hint);
            svYes = itemView.findViewById(R.id.sv_physical_yes);
            svNo = itemView.findViewById(R.id.sv_physical_no);
        }
    }

    /**
     * Holds a label and a Yes/No flag; isSelected true means Yes.
     */
    public static class MedicalHistory {
        private String name;
        private boolean isSelected;

        public MedicalHistory(String name, boolean isSelect) {
            this.name = name;
            this.isSelected = isSelect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
