package bindings;

/** The app module's binding variable names by BR id: those of the UI kit. */
public class BrIdLookup extends lookup.BindingBrIds {
}
