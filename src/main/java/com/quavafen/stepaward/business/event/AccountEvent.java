package com.quavafen.stepaward.business.event;

/**
 * Account change posted on the EventBus: 3 logged in (data: the LoginResultBean), 4 logged out.
 */
public class AccountEvent {
    private final int type;
    private Object data;

    public AccountEvent(int type) {
        this.type = type;
    }

    public AccountEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
