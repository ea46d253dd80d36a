package com.renroria.classring.presentation.util.qclCopy;

/**
 * Called on the main thread once BlurBehind has the blurred screenshot ready.
 */
public interface OnBlurCompleteListener {
    void onBlurComplete();
}
