/*
 * Carries a publisher id, a list of terminal ids and a user id, plus a display name and a finished
 * flag. Values arrive either through the three-argument constructor or one by one through setters
 * after the empty constructor, and toString prints all five for logging.
 */
package com.renroria.classring.presentation.model.me;

import java.util.List;

public class DeleteProcessModel2 {
	private String publishClassCircleId;
	private List<String> terminalIds;
	private String userId;

	/**
	 * 删除班级项
	 * @param publishClassCircleId 发布者班级id
	 * @param terminalIds 各个发布设备id
	 * @param userId 用户ID
	 */
	public DeleteProcessModel2 (String publishClassCircleId, List<String> terminalIds, String userId ) {
		this.publishClassCircleId = publishClassCircleId;
		// The list is kept by reference, not copied, so later changes the caller makes to it are
		// seen here.
		this.terminalIds = terminalIds;
		this.userId = userId;
	}

	public DeleteProcessModel2 () {}


	public String getPublishClassCircleId () {
		return publishClassCircleId;
	}

	public String getPublishClassCircleName () {
		return publishClassCircleName;
	}

	public List<String> getTerminalIds () {
		return terminalIds;
	}

	public String getUserId () {
		return userId;
	}

	public boolean isDeleteFinish () {
		return isDeleteFinish;
	}

	public void setDeleteFinish (boolean deleteFinish) {
		isDeleteFinish = deleteFinish;
	}

	public void setPublishClassCircleId (String publishClassCircleId) {
		this.publishClassCircleId = publishClassCircleId;
	}

	public void setPublishClassCircleName (String publishClassCircleName) {
		this.publishClassCircleName = publishClassCircleName;
	}

	public void setTerminalIds (List<String> terminalIds) {
		this.terminalIds = terminalIds;
	}

	public void setUserId (String userId) {
		this.userId = userId;
	}

	/**
	 * Neither constructor sets these two fields, so the name stays null and the flag false until
	 * their setters run.
	 */
	private String publishClassCircleName;
	private boolean isDeleteFinish;


	@Override
	public String toString () {

		return "DeleteProcessModel2{" +
				"publishClassCircleId='" + publishClassCircleId + '\'' +
				", publishClassCircleName='" + publishClassCircleName + '\'' +
				", terminalIds=" + terminalIds +
				", userId='" + userId + '\'' +
				", isDeleteFinish=" + isDeleteFinish +
				'}';
	}
}
