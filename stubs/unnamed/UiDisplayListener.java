// Stand-in for the Flutter embedding's UI-display listener (FlutterUiDisplayListener).
package unnamed;

public interface UiDisplayListener {
    void onUiDisplayed();

    void onUiNoLongerDisplayed();
}
