package com.norvatec.app;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider; all behaviour comes from the base class.
 */
public final class ProveedorDeLaTarjeta extends FileProvider {
}
