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
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.partner.PartnerSaveRequest
import hu.renvolio.android.data.network.model.session.SessionRequest

/**
 * The profile side of the selected user id (partner): profile details, marketing consent, PIN
 * code, address lookup, adding, renaming and deleting user ids, and switching the session to
 * another partner. Callers also know it as the partner interactor.
 */
class ProfileRepository(
    val userApi: PartnerApi,
    val legalAgreementApi: LegalAgreementApi,
    val inMemoryDataSource: InMemoryDataSource,
    val userPreferences: UserPreferences
) : BaseRepository() {

    /**
     * Adds a user id to the account; the registration data is the one the add-user-id form
     * collects, with the name the user gives it.
     */
    suspend fun createProfile(
        privateName: String?,
        partnerId: String,
        partnerName: String,
        address: Address,
        phoneNumberPrefix: String,
        phoneNumber: String,
        pod39N: String,
        podHUPart1: String,
        podHUPart2: String,
        podHUPart3: String
    ): ApiResult<*> = try {
        apiCall {
            AddPartnerAction(
                this, privateName, partnerId, partnerName, address, phoneNumberPrefix, phoneNumber,
                pod39N, podHUPart1, podHUPart2, podHUPart3
            )()
        }.also {
            // The partner list changed, so the next loadPartners reads it again.
            if (it is Success) inMemoryDataSource.partnersLoaded = false
        }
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
            inMemoryDataSource.invoices = null
            inMemoryDataSource.openItems = null
            inMemoryDataSource.eBillsAndBankAccounts = null
            inMemoryDataSource.premises = null
            inMemoryDataSource.marketingData = null
            inMemoryDataSource.profileDetails = null
            inMemoryDataSource.legalAgreementIsStatic = false
            // The caches above were cleared before this call, so they stay empty if the session
            // fails, while partner and premiseId still hold the previous selection.
            val session = apiCall {
                OpenSessionViaPartnerCall(
                    this,
                    SessionRequest(
                        authId = selectedPartner.authId,
                        partnerId = selectedPartner.partnerId
                    )
                )()
            }.map { result -> result.toSession() }

            when (session) {
                is Success -> {
                    // The partner and premise are stored as soon as the session opens; a later
                    // legal-agreement failure does not undo them.
                    inMemoryDataSource.partner = selectedPartner
                    inMemoryDataSource.premiseId = session.data.premiseId

                    val legalAgreement = apiCall { LegalAgreementCall(this)() }

                    // Only a successful legal-agreement call sets legalAgreementIsStatic; otherwise it
                    // stays false from the reset above, and the legal-agreement result is mapped
                    // onto the session data.
                    if (legalAgreement is Success) {
                        inMemoryDataSource.legalAgreementIsStatic =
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

    /**
     * The post codes with their cities, for the address lookup.
     */
    suspend fun fetchPartners(): ApiResult<*> = try {
        apiCall { PostCodeCall(this)() }.map { result -> result.postCodes.results.map { it.toCity() } }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun fetchSession(): ApiResult<*> = try {
        val response = apiCall { userApi.createSessionBase(NetworkModel(NetworkRequestBaseModel())) }
        response.map { result -> result.toSession() }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun fetchCustomerData(): ApiResult<*> = try {
        val response = apiCall { partnerReadContinuation() }
        response.map { result -> result.toProfileDetails(inMemoryDataSource.partner?.authId ?: "") }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    fun isSecureStorageEmpty(): Boolean {
        // Only the guid is checked; no other stored value is considered.
        return userPreferences.guid == null
    }

    fun hasSelectedPartner(): Boolean = inMemoryDataSource.partner != null

    suspend fun readMarketing(): ApiResult<*> = try {
        apiCall { BaseRequestCall(this)() }
            .map { result -> result.toMarketingData().also { inMemoryDataSource.marketingData = it } }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun readPinCode(): ApiResult<*> = try {
        apiCall { baseRequestFetchContinuation() }.map(ResponseMapper2.PIN_CODE)
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun savePinCode(pinCode: String): ApiResult<*> = try {
        apiCall { pinCodeSaveContinuation(pinCode) }.map(ResponseMapper2.PIN_CODE_ALT)
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    /**
     * Deletes the selected user id; the result tells whether it was the last one, so the user
     * must be logged out.
     */
    suspend fun deletePartner(): ApiResult<*> = try {
        apiCall { DeletePartnerCall(this)() }.map(PartnerResponseMapper(this, 0))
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
            apiCall { partnerReadContinuation() }.map(PartnerResponseMapper(this, 1))
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
    }

    /**
     * The streets of a city (name and post code), for the address lookup.
     */
    suspend fun setPartnerCredentials(
        city: String,
        postCode: String
    ): ApiResult<*> = try {
        apiCall { streetRequestContinuation(city, postCode) }
            .map { result -> result.streets.results.map { it.toStreet() } }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun updateMarketingConsent(marketingData: MarketingData): ApiResult<*> = try {
        apiCall { marketingSaveContinuation(marketingData) }
            .map { result -> result.toMarketingData().also { inMemoryDataSource.marketingData = it } }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun fetchBillingData(authId: String?): ApiResult<*> = try {
        apiCall { PostCodeCall(this)() }
            .map { result -> result.postCodes.results.map { it.toCity() } }
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }

    suspend fun renamePartner(name: String): ApiResult<*> {
        return try {

        val response = apiCall { PrivateNameSaveCall(this, name)() }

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
        // The saved details replace the cached ones; the result pairs them with a validation message.
        apiCall {
            userApi.savePartner(
                NetworkModel(
                    data = PartnerSaveRequest.fromProfileDetails(
                        profileDetails = profileDetails
                    )
                )
            )
        }.map(PartnerResponseMapper(this, 2))
    } catch (e: Exception) {
        Timber.e(e)
        ErrorResult
    }
}
