/*
 * Single-argument predicate that checks whether a string has exactly the length given at
 * construction. Note the argument order: length first, then kind.
 */
package app.passwordrequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringLengthPredicate extends Lambda implements Function1 {
  public final int kind;
  public final int expectedLength;

  public StringLengthPredicate(int expectedLength, int kind) {
    super(1);
    this.kind = kind;
    this.expectedLength = expectedLength;
  }

  @Override
  public final Object invoke(Object obj) {
    // Both branches apply the same test. Example: expectedLength 8 accepts "12345678" and rejects
    // "1234567".
    switch (kind) {
      case 0: {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        return text.length() == expectedLength;
      }
      default: {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        return text.length() == expectedLength;
      }
    }
  }
}
