/*
 * Sets up the activity the tests drive: it points a new BA at itself and prepares a panel with a
 * blue status bar and drag edge 0. It then adds a Toolbar with a back icon and attaches it. The
 * fields are public so tests can reach them.
 */
package ir.torrovik.arswipeback;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** The start: a B4A app's activity, with B4A's part and what its Activity_Create would run. */
public class ExampleActivity extends ARSwipeBackActivity {
    public final ARSwipeUtils swipe = new ARSwipeUtils();
    public BA ba;
    public PanelWrapper panel;
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ba = new BA();
        ba.activity = this;
        ba.context = this;
        BA.applicationContext = getApplicationContext();
        BA.packageName = getPackageName();

        panel = swipe.prepareContent(ba);
        swipe.AddStatusBar(ba, panel, Color.BLUE);
        swipe.setDragEdge(ba, 0);
        toolbar = new Toolbar(this);
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        // A top equal to the status bar height places the toolbar directly beneath the bar at the
        // panel's top, across the full width.
        panel.AddView(toolbar, 0, swipe.GetStatusBarHeight(ba), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        swipe.attachToToolbarBack(ba, toolbar);
    }
}
