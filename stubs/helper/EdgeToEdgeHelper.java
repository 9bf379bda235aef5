// Stand-in for the ad SDK's helper (splash, banner and interstitial ads). The ad service is not
// rebuilt: this shows no ad and runs the given callback at once, so the job behind the ad goes on.
package helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EdgeToEdgeHelper {
    /** Whether an ad is shown before a gated action; the stand-in never shows one. */
    public static boolean enabled = false;

    private EdgeToEdgeHelper() {
    }

    /** A splash ad in container, dismissed after at most timeoutMillis: here dismissed at once. */
    public static void showWithTimeout(long timeoutMillis, ViewGroup container, Function0<Unit> onDismiss) {
        onDismiss.invoke();
    }

    /** Whether the user sees no ads: true while the stand-in shows none. */
    public static boolean isAdFree() {
        return !enabled;
    }

    /** An inline ad placed into container: the stand-in has none, so the container is folded away. */
    public static void apply(View container) {
        container.setVisibility(View.GONE);
    }

    /** An ad shown over container before a gated action (saving a record); the stand-in runs the action at once. */
    public static void apply(View container, Function0<?> action) {
        if (action != null) {
            action.invoke();
        }
    }

    /** An interstitial ad on the screen holding view. */
    public static void attachTo(View view, Function0<Unit> onClose) {
        if (onClose != null) {
            onClose.invoke();
        }
    }

    /** An ad inside a page's container (a tab's inner ad slot): the stand-in leaves it empty. */
    public static void showInnerAd(Fragment fragment, ViewGroup container) {
    }

    /** An ad shown over container before a gated action; the stand-in runs the action at once. */
    public static void show(View container, Function0<?> onClose) {
        if (onClose != null) {
            onClose.invoke();
        }
    }

    /** An ad shown over container when a page opens; the stand-in shows none and hands container to onClose at once. */
    public static void attach(View container, Function1<? super View, Unit> onClose) {
        if (onClose != null) {
            onClose.invoke(container);
        }
    }

    /** A banner ad at the bottom of container, above the navigation bar; the stand-in shows none and hands container to onClose at once. */
    public static void applyToBottomNav(View container, Function1<? super View, Unit> onClose) {
        if (onClose != null) {
            onClose.invoke(container);
        }
    }

    /** The banner at the bottom of activity's page for position (the ad slot's name): the stand-in shows none. */
    public static void showBottomBanner(Activity activity, String position) {
    }
}
