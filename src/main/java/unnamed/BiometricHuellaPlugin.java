/*
 * Answers method-channel calls for fingerprint-bound signing keys. onMethodCall dispatches on the
 * method name and wraps each reply in a MainThreadResult bound to the main-thread Handler.
 * Key-store jobs (create, check, delete, certificate, sign) go to one background thread through
 * runInBackground. Signing keeps at most one ActivePrompt: a new firmar call first ends the old
 * one with finishActivePrompt, then stores a fresh CancellationSignal and starts a
 * KeyStoreSignTask. showPrompt displays BiometricPrompt with a SignAuthenticationCallback. release
 * must come last, since it detaches the handler, cancels any prompt and stops the executor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import com.norvatec.app.MainActivity;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Puente de huella/biometría: llaves EC en AndroidKeyStore ligadas a la biometría
 * y firma de datos mediante BiometricPrompt.
 */
public final class BiometricHuellaPlugin implements PluginMethodHandler {
    /**
     * Credential ids must be 1 to 256 letters, digits, underscores or hyphens, so dots, slashes
     * and spaces are rejected. For example, "a.b" fails and aliasFor returns null for it.
     */
    public static final RegexPattern CREDENTIAL_ID_PATTERN = new RegexPattern("^[A-Za-z0-9_-]{1,256}$");

    public final ChannelWrapper channel;
    public final Activity activity;
    /**
     * Single-thread executor, so key-store jobs run one at a time in submission order; once
     * release shuts it down, each runInBackground call reports canal_soltado.
     */
    public final ExecutorService executor;
    /**
     * Main-looper Handler handed to every MainThreadResult built in onMethodCall.
     */
    public final Handler mainHandler;

    // Solicitud de huella en curso: señal de cancelación y resultado pendiente.
    public ActivePrompt activePrompt;

    /**
     * When true, both firmar and showPrompt refuse to open a prompt and reply
     * cerradaPorElSistema/actividad_en_pausa.
     */
    public boolean paused;

    /**
     * The handler is registered as the last step, after the executor and Handler exist, so no call
     * can arrive while fields are still unset.
     */
    public BiometricHuellaPlugin(MainActivity mainActivity, Messenger messenger) {
        this.activity = mainActivity;
        channel = new ChannelWrapper(messenger, "com.norvatec.app/huella");
        ExecutorService service = Executors.newSingleThreadExecutor();
        this.executor = service;
        mainHandler = new Handler(Looper.getMainLooper());
        channel.setMethodCallHandler(this);
    }

    /**
     * Returns null for a null or non-matching id, so callers handle a bad id like a missing key.
     * Example: "abc" becomes "norvatec.huella.abc".
     */
    public static String aliasFor(String credentialId) {
        if (credentialId != null && CREDENTIAL_ID_PATTERN.matches(credentialId)) {
            return "norvatec.huella.".concat(credentialId);
        }
        return null;
    }

