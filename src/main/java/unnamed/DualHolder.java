/*
 * Holds one PrimaryValue and one SecondaryValue together; the constructor takes the secondary
 * value first.
 */
package unnamed;

public final class DualHolder {
    public final PrimaryValue primary;
    public final SecondaryValue secondary;

    public DualHolder(SecondaryValue list, PrimaryValue categories) {
        this.primary = categories;
        this.secondary = list;
    }
}
