package app.ui2

import androidx.lifecycle.ViewModel

/** The view model a fragment shares with its activity or parent fragment ([sharedViewModel]). */
class SharedViewModel : ViewModel()
