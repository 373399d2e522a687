package app.media;

import session.SessionRepository;

/** The camera's torch-as-flash workaround. */
public class StatusPresenter {
    public StatusPresenter(SessionRepository quirks) {
    }
}
