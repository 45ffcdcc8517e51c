package b.a.a;

import android.util.Log;

/** Stand-in for the logger the code calls under the name b.a.a.i; hands on to android.util.Log. */
public final class i {

    private final String tag;

    private i(String tag) {
        this.tag = tag;
    }

    public static i a(Class<?> type) {
        return new i(type.getSimpleName());
    }

    public void a(String message) {
        Log.d(tag, message);
    }

    public void a(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
