package com.quavafen.stepaward.business.event;

/**
 * Today's step count, for the step widget.
 */
public class AdStepEvent {
    private final int steps;

    public AdStepEvent(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
