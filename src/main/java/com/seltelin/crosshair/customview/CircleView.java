/*
 * Custom view that draws one anti-aliased filled circle, as large as fits in its padded content
 * area and centered in it; the color starts at #e53935, and setCircleColor swaps it and redraws.
 */
package com.seltelin.crosshair.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    public Paint paint;

    public int circleColor = Color.parseColor("#e53935");

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;
        // Half the shorter side: 200x120 content gives radius 60, touching top and bottom only;
        // integer division drops a half pixel on odd sizes.
        int circleRadius = Math.min(contentWidth, contentHeight) / 2;

        paint.setColor(circleColor);
        canvas.drawCircle(paddingLeft + (contentWidth / 2), paddingTop + (contentHeight / 2), circleRadius, paint);

    }

    public void setCircleColor( int color) {
        circleColor = color;
        // Schedules onDraw so the new color appears.
        invalidate();
    }
}
