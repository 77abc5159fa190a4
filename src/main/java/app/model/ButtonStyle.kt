package app.model

/** How an action button is drawn: filled with its colour, or outlined in it. */
enum class ButtonStyle {
    FILLED,
    OUTLINE,
}
