/*
 * A Runnable that carries a prepared Signature, the payload to sign, the prompt's title and cancel
 * text, a CancellationSignal and the once-only result. When run, it hands them all to the plugin's
 * showPrompt.
 */
package unnamed;

import android.os.CancellationSignal;

import java.security.Signature;

/** Shows the prompt for a signer that KeyStoreSignTask prepared, on the main thread. */
public final class SignTaskRunnable implements Runnable {
    public final BiometricHuellaPlugin plugin;
    public final Signature signature;
    public final byte[] payload;
    public final String title;
    public final String cancelText;
    public final CancellationSignal signal;
    public final MainThreadResult result;

    public SignTaskRunnable(BiometricHuellaPlugin plugin, Signature signature, byte[] payload, String title,
            String cancelText, CancellationSignal signal, MainThreadResult result) {
        this.plugin = plugin;
        this.signature = signature;
        this.payload = payload;
        this.title = title;
        this.cancelText = cancelText;
        this.signal = signal;
        this.result = result;
    }

    @Override
    public final void run() {
        // showPrompt runs on whatever thread executes this Runnable, so the thread it is posted to
        // decides where the prompt is shown.
        plugin.showPrompt(signature, payload, title, cancelText, signal, result);
    }
}
