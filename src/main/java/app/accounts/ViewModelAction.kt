package app.accounts

/**
 * The small actions of the accounts home on its view model, chosen by kind: 1 and 3 open the
 * add-account sheet (the home's card, the list's add button); 2 reads the search query (the
 * snapshot that loadIssuersAction follows).
 */
class ViewModelAction(val viewModel: AccountViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            2 -> viewModel.searchQuery.value
            else -> {
                viewModel.isBusy.value = true
                Unit
            }
        }
    }
}
