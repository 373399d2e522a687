package camera;

import java.util.ArrayList;
import java.util.List;

/** The camera session's quirks (device workarounds). */
public class CaptureSession {
    public final List<Object> quirks = new ArrayList<>();

    /** The first held quirk of that class, else null. */
    public Object getQuirk(Class<?> type) {
        for (Object quirk : quirks) if (type.isInstance(quirk)) return quirk;
        return null;
    }
}
