/*
 * Shows one photo meter reading so the user can accept it, retake it or correct it, and writes
 * accepted readings into the shared reading session. onViewCreated reads both arguments, sets up
 * the toolbar, then fills the views and wires the buttons. Accepting copies the reading into the
 * matching entry of zenteToData.dictations, then navigates either to the next unread meter or to
 * the send screen. Retrying and fixing change refusedDictationCount on the same session object
 * before navigating. The back key and the toolbar back icon both open an abort dialog, which
 * finishes the activity if the user confirms.
 */
package hu.renvolio.android.ui.dictation.zenteto.photodictationconfirmation

import analytics.firebaseAnalytics
import util.bundleOfNotNull
import app.common.util.NumberFormats
import app.dictation3.ZenteToData
import app.login.flow.BackPressable
import app.common.util.ServiceStatusMapper
import extensions.findNavigator as requireMainViewModel
import backpress.BackPressHandler
import base.ToolbarActivity
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.ZenteToFragment
import hu.renvolio.android.ui.dictation.zenteto.fixphotodictation.FixZenteToFragment
import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment
import kotlinx.android.synthetic.main.fragment_photo_dictation_confirmation.*
import logging.Logger
import textutil.normalize
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

class ZenteToConfirmationFragment : Fragment(), BackPressable, BackPressHandler {
    /**
     * Both lateinit fields are set only in initArguments, so any code that reads them before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var dictationToConfirm: Dictation
    private lateinit var zenteToData: ZenteToData
    /**
     * Lazy because resources need an attached context; it is read only when an image is shown.
     */
    private val imageCornerRadius by lazy {
        resources.getDimension(R.dimen.card_corner_radius)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_dictation_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because initViews reads both fields.
        initArguments()
        initToolbar()
        initViews()
    }

    private fun initArguments() {
        val bundle = requireArguments()
        // A missing key throws IllegalArgumentException and a value of the wrong type throws
        // IllegalStateException, so bad arguments crash the screen instead of showing partial
        // data.
        zenteToData = if (!bundle.containsKey(PHOTO_DICTATION_DATA_KEY)) {
            throw IllegalArgumentException("Bundle has no key PHOTO_DICTATION_DATA_KEY")
        } else {
            bundle.get(PHOTO_DICTATION_DATA_KEY) as? ZenteToData
                ?: throw IllegalStateException("Wrong type found in Bundle for key PHOTO_DICTATION_DATA_KEY")
        }

        // Reads the same arguments bundle again, this time for the reading being confirmed.
        val dictationBundle = requireArguments()
        dictationToConfirm = if (!dictationBundle.containsKey(DICTATION_TO_CONFIRM_KEY)) {
            throw IllegalArgumentException("Bundle has no key DICTATION_TO_CONFIRM_KEY")
        } else {
            dictationBundle.get(DICTATION_TO_CONFIRM_KEY) as? Dictation
                ?: throw IllegalStateException("Wrong type found in Bundle for key DICTATION_TO_CONFIRM_KEY")
        }
    }

