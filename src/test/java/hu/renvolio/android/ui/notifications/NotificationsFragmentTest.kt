/*
 * Checks that NotificationsFragment, added on its own to a bare host activity, ends with an
 * InfoBannerItem state that carries the notifications banner string. Host sets the app theme and
 * gives the fragment a FrameLayout with the id contentFrame.
 */
package hu.renvolio.android.ui.notifications

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.privacy.text.InfoBannerItem
import hu.renvolio.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications tab loads its banner each time it starts. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.contentFrame })
        }
    }

    @Test
    fun loadsTheBanner() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = NotificationsFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.contentFrame, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives off-main-thread loading time to post its result, and the second idle
        // runs what was posted.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.string.notifications_info_banner, (fragment.viewModel.viewState as InfoBannerItem).banner)
    }
}
