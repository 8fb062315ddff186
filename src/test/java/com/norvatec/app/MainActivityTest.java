/*
 * Starts MainActivity under Robolectric and calls its platform channels the way the Dart side
 * would, through DartSide.call and DartSide.await. Every channel name carries the
 * com.norvatec.app/ prefix and answers an unknown method as not implemented. Each known method
 * answers with a fixed value on the Robolectric device, such as the Android release, a refusal or
 * false. The second test drives the activity's lifecycle to show that signing depends on the
 * activity being resumed.
 */
package com.norvatec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.DartSide;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Sends one method call on the prefixed channel and blocks until its reply arrives; throws
     * InterruptedException if interrupted while waiting.
     */
    static Object call(MainActivity activity, String channel, String method, Object arguments) throws InterruptedException {
        return DartSide.await(DartSide.call(activity, "com.norvatec.app/" + channel, method, arguments));
    }

    @Test
    public void everyChannelAnswersFromTheDartSide() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ten channel names the activity is expected to answer on.
        String[] channels = {"huella", "actualizacion", "selector", "autenticacion", "notificaciones", "salida",
                "comprobante", "navegador", "ajustes", "telefono"};
        for (String channel : channels) {
            // The channel name is the failure message, so a failure names the channel that did not
            // answer.
            assertEquals(channel, DartSide.NOT_IMPLEMENTED, call(activity, channel, "noExiste", null));
        }
        Map<String, Object> telefono = new HashMap<>();
        telefono.put("versionDeLaApp", "1.0.0");
        telefono.put("versionDeAndroid", Build.VERSION.RELEASE);
        // telefono answers with the app version and the Android release.
        assertEquals(telefono, call(activity, "telefono", "datosDelTelefono", null));
        assertEquals(null, call(activity, "ajustes", "abrirLosAjustesDeLaApp", null));
        // abrirLosAjustesDeLaApp answers null and starts the app details settings screen.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(Build.MODEL, ((Map) call(activity, "huella", "nombreDelTelefono", null)).get("modelo"));
        assertEquals(false, call(activity, "actualizacion", "hayConfirmacionGuardada", null));
        assertEquals(null, call(activity, "selector", "soltar", null));
        // These calls answer with a refusal or false on the Robolectric device instead of
        // throwing.
        assertEquals("rechazado", call(activity, "autenticacion", "abrir", null));
        assertEquals(false, call(activity, "notificaciones", "mostrar", null));
        assertEquals(true, call(activity, "salida", "alFondo", null));
        assertEquals(false, call(activity, "comprobante", "guardarPdf", null));
        assertEquals("sin_navegador", call(activity, "navegador", "abrirSoporte", null));
    }

    @Test
    public void aPausedActivityRefusesToSign() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Map<String, Object> firmar = new HashMap<>();
        firmar.put("credentialId", "llave-1");
        firmar.put("datos", new byte[] {1, 2});
        firmar.put("accion", "Firmar");
        firmar.put("cancelar", "Cancelar");
        // Pausing before the call makes firmar answer with the paused-activity error.
        controller.pause();
        assertEquals("cerradaPorElSistema/actividad_en_pausa", call(controller.get(), "huella", "firmar", firmar));
        controller.resume();
        // After resume the same arguments get past the pause check, whatever the answer then is.
        assertNotEquals("cerradaPorElSistema/actividad_en_pausa", call(controller.get(), "huella", "firmar", firmar));
    }
}
