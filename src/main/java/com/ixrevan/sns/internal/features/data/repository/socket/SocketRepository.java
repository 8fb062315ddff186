/*
 * Declares the socket repository, whose static provide hands back the very instance it receives,
 * widened to Object, so callers must cast it back.
 */
package com.ixrevan.sns.internal.features.data.repository.socket;

/**
 * The server's live connection for a step.
 */
public class SocketRepository {
    /**
     * The socket repository itself, to those it hands itself to.
     */
    public static Object provide(SocketRepository socketRepository) {
        return socketRepository;
    }
}
