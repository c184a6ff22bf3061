package com.quavafen.stepaward.business.event;

/**
 * Asks the task page to show: posted when the user needs more coins (type 0: earning tasks).
 */
public class TaskEvent {
    private final int type;

    public TaskEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
