/*
 * Three-argument predicate for an adapter delegate that takes an item, the item list and a
 * position, and answers true only for account number models.
 */
package ui.ebill.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/** Matches the list items that are account number models. */
public final class AccountNumberPredicate
    extends Lambda
  implements kotlin.jvm.functions.Function3 {
  public static final AccountNumberPredicate instance = new AccountNumberPredicate(3);

  public AccountNumberPredicate(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object item, Object items, Object position) {
    // The list must be non-null and the position a Number, or the call throws, even though neither
    // affects the answer.
    List list = (List) items;
    ((Number) position).intValue();
    Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
    return item instanceof EBillAccountNumberPresentationModel;
  }
}
