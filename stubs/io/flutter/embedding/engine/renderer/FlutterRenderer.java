// Stand-in for the Flutter embedding's renderer (a host piece): it follows the engine's UI-display
// state through its own listener, as the embedding's does.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

import unnamed.VisibilityListener;

public class FlutterRenderer {
    public final FlutterJNI flutterJNI;
    public boolean isDisplayingFlutterUi;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
        flutterJNI.addIsDisplayingFlutterUiListener(new VisibilityListener(1, this));
    }
}
