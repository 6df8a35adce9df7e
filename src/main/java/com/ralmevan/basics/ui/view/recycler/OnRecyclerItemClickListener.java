package com.ralmevan.basics.ui.view.recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项点击、长按：由 RecyclerView 的触摸事件识别出按下的列表项。
 * 用法：{@code recyclerView.addOnItemTouchListener(new X(recyclerView))}。
 */
public abstract class OnRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        View child = findChild(e);
                        if (child != null) {
                            onItemClick(child, OnRecyclerItemClickListener.this.recyclerView.getChildAdapterPosition(child));
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        View child = findChild(e);
                        if (child != null) {
                            onItemLongClick(child, OnRecyclerItemClickListener.this.recyclerView.getChildAdapterPosition(child));
                        }
                    }
                });
    }

    private View findChild(MotionEvent e) {
        return recyclerView.findChildViewUnder(e.getX(), e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    public abstract void onItemClick(View view, int position);

    public abstract void onItemLongClick(View view, int position);
}
