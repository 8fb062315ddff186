/*
 * Exercises several engine-side pieces on their own under Robolectric. An EngineGroup starts its
 * first engine and spawns the others from it. Listeners follow the renderer's first-frame and
 * stopped events. PluginCallbackAdapter turns channel replies into results, observers forward
 * LiveData values to the messaging channel, and stored cipher names are mapped to one cipher. Each
 * test builds its own objects from the application context; the only shared state is the
 * Injector's loader, which the engine test swaps and restores.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlutterPiecesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void engineGroupStartsTheFirstEngineAndSpawnsTheOthersFromIt() {
        EngineGroup group = new EngineGroup(context, new String[0]);
        EngineConfig config = new EngineConfig(context);
        config.initialRoute = "/inicio";
        FlutterEngineHandle first = group.createEngine(config);
        // The first engine is started through its own executor, which records the route and the
        // default asset bundle path.
        assertEquals("/inicio", first.dartExecutor.initialRoute);
        assertEquals("flutter_assets", first.dartExecutor.entrypoint.bundlePath);

        config.initialRoute = "/otra";
        FlutterEngineHandle second = group.createEngine(config);
        // Later engines are spawned from the first through the JNI with the "main" entrypoint, no
        // library and the new route, and their executor never receives the route.
        assertEquals(Arrays.asList("main", null, "/otra"), Arrays.asList(second.jni.entrypoint, second.jni.library, second.jni.initialRoute));
        assertNull(second.dartExecutor.initialRoute);
        // The group lists every live engine in creation order.
        assertEquals(Arrays.asList(first, second), group.engines);

        // Destroying an engine removes it from the group, leaving only the first.
        second.destroy();
        assertEquals(Collections.singletonList(first), group.engines);
        // Spawning needs the first engine attached, and the default entrypoint an initialised loader.
        first.jni.detachFromNativeAndReleaseResources();
        // Once the first engine's native side is released, spawning fails and createEngine answers
        // null instead of throwing.
        assertNull(group.createEngine(config));
        EngineLoader loader = Injector.instance().loader;
        // Swapping the shared Injector loader for a new one makes the next creation fail. The
        // finally block puts the original back, because the Injector outlives this test.
        Injector.instance().loader = new EngineLoader();
        try {
            assertNull(group.createEngine(new EngineConfig(context)));
        } finally {
            Injector.instance().loader = loader;
        }
        // Neither failed creation added an engine to the group.
        assertEquals(1, group.engines.size());
    }

    @Test
    public void uiDisplayListenersFollowTheRenderer() {
        FlutterJNI jni = new FlutterJNI();
        FlutterRenderer renderer = new FlutterRenderer(jni);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullyDrawnHolder delegate = new FullyDrawnHolder(activity);
        // The group's callbacks include a listener bound to a second renderer, so a single
        // first-frame event must reach that renderer through the group.
        CallbackGroup flutterView = new CallbackGroup();
        FlutterRenderer other = new FlutterRenderer(new FlutterJNI());
        flutterView.callbacks.add(new VisibilityListener(1, other));
        View surface = new View(activity);
        surface.setAlpha(0f);
        // kind picks the target of each VisibilityListener: 0 the activity holder, 1 the renderer,
        // 2 the callback group, 3 the surface view holder. All four listen to the same FlutterJNI.
        for (int kind = 0; kind < 4; kind++) {
            jni.addIsDisplayingFlutterUiListener(new VisibilityListener(kind, kind == 0 ? delegate : kind == 1 ? renderer : kind == 2 ? flutterView : new RendererHolder(surface, renderer)));
        }

        jni.onFirstFrame();
        // A single first frame updates every target: the holder is pending and has reported, both
        // renderers show UI, and the group is enabled.
        assertTrue(delegate.pending && delegate.reported && renderer.isDisplayingFlutterUi && flutterView.enabled && other.isDisplayingFlutterUi);
        // The first frame restores the transparent surface view to full opacity.
        assertEquals(1f, surface.getAlpha(), 0f);

        jni.onRenderingStopped();
        // Stopping rendering clears pending but leaves reported set.
        assertTrue(!delegate.pending && delegate.reported);
        assertFalse(renderer.isDisplayingFlutterUi || flutterView.enabled || other.isDisplayingFlutterUi);
        // The surface view's listener took itself off after the first frame.
        surface.setAlpha(0f);
        jni.onFirstFrame();
        assertEquals(0f, surface.getAlpha(), 0f);
    }

    @Test
    public void channelRepliesReachTheirCallbacks() throws Exception {
        List<Object> results = new ArrayList<>();
        // Records the value of each Result handed to the callback, so results holds the outcomes
        // in call order.
        Function1<Object, Object> callback = result -> results.add(((Result) result).value);
        // A three-element reply of code, message and details becomes a FlutterError wrapped in an
        // ErrorResult.
        new PluginCallbackAdapter(28, callback).onMessage(Arrays.asList("codigo", "mensaje", "detalle"));
        // An empty list reply is a success, answered with the unit value.
        new PluginCallbackAdapter(28, callback).onMessage(Collections.emptyList());
        // A null reply becomes a FlutterError with the "channel-error" code.
        new PluginCallbackAdapter(0, callback).onMessage(null);
        FlutterError error = (FlutterError) ((ErrorResult) results.get(0)).exception;
        assertEquals(Arrays.asList("codigo", "mensaje", "detalle"), Arrays.asList(error.code, error.getMessage(), error.details));
        assertSame(UnitValue.INSTANCE, results.get(1));
        assertEquals("channel-error", ((FlutterError) ((ErrorResult) results.get(2)).exception).code);

        List<Boolean> handled = new ArrayList<>();
        KeyEventHandler responder = handled::add;
        // Mode 16 reads the handled flag from the JSON reply and passes it to a mode 0 adapter
        // that wraps the responder. A missing flag or a null reply gives false.
        new PluginCallbackAdapter(16, new PluginCallbackAdapter(0, responder)).onMessage(new JSONObject("{\"handled\":true}"));
        new PluginCallbackAdapter(16, new PluginCallbackAdapter(0, responder)).onMessage(new JSONObject("{}"));
        new PluginCallbackAdapter(16, new PluginCallbackAdapter(0, responder)).onMessage(null);
        assertEquals(Arrays.asList(true, false, false), handled);

        // Mode 1 with an InstanceRef logs an error reply under the registrar's tag, and the log
        // line ends with the instance's identifier.
        new PluginCallbackAdapter(1, new InstanceRef(7)).onMessage(Arrays.asList("codigo", "mensaje", null));
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg.endsWith("identifier: 7"));
    }

    @Test
    public void messagingEventsReachTheDartSide() {
        FlutterEngineHandle engine = new FlutterEngineHandle(context);
        List<String> calls = new ArrayList<>();
        // Records "method arguments" for each call and answers with an empty reply.
        engine.dartExecutor.setDartHandler("plugins.flutter.io/firebase_messaging", (message, reply) -> {
            CallInfo call = BinaryMethodCodec.INSTANCE.decodeMethodCall(message);
            calls.add(call.method + " " + call.arguments);
            reply.reply(null);
        });
        MessagingPlugin plugin = new MessagingPlugin(engine.dartExecutor);
        MutableLiveData<Object> messages = new MutableLiveData<>();
        MutableLiveData<Object> tokens = new MutableLiveData<>();
        // Observer kinds 0, 1 and 3 forward to onMessage, onTokenRefresh and onUnregistered. Kinds
        // 1 and 3 both watch the token data, so one token produces two calls.
        messages.observeForever(new MessagingEventObserver(plugin, 0));
        tokens.observeForever(new MessagingEventObserver(plugin, 1));
        tokens.observeForever(new MessagingEventObserver(plugin, 3));

        Bundle extras = new Bundle();
        extras.putString("from", "remitente");
        extras.putString("google.sent_time", "1700");
        extras.putString("monto", "10");
        // The bundle's from and google.sent_time entries become the message's from and sentTime,
        // and every other key lands in data.
        messages.setValue(new IncomingMessage(extras));
        tokens.setValue("ficha");

        // setValue on the main thread notifies the observers before it returns, so all calls are
        // already recorded here.
        assertTrue(calls.get(0), calls.get(0).startsWith("Messaging#onMessage {"));
        assertTrue(calls.get(0).contains("from=remitente") && calls.get(0).contains("sentTime=1700") && calls.get(0).contains("data={monto=10}"));
        assertEquals(Arrays.asList("Messaging#onTokenRefresh ficha", "Messaging#onUnregistered ficha"), calls.subList(1, 3));
    }

    @Test
    public void storageCipherNamesMapToTheRemainingCipher() {
        // Three names, including the biometric and CBC ones, all resolve to the single GCM cipher,
        // and any other name is rejected.
        for (String name : new String[] {"AES_GCM_NoPadding_BIOMETRIC", "AES_CBC_PKCS7Padding", "AES_GCM_NoPadding"}) {
            assertSame(StorageCipherType.AES_GCM_NoPadding, StorageCipherType.fromName(name));
        }
        assertThrows(IllegalArgumentException.class, () -> StorageCipherType.fromName("RSA"));
    }
}
