/*
 * Failures of the verification SDK; the package-private constructor lets only subclasses in this
 * package, such as Api, extend it.
 */
package com.ixrevan.sns.core.data.model;

/**
 * A failure of the verification SDK.
 */
public abstract class SNSException extends Exception {
    SNSException(String message) {
        super(message);
    }

    /**
     * An error answer of the verification server: its HTTP status and the description it gave.
     */
    public static final class Api extends SNSException {
        public final int code;
        public final String description;

        public Api(int code, String description) {
            // Code 404 with description "Not found" gives "HTTP 404: Not found"; a null
            // description gives just "HTTP 404".
            super("HTTP " + code + (description != null ? ": " + description : ""));
            this.code = code;
            this.description = description;
        }
    }
}
