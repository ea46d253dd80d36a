/*
 * Holds one entry's display state: a screen name, a teid, an int state, two percentages and a
 * selection flag, all plain fields with no range checks.
 */
package com.renroria.classring.presentation.model.me;

public class ProcessListModel {

		private String screenName;
		private String teid;
		private int state;
		private int percent;
	private boolean isSelect;

	/**
	 * Kept apart from percent; nothing here links the two, so each must be set on its own.
	 */
	private int new_percent;

		public int getNew_percent () {
		return new_percent;
	}

		public int getPercent () {
			return percent;
		}

		public String getScreenName () {
			return screenName;
		}

		public int getState () {
			return state;
		}

		public String getTeid () {
			return teid;
		}

	public boolean isSelect () {
		return isSelect;
	}


	public void setNew_percent (int new_percent) {
		this.new_percent = new_percent;
	}

	public void setPercent (int percent) {
			this.percent = percent;
		}

		public void setScreenName (String screenName) {
			this.screenName = screenName;
	}

	public void setSelect (boolean select) {
		isSelect = select;
	}

	public void setState (int state) {
			this.state = state;
		}

		public void setTeid (String teid) {
			this.teid = teid;
		}

	/**
	 * The output leaves out isSelect and new_percent and wraps the int state and percent in single
	 * quotes, e.g. state='2'.
	 */
	@Override
	public String toString () {

		return "ProcessListModel{" + "screenName='" + screenName + '\'' + ", teid='" + teid + '\'' + ", state='" +
				       state + '\'' + ", percent='" + percent + '\'' + '}';
	}
}
