/*
 * Builds an upload's server path as chat/type/channelID/UUID_name, e.g. chat/2/g1/<uuid>_a.jpg for
 * local /sd/a.jpg.
 */
package h5;

import java.io.File;
import java.util.UUID;

public class UploadPath {
    /** A file's path on the server. */
    public static String of(String channelID, byte channelType, String localPath) {
        return "chat/" + channelType + "/" + channelID + "/" + UUID.randomUUID() + "_" + new File(localPath).getName();
    }
}
