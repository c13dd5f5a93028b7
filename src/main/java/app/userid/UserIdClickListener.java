/*
 * Click listener shared by two user-id rows, with the kind chosen at construction deciding which
 * fragment callback fires. Each click reads the holder's item at that moment, so a recycled holder
 * reports the item it is bound to now, and casts it to the type that callback expects.
 */
package app.userid;

import android.view.View;

import useridname.UserIdNameItem;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.ui.profile.userid.UserIdFragment;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

public final class UserIdClickListener implements View.OnClickListener {

	/**
	 * Zero routes clicks to onPinCodeClicked; every other value routes to onUserIdNameClicked.
	 */
	public final int kind;
	public final UserIdFragment listener;
	public final AdapterDelegateViewHolder container;

	/**
	 * The third argument becomes kind; the fragment and holder are kept for use on every later
	 * click.
	 */
	public UserIdClickListener(UserIdFragment listener, AdapterDelegateViewHolder container, int due) {
		this.kind = due;
		this.listener = listener;
		this.container = container;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0: {
				UserIdFragment listener = (UserIdFragment) this.listener;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) this.container;
				Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateLayoutContainer");
				// For kind 0, holder.getItem() must yield a PinCodePresentationModel, or the cast throws
				// ClassCastException.
				listener.onPinCodeClicked((PinCodePresentationModel) holder.getItem());
				break;
			}
			default: {
				UserIdFragment listener = (UserIdFragment) this.listener;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) this.container;
				Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateLayoutContainer");
				// In this branch, holder.getItem() must yield a UserIdNameItem, or the cast throws
				// ClassCastException.
				listener.onUserIdNameClicked((UserIdNameItem) holder.getItem());
				break;
			}
		}
	}
}
