// Stand-in for the B4A host's Panel: places each view at a given position and size.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class PanelWrapper {
    private ViewGroup panel;

    public void Initialize(BA ba, String eventName) {
        panel = new AbsoluteLayout(ba.context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        panel.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public ViewGroup getObject() {
        return panel;
    }
}
