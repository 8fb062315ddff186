// Stand-in for CameraX's LiveData mapping function type (not served): maps one value to another.
package unnamed;

public interface ReleaseListener {
    Object transform(Object input);
}
