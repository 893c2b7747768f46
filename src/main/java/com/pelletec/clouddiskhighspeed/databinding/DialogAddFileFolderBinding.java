package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogAddFileFolderBinding extends PlainBinding {
  public final TextView tvNewFolder;
  public final TextView tvUploadImage;

  protected DialogAddFileFolderBinding(Object component, View root) {
    super(component, root);
    tvNewFolder = root.findViewById(R.id.tv_new_folder);
    tvUploadImage = root.findViewById(R.id.tv_upload_image);
  }
}
