/*
 * Robolectric tests of the offset and drag behaviours attached to a child of a CoordinatorLayout.
 * The layout tests measure and lay out the parent, then check where the child lands: a pending
 * offset applied on layout and kept through a relayout, drags clamped to the child's height, and a
 * fast release that flings to the end of its range on the main looper. One test round-trips
 * DragBehaviorSavedState through two parcels, writing the first parcel by hand in the order the
 * creator reads it.
 */
package app.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewOffsetBehaviorTest {

    /**
     * Forces an exact 100 by 200 measure and layout so child positions are known numbers without
     * attaching to a window.
     */
    private static void layout(View parent) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 200);
    }

    @Test
    public void aPendingOffsetMovesTheLaidOutChildAndStays() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(50, 40);
        ViewOffsetBehavior behavior = new ViewOffsetBehavior() {};
        // Set before the first layout; the assertions below show the behaviour applies it then and
        // clears it to 0.
        behavior.pendingOffset = 25;
        params.setBehavior(behavior);
        parent.addView(child, params);

        layout(parent);
        // The child is 40 tall, laid out at top 0 and shifted by 25, which gives top 25 and bottom
        // 65.
        assertEquals(25, child.getTop());
        assertEquals(65, child.getBottom());
        assertEquals(0, behavior.pendingOffset);

        // A second layout with pendingOffset already 0 still leaves top at 25, showing that the
        // applied offset outlives the cleared pending value.
        child.requestLayout();
        layout(parent);
        assertEquals(25, child.getTop());
        assertEquals(0, child.getLeft());
    }

    @Test
    public void savedStateSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        // Values are written in the order the creator reads them: a null parent state, visible 1,
        // locked 0, anchor 7, progress 0.5, then a draggable byte of 2, which the assertion shows
        // reads as true.
        parcel.writeParcelable(null, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(7);
        parcel.writeFloat(0.5f);
        parcel.writeByte((byte) 2);
        parcel.setDataPosition(0);
        DragBehaviorSavedState state = DragBehaviorSavedState.CREATOR.createFromParcel(parcel);

        // Writing and reading a second time checks that writeToParcel matches the creator, not
        // only that the hand-written bytes parse.
        Parcel copy = Parcel.obtain();
        state.writeToParcel(copy, 0);
        copy.setDataPosition(0);
        DragBehaviorSavedState read = DragBehaviorSavedState.CREATOR.createFromParcel(copy);

        assertTrue(read.isVisible);
        assertFalse(read.isLocked);
        assertEquals(7, read.anchorId);
        assertEquals(0.5f, read.progress, 0);
        assertTrue(read.isDraggable);
        // The null parent state written first comes back as AbsSavedState.EMPTY_STATE.
        assertEquals(AbsSavedState.EMPTY_STATE, read.getSuperState());
        parcel.recycle();
        copy.recycle();
    }

    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void aDragMovesTheChildWithinItsHeight() {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(50, 40);
        DragBehavior behavior = new DragBehavior() {};
        params.setBehavior(behavior);
        parent.addView(child, params);
        layout(parent);

        // A down at y 30, inside the child's 0 to 40 span, arms the drag without intercepting yet.
        assertFalse(behavior.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_DOWN, 10, 30)));
        assertTrue(behavior.isBeingDragged);
        int slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        // A move of exactly the touch slop does not intercept but one pixel more does, so the drag
        // needs to pass the slop strictly.
        assertFalse(behavior.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 10, 30 - slop)));
        assertTrue(behavior.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 10, 29 - slop)));

        // Moving from 29 minus slop to 19 minus slop is 10 pixels up, which takes the child's top
        // from 0 to -10.
        assertTrue(behavior.onTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 10, 19 - slop)));
        assertEquals(-10, child.getTop());
        // A far drag upward stops at minus the child's height, -40, and a far drag downward stops
        // at 0.
        behavior.onTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 10, -200));
        assertEquals(-40, child.getTop());
        behavior.onTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 10, 300));
        assertEquals(0, child.getTop());

        // Cancel returns false and drops the velocity tracker.
        assertFalse(behavior.onTouchEvent(parent, child, event(MotionEvent.ACTION_CANCEL, 10, 300)));
        assertNull(behavior.velocityTracker);
        // A down at 90,100 lies outside the 50 by 40 child, so no drag starts.
        behavior.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_DOWN, 90, 100));
        assertFalse(behavior.isBeingDragged);
    }

    @Test
    public void aFastReleaseFlingsTheChildToTheEndOfItsRange() {
        // The parent becomes an activity's content, so the child is attached to a window and laid
        // out by the idle looper before any touches.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View child = new View(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(50, 400);
        DragBehavior behavior = new DragBehavior() {};
        params.setBehavior(behavior);
        parent.addView(child, params);
        activity.setContentView(parent);
        ShadowLooper.idleMainLooper();

        // Down at 300, then a move and an up at 20 pixel steps within 20 milliseconds make a fast
        // upward release.
        behavior.onInterceptTouchEvent(parent, child, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        behavior.onTouchEvent(parent, child, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 280, 0));
        behavior.onTouchEvent(parent, child, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 260, 0));
        // Right after the release the top is only -20; the fling has not yet run.
        assertEquals(-20, child.getTop());

        // Three seconds of main-looper time let the fling finish at -400, the full height of the
        // 400 tall child.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(-400, child.getTop());
    }
}