    private fun initToolbar() {
        titleToolbar.setText(R.string.val_verification)

        val activity = activity
        // If the host is not a ToolbarActivity, the title is still set, but the toolbar is not
        // attached and gets no back icon or click listener; the back key still works through
        // onBackPressed.
        if (activity !is ToolbarActivity) {
            return
        }
        toolbar.apply {
            activity.setToolbar(this)

            toolbarLeftIcon.isVisible = true
            toolbarLeftIcon.setImageResource(R.drawable.ic_back)
            toolbarLeftIcon.setOnClickListener(::onToolbarBackClick)

            setBackgroundResource(R.drawable.picture_confirmation_toolbar_background)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val premiseParams = ServiceStatusMapper.toServiceKind(zenteToData.premiseType)
        // The remaining count uses getDictationsWithoutValue, the same figure the abort dialog
        // receives.
        val analyticsBundle = bundleOfNotNull(
            premiseParams?.toPair(),
            "number_of_meters" to zenteToData.dictations.size,
            "number_of_remaining_meters" to zenteToData.getDictationsWithoutValue().size
        )
        logAnalyticsEvent("photo_meter_reading_image_verification", analyticsBundle)

        meterId.text = dictationToConfirm.formattedMeterId

        // The register id title and value are shown only when the id is non-empty.
        zenteToRegisterIdTitleTextView.isVisible = dictationToConfirm.registerId.isNotEmpty()

        zenteToRegisterIdValueTextView.isVisible = dictationToConfirm.registerId.isNotEmpty()
        zenteToRegisterIdValueTextView.text = dictationToConfirm.registerId

        val formattedValue = NumberFormats.formatInteger(dictationToConfirm.value)

        // Any type other than ELECTRICAL or GAS gets an empty unit, so the text ends in a bare
        // space.
        val unit = when (dictationToConfirm.type) {
            ServiceType.ELECTRICAL -> getString(R.string.text_unit_sdk_kwh)
            ServiceType.GAS -> getString(R.string.text_unit_sdk_m3)
            else -> ""
        }
        dictatedValue.text = "$formattedValue $unit"

        // The bitmap is wrapped in a rounded drawable using the card corner radius, and Glide then
        // loads that drawable into the image view.
        if (dictationToConfirm.image != null) {
            zenteToMeterImageView.isVisible = true
            val drawable =
                RoundedBitmapDrawableFactory.create(resources, dictationToConfirm.image).apply {
                    isCircular = false
                    cornerRadius = imageCornerRadius
                }
            Glide.with(this)
                .load(drawable)
                .into(zenteToMeterImageView)
        } else {
            zenteToMeterImageView.isVisible = false
        }

        // With the limit at 1, a count of 0 shows only the retake button and a count of 1 or more
        // shows only the fix button; exactly one of the two is visible.
        zenteToFixReadingButton.isVisible =
            zenteToData.refusedDictationCount >= MAX_REFUSED_DICTATION_COUNT_BEFORE_FIX
        zenteToNewReadingButton.isVisible =
            zenteToData.refusedDictationCount < MAX_REFUSED_DICTATION_COUNT_BEFORE_FIX

        // The shadow colour setters exist only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dictationCard.outlineAmbientShadowColor =
                ContextCompat.getColor(requireContext(), R.color.black_2)
            dictationCard.outlineSpotShadowColor =
                ContextCompat.getColor(requireContext(), R.color.black_2)
        }

        zenteToNewReadingButton.setOnClickListener {
            val retryParams = ServiceStatusMapper.toServiceKind(zenteToData.premiseType)
            logAnalyticsEvent("photo_meter_reading_image_retry", bundleOfNotNull(retryParams?.toPair()))

            // Incremented before navigating, so after one retake the count reaches the limit and a
            // later confirmation screen for this session offers the fix button.
            zenteToData.refusedDictationCount++
            requireMainViewModel()?.navigate(
                ZenteToFragment.newInstanceWithData(
                    zenteToData,
                    true
                )
            )
        }
        zenteToFixReadingButton.setOnClickListener {
            // Reset so the next confirmation starts again from the retake button.
            zenteToData.refusedDictationCount = 0
            requireMainViewModel()?.navigate(
                FixZenteToFragment.newInstance(
                    zenteToData,
                    dictationToConfirm
                )
            )
        }
        zenteToConfirmButton.setOnClickListener {
            val readyParams = ServiceStatusMapper.toServiceKind(zenteToData.premiseType)
            logAnalyticsEvent("photo_meter_reading_image_ready", bundleOfNotNull(readyParams?.toPair()))

            // Reset before the lookup, so the reset and the analytics event happen even if no
            // entry matches.
            zenteToData.refusedDictationCount = 0
            // Meters without a register id are matched by meter id and meter number only
            val dictationToUpdate = zenteToData.dictations.firstOrNull {
                // Meter ids are compared after normalize. An entry with a register id must also
                // match it exactly. If nothing matches, the click returns without updating or
                // navigating.
                normalize(dictationToConfirm.meterId).equals(normalize(it.meterId))
                        && if (it.registerId.isEmpty()) {
                    dictationToConfirm.meterNumber == it.meterNumber
                } else {
                    it.registerId == dictationToConfirm.registerId
                        && dictationToConfirm.meterNumber == it.meterNumber
                }
            } ?: return@setOnClickListener

            // Writes into the matching entry of zenteToData itself, which is the object
            // passed to the next screen.
            dictationToUpdate.value = dictationToConfirm.value
            // Both validity flags are set to true, and meterEyeValue gets the value as text, or an
            // empty string when the value is null.
            dictationToUpdate.image = dictationToConfirm.image
            dictationToUpdate.isReadingResultValid = true
            dictationToUpdate.isPictureValid = true
            dictationToUpdate.meterEyeValue = dictationToConfirm.value?.toString() ?: ""

            // Entries marked cannotDictateByContract are skipped, so a session whose remaining
            // entries are all such meters goes straight to sending.
            val dictationWithoutValue =
                zenteToData.dictations.firstOrNull { !it.cannotDictateByContract && it.value == null }

            // Passes false here where the retake path passes true.
            if (dictationWithoutValue != null) {
                requireMainViewModel()?.navigate(
                    ZenteToFragment.newInstanceWithData(
                        zenteToData,
                        false
                    )
                )
            } else {
                requireMainViewModel()?.navigate(
                    SendZenteToFragment.newInstance(
                        zenteToData
                    )
                )
            }
        }
        // While the box is checked only the confirm button shows; unchecking it hides confirm and
        // restores the same fix/retake rule as the initial setup.
        confirmCheckBox.setOnCheckedChangeListener { _, isChecked ->
            zenteToConfirmButton.isVisible = isChecked
            zenteToFixReadingButton.isVisible =
                !isChecked && zenteToData.refusedDictationCount >= MAX_REFUSED_DICTATION_COUNT_BEFORE_FIX
            zenteToNewReadingButton.isVisible =
                !isChecked && zenteToData.refusedDictationCount < MAX_REFUSED_DICTATION_COUNT_BEFORE_FIX
        }
    }

