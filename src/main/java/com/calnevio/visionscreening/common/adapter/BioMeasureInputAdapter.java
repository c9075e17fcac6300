/*
 * Shows a list of bio-measurement rows where each entity's itemType picks the look: type 1 rows
 * bind the project name and two editable left/right fields, and any other type fills read-only
 * text views in the title area. Typed values flow back into the shared entityList through two
 * BindingTextWatcher instances per holder, which find their row by reading the position stored as
 * the tag on tvProject2. onBindViewHolder clears that tag before filling the fields and restores
 * it afterwards, so only user typing writes to the list. clearData blanks values in place and
 * redraws every row.
 */
package com.calnevio.visionscreening.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.visionscreening.R;
import com.calnevio.visionscreening.bean.BioMeasureInputEntity;

import java.util.ArrayList;

/**
 * 生物测量输入数据列表
 */
public class BioMeasureInputAdapter extends RecyclerView.Adapter<BioMeasureInputAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller; edits are written into these same entities, so the
     * caller can read typed values straight from it.
     */
    private ArrayList<BioMeasureInputEntity> entityList;
    private Context mContext;

    public BioMeasureInputAdapter(Context context, ArrayList<BioMeasureInputEntity> data, boolean isMan) {
        this.mContext = context;
        this.entityList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bio_measure, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BioMeasureInputEntity entity = entityList.get(position);
        if (entity.getItemType() == 1) {
            holder.tvProject2.setText(entity.getProject());
            // Clearing the tag makes both watchers return early, so the setText calls below do not
            // write into the entity at this or a previously bound position.
            holder.tvProject2.setTag(null);
            if (entity.getLeft() != null) {
                holder.etLeft.setText(entity.getLeft());
            } else {
                holder.etLeft.setText("");
            }
            if (entity.getRight() != null) {
                holder.etRight.setText(entity.getRight());
            } else {
                holder.etRight.setText("");
            }
            // Re-enables the watchers for this row; from here on, text changes are saved to
            // entityList at this position.
            holder.tvProject2.setTag(position);
        } else {
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            holder.tvProject1.setText(entity.getProject());
            holder.tvLeft.setText(entity.getLeft());
            holder.tvRight.setText(entity.getRight());
        }

    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the entity's itemType lets RecyclerView keep type 1 holders apart from the
        // others, even though both use the same layout.
        return entityList.get(position).getItemType();
    }

    public void clearData() {
        for (int i = 0; i < entityList.size(); i++) {
            // Index 0 is skipped, so the first entry keeps its left and right values while every
            // later entry gets empty strings.
            if (i != 0) {
                entityList.get(i).setLeft("");
                entityList.get(i).setRight("");
            }
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llTitle;
        private LinearLayout llContent;
        private TextView tvProject1;
        private TextView tvProject2;
        private TextView tvLeft;
        private TextView tvRight;
        private EditText etLeft;
        private EditText etRight;

        public ViewHolder(View itemView) {
            super(itemView);
            llTitle = itemView.findViewById(R.id.title);
            llContent = itemView.findViewById(R.id.content);
            tvProject1 = itemView.findViewById(R.id.tv_pro1);
            tvProject2 = itemView.findViewById(R.id.tv_pro2);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tvRight = itemView.findViewById(R.id.tv_right);
            etLeft = itemView.findViewById(R.id.et_left);
            etRight = itemView.findViewById(R.id.et_right);

            // Both watchers take their row position from tvProject2; the boolean chooses whether
            // the entity's left or right value is updated.
            etLeft.addTextChangedListener(new BindingTextWatcher(tvProject2, true));
            etRight.addTextChangedListener(new BindingTextWatcher(tvProject2, false));

        }
    }

    /**
     * Saves the trimmed text into the entity at the position tagged on the given TextView; for
     * example, typing " 23.5 " with tag 3 and isLeft true calls entityList.get(3).setLeft("23.5").
     */
    class BindingTextWatcher implements TextWatcher {
        TextView textView;
        boolean isLeft;

        BindingTextWatcher(TextView textView, boolean isLeft) {
            this.textView = textView;
            this.isLeft = isLeft;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                Object tag = textView.getTag();
                // A null tag means the holder is in the middle of binding, so the change came from
                // code and is ignored.
                if (tag == null) {
                    return;
                }
                int position = (int) tag;
                if (isLeft) {
                    entityList.get(position).setLeft(s.toString().trim());
                } else {
                    entityList.get(position).setRight(s.toString().trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
