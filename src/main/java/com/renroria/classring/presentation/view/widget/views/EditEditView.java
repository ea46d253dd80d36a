/*
 * An EditText that shrinks its font as its text grows: each of the three constructors registers
 * the same watcher, whose afterTextChanged picks a size from 20 down to 15 by character count
 * after every edit. The bold and shadow setters change the paint or shadow layer and record the
 * choice in flags that the getters report back.
 */
package com.renroria.classring.presentation.view.widget.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

public class EditEditView extends EditText  {
    private static  final  String TAG = "EditEditView";
    private boolean hasShadow, isBold;
    /**
     * Bounds of the size range; the watcher writes the sizes 15 through 20 as literals rather than
     * reading these fields, so editing them alone does not change the scaling.
     */
    private int textMaxSize = 20, textMinSize = 15;
    private String currentColor = "#ffffffff";


    public EditEditView(Context context) {
        super(context);

        addTextChangedListener(new MyTextWatcher());
        Log.e(TAG,"====EditEditView===1");
    }

    public EditEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new MyTextWatcher());
        Log.e(TAG,"====EditEditView===2");
    }

    public EditEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addTextChangedListener(new MyTextWatcher());
        Log.e(TAG,"====EditEditView===3");
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * 隐藏阴影字
     */
    public void hideShadowText(){
        hasShadow = false;
        setShadowLayer(0,0,0,0);
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isHasShadow(){
        return hasShadow;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    /**
     * Sets fake bold on the paint, then sets the same text again so it is laid out with the new
     * paint, and puts the cursor back at the end; setting the text also runs the watcher again.
     */
    public void setBoldText(boolean bold){
        isBold = bold;
        String txt = getText().toString();
        getPaint().setFakeBoldText(bold);
        setText(txt);
        setSelection(txt.length());
    }

    public void setHasShadow(boolean s){
        hasShadow = s;
    }

    /**
     * 设置阴影字
     */
    public void setShadowText(){
        // Applies a black shadow of radius 4, offset 3 px right and down; hideShadowText removes
        // it by passing radius 0.
        hasShadow = true;
        setShadowLayer(4,3,3,Color.BLACK);
    }

    /**
     * The string is stored before parsing, so if Color.parseColor rejects it and throws
     * IllegalArgumentException, currentColor still holds the rejected string.
     */
    public void setTextColor(String color) {
        currentColor = color;
        setTextColor(Color.parseColor(color));
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e(TAG, "====beforeTextChanged===" +s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e(TAG, "====onTextChanged===" +s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e(TAG, "====afterTextChanged===");
            String text = s.toString();
            int num = text.length();
            // Steps of 20 characters, down to 15 sp at 105 or more; for example 45 characters
            // reach the num >= 40 branch and get 18, and an empty field gets 20. setTextSize
            // changes no text, so this does not retrigger the watcher.
            if(num >= 105){
                setTextSize(15);
            }else if(num >= 80){
                setTextSize(16);
            }else if(num >= 60){
                setTextSize(17);
            }else if(num >= 40){
                setTextSize(18);
            }else if(num >= 20){
                setTextSize(19);
            }else {
                setTextSize(20);
            }
        }
    }

}
