/*
 * Value type for a closing camera state carrying an optional CameraError; equality and hashing
 * depend only on that error.
 */
package unnamed;

public final class CameraStateClosing extends CameraStateBase {
    public final CameraError cameraErrorCode;

    public CameraStateClosing(CameraError cameraErrorCode) {
        this.cameraErrorCode = cameraErrorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraStateClosing)) {
            return false;
        }
        CameraStateClosing closing = (CameraStateClosing) other;
        return ObjectUtils.equal(cameraErrorCode, closing.cameraErrorCode);
    }

    @Override
    public final int hashCode() {
        CameraError cameraError = cameraErrorCode;
        // A null error hashes to 0; otherwise the hash is the error's int code itself, so code 5
        // gives 5.
        return cameraError == null ? 0 : Integer.hashCode(cameraError.code);
    }

    @Override
    public final String toString() {
        return "CameraStateClosing(cameraErrorCode=" + cameraErrorCode + ")";
    }
}
