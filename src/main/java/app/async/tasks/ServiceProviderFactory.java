/*
 * Supplies objects for dependency injection: each instance pairs two javax.inject Providers with
 * an index. Every get() call reads both providers and passes their results to the constructor the
 * index selects. Cases 0 to 20 build repositories, presenters, view models and dependency holders
 * from the app's repositories, APIs, context and data sources; any other index builds a
 * ProfileAddressViewModel. The providers must deliver the types the chosen case casts to, or get()
 * throws ClassCastException.
 */
package app.async.tasks;

import android.content.Context;

import app.resources.ContextHelper;
import app.resources.ResourceProvider;
import javax.inject.Provider;
import app.billing2.BillDetailsPresenter;
import app.billing3.EBillPresenter;
import app.dictation.DictationPresenter;
import app.dictation.DictationViewModel;
import app.common.util.ErrorHandler;
import app.sync.UnderMaintenanceDependencies;
import app.passwordrequest.NewPasswordRequestInteractors;
import app.login.recaptcha.LoginPresenter;
import app.partner.state.PartnerSession;
import app.zenteto.send.SendZenteToDependencies;
import app.premise.selector.PremiseSelectorDependencies;
import app.billing.presentation.BillingPresenter;
import app.addressautocomplete.PartnerInteractorHolder;
import app.addressautocomplete.ProfileAddressViewModel;
import app.login.flow.LoginFlowInteractor;
import app.login.flow.LoginFlowPresenter;
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementDataSource;
import bratalor.BrataLorMapper;
import billing.installment.InstallmentPresenter;
import app.network.api.ConfigApi;
import app.network.api.LegalAgreementApi;
import app.network.api.MessageApi;
import prefs.UserPreferences;
import app.backend.api.BillingRepository;
import app.backend.api.ConfigRepository;
import app.backend.api.DictationRepository;
import app.backend.api.LegalAgreementRepository;
import app.backend.api.MessagesRepository;
import app.backend.api.ProfileRepository;
import app.backend.api.UserRepository;
import app.backend.api.VersionRepository;
import datasource.InMemoryDataSource;

