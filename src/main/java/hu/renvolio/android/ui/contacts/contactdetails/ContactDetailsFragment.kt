/*
 * Displays one customer service: a static map with a navigation link, the address, today's open
 * status, a week of opening hours starting from today in an expandable card, and an optional
 * extra-days card. onViewCreated reads the id from the arguments built by newInstance.
 * onViewStateRestored, which runs after it, then asks the injected view model to load that id.
 * States from the view model reach render, which ignores anything but CustomerServiceContent and
 * rebuilds every section from it. Companion helpers turn hours and day names into text for the
 * views.
 */
package hu.renvolio.android.ui.contacts.contactdetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import details.CustomerServiceContent
import details.ItemSelectedHandler
import details.MapRequestListener
import details.ViewState
import expandable.ExpandRunnable
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.EverydayOpenHours
import hu.renvolio.android.ui.common.CommonCardView
import hu.renvolio.android.ui.common.EonLoadingView
import hu.renvolio.android.ui.common.ExpandableView
import navigator.BackNavigator
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import extensions.findBackNavigator
import app.common.util.NumberFormats
import app.common.util.StaticMapUrls
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.Collections
import java.util.Locale

/**
 * Shows details of current contact item.
 */
class ContactDetailsFragment : RainbowCakeFragment<ViewState, ItemSelectedHandler>() {
    private val requestListener = MapRequestListener(this)

    /**
     * Set by initArguments in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customerServiceId: String

    /**
     * Takes the factory from the application's injector. If the application context is not an
     * EonApplication, or it has no injector, this throws IllegalStateException instead of falling
     * back to a default view model.
     */
    override fun provideViewModel(): ItemSelectedHandler {
        val activity = context?.applicationContext as? EonApplication
        val platform: ViewModelProvider.Factory = activity?.injector?.viewModelFactory()
            ?: throw IllegalStateException(
                "InjectedFragment should not be used without "
                        + "an Application that inherits from RainbowCakeApplication"
            )
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // while the fragment lives.
        return ViewModelProviders.of(this, platform).get(
            ItemSelectedHandler::class.java
        )
    }

