/*
 * Finds the add dialog's new-folder, image-upload, upload and cancel buttons once, by id, in the
 * root view, and keeps them as public final fields; a missing id leaves its field null.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogAddFileFolderBinding extends PlainBinding {
  public final TextView tvNewFolder;
  public final TextView tvUploadImage;
  public final TextView tvUpload;
  public final TextView tvCancel;

  protected DialogAddFileFolderBinding(Object component, View root) {
    super(component, root);
    tvNewFolder = root.findViewById(R.id.tv_new_folder);
    tvUploadImage = root.findViewById(R.id.tv_upload_image);
    tvUpload = root.findViewById(R.id.tv_upload);
    tvCancel = root.findViewById(R.id.tv_cancel);
  }
}
