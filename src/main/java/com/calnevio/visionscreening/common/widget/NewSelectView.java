/*
 * A label with a state icon that flips between selected and unselected on each tap. The
 * constructor inflates the children and then applies styled attributes for text, clickability,
 * initial selection and text color. The private canClick and isSelected flags are shared by
 * setSelect, setCanClick and onClick, which choose the icon drawable from them.
 */
package com.calnevio.visionscreening.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnevio.visionscreening.R;

/**
 * 新选择样式
 */
public class NewSelectView extends RelativeLayout implements View.OnClickListener {
    private ImageView ivState;
    private TextView tvInfo;
    private boolean isSelected;
    private boolean canClick;

    public NewSelectView(Context context) {
        this(context, null);
    }

    public NewSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children must exist before the attribute steps below run, because
        // tvInfo.setTextColor at the end dereferences tvInfo without a check.
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewSelectView, defStyleAttr, 0);
        setInfo(typedArray.getString(1));
        canClick = typedArray.getBoolean(0, true);
        // setCanClick runs while isSelected is still false. setSelect then repaints only when
        // clicking is enabled, so a view declared non-clickable keeps the unclickable drawable
        // whatever selection it declares.
        setCanClick(canClick);
        isSelected = typedArray.getBoolean(2, false);
        setSelect(isSelected);
        int mColor = typedArray.getColor(3, getResources().getColor(R.color.edit_text_stroke));
        typedArray.recycle();
        tvInfo.setTextColor(mColor);
    }

    private void initView(Context context) {
        // With a null root the attach flag has no effect, so the tree comes back unattached and is
        // added by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_new, null, true);
        addView(view);
        tvInfo = view.findViewById(R.id.tv_info);
        ivState = view.findViewById(R.id.iv_state);
        setOnClickListener(this);
    }

    /**
     * @param info 显示的文本
     */
    public void setInfo(String info) {
        // Null or empty text is ignored, which leaves the layout's own label.
        if (!TextUtils.isEmpty(info) && tvInfo != null) {
            tvInfo.setText(info);
        }
    }

    /**
     * 是否选中
     *
     * @return boolean true:选中
     */
    @Override
    public boolean isSelected() {
        // Returns this class's own flag; setSelect never changes the framework's selected state.
        return isSelected;
    }

    /**
     * 设置选中/非选中状态
     *
     * @param isSelect 选择/未选择
     */
    public void setSelect(boolean isSelect) {
        isSelected = isSelect;
        // The flag is always stored, but the icon only changes while the view is clickable;
        // setCanClick(true) later repaints it from the stored flag.
        if (canClick && ivState != null) {
            ivState.setBackground(isSelected() ? ContextCompat.getDrawable(getContext(), R.drawable.dot_select_true) : ContextCompat.getDrawable(getContext(), R.drawable.dot_select_false));
        }
    }

    /**
     * 设置是否可以点击
     */
    public void setCanClick(boolean click) {
        canClick = click;
        if (!click && ivState != null) {
            ivState.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dot_select_unclickable));
        }
        if (click && ivState != null) {
            ivState.setBackground(isSelected() ? ContextCompat.getDrawable(getContext(), R.drawable.dot_select_true) : ContextCompat.getDrawable(getContext(), R.drawable.dot_select_false));
        }
    }

    @Override
    public void onClick(View view) {
        if (ivState != null && canClick) {
            setSelect(!isSelected());
        }
    }
}
