package com.quavafen.stepaward.business.event;

/**
 * Posted on the EventBus by the H5 bridge; subscribers are pages outside this part of the app.
 */
public class ShowAutoPermissionDialogEvent {
}
