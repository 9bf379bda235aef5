package app.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * The root of a player view: a FrameLayout that holds the player's own layout, inflated into it
 * when the view is made. The controls look their views up inside it.
 */
public abstract class PlayerLayout extends FrameLayout {

    public PlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this view while the
        // subclass's fields are still uninitialised.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    /** The layout inflated into the view; called from the constructor, so it must return a constant. */
    protected abstract int getLayoutId();
}
