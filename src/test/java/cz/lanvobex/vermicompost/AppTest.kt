/*
 * Base of the app's Robolectric tests. Each test starts with an empty DataStore, may seed it with
 * storeLogin, may start a DataServer on given rows with startServer, then launches MainActivity
 * with start. destination, view and storedLogin read the outcome back, and waitUntil drives the
 * main looper until answers that arrive later are in. stopServer ends the latest server after
 * every test.
 */
package cz.lanvobex.vermicompost

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DataServer
import java.io.File
import java.net.URI

/** Runs the data server stand-in where the app's setting points, and clears the stored login. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private var server: DataServer? = null
    /**
     * Throws NullPointerException when no server was started in this test.
     */
    val queries: List<String> get() = server!!.queries
    private val dataStore get() = RuntimeEnvironment.getApplication().dataStore

    @Before
    fun clearStoredLogin() = runBlocking<Unit> { dataStore.edit { it.clear() } }

    @After
    fun stopServer() {
        server?.stop()
    }

    fun startServer(vararg rows: String) {
        val file = File.createTempFile("devices", ".txt").apply { deleteOnExit(); writeText(rows.joinToString("\n")) }
        // startServer("A", "B") writes A and B on two lines; the port is taken from the
        // vermicompost.server system property, which needs an explicit port.
        server = DataServer(URI(System.getProperty("vermicompost.server")).port, file.toPath())
    }

    fun storeLogin(id: String, logged: Boolean) = runBlocking<Unit> {
        dataStore.edit { it[VERMICOMPOST_ID] = id; it[IS_LOGGED] = logged }
    }

    fun storedLogin(): Pair<String?, Boolean?> = runBlocking {
        dataStore.data.first().let { it[VERMICOMPOST_ID] to it[IS_LOGGED] }
    }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .navController.currentDestination?.id

    fun <T : View> MainActivity.view(id: Int): T = requireViewById(id)

    /** Lets the main looper run (Volley answers there) until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // After ten seconds, check throws IllegalStateException "timed out" while the condition is
        // still false.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
