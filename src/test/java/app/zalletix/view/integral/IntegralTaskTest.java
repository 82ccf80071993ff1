/*
 * Covers the points task list and the sign-in page. The first test loads the server's five seed
 * tasks and checks that each row starts its screen or opens the share dialog, and that a finished
 * task's button is disabled. The second rebuilds the task list in server state so that a sign-in
 * row comes after fifteen arrow rows, and checks that its button shows on a reused row view. Rows
 * are reached through the row helper, which scrolls and idles first so that a view holder exists.
 */
package app.zalletix.view.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.zalletix.R;
import app.zalletix.testing.TestServer;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;
import moncity.umengcenter.share.view.ShareDialog;

/** The points tasks, opened from the points home, and the sign-in page their first task opens. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTaskTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void tasksFromTheServerStartWhatTheirTypeSays() {
        server.logInMember();
        Activity home = Robolectric.buildActivity(IntegralParadiseActivity.class).setup().get();
        home.findViewById(R.id.all_integral_task).performClick();
        Activity tasks = Robolectric.buildActivity(IntegralTaskActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = tasks.findViewById(R.id.recycler_view);
        // The five tasks in server state become five adapter items.
        server.waitUntil(() -> list.getAdapter().getItemCount() == 5);

        // Row 1 is the finished task: its button shows the done text and cannot be tapped.
        TextView done = row(list, 1).findViewById(R.id.get_integral_btn);
        assertEquals("已完成", done.getText().toString());
        assertFalse(done.isEnabled());

        // Row 0 starts sign-in from its button, while rows 3 and 4 respond to a tap on the whole
        // row.
        row(list, 0).findViewById(R.id.get_integral_btn).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        row(list, 3).findViewById(R.id.root_view).performClick();
        assertEquals(EvaluatsCenterActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        row(list, 4).findViewById(R.id.root_view).performClick();
        assertEquals(StoreHotNewsReconstructionActivity.class.getName(),
                shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        // Row 2 is the share task, and its button opens the share dialog with the member's
        // download link.
        row(list, 2).findViewById(R.id.get_integral_btn).performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.getShareInfo().getTargetUrl().endsWith("/downShare?share=1&easyAgentId=20001&guideId=601&storeId=501"));
        assertTrue(share.isShowing());
    }

    @Test
    public void aSignInRowBelowManyArrowRowsStillShowsItsButton() {
        server.logInMember();
        JsonObject pointTasks = server.get().state().getAsJsonObject("pointTasks");
        JsonArray tasks = pointTasks.getAsJsonArray("pointNumTaskList");
        JsonArray arrowsFirst = new JsonArray();
        // Alternates copies of tasks 3 and 4 fifteen times and then appends task 0, so the sign-in
        // row is last at position 15 of sixteen, and the new array replaces the server's list.
        for (int i = 0; i < 15; i++) {
            arrowsFirst.add(tasks.get(3 + i % 2).deepCopy());
        }
        arrowsFirst.add(tasks.get(0));
        pointTasks.add("pointNumTaskList", arrowsFirst);
        Activity page = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        server.waitUntil(() -> list.getAdapter().getItemCount() == 16);
        list.scrollBy(0, 100000); // the last row takes a view an arrow row had
        shadowOf(Looper.getMainLooper()).idle();
        View signIn = list.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.get_integral_btn);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        signIn.performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scrolls and idles first, because findViewHolderForAdapterPosition returns null for a
     * position that has no laid-out holder.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signInShowsItsReminderUntilConfirmed() {
        // Opening sign-in shows the reminder dialog at once, and a tap on its confirm area
        // dismisses it.
        Robolectric.buildActivity(SignInActivity.class).setup();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof SignInPushTipDialog && tip.isShowing());
        tip.findViewById(R.id.llytSureTip).performClick();
        assertFalse(tip.isShowing());
    }
}
