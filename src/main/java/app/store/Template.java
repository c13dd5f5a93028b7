/*
 * Value object for one template, a body with its tags and headers, with equality and hashing over
 * all three fields.
 */
package app.store;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class Template {
  public String body;

  public HashSet<String> tags;
  public HashMap<String, String> headers;

  /**
   * Compares body, tags and headers with equals, so this object's three fields must be non-null
   * when o is a different Template.
   */
  @Override
  public final boolean equals(Object o) {
    // null check
    if (o == null)
      return false;
    // self check
    if (o == this)
      return true;
    // type check and cast
    if (!(o instanceof Template))
      return false;
    Template template = (Template)o;
    return body.equals(template.body)
           && tags.equals(template.tags)
           && headers.equals(template.headers);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(body, tags, headers);
  }
}
