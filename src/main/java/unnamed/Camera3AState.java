/*
 * Value holder for a camera's 3A state: exposure, focus and white-balance modes, flash mode, a
 * region list for each of the three, and the three lock flags. Any field may be null. equals,
 * hashCode and toString all cover the ten fields in the same order.
 */
package unnamed;

import java.util.List;

public final class Camera3AState {
    public final AeMode aeMode;

    public final AfMode afMode;

    public final AwbMode awbMode;

    public final FlashMode flashMode;

    public final List aeRegions;

    public final List afRegions;

    public final List awbRegions;

    public final Boolean aeLock;

    public final Boolean afLock;

    public final Boolean awbLock;

    public Camera3AState(AeMode aEMode, AfMode aFMode, AwbMode aWBMode, FlashMode flashMode, List aERegions, List aFRegions, List aWBRegions, Boolean aEILock, Boolean aFILock, Boolean aWBILock) {
        this.aeMode = aEMode;
        this.afMode = aFMode;
        this.awbMode = aWBMode;
        this.flashMode = flashMode;
        this.aeRegions = aERegions;
        this.afRegions = aFRegions;
        this.awbRegions = aWBRegions;
        this.aeLock = aEILock;
        this.afLock = aFILock;
        this.awbLock = aWBILock;
    }

    /**
     * Fields are compared one by one with ObjectUtils.areEqual, and the first mismatch returns
     * false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Camera3AState)) {
            return false;
        }
        Camera3AState other = (Camera3AState) o;
        if (!ObjectUtils.areEqual(aeMode, other.aeMode)) {
            return false;
        }
        if (!ObjectUtils.areEqual(afMode, other.afMode)) {
            return false;
        }
        if (!ObjectUtils.areEqual(awbMode, other.awbMode)) {
            return false;
        }
        if (!ObjectUtils.areEqual(flashMode, other.flashMode)) {
            return false;
        }
        if (!ObjectUtils.areEqual(aeRegions, other.aeRegions)) {
            return false;
        }
        if (!ObjectUtils.areEqual(afRegions, other.afRegions)) {
            return false;
        }
        if (!ObjectUtils.areEqual(awbRegions, other.awbRegions)) {
            return false;
        }
        if (!ObjectUtils.areEqual(aeLock, other.aeLock)) {
            return false;
        }
        if (!ObjectUtils.areEqual(afLock, other.afLock)) {
            return false;
        }
        if (!ObjectUtils.areEqual(awbLock, other.awbLock)) {
            return false;
        }
        return true;
    }

    /**
     * Mode fields contribute Integer.hashCode of their int value field; other fields use their own
     * hashCode, and null adds 0. Each step adds a field and multiplies by 31. For example, with
     * only aeMode set, holding value 1, the result is 31 to the ninth power. That exceeds int
     * range, so it wraps around, which hashCode permits.
     */
    @Override
    public final int hashCode() {
        int result = (aeMode == null ? 0 : Integer.hashCode(aeMode.value)) * 31;
        result = (result + (afMode == null ? 0 : Integer.hashCode(afMode.value))) * 31;
        result = (result + (awbMode == null ? 0 : Integer.hashCode(awbMode.value))) * 31;
        result = (result + (flashMode == null ? 0 : Integer.hashCode(flashMode.value))) * 31;
        result = (result + (aeRegions == null ? 0 : aeRegions.hashCode())) * 31;
        result = (result + (afRegions == null ? 0 : afRegions.hashCode())) * 31;
        result = (result + (awbRegions == null ? 0 : awbRegions.hashCode())) * 31;
        result = (result + (aeLock == null ? 0 : aeLock.hashCode())) * 31;
        result = (result + (afLock == null ? 0 : afLock.hashCode())) * 31;
        return result + (awbLock == null ? 0 : awbLock.hashCode());
    }

    /**
     * Prints as State3A(...), and null fields appear as "null".
     */
    @Override
    public final String toString() {
        return "State3A(aeMode=" + aeMode + ", afMode=" + afMode + ", awbMode=" + awbMode + ", flashMode=" + flashMode
                + ", aeRegions=" + aeRegions + ", afRegions=" + afRegions + ", awbRegions=" + awbRegions
                + ", aeLock=" + aeLock + ", afLock=" + afLock + ", awbLock=" + awbLock + ")";
    }
}
