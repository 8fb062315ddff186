/*
 * A callback interface with one method that receives the reply object to a sent message.
 */
package unnamed;

/** Takes the Dart side's reply to a message sent on a basic message channel. */
public interface MessageListener {
    void onMessage(Object reply);
}
