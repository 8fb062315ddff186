/*
 * An immutable holder of a single value: either the reply or an ErrorResult.
 */
package unnamed;

/** The outcome handed to a pigeon reply callback: a value, or an ErrorResult. */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
