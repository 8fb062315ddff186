/*
 * Drives the huella channel of a real MainActivity from the Dart side. It covers the device name
 * and biometric availability, SHA-256 digests, creating, finding and deleting a key in the key
 * store, the signing certificate's digest, and signing behind a BiometricPrompt. A firmar call
 * returns its answer list at once; the test waits for the prompt, completes or cancels it through
 * the prompt shadow, then awaits the answer. setUp gives each test a fresh key-store provider and
 * activity, and the activity's lifecycleMonitor is the plugin whose active prompt is checked after
 * each flow.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.pm.SigningInfo;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.norvatec.app.MainActivity;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Security;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class HuellaChannelTest {
    /**
     * Every digest and signing call works on these bytes, so answers can be checked against values
     * computed locally.
     */
    private static final byte[] DATOS = "pago 42".getBytes();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The device's key store is a host piece: its stand-in is installed here, never by the app.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        // setup takes the activity through create, start and resume, so its channels are in place
        // before any call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Object call(String method, Object arguments) throws InterruptedException {
        return DartSide.await(DartSide.call(activity, "com.norvatec.app/huella", method, arguments));
    }

    /**
     * Starts a signing call without waiting, because its answer only comes once the prompt has
     * been completed or closed.
     */
    private List<Object> firmar(String id) {
        return DartSide.call(activity, "com.norvatec.app/huella", "firmar",
                Map.of("credentialId", id, "datos", DATOS, "accion", "Firmar el pago", "cancelar", "Cancelar"));
    }

    /** Waits for a prompt other than previous to be shown. */
    private static BiometricPrompt awaitPrompt(BiometricPrompt previous) throws InterruptedException {
        // Idles the main looper so the plugin's posted work can show the prompt. Comparing against
        // previous lets a test wait for a replacement prompt. The limit is the same 1000 × 10 ms
        // as DartSide.await.
        for (int i = 0; ShadowBiometricPrompt.getCurrentPrompt() == null || ShadowBiometricPrompt.getCurrentPrompt() == previous; i++) {
            assertTrue("no prompt", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowBiometricPrompt.getCurrentPrompt();
    }

    @Test
    public void phoneNameAvailabilityAndDigest() throws Exception {
        Settings.Global.putString(activity.getContentResolver(), "device_name", "Mi teléfono");
        // The name comes from the global device_name setting; brand and model come from Build.
        assertEquals(Map.of("nombreEnAjustes", "Mi teléfono", "marca", Build.MANUFACTURER, "modelo", Build.MODEL),
                call("nombreDelTelefono", null));
        assertEquals("disponible", call("disponibilidad", null));
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // Once the biometric manager reports that it cannot authenticate, availability becomes
        // "noAdmite".
        assertEquals("noAdmite", call("disponibilidad", null));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(DATOS), (byte[]) call("resumenSha256", Map.of("datos", DATOS)));
        // Without datos the digest call fails with "sin_datos" instead of hashing an empty input.
        assertEquals("fallo/resumenSha256:sin_datos", call("resumenSha256", Map.of()));
    }

    @Test
    public void createdKeyIsFoundThenDeleted() throws Exception {
        Map<?, ?> llave = (Map<?, ?>) call("crearLlave", null);
        String id = (String) llave.get("credentialId");
        // The id is 43 characters drawn from the URL-safe Base64 alphabet.
        assertTrue(id, id.matches("[A-Za-z0-9_-]{43}"));
        // x and y are 32 bytes each, the coordinate size of the secp256r1 curve used for
        // verification below.
        assertEquals(32, ((byte[]) llave.get("x")).length);
        assertEquals(32, ((byte[]) llave.get("y")).length);
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // The key is stored under a fixed alias prefix followed by the id, so the test can find it
        // in the store directly.
        assertTrue(store.containsAlias("norvatec.huella." + id));
        assertEquals(true, call("tieneLaLlave", Map.of("credentialId", id)));
        // An id outside the pattern is a missing key, whether asked for or deleted.
        assertEquals(false, call("tieneLaLlave", Map.of("credentialId", id + ".")));
        // Deleting an unknown id answers null, the same as deleting a real key.
        assertNull(call("borrar", Map.of("credentialId", id + ".")));
        assertNull(call("borrar", Map.of("credentialId", id)));
        assertEquals(false, call("tieneLaLlave", Map.of("credentialId", id)));
    }

    @Test
    public void certificateFingerprint() throws Exception {
        // With no signing info on the package, the call fails with "sin_firma".
        assertEquals("fallo/huellaDelCertificado:sin_firma", call("huellaDelCertificado", null));
        byte[] cert = {1, 2, 3};
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(new android.content.pm.Signature[] {new android.content.pm.Signature(cert)});
        PackageManager pm = activity.getPackageManager();
        // Setting signingInfo on the shadow's mutable package info makes the three-byte
        // certificate the app's signer, so its SHA-256 must come back.
        shadowOf(pm).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signingInfo;
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(cert), (byte[]) call("huellaDelCertificado", null));
    }

    @Test
    public void signatureVerifiesWithTheCreatedKey() throws Exception {
        Map<?, ?> llave = (Map<?, ?>) call("crearLlave", null);
        List<Object> answer = firmar((String) llave.get("credentialId"));
        awaitPrompt(null);
        // Completing the prompt lets the plugin sign, and await then pumps the looper until the
        // DER bytes arrive.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        byte[] der = (byte[]) DartSide.await(answer);
        // A finished prompt is cleared from the plugin.
        assertNull(activity.lifecycleMonitor.activePrompt);

        AlgorithmParameters curve = AlgorithmParameters.getInstance("EC");
        curve.init(new ECGenParameterSpec("secp256r1"));
        // Rebuilds the public key from x and y, read as unsigned integers, on secp256r1.
        // SHA256withECDSA then checks the returned DER signature against DATOS.
        ECPoint point = new ECPoint(new BigInteger(1, (byte[]) llave.get("x")), new BigInteger(1, (byte[]) llave.get("y")));
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, curve.getParameterSpec(ECParameterSpec.class))));
        verifier.update(DATOS);
        assertTrue(verifier.verify(der));
    }

    @Test
    public void firmarArgumentKeyAndReleaseErrors() throws Exception {
        // A missing datos or a blank accion fails with "argumentos" before any key is looked up.
        assertEquals("fallo/firmar:argumentos", call("firmar", Map.of("credentialId", "abc", "accion", "Firmar", "cancelar", "No")));
        assertEquals("fallo/firmar:argumentos", call("firmar", Map.of("credentialId", "abc", "datos", DATOS, "accion", " ", "cancelar", "No")));
        // "a b" is outside the id pattern and "sinLlave" has no key. Both are answered as an
        // invalidated key without any prompt being awaited.
        assertEquals("llaveInvalidada/sin_llave", DartSide.await(firmar("a b")));
        assertEquals("llaveInvalidada/sin_llave", DartSide.await(firmar("sinLlave")));

        BiometricHuellaPlugin plugin = activity.lifecycleMonitor;
        // Driving the activity to destroy releases the plugin held in plugin, so the direct call
        // below meets the released state.
        controller.pause().stop().destroy();
        List<Object> answers = new ArrayList<>();
        // After release (the engine's clean-up) background work is refused; a paused firmar is answered before that.
        plugin.onMethodCall(new CallInfo("tieneLaLlave", Map.of("credentialId", "abc")),
                new MethodResult() {
                    public void success(Object result) {
                        answers.add(result);
                    }

                    public void error(String code, String message) {
                        answers.add(code + "/" + message);
                    }

                    public void notImplemented() {
                    }
                });
        assertEquals("fallo/canal_soltado", DartSide.await(answers));
    }

    @Test
    public void replacedPromptAndUserCancelAreAnsweredOnce() throws Exception {
        String id = (String) ((Map<?, ?>) call("crearLlave", null)).get("credentialId");
        List<Object> first = firmar(id);
        BiometricPrompt shown = awaitPrompt(null);
        // A second firmar while the first prompt is showing answers the first call as cancelled
        // with "reemplazada".
        List<Object> second = firmar(id);
        assertEquals("cancelada/firmar:reemplazada", DartSide.await(first));
        // Waits for the replacement prompt, which must differ from the one shown first.
        awaitPrompt(shown);
        // Prompt error code 10 is answered under the cancelled code with the message "error_10".
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "cancelado");
        assertEquals("cancelada/firmar:error_10", DartSide.await(second));
        // A further idle flushes any late posted answers, so the size checks show that each call
        // was answered exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.size());
        assertEquals(1, second.size());
    }

    @Test
    public void pauseClosesThePendingPrompt() throws Exception {
        String id = (String) ((Map<?, ?>) call("crearLlave", null)).get("credentialId");
        List<Object> pending = firmar(id);
        awaitPrompt(null);
        // Pausing the activity closes the open prompt and answers the pending call with the pause
        // reason.
        controller.pause();
        assertEquals("cerradaPorElSistema/actividad_en_pausa", DartSide.await(pending));
        shadowOf(Looper.getMainLooper()).idle();
        // One answer even after more idling, and the plugin no longer holds an active prompt.
        assertEquals(1, pending.size());
        assertNull(activity.lifecycleMonitor.activePrompt);
    }
}
