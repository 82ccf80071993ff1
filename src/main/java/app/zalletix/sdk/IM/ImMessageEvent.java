package app.zalletix.sdk.IM;

/**
 * EventBus event: an IM (customer service) message has arrived; the member centre updates its unread
 * counts.
 */
public class ImMessageEvent {
}
