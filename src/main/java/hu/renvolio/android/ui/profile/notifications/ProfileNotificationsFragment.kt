/*
 * Shows a partner's notification settings as switch rows grouped under section headers, and lets
 * the user toggle and save them. The presenter's view state drives render: Loading shows the
 * partner row, a spacer and a title, the failure states swap the list for the error view, and
 * ProfileNotificationsReady rebuilds the list. Toggling a switch changes the matching model inside
 * the current ready state in place, and the save icon shows only while the presenter's
 * hasUnsavedChanges returns true. Partner selection callbacks from the hosting activity cancel any
 * running save job and call saveChanges for the new partner, while the toolbar's right icon starts
 * a save that first switches the state to Loading with isSaving set.
 */
package hu.renvolio.android.ui.profile.notifications

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate as ItemDefinition
import androidx.appcompat.widget.SwitchCompat
import sectionheader.BillingSectionHeaderItem
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.ErrorView
import notificationitem.ProfileNotificationInflater
import notificationitem.ProfileNotificationPresentationModel
import notificationitem.ProfileNotificationViewType
import app.backend.api.ApiResult
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import profile.notifications.ApiError
import profile.notifications.Dismissed
import profile.notifications.Loading
import profile.notifications.NotificationGroupModel
import profile.notifications.ProfileNotificationsPresenter
import profile.notifications.ProfileNotificationsReady
import profile.notifications.ProfileNotificationsState
import profile.notifications.Retrying
import profile.notifications.Saved
import profile.notifications.Unavailable
import profile.notifications.ProfileNotificationsClickListener
import profile.notifications.saveNotificationSettings
import profile.notifications.saveJob
import navigator.navigateUp
import app.model.BillingDependencyProvider
import app.model.BillingModuleProvider
import extensions.Navigation as NavigationProvider
import app.model.PartnerSelectorDependencyProvider
import app.model.ServiceProvider
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import placeholder.PlaceholderItem
import titles.BillingTitleItem

/**
 * Receives partner selection callbacks as a PartnerSelectionListener and renders
 * ProfileNotificationsState values produced by ProfileNotificationsPresenter.
 */
internal class ProfileNotificationsFragment : RainbowCakeFragment<ProfileNotificationsState, ProfileNotificationsPresenter>(), PartnerSelectionListener {

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists
     * and every setItems call on it is skipped through the safe call.
     */
    private var profileNotificationsAdapter: BillingRecyclerAdapter? = null

    override fun getViewResource() = R.layout.fragment_profile_notifications

    /**
     * Takes the factory from the EonApplication injector and scopes the presenter to this
     * fragment. A null context, an application of another type, or a missing injector or factory
     * ends in IllegalStateException with ERROR_MESSAGE.
     */
    override fun provideViewModel(): ProfileNotificationsPresenter {
        val app = context?.applicationContext as? EonApplication
        return app?.injector?.viewModelFactory()
            ?.let {
                ViewModelProvider(this, it)[ProfileNotificationsPresenter::class.java]
            }
            ?: throw IllegalStateException(ERROR_MESSAGE)
    }

    override fun render(viewState: ProfileNotificationsState) {
        when (viewState) {
            is Loading -> {
                requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_notifications).visibility = View.VISIBLE
                requireView().findViewById<ErrorView>(R.id.view_error).visibility = View.GONE

                // The list is the partner row, a PlaceholderItem(24) and a title. isSaving is true
                // only when Loading comes from the toolbar save click, which shows R.string.save;
                // a partner change passes false, which shows R.string.upload.
                profileNotificationsAdapter?.setItems(
                    listOf(
                        viewState.partnerViewPresentationModel,
                        PlaceholderItem(24),
                        BillingTitleItem(
                            if (viewState.isSaving) {
                                R.string.save
                            } else {
                                R.string.upload
                            },
                        ),
                    ),
                )
            }

            is Dismissed -> showErrorView(ErrorType.NO_INTERNET)
            is Saved -> showErrorView(ErrorType.MAINTENANCE_BREAK)
            is Retrying -> showErrorView(ErrorType.SERVER_DOWN)
            is Unavailable -> showErrorView(ErrorType.UNKNOWN)

            is ApiError -> {
                // Same layout switch as showErrorView, except the error view shows the state's
                // message instead of an ErrorType.
                requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_save).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_back)
                    .setImageResource(R.drawable.ic_arrow_round_back)

                requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_notifications).visibility = View.GONE
                requireView().findViewById<ErrorView>(R.id.view_error).visibility = View.VISIBLE

                requireView().findViewById<ErrorView>(R.id.view_error).showError(viewState.message)
            }

            is ProfileNotificationsReady -> {
                // Both toolbar icons follow hasUnsavedChanges: with unsaved changes the save icon
                // is visible and the back icon becomes the down arrow, otherwise save is hidden
                // and the round back arrow returns.
                updateNotifications(viewState.notificationGroups as List<NotificationGroupModel>, viewState.partnerViewPresentationModel)
                requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_save)
                    .visibility = if (viewModel.hasUnsavedChanges()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_back)
                    .setImageResource(
                        if (viewModel.hasUnsavedChanges()) {
                            R.drawable.ic_down_grey_arrow
                        } else {
                            R.drawable.ic_arrow_round_back
                        },
                    )
            }
        }
    }

    /**
     * Null when the activity does not implement PartnerSelectorHandler; callers then pass a null
     * partner to the presenter.
     */
    val partnerSelectorHandler: PartnerSelectorHandler?
        get() = activity as? PartnerSelectorHandler

    private fun initErrorView() {
        // Retrying from the error view calls saveChanges again with whichever partner is selected
        // at click time.
        requireView().findViewById<ErrorView>(R.id.view_error).setRefreshListener { viewModel.saveChanges(partnerSelectorHandler?.selectedPartner) }
    }

    private fun initProfileNotificationsRecyclerView() {
        // The partner row's delegate gets partnerSelectorHandler, which may be null; the last
        // delegate draws ProfileNotificationPresentationModel rows.
        val adapterDelegates = arrayOf(
            PartnerSelectorDependencyProvider.delegate(partnerSelectorHandler),
            BillingDependencyProvider.delegate(),
            BillingModuleProvider.delegate(),
            ServiceProvider.delegate(),
            ItemDefinition<ProfileNotificationPresentationModel, ListItem>(
                R.layout.item_profile_notification,
                ProfileNotificationViewType,
                block = {
                    findViewById<SwitchCompat>(R.id.custom_switch)
                        .setOnCheckedChangeListener { _, isChecked -> onNotificationChecked(item.eventId, isChecked) }
                    bind {
                        findViewById<TextView>(R.id.notificationTitleTextView).text = item.title
                        findViewById<TextView>(R.id.notificationDescriptionTextView).text = item.description
                        findViewById<SwitchCompat>(R.id.custom_switch).isChecked = item.checked
                        // notLast false hides the divider, so the last row of a group has none.
                        findViewById<View>(R.id.profileNotificationDivider).visibility = if (item.notLast) View.VISIBLE else View.GONE
                    }
                },
                layoutInflater = ProfileNotificationInflater,
            ),
        )
        // The array is spread into the adapter's vararg parameter.
        profileNotificationsAdapter = BillingRecyclerAdapter(*adapterDelegates)

        requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_notifications).apply {
            adapter = profileNotificationsAdapter
            // With no item animator, setItems replacements after a toggle or reload appear without
            // change animations.
            itemAnimator = null
        }
    }

    private fun initToolbar() {
        // Set toolbar title
        requireView().findViewById<TextView>(R.id.textView_toolbar_title)
            .setText(R.string.profile_notifications)

        // Use the toolbar as the action bar
        val mainActivity = activity as? AppCompatActivity ?: return
        // If the activity is not an AppCompatActivity, the early return above skips everything
        // below, so neither toolbar icon gets its image or click listener.
        mainActivity.setSupportActionBar(
            requireView().findViewById(R.id.toolbar),
        )

        // Toolbar left button
        val toolbarLeftIcon = requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_back)
        toolbarLeftIcon.visibility = View.VISIBLE
        toolbarLeftIcon.setImageResource(R.drawable.ic_arrow_round_back)
        // The integer tells this listener apart from the save icon's listener, which passes 1.
        toolbarLeftIcon.setOnClickListener(ProfileNotificationsClickListener(this, 0))

        // Toolbar right button
        val toolbarRightIcon = requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_save)
        // Starts hidden; render and onNotificationChecked show it only while hasUnsavedChanges is
        // true.
        toolbarRightIcon.visibility = View.GONE
        // CENTER draws the icon unscaled in the middle of the view.
        toolbarRightIcon.scaleType = ImageView.ScaleType.CENTER
        toolbarRightIcon.setImageResource(R.drawable.ic_toolbar_save)
        toolbarRightIcon.setOnClickListener(ProfileNotificationsClickListener(this, 1))
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundResource(R.drawable.toolbar_info_gradient)
    }

    /**
     * Hides the save icon, resets the back icon and replaces the list with the error view of the
     * given type.
     */
    private fun showErrorView(errorType: ErrorType) {
        requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_save).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_back)
            .setImageResource(R.drawable.ic_arrow_round_back)

        requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_notifications).visibility = View.GONE
        requireView().findViewById<ErrorView>(R.id.view_error).visibility = View.VISIBLE

        requireView().findViewById<ErrorView>(R.id.view_error).setType(errorType)
    }

    /**
     * Builds the partner row, when present, followed by a header and its rows for each group. With
     * a partner and groups of 3 and 2 rows the list holds 1 + (1 + 3) + (1 + 2) = 8 items; without
     * a partner it holds 7.
     */
    private fun updateNotifications(
        notificationGroups: List<NotificationGroupModel>,
        partnerViewPresentationModel: PartnerViewPresentationModel?
    ) {
        val items = mutableListOf<ListItem>().apply {
            partnerViewPresentationModel?.let { this.add(it) }

            this.addAll(
                buildList {
                    for (group in notificationGroups) {
                        addAll(
                            mutableListOf<ListItem>(
                                BillingSectionHeaderItem(showDivider = true, title = group.title),
                            ).apply {
                                // Unchecked cast; the list is assumed to hold only
                                // ProfileNotificationPresentationModel items.
                                addAll(group.profileNotificationPresentationModels as List<ProfileNotificationPresentationModel>)
                            },
                        )
                    }
                },
            )
        }
        profileNotificationsAdapter?.setItems(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view so no later render touches it until onViewCreated builds
        // a new one.
        profileNotificationsAdapter = null
    }

    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        val presenter = viewModel
        // Cancels the presenter's save job, if one is set, before showing Loading for the new
        // partner with isSaving false.
        presenter.saveJob?.cancel()
        presenter.viewState = Loading(
            partnerViewPresentationModel,
            false,
        )
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        // Once the selection has changed, the presenter gets the new partner through saveChanges.
        viewModel.saveChanges(partnerViewPresentationModel)
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        // A failed selection goes to the presenter with the partner still selected, which may be
        // null.
        viewModel.handleResult(errorResult, partnerSelectorHandler?.selectedPartner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before render can fill it, and the error view's refresh listener
        // is set after both toolbar and list exist.
        initToolbar()
        initProfileNotificationsRecyclerView()
        initErrorView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Fragments call onViewStateRestored after each view creation, even without saved state,
        // so saveChanges runs every time the view is built.
        viewModel.saveChanges(partnerSelectorHandler?.selectedPartner)
    }

    /**
     * Flattens every group's rows into one list and sets isChecked on the first row whose id
     * matches. For groups [a, b] and [c] with id "c", the list [a, b, c] yields c. Nothing changes
     * when the state is not ready or no row matches, but the toolbar icons are still recomputed.
     */
    fun onNotificationChecked(id: String, isChecked: Boolean) {
        (viewModel.viewState as? ProfileNotificationsReady)
            ?.notificationGroups?.let { it as List<NotificationGroupModel> } // Get list.
            ?.fold(mutableListOf<ProfileNotificationPresentationModel>()) { acc, model ->
                acc.apply {
                    addAll(model.profileNotificationPresentationModels as List<ProfileNotificationPresentationModel>) // Join lists.
                }
            }
            ?.find {
                it.id == id // Find matching item.
            }
            ?.apply {
                this.isChecked = isChecked // Update state.
            }

        requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_save)
            .visibility = if (viewModel.hasUnsavedChanges()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        requireView().findViewById<AppCompatImageView>(R.id.imageView_toolbar_back)
            .setImageResource(
                if (viewModel.hasUnsavedChanges()) {
                    R.drawable.ic_down_grey_arrow
                } else {
                    R.drawable.ic_arrow_round_back
                },
            )
    }

    companion object {
        /**
         * Message of the exception thrown by provideViewModel.
         */
        const val ERROR_MESSAGE = "InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication"

        @JvmStatic
        fun onPrimaryActionClick(fragment: ProfileNotificationsFragment, view: View) = fragment.run {
            NavigationProvider.findNavigator(this)?.navigateUp()
        }

        @JvmStatic
        fun onToolbarRightIconClick(fragment: ProfileNotificationsFragment, view: View) = fragment.run {
            val presenter = viewModel
            // Saving is only possible once the notifications are loaded.
            val ready = presenter.viewState as? ProfileNotificationsReady
            if (ready != null) {
                presenter.viewState = Loading(
                    ready.partnerViewPresentationModel,
                    true,
                )
                presenter.saveJob = presenter.execute(true) {
                    presenter.saveNotificationSettings(ready)
                }
            }
        }
    }
}