public final class ServiceProviderFactory implements Provider {
    /**
     * Fixed at construction; it decides which object every get() call produces.
     */
    public final int factoryIndex;
    /**
     * Which values these providers must yield depends on factoryIndex; firstProvider is always
     * read before secondProvider.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * Argument order differs from field order: x becomes firstProvider, y becomes secondProvider,
     * and the index comes last.
     */
    public ServiceProviderFactory(Provider x, Provider y, int index) {
        this.factoryIndex = index;
        this.firstProvider = x;
        this.secondProvider = y;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each call asks both providers again and builds a new object, so
        // whether repeated calls share instances depends on the providers.
        switch (this.factoryIndex) {
            case 0: {
                // firstProvider supplies the ProfileRepository, yet ProfileStateMapper takes the
                // DictationRepository first, so the two values are swapped when passed on.
                ProfileRepository profileRepository = (ProfileRepository) this.firstProvider.get();
                DictationRepository dictationRepository = (DictationRepository) this.secondProvider.get();
                return new ProfileStateMapper(dictationRepository, profileRepository);
            }
            case 1: {
                // Cases 1, 3, 7, 8 and 20 all read a BillingRepository then a DictationRepository
                // and differ only in the object built.
                BillingRepository billingRepository = (BillingRepository) this.firstProvider.get();
                DictationRepository dictationRepository = (DictationRepository) this.secondProvider.get();
                return new BillDetailsPresenter(billingRepository, dictationRepository);
            }
            case 2: {
                // Context comes first and the ResourceProvider second, matching ContextHelper's
                // parameter order.
                Context context = (Context) this.firstProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.secondProvider.get();
                return new ContextHelper(context, resourceProvider);
            }
            case 3: {
                BillingRepository billingRepository = (BillingRepository) this.firstProvider.get();
                DictationRepository dictationRepository = (DictationRepository) this.secondProvider.get();
                return new EBillPresenter(billingRepository, dictationRepository);
            }
            case 4: {
                // Dictation first and profile second, the same order as case 10.
                DictationRepository dictationRepository = (DictationRepository) this.firstProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.secondProvider.get();
                return new DictationPresenter(dictationRepository, profileRepository);
            }
            case 5: {
                // firstProvider must yield a DictationPresenter, the type a factory with index 4
                // produces.
                DictationPresenter dictationPresenter = (DictationPresenter) this.firstProvider.get();
                ErrorHandler errorHandler = (ErrorHandler) this.secondProvider.get();
                return new DictationViewModel(dictationPresenter, errorHandler);
            }
            case 6: {
                // Cases 11, 12 and 14 also read a UserRepository from firstProvider.
                UserRepository userRepository = (UserRepository) this.firstProvider.get();
                VersionRepository versionRepository = (VersionRepository) this.secondProvider.get();
                return new UnderMaintenanceDependencies(userRepository, versionRepository);
            }
            case 7: {
                BillingRepository billingRepository = (BillingRepository) this.firstProvider.get();
                DictationRepository dictationRepository = (DictationRepository) this.secondProvider.get();
                return new BrataLorMapper(billingRepository, dictationRepository);
            }
            case 8: {
                BillingRepository billingRepository = (BillingRepository) this.firstProvider.get();
                DictationRepository dictationRepository = (DictationRepository) this.secondProvider.get();
                return new InstallmentPresenter(billingRepository, dictationRepository);
            }
            case 9: {
                // Cases 9 and 13 both take an InMemoryDataSource as their second value.
                DictationRepository dictationRepository = (DictationRepository) this.firstProvider.get();
                InMemoryDataSource inMemoryDataSource = (InMemoryDataSource) this.secondProvider.get();
                return new SendZenteToDependencies(dictationRepository, inMemoryDataSource);
            }
            case 10: {
                DictationRepository dictationRepository = (DictationRepository) this.firstProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.secondProvider.get();
                return new PremiseSelectorDependencies(dictationRepository, profileRepository);
            }
            case 11: {
                UserRepository userRepository = (UserRepository) this.firstProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.secondProvider.get();
                return new LoginPresenter(userRepository, profileRepository);
            }
            case 12: {
                UserRepository userRepository = (UserRepository) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                return new NewPasswordRequestInteractors(userRepository, configRepository);
            }
            case 13: {
                LoginFlowInteractor loginFlowInteractor = (LoginFlowInteractor) this.firstProvider.get();
                InMemoryDataSource inMemoryDataSource = (InMemoryDataSource) this.secondProvider.get();
                return new LoginFlowPresenter(loginFlowInteractor, inMemoryDataSource);
            }
            case 14: {
                UserRepository userRepository = (UserRepository) this.firstProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.secondProvider.get();
                return new PartnerSession(userRepository, profileRepository);
            }
            case 15: {
                // Pairs the DictationRepository with a LegalAgreementRepository, the type case 18
                // builds from a LegalAgreementApi and UserPreferences.
                DictationRepository dictationRepository = (DictationRepository) this.firstProvider.get();
                LegalAgreementRepository legalAgreementRepository = (LegalAgreementRepository) this.secondProvider.get();
                return new ZenteToAgreementDataSource(dictationRepository, legalAgreementRepository);
            }
            case 16:
                // The UserPreferences built here, from a Context and a Gson instance, is the type
                // case 18 reads from its second provider.
                return new UserPreferences((Context) this.firstProvider.get(), (com.google.gson.Gson) this.secondProvider.get());
            case 17: {
                InMemoryDataSource inMemoryDataSource = (InMemoryDataSource) this.firstProvider.get();
                ConfigApi configApi = (ConfigApi) this.secondProvider.get();
                // Cases 17 and 19 each build a repository from the in-memory data source plus the
                // matching network API.
                return new ConfigRepository(inMemoryDataSource, configApi);
            }
            case 18: {
                LegalAgreementApi api = (LegalAgreementApi) this.firstProvider.get();
                UserPreferences prefs = (UserPreferences) this.secondProvider.get();
                return new LegalAgreementRepository(api, prefs);
            }
            case 19: {
                InMemoryDataSource inMemoryDataSource = (InMemoryDataSource) this.firstProvider.get();
                MessageApi messageApi = (MessageApi) this.secondProvider.get();
                return new MessagesRepository(inMemoryDataSource, messageApi);
            }
            case 20: {
                BillingRepository billingRepository = (BillingRepository) this.firstProvider.get();
                DictationRepository dictationRepository = (DictationRepository) this.secondProvider.get();
                return new BillingPresenter(billingRepository, dictationRepository);
            }
            default: {
                // Reached for every index other than 0 to 20, negative ones included.
                PartnerInteractorHolder partnerInteractorHolder = (PartnerInteractorHolder) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                return new ProfileAddressViewModel(partnerInteractorHolder, context);
            }
        }
    }
}
