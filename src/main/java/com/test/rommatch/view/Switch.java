/*
 * Draws a settings-style switch itself in onDraw; setChecked and setColors only store values and
 * call invalidate, so the next draw picks them up.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导动画里仿系统设置的开关：圆角底和圆钮，打开时圆钮在右。
 */
public class Switch extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCheckedTrackColor = Color.BLUE;
    private int mUncheckedTrackColor = Color.LTGRAY;
    private int mCheckedThumbColor = Color.WHITE;
    private int mUncheckedThumbColor = Color.WHITE;
    private boolean mChecked;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int checkedTrackColor, int uncheckedTrackColor, int checkedThumbColor, int uncheckedThumbColor) {
        mCheckedTrackColor = checkedTrackColor;
        mUncheckedTrackColor = uncheckedTrackColor;
        mCheckedThumbColor = checkedThumbColor;
        mUncheckedThumbColor = uncheckedThumbColor;
        invalidate();
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, so the track ends are semicircles; for a 40×24
        // view the radius is 12.
        float radius = getHeight() / 2f;
        mPaint.setColor(mChecked ? mCheckedTrackColor : mUncheckedTrackColor);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mPaint);
        mPaint.setColor(mChecked ? mCheckedThumbColor : mUncheckedThumbColor);
        // The thumb centre sits one radius in from the left or right end, with 0.8 of that radius;
        // for a checked 40×24 view the centre is x 28, y 12, and the thumb radius is 9.6.
        canvas.drawCircle(mChecked ? getWidth() - radius : radius, radius, radius * 0.8f, mPaint);
    }
}
