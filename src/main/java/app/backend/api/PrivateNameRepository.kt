package app.backend.api

import app.network.api.LegalAgreementApi
import app.network.api.PartnerApi
import timber.log.Timber
import repository.BaseRepository
import datasource.InMemoryDataSource
import prefs.UserPreferences
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.domain.model.MarketingData
import hu.renvolio.android.domain.model.ProfileDetails
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.PartnerSaveRequest
import hu.renvolio.android.data.network.model.session.SessionRequest

class PrivateNameRepository(
    private val userApi: PartnerApi,
    private val legalAgreementApi: LegalAgreementApi,
    private val inMemoryDataSource: InMemoryDataSource,
    private val secureStorageDataSource: UserPreferences
) : BaseRepository() {

    suspend fun saveCredentials(
        firstName: String,
        lastName: String,
        partnerId: String,
        address: Address,
        email: String,
        phone: String,
        mobilePhone: String,
        title: String,
        sex: String,
        street: String,
        city: String
    ): ApiResult<*> = try {
        safeApiCall(
            AddPartnerAction(
                repository = this,
                partnerId = partnerId,
                firstName = firstName,
                lastName = lastName,
                address = address,
                email = email,
                phone = phone,
                mobilePhone = mobilePhone,
                title = title,
                sex = sex,
                street = street,
                city = city
            )
        )
    } catch (e: Exception) {
        // Each call here logs an exception and returns ErrorResult instead of throwing.
        Timber.e(e)
        ErrorResult
    }

    suspend fun selectPartner(
        partnerId: String,
        isBusiness: Boolean
    ): ApiResult<*> {

        // A missing partner list, or no entry matching both the id and the business flag, fails
        // without any network call.
        val partners = inMemoryDataSource.partners ?: return ErrorResult
        val selectedPartner =
            partners.find { it.partnerId == partnerId && it.isBusiness == isBusiness }
                ?: return ErrorResult

        return try {
            // Forget the data cached for the previously selected partner
            inMemoryDataSource.customerData = null
            inMemoryDataSource.contracts = null
            inMemoryDataSource.billingData = null
            inMemoryDataSource.marketingData = null
            inMemoryDataSource.isDataLoaded = false
            inMemoryDataSource.profileDetails = null
            inMemoryDataSource.premiseDetails = false
            // The caches above were cleared before this call, so they stay empty if the session
            // fails, while partner and premiseId still hold the previous selection.
            val session = safeApiCall(
                call = OpenSessionViaPartnerCall(
                    repository = this,
                    sessionRequest = SessionRequest(
                        authId = selectedPartner.authId,
                        partnerId = selectedPartner.partnerId
                    )
                )
            ).map { result -> result.toResult() }

            when (session) {
                is Success -> {
                    // The partner and premise are stored as soon as the session opens; a later
                    // legal-agreement failure does not undo them.
                    inMemoryDataSource.partner = selectedPartner
                    inMemoryDataSource.premiseId = session.data.premiseId

                    val legalAgreement = safeApiCall(
                        call = LegalAgreementCall(
                            repository = this
                        )
                    )

                    // Only a successful legal-agreement call sets premiseDetails; otherwise it
                    // stays false from the reset above, and the legal-agreement result is mapped
                    // onto the session data.
                    if (legalAgreement is Success) {
                        inMemoryDataSource.premiseDetails =
                            legalAgreement.data.isStatic
                        session
                    } else {
                        legalAgreement.map { session.data }
                    }
                }
                else -> {
                    session
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
    }

    suspend fun fetchPartners(): ApiResult<*> = try {
        // This caches the partner list that selectPartner searches.
        safeApiCall(FetchPartnersCall(this))
            .map { result -> result.toResult().also { inMemoryDataSource.partners = it } }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun fetchSession(): ApiResult<*> = try {
        val response = safeApiCall(FetchSessionCall(this))
        response.map { result -> result.toResult() }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun fetchCustomerData(): ApiResult<*> = try {
        val response = safeApiCall(FetchCustomerDataCall(this))
        response.map { result -> result.toResult() }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    fun isSecureStorageEmpty(): Boolean {
        // Only the guid is checked; no other stored value is considered.
        return secureStorageDataSource.guid == null
    }

    suspend fun fetchContracts(): ApiResult<*> = try {
        safeApiCall(FetchContractsCall(this)).map { it.toResult() }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun refreshProfileDetails(fetchFreshData: Boolean): ApiResult<*> {

        if (!fetchFreshData) {
            // Hand out the cached instance and keep a copy of it in the cache
            val cachedDetails = inMemoryDataSource.profileDetails
            inMemoryDataSource.profileDetails = cachedDetails?.copy()
            // An empty cache falls through to the network even when fresh data was not asked for.
            cachedDetails?.let {
                return Success(it)
            }
        }

        return try {
            safeApiCall(RefreshProfileCall(this))
                .map { result -> result.toResult().also { inMemoryDataSource.profileDetails = it } }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
    }

    suspend fun setPartnerCredentials(
        partnerId: String,
        authId: String
    ): ApiResult<*> = try {
        safeApiCall(PartnerCredentialsCall(this, partnerId, authId))
            .map { result -> result.toResult() }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun updateMarketingConsent(marketingData: MarketingData): ApiResult<*> = try {
        safeApiCall(MarketingSaveContinuation(this, marketingData))
            .map { result -> result.toResult() }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun fetchBillingData(authId: String): ApiResult<*> = try {
        safeApiCall(PostCodeCall(this, authId))
            .map { result -> result.toResult() }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun renamePartner(name: String): ApiResult<*> {
        return try {

        val response = safeApiCall(
            call = PrivateNameSaveCall(
                repository = this,
                privateName = name
            )
        )

            // The cache update has its own handler, so a failure here is logged and reported as an
            // error even when the rename call itself succeeded.
            try {
                val currentPartner = inMemoryDataSource.partner

                // The cached names change only after a successful save and while a partner is
                // selected.
                if (response is Success && currentPartner != null) {
                    currentPartner.privateName = name

                    // Keep the cached partner list in step with the renamed partner
                    val partners = inMemoryDataSource.partners
                    // The list entry is matched on partnerId and authId, not on the business flag
                    // that selectPartner uses.
                    val partner = partners?.find {
                        it.partnerId == currentPartner.partnerId &&
                                it.authId == currentPartner.authId
                    }

                    if (partner != null) {
                        partner.privateName = name
                    }
                }

            }catch (e:Exception){
                Timber.e(e)
                return ErrorResult
            }

            response

        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
    }

    suspend fun saveProfile(profileDetails: ProfileDetails): ApiResult<*> = try {
        // The converted result of the save replaces the cached profile details.
        safeApiCall(
            call = {
                userApi.saveProfile(
                    NetworkModel(
                        data = PartnerSaveRequest.fromProfileDetails(
                            profileDetails = profileDetails
                        )
                    )
                )
            }
        ).map { result -> result.toResult().also { inMemoryDataSource.profileDetails = it } }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }
}
