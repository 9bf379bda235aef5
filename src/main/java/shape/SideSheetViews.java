package shape;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * The app's door to the sheet view that Material's SideSheetBehavior keeps private (its viewRef).
 * No member of the behavior hands it out, so it is read by reflection.
 */
public final class SideSheetViews {
    private SideSheetViews() {
    }

    /** The reference to the behavior's sheet view; null until the behavior lays out a view. */
    public static WeakReference<?> viewRef(SideSheetBehavior<?> behavior) {
        try {
            // The lookup depends on the private field name; if it is not found, this throws
            // IllegalStateException.
            Field field = SideSheetBehavior.class.getDeclaredField("viewRef");
            field.setAccessible(true);
            // Read on every call, so a view laid out later is seen.
            return (WeakReference<?>) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
