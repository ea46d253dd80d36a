/*
 * Holds three string values, a program name, a teid and a user id, set together through the
 * constructor and each readable and replaceable on its own afterwards; nothing is checked, so
 * nulls pass through unchanged.
 */
package com.renroria.classring.presentation.model.me;

//删除班级进程
public class DeleteProcessModel {
    	private String programName;
    	private String teid;
    	private String userId;


	/**
	 * @param programName  文件名称
	 * @param teid		  进程ID
	 * @param userId       用户ID
	 */
	public DeleteProcessModel (String programName, String teid, String
				userId) {

			this.programName = programName;
			this.teid = teid;
			this.userId = userId;
    	}

	public String getProgramName () {
		return programName;
	}

	public String getTeid () {
		return teid;
	}

	public String getUserId () {
		return userId;
	}

	public void setProgramName (String programName) {
			this.programName = programName;
    	}

	public void setTeid (String teid) {
			this.teid = teid;
    	}

	public void setUserId (String userId) {
			this.userId = userId;
    	}
    }
