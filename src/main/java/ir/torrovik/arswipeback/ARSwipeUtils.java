package ir.torrovik.arswipeback;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.liuguangqiang.swipeback.SwipeBackLayout;

/**
 * ARSwipeUtils library class
 */
@BA.Author("Example Author")
@BA.Version(1.0f)
@BA.ShortName("ARSwipeUtils")
@BA.ActivityObject
public class ARSwipeUtils {

    /**
     * Sets drag edge of activity.
     *
     * @param pmBA BA object of activity.
     * @param edge The edge that user can drag.<ul><li>0 = Left</li><li>1 = Top</li><li>2 = Right</li><li>3 = Bottom</li></ul>
     */
    public void setDragEdge(BA pmBA, int edge) {
        // Values outside 0 to 3 match no case and leave the current drag edge unchanged.
        switch (edge) {
            case 0:
                ((ARSwipeBackActivity)pmBA.activity).setDragEdge(SwipeBackLayout.DragEdge.LEFT);
                break;
            case 1:
                ((ARSwipeBackActivity)pmBA.activity).setDragEdge(SwipeBackLayout.DragEdge.TOP);
                break;
            case 2:
                ((ARSwipeBackActivity)pmBA.activity).setDragEdge(SwipeBackLayout.DragEdge.RIGHT);
                break;
            case 3:
                ((ARSwipeBackActivity)pmBA.activity).setDragEdge(SwipeBackLayout.DragEdge.BOTTOM);
                break;
        }
    }

    /**
     * Finishes activity when toolbar back button pressed.
     *
     * @param pmBA      BA object of activity.
     * @param toolbar   Toolbar that back button is in.
     */
    public void attachToToolbarBack(BA pmBA, android.support.v7.widget.Toolbar toolbar) {
        // Throws ClassCastException if the activity does not extend ARSwipeBackActivity.
        final ARSwipeBackActivity activity = (ARSwipeBackActivity) pmBA.activity;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animating the content frame slides the whole layout, toolbar included.
                View content = activity.findViewById(android.R.id.content);
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Moves from x = 0 to the full screen width, e.g. 0 to 1080 px, ending just off
                // the right edge.
                TranslateAnimation transaction = new TranslateAnimation(0, metrics.widthPixels, 0, 0);
                transaction.setDuration(250);
                transaction.setInterpolator(new DecelerateInterpolator());
                // Keeps the content off-screen after the animation ends, so it does not jump back
                // before the activity closes.
                transaction.setFillAfter(true);
                transaction.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        activity.finish();
                        // Must follow finish() so the system exit animation is suppressed and does
                        // not play after the slide.
                        activity.overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                content.startAnimation(transaction);
            }
        });
    }

    /**
     * Finishes activity with the same animation as the attachToToolbarBack result.
     *
     * @param pmBA      BA object of activity.
     */
    public void exitActivity(BA pmBA) {
        // Repeats the attachToToolbarBack animation, so changes to one should be made to both.
        final ARSwipeBackActivity activity = (ARSwipeBackActivity) pmBA.activity;
        View content = activity.findViewById(android.R.id.content);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        TranslateAnimation transaction = new TranslateAnimation(0, metrics.widthPixels, 0, 0);
        transaction.setDuration(250);
        transaction.setInterpolator(new DecelerateInterpolator());
        transaction.setFillAfter(true);
        transaction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        content.startAnimation(transaction);
    }

    /**
     * Adds a status bar to passed Panel with passed color.
     *
     * @param pmBA      BA object of activity.
     * @param panel     The panel which status bar should be added to.
     * @param color     The color of status bar.
     */
    public void AddStatusBar(BA pmBA, PanelWrapper panel, int color){
        Context context = pmBA.context;
        View statusBar = new View(context);
        statusBar.setBackgroundColor(color);
        // Placed at the top-left across the full width. If the height is 0, the view is added but
        // takes no space.
        panel.AddView(statusBar, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, GetStatusBarHeight(pmBA));
    }

    /**
     * Returns the status bar height in pixels, or 0 if it is not available.
     */
    public int GetStatusBarHeight(BA pmBA) {
        int result = 0;
        int resourceId = pmBA.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height stays 0.
        if (resourceId > 0) {
            result = pmBA.context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Sets the activity layout and attaches a Panel to it.
     * <br/>Layout must be named <b>swipeac</b> and contain a view with <b>root</b> as its id.
     *
     * @param pmBA      BA object of activity.
     * @return          <b>Panel</b> that has been attached to activity.
     */
    public PanelWrapper prepareContent(BA pmBA) {
        final ARSwipeBackActivity activity = (ARSwipeBackActivity) pmBA.activity;
        // Both ids are looked up by name at runtime and are 0 if the app does not define them.
        int res_swipeac = BA.applicationContext.getResources().getIdentifier("swipeac", "layout", BA.packageName);
        int res_root = BA.applicationContext.getResources().getIdentifier("root","id", BA.packageName);
        activity.setContentView(res_swipeac);
        // Resets any earlier edge to LEFT. Call setDragEdge after prepareContent to change it.
        activity.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        PanelWrapper pnl = new PanelWrapper();
        pnl.Initialize(pmBA, "");
        // The view with id root must be a SwipeBackLayout, or this cast fails.
        SwipeBackLayout root = (SwipeBackLayout)activity.findViewById(res_root);
        root.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        // The panel fills the root, so everything added to it moves with the swipe.
        root.addView(pnl.getObject(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        return pnl;
    }

}
