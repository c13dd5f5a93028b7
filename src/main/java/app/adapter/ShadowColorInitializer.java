/*
 * Setup step for an adapter-delegate view holder. On devices that support it, it tints the item
 * view's ambient and spot outline shadows with the card shadow color, then registers an ItemBinder
 * as the holder's bind action. It returns Unit, so it is used for its side effects only.
 */
package app.adapter;

import hu.renvolio.android.R;
import android.content.Context;
import android.os.Build;
import android.view.View;

import app.billing.ItemBinder;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import colors.ColorResolver;

public final class ShadowColorInitializer extends Lambda implements Function1 {
  public static final ShadowColorInitializer INSTANCE = new ShadowColorInitializer(1);

  public ShadowColorInitializer(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object obj) {
    AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder) obj;
    Intrinsics.checkNotNullParameter(delegateViewHolder, "$this$adapterDelegateLayoutContainer");
    int i = Build.VERSION.SDK_INT;
    // Outline shadow colors are only supported from API 28.
    if (i >= 28) {
      Context context = delegateViewHolder.getContext();
      // The ambient and spot shadows both resolve the same color resource against the holder's
      // context.
      int ambientShadowColor = ColorResolver.getColor(context, R.color.eon_card_shadow);
      View view = delegateViewHolder.itemView;
      view.setOutlineAmbientShadowColor(ambientShadowColor);
      view.setOutlineSpotShadowColor(ColorResolver.getColor(context, R.color.eon_card_shadow));
    }
    // Registers the binder. It runs on every API level, outside the version check.
    delegateViewHolder.bind(new ItemBinder(delegateViewHolder, 29));
    return Unit.INSTANCE;
  }
}
