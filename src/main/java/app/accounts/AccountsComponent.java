package app.accounts;

/** The injector of the main screen, as Hilt generates it; its component implements it. */
public interface AccountsComponent {
}
