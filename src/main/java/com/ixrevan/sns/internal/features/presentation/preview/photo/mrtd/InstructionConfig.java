/*
 * Holds the raw resource id of the intro animation and is compared by that id alone.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality and hashCode use only instructionRes, so two configs with the same resource id are
 * interchangeable as keys.
 */
public final class InstructionConfig {
    public final int instructionRes;

    public InstructionConfig(int instructionRes) {
        this.instructionRes = instructionRes;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstructionConfig)) {
            return false;
        }
        // Any two instances with the same id are equal, e.g. new InstructionConfig(7) equals
        // another new InstructionConfig(7). The class is final, so instanceof admits no subclass.
        return this.instructionRes == ((InstructionConfig) obj).instructionRes;
    }

    @Override
    public final int hashCode() {
        // This agrees with equals: Integer.hashCode returns the int itself, so id 7 hashes to 7.
        return Integer.hashCode(this.instructionRes);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Config(instructionRes=" + this.instructionRes + ")";
    }
}
