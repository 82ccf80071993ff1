package app.zalletix.model.event;

/**
 * Posted on EventBus when the login country (AddressStore's area code) has been changed.
 */
public class AreaCodeChangedEvent {
}
