package app.userid;

import android.view.View;

import app.useridname.UserIdNameItem;
import kotlin.jvm.internal.Intrinsics;
import hu.renvolio.android.ui.profile.userid.UserIdFragment;
import I4.b_2;

public final class UserIdClickListener implements View.OnClickListener {

	/**
	 * kind selects the callback: 0 calls onPinCodeClicked, and any other value calls
	 * onUserIdNameClicked.
	 */
	public final int kind;
	public final UserIdFragment listener;
	public final b_2 container;

	public UserIdClickListener(UserIdFragment listener, b_2 container, int due) {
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
				b_2 holder = (b_2) this.container;
				Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateLayoutContainer");
				// For kind 0, holder.r() must yield a PinCodePresentationModel, or the cast throws
				// ClassCastException.
				listener.onPinCodeClicked((PinCodePresentationModel) holder.r());
				break;
			}
			default: {
				UserIdFragment listener = (UserIdFragment) this.listener;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				b_2 holder = (b_2) this.container;
				Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateLayoutContainer");
				// In this branch, holder.r() must yield a UserIdNameItem, or the cast throws
				// ClassCastException.
				listener.onUserIdNameClicked((UserIdNameItem) holder.r());
				break;
			}
		}
	}
}
