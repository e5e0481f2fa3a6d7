/*
 * Immutable value record of an id, an image resource id and an int description, with equality,
 * hashing and text all built from those three fields.
 */
package app.ui;

public final class AppIntroduction {
   public final long id;
   public final int imageResId;
   public final int description;

   /**
    * Arguments come in the order imageResId, description, id, which differs from the field order,
    * so check positions when calling.
    */
   public AppIntroduction(int imageResId, int description, long id) {
      this.id = id;
      this.imageResId = imageResId;
      this.description = description;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppIntroduction)) {
         return false;
      } else {
         AppIntroduction introduction = (AppIntroduction)other;
         if (this.id != introduction.id) {
            return false;
         } else if (this.imageResId != introduction.imageResId) {
            return false;
         } else {
            return this.description == introduction.description;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in id, imageResId, description order: for id 1, imageResId 2, description
      // 3 it gives (1*31+2)*31+3 = 1026.
      return Integer.hashCode(this.description) + (Long.hashCode(this.id) * 31 + Integer.hashCode(this.imageResId)) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AppIntroduction(id=");
      builder.append(this.id);
      builder.append(", imageResId=");
      builder.append(this.imageResId);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(")");
      return builder.toString();
   }
}
