/*
 * Keeps an in-memory copy of string preferences in front of a DataStore. Reads check the map first
 * and fall back to the current DataStore snapshot. Writes go to DataStore and then to the map, so
 * the two agree after each setValue that completes.
 */
package app.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import java.util.concurrent.ConcurrentHashMap
import app.logging.Logger

class DataCache(private val dataStore: DataStore<Preferences>) {

    private val cache = ConcurrentHashMap<Preferences.Key<String>, String>()

    suspend fun getValue(key: Preferences.Key<String>, default: String): String {
        cache[key]?.let {
            Logger.debug("DATA IS GET")
            return it
        }

        val prefs = dataStore.data.first()
        val value = prefs[key] ?: default
        // Only a stored value is cached, and never over one that setValue put there meanwhile.
        prefs[key]?.let { cache.putIfAbsent(key, it) }
        Logger.debug("Cache miss. Loaded from DataStore")
        return value
    }




    suspend fun setValue(key: Preferences.Key<String>, value: Any?) {
        dataStore.edit { it[key] = value.toString() }
        // Updated only after edit returns, so a write that throws leaves the map unchanged.
        cache[key] = value.toString()
        Logger.debug("DATA IS SET")
    }
}
