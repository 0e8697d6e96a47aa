/*
 * Checks MainActivity's start screen, login and logout against the stored login and DataServer:
 * which destination shows, what the ID field holds, which toast appears, what the server was asked
 * and what ends up stored.
 */
package cz.lanvobex.vermicompost

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {
    /**
     * Fills the ID field and presses the login button; answers come later, so callers wait with
     * waitUntil.
     */
    private fun MainActivity.logIn(id: String) {
        view<EditText>(R.id.loginGetIdEditText).setText(id)
        view<Button>(R.id.loginSignUpButton).performClick()
    }

    @Test
    fun startWithoutStoredLoginShowsEmptyLoginScreen() {
        val activity = start()
        assertEquals(R.id.loginFragment, activity.destination())
        assertEquals("", activity.view<EditText>(R.id.loginGetIdEditText).text.toString())
    }

    @Test
    fun startWithStoredLoginOpensDataScreenAndBackClosesApp() {
        // A stored ID flagged as logged in skips the login screen, and back from the data screen
        // finishes the activity.
        storeLogin("ABCDEFGHIJ", true)
        val activity = start()
        assertEquals(R.id.viewDataFragment, activity.destination())
        assertEquals("Vermikompost - ABCDEFGHIJ", activity.view<TextView>(R.id.viewDataVermicompostIdTextView).text)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startWhenLoggedOutShowsLoginScreenWithStoredId() {
        storeLogin("ABCDEFGHIJ", false)
        val activity = start()
        assertEquals(R.id.loginFragment, activity.destination())
        assertEquals("ABCDEFGHIJ", activity.view<EditText>(R.id.loginGetIdEditText).text.toString())
    }

    @Test
    fun registeredIdLogsInAndIsStored() {
        startServer("ABCDEFGHIJ")
        val activity = start()
        activity.logIn("ABCDEFGHIJ")
        waitUntil { activity.destination() == R.id.viewDataFragment }
        assertEquals("Vermikompost - ABCDEFGHIJ", activity.view<TextView>(R.id.viewDataVermicompostIdTextView).text)
        // Storing may finish after navigation, so it is polled as well.
        waitUntil { storedLogin() == ("ABCDEFGHIJ" to true) }
    }

    @Test
    fun unregisteredIdOrUnreachableServerShowsToastAndStaysOnLogin() {
        startServer("ABCDEFGHIJ")
        val activity = start()
        activity.logIn("KLMNOPQRST")
        waitUntil { ShadowToast.getTextOfLatestToast() == "ID neregistrováno!" }
        // With the server stopped, even the registered ID fails on the connection and gets the
        // other toast.
        stopServer()
        activity.logIn("ABCDEFGHIJ")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Chyba spojení se serverem!" }
        assertEquals(R.id.loginFragment, activity.destination())
        // Neither failure stores anything, not even the typed ID.
        assertEquals(null to null, storedLogin())
    }

    @Test
    fun idOfWrongLengthShowsToastWithoutRequest() {
        startServer("ABCDEFGHIJ")
        val activity = start()
        // Nine characters, one short of ten, are refused before any request.
        activity.logIn("ABCDEFGHI")
        assertEquals("ID musí mít 10 znaků! ", ShadowToast.getTextOfLatestToast())
        // Gives a request sent anyway 300 ms to reach the server before queries is checked.
        Thread.sleep(300)
        assertEquals(emptyList<String>(), queries)
    }

    @Test
    fun logoutStoresFlagKeepsIdAndShowsLogin() {
        storeLogin("ABCDEFGHIJ", true)
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        waitUntil { storedLogin() == ("ABCDEFGHIJ" to false) }
        assertEquals(R.id.loginFragment, activity.destination())
        assertEquals("ABCDEFGHIJ", activity.view<EditText>(R.id.loginGetIdEditText).text.toString())
        // A fresh launch reads the false flag and opens the login screen with the kept ID.
        val next = start()
        assertEquals(R.id.loginFragment, next.destination())
        assertEquals("ABCDEFGHIJ", next.view<EditText>(R.id.loginGetIdEditText).text.toString())
    }
}
