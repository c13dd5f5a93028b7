package datasource

import com.google.gson.Gson
import hu.renvolio.android.domain.model.AppConfig
import hu.renvolio.android.domain.model.Contacts
import hu.renvolio.android.domain.model.EBillsAndBankAccounts
import hu.renvolio.android.domain.model.Invoices
import hu.renvolio.android.domain.model.MarketingData
import hu.renvolio.android.domain.model.MeterDate
import hu.renvolio.android.domain.model.OpenItems
import hu.renvolio.android.domain.model.OutageMessage
import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.Premise
import hu.renvolio.android.domain.model.ProfileDetails

/**
 * What the app holds in memory for the logged-in user while it runs: the partners and the selected
 * one, the session's premise, and the data the repositories fetched (each null until loaded).
 * UserRepository.logout clears it.
 */
class InMemoryDataSource(val gson: Gson) {
    @JvmField var partners: List<Partner>? = null
    @JvmField var partnersLoaded: Boolean = false
    /** The partner (user id) the session is open for. */
    @JvmField var partner: Partner? = null
    @JvmField var premiseId: String? = null
    @JvmField var email: String? = null
    @JvmField var premises: List<Premise>? = null
    /** Whether the premise list offers at least one premise to choose. */
    @JvmField var hasValidActLst: Boolean = false
    @JvmField var hasBrataLorPremise: Boolean = false
    /** Set once a login has succeeded in this session. */
    @JvmField var isLoggedIn: Boolean = false
    /** The photo meter reading being sent, kept until the send succeeds. */
    @JvmField var cachedDictation: Any? = null
    @JvmField var cachedPhoto: Any? = null
    @JvmField var meterDates: List<MeterDate>? = null
    @JvmField var invoices: Invoices? = null
    @JvmField var openItems: OpenItems? = null
    @JvmField var paymentStatus: Any? = null
    @JvmField var eBillsAndBankAccounts: EBillsAndBankAccounts? = null
    @JvmField var profileDetails: ProfileDetails? = null
    @JvmField var marketingData: MarketingData? = null
    @JvmField var contacts: Contacts? = null
    @JvmField var outageMessages: List<OutageMessage>? = null
    /** Ids of the outage messages the user closed. */
    @JvmField var closedOutageMessages: MutableSet<String> = mutableSetOf()
    @JvmField var appConfig: AppConfig? = null
    @JvmField var legalAgreementIsStatic: Boolean = false
    @JvmField var bannersLoaded: Boolean = false
    @JvmField var lastError: Any? = null
}