    /**
     * Modifies the caller's bundle by adding account_type: "business" only when the partner exists
     * and isBusiness is true, otherwise "private", including when there is no partner.
     */
    private fun logAnalyticsEvent(eventName: String, bundle: Bundle) {
        val partner = ServiceStatusMapper.inMemoryDataSource.partner
        bundle.putString("account_type", if (partner?.isBusiness == true) "business" else "private")
        Logger.debug("name=$eventName;parameters=$bundle")
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    private fun onToolbarBackClick(view: View) {
        showAbortDictationConfirmationDialog()
    }

    private fun showAbortDictationConfirmationDialog() {
        // Prevents stacking a second dialog when back is pressed or tapped several times.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) != null) {
            return
        }

        val method = DictationMethod.PHOTO
        val dictationsCount = zenteToData.dictations.size
        val remainingDictationsCount = zenteToData.getDictationsWithoutValue().size
        val dialog = AbortDictationConfirmationDialogFragment.newInstance(
            zenteToData.premiseType,
            method,
            dictationsCount,
            remainingDictationsCount,
        )
            .apply {
                // Only a confirmed abort finishes the activity; cancelling leaves this screen as
                // it is.
                listener = { confirmed ->
                    if (confirmed) {
                        activity?.finish()
                    }
                }
            }
        dialog.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
    }

    override fun onBackPressed(): Boolean {
        showAbortDictationConfirmationDialog()
        // Always returns true, so the back press is consumed here and never pops the screen
        // directly.
        return true
    }

    companion object {
        private const val PHOTO_DICTATION_DATA_KEY = "PHOTO_DICTATION_DATA_KEY"
        private const val DICTATION_TO_CONFIRM_KEY = "DICTATION_TO_CONFIRM_KEY"

        /**
         * One refused reading is enough to switch from offering a retake to offering a fix.
         */
        private const val MAX_REFUSED_DICTATION_COUNT_BEFORE_FIX = 1
    }
}
