// Stand-in for CameraX's non-blocking analyzer (camera-core is not served): it keeps only the newest frame and hands
// it to the analyzer when the frame before it is done; CacheAnalyzingImageProxy.c is that hand-over.
package androidx.camera.core;

public final class ImageAnalysisNonBlockingAnalyzer {
    public final ImageAnalysis.Analyzer analyzer;

    public ImageProxy cachedImage;

    public ImageAnalysisNonBlockingAnalyzer(ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    void analyzeCachedImage() {
        ImageProxy image = cachedImage;
        cachedImage = null;
        if (image != null) {
            analyzer.analyze(image);
        }
    }

    public static final class CacheAnalyzingImageProxy {
        private CacheAnalyzingImageProxy() {
        }

        public static void c(ImageAnalysisNonBlockingAnalyzer analyzer) {
            analyzer.analyzeCachedImage();
        }
    }
}
