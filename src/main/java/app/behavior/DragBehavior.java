/*
 * Turns vertical drags on a CoordinatorLayout child into an offset clamped between minus the
 * child's height and 0, and keeps the child moving with a fling after release.
 * onInterceptTouchEvent decides on ACTION_DOWN whether a drag begins, and claims a later move once
 * it passes the touch slop. onTouchEvent then shifts the offset by each finger step and flings on
 * ACTION_UP. Both handlers share the active pointer, the last Y, the drag flag and a velocity
 * tracker that is created at drag start and recycled on up or cancel. Offsets go through the
 * inherited helper once the child is laid out, and are held as a pending value before that.
 */
package app.behavior;

import views.ViewHelper;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public abstract class DragBehavior extends ViewOffsetBehavior {

    /**
     * Id of the pointer being followed; INVALID_POINTER_ID means none, and then the intercept move
     * check returns false.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * -1 marks the slop as not yet read; it is fetched from ViewConfiguration on the first
     * intercepted event and kept after that.
     */
    public int touchSlop = -1;
    public int lastTouchY;
    public boolean isBeingDragged;
    public VelocityTracker velocityTracker;
    public OverScroller scroller;

    public DragBehavior() {
        super();
    }

    public DragBehavior(int context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(
            CoordinatorLayout parent,
            View child,
            MotionEvent ev
    ) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext())
                    .getScaledTouchSlop();
        }

        // A move can be intercepted only while a drag is already active, and only when it is
        // farther than the slop from the last Y: with slop 8 and last Y 100, a Y of 109 is
        // intercepted and 109 is stored.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                return false;
            }
            final int pointerIndex = ev.findPointerIndex(
                    activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            final int y = (int) ev.getY(pointerIndex);
            if (Math.abs(y - lastTouchY) > touchSlop) {
                lastTouchY = y;
                return true;
            }
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Each new press clears the old pointer before deciding again whether this press
                // starts a drag.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // A press on a draggable child starts a drag and catches a running fling.
                isBeingDragged = ViewHelper.canStartDrag(child) && parent.isPointInChildBounds(child, x, y);
                if (isBeingDragged) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    // Returning true here skips the addMovement below for this press.
                    if (scroller != null && !scroller.isFinished()) {
                        scroller.abortAnimation();
                        return true;
                    }
                }
                break;
            }
        }
        // The tracker exists only while a drag is active, so presses that do not start a drag
        // record nothing.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(
            CoordinatorLayout parent,
            View child,
            MotionEvent ev
    ) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = ev.findPointerIndex(
                        activePointerId);
                // If the followed pointer is no longer in the event, the move is ignored and false
                // is returned.
                if (pointerIndex == -1) {
                    return false;
                }
                final int y = (int) ev.getY(pointerIndex);
                // dy is positive when the finger moves up: with last Y 300 and Y 280, dy is 20, so
                // an offset of -50 becomes -70 before clamping.
                final int dy = lastTouchY - y;
                lastTouchY = y;
                setOffset(child, currentOffset() - dy);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = ev.getActionIndex();
                // When a pointer lifts, tracking moves to index 1 if index 0 lifted and to index 0
                // otherwise; that pointer's Y is rounded by adding 0.5 before the cast.
                final int newPointerIndex = index == 0 ? 1 : 0;

                activePointerId = ev.getPointerId(newPointerIndex);
                lastTouchY = (int) (ev.getY(newPointerIndex) + 0.5f);
                break;
            }
            // There is no break, so after the fling starts, control falls into the cancel case,
            // which ends the drag and releases the tracker.
            case MotionEvent.ACTION_UP: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give the velocity in pixels per second, the unit fling
                    // expects.
                    velocityTracker.computeCurrentVelocity(1000);
                    fling(child, velocityTracker.getYVelocity(
                            activePointerId));
                }
            }
            case MotionEvent.ACTION_CANCEL: {
                isBeingDragged = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // After up or cancel this is false, because the drag flag was just cleared.
        return isBeingDragged;
    }

    public int currentOffset() {
        // Before the first layout there is no helper, so the pending offset is reported instead.
        return offsetHelper != null ? offsetHelper.currentOffset : pendingOffset;
    }

    /**
     * Moves the child to offset, kept between minus its height (pushed fully up) and 0.
     */
    public void setOffset(View child, int offset) {
        // With a height of 200, an offset of 50 becomes 0 and an offset of -300 becomes -200.
        offset = Math.max(-child.getHeight(), Math.min(0, offset));
        if (offsetHelper == null) {
            // The value is kept until ViewOffsetBehavior.onLayoutChild applies it.
            pendingOffset = offset;
            return;
        }
        offsetHelper.currentOffset = offset;
        offsetHelper.updateOffsets();
    }

    /**
     * Keeps the child moving at velocity (pixels per second) after the finger lifts, slowing down
     * until it stops or reaches an end of its range.
     */
    public void fling(View child, float velocity) {
        if (scroller == null) {
            scroller = new OverScroller(child.getContext());
        }
        // The fling runs on the Y axis only, starting from the current offset and bounded from
        // minus the height to 0; X stays at 0.
        scroller.fling(0, currentOffset(), 0, Math.round(velocity), 0, 0, -child.getHeight(), 0);
        ViewCompat.postOnAnimation(child, new Runnable() {
            @Override
            public void run() {
                // On each animation frame the child moves to the scroller's Y and the runnable
                // reposts itself until computeScrollOffset returns false; setOffset clamps every
                // step again.
                if (scroller.computeScrollOffset()) {
                    setOffset(child, scroller.getCurrY());
                    ViewCompat.postOnAnimation(child, this);
                }
            }
        });
    }
}
