package app.privacy.text

import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.R
import javax.inject.Provider
import notificationsmodel.ItemSelectedHandler

/** The notifications tab's view model: the banner it shows above the (empty) list. */
class PolicyViewModel(
    val repository: PolicyTextRepository,
) : RainbowCakeViewModel<ItemSelectedHandler>(InfoBannerItem(null)) {

    fun load(forceRefresh: Boolean, loader: suspend () -> Unit) {
        if (forceRefresh) viewState = InfoBannerItem(null)
        execute(true) { loader() }
    }
}

/** The banner text, a string resource; null until loaded. */
class InfoBannerItem(val banner: Int?) : ItemSelectedHandler()

/** The texts of the notifications tab. */
class PolicyTextRepository {
    /** Notifications arrive as pushes; the tab says so. */
    fun infoBanner(): Int = R.string.notifications_info_banner
}

/** Hands out the text repository, which needs nothing else. */
class PolicyTextProvider : Provider<PolicyTextRepository> {
    override fun get() = PolicyTextRepository()

    companion object {
        @JvmField
        val instance = PolicyTextProvider()
    }
}
