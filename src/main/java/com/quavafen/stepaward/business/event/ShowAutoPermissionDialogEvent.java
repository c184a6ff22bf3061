package com.quavafen.stepaward.business.event;

/**
 * Posted on the EventBus by the H5 bridge; MainActivity shows the permission dialog.
 */
public class ShowAutoPermissionDialogEvent {
}
