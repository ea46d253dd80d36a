/*
 * Keeps an ordered list of CModel tiles. initData builds the list from the element model, while
 * addItem, delItem, selItem and the drag callbacks change it. Each change is followed by the
 * matching notify call so RecyclerView updates the right rows. Clicks go through ItemViewHolder to
 * the OnItemClickListener, which must be set before any tile is clicked or dragged. getPathList
 * reads the pictures back in display order.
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
import com.renroria.classring.presentation.model.programs.JsImageFromJsModel2;
import com.renroria.classring.presentation.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pictures of one template element in a horizontal list (the GirdLayoutRvAdapter of the program
 * editor). Holds at most MAX_NUM (4) tiles; while there are fewer than 4 pictures, a TYPE_ADD tile
 * is kept as the last item.
 */
public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
  private static final String TAG = "BaseAdapter";
  private Context context;
  /**
   * The cap counts the add tile, so the list never holds more than four entries.
   */
  private final int MAX_NUM = 4;
  private ArrayList<CModel> cModelArrayList;
  private OnItemClickListener onItemClickListener;
  // 元素的宽高比（width / height），交给裁剪页面
  private float ratio;

  public BaseAdapter(Context context, JsImageFromJsModel2 model) {
    this.context = context;
    if (null == cModelArrayList) {
      cModelArrayList = new ArrayList<>();
    }
    initData(model);
  }

  private CModel newImgModel(String pathSrc, Bitmap mBitmap) {
    CModel mCModel = new CModel();
    mCModel.setType(CView.TYPE_IMG);
    mCModel.setPathSource(pathSrc);
    // The crop path starts out equal to the source path.
    mCModel.setPathCrop(pathSrc);
    mCModel.setBitmap(mBitmap);
    return mCModel;
  }

  private CModel newAddModel() {
    CModel mCModel = new CModel();
    mCModel.setType(CView.TYPE_ADD);
    return mCModel;
  }

  /**
   * New pictures go just before the add tile. When the last free slot is the add tile, it is
   * replaced and the add tile disappears.
   */
  public void addItem(String pathSrc, Bitmap mBitmap) {
    // For example, two pictures plus the add tile (3) put the new picture at index 2 and push the
    // add tile to 3. With three pictures plus the add tile (4), the add tile at index 3 is
    // overwritten, and with four pictures nothing changes.
    int mNum = getItemCount();
    if (mNum < MAX_NUM) {
      cModelArrayList.add(mNum - 1, newImgModel(pathSrc, mBitmap));
      notifyItemInserted(mNum - 1);
    } else if (mNum == MAX_NUM && cModelArrayList.get(mNum - 1).getType() == CView.TYPE_ADD) {
      cModelArrayList.set(mNum - 1, newImgModel(pathSrc, mBitmap));
      notifyItemChanged(mNum - 1);
    }
  }

  public void delItem(int position) {
    if (position >= 0 && position < getItemCount()) {
      cModelArrayList.remove(position);
      notifyItemRemoved(position);
      // 满了的时候删除一张，重新加上添加按钮
      if (getItemCount() == MAX_NUM - 1 && cModelArrayList.get(MAX_NUM - 2).getType() == CView.TYPE_IMG) {
        cModelArrayList.add(newAddModel());
        notifyItemInserted(MAX_NUM - 1);
      }
    }
  }

  /**
   * Replaces the picture in place; the tile type is kept.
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
   * Picture paths only, in the current (possibly dragged) order.
   */
  public List<String> getPathList() {
    List<String> pathList = new ArrayList<>();
    for (CModel mCModel : cModelArrayList) {
      // The add tile is skipped, so the result holds 0 to 4 paths.
      if (mCModel.getType() == CView.TYPE_IMG) {
        pathList.add(mCModel.getPathSource());
      }
    }
    return pathList;
  }

  /**
   * Loads the element's pictures (urls are local paths, in index order): at most MAX_NUM, entries
   * whose file is missing are skipped, and the add tile follows while there is room.
   */
  public void initData(JsImageFromJsModel2 model) {
    cModelArrayList.clear();
    // Reset first, so a null model or a failed parse leaves 0.
    ratio = 0;
    if (null != model) {
      try {
        // For example, width "300" and height "200" give a ratio of 1.5.
        ratio = Float.parseFloat(model.getWidth()) / Float.parseFloat(model.getHeight());
      } catch (Exception e) {
        // 宽高未知：裁剪框用正方形
        ratio = 0;
      }
      if (null != model.getUrls()) {
        for (JsImageFromJsModel2.UrlsBean bean : model.getUrls()) {
          // Checked before each entry, so at most four pictures load and later urls are ignored;
          // with four pictures the add tile is left out below.
          if (cModelArrayList.size() == MAX_NUM) {
            break;
          }
          if (bean == null || bean.getUrl() == null) continue;
          String path = bean.getUrl().replace("file://", "");
          if (new File(path).exists()) {
            // The thumbnail is decoded here, on the calling thread, for each picture that loads.
            cModelArrayList.add(newImgModel(path, BitmapUtils.decodeSampledBitmap(path, 67, 67)));
          }
        }
      }
    }
    if (cModelArrayList.size() < MAX_NUM) {
      cModelArrayList.add(newAddModel());
    }
  }

  /**
   * An out-of-range position is reported as not an add tile.
   */
  public boolean isItemTypeAdd(int position) {
    if (position >= 0 && position < cModelArrayList.size()) {
      if (cModelArrayList.get(position).getType() == CView.TYPE_ADD) return true;
    }
    return false;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    // Type and bitmap are both set on every bind, because a holder can be reused between add and
    // picture tiles.
    holder.cView.setItemType(cModelArrayList.get(position).getType());
    holder.cView.setSrcBitmap(cModelArrayList.get(position).getBitmap());
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.bottom_item_list, parent, false);
    // 格子布局与班级圈九宫格共用；横向列表里每格只占图片的宽度
    v.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    return new ItemViewHolder(v);
  }

  @Override
  public void onItemDismiss(int position) {
    // Unlike delItem, this neither checks the position nor puts the add tile back.
    cModelArrayList.remove(position);
    notifyItemRemoved(position);
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    Log.i(TAG, "onItemMove fromPosition:" + fromPosition + " toPosition:" + toPosition);
    // Adjacent swaps shift every tile in between by one and land the dragged tile at toPosition.
    // Going from 0 to 2 swaps (0,1) and then (1,2), so [A,B,C] becomes [B,C,A].
    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(cModelArrayList, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(cModelArrayList, i, i - 1);
      }
    }
    // The listener is told before RecyclerView is notified, and it must already be set.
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
            // 添加按钮在最后，下标即已有图片数
            onItemClickListener.addItem(getItemCount() - 1);
          } else if (cView.isDeleteIng()) {
            // The position is NO_POSITION while the holder is being removed or re-laid out, and
            // such clicks are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onItemClickListener.delItem(getAdapterPosition());
          } else {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Sends both paths and the element's ratio, so the listener can crop to the element's
            // shape.
            onItemClickListener.selItem(position, cModelArrayList.get(position).getPathSource(),
                cModelArrayList.get(position).getPathCrop(), ratio);
          }
        }
      });
    }
  }

  /**
   * Implemented by the host screen; clicks never change the list by themselves, they are only
   * reported here.
   */
  public interface OnItemClickListener {
    public void addItem(int count);

    public void delItem(int position);

    public void selItem(int position, String pathSrc, String pathCrop, float ratio);

    public void itemMove();
  }

  public void setOnClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
