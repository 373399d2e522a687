package user;

import com.chat.base.base.WKBaseModel;

/** The app's request runner. */
public final class WKBaseModelHolder {
    public static final WKBaseModel model = new WKBaseModel();
}
