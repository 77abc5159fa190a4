package app.json

import com.google.gson.Gson
import com.lanvirio.android.authenticator.data.model.RegisteredUser

/** Writes an account as JSON, as it is parked under PreferenceKeys.ExistingUser. */
class UserSerializer {
    fun serialize(user: RegisteredUser): String = Gson().toJson(user)
}
