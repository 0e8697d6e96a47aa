/* Stand-in for MPAndroidChart's chart description (see LineChart): keeps the text and its style. */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description {
    /**
     * Empty by default here; MPAndroidChart's default is "Description Label".
     */
    private String text = "";
    private float textSize;
    private int textColor;
    private Paint.Align textAlign = Paint.Align.RIGHT;
    private float x;
    private float y;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = size; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public Paint.Align getTextAlign() { return textAlign; }
    public void setTextAlign(Paint.Align align) { textAlign = align; }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
