// Stand-in for the com.wonderkiln.camerakit library's CameraKitEventListener (library not served by the registry).
package com.wonderkiln.camerakit;

public interface CameraKitEventListener {
    void onEvent(CameraKitEvent event);

    void onError(CameraKitError error);

    void onImage(CameraKitImage image);

    void onVideo(CameraKitVideo video);
}
