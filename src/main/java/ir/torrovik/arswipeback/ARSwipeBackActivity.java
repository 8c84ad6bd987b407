/*
 * Adds nothing to SwipeBackActivity; ARSwipeUtils casts the calling activity to this type, so
 * activities using it must extend this class.
 */
package ir.torrovik.arswipeback;

import anywheresoftware.b4a.BA;

import com.liuguangqiang.swipeback.SwipeBackActivity;

@BA.Hide
public class ARSwipeBackActivity extends SwipeBackActivity {
}
