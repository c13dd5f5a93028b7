/*
 * Holds the installation values gathered from the stores, with field-by-field equality and
 * hashing.
 */
package app.store;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class InstallationData {
  public String installationId;

  public String userId;

  public String pushChannel; // "the push channel for this device"
  public HashSet<String> tags;
  public HashMap<String, Template> templates;

  /**
   * Requires exactly the same class and compares all five fields with equals. This object's fields
   * must therefore be non-null whenever o is a distinct instance.
   */
  @Override
  public final boolean equals(Object o) {
    // self check
    if (this == o)
      return true;
    // null check
    if (o == null)
      return false;
    // type check
    if (getClass() != o.getClass())
      return false;
    InstallationData data = (InstallationData) o;

    // field comparison
    return (
        pushChannel.equals(data.pushChannel)
            && tags.equals(data.tags)
            && templates.equals(data.templates)
            && installationId.equals(data.installationId)
            && userId.equals(data.userId)
    );
  }

  /**
   * Hashes the same five fields that equals compares, so equal objects produce equal hashes.
   */
  @Override
  public final int hashCode() {
    return Objects.hash(pushChannel, tags, templates, installationId, userId, null);
  }
}
