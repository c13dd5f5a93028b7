/*
 * One click listener type serves two fragment controls, and the action number fixed at
 * construction chooses which fragment handler runs.
 */
package app.location;

import android.view.View;

import hu.renvolio.android.ui.contacts.customerservicefinder.CustomerServiceFinderFragment;

public final class CustomerServiceFinderClickListener implements View.OnClickListener {
   public final int action;
   public final CustomerServiceFinderFragment fragment;

   public CustomerServiceFinderClickListener(CustomerServiceFinderFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   // The action selects which fragment handler receives the click.
   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0:
            CustomerServiceFinderFragment.onToolbarBackClicked(this.fragment, view);
            return;
         // Any action other than 0, not just 1, ends up in the action view handler.
         default:
            CustomerServiceFinderFragment.onActionViewClicked(this.fragment, view);
            return;
      }
   }
}
