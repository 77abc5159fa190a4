package app.login;

/** The injector of the splash screen, as Hilt generates it; its component implements it. */
public interface ComponentEntryPoint {
}
