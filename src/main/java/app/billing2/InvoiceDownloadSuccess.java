/*
 * One-time event that carries the list of downloaded invoice files, which must not be null. Two
 * events are equal, and hash alike, exactly when their lists are equal.
 */
package app.billing2;

import java.util.List;

public final class InvoiceDownloadSuccess implements co.zsmb.rainbowcake.base.OneShotEvent {
    public final List downloadedFiles;

    public InvoiceDownloadSuccess(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "downloadedFiles");
        downloadedFiles = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceDownloadSuccess)) {
            return false;
        }
        InvoiceDownloadSuccess other = (InvoiceDownloadSuccess) obj;

        // Equality depends only on the file list. Two events for the same files count as equal
        // even if they were raised separately.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(downloadedFiles, other.downloadedFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return downloadedFiles.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InvoiceDownloadSuccess(");
        sb.append("downloadedFiles=");
        return sb.append(downloadedFiles).append(')').toString();
    }
}
