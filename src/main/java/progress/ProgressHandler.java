package progress;

/** A loader's next step after an error. */
public class ProgressHandler {
}
