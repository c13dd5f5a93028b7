/*
 * Holds per-request option overrides in an ArrayMap keyed by Option, and acts as a Glide Key so
 * those overrides become part of the disk cache key. updateDiskCacheKey walks the map in index
 * order and lets each option's updater write its key bytes and stored value into the digest, while
 * get returns a stored value or falls back to the option's default.
 */
package image.options;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.Key;

import androidx.collection.SimpleArrayMap;

public final class Options implements Key {
   /**
    * Keys are Option instances, so a lookup matches on the key string alone, whatever default or
    * updater the Option carries.
    */
   public final ArrayMap values = new ArrayMap();

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      for(int index = 0; index < this.values.size(); ++index) {
         Option option = (Option)this.values.keyAt(index);
         Object value = this.values.valueAt(index);
         DigestUpdater updater = option.updater;
         byte[] keyBytes = option.keyBytes;
         // The key is encoded once with Key.CHARSET and cached on the shared Option, so later
         // digests of any Options holding it skip the conversion.
         if (keyBytes == null) {
            keyBytes = option.key.getBytes(Key.CHARSET);
            option.keyBytes = keyBytes;
         }

         // The stored override is what gets hashed; an option's default value never enters the
         // digest unless it was put in the map.
         updater.update(keyBytes, value, digest);
      }

   }

   // Falls back to the option's default value when it was never set
   public final Object get(Option option) {
      SimpleArrayMap values = this.values;
      // containsKey is checked first, so a key explicitly mapped to null returns null instead of
      // the default.
      return values.containsKey(option) ? values.getOrDefault(option, null) : option.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Options) {
         // Equality and the hash both delegate to the map, so two Options with the same entries
         // compare equal.
         return this.values.equals(((Options)other).values);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Options{values=");
      builder.append(this.values);
      builder.append('}');
      return builder.toString();
   }
}
