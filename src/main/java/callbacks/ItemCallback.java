package callbacks;

import android.view.View;

/**
 * What a list adapter's rows report a tap to: the row's item, the tapped view and the row's
 * position. app.adapter.ItemClickListener is the app's implementation (kind 1 opens a food's
 * details, kind 2 an acupoint's page).
 */
public interface ItemCallback {
    /**
     * item is untyped; the receiver casts it to whatever its rows hold.
     */
    void onItemClick(Object item, View view, int position);
}