    /**
     * AndroidKeyStore is loaded with a null parameter because that provider needs no stream. The
     * entry is deleted only if present, so deleting a missing alias does nothing instead of
     * failing.
     */
    public static void deleteKey(String alias) throws IOException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias);
        }
    }

    /**
     * Turns an EC public-key coordinate into exactly 32 big-endian bytes, the P-256 field size.
     * BigInteger.toByteArray gives the minimal two's-complement form, which can be 33 bytes or
     * shorter than 32.
     */
    public static byte[] toFixedLengthBytes(BigInteger coordinate) throws HuellaException {
        byte[] bytes = coordinate.toByteArray();
        if (bytes.length == 32) {
            return bytes;
        }
        // BigInteger antepone un byte de signo cuando el bit alto está encendido.
        if (bytes.length == 33 && bytes[0] == 0) {
            RangeUtils.checkEndIndex(33, bytes.length);
            byte[] trimmed = Arrays.copyOfRange(bytes, 1, 33);
            return trimmed;
        }
        // Any other array of 32 bytes or more (33 with a non-zero first byte, or 34 and up) cannot
        // hold a 256-bit coordinate, so it is rejected with crearLlave:coordenada.
        if (bytes.length >= 32) {
            throw new HuellaException("fallo", "crearLlave:coordenada");
        }
        // Relleno con ceros a la izquierda hasta 32 bytes.
        int padding = 32 - bytes.length;
        // For a 30-byte value, padding is 2. copyOf yields a 32-byte zero array, and arraycopy
        // places the 30 bytes at offsets 2 to 31.
        byte[] zeros = new byte[padding];
        int length = bytes.length;
        byte[] padded = Arrays.copyOf(zeros, padding + length);
        System.arraycopy(bytes, 0, padded, padding, length);
        return padded;
    }

    /**
     * Creates a P-256 key pair in AndroidKeyStore for signing only (purpose 4 is
     * KeyProperties.PURPOSE_SIGN) with SHA-256 digests. Each use of the key needs user
     * authentication, and enrolling a new biometric invalidates it. strongBox requests
     * StrongBox-backed storage.
     */
    public static KeyPair generateSigningKey(String alias, boolean strongBox) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 4)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setDigests("SHA-256")
                .setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true)
                .setIsStrongBoxBacked(strongBox);
        // From API 30, BiometricApi30 sets the authentication parameters. Older levels use a
        // validity of -1, which demands authentication for every single use of the key.
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricApi30.setBiometricStrongParameters(builder);
        } else {
            builder.setUserAuthenticationValidityDurationSeconds(-1);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
        generator.initialize(builder.build());
        KeyPair pair = generator.generateKeyPair();
        return pair;
    }

    /**
     * Does nothing when no prompt is active. activePrompt is cleared before the reply, so the
     * pending result gets this error only once and a repeat call finds nothing. Then the prompt's
     * signal is cancelled; if cancel throws, only the exception class name is logged.
     */
    public final void finishActivePrompt(String code, String message) {
        ActivePrompt prompt = this.activePrompt;
        if (prompt == null) {
            return;
        }
        this.activePrompt = null;
        prompt.second.error(code, message);
        try {
            prompt.first.cancel();
            return;
        } catch (Exception ex) {
            Log.w("AppHuella", "cerrar:".concat(ex.getClass().getSimpleName()));
            return;
        }
    }

    /**
     * If release has already shut the executor down, the submission is rejected and the result
     * gets fallo with the prefix plus canal_soltado. For example, "firmar:" gives
     * firmar:canal_soltado.
     */
    public final void runInBackground(MainThreadResult result, String prefix, Invokable work) {
        try {
            executor.execute(new BackgroundTask(work, result, prefix, 6));
            return;
        } catch (RejectedExecutionException ex) {
            result.error("fallo", prefix.concat("canal_soltado"));
            return;
        }
    }

    /**
     * Rechecks, just before showing BiometricPrompt, that the plugin is not paused, the activity
     * is neither finishing nor destroyed, and the signal is not cancelled. The prompt
     * authenticates a CryptoObject wrapping the signature, and the callback gets the signature,
     * data and signal. The negative button answers the result through CancelClickListener.
     */
    public final void showPrompt(Signature signature, byte[] data, String title, String cancelText,
            CancellationSignal signal, MainThreadResult result) {
        if (paused) {
            result.error("cerradaPorElSistema", "actividad_en_pausa");
            return;
        }
        Activity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed() && !signal.isCanceled()) {
            Executor mainExecutor = activity.getMainExecutor();
            PromptCompat.prepare();
            BiometricPrompt.Builder builder = PromptCompat.newBuilder(activity).setTitle(title)
                    .setNegativeButton(cancelText, mainExecutor, new CancelClickListener(0, result));
            if (Build.VERSION.SDK_INT >= 30) {
                BiometricApi30.setBiometricStrongAuthenticators(builder);
            }
            SignAuthenticationCallback callback = new SignAuthenticationCallback(signal, result, signature, this, data);
            builder.build().authenticate(PromptCompat.newCryptoObject(signature), signal, mainExecutor, callback);
            return;
        }
        // The activity is going away or the signal was already cancelled, so nothing is shown and
        // the result gets cancelada/actividad_cerrada.
        result.error("cancelada", "actividad_cerrada");
    }

    /**
     * Order matters. The handler is detached first so no new calls arrive, then any open prompt is
     * cancelled (logging only the exception class on failure) and dropped. Last, the executor is
     * shut down, so later runInBackground calls are rejected. release itself sends no reply to the
     * dropped prompt's result.
     */
    public final void release() {
        channel.setMethodCallHandler(null);
        try {
            ActivePrompt prompt = this.activePrompt;
            if (prompt != null) {
                prompt.first.cancel();
            }
        } catch (Exception ex) {
            Log.w("AppHuella", "soltar:".concat(ex.getClass().getSimpleName()));
        }
        this.activePrompt = null;
        executor.shutdown();
    }

    /**
     * The channel reply is wrapped once in a MainThreadResult tied to mainHandler. resumenSha256,
     * nombreDelTelefono and disponibilidad answer on the calling thread, while the key-store cases
     * go through runInBackground.
     */
    @Override
    public final void onMethodCall(CallInfo call, MethodResult callback) throws NoSuchAlgorithmException {
        MethodResult channelResult;
        MainThreadResult result = new MainThreadResult(channelResult = callback, mainHandler);
        String method = call.method;
        if (method != null) {
            Context context = this.activity;
            switch (method) {
                // Reading the device_name setting may throw, so the map still carries marca and
                // modelo, with nombreEnAjustes null in that case.
                case "nombreDelTelefono": {
                    String deviceName = null;
                    try {
                        deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
                    } catch (Exception ignored) {
                        // Sin acceso al ajuste: se envía null.
                    }
                    KeyValuePair[] pairs = new KeyValuePair[3];
                    pairs[0] = new KeyValuePair("nombreEnAjustes", deviceName);
                    String manufacturer = Build.MANUFACTURER;
                    pairs[1] = new KeyValuePair("marca", manufacturer);
                    String model = Build.MODEL;
                    pairs[2] = new KeyValuePair("modelo", model);
                    Map info = PairsToMap.mapOf(pairs);
                    result.post(new CaseTask(8, result, info));
                    return;
                }
                // AliasWork runs on the background thread with mode 1; tieneLaLlave uses the same
                // class with mode 0.
                case "borrar": {
                    String credentialId = (String) call.argument("credentialId");
                    AliasWork work = new AliasWork(this, credentialId, 1);
                    runInBackground(result, "", new CaseTask(5, result, work));
                    return;
                }
                case "firmar": {
                    // BiometricPrompt exists from API 28, so older devices get fallo/android_8.
                    if (Build.VERSION.SDK_INT < 28) {
                        result.error("fallo", "android_8");
                        return;
                    }
                    String alias = aliasFor((String) call.argument("credentialId"));
                    byte[] data = (byte[]) call.argument("datos");
                    String title = (String) call.argument("accion");
                    String cancelText = (String) call.argument("cancelar");
                    // datos must be present and both texts non-blank. An invalid credentialId is
                    // checked only after that and reported as llaveInvalidada/sin_llave, the same
                    // reply as a missing key.
                    if (data != null && title != null && !StringUtils.isBlank(title) && cancelText != null
                            && !StringUtils.isBlank(cancelText)) {
                        if (alias == null) {
                            result.error("llaveInvalidada", "sin_llave");
                            return;
                        }
                        if (paused) {
                            result.error("cerradaPorElSistema", "actividad_en_pausa");
                            return;
                        }
                        // Any earlier prompt still open is answered cancelada/firmar:reemplazada
                        // and cancelled before the new one is stored, so only one prompt exists at
                        // a time.
                        finishActivePrompt("cancelada", "firmar:reemplazada");
                        CancellationSignal signal = new CancellationSignal();
                        ActivePrompt prompt = this.activePrompt = new ActivePrompt(signal, result);
                        result.onDone = new CaseTask(7, this, prompt);
                        runInBackground(result, "firmar:",
                                new KeyStoreSignTask(this, alias, data, title, cancelText, signal, result));
                        return;
                    }
                    result.error("fallo", "firmar:argumentos");
                    return;
                }
                // API 28 uses FingerprintManager because BiometricManager arrives only in API 29.
                // API 29 calls canAuthenticate() and API 30+ asks for strong biometrics. A missing
                // service, a SecurityException, undetected hardware or any other status leaves
                // noAdmite. For example, BIOMETRIC_ERROR_NONE_ENROLLED on API 29 gives
                // sinHuellaInscrita.
                case "disponibilidad": {
                    int sdk = Build.VERSION.SDK_INT;
                    String availability = "noAdmite";
                    // break check jumps to the reply with whatever availability holds at that
                    // point.
                    check: {
                        if (sdk >= 28) {
                            if (sdk < 29) {
                                if (context.getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
                                    FingerprintManager fingerprintManager =
                                            context.getSystemService(FingerprintManager.class);
                                    if (fingerprintManager != null) {
                                        boolean enrolled;
                                        try {
                                            if (!fingerprintManager.isHardwareDetected()) {
                                                break check;
                                            }
                                            enrolled = fingerprintManager.hasEnrolledFingerprints();
                                        } catch (SecurityException ex) {
                                            break check;
                                        }
                                        if (enrolled) {
                                            availability = "disponible";
                                        } else {
                                            availability = "sinHuellaInscrita";
                                        }
                                    }
                                }
                            } else {
                                BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
                                if (biometricManager != null) {
                                    int status;
                                    if (sdk >= 30) {
                                        status = BiometricApi30.canAuthenticateBiometricStrong(biometricManager);
                                    } else {
                                        status = biometricManager.canAuthenticate();
                                    }
                                    if (status == BiometricManager.BIOMETRIC_SUCCESS) {
                                        availability = "disponible";
                                    } else if (status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                                        availability = "sinHuellaInscrita";
                                    }
                                }
                            }
                        }
                    }
                    result.post(new CaseTask(8, result, availability));
                    return;
                }
                case "tieneLaLlave": {
                    String credentialId = (String) call.argument("credentialId");
                    AliasWork work = new AliasWork(this, credentialId, 0);
                    runInBackground(result, "", new CaseTask(5, result, work));
                    return;
                }
                // Same task class as crearLlave, told apart by mode 0 here and 1 there.
                case "huellaDelCertificado": {
                    PasskeyRegistrationTask work = new PasskeyRegistrationTask(this, 0);
                    runInBackground(result, "", new CaseTask(5, result, work));
                    return;
                }
                // Hashing needs no key store, so it runs on the calling thread. SHA-256 is a
                // required MessageDigest algorithm on every Java platform, so the declared
                // exception does not occur.
                case "resumenSha256": {
                    byte[] data = (byte[]) call.argument("datos");
                    if (data == null) {
                        result.error("fallo", "resumenSha256:sin_datos");
                        return;
                    }
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
                    result.post(new CaseTask(8, result, digest));
                    return;
                }
                case "crearLlave": {
                    PasskeyRegistrationTask work = new PasskeyRegistrationTask(this, 1);
                    runInBackground(result, "", new CaseTask(5, result, work));
                    return;
                }
                default:
                    break;
            }
        }
        // Reached for a null method name and for any name not matched above, and answered on the
        // raw channel result.
        channelResult.notImplemented();
    }
}
