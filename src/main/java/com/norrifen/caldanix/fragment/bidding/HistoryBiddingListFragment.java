/*
 * Shows a paged list of past bidding records and lets the user narrow it with a filter screen. The
 * filter starts from the "json" fragment argument, travels to BiddingListSearchActivity as JSON,
 * and comes back through onActivityResult, which then triggers a reload. buildRequestBody turns
 * the current filter and page number into form fields for the URL from getUrl, and the base list
 * fragment binds each returned HistoryBiddingItemEntity through createItemHolder and bindItemData.
 * Tapping a row opens HistoryBiddingInfoActivity with that item's id, hwmc and xhdz.
 */
package com.norrifen.caldanix.fragment.bidding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevan.basics.ui.mvc.adapter.BaseRecyclerAdaHolder;
import com.ralmevan.basics.ui.mvp.list.view.BaseListPackageFragment;
import com.ralmevan.basics.ui.view.recycler.ItemDecoration;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.bidding.BiddingListSearchActivity;
import com.norrifen.caldanix.activity.bidding.HistoryBiddingInfoActivity;
import com.norrifen.caldanix.bean.ResponseHistoryBiddingEntity;
import com.norrifen.caldanix.bean.bidding.HistoryBiddingItemEntity;
import com.norrifen.caldanix.bean.bidding.HistoryBiddingListSearchEntity;

import app.base.core.json.JsonUtils;
import app.util.file.ResourceUtils;
import com.norrifen.caldanix.commen.Urls;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The generic arguments tie the base list machinery to the row entity type and to the nested
 * holder type that bindItemData receives.
 */
public final class HistoryBiddingListFragment extends BaseListPackageFragment<HistoryBiddingItemEntity, HistoryBiddingListFragment.HistoryBiddingBuildingHolder> {
    /**
     * Maps a view id to the view found for it, filled lazily by getCachedView and emptied in
     * onDestroyView so lookups never return views from a destroyed layout.
     */
    private HashMap viewCache;
    private boolean isUpdataStatus = true;
    /**
     * Holds the current filter; it starts empty, may be replaced from the fragment arguments, and
     * is then updated in place by the filter screen's result.
     */
    private HistoryBiddingListSearchEntity biddingListSearchEntity =new HistoryBiddingListSearchEntity();

    /**
     * Static accessor that the filter click listener uses to read the fragment's current filter.
     */
    public static final HistoryBiddingListSearchEntity getBiddingListSearchEntity(HistoryBiddingListFragment fragment) {
        return fragment.biddingListSearchEntity;
    }

    public static final void setBiddingListSearchEntity(HistoryBiddingListFragment fragment, HistoryBiddingListSearchEntity entity) {
        fragment.biddingListSearchEntity = entity;
    }

    /**
     * Wraps colorText in a font tag after prefixText, so Html.fromHtml renders only the second
     * part in the given color; the LinkMovementMethod makes any links in the text clickable.
     */
    private final void setColoredHtmlText(TextView view, String prefixText, String colorText) {
        view.setText(Html.fromHtml(new StringBuilder().append(prefixText).append("<font color='#11C3FE' >").append(colorText).append("</font>").append("</br>").toString()));
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Nullable
    @Override
    protected View createContentView( @NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_bidding_layout,null);
        return view;
    }

