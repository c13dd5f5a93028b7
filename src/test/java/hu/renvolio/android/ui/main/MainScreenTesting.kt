package hu.renvolio.android.ui.main

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.flow.ContentViewState
import backend.StandInBackend
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.partnerselector.PartnerSelectorDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI
import java.time.Duration
import kotlin.reflect.KClass

/*
 * What the tests that run the app against the stand-in server share. A test class starts the server
 * once (or once per test, with @Before/@After):
 *
 *     companion object {
 *         @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
 *         @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
 *     }
 *
 * and a test opens the signed-in main screen and waits for what it shows:
 *
 *     val main = signedInMain()
 *     main.tap(R.id.tvMenuHelp)
 *     idleUntil("contacts") { main.shows(ContactsFragment::class.java) }
 */

/** The stand-in server, with the app's base URLs and its reachability probe aimed at it. */
object StandInServer {
    lateinit var backend: StandInBackend
        private set

    /** The port it listens on, to start it there again after a test stopped it. */
    val port: Int get() = URI(backend.baseUrl()).port

    /** Starts it on [port] (0: any free one), with its data file and the one `eon.backend.more` names. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0) {
        backend = StandInBackend.start(port)
        System.setProperty("eon.service.url", backend.serviceUrl())
        System.setProperty("eon.web.url", backend.baseUrl())
        System.setProperty("eon.probe.address", backend.baseUrl().removePrefix("http://").trimEnd('/'))
    }

    @JvmStatic
    fun stop() = backend.stop()
}

private val app get() = RuntimeEnvironment.getApplication() as EonApplication

/** Signs [user] in, as a session the app has stored; gives the server's answer. */
fun signIn(user: String = "teszt@example.hu", password: String = "Teszt1234") =
    runBlocking { app.appComponent.userRepositoryProvider.get().loginWithPassword(user, password) }

/**
 * The main screen opened on [start] (for [premise], as a notification opens it), as the splash opens it
 * (neither signed in nor waited for).
 */
fun mainScreen(start: KClass<*> = DashboardFragment::class, premise: String? = null): ActivityController<MainActivity> {
    val intent = Intent(app, MainActivity::class.java).putExtra("KEY_FRAGMENT_NEXT", start.qualifiedName)
    premise?.let { intent.putExtra("KEY_PREMISE_ID", it) }
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/** Signs [user] in and opens the main screen on [start], once it has started up (see [startedUp]). */
fun signedInMain(start: KClass<*> = DashboardFragment::class, user: String = "teszt@example.hu", password: String = "Teszt1234"): MainActivity {
    signIn(user, password)
    return mainScreen(start).get().also { main -> idleUntil("the main screen's start-up") { main.startedUp() } }
}

/** Runs the main looper, with time for the stand-in server's answers, until [done] holds. */
fun idleUntil(what: String, seconds: Long = 20, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("Timed out waiting for $what")
}

/** The main screen's current screen is a [screen]. */
fun MainActivity.shows(screen: Class<*>) = screen.isInstance(navigator.currentFragment())

fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

/** Answers the system's permission prompts the main screen has opened, as a user would; gives the permissions asked for. */
fun MainActivity.answerPermissionPrompts(grant: Boolean): List<String> {
    val asked = mutableListOf<String>()
    while (shadowOf(this).peekNextStartedActivityForResult()?.intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
        val prompt = shadowOf(this).nextStartedActivityForResult
        // The prompt is also the next started screen; it is taken off that list too, leaving the app's own.
        if (shadowOf(this).peekNextStartedActivity()?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) shadowOf(this).nextStartedActivity
        val names = prompt.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (grant) shadowOf(application).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(this).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        asked += names
    }
    shadowOf(Looper.getMainLooper()).idle()
    return asked
}

/** The main screen's current screen. */
fun MainActivity.screen() = navigator.currentFragment()!!

/** In the partner selector open on the main screen, picks the second row after [beforePick]. */
fun MainActivity.pickTheSecondPartner(beforePick: () -> Unit = {}) {
    val rows = {
        (supportFragmentManager.findFragmentByTag(PartnerSelectorDialogFragment.TAG) as? PartnerSelectorDialogFragment)
            ?.view?.findViewById<RecyclerView>(R.id.partnerList)
    }
    idleUntil("the partner list") { (rows()?.childCount ?: 0) == 2 }
    beforePick()
    rows()!!.getChildAt(1).performClick()
}

/** Taps the row of [list] that shows exactly [text]. */
fun View.tapRow(list: Int, text: String) {
    val rows = findViewById<RecyclerView>(list)
    (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }.performClick()
}

/** The texts a user reads under [view]: its shown, non-blank TextViews, in layout order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The main screen's own start-up work (the session's login, which ends with a partner-change notice to
 * the current screen, and its check) has ended and the partners are known. Under load it can end after
 * the screen below has its answers, and a tap made before then is dropped or undone, so tests that tap
 * on the main screen wait for it first.
 */
fun MainActivity.startedUp(): Boolean {
    val scope = RainbowCakeViewModel::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(viewModel) as CoroutineScope
    return viewModel.state.value is ContentViewState && scope.coroutineContext[Job]!!.children.none { it.isActive }
}
