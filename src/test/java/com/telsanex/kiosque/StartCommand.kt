package com.telsanex.kiosque

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.cache.sync.IssueRepository
import app.resources.ViewIds
import com.telsanex.kiosque.ui.SplashActivity
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.TestServer
import testsupport.waitUntil
import java.io.File
import java.time.Duration

/**
 * The start command (README), not part of the default test run: runs the app against the stub API
 * server, from the launcher to the main screen and through its tabs to the settings screen, and for
 * each screen prints its visible texts and saves a PNG in the folder of the property start.out
 * (default target/start).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartCommand {

    companion object {
        /** The app reaches the server from its first request on (billing's, at application start). */
        @BeforeClass @JvmStatic
        fun startServer() {
            println("Stub API server: " + TestServer.server.baseUrl())
        }
    }

    private val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
    private var count = 0

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash", splash)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitUntil(20_000) { IssueRepository.getInstance(main).allIssues.isNotEmpty() }
        settle()
        show("main-home", main)
        for ((name, item) in listOf("library" to ViewIds.action_library, "downloads" to ViewIds.action_downloads,
                "subscriptions" to ViewIds.action_subscriptions)) {
            main.findViewById<View>(item).performClick()
            settle()
            show("main-$name", main)
        }
        shadowOf(main).clickMenuItem(ViewIds.action_settings)
        val settings = Robolectric.buildActivity(com.telsanex.kiosque.ui.SettingsActivity::class.java,
                shadowOf(main).nextStartedActivity).setup().get()
        settle()
        show("settings", settings)
        println("Screens saved in " + out.absolutePath)
    }

    /** Lets the answers, images and posted work of the last step arrive (2 s). */
    private fun settle() {
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        println("== ${++count}. $name (${activity.javaClass.simpleName})")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(count, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
