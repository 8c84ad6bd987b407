// Stand-in for the B4A host's BA, with only the members that this library uses.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public Activity activity;
    public Context context;

    public @interface Hide {
    }

    public @interface Author {
        String value();
    }

    public @interface Version {
        float value();
    }

    public @interface ShortName {
        String value();
    }

    public @interface ActivityObject {
    }
}
