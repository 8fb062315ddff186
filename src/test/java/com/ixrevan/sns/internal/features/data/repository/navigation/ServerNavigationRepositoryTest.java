/*
 * Checks how the navigation repository reads the server's state and maps its JSON into the domain
 * navigation model. One test goes over HTTP to a local VerificationServer through Suspend.call;
 * the others decode JSON directly and call ServerNavigationStateMapper, so they need no server.
 * Together they cover flags, visibility, agreements and level context, each kind of step, and the
 * required step field.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.ixrevan.sns.internal.features.Suspend;
import com.ixrevan.sns.internal.features.data.model.common.PrefilledContact;
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteAgreement;
import com.ixrevan.sns.internal.features.domain.navigation.model.CurrentStep;
import com.ixrevan.sns.internal.features.domain.navigation.model.IdDocStep;
import com.ixrevan.sns.internal.features.domain.navigation.model.IdDocWithOptionsStep;
import com.ixrevan.sns.internal.features.domain.navigation.model.IntroStep;
import com.ixrevan.sns.internal.features.domain.navigation.model.MinimalDisplayMode;
import com.ixrevan.sns.internal.features.domain.navigation.model.NavigationState;
import com.ixrevan.sns.internal.features.domain.navigation.model.StepAgreements;
import com.ixrevan.sns.internal.features.domain.navigation.model.StepDisabled;
import com.ixrevan.sns.internal.features.domain.navigation.model.UnsupportedStep;
import com.ixrevan.sns.internal.features.domain.navigation.model.VideoStep;

import org.junit.Test;

import java.util.List;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import verification.VerificationServer;

public class ServerNavigationRepositoryTest {
    @Test
    public void fetchesAndMapsTheServedState() throws Throwable {
        // try-with-resources closes the server even when an assertion fails.
        try (VerificationServer server = new VerificationServer()) {
            // The step is added with true, which shows up below as canSkip; applicantReview
            // supplies the level context.
            server.addStep("{\"name\":\"idDocSet\",\"idDocSetType\":\"IDENTITY2\",\"stepFlag\":true,\"displayMode\":\"disabled\","
                    + "\"agreement\":{\"agreementConfirmed\":true,\"agreements\":[{\"agreement\":{\"id\":\"t\"}}],"
                    + "\"customAgreements\":[{\"agreement\":{\"id\":\"c\"}}]}}", true)
                    .set("applicantReview", "{\"reviewLevel\":2,\"levelName\":\"basic\",\"createdAt\":1,\"updatedAt\":2}");
            NavigationState state = (NavigationState) Suspend.call(new ServerNavigationRepository(server.baseUrl()), "getNavigationState", true);

            assertEquals(true, state.getActions().getCanSkip());
            // The first state the server serves is version "1".
            assertEquals("1", state.getVersion());
            CurrentStep step = state.getNavigation();
            assertEquals(new IdDocStep("IDENTITY2"), step.getStep());
            // The step id is taken from idDocSetType.
            assertEquals("IDENTITY2", step.getStepId());
            assertEquals(true, step.isRequired());
            // displayMode "disabled" maps to the StepDisabled singleton.
            assertSame(StepDisabled.INSTANCE, step.getVisibility());
            // Items from agreements get false as their second field and items from
            // customAgreements get true; agreementConfirmed becomes the final flag, and the fields
            // of each agreement that are not given stay null.
            assertEquals(new StepAgreements(List.of(new AgreementItem(new RemoteAgreement("t", null, null, null), false)),
                    List.of(new AgreementItem(new RemoteAgreement("c", null, null, null), true)), true), step.getData().getAgreements());
            assertEquals("basic", state.getLevelContext().getLevelName());
            // The numeric createdAt comes back as a Long.
            assertEquals(Long.valueOf(1), state.getLevelContext().getCreatedAt());
        }
    }

    @Test
    public void mapsEachStepKind() {
        assertEquals(IntroStep.INSTANCE, map("{\"name\":\"welcome\",\"displayMode\":\"minimal\"}").getStep());
        // displayMode "minimal" maps to the MinimalDisplayMode singleton.
        assertSame(MinimalDisplayMode.INSTANCE, map("{\"name\":\"welcome\",\"displayMode\":\"minimal\"}").getVisibility());
        // An unknown name is kept in an UnsupportedStep.
        assertEquals(new UnsupportedStep("nope"), map("{\"name\":\"nope\"}").getStep());
        // idDocSet without a type becomes unsupported, with the name and the type joined by a
        // colon and the missing type written as null.
        assertEquals(new UnsupportedStep("idDocSet:null"), map("{\"name\":\"idDocSet\"}").getStep());
        // A SELFIE set with videoRequired maps to VideoStep, which carries that value.
        assertEquals(new VideoStep("SELFIE", "enabled"),
                map("{\"name\":\"idDocSet\",\"idDocSetType\":\"SELFIE\",\"idDocSet\":{\"videoRequired\":\"enabled\"}}").getStep());
        // An EMAIL_VERIFICATION set with an emailVerification block becomes an options step
        // holding the address and the immutable flag.
        assertEquals(new IdDocWithOptionsStep("EMAIL_VERIFICATION", new PrefilledContact("a@b.c", true)),
                map("{\"name\":\"idDocSet\",\"idDocSetType\":\"EMAIL_VERIFICATION\","
                        + "\"emailVerification\":{\"email\":\"a@b.c\",\"immutableEmailIfPresent\":true}}").getStep());
    }

    @Test
    public void refusesAStateWithoutStep() {
        // step is a required field, so a state that has only a version fails to decode.
        assertThrows(MissingFieldException.class,
                () -> Json.Default.decodeFromString(ServerNavigationStateDto.Companion.serializer(), "{\"version\":\"1\"}"));
    }

    private static CurrentStep map(String step) {
        // The step is wrapped as the only field of a state, so every other field of the DTO has to
        // decode from its absence.
        Object dto = Json.Default.decodeFromString(ServerNavigationStateDto.Companion.serializer(), "{\"step\":" + step + "}");
        return ServerNavigationStateMapper.map((ServerNavigationStateDto) dto).getNavigation();
    }
}
