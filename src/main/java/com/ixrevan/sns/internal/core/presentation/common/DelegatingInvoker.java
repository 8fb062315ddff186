/*
 * Packs many zero-argument providers into one Invokable class: kind selects which static provide
 * method to call, and target is the object handed to it. Each case casts target to the type its
 * method takes, so a kind must be paired with a target of matching type or invoke throws
 * ClassCastException. The targets include a base lifecycle controller, a socket repository, domain
 * use cases, camera presenters and fragments, document overlay views, geo views and many step
 * fragments. Nothing is computed at construction; every invoke calls the chosen provide method
 * again, so the result reflects the target's state at call time.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.view.View;

import com.ixrevan.sns.internal.features.domain.DomainInteractor;
import com.ixrevan.sns.internal.features.domain.DomainInteractors;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraPresenter;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraViews;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentFrame;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentOverlay;
import com.ixrevan.sns.internal.features.presentation.geo.GeoViews;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;

import unnamed.Invokable;

public final class DelegatingInvoker implements Invokable
{
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negative ones included, falls through to the restrictions provider.
     */
    public final int kind;
    /**
     * Held as Object because its real type depends on kind. No check is made at construction, so a
     * mismatch only surfaces on the first invoke.
     */
    public final Object target;

    public DelegatingInvoker(final int kind, final Object o) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final Object invoke() {
        // Example: new DelegatingInvoker(6, presenter) calls
        // DocumentCameraPresenter.provide(presenter) each time invoke runs. Renumbering any case
        // would silently send targets built for that number to a different provider.
        switch (this.kind) {
            case 0: {
                // Kind 0 is the generic controller case and accepts any BaseLifecycleController
                // subclass.
                return BaseLifecycleController.provide((BaseLifecycleController)this.target);
            }
            case 1: {
                return com.ixrevan.sns.internal.features.data.repository.socket.SocketRepository.provide((com.ixrevan.sns.internal.features.data.repository.socket.SocketRepository)this.target);
            }
            case 2: {
                // Kind 2 casts to DomainInteractor but calls the provider on DomainInteractors.
                return DomainInteractors.provide((DomainInteractor)this.target);
            }
            case 3: {
                return com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase.provide((com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase)this.target);
            }
            case 4: {
                return com.ixrevan.sns.internal.features.domain.StepUseCase.provide((com.ixrevan.sns.internal.features.domain.StepUseCase)this.target);
            }
            case 5: {
                return com.ixrevan.sns.internal.features.presentation.camera.CameraPresenter.provide((com.ixrevan.sns.internal.features.presentation.camera.CameraPresenter)this.target);
            }
            case 6: {
                return DocumentCameraPresenter.provide((DocumentCameraPresenter)this.target);
            }
            case 7: {
                return com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraFragment.provide((com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraFragment)this.target);
            }
            case 8: {
                // Kind 8 takes a plain View, so any view type passes the cast.
                return DocumentOverlay.provide((View)this.target);
            }
            case 9: {
                // Kind 9 expects a DocumentFrame, while the provider lives on DocumentCameraViews.
                return DocumentCameraViews.provide((DocumentFrame)this.target);
            }
            case 10: {
                return com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraFragment.provide((com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraFragment)this.target);
            }
            case 11: {
                return com.ixrevan.sns.internal.features.presentation.camera.CameraController.provide((com.ixrevan.sns.internal.features.presentation.camera.CameraController)this.target);
            }
            case 12: {
                return com.ixrevan.sns.internal.features.presentation.consent.ConsentFragment.provide((com.ixrevan.sns.internal.features.presentation.consent.ConsentFragment)this.target);
            }
            case 13: {
                return com.ixrevan.sns.internal.features.presentation.error.ErrorFragment.provide((com.ixrevan.sns.internal.features.presentation.error.ErrorFragment)this.target);
            }
            case 14: {
                return com.ixrevan.sns.internal.features.presentation.esign.ESignFragment.provide((com.ixrevan.sns.internal.features.presentation.esign.ESignFragment)this.target);
            }
            case 15: {
                return com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment.provide((com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment)this.target);
            }
            case 16: {
                // Kind 16 expects a ValueHolder rather than a fragment or view.
                return GeoViews.provide((com.ixrevan.sns.internal.features.domain.utils.ValueHolder)this.target);
            }
            case 17: {
                return com.ixrevan.sns.internal.features.presentation.intro.IntroFragment.provide((com.ixrevan.sns.internal.features.presentation.intro.IntroFragment)this.target);
            }
            case 18: {
                return com.ixrevan.sns.internal.features.presentation.otp.OtpFragment.provide((com.ixrevan.sns.internal.features.presentation.otp.OtpFragment)this.target);
            }
            case 19: {
                return com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.PaymentMethodSelectorFragment.provide((com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.PaymentMethodSelectorFragment)this.target);
            }
            case 20: {
                return com.ixrevan.sns.internal.features.presentation.poa.PoaFragment.provide((com.ixrevan.sns.internal.features.presentation.poa.PoaFragment)this.target);
            }
            case 21: {
                return com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataPreviewFragment.provide((com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataPreviewFragment)this.target);
            }
            case 22: {
                return com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainFragment.provide((com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainFragment)this.target);
            }
            case 23: {
                return com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.pin.EidPinFragment.provide((com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.pin.EidPinFragment)this.target);
            }
            case 24: {
                return com.ixrevan.sns.internal.features.presentation.preview.photo.common.PhotoPreviewFragment.provide((com.ixrevan.sns.internal.features.presentation.preview.photo.common.PhotoPreviewFragment)this.target);
            }
            case 25: {
                return com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPreviewFragment.provide((com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPreviewFragment)this.target);
            }
            case 26: {
                return com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment.provide((com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment)this.target);
            }
            case 27: {
                return com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimplePreviewFragment.provide((com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimplePreviewFragment)this.target);
            }
            case 28: {
                return SNSQuestionnaireFragment.provide((SNSQuestionnaireFragment)this.target);
            }
            // Any kind outside 0 to 28 ends here. An unintended kind therefore throws
            // ClassCastException unless its target happens to be a RestrictionsFragment.
            default: {
                return com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment.provide((com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment)this.target);
            }
        }
    }
}
