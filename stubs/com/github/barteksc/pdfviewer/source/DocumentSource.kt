// Stand-in for AndroidPdfViewer's document sources (the library and its PDF renderer are not
// available here): where the PDF's bytes come from.
package com.github.barteksc.pdfviewer.source

import android.content.Context
import java.io.File

interface DocumentSource {
    fun read(context: Context): ByteArray
}

class FileSource(private val file: File) : DocumentSource {
    override fun read(context: Context): ByteArray = file.readBytes()
}

class AssetSource(private val assetName: String) : DocumentSource {
    override fun read(context: Context): ByteArray = context.assets.open(assetName).use { it.readBytes() }
}
