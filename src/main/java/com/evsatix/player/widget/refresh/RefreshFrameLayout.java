/*
 * Moves a header and a content view together by a pull offset that dispatchTouchEvent drives. A
 * downward drag that starts while idle and passes the handler's check moves both views by the
 * finger distance divided by the resistance. Release, or reaching the distance in pull-to-refresh
 * mode, calls startRefresh, which animates the header to its rest position and notifies the UI
 * handlers and the refresh handler. refreshComplete, after the minimum loading time, animates the
 * offset back to zero and returns to idle. The offset is applied as translationY on top of the
 * normal layout.
 */
package com.evsatix.player.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container: its content can be pulled down while it is scrolled to its top; the
 * header above follows; released past the refresh distance (header height x ratio) it calls the
 * handler's onRefreshBegin and holds until refreshComplete().
 */
public class RefreshFrameLayout extends ViewGroup {

    /**
     * Status cycles from IDLE to REFRESHING to COMPLETING and back to IDLE. New drags start only
     * in IDLE, and COMPLETING makes a second refreshComplete or a new pull wait while the close is
     * pending.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_COMPLETING = 2;

    private View mHeaderView;
    private View mContent;
    private RefreshRecyclerHandler mPtrHandler;
    private final List<RefreshUIHandler> mUIHandlers = new ArrayList<>();

    /**
     * Finger travel is divided by this: with 1.7, a 170 px drag moves the header 100 px.
     */
    private float mResistance = 1.7f;
    /**
     * Refresh distance as a multiple of the header height, margins included.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    /**
     * Duration in ms of both the slide to the refresh position and the close.
     */
    private int mDurationToClose = 200;
    private boolean mPullToRefresh;
    /**
     * Minimum time in ms between the start of a refresh and the header closing.
     */
    private int mLoadingMinTime = 500;
    private boolean mKeepHeaderWhenRefresh = true;
    private boolean mPinContent;
    private boolean mDisableWhenHorizontalMove;

    private int mStatus = STATUS_IDLE;
    /**
     * Current pull offset in px, applied to the header and, unless pinned, the content; moveTo
     * keeps it at 0 or above.
     */
    private int mCurrentPos;
    private int mHeaderHeight;
    private long mRefreshBeginTime;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging;
    private boolean mPreventForHorizontal;
    private ValueAnimator mAnimator;

    public RefreshFrameLayout(Context context) {
        this(context, null);
    }

