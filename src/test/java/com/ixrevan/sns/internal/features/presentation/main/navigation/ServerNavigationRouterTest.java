/*
 * Drives ServerNavigationRouter through init, postInit, skip, sync, cancel, close and agreement
 * confirmation against a local VerificationServer scripted with a list of steps. The router
 * publishes SdkEvents through a replaying shared flow; events() copies its replay cache and then
 * clears it, so each call sees only the events emitted since the previous call. The
 * NavigationStore is shared with the router and exposes the adopted state, which gives the version
 * and agreement checks. server.advance moves the server's current step without telling the router,
 * and the version goes up by one with it.
 */
package com.ixrevan.sns.internal.features.presentation.main.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.internal.features.Suspend;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement;
import com.ixrevan.sns.internal.features.data.repository.navigation.ServerNavigationRepository;
import com.ixrevan.sns.internal.features.domain.navigation.NavigationStore;
import com.ixrevan.sns.internal.features.domain.navigation.NavigationUseCase;
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationParams;
import com.ixrevan.sns.internal.features.presentation.main.DocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.IdDocScreen;
import com.ixrevan.sns.internal.features.presentation.main.ImageUploadScreen;
import com.ixrevan.sns.internal.features.presentation.main.IntroScreen;
import com.ixrevan.sns.internal.features.presentation.main.VideoRecordScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import verification.VerificationServer;

/** The router against the verification server stand-in, as the SDK's host drives it. */
@RunWith(RobolectricTestRunner.class)
public class ServerNavigationRouterTest {
    private static final String WELCOME = "{\"name\":\"welcome\"}";
    private static final String IDENTITY = "{\"name\":\"idDocSet\",\"idDocSetType\":\"IDENTITY\"}";
    /**
     * videoRequired "enabled" makes this SELFIE a video recording step.
     */
    private static final String SELFIE = "{\"name\":\"idDocSet\",\"idDocSetType\":\"SELFIE\",\"idDocSet\":{\"videoRequired\":\"enabled\"}}";
    private static final String COMPLETED = "{\"name\":\"verificationCompleted\"}";

    private VerificationServer server;
    private NavigationStore store;
    private ServerNavigationRouter router;

