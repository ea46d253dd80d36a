/*
 * Dagger factory held as a single enum constant; each get() call builds a new stateless
 * UserDataMapper.
 */
package com.renroria.classring.presentation.mapper;

import dagger.internal.Factory;

public enum UserDataMapper_Factory implements Factory<UserDataMapper>
{
	INSTANCE;

	public static Factory<UserDataMapper> create()
	{
		return INSTANCE;
	}

	@Override
	public UserDataMapper get()
	{
		return new UserDataMapper();
	}
}
