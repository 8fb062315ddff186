// Stand-in for the Flutter embedding's surface view: the view shown once the UI is displayed and
// the renderer it draws.
package unnamed;

import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class RendererHolder {
    public final View view;
    public final FlutterRenderer renderer;

    public RendererHolder(View view, FlutterRenderer renderer) {
        this.view = view;
        this.renderer = renderer;
    }
}
