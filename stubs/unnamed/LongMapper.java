// Stand-in for a CameraX mapping function over Long values (not served).
package unnamed;

public interface LongMapper {
    Object map(Long value);
}
