/*
 * Declares ActivityListener as a BaseListener subtype that adds no members of its own.
 */
package unnamed;

public interface ActivityListener extends BaseListener {}
