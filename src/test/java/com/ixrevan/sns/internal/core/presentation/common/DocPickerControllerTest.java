/*
 * Drives the questionnaire fragment's attach flow from start to end under Robolectric. The attach
 * button opens a popup menu; the gallery item starts an ACTION_OPEN_DOCUMENT request, and the
 * camera item shows the photo picker fragment. Either source then leads to a viewer fragment that
 * accepts or retakes. The helpers follow the order the UI needs: choose opens the menu and taps an
 * item, pickedFile answers the pending document request with a real file, and answerViewer waits
 * for the viewer and clicks one of its buttons. The main looper is drained after each step,
 * because transactions and results are posted.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;

import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;
import com.ixrevan.sns.internal.features.domain.documents.CameraPickerRequest;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** F6: the questionnaire's document picker, from the camera-or-gallery menu to the kept file. */
@RunWith(RobolectricTestRunner.class)
public class DocPickerControllerTest {
    private SNSAppActivity activity;
    private SNSQuestionnaireFragment fragment;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SNSAppActivity.class).setup().get();
        fragment = new SNSQuestionnaireFragment();
        // The argument must be in place before the commit so that the fragment sees it when
        // created; "IDENTITY" is also the key later read from documents.files and carried in the
        // camera request.
        fragment.requireArguments().putString("doc_set_type", "IDENTITY");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the menu and picks item 0 (camera) or 1 (gallery), checking their labels. */
    private void choose(int item) {
        fragment.requireView().findViewById(R.id.sns_questionnaire_attach).performClick();
        idle();
        // The popup's content is a view tree, so the ListView holding the menu items has to be
        // searched for.
        ListView list = find(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals("Camera", ((MenuItemImpl) list.getAdapter().getItem(0)).getTitle().toString());
        assertEquals("Gallery", ((MenuItemImpl) list.getAdapter().getItem(1)).getTitle().toString());
        ((MenuItemImpl) list.getAdapter().getItem(item)).invoke();
        idle();
    }

    private static ListView find(View view) {
        // A depth-first search that returns the first ListView it meets; a leaf that is not a
        // list, or a group without one, gives null.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private Fragment shown(String tag) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds, draining the looper each time,
        // because the fragment can appear only after background work; the method returns null if
        // it never appears.
        for (int i = 0; i < 200 && activity.getSupportFragmentManager().findFragmentByTag(tag) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void answerViewer(int button) throws InterruptedException {
        shown("SNSSimpleDocumentViewerFragment").requireView().findViewById(button).performClick();
        idle();
    }

    private Uri pickedFile() throws Exception {
        // Takes the request the picker started; it must be an open-document request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        File picked = new File(activity.getFilesDir(), "passport.pdf");
        // A real three-byte file is written so that the copy kept later can be checked by its
        // length.
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        // Delivering RESULT_OK with the file's uri is what leads the fragment on to the viewer.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return Uri.fromFile(picked);
    }

    @Test
    public void galleryFileIsPreviewedThenKeptOrPickedAgain() throws Exception {
        choose(1);
        // The first analytics log line records the source that was chosen.
        assertTrue(ShadowLog.getLogsForTag("SNSAnalytics").get(0).msg.contains("DocumentSourceGallery"));
        pickedFile();
        answerViewer(R.id.sns_viewer_accept);
        // Accepting keeps a copy in the cache directory under the same name, stored under the doc
        // set type.
        File kept = fragment.documents.files.get("IDENTITY");
        assertEquals(new File(activity.getCacheDir(), "passport.pdf"), kept);
        assertEquals(3, kept.length());
        assertEquals("passport.pdf", ((TextView) fragment.requireView().findViewById(R.id.sns_questionnaire_file)).getText().toString());

        // Taking it again replays the file request.
        choose(1);
        pickedFile();
        answerViewer(R.id.sns_viewer_retake);
        // Retake in the viewer starts a fresh open-document request rather than reusing the
        // earlier file.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cameraPhotoIsPreviewedAndRetakeReopensTheCamera() throws Exception {
        choose(0);
        // Choosing the camera logs the camera source as the first analytics line.
        assertTrue(ShadowLog.getLogsForTag("SNSAnalytics").get(0).msg.contains("DocumentSourceCamera"));
        shown("SNSPhotoDocumentPickerFragment2");
        Bundle photo = new Bundle();
        photo.putParcelable("result_data", new DocumentPickerResult(new File(activity.getCacheDir(), "photo.jpg"), null, "IDENTITY", null));
        // The camera picker's answer travels through the fragment result API under
        // REQUEST_CAMERA_PICKER, with the result in result_data.
        activity.getSupportFragmentManager().setFragmentResult("REQUEST_CAMERA_PICKER", photo);
        // Popping the picker returns to the questionnaire, which then shows the viewer.
        activity.getSupportFragmentManager().popBackStack();
        idle();
        answerViewer(R.id.sns_viewer_retake);
        CameraPickerRequest again = shown("SNSPhotoDocumentPickerFragment2").requireArguments().getParcelable("request");
        // Retake opens a new camera picker whose request carries the same doc set type, with true
        // as its second field.
        assertEquals(new CameraPickerRequest("IDENTITY", true), again);
    }
}
