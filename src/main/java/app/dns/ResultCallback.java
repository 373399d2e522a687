package app.dns;

import listener.ResultListener;

/** A server reply: the reply's status and message, else the server's code and message. */
public interface ResultCallback extends ResultListener {
}
