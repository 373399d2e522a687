package h5;

import java.io.File;
import java.util.UUID;

public class r {
    /** A file's path on the server. */
    public static String e(String channelID, byte channelType, String localPath) {
        return "chat/" + channelType + "/" + channelID + "/" + UUID.randomUUID() + "_" + new File(localPath).getName();
    }
}
