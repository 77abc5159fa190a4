/*
 * Forwards values to downstream after reshaping them by mode: mode 0 keeps only back-stack entries
 * whose navigator is named composable, and any other mode unwraps a j0_2, emitting the b of an e_2
 * and rethrowing the b of a c0_2.
 */
package app.flow

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import app.coroutine.a0_2
import app.coroutine.c0_2
import app.coroutine.e_2
import app.coroutine.j0_2
import app.coroutine.k0_2

class FilteringCollector(
    val downstream: FlowCollector<Any?>, val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val filteredValue = (value as List<NavBackStackEntry>).filter {
                    it.destination.navigatorName == "composable"
                }

                downstream.emit(filteredValue)

            }

            else -> {
                // For a0_2 and k0_2, error() ends collection with an IllegalStateException.
                when (val data = value as j0_2) {
                    is e_2 -> {
                        downstream.emit(data.b)
                    }

                    is c0_2 -> throw data.b
                    is a0_2, is k0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

        }

    }
}
