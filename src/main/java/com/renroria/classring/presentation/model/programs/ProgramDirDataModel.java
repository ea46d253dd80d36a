/*
 * Builds and manages file paths under a program folder inside the app's internal files directory.
 * Each path helper first creates that folder if missing, then joins a fixed prefix, the given id
 * and index and a .png suffix, or uses a fixed name for the html page and the shot image. copyTo
 * writes a source file to an image path and rename moves one file over another; both return the
 * resulting path, or an empty string when nothing was written.
 */
package com.renroria.classring.presentation.model.programs;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProgramDirDataModel {
	private static final String DIR = "program";
	private static final String NAME_HTML = "program.html";
	private static final String NAME_IMG = "img";
	private static final String NAME_IMG_COVER = "imgcover";
	public static final String NAME_IMG_CROP = "imgcrop";
	private static final String SUFFIX = ".png";
	private static final String NAME_IMG_SHOT = "img_shot.jpg";
	private static final String TAG = "ProgramDirDataModel";
	public static String curProgramId;
	public static final String fileAreaHead = "file://";

	public static String copyTo(File file, String id, String index, Context context){
		String fileDes = "";
		if (file == null || !file.exists()) {
			return fileDes;
		}
		// The destination is img_<id>_<index>.png, e.g. id 42 and index 3 give img_42_3.png; an
		// existing file there is overwritten.
		File imgFile = getImageFile(context, id, index);
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {
			inputStream = new FileInputStream(file);
			outputStream = new FileOutputStream(imgFile);
			// Copies in 4096-byte chunks; read returns -1 at end of file, and only the len bytes
			// actually read are written.
			byte[] buffer = new byte[4096];
			int len;
			try {
				while ((len = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
				}
				outputStream.flush();
				fileDes = imgFile.getPath();
			} catch (IOException e) {
				e.printStackTrace();
				fileDes = "";
			} finally {
				try {
					outputStream.close();
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					fileDes = "";
				}
			}
		} catch (FileNotFoundException e) {
			// Thrown when a stream cannot be opened; the output stream then never exists, so only
			// the input may need closing.
			e.printStackTrace();
			fileDes = "";
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return fileDes;
	}

	public static File getCoverImageFile (Context context, String index) {
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		// e.g. index 3 gives imgcover_3.png; only the path is built, the file itself is not
		// created.
		return new File(dataDir, NAME_IMG_COVER + "_" + index + SUFFIX);
	}


	public static String getCoverImgPath(Context context, String index){
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		return new File(dataDir, NAME_IMG_COVER + "_" + index + SUFFIX).getPath();
	}


	public static String getCoverSrcPath(Context context, String index, String n){
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		// The extra part goes after the index, so index 3 and n "b" give imgcover_3_b.png.
		return new File(dataDir, NAME_IMG_COVER + "_" + index +"_"+n + SUFFIX).getPath();
	}

	public static File getCropImageFile (Context context, String id, String index) {
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		return new File(dataDir, NAME_IMG_CROP + "_" + id + "_" + index + SUFFIX);
	}

	public static String getDir (Context context) {
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		return dataDir.getPath();
	}

	public static File getHtmlFile(Context context) {
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			// mkdirs also creates missing parent folders, where the other helpers use mkdir, which
			// creates only the last one.
			dataDir.mkdirs();
		}
		return new File(dataDir, NAME_HTML);
	}

	public static File getImageFile(Context context, String id, String index) {
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		return new File(dataDir, NAME_IMG + "_" + id + "_" + index + SUFFIX);
	}

	public static String getImagePath(Context context, String id, String index) {
		File image = ProgramDirDataModel.getImageFile(context, id, index);
		String path = "";
		// An absent image yields an empty string, though the folder is still created as a side
		// effect of getImageFile.
		if (image.exists()) {
			path = image.getPath();
		}
		return path;
	}
	public static String getShotImagePath (Context context) {
		File dataDir = new File(context.getFilesDir(), DIR);
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		return new File(dataDir, NAME_IMG_SHOT).getPath();
	}

	public static String rename(Context context, String src, String dir) {
		File data = new File(context.getFilesDir(), DIR);
		if (!data.exists()) {
			data.mkdir();
		}
		// Both names are relative to the program folder, e.g. "a.png" and "b.png" move
		// program/a.png to program/b.png.
		return rename(new File(data, src), new File(data, dir));
	}

	public static String rename(File src, File dir) {

		// The destination is deleted first so renameTo can take its place; delete reports failure
		// by returning false, which is not checked.
		if (dir.exists()) {
			try {
				dir.delete();
			} catch (Exception e) {
				Log.e(TAG, "" + e.getMessage());
			}
		}
		return src.exists() ? (src.renameTo(dir) ? dir.getPath() : "") : "";
	}

}
