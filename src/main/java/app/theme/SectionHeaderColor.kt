package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The colour of the section headers on the About page (help links, About). */
val SectionHeaderColor: Color @Composable @ReadOnlyComposable get() = AppColors.highlight
