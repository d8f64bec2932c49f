/*
 * Starts the hub screen. It reads the database passphrase, builds the view model through a factory
 * bound to the shared repository, and composes the navigation inside the dynamic theme.
 */
package com.calrivik.games.hub

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.calrivik.games.hub.data.GamesHubRepository
import com.calrivik.games.hub.viewmodel.GameHubViewModel
import com.calrivik.games.hub.viewmodel.GameHubViewModelFactory
import com.calrivik.library.ui.DynamicTheme
import com.calrivik.library.util.DatabaseHelper

class MainActivity : ComponentActivity() {
    /**
     * Passed to navigation. It holds one name-to-passphrase pair on success and stays empty if
     * decryption fails.
     */
    var dbConfigs: List<Pair<String, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val loading = mutableStateOf(false)
        val repository = GamesHubRepository.get(application)

        try {
            val dbHelper = DatabaseHelper(this)
            val dbPassword = dbHelper.decryptPassphrase(dbHelper.getCipherForDecryption())
            dbConfigs = listOf(GamesHubRepository.DATABASE_NAME to dbPassword)
        } catch (e: Exception) {
            dbConfigs = emptyList()
        }

        val factory = GameHubViewModelFactory(application, repository)
        val vm: GameHubViewModel by viewModels { factory }

        // Set before setContent, so the first composition already shows the navigation; the empty
        // Box shows only while the flag is false.
        loading.value = true
        setContent {
            DynamicTheme {
                if (loading.value) {
                    HubNavigation(vm, dbConfigs)
                } else {
                    Box(Modifier.fillMaxSize())
                }
            }
        }
    }
}
