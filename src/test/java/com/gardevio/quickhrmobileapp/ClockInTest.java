/*
 * Runs the face-based attendance flows end to end in Robolectric: FaceID registration, clocking in
 * and out, refused clock-ins, and the face test screens. Each test starts an HR server and a face
 * server and points the app's recognition URL at the face server. It then stores a logged-in
 * employee in the local database and opens MainActivity. The test acts as the device: it puts a
 * front Camera into the screen's CameraSource, hands a detected face to the detector's processor,
 * and fires the camera's JPEG callback with drawn photos. Results are read from toasts, the next
 * started screen and the records the servers hold.
 */
package com.gardevio.quickhrmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import com.gardevio.quickhrmobileapp.API.APIUrl;
import com.gardevio.quickhrmobileapp.Activitys.CameraActivity;
import com.gardevio.quickhrmobileapp.Activitys.FaceRecognization;
import com.gardevio.quickhrmobileapp.Activitys.FaceTrackerActivity;
import com.gardevio.quickhrmobileapp.Activitys.MultipleImages;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import hrserver.FaceServer;
import hrserver.HrServer;

/**
 * Self clock-in and clock-out with face and location, FaceID registration, and the face test screens, against the HR
 * and face-recognition stand-ins. The test plays the device: camera, face detector, location and geocoder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ClockInTest.SiteGeocoder.class)
public class ClockInTest {

    /**
     * Shared by setUp, which stores the employee and grants permissions, and standAtTheSite, which
     * sets the location on this application's LocationManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HrServer server;
    private FaceServer faces;
    private MainActivity home;

    /** The device's geocoder: the address of the place the test stands at. */
    @Implements(Geocoder.class)
    public static class SiteGeocoder {
        /**
         * Shadows Geocoder.getFromLocation and returns one fixed address line whatever the
         * coordinates. The clock record's address field can therefore be asserted exactly.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, "Tuas site, gate 2");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void setUp() throws Exception {
        // HrServerRule.start and HrServerRule.stop in tearDown come as a pair, so each test gets
        // its own HR server.
        server = HrServerRule.start();
        // The face server has to be started before its baseUrl is read on the next line.
        faces = new FaceServer(0).start();
        // A static field, so every recognition request the app makes in this test goes to this
        // face server.
        APIUrl.recognizationserver = faces.baseUrl();
        // The employee is stored as employee 101 of company 1. The face server files this
        // employee's data under the key "1_101", which the registration test reads back.
        new DatabaseHandler(app).inseremployee("ann.tan@gardevio.test", "101", "1", "ann-key-1",
                CheckingListTest.loginList("ann.tan@gardevio.test", "Ann@2026"));
        // Granted before MainActivity is built, so the camera and location screens run without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a front-facing camera at id 0, so Camera.open(0) in showFace returns a front
        // camera.
        ShadowCamera.addCameraInfo(0, front);
        // Built last, so the dashboard already sees the stored employee and the granted
        // permissions.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        HrServerRule.stop(server);
        faces.stop();
    }

    /** A portrait photo of Ann's face or of someone else's; shift moves the face a little, as between two shots. */
    private static byte[] photo(boolean ann, int shift) {
        // A 240 by 320 portrait bitmap. assertAsTaken later checks that the uploaded JPEG still
        // has these dimensions, which means it was not rotated or scaled.
        Bitmap picture = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The two faces differ in background, hair, skin, eye spacing and eye size, and mouth
        // size. shift moves the face centre equally in x and y, so shift 2 puts it at (122, 172).
        canvas.drawColor(ann ? Color.rgb(200, 215, 230) : Color.rgb(90, 70, 50));
        int x = 120 + shift, y = 170 + shift;
        paint.setColor(ann ? Color.rgb(40, 30, 20) : Color.rgb(225, 215, 190));
        // Hair oval. It reaches down to y + 10 when ann is true and only to y - 40 otherwise.
        canvas.drawOval(x - 80, y - 125, x + 80, ann ? y + 10 : y - 40, paint);
        paint.setColor(ann ? Color.rgb(235, 200, 170) : Color.rgb(150, 105, 80));
        canvas.drawOval(x - (ann ? 65 : 80), y - 90, x + (ann ? 65 : 80), y + (ann ? 100 : 70), paint);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(x - (ann ? 28 : 40), y - (ann ? 20 : 5), ann ? 9 : 15, paint);
        canvas.drawCircle(x + (ann ? 28 : 40), y - (ann ? 20 : 5), ann ? 9 : 15, paint);
        canvas.drawRect(x - (ann ? 30 : 60), y + (ann ? 50 : 30), x + (ann ? 30 : 60), y + (ann ? 58 : 90), paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 90 JPEG, the byte form the camera's picture callback delivers.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // HrServerRule.await repeats this check. Each round moves the main looper clock on by 200
        // ms, so delayed posts such as toasts and screen finishes get to run before the condition
        // is read.
        HrServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The first field of the object holding a value of the given type. */
    private static Object fieldOfType(Object o, Class<?> type) throws IllegalAccessException {
        // Walks from the runtime class up through every superclass, so inherited fields are found
        // too. A null field never matches, because isInstance(null) is false.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                if (type.isInstance(f.get(o))) {
                    return f.get(o);
                }
            }
        }
        // Fails the test when no field in the whole hierarchy holds a value of the type.
        throw new AssertionError("no " + type.getSimpleName() + " in " + o.getClass());
    }

    /**
     * The device's part on a face screen: its front camera is open, its face detector finds a face in the preview,
     * and each picture the camera then takes is the next photo.
     */
    @SuppressWarnings("unchecked")
    private static void showFace(Activity screen, byte[]... photos) throws Exception {
        // Lets three seconds of main-looper work run, so the screen's start-up has set
        // mCameraSource before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not inherited.
        Field source = screen.getClass().getDeclaredField("mCameraSource");
        source.setAccessible(true);
        CameraSource camera = (CameraSource) source.get(screen);
        // Every Camera-typed field of CameraSource gets this opened camera, so the source's
        // picture calls reach a camera the test can reach through its shadow.
        Camera front = Camera.open(0);
        for (Field f : CameraSource.class.getDeclaredFields()) {
            if (f.getType() == Camera.class) {
                f.setAccessible(true);
                f.set(camera, front);
            }
        }
        // The detector is found through the CameraSource's Runnable field, the frame processing
        // loop, which holds it. The detector in turn holds the Processor that receives detections.
        Detector<Face> detector = (Detector<Face>) fieldOfType(fieldOfType(camera, Runnable.class), Detector.class);
        SparseArray<Face> found = new SparseArray<>();
        // One face, id 1, at (60, 80) and sized 120 by 160. The face is delivered to the app's
        // processor as though the preview frame had contained it.
        found.put(1, new Face(1, new PointF(60, 80), 120, 160, 0, 0, 0, new Landmark[0], new Contour[0], 1, 1, 0.5f, 1));
        ((Detector.Processor<Face>) fieldOfType(detector, Detector.Processor.class)).receiveDetections(
                new Detector.Detections<>(found, new Frame.Metadata(), true));
        // After the detection, the camera's mJpegCallback field holds the JPEG callback from the
        // app's takePicture call. The photos are fed through it.
        Field jpeg = Camera.class.getDeclaredField("mJpegCallback");
        jpeg.setAccessible(true);
        // One callback per photo, in the given order. Registration passes three photos and a clock
        // passes one.
        for (byte[] photo : photos) {
            ((Camera.PictureCallback) jpeg.get(front)).onPictureTaken(photo, front);
        }
    }

    /** A picture the app sent: one JPEG (no second start-of-image marker), portrait as the camera took it. */
    private static void assertAsTaken(byte[] jpeg) {
        // Starts at index 2 so the image's own opening marker is skipped. Any later FF D8 pair
        // fails the test, which would catch two images joined into one upload.
        for (int i = 2; i + 1 < jpeg.length; i++) {
            assertTrue("second image at " + i, jpeg[i] != (byte) 0xFF || jpeg[i + 1] != (byte) 0xD8);
        }
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Width and height are compared as one string, so a failure shows both. A picture turned
        // sideways would read 320x240.
        assertEquals("240x320", picture.getWidth() + "x" + picture.getHeight());
    }

    private View dashboard() {
        // The dashboard is the view of whatever fragment currently fills content_frame.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    /** FACE ID on the dashboard, then the camera sees Ann and takes three photos. */
    private void registerAnn() throws Exception {
        // nextScreen returns the intent MainActivity started, and the registration screen is built
        // from it.
        HrServerRule.tap(dashboard().findViewById(R.id.entry_face_id));
        Intent intent = HrServerRule.nextScreen(home);
        assertEquals(MultipleImages.class.getName(), intent.getComponent().getClassName());
        Activity register = Robolectric.buildActivity(MultipleImages.class, intent).setup().get();
        // Three slightly shifted shots of the same face: shifts 0, 2 and 4.
        showFace(register, photo(true, 0), photo(true, 2), photo(true, 4));
        until(() -> ShadowToast.showedToast("FaceID registered successfully"));
        // On success, registration goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), HrServerRule.nextScreen(register).getComponent().getClassName());
    }

    private AlertDialog nextDialog(AlertDialog previous) throws InterruptedException {
        // Compares by identity. The latest dialog stays the previous one until the app shows a new
        // one. With null passed, the first dialog shown ends the wait.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** CLOCK IN on the dashboard up to the face screen: the clock-in picks project and shift, then the temperature. */
    private Activity clock(boolean in) throws Exception {
        // Remembered so that nextDialog waits for a dialog the tap below opens, not an old one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        HrServerRule.tap(dashboard().findViewById(R.id.entry_clock_in));
        // Only clocking in asks for project and shift. Clocking out goes straight to the
        // temperature dialog.
        if (in) {
            dialog = nextDialog(dialog);
            // The first item of each list is checked and chosen. The clock test then expects
            // project_id 1 and shift_id 1.
            assertEquals("Changi T5 Earthworks", String.valueOf(shadowOf(dialog).getItems()[0]));
            shadowOf(dialog).clickOnItem(0);
            dialog = nextDialog(dialog);
            assertEquals("Day", String.valueOf(shadowOf(dialog).getItems()[0]));
            shadowOf(dialog).clickOnItem(0);
        }
        dialog = nextDialog(dialog);
        ((EditText) shadowOf(dialog).getView()).setText("36.7");
        // The typed 36.7 is the value expected later in the record's temperature field.
        HrServerRule.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent face = HrServerRule.nextScreen(home);
        assertEquals(FaceTrackerActivity.class.getName(), face.getComponent().getClassName());
        // The face screen is built from the started intent, so it gets the extras the dashboard
        // put in.
        return Robolectric.buildActivity(FaceTrackerActivity.class, face).setup().get();
    }

    private void standAtTheSite() {
        // The network provider's last known location. Without it, a clock-in is refused with
        // "Please check location", as the refusal test shows.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(1.2968);
        here.setLongitude(103.6369);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    private JsonObject lastClock() {
        // The newest clock record is the last one in the server's list.
        return server.list("clocks").get(server.list("clocks").size() - 1).getAsJsonObject();
    }

    @Test
    public void registerFaceIdUploadsThreePicturesTrainsAndSavesThePhoto() throws Exception {
        registerAnn();
        // Three pictures, one per registration shot, filed under company 1, employee 101.
        assertEquals(3, faces.pictures.get("1_101").size());
        for (byte[] picture : faces.pictures.get("1_101")) {
            assertAsTaken(picture);
        }
        // A trained reference for the employee exists, and the HR server has stored a facial
        // record for employee 101.
        assertNotNull(faces.references.get("1_101"));
        JsonElement facial = server.list("facials").get(0);
        assertEquals("101", facial.getAsJsonObject().get("emp_id").getAsString());
    }

    @Test
    public void clockInThenOutWithTheRegisteredFaceAtTheSite() throws Exception {
        registerAnn();
        standAtTheSite();
        // Counted first, so the test checks that exactly one record is added per clock.
        int before = server.list("clocks").size();
        Activity face = clock(true);
        showFace(face, photo(true, 1));
        until(() -> ShadowToast.showedToast("Clocked in successfully") && face.isFinishing());
        JsonObject in = lastClock();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertEquals(before + 1, server.list("clocks").size());
        // All fields are joined with | so one assertion shows the whole record when it fails. The
        // date is today's in yyyy-MM-dd format.
        assertEquals("IN|" + today + "|Tuas site, gate 2|1.2968,103.6369|36.7|1|1", in.get("log").getAsString() + "|"
                + in.get("date").getAsString() + "|" + in.get("address").getAsString() + "|" + in.get("location").getAsString() + "|"
                + in.get("temperature").getAsString() + "|" + in.get("shift_id").getAsString() + "|" + in.get("project_id").getAsString());
        assertTrue(in.get("photo").getAsString().startsWith("clockin_photo"));
        // selectedFilePath holds the path of the picture the app uploaded for this clock-in. That
        // file is checked as a single portrait JPEG.
        Field sent = FaceTrackerActivity.class.getDeclaredField("selectedFilePath");
        sent.setAccessible(true);
        assertAsTaken(Files.readAllBytes(new File((String) sent.get(face)).toPath()));

        // The same CLOCK IN entry, tapped after a clock-in, leads to clock-out, which skips
        // project and shift.
        Activity out = clock(false);
        showFace(out, photo(true, 3));
        until(() -> ShadowToast.showedToast("Clocked out successfully") && out.isFinishing());
        assertEquals(before + 2, server.list("clocks").size());
        assertEquals("OUT|1|1", lastClock().get("log").getAsString() + "|" + lastClock().get("shift_id").getAsString() + "|"
                + lastClock().get("project_id").getAsString());
    }

    @Test
    public void noFaceIdAnotherFaceOrNoLocationIsRefusedAndNothingRecorded() throws Exception {
        // Before any FaceID is registered, the tap only shows a toast and opens no dialog.
        HrServerRule.tap(dashboard().findViewById(R.id.entry_clock_in));
        until(() -> ShadowToast.showedToast("Please register your FaceID first (FACE ID)"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        registerAnn();
        int before = server.list("clocks").size();
        Activity stranger = clock(true);
        // A different face is refused, and the face screen closes.
        showFace(stranger, photo(false, 0));
        until(() -> ShadowToast.showedToast("No Match Found With this UserId") && stranger.isFinishing());

        // No location was set in this test, so even the registered face is refused.
        Activity nowhere = clock(true);
        showFace(nowhere, photo(true, 1));
        until(() -> ShadowToast.showedToast("Please check location") && nowhere.isFinishing());
        // Neither refusal added a clock record.
        assertEquals(before, server.list("clocks").size());
    }

    /** The system's camera app: writes the photo to the file behind the screen's output URI and returns. */
    private void cameraApp(Activity screen, byte[] photo) throws Exception {
        // The screen started ACTION_IMAGE_CAPTURE for a result with an output URI, as a camera app
        // expects.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // mPhotoFile is the file behind that URI. Writing the photo there and returning RESULT_OK
        // with no data is what a camera app does, and the screen reads the picture from the file.
        Field file = FaceRecognization.class.getDeclaredField("mPhotoFile");
        file.setAccessible(true);
        try (OutputStream out = new FileOutputStream((File) file.get(screen))) {
            out.write(photo);
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Types a name in the screen's dialog and confirms. */
    private static void name(String name) {
        // The latest dialog holds the name field tv_message and the confirm button btn.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_message)).setText(name);
        HrServerRule.tap(dialog.findViewById(R.id.btn));
    }

    @Test
    public void faceTestScreensEnrolTrainRecogniseAndPreview() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the screen's lookup of a camera app
        // finds one and it starts the capture intent.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(camera, new android.content.pm.ResolveInfo() {
            {
                activityInfo = new android.content.pm.ActivityInfo();
                activityInfo.packageName = "camera";
                activityInfo.name = "camera.Capture";
            }
        });
        Activity screen = Robolectric.buildActivity(FaceRecognization.class).setup().get();
        // Training a name that has no enrolled images yet gives "No images found for this user".
        HrServerRule.tap(screen.findViewById(R.id.train));
        name("cara");
        until(() -> ShadowToast.showedToast("No images found for this user"));
        HrServerRule.tap(screen.findViewById(R.id.enroll));
        name("cara");
        // Enrols one photo under the name. Training afterwards succeeds.
        cameraApp(screen, photo(true, 0));
        until(() -> ShadowToast.showedToast("Image Uploaded"));
        HrServerRule.tap(screen.findViewById(R.id.train));
        name("cara");
        until(() -> ShadowToast.showedToast("Training has been Successfully Completed"));
        HrServerRule.tap(screen.findViewById(R.id.recog));
        name("cara");
        // Another person's face is reported as "Unknown", while a shifted shot of the enrolled
        // face is recognised as the enrolled name.
        cameraApp(screen, photo(false, 0));
        until(() -> ShadowToast.showedToast("Unknown"));
        HrServerRule.tap(screen.findViewById(R.id.recog));
        name("cara");
        cameraApp(screen, photo(true, 2));
        until(() -> ShadowToast.showedToast("cara"));

        Activity preview = Robolectric.buildActivity(CameraActivity.class).setup().get();
        HrServerRule.tap(preview.findViewById(R.id.btn_detect));
        // The preview screen's detect button reports the saved picture, whose name ends in .jpg,
        // in a toast.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(".jpg"));
    }
}
