/*
 * Turns a decoded ServerNavigationStateDto into the domain NavigationState. It reduces three
 * nullable navigation booleans to flags, and maps the step name, plus for idDocSet the document
 * type, to a StepType. It wraps step options and agreements in StepData and converts the display
 * mode string. Optional params and the applicant review are converted only when present. Every
 * nullable Boolean is compared against TRUE, so null and false both end up false.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import com.ixrevan.sns.internal.features.data.model.common.PrefilledContact;
import com.ixrevan.sns.internal.features.data.model.common.ReviewStatusType;
import com.ixrevan.sns.internal.features.data.model.common.Reviewer;
import com.ixrevan.sns.internal.features.data.model.common.remote.ParamsConfig;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantReviewResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ReviewerMapper;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ReviewerResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.StepOptionsResponse;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectUtils;
import unnamed.TextUtil;

public final class ServerNavigationStateMapper {
    /**
     * dto.navigation and dto.step are dereferenced directly, so both must be non-null.
     */
    public static com.ixrevan.sns.internal.features.domain.navigation.model.NavigationState map(ServerNavigationStateDto dto) {
        NavigationDto navigation = dto.navigation;

        Boolean agreementConfirmedValue = navigation.secondFlag;
        Boolean trueValue = Boolean.TRUE;

        // The value read from secondFlag goes into the middle constructor slot, matching the order
        // firstFlag, secondFlag, thirdFlag.
        boolean secondFlag = ObjectUtils.areEqual(agreementConfirmedValue, trueValue);
        boolean firstFlag = ObjectUtils.areEqual(navigation.firstFlag, trueValue);
        boolean thirdFlag = ObjectUtils.areEqual(navigation.thirdFlag, trueValue);

        com.ixrevan.sns.internal.features.domain.navigation.model.NavigationFlags flags =
                new com.ixrevan.sns.internal.features.domain.navigation.model.NavigationFlags(firstFlag, secondFlag, thirdFlag);
        SdkStepDto step = dto.step;

        String stepName = step.name;
        com.ixrevan.sns.internal.features.domain.navigation.model.StepType navigationState;

        // A Java switch on a String throws NullPointerException when stepName is null, so the name
        // must be present.
        switch (stepName) {

            // Simple names map to fixed singleton step types; only idDocSet needs more data.
            case "agreement":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.MessageStep.INSTANCE;
                break;

            case "idDocSet": {
                String remOpt = step.idDocSetType;

                // Without a document type no specific step can be chosen, so a fixed
                // "idDocSet:null" marker is reported as unsupported.
                if (remOpt == null) {
                    navigationState = new com.ixrevan.sns.internal.features.domain.navigation.model.UnsupportedStep("idDocSet:null");
                    break;
                }
                IdDocSetDto params = step.idDocSet;
                // A missing idDocSet block leaves all three options null, and they pass through as
                // null.
                String questionnaireDefId = params != null ? params.questionnaireDefId : null;
                String videoRequired = params != null ? params.videoRequired : null;
                String captureMode = params != null ? params.captureMode : null;

                // Map Email
                EmailVerificationDto email = step.emailVerification;
                // Both contact states are built before the type test, although only the email and
                // phone branches read them.
                PrefilledContact emailState = null;
                if (email != null) {
                    String emailValue = email.email;
                    // For example, email "a@b" with flag null gives PrefilledContact("a@b",
                    // false).
                    boolean immutable = ObjectUtils.areEqual(email.immutableEmailIfPresent, trueValue);
                    emailState = new PrefilledContact(emailValue, immutable);
                }

                // Map Phone
                PhoneVerificationDto phone = step.phoneVerification;
                PrefilledContact phoneState = null;
                if (phone != null) {
                    // The phone value may be null. It is passed through as is, with the immutable
                    // flag set to false unless it is TRUE.
                    String valuer = phone.phone;
                    boolean immutable = ObjectUtils.areEqual(phone.immutablePhoneIfPresent, trueValue);
                    phoneState = new PrefilledContact(valuer, immutable);
                }

                // The first TextUtil.matches check that matches wins, so the order of these tests decides the
                // result if type names overlap. Any idDocSetType not listed becomes a generic
                // IdDocSetStep that keeps the raw type.
                navigationState =
                        TextUtil.matches(remOpt, false, "APPLICANT_DATA") ?
                                new com.ixrevan.sns.internal.features.domain.navigation.model.ExtraDocumentStep(remOpt) :
                                TextUtil.matches(remOpt, false, "EMAIL_VERIFICATION") ?
                                        new com.ixrevan.sns.internal.features.domain.navigation.model.IdDocWithOptionsStep(remOpt, emailState) :
                                        TextUtil.matches(remOpt, false, "PHONE_VERIFICATION") ?
                                                new com.ixrevan.sns.internal.features.domain.navigation.model.IdDocWithSettingsStep(remOpt, phoneState) :
                                                TextUtil.matches(remOpt, false, "IDENTITY") ?
                                                        new com.ixrevan.sns.internal.features.domain.navigation.model.IdDocStep(remOpt) :
                                                        TextUtil.matches(remOpt, false, "SELFIE") ?
                                                                new com.ixrevan.sns.internal.features.domain.navigation.model.VideoStep(remOpt, videoRequired) :
                                                                TextUtil.matches(remOpt, false, "PROOF_OF_RESIDENCE") ?
                                                                        new com.ixrevan.sns.internal.features.domain.navigation.model.DocumentTypeStep(remOpt, captureMode) :
                                                                        TextUtil.matches(remOpt, false, "E_KYC") ?
                                                                                new com.ixrevan.sns.internal.features.domain.navigation.model.SkippableDocumentStep(remOpt) :
                                                                                TextUtil.matches(remOpt, false, "E_SIGN") ?
                                                                                        new com.ixrevan.sns.internal.features.domain.navigation.model.ImageUploadStep(remOpt) :
                                                                                        TextUtil.matches(remOpt, false, "QUESTIONNAIRE") ?
                                                                                                new com.ixrevan.sns.internal.features.domain.navigation.model.QuestionnaireStep(remOpt, questionnaireDefId) :
                                                                                                TextUtil.matches(remOpt, false, "PAYMENT_METHODS") ?
                                                                                                        new com.ixrevan.sns.internal.features.domain.navigation.model.UnsupportedDocumentStep(remOpt) :
                                                                                                        new com.ixrevan.sns.internal.features.domain.navigation.model.DefaultDocumentStep(remOpt);

                break;
            }

            case "resubmissionOverview":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.ReviewStep.INSTANCE;
                break;

            case "restrictedAccess":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.ExitStep.INSTANCE;
                break;

            case "verificationInProgress":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.PendingStep.INSTANCE;
                break;

            case "verificationCompleted":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.CompletedStep.INSTANCE;
                break;

            case "videoIdent":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.DelegatedStep.INSTANCE;
                break;

            case "welcome":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.IntroStep.INSTANCE;
                break;

            case "welcomeWithAgreement":
                navigationState = com.ixrevan.sns.internal.features.domain.navigation.model.FinishedStep.INSTANCE;
                break;

            default:
                // Any unrecognised name is kept verbatim inside UnsupportedStep, so the caller can
                // still see it.
                String unknownName = step.name;
                navigationState =
                        new com.ixrevan.sns.internal.features.domain.navigation.model.UnsupportedStep(unknownName);
                break;
        }

        // Step options
        StepOptionsResponse stepOptions = step.options;

        // Agreements
        AgreementDto agreementsDto = step.agreement;
        // Stays null when the step has no agreement block, so StepData then carries null
        // agreements.
        com.ixrevan.sns.internal.features.domain.navigation.model.StepAgreements agreements = null;

        if (agreementsDto != null) {
            boolean confirmed = ObjectUtils.areEqual(agreementsDto.agreementConfirmed, trueValue);
            Iterable agreementsList = agreementsDto.agreements;
            // A null list is replaced with an empty list, so the copy loop runs over that instead of
            // failing.
            if (agreementsList == null) {
                agreementsList = CollectionsKt.emptyList();
            }

            // collectionSizeOrDefault with 10 supplies the initial capacity of the copy list.
            int agreementsSize = CollectionsKt.collectionSizeOrDefault(agreementsList, 10);
            ArrayList list1 = new ArrayList(agreementsSize);

            for (com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem item :
                    (Iterable<com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem>) agreementsList) {
                // Standard items go through AgreementItem.withCustom with FALSE, while the custom
                // list below uses TRUE. The two lists are kept separate in StepAgreements.
                com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem aCopy = com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem.withCustom(item, Boolean.FALSE);
                list1.add(aCopy);
            }

            Iterable customList = agreementsDto.customAgreements;
            Iterable emptyList = customList;
            if (customList == null) {
                emptyList = CollectionsKt.emptyList();
            }

            // Both lists are sized this way. With a null custom list the loop runs zero times and
            // list2 ends up empty.
            int customSize = CollectionsKt.collectionSizeOrDefault(emptyList, 10);
            ArrayList list2 = new ArrayList(customSize);

            for (com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem item :
                    (Iterable<com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem>) emptyList) {
                com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem aCopy = com.ixrevan.sns.internal.features.data.model.common.remote.AgreementItem.withCustom(item, Boolean.TRUE);
                list2.add(aCopy);
            }

            agreements =
                    new com.ixrevan.sns.internal.features.domain.navigation.model.StepAgreements(list1, list2, confirmed);
        }

        com.ixrevan.sns.internal.features.domain.navigation.model.StepData flowOptions =
                new com.ixrevan.sns.internal.features.domain.navigation.model.StepData(stepOptions, agreements);

        // stepFlag is passed through as a nullable Boolean, not reduced to a primitive.
        Boolean skipValue = step.stepFlag;
        String modeValue = step.displayMode;
        // Only the exact strings "minimal" and "disabled" produce a mode; any other value,
        // including null, gives a null mode.
        com.ixrevan.sns.internal.features.domain.navigation.model.DisplayMode mode = ObjectUtils.areEqual(modeValue, "minimal") ?
                com.ixrevan.sns.internal.features.domain.navigation.model.MinimalDisplayMode.INSTANCE :
                ObjectUtils.areEqual(modeValue, "disabled") ?
                        com.ixrevan.sns.internal.features.domain.navigation.model.StepDisabled.INSTANCE :
                        null;

        com.ixrevan.sns.internal.features.domain.navigation.model.CurrentStep stepModel =
                new com.ixrevan.sns.internal.features.domain.navigation.model.CurrentStep(navigationState, flowOptions, skipValue, mode);

        String versionValue = dto.version;

        NavigationParamsDto paramsValue = dto.params;
        com.ixrevan.sns.internal.features.domain.navigation.model.NavigationParams paramsModel = null;

        // Params are copied field by field into the domain model only when the response includes
        // them.
        if (paramsValue != null) {
            Map paramsMap = paramsValue.values;
            Map paramsExtra = paramsValue.extraValues;
            ParamsConfig paramsMeta = paramsValue.config;

            paramsModel = new com.ixrevan.sns.internal.features.domain.navigation.model.NavigationParams(paramsMap, paramsExtra, paramsMeta);
        }

        ApplicantReviewResponse review = dto.applicantReview;
        com.ixrevan.sns.internal.features.data.model.common.ApplicantReview reviewModel = null;
        if (review != null) {
            Integer reviewId = review.reviewId;

            ReviewStatusType reviewStatus = review.reviewStatus;
            // A missing review status becomes ReviewStatusType.Unknown, so the domain review
            // always has a type.
            ReviewStatusType type = reviewStatus != null ?
                    reviewStatus :
                    ReviewStatusType.Unknown;

            Integer reviewLevel = review.reviewLevel;
            String reviewDate = review.reviewDate;

            ReviewerResponse reviewer = review.reviewer;
            // The reviewer is converted by ReviewerMapper only when present; otherwise it stays
            // null.
            Reviewer reviewerModel = reviewer != null ? ReviewerMapper.toReviewer(reviewer) : null;

            Long createdAt = review.createdAt;
            Long updatedAt = review.updatedAt;

            String reviewComment = review.reviewComment;

            // The arguments follow the constructor's order, with updatedAt placed before
            // createdAt. levelName is passed straight from the response.
            reviewModel =
                    new com.ixrevan.sns.internal.features.data.model.common.ApplicantReview(reviewId, type, reviewLevel, reviewDate, reviewerModel, updatedAt, createdAt, reviewComment, review.levelName);
        }

        // version may be null, as may the params and review models when those parts were missing
        // from the response.
        return new com.ixrevan.sns.internal.features.domain.navigation.model.NavigationState(flags, stepModel, versionValue, paramsModel, reviewModel);
    }
}
