/*
 * Tests of the post writer: picking photos from a fake media store through PhotoListActivity,
 * uploading them to object storage after a token request, sending the post, and the failure cases.
 * devicePhotos writes JPEG files to the cache dir and registers MediaStoreImages, which answers
 * every query with that fixed cursor. pick drives the picker by hand and feeds its result back to
 * the writer. The @After restore clears the cached storage token and trims the circles to the
 * three seeded ones.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.common.photo.PhotoListActivity;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.server.Json;
import com.dranefen.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static com.dranefen.android.ui.home.dk.DkFragmentTest.click;
import static com.dranefen.android.ui.home.dk.DkFragmentTest.openTab;
import static com.dranefen.android.ui.home.dk.gy.GYListActivityTest.row;
import static com.dranefen.android.ui.home.dk.gy.GYListActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WriteSchoolmateActivityTest extends AppTest {

    @After
    public void restore() {
        // Clearing the cached token makes the next test's upload ask oss/token again instead of
        // reusing this one's.
        MemoryCatch.getInstance().setOssSts(null);
        synchronized (server.db) {
            JsonArray circles = server.db.getAsJsonArray("circles");
            while (circles.size() > 3) circles.remove(circles.size() - 1);
        }
    }

    /** The writer, from the 树洞 tab's write button. */
    private static WriteSchoolmateActivity open() {
        View life = openTab("树洞");
        click(life.findViewById(R.id.tv_left));
        return started(WriteSchoolmateActivity.class);
    }

    /** Photos on the device, as the media store lists them. */
    private static void devicePhotos(int count) throws Exception {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DESCRIPTION});
        for (int i = 0; i < count; i++) {
            File file = new File(app().getCacheDir(), "photo" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            // The red channel steps by 40 per photo (0, 40, 80 for three), so each file holds a
            // different image.
            bitmap.eraseColor(Color.rgb(40 * i, 120, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            cursor.addRow(new Object[]{file.getName(), file.getPath(), null});
        }
        // Robolectric creates the provider instance itself, so the cursor is handed over through a
        // static field.
        MediaStoreImages.cursor = cursor;
        // Registered under MediaStore.AUTHORITY, so the picker's media-store queries reach this
        // provider.
        Robolectric.buildContentProvider(MediaStoreImages.class).create(MediaStore.AUTHORITY);
        // The picker needs read access to external storage before it lists the photos.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The device's media store, listing the photos. */
    public static class MediaStoreImages extends android.content.ContentProvider {
        /**
         * Shared by every instance; a fresh cursor comes from each devicePhotos call, which is why
         * the tests call it again before a later pick.
         */
        static MatrixCursor cursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uri, projection, selection and order are ignored: the rows always come back as
            // added, one per photo.
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Only query serves the picker; the write methods return null or 0 and store nothing.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The activity this one started for a result, of the given type. */
    private static ShadowActivity.IntentForResult startedFor(Activity from, Class<?> type) {
        // Same search as in the detail tests: other started activities are passed over until one
        // of the given class is found.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the grid's add cell and picks these rows of the device's photos; the grid then shows them, compressed. */
    private static void pick(WriteSchoolmateActivity write, GridView grid, int... rows) {
        // The add cell is always the grid's last child, after any photos already picked.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img));
        ShadowActivity.IntentForResult pick = startedFor(write, PhotoListActivity.class);
        assertEquals(WriteSchoolmateActivity.REQUEST_CODE_PHOTO, pick.requestCode);
        PhotoListActivity picker = Robolectric.buildActivity(PhotoListActivity.class, pick.intent).setup().get();
        RecyclerView photos = picker.findViewById(R.id.rv_photo_list);
        // The picker is ready once all three device photos are listed.
        until(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3);
        for (int row : rows) click(row(photos, row));
        // The picker's title counts the chosen photos out of at most 9.
        assertTrue(texts(picker).contains("选择图片（" + rows.length + "/9）"));
        click(picker.findViewById(R.id.tv_right));
        // The picker's result goes back to the writer under REQUEST_CODE_PHOTO, as if it had
        // finished.
        shadowOf(write).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Photos under 100 KB are kept as they are; the add cell comes after them.
        until(() -> grid.getAdapter().getCount() == rows.length + 1);
    }

    /** The names of the uploaded photos that the writer holds for the post. */
    private static List<String> uploaded(WriteSchoolmateActivity write) {
        // mImgUrl is private to the writer's presenter and holds one name per finished upload.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(write, "mPresenter"), "mImgUrl");
    }

    @Test
    public void aPostWithPickedPhotosIsUploadedAndSent() throws Exception {
        devicePhotos(3);
        signIn("13800000001");
        WriteSchoolmateActivity write = open();
        GridView grid = write.findViewById(R.id.gv_photo_list);
        // Before any pick the grid shows only the add cell.
        until(() -> grid.getChildCount() == 1);
        pick(write, grid, 0, 2);
        // The upload asks the token service first.
        until(() -> uploaded(write).size() == 2);
        // The stub issues keys starting with "STS.", and the token is cached in MemoryCatch.
        assertTrue(MemoryCatch.getInstance().getOssSts().accessKeyId.startsWith("STS."));
        // A second pick replaces the first one's photos, in the grid and in the post.
        until(() -> grid.getChildCount() == 3);
        devicePhotos(3);
        pick(write, grid, 1);
        // The new list of one non-empty name shows the replacement photo's upload finished.
        until(() -> uploaded(write).size() == 1 && !uploaded(write).get(0).isEmpty());
        ((EditText) write.findViewById(R.id.et_state)).setText("今天的晚霞");
        assertEquals("发送", ((TextView) write.findViewById(R.id.tv_right)).getText().toString());
        click(write.findViewById(R.id.tv_right));
        until(() -> ShadowToast.showedToast("发布成功"));
        assertTrue(write.isFinishing());
        JsonArray circles = server.db.getAsJsonArray("circles");
        JsonObject post = circles.get(circles.size() - 1).getAsJsonObject();
        assertEquals("今天的晚霞", Json.str(post, "content"));
        assertEquals("1", Json.str(post, "memberId"));
        assertEquals(1, post.getAsJsonArray("imgs").size());
        // The post keeps the store URL, ending in /circle/ followed by the uploaded name.
        assertTrue(post.getAsJsonArray("imgs").get(0).getAsString().endsWith("/circle/" + uploaded(write).get(0)));
    }

    @Test
    public void aFailedUploadSaysSo() throws Exception {
        Map<String, StubServer.Api> apis = ReflectionHelpers.getField(server, "apis");
        // raws maps request paths to raw responses; "/schoolmate-circle-comment/" is where the
        // photos are stored.
        Map<String, Function<RecordedRequest, MockResponse>> raws = ReflectionHelpers.getField(server, "raws");
        StubServer.Api token = apis.get("oss/token");
        Function<RecordedRequest, MockResponse> store = raws.get("/schoolmate-circle-comment/");
        devicePhotos(3);
        signIn("13800000001");
        WriteSchoolmateActivity write = open();
        GridView grid = write.findViewById(R.id.gv_photo_list);
        until(() -> grid.getChildCount() == 1);
        try {
            // The token service refuses...
            server.on("oss/token", call -> {
                // An ApiError makes the stub answer oss/token with error code 1.
                throw new StubServer.ApiError(1, "服务繁忙");
            });
            pick(write, grid, 0);
            until(() -> ShadowToast.showedToast("图片上传失败"));
            // ...then the store refuses the photo.
            server.on("oss/token", token);
            raws.put("/schoolmate-circle-comment/", request -> new MockResponse().setResponseCode(403));
            // Without the reset, the first failure's toast would satisfy the second wait.
            ShadowToast.reset();
            // The photo whose upload failed still shows beside the add cell.
            until(() -> grid.getChildCount() == 2);
            devicePhotos(3);
            pick(write, grid, 1);
            until(() -> ShadowToast.showedToast("图片上传失败"));
            // Neither failure leaves an uploaded name in the presenter.
            assertTrue(uploaded(write).isEmpty());
        } finally {
            server.on("oss/token", token);
            raws.put("/schoolmate-circle-comment/", store);
        }
    }

    @Test
    public void anEmptyPostIsRefusedAndTheWriterStays() {
        signIn("13800000001");
        WriteSchoolmateActivity write = open();
        JsonObject head = server.lastHead;
        click(write.findViewById(R.id.tv_right));
        // A new request head shows the click was handled before the writer and db are checked.
        until(() -> server.lastHead != head);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertFalse(write.isFinishing());
        // Still only the three seeded circles: nothing was stored.
        assertEquals(3, server.db.getAsJsonArray("circles").size());
    }
}
