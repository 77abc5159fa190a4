/*
 * Single-method interface through which a FirebaseService instance is handed over for injection.
 */
package com.lanvirio.android.authenticator.network.firebase;

public interface FirebaseService_GeneratedInjector {
    void injectFirebaseService(FirebaseService firebaseService);
}
