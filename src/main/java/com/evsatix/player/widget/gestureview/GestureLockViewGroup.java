/*
 * Draws the grid itself in dispatchDraw and follows touches: down starts a new pattern, move adds
 * each newly hit point to mChoose, and up ends the pattern and runs onPatternDone. Check mode
 * compares the pattern string with mAnswer and counts failures; set mode rejects short patterns
 * and otherwise reports the new password. finished and matched control the colouring until the
 * next touch resets them.
 */
package com.evsatix.player.widget.gestureview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern lock: a 3x3 grid of points numbered 1-9. A drawn pattern is read as the string of the
 * points it went through. In check mode it is compared with the answer; in set mode it is offered
 * as the new password once it joins at least MIN_ANSWER points.
 */
public class GestureLockViewGroup extends RelativeLayout {

    private static final int COUNT = 3;
    private static final int MIN_ANSWER = 4;
    private static final int COLOR_NORMAL = Color.parseColor("#66FFFFFF");
    private static final int COLOR_SELECTED = Color.parseColor("#FF4FC3F7");
    private static final int COLOR_WRONG = Color.parseColor("#FFFF5252");

    /**
     * Points in the order they were hit, each at most once; the password string is built from this
     * list.
     */
    private final List<Integer> mChoose = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mAnswer;
    private boolean isCheck;
    private boolean finished;
    /**
     * Starts true so a pattern that is in progress or cleared is drawn in the selected colour, not
     * the wrong colour.
     */
    private boolean matched = true;
    private int mTryTimes = 5;
    /**
     * Latest touch position, used for the line that follows the finger from the last chosen point.
     */
    private float mTouchX, mTouchY;

