package encoder;

/** An encoder's options (none used). */
public class Options {
}
