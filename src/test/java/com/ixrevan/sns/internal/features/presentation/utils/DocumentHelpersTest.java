/*
 * Plain JUnit checks, without Robolectric, of three helpers: DocumentFieldResolver reads a value
 * for a field key out of DocumentFields, DocumentScreenFactory maps a document type to the screen
 * class built for it, and Texts prints its labels. Each test builds its input inline and asserts
 * only on the returned values.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrevan.sns.internal.features.data.model.common.AddressKey;
import com.ixrevan.sns.internal.features.data.model.common.CustomFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentDetails;
import com.ixrevan.sns.internal.features.data.model.common.DocumentFields;
import com.ixrevan.sns.internal.features.data.model.common.DocumentNumberKey;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.DocumentTypeInfo;
import com.ixrevan.sns.internal.features.data.model.common.ExtraFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.FirstNameKey;
import com.ixrevan.sns.internal.features.data.model.common.IdentityKey;
import com.ixrevan.sns.internal.features.data.model.common.LastNameKey;
import com.ixrevan.sns.internal.features.presentation.main.DefaultDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.DocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.PreselectedDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.QuestionnaireScreen;
import com.ixrevan.sns.internal.features.presentation.main.SkippableDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.StandardDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.VideoRecordScreen;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** DocumentFieldResolver, DocumentScreenFactory and Texts. */
public class DocumentHelpersTest {
    @Test
    public void resolverReadsEachKindOfField() {
        DocumentDetails details = new DocumentDetails();
        details.firstName = "Ana";
        details.documentNumber = "X1";
        // Two field maps: custom is in the first, extra only in the second.
        details.fieldMaps = List.of(Map.of("custom", "blue"), Map.of("extra", "later"));
        // Address and identity are held on DocumentFields itself rather than on the details.
        DocumentFields fields = new DocumentFields(details, "Main St 1", "ID-7", Map.of());
        assertEquals("Ana", DocumentFieldResolver.getFieldValue(fields, FirstNameKey.INSTANCE));
        assertEquals("X1", DocumentFieldResolver.getFieldValue(fields, DocumentNumberKey.INSTANCE));
        assertEquals("Main St 1", DocumentFieldResolver.getFieldValue(fields, AddressKey.INSTANCE));
        assertEquals("ID-7", DocumentFieldResolver.getFieldValue(fields, IdentityKey.INSTANCE));
        // CustomFieldKey reads the custom entry from the details' field maps.
        assertEquals("blue", DocumentFieldResolver.getFieldValue(fields, CustomFieldKey.INSTANCE));
        // ExtraFieldKey gives null even though the second map has an extra entry, and an unset
        // last name also gives null.
        assertNull(DocumentFieldResolver.getFieldValue(fields, ExtraFieldKey.INSTANCE));
        assertNull(DocumentFieldResolver.getFieldValue(fields, LastNameKey.INSTANCE));
        // With null details, keys held on the details resolve to null instead of throwing, while
        // the address still resolves.
        DocumentFields withoutDetails = new DocumentFields(null, "Main St 1", null, Map.of());
        assertEquals("Main St 1", DocumentFieldResolver.getFieldValue(withoutDetails, AddressKey.INSTANCE));
        assertNull(DocumentFieldResolver.getFieldValue(withoutDetails, FirstNameKey.INSTANCE));
    }

    /**
     * Builds a screen for one type against a type info map holding only SELFIE, QUESTIONNAIRE and
     * PROOF_OF_RESIDENCE, so other types are looked up with no entry.
     */
    static DocumentScreen screen(String type, boolean enabled) {
        DocumentFields fields = new DocumentFields(null, null, null, Map.of(
                new DocumentType("SELFIE"), new DocumentTypeInfo(null, null, "enabled", List.of()),
                new DocumentType("QUESTIONNAIRE"), new DocumentTypeInfo(null, "q1", null, List.of()),
                new DocumentType("PROOF_OF_RESIDENCE"), new DocumentTypeInfo(null, null, null, List.of())));
        return DocumentScreenFactory.createScreen(new Document(new DocumentType(type), null, false), fields, enabled);
    }

    @Test
    public void factoryPicksTheScreenForTheType() {
        // SELFIE gives exactly VideoRecordScreen, not a subclass, and the false enabled argument
        // reaches its state.
        DocumentScreen selfie = screen("SELFIE", false);
        assertEquals(VideoRecordScreen.class, selfie.getClass());
        assertFalse(selfie.state.enabled);
        // The questionnaire id comes from the QUESTIONNAIRE type info.
        QuestionnaireScreen questionnaire = (QuestionnaireScreen) screen("QUESTIONNAIRE", false);
        assertEquals("q1", questionnaire.getQuestionnaireId());
        assertFalse(questionnaire.state.enabled);
        // IDENTITY has no map entry yet still gets StandardDocumentScreen; E_KYC gets a skippable
        // screen, and an unknown type falls back to DefaultDocumentScreen.
        assertTrue(screen("IDENTITY", true) instanceof StandardDocumentScreen);
        assertTrue(screen("PROOF_OF_RESIDENCE", false) instanceof PreselectedDocumentScreen);
        assertTrue(screen("E_KYC", false) instanceof SkippableDocumentScreen);
        assertTrue(screen("CUSTOM_LETTER", false) instanceof DefaultDocumentScreen);
    }

    @Test
    public void textsKeepTheirLabelsInConstructorOrder() {
        // toString names the seven labels by field in constructor order, so swapping two arguments
        // makes this fail.
        assertEquals("Texts(addFileLabel=a, addOptionalFileLabel=b, documentLabel=c, optionalDocumentLabel=d, "
                        + "uploading=up, processing=pr, optionalSuffix=opt)",
                new Texts("a", "b", "c", "d", "up", "pr", "opt").toString());
    }
}
