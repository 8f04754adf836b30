// Stand-in for EasyPhotos 2.x (com.huantansheng.easyphotos), written for this project:
// only the members this app uses. It picks through the system picker instead of its own album.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.MimeTypeMap;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks one picture: EasyPhotos.createAlbum(activity, showCamera, engine).start(callback) opens
 * the system image picker (offering the camera too when showCamera is set) and hands the picture,
 * as a file path, to the callback. Nothing is reported when the user backs out.
 */
public class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * @param isShowCamera whether the camera is offered beside the gallery
     * @param imageEngine  the loader for album thumbnails; the system picker draws its own
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera);
    }

    public static class AlbumBuilder {
        private final FragmentActivity activity;
        private final boolean showCamera;

        AlbumBuilder(FragmentActivity activity, boolean showCamera) {
            this.activity = activity;
            this.showCamera = showCamera;
        }

        /** Opens the picker; the callback gets the picked picture. */
        public void start(SelectCallback callback) {
            PickerFragment fragment = new PickerFragment();
            fragment.callback = callback;
            fragment.showCamera = showCamera;
            // A fragment without a view receives the picker's result for us, so the host
            // activity needs no onActivityResult of its own.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, PickerFragment.TAG)
                    .commitNowAllowingStateLoss();
            fragment.pick();
        }
    }

    /** Starts the picker intent and turns its result into a Photo. */
    public static class PickerFragment extends Fragment {
        static final String TAG = "easyphotos_picker";
        private static final int REQUEST_PICK = 1;

        SelectCallback callback;
        boolean showCamera;

        void pick() {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            gallery.addCategory(Intent.CATEGORY_OPENABLE);
            Intent intent = gallery;
            if (showCamera) {
                intent = Intent.createChooser(gallery, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                close();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            Photo photo = resultCode == Activity.RESULT_OK && data != null ? toPhoto(data) : null;
            SelectCallback target = callback;
            close();
            if (photo != null && target != null) {
                ArrayList<Photo> photos = new ArrayList<>();
                ArrayList<String> paths = new ArrayList<>();
                photos.add(photo);
                paths.add(photo.path);
                target.onResult(photos, paths, false);
            }
        }

        private void close() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        /** The gallery answers with a uri; the camera, given no output file, with a thumbnail. */
        private Photo toPhoto(Intent data) {
            Context context = getContext();
            if (context == null) {
                return null;
            }
            Uri uri = data.getData();
            if (uri == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                uri = data.getClipData().getItemAt(0).getUri();
            }
            try {
                File file;
                if (uri != null) {
                    file = fileOf(context, uri);
                } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    file = new File(context.getCacheDir(), "easyphotos_" + System.currentTimeMillis() + ".jpg");
                    OutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                } else {
                    return null;
                }
                return file == null ? null : new Photo(file.getAbsolutePath());
            } catch (Exception e) {
                return null;
            }
        }

        /** The file behind a file:// or content:// uri; content without one is copied to the cache. */
        private static File fileOf(Context context, Uri uri) throws Exception {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            try {
                Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null) {
                    try {
                        int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                        if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                            File file = new File(cursor.getString(column));
                            if (file.canRead()) {
                                return file;
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // A provider without a file column: the content is copied below.
            }
            String type = context.getContentResolver().getType(uri);
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File copy = new File(context.getCacheDir(),
                    "easyphotos_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy;
        }
    }
}
