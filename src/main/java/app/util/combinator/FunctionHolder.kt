/*
 * Wraps a three-argument function as a Modifier element with no inspector information.
 */
package app.util.combinator

import androidx.compose.ui.Modifier.Element
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

class FunctionHolder(val function: (Any?, Any?, Any?) -> Any?) : InspectorValueInfo(NoInspectorInfo), Element
