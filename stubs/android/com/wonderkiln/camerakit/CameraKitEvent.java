// Stand-in for the com.wonderkiln.camerakit library's CameraKitEvent (library not served by the registry).
package com.wonderkiln.camerakit;

/** A camera state event handed to CameraKitEventListener.onEvent. */
public class CameraKitEvent {
}
