/*
 * Provides billing operations over three APIs and keeps e-bills with bank accounts, invoices and
 * open items cached in a shared InMemoryDataSource. The read methods return the cached value
 * unless a refresh is asked for or the cache is null, and only a Success response rewrites the
 * cache. Saves that change bank accounts or the billing method set the e-bills cache to null, and
 * a COMPLETE payment status clears the invoice and open-item caches, so the next read fetches
 * again. The PDF methods decode the first returned Base64 file into the cache directory and return
 * its canonical path. Thrown exceptions become ErrorResult, and most catch blocks also log them
 * with Timber.
 */
package app.backend.api

import android.content.Context
import android.util.Base64
import hu.renvolio.android.data.network.NetworkModule
import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.DownloadInvoicePdfResponse
import hu.renvolio.android.domain.model.ArchiveLink
import hu.renvolio.android.domain.model.OpenBill
import hu.renvolio.android.domain.model.SaveBrataLorModel
import java.io.File
import retrofit2.Response
import datasource.InMemoryDataSource
import timber.log.Timber
import app.network.api.BillingApi
import app.network.api.PartnerApi
import app.network.api.RawUrlApi
import repository.BaseRepository
import hu.renvolio.android.data.network.model.RetCodes
import hu.renvolio.android.data.network.model.session.SessionRequest
import hu.renvolio.android.domain.model.EBill
import hu.renvolio.android.domain.model.BrataLor
import hu.renvolio.android.domain.model.Invoices
import hu.renvolio.android.domain.model.PaymentStatus
import hu.renvolio.android.domain.model.PreviousBillsMessage
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

