/*
 * An immutable bundle of the three configs that MrtdFragment builds once and hands to
 * MrtdLayoutHandler through a provider. Each field is fixed at construction.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

/**
 * What the MRTD screen's parts show: the help sheet, the instruction animation and the result.
 */
public final class MrtdLayoutConfig {
    public final ActionConfig actionConfig;
    public final InstructionConfig instructionConfig;
    public final ResultConfig resultConfig;

    public MrtdLayoutConfig(ActionConfig actionConfig, InstructionConfig instructionConfig, ResultConfig resultConfig) {
        this.actionConfig = actionConfig;
        this.instructionConfig = instructionConfig;
        this.resultConfig = resultConfig;
    }
}
