/*
 * A singleton three-argument Kotlin lambda whose result depends only on the runtime type of the
 * first argument; the list and the position only have to pass their casts and checks.
 */
package ui.finder;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Tells whether an adapter item belongs to the customer service finder list
public final class ItemMatcher extends Lambda implements Function3 {
   public static final ItemMatcher INSTANCE = new ItemMatcher(3);

   public ItemMatcher(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object item, Object items, Object position) {
      List itemList = (List)items;
      ((Number)position).intValue();
      // A null list fails here, before the type test runs.
      Intrinsics.checkParameterIsNotNull(itemList, "<anonymous parameter 1>");
      return item instanceof CustomerServiceFinderListItemPresentationModel;
   }
}
