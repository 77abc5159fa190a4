// Stand-in for a Compose UI internal: TextInputServiceAndroid's private TextInputCommand enum.
package app.input

enum class B_2 { StartInput, StopInput, ShowKeyboard, HideKeyboard }
