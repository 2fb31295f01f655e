package com.elvevan.telribex.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.image.ImageSelectorCustomActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.di.base.PreferenceHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help and feedback: the FAQ page from the saved address, then a feedback with its type, text,
 * contact and a picked image, the image uploaded first; a submit refused for a too-large image.
 */
public class ComplaintsSuggestionsActivityTest extends BackendTest {

    @Test
    public void feedbackWithAnImageReachesTheServer() throws Exception {
        signIn("13800000015");
        String qaUrl = backend.baseUrl() + "pages/qa.html";
        new PreferenceHelper(app).put("qa_url", qaUrl);
        ComplaintsSuggestionsActivity activity = Robolectric.buildActivity(ComplaintsSuggestionsActivity.class).setup().get();
        ComplaintsSuggestionsFragment fragment = activity.fragment;
        assertEquals(qaUrl, shadowOf(fragment.mWebView).getLastLoadedUrl());

        fragment.getView().findViewById(R.id.feedback_tittle).performClick();
        fragment.problemFeedbackRadioBtn.performClick();
        fragment.feedbackEt.setText("The screen freezes after a minute.");
        fragment.contactInformationEt.setText("13800000015");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.mRvImage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_img_layout).performClick();
        Intent selector = nextStarted(ImageSelectorCustomActivity.class);
        File image = new File(app.getCacheDir(), "freeze.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        File large = new File(app.getCacheDir(), "large.png");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            file.setLength(8388609);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getAbsolutePath());
        picked.add(large.getAbsolutePath());
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Over 8 MB: refused; without it, the next submit sends the feedback.
        fragment.commitBtn.performClick();
        assertEquals(app.getString(R.string.warning_image_too_large), ShadowToast.getTextOfLatestToast());
        fragment.mRvImage.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteImage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.commitBtn.performClick();
        waitFor(activity::isFinishing);
        assertEquals(1, backend.uploadedImages.size());
        JsonObject feedback = backend.feedbacks.get(0);
        assertEquals(2, feedback.get("type").getAsInt());
        assertEquals("The screen freezes after a minute.", feedback.get("content").getAsString());
        assertEquals("13800000015", feedback.get("email").getAsString());
        assertEquals(backend.baseUrl() + "images/1", feedback.get("img").getAsString());
    }
}
