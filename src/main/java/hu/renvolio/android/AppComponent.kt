/*
 * Wires the app's dependencies by hand. One NetworkModule feeds the factories for Gson, the
 * converter, three Retrofit clients and the APIs on them, which in turn feed the repositories;
 * view models are built per request from those shared repositories. Everything wrapped in single
 * is created once, on its first get, so nothing builds the network stack until something asks for
 * it. Values passed straight into a factory, rather than read inside a lambda, are taken when the
 * property is initialized, so those properties must stay declared after the ones they use.
 */
package hu.renvolio.android

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.backend.api.BillingRepository
import app.backend.api.ConfigRepository
import app.backend.api.ContactsRepository
import app.backend.api.DictationRepository
import app.backend.api.MessagesRepository
import app.backend.api.PrivacyPolicyRepository
import app.backend.api.ProfileRepository
import app.backend.api.UserRepository
import app.backend.api.VersionRepository
import app.login.flow.LoginFlowInteractor
import app.login.flow.LoginFlowPresenter
import app.partner.state.PartnerSession
import app.partner.state.PartnerViewModel
import app.privacy.files.PolicyFilesLoaderSession
import app.privacy.files.PolicyLoaderSession
import app.startup.LoginInteractors
import app.startup.LoginInteractorsProvider
import splash.SplashViewModel
import app.login.recaptcha.LoginPresenter
import app.login.recaptcha.LoginViewModel
import newpassword.NewPasswordInteractor
import newpassword.NewPasswordViewModel
import app.passwordrequest.NewPasswordRequestInteractors
import app.passwordrequest.NewPasswordRequestViewModel
import app.sync.UnderMaintenanceDependencies
import app.sync.UnderMaintenanceViewModel
import app.profile.ProfileSessionContext
import app.profile.ProfileViewModel
import marketing.MarketingStatementInteractor
import marketing.MarketingStatementViewModel
import app.userid.edit.EditUserIdNamePresenter
import app.userid.edit.EditUserIdNameViewModel
import app.pincode.EditPinCodePresenter
import adduserid.AddUserIdPresenter
import adduserid.AddUserIdViewModel
import app.async.tasks.ProfileStateMapper
import app.async.tasks.UserIdViewModel
import app.pincode.EditPinCodeViewModel
import app.password.ProfilePasswordPresenter
import app.password.ProfilePasswordViewModel
import app.profile2.ProfileDetailsPresenter
import app.profile2.ProfileDetailsViewModel
import app.addressautocomplete.PartnerInteractorHolder
import app.addressautocomplete.ProfileAddressViewModel
import profile.notifications.NotificationGroupMapper
import profile.notifications.ProfileNotificationsPresenter
import app.privacy.text.PolicyTextProvider
import app.privacy.text.PolicyViewModel
import app.billing2.BillDetailsPresenter
import app.billing2.BillDetailsViewModel
import app.bill.EBillSetBankAccountPresenter
import app.bill.EBillSetBankAccountViewModel
import bratalor.BrataLorMapper
import bratalor.BrataLorViewModel
import app.billing.presentation.BillingPresenter
import app.billing.presentation.BillingViewModel
import app.ebill.addbankaccount.AddBankAccountViewModel
import app.ebill.addbankaccount.EBillAddBankAccountPresenter
import ebill.billingmethod.EBillChangeBillingMethodPresenter
import ebill.billingmethod.EBillChangeBillingMethodViewModel
import app.payment.simplepay.PaymentConfirmationViewModel
import app.payment.simplepay.PaymentDependencies
import app.network.api.BillingApi
import app.network.api.ConfigApi
import app.network.api.ContactsApi
import app.network.api.LegalAgreementApi
import app.network.api.MessageApi
import app.network.api.MeterApi
import app.network.api.PartnerApi
import app.network.api.PrivacyPolicyApi
import app.network.api.RawUrlApi
import app.network.api.VersionApi
import app.network.di.ApiFactory
import app.network.di.ClientFactory
import app.network.di.RetrofitFactory
import app.viewmodel.ViewModelFactory
import co.zsmb.rainbowcake.dagger.RainbowCakeComponent
import com.google.gson.Gson
import datasource.InMemoryDataSource
import hu.renvolio.android.data.network.NetworkModule
import javax.inject.Provider
import prefs.UserPreferences

