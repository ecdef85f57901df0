/*
 * Stand-in for the spinning-wheel library, which no registry serves: draws its items (the layout's
 * android:entries) as coloured slices under a pointer at the top; rotate() turns it, each step a
 * little less, to a stop, then reports the item under the pointer.
 */
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SpinningWheelView extends View {
    private static final int[] COLORS = {0xFFEF9A9A, 0xFF90CAF9, 0xFFA5D6A7, 0xFFFFE082};

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private final CharSequence[] items;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private OnRotationListener<String> rotationListener;
    private float angle;
    private boolean rotating;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        items = entries != null ? entries : new CharSequence[]{""};
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        rotationListener = listener;
    }

    public void rotate(float maxAngle, long duration, long interval) {
        if (rotating) {
            return;
        }
        rotating = true;
        final int steps = (int) Math.max(1, duration / interval);
        final float firstTurn = maxAngle * (0.5f + random.nextFloat() / 2);
        for (int i = 0; i < steps; i++) {
            final float turn = firstTurn * (steps - i) / steps;
            final boolean last = i == steps - 1;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    angle = (angle + turn) % 360;
                    invalidate();
                    if (last) {
                        rotating = false;
                    }
                    if (rotationListener != null) {
                        rotationListener.onRotation();
                        if (last) {
                            rotationListener.onStopRotation(itemOnTop());
                        }
                    }
                }
            }, (i + 1) * interval);
        }
    }

    /** Slice i spans the angles from angle + i * sweep clockwise; the pointer stands at 270 degrees. */
    private String itemOnTop() {
        float sweep = 360f / items.length;
        float underPointer = ((270 - angle) % 360 + 360) % 360;
        return items[(int) (underPointer / sweep) % items.length].toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / items.length;
        paint.setTextSize(r / 7);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, angle + i * sweep, sweep, true, paint);
            double mid = Math.toRadians(angle + (i + 0.5) * sweep);
            paint.setColor(0xFF212121);
            canvas.drawText(items[i].toString(), cx + (float) (0.65 * r * Math.cos(mid)), cy + (float) (0.65 * r * Math.sin(mid)), paint);
        }
        Path pointer = new Path();
        pointer.moveTo(cx - r / 10, cy - r);
        pointer.lineTo(cx + r / 10, cy - r);
        pointer.lineTo(cx, cy - r * 0.8f);
        pointer.close();
        canvas.drawPath(pointer, paint);
    }
}
