/*
 * Dialog listener for permission prompts and the profile photo chooser, with behavior chosen by
 * kind. Kinds 0 and 2 continue the Dexter permission request held in target, and kind 1 cancels
 * it. Any other kind treats target as a ProfileFragment and acts on the chosen list item.
 */
package app.ui.base;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.PermissionToken;

import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment;

public final class PhotoPickerClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                PermissionToken token = (PermissionToken) this.target;
                token.continuePermissionRequest();
                break;
            }
            case 1: {
                PermissionToken token = (PermissionToken) this.target;
                token.cancelPermissionRequest();
                break;
            }
            case 2: {
                PermissionToken token = (PermissionToken) this.target;
                token.continuePermissionRequest();
                break;
            }
            default: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                // Item 0 picks an image from the gallery, item 1 takes a new photo
                if (which != 0) {
                    // Any item index other than 0 and 1 falls through without action.
                    if (which == 1) {
                        Context context = fragment.requireContext();
                        // Inserts a new image entry with a title and description into external
                        // image storage. The returned Uri is stored in the fragment's photoUri and
                        // passed to the capture intent as its output extra before the camera
                        // launcher starts.
                        ContentValues values = new ContentValues();
                        values.put("title", "New Picture");
                        values.put("description", "From Camera");
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra("output",
                                fragment.photoUri = context.getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
                        fragment.getCameraLauncher().launch(intent);
                    }
                } else {
                    // Requests content of any image type from external image storage, with the
                    // result delivered through the fragment's gallery launcher.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    fragment.getTakeInGalleryResult().launch(intent);
                }
                break;
            }
        }
    }

    public PhotoPickerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
