/*
 * Drives the tutorial tips on real activities built by Robolectric against the stub server: each
 * test builds MainActivity (or DetailActivity), idles the main looper so work posted during
 * start-up runs, then reads the tip container's visibility and text. The order checked is welcome,
 * settings tip, catalog tip. What a tip's dismissal or the cancel button records outlives the
 * activity, so a second openMain in the same test sees it. Each test assumes a first start, which
 * rests on resetAppState running after every test.
 */
package app.data.manager

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.data.cache.sync.IssueRepository
import app.resources.ViewIds
import com.telsanex.elisa.ui.detail.DetailActivity
import com.telsanex.elisa.ui.main.MainActivity.MainDialog
import com.telsanex.kiosque.femmeactuellesenior.R
import com.telsanex.kiosque.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitUntil
import unnamed.ReceiptsRunnable
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialManagerTest {

    companion object {
        /**
         * Only reads TestServer.server once before the class's tests, so whatever its first access
         * sets up is done before any activity is built.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun dropAppState() = resetAppState()

    /**
     * setup() takes the activity through create, start and resume.
     */
    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without this idle, tips posted to the main looper during start-up would not yet be shown
        // when the test asserts.
        shadowOf(getMainLooper()).idle()
        return main
    }

    private fun MainActivity.tip() = findViewById<View>(ViewIds.tip_container)

    /**
     * Null when the shown tip has no tv_tuto view, as the safe calls let the lookup fail quietly.
     */
    private fun MainActivity.tipText() = tip().findViewById<TextView>(ViewIds.tv_tuto)?.text?.toString()

    @Test
    fun firstStartWelcomesThenATapShowsTheNextTip() {
        val main = openMain()
        // First start: the welcome tip is shown, with the app name filled into its text.
        assertEquals(View.VISIBLE, main.tip().visibility)
        val welcome = main.tip().findViewById<TextView>(ViewIds.tv_welcome).text.toString()
        assertEquals(main.getString(R.string.tuto_text_welcome, main.getString(R.string.app_name)), welcome)

        main.tip().findViewById<View>(ViewIds.btn_tuto_launch).performClick()
        // The next tip may be posted, so the looper is idled before it is read.
        shadowOf(getMainLooper()).idle()
        assertEquals(View.VISIBLE, main.tip().visibility)
        assertEquals(main.getString(R.string.tuto_text_settings), main.tipText())
        // a tap anywhere on the shade dismisses it too, and the next one follows
        main.tip().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // No idle comes between the touch and this check, so the test expects the next tip to be
        // shown while the touch is handled.
        assertEquals(main.getString(R.string.tuto_text_catalog), main.tipText())
    }

    @Test
    fun aDismissedTipDoesNotReturnAndIgnoringEndsThemAll() {
        openMain().tip().findViewById<View>(ViewIds.btn_tuto_launch).performClick()
        shadowOf(getMainLooper()).idle()

        // A new activity in the same run: it skips both the welcome and the settings tip seen
        // before it, and opens on the catalog tip.
        val again = openMain()
        assertEquals(View.VISIBLE, again.tip().visibility)
        assertTrue(again.tip().findViewById<View>(ViewIds.tv_welcome) == null)
        assertEquals(again.getString(R.string.tuto_text_catalog), again.tipText())

        // Restores the tips, so the next activity starts from the welcome and its cancel button
        // can be tried.
        Providers.tutorialManager.resetTutorials(again)
        val ignoring = openMain()
        ignoring.tip().findViewById<View>(ViewIds.btn_tuto_cancel).performClick()
        assertEquals(View.GONE, ignoring.tip().visibility)
        // A further fresh activity still shows no tip, so cancelling holds across activities.
        assertEquals(View.GONE, openMain().tip().visibility)
    }

    @Test
    fun theMenuSheetsTutorialButtonShowsTheWelcomeAgain() {
        val main = openMain()
        // Hidden first, so that the VISIBLE checked below can only come from the sheet's button.
        main.tip().findViewById<View>(ViewIds.btn_tuto_cancel).performClick()
        assertEquals(View.GONE, main.tip().visibility)

        shadowOf(main).clickMenuItem(R.id.action_menu)
        shadowOf(getMainLooper()).idle()
        // The menu item opens the MainDialog sheet, found by its TAG once the looper has run the
        // fragment transaction.
        val sheet = main.supportFragmentManager.findFragmentByTag(MainDialog.TAG) as MainDialog
        sheet.dialog!!.findViewById<View>(ViewIds.btn_sheet_tuto).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(View.VISIBLE, main.tip().visibility)
        assertTrue(main.tip().findViewById<View>(ViewIds.tv_welcome) != null)
    }

    @Test
    fun theDetailScreenShowsItsTipWhenItOpens() {
        // The issue must be stored before DetailActivity opens with its id, hence the wait on the
        // repository.
        ReceiptsRunnable(1, app).run()
        waitUntil { IssueRepository.getInstance(app).findIssue("mag-14") != null }
        val detail = Robolectric.buildActivity(DetailActivity::class.java,
                Intent(app, DetailActivity::class.java).putExtra("id", "mag-14")).setup().get()
        // The detail tip is expected within 400 ms of posted work after the screen opens.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))

        val tip = detail.findViewById<View>(ViewIds.tip_container)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(detail.getString(R.string.tuto_text_reader_info), tip.findViewById<TextView>(ViewIds.tv_tuto).text.toString())
    }
}
