/*
 * A screen that lists privacy documents from a string array and shows a card for reporting an
 * incident. Its state comes from a PolicyLoaderSession view model. onViewCreated builds the list
 * adapter and the card click, onStart starts the load, and render switches between the list view
 * and the card with id privacyPolicyLoadingView. A row click (onItemClicked) opens the matching
 * file from the current SpinnerItem in the detail screen. The card click (openIncidentForm) opens
 * the incident form PDF in an outside viewer, copying it out of assets when the state has no file.
 */
package hu.renvolio.android.ui.privacypolicy

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager as CompositeDelegate
import adapters.DelegatingAdapter

import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import co.zsmb.rainbowcake.base.RainbowCakeFragment

import com.google.android.material.card.MaterialCardView

import colors.ColorResolver
import androidx.appcompat.content.res.AppCompatResources

import app.common.util.DividerDecoration

import app.delegates.DelegateFunction

import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import adapter.ListItem
import hu.renvolio.android.ui.privacypolicy.detail.PrivacyPolicyDetailFragment

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer as ItemDefinition

import java.io.ByteArrayOutputStream
import java.io.File

import ui.binding.ClickHandler

import logging.Logger

import extensions.Navigation as FragmentDisposables

import privacypolicymodel.ApiErrorViewState
import privacypolicymodel.LoadingViewState
import app.privacy.files.PolicyLoaderSession
import privacypolicymodel.PrivacyPolicyItemInflater
import privacypolicymodel.PrivacyPolicyItemMatcher
import app.privacy.files.PrivacyPolicyLoader
import privacypolicymodel.SelectTabAction
import privacypolicymodel.SpinnerItem

