package com.norrifen.caldanix.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.businessassemblylib.evaluate.activity.ComplaintActivity;
import com.caldanix.businessassemblylib.evaluate.activity.CreateComplaintActivity;
import com.caldanix.businessassemblylib.evaluate.activity.EvaluateListActivity;
import business.assembly.config.ModelConfiguration;
import business.assembly.dialog.ComplaintDialog;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.CreditQueryActivity;
import com.norrifen.caldanix.activity.CreditQueryDetailActivity;
import com.norrifen.caldanix.activity.EvaluateActivity;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.support.AppTest;
import com.project.core.feature.config.ProjectConfigProvider;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Evaluations, complaints and the customer-service dialog. Seeded evaluations:
 * 8101 rates 测试物流甲 5 "准时送达" for transport order 3001, 8102 rates 测试物流乙 4 for 3003;
 * the finished order 3111 of 测试物流己 is not rated yet.
 */
public class EvaluationTest extends AppTest {

    @Test
    public void searchFindsTheCarrierWithItsScoreAndItsEvaluations() {         // 14.1, 14.2
        signIn(SHIPPER);
        CreditQueryActivity search = launch(CreditQueryActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("物流甲");
        click(search, R.id.rl_search);
        RecyclerView carriers = rowsOf(search.findViewById(R.id.rv_list), 1);
        View row = carriers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("测试物流甲", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.evaluation_ratingbar)).getRating(), 0.01);

        row.performClick();
        CreditQueryDetailActivity detail = next(search, CreditQueryDetailActivity.class);
        RecyclerView evaluations = rowsOf(detail.findViewById(R.id.rv_list), 1);
        assertEquals("准时送达", text(evaluations, R.id.tv_content));
    }

    @Test
    public void aTransportOrderIsRatedOnceAndTheRatingShows() {                 // 14.3
        signIn(SHIPPER);
        Intent rate = new Intent().setClassName("com.norrifen.caldanix", EvaluateActivity.class.getName())
                .putExtra("transport_id", "3111").putExtra("type", "0");
        EvaluateActivity first = launch(EvaluateActivity.class, rate);
        ((RatingBar) first.findViewById(R.id.evaluation_ratingbar)).setRating(2);
        ((EditText) first.findViewById(R.id.et_evalute)).setText("晚到半天");
        click(first, R.id.btn_commit_evalute);
        waitFor(first::isFinishing);

        EvaluateActivity again = launch(EvaluateActivity.class, rate);
        ((RatingBar) again.findViewById(R.id.evaluation_ratingbar)).setRating(5);
        click(again, R.id.btn_commit_evalute);
        waitFor(() -> "该订单已评价".equals(latestToast()));

        EvaluateActivity shown = launch(EvaluateActivity.class, new Intent(rate).putExtra("type", "1"));
        EditText text = shown.findViewById(R.id.et_evalute);
        waitFor(() -> "晚到半天".contentEquals(text.getText()));
        assertEquals(2f, ((RatingBar) shown.findViewById(R.id.evaluation_ratingbar)).getRating(), 0.01);
    }

    @Test
    public void complaintHubFilesAComplaintAndListsMyEvaluations() {           // 14.4, 14.5, 14.2
        signIn(CARRIER);
        ComplaintActivity hub = launch(ComplaintActivity.class);
        tap(hub, R.id.create_complaint_entry);
        CreateComplaintActivity create = next(hub, CreateComplaintActivity.class);
        tap(create, R.id.btn_submit);
        assertEquals("投诉内容不能为空", latestToast());
        ((EditText) create.findViewById(R.id.et_complaint_content)).setText("司机装车迟到两小时");
        tap(create, R.id.btn_submit);
        waitFor(create::isFinishing);
        assertEquals("操作成功", latestToast());

        tap(hub, R.id.evaluate_list_entry);
        EvaluateListActivity mine = next(hub, EvaluateListActivity.class);
        RecyclerView list = rowsOf(mine.findViewById(R.id.rv), 1);
        assertEquals("准时送达", text(list, R.id.tv_evaluate_content));

        CreditQueryDetailActivity own = launch(CreditQueryDetailActivity.class,                 // Mine 我的评价
                new Intent(hub, CreditQueryDetailActivity.class).putExtra("type", "mine_5"));
        rowsOf(own.findViewById(R.id.rv_list), 1);
        assertEquals("1", ((TextView) own.findViewById(R.id.order_nums)).getText().toString());
        assertEquals(5f, ((RatingBar) own.findViewById(R.id.evaluation_ratingbar)).getRating(), 0.01);
        own.<RecyclerView>findViewById(R.id.rv_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent order = shadowOf(own).getNextStartedActivity();                              // the rated order
        assertEquals(LogisticsDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3001", order.getStringExtra("id"));
    }

    @Test
    public void hotlineDialogListsTheServiceNumbersAndDialsOne() {             // 14.6
        signIn(CARRIER);
        ComplaintActivity hub = launch(ComplaintActivity.class);
        tap(hub, R.id.hotline_entry);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ComplaintDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView numbers = rowsOf(dialog.findViewById(R.id.recycler_view), 2);
        numbers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_phone).performClick();
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-00000000", dial.getDataString());
    }

    /** Signs in and forgets the screen the login opened, so next() sees only the test's own. */
    private static void signIn(String phone) {
        // what the splash screen registers at start for the business module's requests
        ModelConfiguration.getInstance().registerCallback(new ProjectConfigProvider());
        LoginActivity login = login(phone, PASSWORD);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** A click after the clock has passed the screens' double-tap guard. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, id);
    }

    private static String text(RecyclerView rv, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
