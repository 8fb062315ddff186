// Stand-in for the Flutter embedding's Dart entrypoint: a bundle path and the library holding the
// entrypoint function (null: the bundle's main library).
package unnamed;

public final class DartEntry {
    public final String bundlePath;
    public String library;

    public DartEntry(String bundlePath) {
        this.bundlePath = bundlePath;
    }
}
