package app.reflection;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on a module may refuse access; that refusal is reported as a Gson error.
 */
final class Java9ReflectionAccessor extends ReflectionAccessor {
  @Override
  public void makeAccessible(AccessibleObject accessibleObject) {
    try {
      accessibleObject.setAccessible(true);
    } catch (RuntimeException e) {
      throw new JsonIOException("Failed making " + accessibleObject + " accessible", e);
    }
  }
}
