/*
 * Runs work on a shared background pool or posts it to the main thread through the App's Handler.
 * openSonThread creates the pool lazily through getExecutor on first use. runOnMainThread needs
 * App to already hold its Handler.
 */
package app.util.thread;

import android.os.Handler;
import android.os.Looper;

import app.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private static final int corePoolSize = 10;
    private static final int maxPoolSize = 20;
    private static final long keepAliveSeconds = 60;
    private static ExecutorService executor;

    private static void initExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

        // With an unbounded LinkedBlockingQueue the pool never grows past the 10 core threads.
        // ThreadPoolExecutor adds threads above core only when the queue is full, so extra tasks
        // wait in the queue instead.
        executor = new ThreadPoolExecutor(
                corePoolSize, //核心线程池大小
                maxPoolSize, //最大线程池大小
                keepAliveSeconds, //线程最大空闲时间
                TimeUnit.SECONDS, //时间单位
                workQueue//线程等待队列
        );
    }

    private static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ThreadUtils.class) {
                if (executor == null) {
                    initExecutor();
                }
            }
        }
        return executor;
    }

    public static boolean isMainThread() {
        // Compares the calling thread's Looper with the main one; a thread without a Looper gets
        // null and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void openSonThread(Runnable runnable) {
        // A null task is ignored rather than passed to the executor.
        if (runnable == null) {
            return;
        }
        getExecutor().execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        Handler handler = App.getInstance().getHandler();
        handler.post(runnable);
    }

}
