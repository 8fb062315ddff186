/*
 * Contract for handling one channel method call, where the reply goes through the given
 * MethodResult.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.security.NoSuchAlgorithmException;

public interface PluginMethodHandler {
  void onMethodCall(CallInfo call, MethodResult result) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException;
}
