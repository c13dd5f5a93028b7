/*
 * Maps billing network responses to domain results, with one class covering four response types
 * and mode choosing the branch in invoke. Modes 0 and 1 decode each Base64 file in an invoice or
 * open-item response and write it to the public Downloads folder. They use MediaStore on API 29
 * and above and a FileProvider-backed file below that, and return one DownloadedFile per file.
 * Mode 2 converts an e-bill response using the in-memory partner's business flag. Any other mode
 * converts installment billings and also stores them on the matching in-memory premise. Every
 * throwable from these paths leaves invoke unchanged through rethrow.
 */
package app.backend.api;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import hu.renvolio.android.data.network.model.FileNetworkModel;
import hu.renvolio.android.data.network.model.billing.DownloadInvoicePdfResponse;
import hu.renvolio.android.data.network.model.billing.DownloadOpenItemPdfResponse;
import hu.renvolio.android.data.network.model.billing.BrataLorNetworkModel;
import hu.renvolio.android.data.network.model.billing.BrataLorResponse;
import hu.renvolio.android.data.network.model.billing.ebill.EBillReadResponse;
import hu.renvolio.android.domain.model.DownloadedFile;
import hu.renvolio.android.domain.model.BrataLor;
import hu.renvolio.android.domain.model.Partner;
import hu.renvolio.android.domain.model.Premise;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 handles DownloadInvoicePdfResponse, 1 DownloadOpenItemPdfResponse, 2 EBillReadResponse,
     * and every other value BrataLorResponse; a mismatched input type fails with
     * ClassCastException in the cast.
     */
    public final int mode;
    public final BillingRepository owner;

    public ResponseHandler(BillingRepository billingRepository, int mode) {
        super(1);
        this.mode = mode;
        this.owner = billingRepository;
    }

    @Override
    public final Object invoke(Object input) {
        BillingRepository billingRepository;
        try {
            switch (this.mode) {
                case 0:
                    DownloadInvoicePdfResponse downloadInvoicePdfResponse = (DownloadInvoicePdfResponse) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadInvoicePdfResponse, "it");
                    billingRepository = this.owner;
                    // The authority is the package name plus ".provider", so package "a.b" gives
                    // "a.b.provider". FileProvider.getUriForFile below only succeeds if a provider
                    // with exactly this authority is declared.
                    String authority = billingRepository.getContext().getApplicationContext().getPackageName() + ".provider";
                    Iterable results = (Iterable) downloadInvoicePdfResponse.getFiles().getResults();
                    // Presizes the list to the size of results when it is a Collection, and to 10
                    // otherwise.
                    ArrayList downloadedFiles = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
                    Iterator iterator = results.iterator();
                    while (iterator.hasNext()) {
                        FileNetworkModel fileNetworkModel = (FileNetworkModel) iterator.next();
                        // Flag 0 is Base64.DEFAULT, and the whole file is decoded into memory
                        // before it is written.
                        byte[] decode = Base64.decode(fileNetworkModel.getBase64EncodedFile(), 0);
                        Context context = billingRepository.getContext();
                        Uri uri;
                        OutputStream outputStream;
                        if (Build.VERSION.SDK_INT >= 29) {
                            // Android 10+ writes through MediaStore into the public Downloads collection
                            ContentResolver contentResolver = context.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("title", fileNetworkModel.getFileName());
                            String fileName = fileNetworkModel.getFileName();
                            contentValues.put("_display_name", fileName);
                            contentValues.put("mime_type", fileNetworkModel.getMimeType());
                            contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                            // Creates a Downloads entry named after the file with its MIME type.
                            // checkNotNull throws a NullPointerException if the resolver returns
                            // no URI.
                            uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                            // openOutputStream can return null, and the checkNotNull after both
                            // branches turns that into a NullPointerException instead of a failed
                            // write.
                            outputStream = contentResolver.openOutputStream(uri);
                        } else {
                            // Below API 29 the name is resolved directly in the public Downloads
                            // directory. resolveInDirectory throws IOException for a name such as
                            // "../a.pdf" that would land outside it.
                            File file = resolveInDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileNetworkModel.getFileName());
                            // The content URI is built for the same file that is written next.
                            // getUriForFile throws IllegalArgumentException if that directory is
                            // not covered by the provider's configured paths.
                            uri = FileProvider.getUriForFile(context, authority, file);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026                        )");
                            outputStream = new FileOutputStream(file);
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(outputStream);
                        outputStream.write(decode);
                        outputStream.close();
                        // Both branches yield a content URI, so callers get the same kind of Uri
                        // on every API level.
                        downloadedFiles.add(new DownloadedFile(fileNetworkModel.getMimeType(), uri));
                    }
                    // Entries come in the order of the response's results, and an empty result
                    // list yields an empty list with nothing written.
                    return downloadedFiles;
                case 1:
                    // Same steps as mode 0, applied to the files of an open-item response.
                    DownloadOpenItemPdfResponse downloadOpenItemPdfResponse = (DownloadOpenItemPdfResponse) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadOpenItemPdfResponse, "it");
                    billingRepository = this.owner;
                    String authority2 = billingRepository.getContext().getApplicationContext().getPackageName() + ".provider";
                    Iterable results2 = (Iterable) downloadOpenItemPdfResponse.getFiles().getResults();
                    ArrayList downloadedFiles2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results2, 10));
                    Iterator iterator2 = results2.iterator();
                    while (iterator2.hasNext()) {
                        FileNetworkModel fileNetworkModel2 = (FileNetworkModel) iterator2.next();
                        byte[] decode2 = Base64.decode(fileNetworkModel2.getBase64EncodedFile(), 0);
                        Context context2 = billingRepository.getContext();
                        Uri uri2;
                        OutputStream outputStream2;
                        if (Build.VERSION.SDK_INT >= 29) {
                            ContentResolver contentResolver2 = context2.getContentResolver();
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("title", fileNetworkModel2.getFileName());
                            String fileName2 = fileNetworkModel2.getFileName();
                            contentValues2.put("_display_name", fileName2);
                            contentValues2.put("mime_type", fileNetworkModel2.getMimeType());
                            contentValues2.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
                            uri2 = contentResolver2.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues2);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(uri2);
                            outputStream2 = contentResolver2.openOutputStream(uri2);
                        } else {
                            File file2 = resolveInDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileNetworkModel2.getFileName());
                            uri2 = FileProvider.getUriForFile(context2, authority2, file2);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri2, "getUriForFile(\n         \u2026                        )");
                            outputStream2 = new FileOutputStream(file2);
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(outputStream2);
                        outputStream2.write(decode2);
                        outputStream2.close();
                        downloadedFiles2.add(new DownloadedFile(fileNetworkModel2.getMimeType(), uri2));
                    }
                    return downloadedFiles2;
                case 2:
                    EBillReadResponse eBillReadResponse = (EBillReadResponse) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eBillReadResponse, "it");
                    Partner partner = this.owner.getInMemoryDataSource().partner;
                    // With no partner in the in-memory source, the conversion is told the partner
                    // is not a business.
                    return eBillReadResponse.toEBillsAndBankAccounts(partner != null ? partner.isBusiness() : false);
                default:
                    BrataLorResponse brataLorResponse = (BrataLorResponse) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brataLorResponse, "it");
                    // Each network model is converted on its own, so the result keeps the response
                    // order and size.
                    Iterable<BrataLorNetworkModel> results3 = (Iterable) brataLorResponse.getInstallmentBillings().getResults();
                    ArrayList installmentBillings = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results3, 10));
                    for (BrataLorNetworkModel brataLorNetworkModel : results3) {
                        BrataLor brataLor = brataLorNetworkModel.toBrataLor();
                        installmentBillings.add(brataLor);
                    }
                    billingRepository = this.owner;
                    // premises is null until something fills the in-memory source; in that case no
                    // premise is updated but the billings are still returned.
                    List premises = billingRepository.getInMemoryDataSource().premises;
                    Premise matchingPremise = null;
                    if (premises != null) {
                        // the premise whose id matches the first installment billing
                        for (Object candidate : premises) {
                            Premise premise = (Premise) candidate;
                            // Matches on the premise id of the first billing only. If the billings
                            // list is empty while premises holds at least one entry, first throws
                            // NoSuchElementException.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((BrataLor) kotlin.collections.CollectionsKt.first(installmentBillings)).getPremiseId(), premise.getPremiseId())) {
                                matchingPremise = premise;
                                break;
                            }
                        }
                    }
                    if (matchingPremise != null) {
                        // Mutates the premise object shared through the in-memory source, so later
                        // readers of premises see these billings without another request.
                        matchingPremise.setInstallmentBillings(installmentBillings);
                    }
                    return installmentBillings;
            }
        } catch (Throwable throwable) {
            // rethrow throws the original throwable itself, so the outer throw never runs and only
            // satisfies the compiler that invoke cannot fall through.
            throw rethrow(throwable);
        }
    }

    // Resolves a file name inside the given directory, rejecting names that point outside of it
    private static File resolveInDirectory(File directory, String fileName) throws IOException {
        File file = new File(directory, fileName);
        String directoryPath = directory.getCanonicalPath();
        // The separator is appended so that a sibling such as "Download2" cannot pass as a prefix
        // of "Download". An empty name resolves to the directory itself, which has no trailing
        // separator and is rejected.
        if (!file.getCanonicalPath().startsWith(directoryPath + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown without wrapping, and the method never returns.
        throw (T) thrown;
    }
}
