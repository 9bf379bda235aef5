package model

/**
 * The host's screen changed: the configuration's new orientation
 * (Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE). A new event is made for every
 * change, so two equal orientations in a row still reach the listeners.
 */
class ScreenEvent(@JvmField val orientation: Int)
