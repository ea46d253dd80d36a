/*
 * Dagger factory held as a single enum constant; every get() call creates a fresh
 * VideoModelDataMapper instance.
 */
package com.renroria.classring.presentation.mapper;

import dagger.internal.Factory;

public enum VideoModelDataMapper_Factory implements Factory<VideoModelDataMapper>
{
	INSTANCE;

	public static Factory<VideoModelDataMapper> create()
	{
		return INSTANCE;
	}

	@Override
	public VideoModelDataMapper get()
	{
		return new VideoModelDataMapper();
	}
}
