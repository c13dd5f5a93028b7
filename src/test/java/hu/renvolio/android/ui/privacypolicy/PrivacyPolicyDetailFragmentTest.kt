/*
 * Adds the privacy-policy detail fragment to a bare host activity, giving it a policy file with a
 * null first field and a bundled PDF name, then checks that its PDF view holds one page whose
 * first text is the document's title.
 */
package hu.renvolio.android.ui.privacypolicy

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.github.barteksc.pdfviewer.PDFView
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.PrivacyPolicyFiles
import hu.renvolio.android.ui.privacypolicy.detail.PrivacyPolicyDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reading a privacy-policy document: without a downloaded copy the bundled one is shown. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyDetailFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because a theme must be in place before the
            // activity builds its views.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.contentFrame })
        }
    }

    @Test
    fun showsTheBundledDocumentWhenNoneWasDownloaded() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = PrivacyPolicyDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("PDF_KEY", PrivacyPolicyFiles.PrivacyPolicyFile(null, "Adatvedelmi-tisztviselo.pdf"))
            }
        }
        host.supportFragmentManager.beginTransaction().add(R.id.contentFrame, fragment).commitNow()
        // Runs the work still posted to the main looper so the PDF view is filled before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle()

        val pdf = fragment.requireView().findViewById<PDFView>(R.id.pdf)
        assertEquals(1, pdf.pageTexts.size)
        assertEquals("Adatvedelmi tisztviselo", pdf.pageTexts[0][0])
    }
}