/**
 * The app's object graph: one instance of each data source, API and repository, and a provider
 * per view model, which the factory builds on request.
 */
class AppComponent(private val context: Context) : RainbowCakeComponent {

    /**
     * Shared by every factory below; it must stay the first property, since the next initializers
     * pass it in directly.
     */
    private val networkModule = NetworkModule()

    /**
     * One Gson for the whole graph: the data source and the preferences get it, and its provider
     * is passed to the converter's factory.
     */
    val gsonProvider: Provider<Gson> = single(ClientFactory(networkModule, 0))

    /**
     * Every repository given inMemoryDataSourceProvider gets this same instance, so they all share
     * one object.
     */
    val inMemoryDataSourceProvider: Provider<InMemoryDataSource> = single { InMemoryDataSource(gsonProvider.get()) }

    /**
     * Holds the component's context for as long as it lives, as do the repositories that take
     * context.
     */
    val userPreferencesProvider: Provider<UserPreferences> = single { UserPreferences(context, gsonProvider.get()) }

    /**
     * One converter shared by all three Retrofit clients; the factories take plain providers, so
     * its type stays Any here and in the clients.
     */
    private val converterProvider = single<Any>(ApiFactory(networkModule, gsonProvider, 4))

    /** The service's client: session headers, redirects followed. */
    private val serviceRetrofit = single<Any>(
        RetrofitFactory(networkModule, single<Any>(ApiFactory(networkModule, userPreferencesProvider, 8)), converterProvider, 0)
    )

    /** The web host's client (privacy-policy files): no session headers. */
    private val webRetrofit = single<Any>(
        RetrofitFactory(networkModule, single<Any>(ClientFactory(networkModule, 1)), converterProvider, 1)
    )

    /** The payment page's client: redirects are not followed, so its Location header is read. */
    private val paymentRetrofit = single<Any>(
        RetrofitFactory(networkModule, single<Any>(ApiFactory(networkModule, userPreferencesProvider, 7)), converterProvider, 2)
    )

    /**
     * Each API is a single, built from its Retrofit client on first get. All but the
     * privacy-policy and raw-URL APIs sit on the service client.
     */
    val billingApi: Provider<BillingApi> = single(ApiFactory(networkModule, serviceRetrofit, 0))
    val configApi: Provider<ConfigApi> = single(ApiFactory(networkModule, serviceRetrofit, 1))
    val contactsApi: Provider<ContactsApi> = single(ApiFactory(networkModule, serviceRetrofit, 2))
    val meterApi: Provider<MeterApi> = single(ApiFactory(networkModule, serviceRetrofit, 3))
    /**
     * Used by the user, profile and dictation repositories and by the LegalAgreementRepository
     * made for ZenteToAgreementViewModel.
     */
    val legalAgreementApi: Provider<LegalAgreementApi> = single(ApiFactory(networkModule, serviceRetrofit, 5))
    val messageApi: Provider<MessageApi> = single(ApiFactory(networkModule, serviceRetrofit, 6))
    /**
     * The one API on the web host's client; only PrivacyPolicyRepository uses it.
     */
    val privacyPolicyApi: Provider<PrivacyPolicyApi> = single(ApiFactory(networkModule, webRetrofit, 9))
    /**
     * The one API on the payment client, used here by BillingRepository alone.
     */
    val rawUrlApi: Provider<RawUrlApi> = single(ApiFactory(networkModule, paymentRetrofit, 10))
    /**
     * UserRepository, ProfileRepository, DictationRepository and BillingRepository all get this
     * one instance.
     */
    val partnerApi: Provider<PartnerApi> = single(ApiFactory(networkModule, serviceRetrofit, 11))
    val versionApi: Provider<VersionApi> = single(ApiFactory(networkModule, serviceRetrofit, 12))

