/*
 * Holds up to nine picture tiles for a RecyclerView, followed by one trailing add tile whenever
 * there are fewer than nine images. initData builds the list, addItem, delItem and selItem edit it
 * while keeping the add tile last, and onItemMove reorders it during drags. Each view holder turns
 * a click on a CView into addItem, delItem or clickItem calls on the listener registered through
 * setOnClickListener. That listener must be set before any click or move reaches the adapter.
 */
package com.renroria.classring.presentation.view.component.picturesview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.circleclass.PicturBean;
import com.renroria.classring.presentation.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GirdLayoutRvAdapter extends RecyclerView.Adapter<GirdLayoutRvAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
  private static final String TAG = "GirdLayoutRvAdapter";
  private Context context;
  /**
   * This sets the capacity; addItem and delItem repeat the same value as a literal 9.
   */
  private final int MAX_NUM = 9;
  private ArrayList<CModel> cModelArrayList;
  private OnItemClickListener onItemClickListener;

  public GirdLayoutRvAdapter(Context context, List<PicturBean> pathList) {
    this.context = context;
    if (null == cModelArrayList) {
      cModelArrayList = new ArrayList<>();
    }
    initData(pathList);
  }

  /**
   * Expects the add tile to be last. Below nine items, the image goes in just before it: with 3
   * images plus add, it lands at index 3 and the add tile moves to 4. At exactly nine items ending
   * in the add tile, that tile is replaced, leaving nine images. Otherwise nothing happens.
   */
  public void addItem(String pathSrc, Bitmap mBitmap) {
    int mNum = getItemCount();
    if (mNum < 9) {
      CModel mCModel = new CModel();
      mCModel.setType(CView.TYPE_IMG);
      mCModel.setPathSource(pathSrc);
      mCModel.setPathCrop(pathSrc);
      mCModel.setBitmap(mBitmap);
      cModelArrayList.add(mNum - 1, mCModel);
      notifyItemInserted(mNum - 1);
    } else if (mNum == 9 && cModelArrayList.get(mNum - 1).getType() == CView.TYPE_ADD) {
      CModel mCModel = new CModel();
      mCModel.setType(CView.TYPE_IMG);
      mCModel.setPathSource(pathSrc);
      mCModel.setPathCrop(pathSrc);
      mCModel.setBitmap(mBitmap);
      cModelArrayList.set(mNum - 1, mCModel);
      notifyItemChanged(mNum - 1);
    }

  }

  public void delItem(int position) {
    if (position >= 0 && position < getItemCount()) {
      // With nine images and no add tile, removing one frees a slot, so an add tile is appended at
      // index 8 to restore it.
      if (getItemCount() == 9 && cModelArrayList.get(8).getType() == CView.TYPE_IMG) {
        cModelArrayList.remove(position);
        notifyItemRemoved(position);
        CModel mCModel = new CModel();
        mCModel.setType(CView.TYPE_ADD);
        cModelArrayList.add(mCModel);
        notifyItemInserted(8);

      } else {
        cModelArrayList.remove(position);
        notifyItemRemoved(position);
      }

    }
  }

  /**
   * Replaces the picture in place, with source and crop paths both set to pathSrc, and keeps its
   * position.
   */
  public void selItem(String pathSrc, Bitmap mBitmap, int position) {
    if (position >= 0 && position < getItemCount()) {
      cModelArrayList.get(position).setBitmap(mBitmap);
      cModelArrayList.get(position).setPathSource(pathSrc);
      cModelArrayList.get(position).setPathCrop(pathSrc);
      notifyItemChanged(position);
    }

  }

  @Override
  public int getItemCount() {
    return cModelArrayList.size();
  }

  /**
   * Returns the source paths of image tiles in on-screen order; the add tile is skipped.
   */
  public List<String> getPathList() {
    List<String> pathList = new ArrayList<>();
    if (null != cModelArrayList) {
      for (CModel mCModel : cModelArrayList) {
        if (mCModel.getType() == CView.TYPE_IMG) {
          pathList.add(mCModel.getPathSource());
        }
      }
    }
    return pathList;
  }

  /**
   * Considers at most the first nine entries and skips null beans and paths whose file is missing.
   * An add tile is then appended if fewer than nine images remain: with twelve entries, two of
   * them missing among the first nine, the result is 7 images plus add. A null list yields only
   * the add tile.
   */
  public void initData(List<PicturBean> _pathList) {
    cModelArrayList.clear();
    if (null == _pathList) {
      CModel mCModel = new CModel();
      mCModel.setType(CView.TYPE_ADD);
      cModelArrayList.add(mCModel);
    } else {
      int imgNum = _pathList.size();
      for (int i = 0; i < imgNum; i++) {
        if (i != MAX_NUM) {
          PicturBean pb = _pathList.get(i);
          if(pb == null) continue;
          File file = new File(pb.getSrcPath());
          if (file.exists()) {
            CModel mCModel = new CModel();
            mCModel.setType(CView.TYPE_IMG);
            mCModel.setPathSource(pb.getSrcPath());
            mCModel.setPathCrop(pb.getSrcPath());
            mCModel.setBitmap(pb.getSmallBitmap());
            cModelArrayList.add(mCModel);
          }

        } else {
          break;
        }

      }
      if (cModelArrayList.size() < MAX_NUM) {
        CModel mCModel = new CModel();
        mCModel.setType(CView.TYPE_ADD);
        cModelArrayList.add(mCModel);
      }

    }
  }
  public boolean isItemTypeAdd(int position) {
    if (null != cModelArrayList && position >= 0 && position < cModelArrayList.size()) {
      if (cModelArrayList.get(position).getType() == CView.TYPE_ADD) return true;
    }
    return false;
  }

  /**
   * Setting the type first is enough, because setSrcBitmap's redraw repaints the tile in its new
   * mode.
   */
  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    holder.cView.setItemType(cModelArrayList.get(position).getType());
    holder.cView.setSrcBitmap(cModelArrayList.get(position).getBitmap());
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.bottom_item_list, parent, false);
    return new ItemViewHolder(v);
  }

  @Override
  public void onItemDismiss(int position) {
    LogUtils.log(TAG, "============onItemDismiss=======position:" + position);
    cModelArrayList.remove(position);
    notifyItemRemoved(position);
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    LogUtils.log(TAG, "============onItemMove=======fromPosition:" + fromPosition + " toPosition:" + toPosition);
    // Moves one item by adjacent swaps, shifting those between by one. From 3 to 1, diff is 2 and
    // swaps run (3,2) then (2,1); from 1 to 3, diff is -2 and swaps run (1,2) then (2,3).
    int diff = fromPosition - toPosition;
    int i = 0;
    if (diff > 0) {
      for (; i < diff; i++) {
        Collections.swap(cModelArrayList, fromPosition - i, fromPosition - 1 - i);
      }
    } else {
      for (; i > diff; i--) {
        Collections.swap(cModelArrayList, fromPosition - i, fromPosition + 1 - i);
      }
    }
    onItemClickListener.itemMove();
    notifyItemMoved(fromPosition, toPosition);
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {
    CView cView;

    public ItemViewHolder(View itemView) {

      super(itemView);
      cView = (CView) itemView.findViewById(R.id.c_view);
      cView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (cView.getItemType() == CView.TYPE_ADD) {
            Log.i("ItemViewHolder", "add");
            // The add tile is always last, so its position is taken from the item count rather
            // than the holder.
            int position = getItemCount() - 1;
            onItemClickListener.addItem(position);
          } else if (cView.isDeleteIng()) {
            int position = getAdapterPosition();
            Log.i("ItemViewHolder", "del getAdapterPosition" + position);
            // A holder that is no longer bound to a position reports NO_POSITION and is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            onItemClickListener.delItem(position);
          } else {
            int position = getAdapterPosition();
            Log.i("ItemViewHolder", " getAdapterPosition:" + position);
            if (position == RecyclerView.NO_POSITION) return;
            onItemClickListener.clickItem(position, cModelArrayList.get(position).getPathSource(), cModelArrayList.get(position).getPathCrop());
          }
        }
      });
    }
  }

  public interface OnItemClickListener {
    public void addItem(int position);

    public void delItem(int position);

    public void clickItem(int position, String pathSrc, String pathCrop);

    public void itemMove();
  }

  public void setOnClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
