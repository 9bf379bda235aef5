/*
 * Immutable record of a child index within a parent ViewGroup, that parent, a set of layout
 * params, and a width and height, with equality over all five fields. The view and params are
 * compared with Intrinsics.areEqual, which defers to their own equals, and the ints are compared
 * directly.
 */
package app.video.player;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ParentViewInfo {
   public final int index;
   public final ViewGroup parentViewGroup;
   public final ViewGroup.LayoutParams layoutParams;
   public final int width;
   public final int height;

   public ParentViewInfo(int index, ViewGroup parentViewGroup, ViewGroup.LayoutParams layoutParams, int width, int height) {
      this.index = index;
      this.parentViewGroup = parentViewGroup;
      this.layoutParams = layoutParams;
      this.width = width;
      this.height = height;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         boolean isSameType = other instanceof ParentViewInfo;
         boolean result = false;
         if(!isSameType) {
            return false;
         } else {
            ParentViewInfo otherInfo = (ParentViewInfo)other;
            if(this.index != otherInfo.index) {
               return false;
            } else if(!Intrinsics.areEqual(this.parentViewGroup, otherInfo.parentViewGroup)) {
               return false;
            } else if(!Intrinsics.areEqual(this.layoutParams, otherInfo.layoutParams)) {
               return false;
            } else if(this.width != otherInfo.width) {
               return false;
            } else {
               if(this.height == otherInfo.height) {
                  result = true;
               }

               return result;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31: for index 1, parent hash 10, params hash 20, width
      // 100 and height 50 it gives ((20 + (10 + 31) * 31) * 31 + 100) * 31 + 50 = 1243801.
      return (((this.layoutParams.hashCode() + (this.parentViewGroup.hashCode() + this.index * 31) * 31) * 31 + this.width) * 31) + this.height;
   }

   @Override
   public final String toString() {
      // Output is labeled MXParentView, not the class name.
      StringBuilder builder = new StringBuilder("MXParentView(index=");
      builder.append(this.index);
      builder.append(", parentViewGroup=");
      builder.append(this.parentViewGroup);
      builder.append(", layoutParams=");
      builder.append(this.layoutParams);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", height=");
      return builder.append(this.height).append(")").toString();
   }
}
