/*
 * Holds the server's navigation response: global flags, optional parameters, the required current
 * step, a version string and an optional applicant review. The seen-mask constructor fails when
 * the step is absent, and fills in a default NavigationDto when navigation is absent.
 * ServerNavigationStateMapper reads every field to build the domain NavigationState.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantReviewResponse;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import unnamed.ObjectUtils;

@Serializable
public final class ServerNavigationStateDto {
    public static final ServerNavigationStateDtoCompanion Companion = new ServerNavigationStateDtoCompanion();

    /**
     * Set to a new NavigationDto when bit 1 is clear.
     */
    public final NavigationDto navigation;
    public final NavigationParamsDto params;
    /**
     * The only required field; bit 4 must be present in the mask.
     */
    public final SdkStepDto step;
    public final String version;
    public final ApplicantReviewResponse applicantReview;

    /**
     * Bit 1 is navigation, 2 params, 4 step, 8 version and 0x10 applicantReview. For example, seen
     * = 12 keeps step and version, gives navigation a fresh default, and nulls params and
     * applicantReview. seen = 3 has no step bit, so it throws.
     */
    public ServerNavigationStateDto(int seen, NavigationDto navigation, NavigationParamsDto params, SdkStepDto step, String version, ApplicantReviewResponse applicantReview) {
        // Bit 4 (step) must be set. If it is not, throwMissingFieldException is called with the seen mask and the
        // expected mask 4 before any field is assigned.
        if (4 != (seen & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, ServerNavigationStateDtoSerializer.instance.getDescriptor());
            // This throw is reached only if throwMissingFieldException returns normally, and it
            // keeps the final fields from being left unassigned.
            throw null;
        }
        this.navigation = (seen & 1) == 0 ? new NavigationDto() : navigation;
        if ((seen & 2) == 0) {
            this.params = null;
        } else {
            this.params = params;
        }
        // The step is stored without a bit check, because the guard above has already required bit
        // 4.
        this.step = step;
        if ((seen & 8) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
        if ((seen & 0x10) == 0) {
            this.applicantReview = null;
            return;
        }
        this.applicantReview = applicantReview;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerNavigationStateDto)) {
            return false;
        }
        ServerNavigationStateDto dto = (ServerNavigationStateDto) other;
        if (!ObjectUtils.areEqual(navigation, dto.navigation)) {
            return false;
        }
        if (!ObjectUtils.areEqual(params, dto.params)) {
            return false;
        }
        if (!ObjectUtils.areEqual(step, dto.step)) {
            return false;
        }
        if (!ObjectUtils.areEqual(version, dto.version)) {
            return false;
        }
        if (!ObjectUtils.areEqual(applicantReview, dto.applicantReview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // navigation and step are hashed without a null check. Each step multiplies the running
        // total by 31 before adding the next field's hash, and nullable fields add 0 when null.
        int navigationHash = navigation.hashCode() * 31;
        NavigationParamsDto p = this.params;
        int paramsHash = (navigationHash + (p == null ? 0 : p.hashCode())) * 31;
        int stepHash = (step.hashCode() + paramsHash) * 31;
        String v = this.version;
        int versionHash = (stepHash + (v == null ? 0 : v.hashCode())) * 31;
        ApplicantReviewResponse r = this.applicantReview;
        return versionHash + (r != null ? r.hashCode() : 0);
    }

    @Override
    public final String toString() {
        NavigationDto nav = this.navigation;
        NavigationParamsDto p = this.params;
        SdkStepDto s = step;
        String v = this.version;
        ApplicantReviewResponse r = this.applicantReview;
        return "ServerNavigationStateDto(navigation=" + nav + ", params=" + p + ", step=" + s + ", version=" + v + ", applicantReview=" + r + ")";
    }
}