    @Override
    protected void initContentView( @Nullable  View view,  @Nullable Bundle savedInstanceState) {
        Bundle  bundleObject = getArguments();
        // With no arguments the JSON string is null, and only a non-null parse result replaces the
        // default empty filter.
        HistoryBiddingListSearchEntity intentObject = JsonUtils.fromJson(bundleObject != null ? bundleObject.getString("json") : null, HistoryBiddingListSearchEntity.class);
        if (intentObject != null)
              biddingListSearchEntity=  intentObject;
        // The filter is settled before the base setup runs, so anything the base class does in
        // setup already sees it.
        super.initContentView(view, savedInstanceState);
        if (view != null) {
            View backView = view.findViewById(R.id.iv_title_back);
              if (backView != null) {
                    backView.setVisibility(View.VISIBLE);
              }
          }
        if ( view != null) {
            TextView titleView = (TextView)view.findViewById(R.id.tv_title);
              if (titleView != null) {
                   titleView.setText("历史竞价记录");
              }
          }
        if ( view != null) {
            TextView titleRightView = (TextView)view.findViewById(R.id.tv_title_right);
              if (titleRightView != null) {
                  titleRightView.setText("筛选");
              }
          }
        if ( view != null) {
            View backView = view.findViewById(R.id.iv_title_back);
              if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Activity activity = HistoryBiddingListFragment.this.getActivity();
                              if (activity != null) {
                                  activity.finish();
                              }
                          }
                    });
              }
          }
        if ( view != null) {
            View filterView = view.findViewById(R.id.tv_title_right);
              if (filterView != null) {
                filterView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Intent intent = new Intent(HistoryBiddingListFragment.this.getActivity(), BiddingListSearchActivity.class);
                            // The filter screen receives the current filter as JSON, so it can
                            // open with the fields already filled in.
                            intent.putExtra("json", JsonUtils.toJson(HistoryBiddingListFragment.getBiddingListSearchEntity(HistoryBiddingListFragment.this)));
                            // Request code 333 is the value onActivityResult checks before it
                            // applies a returned filter.
                            HistoryBiddingListFragment.this.startActivityForResult( intent, 333);
                          }
                    });
              }
          }
    }

    @Override
    protected void onItemClick(@Nullable View view,int position) {
        // The position indexes the adapter's data list directly, and any entry that is not a
        // HistoryBiddingItemEntity is ignored.
        Object item = this.listAdapter.dataList.get(position);
        HistoryBiddingItemEntity biddingItemEntity = (HistoryBiddingItemEntity)(item instanceof HistoryBiddingItemEntity ? item : null);
        if (biddingItemEntity != null) {
            Intent intent = new Intent(getActivity(), HistoryBiddingInfoActivity.class);
            // The detail screen gets the id plus name and address strings, passing getXhdz under
            // the "unloadingAddress" key.
            intent.putExtra("id", biddingItemEntity.getId());
            intent.putExtra("goodsName", biddingItemEntity.getHwmc());
            intent.putExtra("unloadingAddress", biddingItemEntity.getXhdz());
            this.startActivity(intent);
          }
    }

    @Override
    protected void initRecyclerView(@Nullable RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        if (recyclerView != null) {
            // Adds spacing between rows, built from 10 dp converted to pixels.
            recyclerView.addItemDecoration(new ItemDecoration(ResourceUtils.dpToPx(10.F)));
          }
    }

    /**
     * Clears isUpdataStatus and asks the presenter to run request 1001 again with the current
     * filter.
     */
    public final void reloadData() {
        this.isUpdataStatus = false;
        this.presenter.requestData(1001);
    }

    @NonNull
    @Override
    protected Class<?> getResponseClass(int reqId) {
        // Every request id is parsed into the same response class.
        return ResponseHistoryBiddingEntity.class;
    }
    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter is applied only when the request code is 333 and the result code is 666;
        // other results leave the list unchanged.
        if (requestCode == 333 && resultCode == 666) {
            if (data != null) {
                HistoryBiddingListSearchEntity intentObject = JsonUtils.fromJson(data.getStringExtra("json"),HistoryBiddingListSearchEntity.class);
                if (intentObject != null) {
                    // Only hwmc and xhqy are copied into the existing entity, so any other fields
                    // it holds keep their values.
                    this.biddingListSearchEntity.setHwmc(intentObject.getHwmc());
                    this.biddingListSearchEntity.setXhqy( intentObject.getXhqy());
                    this.reloadData();
                }
            }
        }
    }
    @NonNull
    @Override
    protected RequestBody buildRequestBody(int reqId, int page) {
        // Each page asks for ten rows; for example, page 2 with hwmc "steel" and an empty xhqy
        // sends curPageNum=2, rowOfPage=10 and hwmc=steel.
        FormBody.Builder builder = (new FormBody.Builder()).add("curPageNum", String.valueOf(page));
        builder.add("rowOfPage", "10");
        // Empty or null filter values are left out of the form, not sent as empty fields.
        if (!TextUtils.isEmpty(this.biddingListSearchEntity.getHwmc())) {
            builder.add("hwmc", this.biddingListSearchEntity.getHwmc());
        }

        if (!TextUtils.isEmpty(this.biddingListSearchEntity.getXhqy())) {
            builder.add("xhqy", this.biddingListSearchEntity.getXhqy());
        }

        RequestBody requestBody = builder.build();
        return requestBody;
    }

    @NonNull
    @Override
    protected String getUrl(int reqId) {
        // Clears the inherited requestFlag each time the URL is requested, before the same
        // endpoint is returned for every reqId.
        this.requestFlag = false;
        String url = Urls.SOURCEOFGOODS_QUERYJJXHDZ;
        return url;
    }

    @Override
    protected void bindItemData(@Nullable HistoryBiddingBuildingHolder holder, int position, @Nullable HistoryBiddingItemEntity item) {
        if (holder != null) {
            // Each row shows a label followed by the item's value, and setViewText writes it into
            // the given TextView.
            holder.setViewText(R.id.item_hwmc_text, "货物名称：" + (item != null ? item.getHwmc() : null));
          }
        if (holder != null) {
            holder.setViewText(R.id.item_xhdz_text, "卸货地址：" + (item != null ? item.getXhdz() : null));
          }
    }

    @NonNull
    @Override
    protected HistoryBiddingBuildingHolder createItemHolder( @Nullable ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still used for the layout parameters.
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_history_bidding_list_layout, parent, false);
        return new HistoryBiddingListFragment.HistoryBiddingBuildingHolder(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the lookup cache after the base teardown, since the cached views belong to the
        // layout being destroyed.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
              this.viewCache.clear();
          }
    }

    /**
     * The id is boxed to an Integer key; on a miss it searches the fragment's root view and stores
     * the result for later calls.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
             this.viewCache = new HashMap();
        }
        View  view=(View) this.viewCache.get(i);
        if (view == null) {
              // When the fragment has no view yet, it returns null and caches nothing.
              if (getView() == null) return null;
              else
                    view = getView().findViewById(i);
                this.viewCache.put(i, view);
        }
        return view;
    }

    public static class HistoryBiddingBuildingHolder extends BaseRecyclerAdaHolder {

        @NonNull
        private final DecimalFormat moenyDecimal = new DecimalFormat("#.##");
        public HistoryBiddingBuildingHolder(@NonNull View convertView) {
            super(convertView);
        }

        @NonNull
        public final DecimalFormat getMoenyDecimal() {
            return this.moenyDecimal;
        }

        public void setViewText(int viewId, @Nullable CharSequence viewText) {
            TextView viewById;
            // Null or empty text becomes an empty string, so a reused row never keeps text from an
            // earlier item.
            if (viewText == null || TextUtils.isEmpty(viewText)) {
                viewText = "";
            }
            // The text is set only if the id resolves to a view inside this row.
            if ((viewById  = (TextView)this.getView(viewId))!=null) {
                viewById.setText(viewText);
            }

        }
        /**
         * Searches only within this row's item view, with the result type inferred from the
         * caller.
         */
        public <T extends View> T getView(int i) {
            return this.itemView.findViewById(i);
        }
    }

}
