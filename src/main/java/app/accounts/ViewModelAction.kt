package app.accounts

/**
 * The small actions of the accounts home on its view model, chosen by kind: 1 opens the sheet that
 * isSheetOpen follows (the main screen's add card) and 0 closes it; 3 opens the add sheet that
 * isAddSheetOpen follows (the list's add button) and 4 closes it; 2 reads the search query (the snapshot
 * that loadIssuersAction follows).
 */
class ViewModelAction(val viewModel: AccountViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { viewModel.isSheetOpen.value = false; Unit }
            1 -> { viewModel.isSheetOpen.value = true; Unit }
            2 -> viewModel.searchQuery.value
            3 -> { viewModel.isAddSheetOpen.value = true; Unit }
            else -> { viewModel.isAddSheetOpen.value = false; Unit }
        }
    }
}
