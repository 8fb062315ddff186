/*
 * Keeps each setting only when its seen bit is set, so the mask tells an absent key from a sent
 * value.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation;

/**
 * Per-document settings of an "idDocSet" step. seen bits: 1 videoRequired, 2 questionnaireDefId,
 * 4 captureMode; a clear bit stores null.
 */
public final class IdDocSetDto {
    public static final IdDocSetDtoCompanion Companion = new IdDocSetDtoCompanion();

    public final String videoRequired;
    public final String questionnaireDefId;
    public final String captureMode;

    public IdDocSetDto(int seen, String videoRequired, String questionnaireDefId, String captureMode) {
        // Example: seen 5, that is 1 | 4, keeps videoRequired and captureMode and stores null for
        // questionnaireDefId.
        this.videoRequired = (seen & 1) == 0 ? null : videoRequired;
        this.questionnaireDefId = (seen & 2) == 0 ? null : questionnaireDefId;
        this.captureMode = (seen & 4) == 0 ? null : captureMode;
    }
}
