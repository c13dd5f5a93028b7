package hu.renvolio.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import backend.StandInBackend
import hu.renvolio.android.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import hu.renvolio.android.ui.main.texts

/**
 * The README's start command (not part of the test suite): starts the stand-in backend and the app
 * from its launcher activity, follows the screens it opens, and for each prints its visible texts
 * and saves a picture of it under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Created when the instance is constructed, so the folder exists before the first picture is
     * written. mkdirs does nothing if the folder already exists.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val backend = StandInBackend.start(0)
        System.setProperty("eon.service.url", backend.serviceUrl())
        System.setProperty("eon.web.url", backend.baseUrl())
        System.setProperty("eon.probe.address", backend.baseUrl().removePrefix("http://").trimEnd('/'))
        println("Stand-in backend at ${backend.baseUrl()}")
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // At most four screens are visited. The loop ends sooner when a screen opens nothing
            // before the deadline, when the intent names no component, or when the named class is
            // missing.
            for (step in 1..4) {
                val next = run(activity)
                show(step, activity)
                if (next == null) break
                // An implicit intent carries no component, so the walk stops there instead of
                // resolving it.
                val name = next.component?.className ?: break
                val extra = next.getStringExtra("KEY_FRAGMENT_NEXT")
                println("-> $name" + (extra?.let { " ($it)" } ?: ""))
                val type = try {
                    // Only a missing class is caught. asSubclass throws ClassCastException if the
                    // named class is not an Activity.
                    Class.forName(name).asSubclass(Activity::class.java)
                } catch (e: ClassNotFoundException) {
                    println("   $name is not in the build yet")
                    break
                }
                // The next activity is built with the started intent, so that its extras, such as
                // the fragment key printed above, reach it.
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
        } finally {
            backend.stop()
        }
    }

    /** Runs the main looper (and the IO work it waits for) until the screen opens another one or settles. */
    private fun run(activity: Activity): Intent? {
        // Each round moves the looper clock 50 ms and sleeps 10 ms of real time so IO work can
        // finish. The first started activity ends the wait.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun show(step: Int, activity: Activity) {
        val name = activity.javaClass.simpleName
        println("== Screen $step: $name")
        val root = activity.window.decorView
        texts(root).forEach { println("   $it") }
        // Before layout the decor view can report a size of zero. The 1080 by 1920 fallback keeps
        // createBitmap from being given a zero dimension, which it rejects.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Names such as 01-SplashActivity.png keep the pictures in the order they were visited.
        val file = File(screens, "%02d-%s.png".format(step, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.path}")
    }

}
