package auth.biometric;

/** The injector of the biometric prompt activity, as Hilt generates it; its component implements it. */
public interface BiometricEntryPoint {
}
