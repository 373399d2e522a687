package dash;

import java.io.IOException;

/** A DASH loader's task, such as the time load. */
public interface DashLoadable {
    void load() throws IOException;
}
