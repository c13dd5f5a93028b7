/*
 * Shows one privacy policy PDF full screen, with a close button in the toolbar. onViewCreated runs
 * three steps in a fixed order. First the file is read from the fragment arguments, because the
 * PDF step reads the lateinit field and would throw without it. Then the toolbar is attached to
 * the host activity. Last, the viewer loads the file on disk if there is one, or else a bundled
 * asset.
 */
package hu.renvolio.android.ui.privacypolicy.detail

import base.ToolbarActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.github.barteksc.pdfviewer.PDFView
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.PrivacyPolicyFiles
import extensions.backNavigatorOf
import com.github.barteksc.pdfviewer.source.AssetSource
import com.github.barteksc.pdfviewer.source.FileSource

public class PrivacyPolicyDetailFragment: Fragment() {

    /**
     * Assigned only in initArguments, so any read before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pdf: PrivacyPolicyFiles.PrivacyPolicyFile

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy_detail, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initToolbar()
        initPdfView()
    }

    private fun initArguments() {
        val bundle = requireArguments()
        // A missing key fails here with IllegalArgumentException, while a value of another type
        // fails below with IllegalStateException, so wrong arguments crash as soon as the view is
        // created.
        require(bundle.containsKey(PDF_KEY)) { "Bundle has no key $PDF_KEY" }
        val bundleValue = bundle[PDF_KEY]
        pdf = bundleValue as? PrivacyPolicyFiles.PrivacyPolicyFile
            ?: throw java.lang.IllegalStateException("Wrong type found in Bundle for key $PDF_KEY")
    }

    private fun initPdfView() {
        val file = pdf.file
        val pdfView = requireView().findViewById<PDFView>(R.id.pdf)
        (if (file != null && file.exists()) {
            pdfView.fromSource(FileSource(file))
        } else {
            pdfView.fromSource(AssetSource(pdf.fallbackAssetPath))
        })
            // The listener is set before load() is called, so it is in place for the load
            // callback.
            .onLoad {
                // Once the document is shown, zoom so the first page fills the view width.
                // Outside that state the fit is skipped and logged instead of throwing.
                pdfView.fitToWidth(0)
            }
            .load()
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.title).text = "" //skip title
        (activity as? ToolbarActivity)?.let { activity ->
            activity.setToolbar(requireView().findViewById<Toolbar>(R.id.my_app_bar))
            requireView().findViewById<View>(R.id.toolbarLeftIcon).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_close_black)
            // If backNavigatorOf finds no navigator, the tap does nothing.
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setOnClickListener { backNavigatorOf()?.navigateBack() }
            requireView().findViewById<Toolbar>(R.id.my_app_bar).setBackgroundResource(R.drawable.background_button_tinted_primary)
        }
    }

    companion object {
        private val PDF_KEY = "PDF_KEY"

        @JvmStatic
        fun navigateUp(fragment: PrivacyPolicyDetailFragment, view: View) {
            fragment.backNavigatorOf()?.navigateBack()
        }
    }

}
