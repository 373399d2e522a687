package session;

import camera.CaptureSession;

/** The camera session's quirk list. */
public class SessionRepository extends CaptureSession {
}