    @Before
    public void setUp() throws Exception {
        server = new VerificationServer();
        ServerNavigationRepository repository = new ServerNavigationRepository(server.baseUrl());
        store = new NavigationStore();
        // The repository is shared by the router and the use case, so both see the same server.
        router = new ServerNavigationRouter(repository, new StepHandler(), new NavigationUseCase(repository), store);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void startsOnTheServersStepAndSkipsIt() throws Throwable {
        // IDENTITY is added with true and SELFIE with false; the level name ends up in
        // StepCompleted.
        server.addStep(IDENTITY, true).addStep(SELFIE, false).set("applicantReview", "{\"levelName\":\"basic\"}");
        start();
        List<SdkEvent> events = events();
        assertEquals(new StepInitiated("IDENTITY"), events.get(0));
        // Entering a step emits StepInitiated first and then StepChanged to the step's screen.
        assertScreen(IdDocScreen.class, "IDENTITY", events.get(1));

        Suspend.call(router, "skip");
        events = events();
        // A skip completes the step with false as its second field; cancelling and disabling below
        // give true.
        assertEquals(new StepCompleted("IDENTITY", false, "basic"), events.get(0));
        assertEquals(new StepInitiated("SELFIE"), events.get(1));
        assertScreen(VideoRecordScreen.class, "SELFIE", events.get(2));
        // The server's index moves from 0 to 1.
        assertEquals(1, server.currentStep());

        // SELFIE cannot be skipped: nothing is asked of the server.
        Suspend.call(router, "skip");
        assertEquals(List.of(), events());
        assertEquals(1, server.currentStep());
    }

    @Test
    public void aSelfieThatAsksForAPhotoOpensTheImageUpload() throws Throwable {
        server.addStep("{\"name\":\"idDocSet\",\"idDocSetType\":\"SELFIE\",\"idDocSet\":{\"videoRequired\":\"photoRequired\"}}", false);
        start();
        // photoRequired opens ImageUploadScreen instead of VideoRecordScreen; index 0 is the
        // StepInitiated event.
        assertScreen(ImageUploadScreen.class, "SELFIE", events().get(1));
    }

    @Test
    public void refetchesAnOutdatedStateInsteadOfSkipping() throws Throwable {
        server.addStep(IDENTITY, true).addStep(SELFIE, true).addStep(COMPLETED, false);
        start();
        events();
        // The server moves on to SELFIE while the router still holds version 1.
        server.advance();
        Suspend.call(router, "skip");
        List<SdkEvent> events = events();
        // Three events are emitted, and the last two enter SELFIE from the state that was fetched
        // again.
        assertEquals(3, events.size());
        assertEquals(new StepInitiated("SELFIE"), events.get(1));
        assertScreen(VideoRecordScreen.class, "SELFIE", events.get(2));
        assertEquals("2", store.getStateFlow().getValue().getVersion());
        // The store adopts version "2", and the server stays at index 1, which shows that no skip
        // was applied on top of the advance.
        assertEquals(1, server.currentStep());
    }

    @Test
    public void aRejectedSkipGivesAnErrorEvent() throws Throwable {
        server.addStep(IDENTITY, true);
        start();
        events();
        Suspend.call(router, "skip");
        List<SdkEvent> events = events();
        // The step is reported complete before the server answers, with a null level name because
        // no applicantReview was set.
        assertEquals(new StepCompleted("IDENTITY", false, null), events.get(0));
        ErrorEvent error = (ErrorEvent) events.get(1);
        assertEquals("IDENTITY", error.getType());
        assertEquals(400, ((SNSException.Api) error.getError()).code);
        // The server refuses the skip, and its code and message reach the ErrorEvent unchanged.
        assertEquals("step 0 cannot be skipped", ((SNSException.Api) error.getError()).description);
    }

    @Test
    public void syncFollowsTheServerUnlessTheUserIsCollectingDocuments() throws Throwable {
        server.addStep(WELCOME, false).addStep(IDENTITY, false).addStep(SELFIE, false)
                .addStep("{\"name\":\"idDocSet\",\"idDocSetType\":\"IDENTITY\",\"displayMode\":\"disabled\"}", false);
        start();
        assertEquals(List.of(new StepChanged(IntroScreen.INSTANCE)), events());
        Suspend.call(router, "sync", SyncReason.Resumed);
        // A resume sync at an unchanged version emits nothing.
        assertEquals(List.of(), events());

        server.advance();
        Suspend.call(router, "sync", SyncReason.ServerEvent);
        List<SdkEvent> events = events();
        assertEquals(new StepInitiated("IDENTITY"), events.get(0));
        // A server event sync moves the user from the intro screen to IDENTITY.
        assertScreen(IdDocScreen.class, "IDENTITY", events.get(1));

        server.advance();
        Suspend.call(router, "sync", SyncReason.ServerEvent);
        assertEquals(List.of(), events());
        // While the user is on IDENTITY the SELFIE state is not adopted: the store keeps version
        // "2" from the previous sync.
        assertEquals("2", store.getStateFlow().getValue().getVersion());

        // The server disables the step the user is on: the SDK closes.
        server.advance();
        Suspend.call(router, "sync", SyncReason.ServerEvent);
        assertEquals(List.of(new StepCompleted("IDENTITY", true, null), Reset.INSTANCE), events());
    }

    @Test
    public void cancelAndCloseEachReportOnce() throws Throwable {
        server.addStep(IDENTITY, false);
        start();
        events();
        Suspend.call(router, "cancelCurrentStep");
        Suspend.call(router, "cancelCurrentStep");
        // A second cancel reports nothing more.
        assertEquals(List.of(new StepCompleted("IDENTITY", true, null)), events());

        Suspend.call(router, "close");
        Suspend.call(router, "close");
        Suspend.call(router, "postInit");
        // Only the first close emits Reset; a further close or postInit after closing emits
        // nothing.
        assertEquals(List.of(Reset.INSTANCE), events());
    }

    @Test
    public void requestsAgreementsAndKeepsTheirLocalConfirmation() throws Throwable {
        server.addStep("{\"name\":\"agreement\",\"options\":{},\"agreement\":{\"agreements\":[{\"agreement\":{\"id\":\"terms\"}}]}}", false)
                .set("params", "{\"values\":{\"level\":\"basic\"}}");
        start();
        // The params values become the NavigationParams map, and its other two fields are null.
        assertEquals(new AgreementsRequested(new NavigationParams(Map.of("level", "basic"), null, null)), events().get(0));

        router.confirmAgreements(List.of(new RemoteAgreement("other", null, null, null)));
        // Confirming a list without the step's terms leaves the step unconfirmed.
        assertEquals(false, confirmed());
        router.confirmAgreements(List.of(new RemoteAgreement("terms", null, null, null)));
        assertEquals(true, confirmed());
        // The server still sends the step unconfirmed.
        Suspend.call(router, "sync", SyncReason.Resumed);
        assertEquals(true, confirmed());
    }

    @Test
    public void stepsWithoutAScreenGiveErrorEvents() throws Throwable {
        // postInit without init and with no steps gives an ErrorEvent of TYPE_UNKNOWN that carries
        // an IllegalStateException.
        Suspend.call(router, "postInit");
        ErrorEvent error = (ErrorEvent) events().get(0);
        assertEquals("TYPE_UNKNOWN", error.getType());
        assertTrue(error.getError() instanceof IllegalStateException);

        server.addStep("{\"name\":\"idDocSet\",\"idDocSetType\":\"PAYMENT_METHODS\"}", false);
        start();
        error = (ErrorEvent) events().get(0);
        // A PAYMENT_METHODS set has no screen, so the ErrorEvent takes that type.
        assertEquals("PAYMENT_METHODS", error.getType());
    }

    private void start() throws Throwable {
        // init followed by postInit, in that order, is how every test starts the router.
        Suspend.call(router, "init");
        Suspend.call(router, "postInit");
    }

    private boolean confirmed() {
        // Reads the confirmation from the store's current state, not from the server.
        return store.getStateFlow().getValue().getNavigation().getData().getAgreements().isConfirmed();
    }

    /** The events since the last call. */
    private List<SdkEvent> events() {
        // The cache is copied before it is reset, because resetting clears the list the events are
        // read from.
        List<SdkEvent> events = new ArrayList<>(router.getEvents().getReplayCache());
        router.getEvents().resetReplayCache();
        return events;
    }

    private static void assertScreen(Class<? extends DocumentScreen> type, String documentType, SdkEvent event) {
        DocumentScreen screen = (DocumentScreen) ((StepChanged) event).getScreen();
        // The screen's exact class must match, and its document type must match the given string.
        assertEquals(type, screen.getClass());
        assertEquals(documentType, screen.getDocument().getType().value);
    }
}
