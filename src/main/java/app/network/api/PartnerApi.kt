/*
 * Declares the Retrofit endpoints for sessions, login and logout, partner records, password reset
 * and change, PIN code, private name, marketing read and save, street and post code lookups,
 * deletePartner and reCAPTCHA verification. Each method posts a NetworkModel-wrapped payload to a
 * path relative to the base URL and returns the raw Response of a NetworkModel. HTTP error
 * statuses therefore arrive as unsuccessful responses with a nullable body instead of exceptions.
 * Calls with nothing specific to send (logout, createSessionBase, readPinCode, readMarketing) take
 * a bare NetworkRequestBaseModel. Calls with no specific reply (resetPassword, logout,
 * changePassword) parse only NetworkResponseBaseModel.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.login.LoginRequest
import hu.renvolio.android.data.network.model.login.LoginResponse
import hu.renvolio.android.data.network.model.partner.AddPartnerRequest
import hu.renvolio.android.data.network.model.partner.AddPartnerResponse
import hu.renvolio.android.data.network.model.partner.DeletePartnerRequest
import hu.renvolio.android.data.network.model.partner.DeletePartnerResponse
import hu.renvolio.android.data.network.model.partner.MarketingResponse
import hu.renvolio.android.data.network.model.partner.MarketingSaveRequest
import hu.renvolio.android.data.network.model.partner.PartnerReadRequest
import hu.renvolio.android.data.network.model.partner.PartnerReadResponse
import hu.renvolio.android.data.network.model.partner.PartnerSaveRequest
import hu.renvolio.android.data.network.model.partner.PasswordResetRequest
import hu.renvolio.android.data.network.model.partner.PinCodeResponse
import hu.renvolio.android.data.network.model.partner.PinCodeSaveRequest
import hu.renvolio.android.data.network.model.partner.PostCodeRequest
import hu.renvolio.android.data.network.model.partner.PostCodeResponse
import hu.renvolio.android.data.network.model.partner.PrivateNameSaveRequest
import hu.renvolio.android.data.network.model.partner.PrivateNameSaveResponse
import hu.renvolio.android.data.network.model.partner.StreetRequest
import hu.renvolio.android.data.network.model.partner.StreetResponse
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest
import hu.renvolio.android.data.network.model.recaptcha.RecaptchaVerificationRequest
import hu.renvolio.android.data.network.model.recaptcha.RecaptchaVerificationResponse
import hu.renvolio.android.data.network.model.session.SessionRequest
import hu.renvolio.android.data.network.model.session.SessionResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PartnerApi {

    /**
     * Posts to Session with a SessionRequest; createSessionBase hits the same path with only a
     * NetworkRequestBaseModel, and both parse the reply into SessionResult.
     */
    @POST("Session")
    suspend fun createSession(
        @Body sessionRequest: NetworkModel<SessionRequest>
    ): Response<NetworkModel<SessionResult>>

    @POST("Login")
    suspend fun login(
        @Body loginRequest: NetworkModel<LoginRequest>
    ): Response<NetworkModel<LoginResponse>>

    /**
     * Only NetworkResponseBaseModel is parsed from the reply, so no endpoint-specific fields are
     * available to the caller.
     */
    @POST("ForgotPwd")
    suspend fun resetPassword(
        @Body passwordResetRequest: NetworkModel<PasswordResetRequest>
    ): Response<NetworkModel<NetworkResponseBaseModel>>

    @POST("PartnerAdd")
    suspend fun addPartner(
        @Body addPartnerRequest: NetworkModel<AddPartnerRequest>
    ): Response<NetworkModel<AddPartnerResponse>>

    @POST("PartnerRead")
    suspend fun readPartner(
        @Body partnerReadRequest: NetworkModel<PartnerReadRequest>
    ): Response<NetworkModel<PartnerReadResponse>>

    /**
     * The reply is parsed into PartnerReadResponse, the same type readPartner returns, so save and
     * read results share one model.
     */
    @POST("PartnerSave")
    suspend fun savePartner(
        @Body partnerSaveRequest: NetworkModel<PartnerSaveRequest>
    ): Response<NetworkModel<PartnerReadResponse>>

    /**
     * Sends and receives only the base models; a failed logout comes back as an unsuccessful
     * Response rather than an exception, unless the network call itself fails.
     */
    @POST("Logout")
    suspend fun logout(
        @Body logoutRequest: NetworkModel<NetworkRequestBaseModel>
    ): Response<NetworkModel<NetworkResponseBaseModel>>

    @POST("Session")
    suspend fun createSessionBase(
        @Body sessionRequest: NetworkModel<NetworkRequestBaseModel>
    ): Response<NetworkModel<SessionResult>>

    @POST("PinCodeRead")
    suspend fun readPinCode(
        @Body pinCodeReadRequest: NetworkModel<NetworkRequestBaseModel>
    ): Response<NetworkModel<PinCodeResponse>>

    /**
     * Returns the same PinCodeResponse type as readPinCode.
     */
    @POST("PinCodeSave")
    suspend fun savePinCode(
        @Body pinCodeSaveRequest: NetworkModel<PinCodeSaveRequest>
    ): Response<NetworkModel<PinCodeResponse>>

    @POST("PrivateName")
    suspend fun savePrivateName(
        @Body privateNameSaveRequest: NetworkModel<PrivateNameSaveRequest>
    ): Response<NetworkModel<PrivateNameSaveResponse>>

    @POST("PwdChange")
    suspend fun changePassword(
        @Body changePasswordRequest: NetworkModel<ChangePasswordRequest>
    ): Response<NetworkModel<NetworkResponseBaseModel>>

    @POST("MarketingRead")
    suspend fun readMarketing(
        @Body marketingReadRequest: NetworkModel<NetworkRequestBaseModel>
    ): Response<NetworkModel<MarketingResponse>>

    /**
     * Shares MarketingResponse with readMarketing, so save and read replies are handled through
     * one type.
     */
    @POST("MarketingSave")
    suspend fun saveMarketing(
        @Body marketingSaveRequest: NetworkModel<MarketingSaveRequest>
    ): Response<NetworkModel<MarketingResponse>>

    @POST("Street")
    suspend fun getStreets(
        @Body streetRequest: NetworkModel<StreetRequest>
    ): Response<NetworkModel<StreetResponse>>

    @POST("PostCode")
    suspend fun getPostCode(
        @Body postCodeRequest: NetworkModel<PostCodeRequest>
    ): Response<NetworkModel<PostCodeResponse>>

    @POST("RegDel")
    suspend fun deletePartner(
        @Body privateNameSaveRequest: NetworkModel<DeletePartnerRequest>
    ): Response<NetworkModel<DeletePartnerResponse>>

    @POST("Recapt")
    suspend fun verifyRecaptcha(
        @Body recaptchaVerificationRequest: NetworkModel<RecaptchaVerificationRequest>
    ): Response<NetworkModel<RecaptchaVerificationResponse>>
}