    private OnGestureLockViewListener mOnGestureLockViewListener;
    private OnResetListener mOnResetListener;
    private GestureSetLockListener mGestureSetLockListener;
    private OnGestureSetLockListener mOnGestureSetLockListener;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square so the cells are square; if one side measured 0, the other side is used.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        // Cells are based on width alone, which works because onMeasure keeps the view square;
        // e.g. 300px wide gives 100px cells.
        return getWidth() / (float) COUNT;
    }

    private float centerX(int id) {
        // Ids run row by row: id 5 has column (5-1)%3=1 and row (5-1)/3=1, the centre cell, at
        // x=y=150 with 100px cells.
        return ((id - 1) % COUNT + 0.5f) * cellSize();
    }

    private float centerY(int id) {
        return ((id - 1) / COUNT + 0.5f) * cellSize();
    }

    /** Point (1-9) whose circle holds (x, y), or 0. */
    private int pointAt(float x, float y) {
        // The hit radius is a third of a cell and matches the drawn circle; e.g. with 100px cells,
        // a touch within 33.3px of a centre counts.
        float radius = cellSize() / 3;
        for (int id = 1; id <= COUNT * COUNT; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= radius * radius) {
                return id;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch first clears the previous pattern, whether it finished or was left
                // over.
                if (finished || !mChoose.isEmpty()) {
                    reset();
                }
                choose(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                choose(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // finished stays true until the next down or reset, so the result colour stays
                // visible.
                finished = true;
                // A touch that hit no point ends without any callback.
                if (!mChoose.isEmpty()) {
                    onPatternDone();
                }
                break;
            default:
                break;
        }
        mTouchX = x;
        mTouchY = y;
        invalidate();
        return true;
    }

    private void choose(float x, float y) {
        int id = pointAt(x, y);
        // Each point is taken once, and crossing it again adds nothing. Only points under a
        // reported touch position are added, so a point passed between two move samples stays
        // unchosen.
        if (id != 0 && !mChoose.contains(id)) {
            mChoose.add(id);
            if (mOnGestureLockViewListener != null) {
                mOnGestureLockViewListener.onBlockSelected(id);
            }
        }
    }

    private void onPatternDone() {
        // onReset fires first for each finished pattern, before the result callbacks.
        if (mOnResetListener != null) {
            mOnResetListener.onReset();
        }
        if (isCheck) {
            // Compares the digit string; e.g. the points 1, 5, 9 give "159", and a null answer
            // does not match.
            matched = getGesturePassword().equals(mAnswer);
            if (mOnGestureLockViewListener != null) {
                mOnGestureLockViewListener.onGestureEvent(matched);
                // Counts down only on a miss, and only when the view listener is set; reset does
                // not restore it. Starting from 5, the fifth miss reaches 0, and each later miss
                // fires the boundary call again.
                if (!matched && --mTryTimes <= 0) {
                    mOnGestureLockViewListener.onUnmatchedExceedBoundary();
                }
            }
        } else if (mChoose.size() < MIN_ANSWER) {
            matched = false;
            if (mGestureSetLockListener != null) {
                mGestureSetLockListener.onGestureSetLockEventError();
            }
            if (mOnGestureSetLockListener != null) {
                mOnGestureSetLockListener.onAnswerToshow();
            }
        } else {
            matched = true;
            if (mGestureSetLockListener != null) {
                mGestureSetLockListener.onGestureSetLockEventSuccess();
            }
            if (mOnGestureSetLockListener != null) {
                mOnGestureSetLockListener.onSetGestureSuccess(getGesturePassword());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = cellSize() / 3;
        // The wrong colour appears only after a finished, unmatched pattern; while drawing, chosen
        // points use the selected colour.
        int activeColor = finished && !matched ? COLOR_WRONG : COLOR_SELECTED;
        mPaint.setStrokeWidth(radius / 8);
        mPaint.setColor(activeColor);
        for (int i = 1; i < mChoose.size(); i++) {
            int from = mChoose.get(i - 1);
            int to = mChoose.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), mPaint);
        }
        // While the finger is down, a line runs from the last chosen point to the latest touch.
        if (!finished && !mChoose.isEmpty()) {
            int last = mChoose.get(mChoose.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mPaint);
        }
        for (int id = 1; id <= COUNT * COUNT; id++) {
            boolean chosen = mChoose.contains(id);
            mPaint.setColor(chosen ? activeColor : COLOR_NORMAL);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(id), centerY(id), radius, mPaint);
            if (chosen) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(id), centerY(id), radius / 3, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Clears the drawn pattern. */
    public void reset() {
        // Keeps the mode, the answer and the remaining tries; only the pattern and its result
        // colour are cleared.
        mChoose.clear();
        finished = false;
        matched = true;
        invalidate();
        if (mOnResetListener != null) {
            // The reset callback fires on each clear, including the automatic one at the next
            // touch down.
            mOnResetListener.reset();
        }
    }

    /** The last drawn pattern: the numbers of its points in order. */
    public String getGesturePassword() {
        // Digits are joined without separators; ids are 1-9, so each takes one character.
        StringBuilder sb = new StringBuilder();
        for (Integer id : mChoose) {
            sb.append(id);
        }
        return sb.toString();
    }

    public void setAnswer(String answer) {
        this.mAnswer = answer;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getMIN_ANSWER() {
        return MIN_ANSWER;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.mOnGestureLockViewListener = listener;
    }

    public void setOnResetListener(OnResetListener listener) {
        this.mOnResetListener = listener;
    }

    /**
     * Overloaded with the next method: each listener type goes to its own field, and both can be
     * set at once.
     */
    public void setmGestureSetLockListener(GestureSetLockListener listener) {
        this.mGestureSetLockListener = listener;
    }

    public void setmGestureSetLockListener(OnGestureSetLockListener listener) {
        this.mOnGestureSetLockListener = listener;
    }

    public interface OnGestureLockViewListener {
        void onBlockSelected(int cId);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();
    }

    /** onReset: a pattern was finished, a reset may be scheduled; reset: the pattern was cleared. */
    public interface OnResetListener {
        default void onReset() {
        }

        default void reset() {
        }
    }

    public interface GestureSetLockListener {
        void onGestureSetLockEventSuccess();

        void onGestureSetLockEventError();
    }

    public interface OnGestureSetLockListener {
        void onSetGestureSuccess(String password);

        void onAnswerToshow();
    }
}
