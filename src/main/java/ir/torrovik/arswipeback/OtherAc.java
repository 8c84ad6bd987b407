/*
 * Empty SwipeBackActivity subclass, kept out of the B4A library interface by BA.Hide.
 */
package ir.torrovik.arswipeback;

import anywheresoftware.b4a.BA;

import com.liuguangqiang.swipeback.SwipeBackActivity;

@BA.Hide
public class OtherAc extends SwipeBackActivity {
}
