package app.dns;

/** A dialog button press; index 1 is the confirm button. */
public interface ClickListener {
    void onClick(int index);
}
