/*
 * One click listener class that serves many screens: the integer given at construction chooses
 * which action runs and how the stored target is cast. Each case casts the target to the type that
 * action expects, so a pairing of number and target made at the call site that does not match
 * throws ClassCastException on click. Most cases pass the click on to a static handler of the
 * target's screen, and a few run inline logic.
 */
package ui.binding;

import hu.renvolio.android.R;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import app.partner.state.PartnerSelectorHandler;

import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment;
import hu.renvolio.android.ui.billing.invoicehistory.InvoiceHistoryFragment;
import hu.renvolio.android.ui.common.CommonCardView;
import hu.renvolio.android.ui.common.EonSpinnerView;
import hu.renvolio.android.ui.contacts.businessselector.BusinessTypeSelectorFragment;
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment;
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorDialogFragment;
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorFragment;
import hu.renvolio.android.ui.login.newpassword.result.NewPasswordResultFragment;
import hu.renvolio.android.ui.main.MainActivity;
import hu.renvolio.android.ui.main.partnerselector.PartnerSelectorDialogFragment;
import hu.renvolio.android.ui.privacypolicy.PrivacyPolicyFragment;
import hu.renvolio.android.ui.privacypolicy.detail.PrivacyPolicyDetailFragment;
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.profileaddressautocomplete.ProfileAddressAutocompleteFragment;
import hu.renvolio.android.ui.versionupgrade.VersionUpgradeActivity;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Selects the branch in onClick. Values 0 to 14 have their own cases, and any other value
     * falls to the default address-autocomplete branch.
     */
    public final int clickAction;
    /**
     * The object the chosen action works on. It may be null only for actions 0 and 13, which check
     * for null.
     */
    public final Object target;

    public ClickHandler(Object object, int i) { clickAction = i;
        target = object;}

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (clickAction) {
            case 0:
                {
                    // A null listener makes the click do nothing.
                    DictationPremisesListener listener = (DictationPremisesListener) target;
                    if (listener != null) {
                        listener.onDictationPremisesButtonClicked();
                    }
                    return;
                }
            case 1:
                {
                    VersionUpgradeActivity activity = (VersionUpgradeActivity) target;
                    // The activity must not be null, because its package name is needed for both
                    // store requests.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.Lazy appPackageName = activity.appPackageName;
                    // Open the store app, falling back to the web store page
                    try {
                        // First asks for an app that handles the market scheme. If no activity can
                        // handle it, startActivity throws ActivityNotFoundException and the catch
                        // below opens the same app page on the web store.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + (String) appPackageName.getValue())));
                    } catch (ActivityNotFoundException e) {
                        // The fallback has no catch, so it throws if no browser can handle it
                        // either.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + (String) appPackageName.getValue())));
                    }
                    return;
                }
            case 2:
                BrataLorFragment.onToolbarBackClicked((BrataLorFragment) target, view);
                return;
            case 3:
                InvoiceHistoryFragment.onBackClicked((InvoiceHistoryFragment) target, view);
                return;
            case 4:
                PremiseSelectorDialogFragment.onCloseClick((PremiseSelectorDialogFragment) target, view);
                return;
            case 5:
                PremiseSelectorFragment.onBackClick((PremiseSelectorFragment) target, view);
                return;
            case 6:
                NewPasswordResultFragment.onNextButtonClicked((NewPasswordResultFragment) target, view);
                return;
            case 7:
                PartnerSelectorDialogFragment.onCloseClick((PartnerSelectorDialogFragment) target, view);
                return;
            case 8:
                PrivacyPolicyFragment.openIncidentForm((PrivacyPolicyFragment) target, view);
                return;
            case 9:
                PrivacyPolicyDetailFragment.navigateUp((PrivacyPolicyDetailFragment) target, view);
                return;
            case 10:
                {
                    CommonCardView cardView = (CommonCardView) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardView, "this$0");
                    // The card's callback is optional. Without one the click is ignored.
                    kotlin.jvm.functions.Function0 onCardClick = cardView.onCardClick;
                    if (onCardClick != null) {
                        onCardClick.invoke();
                    }
                    return;
                }
            case 11:
                {
                    EonSpinnerView spinnerView = (EonSpinnerView) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spinnerView, "this$0");
                    ((AppCompatSpinner) spinnerView.findCachedViewById(R.id.spinner_eon_spinner)).performClick();
                    return;
                }
            case 12:
                ZenteToAgreementModalFragment.handleAbortClick((ZenteToAgreementModalFragment) target, view);
                return;
            case 13:
                {
                    PartnerSelectorHandler handler = (PartnerSelectorHandler) target;
                    if (handler != null) {
                        ((MainActivity) handler).openPartnerSelector();
                    }
                    return;
                }
            case 14:
                BusinessTypeSelectorFragment.dismissOnClick((BusinessTypeSelectorFragment) target, view);
                return;
            // Catches every action number not listed above, including any out of range.
            default:
                ProfileAddressAutocompleteFragment.onToolbarNavigationClick((ProfileAddressAutocompleteFragment) target, view);
                return;
        }
    }
}
