/*
 * Two public string fields pairing a file path with an index.
 */
package com.renroria.classring.presentation.model.programs;

public class ProgramImgCoverOKModel {
    public String path;
    public String index;
}
