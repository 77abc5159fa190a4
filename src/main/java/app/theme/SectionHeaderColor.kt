package app.theme

import androidx.compose.ui.graphics.Color

/** The colour of the section headers on the About page (help links, About). */
val SectionHeaderColor: Color = AppColors.highlight
