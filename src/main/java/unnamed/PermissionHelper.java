package unnamed;

/** The type of MainActivity's PermissionHelper fields; nothing in the app reads them. */
public final class PermissionHelper {
}
