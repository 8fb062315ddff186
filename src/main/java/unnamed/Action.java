/*
 * Single-method callback that maps an ActionInput to a result of any type.
 */
package unnamed;

/** A function of one ActionInput. */
public interface Action {
    Object invoke(ActionInput input);
}
