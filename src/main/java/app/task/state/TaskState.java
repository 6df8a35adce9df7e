/*
 * Mutable holder for a task's progress, retry limits, URL, title and cache path.
 */
package app.task.state;

import app.storage.DeviceUtils;

/**
 * 任务状态类。
 */
public class TaskState {
    public int progress = 0;
    public String cacheKey = DeviceUtils.getNewApkPath();
    public String url;
    public int retryCount;
    public String title;
    public int maxRetries = 1;
}