class BillingRepository(
    val simpleApi: RawUrlApi,
    val billingApi: BillingApi,
    val userApi: PartnerApi,
    val inMemoryDataSource: InMemoryDataSource,
    val context: Context
) : BaseRepository() {

    @Suppress("TooGenericExceptionCaught")
    suspend fun downloadInvoicePdf(invoiceId: String, linkInfoList: List<ArchiveLink>): ApiResult<*> = try {
        @Suppress("UNCHECKED_CAST")
        val result = apiCall {
            // Generic types are erased, so this cast checks nothing at runtime. A response of
            // another shape fails later when files is read, which is still inside the try.
            InvoicePdfDownloadJob(this, invoiceId, linkInfoList).downloadPdf() as Response<NetworkModel<DownloadInvoicePdfResponse>>
        }
        // Checked before handle because the lambda reads results[0], and an empty list there would
        // throw and be logged as an exception instead of ending as a plain ErrorResult.
        if (result is Success && result.value.files.results.isEmpty())
            ErrorResult
        else
            result.map {
                // Only results[0] is used and any further files are ignored. Passing false makes
                // this download overwrite the previous document.pdf.
                base64ToPdf(context.cacheDir, it.files.results[0].base64EncodedFile, false)
                    .canonicalPath
            }
    } catch (ex: Exception) {
        // This also catches failures from Base64.decode on malformed input and from writing the
        // file.
        Timber.e(ex)
        ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun downloadOpenItemPdf(partnerId: String, invoiceNumber: String, links: List<ArchiveLink>): ApiResult<*> = try {
        // The lambda calls the four-argument downloadOpenItemPdf, which builds the request from
        // the partner id, invoice number and links. It is not a recursive call to this method, and
        // the empty-results check that follows has the same reason as in downloadInvoicePdf.
        val result = apiCall { downloadOpenItemPdf(this, partnerId, invoiceNumber, links) }
        if (result is Success && result.value.files.results.isEmpty())
            ErrorResult
        else
            result.map {
                // Both PDF methods write the same document.pdf, so an invoice PDF and an open-item
                // PDF replace each other, and an older returned path then shows the newer content.
                base64ToPdf(context.cacheDir, it.files.results[0].base64EncodedFile, false)
                    .canonicalPath
            }
    } catch (ex: Exception) {
        Timber.e(ex)
        ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun submitSimpleRequest(url: String): ApiResult<*> {
        try {
            // The response status and body are ignored. Only a thrown exception gives ErrorResult,
            // and it is not logged.
            simpleApi.getUrl(url)
        } catch (ex: Exception) {
            return ErrorResult
        }
        return Success(null)
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getEBills(shouldRefresh: Boolean): ApiResult<*> {
        if (!shouldRefresh) {
            // A null cache falls through to the network even when shouldRefresh is false.
            inMemoryDataSource.eBillsAndBankAccounts?.let {
                return Success(it)
            }
        }
        return try {
            val result = apiCall { fetchEBillRead(this) }
            // For these two ret codes the server message is returned as ApiErrorResult, and the
            // cached e-bills are left as they were.
            if (result is Success &&
                (result.value.retCode == RetCodes.RETCODE_FOGAZ || result.value.retCode == RetCodes.RETCODE_OTHSZ)
            ) {
                ApiErrorResult<Any>(result.value.message, null)
            } else {
                if (result is Success) {
                    // A missing partner is treated as non-business.
                    val isBusiness = inMemoryDataSource.partner?.isBusiness ?: false
                    inMemoryDataSource.eBillsAndBankAccounts = result.value.toEBillsAndBankAccounts(isBusiness)
                }
                // The Success value is read back from the cache that was just written.
                result.map { inMemoryDataSource.eBillsAndBankAccounts }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getInstallmentBillings(premiseId: String, withBaseSideData: Boolean): ApiResult<*> {
        // Check if the user in memory
        val partner = inMemoryDataSource.partner ?: return ErrorResult
        // look up the cached installment billings of the requested premise
        val installmentBillings = inMemoryDataSource.premises
            ?.find { premise -> premise.premiseId == premiseId }?.installmentBillings
        // just return the installment billings if exists and refresh was not requested
        if (!withBaseSideData && installmentBillings != null)
            // With withBaseSideData true, the request is always sent, even when a cached list
            // exists.
            return Success(installmentBillings)
        val sessionRequest = SessionRequest(partner.authId, partner.partnerId, premiseId)
        try {
            // The session is opened for the premise first, then its installment billings are read.
            return apiCall { createSession(this, sessionRequest) }.map {
                // The mapped list is returned but not stored in premises, so a later call with
                // false still returns the older cached list.
                it.installmentBillings.results.map { billing -> billing.toBrataLor() }
            }
        } catch (ex: Exception) {
            // failures end in the generic error below
        }
        // Reached only when the call threw. The exception is not logged.
        return ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getInvoices2(shouldRefresh: Boolean): ApiResult<*> {
        if (!shouldRefresh) {
            inMemoryDataSource.invoices?.let {
                return Success(it)
            }
        }
        return try {
            val result = apiCall { fetchInvoices(this) }
            if (result is Success) {
                val response = result.value
                val ret = Invoices(
                    foreignMessage = if (response.retCode == RetCodes.RETCODE_FOREIGN_SERVICE) {
                        // foreignMessage is set only for the foreign-service ret code and is null
                        // otherwise.
                        response.message
                    } else null,
                    previousBillsMessage = response.messages.results
                        .firstOrNull {
                            // Only the first message with either code is kept. For example, with
                            // messages [XX, WW] the XX one wins, so its id is dropped.
                            it.code == RetCodes.RETCODE_PREVIOUS_BILLS_WW ||
                                    it.code == RetCodes.RETCODE_PREVIOUS_BILLS_XX
                        }?.let {
                            // The message id is carried over only for the WW code.
                            PreviousBillsMessage(
                                it.message,
                                if (it.code == RetCodes.RETCODE_PREVIOUS_BILLS_WW)
                                    it.id else null
                            )
                        },
                    invoices = response.invoices.results.map { invoice -> invoice.toInvoice() }
                )
                // The whole Invoices object is replaced. On a failed call the previous cache
                // stays.
                inMemoryDataSource.invoices = ret
            }
            result.map { inMemoryDataSource.invoices }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getOpenItems(shouldRefresh: Boolean): ApiResult<*> {
        if (!shouldRefresh) {
            inMemoryDataSource.openItems?.let {
                return Success(it)
            }
        }
        return try {
            val result = apiCall { fetchOpenItems(this) }
            if (result is Success) {
                // The cache is overwritten only on Success, so a failed refresh keeps the older
                // open items.
                inMemoryDataSource.openItems = result.value.toOpenItems()
            }

            result.map { inMemoryDataSource.openItems }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getPaymentStatus(documentNumber: String) = try {
        val result = apiCall { checkPaymentStatus(this, documentNumber) }
            .map { ResponseMapper2.PAYMENT_STATUSES.invoke(it) as List<PaymentStatus> }
        // Only the first status is checked. A COMPLETE first entry clears both caches, so the next
        // getOpenItems or getInvoices2 fetches again even with shouldRefresh false, while the
        // e-bills cache is kept.
        if (result is Success && result.value?.firstOrNull()?.status ==
            PaymentStatus.Status.COMPLETE) {
            inMemoryDataSource.openItems = null
            inMemoryDataSource.invoices = null
        }
        result
    } catch (ex: Exception) {
        Timber.e(ex)
        ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun uploadMultipartFile(url: String, fieldsMap: Map<String, String>): ApiResult<*> {
        // Each request gets a fresh random boundary.
        val boundary: String = UUID.randomUUID().toString()
        val bodyBuilder = MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
        fieldsMap.forEach {
            // Each field becomes a form-data part with no filename and its value as a text body.
            bodyBuilder.addFormDataPart(it.key, null, it.value.toRequestBody())
        }
        val body = bodyBuilder.build()
        return try {
            val result = simpleApi.postUrl(url, body)
            // Success depends only on the location header, not the HTTP status. A missing header
            // gives ErrorResult.
            val location = result.raw().header("location")
            location?.let {
                Success(location)
            } ?: ErrorResult
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun checkSimpleStat(invoiceNumber: String, documentType: String) = try {
        // The URL is a fixed path appended to the portal base URL. The invoice number and document
        // type are passed to fetchPaymentPage as given.
        val result = billingApi.fetchPaymentPage(
            NetworkModule.portalUrl() + "sap/bc/bsp/sap/zwb5_ugyint/ajax_simplestat.htm",
            invoiceNumber,
            documentType
        )
        // isSuccessful is true only for HTTP 200 to 299, and the body is not read.
        if (result.raw().isSuccessful)
            Success(true)
        else
            ErrorResult
    } catch (ex: Exception) {
        Timber.e(ex)
        ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun clearEBills(iban: String): ApiResult<*> = try {
        // The IBAN is sent through setBankAccount. A Success result clears the e-bills cache so
        // getEBills refetches.
        apiCall { setBankAccount(this, iban) }.also {
            if (it is Success) {
                inMemoryDataSource.eBillsAndBankAccounts = null
            }
        }
    } catch (ex: Exception) {
        Timber.e(ex)
        ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun changeBillingMethod(
        accountNumbers: List<String>,
        billingMethod: EBill.BillingMethod,
        iban: String
    ): ApiResult<*> {
        // Without a cached partner, ErrorResult is returned and nothing is sent.
        val partnerId = inMemoryDataSource.partner?.partnerId ?: return ErrorResult
        return try {
            // Only these two methods are sent. Any other method returns ErrorResult before a
            // request is made.
            val eBillState = when (billingMethod) {
                // The billing method is mapped to the state string that EBillSaveAction sends.
                EBill.BillingMethod.E_BILL -> "1"
                EBill.BillingMethod.PAPER_BASED_BILL -> "2"
                else -> return ErrorResult
            }
            // The action object is built and then invoked. The cache is cleared only on Success.
            apiCall { EBillSaveAction(this, accountNumbers, eBillState, iban, partnerId)() }.also {
                if (it is Success) {
                    inMemoryDataSource.eBillsAndBankAccounts = null
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchAndCombine(installmentBillings: ArrayList<SaveBrataLorModel>): ApiResult<*> {
        try {
            // The save runs first, and its result decides whether the BrataLorFetchAction re-read
            // is made.
            return apiCall { BrataLorSaveAction(this, installmentBillings)() }.let { installmentBillingsSaveResult ->
                if (installmentBillingsSaveResult is Success) {
                    // The re-read runs only after the save succeeds, and its own result is reduced
                    // to Unit before combining.
                    ResultCombiner.combineTwo(
                        installmentBillingsSaveResult,
                        apiCall { BrataLorFetchAction(this)() }.map { Unit }
                    ) { saved, _ -> saved }
                } else {
                    // A failed save is returned as is, and no re-read is made.
                    installmentBillingsSaveResult
                }
            }
        } catch (ex: Exception) {
            // failures end in the generic error below
        }
        // Reached only when an exception was thrown. It is not logged.
        return ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun updateEBill(
        newIban: String?,
        bankSwift: String,
        userName: String
    ): ApiResult<*> = try {
        // A null IBAN is sent as an empty string.
        apiCall { AddBankAccountCall(this, newIban ?: "", bankSwift, userName)() }.also {
            if (it is Success) {
                inMemoryDataSource.eBillsAndBankAccounts = null
            }
        }
    } catch (ex: Exception) {
        Timber.e(ex)
        ErrorResult
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun requestSession(
        reqOrigin: String?
    ): ApiResult<*> {
        return try {
            // Returning here exits the whole method with ErrorResult, and no session request is
            // sent.
            val partner = inMemoryDataSource.partner ?: return ErrorResult
            // A null reqOrigin is sent as an empty premise id.
            val sessionRequest = SessionRequest(partner.authId, partner.partnerId, premiseId = reqOrigin ?: "")
            apiCall { OpenSessionCall(this, sessionRequest)() }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun submitPremises(users: List<OpenBill>): ApiResult<*> {
        return try {
            // No cache is cleared here. The cached open items stay until a refresh or a COMPLETE
            // payment status.
            apiCall { PayOpenBillsCall(this, users)() }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorResult
        }
    }

    /**
     * Writes a Base64 file into dir as a PDF and gives the file. keepPrevious false reuses one
     * file name, so each download replaces the one before.
     */
    private fun base64ToPdf(dir: File, base64: String, keepPrevious: Boolean): File {
        // Both callers in this class pass false, so the fixed name is always used.
        val file = File(dir, if (keepPrevious) "document_${System.currentTimeMillis()}.pdf" else "document.pdf")
        // The decoded bytes are written in one step, replacing any earlier content of the file.
        file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
        return file
    }
}
