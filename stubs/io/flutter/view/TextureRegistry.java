// Stand-in for the Flutter engine's TextureRegistry (a host piece: no engine renders here). Its SurfaceProducer is a
// texture surface that the plug-in sizes and draws into; the engine would show it as a Flutter texture.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    /**
     * A concrete class here; in the Flutter engine, SurfaceProducer is an interface that the
     * engine implements.
     */
    final class SurfaceProducer {
        private final SurfaceTexture texture = new SurfaceTexture(0);

        private final Surface surface = new Surface(texture);

        public int width;

        public int height;

        public Callback callback;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        public Surface getSurface() {
            return surface;
        }

        /** Told by the engine about the producer's surface. */
        public interface Callback {
        }
    }
}
