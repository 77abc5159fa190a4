package app.license;

/** The injector of the licence screen, as Hilt generates it; its component implements it. */
public interface LicenseComponent {
}
