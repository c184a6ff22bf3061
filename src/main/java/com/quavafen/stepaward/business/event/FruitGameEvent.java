package com.quavafen.stepaward.business.event;

/**
 * State of the fruit game page: 1 when it has mounted.
 */
public class FruitGameEvent {
    private final int state;

    public FruitGameEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
