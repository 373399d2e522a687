package encoder;

import java.io.File;

/** Writes data into a cache file. */
public interface Encoder {
    boolean encode(Object data, File dest, Options options);
}
