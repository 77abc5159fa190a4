package app.login

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.integrity.DebugScreen
import app.integrity.EmulatorScreen
import app.integrity.RootScreen
import com.lanvirio.android.authenticator.data.dao.RegisteredUserDao_Impl
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.random.Random

/**
 * One lambda type for navigation, DAO and helper calls. kind selects the branch, and o must match
 * that branch's cast.
 */
class RouteConfigFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val popUp = o as NavOptionsBuilder
                // Removes everything up to and including the splash screen from the back stack
                popUp.popUpTo("splash_screen") {
                    inclusive = true
                }
            }

            1 -> Unit
            2 -> RegisteredUserDao_Impl.selectUserCount(o as SQLiteConnection)
            3 -> RegisteredUserDao_Impl.selectAllUsers(o as SQLiteConnection)
            4 -> RegisteredUserDao_Impl.selectIssuerUsernamePairs(o as SQLiteConnection)
            // Kinds 5 to 7 are Room's own statement lambdas, which no public API offers: a raw
            // query's default binding binds nothing, and the others step the statement.
            5 -> Unit
            6 -> (o as SQLiteStatement).step()
            7 -> (o as SQLiteStatement).step()
            // nextInt(2147418112) yields 0..2147418111. Adding 65536 gives 65536..2147483647, so
            // the result is never below 65536 and never overflows.
            8 -> Random.nextInt(2147418112) + 65536
            // Returns true only for null input.
            9 -> o == null
            // Returns null instead of throwing when o is not a CoroutineDispatcher.
            10 -> o as? CoroutineDispatcher
            else -> {
                // Any unlisted kind registers the debug, root and emulator routes on the given
                // graph builder.
                val nestedBuilder = o as NavGraphBuilder
                nestedBuilder.composable("debug") {
                    DebugScreen()
                }
                nestedBuilder.composable("root") {
                    RootScreen()
                }
                nestedBuilder.composable("emulator") {
                    EmulatorScreen()
                }
                return Unit
            }
        }
    }
}
