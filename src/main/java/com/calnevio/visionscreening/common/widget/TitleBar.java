/*
 * A title bar with a title, left and right text and icon slots, a red dot, a progress bar and a
 * divider line. Construction reads the styled attributes into fields and then inflates the layout
 * and applies those fields, so the two steps must stay in that order. After that, the setters
 * change text and visibility directly on the child views. Taps on the left or right slots go to
 * one OnTitleBarClickListener.
 */
package com.calnevio.visionscreening.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevio.base.util.ScreenUtil;
import com.calnevio.visionscreening.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener {
    private ImageView ivLeft, ivRight, ivRed;
    private ProgressBar progressBar;
    private TextView tvTitle, tvLeft, tvRight;
    private OnTitleBarClickListener listener;
    /**
     * Hiding always uses INVISIBLE, so a hidden slot still takes up its space in the layout.
     */
    private boolean isVisibilityLeftTv, isVisibilityRightTv, isVisibilityTitle, isVisibilityRedDot, isVisibilityProgress, isVisibilityLeftIv, isVisibilityRightIv, isCutLineVisibility;
    private String textLeft, title, textRight;
    /**
     * textColor and bgColor hold color resource ids, not color values, and initView resolves them
     * through getResources.
     */
    private int srcLeft, srcRight, textColor, bgColor;
    private boolean titleTextMarquee;

    public void setClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        // Valid only after construction; it returns the text shown now, whichever setTitle
        // overload set it.
        return tvTitle.getText().toString();
    }

    public void setTitle(int id) {
        tvTitle.setText(id);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftText(int id) {
        tvLeft.setText(id);
    }

    public void setLeftText(String leftText) {
        tvLeft.setText(leftText);
    }

    public void setRightText(int id) {
        tvRight.setText(id);
    }

    public void setRightText(String right) {
        tvRight.setText(right);
    }

    public void setVisibilityRedDot(boolean visibilityRedDot) {
        isVisibilityRedDot = visibilityRedDot;
        ivRed.setVisibility(isVisibilityRedDot ? VISIBLE : INVISIBLE);
    }

    public void setRightIvVisibility(boolean visibilityRight) {
        isVisibilityRightIv = visibilityRight;
        ivRight.setVisibility(isVisibilityRightIv ? VISIBLE : INVISIBLE);
    }

    public void setLeftIvVisibility(boolean visibilityLeft) {
        isVisibilityLeftIv = visibilityLeft;
        ivLeft.setVisibility(isVisibilityLeftIv ? VISIBLE : INVISIBLE);
    }

    public void setVisibilityProgress(boolean visibilityProgress) {
        isVisibilityProgress = visibilityProgress;
        progressBar.setVisibility(isVisibilityProgress ? VISIBLE : INVISIBLE);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttributes fills the fields that initView reads. Swapping the calls would make
        // initView use unset fields: null text, false flags and zero resource ids.
        initAttributes(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 获取自定义属性
     *
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        title = typedArray.getString(10);
        textLeft = typedArray.getString(7);
        textRight = typedArray.getString(9);
        // The left icon defaults to ic_back and the right to the launcher icon; the right one
        // starts hidden unless the attribute turns it on.
        srcLeft = typedArray.getResourceId(2, R.drawable.ic_back);
        srcRight = typedArray.getResourceId(3, R.mipmap.ic_launcher);
        isVisibilityLeftTv = typedArray.getBoolean(11, false);
        isVisibilityRightTv = typedArray.getBoolean(12, false);
        isVisibilityTitle = typedArray.getBoolean(13, true);
        isVisibilityLeftIv = typedArray.getBoolean(4, true);
        isVisibilityRightIv = typedArray.getBoolean(5, false);
        titleTextMarquee = typedArray.getBoolean(8, false);
        // These are read with getResourceId, so an inline color literal is not a resource and
        // falls back to black text or a white background.
        textColor = typedArray.getResourceId(6, R.color.black);
        bgColor = typedArray.getResourceId(0, R.color.white);
        isCutLineVisibility = typedArray.getBoolean(1, true);
        typedArray.recycle();
    }

    /**
     * @param context 上下文
     */
    private void initView(Context context) {
        // Inflating with this as root and attachToRoot true returns this TitleBar itself, so
        // setBackgroundColor below colors the whole bar.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        tvTitle = contentView.findViewById(R.id.tv_middle);
        tvLeft = contentView.findViewById(R.id.tv_left);
        tvRight = contentView.findViewById(R.id.tv_right);
        ivLeft = contentView.findViewById(R.id.iv_left);
        ivRight = contentView.findViewById(R.id.iv_right);
        ivRed = contentView.findViewById(R.id.iv_right_red);
        progressBar = contentView.findViewById(R.id.progressBar);
        ivLeft.setImageResource(srcLeft);
        ivRight.setImageResource(srcRight);
        ivLeft.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvTitle.setVisibility(isVisibilityTitle ? View.VISIBLE : View.INVISIBLE);
        tvLeft.setVisibility(isVisibilityLeftTv ? View.VISIBLE : View.INVISIBLE);
        tvRight.setVisibility(isVisibilityRightTv ? View.VISIBLE : View.INVISIBLE);
        ivLeft.setVisibility(isVisibilityLeftIv ? View.VISIBLE : View.INVISIBLE);
        ivRight.setVisibility(isVisibilityRightIv ? View.VISIBLE : View.INVISIBLE);
        // Empty attribute strings leave the text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(textLeft)) {
            tvLeft.setText(textLeft);
        }
        if (!TextUtils.isEmpty(textRight)) {
            tvRight.setText(textRight);
        }
        // Caps the title at three fifths of the screen width; for example, a 1080 px wide screen
        // gives 1080 * 3 / 5.0 = 648 px.
        tvTitle.setMaxWidth((int) ((ScreenUtil.getScreenWidth(context) * 3) / 5.0));
        setTextMarquee(titleTextMarquee);
        tvTitle.setTextColor(getResources().getColor(textColor));
        contentView.setBackgroundColor(getResources().getColor(bgColor));
        contentView.findViewById(R.id.line).setVisibility(isCutLineVisibility ? VISIBLE : INVISIBLE);
    }

    private void setTextMarquee(boolean marquee) {
        // This only turns the marquee on, so passing false leaves any earlier marquee setup in
        // place.
        if (marquee) {
            tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the scroll without end. A marquee animates only while the view
            // is focused or selected, which is why the next two calls are needed.
            tvTitle.setMarqueeRepeatLimit(-1);
            tvTitle.requestFocus();
            tvTitle.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener, taps on all four slots are dropped.
        if (listener == null) {
            return;
        }
        // The text and icon on the same side share one callback.
        if (view.getId() == R.id.tv_left || view.getId() == R.id.iv_left) {
            listener.onLeftClicked();
        } else if (view.getId() == R.id.tv_right || view.getId() == R.id.iv_right) {
            listener.onRightClicked();
        }
    }

    /**
     * 设置 TitleBar
     *
     * @param title              标题
     * @param text_marquee       文本跑马灯
     * @param iv_left_visibility 左侧图标可见不可见
     */
    public static void setTitleBar(TitleBar titleBar, String title, boolean text_marquee, boolean iv_left_visibility) {
        // A static helper that can reach the private setTextMarquee because it is declared in the
        // same class.
        titleBar.setTitle(title);
        titleBar.setTextMarquee(text_marquee);
        titleBar.setLeftIvVisibility(iv_left_visibility);
    }

    public interface OnTitleBarClickListener {
        void onLeftClicked();

        /**
         * An empty default, so an implementer may override only onLeftClicked.
         */
        default void onRightClicked() {
        }
    }
}
