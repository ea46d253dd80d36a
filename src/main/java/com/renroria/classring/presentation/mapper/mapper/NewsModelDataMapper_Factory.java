/*
 * Dagger factory as a single enum constant; each get() call constructs a fresh
 * NewsModelDataMapper.
 */
package com.renroria.classring.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum NewsModelDataMapper_Factory implements Factory<NewsModelDataMapper>
{
	INSTANCE;

	public static Factory<NewsModelDataMapper> create()
	{
		return INSTANCE;
	}

	@Override
	public NewsModelDataMapper get()
	{
		return new NewsModelDataMapper();
	}
}
