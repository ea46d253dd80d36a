/*
 * Holds a publisher id and name, a user id and a list of terminal ids, filled only through setters
 * since the class has just the default constructor, so every field starts as null.
 */
package com.renroria.classring.presentation.model.me;

import java.util.List;

public class ReSendModel {

	private String				publishClassCircleId;
	private String				publishClassCircleName;
	private String				userId;
	private List <String> terminalIds;

	public String getPublishClassCircleId () {
		return publishClassCircleId;
	}

	public String getPublishClassCircleName () {
		return publishClassCircleName;
	}

	public List <String> getTerminalIds () {
		return terminalIds;
	}

	public String getUserId () {
		return userId;
	}

	public void setPublishClassCircleId (String publishClassCircleId) {
		this.publishClassCircleId = publishClassCircleId;
	}

	public void setPublishClassCircleName (String publishClassCircleName) {
		this.publishClassCircleName = publishClassCircleName;
	}

	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public void setTerminalIds (List <String> terminalIds) {
		this.terminalIds = terminalIds;
	}

	public void setUserId (String userId) {
		this.userId = userId;
	}

	/**
	 * DeleteProcessModel2 carries these same four values plus a finished flag; this class has no
	 * such flag to print.
	 */
	@Override
	public String toString () {

		return "ReSendModel{" +
				"publishClassCircleId='" + publishClassCircleId + '\'' +
				", publishClassCircleName='" + publishClassCircleName + '\'' +
				", terminalIds=" + terminalIds +
				", userId='" + userId + '\'' +
				'}';
	}
}
