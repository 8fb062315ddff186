/*
 * Fixed set of certificate error kinds, with UNKNOWN as the catch-all value.
 */
package unnamed;

/** The kinds of SSL certificate error a web view reports. */
public enum CertificateError {
    DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN
}
