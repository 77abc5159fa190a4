// Stand-in for the model of the unreached destination screens.PrimaryScreen (see screens/Screens.kt).
package common

class PrimaryScreenModel
