/*
 * Abstract entry point for making reflective members accessible. The static instance is chosen by
 * the running Java version.
 */
package app.reflection;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
  // Chosen by the running Java major version.
  public static final ReflectionAccessor instance =
      JavaVersion.getMajorJavaVersion() < 9 ? new PreJava9ReflectionAccessor() : new Java9ReflectionAccessor();

  /**
   * Each subclass decides how to grant access on its Java version.
   */
  public abstract void makeAccessible(AccessibleObject accessibleObject);
}
