/*
 * View model for the notification settings screen, which starts in Idle. hasUnsavedChanges
 * compares the ready state's checked flags against originalNotifications. saveChanges shows
 * Loading and launches a NotificationSettingsLoader job, and handleResult maps each backend result
 * type onto the next screen state. originalNotifications must be assigned before hasUnsavedChanges
 * runs in a ready state.
 */
package profile.notifications;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.Job;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.backend.api.ApiErrorResult;
import app.backend.api.Cancelled;
import app.backend.api.EmptyResult;
import app.backend.api.ErrorResult;
import app.backend.api.HttpError;
import app.backend.api.NetworkErrorResult;
import app.backend.api.NoBillsResult;
import app.backend.api.ApiResult;

import notificationitems.ProfileNotificationPresentationModel;
import partner.model.PartnerViewPresentationModel;

public final class ProfileNotificationsPresenter extends co.zsmb.rainbowcake.base.RainbowCakeViewModel<ProfileNavigationEvent> {
    /**
     * Job from the latest saveChanges call; each call replaces it.
     */
    public Job job;
    public final NotificationGroupMapper notificationGroupMapper;
    /**
     * Snapshot of the groups to compare against, read through Kotlin's uninitialized-property
     * check.
     */
    public List originalNotifications;

    public ProfileNotificationsPresenter(NotificationGroupMapper profileNotificationsPresenter) {
        super(Idle.INSTANCE);
        Intrinsics.checkNotNullParameter(profileNotificationsPresenter, "profileNotificationsPresenter");
        this.notificationGroupMapper = profileNotificationsPresenter;
    }

    public final boolean hasUnsavedChanges() {
        ProfileNotificationsReady profileNotificationsReady;
        ProfileNavigationEvent profileNavigationEvent = getViewState();
        boolean changed = false;
        if (profileNavigationEvent instanceof ProfileNotificationsReady) {
            profileNotificationsReady = (ProfileNotificationsReady) profileNavigationEvent;
        } else {
            profileNotificationsReady = null;
        }
        // Any state other than ProfileNotificationsReady reports no changes.
        if (profileNotificationsReady == null) {
            return false;
        }
        Iterable groups = profileNotificationsReady.notificationGroups;
        ArrayList currentItems = new ArrayList();
        Iterator groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            // Flattens all groups into one list, so group boundaries play no part in the
            // comparison.
            CollectionsKt.addAll(currentItems, ((NotificationGroupModel) groupIterator.next()).profileNotificationPresentationModels);
        }
        List list = this.originalNotifications;
        if (list == null) {
            // Throws when originalNotifications was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("originalNotifications");
            throw null;
        }
        Iterable originalGroups = list;
        ArrayList originalItems = new ArrayList();
        Iterator originalGroupIterator = originalGroups.iterator();
        while (originalGroupIterator.hasNext()) {
            CollectionsKt.addAll(originalItems, ((NotificationGroupModel) originalGroupIterator.next()).profileNotificationPresentationModels);
        }
        // Every original item must still be present; any checked state that differs counts as a change
        outer:
        for (Object originalObject : originalItems) {
            ProfileNotificationPresentationModel original = (ProfileNotificationPresentationModel) originalObject;
            for (Object currentObject : currentItems) {
                ProfileNotificationPresentationModel current = (ProfileNotificationPresentationModel) currentObject;
                // The first current item with the same eventId is the match, and later duplicates
                // are ignored.
                if (Intrinsics.areEqual(current.eventId, original.eventId)) {
                    // For example, original A checked against current A unchecked sets changed,
                    // but the scan still goes on.
                    if (current.checked != original.checked) {
                        changed = true;
                    }
                    continue outer;
                }
            }
            // An original eventId that is absent from the current state throws, even after a
            // change was found.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // Returns false when every original item has a match with the same checked flag.
        return changed;
    }

    public final void handleResult(ApiResult partnerSelectionError, PartnerViewPresentationModel partnerViewPresentationModel) {
        // The result must be non-null; the partner model may be null and reaches only ApiError.
        Intrinsics.checkNotNullParameter(partnerSelectionError, "result");
        if (partnerSelectionError instanceof Cancelled) {
            setViewState(Dismissed.INSTANCE);
        } else if (partnerSelectionError instanceof EmptyResult) {
            setViewState(Dismissed.INSTANCE);
        } else if (partnerSelectionError instanceof NoBillsResult) {
            setViewState(Saved.INSTANCE);
        } else if (partnerSelectionError instanceof ApiErrorResult) {
            setViewState(new ApiError(((ApiErrorResult) partnerSelectionError).message, partnerViewPresentationModel));
        } else if (partnerSelectionError instanceof NetworkErrorResult) {
            // Network failures move to Retrying rather than to an error state.
            setViewState(Retrying.INSTANCE);
        } else if ((partnerSelectionError instanceof HttpError) || (partnerSelectionError instanceof ErrorResult)) {
            // Any other ApiResult type leaves the state unchanged.
            setViewState(Unavailable.INSTANCE);
        }
    }

    public final void saveChanges(PartnerViewPresentationModel partnerViewPresentationModel) {
        // Loading is shown before the job starts, with isSaving false.
        setViewState(new Loading(partnerViewPresentationModel, false));
        this.job = execute(true, new NotificationSettingsLoader(this, partnerViewPresentationModel, null));
    }
}
