/*
 * A callback that hides the map loading spinner and its background inside a RecyclerView row once
 * a Drawable arrives. It stores the row's ViewHolder, taken from either of the two
 * adapter-delegate holder types, and looks both views up by id on every call. The row layout must
 * therefore contain mapLoadingView and mapLoadingBackgroundView.
 */
package ui.finder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonLoadingView;

import request.DrawableCallback;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class LoadingViewBinder implements DrawableCallback {
   public final RecyclerView.ViewHolder viewHolder;

   public LoadingViewBinder(AdapterDelegateViewHolder viewHolder) {
      this.viewHolder = viewHolder;
   }

   public LoadingViewBinder(com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder viewHolder) {
      this.viewHolder = viewHolder;
   }

   @Override
   public final void onDrawable(Object result) {
      // The drawable is only cast, never used; its arrival alone triggers the hiding, and a
      // non-Drawable result throws ClassCastException.
      Drawable drawable = (Drawable)result;
      RecyclerView.ViewHolder holder = this.viewHolder;
      // findViewById returns null when the id is absent, and the check on the next line turns that
      // into an immediate failure.
      EonLoadingView loadingView = (EonLoadingView)holder.itemView.findViewById(R.id.mapLoadingView);
      Intrinsics.checkNotNullExpressionValue(loadingView, "itemView.mapLoadingView");
      // 8 is View.GONE, so the spinner stops taking up layout space rather than merely turning
      // invisible.
      loadingView.setVisibility(8);
      View backgroundView = holder.itemView.findViewById(R.id.mapLoadingBackgroundView);
      Intrinsics.checkNotNullExpressionValue(backgroundView, "itemView.mapLoadingBackgroundView");
      backgroundView.setVisibility(8);
   }
}
