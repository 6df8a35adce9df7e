package com.caldanix.businessassemblylib.pdf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of a contract's page images (URLs, or base64 data when type is 2), with an
 * optional footer view (the sign button) after the last page.
 */
public class PdfImageRecyclerView extends RecyclerView {

    private final List<String> images = new ArrayList<>();
    private int type;
    private View footerView;
    private final PageAdapter adapter = new PageAdapter();

    public PdfImageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PdfImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /** Shows these pages; type 2 means base64 image data, anything else image addresses. */
    public void setImages(List<String> pages, int type) {
        images.clear();
        if (pages != null) {
            images.addAll(pages);
        }
        this.type = type;
        adapter.notifyDataSetChanged();
    }

    public void setListfooterView(View footer) {
        footerView = footer;
        adapter.notifyDataSetChanged();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return images.size() + (footerView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position < images.size() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == 1) {
                view = footerView;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            } else {
                ImageView page = new ImageView(parent.getContext());
                page.setAdjustViewBounds(true);
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                view = page;
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position >= images.size()) {
                return;
            }
            String page = images.get(position);
            Object source = type == 2 ? android.util.Base64.decode(page.substring(page.indexOf(',') + 1),
                    android.util.Base64.DEFAULT) : page;
            Glide.with(holder.itemView.getContext()).load(source).into((ImageView) holder.itemView);
        }
    }
}
