/*
 * Lookup tables that turn enum ordinals into the small case numbers that switch statements use:
 * TokenResult.ResponseCode fills the first array and InstallationResponse.ResponseCode fills the
 * second.
 */
package unnamed;

import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$AuthResponseCode = new int[TokenResult.ResponseCode.values().length];
    public static final int[] $SwitchMap$unnamed$ConfigResponseCode;

    static {
        // Each constant gets its own try, so a constant missing at runtime raises NoSuchFieldError
        // only for its own entry. Its slot then stays 0, which no case matches. AUTH_ERROR's slot,
        // for example, holds 3.
        try {
            $SwitchMap$unnamed$AuthResponseCode[TokenResult.ResponseCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AuthResponseCode[TokenResult.ResponseCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AuthResponseCode[TokenResult.ResponseCode.AUTH_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConfigResponseCode = new int[InstallationResponse.ResponseCode.values().length];
        try {
            $SwitchMap$unnamed$ConfigResponseCode[InstallationResponse.ResponseCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ConfigResponseCode[InstallationResponse.ResponseCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
