package com.evsatix.fileshare;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.player.MainActivity;
import com.evsatix.player.player.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The receiving device for ShareTransferTest, run by it in a second JVM (settings fileshare.* and the server's
 * address from the command line): the app from MainActivity's Share page, Receive, and each screen the app opens
 * from there. It does what the test's commands on stdin say and answers on stdout ("@@" lines).
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverInstance {
    private MainActivity main;
    private Activity screen;

    @Test
    public void receive() throws Exception {
        // Granted before any screen opens, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Device.main();
        main.findViewById(R.id.tv_tab_share).performClick();
        screen = Screens.open(main, main.findViewById(R.id.tv_received));
        // Tells the driving test that commands may now be sent.
        System.out.println("@@ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            // Advances the main looper by the wall time since the last pass, so delayed posts run
            // at real pace while stdin is polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            // Follows any activity the current screen has started.
            Activity next = Screens.next(screen);
            if (next != null) screen = next;
            // readLine would block and stop the looper from advancing, so it is only called once a
            // line is ready.
            if (!in.ready()) {
                Thread.sleep(10);
                continue;
            }
            String[] command = in.readLine().split(" ");
            if (command[0].equals("quit")) return;
            // The "@@" prefix separates answers from other output of the app on stdout. The flush
            // hands each answer over at once.
            System.out.println("@@" + answer(command));
            System.out.flush();
        }
    }

    private String answer(String[] command) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        switch (command[0]) {
            case "screen":
                return screen.getClass().getSimpleName();
            case "dialog": // the receive dialog, if it shows
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_file_info) != null
                        ? ((TextView) dialog.findViewById(R.id.tv_file_info)).getText().toString() : "-";
            case "tap": // a button of the receive dialog
                // Any word other than Accept taps the cancel button.
                dialog.findViewById(command[1].equals("Accept") ? R.id.btn_accept : R.id.btn_cancle).performClick();
                return "tapped";
            case "rows":
                return String.join("|", Screens.rows(screen));
            case "md5": // of the file received from that sender's file
                ReceiveTaskModel task = ReceiveTaskDao2.getInstance().findById(command[1]);
                // "-" when no receive task has that id.
                return task == null ? "-" : FileHashUtils.computeMd5(task.getTargetPath());
            case "received": // What History and the received videos list
                List<String> shown = new ArrayList<>();
                for (int button : new int[]{R.id.history_tv, R.id.receive_video}) {
                    Activity list = Screens.open(main, main.findViewById(button));
                    shown.add(list.getClass().getSimpleName() + " " + texts(list.getWindow().getDecorView()));
                    list.finish();
                }
                return String.join("|", shown);
            default:
                return "?";
        }
    }

    /** The texts a list screen shows, row by row as a user scrolls. */
    private static String texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(",", texts);
    }

    private static void collect(View view, List<String> texts) {
        // RecyclerViews are laid out first so that their rows exist as children before the texts
        // are read.
        if (view instanceof RecyclerView) Device.layout((RecyclerView) view);
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
