/*
 * Pairs an Android Uri for a file with its MIME type string.
 */
package hu.renvolio.android.domain.model

import android.net.Uri

data class DownloadedFile(
    val mimeType: String,
    val uri: Uri
)
