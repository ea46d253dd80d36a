/*
 * Dagger factory singleton whose get builds a new ProgramImgDownHelper through its no-argument
 * constructor on every call.
 */
package com.renroria.classring.presentation.view.helper;

import dagger.internal.Factory;

public enum ProgramImgDownHelper_Factory implements Factory<ProgramImgDownHelper> {
    INSTANCE;

    public static Factory<ProgramImgDownHelper> create() {
        return INSTANCE;
    }

	@Override
	public ProgramImgDownHelper get() {
		return new ProgramImgDownHelper();
	}
}
