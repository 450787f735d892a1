// Stand-in for the com.wonderkiln.camerakit library's CameraKitError (library not served by the registry).
package com.wonderkiln.camerakit;

/** A camera failure handed to CameraKitEventListener.onError. */
public class CameraKitError {
}
