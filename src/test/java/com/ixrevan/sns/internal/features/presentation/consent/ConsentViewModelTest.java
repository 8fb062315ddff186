/*
 * Builds ConsentViewModel over an AgreementInteractor and a navigation repository that both talk
 * to a local VerificationServer. The server serves an agreement step, listing terms and then a
 * required privacy agreement, followed by a welcome step. Tests send intents and then read the
 * SavedStateHandle, the first view state, the events flow, and which agreements the server
 * recorded as accepted. A new server is started for each test and closed in tearDown.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.core.presentation.base.ErrorScreenEvent;
import com.ixrevan.sns.core.presentation.base.FinishEvent;
import com.ixrevan.sns.core.presentation.base.ViewStateContext;
import com.ixrevan.sns.internal.core.domain.DomainServices;
import com.ixrevan.sns.internal.features.Suspend;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.navigation.ServerNavigationRepository;
import com.ixrevan.sns.internal.features.presentation.agreement.AgreementInteractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;

import verification.VerificationServer;

/** The consent screen's view model with the agreements of the verification server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsentViewModelTest {
    private VerificationServer server;
    private ServerNavigationRepository repository;
    private AgreementInteractor interactor;
    private final SavedStateHandle handle = new SavedStateHandle();
    private ConsentViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Only terms has a title and a content url; privacy only sets required.
        server = new VerificationServer().addStep("{\"name\":\"agreement\",\"agreement\":{\"agreements\":["
                + "{\"agreement\":{\"id\":\"terms\",\"title\":{\"text\":\"Terms\"},\"content\":{\"url\":\"https://terms\"}}},"
                + "{\"agreement\":{\"id\":\"privacy\",\"required\":true}}]}}", false).addStep("{\"name\":\"welcome\"}", false);
        repository = new ServerNavigationRepository(server.baseUrl());
        interactor = new AgreementInteractor(repository);
        viewModel = new ConsentViewModel(new CommonRepository(), null, new DomainServices(), interactor, handle);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theViewStateHasTheSavedSelectionAndTheAgreements() throws Throwable {
        // The selected index is kept in the SavedStateHandle under consent_selected_agreement.
        viewModel.intent(new SelectAgreementIndexIntent(1));
        assertEquals(Integer.valueOf(1), handle.get("consent_selected_agreement"));
        // Only the first view state the flow emits is taken.
        ConsentViewState state = (ConsentViewState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.buildViewStateFlow(new ViewStateContext(3)), continuation));
        assertEquals(Integer.valueOf(1), state.getSelected());
        // Each list item carries its index as its id, so item 1 has id 1 and wraps privacy.
        assertEquals(1, state.getAgreements().get(1).getId());
        assertEquals("privacy", state.getAgreements().get(1).getAgreement().getId());
    }

    @Test
    public void selectingAnAgreementGoesToTheInteractor() {
        // Selecting by id goes straight to the interactor's selectedAgreementId state.
        viewModel.intent(new SelectAgreementIntent("terms"));
        assertEquals("terms", interactor.getSelectedAgreementId().getValue());
    }

    @Test
    public void loadingAcceptsTheSelectedAndTheRequiredAgreements() throws Throwable {
        viewModel.intent(new SelectAgreementIndexIntent(0));
        viewModel.intent(LoadAgreementsIntent.INSTANCE);
        List<Object> events = events(2);
        // With index 0 selected, the info event carries the title and url of terms.
        assertEquals(new AgreementInfoEvent("Terms", "https://terms"), events.get(0));
        assertEquals(false, ((FinishEvent) events.get(1)).getOutcome().isCancelled);
        // The server records the selected terms first and then privacy because it is required, and
        // the finish event is not cancelled.
        assertEquals(List.of("terms", "privacy"), server.acceptedAgreements());
    }

    @Test
    public void agreementsTheServerRefusesGiveAnErrorScreen() throws Throwable {
        // Fetching state before the server moves past the agreement step leaves the repository
        // holding that step.
        Suspend.call(repository, "getNavigationState", true);
        server.advance();
        viewModel.intent(LoadAgreementsIntent.INSTANCE);
        List<Object> events = events(2);
        // No agreement is selected in this test, and the info event carries "Other" with an empty
        // url.
        assertEquals(new AgreementInfoEvent("Other", ""), events.get(0));
        ErrorScreenEvent error = (ErrorScreenEvent) events.get(1);
        assertEquals("Agreements", error.getDocumentType());
        // The server's refusal reaches the error screen as an SNSException.Api with code 400, and
        // nothing is accepted.
        assertEquals(400, ((SNSException.Api) error.getError().getError()).code);
        assertEquals(List.of(), server.acceptedAgreements());
    }

    @SuppressWarnings("unchecked")
    private List<Object> events(int count) throws InterruptedException {
        // Collects exactly count events; the five-second timeout makes a missing event fail the
        // test with a timeout instead of blocking forever.
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> TimeoutKt.withTimeout(5000,
                (timeoutScope, inner) -> FlowKt.toList(FlowKt.take(viewModel.getEvents(), count), new ArrayList<>(), inner), continuation));
    }
}
