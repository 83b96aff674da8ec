/*
 * Robolectric tests of the custom-scheme links the app publishes as dynamic launcher shortcuts and
 * handles as new intents on the main screen. Each test builds the main activity and takes a link
 * either from the ShortcutManager or from a VIEW intent it builds itself. It feeds the link
 * through newIntent, then checks the fragment shown or the next activity started. The test server
 * is touched once for the class, and resetAppState runs after every test.
 */
package com.telsanex.elisa.ui.main

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper.getMainLooper
import app.data.cache.sync.IssueRepository
import app.data.manager.Providers
import app.downloads.DownloadsFragment
import app.ui.library.LibraryFragment
import com.telsanex.elisa.ui.detail.DetailSimpleActivity
import com.telsanex.elisa.ui.reader.FullSlideshowActivity
import com.telsanex.kiosque.femmeactuellesenior.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.resetAppState
import testsupport.waitUntil
import com.telsanex.kiosque.ui.main.MainActivity as AppMainActivity

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Runs after every test, so each test starts from the state resetAppState leaves and not from
     * the shortcuts or issues an earlier test stored.
     */
    @After
    fun dropAppState() = resetAppState()

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading the property is the whole body, so any setup it triggers happens once,
            // before the first test builds an activity.
            TestServer.server
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The scheme comes from a string resource, so the expected links follow whatever scheme this
     * build defines.
     */
    private val scheme get() = app.getString(R.string.elisa_app_scheme)
    /**
     * The shortcuts registered at the moment of the call; the first test reads those that exist
     * right after the main activity's setup.
     */
    private fun shortcuts() = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts

    @Test
    fun shortcutsOpenTheDownloadsAndLibraryTabs() {
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup()
        val links = shortcuts().map { it.intent }
        // Comparing sets requires exactly these two links, in any order.
        assertEquals(setOf("$scheme://downloads", "$scheme://library"), links.map { it.dataString }.toSet())

        val tabs = mapOf("downloads" to DownloadsFragment::class.java, "library" to LibraryFragment::class.java)
        for (link in links) {
            // The host picks the expected tab: "<scheme>://library" has host "library", which maps
            // to LibraryFragment. getValue throws on any other host and fails the test.
            val tab = tabs.getValue(link.data!!.host!!)
            // The link must resolve to the main activity, so launching the shortcut reaches that
            // screen.
            assertEquals(AppMainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
            main.newIntent(link)
            // Navigator reopens the main screen on the link's tab
            main.newIntent(shadowOf(main.get()).nextStartedActivity)
            // Runs the posted fragment transaction before the current fragment is checked.
            shadowOf(getMainLooper()).idle()
            assertTrue(tab.isInstance(main.get().currentFragment()))
        }
    }

    @Test
    fun issueReaderLinkOpensTheReaderOrTheDetailOfAnIssueNotStored() {
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup()
        val repository = IssueRepository.getInstance(app)
        // Issues arrive from the test server in the background, so this waits until both are
        // stored before one of them is changed.
        waitUntil { repository.findIssue("mag-13") != null && repository.findIssue("mag-12") != null }
        // given an issue bought and opened before the app starts again
        val opened = repository.findIssue("mag-13")!!.apply { setPurchased(true); setLastOpened(1L) }
        // blockingGet makes the write finish before the shortcuts are rebuilt from the repository.
        repository.dataStore.update(opened).blockingGet()
        // The shortcuts are rebuilt once mag-13 is purchased and opened; a link to reopen it in
        // the reader must now appear.
        Providers.appShortcuts.createShortcuts(app)

        // single fails when there is no reader shortcut or more than one.
        val resume = shortcuts().map { it.intent }.single { it.dataString!!.contains("issue-reader") }
        assertEquals("$scheme://issue-reader/mag-13", resume.dataString)
        main.newIntent(resume)
        val reader = shadowOf(main.get()).nextStartedActivity
        assertEquals(FullSlideshowActivity::class.java.name, reader.component?.className)
        assertEquals("mag-13", reader.getStringExtra("issue_id"))

        // mag-12 was never marked purchased or opened, so the same kind of link leads to its
        // detail screen, with the id under extra "id" rather than "issue_id".
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://issue-reader/mag-12")))
        val detail = shadowOf(main.get()).nextStartedActivity
        assertEquals(DetailSimpleActivity::class.java.name, detail.component?.className)
        assertEquals("mag-12", detail.getStringExtra("id"))
    }
}