    public RefreshFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With two or more children, the first is the header and the last other child is the
            // content. A single child is only content with no header, which leaves pulling off
            // until setHeaderView supplies one.
            if (mHeaderView == null && getChildCount() > 1 && i == 0) {
                mHeaderView = child;
            } else if (child != mHeaderView) {
                mContent = child;
            }
        }
        if (mHeaderView != null) {
            // Moves the header to the end of the child list so it is drawn above the content.
            mHeaderView.bringToFront();
        }
    }

    public void setHeaderView(View header) {
        if (header == mHeaderView) {
            return;
        }
        if (mHeaderView != null) {
            if (mHeaderView instanceof RefreshUIHandler) {
                mUIHandlers.remove(mHeaderView);
            }
            removeView(mHeaderView);
        }
        // addView converts these params to this class's LayoutParams through checkLayoutParams and
        // generateLayoutParams. The header must not be null, and its height is read at the next
        // measure.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mHeaderView = header;
        addView(header);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setPtrHandler(RefreshRecyclerHandler handler) {
        mPtrHandler = handler;
    }

    public void addPtrUIHandler(RefreshUIHandler handler) {
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void setLoadingMinTime(int time) {
        mLoadingMinTime = time;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        mKeepHeaderWhenRefresh = keep;
    }

    public void setPinContent(boolean pinContent) {
        mPinContent = pinContent;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            // Header height with vertical margins; onLayout places the header that far above the
            // top, so at offset 0 it is hidden.
            mHeaderHeight = mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            if (child == mHeaderView) {
                // Places the header above the content's top by its own height; applyOffset then
                // slides it in by mCurrentPos.
                ct -= mHeaderHeight;
            }
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
        applyOffset();
    }

    private void applyOffset() {
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(mCurrentPos);
        }
        if (mContent != null) {
            mContent.setTranslationY(mPinContent ? 0 : mCurrentPos);
        }
    }

    private int refreshDistance() {
        // Example: a 100 px header with ratio 1.2 must be pulled to 120 px.
        return (int) (mHeaderHeight * mRatioOfHeaderHeightToRefresh);
    }

    private void moveTo(int pos) {
        mCurrentPos = Math.max(0, pos);
        applyOffset();
        if (mStatus == STATUS_IDLE) {
            // Percent is the pull as a fraction of the refresh distance (60 of 120 gives 0.5) and
            // may pass 1. A zero distance gives 0 instead of a division by zero, and handlers hear
            // pulls only while idle.
            float percent = refreshDistance() == 0 ? 0 : mCurrentPos / (float) refreshDistance();
            for (RefreshUIHandler h : mUIHandlers) {
                h.onUIPositionChange(this, percent);
            }
        }
    }

    private void animateTo(int pos, int duration) {
        if (mAnimator != null) {
            // Cancelled first so two animations never fight over mCurrentPos.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mCurrentPos, pos);
        mAnimator.setDuration(Math.max(1, duration));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Animated moves only set the offset; unlike moveTo, they notify no UI handler.
                mCurrentPos = (Integer) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When disabled, or without a header or content, touches pass through untouched.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mPreventForHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // A gesture is classified once. When enabled, a mainly horizontal move past the
                // slop blocks pulling for the rest of the gesture, and a downward move past the
                // slop starts the pull.
                if (!mDragging && !mPreventForHorizontal) {
                    if (mDisableWhenHorizontalMove && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mPreventForHorizontal = true;
                    } else if (mStatus == STATUS_IDLE && dy > mTouchSlop
                            && (mPtrHandler == null || mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView))) {
                        mDragging = true;
                        // Rebasing the start point makes the pull begin at 0 instead of jumping by
                        // the slop.
                        mDownY = e.getY();
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // Children get a cancel, so they drop the gesture (a press or a scroll)
                        // now that this layout owns it.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    if (mStatus == STATUS_IDLE) {
                        // Example: with resistance 1.7, 204 px of finger travel below the new
                        // start gives an offset of 120.
                        moveTo((int) ((e.getY() - mDownY) / mResistance));
                    }
                    // In pull-to-refresh mode the refresh begins as soon as the distance is
                    // reached, before release; startRefresh ignores repeat calls.
                    if (mPullToRefresh && mCurrentPos >= refreshDistance()) {
                        startRefresh();
                    }
                    // While dragging, the events are consumed and never reach the children.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // mCurrentPos > 0 keeps a release with no pull from refreshing when the
                    // refresh distance is 0. If a refresh already began during the drag, release
                    // changes nothing and that animation goes on.
                    if (mStatus == STATUS_IDLE && mCurrentPos >= refreshDistance() && mCurrentPos > 0) {
                        startRefresh();
                    } else if (mStatus == STATUS_IDLE) {
                        animateTo(0, mDurationToClose);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void startRefresh() {
        if (mStatus != STATUS_IDLE) {
            return;
        }
        mStatus = STATUS_REFRESHING;
        // Start time for the minimum loading time checked in refreshComplete.
        mRefreshBeginTime = SystemClock.uptimeMillis();
        // With mKeepHeaderWhenRefresh, the header rests fully shown during the refresh; otherwise
        // everything slides back to 0.
        animateTo(mKeepHeaderWhenRefresh ? mHeaderHeight : 0, mDurationToClose);
        for (RefreshUIHandler h : mUIHandlers) {
            h.onUIRefreshBegin(this);
        }
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    /** Starts a refresh as if the user had pulled; atOnce skips the header animation. */
    public void autoRefresh(final boolean atOnce) {
        // Posted so it runs after a pending layout has measured the header height.
        post(new Runnable() {
            @Override
            public void run() {
                if (atOnce && mKeepHeaderWhenRefresh) {
                    // Jumps straight to the refresh position, so the animation in startRefresh has
                    // nowhere to go; handlers first get a position change of about 1 / ratio.
                    moveTo(mHeaderHeight);
                }
                startRefresh();
            }
        });
    }

    /** Ends the refresh (not before the loading minimum time) and hides the header. */
    public void refreshComplete() {
        if (mStatus != STATUS_REFRESHING) {
            return;
        }
        mStatus = STATUS_COMPLETING;
        // Example: a 500 ms minimum and a refresh that took 200 ms give a 300 ms wait; one that
        // took 800 ms gives a negative delay, clamped to 0.
        long delay = mLoadingMinTime - (SystemClock.uptimeMillis() - mRefreshBeginTime);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (RefreshUIHandler h : mUIHandlers) {
                    h.onUIRefreshComplete(RefreshFrameLayout.this);
                }
                animateTo(0, mDurationToClose);
                // Set to idle right after the close animation starts, so a new pull can begin
                // while the header is still sliding back.
                mStatus = STATUS_IDLE;
                for (RefreshUIHandler h : mUIHandlers) {
                    h.onUIReset(RefreshFrameLayout.this);
                }
            }
        }, Math.max(0, delay));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps the MarginLayoutParams casts in onMeasure and onLayout valid for every child.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
