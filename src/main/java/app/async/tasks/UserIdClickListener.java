/*
 * Click handler for the user id screen that routes a tap to the fragment according to a type fixed
 * at construction. Type 0 navigates back, type 1 starts adding a user id, and every other value
 * starts deleting one. UserIdAdapterDelegate creates the type 1 and 2 instances for list rows.
 */
package app.async.tasks;

import android.view.View;

import hu.renvolio.android.ui.profile.userid.UserIdFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdClickListener implements View.OnClickListener {

    public final int type;

    public final UserIdFragment fragment;

    public UserIdClickListener(UserIdFragment userIdFragment, int i) {
        this.type = i;
        this.fragment = userIdFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes back through the fragment's navigator. Types 1, 2 and any
        // other value need a non-null fragment, and the null check fails before the callback runs.
        switch (this.type) {
            case 0:
                // getNavigator can return null, and then the tap does nothing.
                navigator.BackNavigator backNavigator = extensions.NavigationKt.getNavigator(this.fragment);
                if (backNavigator != null) backNavigator.goBack();
                return;
            case 1:
                UserIdFragment userIdFragment = this.fragment;
                Intrinsics.checkNotNullParameter(userIdFragment, "$listener");
                userIdFragment.onAddUserIdClicked();
                return;
            default:
                // Type 2, as created by UserIdAdapterDelegate, ends up here.
                UserIdFragment userIdFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(userIdFragment2, "$listener");
                userIdFragment2.onDeleteUserIdClicked();
                return;
        }
    }
}