    /**
     * Repositories are singles too: the first get of one builds the APIs it asks for and, through
     * them, their Retrofit client. Since each API is shared, UserRepository and ProfileRepository
     * get the same PartnerApi, for example.
     */
    val userRepositoryProvider: Provider<UserRepository> = single {
        UserRepository(partnerApi.get(), legalAgreementApi.get(), userPreferencesProvider.get(), inMemoryDataSourceProvider.get(), context)
    }

    /**
     * Takes the same partner and legal-agreement APIs, data source and preferences as
     * UserRepository, but no context.
     */
    val profileRepositoryProvider: Provider<ProfileRepository> = single {
        ProfileRepository(partnerApi.get(), legalAgreementApi.get(), inMemoryDataSourceProvider.get(), userPreferencesProvider.get())
    }

    /**
     * Its first get builds versionApi and, with it, the service client.
     */
    val versionRepositoryProvider: Provider<VersionRepository> = single { VersionRepository(versionApi.get()) }

    /**
     * Internal, so visible only within this module.
     */
    internal val configRepositoryProvider: Provider<ConfigRepository> = single {
        ConfigRepository(inMemoryDataSourceProvider.get(), configApi.get())
    }

    /**
     * Built from five shared objects; no other repository here uses the meter API.
     */
    val dictationRepositoryProvider: Provider<DictationRepository> = single {
        DictationRepository(meterApi.get(), legalAgreementApi.get(), partnerApi.get(), inMemoryDataSourceProvider.get(), userPreferencesProvider.get())
    }

    /**
     * Needs the web client's API, so asking for it builds webRetrofit rather than serviceRetrofit.
     */
    val privacyPolicyRepositoryProvider: Provider<PrivacyPolicyRepository> = single {
        PrivacyPolicyRepository(privacyPolicyApi.get(), userPreferencesProvider.get(), context)
    }

    /**
     * The only repository on the payment client, through rawUrlApi; its other two APIs use the
     * service client.
     */
    val billingRepositoryProvider: Provider<BillingRepository> = single {
        BillingRepository(rawUrlApi.get(), billingApi.get(), partnerApi.get(), inMemoryDataSourceProvider.get(), context)
    }

    /**
     * Holds the contacts API, the shared data source and the context.
     */
    val contactsRepositoryProvider: Provider<ContactsRepository> = single {
        ContactsRepository(contactsApi.get(), inMemoryDataSourceProvider.get(), context)
    }

    /**
     * The only user of messageApi.
     */
    val messagesRepositoryProvider: Provider<MessagesRepository> = single {
        MessagesRepository(inMemoryDataSourceProvider.get(), messageApi.get())
    }

    /**
     * Receives the repository providers themselves, not instances. SplashViewModel casts what its
     * get returns to LoginInteractors.
     */
    private val loginInteractorsProvider = LoginInteractorsProvider(
        userRepositoryProvider, profileRepositoryProvider, privacyPolicyRepositoryProvider,
        versionRepositoryProvider, dictationRepositoryProvider, configRepositoryProvider
    )

    /**
     * A plain Provider, not single: each get makes a new LoginFlowInteractor, though the
     * repositories and preferences it receives are the shared ones.
     */
    private val loginFlowInteractorProvider = Provider {
        LoginFlowInteractor(userRepositoryProvider.get(), profileRepositoryProvider.get(), versionRepositoryProvider.get(), userPreferencesProvider.get())
    }

