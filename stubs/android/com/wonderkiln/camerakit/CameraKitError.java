// Stand-in for the com.wonderkiln.camerakit library's CameraKitError (library not served by the registry).
package com.wonderkiln.camerakit;

/** A camera failure handed to CameraKitEventListener.onError. */
public class CameraKitError {

    private final String message;

    public CameraKitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
