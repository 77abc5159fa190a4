package app.scanner;

/** The injector of the QR scanner, as Hilt generates it; its component implements it. */
public interface ScannerComponent {
}
