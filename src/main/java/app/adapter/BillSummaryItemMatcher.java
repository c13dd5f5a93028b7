/*
 * Three-argument predicate that reports whether its first argument is a BillSummaryItemModel. The
 * list argument must be non-null and the third must be a Number, but neither changes the result.
 */
package app.adapter;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillSummaryItemMatcher extends Lambda implements Function3 {
  /**
   * Shared instance, built with arity 3 to match invoke's three arguments.
   */
  public static final BillSummaryItemMatcher INSTANCE = new BillSummaryItemMatcher(3);

  public BillSummaryItemMatcher(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    List list = (List) obj2;
    ((Number) obj3).intValue();
    Intrinsics.checkParameterIsNotNull(list, "<anonymous parameter 1>");
    return obj instanceof BillSummaryItemModel;
  }
}
