package com.renroria.classring.presentation.view.component.zxing.camera.open;

/**
 * Which side of the device a camera faces; there are only these two values.
 */
public enum CameraFacing{
	/**
	 * Back camera.
	 */
	BACK,
	/**
	 * Front camera.
	 */
	FRONT
}
