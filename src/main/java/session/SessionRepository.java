package session;

/** The camera session's quirk list. */
public class SessionRepository {
}
