/*
 * Coordinates the partner and legal-agreement APIs with two local stores: UserPreferences keeps
 * the persisted guid and user e-mail, and InMemoryDataSource caches the chosen partner, premise,
 * partner list and other per-session data. Login fills both stores, then opens a session that
 * picks the current partner and premise, which restoreSession and loadPartners later read back.
 * Logout resets the in-memory cache and then drops the guid. Every public call except logout
 * catches exceptions, logs them with Timber and returns ErrorResult instead of throwing.
 */
package app.backend.api

import android.content.Context
import android.util.Base64
import app.network.api.LegalAgreementApi
import app.network.api.PartnerApi
import repository.BaseRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.legalagreement.GetLegalAgreementRequest
import hu.renvolio.android.data.network.model.login.LoginRequest
import hu.renvolio.android.data.network.model.partner.PasswordResetRequest
import hu.renvolio.android.data.network.model.recaptcha.RecaptchaVerificationRequest
import hu.renvolio.android.data.network.model.login.LoginResponse
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest
import hu.renvolio.android.data.network.model.session.SessionRequest
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CompletableDeferred
import datasource.InMemoryDataSource
import notification.NotificationHubRegistrar
import prefs.UserPreferences

/**
 * Handles user-designated actions
 */
class UserRepository(
    val userApi: PartnerApi,
    val legalAgreementApi: LegalAgreementApi,
    val secureStorageDataSource: UserPreferences,
    val inMemoryDataSource: InMemoryDataSource,
    val context: Context
) : BaseRepository() {

    /**
     * Built on first use, which happens only in registerPushToken, so the registrar is never
     * created unless a push registration is attempted.
     */
    private val notificationHub by lazy {
        NotificationHubRegistrar(context)
    }

    suspend fun changePassword(request: ChangePasswordRequest): ApiResult<*> =
        try {
            apiCall { ChangePasswordCall(this, request)() }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }

    /**
     * Needs both a cached partner and a premiseId, normally set by a successful login session; if
     * either is null it returns ErrorResult without any network call.
     */
    suspend fun restoreSession(): ApiResult<*> {
        val partner = inMemoryDataSource.partner ?: return ErrorResult
        val premiseId = inMemoryDataSource.premiseId ?: return ErrorResult

        val loginRequest = partner.run {
            SessionRequest(authId, partnerId, premiseId)
        }

        return try {
            apiCall { ResumeSessionCall(this, loginRequest)() }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
    }

    suspend fun loadPartners(forceRefresh: Boolean): ApiResult<*> {
        val partners = inMemoryDataSource.partners
        // The cache is used only when all three conditions hold. After logout, partners is an
        // empty list but partnersLoaded is false, so the next call still goes to the server. This
        // method never sets partnersLoaded itself.
        if (partners != null && inMemoryDataSource.partnersLoaded && !forceRefresh) {
            return Success(partners)
        }

        val partner = inMemoryDataSource.partner ?: return ErrorResult
        val guid = secureStorageDataSource.guid ?: return ErrorResult

        return try {
            // The stored session (guid) goes with the request, so no password is needed.
            val result = apiCall { LoginCall(this, partner, inMemoryDataSource.email ?: "", guid)() }
            if (result is Success) {
                // A successful reload replaces the stored guid and the cached e-mail and partners,
                // mirroring what login stores.
                secureStorageDataSource.guid = result.data.guid
                inMemoryDataSource.email = result.data.email
                inMemoryDataSource.partners = result.data.partners.map {
                    it.toPartner()
                }
            }
            // The caller receives the refreshed partner list rather than the raw login response.
            result.map { inMemoryDataSource.partners }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
    }

    suspend fun login(request: LoginRequest): ApiResult<LoginResponse> {
        try {
            // Invoices are dropped before anything else, so a failed login still leaves no
            // invoices from an earlier account.
            inMemoryDataSource.invoices = null

            val loginResult = apiCall { userApi.login(NetworkModel(request)) }
            if (loginResult !is Success) {
                return loginResult
            }

            // The guid is saved before the session call, so it persists even if the later session
            // or legal-agreement steps fail.
            secureStorageDataSource.guid = loginResult.data.guid

            inMemoryDataSource.email = loginResult.data.email
            val partners = loginResult.data.partners.map {
                it.toPartner()
            }

            inMemoryDataSource.partners = partners

            val sessionResult = apiCall { userApi.createSessionBase(NetworkModel(NetworkRequestBaseModel())) }
            if (sessionResult is Success) {
                // Becomes null if no loaded partner has the session's partnerId, which later makes
                // restoreSession and loadPartners return ErrorResult.
                inMemoryDataSource.partner =
                    inMemoryDataSource.partners?.firstOrNull { it.partnerId == sessionResult.data.partnerId }
                inMemoryDataSource.premiseId = sessionResult.data.premiseId

                // This runs only after a successful session. A failure here is returned in place
                // of the login data, but the guid, partners, partner and premise stored above stay
                // in place.
                val legalRequest = apiCall { legalAgreementApi.getLegalAgreement(NetworkModel(GetLegalAgreementRequest(""))) }
                if (legalRequest !is Success) {
                    return legalRequest.map { loginResult.data }
                }
                inMemoryDataSource.legalAgreementIsStatic = legalRequest.data.isStatic
            }

            // If the session call failed, its failure is returned and partner and premiseId keep
            // their previous values.
            return sessionResult.map { loginResult.data }
        } catch (e: Exception) {
            Timber.e(e)
            return ErrorResult
        }
    }

    suspend fun loginWithPassword(userName: String, password: String): ApiResult<LoginResponse> {
        try {
            // Only the Base64 encoding is sent; for example, "abc" is sent as "YWJj" followed by
            // the line break that Base64.DEFAULT adds.
            val encodedPassword = Base64.encodeToString(password.toByteArray(), Base64.DEFAULT)
            val result = login(LoginRequest(userName, encodedPassword))
            if (result !is Success) {
                return result
            }

            // The e-mail must be stored before registerPushToken runs, because that call reads
            // userEmail to build its tag.
            secureStorageDataSource.userEmail = userName
            // The registration result is ignored, so a failed push registration does not turn a
            // successful login into a failure.
            registerPushToken(null)

            return result
        } catch (e: Exception) {
            Timber.e(e)
            return ErrorResult
        }
    }

    suspend fun logout() {
        inMemoryDataSource.partners = emptyList()
        inMemoryDataSource.invoices = null
        inMemoryDataSource.paymentStatus = null
        inMemoryDataSource.partner = null
        inMemoryDataSource.premiseId = null
        inMemoryDataSource.contacts = null
        inMemoryDataSource.openItems = null
        inMemoryDataSource.email = null
        inMemoryDataSource.meterDates = null
        inMemoryDataSource.eBillsAndBankAccounts = null
        inMemoryDataSource.premises = null
        inMemoryDataSource.marketingData = null
        inMemoryDataSource.profileDetails = null
        inMemoryDataSource.partnersLoaded = false
        inMemoryDataSource.bannersLoaded = false
        inMemoryDataSource.lastError = null
        inMemoryDataSource.legalAgreementIsStatic = false
        // The local cache is cleared first; the guid is dropped only after the server logout call
        // returns.
        apiCall { userApi.logout(NetworkModel(NetworkRequestBaseModel())) }
        secureStorageDataSource.guid = null
    }

    suspend fun registerPushToken(token: String?): ApiResult<Boolean> {
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                // Success(false) marks that registration was skipped on devices without Play
                // Services, which differs from the ErrorResult used for failures.
                return Success(false)
            }

            var t = token

            // without a given token, wait for the current Firebase token
            if (t == null) {
                val deferred = CompletableDeferred<String>()
                FirebaseMessaging.getInstance().token.addOnSuccessListener(Runnable::run) { deferred.complete(it) }
                t = deferred.await()
            }

            // Registration requires a stored e-mail, which loginWithPassword writes before calling
            // this method.
            val email = secureStorageDataSource.userEmail
                ?: return ErrorResult

            // the registration tag is the hex MD5 hash of the stored e-mail
            var tag: String? = null
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(email.toByteArray(), 0, email.length)
                // The signum of 1 makes the digest read as a positive number. Hex output drops
                // leading zeros, so the tag can be shorter than 32 characters.
                tag = BigInteger(1, digest.digest()).toString(16)
            } catch (ex: NoSuchAlgorithmException) {
                Timber.e(ex)
            }

            // If MD5 is unavailable, tag stays null and the token is still registered without a
            // tag.
            notificationHub.register(t, tag)

            Timber.d("Token registered to notification hub with tag: $tag")

            return Success(true)
        } catch (e: Exception) {
            Timber.e(e)
            return ErrorResult
        }
    }

    /**
     * All six values go unchanged into one PasswordResetRequest, and resetCode accompanies the new
     * password and its confirmation.
     */
    suspend fun updateUserDetails(
        userName: String,
        password: String,
        passwordConfirmation: String,
        resetCode: String,
        email: String,
        phone: String
    ): ApiResult<*> =
        try {
            apiCall {
                userApi.resetPassword(
                    NetworkModel(PasswordResetRequest(userName, password, passwordConfirmation, resetCode, email, phone))
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }

    /**
     * The success value is only the isHuman flag from the verification response, not the response
     * itself.
     */
    suspend fun fetchLegalAgreement(token: String): ApiResult<*> =
        try {
            // The service verifies the reCAPTCHA token; callers see whether it judged a human.
            apiCall { userApi.verifyRecaptcha(NetworkModel(RecaptchaVerificationRequest(token))) }.map { it.isHuman }
        } catch (e: Exception) {
            Timber.e(e)
            ErrorResult
        }
}
