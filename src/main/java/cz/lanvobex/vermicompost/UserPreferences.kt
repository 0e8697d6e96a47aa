/*
 * Gives every Context one shared preferences DataStore, saved under the name user, and the two
 * keys of its entries; a key never written reads back as null.
 */
package cz.lanvobex.vermicompost

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

// The stored login: the vermicompost ID and whether that user is logged in.
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user")

val VERMICOMPOST_ID = stringPreferencesKey("vermicompost_id")
val IS_LOGGED = booleanPreferencesKey("is_logged")
