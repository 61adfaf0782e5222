/*
 * Draws a horizontal progress bar in onDraw as three stacked layers: the full-width background,
 * then the secondary progress, then the current progress on top, so the current bar covers the
 * part of the secondary bar it overlaps. Starting values come from XML styled attributes, read
 * once in the constructor. After that, the setters change a field and ask for a redraw from any
 * thread. The type field picks square-cornered rectangles (0) or rounded ones (1), and only XML
 * can set it.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.bfmovies.R;

public class MProgressBar extends View {
    private Paint paint;
    /**
     * Denominator for both progress values: each bar's width is its progress divided by this,
     * times the view width.
     */
    private float maxProgress =100;
    private float durProgress =0;
    private float secondProgress =0;
    private int bgColor = 0xffffff;
    private int secondColor = 0xFFC1C1C1;
    private int fontColor = 0xFF00CCFF;
    private  int type = 0;  //0为直角长条    1为圆头圆脚长条

    /**
     * The other two constructors delegate here, so attribute parsing runs on every construction
     * path; init only reads attributes, so paint can be created after it.
     */
    public MProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
        paint = new Paint();
    }

    public MProgressBar(Context context) {
        this(context,null);
    }

    public MProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources.Theme myStyle = context.getTheme();
        // Combines attributes from the XML tag, the default style attribute and the theme; the
        // loop below visits only attributes that are actually present, so absent ones keep the
        // field defaults.
        TypedArray array = myStyle.obtainStyledAttributes(attrs,R.styleable.MProgressBar,defStyleAttr,0);
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = array.getIndex(i);
            // 属性下标：0 最大进度, 1 当前进度, 2 第二进度, 3 背景色, 4 第二进度色, 5 前景色, 6 样式
            switch (index){
                case 0:
                    maxProgress = array.getFloat(index,maxProgress);
                    break;
                case 1:
                    durProgress = array.getFloat(index,durProgress);
                    break;
                case 2:
                    secondProgress = array.getFloat(index,secondProgress);
                    break;
                case 3:
                    bgColor = array.getColor(index,bgColor);
                    break;
                case 4:
                    secondColor = array.getColor(index,secondColor);
                    break;
                case 5:
                    fontColor = array.getColor(index,fontColor);
                    break;
                case 6:
                    type = array.getInt(index,type);
                    break;
            }
        }
        // Returns the TypedArray to the framework's pool; it must not be read after this.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(type == 0){
            paint.setColor(bgColor);
            canvas.drawRect(0,0,getMeasuredWidth(),getMeasuredHeight(),paint);
            paint.setColor(secondColor );
            // The width fraction is secondProgress / maxProgress capped at 1: with width 200, max
            // 100 and secondProgress 150, the ratio 1.5 is cut to 1, so the bar fills 200 px
            // instead of running past the view.
            canvas.drawRect(0,0,getMeasuredWidth()*(secondProgress/maxProgress>1?1:secondProgress/maxProgress),getMeasuredHeight(),paint);
            paint.setColor(fontColor);
            // Drawn last so it sits above the secondary layer; with width 200, max 100 and
            // durProgress 30 it covers 0–60 px.
            canvas.drawRect(0,0,getMeasuredWidth()*(durProgress/maxProgress>1?1:durProgress/maxProgress),getMeasuredHeight(),paint);

        }else if(1 == type){
            paint.setColor(bgColor);
            // A corner radius of half the height makes the ends semicircular; the height is an
            // int, so halving truncates, e.g. 15 px gives radius 7.
            canvas.drawRoundRect(new RectF(0,0,getMeasuredWidth(),getMeasuredHeight()), getMeasuredHeight()/2,getMeasuredHeight()/2,paint);
            paint.setColor(secondColor );
            canvas.drawRoundRect(new RectF(0,0,getMeasuredWidth()*(secondProgress/maxProgress>1?1:secondProgress/maxProgress),getMeasuredHeight()), getMeasuredHeight()/2,getMeasuredHeight()/2,paint);
            paint.setColor(fontColor);
            canvas.drawRoundRect(new RectF(0,0,getMeasuredWidth()*(durProgress/maxProgress>1?1:durProgress/maxProgress),getMeasuredHeight()),getMeasuredHeight()/2,getMeasuredHeight()/2,paint);
        }

    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        // invalidate may only be called on the UI thread, so callers on other threads use
        // postInvalidate, which queues the redraw onto it; every setter repeats this check.
        if(Looper.myLooper() == Looper.getMainLooper()){
            invalidate();
        }else{
            postInvalidate();
        }
    }

    public float getDurProgress() {
        return durProgress;
    }

    public void setDurProgress(float durProgress) {
        this.durProgress = durProgress;
        if(Looper.myLooper() == Looper.getMainLooper()){
            invalidate();
        }else{
            postInvalidate();
        }
    }

    public float getSecondProgress() {
        return secondProgress;
    }

    public void setSecondProgress(float secondProgress) {
        this.secondProgress = secondProgress;
        if(Looper.myLooper() == Looper.getMainLooper()){
            invalidate();
        }else{
            postInvalidate();
        }
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        if(Looper.myLooper() == Looper.getMainLooper()){
            invalidate();
        }else{
            postInvalidate();
        }
    }

    public int getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
        if(Looper.myLooper() == Looper.getMainLooper()){
            invalidate();
        }else{
            postInvalidate();
        }
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
        if(Looper.myLooper() == Looper.getMainLooper()){
            invalidate();
        }else{
            postInvalidate();
        }
    }
}
