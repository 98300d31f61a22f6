/*
 * Robolectric tests that drive MainActivity and its MainFragments through the dialog helpers they
 * inherit. They check dialog text, dismissal, navigation, stored preferences and the destroy hook.
 * Each test taps the dialog's button and idles the main looper so posted work runs before the
 * asserts. Preference checks read the same "hiinternet" file that PreFerenceRepo writes.
 */
package com.telvatix.hiinternet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.firebase.iid.FirebaseInstanceId
import com.telvatix.hiinternet.data.repo.PreFerenceRepo
import com.telvatix.hiinternet.fragment.MainFragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs create, start and resume, so the first MainFragments is already committed.
     * JUnit makes a new test object for each test, so each test gets its own activity.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity by lazy { controller.get() }

    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.main_frame)

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    private fun assertShows(dialog: Dialog, title: String, message: String) {
        assertTrue(dialog.isShowing)
        assertEquals(title, text(dialog, R.id.dialog_title))
        assertEquals(message, text(dialog, R.id.dialog_message))
    }

    /**
     * Clicks the dialog's only button, lets queued main-looper work run, then requires the dialog
     * to be closed, so every caller also proves dismissal.
     */
    private fun tap(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.dialog_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    private fun preferences() = activity.getSharedPreferences("hiinternet", Context.MODE_PRIVATE)

    @Test
    fun startShowsMainFragmentsInMainFrame() {
        assertTrue(fragment() is MainFragments)
    }

    @Test
    fun errorDialogAndNavigatePutsNewMainFragmentsInMainFrame() {
        val before = fragment()
        val dialog = activity.showErrorDialogAndNavigate("Login failed", "Wrong password")
        assertShows(dialog, "Login failed", "Wrong password")
        tap(dialog)
        assertTrue(fragment() is MainFragments)
        assertNotSame(before, fragment())
    }

    @Test
    fun errorDialogOnlyDismissesAndShowsNullMessageEmpty() {
        val before = fragment()
        val dialog = activity.showErrorDialog("Error", null)
        assertShows(dialog, "Error", "")
        tap(dialog)
        assertSame(before, fragment())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun successDialogOpensMainActivityAndFinishes() {
        val dialog = activity.showSuccessDialog("Done", "Saved") as AlertDialog
        assertShows(dialog, "Done", "Saved")
        // The cast fails unless the window background is a ColorDrawable, and its colour must be
        // transparent.
        assertEquals(Color.TRANSPARENT, (dialog.window!!.decorView.background as ColorDrawable).color)
        tap(dialog)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sessionExpiredDialogIgnoresBackAndClearsToken() {
        PreFerenceRepo.setToken("session")
        activity.showSessionExpiredDialog("Please log in again", "Session expired")
        // The method returns nothing, so the test takes the most recently shown dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertShows(dialog, "Session expired", "Please log in again")
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        tap(dialog)
        assertFalse(preferences().contains("token"))
    }

    @Test
    fun sendFirebaseTokenStartsServiceThatStoresToken() {
        activity.sendFirebaseToken()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedService
        assertEquals(RegisterFirebaseTokenIntentServie::class.java.name, intent.component!!.className)
        // getInstance returns one shared object, so this is the same token that sendFirebaseToken
        // read.
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        assertEquals(token, intent.getStringExtra("token"))
        // Robolectric only records started services without running them, so the service is
        // created and given the intent directly.
        Robolectric.buildIntentService(RegisterFirebaseTokenIntentServie::class.java, intent).create().handleIntent()
        assertEquals(token, preferences().getString("firebase_token", null))
    }

    @Test
    fun fragmentErrorDialogDismissesAndShowsNullMessageEmpty() {
        val dialog = (fragment() as MainFragments).showErrorDialog("Error", null)
        assertShows(dialog, "Error", "")
        tap(dialog)
    }

    @Test
    fun fragmentSuccessDialogOnlyDismisses() {
        val dialog = (fragment() as MainFragments).showSuccessDialog("Done", "Saved") as AlertDialog
        assertShows(dialog, "Done", "Saved")
        tap(dialog)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fragmentDestroyRunsHookWhenReplacedAndWithActivity() {
        tap(activity.showErrorDialogAndNavigate("Login failed", "Wrong password"))
        assertEquals(1, ShadowLog.getLogsForTag("main fragments").size)
        controller.destroy()
        assertEquals(2, ShadowLog.getLogsForTag("main fragments").size)
    }
}
