/*
 * Callback that receives ListenerEvent objects through its single onEvent method.
 */
package unnamed;

public interface ResultListener {
    void onEvent(ListenerEvent event);
}
