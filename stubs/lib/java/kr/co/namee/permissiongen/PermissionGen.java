// A small replacement written for this project for the PermissionGen library (kr.co.namee.permissiongen): requests runtime permissions and calls the @PermissionSuccess / @PermissionFail method of the request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * needPermission asks for the permissions not yet granted; when all are granted already the
 * success method runs at once. The host forwards onRequestPermissionsResult here, which runs the
 * success method if every permission was granted and the fail method otherwise.
 */
public class PermissionGen {

    private PermissionGen() {
    }

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        List<String> denied = findDenied(activity, permissions);
        if (denied.isEmpty()) {
            doExecuteSuccess(activity, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void needPermission(Fragment fragment, int requestCode, String[] permissions) {
        List<String> denied = findDenied(fragment.getContext(), permissions);
        if (denied.isEmpty()) {
            doExecuteSuccess(fragment, requestCode);
        } else {
            fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatchResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatchResult(fragment, requestCode, grantResults);
    }

    private static List<String> findDenied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void dispatchResult(Object target, int requestCode, int[] grantResults) {
        // An empty result means the request was interrupted: nothing was granted.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted) {
            doExecuteSuccess(target, requestCode);
        } else {
            doExecuteFail(target, requestCode);
        }
    }

    private static void doExecuteSuccess(Object target, int requestCode) {
        executeMethod(target, findMethod(target.getClass(), PermissionSuccess.class, requestCode));
    }

    private static void doExecuteFail(Object target, int requestCode) {
        executeMethod(target, findMethod(target.getClass(), PermissionFail.class, requestCode));
    }

    /**
     * The method of the class (or a superclass) carrying the annotation with this request code.
     */
    private static Method findMethod(Class<?> clazz, Class<? extends Annotation> annotation, int requestCode) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (annotation == PermissionSuccess.class) {
                    PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
                    if (success != null && success.requestCode() == requestCode) {
                        return method;
                    }
                } else {
                    PermissionFail fail = method.getAnnotation(PermissionFail.class);
                    if (fail != null && fail.requestCode() == requestCode) {
                        return method;
                    }
                }
            }
        }
        return null;
    }

    private static void executeMethod(Object target, Method method) {
        if (method == null) {
            return;
        }
        try {
            method.setAccessible(true);
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
