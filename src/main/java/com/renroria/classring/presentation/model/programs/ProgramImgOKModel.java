/*
 * Tracks one id's image download state with flags and lists of succeeded indexes, failed items and
 * failed cover indexes; copy produces an independent snapshot.
 */
package com.renroria.classring.presentation.model.programs;

import java.util.ArrayList;
import java.util.List;

public class ProgramImgOKModel {
	public String id;
	public boolean isDownloadOK = false;
	public boolean haveCover = false;
	public boolean isCoverDownloadOK = false;
	public boolean editing = false;
	public List<String> downloadImgOk = new ArrayList <>();//成功下载的图片index
	public List<ItemBean> downloadImgFail = new ArrayList <>();//失败下载的图片index
	public List<String> coverImgFailList = new ArrayList <>();//失败下载的图片cover index
	public ProgramImgOKModel copy () {
		ProgramImgOKModel model = new ProgramImgOKModel();
		model.id = this.id;
		model.isDownloadOK = this.isDownloadOK;
		model.haveCover = this.haveCover;
		model.isCoverDownloadOK = this.isCoverDownloadOK;
		model.editing = this.editing;
		// Each list is rebuilt as a new ArrayList, so changes to the copy's lists never reach the
		// original; a null list in the source becomes an empty one.
		model.downloadImgOk = new ArrayList <>();
		if (this.downloadImgOk != null) {
			model.downloadImgOk.addAll(this.downloadImgOk);
		}
		model.coverImgFailList = new ArrayList <>();
		if (this.coverImgFailList != null) {
			model.coverImgFailList.addAll(this.coverImgFailList);
		}
		model.downloadImgFail = new ArrayList <>();
		if (this.downloadImgFail != null && !this.downloadImgFail.isEmpty()) {
			ItemBean item;
			ItemBean copyItem;
			// Failed items are copied field by field into new ItemBean objects, since adding the
			// same objects would let edits to one model's items show in the other.
			for (int i = 0,size = this.downloadImgFail.size(); i < size; i++ ) {
				item = this.downloadImgFail.get(i);
				copyItem = new ItemBean();
				copyItem.index = item.index;
				copyItem.path = item.path;
				model.downloadImgFail.add(copyItem);
			}
		}
		return model;
	}
	public static class ItemBean {
		public String path;
		public String index;
	}
}
