/*
 * Field-less parameter object handed to selectAudio and on to its item factory.
 */
package selection;

public class SelectionParameters {
}
