/*
 * Runs MainActivity under Robolectric and prints the reply to one telefono datosDelTelefono call
 * made as the Dart side would, blocking until the answer arrives.
 */
package com.norvatec.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/** The app's start: runs MainActivity with the engine stand-in and prints its reply to one call from the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("com.norvatec.app/telefono datosDelTelefono: "
                + DartSide.await(DartSide.call(activity, "com.norvatec.app/telefono", "datosDelTelefono", null)));
    }
}
