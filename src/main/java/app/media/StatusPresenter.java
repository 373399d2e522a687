package app.media;

import session.SessionRepository;

/** The camera's torch-as-flash workaround, decided by the session's quirks. */
public class StatusPresenter {
    public StatusPresenter(SessionRepository quirks) {
    }
}
