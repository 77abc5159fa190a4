package auth.biometric

import K3.X3_2
import K3.Y3_2
import S5.g_2
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import androidx.lifecycle.a0_2
import androidx.lifecycle.d0_2
import app.appcompat.internal.G_2
import r.h_2
import r.i_2
import r.j
import r.k
import r.n_2
import r.q_2
import t2.F_2
import t2.s_2
import t2.t_2
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.io.IOException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class BiometricPromptCompat(val context: Context) {
    var cancellationSignal: CancellationSignal? = null

    fun authenticate(
        activity: Activity,
        onSuccess: Function0<Unit>,
        onError: Function1<String, Unit>,
        onFallback: Function0<Unit>
    ) {
        // The dialog is hosted through a fragment manager, so only a t_2 activity can start
        // authentication.
        if (activity !is t_2) {
            onError("Activity must be a FragmentActivity")
            return
        }

        val executor: Executor = T1.b_2.d(context)
        val callback = BiometricAuthCallback(onSuccess, this, onError, onFallback, activity)

        // Look up the shared view model of the activity and hand it the callback
        val host = activity.r0.X as s_2
        val viewModelStore: d0_2 = activity.h()
        val factory: a0_2 = activity.e()
        val extras: z2.c_2 = activity.f()
        val provider = G_2(viewModelStore, factory, extras)
        val modelClass = q_2::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the default ViewModelProvider key form, so this call gets the same q_2
        // instance as a default lookup. The prompt then reads the executor and callback set here.
        val viewModel = provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as q_2
        viewModel.b = executor
        viewModel.c = callback

        // Device credential combined with strong (API 30+) or weak biometrics
        val sdkInt = Build.VERSION.SDK_INT
        val authenticators = if (sdkInt >= Build.VERSION_CODES.R) 32783 else 33023
        val promptInfo: n_2 = if (authenticators != 32768) {
            n_2().apply {
                a = "Authenticate"
                b = "Use your biometric credential"
                d = authenticators
            }.a()
        } else {
            n_2().apply {
                a = "Authenticate"
                b = "Use your biometric credential"
                c = "Cancel"
                d = authenticators
            }.a()
        }
        // A new signal is created on every call. BiometricAuthCallback cancels it when an error
        // arrives.
        cancellationSignal = CancellationSignal()

        // On this return and the next one, only a log is written; none of the callbacks is called.
        val fragmentManager: F_2 = host.a0 ?: run {
            Log.e(TAG, "Unable to start authentication. Client fragment manager was null.")
            return
        }

        // After state is saved, the fragment transaction below cannot be committed.
        if (fragmentManager.M()) {
            Log.e(TAG, "Unable to start authentication. Called after onSaveInstanceState().")
            return
        }

        // An existing fragment is found by tag and reused, so repeated calls never add a second
        // dialog fragment.
        var fragment = fragmentManager.B(KEY_DIALOG_FRAG_TAG) as i_2?
        if (fragment == null) {
            fragment = i_2().also {
                val args = Bundle().apply { putBoolean(KEY_HOST_ACTIVITY, true) }
                it.K(args)
                val transaction = t2.a_2(fragmentManager)
                transaction.e(0, it, KEY_DIALOG_FRAG_TAG, 1)
                transaction.d(true)
                fragmentManager.y(true)
                fragmentManager.C()
            }
        }

        fragment.R0.d = promptInfo
        fragment.R0.i()

        val applicationContext = fragment.H().applicationContext
        val manager: BiometricManager? = if (Build.VERSION.SDK_INT >= 29) j.b(applicationContext) else null
        // The probe needs API 35. A SecurityException from it counts as unavailable and does not
        // abort the call.
        val identityCheckAvailable = if (Build.VERSION.SDK_INT >= 35 && manager != null) {
            try {
                k.a(manager, 65536)
                true
            } catch (e: SecurityException) {
                false
            }
        } else {
            false
        }
        fragment.R0.r = identityCheckAvailable
        fragment.R0.i()
        // The crypto object is cleared first, so a reused fragment never keeps one from an earlier
        // call.
        fragment.R0.e = null

        // Before API 30, a fake crypto object is attached for some authenticator sets
        if (sdkInt < Build.VERSION_CODES.R) {
            val promptAuthenticators = fragment.R0.d.d
            val biometricBits = promptAuthenticators and 0x7fff
            // A fake object is attached only when bits 4 to 14 are clear and the low bits exactly
            // equal a candidate.
            if ((promptAuthenticators and 0x7ff0) == 0) {
                var candidate = 1
                while (candidate <= 15) {
                    if (candidate == biometricBits) {
                        var cryptoObject: g_2? = null
                        try {
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            // Loading with null initialises the AndroidKeyStore without an input
                            // stream.
                            keyStore.load(null)
                            val builder: KeyGenParameterSpec.Builder = Y3_2.a()
                            Y3_2.b(builder)
                            Y3_2.c(builder)
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            keyGenerator.init(builder.build())
                            keyGenerator.generateKey()
                            val key = keyStore.getKey(KEY_NAME, null) as SecretKey?
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            // Mode 1 is Cipher.ENCRYPT_MODE.
                            cipher.init(1, key)
                            cryptoObject = g_2(cipher)
                        } catch (e: Exception) {
                            // Only the listed checked failures are logged, leaving cryptoObject
                            // null. Any other exception propagates out of authenticate.
                            when (e) {
                                is NoSuchPaddingException,
                                is NoSuchAlgorithmException,
                                is CertificateException,
                                is KeyStoreException,
                                is InvalidKeyException,
                                is InvalidAlgorithmParameterException,
                                is UnrecoverableKeyException,
                                is IOException,
                                is NoSuchProviderException ->
                                    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
                                else -> throw e
                            }
                        }
                        fragment.R0.e = cryptoObject
                        break
                    }
                    // Candidates run 1, 3, 7, 15: each shift adds one more low bit.
                    candidate = candidate shl 1 or 1
                }
            }
        }
        fragment.R0.i()

        if (fragment.O()) {
            fragment.R0.j = fragment.m(2131886181)
        } else {
            fragment.R0.j = null
        }

        val context = fragment.j()
        val fragmentSdkInt = Build.VERSION.SDK_INT
        var biometricUnavailable = false
        run check@{
            // Only on API 29: when none of the fingerprint, face or iris flags is set, biometrics
            // are marked unavailable and the status query is skipped. Each flag falls back to the
            // package manager feature.
            if (fragmentSdkInt == 29) {
                val fingerprintContext = fragment.j()
                if (!fragment.c0.getBoolean(
                        "has_fingerprint",
                        fingerprintContext != null && fingerprintContext.packageManager != null &&
                            fingerprintContext.packageManager.hasSystemFeature("android.hardware.fingerprint")
                    )
                ) {
                    val faceContext = fragment.j()
                    if (!fragment.c0.getBoolean(
                            "has_face",
                            fragmentSdkInt >= 29 && faceContext != null && faceContext.packageManager != null &&
                                faceContext.packageManager.hasSystemFeature("android.hardware.biometrics.face")
                        )
                    ) {
                        val irisContext = fragment.j()
                        if (!fragment.c0.getBoolean(
                                "has_iris",
                                fragmentSdkInt >= 29 && irisContext != null && irisContext.packageManager != null &&
                                    irisContext.packageManager.hasSystemFeature("android.hardware.biometrics.iris")
                            )
                        ) {
                            biometricUnavailable = true
                            return@check
                        }
                    }
                }
            }
            // The status query runs only when O() is true; otherwise biometrics count as
            // available.
            if (fragment.O()) {
                val contextHolder = K6.a_2(context, 2)
                val managerCompat = G_2()
                managerCompat.Z = null
                val managerSdkInt = Build.VERSION.SDK_INT
                val managerContext = contextHolder.a
                managerCompat.X = if (managerSdkInt >= 29) j.b(managerContext) else null
                managerCompat.Y = if (managerSdkInt <= 29) B3.b_2(managerContext, false) else null
                // Z was just set to null, so this probe always runs here, on API 35 and above
                // only.
                if (managerCompat.Z == null) {
                    val identityManager =
                        if (Build.VERSION.SDK_INT >= 35) managerCompat.X as BiometricManager? else null
                    if (identityManager != null) {
                        managerCompat.Z = try {
                            k.a(identityManager, 65536)
                            true
                        } catch (e: SecurityException) {
                            false
                        }
                    } else {
                        managerCompat.Z = false
                    }
                }

                // Status code of the biometric availability check; 0 means available
                val status: Int
                // Below API 30 the status comes from X3_2 checks, the keyguard and the API 28 or
                // 29 paths instead of a single platform query.
                if (fragmentSdkInt < 30) {
                    if (!X3_2.b(255)) {
                        status = -2
                    } else {
                        val statusContext = contextHolder.a
                        if (statusContext.getSystemService(KeyguardManager::class.java) != null) {
                            if (X3_2.a(255)) {
                                val keyguardManager = statusContext.getSystemService(KeyguardManager::class.java)
                                status = if (keyguardManager == null || !keyguardManager.isDeviceSecure) 11 else 0
                            } else if (fragmentSdkInt == 29) {
                                val platformManager = managerCompat.X as BiometricManager?
                                if (platformManager == null) {
                                    Log.e(
                                        "BiometricManager",
                                        "Failure in canAuthenticate(). BiometricManager was null."
                                    )
                                    status = 1
                                } else {
                                    status = j.a(platformManager)
                                }
                            } else if (fragmentSdkInt != 28) {
                                status = managerCompat.b()
                            } else if (!(statusContext != null && statusContext.packageManager != null &&
                                    statusContext.packageManager.hasSystemFeature("android.hardware.fingerprint"))
                            ) {
                                status = 12
                            } else {
                                val keyguardManager = statusContext.getSystemService(KeyguardManager::class.java)
                                // Even with a secure keyguard, any nonzero b() result is reported
                                // as -1.
                                status = if (keyguardManager == null || !keyguardManager.isDeviceSecure) {
                                    managerCompat.b()
                                } else if (managerCompat.b() != 0) {
                                    -1
                                } else {
                                    0
                                }
                            }
                        } else {
                            status = 12
                        }
                    }
                } else {
                    val platformManager = managerCompat.X as BiometricManager?
                    if (platformManager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        status = 1
                    } else {
                        val result = k.a(platformManager, 255)
                        // Platform result 21 is reported as 1; every other result passes through.
                        status = if (result == 21) 1 else result
                    }
                }
                // Any nonzero status, including the negative ones, marks biometrics unavailable.
                if (status != 0) {
                    biometricUnavailable = true
                }
            }
        }

        // When unavailable, the flag is set and Q() runs instead of showing the prompt.
        if (biometricUnavailable) {
            fragment.R0.m = true
            fragment.Q()
            return
        }
        // When R0.o is set, showing is posted 600 ms later instead of running now.
        if (fragment.R0.o) {
            fragment.S0.postDelayed(h_2(fragment), 600L)
            return
        }
        fragment.V()
    }

    companion object {
        private const val TAG = "BiometricPromptCompat"
        const val KEY_DIALOG_FRAG_TAG = "androidx.biometric.BiometricFragment"
        const val KEY_HOST_ACTIVITY = "host_activity"
        const val KEY_NAME = "androidxBiometric"
    }
}
