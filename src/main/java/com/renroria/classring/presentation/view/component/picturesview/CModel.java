package com.renroria.classring.presentation.view.component.picturesview;

import android.graphics.Bitmap;

/**
 * One tile of a picture list: the add tile (CView.TYPE_ADD) or a picture (CView.TYPE_IMG) with its
 * source path, crop path and thumbnail.
 */
public class CModel {
  private Bitmap bitmap;
  private String pathCrop;
  private String pathSource;
  private int type;

  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public String getPathCrop() {
    return pathCrop;
  }

  public void setPathCrop(String pathCrop) {
    this.pathCrop = pathCrop;
  }

  public String getPathSource() {
    return pathSource;
  }

  public void setPathSource(String pathSource) {
    this.pathSource = pathSource;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
