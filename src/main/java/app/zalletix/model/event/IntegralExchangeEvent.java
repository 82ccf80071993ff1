/*
 * A one-flag EventBus message; the constructor sets needRefresh and subscribers read it.
 */
package app.zalletix.model.event;

/**
 * Posted on EventBus after a points exchange; needRefresh asks the exchange lists to reload.
 */
public class IntegralExchangeEvent {

    public boolean needRefresh;

    public IntegralExchangeEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
