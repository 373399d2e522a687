package toast;

import android.content.Context;
import android.content.Intent;

import com.lorvevan.wukongim.WKIMApplication;

/** Signing out. */
public final class ToastHelper {

    /** Back to the launcher in a new task (nothing of the signed-in session stays); reason 0 = by the user. */
    public static void quit(int reason) {
        Context context = WKIMApplication.getInstance().getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
