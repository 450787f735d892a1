// Stand-in for the com.wonderkiln.camerakit library's CameraKitVideo (library not served by the registry).
package com.wonderkiln.camerakit;

/** A recorded video handed to CameraKitEventListener.onVideo. */
public class CameraKitVideo {
}
