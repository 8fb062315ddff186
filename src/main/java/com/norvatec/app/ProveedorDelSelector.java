package com.norvatec.app;

import unnamed.BaseContentProvider;

/**
 * Adds nothing to BaseContentProvider; all behaviour comes from the base class.
 */
public final class ProveedorDelSelector extends BaseContentProvider {
}
