package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

/** The trailing arrow of the option rows: material's forward arrow, mirrored right-to-left. */
val ArrowForwardIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.ArrowForward
