package player;

/**
 * How the picture fills the view: FILL_PARENT stretches it over the whole view; CENTER_CROP keeps
 * its aspect ratio and fits it inside the view, centred.
 */
public enum ScaleType {
    FILL_PARENT,
    /**
     * The picture keeps its shape, so bands stay empty where the view's aspect ratio differs.
     */
    CENTER_CROP
}
