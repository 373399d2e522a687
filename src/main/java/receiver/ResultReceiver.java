package receiver;

import request.RequestResultListener;

/** A request listener. */
public interface ResultReceiver extends RequestResultListener {
}
