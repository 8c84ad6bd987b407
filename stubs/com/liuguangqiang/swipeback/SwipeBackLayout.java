// Replacement for the SwipeBack library's layout (served by no registry): follows a drag away from
// its drag edge and finishes the activity when released past a third of its size.
package com.liuguangqiang.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private DragEdge dragEdge = DragEdge.LEFT;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return distance(event) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float distance = distance(event);
        boolean horizontal = dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
        int dx = distance > 0 && horizontal ? (int) (event.getRawX() - downX) : 0;
        int dy = distance > 0 && !horizontal ? (int) (event.getRawY() - downY) : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(-dx, -dy);
                break;
            case MotionEvent.ACTION_UP:
                if (distance > (horizontal ? getWidth() : getHeight()) / 3f) {
                    ((Activity) getContext()).finish();
                } else {
                    scrollTo(0, 0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollTo(0, 0);
                break;
        }
        return true;
    }

    // How far the finger has moved away from the drag edge; 0 for a drag the other way or along it.
    private float distance(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        }
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        switch (dragEdge) {
            case LEFT:
                return dx > Math.abs(dy) ? dx : 0;
            case TOP:
                return dy > Math.abs(dx) ? dy : 0;
            case RIGHT:
                return -dx > Math.abs(dy) ? -dx : 0;
            default:
                return -dy > Math.abs(dx) ? -dy : 0;
        }
    }
}
