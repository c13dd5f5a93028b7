/*
 * Single-argument predicate that returns true for any non-empty string. A null argument fails the
 * parameter check and throws.
 */
package app.passwordrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyStringPredicate extends Lambda implements Function1 {
  public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate(1);

  public NonEmptyStringPredicate(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object obj) {
    String text = (String) obj;
    Intrinsics.checkNotNullParameter(text, "it");
    return text.length() > 0;
  }
}
