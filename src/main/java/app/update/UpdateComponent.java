package app.update;

/** The injector of the dashboard, as Hilt generates it; its component implements it. */
public interface UpdateComponent {
}
