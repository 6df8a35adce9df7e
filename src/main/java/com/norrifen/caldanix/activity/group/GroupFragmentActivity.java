package com.norrifen.caldanix.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.fragment.bidding.HistoryBiddingListFragment;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\u0007¢\u0006\u0004\b\u000e\u0010\u000fJ+\u0010\t\u001a\u00020\b2\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0007\u001a\u00020\u0006H\u0002¢\u0006\u0004\b\t\u0010\nJ\u0019\u0010\f\u001a\u00020\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\u0004H\u0016¢\u0006\u0004\b\f\u0010\r¨\u0006\u0010"}, d2 = {"Lcom/norrifen/caldanix/activity/group/GroupFragmentActivity;", "Lcom/ralmevan/basics/ui/base/ProjectBaseEditActivity;", "", "flag", "Landroid/os/Bundle;", "bundle", "Landroidx/fragment/app/FragmentTransaction;", "begin", "Ld/g2;", "k", "(Ljava/lang/String;Landroid/os/Bundle;Landroidx/fragment/app/FragmentTransaction;)V", "savedInstanceState", "onCreate", "(Landroid/os/Bundle;)V", "<init>", "()V", "app_release"}, k = 1, mv = {1, 4, 0})
public final class GroupFragmentActivity extends ProjectBaseEditActivity {
    private HashMap cachedViews;

    private final void addFragment(String str, Bundle bundle, FragmentTransaction fragmentTransaction) {
        if (str != null && str.equals("HistoryBiddingListFragment")) {
            Fragment historyBiddingListFragment = new HistoryBiddingListFragment();
            historyBiddingListFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.arrayFragment_frame, historyBiddingListFragment, "HistoryBiddingListFragment");
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_arrayfragment);
        if (bundle != null) {
            return;
        }
        Intent intent = getIntent();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        addFragment(intent.getStringExtra("fragment"), intent.getBundleExtra("bundle"), beginTransaction);
    }

    public void $_$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View $_$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(i);
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.cachedViews.put(i, view);
        return view;
    }
}
