/*
 * Shows a picture from a file in an inflated CropImageView and later decodes only the chosen
 * region of that file. setCropPicture picks the original or edited path, and getBitmap loads a
 * downsampled decode through an LRU cache, filling it on a miss, then applies the mirror and
 * rotation flags. The result goes into a RotateBitmap that is shared with the crop view. onLayout
 * passes the ratio and the bounds of a placeholder view to the crop view. getScaledCropBitmap maps
 * the crop view's rectangle to file pixels, clears and recycles the shown bitmap, and decodes just
 * that region.
 */
package com.renroria.classring.presentation.view.component.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES10;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.BitmapUtils;
import com.renroria.classring.presentation.util.MyLruCache;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class EditPicView extends LinearLayout {
	private static final String TAG="EditPicView";
	private RotateBitmap rotateBitmap;
	private CropImageView cropImageView;
	/**
	 * Degrees of rotation; sumRotate lowers it in steps of 90, so it is zero or negative.
	 */
	private int rotateCount ;
	private float mRatio = 1.0f;
	private boolean mirrorH,mirrorV;
	/**
	 * Target display size set by setImageWithAndHeigth; both decode paths sample toward three
	 * times these values.
	 */
	private int width,heigth;
	private int outWidth;
	private int outHeight;
	/**
	 * Path of the image currently shown; it is also the cache key and the file that the region
	 * decoder reads.
	 */
	private String path;
	
	private static final int SIZE_DEFAULT = 2048;
	private static final int SIZE_LIMIT = 4096;
	private View view;
	private MyLruCache myLruCache; 

	public EditPicView(Context context) {
		this(context, null);
	}

	public EditPicView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EditPicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context, R.layout.view_edit_picture2, this);
		rotateCount = 0;
		view = findViewById(R.id.view_null);
		cropImageView = (CropImageView) findViewById(R.id.crop_view);
		cropImageView.context = context;
		// Bitmaps are compared by identity, so flipped or rotated results of getBitmap get
		// recycled while the cached decode for the current path survives.
		cropImageView.setRecycler(new ImageViewTouchBase.Recycler() {
			@Override
			public void recycle(Bitmap b) {
				Bitmap bitmap =null;
				if(myLruCache!=null){
					bitmap  = myLruCache.getBitmap(path);
				}
				// the cached bitmap of the current path must stay alive
				if(bitmap!=b){
					b.recycle();
					System.gc();
				}
			}
		});
		initLruCache();
	}
	
	private void initLruCache() {
		// The size is in kilobytes, one eighth of the heap limit; a 256 MB heap gives 262144 KB
		// and a 32768 KB cache.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);  
		int cacheSize = maxMemory / 8;  
		Log.e(TAG, "cacheSize : "+cacheSize);
		myLruCache = new MyLruCache(cacheSize);  
	}

	/**
	 * Takes the smaller of the two rounded ratios, so one side stays near its target. For example,
	 * 4000x3000 against 1200x900 rounds 3.33 and 3.33 to 3; an image within both limits gets 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {  
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height / (float)reqHeight);
			final int widthRatio = Math.round((float) width / (float)reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	} 
	
	public void checkCropImage() {
		cropImageView.setCropImage(rotateBitmap);
	}
	
	public void checkOriginalImage() {
		cropImageView.setOriginalImage();
	}

	private void clearImageView() {
		cropImageView.clear();
		if (rotateBitmap != null) {
			if (myLruCache != null) {
				myLruCache.remove(path);
			}
			rotateBitmap.recycle();
		}
		System.gc();
	}

	/**
	 * Needs path set by setCropPicture or setPath; as a side effect the view is cleared and the
	 * shown bitmap recycled.
	 */
	public Bitmap getScaledCropBitmap() {
		Rect rect = getScaledCropRect();
		Bitmap bitmap = decodeRegionCrop(rect);
		return bitmap;
	}
	
	public Bitmap getrotateBitmap() {
		return rotateBitmap.getBitmap();
	}
	

	public String getStringPath(String originalPath, String path) {
		String result;
		if (cropImageView.isOriginal()) {
			result = originalPath;
		} else {
			result = path;
		}

		return result;
	}
	
	public boolean isOriginal() {
		return cropImageView.isOriginal();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Measures the placeholder view, not this layout, so the crop area follows that child's
		// size and position.
		int width = view.getWidth();
		int height = view.getHeight();
		Log.i(TAG , " onLayout: "+mRatio);

		cropImageView.setmRatio(mRatio);
		cropImageView.setMaxSize(width, height);
		cropImageView.setPosition(view.getX(), view.getY());

		Log.e("initImageView", "======editPicView==onLayout==");
		Log.i("dev", view.getWidth()+" "+view.getHeight()+";;;"+view.getX() +" "+view.getY());
	}
	
	
	private int getMaxTextureSize() {
		// The OpenGL texture size is the maximum size that can be drawn in an
		// ImageView
		int[] maxSize = new int[1];
		// Needs a current GL context; if the query writes nothing, the array keeps its initial 0.
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
		return maxSize[0];
	}

	private int getMaxImageSize() {
		int textureLimit = getMaxTextureSize();
		// A zero limit falls back to 2048; otherwise the limit is capped at 4096, so 8192 yields
		// 4096.
		if (textureLimit == 0) {
			return SIZE_DEFAULT;
		} else {
			return Math.min(textureLimit, SIZE_LIMIT);
		}
	}

	public void onDestroy() {
		// setCropPicture builds a new cache when it finds none, so the view can still be used
		// after this call.
		if(myLruCache!=null){
			myLruCache.evictAll();
			myLruCache = null;
		}
	}
	
	public void reFreshImageRect() {
		if (cropImageView != null) {
			cropImageView.reFreshImageRect();
		}
	}

	public void setCropPicture(String originalPath, String path) {
		Log.e("initImageView", "======editPicView==setCropPicture==");
		String finalPath = getStringPath(originalPath, path);
		Log.i(TAG, finalPath);
		
		if(myLruCache==null){
			initLruCache();
		}
		
		Bitmap bitmap = getBitmap(finalPath);
		
		if (bitmap != null) {
			this.path = finalPath;
			// Rotation is reset to 0 because getBitmap has already rotated the pixels by
			// rotateCount.
			if (rotateBitmap == null) {
				rotateBitmap = new RotateBitmap(bitmap, 0);
			} else {
				rotateBitmap.setBitmap(bitmap);
				rotateBitmap.setRotation(0);
			}
			cropImageView.setImageRotateBitmapResetBase(rotateBitmap, true);
			cropImageView.adjust();
		}

	}

	public void setImageWithAndHeigth(int width, int heigth) {
		this.width = width;
		this.heigth = heigth;
	}
	
	public void setMirrorH(boolean mirrorH) {
		this.mirrorH = mirrorH;
	}

	public void setMirrorV(boolean mirrorV) {
		this.mirrorV = mirrorV;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	public Bitmap getBitmap(String path){
		Bitmap bitmap = null;
		// Needs myLruCache non-null; setCropPicture makes sure of that before calling here.
		bitmap = myLruCache.getBitmap(path);
		if(bitmap==null){
			Log.e(TAG, "==========setCropPicture=====");
			bitmap = decodeSampledBitmapFromFile(path);
			myLruCache.put(path,bitmap);
		}
		// The cache holds the decode from before these steps, because the flips and rotation run
		// after put.
		if (mirrorH) {
			bitmap = BitmapUtils.flipHorizontal(bitmap);
		}
		if (mirrorV) {
			bitmap = BitmapUtils.flipVertical(bitmap);
		}
		if (rotateCount != 0) {
			System.gc();
			bitmap = BitmapUtils.rotate(bitmap, rotateCount);
		}
		return bitmap;
	}

	public void setRatio(float ratio) {
		this.mRatio = ratio;
	}
	
	public void setRotateCount(int rotateCount) {
		this.rotateCount = rotateCount;
	}
	
	public Bitmap decodeSampledBitmapFromFile(String path) {
		 Bitmap bm = null;
		 BufferedInputStream bif = null;
         try {
		 BitmapFactory.Options options = new BitmapFactory.Options();
		 
		 options.inPreferredConfig = Bitmap.Config.RGB_565;
		 // The first pass reads only the dimensions. With width 400 and heigth 300 the target is
		 // 1200x900, and a 4000x3000 file decodes at sample size 3.
		 options.inJustDecodeBounds = true;
		 BitmapFactory.decodeFile(path, options);
		 options.inSampleSize = calculateInSampleSize(options,width * 3,heigth * 3);
		 options.inJustDecodeBounds = false;
         bif = new BufferedInputStream(new FileInputStream(path));
         bm = BitmapFactory.decodeStream(bif, null, options);
         } catch (Exception e) {
	            e.getMessage();
    	 }
         finally {
        	 if(bif!=null){
        		 try {
					bif.close();
				 } catch (IOException e) {
					e.printStackTrace();
				 }
        	 }
				
		} 
	    return bm;
	}
	
	
	
	public void sumMirror() {
		// Integer division and Java's signed remainder decide the axis. At -90 the quotient is -1,
		// -1 % 2 is -1 and mirrorV flips; at -180 the remainder is 0 and mirrorH flips.
		if ((int)(rotateCount / 90) % 2 == 0)
			mirrorH = !mirrorH;
		else
			mirrorV = !mirrorV;
	}
	
	public boolean isMirrorH() {
		return mirrorH;
	}
	
	public boolean isMirrorV() {
		return mirrorV;
	}
	
	
	public int getRotateCount() {
		return rotateCount;
	}
	
	public void sumRotate() {
		// The wrap happens only below -360, so from 0 the values run -90, -180, -270, -360, -450,
		// then back to -90.
		if (rotateCount < -360) {
			rotateCount = rotateCount + 360;
		}
		rotateCount = rotateCount - 90;
	}
	
	
	private Rect getScaledCropRect() {
		
		BitmapFactory.Options options =new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    // Bounds come from the file on disk, not from the sampled bitmap, so the rectangle is in
	    // full-resolution pixels.
	    BitmapFactory.decodeFile(path,options);
		outHeight = options.outHeight;
        outWidth = options.outWidth;
		RectF r = cropImageView.getCropRect();
		
		// The crop rectangle is treated as fractions of the image; left 0.25 on a 4000-wide file
		// gives x 1000.
		Rect rect = new Rect((int)(r.left * outWidth), (int)(r.top * outHeight), (int)(r.right * outWidth), (int)(r.bottom * outHeight));

		return rect;
	}
	
	private Bitmap decodeRegionCrop(Rect rect) {

		Bitmap croppedImage = null;
		// The shown bitmap and its cache entry are freed before the region decode, to leave memory
		// for it.
		clearImageView();
		
		try {
			BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path,false);

			final int width = decoder.getWidth();
			final int height = decoder.getHeight();

			try {
				
				Log.i("size", "rect:" + rect +"\u3000outWidth:" + outWidth +"   width:" + width + "    height:" + height);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, options);
				
				// The region is downsampled with the same three-times-target rule, so a large crop
				// may come back smaller than its rectangle.
				options.inSampleSize = BitmapUtils.calculateInSampleSize(options,this.width * 3,heigth * 3);
				croppedImage = decoder.decodeRegion(rect, options);	
			} catch (IllegalArgumentException e) {
				// A rectangle outside the image is rethrown with the image bounds. IOException and
				// OutOfMemoryError are only logged, and the method returns null.
				throw new IllegalArgumentException("Rectangle " + rect
						+ " is outside of the image (" + width + "," + height
						+ "," + ")", e);
			} finally {
				decoder.recycle();
			}
		} catch (IOException e) {
			Log.e("Error cropping image: ", "" +e.getMessage());
		} catch (OutOfMemoryError e) {
			Log.e("OOM cropping image: ", "" + e.getMessage());
		}

		return croppedImage;
	}
}
