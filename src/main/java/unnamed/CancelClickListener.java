/*
 * When the dialog button is pressed, answers the pending result with error code "cancelada" and
 * message "firmar:cancelar"; the tag argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** The prompt's negative button: the pending signing request is answered "cancelada". */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final MainThreadResult result;

    public CancelClickListener(int tag, MainThreadResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.error("cancelada", "firmar:cancelar");
    }
}
