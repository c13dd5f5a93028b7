/*
 * Handles clicks on the main activity's navigation drawer entries, with one listener per entry
 * chosen by its index. Most entries first record a menu_select analytics event carrying the
 * entry's visible label, written both to the app logger and to Firebase Analytics. Each entry then
 * acts on the activity: it refreshes account data, opens the partner selector, or switches the
 * bottom navigation tab, optionally shows a module fragment and closes the drawer. The index is
 * fixed at construction, so one activity can hold many listeners that differ only by index.
 */
package app.login.flow;

import hu.renvolio.android.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.common.util.AnalyticsProvider;
import app.common.util.ServiceStatusMapper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.Logger;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import util.CreateBundleKt;

import hu.renvolio.android.domain.model.Partner;
import hu.renvolio.android.ui.main.MainActivity;

import datasource.InMemoryDataSource;

public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 have their own branch, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int index;
    /**
     * The activity whose views, flags and navigation methods every branch uses. It must be
     * non-null, because each branch checks it and throws otherwise.
     */
    public final MainActivity activity;

    public MenuItemClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // index tells which drawer menu entry this listener belongs to
        switch (this.index) {
            case 0: {
                // Entry 0 logs the tap and refreshes the account data. Unlike the tab entries, it
                // neither changes the tab nor closes the drawer.
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The logged menu_item is whatever text the view currently shows, not a fixed key,
                // so changing the label changes the analytics value.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.navMenuRefreshTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                // The event goes to the app log as name=menu_select;parameters=<bundle> and then
                // to Firebase, always before the activity is asked to do anything, so the event is
                // recorded even if that later call throws.
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                mainActivity.refreshAccountData();
                return;
            }
            case 1: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Entry 1 takes its label from the contacts text view.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.navMenuContactsTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                // The tab is switched only when it is not already selected. In that case
                // shouldRestoreStack is cleared before the selection changes, so anything reacting
                // to the change already sees it false. If the tab is already showing, both the
                // flag and the selection are left untouched.
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.notificationsFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.notificationsFragment);
                }
                // Entry 1 then shows module 6 over the notifications tab and closes the drawer
                // last.
                mainActivity.showModuleFragment(6);
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
            case 2: {
                // Entry 2 sends no analytics event. It goes straight to the notifications tab and
                // module 5.
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.notificationsFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.notificationsFragment);
                }
                mainActivity.showModuleFragment(5);
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
            case 3: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Entry 3 records an account_choice_display event instead of menu_select, with
                // opened_from set to menu.
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("opened_from", "menu"));
                InMemoryDataSource inMemoryDataSource = ServiceStatusMapper.inMemoryDataSource;
                // This branch needs ServiceStatusMapper.inMemoryDataSource to be set. While it is
                // still null, the click throws before anything is logged.
                if (inMemoryDataSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inMemoryDataSource");
                    throw null;
                }
                Partner partner = inMemoryDataSource.partner;
                // account_type is business only when a partner exists and isBusiness returns true.
                // For example, a null partner gives areEqual(null, TRUE) as false, and so private.
                bundle.putString("account_type",
                        Intrinsics.areEqual(partner != null ? Boolean.valueOf(partner.isBusiness()) : null, Boolean.TRUE) ? "business"
                        : "private");
                String message = "name=account_choice_display;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("account_choice_display", bundle);
                // Whether the selector actually appears is left to the activity, and this entry
                // does not close the drawer.
                mainActivity.showPartnerSelectorIfNeeded();
                return;
            }
            case 4: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Entries 4 to 7 share one pattern: log their own label, switch to their own
                // bottom tab, and close the drawer without showing a module fragment.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.dashboardMenuItemTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                // Entry 4 targets the dashboard tab.
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.dashboardFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.dashboardFragment);
                }
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
            case 5: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Entry 5 logs the dictation label and targets the dictation tab.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.dictationMenuItemTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.dictationFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.dictationFragment);
                }
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
            case 6: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Entry 6 logs the billing label and targets the billing tab.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.billingMenuItemTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.billingFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.billingFragment);
                }
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
            case 7: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Entry 7 logs the profile label and targets the profile tab.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.profileMenuItemTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.profileFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.profileFragment);
                }
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
            case 8: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Entry 8 logs the settings label and then goes to the notifications tab.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.navMenuSettingsTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.notificationsFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.notificationsFragment);
                }
                // Entry 8 opens module 5, the same module that entry 2 opens.
                mainActivity.showModuleFragment(5);
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
            default: {
                int i = MainActivity.NO_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any index not matched above logs the privacy label.
                CharSequence text = ((TextView) mainActivity.findViewByIdCached(R.id.navMenuPrivacyTextView)).getText();
                String menuTitle = text.toString();
                Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
                Bundle bundle = CreateBundleKt.createBundle(new Pair<>("menu_item", menuTitle));
                String message = "name=menu_select;parameters=" + bundle;
                Logger.tree.log(message, new Object[0]);
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) AnalyticsProvider.ANALYTICS.invoke();
                firebaseAnalytics.logEvent("menu_select", bundle);
                if (((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).getSelectedItemId() != R.id.notificationsFragment) {
                    mainActivity.shouldRestoreStack = false;
                    ((BottomNavigationView) mainActivity.findViewByIdCached(R.id.bottomNavigationView)).setSelectedItemId(R.id.notificationsFragment);
                }
                // The default branch shows module 7 over the notifications tab before closing the
                // drawer.
                mainActivity.showModuleFragment(7);
                ((DrawerLayout) mainActivity.findViewByIdCached(R.id.drawer_layout)).closeDrawers();
                return;
            }
        }
    }
}
