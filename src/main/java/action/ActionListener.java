package action;

/** A menu item click. */
public interface ActionListener {
    void onItemClick(int position);
}
