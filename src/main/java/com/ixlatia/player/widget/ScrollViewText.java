/*
 * A marquee-style single-line text view that slides its text sideways with a linear Scroller and
 * restarts itself when each pass ends. startScrolling launches a pass. computeScroll notices the
 * finished scroller while drawing and calls resetScroll. resetScroll moves the start one view
 * width back, so the next pass brings the text in from the right edge.
 */
package com.ixlatia.player.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

//скролинг текста в одну строчку по паттерну бегущей строки 
public class ScrollViewText extends AppCompatTextView {
    private int scrollStart=0;
    private boolean idle=true;
    private Scroller scroller;
    private int roundDuration=12000;

    public ScrollViewText(Context context) {
        // Each constructor chains to the three-argument one, so the view is always single-line,
        // unellipsized and hidden until the first pass starts.
        this(context, null);
        setSingleLine();
        setEllipsize(null);
        setVisibility(GONE);
    }

    public ScrollViewText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(GONE);
    }

    public ScrollViewText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine();
        setEllipsize(null);
        setVisibility(GONE);
    }
    //определяем ширину текстовой строки плюс ширину view
    private int measureTextWidth(){
        TextPaint textPaint = getPaint();
        Rect mTextBounds = new Rect();
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), mTextBounds);
        return mTextBounds.width()+getWidth();
    }
    @Override
    public void computeScroll() {
        super.computeScroll();
        if(scroller == null){
            return;
        }
        if(scroller.isFinished()&& !idle){
            resetScroll();
        }
        
    }
    //старт скролинга
    public void startScrolling() {
		if(idle==false)
			return;
        setHorizontallyScrolling(true);
        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);
        int itemWidth = measureTextWidth();
        // The distance is the text width minus scrollStart. For 800 px of text in a 400 px view,
        // the first pass starts from 0 and covers 800 px in 12000*800/1200 = 8000 ms. Later passes
        // start from -400 and cover 1200 px in the full roundDuration.
        int scrollingLen = itemWidth - (getWidth() + scrollStart);
        double timeRelative = roundDuration*scrollingLen*1.0/itemWidth;
        int duration = new Double(timeRelative).intValue();
        setVisibility(VISIBLE);
        scroller.startScroll(scrollStart, 0, scrollingLen, 0, duration);
        invalidate();
        idle=false;
    }
    //сброс скролинга 
    public void resetScroll(){
        scrollStart = -1*getWidth();
        idle=true;
        startScrolling();
    }

    public int getRoundDuration() {
        return roundDuration;
    }
    public void setRoundDuration(int ms) {
        this.roundDuration = ms;
    }
}
