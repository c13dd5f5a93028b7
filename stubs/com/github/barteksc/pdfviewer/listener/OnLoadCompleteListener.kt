// Stand-in for AndroidPdfViewer's load listener (the library is not available here).
package com.github.barteksc.pdfviewer.listener

fun interface OnLoadCompleteListener {
    fun loadComplete(nbPages: Int)
}
