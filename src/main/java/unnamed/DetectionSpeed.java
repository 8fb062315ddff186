/*
 * An enum with two constants; NORMAL is declared first, so its ordinal is 0.
 */
package unnamed;

/** How often the scanner looks at frames: NORMAL once per detection timeout, UNRESTRICTED every frame. */
public enum DetectionSpeed {
    NORMAL,
    UNRESTRICTED
}
