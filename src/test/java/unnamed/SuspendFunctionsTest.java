/*
 * Tests hand-written suspend functions from plain Java by passing Continuations directly. caller
 * stores the final result in outcome, and each gate() is a CompletableDeferred whose await(frame)
 * returns COROUTINE_SUSPENDED until the deferred is completed. A call first returns that marker,
 * then completing the gate resumes the chain, and the value lands in outcome only if every frame
 * kept its state across the suspension. Other tests run the same pieces inside runBlocking, answer
 * a channel call on the main looper, read a structure through DataValueReader, and check that a
 * view model's scope is cancelled when its store is cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.ixrevan.sentry.m1;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuspendFunctionsTest {
    /**
     * Set by caller.resumeWith to whatever the completed call passed back.
     */
    Object outcome;

    /** The caller of a suspend function: it gets the function's value once it completes. */
    final Continuation<Object> caller = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            // An empty context has no dispatcher, so a resumption runs on the thread that
            // completes the gate. This lets the assertions follow complete() directly.
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            outcome = result;
        }
    };

    final List<Object> answers = new ArrayList<>();

    /** The Dart side of a channel call: it records the answer's value or error code. */
    final MethodResult channel = new MethodResult() {
        public void success(Object result) {
            answers.add(result);
        }

        public void error(String errorCode, String errorMessage) {
            answers.add(errorCode + ":" + errorMessage);
        }

        public void notImplemented() {
        }
    };

    static CompletableDeferred<Object> gate() {
        // With a null parent the deferred belongs to no job, so only the test completes it.
        return CompletableDeferredKt.CompletableDeferred(null);
    }

    @Test
    public void suspendedCallsResumeThroughTheirFrames() {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Flows: values 1..4, the even ones times ten; the collector waits at 20.
        CompletableDeferred<Object> atTwenty = gate();
        List<Object> seen = new ArrayList<>();
        FlowSink sink = (value, frame) -> {
            seen.add(value);
            // Only 20 suspends, and every other value returns Unit at once, so 40 arrives only
            // after the gate opens.
            return value.equals(20) ? atTwenty.await(frame) : UnitValue.INSTANCE;
        };
        // The filter sees the raw values and keeps the even ones, then the emitting collector
        // multiplies by ten before the sink. So 2 becomes 20 and 4 becomes 40, while 1 and 3 never
        // reach the sink.
        FlowSource flow = new BlockFlow((collector, frame) -> new ArrayFlow(1, 2, 3, 4)
                .collect(new FilteringCollector(new EmittingCollector(collector, v -> (Integer) v * 10), v -> (Integer) v % 2 == 0), frame));
        // The suspension at 20 returns through every frame as the marker.
        assertSame(suspended, flow.collect(sink, caller));
        atTwenty.complete("sigue");
        assertEquals(Arrays.asList(20, 40), seen);
        assertSame(UnitValue.INSTANCE, outcome);

        // Pages: the second one arrives later; the third is empty.
        CompletableDeferred<Object> secondPage = gate();
        ContinuationState pages = (page, frame) -> page == 0 ? List.of("a") : page == 1 ? secondPage.await(frame) : List.of();
        // Starting at page 0, SuspendTask appends pages to the list until a page comes back empty.
        // Page 1 suspends, so the call returns the marker with only "a" collected so far.
        assertSame(suspended, SuspendFunctions.resume((items, frame) -> new SuspendTask().invoke(pages, 0, (List) items, frame), new ArrayList<>(), null, caller));
        secondPage.complete(List.of("b"));
        assertEquals(List.of("a", "b"), outcome);

        // A stream of three items from position 5; the one at 6 arrives later; the resource is closed at the end.
        CompletableDeferred<Object> atSix = gate();
        boolean[] closed = {false};
        StreamStep step = new StreamStep() {
            @Override
            public AutoCloseable open() {
                return () -> closed[0] = true;
            }

            @Override
            public Object read(AutoCloseable resource, long position, Continuation frame) {
                // Start 5 with count 3 reads positions 5, 6 and 7. Only 6 suspends, and its
                // completion value "x" takes that position's place.
                return position == 6 ? atSix.await(frame) : "i" + position;
            }
        };
        assertSame(suspended, SuspendFunctions.resume((out, frame) -> new StreamSource().execute(step, 5, 3, (List) out, frame), new ArrayList<>(), null, caller));
        // The resource stays open across the suspension and is closed once the last read is done.
        assertFalse(closed[0]);
        atSix.complete("x");
        assertEquals(List.of("i5", "x", "i7"), outcome);
        assertTrue(closed[0]);

        // A channel call answered by suspend work, on the main thread.
        CompletableDeferred<Object> work = gate();
        // PendingCall runs the work and answers the channel through MainThreadResult, which posts
        // to the main looper. The suspended caller receives the same value.
        PendingCall call = new PendingCall(new MainThreadResult(channel, new Handler(Looper.getMainLooper())), work::await);
        assertSame(suspended, ContinuationHelper.awaitResult(call, caller));
        work.complete(42);
        // The channel answer is posted, so it shows up only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, outcome);
        assertEquals(List.of(42), answers);
    }

    @Test
    public void suspendFunctionsRunInAKotlinCoroutineAndTheirFailureReachesIt() throws Exception {
        // Pages from 1: the second arrives once the coroutine has suspended; the third is empty.
        CompletableDeferred<Object> secondPage = gate();
        ContinuationState pages = (page, frame) -> page == 1 ? List.of("a") : page == 2 ? secondPage.await(frame) : List.of();
        // Here a real coroutine drives the frames. The launched child runs only when runBlocking's
        // loop gets a turn, which is after SuspendTask suspends on page 2. Pages start at 1, so
        // page 3 is the empty one.
        assertEquals(List.of("a", "b"), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, frame) -> {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, f) -> secondPage.complete(List.of("b")));
            return new SuspendTask().invoke(pages, 1, new ArrayList<>(), frame);
        }));

        // A stream whose read at 1 fails after suspending: the coroutine's caller gets the failure.
        CompletableDeferred<Object> atOne = gate();
        StreamStep step = new StreamStep() {
            @Override
            public AutoCloseable open() {
                return () -> { };
            }

            @Override
            public Object read(AutoCloseable resource, long position, Continuation frame) {
                // Position 0 returns at once, and position 1 suspends on a gate that later fails.
                return position == 0 ? "i0" : atOne.await(frame);
            }
        };
        // The IOException completed into the gate passes through StreamSource's frame and out of
        // runBlocking with its message intact.
        IOException e = assertThrows(IOException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, frame) -> {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, f) -> atOne.completeExceptionally(new IOException("sin red")));
            return new StreamSource().execute(step, 0, 2, new ArrayList<>(), frame);
        }));
        assertEquals("sin red", e.getMessage());
    }

    @Test
    public void aCheckedFailureOfTheWorkAnswersTheCallWithAnError() {
        CompletableDeferred<Object> work = gate();
        PendingCall call = new PendingCall(new MainThreadResult(channel, new Handler(Looper.getMainLooper())), work::await);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), ContinuationHelper.awaitResult(call, caller));
        // A checked failure still reaches Dart, as an error with code "error" and the exception's
        // message.
        work.completeExceptionally(new IOException("sin red"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error:sin red"), answers);
    }

    @Test
    public void decoderBaseReadsAStructureThroughItsSubclass() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // An int then a long, big-endian as DataOutputStream writes them and DataInputStream reads
        // them back.
        out.writeInt(7);
        out.writeLong(9L);
        DataValueReader reader = new DataValueReader(new DataInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())));
        // The descriptor comes from m1's serializer and is passed unchanged to every element read
        // below.
        StructureDescriptor descriptor = (StructureDescriptor) m1.Companion.serializer().getDescriptor();
        ValueDeserializer pair = new ValueDeserializer() {
            @Override
            public TypeDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public Object deserialize(ValueReader values) {
                CompositeValueReader structure = values.beginStructure(descriptor);
                List<Object> read = Arrays.asList(structure.readIntElement(descriptor, 0), structure.readLongElement(descriptor, 1),
                        structure.readNullableSerializableElement(descriptor, 2, m1.Companion.serializer(), null));
                structure.endStructure(descriptor);
                return read;
            }
        };
        List<?> read = (List<?>) reader.readSerializableValue(pair);
        assertEquals(Arrays.asList(7, 9L), read.subList(0, 2));
        assertTrue(read.get(2) instanceof m1);
        // This reader has no string reading, so the base class throws a DecodingException that
        // names the reader's class.
        DecodingException e = assertThrows(DecodingException.class, () -> reader.readStringElement(descriptor, 3));
        assertEquals("class unnamed.DataValueReader can't retrieve untyped values", e.getMessage());
    }

    @Test
    public void viewModelScopeIsOnePerOwnerAndEndsWithIt() {
        ViewModelStore store = new ViewModelStore();
        // The holder is created inside the store, so clearing the store clears it too.
        CloseableHolder owner = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(CloseableHolder.class);
        CloseableScope scope = ViewModelScopes.getViewModelScope(owner);
        // A second lookup for the same owner returns the same scope instead of building a new one.
        assertSame(scope, ViewModelScopes.getViewModelScope(owner));
        assertTrue(JobKt.getJob(scope.getCoroutineContext()).isActive());
        store.clear();
        // Clearing the store cancels the scope's job, not merely completes it.
        assertTrue(JobKt.getJob(scope.getCoroutineContext()).isCancelled());
    }
}
