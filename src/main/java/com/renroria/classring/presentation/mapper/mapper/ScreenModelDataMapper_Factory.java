/*
 * Dagger factory as a single enum constant; each get() call creates a fresh ScreenModelDataMapper.
 */
package com.renroria.classring.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum ScreenModelDataMapper_Factory implements Factory<ScreenModelDataMapper>
{
	INSTANCE;

	public static Factory<ScreenModelDataMapper> create()
	{
		return INSTANCE;
	}

	@Override
	public ScreenModelDataMapper get()
	{
		return new ScreenModelDataMapper();
	}
}
