/*
 * Writes one option's encoded key and value into a MessageDigest; Options.updateDiskCacheKey calls
 * it once per stored entry.
 */
package image.options;

import java.security.MessageDigest;

public interface DigestUpdater {
   void update(byte[] keyBytes, Object value, MessageDigest digest);
}
