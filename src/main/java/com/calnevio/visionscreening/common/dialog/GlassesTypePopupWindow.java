/*
 * A full-width popup for choosing the kind of glasses worn, plus left and right eye degrees. The
 * radio group and the separate rbOkl button exclude each other by hand. Checking a group button
 * unchecks rbOkl, while tapping its row or either eye field clears the group and checks rbOkl.
 * glassesType holds the integer tag of whichever was chosen. On OK, only type 2 validates the
 * fields. The listener then gets the type and the degrees, which are null for other types, and the
 * popup closes.
 */
package com.calnevio.visionscreening.common.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.util.ScreenUtil;
import com.calnevio.base.util.ToastUtils;
import com.calnevio.base.util.Utils;
import com.calnevio.visionscreening.R;

public class GlassesTypePopupWindow extends PopupWindow {
    private Context mContext;
    private int glassesType;
    private final RadioButton rbOkl;
    private final RadioGroup radioGroup;
    private final EditText etLeft;
    private final EditText etRight;

    /**
     * Shared by the FocusChange listeners of both fields. The first focus change seen by either
     * one is ignored, and only later gains of focus check rbOkl.
     */
    boolean isFirst = true;

    /**
     * The height is the screen height minus y: a 2000 px screen with y 300 gives a 1700 px popup.
     */
    public GlassesTypePopupWindow(Context context, int y, OnGlassesTypeSelectListener onGlassesTypeSelectListener) {
        super();
        this.mContext = context;
        View view=LayoutInflater.from(mContext).inflate(R.layout.popup_glasses_type,  null);
        rbOkl = view.findViewById(R.id.rbGlassesPlasticity);
        radioGroup = view.findViewById(R.id.rgGlasses);
        ConstraintLayout clOkl = view.findViewById(R.id.clOkl);
        etLeft = view.findViewById(R.id.etLeftEye);
        etRight = view.findViewById(R.id.etRightEye);

        view.findViewById(R.id.imgPopClose).setOnClickListener(v ->{
            dismiss();
            onGlassesTypeSelectListener.onClickClose();
        });

        view.findViewById(R.id.btOK).setOnClickListener(v ->{
            String leftDs = null;
            String rightDs = null;
            if (glassesType == 2) {
                leftDs = etLeft.getText().toString();
                rightDs = etRight.getText().toString();
                // The watcher puts "-" in front of any input, so a field cleared by the user holds
                // a lone "-". That and an empty field get the same prompt.
                if(TextUtils.equals("-",leftDs) || TextUtils.equals("-",rightDs)){
                    ToastUtils.showShort("请输入塑形镜度数");
                    return;
                }
                if(TextUtils.isEmpty(leftDs) ||TextUtils.isEmpty(rightDs)   ){
                    ToastUtils.showShort("请输入塑形镜度数");
                    return;
                }
                // If either field contains "未知", both degrees become "999" and the numeric check
                // is skipped.
                if(leftDs.contains("未知") ||rightDs.contains("未知")){

                    leftDs ="999";
                    rightDs="999" ;

                }else {
                    Float left = 0f;
                    Float right = 0f;
                    try {
                        left =   Float.valueOf(leftDs);
                        right =  Float.valueOf(rightDs);
                    }catch (Exception ex){
                        ToastUtils.showShort(Utils.getStringRes(R.string.remind_vision_float));
                        return;
                    }


                    // The allowed range is -9 to 0 inclusive, since -0f equals 0f. For example,
                    // -3.5 passes, while -9.25 or 0.5 is rejected.
                    boolean btnleft  = left > -0f || left < -9f ;
                    boolean btnright = right > -0f|| right < -9f ;

                    if(btnleft || btnright ){
                        ToastUtils.showShort(Utils.getStringRes(R.string.remind_vision_max));
                        return;
                    }
                }
            }

            // glassesType 2: plastic glasses wearing
            onGlassesTypeSelectListener.onTypeSelected(glassesType, leftDs, rightDs);
            dismiss();
        });
        clOkl.setOnClickListener(v -> setOklCheck());

        // clearCheck fires this with an id that finds no view, and the null check returns early
        // for it. The isChecked test keeps only the newly checked button, whose tag must be an
        // integer string or parseInt throws.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.findViewById(checkedId) == null) {
                return;
            }
            if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                rbOkl.setChecked(false);
                glassesType = Integer.parseInt((String) group.findViewById(checkedId).getTag());
            }
        });

        etRight.setOnFocusChangeListener(new FocusChange());
        etRight.setOnClickListener(v -> setOklCheck());

        etLeft.setOnClickListener(v -> setOklCheck());
        etLeft.setOnFocusChangeListener(new FocusChange());


        etLeft.addTextChangedListener(new   InputTextWatcher(etLeft));
        etRight.addTextChangedListener(new  InputTextWatcher(etRight));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ScreenUtil.getScreenHeight(mContext) - y);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    /**
     * clearCheck runs first. Its group callback finds no view and returns, so it cannot reset
     * glassesType after rbOkl's tag is stored.
     */
    private void setOklCheck() {
        radioGroup.clearCheck();
        rbOkl.setChecked(true);
        glassesType = Integer.parseInt((String) rbOkl.getTag());
    }

    public interface OnGlassesTypeSelectListener {
        void onTypeSelected(int type, String leftDs, String rightDs);
        void onClickClose();
    }

    class FocusChange implements View.OnFocusChangeListener{


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (isFirst){
                isFirst = false;
                return;
            }

            if (hasFocus)  {
                setOklCheck();
            }

        }
    }

    class InputTextWatcher implements TextWatcher {
        private EditText editText;

        public InputTextWatcher(EditText editText) {
            this.editText = editText;
        }


        /**
         * Forces a leading minus, so "3" becomes "-3", unless the text is exactly "未知" or already
         * holds "-". setText re-enters this method, but the new text has "-", so the second pass
         * only moves the cursor to the end.
         */
        public void afterTextChanged(Editable edit) {
            String temp = edit.toString();

            boolean b =  TextUtils.equals(temp, "未知") ;
            if( (!b) && !temp.contains("-")){
                temp = "-"+temp;
                editText.setText(temp);
            }

            editText.setSelection(editText.getText().toString().length());
        }


        /**
         * 字符串改变前调用。
         *
         * @param s     改变前的字符串
         * @param start 开始改变的位置
         * @param count 字符串中改改变的字符数
         * @param after 改变字符串中count个字符后的总字符数
         */
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        /**
         * 输入字符的时候调用
         *
         * @param s      改变后的字符串
         * @param start  开始改变的位置
         * @param before 替换字符串中count个字符前的总字符数
         * @param count  字符串中改改变的字符数
         */

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }
}
