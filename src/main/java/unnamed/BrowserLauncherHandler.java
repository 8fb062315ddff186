/*
 * Exposes a method channel that opens links in an external browser activity, admitting only links
 * that pass fixed checks. onMethodCall picks the branch by method name, validates the "enlace"
 * argument or uses a fixed support link, and passes the resulting Uri, or null, to launchUri,
 * whose status string goes back through result.success. Unknown or null method names get
 * notImplemented. The regex fields are shared, immutable path checks used only by the explorer
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.norvatec.app.MainActivity;

/** Manejador de plataforma del canal del navegador. */
public final class BrowserLauncherHandler implements PluginMethodHandler {
  /**
   * An optional network prefix, then /tx/ and exactly 64 hex digits; "/signet/tx/" plus 64 hex
   * digits passes, while "/mainnet/tx/..." does not.
   */
  public static final RegexPattern txPattern = new RegexPattern("^(/testnet4|/testnet|/signet)?/tx/[0-9a-fA-F]{64}$");
  /**
   * Matches only an empty path or a single "/".
   */
  public static final RegexPattern rootPattern = new RegexPattern("^/?$");
  public static final RegexPattern transactionPattern = new RegexPattern("^/transaction/[0-9a-fA-F]{64}$");
  /**
   * Needs the same 64-digit hash but also allows a 0x prefix, so a 66-character id starting with
   * 0x passes.
   */
  public static final RegexPattern txPrefixPattern = new RegexPattern("^/tx/(0x)?[0-9a-fA-F]{64}$");
  public final Activity activity;
  public final ChannelWrapper channel;

  public BrowserLauncherHandler(MainActivity mainActivity, Messenger messenger) {
    this.activity = mainActivity;

    this.channel = new ChannelWrapper(messenger, "com.norvatec.app/navegador");
    this.channel.setMethodCallHandler(this);
  }

  /**
   * Reports a status string instead of throwing: null input gives "rechazado", a missing handler
   * or a failed launch gives "sin_navegador", and success gives "abierta".
   */
  public final String launchUri(Uri uri) {
    if (uri == null) return "rechazado";

    Intent intent = new Intent("android.intent.action.VIEW", uri).addCategory("android.intent.category.BROWSABLE");

    PackageManager pm = this.activity.getPackageManager();

    // Resolving first catches the case where no browsable handler is installed; the catch blocks
    // still cover a launch that fails after this check.
    if (intent.resolveActivity(pm) == null) return "sin_navegador";

    try {
      this.activity.startActivity(intent);
      return "abierta";

    } catch (ActivityNotFoundException e) {
      return "sin_navegador";
    } catch (SecurityException e) {
      return "sin_navegador";
    }
  }

  @Override
  public final void onMethodCall(CallInfo call, MethodResult result) {
    String it = call.method;
    Uri parsed;
    if (it != null) {
      // The hash only narrows the case; each branch still compares the exact name, so a colliding
      // name falls through to notImplemented.
      switch (it.hashCode()) {
        case -1353345938:
          if (it.equals("abrirSoporte")) {
            String status = this.launchUri(Uri.parse("https://wa.me/15555550100"));

            result.success(status);
            return;
          }
          break;

        case 92613978:
          if (it.equals("abrir")) {
            String address = (String)call.argument("enlace");

            parsed = null;
            // A missing or empty link leaves parsed null, which launchUri reports as "rechazado".
            if (address != null && address.length() != 0) {
              Uri uri = Uri.parse(address);
              if (ObjectUtils.equals(uri.getScheme(), "https") && ObjectUtils.equals(uri.getHost(), "in.ixrevan.com") && uri.getUserInfo() == null && (uri.getPort() == -1 || uri.getPort() == 443)) {
                parsed = uri;
              }
            }

            String status = launchUri(parsed);

            result.success(status);
            return;
          }
          break;

        case 242871634:
          if (it.equals("abrirExplorador")) {
            String address = (String)call.argument("enlace");

            parsed = null;
            if (address != null && address.length() != 0) {
              Uri candidate = Uri.parse(address);
              // Unlike the "abrir" branch, any query string rejects the link here.
              if (ObjectUtils.equals(candidate.getScheme(), "https") && candidate.getUserInfo() == null && candidate.getQuery() == null && (candidate.getPort() == -1 || candidate.getPort() == 443)) {
                String path = candidate.getPath();
                // A null path becomes "" so the patterns can still run; "" passes only
                // rootPattern.
                if (path == null) {
                  path = "";
                }

                String fragment = candidate.getFragment();
                String host = candidate.getHost();
                if (host != null) {
                  boolean trusted;
                  // Each listed host has its own path rule; an unlisted host leaves the flag false
                  // and parsed null.
                  switch (host) {
                    case "mempool.space":
                      trusted = txPattern.matches(path) && fragment == null;
                      break;

                    case "polygonscan.com":
                    case "amoy.polygonscan.com":
                      trusted = txPrefixPattern.matches(path) && fragment == null;
                      break;

                    case "tronscan.org":
                    case "shasta.tronscan.org":
                      // Tronscan keeps the transaction route in the fragment.
                      trusted = rootPattern.matches(path) && fragment != null && transactionPattern.matches(fragment);
                      break;

                    default:
                      trusted = false;
                      break;
                  }

                  if (trusted) {
                    parsed = candidate;
                  }
                }
              }
            }

            // Rejected links arrive here as null, so the caller still receives a status,
            // "rechazado", through success rather than an error.
            String status = launchUri(parsed);
            result.success(status);
            return;
          }
          break;
      }
    }

    result.notImplemented();
  }
}
