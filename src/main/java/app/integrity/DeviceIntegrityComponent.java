package app.integrity;

/** The injector of the device-integrity screen, as Hilt generates it; its component implements it. */
public interface DeviceIntegrityComponent {
}
