/*
 * Three change states with no data attached: NONE, ADDING and REMOVING.
 */
package unnamed;

public enum ChangeType {
    NONE(),
    ADDING(),
    REMOVING;

    private ChangeType() {
    }
}
