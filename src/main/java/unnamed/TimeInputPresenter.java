/*
 * The three calls a picker makes on one input mode: hide, show and redraw.
 */
package unnamed;

/**
 * One way of entering a time in a time picker, which the picker shows, hides and refreshes.
 */
public interface TimeInputPresenter {
    void hideContent();

    void showContent();

    void invalidate();
}
