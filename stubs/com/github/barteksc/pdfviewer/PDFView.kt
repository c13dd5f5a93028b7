// Stand-in for AndroidPdfViewer's PDFView (the library and its native PDF renderer are not
// available here). It reads the document itself: the pages, their width, and the text that the
// page content streams show (Tj / TJ strings, plain or Flate-compressed), and draws each page as a
// white sheet with that text, scaled by the zoom.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.source.DocumentSource
import java.util.zip.Inflater

/**
 * Parses the whole document when loaded into page sizes and text lines, then draws the pages from
 * currentPage downward, scaled by zoom, until the view's height is filled. fitToWidth does nothing
 * until a load has succeeded, and jumpTo clamps the page into range.
 */
class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private enum class State { DEFAULT, LOADED, SHOWN, ERROR }

    private class Page(val width: Float, val height: Float, val lines: List<String>)

    private var state = State.DEFAULT
    private var pages: List<Page> = emptyList()
    private var zoom = 1f
    private var currentPage = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The pages' texts, in order; what the view shows. */
    val pageTexts: List<List<String>> get() = pages.map { it.lines }

    fun fromSource(source: DocumentSource) = Configurator(source)

    inner class Configurator(private val source: DocumentSource) {
        private var onLoad: OnLoadCompleteListener? = null

        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoad = listener }

        // The library decodes the document on a background task and reports failures to an error
        // listener. This stub reads and parses it on the calling thread, and a failure is only
        // logged.
        fun load() {
            pages = try {
                parse(source.read(context))
            } catch (e: Exception) {
                Log.e("PDFView", "load pdf error", e)
                state = State.ERROR
                return
            }
            state = State.SHOWN
            currentPage = 0
            invalidate()
            onLoad?.loadComplete(pages.size)
        }
    }

    /** Zooms so the page fills the view's width, and shows it. */
    fun fitToWidth(page: Int) {
        if (state != State.SHOWN) {
            Log.e("PDFView", "Cannot fit, document not rendered yet")
            return
        }
        zoom = width / pages[page].width
        jumpTo(page)
    }

    fun jumpTo(page: Int) {
        currentPage = page.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (state != State.SHOWN) return
        var top = 0f
        for (page in pages.drop(currentPage)) {
            if (top > height) break
            val w = page.width * zoom
            val h = page.height * zoom
            paint.color = Color.WHITE
            canvas.drawRect(0f, top, w, top + h, paint)
            paint.color = Color.BLACK
            paint.textSize = 12f * zoom
            var y = top + 40f * zoom
            for (line in page.lines) {
                canvas.drawText(line, 30f * zoom, y, paint)
                y += 16f * zoom
            }
            top += h + 8f
        }
    }

    private fun parse(bytes: ByteArray): List<Page> {
        val text = String(bytes, Charsets.ISO_8859_1)
        val objects = Regex("""(\d+)\s+\d+\s+obj(.*?)endobj""", RegexOption.DOT_MATCHES_ALL)
            .findAll(text).associate { it.groupValues[1] to it.groupValues[2] }
        val pageObjects = objects.values.filter { Regex("""/Type\s*/Page(?![a-z])""").containsMatchIn(it) }
        if (pageObjects.isEmpty()) throw IllegalArgumentException("No pages in the document")
        val defaultBox = Regex("""/MediaBox\s*\[\s*([\d.\s-]+)]""").find(text)
        return pageObjects.map { obj ->
            val box = (Regex("""/MediaBox\s*\[\s*([\d.\s-]+)]""").find(obj) ?: defaultBox)
                ?.groupValues?.get(1)?.trim()?.split(Regex("\\s+"))?.map { it.toFloat() }
            val contents = Regex("""/Contents\s*(\d+)\s+\d+\s+R""").find(obj)?.groupValues?.get(1)
            val stream = contents?.let { objects[it] }?.let { streamOf(it) } ?: ""
            Page(box?.get(2) ?: 612f, box?.get(3) ?: 792f, shownText(stream))
        }
    }

    /** The content stream of an object, inflated when it is Flate-compressed. */
    private fun streamOf(obj: String): String {
        val start = obj.indexOf("stream")
        val end = obj.lastIndexOf("endstream")
        if (start < 0 || end < 0) return ""
        var data = obj.substring(start + 6, end).trimStart('\r', '\n')
        if (!obj.substring(0, start).contains("/FlateDecode")) return data
        val raw = data.toByteArray(Charsets.ISO_8859_1)
        val inflater = Inflater().apply { setInput(raw) }
        val out = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!inflater.finished()) {
            val n = inflater.inflate(buffer)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(buffer, 0, n)
        }
        data = String(out.toByteArray(), Charsets.ISO_8859_1)
        return data
    }

    /** One line per text operation (Tj, ', ", TJ) in the stream. */
    private fun shownText(stream: String): List<String> =
        Regex("""(\((?:\\.|[^\\)])*\)|\[(?:[^\]])*])\s*(Tj|TJ|'|")""").findAll(stream).map { op ->
            Regex("""\(((?:\\.|[^\\)])*)\)""").findAll(op.groupValues[1])
                .joinToString("") { unescape(it.groupValues[1]) }
        }.filter { it.isNotBlank() }.toList()

    private fun unescape(s: String) = s.replace(Regex("""\\([()\\])"""), "$1")
}
