/*
 * Hosts the navigation graph and restores a saved login session at start-up. On creation it reads
 * the stored id and logged flag from the preferences DataStore, passes them to
 * CommunicationViewModel and, when the flag is true, navigates to the data view. Choosing logout
 * in the app bar menu clears the flag in the view model, writes it to storage and navigates to the
 * login screen.
 */
package cz.lanvobex.vermicompost

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import cz.lanvobex.vermicompost.databinding.ActivityMainBinding
import cz.lanvobex.vermicompost.ui.viewmodel.CommunicationViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class MainActivity : AppCompatActivity() {
    private lateinit var  binding:ActivityMainBinding
    private lateinit var communicationViewModel: CommunicationViewModel
    private lateinit var navHostFragment: NavHostFragment

    /**
     * Read-only access to the activity-scoped view model, so code holding this activity uses the
     * same instance.
     */
    val viewModel get() = communicationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        communicationViewModel = ViewModelProvider(this)[CommunicationViewModel::class.java]
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val navController = navHostFragment.navController
        //read from dataStore if user is logged in
        val vermicompostIdAndLoggedBoolean = readUserFromPreferencesStore()
        vermicompostIdAndLoggedBoolean?.let { (id, isLogged) ->
            communicationViewModel.setVermicompostId(id)
            communicationViewModel.changeLoginState(isLogged)
            // When the saved flag is false, the graph's start destination stays in place.
            if(isLogged)
                navController.navigate(R.id.action_global_viewDataFragment)
        }

        // Back always closes the activity rather than popping the fragment back stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        setContentView(binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.app_bar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = navHostFragment.navController
        //listen to clicking logout menu
        if(item.itemId == R.id.action_logout) {
            // The state changes before the save, so the launched block stores (id, false).
            communicationViewModel.changeLoginState(false)

            // The save runs in a coroutine, and navigation below does not wait for it to finish.
            lifecycleScope.launch {
                saveUserToPreferencesStore(
                    communicationViewModel.vermicompostID,
                    communicationViewModel.loginState
                )
            }
            navController.navigate(R.id.action_global_loginFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    //function for saving user to preferencesStore
    suspend fun saveUserToPreferencesStore(id: String, logged: Boolean) {
        // Both keys are written in one edit transaction.
        dataStore.edit {
            it[VERMICOMPOST_ID] = id
            it[IS_LOGGED] = logged
        }
    }

    // Function to read user data from DataStore using blocking Flow
    private fun readUserFromPreferencesStore(): Pair<String, Boolean>? {
        return runBlocking {
            val preferences = dataStore.data.first()
            val id: String? = preferences[VERMICOMPOST_ID]
            // Returns null unless both keys are present; an id stored without a flag restores
            // nothing.
            if (id == null) {
                null
            } else {
                val isLogged: Boolean? = preferences[IS_LOGGED]
                if (isLogged == null) {
                    null
                } else {
                    Pair(id, isLogged)
                }
            }
        }
    }
}
