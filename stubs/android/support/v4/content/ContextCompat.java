package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's ContextCompat. */
public class ContextCompat {

    /** Gets a drawable; id 0 gives none. */
    public static Drawable getDrawable(Context context, int id) {
        // The support class throws Resources.NotFoundException for id 0.
        return id == 0 ? null : context.getDrawable(id);
    }
}