    override fun render(viewState: ViewState) {
        if (viewState is CustomerServiceContent) {
            // The smart cast selects the private CustomerServiceContent overload, so this is a
            // dispatch and not recursion.
            this.render(viewState)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun render(viewState: CustomerServiceContent) {
        // The map image and the navigation link are both shown only when coordinates exist, and
        // both are hidden otherwise.
        requireView().findViewById<AppCompatImageView>(R.id.contactDetailsMapImageView).isVisible =
            viewState.customerService.coordinates != null

        requireView().findViewById<TextView>(R.id.contactDetailsNavigationTextView).isVisible =
            viewState.customerService.coordinates != null

        with(viewState.customerService) {
            if (coordinates != null) {
                // Loading indicators are shown before the request starts; nothing in this method
                // hides them again. The load outcome goes only to requestListener.
                requireView().findViewById<EonLoadingView>(R.id.contactDetailsMapLoadingView).isVisible = true
                requireView().findViewById<View>(R.id.contactDetailsMapLoadingBackgroundView).isVisible = true
                // Requests a static map with one marker at the coordinates, a fixed zoom of 15 and
                // a size of 540x350. The disk cache is disabled, so the image is not stored on
                // disk.
                Glide.with(this@ContactDetailsFragment)
                    .load(
                        StaticMapUrls.baseUriBuilder()
                            .appendQueryParameter("zoom", "15")
                            .appendQueryParameter("scale", "false")
                            .appendQueryParameter("size", "540x350")
                            .appendQueryParameter("maptype", "roadmap")
                            .appendQueryParameter(
                                "markers",
                                "color:0xEA1B0A|size:mid|${coordinates!!.latitude},${coordinates!!.longitude}"
                            )
                            .appendQueryParameter("key", StaticMapUrls.apiKey.value)
                            .build()
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(requestListener)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.contactDetailsMapImageView))
            }

            requireView().findViewById<TextView>(R.id.customerServiceAddressTextView).text =
                "$city, $address"

            // With dayOfWeek ordinal 2 (WEDNESDAY) the list rotates by 5, putting WEDNESDAY at index 0.
            // Ordinal 0 rotates by 7, a full turn that leaves MONDAY first.
            val cal = LocalDate.now()
            // Ordinals run from MONDAY 0 to SUNDAY 6, so the rotation distance is 1 to 7. For
            // SUNDAY, a distance of 1 moves index 6 to 0 and shifts MONDAY to index 1.
            val days = arrayListOf(
                DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY
            )
            // Rotate so that today is the first day of the list
            Collections.rotate(days, 7 - cal.dayOfWeek.ordinal)

            // After the rotation, days[0] is today. openTerm is true only when today's hours are
            // Open and contain the current time; Closed, or any other kind, counts as closed.
            val todayOpenHours = openHours.getOpenHoursFor(days[0])
            val openTerm = todayOpenHours is EverydayOpenHours.OpenHours.Open &&
                    todayOpenHours.isOpenAt(LocalDateTime.now())
            requireView().findViewById<TextView>(R.id.openingHoursTitle).run {
                updateTitle(this, openTerm)
            }
            // Shows today's hours only while the service is open right now, and hides the value
            // otherwise.
            requireView().findViewById<TextView>(R.id.openingHoursCollapsedValue).run {
                updateTitleValue(this, todayOpenHours)
            }

            // Cleared first because render can run again for each new state; without this, rows
            // would pile up.
            requireView().findViewById<LinearLayout>(R.id.openingHoursLayout).removeAllViews()
            // Index 0 is today and uses the emphasised row layout. The parent is passed only for
            // layout params, with attach set to false, so addView below does the attaching.
            days.forEachIndexed { index, weekDay ->
                val view = layoutInflater.inflate(
                    if (index == 0) {
                        R.layout.view_opening_hours_important
                    } else {
                        R.layout.view_opening_hours
                    },
                    requireView().findViewById(R.id.openingHoursLayout),
                    false
                )
                view.findViewById<TextView>(R.id.openingHoursDayTextView).text = nameOfDay(weekDay)
                view.findViewById<TextView>(R.id.openingHours).run {
                    updateOpeningHoursValue(this, openHours.getOpenHoursFor(weekDay))
                }
                requireView().findViewById<LinearLayout>(R.id.openingHoursLayout).addView(view)
            }
            requireView().findViewById<ExpandableView>(R.id.expandingOpeningHoursCardView)
                .run {
                    // Posted to the content layout's queue so it runs after the rows just added
                    // are in place, not during this render pass.
                    contentLayout.post(ExpandRunnable(this, false))
                }
            // Uses only the first extras entry, and only if its extraDays is non-empty. The card
            // then shows extraMessage, a blank line and those days. Otherwise the card is hidden,
            // so text from an earlier state does not stay visible.
            if (extras.isNotEmpty() && extras.first().extraDays.isNotEmpty()) {
                requireView().findViewById<CommonCardView>(R.id.contactDetailsExtraCardView).run {
                    message = "$extraMessage\n\n${extras.first().extraDays}"
                    isVisible = true
                }
            } else {
                requireView().findViewById<CommonCardView>(R.id.contactDetailsExtraCardView).run {
                    isVisible = false
                }
            }
        }
    }

    override fun getViewResource(): Int {
        return R.layout.screen_contact_details
    }

    /**
     * Reads the current view model state when tapped, and does nothing unless it is
     * CustomerServiceContent with coordinates. The coordinates go in as both centre and query:
     * 47.5,19.0 gives geo:47.5,19.0?q=47.5,19.0. The URI is then opened with ACTION_VIEW.
     */
    private fun openLocationInMaps(view: View) {
        val viewState = viewModel.state.value as? CustomerServiceContent
        viewState?.let {
            val coordinates = it.customerService.coordinates
            coordinates?.let { location ->
                val uri = "geo:${location.latitude},${location.longitude}?q=${location.latitude}," +
                        "${location.longitude}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            }
        }
    }

    private fun navigateBack(view: View) {
        // If no back navigator is found, the tap does nothing.
        val navigator: BackNavigator? = findBackNavigator(this)
        navigator?.goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * initArguments must run here so that customerServiceId is set before onViewStateRestored uses
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initToolbar()
        requireView().findViewById<TextView>(R.id.contactDetailsNavigationTextView)
            .setOnClickListener { openLocationInMaps(it) }
        // Shadow colour setters exist only from API 28, so older devices keep the default shadows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<MaterialCardView>(R.id.card).run {
                outlineAmbientShadowColor = ContextCompat.getColor(requireContext(), R.color.greyBorder)
                outlineSpotShadowColor = ContextCompat.getColor(requireContext(), R.color.greyBorder)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs every time the view is rebuilt, so the customer service is requested again on each
        // rebuild.
        viewModel.loadCustomerService(customerServiceId)
    }

    /**
     * Throws IllegalArgumentException if the key is missing, and IllegalStateException if the
     * stored value is not a String, including a null value.
     */
    private fun initArguments() {
        val arguments = requireArguments()
        if (!arguments.containsKey(CUSTOMER_SERVICE_ID)) {
            throw IllegalArgumentException("Bundle has no key $CUSTOMER_SERVICE_ID")
        }
        customerServiceId = arguments.get(CUSTOMER_SERVICE_ID) as? String
            ?: throw IllegalStateException("Wrong type found in Bundle for key $CUSTOMER_SERVICE_ID")
    }

    /**
     * Runs only when the host is an AppCompatActivity; otherwise the toolbar and back icon are
     * left as the layout defines them.
     */
    private fun initToolbar() {
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).isVisible = true
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_back)
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
                .setOnClickListener { navigateBack(it) }
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundResource(R.drawable.gradient_shadow_reverse)
        }
    }

    companion object {
        private const val CUSTOMER_SERVICE_ID = "CUSTOMER_SERVICE_ID"

        /**
         * Stores the id under the key that initArguments requires.
         */
        fun newInstance(customerServiceId: String) = ContactDetailsFragment().apply {
            arguments = Bundle().apply { putString(CUSTOMER_SERVICE_ID, customerServiceId) }
        }

        /**
         * Open hours become the start and end clock strings joined by " - ". Closed, and any other
         * subtype, become the closed string.
         */
        private fun getOpenHoursString(hours: EverydayOpenHours.OpenHours, context: Context): String {
            return when (hours) {
                is EverydayOpenHours.OpenHours.Open -> {
                    val openString =
                        NumberFormats.formatClock(hours.startHours, hours.startMinutes)
                    val closeString =
                        NumberFormats.formatClock(hours.endHours, hours.endMinutes)
                    "$openString - $closeString"
                }
                EverydayOpenHours.OpenHours.Closed -> context.getString(R.string.closed)
                else -> context.getString(R.string.closed)
            }
        }

        /**
         * Full day name in the Hungarian locale, with its first letter capitalised.
         */
        private fun nameOfDay(day: DayOfWeek): String {
            return day.getDisplayName(TextStyle.FULL, Locale("HU")).capitalize()
        }

        private fun updateOpeningHoursValue(view: TextView, hours: EverydayOpenHours.OpenHours) {
            with(view) {
                text = getOpenHoursString(hours, context)
                // Rows are inflated fresh on every render, so only Closed needs a colour change
                // here.
                if (hours == EverydayOpenHours.OpenHours.Closed) {
                    setTextColor(
                        ContextCompat.getColor(context, R.color.disabled)
                    )
                }
            }
        }

        /**
         * When open, shows open_now as plain text. Otherwise shows closed_now with the characters
         * from index 4 to the end coloured red.
         */
        private fun updateTitle(view: TextView, openTerm: Boolean) {
            view.text = if (openTerm) {
                view.context.getString(R.string.open_now)
            } else {
                SpannableString(view.context.getString(R.string.closed_now)).apply {
                    setSpan(ForegroundColorSpan(Color.RED), 4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        private fun updateTitleValue(view: TextView, hours: EverydayOpenHours.OpenHours) {
            // The same test as openTerm in render, but evaluated against a new now(). The view is
            // shown with the hours only when open at this moment.
            if (hours is EverydayOpenHours.OpenHours.Open && hours.isOpenAt(LocalDateTime.now())) {
                view.text = getOpenHoursString(hours, view.context)
                view.isVisible = true
                return
            } else {
                view.isVisible = false
                return
            }
        }
    }
}
