/*
 * Dagger factory as a single enum constant; create() hands back that constant and get() builds a
 * new ProgramModelDataMapper.
 */
package com.renroria.classring.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum ProgramModelDataMapper_Factory implements Factory<ProgramModelDataMapper>
{
	INSTANCE;

	public static Factory<ProgramModelDataMapper> create()
	{
		return INSTANCE;
	}

	@Override
	public ProgramModelDataMapper get()
	{
		return new ProgramModelDataMapper();
	}
}
