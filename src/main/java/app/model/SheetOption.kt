package app.model

/** The page an account's bottom sheet shows: the option list or one option's form. */
enum class SheetOption {
    MAIN_OPTIONS,
    EXPORT_QR,
    EDIT_ISSUER,
    SETTINGS,
}
