package app.billing2;

import java.util.List;

/**
 * Carries the downloaded files list. Equality and hash depend on that list alone, so two results
 * with equal lists compare equal.
 */
public final class InvoiceDownloadSuccess implements co.zsmb.rainbowcake.base.e_2 {
    public final List downloadedFiles;

    public InvoiceDownloadSuccess(List list) {
        g8.j_2.f(list, "downloadedFiles");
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

        if (!g8.j_2.a(downloadedFiles, other.downloadedFiles)) {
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
        return g8.i_2.n(sb, downloadedFiles, ')');
    }
}
