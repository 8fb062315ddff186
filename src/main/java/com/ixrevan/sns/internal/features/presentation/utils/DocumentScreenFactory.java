/*
 * Chooses the screen object that represents a document in the flow, based on its type. The type is
 * tested in a fixed order: default, email verification, form, questionnaire, standard, choice,
 * type selection, and then several named types. The first match decides, and for some branches the
 * type info held in DocumentFields refines the choice. Questionnaire, standard and choice screens
 * have their state rebuilt with the enabled flag replaced. Any type that matches nothing falls
 * back to an image upload screen.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.DocumentFields;
import com.ixrevan.sns.internal.features.data.model.common.DocumentTypeInfo;
import com.ixrevan.sns.internal.features.data.model.common.QuestionnaireState;
import com.ixrevan.sns.internal.features.data.model.common.VideoRequiredType;
import com.ixrevan.sns.internal.features.presentation.main.ChoiceScreen;
import com.ixrevan.sns.internal.features.presentation.main.DefaultDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.DocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.DocumentTypeScreen;
import com.ixrevan.sns.internal.features.presentation.main.FormDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.IdDocWithOptionsScreen;
import com.ixrevan.sns.internal.features.presentation.main.ImageUploadScreen;
import com.ixrevan.sns.internal.features.presentation.main.PaymentMethodsScreen;
import com.ixrevan.sns.internal.features.presentation.main.PreselectedDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.QuestionnaireScreen;
import com.ixrevan.sns.internal.features.presentation.main.SignScreen;
import com.ixrevan.sns.internal.features.presentation.main.SkippableDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.StandardDocumentScreen;
import com.ixrevan.sns.internal.features.presentation.main.VideoCaptureScreen;
import com.ixrevan.sns.internal.features.presentation.main.VideoRecordScreen;

import unnamed.ObjectUtils;
import unnamed.TextUtil;

public abstract class DocumentScreenFactory {
    /**
     * document must be non-null. documentFields is read only on the questionnaire, standard and
     * type-selection paths, and enabled reaches only the screens whose state is rebuilt.
     */
    public static final DocumentScreen createScreen(Document document, DocumentFields documentFields, boolean enabled) {
        if (document.getType().isDefaultType()) {
            return new DefaultDocumentScreen(document);
        }
        // Name checks run on the raw type value after the default-type check. A type that is both
        // default and named EMAIL_VERIFICATION therefore gets the default screen.
        if (TextUtil.matches(document.getType().value, false, "EMAIL_VERIFICATION")) {
            return new IdDocWithOptionsScreen(document, null);
        }
        if (document.getType().isForm()) {
            return new FormDocumentScreen(document, null);
        }
        if (TextUtil.matches(document.getType().value, false, "QUESTIONNAIRE")) {
            DocumentTypeInfo typeInfo = documentFields.getTypeInfo(document.getType());
            // Uses the questionnaire id from type info when it is set, and otherwise the default
            // id. With no type info at all, the screen gets a null id.
            String questionnaireId = typeInfo != null ? typeInfo.questionnaireId : null;
            if (questionnaireId == null) {
                questionnaireId = typeInfo != null ? typeInfo.defaultQuestionnaireId : null;
            }
            QuestionnaireScreen questionnaireScreen = new QuestionnaireScreen(document, questionnaireId);
            QuestionnaireState state = questionnaireScreen.state;
            // Copies every state value except the fourth, which takes the enabled argument. A null
            // state stays null.
            questionnaireScreen.state = state != null ? new QuestionnaireState(state.type, state.title, state.subtitle, enabled, state.description, state.payload) : null;
            return questionnaireScreen;
        }
        if (document.getType().isStandard()) {
            DocumentTypeInfo typeInfo = documentFields.getTypeInfo(document.getType());
            // Priority order: video capture, then image upload, then video recording when
            // videoRequired equals the value of VideoRequiredType.Enabled, and otherwise the
            // standard screen. Info that reports both video capture and image upload yields
            // VideoCaptureScreen; null info yields StandardDocumentScreen.
            DocumentScreen screen = (typeInfo == null || !typeInfo.isVideoCapture()) ? (typeInfo == null || !typeInfo.isImageUpload()) ? ObjectUtils.areEqual(typeInfo != null ? typeInfo.videoRequired : null, VideoRequiredType.Enabled.getValue()) ? new VideoRecordScreen(document) : new StandardDocumentScreen(document) : new ImageUploadScreen(document) : new VideoCaptureScreen(document);
            QuestionnaireState state = screen.state;
            screen.state = state != null ? new QuestionnaireState(state.type, state.title, state.subtitle, enabled, state.description, state.payload) : null;
            return screen;
        }
        if (document.getType().isChoice()) {
            ChoiceScreen choiceScreen = new ChoiceScreen(document);
            QuestionnaireState state = choiceScreen.state;
            choiceScreen.state = state != null ? new QuestionnaireState(state.type, state.title, state.subtitle, enabled, state.description, state.payload) : null;
            return choiceScreen;
        }
        if (document.getType().isTypeSelection()) {
            DocumentTypeInfo typeInfo = documentFields.getTypeInfo(document.getType());
            // PreselectedDocumentScreen is chosen only when type info exists and reports no
            // metadata.
            return (typeInfo == null || !typeInfo.hasNoMetadata()) ? new DocumentTypeScreen(document) : new PreselectedDocumentScreen(document, false);
        }
        if (TextUtil.matches(document.getType().value, false, "E_KYC")) {
            return new SkippableDocumentScreen(document, false);
        }
        if (TextUtil.matches(document.getType().value, false, "E_SIGN")) {
            return new SignScreen(document);
        }
        // Types that reach here without naming PAYMENT_METHODS, including unknown ones, get
        // ImageUploadScreen. Neither screen built here, nor any of the other named-type screens,
        // has its enabled state rebuilt.
        return TextUtil.matches(document.getType().value, false, "PAYMENT_METHODS") ? new PaymentMethodsScreen(document) : new ImageUploadScreen(document);
    }
}