    /**
     * Keyed by the class the factory is asked for. Each value is a plain Provider, so every
     * request builds a new view model with a new presenter or helper around the shared
     * repositories. Asking for BillingViewModel, for example, builds a new BillingPresenter around
     * the single BillingRepository and DictationRepository. The map's type requires every key,
     * including those named like presenters or sessions, to be a ViewModel subclass.
     * PolicyViewModel takes PolicyTextProvider.instance instead of a graph provider, and
     * ZenteToAgreementViewModel gets a new LegalAgreementRepository each time.
     */
    private val viewModelProviders: Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        SplashViewModel::class.java to Provider { SplashViewModel(loginInteractorsProvider.get() as LoginInteractors) },
        LoginFlowPresenter::class.java to Provider { LoginFlowPresenter(loginFlowInteractorProvider.get(), inMemoryDataSourceProvider.get()) },
        PartnerViewModel::class.java to Provider { PartnerViewModel(PartnerSession(userRepositoryProvider.get(), profileRepositoryProvider.get())) },
        PolicyLoaderSession::class.java to Provider { PolicyLoaderSession(PolicyFilesLoaderSession(privacyPolicyRepositoryProvider.get())) },
        PolicyViewModel::class.java to Provider { PolicyViewModel(PolicyTextProvider.instance.get()) },
        LoginViewModel::class.java to Provider { LoginViewModel(LoginPresenter(userRepositoryProvider.get(), profileRepositoryProvider.get())) },
        NewPasswordViewModel::class.java to Provider { NewPasswordViewModel(NewPasswordInteractor(userRepositoryProvider.get())) },
        NewPasswordRequestViewModel::class.java to Provider { NewPasswordRequestViewModel(NewPasswordRequestInteractors(userRepositoryProvider.get(), configRepositoryProvider.get())) },
        UnderMaintenanceViewModel::class.java to Provider { UnderMaintenanceViewModel(UnderMaintenanceDependencies(userRepositoryProvider.get(), versionRepositoryProvider.get())) },
        ProfileViewModel::class.java to Provider { ProfileViewModel(ProfileSessionContext(profileRepositoryProvider.get())) },
        MarketingStatementViewModel::class.java to Provider { MarketingStatementViewModel(MarketingStatementInteractor(profileRepositoryProvider.get())) },
        EditUserIdNameViewModel::class.java to Provider { EditUserIdNameViewModel(EditUserIdNamePresenter(profileRepositoryProvider.get())) },
        EditPinCodeViewModel::class.java to Provider { EditPinCodeViewModel(EditPinCodePresenter(profileRepositoryProvider.get())) },
        ProfilePasswordViewModel::class.java to Provider { ProfilePasswordViewModel(ProfilePasswordPresenter(userRepositoryProvider.get())) },
        BillingViewModel::class.java to Provider { BillingViewModel(BillingPresenter(billingRepositoryProvider.get(), dictationRepositoryProvider.get())) },
        PaymentConfirmationViewModel::class.java to Provider { PaymentConfirmationViewModel(PaymentDependencies(billingRepositoryProvider.get())) },
        AddBankAccountViewModel::class.java to Provider { AddBankAccountViewModel(EBillAddBankAccountPresenter(billingRepositoryProvider.get())) },
        EBillChangeBillingMethodViewModel::class.java to Provider { EBillChangeBillingMethodViewModel(EBillChangeBillingMethodPresenter(billingRepositoryProvider.get())) },
        BillDetailsViewModel::class.java to Provider { BillDetailsViewModel(BillDetailsPresenter(billingRepositoryProvider.get(), dictationRepositoryProvider.get())) },
        EBillSetBankAccountViewModel::class.java to Provider { EBillSetBankAccountViewModel(EBillSetBankAccountPresenter(billingRepositoryProvider.get())) },
        BrataLorViewModel::class.java to Provider { BrataLorViewModel(BrataLorMapper(billingRepositoryProvider.get(), dictationRepositoryProvider.get())) },
        ProfileDetailsViewModel::class.java to Provider { ProfileDetailsViewModel(ProfileDetailsPresenter(profileRepositoryProvider.get())) },
        ProfileAddressViewModel::class.java to Provider { ProfileAddressViewModel(PartnerInteractorHolder(profileRepositoryProvider.get()), context) },
        ProfileNotificationsPresenter::class.java to Provider { ProfileNotificationsPresenter(NotificationGroupMapper(messagesRepositoryProvider.get())) },
        details.ItemSelectedHandler::class.java to Provider { details.ItemSelectedHandler(contactsRepositoryProvider.get()) },
        app.location.CustomerServiceFinderViewModel::class.java to Provider { app.location.CustomerServiceFinderViewModel(app.location.CustomerServiceFinderPresenter(contactsRepositoryProvider.get())) },
        app.ui.ManualDictationViewModel::class.java to Provider { app.ui.ManualDictationViewModel(app.ui.ManualDictationPresenter(dictationRepositoryProvider.get())) },
        app.dictation.manual.SendManualDictationViewModel::class.java to Provider { app.dictation.manual.SendManualDictationViewModel(app.dictation.manual.SendManualDictationPresenter(dictationRepositoryProvider.get())) },
        app.zenteto.send.SendZenteToViewModel::class.java to Provider { app.zenteto.send.SendZenteToViewModel(app.zenteto.send.SendZenteToDependencies(dictationRepositoryProvider.get(), inMemoryDataSourceProvider.get())) },
        app.premise.selector.PremiseSelectorViewModel::class.java to Provider { app.premise.selector.PremiseSelectorViewModel(app.premise.selector.PremiseSelectorDependencies(dictationRepositoryProvider.get(), profileRepositoryProvider.get())) },
        hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementViewModel::class.java to Provider { hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementViewModel(hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementDataSource(dictationRepositoryProvider.get(), app.backend.api.LegalAgreementRepository(legalAgreementApi.get(), userPreferencesProvider.get()))) },
        AddUserIdViewModel::class.java to Provider { AddUserIdViewModel(AddUserIdPresenter(profileRepositoryProvider.get())) },
        UserIdViewModel::class.java to Provider { UserIdViewModel(ProfileStateMapper(dictationRepositoryProvider.get(), profileRepositoryProvider.get())) },
        app.presenter.Presenter::class.java to Provider { app.presenter.Presenter(app.presenter.LoginPresenter(billingRepositoryProvider.get(), messagesRepositoryProvider.get(), userRepositoryProvider.get(), dictationRepositoryProvider.get(), contactsRepositoryProvider.get(), inMemoryDataSourceProvider.get())) },
        app.billing3.EBillViewModel::class.java to Provider { app.billing3.EBillViewModel(app.billing3.EBillPresenter(billingRepositoryProvider.get(), dictationRepositoryProvider.get())) },
        billing.installment.BrataLorEditorViewModel::class.java to Provider { billing.installment.BrataLorEditorViewModel(billing.installment.BrataLorEditorPresenter(billingRepositoryProvider.get(), dictationRepositoryProvider.get())) },
        app.contacts.ContactsViewModel::class.java to Provider { app.contacts.ContactsViewModel(app.contacts.PhoneNumberFormatter(contactsRepositoryProvider.get())) },
        app.dictation.DictationViewModel::class.java to Provider { app.dictation.DictationViewModel(app.dictation.DictationPresenter(dictationRepositoryProvider.get(), profileRepositoryProvider.get()), app.common.util.UrlHelper(app.common.util.UrlDataSource(userPreferencesProvider.get()))) },
        app.dictation3.ZenteToViewModel::class.java to Provider { app.dictation3.ZenteToViewModel(app.dictation3.DictationInteractorHolder(dictationRepositoryProvider.get())) },
    )

    /**
     * Made on the first viewModelFactory() call and returned on every later one; the map itself is
     * built with the component.
     */
    private val viewModelFactory by lazy { ViewModelFactory(viewModelProviders) }

    /**
     * RainbowCakeComponent's hook for view models; it hands out the one lazy factory, so all
     * requests share the same provider map.
     */
    override fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /** One instance for the graph, made on first use. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> single(provider: Provider<*>): Provider<T> {
        // Kotlin's lazy is synchronized by default, so threads racing on the first get still make
        // one instance. The cast is unchecked: with erasure, a wrong type fails only where the
        // caller uses the value.
        val instance by lazy { provider.get() as T }
        // The Provider closes over the lazy delegate, so every get returns that same instance.
        return Provider { instance }
    }

    /**
     * The same once-only wrapper for a creation lambda, used where a constructor call is written
     * inline.
     */
    private fun <T> single(create: () -> T): Provider<T> {
        // If create throws, lazy keeps no value and the next get tries again.
        val instance by lazy(create)
        return Provider { instance }
    }
}
