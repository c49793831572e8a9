/*
 * Draws a 3×3 grid of dots and turns a touch gesture into an ordered list of cells. ACTION_DOWN
 * clears any earlier pattern, each move that lands inside an unused dot appends that dot, and
 * ACTION_UP gives a copy of the list to the listener. The pattern list and the drawn matrix are
 * updated together. onDraw reads both, filling used dots and joining them with lines in the colour
 * of the display mode.
 */
package com.taldeza.manage.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：手指划过的点按顺序组成图案，抬起时回调
 */
public class LockPatternView extends View {

    /** 允许连续画错的次数 */
    public static int patternFailedMaxNum = 5;

    private List<Cell> pattern = new ArrayList<>();
    /**
     * drawn[row][column] marks cells already in the pattern, so a finger passing over a used dot
     * does not add it again.
     */
    private boolean[][] drawn = new boolean[3][3];
    private OnPatternListener onPatternListener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean tactileFeedbackEnabled;
    private boolean inputEnabled = true;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public enum DisplayMode {
        Correct, Wrong
    }

    /** 第row行第column列的点，行列取0到2 */
    public static class Cell {
        /**
         * There is one shared Cell per position, built once, so of returns the same object for the
         * same row and column; indices outside 0..2 throw ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        // A fresh matrix replaces the old one, and the display mode returns to Correct.
        drawn = new boolean[3][3];
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public void enableInput() {
        inputEnabled = true;
    }

    private float cellSize() {
        // Cells are square and sized from the shorter side: a 300×450 view gives 100 per cell, and
        // the grid takes the top-left 300×300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /** 返回(x,y)所在点的圆内的点，不在任何圆内返回null */
    private Cell hitCell(float x, float y) {
        float size = cellSize();
        // Before layout the size is 0, so no cell can be hit.
        if (size <= 0) {
            return null;
        }
        // Example with size 100: the point (150, 260) gives column 1 and row 2. The dot centre is
        // (150, 250), so dx = 0 and dy = 10, and 100 <= 1600, so Cell(2,1) is hit.
        int column = (int) (x / size);
        int row = (int) (y / size);
        // Truncation maps small negative coordinates to index 0, but the distance check below then
        // rejects them; x = -50 is 100 from the dot centre.
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        float dx = x - (column + 0.5f) * size;
        float dy = y - (row + 0.5f) * size;
        // The hit radius is 0.4 of the cell size, twice the drawn radius of 0.2, so a touch near a
        // dot still counts.
        return dx * dx + dy * dy <= size * size * 0.16f ? Cell.of(row, column) : null;
    }

    private void addCell(Cell cell) {
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (onPatternListener != null) {
            // The listener receives the live list, which keeps changing as more cells are added.
            onPatternListener.onPatternCellAdded(pattern);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When input is off the event is not consumed, so it can go to the parents.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        Cell cell = hitCell(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch discards the previous pattern, including a Wrong display, before
                // the listener hears Cleared and then Start.
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternCleared();
                    onPatternListener.onPatternStart();
                }
                if (cell != null) {
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move extends the pattern only with an unused dot under the finger; dots lying
                // between two touched dots are not added.
                if (cell != null && !drawn[cell.row][cell.column]) {
                    addCell(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty() && onPatternListener != null) {
                    // A copy is passed so later touches cannot change the list the listener keeps;
                    // a gesture that never hit a dot reports nothing.
                    onPatternListener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        // Wrong mode draws in red; otherwise a fixed accent colour is used.
        int color = displayMode == DisplayMode.Wrong ? Color.RED : 0xFF3F9FE0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Used dots are filled in the mode colour, and unused dots are grey outlines.
                paint.setStyle(drawn[i][j] ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(drawn[i][j] ? color : Color.GRAY);
                canvas.drawCircle((j + 0.5f) * size, (i + 0.5f) * size, size * 0.2f, paint);
            }
        }
        paint.setColor(color);
        // Lines join consecutive cells centre to centre; a pattern of one cell draws no line.
        for (int i = 1; i < pattern.size(); i++) {
            Cell from = pattern.get(i - 1);
            Cell to = pattern.get(i);
            canvas.drawLine((from.column + 0.5f) * size, (from.row + 0.5f) * size,
                    (to.column + 0.5f) * size, (to.row + 0.5f) * size, paint);
        }
    }
}
