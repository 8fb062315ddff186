package unnamed;

/** The scanner has no bound camera. */
public final class CameraUnavailableException extends Exception {
}
