package com.renroria.classring.presentation.util;

import android.content.Context;
import android.widget.Toast;

import com.renroria.classring.presentation.R;

/**
 * One Toast is reused for every message, so a new message replaces the one on screen instead of
 * queueing behind it. cleanToast() (called from onDestroy) cancels it.
 */
public class ToastUtils {

    private static Toast toast;

    public static void setToastToShow(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void setToastToShow(Context context, int resId) {
        setToastToShow(context, context.getString(resId));
    }

    /**
     * Shows the message for a server errorCode. Callers handle 0 (success) themselves; codes with
     * no known meaning get a generic message carrying the code.
     */
    public static void reusltCode(Context context, int code) {
        switch (code) {
            case 2001:
            case 2003:
                // 账号或密码错误
                setToastToShow(context, R.string.login_end);
                break;
            case 2005:
                // 验证码未发送
                setToastToShow(context, R.string.register_code_unsend);
                break;
            case 3003:
                setToastToShow(context, R.string.result_code_3003);
                break;
            case 3005:
                setToastToShow(context, R.string.result_code_3005);
                break;
            case 3006:
                setToastToShow(context, R.string.result_code_3006);
                break;
            case 3007:
                setToastToShow(context, R.string.result_code_3007);
                break;
            case 3008:
                setToastToShow(context, R.string.result_code_3008);
                break;
            case 3010:
                setToastToShow(context, R.string.result_code_3010);
                break;
            default:
                setToastToShow(context, context.getString(R.string.result_code_other, code));
                break;
        }
    }

    public static void cleanToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
