/*
 * Single-argument callback that the user id screen's list setup passes around. An integer type
 * picks one of five jobs: reload the view model's data when given true, or wire click handling and
 * binding into a freshly created list row. Row branches attach a listener that calls back into the
 * fragment, and the last two also register an ItemBinder for the holder. Every branch returns
 * Unit.INSTANCE, as Function1 requires a result.
 */
package app.async.tasks;

import hu.renvolio.android.ui.profile.userid.UserIdFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import app.billing.ItemBinder;
import kotlin.jvm.functions.Function1;

public final class UserIdAdapterDelegate extends Lambda implements Function1 {

    /**
     * Chooses the branch in invoke(), which also decides what type obj must have: Boolean for 0,
     * AdapterDelegateViewHolder for the rest.
     */
    public final int type;

    public final UserIdFragment fragment;

    public UserIdAdapterDelegate(UserIdFragment userIdFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = userIdFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        UserIdFragment userIdFragment = this.fragment;
        switch (i) {
            case 0:
                // A false value does nothing. A true value starts the same StateCollector run that
                // UserIdViewModel.deleteUserId uses, on the fragment's current view model.
                if (((Boolean) obj).booleanValue()) {
                    UserIdViewModel viewModel = userIdFragment.getViewModel();
                    viewModel.execute(true, new StateCollector(viewModel));
                }
                return Unit.INSTANCE;
            case 1:
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateLayoutContainer");
                // Listener type 1 makes a tap anywhere on the row call onAddUserIdClicked.
                UserIdClickListener userIdClickListener = new UserIdClickListener(userIdFragment, 1);
                holder.itemView.setOnClickListener(userIdClickListener);
                return Unit.INSTANCE;
            case 2:
                AdapterDelegateViewHolder holder2 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder2, "$this$adapterDelegateLayoutContainer");
                // Listener type 2 falls to UserIdClickListener's default branch, so a tap on this
                // row calls onDeleteUserIdClicked.
                UserIdClickListener userIdClickListener2 = new UserIdClickListener(userIdFragment, 2);
                holder2.itemView.setOnClickListener(userIdClickListener2);
                return Unit.INSTANCE;
            case 3:
                AdapterDelegateViewHolder delegateViewHolder3 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder3, "$this$adapterDelegateLayoutContainer");
                // Uses the app.userid listener, which also receives the holder. Branch 0 here and
                // branch 1 in the default case pick its behaviour.
                app.userid.UserIdClickListener userIdClickListener3 = new app.userid.UserIdClickListener(userIdFragment, delegateViewHolder3, 0);
                delegateViewHolder3.itemView.setOnClickListener(userIdClickListener3);
                // Binding is registered after the listener. Index 6 selects the ItemBinder's
                // branch for this row kind.
                delegateViewHolder3.bind(new ItemBinder(delegateViewHolder3, 6));
                return Unit.INSTANCE;
            default:
                AdapterDelegateViewHolder delegateViewHolder4 = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(delegateViewHolder4, "$this$adapterDelegateLayoutContainer");
                app.userid.UserIdClickListener userIdClickListener4 = new app.userid.UserIdClickListener(userIdFragment, delegateViewHolder4, 1);
                delegateViewHolder4.itemView.setOnClickListener(userIdClickListener4);
                // Same wiring as case 3, but with listener branch 1 and binder index 10.
                delegateViewHolder4.bind(new ItemBinder(delegateViewHolder4, 10));
                return Unit.INSTANCE;
        }
    }
}
