package app.zalletix.model.event;

/**
 * Posted on EventBus when the user leaves the login screen without logging in.
 */
public class LoginBackEvent {
}
