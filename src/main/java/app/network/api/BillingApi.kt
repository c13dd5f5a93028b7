/*
 * Declares the Retrofit endpoints for e-bill settings, bank accounts, invoices, open items and
 * their PDFs, BrataLor data, payments and payment status. Every method except fetchPaymentPage
 * posts a NetworkModel-wrapped payload to a path resolved against the Retrofit base URL. The reply
 * is parsed into a NetworkModel of the matching response type. All methods return the raw
 * Response, so an HTTP error status does not throw: callers must check isSuccessful and a body
 * that may be null, while network and conversion failures still throw from the suspend call. Three
 * paths (ChngBank, Invoice, OpenItem) each serve two methods, told apart only by their payload and
 * response types.
 */
package app.network.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.DownloadInvoicePdfRequest
import hu.renvolio.android.data.network.model.billing.DownloadInvoicePdfResponse
import hu.renvolio.android.data.network.model.billing.DownloadOpenItemPdfRequest
import hu.renvolio.android.data.network.model.billing.DownloadOpenItemPdfResponse
import hu.renvolio.android.data.network.model.billing.BrataLorRequest
import hu.renvolio.android.data.network.model.billing.BrataLorResponse
import hu.renvolio.android.data.network.model.billing.InvoicesRequest
import hu.renvolio.android.data.network.model.billing.InvoicesResponse
import hu.renvolio.android.data.network.model.billing.OpenItemsRequest
import hu.renvolio.android.data.network.model.billing.OpenItemsResponse
import hu.renvolio.android.data.network.model.billing.PaymentRequest
import hu.renvolio.android.data.network.model.billing.PaymentResponse
import hu.renvolio.android.data.network.model.billing.PaymentStatusCheckRequest
import hu.renvolio.android.data.network.model.billing.PaymentStatusCheckResponse
import hu.renvolio.android.data.network.model.billing.SaveBrataLorRequest
import hu.renvolio.android.data.network.model.billing.SaveBrataLorResponse
import hu.renvolio.android.data.network.model.billing.ebill.EBillReadRequest
import hu.renvolio.android.data.network.model.billing.ebill.EBillReadResponse
import hu.renvolio.android.data.network.model.billing.ebill.EBillSaveRequest
import hu.renvolio.android.data.network.model.billing.ebill.EBillSaveResponse
import hu.renvolio.android.data.network.model.billing.ebill.NewBankAccountRequest
import hu.renvolio.android.data.network.model.billing.ebill.NewBankAccountResponse
import hu.renvolio.android.data.network.model.billing.ebill.SetBankAccountRequest
import hu.renvolio.android.data.network.model.billing.ebill.SetBankAccountResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BillingApi {

    @POST("EBillRead")
    suspend fun readEBill(
        @Body request: NetworkModel<EBillReadRequest>
    ): Response<NetworkModel<EBillReadResponse>>

    @POST("EBillSave")
    suspend fun saveEBill(
        @Body request: NetworkModel<EBillSaveRequest>
    ): Response<NetworkModel<EBillSaveResponse>>

    /**
     * Shares ChngBank with setBankAccount; the NewBankAccountRequest payload and the
     * NewBankAccountResponse type are all that separate the two calls on the client side.
     */
    @POST("ChngBank")
    suspend fun addBankAccount(
        @Body request: NetworkModel<NewBankAccountRequest>
    ): Response<NetworkModel<NewBankAccountResponse>>

    @POST("ChngBank")
    suspend fun setBankAccount(
        @Body request: NetworkModel<SetBankAccountRequest>
    ): Response<NetworkModel<SetBankAccountResponse>>

    @POST("Invoice")
    suspend fun getInvoices(
        @Body request: NetworkModel<InvoicesRequest>
    ): Response<NetworkModel<InvoicesResponse>>

    /**
     * The result goes through the same converter as every other call and is parsed into
     * DownloadInvoicePdfResponse, not streamed back as a raw ResponseBody.
     */
    @POST("Invoice")
    suspend fun downloadInvoicePdf(
        @Body request: NetworkModel<DownloadInvoicePdfRequest>
    ): Response<NetworkModel<DownloadInvoicePdfResponse>>

    /**
     * Posts to OpenItem like getOpenItems and, like downloadInvoicePdf, returns a parsed model
     * rather than a raw body.
     */
    @POST("OpenItem")
    suspend fun downloadOpenItemPdf(
        @Body request: NetworkModel<DownloadOpenItemPdfRequest>
    ): Response<NetworkModel<DownloadOpenItemPdfResponse>>

    @POST("OpenItem")
    suspend fun getOpenItems(
        @Body request: NetworkModel<OpenItemsRequest>
    ): Response<NetworkModel<OpenItemsResponse>>

    @POST("PerConsRead")
    suspend fun readBrataLor(
        @Body request: NetworkModel<BrataLorRequest>
    ): Response<NetworkModel<BrataLorResponse>>

    @POST("PerConsSave")
    suspend fun saveBrataLor(
        @Body request: NetworkModel<SaveBrataLorRequest>
    ): Response<NetworkModel<SaveBrataLorResponse>>

    @POST("Payment")
    suspend fun createPayment(
        @Body request: NetworkModel<PaymentRequest>
    ): Response<NetworkModel<PaymentResponse>>

    @GET
    suspend fun fetchPaymentPage(
        @Url url: String,
        @Query("order_ref") orderRef: String,
        @Query("loginGuid") loginGuid: String
    ): Response<ResponseBody>

    @POST("SimpleCheck")
    suspend fun checkPaymentStatus(
        @Body request: NetworkModel<PaymentStatusCheckRequest>
    ): Response<NetworkModel<PaymentStatusCheckResponse>>
}
