/*
 * Stand-in for the scratch-view library, which no registry serves: a TextView with a silver layer
 * drawn over it that the finger really scratches off. The layer is a grid of cells; the revealed
 * share is the share of cells scratched, and past half of them the view counts as revealed.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {
    private static final int CELLS = 20;
    private static final float REVEALED_AT = 0.5f;

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private final boolean[][] scratched = new boolean[CELLS][CELLS];
    private final Paint layer = new Paint();
    private int scratchedCells;
    private boolean revealed;
    private float lastX, lastY;
    private IRevealListener revealListener;

    public ScratchTextView(Context context) {
        this(context, null);
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layer.setColor(0xFFB0BEC5);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int i = 0; i < CELLS; i++) {
            for (int j = 0; j < CELLS; j++) {
                if (!scratched[i][j]) {
                    canvas.drawRect(i * w, j * h, (i + 1) * w, (j + 1) * h, layer);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float x = event.getX(), y = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        int before = scratchedCells;
        // scratch along the stroke since the last point, one step a cell
        float step = Math.max(1, Math.min(getWidth(), getHeight()) / (float) CELLS);
        int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step);
        for (int k = 0; k <= steps; k++) {
            float t = steps == 0 ? 1 : k / (float) steps;
            scratchAround(lastX + (x - lastX) * t, lastY + (y - lastY) * t);
        }
        lastX = x;
        lastY = y;
        if (scratchedCells > before) {
            invalidate();
            float percent = scratchedCells / (float) (CELLS * CELLS);
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, percent);
            }
            if (!revealed && percent >= REVEALED_AT) {
                revealed = true;
                if (revealListener != null) {
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    /** A fingertip clears the cell under it and the cells around it. */
    private void scratchAround(float x, float y) {
        int ci = (int) (x * CELLS / Math.max(1, getWidth()));
        int cj = (int) (y * CELLS / Math.max(1, getHeight()));
        for (int i = Math.max(0, ci - 1); i <= Math.min(CELLS - 1, ci + 1); i++) {
            for (int j = Math.max(0, cj - 1); j <= Math.min(CELLS - 1, cj + 1); j++) {
                if (!scratched[i][j]) {
                    scratched[i][j] = true;
                    scratchedCells++;
                }
            }
        }
    }
}
