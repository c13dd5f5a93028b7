/*
 * Builds one object per get() call. providerId chooses the constructor, and the single value
 * pulled from the wrapped provider is its only argument. The ids pair up into chains: id 0 makes
 * PaymentDependencies from a BillingRepository, and a second instance with id 1 wrapped around
 * that one turns it into a PaymentConfirmationViewModel. The pairs 3 and 4, 8 and 9, 11 and 12, 13
 * and 14, 15 and 16, 18 and 19, 21 and 22, 23 and 24, 25 and 26, and 27 and 28 link the same way.
 * The class keeps no instance, so each get() constructs a new object and asks the wrapped provider
 * again.
 */
package app.payment.simplepay;

import java.util.Map;

import app.backend.api.BillingRepository;
import app.backend.api.ContactsRepository;
import app.backend.api.MessagesRepository;
import app.backend.api.PrivacyPolicyRepository;
import app.backend.api.ProfileRepository;
import app.backend.api.UserRepository;
import app.backend.api.VersionRepository;
import app.contacts.ContactsViewModel;
import app.contacts.PhoneNumberFormatter;
import app.location.CustomerServiceFinderPresenter;
import app.location.CustomerServiceFinderViewModel;
import app.login.recaptcha.LoginPresenter;
import app.login.recaptcha.LoginViewModel;
import app.network.api.VersionApi;
import app.partner.state.PartnerSession;
import app.partner.state.PartnerViewModel;
import app.passwordrequest.NewPasswordRequestInteractors;
import app.passwordrequest.NewPasswordRequestViewModel;
import app.password.ProfilePasswordPresenter;
import app.password.ProfilePasswordViewModel;
import app.privacy.files.PolicyFilesLoaderSession;
import app.privacy.files.PolicyLoaderSession;
import app.privacy.text.PolicyTextProvider;
import app.privacy.text.PolicyTextRepository;
import app.privacy.text.PolicyViewModel;
import app.profile.ProfileSessionContext;
import app.profile.ProfileViewModel;
import app.profile2.ProfileDetailsPresenter;
import app.profile2.ProfileDetailsViewModel;
import app.viewmodel.ViewModelFactory;
import contactssearch.ContactsInteractor;
import contactssearch.ContactsSearchViewModel;
import datasource.InMemoryDataSource;
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementDataSource;
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementViewModel;
import marketing.MarketingStatementInteractor;
import marketing.MarketingStatementViewModel;
import newpassword.NewPasswordInteractor;
import newpassword.NewPasswordViewModel;
import profile.notifications.NotificationGroupMapper;
import profile.notifications.ProfileNotificationsPresenter;

public final class DependencyProvider implements javax.inject.Provider {
    /**
     * Ids 0 to 28 pick a listed case; any other value, negative ones included, builds a
     * VersionRepository.
     */
    public final int providerId;
    /**
     * Source of the one constructor argument; a value of a type other than the cast for the chosen
     * id makes get() throw ClassCastException.
     */
    public final javax.inject.Provider factory;

    public DependencyProvider(javax.inject.Provider iface, int id) {
        this.providerId = id;
        this.factory = iface;
    }

    /**
     * Fixed to id 7 over PolicyTextProvider.instance, so get() yields a PolicyViewModel; that
     * provider's value must be a PolicyTextRepository for the cast to pass.
     */
    public DependencyProvider() {
        this.providerId = 7;
        this.factory = PolicyTextProvider.instance;
    }

    /**
     * Calls factory.get() once per call, inside the chosen branch, and hands the result straight
     * to the constructor with no null check of its own.
     */
    @Override
    public final Object get() {
        // Example: new DependencyProvider(p, 17).get() calls p.get(), casts the result to Gson and
        // returns a new InMemoryDataSource around it; with id 99 the same call casts to VersionApi
        // and returns a VersionRepository.
        switch (this.providerId) {
            case 0:
                return new PaymentDependencies((BillingRepository) factory.get());
            case 1:
                return new PaymentConfirmationViewModel((PaymentDependencies) factory.get());
            case 2:
                return new LoginViewModel((LoginPresenter) factory.get());
            case 3:
                return new NewPasswordInteractor((UserRepository) factory.get());
            case 4:
                return new NewPasswordViewModel((NewPasswordInteractor) factory.get());
            case 5:
                return new NewPasswordRequestViewModel((NewPasswordRequestInteractors) factory.get());
            case 6:
                return new PartnerViewModel((PartnerSession) factory.get());
            case 7:
                return new PolicyViewModel((PolicyTextRepository) factory.get());
            case 8:
                return new PolicyFilesLoaderSession((PrivacyPolicyRepository) factory.get());
            case 9:
                return new PolicyLoaderSession((PolicyFilesLoaderSession) factory.get());
            case 10:
                return new ZenteToAgreementViewModel((ZenteToAgreementDataSource) factory.get());
            case 11:
                return new ProfileSessionContext((ProfileRepository) factory.get());
            case 12:
                return new ProfileViewModel((ProfileSessionContext) factory.get());
            case 13:
                return new MarketingStatementInteractor((ProfileRepository) factory.get());
            case 14:
                return new MarketingStatementViewModel((MarketingStatementInteractor) factory.get());
            case 15:
                return new NotificationGroupMapper((MessagesRepository) factory.get());
            case 16:
                return new ProfileNotificationsPresenter((NotificationGroupMapper) factory.get());
            case 17:
                return new InMemoryDataSource((com.google.gson.Gson) factory.get());
            case 18:
                return new ProfilePasswordPresenter((UserRepository) factory.get());
            case 19:
                return new ProfilePasswordViewModel((ProfilePasswordPresenter) factory.get());
            case 20:
                // The map is passed as a raw Map, with no check on key or value types.
                return new ViewModelFactory((Map) factory.get());
            case 21:
                return new PhoneNumberFormatter((ContactsRepository) factory.get());
            case 22:
                return new ContactsViewModel((PhoneNumberFormatter) factory.get());
            case 23:
                return new ProfileDetailsPresenter((ProfileRepository) factory.get());
            case 24:
                return new ProfileDetailsViewModel((ProfileDetailsPresenter) factory.get());
            case 25:
                return new ContactsInteractor((ContactsRepository) factory.get());
            case 26:
                return new ContactsSearchViewModel((ContactsInteractor) factory.get());
            case 27:
                return new CustomerServiceFinderPresenter((ContactsRepository) factory.get());
            case 28:
                return new CustomerServiceFinderViewModel((CustomerServiceFinderPresenter) factory.get());
            default:
                return new VersionRepository((VersionApi) factory.get());
        }
    }
}
