/*
 * Lets one Function0 class stand in for four MrtdLayoutHandler providers. The id fixed at
 * construction picks which static method invoke calls, and invoke returns that method's result
 * unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.jvm.functions.Function0;

/**
 * The providers MrtdLayoutHandler gives its children: 0 the help sheet's config, 1 opens the help
 * sheet, 2 the instruction config, 3 the result config.
 */
public final class LayoutHandlerAction implements Function0 {
    public final MrtdLayoutHandler handler;
    public final int id;

    public LayoutHandlerAction(MrtdLayoutHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return MrtdLayoutHandler.getActionConfig(this.handler);
            case 1:
                return MrtdLayoutHandler.showActions(this.handler);
            case 2:
                return MrtdLayoutHandler.getInstructionConfig(this.handler);
            // Every id other than 0, 1 and 2 reaches this branch, e.g. 3 and also 7 or -1.
            default:
                return MrtdLayoutHandler.getResultConfig(this.handler);
        }
    }
}
