/*
 * Top level of a status result: a count and a list of ProgramProcessListModel entries, which in
 * turn hold ProcessListModel entries.
 */
package com.renroria.classring.presentation.model.me;

import java.util.List;

public class ProgramStatusModel {

	private int count;

	private List<ProgramProcessListModel> programList;

	public int getCount () {
		return count;
	}

	public List<ProgramProcessListModel> getProgramList () {
		return programList;
	}

	/**
	 * Set independently of programList; nothing keeps it equal to the list's size.
	 */
	public void setCount (int count) {
		this.count = count;
	}

	public void setProgramList (List<ProgramProcessListModel> programList) {
		this.programList = programList;
	}

	@Override
	public String toString () {
		final StringBuilder sb = new StringBuilder("ProgramStatusModel{");
		sb.append("count=").append(count);
		sb.append(", programList=").append(programList);
		sb.append('}');
		return sb.toString ();
	}
}
