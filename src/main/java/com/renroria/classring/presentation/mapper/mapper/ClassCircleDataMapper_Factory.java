/*
 * Dagger factory as a single enum constant; get() returns a new ClassCircleDataMapper on every
 * call.
 */
package com.renroria.classring.presentation.mapper.mapper;

import dagger.internal.Factory;

public enum ClassCircleDataMapper_Factory implements Factory<ClassCircleDataMapper>
{
	INSTANCE;

	public static Factory<ClassCircleDataMapper> create()
	{
		return INSTANCE;
	}

	@Override
	public ClassCircleDataMapper get()
	{
		return new ClassCircleDataMapper();
	}
}
