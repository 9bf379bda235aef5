/*
 * Read-only list view over an array of enum constants that answers contains, indexOf and
 * lastIndexOf in constant time by using the element's ordinal as the array index. Lookups succeed
 * only when each constant sits at the index equal to its ordinal, as in an enum's values() array.
 */
package app.util.enums;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.collections.AbstractList;

public final class EnumList extends AbstractList implements Serializable {
   public final Enum<?>[] entries;

   public EnumList(Enum[] entries) {
      this.entries = entries;
   }

   @Override
   public final boolean contains(Object element) {
      // Elements that are not enums, null included, are never members.
      boolean isEnum = element instanceof Enum;
      boolean result = false;
      if(!isEnum) {
         return false;
      } else {
         Enum entry = (Enum)element;
         Intrinsics.checkNotNullParameter(entry, "element");
         int ordinal = entry.ordinal();
         Enum[] values = this.entries;
         Intrinsics.checkNotNullParameter(values, "<this>");
         Enum found;
         // For entries [A, B, C] and element B with ordinal 1, slot 1 is read and compared by
         // identity, so a constant of another enum type with ordinal 1 is rejected.
         if(ordinal >= 0 && ordinal <= values.length - 1) {
            found = values[ordinal];
         } else {
            found = null;
         }

         if(found == entry) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final Object get(int index) {
      Enum[] values = this.entries;
      int size = values.length;
      if(index >= 0 && index < size) {
         return values[index];
      } else {
         throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
      }
   }

   @Override
   public final int getSize() {
      return this.entries.length;
   }

   @Override
   public final int indexOf(Object element) {
      boolean isEnum = element instanceof Enum;
      int result = -1;
      if(!isEnum) {
         return -1;
      } else {
         Enum entry = (Enum)element;
         Intrinsics.checkNotNullParameter(entry, "element");
         int ordinal = entry.ordinal();
         Enum[] values = this.entries;
         Intrinsics.checkNotNullParameter(values, "<this>");
         Enum found;
         if(ordinal >= 0 && ordinal <= values.length - 1) {
            found = values[ordinal];
         } else {
            found = null;
         }

         // The ordinal is the position; -1 when the slot holds a different object or the ordinal
         // is out of range.
         if(found == entry) {
            result = ordinal;
         }

         return result;
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      if(!(element instanceof Enum)) {
         return -1;
      } else {
         Enum entry = (Enum)element;
         Intrinsics.checkNotNullParameter(entry, "element");
         // The ordinal lookup yields at most one position, so the first and last index are the
         // same.
         return this.indexOf(entry);
      }
   }
}
