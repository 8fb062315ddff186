// Stand-in for Media3's MuxerException (not served): the muxer refused a track or a sample.
package unnamed;

public final class MuxerException extends Exception {
    public MuxerException(String message) {
        super(message);
    }
}
