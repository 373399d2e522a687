/*
 * Launches one activity of the app inside Robolectric, against the in-memory chat server, and
 * dumps what it shows. Before the class runs, the server is started and its address is written to
 * the dns.url and api.url system properties. The test then seeds friend channels into the IM store
 * and resolves and starts the activity. It pumps the main looper, prints the window's view tree
 * and any shown dialogs, and draws the window to a PNG. Seeding comes before the activity is
 * built, so a screen that loads friends when it is created finds them.
 */
package com.lorvevan.tsdd.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chatserver.ChatServer;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.io.FileOutputStream;
import java.net.URI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, or the
 * activity named by -Dactivity=&lt;class&gt; (String extras: -Dextras=k=v,...). Prints the screen's views and writes
 * target/&lt;activity&gt;.png. Run: mvn -q test -Dtest=AppStart [-Dactivity=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Before the app is created: its requests, the start's sync too, go to the chat-server stand-in, by its name. */
    @BeforeClass
    public static void pointAtServer() throws Exception {
        String url = ChatServer.start();
        System.setProperty("dns.url", url + "resolve");
        System.setProperty("api.url", "http://chat.test:" + URI.create(url).getPort() + "/");
    }

    @Test
    public void start() throws Exception {
        for (String name : new String[] {"张三", "Bob", "李四", "3Lee", "Amy"}) { // friends in the IM store
            WKChannel friend = new WKChannel();
            friend.channelID = friend.channelName = name;
            friend.channelType = 1;
            friend.follow = friend.status = 1;
            WKIM.getInstance().getChannelManager().saveOrUpdateChannel(friend);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // this line then throws. -Dactivity replaces only the class name in that intent.
        String name = System.getProperty("activity", intent.getComponent().getClassName());
        intent.setClassName(context, name);
        // An unset property splits into one empty string, which holds no = and is skipped.
        // uid=u2,groupNo=g1 yields String extras uid->u2 and groupNo->g1.
        for (String extra : System.getProperty("extras", "").split(",")) { // -Dextras=uid=u2,groupNo=g1
            if (extra.contains("=")) intent.putExtra(extra.split("=")[0], extra.split("=")[1]);
        }
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before the loop below. A class that is not an Activity fails in asSubclass with
        // ClassCastException.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        // Thirty rounds of running queued main-thread work, each followed by a 100 ms sleep, give
        // background threads about three seconds to post results.
        for (int i = 0; i < 30; i++) { // lets replies from other threads reach the screen
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Dialogs are printed but not drawn into the PNG, which covers only the activity's decor
        // view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) print(dialog.getWindow().getDecorView(), "(dialog) ");
        // createBitmap needs a width and height above zero, which the decor view has once setup()
        // has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, for example
        // target/PlaceholderActivity.png.
        String png = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }

    /**
     * Prints the view, then its children depth first, with two more spaces of indent per level. A
     * line reads like TextView #title "Hi" GONE.
     */
    private static void print(View view, String indent) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
