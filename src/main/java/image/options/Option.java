/*
 * Describes one image-loading setting: a non-empty key, a default value, and the DigestUpdater
 * that writes it into a cache key. Identity is the key alone, so two Option objects with the same
 * key but different defaults or updaters are equal, and they collide as map keys in Options.
 */
package image.options;

import android.text.TextUtils;

import app.support.EmptyDigestUpdater;

public final class Option {
   public static final EmptyDigestUpdater EMPTY_UPDATER = new EmptyDigestUpdater(14);
   /**
    * Never null or empty once constructed; equals and hashCode use only this field.
    */
   public final String key;
   /**
    * Options.updateDiskCacheKey fills this on first use. Two threads racing here only encode the same
    * key twice.
    */
   public volatile byte[] keyBytes;
   public final DigestUpdater updater;
   public final Object value;

   /**
    * TextUtils.isEmpty is true for both null and "", so either is rejected with
    * IllegalArgumentException before any field is set.
    */
   public Option(String key, Object value, DigestUpdater updater) {
      if (!TextUtils.isEmpty(key)) {
         this.key = key;
         this.value = value;
         this.updater = updater;
      } else {
         throw new IllegalArgumentException("Must not be null or empty");
      }
   }

   /**
    * The arguments come value first, then key, which is the reverse of the constructor's order;
    * the result always uses the shared EMPTY_UPDATER.
    */
   public static Option of(Object value, String key) {
      return new Option(key, value, EMPTY_UPDATER);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Option) {
         return this.key.equals(((Option)other).key);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Option{key='");
      builder.append(this.key);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
