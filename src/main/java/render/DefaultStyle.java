package render;

import android.graphics.Typeface;

/** The typeface families a Renderer's styleName can name. */
public enum DefaultStyle {
  DEFAULT;

  /** The typeface for a styleName: DEFAULT is the system default, any other name a font family. */
  public static Typeface typefaceOf(String styleName) {
    // Both null and "DEFAULT" give the system default typeface.
    if (styleName == null || DEFAULT.toString().equals(styleName)) {
      return Typeface.DEFAULT;
    }
    return Typeface.create(styleName, Typeface.NORMAL);
  }
}