class PrivacyPolicyFragment : RainbowCakeFragment<SelectTabAction, PolicyLoaderSession>() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null while there is no view;
     * render then skips filling the list.
     */
    private var adapter: DelegatingAdapter? = null

    override fun getViewResource(): Int = R.layout.fragment_privacy_policy

    override fun provideViewModel(): PolicyLoaderSession =
        (this.context?.applicationContext as? EonApplication)
            ?.injector
            ?.viewModelFactory()
            ?.let { factory ->
                ViewModelProvider(this, factory).get(PolicyLoaderSession::class.java)
            }
            ?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")

    override fun render(viewState: SelectTabAction) {
        when (viewState) {
            is ApiErrorViewState -> {
                // An ApiErrorViewState hides both the list and the incident card and shows only
                // the view with id privacyPolicyLoadingView.
                requireView().findViewById<RecyclerView>(R.id.privacyPolicyRecyclerView).visibility = View.GONE
                requireView().findViewById<MaterialCardView>(R.id.privacyPolicyIncidentCardView).visibility = View.GONE
                requireView().findViewById<MaterialCardView>(R.id.privacyPolicyLoadingView).visibility = View.VISIBLE
            }

            is SpinnerItem -> {
                requireView().findViewById<RecyclerView>(R.id.privacyPolicyRecyclerView).visibility = View.VISIBLE
                requireView().findViewById<MaterialCardView>(R.id.privacyPolicyIncidentCardView).visibility = View.VISIBLE
                requireView().findViewById<MaterialCardView>(R.id.privacyPolicyLoadingView).visibility = View.GONE

                adapter?.let { adapter ->
                    val strings = resources.getStringArray(R.array.data_security_list_items)
                    val items = strings.map { LoadingViewState(it) }
                    adapter.items = items
                }
            }

            else -> {
            }
        }
    }

    /**
     * Returns null if there is no context, or if opening, copying or writing throws; the error is
     * logged. The copy goes under cacheDir at the same relative path and replaces any earlier
     * copy.
     */
    private fun getFileFromAsset(assetPath: String) : File? {
        return try {
            context?.assets?.open(assetPath)?.use { inputStream ->
                val targetFile = File(requireContext().cacheDir, assetPath)

                // The starting capacity is the larger of 8 KiB and available(). available() is
                // only an estimate, and the stream grows as copyTo writes.
                val buf = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, inputStream.available()))
                inputStream.copyTo(buf)

                targetFile.writeBytes(buf.toByteArray())
                targetFile
            }
        } catch (e: Exception) {
            Logger.log(e)
            null
        }
    }

    private fun getFileProviderAuthority(): String {
        // getUriForFile throws unless this authority belongs to a FileProvider declared for the
        // app; openIncidentForm catches that and gives up.
        return "${requireContext().applicationContext.packageName}.provider"
    }

    fun onItemClicked(position: Int) {
        // Clicks do nothing until a SpinnerItem state has loaded, because the files come from that
        // state.
        val state = viewModel.viewStates.value as? SpinnerItem ?: return
        val resources = state.files
        // Positions 0 to 8 each pick one field, for example 3 picks
        // privacyPolicyBusinessProspectus; any other position returns without navigating. If
        // positions are row indexes, this order has to match the order of
        // data_security_list_items.
        val infoFile = when(position) {
            0 -> resources.dataProcessingList
            1 -> resources.privacyPolicyProspectus
            2 -> resources.simplePayProspectus
            3 -> resources.privacyPolicyBusinessProspectus
            4 -> resources.privacyPolicyDistributorProspectus
            5 -> resources.privacyPolicyVoluntaryProspectus
            6 -> resources.eonHungaryGroupDataHandling
            7 -> resources.privacyPolicyContact
            8 -> resources.eonDataHandlingProspectus
            else -> return
        }
        // If backNavigator returns null, nothing happens. Otherwise a new detail fragment receives
        // the chosen value as a Parcelable under "PDF_KEY".
        FragmentDisposables.backNavigator(this)?.navigate(PrivacyPolicyDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("PDF_KEY", infoFile) }
        })
    }

    /**
     * This one delegate renders every LoadingViewState row with list_item_appointment. The matcher
     * and inflater objects decide which items it takes and how it inflates them.
     */
    private fun privacyPolicyAdapterDelegate() =
        ItemDefinition<LoadingViewState, ListItem>(
            R.layout.list_item_appointment,
            PrivacyPolicyItemMatcher,
            block = { DelegateFunction(this@PrivacyPolicyFragment, 7)(this) },
            layoutInflater = PrivacyPolicyItemInflater
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the adapter with the view, so render after this point cannot touch an old
        // list.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val delegate = privacyPolicyAdapterDelegate()
        val composite = CompositeDelegate(delegate)
        // CompositeDelegate holds only the single delegate above, so the adapter can show only
        // LoadingViewState items.
        adapter = DelegatingAdapter().apply { this.delegate = composite }

        requireView().findViewById<RecyclerView>(R.id.privacyPolicyRecyclerView).adapter = adapter
        // With no item animator, replacing all items in render gives no change animations.
        requireView().findViewById<RecyclerView>(R.id.privacyPolicyRecyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.privacyPolicyRecyclerView).addItemDecoration(
            DividerDecoration(requireContext())
                .apply {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.divider_list_item)?.let { divider ->
                        setDrawable(InsetDrawable(divider, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt(), 0, 0, 0))
                    }
                })

        // The outline shadow color setters exist only from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<MaterialCardView>(R.id.privacyPolicyIncidentCardView).outlineAmbientShadowColor = ColorResolver.resolve(requireContext(), R.color.card_shadow)
            requireView().findViewById<MaterialCardView>(R.id.privacyPolicyIncidentCardView).outlineSpotShadowColor = ColorResolver.resolve(requireContext(), R.color.card_shadow)
        }

        requireView().findViewById<TextView>(R.id.subtitleTextView).setText(R.string.report_an_incident)

        requireView().findViewById<MaterialCardView>(R.id.privacyPolicyIncidentCardView)
            .setOnClickListener(ClickHandler(this, 8))
    }

    override fun onStart() {
        super.onStart()

        // The load is forced on every start, so each return to this screen repeats it.
        viewModel.load(forceRefresh = true) { PrivacyPolicyLoader(viewModel).load() }
    }

    companion object {
        @JvmStatic
        fun openIncidentForm(fragment: PrivacyPolicyFragment, view: View) {
            val state = fragment.viewModel.viewStates.value as? SpinnerItem ?: return
            val resources = state.files

            // A file from the state is used first; otherwise the fallback asset is copied to the
            // cache. If neither gives a file, nothing opens.
            val file = resources.privacyPolicyIncidentForm.file
                ?: fragment.getFileFromAsset(resources.privacyPolicyIncidentForm.fallbackAssetPath)
                ?: return

            // A failure to build the content URI is logged and ends the attempt.
            val uri = try {
                FileProvider.getUriForFile(fragment.requireContext(), fragment.getFileProviderAuthority(), file)
            } catch (e: Exception) {
                Logger.log(e)
                null
            } ?: return

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // NO_HISTORY keeps the viewer out of the back stack. The read grant lets the
                // chosen app open this content URI.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            // Starting the chooser can still throw; the error is only logged, so the screen stays
            // as it was.
            try {
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.message_open_pdf_with)))
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }
}
