/*
 * Mutable float width and height; toString joins them with an x, so 1.5 and 2.0 print as 1.5x2.0.
 */
package app.anim;

public final class SizeF {
   public float width;
   public float height;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.width);
      builder.append("x");
      builder.append(this.height);
      return builder.toString();
   }
}
