/*
 * Marker object whose instances all equal each other: equals checks only for the exact same class,
 * and hashCode and toString come from the class alone, so equal instances always share a hash.
 */
package app.util.sentinel;

public final class StatelessMarker {
   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         Class otherClass;
         if(other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         if(StatelessMarker.class != otherClass) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return StatelessMarker.class.hashCode();
   }

   @Override
   public final String toString() {
      return StatelessMarker.class.getSimpleName();
   }
}
