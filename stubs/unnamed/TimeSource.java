// Stand-in for CameraX camera-video's time provider (not served): the clocks a timebase converter reads.
package unnamed;

public interface TimeSource {
}
