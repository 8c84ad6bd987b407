/*
 * Drives ExampleActivity under Robolectric with synthetic touches and checks the layout, the
 * status bar, whether the activity is finishing, and the slide that comes before it finishes. The
 * swipe helper sends a down, two moves and an up from (160, 200). The touch helper sends each
 * event from the window's root view, so every layout that intercepts touches sees it.
 */
package ir.torrovik.arswipeback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class ARSwipeUtilsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts from a freshly
     * created activity that has not finished.
     */
    private ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();

    @Test
    public void prepareContentFillsRootWithPanel() {
        View root = activity.findViewById(R.id.root);
        View panel = activity.panel.getObject();
        assertSame(root, panel.getParent());
        assertTrue(root.getWidth() > 0);
        assertEquals(root.getWidth(), panel.getWidth());
        assertEquals(root.getHeight(), panel.getHeight());
    }

    @Test
    public void swipeAwayFromEachEdgeCloses() {
        // Indexed by drag edge: edge 0 is closed by a move right, 1 by a move down, 2 by a move
        // left and 3 by a move up.
        float[][] moves = {{200, 0}, {0, 300}, {-200, 0}, {0, -300}};
        for (int edge = 0; edge < 4; edge++) {
            // A finished activity can't be reused, so each edge gets its own new activity before
            // its swipe.
            activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            activity.swipe.setDragEdge(activity.ba, edge);
            swipe(moves[edge][0], moves[edge][1]);
            assertTrue("edge " + edge, activity.isFinishing());
        }
    }

    @Test
    public void outsideZeroToThreeKeepsEdgeAndOtherWayStaysOpen() {
        activity.swipe.setDragEdge(activity.ba, 3);
        // 7 lies outside 0 to 3, so the edge stays 3: a downward swipe leaves the activity open,
        // while an upward one closes it.
        activity.swipe.setDragEdge(activity.ba, 7);
        swipe(0, 300);
        assertFalse(activity.isFinishing());
        swipe(0, -300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortDragSpringsBack() {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        touch(MotionEvent.ACTION_DOWN, 160, 200);
        // The drag reaches 40 pixels right in two steps, and the content scrolls by the negated
        // displacement: 200 minus 160 gives -40.
        touch(MotionEvent.ACTION_MOVE, 180, 200);
        touch(MotionEvent.ACTION_MOVE, 200, 200);
        assertEquals(-40, content.getScrollX());
        // Releasing after only 40 pixels does not close the activity, and the content scrolls back
        // to 0.
        touch(MotionEvent.ACTION_UP, 200, 200);
        assertEquals(0, content.getScrollX());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void toolbarBackSlidesThenFinishes() {
        activity.toolbar.getChildAt(0).performClick();
        assertFinishesAfterSlide();
    }

    @Test
    public void exitActivitySlidesThenFinishes() {
        activity.swipe.exitActivity(activity.ba);
        assertFinishesAfterSlide();
    }

    @Test
    public void statusBarSpansPanelTop() {
        View bar = activity.panel.getObject().getChildAt(0);
        assertEquals(Color.BLUE, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(0, bar.getTop());
        assertEquals(activity.panel.getObject().getWidth(), bar.getWidth());
        assertEquals(systemStatusBarHeight(), bar.getHeight());
    }

    @Test
    public void statusBarHeightIsTheSystems() {
        assertEquals(systemStatusBarHeight(), activity.swipe.GetStatusBarHeight(activity.ba));
    }

    @Test
    public void otherActivitiesOpenButAreNoSwipeBackActivity() {
        // exitActivity is expected to throw ClassCastException for these activity types; fail()
        // only runs if it returns normally.
        for (Class<? extends android.app.Activity> type : new Class[] {MainActivity.class, OtherAc.class}) {
            BA ba = new BA();
            ba.activity = Robolectric.buildActivity(type).setup().get();
            try {
                new ARSwipeUtils().exitActivity(ba);
                fail();
            } catch (ClassCastException expected) {
            }
        }
    }

    private void assertFinishesAfterSlide() {
        // The back action puts an animation on the content frame, and the activity must not be
        // finishing until that animation has run.
        Animation slide = activity.findViewById(android.R.id.content).getAnimation();
        assertEquals(250, slide.getDuration());
        assertFalse(activity.isFinishing());
        // Running the main looper's pending work plays the animation to its end, after which the
        // activity must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slide.hasEnded());
        assertTrue(activity.isFinishing());
        // No exit animation resource is pending, so the slide is the only visible exit.
        assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        Transformation end = new Transformation();
        // At 250 ms after its start, the x translation must equal the screen width: the content
        // ends shifted right by one full screen.
        slide.getTransformation(slide.getStartTime() + 250, end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, matrix[Matrix.MTRANS_X], 0);
    }

    private static int systemStatusBarHeight() {
        Resources system = Resources.getSystem();
        // Reads the platform's status_bar_height dimension by name, so the expected value follows
        // the configuration Robolectric simulates.
        return system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"));
    }

    private void swipe(float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, 160, 200);
        touch(MotionEvent.ACTION_MOVE, 160 + dx / 2, 200 + dy / 2);
        touch(MotionEvent.ACTION_MOVE, 160 + dx, 200 + dy);
        touch(MotionEvent.ACTION_UP, 160 + dx, 200 + dy);
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0, and dispatching at the decor view lets
        // parent layouts intercept the gesture before their children see it.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
