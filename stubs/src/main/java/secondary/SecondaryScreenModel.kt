// Stand-in for the model of the unreached destination screens.SecondaryScreen (see screens/Screens.kt).
package secondary

class SecondaryScreenModel
