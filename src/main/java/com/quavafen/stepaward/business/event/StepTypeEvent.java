package com.quavafen.stepaward.business.event;

/**
 * Chooses the step counting: the accelerometer's sensitivity instead of the system count.
 */
public class StepTypeEvent {
    private boolean useAccSensitivity;

    public void setUseAccSensitivity(boolean useAccSensitivity) {
        this.useAccSensitivity = useAccSensitivity;
    }

    public boolean isUseAccSensitivity() {
        return useAccSensitivity;
    }
}
