package app.push;

/** The injector of the push request screen, as Hilt generates it; its component implements it. */
public interface PushComponent {
}
