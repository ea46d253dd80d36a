/*
 * Groups one program's details, namely program name, name, time, count and an image url, with the
 * list of ProcessListModel entries that belong to it; ProgramStatusModel holds a list of these.
 */
package com.renroria.classring.presentation.model.me;

import java.util.List;

public class ProgramProcessListModel {
    private String program_name;
    private String name;
    private String time;
    private int count;
    private String imgurl;

    private List<ProcessListModel> processList;

    public int getCount () {
        return count;
    }

    public String getImgurl () {
        return imgurl;
    }

    public String getName () {
        return name;
    }

    public List<ProcessListModel> getProcessList () {
        return processList;
    }

    public String getProgram_name () {
        return program_name;
    }

    public String getTime () {
        return time;
    }


    /**
     * The parameter is named screen_count but is stored in count; no check ties it to the size of
     * processList.
     */
    public void setCount (int screen_count) {
        this.count = screen_count;
    }

    public void setImgurl (String imgurl) {
        this.imgurl = imgurl;
    }

    public void setName (String name) {
        this.name = name;
    }

    /**
     * Stored by reference, and the getter returns the same list, so edits through either side
     * affect this object.
     */
    public void setProcessList (List<ProcessListModel> processList) {
        this.processList = processList;
    }

    public void setProgram_name (String program_name) {
        this.program_name = program_name;
    }

    public void setTime (String time) {
        this.time = time;
    }


    /**
     * imgurl is not printed; processList prints through each ProcessListModel's own toString.
     */
    @Override
    public String toString () {
        final StringBuilder sb = new StringBuilder("ProgramProcessListModel{");
        sb.append("program_name='").append(program_name).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", time='").append(time).append('\'');
        sb.append(", count=").append(count);
        sb.append(", processList=").append(processList);
        sb.append('}');
        return sb.toString ();
    }
}
